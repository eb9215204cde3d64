/*
 * Gathers a phone and password or a third-party identity and hands them to LoginPresenter, which
 * answers through the LoginContract.View methods here. For QQ and WeChat, the Umeng listener
 * records type, uid, name and avatar, then asks the presenter for thirdLogin. For Alipay, the info
 * string from the presenter goes to AuthTask on an io thread, the parsed auth code goes back to
 * the presenter, and the user it returns leads to the same thirdLogin call. thirdLoginSuccess
 * either completes the login or forwards the recorded identity to ThirdRegisterActivity, and
 * onActivityResult finishes once binding reports back.
 */
package cn.belviria.mcb.ui.login;

import android.content.Intent;
import android.text.TextUtils;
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
import cn.belviria.mcb.bean.LoginEntity;
import cn.belviria.mcb.bean.MemberAlipayUserInfoBean;
import cn.belviria.mcb.bean.ThirdLoginEntity;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.forgetpwd.ForgetPwdActivity;
import cn.belviria.mcb.ui.register.RegisterActivity;
import cn.belviria.mcb.ui.thirdregister.ThirdRegisterActivity;
import cn.belviria.mcb.util.SPUtil;

import com.alipay.sdk.app.AuthTask;
import com.android.frameproj.library.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * 登录: phone and password, QQ / WeChat through Umeng, Alipay through its auth SDK between two
 * server calls. A third-party account that is not bound yet goes on to ThirdRegisterActivity.
 * Every successful login marks the app as no longer a tourist and returns RESULT_LOGIN (333).
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {

    /** The result the "mine" tab waits for (Fragment5.CODE_LOGIN). */
    public static final int RESULT_LOGIN = 333;
    /** ThirdRegisterActivity and ResetPwdActivity answer 109 once the account is bound. */
    private static final int CODE_THIRD_REGISTER = 109;
    /**
     * Request code for RegisterActivity; a RESULT_OK answer that carries a "phone" extra refills
     * the form.
     */
    private static final int CODE_REGISTER = 110;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.img_show_pwd)
    ImageView imgShowPwd;
    @BindView(R.id.ly_show_pwd)
    LinearLayout lyShowPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ly_form)
    LinearLayout lyForm;
    @BindView(R.id.img_login_qq)
    ImageView imgLoginQq;
    @BindView(R.id.img_login_wechart)
    ImageView imgLoginWechart;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;

    /**
     * Filled by initInjector, and initUiAndListener calls attachView on it, so injection has to
     * come first.
     */
    @Inject
    LoginPresenter mPresenter;
    @Inject
    SPUtil mSPUtil;
    @Inject
    UserStorage mUserStorage;

    /**
     * Holds the Alipay auth subscription so onDestroy can drop it if the screen goes away while
     * Alipay is still answering.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * false while the password is masked; changePwdShow flips it after each switch.
     */
    private boolean isNeedShowPwd = false;
    private int fromMine;
    /** The third-party account being signed in: its type ("qq", "wechat", "alipay"), id, name, avatar. */
    private String mLoginType;
    private String mOpenId;
    private String mNickname;
    private String mAvatar;

    @Override
    public int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initInjector() {
        // Both builder inputs are required, and build() throws if either is missing.
        DaggerLoginComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        title.setText(getString(R.string.title_login));
        lyRightImg.setVisibility(View.GONE);
        lyRightText.setVisibility(View.GONE);
        // -1 when the caller sent no "fromMine"; here the value is only passed on to
        // ThirdRegisterActivity.
        fromMine = getIntent().getIntExtra("fromMine", -1);
        // ResetPwdActivity sends the phone whose password was just reset.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etName.setText(phone);
        }
    }

    @OnClick(R.id.ly_left)
    public void lyLeft() {
        finish();
    }

    @OnClick(R.id.ly_show_pwd)
    public void changePwdShow() {
        // With an empty or all-blank password the tap does nothing, so the icon and the masking
        // stay as they are.
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            return;
        }
        // Starting from false, the first tap shows the text with the open eye and sets the flag
        // true, and the second tap masks it again.
        if (isNeedShowPwd) {
            imgShowPwd.setImageResource(R.mipmap.icon_close_eye);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imgShowPwd.setImageResource(R.mipmap.icon_open_eye);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the switch.
        etPwd.setSelection(etPwd.getText().length());
        isNeedShowPwd = !isNeedShowPwd;
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // The name is trimmed but the password is sent as typed, so leading or trailing spaces
        // count.
        mPresenter.login(etName.getText().toString().trim(), etPwd.getText().toString());
    }

    @OnClick(R.id.tv_register)
    public void register() {
        // Started for a result so that a finished registration can hand back its phone (see
        // onActivityResult).
        startActivityForResult(new Intent(this, RegisterActivity.class), CODE_REGISTER);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd() {
        openActivity(ForgetPwdActivity.class);
    }

    @OnClick(R.id.img_login_qq)
    public void loginQQ() {
        // The profile fetched by Umeng arrives in mAuthListener, and the Umeng path shares it with
        // WeChat.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, mAuthListener);
    }

    @OnClick(R.id.img_login_wechart)
    public void loginWechart() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mAuthListener);
    }

    @OnClick(R.id.img_login_alipay)
    public void mImgLoginAlipay() {
        // First the server signs the auth info, then Alipay answers with an auth code
        // (thirdAlipayInfoStrSuccess), then the server turns that code into the Alipay user.
        mPresenter.thirdAlipayInfoStr();
    }

    /**
     * One listener serves both QQ and WeChat, and it stores the identity in fields that
     * thirdLoginSuccess later forwards.
     */
    private final UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Any platform other than QQ is recorded as "wechat"; that holds because only QQ and
            // WEIXIN are requested here.
            mLoginType = platform == SHARE_MEDIA.QQ ? "qq" : "wechat";
            // The uid is stored as is, while name and avatar pass through orEmpty.
            mOpenId = data.get("uid");
            mNickname = orEmpty(data.get("name"));
            mAvatar = orEmpty(data.get("iconurl"));
            mPresenter.thirdLogin(mOpenId, mLoginType);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.showToast("授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.showToast("授权已取消");
        }
    };

    /** Retrofit refuses a null form field, and the binding request sends name and avatar. */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void loginSuccess(LoginEntity result) {
        loggedIn();
    }

    /**
     * The presenter has stored token and user; this marks the app as not a tourist and returns
     * to the caller.
     */
    private void loggedIn() {
        mSPUtil.setIS_TOURISTS(0);
        ToastUtil.showToast("登录成功");
        // The result is set before finish so that the calling screen receives RESULT_LOGIN.
        setResult(RESULT_LOGIN);
        finish();
    }

    @Override
    public void thirdAlipayInfoStrSuccess(Map map) {
        // A null map or a missing "infoStr" gives an empty string, which is still handed to
        // authV2.
        final String infoStr = map == null || map.get("infoStr") == null ? "" : String.valueOf(map.get("infoStr"));
        // authV2 blocks until Alipay answers, so it runs off the main thread.
        mDisposables.add(Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                return new AuthTask(LoginActivity.this).authV2(infoStr, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    // Runs on the main thread because of observeOn, so it may show toasts and call
                    // the presenter.
                    @Override
                    public void accept(Map<String, String> answer) throws Exception {
                        // A missing "result" entry gives an empty map, which then fails the
                        // result_code check below.
                        Map<String, String> result = parseAlipayResult(answer.get("result"));
                        // Goes on only when resultStatus is 9000 and result_code is 200; 9000 with
                        // any other result_code still ends in the failure toast, and 6001 gives
                        // the cancel toast.
                        if ("9000".equals(answer.get("resultStatus")) && "200".equals(result.get("result_code"))) {
                            mPresenter.memberAlipayUserInfo(result.get("auth_code"), result.get("alipay_open_id"));
                        } else if ("6001".equals(answer.get("resultStatus"))) {
                            ToastUtil.showToast("授权已取消");
                        } else {
                            ToastUtil.showToast("支付宝授权失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Exceptions thrown by authV2 arrive here and are passed to onError.
                        onError(throwable);
                    }
                }));
    }

    /**
     * Alipay's result string: key="value" pairs joined by "&" (the quotes are optional).
     */
    private static Map<String, String> parseAlipayResult(String result) {
        Map<String, String> map = new HashMap<>();
        // Null or empty input gives an empty map, never null, so callers can call get without a
        // check.
        if (TextUtils.isEmpty(result)) {
            return map;
        }
        // Example: a="1"&b=2&c gives {a=1, b=2}; "c" has no '=' and is skipped, and a pair such as
        // "=x" is skipped too because eq is 0.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                // Only the first '=' splits a pair, so a value may itself contain '='.
                String value = pair.substring(eq + 1);
                // Quotes are stripped only when both ends have one; a single quote character on
                // its own is kept.
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                map.put(pair.substring(0, eq), value);
            }
        }
        return map;
    }

    @Override
    public void memberAlipayUserInfoSuccess(MemberAlipayUserInfoBean bean) {
        // Fills the same fields as the Umeng path, so thirdLoginSuccess can forward them whichever
        // platform was used.
        mLoginType = "alipay";
        mOpenId = bean.getUser_id();
        mNickname = orEmpty(bean.getNick_name());
        mAvatar = orEmpty(bean.getAvatar());
        mPresenter.thirdLogin(mOpenId, mLoginType);
    }

    @Override
    public void thirdLoginSuccess(ThirdLoginEntity bean) {
        // Counts as bound only with a non-empty token, a member and a uid other than 0; anything
        // else goes to binding.
        if (!TextUtils.isEmpty(bean.getAccess_token()) && bean.getMember() != null && bean.getMember().getUid() != 0) {
            loggedIn();
            return;
        }
        // Not bound to a member yet: bind it to a phone first.
        Intent intent = new Intent(this, ThirdRegisterActivity.class);
        // The identity from the latest auth step travels with the intent, together with the
        // caller's fromMine value.
        intent.putExtra("fromMine", fromMine);
        intent.putExtra("fromLogin", 1);
        intent.putExtra("loginType", mLoginType);
        intent.putExtra("openId", mOpenId);
        intent.putExtra("nickname", mNickname);
        intent.putExtra("avatar", mAvatar);
        startActivityForResult(intent, CODE_THIRD_REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, because Umeng's QQ and WeChat auth answers come back
        // through this method.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 109.
        if (requestCode == CODE_THIRD_REGISTER && resultCode == CODE_THIRD_REGISTER) {
            // ThirdRegister / ResetPwd stored the token and IS_TOURISTS=0 already.
            setResult(RESULT_LOGIN);
            finish();
        } else if (requestCode == CODE_REGISTER && resultCode == RESULT_OK && data != null) {
            // Registration hands back the phone; the password is cleared and focused so it is the
            // next thing typed.
            etName.setText(data.getStringExtra("phone"));
            etPwd.setText("");
            etPwd.requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes a pending Alipay subscription so its callback cannot reach this
        // destroyed screen; the presenter is detached after that.
        mDisposables.clear();
        mPresenter.detachView();
    }
}
