package cn.belviria.mcb.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.belviria.mcb.R;
import cn.belviria.mcb.injector.HasComponent;

import com.android.frameproj.library.util.ToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: inflates the layout, binds the views, lets the subclass inject
 * itself, read its arguments, set up its views and load its data, in that order. It also provides
 * the loading and error callbacks the fragment contracts share.
 */
public abstract class BaseFragment extends SupportFragment {

    /** The host activity, set while attached. */
    protected Activity baseActivity;
    protected Context mContext;

    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    protected abstract int initContentView();

    /** Injects the fragment, usually from the host's component (see getComponent). */
    protected abstract void initInjector();

    /** Reads the fragment's arguments (may be null). */
    protected abstract void getBundle(Bundle bundle);

    protected abstract void initUI(View view);

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        baseActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initInjector();
        getBundle(getArguments());
        initUI(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /** The component the host activity hands out through HasComponent. */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /** Starts the activity from this fragment, so its result comes to onActivityResult here. */
    public void openActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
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

    /** A request failed: hides the loading dialog and toasts the server's message or a network error. */
    public void loadError(Throwable throwable) {
        hideLoading();
        if (getActivity() != null) {
            ToastUtil.showToast(BaseActivity.errorMessage(getActivity(), throwable));
        }
    }
}
