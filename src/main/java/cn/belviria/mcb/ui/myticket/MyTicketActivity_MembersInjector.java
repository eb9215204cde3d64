/*
 * Fills MyTicketActivity's injected fields. injectMembers throws NullPointerException for a null
 * target. It lets the BaseActivity injector handle the inherited members first, then assigns
 * mSPUtil from its provider; this works because the field is package-visible. The constructor
 * keeps both collaborators, and create is a static shortcut for it.
 */
package cn.belviria.mcb.ui.myticket;

import cn.belviria.mcb.ui.BaseActivity;
import cn.belviria.mcb.util.SPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketActivity_MembersInjector implements MembersInjector<MyTicketActivity> {

    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<SPUtil> mSPUtilProvider;

    public MyTicketActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector, Provider<SPUtil> mSPUtilProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mSPUtilProvider != null;
        this.mSPUtilProvider = mSPUtilProvider;
    }

    @Override
    public void injectMembers(MyTicketActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Calls the provider on every injection, so each activity gets whatever the provider
        // returns at that moment.
        instance.mSPUtil = mSPUtilProvider.get();
    }

    public static MembersInjector<MyTicketActivity> create(
            MembersInjector<BaseActivity> supertypeInjector, Provider<SPUtil> mSPUtilProvider) {
        return new MyTicketActivity_MembersInjector(supertypeInjector, mSPUtilProvider);
    }
}
