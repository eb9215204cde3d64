package cn.belviria.mcb;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * ButterKnife turns clicks off app-wide after each click until a task on the main looper turns
 * them on again. Robolectric drops the queued tasks between tests, so clicks are turned on again
 * here, as for any other static state that outlives a test.
 */
@Implements(value = DebouncingOnClickListener.class, isInAndroidSdk = false)
public class ShadowDebouncingOnClickListener {

    @Resetter
    public static void reset() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
