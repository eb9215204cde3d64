package cn.belviria.mcb.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import cn.belviria.mcb.AppManager;
import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.injector.component.ApplicationComponent;
import cn.belviria.mcb.injector.module.ActivityModule;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: sets the layout, binds the views, injects the shared fields, registers
 * with AppManager, then lets the subclass set up its component and its views. It also provides
 * the view callbacks the screen contracts share (loading indicator and error toasts).
 */
public abstract class BaseActivity extends SupportActivity {

    @Inject
    SPUtil mSPUtil;
    @Inject
    UserStorage mUserStorage;
    @Inject
    Bus mBus;

    /** The status bar settings of this screen; subclasses change and re-apply them. */
    protected ImmersionBar mImmersionBar;
    /** The popup a screen has open, if any. */
    protected PopupWindow mCurPopupWindow;
    /** Paging of list screens: the page to request (from 1) and its size. */
    protected int page = 1;
    protected int limit = 20;

    private ProgressDialog mLoadingDialog;

    /** The layout of the screen. */
    protected abstract int initContentView();

    /** Builds the screen's component and injects the screen. */
    protected abstract void initInjector();

    /** Sets up the views and listeners and starts the first requests. */
    protected abstract void initUiAndListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        ButterKnife.bind(this);
        getApplicationComponent().inject(this);
        AppManager.getAppManager().addActivity(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        initInjector();
        initUiAndListener();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    public ApplicationComponent getApplicationComponent() {
        return ((MyApplication) getApplication()).getApplicationComponent();
    }

    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /** Shows a modal progress dialog until hideLoading. */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.uikit_loading));
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** A request failed: hides the loading dialog and toasts why (see errorMessage). */
    public void loadError(Throwable throwable) {
        hideLoading();
        ToastUtil.showToast(errorMessage(this, throwable));
    }

    public void onError(Throwable throwable) {
        loadError(throwable);
    }

    /** A check failed before any request: toasts the message. */
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * The text shown for a failed request: the server's message when it refused the request, or
     * a generic network error for anything else (no connection, timeout, bad answer).
     */
    static String errorMessage(android.content.Context context, Throwable throwable) {
        if (throwable instanceof CommonApi.APIException && throwable.getMessage() != null
                && !throwable.getMessage().isEmpty()) {
            return throwable.getMessage();
        }
        return context.getString(R.string.uikit_network_error);
    }
}
