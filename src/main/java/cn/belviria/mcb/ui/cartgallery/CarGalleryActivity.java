/*
 * Shows a car's photo gallery as two linked pagers: a large image pager and a cover-flow strip of
 * thumbnails, plus four radio buttons that jump to an image category by part id. Startup reads the
 * car from the launching intent and asks the presenter to load the gallery. The presenter's reply
 * arrives in loadDataSuccess, and initGallery then builds both adapters over the same list.
 * Touches on the large pager are forwarded to the cover flow, and cover-flow scrolling is mirrored
 * into the large pager by pixel offset. Tapping a large image opens a popup of zoomable photos
 * whose page changes move the cover flow.
 */
package cn.belviria.mcb.ui.cartgallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.AppError;
import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.CarGallery;
import cn.belviria.mcb.inter.OnImageViewReady;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.ui.queryprice.QueryPriceActivity;
import cn.belviria.mcb.ui.widget.pop.PopupWindowHelper;

import com.android.frameproj.library.util.ScreenUtil;
import com.android.frameproj.library.util.log.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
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

public class CarGalleryActivity extends BaseActivity implements CarGalleryContract.View {
    private static final String TAG = "CarGalleryActivity";
    /**
     * Holds the most recently opened photo popup, so that a tap inside any popup photo can dismiss
     * it; it stays null until the first large image is clicked.
     */
    private PopupWindowHelper popupWindowHelper;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ly_more_info)
    LinearLayout lyMoreInfo;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.rb_appearance)
    RadioButton rbAppearance;
    @BindView(R.id.rb_front_row)
    RadioButton rbFrontRow;
    @BindView(R.id.rb_back_row)
    RadioButton rbBackRow;
    @BindView(R.id.rb_official)
    RadioButton rbOfficial;
    @BindView(R.id.rg_btns)
    RadioGroup rgBtns;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.pager_container)
    PagerContainer mContainer;
    @BindView(R.id.pager)
    ViewPager bindingPager;
    @BindView(R.id.ly_mask)
    LinearLayout lyMask;
    @BindView(R.id.tv_more_info)
    TextView tvMoreInfo;
    @BindView(R.id.tv_gallery_count)
    TextView tvGalleryCount;
    /**
     * Set from the "carId" extra, or -1 when the extra is absent; it is passed to the presenter
     * and forwarded to the price screen.
     */
    private int carId;
    private String carImgUrl;
    private String carName;
    private String carDesc;
    /**
     * Replaced with a freshly inflated layout on every click of a large image, so only the latest
     * popup is referenced here.
     */
    private View popView;
    private boolean isChange = false;
    @Inject
    CarGalleryPresenter mPresenter;
    @Override
    public int initContentView() {
        return R.layout.activity_car_gallery;
    }

    /**
     * Shared by every adapter and listener in this activity; it starts empty and is replaced
     * wholesale by the loaded medias.
     */
    private List<CarGallery.GalleryItem> carGalleries;

    @Override
    public void initInjector() {
        // Builds the Dagger component from the application and activity modules and injects this
        // activity's @Inject fields.
        DaggerCarGalleryComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    /**
     * Configured once in initUiAndListener to give black status and navigation bars with light
     * status-bar text.
     */
    public ImmersionBar mImmersionBar;

    @Override
    public void initUiAndListener() {
        // The view is attached before loadData so that the presenter already has a view to deliver
        // loadDataSuccess to.
        mPresenter.attachView(this);
        // Until data arrives the list is empty, so a radio click finds no match, keeps index 0 and
        // shows "1/0".
        carGalleries = new ArrayList<>();
        carImgUrl = getIntent().getStringExtra("imgUrl");
        carId = getIntent().getIntExtra("carId", -1);
        carName = getIntent().getStringExtra("carName");
        carDesc = getIntent().getStringExtra("carDesc");
        // Read as a 1-based image position; -1 means no starting position was requested, and
        // initGallery applies it once the data is in.
        mPos = getIntent().getIntExtra("pos",-1);
        // The intent's car name is only a provisional title, because loadDataSuccess overwrites it
        // with the gallery's own title.
        tvTitle.setText(carName);
        mPresenter.loadData(carId);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .navigationBarColor(R.color.black)
                .transparentStatusBar()
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
        initRadios();
    }

    /**
     * Starts with Appearance checked; each button first fixes the radio state and then jumps both
     * pagers to its category.
     */
    private void initRadios() {
        rbAppearance.setChecked(true);
        rbAppearance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appearance maps to part id 1, front row to 2, back row to 3 and official to 4,
                // the same mapping setCbCheck and the page listeners use.
                setCbCheck(1);
                setSlectImg(1);
            }
        });
        rbBackRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbCheck(3);
                setSlectImg(3);
            }
        });
        rbFrontRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbCheck(2);
                setSlectImg(2);

            }
        });
        rbOfficial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCbCheck(4);
                setSlectImg(4);
            }
        });
    }

    /**
     * Linear search for the first image whose part id equals type. For example, with part ids
     * [1,1,2,3] and type 3, selectIndex is 3 and the counter reads "4/4". If no image has that
     * part id, selectIndex stays 0 and both pagers go back to the first image.
     */
    private void setSlectImg(int type) {
        int selectIndex = 0;
        for (int i = 0; i < carGalleries.size(); i++) {
            if (carGalleries.get(i).getPart_id() == type) {
                selectIndex = i;
                break;
            }
        }
        tvGalleryCount.setText((selectIndex + 1) + "/" + carGalleries.size());
        // Both pagers are set explicitly, so the large view and the cover flow land on the same
        // index without waiting for a listener to sync them.
        bindingPager.setCurrentItem(selectIndex);
        mContainer.getViewPager().setCurrentItem(selectIndex);
    }

    @Override
    public void loadDataSuccess(CarGallery galleries) {
        // The list reference is replaced, not filled, so initGallery has to run afterwards to hand
        // the new list to fresh adapters.
        this.carGalleries = galleries.getMedias();
        tvGalleryCount.setText("1/" + carGalleries.size());
        tvTitle.setText(galleries.getTitle());
        initGallery(carGalleries);
    }

    /**
     * Decodes a bundled raw image for use as an immediate placeholder before Glide's own request
     * starts. RGB_565 stores 2 bytes per pixel with no alpha channel, which halves the memory of
     * ARGB_8888. The stream is closed in finally even when decoding throws, and a failure while
     * closing is only printed.
     */
    private BitmapDrawable createBitmapDrawable(int imageID) {
        InputStream is = null;
        BitmapDrawable bd = null;
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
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

    private ViewPager mPager;
    private int mPos;

    /**
     * Called after each successful load. It sizes the large pager, attaches one adapter per pager
     * over the same list, links the two pagers in both directions and applies the requested start
     * position.
     */
    private void initGallery(final List<CarGallery.GalleryItem> carGalleries) {
        ViewGroup.LayoutParams layoutParams = bindingPager.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height follows a 3:4 ratio of the screen width in integer pixels: on a 1080 px wide
        // screen, 300*1080/400 = 810 px.
        layoutParams.height = (300 * ScreenUtil.width(this).px / 400);
        bindingPager.setLayoutParams(layoutParams);
        mPager = mContainer.getViewPager();

        MyPagerAdapter2 adapter2 = new MyPagerAdapter2(carGalleries);
        mPager.setAdapter(adapter2);
        // The cover flow keeps five pages on each side alive so that neighbouring covers stay
        // drawn; the large pager keeps only one on each side.
        mPager.setOffscreenPageLimit(5);
        PagerAdapter adapter = new MyPagerAdapter(carGalleries);


        bindingPager.setAdapter(adapter);
        bindingPager.setOffscreenPageLimit(1);

        // Turning off child clipping lets side pages draw outside the pager's bounds, which the
        // cover-flow transform relies on to show its neighbours.
        mPager.setClipChildren(false);
        mPager.setPageTransformer(false, new CoverTransformer(0, 20, 0, 0));
        Log.d("###", "pager1 width:" + (150 * getResources().getDisplayMetrics().density));
        // Every touch on the large pager is also fed to the cover flow, so a swipe drives both
        // pagers. Returning false lets the large pager still handle the same event itself, and any
        // exception thrown by the forwarded call is logged rather than propagated.
        bindingPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    mPager.onTouchEvent(motionEvent);
                } catch (Exception exception) {
                    Logger.e("ImageOriginPager-error", exception.getStackTrace() + " 错误被活捉了！");
                }
                return false;
            }
        });
        bindingPager.setOnClickListener(null);

        bindingPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvGalleryCount.setText((position + 1) + "/" + carGalleries.size());
                if (carGalleries.get(position).getPart_id() == 1) {
                    setCbCheck(1);
                } else if (carGalleries.get(position).getPart_id() == 2) {
                    setCbCheck(2);
                } else if (carGalleries.get(position).getPart_id() == 3) {
                    setCbCheck(3);
                } else if (carGalleries.get(position).getPart_id() == 4) {
                    setCbCheck(4);
                }
                mPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The mask is hidden while a finger drags and shown again while the pager settles;
                // the idle state leaves its visibility unchanged.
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
            // Remembers the last page selected in the cover flow, starting at 0, so that the idle
            // state can commit the large pager to it.
            private int index = 0;

            @Override
            public void onPageSelected(int position) {
                index = position;
                tvGalleryCount.setText((position + 1) + "/" + carGalleries.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // keep the large pager scrolled in step with the cover flow
                int width = bindingPager.getWidth();
                // Mirrors the cover flow's fractional position as a pixel offset. For example,
                // with a width of 1080, position 2 and offset 0.5 it scrolls to 1080*2 + 540 =
                // 2700.
                bindingPager.scrollTo((int) (width * position + width * positionOffset), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // scrollTo only moves the pixels, so once scrolling stops the large pager's
                // current item is set to match the selected index.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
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
        // Tapping a cover syncs the radios and moves only the large pager; that pager's own
        // onPageSelected then sets the cover flow to the same position.
        mContainer.setPageItemClickListener(new PageItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if (carGalleries.get(position).getPart_id() == 1) {
                    setCbCheck(1);
                } else if (carGalleries.get(position).getPart_id() == 2) {
                    setCbCheck(2);
                } else if (carGalleries.get(position).getPart_id() == 3) {
                    setCbCheck(3);
                } else if (carGalleries.get(position).getPart_id() == 4) {
                    setCbCheck(4);
                }
                bindingPager.setCurrentItem(position);
            }
        });
        // Applied only when a position was passed and it does not exceed the page count. For
        // example, pos 3 with 5 images selects index 2 in both pagers and shows "3/5".
        if(mPos!=-1&&bindingPager.getAdapter().getCount()>=mPos){
            bindingPager.setCurrentItem(mPos-1);
            mContainer.getViewPager().setCurrentItem(mPos-1);
            tvGalleryCount.setText(mPos+"/"+carGalleries.size());
        }
    }

    /**
     * Makes exactly one of the four buttons checked for part ids 1 to 4 by setting each button
     * explicitly; any other value leaves all four unchanged.
     */
    public void setCbCheck(int type) {
        if (type == 1) {
            rbAppearance.setChecked(true);
            rbBackRow.setChecked(false);
            rbFrontRow.setChecked(false);
            rbOfficial.setChecked(false);
        } else if (type == 2) {
            rbFrontRow.setChecked(true);
            rbAppearance.setChecked(false);
            rbBackRow.setChecked(false);
            rbOfficial.setChecked(false);
        } else if (type == 3) {
            rbBackRow.setChecked(true);
            rbAppearance.setChecked(false);
            rbFrontRow.setChecked(false);
            rbOfficial.setChecked(false);
        } else if (type == 4) {
            rbOfficial.setChecked(true);
            rbAppearance.setChecked(false);
            rbFrontRow.setChecked(false);
            rbBackRow.setChecked(false);
        }
    }


    /**
     * Adapter for the large pager. Each page is a fresh ImageView showing the bundled placeholder,
     * then the big image loaded by Glide, and a click on the page opens the photo popup at that
     * position.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private List<CarGallery.GalleryItem> lists;

        public void setLists(List<CarGallery.GalleryItem> lists) {
            this.lists = lists;
            // The adapter keeps its own reference, so a new list only shows up through this
            // setter, which also notifies the pager.
            notifyDataSetChanged();
        }

        public MyPagerAdapter(List<CarGallery.GalleryItem> lists) {
            this.lists = lists;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView view = new ImageView(CarGalleryActivity.this);
            view.setImageDrawable(createBitmapDrawable(R.drawable.default_pic_loading_car));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            view.setLayoutParams(params);
            // Errors are saved through AppError, and both callbacks return false so Glide still
            // applies its own placeholder and result handling.
            Glide.with(CarGalleryActivity.this).load(lists.get(position).getBig_img())
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                            AppError.saveErrorLog(e);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(R.drawable.default_pic_loading).fitCenter().into(view);
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Builds a new popup for each click. Its content stays invisible until the
                    // first popup image has loaded, which avoids showing an empty frame.
                    popView = LayoutInflater.from(CarGalleryActivity.this).inflate(R.layout.popup_photoview, null);
                    ViewPager viewPager = (ViewPager) popView.findViewById(R.id.pager);
                    final RelativeLayout ly_content = (RelativeLayout) popView.findViewById(R.id.ly_content);
                    ly_content.setVisibility(View.INVISIBLE);
                    DialogPagerAdapter adapter = new DialogPagerAdapter(lists, position);
                    // The callback is registered before setAdapter so that it exists before any
                    // popup page starts loading and can call it.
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

                            // Swiping in the popup moves the cover flow, whose scroll listener
                            // then drags the large pager along behind the popup.
                            mPager.setCurrentItem(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    viewPager.setOffscreenPageLimit(1);
                    // The adapter is attached before setCurrentItem, because ViewPager ignores a
                    // current-item change while it has no adapter.
                    viewPager.setAdapter(adapter);

                    viewPager.setCurrentItem(position);
                    popupWindowHelper = new PopupWindowHelper(popView);
                    // lyMoreInfo is passed to the helper as the anchor view for showing the popup.
                    popupWindowHelper.showFromCenter(lyMoreInfo);


                }
            });
            container.addView(view);
            return view;
        }

        /**
         * instantiateItem returns the page view itself as the key object, so removal casts the key
         * back to a View; isViewFromObject relies on the same identity.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages rather than failing.
            return lists == null ? 0 : lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

    /**
     * Adapter for the cover-flow strip. It builds the same kind of placeholder-then-Glide
     * ImageView pages as the large pager, but without a click handler or a load listener.
     */
    private class MyPagerAdapter2 extends PagerAdapter {

        private List<CarGallery.GalleryItem> lists;

        public void setLists(List<CarGallery.GalleryItem> lists) {
            this.lists = lists;
            notifyDataSetChanged();
        }

        public MyPagerAdapter2(List<CarGallery.GalleryItem> lists) {
            this.lists = lists;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView view = new ImageView(CarGalleryActivity.this);
            view.setImageDrawable(createBitmapDrawable(R.drawable.default_pic_loading_car));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            view.setLayoutParams(params);
            Glide.with(CarGalleryActivity.this).load(lists.get(position).getBig_img())
                    .placeholder(R.drawable.default_pic_loading).fitCenter().into(view);


            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return lists == null ? 0 : lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

    /**
     * Popup adapter of zoomable PhotoViews. A tap on any photo closes the current popup, and every
     * successfully loaded image triggers the ready callback.
     */
    private class DialogPagerAdapter extends PagerAdapter {

        private List<CarGallery.GalleryItem> lists;
        private int mPosition;
        private OnImageViewReady mOnImageViewReady;

        /**
         * This has to be set before the adapter is attached, because onResourceReady calls the
         * callback without a null check.
         */
        public void setOnImageViewReady(OnImageViewReady onImageViewReady) {
            mOnImageViewReady = onImageViewReady;
        }

        public DialogPagerAdapter(List<CarGallery.GalleryItem> lists, int position) {
            this.lists = lists;
            this.mPosition = position;
        }

        public void setLists(List<CarGallery.GalleryItem> lists) {
            this.lists = lists;
            notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(CarGalleryActivity.this);
            view.setImageDrawable(createBitmapDrawable(R.drawable.default_pic_loading_car));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 20, 0);
            view.setLayoutParams(params);

            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                }
            });
            final PhotoView finalView = view;
            // The target requests a 1000 by 1000 px load and sets the drawable itself so that it
            // can signal readiness. If every load fails, onReady never runs and the popup content
            // stays invisible.
            Glide.with(CarGalleryActivity.this).load(lists.get(position).getBig_img())
                    .fitCenter()
                    .placeholder(R.drawable.default_pic_loading).into(new SimpleTarget<GlideDrawable>(1000, 1000) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    finalView.setImageDrawable(resource);
                    mOnImageViewReady.onReady();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    AppError.saveErrorLog(e);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return lists == null ? 0 : lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * The close button finishes this screen. The more-info row opens the price screen and forwards
     * the same four extras this activity was started with.
     */
    @OnClick({R.id.img_close, R.id.ly_more_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.ly_more_info:
                Intent intent = new Intent(this, QueryPriceActivity.class);
                intent.putExtra("carId", carId);
                intent.putExtra("imgUrl", carImgUrl);
                intent.putExtra("carName", carName);
                intent.putExtra("carDesc", carDesc);
                startActivity(intent);
                break;
        }
    }

}
