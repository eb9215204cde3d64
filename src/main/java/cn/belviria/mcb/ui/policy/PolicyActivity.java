/*
 * Shows the policy page in a WebView, but only after its presenter reports success. Injection
 * through DaggerPolicyComponent supplies the presenter. initUiAndListener attaches the view, sets
 * up the WebView and asks the presenter to load, and the loadDataSuccess callback is what actually
 * loads the page. onDestroy detaches the presenter again.
 */
package cn.belviria.mcb.ui.policy;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.BaseActivity;

import javax.inject.Inject;

/**
 * 隐私政策: the policy page in a WebView.
 */
public class PolicyActivity extends BaseActivity implements PolicyContract.View {

    /**
     * The same page that About's privacy row opens.
     */
    static final String POLICY_URL = "http://203.0.113.10:8085/h5/privacy";

    @Inject
    PolicyPresenter mPresenter;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.ly_left)
    LinearLayout lyLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_text_img)
    ImageView imgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;
    @BindView(R.id.ly_right)
    LinearLayout lyRight;
    @BindView(R.id.ly_title)
    LinearLayout lyTitle;
    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int initContentView() {
        return R.layout.activity_policy;
    }

    @Override
    public void initInjector() {
        // Fills mPresenter; initUiAndListener dereferences it, so this injection has to have run
        // first.
        DaggerPolicyComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        title.setText("隐私政策");
        imgTextImg.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        // With JavaScript on, scripts in the loaded page run inside this WebView.
        settings.setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // The WebView is fully configured before this call because the success callback loads the
        // URL straight into it.
        mPresenter.loadData();
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initUiAndListener and runs before the base class tears down.
        mPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.ly_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void loadDataSuccess() {
        // This is the only place the page is loaded, so if the presenter never reports success the
        // WebView stays blank.
        webView.loadUrl(POLICY_URL);
    }
}
