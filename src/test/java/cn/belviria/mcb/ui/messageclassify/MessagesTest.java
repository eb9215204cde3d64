/*
 * Tests the three message screens against the API server, with a member logged in before each
 * test. MessageClassifyActivity lists three categories with unread dots and a read-all action.
 * MessageListActivity lists one category's messages, chosen by the "id" extra, and deletes a
 * message after a MaterialDialog confirm. MessageDetailActivity loads a message and marks it read.
 * Read and deleted marks live in the server's global state, so several tests check a change by
 * opening the screen again. setUp removes the keys starting "articles.msg" because that state
 * outlives each test.
 */
package cn.belviria.mcb.ui.messageclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;
import cn.belviria.mcb.ui.messagedetail.MessageDetailActivity;
import cn.belviria.mcb.ui.messagelist.MessageListActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Message categories, a category's messages, a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Set again in each setUp; its state() is shared by every screen a test opens.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApi.server();
        // messages read or deleted by earlier tests in this JVM come back unread
        server.state().global.keySet().removeIf(k -> k.startsWith("articles.msg"));
        // The login comes after the reset, so the member starts with all messages unread and none
        // deleted.
        TestApi.loginMember();
    }

    @After
    public void tearDown() {
        System.clearProperty("mcb.api");
    }

    private static RecyclerView list(android.app.Activity a, int rows) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits for both the adapter and the exact row count. A list that never reaches the given
        // count fails inside waitFor rather than at a later getChildAt.
        TestApi.waitFor(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return list;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * VISIBLE marks an unread message and GONE a read one, as the asserts below rely on.
     */
    private static int dot(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.imageViewPoint).getVisibility();
    }

    /**
     * The "id" extra picks the category: 1 is "系统消息" and 2 is "活动通知", matching what the category
     * rows pass.
     */
    private static MessageListActivity openList(int id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class)
                .putExtra("title", title).putExtra("id", id);
        return Robolectric.buildActivity(MessageListActivity.class, intent).setup().get();
    }

    @Test
    public void leavingWhileAMessageLoadsIsQuiet() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("id", 1);
        // Both screens are created and destroyed inside whileUnanswered, so they leave while their
        // requests are still pending. The empty list it returns is what makes the leaving count as
        // quiet.
        assertEquals(Collections.emptyList(), TestApi.whileUnanswered(() -> {
            Robolectric.buildActivity(MessageListActivity.class, new Intent().putExtra("title", "系统消息").putExtra("id", 1))
                    .setup().destroy();
            Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().destroy();
        }));
    }

    @Test
    public void categoriesShowUnreadDotsAndReadAllClearsThem() {
        MessageClassifyActivity a = Robolectric.buildActivity(MessageClassifyActivity.class).setup().get();
        // Three categories: the first two have unread messages and the third has none, so "全部已读"
        // is offered.
        RecyclerView list = list(a, 3);
        assertEquals("站内消息", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("系统消息", rowText(list, 0, R.id.textViewTitle));
        assertEquals("账户安全提醒", rowText(list, 0, R.id.textViewDetail));
        assertEquals("2019-06-05 10:00", rowText(list, 0, R.id.textViewTime));
        assertEquals(View.VISIBLE, dot(list, 0));
        assertEquals(View.VISIBLE, dot(list, 1));
        assertEquals(View.GONE, dot(list, 2));
        TextView readAll = a.findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, readAll.getVisibility());
        assertEquals("全部已读", readAll.getText().toString());

        // Row 1 opens the list of category id 2, which shows that a row passes its category's
        // title and id.
        list.getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("活动通知", open.getStringExtra("title"));
        assertEquals(2, open.getIntExtra("id", -1));

        // After the success toast, the read-all action hides itself and every dot disappears.
        readAll.performClick();
        TestApi.waitFor(() -> "全部阅读成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, readAll.getVisibility());
        assertEquals(View.GONE, dot(list, 0));
        assertEquals(View.GONE, dot(list, 1));
        // read for good: a new visit shows no dot and no "全部已读"
        MessageClassifyActivity again = Robolectric.buildActivity(MessageClassifyActivity.class).setup().get();
        // A fresh screen loads from the server again, so this shows the read marks were stored
        // there.
        RecyclerView list2 = list(again, 3);
        assertEquals(View.GONE, dot(list2, 0));
        assertEquals(View.GONE, again.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void aCategorysMessagesOpenAndDelete() {
        MessageListActivity a = openList(2, "活动通知");
        RecyclerView list = list(a, 2);
        assertEquals("活动通知", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("周末试驾会报名", rowText(list, 0, R.id.textViewTitle));
        assertEquals("本周末门店试驾会火热报名中。", rowText(list, 0, R.id.textViewDetail));
        assertEquals(View.VISIBLE, dot(list, 0));

        // The detail intent carries the message id (4) and the row's title and desc. The row's dot
        // then clears asynchronously, so the test waits for it.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("id", -1));
        assertEquals("周末试驾会报名", open.getStringExtra("title"));
        assertEquals("本周末门店试驾会火热报名中。", open.getStringExtra("desc"));
        TestApi.waitFor(() -> dot(list, 0) == View.GONE);

        // the detail, started as the list starts it, reads the message (and marks it read)
        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        TextView content = d.findViewById(R.id.tv_msg_content);
        TestApi.waitFor(() -> content.getText().toString().startsWith("本周末各门店举办试驾会"));
        assertEquals("周末试驾会报名", ((TextView) d.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("2019-06-10 18:00", ((TextView) d.findViewById(R.id.tv_msg_time)).getText().toString());
        // Reopening the list shows the first message read and the second still unread, so the
        // detail's read mark reached the server.
        MessageListActivity reopened = openList(2, "活动通知");
        RecyclerView list2 = list(reopened, 2);
        assertEquals(View.GONE, dot(list2, 0));
        assertEquals(View.VISIBLE, dot(list2, 1));

        // delete both after confirming: the empty notice shows, and they stay deleted
        for (int left = 1; left >= 0; left--) {
            // Row 0 is always deleted, because the remaining message moves up. left is the count
            // after this deletion: 1, then 0.
            list2.getChildAt(0).findViewById(R.id.imageViewDelete).performClick();
            MaterialDialog confirm = latestMaterialDialog();
            assertEquals("是否确认删除？", confirm.getContentView().getText().toString());
            confirm.getActionButton(DialogAction.POSITIVE).performClick();
            // A final copy, because the lambda cannot capture the loop variable.
            final int rows = left;
            // At zero rows only the adapter count is checked, since the empty notice takes the
            // place of the rows.
            TestApi.waitFor(() -> list2.getAdapter().getItemCount() == rows && (rows == 0 || list2.getChildCount() == rows));
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.rl_empty).getVisibility());
        // A new visit must show the empty notice too, so the deletions were stored on the server.
        MessageListActivity empty = openList(2, "活动通知");
        TestApi.waitFor(() -> empty.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancellingTheConfirmKeepsTheMessage() {
        MessageListActivity a = openList(1, "系统消息");
        RecyclerView list = list(a, 2);
        // Cancelling must close the dialog without deleting: the adapter still holds two items,
        // and a fresh list still loads two rows.
        list.getChildAt(0).findViewById(R.id.imageViewDelete).performClick();
        MaterialDialog confirm = latestMaterialDialog();
        confirm.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        list(openList(1, "系统消息"), 2);
    }

    @Test
    public void aDeletedMessageCannotBeOpened() {
        MessageListActivity a = openList(1, "系统消息");
        RecyclerView list = list(a, 2);
        // The detail intent is taken before the delete, so the detail opens for a message that no
        // longer exists.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        list.getChildAt(0).findViewById(R.id.imageViewDelete).performClick();
        latestMaterialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestApi.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Robolectric.buildActivity(MessageDetailActivity.class, open).setup();
        TestApi.waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The id extra is a real positive id, so the "消息不存在" toast comes from the deletion and not
        // from a missing id.
        assertTrue(open.getIntExtra("id", -1) > 0);
    }

    /**
     * Searches the shown dialogs from newest to oldest for a MaterialDialog that is still showing,
     * so earlier confirms closed by a button are skipped. It throws an AssertionError when none is
     * found.
     */
    private static MaterialDialog latestMaterialDialog() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d instanceof MaterialDialog && d.isShowing()) return (MaterialDialog) d;
        }
        throw new AssertionError("no confirm dialog");
    }
}
