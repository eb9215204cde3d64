package cn.belviria.mcb.ui.advertdetail;

import android.text.TextUtils;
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
import cn.belviria.mcb.ui.main.MainActivity;

import javax.inject.Inject;

/**
 * Advert page. "params" carries either the advert's HTML (fetched by CommonApi.adGet) or a link
 * (a banner's jump_params, the splash's jump_link); "title" is shown in the title bar. With
 * "jump_to_main" 1 (the splash closes itself behind the advert) leaving opens MainActivity.
 */
public class AdvertDetailActivity extends BaseActivity implements AdvertDetailContract.View {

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

    @Inject
    AdvertDetailPresenter mPresenter;

    private String params;
    /**
     * 1 when the splash screen opened this page and finished itself.
     */
    private int jumpToMain;

    @Override
    public int initContentView() {
        return R.layout.activity_advert_detail;
    }

    @Override
    public void initInjector() {
        DaggerAdvertDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        title.setText(getIntent().getStringExtra("title"));
        lyRight.setVisibility(View.INVISIBLE);
        params = getIntent().getStringExtra("params");
        jumpToMain = getIntent().getIntExtra("jump_to_main", -1);
        initWebView();
        mPresenter.loadData(-1);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Links open inside this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void loadDataSuccess() {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        // A link is loaded as a page; anything else is the advert's own HTML.
        if (params.startsWith("http")) {
            webView.loadUrl(params);
        } else {
            webView.loadDataWithBaseURL(null, params, "text/html", "utf-8", null);
        }
    }

    @OnClick({R.id.ly_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_left:
                leave();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        leave();
    }

    private void leave() {
        if (jumpToMain == 1) {
            openActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
