/*
 * Dagger component built from the application, API and database modules and scoped @PerApp, so its
 * @PerApp bindings are created once per component instance. The getters expose those shared
 * instances to dependent components; the two inject methods fill fields of the application and of
 * BaseActivity.
 */
package cn.belviria.mcb.injector.component;

import android.content.Context;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.api.CommonApi;
import cn.belviria.mcb.components.okhttp.OkHttpHelper;
import cn.belviria.mcb.components.storage.UserStorage;
import cn.belviria.mcb.db.DaoSession;
import cn.belviria.mcb.db.TestDao;
import cn.belviria.mcb.injector.PerApp;
import cn.belviria.mcb.injector.module.ApiModule;
import cn.belviria.mcb.injector.module.ApplicationModule;
import cn.belviria.mcb.injector.module.DBModule;
import cn.belviria.mcb.service.LocationService;
import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import com.squareup.otto.Bus;

import dagger.Component;

/**
 * The app-wide component. Its getters are what the activity components take from it.
 */
@PerApp
@Component(modules = {ApplicationModule.class, ApiModule.class, DBModule.class})
public interface ApplicationComponent {

    Context getContext();

    Bus getBus();

    CommonApi getCommonApi();

    DaoSession getDaoSession();

    TestDao getTestDao();

    // Fills the application's injected fields; call it once the component is built.
    void inject(MyApplication mApplication);

    void inject(BaseActivity mBaseActivity);

    OkHttpHelper getOkHttpHelper();

    UserStorage getUserStorage();

    // Named like a provider, but on a component interface it is only a getter for the SPUtil
    // binding.
    SPUtil provideSPUtil();

    LocationService getLocationService();
}
