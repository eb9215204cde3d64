/*
 * Opens MapActivity with one store's coordinates and texts as extras, then checks what it shows
 * and how navigation behaves. The texts, map center, zoom, single marker and hidden map controls
 * are read back from the MapView and its BaiduMap. The navigation button opens a MaterialDialog
 * with three map apps. The test taps an item through choose, reopening the picker each time. With
 * no map app installed, a choice only shows a toast; after the Amap package is registered with
 * Robolectric's package manager, that choice starts an ACTION_VIEW route intent.
 */
package cn.belviria.mcb.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /** Clicks a view like a user, then lets the main looper run. */
    private static void click(View v) {
        // Idling the main looper lets the work posted by the click, such as showing the dialog,
        // run before the test checks for it.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MapActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        // These extras are the values that showsTheStoreOnTheMap expects back on screen and as the
        // map center.
        intent.putExtra("longitude", 121.5149);
        intent.putExtra("latitude", 31.2397);
        intent.putExtra("title", "优选车行上海浦东店");
        intent.putExtra("address", "上海市浦东新区世纪大道100号");
        intent.putExtra("distance", "3.2km");
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    private static String text(MapActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MaterialDialog picker(MapActivity a) {
        // Each call opens a new picker, because choosing an item closes the current one; the
        // latest shown dialog is taken once it is a MaterialDialog.
        click(a.findViewById(R.id.btn_daohang));
        TestApi.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the item at position in the picker's list. */
    private static void choose(MaterialDialog dialog, int position) {
        RecyclerView items = dialog.getRecyclerView();
        // A measure spec of 0 is UNSPECIFIED with size 0. The layout then creates the row views,
        // without which getChildAt would return null. With only three items, all fit, so the child
        // index equals the item position.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.getChildAt(position).performClick();
    }

    @Test
    public void showsTheStoreOnTheMap() {
        MapActivity a = open();
        assertEquals("门店地图", text(a, R.id.title));
        assertEquals("优选车行上海浦东店", text(a, R.id.tv_title));
        assertEquals("上海市浦东新区世纪大道100号", text(a, R.id.tv_address));
        assertEquals("3.2km", text(a, R.id.tv_distance));
        MapView mapView = a.findViewById(R.id.mapView);
        BaiduMap map = mapView.getMap();
        assertEquals(31.2397, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.5149, map.getMapStatus().target.longitude, 1e-9);
        // Exact checks: the center must be the store's coordinates (to within 1e-9), the zoom
        // exactly 18, and there must be one overlay, the store marker.
        assertEquals(18f, map.getMapStatus().zoom, 0f);
        assertEquals(1, map.getOverlays().size());
        assertEquals(31.2397, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);
        assertFalse(mapView.isScaleControlShown());
        assertFalse(mapView.isZoomControlsShown());
        assertTrue(map.isMyLocationEnabled());
    }

    @Test
    public void navigationOpensTheChosenMapAppOrSaysItIsMissing() {
        MapActivity a = open();
        MaterialDialog dialog = picker(a);
        assertEquals("选择地图", dialog.getTitleView().getText().toString());
        assertEquals(3, dialog.getItems().size());
        assertEquals("百度地图", dialog.getItems().get(0).toString());

        // No map app on this phone: each choice only says so.
        choose(dialog, 0);
        assertEquals("没有安装百度地图应用", ShadowToast.getTextOfLatestToast());
        // The missing-app path starts nothing; it only shows the toast.
        assertNull(shadowOf(a).getNextStartedActivity());

        // With Amap installed, its choice hands the route over to it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package makes the package manager report Amap as installed, so choice 1
        // now starts an intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        dialog = picker(a);
        choose(dialog, 1);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        String uri = started.getData().toString();
        // Only prefixes are checked. The latitude 31.2397 must be handed over as a value starting
        // 31.234, and the longitude 121.5149 as one starting 121.508.
        assertTrue(uri, uri.startsWith("androidamap://route?"));
        // Baidu's coordinates are converted before they are handed over.
        assertTrue(uri, uri.contains("dlat=31.234") && uri.contains("dlon=121.508"));

        dialog = picker(a);
        // Item 2 is Tencent Maps, which is not installed, so it only shows a toast.
        choose(dialog, 2);
        assertEquals("没有安装腾讯地图应用", ShadowToast.getTextOfLatestToast());
    }
}
