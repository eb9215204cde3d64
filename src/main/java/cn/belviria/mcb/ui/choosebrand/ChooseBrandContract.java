/*
 * Pairs the brand screen's presenter and view: loadData drives the view through showLoading, then
 * loadDataSuccess or loadError, and finally hideLoading.
 */
package cn.belviria.mcb.ui.choosebrand;

import cn.belviria.mcb.bean.BrandList;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface ChooseBrandContract {

    interface Presenter extends BasePresenter<View> {

        void loadData();
    }


    interface View extends BaseView{

        //展示 loading
        void showLoading();

        //隐藏 loading
        void hideLoading();

        //请求成功
        void loadDataSuccess(BrandList mBrandList);


        //加载失败
        void loadError(Throwable throwable);
    }
}
