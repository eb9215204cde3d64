/*
 * Validates and submits user feedback, and loads member details, for the feedback screen through
 * CommonApi. Each request shows loading on the attached view, unwraps the HttpResult with
 * CommonApi.flatResponse, switches to the main thread, and hides loading in doFinally whether the
 * request succeeds, fails or is disposed. attachView must be called before either action, since
 * every callback writes to mView; detachView disposes pending requests before dropping the view.
 */
package cn.belviria.mcb.ui.feedback;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.bean.HttpResult;
import cn.belviria.mcb.bean.MemberDetailBean;

import com.android.frameproj.library.util.PhoneUtil;
import com.android.frameproj.library.util.ToastUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 意见反馈
 */

public class FeedbackPresenter implements FeedbackContract.Presenter {

    private CommonApi mCommonApi;
    private FeedbackContract.View mView;
    /**
     * Holds every in-flight request so detachView can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The API client arrives through injection; FeedbackPresenter_Factory calls this constructor.
     */
    @Inject
    public FeedbackPresenter(CommonApi commonApi) {
        mCommonApi = commonApi;
    }

    @Override
    public void attachView(@NonNull FeedbackContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Disposal comes before clearing mView because disposing fires the doFinally blocks, which
        // call mView.hideLoading and need the view still set.
        disposables.clear();
        mView = null;
    }

    @Override
    public void memberFeedbackCreate(String nickname, String mobile, String remark) {
        // Checks run in a fixed order and stop at the first failure with a toast: remark present,
        // remark at most 140 characters (140 passes, 141 is rejected), mobile present and well
        // formed, then nickname present.
        if (TextUtils.isEmpty(remark)) {
            ToastUtil.showToast("请详细描述您的问题");
            return;
        }
        if (remark.length() > 140) {
            ToastUtil.showToast("问题不能超过140个字符");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入联系方式");
            return;
        }
        if (!PhoneUtil.isMobile(mobile)) {
            ToastUtil.showToast("手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast("请输入姓名");
            return;
        }

        // Loading is shown only after every input check passes, so a rejected form never toggles
        // the indicator.
        mView.showLoading();
        disposables.add(mCommonApi.memberFeedbackCreate(nickname,mobile,remark).debounce(1000, TimeUnit.MILLISECONDS).flatMap
                            (new Function<HttpResult<Void>, ObservableSource<Void>>() {
                                @Override
                                public ObservableSource<Void> apply(HttpResult<Void> voidHttpResult) throws
                                        Exception {
                                    return CommonApi.flatResponse(voidHttpResult);
                                }
                            }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                }).subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {
                        // Success is reported on completion.
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error in the chain reaches the view here, and doFinally then hides
                        // loading, since it runs after the terminal event.
                        mView.loadError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.memberFeedbackCreateSuccess();
                    }
                })

        );
    }

    @Override
    public void memberDetail() {
        // Same pipeline as feedback submission, but with no input checks and with the unwrapped
        // MemberDetailBean handed to memberDetailSuccess.
        mView.showLoading();
        disposables.add(mCommonApi.memberDetail()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Function<HttpResult<MemberDetailBean>, ObservableSource<MemberDetailBean>>() {
                    @Override
                    public ObservableSource<MemberDetailBean> apply(HttpResult<MemberDetailBean> httpResult) throws
                            Exception {
                        return CommonApi.flatResponse(httpResult);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.hideLoading();
                    }
                }).subscribe(new Consumer<MemberDetailBean>() {
                                        @Override
                                        public void accept(MemberDetailBean memberDetailBean) throws Exception {
                                            mView.memberDetailSuccess(memberDetailBean);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            mView.loadError(throwable);
                                        }
                                    })

        );
    }
}
