// Stands in for the app's REST API server, which can't be had: the member endpoints of the login,
// register, favourites, footprints and coupons screens (third-party sign-in and binding, Alipay's
// two calls, favourites, history, coupon lists), computed from Seed.load("catalog"), leaf.json's
// coupons (Coupons) and State.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import apistub.ApiServer.Request;
import apistub.ApiServer.Response;
import apistub.State.Account;
import apistub.State.Visit;

public final class RoutesMember {
    /** State.global key: "type:thirdId" of a bound third-party account → uid. */
    static final String THIRD = "member.third";
    /** State.global key: Alipay auth codes already turned into a user (each works once). */
    static final String ALIPAY_CODES = "member.alipayCodes";

    private RoutesMember() {
    }

    public static void register(ApiServer s) {
        s.post("api/Member/thirdLogin", RoutesMember::thirdLogin);
        s.post("api/Member/checkThirdRegister", RoutesMember::checkThirdRegister);
        s.post("api/Member/thirdRegister", RoutesMember::thirdRegister);
        s.post("api//Third/alipayInfoStr", RoutesMember::alipayInfoStr);
        s.post("api//Member/alipayUserInfo", RoutesMember::alipayUserInfo);
        s.post("api/member.Fav/lists", RoutesMember::favLists);
        s.post("api/member.Fav/delete", RoutesMember::favDelete);
        s.post("api/member.History/lists", RoutesMember::historyLists);
        s.post("api/v2.member.Coupon/lists", RoutesMember::couponLists);
    }

    static Map<String, Integer> bindings(State st) {
        return st.global(THIRD, HashMap::new);
    }

    /** The third-party id of this type bound to the account, or null. */
    static String boundId(State st, Account a, String type) {
        for (Map.Entry<String, Integer> e : bindings(st).entrySet()) {
            if (e.getValue() == a.uid && e.getKey().startsWith(type + ":")) {
                return e.getKey().substring(type.length() + 1);
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ third-party sign-in

    private static Response thirdLogin(Request req) {
        State st = req.state();
        String thirdId = req.param("thirdId", "").trim();
        String type = req.param("type", "").trim();
        if (thirdId.isEmpty() || type.isEmpty()) return ApiServer.fail(400, "第三方账号无效");
        Integer uid = bindings(st).get(type + ":" + thirdId);
        Account a = uid == null ? null : st.accounts.get(uid);
        if (a != null) return ApiServer.ok(CoreRoutes.loginAnswer(st, a));
        // Not bound yet: no token and uid 0, so the app goes on to bind it to a phone.
        JsonObject member = new JsonObject();
        member.addProperty("uid", 0);
        member.addProperty("telphone", "");
        member.addProperty("nickname", "");
        member.addProperty("avatar", "");
        member.addProperty("realname", "");
        member.addProperty("is_vistor", 0);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", "");
        out.add("member", member);
        return ApiServer.ok(out);
    }

    /** is_exists: the phone's member already has another account of this type bound. */
    private static Response checkThirdRegister(Request req) {
        State st = req.state();
        String phone = req.param("telphone", "").trim();
        String thirdId = req.param("thirdId", "").trim();
        String type = req.param("type", "").trim();
        if (phone.isEmpty() || thirdId.isEmpty() || type.isEmpty()) return ApiServer.fail(400, "参数错误");
        Account a = st.accountByPhone(phone);
        String bound = a == null ? null : boundId(st, a, type);
        JsonObject out = new JsonObject();
        out.addProperty("is_exists", bound != null && !bound.equals(thirdId));
        return ApiServer.ok(out);
    }

    /**
     * Binds the third-party account to the phone (whose sms code was checked): to its member if
     * there is one, else to a new member with the password given. Answers as a login.
     */
    private static Response thirdRegister(Request req) {
        State st = req.state();
        String thirdId = req.param("thirdId", "").trim();
        String type = req.param("type", "").trim();
        String phone = req.param("telphone", "").trim();
        if (thirdId.isEmpty() || type.isEmpty()) return ApiServer.fail(400, "第三方账号无效");
        if (!st.verifiedPhones.contains(phone)) return ApiServer.fail(400, "请先验证手机号");
        Account a = st.accountByPhone(phone);
        if (a == null) {
            String pwd = req.param("password", "");
            if (pwd.length() < 6 || pwd.length() > 16) return ApiServer.fail(400, "密码长度为6-16位");
            a = st.newAccount(false);
            a.telphone = phone;
            a.password = pwd;
            a.nickname = req.param("nickname", "用户" + phone.substring(phone.length() - 4));
            a.avatar = req.param("avatar", "");
        }
        Map<String, Integer> b = bindings(st);
        String old = boundId(st, a, type);
        if (old != null) b.remove(type + ":" + old);
        b.put(type + ":" + thirdId, a.uid);
        st.verifiedPhones.remove(phone);
        st.smsCodes.remove(phone);
        return ApiServer.ok(CoreRoutes.loginAnswer(st, a));
    }

    // ------------------------------------------------------------------ Alipay

    /** The signed auth info string that Alipay's AuthTask.authV2 takes. */
    private static Response alipayInfoStr(Request req) {
        // In Alipay's RSA2 scheme this content string is signed with the app's RSA private key
        // (SHA256withRSA) and the signature is sent Base64-encoded. The sign appended below is
        // instead only the lowercase hex SHA-256 digest of the content, with no key involved. The
        // target_id joins the current time in milliseconds with a per-state counter, so each call
        // gives a different string.
        String content = "apiname=com.alipay.account.auth&app_id=2021000000000001&app_name=mc"
                + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=2088000000000001&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                + "&target_id=" + System.currentTimeMillis() + req.state().nextId("alipayTarget");
        Map<String, String> out = new HashMap<>();
        out.put("infoStr", content + "&sign=" + digest(content));
        return ApiServer.ok(out);
    }

    /** Turns an auth code into the Alipay user: the same open id gives the same user id. */
    private static Response alipayUserInfo(Request req) {
        String code = req.param("auth_code", "").trim();
        String openId = req.param("alipay_open_id", "").trim();
        if (code.isEmpty() || openId.isEmpty()) return ApiServer.fail(400, "支付宝授权失败");
        Set<String> used = req.state().global(ALIPAY_CODES, HashSet::new);
        if (!used.add(code)) return ApiServer.fail(400, "授权码已使用");
        // Alipay issues user ids itself, but this stub derives one from the open id. It takes
        // "2088", then the decimal digits of the open id's hex SHA-256 in order, padded with
        // twelve zeros and cut to twelve. A hash with fewer than twelve digits is filled out with
        // zeros, so the id is always 16 characters. The auth code is only checked for reuse, never
        // exchanged with Alipay.
        String userId = "2088" + digest(openId).replaceAll("[^0-9]", "").concat("000000000000").substring(0, 12);
        JsonObject out = new JsonObject();
        out.addProperty("user_id", userId);
        out.addProperty("nick_name", "支付宝用户" + userId.substring(userId.length() - 4));
        out.addProperty("avatar", "{BASE}img/alipay_" + userId + ".png");
        return ApiServer.ok(out);
    }

    private static String digest(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ favourites, history

    /** A car row as MemberFavListsBean / MemberHistoryListsBean read it. */
    static JsonObject carRow(State st, Account a, JsonObject car) {
        JsonObject o = new JsonObject();
        int id = Seed.num(car, "id", 0);
        o.addProperty("id", id);
        o.addProperty("car_id", id);
        o.addProperty("title", Seed.str(car, "title"));
        o.addProperty("price", Seed.str(car, "price"));
        o.addProperty("cover_img", Seed.str(car, "cover_img"));
        o.addProperty("heat", Seed.num(car, "heat", 0));
        o.addProperty("isFav", st.favourites(a).contains(id) ? 1 : 0);
        JsonObject series = new JsonObject();
        series.addProperty("series_name", Seed.str(car, "series_name"));
        o.add("series", series);
        return o;
    }

    /** Newest favourite first. */
    private static Response favLists(Request req) {
        Account a = req.requireMember();
        State st = req.state();
        List<Integer> ids = new ArrayList<>(st.favourites(a));
        JsonArray lists = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject car = Seed.byId(Seed.array("catalog", "cars"), ids.get(i));
            if (car != null) lists.add(carRow(st, a, car));
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static Response favDelete(Request req) {
        Account a = req.requireMember();
        int carId = req.intParam("car_id", -1);
        if (!req.state().favourites(a).remove(carId)) return ApiServer.fail(400, "未收藏该车型");
        return ApiServer.ok(new JsonArray());
    }

    /** The member's footprints of a type (1 cars, 2 articles, 3 stores), newest first. */
    private static Response historyLists(Request req) {
        Account a = req.requireMember();
        State st = req.state();
        int type = req.intParam("type", 1);
        JsonArray lists = new JsonArray();
        for (Visit v : st.history(a)) {
            if (v.type != type) continue;
            if (type == 1) {
                JsonObject car = Seed.byId(Seed.array("catalog", "cars"), v.id);
                if (car != null) lists.add(carRow(st, a, car));
            } else if (type == 2) {
                JsonObject art = Seed.byId(Seed.array("catalog", "articles"), v.id);
                if (art == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", v.id);
                o.addProperty("title", Seed.str(art, "title"));
                o.addProperty("author", Seed.str(art, "author"));
                o.addProperty("comment_count", Seed.num(art, "comment_count", 0));
                o.addProperty("create_time", Seed.str(art, "create_time"));
                o.addProperty("cover_img", Seed.str(art, "cover_img"));
                lists.add(o);
            } else {
                JsonObject s = Seed.byId(Seed.array("catalog", "stores"), v.id);
                if (s == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", v.id);
                o.addProperty("title", Seed.str(s, "store_name"));
                o.addProperty("cover_img", Seed.str(s, "img"));
                lists.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    // ------------------------------------------------------------------ coupons

    /** type 1 not used, 2 used, 3 expired: the coupons RoutesLeaf books and uses (Coupons). */
    private static Response couponLists(Request req) {
        Account a = req.requireRealMember();
        int type = req.intParam("type", 1);
        if (type < 1 || type > 3) return ApiServer.fail(400, "类型错误");
        return ApiServer.ok(Coupons.lists(req.state(), a, type));
    }
}
