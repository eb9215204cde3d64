/*
 * Supplies BaseActivity with this screen's layout, injector and UI setup, then shows one entry
 * fetched by the presenter. initInjector must run before initUiAndListener, because the latter
 * dereferences mPresenter right away. initUiAndListener attaches this activity as the presenter's
 * view, configures the WebView and asks the presenter for the entry. The presenter calls back
 * getBaikeReadSuccess, which fills the header views and loads the body into the WebView. onDestroy
 * detaches the view.
 */
package cn.belviria.mcb.ui.carencyclopediadetail;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.BaikeReadBean;
import cn.belviria.mcb.ui.BaseActivity;

import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;

import javax.inject.Inject;

/**
 * One encyclopedia entry: title, author, time and its HTML body. Callers send the entry's "id".
 */
public class CarEncyclopediaDetailActivity extends BaseActivity implements CarEncyclopediaDetailContract.View {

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
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.text_name)
    TextView mTextName;
    @BindView(R.id.text_time)
    TextView mTextTime;

    @Inject
    CarEncyclopediaDetailPresenter mPresenter;

    @Override
    public int initContentView() {
        return R.layout.activity_car_encyclopedia_detail;
    }

    @Override
    public void initInjector() {
        // Builds a new component for each activity instance. Both builder setters are required, or
        // build throws IllegalStateException; inject then fills mPresenter and the BaseActivity
        // fields.
        DaggerCarEncyclopediaDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before the request below is made, and it is detached again in
        // onDestroy.
        mPresenter.attachView(this);
        mTitle.setText("车百科");
        // GONE removes the image from layout, while INVISIBLE on mLyRight hides it but keeps its
        // space, so the title keeps its position.
        mImgTextImg.setVisibility(View.GONE);
        mLyRight.setVisibility(View.INVISIBLE);
        WebSettings settings = mWebView.getSettings();
        // JavaScript is switched on for whatever HTML body is later loaded into this WebView.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // If the caller sent no "id" extra, the default -1 is still passed on to the presenter.
        mPresenter.getBaikeRead(getIntent().getIntExtra("id", -1));
    }

    @Override
    public void getBaikeReadSuccess(BaikeReadBean baikeReadBean) {
        mTextTitle.setText(baikeReadBean.getTitle());
        mTextName.setText(baikeReadBean.getAuthor());
        mTextTime.setText(baikeReadBean.getCreate_time());
        // The author avatar is loaded into mImageView through the shared ImageLoaderUtil instance,
        // with R.mipmap.img_tourist passed as the resource argument.
        ImageLoaderUtil.getInstance().loadCircleImage(baikeReadBean.getAuthor_avatar(), R.mipmap.img_tourist, mImageView);
        // The body is an HTML string decoded as utf-8. With a null base URL, relative links in it
        // resolve against about:blank.
        mWebView.loadDataWithBaseURL(null, baikeReadBean.getContent(), "text/html", "utf-8", null);
    }

    @OnClick(R.id.ly_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first, and the presenter is released from this view afterwards.
        super.onDestroy();
        mPresenter.detachView();
    }
}
