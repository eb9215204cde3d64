/*
 * Drives ArticleDetailActivity against the shared test API server. Each test opens an article
 * through its articleId extra, waits until the title text is filled, then works the header, the
 * comment RecyclerView, the comment popup or the share dialog. The server keeps praises, comments
 * and reads in its global state for the whole JVM, so setUp removes every key starting with
 * articles. before each test. Tests that change something open the article a second time to see
 * what the server kept. Share installs are removed both before and after each test, so one test's
 * installed platform cannot reach the next.
 */
package cn.belviria.mcb.ui.arcitledetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import apistub.ApiServer;

import cn.belviria.mcb.R;
import cn.belviria.mcb.TestApi;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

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

/** Read an article, praise it and its comments, comment and reply, share. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    /**
     * Kept so tests can read the server's global state and base URL directly.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestApi.server();
        // praise, comments and reads of earlier tests in this JVM start afresh
        server.state().global.keySet().removeIf(k -> k.startsWith("articles."));
        UMShareAPI.uninstallAllForTest();
    }

    @After
    public void tearDown() {
        UMShareAPI.uninstallAllForTest();
        System.clearProperty("mcb.api");
    }

    private ArticleDetailActivity start(int articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("articleId", articleId);
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // setup returns before the article request is answered, so a non-empty title marks the
        // load as done; waitFor fails after about 10 seconds if it never fills.
        TestApi.waitFor(() -> text(a, R.id.tv_article_title).length() > 0);
        return a;
    }

    private static String text(ArticleDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView comments(ArticleDetailActivity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits until an adapter exists and every item has a child view, so getChildAt(row)
        // matches adapter positions. Without an adapter, the check stops early instead of
        // throwing.
        TestApi.waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // The comment box is a PopupWindow, so it is read from the application's latest popup
        // rather than from ShadowDialog.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void readsTheArticleAndPraisesItOnce() {
        TestApi.loginMember();
        ArticleDetailActivity a = start(1);
        assertEquals("新款奥迪A4L到店实拍", text(a, R.id.tv_article_title));
        assertEquals("车评小王", text(a, R.id.tv_author_name));
        assertEquals("2019-06-01 10:00", text(a, R.id.tv_author_time));
        assertEquals("138人读过", text(a, R.id.tv_author_reading));
        assertEquals("3人", text(a, R.id.tv_praise_count));
        assertEquals("本文共计80字，1张图片，阅读约需2分钟", text(a, R.id.tv_article_info));
        assertEquals("2", text(a, R.id.tv_comment_count));
        assertTrue(shadowOf((android.webkit.WebView) a.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("<p>新款奥迪A4L到店实拍。</p>"));
        // the WebView finishing its page shows the article
        android.webkit.WebView web = a.findViewById(R.id.webView);
        // Under Robolectric the WebView only records loads, so the client's onPageFinished is
        // called by hand, and ll_content is checked afterwards.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_content).getVisibility());

        RecyclerView list = comments(a);
        assertEquals(2, list.getChildCount());
        // newest first: the reply quotes the comment it answers
        assertEquals("小米粒", rowText(list, 0, R.id.tv_comment_name));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ly_father_comment).getVisibility());
        assertEquals("车友阿强", rowText(list, 0, R.id.tv_father_reviewer));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ly_father_comment).getVisibility());

        a.findViewById(R.id.ly_article_praise).performClick();
        TestApi.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reset makes the null check below mean that the second tap raised no toast at all,
        // not that an old one is still recorded.
        ShadowToast.reset();
        // praised once: a second tap sends nothing, and a new visit shows 4 praises
        a.findViewById(R.id.ly_article_praise).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // A fresh activity asks the server again, so 4 (the seeded 3 plus this praise) comes from
        // stored state and not from the first screen's own update.
        ArticleDetailActivity again = start(1);
        assertEquals("4人", text(again, R.id.tv_praise_count));
    }

    @Test
    public void praisesACommentOnce() {
        TestApi.loginMember();
        ArticleDetailActivity a = start(1);
        RecyclerView list = comments(a);
        // Row 1 is the older top-level comment, seeded with 5 praises; one tap should make it 6.
        assertEquals("5", rowText(list, 1, R.id.tv_praise_count));
        list.getChildAt(1).findViewById(R.id.img_praise).performClick();
        TestApi.waitFor(() -> "6".equals(rowText(list, 1, R.id.tv_praise_count)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        ArticleDetailActivity again = start(1);
        RecyclerView list2 = comments(again);
        assertEquals("6", rowText(list2, 1, R.id.tv_praise_count));
    }

    @Test
    public void writesACommentAndAReply() {
        TestApi.loginMember();
        ArticleDetailActivity a = start(2);
        // Article 2 starts with no comments once setUp cleared the server state, so the empty view
        // is expected before writing.
        TestApi.waitFor(() -> a.findViewById(R.id.ly_comment_empty).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.et_write_conment).performClick();
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        EditText et = content.findViewById(R.id.et_txt);
        TextView submit = content.findViewById(R.id.tv_submit);
        // Submit stays unclickable for an empty or blank-only box. The counter shows 5 for the
        // five characters typed here.
        assertFalse(submit.isClickable());
        et.setText("   ");
        assertFalse(submit.isClickable());
        et.setText("续航很扎实");
        assertTrue(submit.isClickable());
        assertEquals("5/500", ((TextView) content.findViewById(R.id.tv_count)).getText().toString());
        submit.performClick();
        TestApi.waitFor(() -> "评论提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pop.isShowing());
        RecyclerView list = comments(a);
        // comments() can return while the list is still empty, since 0 children equals 0 items, so
        // a wait for exactly one row follows.
        TestApi.waitFor(() -> list.getChildCount() == 1);
        assertEquals("续航很扎实", rowText(list, 0, R.id.tv_comment_content));
        assertEquals("张三", rowText(list, 0, R.id.tv_comment_name));

        // a reply from the row quotes the comment it answers
        list.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        // popup() is read again instead of reusing pop, taking whichever popup the reply tap
        // showed last.
        EditText et2 = popup().getContentView().findViewById(R.id.et_txt);
        et2.setText("同感");
        popup().getContentView().findViewById(R.id.tv_submit).performClick();
        TestApi.waitFor(() -> list.getChildCount() == 2);
        // The reply is newest, so it becomes row 0, and tv_father_comment quotes the comment it
        // answers.
        assertEquals("同感", rowText(list, 0, R.id.tv_comment_content));
        assertEquals("续航很扎实", rowText(list, 0, R.id.tv_father_comment));
    }

    @Test
    public void refusesCommentsOver500CharactersBeforeSending() {
        TestApi.loginMember();
        ArticleDetailActivity a = start(2);
        a.findViewById(R.id.ly_write_comment).performClick();
        View content = popup().getContentView();
        ((EditText) content.findViewById(R.id.et_txt)).setText(String.join("", Collections.nCopies(501, "好")));
        // With 501 characters the counter shows the overflow rather than cutting the text.
        assertEquals("501/500", ((TextView) content.findViewById(R.id.tv_count)).getText().toString());
        content.findViewById(R.id.tv_submit).performClick();
        // The limit is checked before any request: the toast is there without waiting, the popup
        // stays open, and the server stores nothing.
        assertEquals("评论内容最多为500字", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        // getOrDefault covers the case where no comment key exists, since setUp removed every
        // articles. key.
        assertTrue(((java.util.List<?>) server.state().global.getOrDefault("articles.comments", new java.util.ArrayList<>())).isEmpty());
    }

    @Test
    public void praiseWithoutSigningInIsRefused() {
        // This test signs nobody in, so the praise is refused and the count keeps its seeded 9.
        ArticleDetailActivity a = start(3);
        a.findViewById(R.id.ly_article_praise).performClick();
        TestApi.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9人", text(a, R.id.tv_praise_count));
    }

    @Test
    public void sharesAsAPhoneWithoutWeChatUnlessItIsInstalled() {
        ArticleDetailActivity a = start(1);
        a.findViewById(R.id.ly_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no platform installed, a WEIXIN ShareAction is still recorded, but the success
        // toast must not appear.
        dialog.findViewById(R.id.view_share_wechat).performClick();
        assertFalse(dialog.isShowing());
        TestApi.waitFor(() -> ShareAction.lastShare() != null && ShareAction.lastShare().getPlatform() == SHARE_MEDIA.WEIXIN);
        ShareAction share = ShareAction.lastShare();
        // The shared link is the server's base URL plus share/article/ and the article id, here 1.
        assertEquals(server.baseUrl() + "share/article/1", share.getWeb().toUrl());
        assertEquals("新款奥迪A4L到店实拍", share.getWeb().getTitle());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse("分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // With QQ installed, the second share is expected to end in the success toast.
        UMShareAPI.installForTest(SHARE_MEDIA.QQ, null);
        a.findViewById(R.id.ly_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_share_qq).performClick();
        TestApi.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnknownArticleShowsTheServersRefusal() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("articleId", 999);
        // Only setup is run, not start, because the title of an unknown article never fills and
        // start's wait would fail; the test waits for the server's refusal toast instead.
        Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
        TestApi.waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
