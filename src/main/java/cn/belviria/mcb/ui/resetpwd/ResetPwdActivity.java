/*
 * Screen where the user sets or resets a password, shared by two flows chosen from Intent extras:
 * a plain reset for a known phone number, and finishing a third-party account registration.
 * initInjector fills the presenter and SPUtil. initUiAndListener attaches the presenter, reads the
 * extras and wires the input, and the save button then sends the password to the presenter. The
 * presenter answers through resetPwdSuccess or thirdRegisterSuccess, and onDestroy detaches it so
 * pending requests are cancelled.
 */
package cn.belviria.mcb.ui.resetpwd;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.login.LoginActivity;
import cn.belviria.mcb.ui.main.MainActivity;
import cn.belviria.mcb.util.SPUtil;

import javax.inject.Inject;

public class ResetPwdActivity extends BaseActivity implements ResetPwdContract.View {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_show_pwd)
    ImageView imgShowPwd;
    @BindView(R.id.ly_show_pwd)
    LinearLayout lyShowPwd;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;

    /**
     * Tracks whether the password is currently shown as plain text; changePwdShow flips it
     * together with the eye icon.
     */
    private boolean isNeedShowPwd = false;
    /**
     * type, fromLogin, fromMine and resetpassword default to -1 when the Intent lacks the extra,
     * and the String extras default to null.
     */
    private int type;
    private int fromLogin;
    private int fromMine;
    private int resetpassword;
    private String phone;
    private String loginType;
    private String nickname;
    private String avatar;
    private String openId;

    @Inject
    ResetPwdPresenter mPresenter;
    @Inject
    SPUtil mSputil;

    @Override
    public int initContentView() {
        return R.layout.activity_auth_pwd;
    }

    @Override
    public void initInjector() {
        // Builds the per-activity component on top of the application component; mPresenter and
        // mSputil stay null until this injection has run.
        DaggerResetPwdComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attaching first lets the presenter's later calls reach this view.
        mPresenter.attachView(this);
        imgTextImg.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", -1);
        phone = getIntent().getStringExtra("phone");
        fromMine = getIntent().getIntExtra("fromMine", -1);
        resetpassword = getIntent().getIntExtra("resetpassword", -1);
        fromLogin = getIntent().getIntExtra("fromLogin", -1);
        loginType = getIntent().getStringExtra("loginType");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        openId = getIntent().getStringExtra("openId");
        phone = getIntent().getStringExtra("phone");
        // While the field is empty the save button is unclickable with a gray background, and
        // otherwise it is clickable with a blue one. The watcher only reacts to edits, so the
        // state before the first keystroke comes from the layout.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    btnSave.setClickable(false);
                    btnSave.setBackground(getResources().getDrawable(R.drawable.bg_gray_btn));
                } else {
                    btnSave.setClickable(true);
                    btnSave.setBackground(getResources().getDrawable(R.drawable.bg_blue_btn));
                }
            }
        });
        // Only type 2 gets the reset title; every other value, including the -1 default, gets the
        // set-password title.
        if (type == 2) {
            title.setText(getString(R.string.title_reset_pwd));
        } else {
            title.setText(getString(R.string.title_set_pwd));
        }
    }

    @OnClick({R.id.ly_show_pwd, R.id.btn_save, R.id.ly_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_show_pwd:
                changePwdShow();
                break;
            case R.id.btn_save:
                // resetpassword == 1 selects the plain reset. Any other value, including a missing
                // extra, takes the third-party registration path with the stored openId,
                // loginType, nickname and avatar.
                if (resetpassword == 1) {
                    mPresenter.resetPwd(phone, etPwd.getText().toString());
                } else {
                    mPresenter.thirdRegister(openId, loginType, phone, etPwd.getText().toString(), nickname, avatar);
                }
                break;
            case R.id.ly_left:
                finish();
                break;
        }
    }

    public void changePwdShow() {
        // Does nothing while the field is empty or holds only whitespace. After each change of
        // transformation method, setSelection places the cursor at the end of the text.
        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            if (isNeedShowPwd) {
                imgShowPwd.setImageResource(R.mipmap.icon_close_eye);
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPwd.setSelection(etPwd.getText().length());
                isNeedShowPwd = false;
            } else {
                imgShowPwd.setImageResource(R.mipmap.icon_open_eye);
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPwd.setSelection(etPwd.getText().length());
                isNeedShowPwd = true;
            }
        }
    }

    @Override
    public void resetPwdSuccess() {
        // The reset flow opens the login screen and passes the phone number along; the other flow
        // opens MainActivity through the base class. This activity is not finished here.
        if (resetpassword == 1) {
            Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        } else {
            openActivity(MainActivity.class);
        }
    }

    @Override
    public void thirdRegisterSuccess(ThirdLoginEntity thirdLoginEntity) {
        // A null entity skips saving the login state, but the screen still returns result code 109
        // and closes.
        if (thirdLoginEntity != null) {
            // Marks the user as not a tourist and saves the returned access token through SPUtil.
            mSputil.setIS_TOURISTS(0);
            mSputil.setTOKNE(thirdLoginEntity.getAccess_token());
        }
        setResult(109);
        ResetPwdActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending requests and drops its reference to this view.
        mPresenter.detachView();
    }
}
