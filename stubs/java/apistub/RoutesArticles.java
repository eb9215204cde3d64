// Stands in for the app's REST API server, which can't be had: the endpoints of articles (detail,
// praise, comments), encyclopedia entries and messages, computed from Seed.load("catalog"),
// Seed.load("articles"), Seed.load("cars") (encyclopedia entries) and State.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import apistub.ApiServer.Request;
import apistub.ApiServer.Response;
import apistub.State.Account;

/**
 * State kept (in {@link State#global}, shared by every member):
 * <ul>
 * <li>{@code articles.comments}: comments written through api/article.Comment/create;</li>
 * <li>{@code articles.praise}: article id → uids that praised it; {@code articles.commentPraise}:
 *     comment id → uids; {@code articles.views}: article id → reads since start;</li>
 * <li>{@code articles.msgRead}, {@code articles.msgDeleted}: message ids read / deleted. The app
 *     asks for the message categories without its token (CommonApi.getMsgClassify), so the
 *     stand-in keeps one message box, that of the device, for whoever is signed in.</li>
 * </ul>
 */
public final class RoutesArticles {
    private static final int MAX_COMMENT = 500;

    private RoutesArticles() {
    }

    public static void register(ApiServer s) {
        s.post("api/Article/read", RoutesArticles::articleRead);
        s.post("api/Article/doZan", RoutesArticles::articlePraise);
        s.post("api/article.Comment/lists", RoutesArticles::commentList);
        s.post("api/article.Comment/create", RoutesArticles::commentCreate);
        s.post("api/article.Comment/doZan", RoutesArticles::commentPraise);
        s.post("api/Baike/read", RoutesArticles::baikeRead);
        s.post("api/Message/category", RoutesArticles::messageCategories);
        s.post("api/Message/lists", RoutesArticles::messageList);
        s.post("api/Message/read", RoutesArticles::messageRead);
        s.post("api/Message/delete", RoutesArticles::messageDelete);
        s.post("api/Message/readAll", RoutesArticles::messageReadAll);
        final State state = s.state();
        state.hasUnreadMessages = a -> unreadCount(state) > 0;
    }

    // ------------------------------------------------------------------ articles

    private static JsonObject article(Request req) {
        JsonObject a = Seed.byId(Seed.array("catalog", "articles"), req.intParam("article_id", -1));
        if (a == null) throw new ApiServer.Refusal(404, "文章不存在");
        return a;
    }

    private static Set<Integer> uids(State st, String kind, int id) {
        Map<Integer, Set<Integer>> m = st.global("articles." + kind, HashMap::new);
        return m.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private static Response articleRead(Request req) {
        JsonObject a = article(req);
        int id = Seed.num(a, "id", -1);
        State st = req.state();
        Account me = req.member();
        Map<Integer, Integer> views = st.global("articles.views", HashMap::new);
        views.merge(id, 1, Integer::sum);
        st.visit(me, 2, id);
        Set<Integer> praised = uids(st, "praise", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        for (String k : new String[]{"title", "desc", "author", "author_avatar", "cover_img", "create_time", "content", "share_url"}) {
            o.addProperty(k, Seed.str(a, k));
        }
        o.addProperty("comment_count", comments(st, id).size());
        o.addProperty("view_count", Seed.num(a, "view_count", 0) + views.get(id));
        o.addProperty("zan_count", Seed.num(a, "zan_count", 0) + praised.size());
        o.addProperty("word_count", Seed.num(a, "word_count", 0));
        o.addProperty("pic_count", Seed.num(a, "pic_count", 0));
        o.addProperty("read_finish_time", minutes(Seed.str(a, "read_finish_time")));
        o.addProperty("is_user_zan", me != null && praised.contains(me.uid));
        return ApiServer.ok(o);
    }

    /** "3分钟" → 3 (the app adds the unit itself). */
    private static int minutes(String s) {
        String digits = s.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 1 : Integer.parseInt(digits);
    }

    private static Response articlePraise(Request req) {
        JsonObject a = article(req);
        Account me = req.requireMember();
        Set<Integer> praised = uids(req.state(), "praise", Seed.num(a, "id", -1));
        if (!praised.add(me.uid)) return ApiServer.fail(400, "您已经点过赞了");
        return ApiServer.ok(null);
    }

    // ------------------------------------------------------------------ comments

    /** Every comment of the article (seeded and written), oldest first. */
    private static List<JsonObject> comments(State st, int articleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Seed.array("articles", "comments")) {
            if (Seed.num(e.getAsJsonObject(), "article_id", -1) == articleId) out.add(e.getAsJsonObject());
        }
        for (JsonObject c : written(st)) {
            if (Seed.num(c, "article_id", -1) == articleId) out.add(c);
        }
        return out;
    }

    private static List<JsonObject> written(State st) {
        return st.global("articles.comments", ArrayList::new);
    }

    private static JsonObject comment(State st, int id) {
        JsonObject c = Seed.byId(Seed.array("articles", "comments"), id);
        if (c != null) return c;
        for (JsonObject w : written(st)) {
            if (Seed.num(w, "id", -1) == id) return w;
        }
        return null;
    }

    private static Response commentList(Request req) {
        JsonObject a = article(req);
        State st = req.state();
        Account me = req.member();
        List<JsonObject> all = comments(st, Seed.num(a, "id", -1));
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            int id = Seed.num(c, "id", -1);
            Set<Integer> praised = uids(st, "commentPraise", id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("avatar", Seed.str(c, "avatar"));
            o.addProperty("nickname", Seed.str(c, "nickname"));
            o.addProperty("content", Seed.str(c, "content"));
            o.addProperty("comment_time", Seed.str(c, "comment_time"));
            o.addProperty("zan_count", Seed.num(c, "zan_count", 0) + praised.size());
            o.addProperty("is_user_zan", me != null && praised.contains(me.uid));
            // The app reads father.nickname on every comment: a top-level one has an empty father.
            JsonObject father = new JsonObject();
            JsonObject parent = comment(st, Seed.num(c, "parent_id", 0));
            if (parent != null) {
                father.addProperty("nickname", Seed.str(parent, "nickname"));
                father.addProperty("content", Seed.str(parent, "content"));
            }
            o.add("father", father);
            out.add(o);
        }
        return ApiServer.ok(out);
    }

    private static Response commentCreate(Request req) {
        JsonObject a = article(req);
        Account me = req.requireMember();
        State st = req.state();
        int articleId = Seed.num(a, "id", -1);
        String content = req.param("content", "");
        if (content.trim().isEmpty()) return ApiServer.fail(400, "评论内容不能为空");
        if (content.length() > MAX_COMMENT) return ApiServer.fail(400, "评论内容最多为500字");
        int parentId = req.intParam("parent_id", 0);
        if (parentId > 0) {
            JsonObject parent = comment(st, parentId);
            if (parent == null || Seed.num(parent, "article_id", -1) != articleId) {
                return ApiServer.fail(404, "评论不存在");
            }
        }
        int seeded = 0;
        for (JsonElement e : Seed.array("articles", "comments")) {
            seeded = Math.max(seeded, Seed.num(e.getAsJsonObject(), "id", 0));
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", seeded + st.nextId("article_comment"));
        c.addProperty("article_id", articleId);
        c.addProperty("uid", me.uid);
        String name = me.nickname == null || me.nickname.isEmpty()
                ? (me.is_vistor == 1 ? "游客" + me.uid : me.telphone) : me.nickname;
        c.addProperty("nickname", name);
        c.addProperty("avatar", me.avatar == null ? "" : me.avatar);
        c.addProperty("content", content);
        c.addProperty("comment_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        c.addProperty("zan_count", 0);
        c.addProperty("parent_id", parentId);
        written(st).add(c);
        return ApiServer.ok(null);
    }

    private static Response commentPraise(Request req) {
        Account me = req.requireMember();
        State st = req.state();
        int id = req.intParam("comment_id", -1);
        if (comment(st, id) == null) return ApiServer.fail(404, "评论不存在");
        if (!uids(st, "commentPraise", id).add(me.uid)) return ApiServer.fail(400, "您已经点过赞了");
        return ApiServer.ok(null);
    }

    // ------------------------------------------------------------------ encyclopedia

    /** An entry of the encyclopedia (the entries that api/Baike/lists lists, in cars.json). */
    private static Response baikeRead(Request req) {
        JsonObject baike = Seed.load("cars").getAsJsonObject("baike");
        JsonArray entries = baike == null ? new JsonArray() : baike.getAsJsonArray("entries");
        JsonObject e = Seed.byId(entries, req.intParam("article_id", -1));
        if (e == null) return ApiServer.fail(404, "文章不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", Seed.num(e, "id", -1));
        o.addProperty("title", Seed.str(e, "title"));
        o.addProperty("author", Seed.str(e, "author"));
        o.addProperty("author_avatar", Seed.str(e, "author_avatar"));
        o.addProperty("create_time", Seed.str(e, "create_time"));
        o.addProperty("content", Seed.str(e, "content"));
        return ApiServer.ok(o);
    }

    // ------------------------------------------------------------------ messages

    private static Set<Integer> msgSet(State st, String kind) {
        return st.global("articles." + kind, LinkedHashSet::new);
    }

    /** The messages still in the box (not deleted), newest first. */
    private static List<JsonObject> messages(State st, int categoryId) {
        Set<Integer> deleted = msgSet(st, "msgDeleted");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Seed.array("articles", "messages")) {
            JsonObject m = e.getAsJsonObject();
            if (deleted.contains(Seed.num(m, "id", -1))) continue;
            if (categoryId >= 0 && Seed.num(m, "category_id", -1) != categoryId) continue;
            out.add(m);
        }
        out.sort((x, y) -> Seed.str(y, "send_time").compareTo(Seed.str(x, "send_time")));
        return out;
    }

    private static boolean unread(State st, JsonObject m) {
        return Seed.num(m, "status", 0) == 0 && !msgSet(st, "msgRead").contains(Seed.num(m, "id", -1));
    }

    static int unreadCount(State st) {
        int n = 0;
        for (JsonObject m : messages(st, -1)) {
            if (unread(st, m)) n++;
        }
        return n;
    }

    private static JsonObject message(Request req) {
        int id = req.intParam("message_id", -1);
        for (JsonObject m : messages(req.state(), -1)) {
            if (Seed.num(m, "id", -1) == id) return m;
        }
        throw new ApiServer.Refusal(404, "消息不存在");
    }

    private static Response messageCategories(Request req) {
        State st = req.state();
        JsonArray lists = new JsonArray();
        for (JsonElement e : Seed.array("articles", "message_categories")) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> box = messages(st, Seed.num(c, "id", -1));
            boolean unread = false;
            for (JsonObject m : box) unread |= unread(st, m);
            JsonObject first = new JsonObject();
            first.addProperty("title", box.isEmpty() ? "" : Seed.str(box.get(0), "title"));
            first.addProperty("send_time", box.isEmpty() ? "" : Seed.str(box.get(0), "send_time"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Seed.num(c, "id", -1));
            o.addProperty("icon", Seed.str(c, "icon"));
            o.addProperty("name", Seed.str(c, "name"));
            o.addProperty("if_msg", unread);
            o.add("first_msg", first);
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static Response messageList(Request req) {
        State st = req.state();
        int categoryId = req.intParam("category_id", -1);
        if (Seed.byId(Seed.array("articles", "message_categories"), categoryId) == null) {
            return ApiServer.fail(404, "消息分类不存在");
        }
        JsonArray lists = new JsonArray();
        for (JsonObject m : ApiServer.page(messages(st, categoryId), req.intParam("page", 1), req.intParam("limit", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Seed.num(m, "id", -1));
            o.addProperty("title", Seed.str(m, "title"));
            o.addProperty("desc", Seed.str(m, "desc"));
            o.addProperty("send_time", Seed.str(m, "send_time"));
            o.addProperty("status", unread(st, m) ? 0 : 1);
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static Response messageRead(Request req) {
        JsonObject m = message(req);
        int id = Seed.num(m, "id", -1);
        msgSet(req.state(), "msgRead").add(id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", Seed.str(m, "title"));
        o.addProperty("desc", Seed.str(m, "desc"));
        o.addProperty("content", Seed.str(m, "content"));
        o.addProperty("send_time", Seed.str(m, "send_time"));
        return ApiServer.ok(o);
    }

    private static Response messageDelete(Request req) {
        JsonObject m = message(req);
        msgSet(req.state(), "msgDeleted").add(Seed.num(m, "id", -1));
        return ApiServer.ok(new JsonArray());
    }

    private static Response messageReadAll(Request req) {
        State st = req.state();
        for (JsonObject m : messages(st, -1)) msgSet(st, "msgRead").add(Seed.num(m, "id", -1));
        return ApiServer.ok(new JsonArray());
    }
}
