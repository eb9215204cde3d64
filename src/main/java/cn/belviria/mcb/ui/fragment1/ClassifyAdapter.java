/*
 * Pages a flat list of navigation entries into a ViewPager, five per page, with each page a
 * five-column RecyclerView grid that shows an icon and a title per entry. getCount and
 * instantiateItem use the same five-per-page arithmetic over mNavBeans, so page p holds entries 5p
 * to 5p+4, or the tail of the list. Tapping an entry reads its jump_type and jump_module_id to
 * pick a destination: an activity started with extras parsed from jump_params, an external
 * ACTION_VIEW, or the OnAdGet callback for ad pages. UserStorage supplies the user id that is put
 * into jump_params before routing.
 */
package cn.belviria.mcb.ui.fragment1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.belviria.mcb.R;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.bean.SelectFilter;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.inter.OnAdGet;
import cn.belviria.mcb.ui.advertdetail.AdvertDetailActivity;
import cn.belviria.mcb.ui.arcitledetail.ArticleDetailActivity;
import cn.belviria.mcb.ui.carencyclopedia.CarEncyclopediaActivity;
import cn.belviria.mcb.ui.carencyclopediadetail.CarEncyclopediaDetailActivity;
import cn.belviria.mcb.ui.cartdetail.CarDetailActivity;
import cn.belviria.mcb.ui.cartlist.CarListActivity;

import com.android.frameproj.library.adapter.CommonAdapter;
import com.android.frameproj.library.adapter.MultiItemTypeAdapter;
import com.android.frameproj.library.adapter.base.ViewHolder;
import com.android.frameproj.library.util.ToastUtil;
import com.android.frameproj.library.util.log.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends PagerAdapter {
    private Context context;
    private ViewPager viewPager;

    /**
     * Returns the same list object the adapter pages over, not a copy, so edits made through it
     * change the entries that later pages are built from.
     */
    public List<KVBannerBean.NavBean> getNavBeans() {
        return mNavBeans;
    }

    /**
     * Each page's sublist holds references to these same bean objects, so the UID substitution
     * done on click writes back into this list.
     */
    private List<KVBannerBean.NavBean> mNavBeans;
    private UserStorage mUserStorage;
    /**
     * Receives ad-page URLs instead of an activity being started; it must be set through setAdGet
     * before an ad-page entry can be handled.
     */
    OnAdGet           adGet;


    /**
     * The context is taken from the pager, and that same context launches every activity from a
     * click. navBeans must be non-null, because getCount reads its size directly.
     */
    public ClassifyAdapter(ViewPager viewPager, List<KVBannerBean.NavBean> navBeans, UserStorage userStorage) {
        this.viewPager = viewPager;
        this.context = viewPager.getContext();
        mNavBeans = navBeans;
        this.mUserStorage = userStorage;
    }

    @Override
    public int getCount() {
        // Ceiling of size / 5: 12 entries give 12 / 5 = 2 with remainder 2, so 3 pages, while 10
        // entries give exactly 2 pages. An empty list gives 0 pages.
        if (mNavBeans.size() == 0) {
            return 0;
        } else {
            return mNavBeans.size() % 5 == 0 ? mNavBeans.size() / 5 : mNavBeans.size() / 5 + 1;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the RecyclerView itself as the page key, so an identity
        // comparison is enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Builds this page's sublist. The test size > 5(p+1) - 1 means a full page of five exists;
        // otherwise only the tail is copied. With 12 entries, page 0 checks 12 > 4 and takes
        // indices 0..4, while page 2 checks 12 > 14, fails, and takes 10..11.
        List<KVBannerBean.NavBean> navBeanList = new ArrayList<>();
        int size = mNavBeans.size();
        if (size > ((position + 1) * 5 - 1)) {
            for (int i = position * 5; i < ((position + 1) * 5); i++) {
                navBeanList.add(mNavBeans.get(i));
            }
        } else {
            for (int i = position * 5; i < size; i++) {
                navBeanList.add(mNavBeans.get(i));
            }
        }
        // A new grid is built on every instantiate call, and destroyItem later removes it from the
        // container.
        RecyclerView recyclerView = new RecyclerView(context);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(mGridLayoutManager);

        // 1.设置 Adapter
        CommonAdapter<KVBannerBean.NavBean> commonAdapter = new CommonAdapter<KVBannerBean.NavBean>(context, R.layout.layout_top_line_classify, navBeanList) {
            @Override
            protected void convert(ViewHolder holder, KVBannerBean.NavBean navBean, int position) {
                // Icons whose URL contains .gif go through a Fresco controller with autoplay so
                // the animation runs, and passing the old controller lets Fresco reuse it when the
                // holder is rebound. Other URLs use the holder's plain image loader.
                if (navBean.getIcon().contains(".gif")) {
                    Logger.i("CommonAdapter convert..... gif");
                    SimpleDraweeView imageView = holder.getView(R.id.imageView);
                    Uri uri = Uri.parse(navBean.getIcon());
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .setOldController(imageView.getController())
                            .build();
                    imageView.setController(controller);
                } else {
                    holder.setImageUrl(R.id.imageView, navBean.getIcon());
                }
                holder.setText(R.id.textView, navBean.getTitle());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes this page's sublist, not mNavBeans.
                KVBannerBean.NavBean navBean = navBeanList.get(position);
                // Replaces the {UID} placeholder with the logged-in user's numeric id and stores
                // the result back on the bean, so later clicks see the filled-in params. For
                // example, 'a?uid={UID}' with uid 42 becomes 'a?uid=42'. getUser() must return a
                // user when this branch runs.
                if (navBean != null && navBean.getJump_params() != null) {
                    String params = navBean.getJump_params();
                    if (params.contains("uid={UID}")) {
                        int uid = mUserStorage.getUser().getUid();
                        String uidString = uid + "";
                        params = params.replace("{UID}", uidString);
                        navBean.setJump_params(params);
                    }
                }
                // intent stays null for any jump_type and jump_module_id pair not matched below,
                // and in that case the tap starts nothing.
                Intent intent = null;
                if (navBean.getJump_type() == 1) {
                    if (navBean.getJump_module_id() == 1) {
                        // 广告页/
                        intent = new Intent(context, AdvertDetailActivity.class);
                        // 判断是否是广告页面
                        if (navBean.getJump_params().contains("to=advertPage")) {
                            // Ad-page entries are not opened directly. The part of jump_params
                            // from 'api/' onward is appended to a fixed base URL and handed to
                            // adGet with the title, and then the handler returns. For params
                            // ending in 'api/ad/7', the callback gets the base URL followed by
                            // 'api/ad/7'. The params must contain 'api/', because indexOf would
                            // otherwise give -1 and substring would throw.
                            int i = navBean.getJump_params().indexOf("api/");
                            String url = "https://api.carapp.example/";
                            String replace = navBean.getJump_params().substring(i);
                            url = url.concat(replace);
                            intent = null;
                            adGet.onAdGet(url, navBean.getTitle());
                            return;
                        }
                        // Module 1 entries that are not ad pages pass their title and raw params
                        // to the advert detail screen.
                        intent.putExtra("title", navBean.getTitle());
                        intent.putExtra("params", navBean.getJump_params());
                    } else if (navBean.getJump_module_id() == 2) {
                        // 外链
                        if (navBean.getJump_params().startsWith("http")) {
                            // Any value starting with http, https included, opens in whatever app
                            // handles ACTION_VIEW for that URI; other values fall through to the
                            // invalid-link toast.
                            Uri uri = Uri.parse(navBean.getJump_params());
                            Intent oIntent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(oIntent);
                            return;
                        }
                        ToastUtil.showToast("链接无效！");
                    }
                } else if (navBean.getJump_type() == 2) {
                    if (navBean.getJump_module_id() == 1) {
                        // 跳转车列表类型
                        intent = new Intent(context, CarListActivity.class);
                        // The car list receives a one-element JSON array of SelectFilter, keyed
                        // 'bCate', holding the entry title and the id parsed from jump_params,
                        // plus type 1.
                        List<SelectFilter> selectFilters = new ArrayList<>();
                        SelectFilter selectFilter = new SelectFilter();
                        selectFilter.setTitle(navBean.getTitle());
                        selectFilter.setSearchStr("bCate");
                        // In this branch and in modules 2 to 5 and 7, jump_params must be a plain
                        // decimal integer, or Integer.parseInt throws NumberFormatException.
                        selectFilter.setId(Integer.parseInt(navBean.getJump_params()));
                        selectFilters.add(selectFilter);
                        intent.putExtra("search", new Gson().toJson(selectFilters));
                        intent.putExtra("type", 1);
                    } else if (navBean.getJump_module_id() == 2) {
                        // 跳转车详情
                        intent = new Intent(context, CarDetailActivity.class);
                        intent.putExtra("carId", Integer.parseInt(navBean.getJump_params()));
                    } else if (navBean.getJump_module_id() == 3) {
                        // 跳转车列表
                        intent = new Intent(context, CarListActivity.class);
                        intent.putExtra("brandId", Integer.parseInt(navBean.getJump_params()));
                    } else if (navBean.getJump_module_id() == 4) {
                        // 跳文章详情
                        intent = new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("articleId", Integer.parseInt(navBean.getJump_params()));
                    } else if (navBean.getJump_module_id() == 5) {
                        // 车百科一级/二级分类
                        intent = new Intent(context, CarEncyclopediaActivity.class);
                        intent.putExtra("id", Integer.parseInt(navBean.getJump_params()));
                    } else if (navBean.getJump_module_id() == 6) {
                        // 车百科三级
                        intent = new Intent(context, CarEncyclopediaActivity.class);
                        String jump_params = navBean.getJump_params();
                        // split takes a regex, so the pipe is escaped: params '12|34' give id 12
                        // and id2 34. A value without a pipe makes split[1] throw
                        // ArrayIndexOutOfBoundsException.
                        String[] split = jump_params.split("\\|");
                        intent.putExtra("id", Integer.parseInt(split[0]));
                        intent.putExtra("id2", Integer.parseInt(split[1]));
                    } else if (navBean.getJump_module_id() == 7) {
                        // 车百科详情
                        intent = new Intent(context, CarEncyclopediaDetailActivity.class);
                        intent.putExtra("id", Integer.parseInt(navBean.getJump_params()));
                    }
                }
                if (intent != null) {
                    context.startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        recyclerView.setAdapter(commonAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds the page to the container and returns the same view as its key, which is what
        // isViewFromObject and the cast in destroyItem rely on.
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast to View works because instantiateItem returned the RecyclerView itself as the
        // key.
        container.removeView((View) object);
    }

    public void setAdGet(OnAdGet adGet) {
        this.adGet = adGet;
    }
}
