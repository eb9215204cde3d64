/*
 * Tests choosing a city. Picking from the indexed list stores the city's id and name in SPUtil and
 * finishes with 666. Touching a letter selects that letter's first city, and locating shows the
 * city found. Searching by name through CitySearchActivity stores the pick and answers 555; the
 * chooser then answers 333, and the pick is remembered as history. open passes type in the intent
 * and waits until the list has more than one row; rowOf skips header views and finds a Person by
 * name.
 */
package cn.belviria.mcb.ui.choosecity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.belviria.mcb.MyApplication;
import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.bean.Person;
import cn.belviria.mcb.ui.citysearch.CitySearchActivity;
import cn.belviria.mcb.ui.widget.LetterIndexer;
import cn.belviria.mcb.util.SPUtil;

import com.baidu.location.LocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityTest {

    private static SPUtil sp() {
        // Fetched through the application's component on every call rather than kept in a field.
        return ((MyApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().provideSPUtil();
    }

    private static ChooseCityActivity open(int type) {
        TestApi.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class);
        intent.putExtra("type", type);
        ChooseCityActivity a = Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
        final ListView list = a.findViewById(R.id.pinnedheader_listview);
        TestApi.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return a;
    }

    private static int rowOf(ListView list, String name) {
        // Starts after the header views, whose positions come first in the adapter, and fails the
        // test if the name is absent.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Person && name.equals(((Person) item).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " is not in the list");
    }

    @Test
    public void pickingACityStoresItAndAnswersTheCaller() {
        // Stored before the screen opens, so the header shows it as the current city.
        sp().setCITY_NAME("上海");
        ChooseCityActivity a = open(1);
        assertEquals("选择城市", ((TextView) a.findViewById(R.id.title)).getText().toString());
        ListView list = a.findViewById(R.id.pinnedheader_listview);
        // The header: the current city and the five hot cities.
        assertEquals("上海", ((TextView) list.findViewById(R.id.tv_now_city)).getText().toString());
        RecyclerView hot = list.findViewById(R.id.ryl_hot);
        assertEquals(5, hot.getAdapter().getItemCount());
        // The indexed list holds all ten cities.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount());

        int row = rowOf(list, "杭州");
        // performItemClick with a null view still reaches the list's item click listener with the
        // row position.
        list.performItemClick(null, row, row);
        assertEquals(330100, sp().getCITY_ID());
        assertEquals("杭州", sp().getCITY_NAME());
        assertEquals(666, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void touchingALetterSelectsItsFirstCity() {
        ChooseCityActivity a = open(1);
        ListView list = a.findViewById(R.id.pinnedheader_listview);
        LetterIndexer letters = a.findViewById(R.id.letter_index);
        // "*", "热", then B C G H N S W X: H is the sixth letter.
        float y = letters.getHeight() / 10f * 5.5f;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        assertEquals("杭州", ((Person) list.getItemAtPosition(list.getSelectedItemPosition())).getName());
    }

    @Test
    public void locateMeShowsTheCityFound() {
        // The location client gets a fixed result for this test; the finally block puts the other
        // location back whether or not the test passes.
        LocationClient.setTestLocation(39.9042, 116.4074, "北京市");
        try {
            ChooseCityActivity a = open(2);
            final TextView now = a.findViewById(R.id.tv_now_city);
            a.findViewById(R.id.ly_location).performClick();
            TestApi.waitFor(() -> "北京市".equals(now.getText().toString()));
            assertEquals(39.9042, sp().getLATITUDE(), 1e-9);
            assertEquals("北京市", sp().getLOCATION_CITY());
            // Locating also sets the chosen city: id 110100 and the short name without 市.
            assertEquals(110100, sp().getCITY_ID());
            assertEquals("北京", sp().getCITY_NAME());
        } finally {
            LocationClient.setTestLocation(31.230416, 121.473701, "上海市");
        }
    }

    @Test
    public void searchingACityByNameAndItsHistory() {
        // With empty history, the search screen starts with its history section hidden.
        sp().setHISTORY_SEARCH_CITY("");
        ChooseCityActivity chooser = open(2);
        chooser.findViewById(R.id.ly_search).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(CitySearchActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(2, forResult.intent.getIntExtra("type", -1));

        CitySearchActivity search = Robolectric.buildActivity(CitySearchActivity.class, forResult.intent).setup().get();
        assertEquals(View.GONE, search.findViewById(R.id.ly_history).getVisibility());
        EditText box = search.findViewById(R.id.et_title_search);
        box.setText("hang");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView results = search.findViewById(R.id.ryl_list);
        TestApi.waitFor(() -> results.getAdapter() != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_result).getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        results.measure(0, 0);
        // Measuring and laying out by hand gives the result list a child view to read; 1000 by
        // 1000 leaves room for the single row.
        results.layout(0, 0, 1000, 1000);
        View row = results.getChildAt(0);
        assertEquals("杭州", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.ly_item).performClick();
        assertEquals(555, shadowOf(search).getResultCode());
        assertEquals(330100, sp().getCITY_ID());
        assertEquals("杭州", sp().getCITY_NAME());

        // The picker passes the pick on to its own caller.
        shadowOf(chooser).receiveResult(forResult.intent, 555, null);
        assertEquals(333, shadowOf(chooser).getResultCode());
        assertTrue(chooser.isFinishing());

        // The pick is remembered, and a name that matches nothing says so.
        CitySearchActivity again = Robolectric.buildActivity(CitySearchActivity.class, forResult.intent).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_history).getVisibility());
        RecyclerView history = again.findViewById(R.id.ryl_hot);
        assertEquals(1, history.getAdapter().getItemCount());
        EditText box2 = again.findViewById(R.id.et_title_search);
        box2.setText("纽约");
        box2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApi.waitFor(() -> again.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.ly_history).getVisibility());
    }
}
