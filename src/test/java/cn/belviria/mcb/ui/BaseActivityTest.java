package cn.belviria.mcb.ui;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import cn.belviria.mcb.R;
import cn.belviria.mcb.api.CommonApi;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * A failed request tells the user why: the server's own message when it refused the request,
 * otherwise a generic network error.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The smallest screen on the base: an empty layout, no component of its own. */
    public static class ProbeActivity extends BaseActivity {
        @Override
        protected int initContentView() {
            return R.layout.library_dialog_info_msg_hint;
        }

        @Override
        protected void initInjector() {
        }

        @Override
        protected void initUiAndListener() {
        }
    }

    @Test
    public void loadErrorToastsServerMessageOrNetworkError() {
        ProbeActivity activity = Robolectric.buildActivity(ProbeActivity.class).setup().get();

        activity.loadError(new CommonApi.APIException(401, "验证码错误"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        activity.loadError(new IOException("timeout"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.uikit_network_error), ShadowToast.getTextOfLatestToast());
    }
}
