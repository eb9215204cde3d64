/*
 * Opens HelperCenterActivity with Robolectric, checks its title reads "帮助中心", then clicks the
 * feedback row and the policy row in turn and checks that each starts FeedbackActivity or
 * PolicyActivity.
 */
package cn.belviria.mcb.ui.helpercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.feedback.FeedbackActivity;
import cn.belviria.mcb.ui.policy.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperCenterTest {

    @Test
    public void theRowsOpenFeedbackAndPolicy() {
        HelperCenterActivity a = Robolectric.buildActivity(HelperCenterActivity.class).setup().get();
        assertEquals("帮助中心", ((TextView) a.findViewById(R.id.title)).getText().toString());
        a.findViewById(R.id.rl_feedback).performClick();
        // Runs the work posted to the main looper before the check. getNextStartedActivity
        // consumes the intent it returns, so the second check sees only the intent started by the
        // policy click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.rl_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PolicyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
