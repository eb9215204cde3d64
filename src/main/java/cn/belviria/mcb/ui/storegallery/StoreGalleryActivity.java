/*
 * Shows a store's photo gallery as two linked pagers: a full-width large-image pager
 * (bindingPager) and a cover-flow thumbnail strip (mPager) taken from a PagerContainer.
 * initUiAndListener reads the store id, name and phone from the launching Intent and asks the
 * presenter to load. loadDataSuccess then hands the returned media list to initGallery, which
 * attaches both adapters and the listeners that keep the two pagers in step and update the
 * "n/total" counter. Tapping a large image opens a popup with a zoomable pager over the same list,
 * and swiping in that popup moves the thumbnail strip. The carGalleries list and the popView and
 * popupWindowHelper fields are the state these pieces share.
 */
package cn.belviria.mcb.ui.storegallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CarGalleryStore;
import cn.belviria.mcb.inter.OnImageViewReady;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.ui.widget.pop.PopupWindowHelper;
import cn.belviria.mcb.util.SPUtil;

import com.android.frameproj.library.util.ScreenUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gyf.barlibrary.ImmersionBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.crosswall.lib.coverflow.core.CoverTransformer;
import me.crosswall.lib.coverflow.core.PageItemClickListener;
import me.crosswall.lib.coverflow.core.PagerContainer;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class StoreGalleryActivity extends BaseActivity implements StoreGalleryContract.View {

    private static final String TAG = StoreGalleryActivity.class.getSimpleName();
    @Inject
    StoreGalleryPresenter mPresenter;
    @Inject
    SPUtil mSPUtil;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pager)
    ViewPager bindingPager;
    /**
     * The pager owned by mContainer, assigned in initGallery; it stays null until loadDataSuccess
     * runs, and the listeners that use it are only registered after that point.
     */
    private ViewPager mPager;

    @BindView(R.id.pager_container)
    PagerContainer mContainer;
    @BindView(R.id.rb_front_row)
    RadioButton rbFrontRow;
    @BindView(R.id.rb_back_row)
    RadioButton rbBackRow;
    @BindView(R.id.rb_appearance)
    RadioButton rbAppearance;
    @BindView(R.id.rb_official)
    RadioButton rbOfficial;
    @BindView(R.id.rg_btns)
    RadioGroup rgBtns;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.tv_gallery_count)
    TextView tvGalleryCount;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.ly_mask)
    LinearLayout lyMask;

    /**
     * Starts empty in initUiAndListener and is replaced by the presenter's result. Both pager
     * adapters and every listener index this one list by page position, so all of them must see
     * the same list.
     */
    private List<CarGalleryStore.GalleryItem> carGalleries;
    private String storeName;
    private String phone;
    private int cbCheck;
    private int storeId;
    public ImmersionBar mImmersionBar;

    @Override
    public int initContentView() {
        return R.layout.activity_car_gallery;
    }

    @Override
    public void initInjector() {
        DaggerStoreGalleryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R.id.ly_more_info)
    LinearLayout lyMoreInfo;

    @Override
    public void initUiAndListener() {
        mPresenter.attachView(this);
        carGalleries = new ArrayList<>();
        rgBtns.setVisibility(View.GONE);


        // If the Intent has no storeId extra, -1 is passed on to loadData.
        storeId = getIntent().getIntExtra("storeId", -1);
        storeName = getIntent().getStringExtra("storeName");
        phone = getIntent().getStringExtra("storePhone");
        // A missing or empty store name gives a blank title until loadDataSuccess replaces it with
        // the gallery title.
        tvTitle.setText(TextUtils.isEmpty(storeName) ? "" : storeName);

        mPresenter.loadData(storeId);

        imgPhone.setVisibility(View.VISIBLE);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .navigationBarColor(R.color.black)
                .transparentStatusBar()
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false).init();
        tvMoreInfo.setText("详询门店");
        // The more-info row appears only when SPUtil returns a car id other than -1, and the click
        // handler forwards that same id to QueryPriceActivity.
        if (mSPUtil.getCAR_ID_NEW() != -1) {
            lyMoreInfo.setVisibility(View.VISIBLE);
        } else {
            lyMoreInfo.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadDataSuccess(CarGalleryStore galleries) {
        carGalleries = galleries.getMedias();
        // The counter starts at the first page; with 8 items it reads "1/8".
        tvGalleryCount.setText("1/" + carGalleries.size());
        tvTitle.setText(galleries.getTitle());
        initGallery(carGalleries);
    }

    private void initGallery(final List<CarGalleryStore.GalleryItem> carGalleries) {
        ViewGroup.LayoutParams layoutParams = bindingPager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is three quarters of the screen width, multiplied before the integer division: a
        // 1080 px wide screen gives 1080 * 300 / 400 = 810 px.
        layoutParams.height = ScreenUtil.width(this).px * 300 / 400;
        bindingPager.setLayoutParams(layoutParams);
        mPager = mContainer.getViewPager();
        // Both adapters wrap the same list. The large pager's adapter opens the popup on tap, and
        // the thumbnail adapter lets Glide load straight into each view.
        PagerAdapter adapter = new MyPagerAdapter(carGalleries);
        PagerAdapter adapter2 = new MyPagerAdapter2(carGalleries);
        mPager.setAdapter(adapter2);
        // Keeping up to 5 pages alive on each side, together with clipChildren false, lets
        // neighbouring thumbnails stay drawn around the centred one in the cover flow.
        mPager.setOffscreenPageLimit(5);
        bindingPager.setAdapter(adapter);
        bindingPager.setOffscreenPageLimit(1);
        mPager.setClipChildren(false);
        mPager.setPageTransformer(false, new CoverTransformer(0f, 20f, 0, 0));
        float pagerWidth = this.getResources().getDisplayMetrics().density * 150;
        Log.d("###", "pager1 width:" + pagerWidth);
        // Touches on the large pager are also fed to the thumbnail pager. Returning false leaves
        // the large pager to handle them as well, so a drag on the top image drives both pagers.
        bindingPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPager.onTouchEvent(event);
                return false;
            }
        });
        bindingPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Concatenation runs left to right, so the numbers are added first: position 2
                // with 8 items gives "3/8".
                tvGalleryCount.setText(position + 1 + "/" + carGalleries.size());
                // Only part ids 1 to 4 reach setCbCheck, each with the same value; any other id
                // skips the call.
                if (carGalleries.get(position).getPart_id() == 1) {
                    setCbCheck(1);
                } else if (carGalleries.get(position).getPart_id() == 2) {
                    setCbCheck(2);
                } else if (carGalleries.get(position).getPart_id() == 3) {
                    setCbCheck(3);
                } else if (carGalleries.get(position).getPart_id() == 4) {
                    setCbCheck(4);
                }
                // Selecting a large page moves the thumbnail strip to the same index.
                mPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The mask is hidden while a finger drags and shown while the pager settles. The
                // idle state leaves it as it is.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        Log.i(TAG, "---->onPageScrollStateChanged无动作");
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        lyMask.setVisibility(View.GONE);
                        Log.i(TAG, "---->onPageScrollStateChanged点击、滑屏");
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        lyMask.setVisibility(View.VISIBLE);
                        Log.i(TAG, "---->onPageScrollStateChanged释放");
                        break;
                }
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Remembers the last selected thumbnail so that the idle handler can set the large
            // pager to it.
            private int index = 0;

            @Override
            public void onPageSelected(int position) {
                index = position;
                tvGalleryCount.setText(position + 1 + "/" + carGalleries.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //让上方大图跟随下方缩略图同步滚动
                int offsetVal = bindingPager.getWidth();
                // Scrolls the large pager by raw pixels instead of changing its page. For example,
                // width 1080, position 2 and offset 0.5 give 1080 * 2 + 540 = 2700 px.
                int topValue = (int) ((offsetVal * (position)) + (offsetVal * positionOffset));

                bindingPager.scrollTo(topValue, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


                // After scrollTo has moved the large pager by pixels, setting its current item
                // once the strip is idle makes its page index agree with what is shown.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    //执行操作之前先把滑动控件滚回来
                    bindingPager.setCurrentItem(index);
                }

                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        Log.i(TAG, "---->onPageScrollStateChanged无动作");
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        lyMask.setVisibility(View.GONE);
                        Log.i(TAG, "---->onPageScrollStateChanged点击、滑屏");
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        lyMask.setVisibility(View.VISIBLE);
                        Log.i(TAG, "---->onPageScrollStateChanged释放");
                        break;
                }
            }
        });

        // realPosition indexes carGalleries. Jumping the large pager here fires its
        // onPageSelected, which updates the counter and moves mPager.
        mContainer.setPageItemClickListener(new PageItemClickListener() {
            @Override
            public void onItemClick(View v, int realPosition) {
                if (carGalleries.get(realPosition).getPart_id() == 1) {
                    setCbCheck(1);
                } else if (carGalleries.get(realPosition).getPart_id() == 2) {
                    setCbCheck(2);
                } else if (carGalleries.get(realPosition).getPart_id() == 3) {
                    setCbCheck(3);
                } else if (carGalleries.get(realPosition).getPart_id() == 4) {
                    setCbCheck(4);
                }
                bindingPager.setCurrentItem(realPosition);
            }
        });
    }



    public void setCbCheck(int type) {
    }

    /**
     * Butter Knife routes clicks from both bound views to this method and tells them apart by id.
     */
    @OnClick({R.id.img_close, R.id.ly_more_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.ly_more_info:
                //进入询价页
                Intent mIntent=new Intent(this, QueryPriceActivity.class);
                // Only reachable while lyMoreInfo is visible, so the id passed here is never -1.
                mIntent.putExtra("carId",mSPUtil.getCAR_ID_NEW());
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Adapter for the large pager. Each page is a new ImageView that shows a locally decoded
     * placeholder until Glide delivers the image, and a tap on it opens the full-screen popup.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private List<CarGalleryStore.GalleryItem> lists;

        public MyPagerAdapter(List<CarGalleryStore.GalleryItem> lists) {
            this.lists = lists;
        }

        public void setLists(List<CarGalleryStore.GalleryItem> lists) {
            this.lists = lists;
            notifyDataSetChanged();
        }

        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView view = new ImageView(StoreGalleryActivity.this);
            // The placeholder is decoded synchronously from resources on every instantiateItem, so
            // the view has an image even before Glide starts.
            view.setImageDrawable(createBitmapDrawable(R.drawable.default_pic_loading_car));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            view.setLayoutParams(params);
            // Loading into a SimpleTarget of 1200x900 makes Glide decode to that fixed size rather
            // than to the view's measured size. The final view reference is what receives the
            // drawable.
            Glide.with(StoreGalleryActivity.this)
                    .load(lists.get(position).getBig_img())
                    .placeholder(R.drawable.default_pic_loading_car)
                    .dontAnimate()
                    .fitCenter()
                    .into(new SimpleTarget<GlideDrawable>(1200, 900) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            view.setImageDrawable(resource);
                        }
                    });
            // Each tap inflates a new popup and stores it in popView and popupWindowHelper, so the
            // photo-tap handler in DialogPagerAdapter dismisses the popup that was opened last.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //弹出viewpager
                    popView = LayoutInflater.from(StoreGalleryActivity.this).inflate(R.layout.popup_photoview, null);
                    ViewPager viewPager = (ViewPager) popView.findViewById(R.id.pager);
                    final RelativeLayout ly_content = (RelativeLayout) popView.findViewById(R.id.ly_content);
                    // The content stays invisible until the tapped image has finished loading
                    // (onReady), so the popup never flashes the placeholder for the starting page.
                    ly_content.setVisibility(View.INVISIBLE);
                    DialogPagerAdapter adapter = new DialogPagerAdapter(lists, position);
                    adapter.setOnImageViewReady(new OnImageViewReady() {
                        @Override
                        public void onReady() {
                            ly_content.setVisibility(View.VISIBLE);
                        }
                    });
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Swiping in the popup moves the thumbnail strip, and the strip's
                            // scroll listener in turn scrolls the large pager.
                            mPager.setCurrentItem(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    viewPager.setOffscreenPageLimit(1);
                    viewPager.setAdapter(adapter);
                    // The starting page must equal the position given to DialogPagerAdapter;
                    // otherwise onReady never fires and the content stays hidden.
                    viewPager.setCurrentItem(position);
                    popupWindowHelper = new PopupWindowHelper(popView);
                    popupWindowHelper.showFromCenter(lyMoreInfo);
                }
            });
            // Per the PagerAdapter contract the view is added to the container and returned as its
            // own key, which isViewFromObject matches by identity.
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return lists == null ? 0 : lists.size();
        }

        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }
    }

    private PopupWindowHelper popupWindowHelper;
    private View popView;

    /**
     * Thumbnail adapter: Glide loads straight into each ImageView and sizes the image to that
     * view, with a different placeholder from the large pager.
     */
    private class MyPagerAdapter2 extends PagerAdapter {

        private List<CarGalleryStore.GalleryItem> lists;

        public MyPagerAdapter2(List<CarGalleryStore.GalleryItem> lists) {
            this.lists = lists;
        }

        public void setLists(List<CarGalleryStore.GalleryItem> lists) {
            this.lists = lists;
            notifyDataSetChanged();
        }

        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(StoreGalleryActivity.this);
            view.setImageDrawable(createBitmapDrawable(R.drawable.default_pic_loading_car));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            view.setLayoutParams(params);

            Glide.with(StoreGalleryActivity.this)
                    .load(lists.get(position).getBig_img())
                    .placeholder(R.drawable.default_pic_loading)
                    .fitCenter()
                    .into(view);
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public int getCount() {
            return lists == null ? 0 : lists.size();
        }

        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }
    }

    /**
     * Popup adapter: each page is a zoomable PhotoView, and readiness is reported only for the
     * page that was tapped.
     */
    private class DialogPagerAdapter extends PagerAdapter {

        private List<CarGalleryStore.GalleryItem> lists;
        private OnImageViewReady mOnImageViewReady;

        public void setOnImageViewReady(OnImageViewReady onImageViewReady) {
            mOnImageViewReady = onImageViewReady;
        }

        /**
         * Fixed at construction: the index of the page the popup opens on.
         */
        private int mPosition;

        public DialogPagerAdapter(List<CarGalleryStore.GalleryItem> lists, int position) {
            this.lists = lists;
            this.mPosition = position;
        }

        public void setLists(List<CarGalleryStore.GalleryItem> lists) {
            this.lists = lists;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final PhotoView view = new PhotoView(StoreGalleryActivity.this);
            view.setImageDrawable(createBitmapDrawable(R.drawable.default_pic_loading_car));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            view.setLayoutParams(params);
            //监听点击事件
            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A single tap on the photo closes the popup; the null check covers a tap
                    // arriving before any popup helper has been assigned.
                    if (popupWindowHelper != null)
                        popupWindowHelper.dismiss();
                }
            });
            Glide.with(StoreGalleryActivity.this)
                    .load(lists.get(position).getBig_img())
                    .fitCenter()
                    .placeholder(R.drawable.default_pic_loading)
                    .into(new SimpleTarget<GlideDrawable>(1000, 1000) {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            view.setImageDrawable(resource);
                            // Loads of other pages never signal. mOnImageViewReady must be set
                            // before the adapter is attached, or this call throws a
                            // NullPointerException; the click handler sets it first.
                            if (mPosition == position) {
                                mOnImageViewReady.onReady();
                            }
                        }
                    });
            container.addView(view);
            return view;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public int getCount() {
            return lists == null ? 0 : lists.size();
        }

        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }
    }

    /**
     * Decodes a drawable resource with RGB_565, which uses 2 bytes per pixel instead of 4 for
     * ARGB_8888; a 400x300 image takes 240,000 bytes instead of 480,000. The stream is always
     * closed in finally, and a failure to close is printed, not thrown. If decoding fails,
     * decodeStream returns null and the drawable wraps no bitmap.
     */
    private BitmapDrawable createBitmapDrawable(int imageID) {
        BitmapDrawable bd = null;
        InputStream is = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            //获取资源图片
            is = getResources().openRawResource(imageID);
            Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
            bd = new BitmapDrawable(getResources(), bm);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bd;
    }
}
