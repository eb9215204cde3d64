package cn.belviria.mcb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command ({@code mvn -q test -Dtest=Launch}): the host's part and no more. It
 * starts the API server stand-in on a free loopback port (unless {@code -Dmcb.api=...} names
 * one) and points the app at it, starts the manifest's launcher activity under Robolectric as
 * Android would, and lets the main looper (and its clock: the splash counts down) run. Each
 * activity that comes to the front is printed with its visible texts and saved as a PNG of its
 * window under target/screens/.
 *
 * <p>On a first start the splash shows its guide, which waits for the user: there Launch plays
 * the one tap the guide asks for (its last page's button). Then it starts the app a second time,
 * as the user would from the launcher, to show the open-screen stages and their countdown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    private static final File SCREENS = new File("target/screens");

    private int shot;

    @Test
    public void start() throws Exception {
        if (System.getProperty("mcb.api") == null) {
            ApiServer server = ApiServer.start(0);
            System.setProperty("mcb.api", server.baseUrl());
        }
        System.out.println("API server: " + System.getProperty("mcb.api"));
        SCREENS.mkdirs();
        for (File old : SCREENS.listFiles()) {
            old.delete();
        }

        System.out.println("== first start");
        run(launcherIntent(), true);
        System.out.println("== second start");
        run(launcherIntent(), false);
    }

    /** The manifest's MAIN/LAUNCHER activity, as the launcher asks for it. */
    private static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return main.setClassName(app, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Starts intent's activity and every activity started after it, until the main screen has
     * settled or nothing more comes to the front.
     */
    private void run(Intent intent, boolean tapGuide) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            settle(1500);
            show(activity);

            Intent next = null;
            // The splash moves on by itself after its stages (1 s, then a 3 s countdown): let its
            // clock run until it starts the next activity.
            for (int i = 0; i < 40 && next == null; i++) {
                next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                    settle(50);
                }
            }
            if (next == null && tapGuide) {
                next = tapGuideButton(activity);
            }
            if (!activity.isFinishing()) {
                controller.pause().stop();
            }
            if (next == null || next.getComponent() == null) {
                return;
            }
            intent = next;
        }
    }

    /** The user's tap on the guide's last page, when the front screen is the guide. */
    private Intent tapGuideButton(Activity activity) {
        View pagerView = activity.findViewById(R.id.viewPager);
        if (!(pagerView instanceof ViewPager) || ((ViewPager) pagerView).getAdapter() == null) {
            return null;
        }
        ViewPager pager = (ViewPager) pagerView;
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle(300);
        TextView go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView button = pager.getChildAt(i).findViewById(R.id.tv_go);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                go = button;
            }
        }
        if (go == null) {
            return null;
        }
        System.out.println("[user] taps \"" + go.getText() + "\"");
        go.performClick();
        settle(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper for about ms of real time, so answers of the server get delivered. */
    private static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the activity's class and visible texts and saves its window as a PNG. */
    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        shot++;
        String name = String.format("%02d-%s.png", shot, activity.getClass().getSimpleName());
        System.out.println("-- " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   texts: " + texts);
        File png = new File(SCREENS, name);
        save(root, png);
        System.out.println("   screen: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void save(View root, File png) throws Exception {
        int width = root.getWidth();
        int height = root.getHeight();
        if (width == 0 || height == 0) {
            width = root.getResources().getDisplayMetrics().widthPixels;
            height = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
