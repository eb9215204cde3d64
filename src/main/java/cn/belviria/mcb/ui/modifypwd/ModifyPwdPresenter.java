/*
 * Validates the three password strings and, if all checks pass, sends the old and new passwords
 * through CommonApi, reporting progress and outcome to the attached view. attachView must come
 * before modifyPwd, because every branch dereferences mView. detachView cancels in-flight requests
 * and drops the view.
 */
package cn.belviria.mcb.ui.modifypwd;

import android.text.TextUtils;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.util.PasswordUtil;

import com.android.frameproj.library.util.ToastUtil;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ModifyPwdPresenter implements ModifyPwdContract.Presenter {

    private CommonApi mCommonApi;
    private Bus mBus;
    private UserStorage mUserStorage;
    private ModifyPwdContract.View mView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    public ModifyPwdPresenter(CommonApi commonApi, Bus bus, UserStorage userStorage) {
        this.mCommonApi = commonApi;
        this.mBus = bus;
        this.mUserStorage = userStorage;
    }

    @Override
    public void modifyPwd(String oldPWD, String newPwd, String confirmPwd) {
        // Checks run in order and only the first failure is shown: empty old, new or confirm; new
        // or confirm rejected by PasswordUtil.isPassword (the message asks for 6–8 characters with
        // letters and digits); then a mismatch. For example, "abc123" and "abc124" pass the
        // earlier checks but stop at the mismatch message.
        if (TextUtils.isEmpty(oldPWD)){
            mView.showError("请输入旧密码");
        }else if (TextUtils.isEmpty(newPwd)){
            mView.showError("请输入新密码");
        }else if (TextUtils.isEmpty(confirmPwd)){
            mView.showError("请确认新密码");
        }else if (!PasswordUtil.isPassword(newPwd)){
            mView.showError("新密码长度必须为为6-8位，包含英文和数字");
        }else if (!PasswordUtil.isPassword(confirmPwd)){
            mView.showError("新密码长度必须为为6-8位，包含英文和数字");
        }else if (!confirmPwd.equals(newPwd)){
            mView.showError("两次新密码不一致");
        }else{
            mView.showLoading();
            // Only the old and new passwords are sent, since the confirmation is checked locally.
            // Results are observed on the main thread because both callbacks touch the view, and
            // doFinally hides the loading indicator on success, error or disposal.
            disposables.add(mCommonApi.modifyPwd(oldPWD,newPwd)
            .debounce(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    mView.hideLoading();
                }
            }).subscribe(new Consumer<HttpResult>() {
                      @Override
                      public void accept(@NonNull HttpResult httpResult) throws Exception {
                          // Only code 200 closes the screen. Any other code shows the server's
                          // message as a toast and leaves the form open.
                          if(httpResult.getCode() == 200){
                              mView.modifyPwdSuccess();
                              ToastUtil.showToast("修改成功");
                          }else{
                              ToastUtil.showToast(httpResult.getMsg());
                          }
                      }
                  },new Consumer<Throwable>() {
                      @Override
                      public void accept(@NonNull Throwable throwable) throws Exception {
                          mView.onError(throwable);
                      }
                  }));
        }
    }

    @Override
    public void attachView(@android.support.annotation.NonNull ModifyPwdContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
           // clear disposes current requests but keeps the CompositeDisposable usable, so
           // reattaching and calling modifyPwd again still works.
           disposables.clear();
           this.mView = null;
    }


}
