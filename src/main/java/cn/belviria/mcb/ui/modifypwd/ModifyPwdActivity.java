/*
 * Runs the change-password screen, which has three password fields, a save button and a show/hide
 * toggle for each field. Dagger fills mPresenter, and initUiAndListener then attaches this
 * activity as the presenter's view and registers the activity as the TextWatcher of all three
 * fields. Every edit re-evaluates whether save is usable. Save passes the trimmed values to the
 * presenter, which later calls modifyPwdSuccess to close the screen. onDestroy detaches the view,
 * so presenter callbacks stop reaching this activity.
 */
package cn.belviria.mcb.ui.modifypwd;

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
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import javax.inject.Inject;

public class ModifyPwdActivity extends BaseActivity implements ModifyPwdContract.View, TextWatcher {

    @Inject
    ModifyPwdPresenter mPresenter;
    @Inject
    SPUtil mSputil;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;
    @BindView(R.id.et_old_pwd)
    EditText mEtOldPwd;
    @BindView(R.id.img_show_old_pwd)
    ImageView mImgShowOldPwd;
    @BindView(R.id.ly_show_old_pwd)
    LinearLayout mLyShowOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.img_show_new_pwd)
    ImageView mImgShowNewPwd;
    @BindView(R.id.ly_show_new_pwd)
    LinearLayout mLyShowNewPwd;
    @BindView(R.id.et_new_confirm_pwd)
    EditText mEtNewConfirmPwd;
    @BindView(R.id.img_show_new_confirm_pwd)
    ImageView mImgShowNewConfirmPwd;
    @BindView(R.id.ly_show_new_confirm_pwd)
    LinearLayout mLyShowNewConfirmPwd;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    /**
     * Each flag is true while its field shows plain text, and only that field's toggle method
     * flips it; all three start as masked-state false.
     */
    private boolean isNeedShowOldPwd = false;
    private boolean isNeedShowNewPwd = false;
    private boolean isNeedShowNewPwdCon = false;

    @Override
    public int initContentView() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initInjector() {
        // initUiAndListener dereferences mPresenter right away, so this injection has to have
        // completed before that method runs.
        DaggerModifyPwdComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // Attached first because modifyPwd reports every outcome through this view reference.
        mPresenter.attachView(this);
        mImgTextImg.setVisibility(View.GONE);
        // The title text reads "Modify password".
        mTitle.setText("修改密码");
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One watcher serves all three fields; afterTextChanged ignores which field fired and
        // rereads every field.
        mEtOldPwd.addTextChangedListener(this);
        mEtNewPwd.addTextChangedListener(this);
        mEtNewConfirmPwd.addTextChangedListener(this);
        // Save starts unclickable, and afterTextChanged is the only place in this class that makes
        // it clickable again.
        mBtnSave.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending requests and its view reference, so a late
        // response cannot call into this destroyed activity.
        mPresenter.detachView();
    }

    @Override
    public void modifyPwdSuccess() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means whitespace-only input counts as empty: old "abc", new "   ", confirm "x"
        // leaves save gray and unclickable until the new field holds a visible character.
        String oldPwd = mEtOldPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        String newConfirmPwd = mEtNewConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newConfirmPwd)) {
            mBtnSave.setClickable(false);
            mBtnSave.setBackground(getResources().getDrawable(R.drawable.bg_gray_btn));
        } else {
            mBtnSave.setClickable(true);
            mBtnSave.setBackground(getResources().getDrawable(R.drawable.bg_blue_btn));
        }
    }

    @OnClick(R.id.btn_save)
    public void mBtnSave() {
        // Leading and trailing spaces are stripped before submission, so " a1b2c3 " is sent as
        // "a1b2c3". The presenter repeats the emptiness checks itself.
        String oldPwd = mEtOldPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        String newConfirmPwd = mEtNewConfirmPwd.getText().toString().trim();
        mPresenter.modifyPwd(oldPwd, newPwd, newConfirmPwd);
    }

    /**
     * For the confirm field the click target is its eye image, while the other two fields use
     * their surrounding layouts.
     */
    @OnClick({R.id.ly_show_old_pwd, R.id.ly_show_new_pwd, R.id.img_show_new_confirm_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_show_old_pwd:
                changeOldPwdShow();
                break;
            case R.id.ly_show_new_pwd:
                changeNewPwdShow();
                break;
            case R.id.img_show_new_confirm_pwd:
                changeNewPwdShowCon();
                break;
        }
    }

    public void changeOldPwdShow() {
        // While the field is empty or only spaces the toggle does nothing, leaving both the icon
        // and the flag as they were.
        if (!TextUtils.isEmpty(mEtOldPwd.getText().toString().trim())) {
            if (isNeedShowOldPwd) {
                mImgShowOldPwd.setImageResource(R.mipmap.icon_close_eye);
                // PasswordTransformationMethod masks the characters, and
                // HideReturnsTransformationMethod in the other branch shows them. After either
                // change the selection is set to the text length so the cursor stays at the end.
                mEtOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtOldPwd.setSelection(mEtOldPwd.getText().length());
                isNeedShowOldPwd = false;
            } else {
                mImgShowOldPwd.setImageResource(R.mipmap.icon_open_eye);
                mEtOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtOldPwd.setSelection(mEtOldPwd.getText().length());
                isNeedShowOldPwd = true;
            }
        }
    }

    /**
     * Same toggle logic as changeOldPwdShow, applied to the new-password field and its flag.
     */
    public void changeNewPwdShow() {
        if (!TextUtils.isEmpty(mEtNewPwd.getText().toString().trim())) {
            if (isNeedShowNewPwd) {
                mImgShowNewPwd.setImageResource(R.mipmap.icon_close_eye);
                mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtNewPwd.setSelection(mEtNewPwd.getText().length());
                isNeedShowNewPwd = false;
            } else {
                mImgShowNewPwd.setImageResource(R.mipmap.icon_open_eye);
                mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtNewPwd.setSelection(mEtNewPwd.getText().length());
                isNeedShowNewPwd = true;
            }
        }
    }

    /**
     * Same toggle logic again, for the confirmation field and isNeedShowNewPwdCon.
     */
    public void changeNewPwdShowCon() {
        if (!TextUtils.isEmpty(mEtNewConfirmPwd.getText().toString().trim())) {
            if (isNeedShowNewPwdCon) {
                mImgShowNewConfirmPwd.setImageResource(R.mipmap.icon_close_eye);
                mEtNewConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtNewConfirmPwd.setSelection(mEtNewConfirmPwd.getText().length());
                isNeedShowNewPwdCon = false;
            } else {
                mImgShowNewConfirmPwd.setImageResource(R.mipmap.icon_open_eye);
                mEtNewConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtNewConfirmPwd.setSelection(mEtNewConfirmPwd.getText().length());
                isNeedShowNewPwdCon = true;
            }
        }
    }
}
