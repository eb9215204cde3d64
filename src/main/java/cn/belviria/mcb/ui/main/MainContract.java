/*
 * Defines how the main screen's presenter and view talk to each other. The presenter sets up
 * fragments, loads the open-screen data and handles tab clicks, while the view adds, shows and
 * hides fragments and receives either the loaded data or an error.
 */
package cn.belviria.mcb.ui.main;

import android.support.v4.app.Fragment;

import cn.belviria.mcb.bean.OpenScreenBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

public interface MainContract {
    interface Presenter extends BasePresenter<View> {

        void initFragment();

        void openScreen();

        void onTabClick(int position);

    }

    interface View extends BaseView {

        void addFragment(Fragment fragment);

        void showFragment(Fragment fragment);

        void hideFragment(Fragment fragment);

        void openScreenSuccess(OpenScreenBean bean);

        void loadError(Throwable tr);

    }
}
