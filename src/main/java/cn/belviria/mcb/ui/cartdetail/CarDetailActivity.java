/*
 * Shows the detail screen for one car and lets the user act on it. The car id arrives as the
 * "carId" intent extra, and every onResume asks the injected presenter to load that car with the
 * saved coordinates. The presenter then calls loadDataSuccess, which fills the header image,
 * price, colours, nearest store, config list, tip image and HTML description. That method also
 * caches the values that the click handlers pass to the gallery, price-query, store, map and
 * config screens and to the share sheet. Favourite state is held in isCollection and isCollect,
 * and leaving the screen hands isCollect and carId back to the caller with result code 135.
 */
package cn.belviria.mcb.ui.cartdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CarDetail;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.carconfig.CarConfigActivity;
import cn.belviria.mcb.ui.carfilter.DaggerCarDetailComponent;
import cn.belviria.mcb.ui.cartgallery.CarGalleryActivity;
import cn.belviria.mcb.ui.map.MapActivity;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.ui.storedetail.StoreDetailActivity;
import cn.belviria.mcb.ui.storelist.StoreListActivity;
import cn.belviria.mcb.util.BusUtil;
import cn.belviria.mcb.util.CollectionToast;
import cn.belviria.mcb.util.CommonEvent;
import cn.belviria.mcb.util.MoneyUitls;
import cn.belviria.mcb.util.SPUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.imageloader.ImageLoaderUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the contract view so the presenter can call back into loadDataSuccess and
 * collectCarSuccess.
 */
public class CarDetailActivity extends BaseActivity implements CarDetailContract.View {

    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.ly_left)
    LinearLayout lyLeft;

    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.ly_right)
    LinearLayout lyRight;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_gray_line)
    TextView tvGrayLine;

    @BindView(R.id.ly_title)
    LinearLayout lyTitle;

    @BindView(R.id.ryl_config)
    RecyclerView rylConfig;

    @BindView(R.id.img_top)
    ImageView imgTop;

    @BindView(R.id.tv_page_index)
    TextView tvPageIndex;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_color)
    TextView tvColor;

    @BindView(R.id.img_store)
    ImageView imgStore;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;

    @BindView(R.id.tv_more_store)
    TextView tvMoreStore;

    @BindView(R.id.tv_store_kilo)
    TextView tvStoreKilo;

    @BindView(R.id.ly_near_store)
    LinearLayout lyNearStore;

    @BindView(R.id.tv_collection)
    TextView tvCollection;

    @BindView(R.id.img_collection)
    ImageView imgCollection;

    @BindView(R.id.ly_collection)
    LinearLayout lyCollection;

    @BindView(R.id.btn_query)
    Button btnQuery;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.ly_desc)
    LinearLayout lyDesc;

    @BindView(R.id.img_text_img)
    ImageView imgTextImg;

    @BindView(R.id.img_tip)
    ImageView imgTip;

    @BindView(R.id.ly_go_store)
    LinearLayout lyGoStore;

    @BindView(R.id.ly_right_img)
    LinearLayout lyRightImg;

    @BindView(R.id.ly_right_text)
    LinearLayout lyRightText;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tv_tip_text)
    TextView mTvTipText;

    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;

    @BindView(R.id.btn_more_config)
    Button btnMoreConfig;

    @BindView(R.id.ly_tip)
    LinearLayout lyTip;

    /**
     * Supplies the longitude and latitude read on every resume, and holds the CAR_ID_NEW value
     * that the more-stores click sets and onDestroy resets to -1.
     */
    @Inject
    SPUtil mSputil;

    /**
     * After each setCollection call this holds the opposite of the heart on screen, which is the
     * state the next call will draw.
     */
    private boolean isCollection = false;

    /**
     * Series name joined directly to the title with no separator; sent to the gallery as
     * "carName".
     */
    private String goGalleryName = "";

    /**
     * Replaced with a new adapter on every successful load.
     */
    private CommonAdapter mAdapter;

    /**
     * Only onResult does anything (a success toast); start, error and cancel callbacks are
     * ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    private CarDetail carDetail;


    /**
     * Is -1 when the launching intent has no "carId" extra; passed unchanged to the presenter and
     * to every screen opened from here.
     */
    private int carId;

    /**
     * Stays -1 until the first load, then 0 or 1 to match the heart on screen; returned to the
     * caller on exit.
     */
    private int isCollect = -1;

    @Inject
    CarDetailPresenter mPresenter;

    @Override
    public int initContentView() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initInjector() {
        // Builds the component from the application and activity modules and fills the @Inject
        // fields mSputil and mPresenter, which initUiAndListener and onResume then use.
        DaggerCarDetailComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view must be attached before onResume triggers the first load, or presenter
        // callbacks would have no target.
        mPresenter.attachView(this);

        // The right slot of the title bar becomes a share button; its text part is hidden.
        imgRight.setImageDrawable(getResources().getDrawable(R.mipmap.icon_share));
        lyRightText.setVisibility(View.GONE);
        title.setText("");

        tvGrayLine.setVisibility(View.GONE);
        initWebView();
        // Turning off nested scrolling makes the config list move with the page instead of
        // scrolling on its own.
        rylConfig.setNestedScrollingEnabled(false);

        // Only read here; the actual load happens in onResume.
        carId = getIntent().getIntExtra("carId", -1);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen refreshes all data,
        // including the favourite state. Each coordinate goes through String.valueOf and
        // Float.parseFloat, so a stored value whose text is not a number throws
        // NumberFormatException.
        mPresenter.loadData(carId, Float.parseFloat(String.valueOf(mSputil.getLONGITUDE())), Float.parseFloat(String.valueOf(mSputil.getLATITUDE())));
    }

    /**
     * 初始化webView并设置基本属性
     */
    private void initWebView() {
        // Scrollbars are hidden because the description is shown inside the page rather than as a
        // separately scrolled view.
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//支持javascript

        // A wide viewport with overview mode scales the loaded page to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        mWebSettings.setLoadsImagesAutomatically(true);// 支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("utf-8");//默认的文本编码

        // Single-column layout reflows text to the view width, matching the fixed width set on
        // images by imgReset.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//webView单列显示

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links and redirects load in this same WebView; returning true tells the WebView
                // that the app handled the URL, so no outside browser is opened.
                view.loadUrl(url);   //当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
                //则返回true,否则返回false
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Runs only after the page has finished loading, so the injected script can find
                // every img element.
                imgReset();
            }
        });
    }

    /**
     * pre and und wrap the description fragment into a full document with a device-width viewport;
     * they are joined in loadDataSuccess.
     */
    private String pre = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
            "    <title>Document</title>\n" +
            "</head>\n" +
            "<body>";

    private String und = "</body>\n" +
            "</html>";

    /**
     * One handler serves every bound view; ly_tip and btn_query fall through to the same
     * price-query branch.
     */
    @OnClick({R.id.ly_left, R.id.ly_tip, R.id.ly_near_store, R.id.tv_more_store, R.id.ly_go_store, R.id.btn_more_config, R.id.ly_collection, R.id.ly_right,R.id.img_top,R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top:
                // Before the first load finishes, carImgUrl and carDesc are null and goGalleryName
                // is empty.
                Intent intent = new Intent(this, CarGalleryActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("carName", goGalleryName);
                intent.putExtra("imgUrl", carImgUrl);
                intent.putExtra("carDesc", carDesc);
                startActivity(intent);
                break;
            case R.id.ly_left:
                // The back arrow returns the same result as onBackPressedSupport.
                Intent intent_collect = new Intent();
                intent_collect.putExtra("isCollect", isCollect);
                intent_collect.putExtra("carId", carId);
                setResult(135, intent_collect);
                finish();
                break;
            case R.id.ly_tip:
            case R.id.btn_query:
                Intent intent_query = new Intent(this, QueryPriceActivity.class);
                intent_query.putExtra("imgUrl", carImgUrl);
                intent_query.putExtra("carName", carName);
                intent_query.putExtra("carDesc", carDesc);
                intent_query.putExtra("carId", carId);
                startActivity(intent_query);
                break;
            case R.id.ly_near_store:

                Intent intent1 = new Intent(this, StoreDetailActivity.class);
                // carDetail comes from loadDataSuccess; this row is visible only when the nearest
                // store's id is non-zero.
                intent1.putExtra("storeId", carDetail.getNear_store().getId());
                intent1.putExtra("storeName", carDetail.getNear_store().getStore_name());
                intent1.putExtra("lng", carDetail.getNear_store().getLng());
                intent1.putExtra("lat", carDetail.getNear_store().getLat());
                startActivity(intent1);

                break;
            case R.id.tv_more_store:
                // The store list gets the car id through SPUtil rather than an intent extra.
                mSputil.setCAR_ID_NEW(carId);
                openActivity(StoreListActivity.class);
                break;
            case R.id.ly_go_store:
                goMap();
                break;
            case R.id.btn_more_config:
                Intent intent2 = new Intent(this, CarConfigActivity.class);
                intent2.putExtra("carId", carId);
                startActivity(intent2);
                break;
            case R.id.ly_collection:
                // The presenter sends the toggle request; on success it calls collectCarSuccess,
                // which flips the heart.
                mPresenter.setCollection(carId);
                break;
            case R.id.ly_right:
                showShareDialog();
                break;
        }
    }
    /**
     * The map screen gets mLat and mLon, which are set only for a store with a non-zero id, plus
     * the store texts already shown in the store row; type 0 is passed as is.
     */
    private void goMap(){
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("longitude", mLon);
        intent.putExtra("latitude", mLat);
        intent.putExtra("title", tvStoreName.getText().toString());
        intent.putExtra("address", tvStoreAddress.getText().toString());
        intent.putExtra("distance", tvStoreKilo.getText().toString());
        startActivity(intent);
    }

    /**
     * Builds a share sheet from dialog_share with one listener shared by four share targets and a
     * cancel button.
     */
    private void showShareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        final Dialog dialog = new Dialog(this, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_wechat:
                        onShare2(SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.view_share_wechat_friend:
                        onShare2(SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.view_share_qq:
                        onShare2(SHARE_MEDIA.QQ);
                        break;
                    case R.id.view_share_qq_zone:
                        onShare2(SHARE_MEDIA.QZONE);
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }

                // Every button closes the dialog here; a share choice has already started its
                // image load by this point.
                dialog.dismiss();

            }
        };

        ViewGroup mWeixinShareView = (ViewGroup) view.findViewById(R.id.view_share_wechat);
        ViewGroup mWeixinFriendShareView = (ViewGroup) view.findViewById(R.id.view_share_wechat_friend);
        ViewGroup mQqShareView = (ViewGroup) view.findViewById(R.id.view_share_qq);
        ViewGroup mQZoneShareView = (ViewGroup) view.findViewById(R.id.view_share_qq_zone);
        TextView mShareCancel = (TextView) view.findViewById(R.id.tv_cancel);


        mWeixinShareView.setOnClickListener(clickListener);
        mWeixinFriendShareView.setOnClickListener(clickListener);
        mQqShareView.setOnClickListener(clickListener);
        mQZoneShareView.setOnClickListener(clickListener);
        mShareCancel.setOnClickListener(clickListener);


        // Zero padding and a MATCH_PARENT width at BOTTOM gravity make the dialog a full-width
        // panel along the screen's lower edge.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);


    }


    /**
     * Share data is filled at the end of loadDataSuccess and stays null until then.
     */
    private String mShare_url;
    private String mCover_img;
    private String mTitle;
    private String mPrice;

    /**
     * The cover image is first loaded as a Bitmap through Glide because the thumbnail needs one.
     * Both the success and failure callbacks build the same web share; on failure the launcher
     * icon is used as the thumbnail. When mShare_url is null or empty, the fixed fallback URL is
     * shared instead.
     */
    public void onShare2(final SHARE_MEDIA media) {

        Glide.with(this).load(mCover_img).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                    glideAnimation) {
                String url = "";
                if (mShare_url != null && !mShare_url.equals("")) {
                    url = mShare_url;
                } else {
                    url = "http://www.baidu.com";
                }
                UMWeb web = new UMWeb(url);
                web.setTitle(mTitle);//标题
                web.setThumb(new UMImage(CarDetailActivity.this, resource));  //缩略图
                web.setDescription(mPrice);//描述

                new ShareAction(CarDetailActivity.this)
                        .setPlatform(media)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                String url = "";
                if (mShare_url != null && !mShare_url.equals("")) {
                    url = mShare_url;
                } else {
                    url = "http://www.baidu.com";
                }
                UMWeb web = new UMWeb(url);
                web.setTitle(mTitle);//标题
                web.setThumb(new UMImage(CarDetailActivity.this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));  //缩略图
                web.setDescription(mPrice);//描述

                new ShareAction(CarDetailActivity.this)
                        .setPlatform(media)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        });


    }

    /**
     * 生成唯一标识符
     *
     * @param type
     * @return
     */
    private String buildTransaction(final String type) {
        // With a null type the result is only the current milliseconds; otherwise the type comes
        // first, so "img" at 1234 ms gives "img1234".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }


    /**
     * Both stay 0.0 until a store with a non-zero id loads.
     */
    double mLat;
    double mLon;

    /**
     * Shows a list of three map apps. Index 0, 1 or 2 checks whether the matching package is
     * installed, then either opens that app's URI scheme with mLat and mLon or shows a "not
     * installed" toast.
     */
    private void startNavi() {


        new MaterialDialog.Builder(this)
                .title("选择地图")
                .items(R.array.map_items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 0) {

                            boolean installed = isPackageInstalled(CarDetailActivity.this,"com.baidu.BaiduMap");
                            if (installed) {
                                // Each app's URI takes the coordinates in its own way: here as
                                // "lat,lon" in location, next as dlat and dlon, and last as a
                                // "lat,lon" tocoord.
                                Intent naviIntent = new Intent("android.intent.action.VIEW", Uri.parse("baidumap://map/geocoder?location=" + mLat + "," + mLon));
                                startActivity(naviIntent);
                            } else {
                                ToastUtil.showToast("没有安装百度地图应用");
                            }

                        } else if (which == 1) {
                            boolean installed = isPackageInstalled(CarDetailActivity.this,"com.autonavi.minimap");
                            if (installed) {
                                Intent naviIntent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat=" + mLat + "&dlon=" + mLon + "&dname=目的地&dev=0&t=2"));
                                startActivity(naviIntent);
                            } else {
                                ToastUtil.showToast("没有安装高德地图应用");
                            }

                        } else if (which == 2) {

                            boolean installed = isPackageInstalled(CarDetailActivity.this,"com.tencent.map");
                            if (installed) {
                                Intent naviIntent = new Intent("android.intent.action.VIEW", Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=" + "目的地" + "&tocoord=" + mLat + "," + mLon + "&policy=0&referer=appName"));
                                startActivity(naviIntent);
                            } else {
                                ToastUtil.showToast("没有安装腾讯地图应用");
                            }


                        }
                    }
                })
                .show();
    }

    /**
     * 判断是否安装了应用
     *
     * @param mContext
     * @param packagename
     * @return
     */
    public static boolean isPackageInstalled(Context mContext, String packagename) {
        // getPackageInfo throws NameNotFoundException when the package is absent; the catch turns
        // that into null, so the method returns false.
        PackageInfo packageInfo;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    /**
     * type 1 comes from the load path and suppresses the toast; collectCarSuccess passes 0, so the
     * toast appears only when the heart turns red. A bus event is posted on every call, including
     * the first load. Example: is_fav 1 sets isCollection true, which draws the red heart, sets
     * isCollect to 1 and leaves isCollection false.
     */
    private void setCollection(int type) {
        if (!isCollection) {
            imgCollection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_default_heart));
            tvCollection.setText(getString(R.string.txt_collection));
            isCollect = 0;
        } else {
            if (type != 1) {
                CollectionToast.makeText(this).show();
            }
            imgCollection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_red_heart));
            tvCollection.setText(getString(R.string.txt_cancel_collection));
            isCollect = 1;
        }
        isCollection = !isCollection;
        BusUtil.getBus().post(new CommonEvent().new UpdateCollentionState());
    }

    private String carName;
    private String carDesc;

    private String carImgUrl;

    @Override
    public void loadDataSuccess(final CarDetail carDetail) {

        // Kept so the near-store click can read the store's id, name and coordinates.
        this.carDetail = carDetail;
        //文字提示
        mTvTipText.setText(carDetail.getTip_text());

        this.goGalleryName = carDetail.getSeries_name() + carDetail.getTitle();

        // The page indicator always starts at 1, followed by the total image count.
        tvPageIndex.setText("1/" + carDetail.getImg_count());
        carImgUrl = carDetail.getCover_img();
        carName = carDetail.getSeries_name();
        carDesc = carDetail.getTitle();
        ImageLoaderUtil.getInstance().loadImage(carDetail.getCover_img(), imgTop);
        tvName.setText(carDetail.getSeries_name());
        // The same formatted price is reused as the share description.
        tvPrice.setText(MoneyUitls.toWan(carDetail.getPrice()));
        tvColor.setText(carDetail.getIn_color() + "+" + carDetail.getOut_color());

        final CarDetail.NearStore nearStore = carDetail.getNear_store();

        // A store id of 0 means there is no nearby store: the row is hidden and mLat and mLon keep
        // their previous values, but the store texts below are still filled.
        if (nearStore.getId() == 0) {
            lyNearStore.setVisibility(View.GONE);
        } else {
            mLat = nearStore.getLat();
            mLon = nearStore.getLng();
            lyNearStore.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.getInstance().loadImage(nearStore.getImg(), imgStore);
        tvStoreAddress.setText(nearStore.getAddress());
        tvStoreName.setText(nearStore.getStore_name());
        tvStoreKilo.setText(nearStore.getKilo());
        initConfigRecyclerView(carDetail.getCar_configs());

        // The tip row appears only when the tip image URL is non-empty.
        if (!TextUtils.isEmpty(carDetail.getTip_img())) {
            lyTip.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.VISIBLE);
            ImageLoaderUtil.getInstance().loadImage(carDetail.getTip_img(), imgTip);
        } else {
            lyTip.setVisibility(View.GONE);
            imgTip.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(carDetail.getDesc())) {
            lyDesc.setVisibility(View.VISIBLE);
            // A null base URL is used; the fragment is wrapped in pre and und before loading.
            webView.loadDataWithBaseURL(null, pre + carDetail.getDesc().toString() + und, "text/html", "utf-8", null);
        } else {
            lyDesc.setVisibility(View.GONE);
        }
        // Any non-zero is_fav counts as favourited; setCollection(1) then draws it without a
        // toast.
        if (carDetail.getIs_fav() == 0) {
            isCollection = false;
        } else {
            isCollection = true;
        }
        setCollection(1);

        mShare_url = carDetail.getShare_url();

        mCover_img = carDetail.getCover_img();

        mTitle = carDetail.getTitle();

        mPrice = MoneyUitls.toWan(carDetail.getPrice());

    }

    @Override
    public void collectCarSuccess() {
        // Called by the presenter after a successful toggle request; 0 allows the toast.
        setCollection(0);
    }


    /**
     * 初始化配置列表
     */
    private void initConfigRecyclerView(List<CarDetail.CarConfig> datas) {
        // Binds each config entry's item name and item value into its row layout.
        mAdapter = new CommonAdapter<CarDetail.CarConfig>(this, R.layout.layout_car_detail_config_item, datas) {
            @Override
            protected void convert(ViewHolder holder, CarDetail.CarConfig carConfig, int position) {
                holder.setText(R.id.tv_config_name, carConfig.getItem_name());
                holder.setText(R.id.tv_config_value, carConfig.getItem_val());
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rylConfig.setLayoutManager(linearLayoutManager);
        rylConfig.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it can complete shares that return from
        // other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the car id stored for the store list to -1 when this screen is destroyed.
        mSputil.setCAR_ID_NEW(-1);
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent_collect = new Intent();
        intent_collect.putExtra("isCollect", isCollect);
        intent_collect.putExtra("carId", carId);
        setResult(135, intent_collect);
        finish();
    }

    /**
     * Runs script in the loaded page that sets every img to 100% width and automatic height, so
     * images fit the column; it is triggered from onPageFinished.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.width = '100%';       " +
                "img.style.height = 'auto';   " +
                "}" +
                "})()");
    }

}
