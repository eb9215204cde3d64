package cn.belviria.mcb;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part between tests under Robolectric, which loads it once per sandbox as a
 * ShadowProvider (see META-INF/services; it provides no shadows) and resets it after each test:
 * <ul>
 * <li>A request of the test may still be on its way on an RxJava thread; its answer must not reach
 * the main looper while the next test is being set up. So the reset waits until no RxJava task is
 * running (Robolectric clears the main looper before the next test).</li>
 * <li>ButterKnife turns clicks off app-wide after each click until a task on the main looper turns
 * them on again; Robolectric drops that task between tests, so clicks are turned on again.</li>
 * </ul>
 */
public class TestHost implements ShadowProvider {
    private static final AtomicInteger RUNNING = new AtomicInteger();

    public TestHost() {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            RUNNING.incrementAndGet();
            try {
                task.run();
            } finally {
                RUNNING.decrementAndGet();
            }
        });
    }

    @Override
    public void reset(ClassTracker classTracker) {
        long end = System.currentTimeMillis() + 5_000;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } while (RUNNING.get() > 0 && System.currentTimeMillis() < end);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
