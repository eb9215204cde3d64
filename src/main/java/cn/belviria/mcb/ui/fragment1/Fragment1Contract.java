/*
 * Defines the two sides of the screen's MVP pair: the View receives loading state, errors and four
 * kinds of loaded data, and the Presenter exposes one request method for each kind.
 */
package cn.belviria.mcb.ui.fragment1;

import cn.belviria.mcb.bean.AdGetBean;
import cn.belviria.mcb.bean.AdvertisAndlbums;
import cn.belviria.mcb.bean.ArticleList;
import cn.belviria.mcb.bean.KVBannerBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface Fragment1Contract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void loadError(Throwable throwable);

        void kVBannerSuccess(KVBannerBean kvBannerBean);

        /**
         * isFirstPage is true only when the requested page was 1.
         */
        void loadArticleListSuccess(ArticleList articleList, boolean isFirstPage);

        void loadAdvertisSuccess(AdvertisAndlbums advertisAndlbums);
        void adGetSuccess(AdGetBean adGetBean);

    }

    interface Presenter extends BasePresenter<View> {
        void kVBanner(int showPage);

        void loadArticleList(int category_id, int page, int limit, boolean isShowLoading);

        void loadAdvertis(int showPage);
        void adGet(String url,String title);
    }
}
