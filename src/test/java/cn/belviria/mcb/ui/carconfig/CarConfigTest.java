/*
 * Opens CarConfigActivity for a carId against the test API server and reads the grouped
 * configuration. The screen has an outer RecyclerView of groups, and each group holds an inner
 * RecyclerView of name and value rows. A known car fills three groups. An unknown car shows the
 * server's message as a toast and leaves the outer list without an adapter.
 */
package cn.belviria.mcb.ui.carconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarConfigTest {

    private static CarConfigActivity open(int carId) {
        TestApi.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarConfigActivity.class);
        intent.putExtra("carId", carId);
        return Robolectric.buildActivity(CarConfigActivity.class, intent).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGroupedConfiguration() {
        CarConfigActivity a = open(1);
        assertEquals("参数配置", text(a.getWindow().getDecorView(), R.id.title));
        final RecyclerView groups = a.findViewById(R.id.recyclerView);
        TestApi.waitFor(() -> groups.getAdapter() != null);
        // measure and layout with a tall size give the list room to bind a view for each group, so
        // getChildAt can reach the first two groups.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 5000);
        assertEquals(3, groups.getAdapter().getItemCount());
        View first = groups.getChildAt(0);
        assertEquals("基本参数", text(first, R.id.tv_name));
        RecyclerView values = first.findViewById(R.id.recyclerView);
        values.measure(0, 0);
        // The inner list of the first group is laid out the same way so its rows can be read.
        values.layout(0, 0, 1080, 2000);
        assertEquals(3, values.getAdapter().getItemCount());
        assertEquals("厂商指导价", text(values.getChildAt(0), R.id.tv_config_name));
        assertEquals("30.98万", text(values.getChildAt(0), R.id.tv_config_value));
        assertEquals("发动机", text(groups.getChildAt(1), R.id.tv_name));
    }

    @Test
    public void anUnknownCarShowsTheServersAnswer() {
        CarConfigActivity a = open(999);
        TestApi.waitFor(() -> "车型不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A null adapter shows that the refused request filled nothing in.
        assertNull(((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter());
    }
}
