/*
 * Defines the contract between the news fragment's view and its presenter. The presenter runs the
 * ad, banner/category, article-list and single-ad requests, and the view gets each result or a
 * loadError callback.
 */
package cn.belviria.mcb.ui.fragment2;

import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.AdvertisAndlbums;
import cn.belviria.mcb.bean.ArticleList;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface Fragment2Contract {
    interface View extends BaseView {

        /**
         * 显示加载
         */
        void showLoading();
        /**
         * 隐藏加载
         */
        void hideLoading();


        void loadError(Throwable throwable);

        void loadAdvertisSuccess(AdvertisAndlbums data);
        void loadBannerAndCategorySuccess(KVBannerBean bannerCagetory);
        /**
         * @param articleList
         * @param isRefesh 是否刷新请求
         */
        void loadArticleListSuccess(ArticleList articleList, boolean isRefesh);


        void adGetSuccess(AdGetBean adGetBean);
    }

    interface Presenter extends BasePresenter<View> {
        void loadAdvertis(int module_id);
        void loadBannerAndCategory(int module_id);
        /**
         * isRefesh is passed back unchanged to loadArticleListSuccess. There it decides whether
         * rows are cleared or appended.
         */
        void loadArticleList(int cateId,int page,int limit,boolean isRefesh);

        /**
         * 请求广告，跳转广告详情页，但要得到标题
         * @param url
         * @param title
         */
        void adGet(String url,String title);
    }

}
