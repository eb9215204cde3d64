/*
 * Builds the database objects for injection as a chain: a DevOpenHelper on the file named by
 * DB_NAME, then a DaoMaster over its writable database, then a session from that master, then
 * TestDao from the session. Each method takes the previous one's product, and @PerApp keeps one of
 * each per component.
 */
package cn.belviria.mcb.injector.module;

import android.content.Context;

import cn.belviria.mcb.db.DaoMaster;
import cn.belviria.mcb.db.DaoSession;
import cn.belviria.mcb.db.TestDao;
import cn.belviria.mcb.injector.PerApp;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the greenDAO database, session and DAOs.
 */
@Module
public class DBModule {
    private static final String DB_NAME = "mcb.db";

    @Provides
    @PerApp
    public DaoMaster.DevOpenHelper provideDevOpenHelper(Context context) {
        return new DaoMaster.DevOpenHelper(context, DB_NAME);
    }

    @Provides
    @PerApp
    public DaoMaster provideDaoMaster(DaoMaster.DevOpenHelper helper) {
        // getWritableDb opens the file, creating it if absent, when the DaoMaster is first built.
        return new DaoMaster(helper.getWritableDb());
    }

    @Provides
    @PerApp
    public DaoSession provideDaoSession(DaoMaster master) {
        return master.newSession();
    }

    @Provides
    @PerApp
    public TestDao getTestDao(DaoSession session) {
        return session.getTestDao();
    }
}
