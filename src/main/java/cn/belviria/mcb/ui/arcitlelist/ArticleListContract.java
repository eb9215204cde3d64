/*
 * Pairs the article-list view callbacks with the presenter requests that trigger them. searchQuery
 * ends in searchQuerySuccess or loadError, and collectCar ends in collectCarSuccess or loadError.
 */
package cn.belviria.mcb.ui.arcitlelist;

import cn.belviria.mcb.bean.SearchQueryBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

import java.util.List;

public interface ArticleListContract {

    interface View extends BaseView {
        void showLoading();
        void hideLoading();
        void loadError(Throwable e);
        /**
         * type is the value passed to searchQuery, so the view can tell which kind of search
         * produced the list.
         */
        void searchQuerySuccess(int type, List<SearchQueryBean> list);
        void collectCarSuccess(SearchQueryBean bean);
    }

    interface Presenter extends BasePresenter<ArticleListContract.View>{
        void searchQuery(int type, String search_text, int page, int pagesize);
        void collectCar(SearchQueryBean bean);
    }
}
