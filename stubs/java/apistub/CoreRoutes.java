// Stands in for the app's REST API server, which can't be had: the shared core endpoints
// (tourist and member sign-in, sms codes, member detail/info, open screen, cities, brands,
// car detail, stores, avatar upload), computed from Seed.load("catalog") and State.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import apistub.ApiServer.Request;
import apistub.State.Account;

/** The endpoints ApiServer's javadoc lists as "implemented here". */
final class CoreRoutes {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private CoreRoutes() {
    }

    static void register(ApiServer s) {
        s.post("api/Member/vistorLogin", CoreRoutes::vistorLogin);
        s.post("api/Third/openScreen", CoreRoutes::openScreen);
        s.post("api/Member/login", CoreRoutes::login);
        s.post("api/Third/sendSms", CoreRoutes::sendSms);
        s.post("api/Third/validSms", CoreRoutes::validSms);
        s.post("api/Member/register", CoreRoutes::register);
        s.post("api/Member/resetPassword", CoreRoutes::resetPassword);
        s.post("api/Member/detail", CoreRoutes::detail);
        s.post("api/Member/info", CoreRoutes::info);
        s.post("api/Car/read", CoreRoutes::carRead);
        s.post("api/Region/lists", CoreRoutes::regions);
        s.post("api/car.Brand/lists", CoreRoutes::brands);
        s.post("api/store/lists", req -> storeList(req, -1));
        s.post("api/store/listsWithCar", req -> storeList(req, req.intParam("car_id", -1)));
        s.post("api/store/read", CoreRoutes::storeRead);
        s.post("api/Third/uploadAvatar", CoreRoutes::uploadAvatar);
    }

    // ------------------------------------------------------------------ accounts

    private static ApiServer.Response vistorLogin(Request req) {
        State st = req.state();
        String device = req.param("device_id", "");
        Account a = device.isEmpty() ? null : st.touristOfDevice(device);
        if (a == null) {
            a = st.newAccount(true);
            a.device_id = device;
            a.nickname = "游客" + a.uid;
        }
        JsonObject member = new JsonObject();
        member.addProperty("uid", a.uid);
        member.addProperty("is_vistor", 1);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", st.issueToken(a));
        out.add("member", member);
        return ApiServer.ok(out);
    }

    private static ApiServer.Response login(Request req) {
        String phone = req.param("telphone", "").trim();
        String pwd = req.param("password", "");
        if (phone.isEmpty()) return ApiServer.fail(400, "请输入手机号");
        if (pwd.isEmpty()) return ApiServer.fail(400, "请输入密码");
        Account a = req.state().accountByPhone(phone);
        if (a == null) return ApiServer.fail(400, "该手机号未注册");
        if (!a.password.equals(pwd)) return ApiServer.fail(400, "账号或密码错误");
        return ApiServer.ok(loginAnswer(req.state(), a));
    }

    /** {access_token, realname, member{uid,telphone,nickname,avatar,realname,is_vistor...}}. */
    static JsonObject loginAnswer(State st, Account a) {
        JsonObject out = new JsonObject();
        out.addProperty("access_token", st.issueToken(a));
        out.addProperty("realname", a.realname);
        out.add("member", a.toMemberJson());
        return out;
    }

    private static ApiServer.Response sendSms(Request req) {
        State st = req.state();
        String phone = req.param("mobile", "").trim();
        if (!MOBILE.matcher(phone).matches()) return ApiServer.fail(400, "请输入有效的11位手机号码");
        String scene = req.param("scene", "");
        boolean exists = st.accountByPhone(phone) != null;
        JsonObject out = new JsonObject();
        out.addProperty("is_exists", exists);
        if (scene.equals("reg") && exists) {
            // A registered number gets no code: the app tells the user it exists.
            out.addProperty("vcode", "");
            return ApiServer.ok(out);
        }
        if (scene.equals("forgetPassword") && !exists) return ApiServer.fail(400, "该手机号未注册");
        out.addProperty("vcode", st.newSmsCode(phone));
        return ApiServer.ok(out);
    }

    private static ApiServer.Response validSms(Request req) {
        State st = req.state();
        String phone = req.param("telphone", "").trim();
        String code = req.param("vcode", "").trim();
        if (phone.isEmpty()) return ApiServer.fail(400, "请输入手机号");
        if (code.isEmpty()) return ApiServer.fail(400, "请输入验证码");
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) return ApiServer.fail(400, "验证码错误");
        st.verifiedPhones.add(phone);
        return ApiServer.ok(new JsonArray());
    }

    private static ApiServer.Response register(Request req) {
        State st = req.state();
        String phone = req.param("telphone", "").trim();
        String pwd = req.param("password", "");
        String code = req.param("vcode", "").trim();
        if (!MOBILE.matcher(phone).matches()) return ApiServer.fail(400, "请输入有效的11位手机号码");
        if (st.accountByPhone(phone) != null) return ApiServer.fail(400, "该手机号已注册");
        String sent = st.smsCodes.get(phone);
        if (code.isEmpty() || sent == null || !sent.equals(code)) return ApiServer.fail(400, "验证码错误");
        if (pwd.length() < 6 || pwd.length() > 16) return ApiServer.fail(400, "密码长度为6-16位");
        Account a = st.newAccount(false);
        a.telphone = phone;
        a.password = pwd;
        a.nickname = "用户" + phone.substring(phone.length() - 4);
        st.smsCodes.remove(phone);
        st.verifiedPhones.remove(phone);
        JsonObject out = new JsonObject();
        out.addProperty("uid", a.uid);
        return ApiServer.ok(out);
    }

    private static ApiServer.Response resetPassword(Request req) {
        State st = req.state();
        String phone = req.param("telphone", "").trim();
        String pwd = req.param("password", "");
        Account a = st.accountByPhone(phone);
        if (a == null) return ApiServer.fail(400, "该手机号未注册");
        if (!st.verifiedPhones.contains(phone)) return ApiServer.fail(400, "请先验证手机号");
        if (pwd.length() < 6 || pwd.length() > 16) return ApiServer.fail(400, "密码长度为6-16位");
        a.password = pwd;
        st.verifiedPhones.remove(phone);
        st.smsCodes.remove(phone);
        return ApiServer.ok(new JsonArray());
    }

    private static ApiServer.Response detail(Request req) {
        Account a = req.requireMember();
        JsonObject o = a.toMemberJson();
        o.addProperty("id", a.uid);
        return ApiServer.ok(o);
    }

    private static ApiServer.Response info(Request req) {
        Account a = req.requireMember();
        double lat = coord(req, "lat");
        double lng = coord(req, "lng");
        JsonObject out = new JsonObject();
        out.addProperty("if_msg", req.state().hasUnreadMessages.test(a));
        out.addProperty("nickname", a.nickname);
        out.addProperty("avatar", a.avatar);
        out.addProperty("is_vistor", a.is_vistor);
        JsonObject store = nearest(stores(req.intParam("city_id", -1), -1), lat, lng);
        if (store == null) store = nearest(stores(-1, -1), lat, lng);
        out.add("near_store", store == null ? null : nearStore(store, lat, lng));
        return ApiServer.ok(out);
    }

    private static ApiServer.Response uploadAvatar(Request req) {
        ApiServer.Upload u = req.file("avatar");
        if (u == null || u.bytes.length == 0) return ApiServer.fail(400, "请选择图片");
        String url = req.server().storeFile(u.bytes, u.contentType, u.filename);
        JsonObject out = new JsonObject();
        out.addProperty("url", url);
        out.addProperty("avatar", url);
        out.addProperty("path", url);
        return ApiServer.ok(out);
    }

    // ------------------------------------------------------------------ open screen

    private static ApiServer.Response openScreen(Request req) {
        JsonObject seed = Seed.load("catalog").getAsJsonObject("open_screen");
        JsonObject out = new JsonObject();
        for (String stage : new String[]{"1", "2"}) {
            JsonObject src = seed == null ? null : seed.getAsJsonObject(stage);
            JsonObject o = new JsonObject();
            o.addProperty("count_down", Seed.num(src, "count_down", stage.equals("1") ? 1 : 3));
            o.addProperty("is_active", src != null && src.has("is_active") && src.get("is_active").getAsBoolean());
            o.addProperty("media_url", Seed.str(src, "media_url"));
            o.addProperty("jump_link", Seed.str(src, "jump_link"));
            out.add(stage, o);
        }
        return ApiServer.ok(out);
    }

    // ------------------------------------------------------------------ catalogue

    private static ApiServer.Response regions(Request req) {
        String name = req.param("name", "").trim().toLowerCase(Locale.ROOT);
        JsonArray lists = new JsonArray();
        // By letter, then pinyin: the city picker groups runs of equal first_character.
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : Seed.array("catalog", "cities")) cities.add(e.getAsJsonObject());
        cities.sort(Comparator.comparing((JsonObject c) -> Seed.str(c, "first_character"))
                .thenComparing(c -> Seed.str(c, "pinyin")));
        for (JsonObject c : cities) {
            if (!name.isEmpty()) {
                boolean hit = Seed.str(c, "name").contains(name)
                        || Seed.str(c, "pinyin").toLowerCase(Locale.ROOT).startsWith(name)
                        || Seed.str(c, "first_character").equalsIgnoreCase(name);
                if (!hit) continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Seed.num(c, "id", 0));
            o.addProperty("name", Seed.str(c, "name"));
            o.addProperty("pinyin", Seed.str(c, "pinyin"));
            o.addProperty("first_character", Seed.str(c, "first_character"));
            o.addProperty("is_hot", Seed.str(c, "is_hot"));
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static ApiServer.Response brands(Request req) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : Seed.array("catalog", "brands")) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparing((JsonObject b) -> Seed.str(b, "first_character"))
                .thenComparingInt(b -> Seed.num(b, "id", 0)));
        JsonArray lists = new JsonArray();
        for (JsonObject b : l) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Seed.num(b, "id", 0));
            o.addProperty("name", Seed.str(b, "name"));
            o.addProperty("logo", Seed.str(b, "logo"));
            o.addProperty("first_character", Seed.str(b, "first_character"));
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static ApiServer.Response carRead(Request req) {
        int id = req.intParam("car_id", -1);
        JsonObject car = Seed.byId(Seed.array("catalog", "cars"), id);
        if (car == null) return ApiServer.fail(404, "车型不存在");
        Account a = req.member();
        double lat = coord(req, "lat");
        double lng = coord(req, "lng");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "car_id", "title", "series_id", "series_name", "brand_id", "price",
                "cover_img", "heat", "classes", "in_color", "out_color", "tip_text", "tip_img", "desc",
                "share_url", "car_configs", "series"}) {
            if (car.has(k)) o.add(k, car.get(k).deepCopy());
        }
        o.addProperty("img_count", car.has("medias") ? car.getAsJsonArray("medias").size() : 0);
        o.addProperty("is_fav", a != null && req.state().favourites(a).contains(id) ? 1 : 0);
        JsonObject store = nearest(stores(req.intParam("city_id", -1), id), lat, lng);
        if (store == null) store = nearest(stores(-1, id), lat, lng);
        o.add("near_store", store == null ? null : nearStore(store, lat, lng));
        if (a != null) req.state().visit(a, 1, id);
        return ApiServer.ok(o);
    }

    private static ApiServer.Response storeList(Request req, int carId) {
        double lat = coord(req, "lat");
        double lng = coord(req, "lng");
        List<JsonObject> l = stores(req.intParam("city_id", -1), carId);
        sortByDistance(l, lat, lng);
        JsonArray lists = new JsonArray();
        for (JsonObject s : l) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "store_name", "address", "lat", "lng", "telphone", "type",
                    "open_time1", "open_time2", "img", "city_id"}) {
                if (s.has(k)) o.add(k, s.get(k).deepCopy());
            }
            o.addProperty("kilo", known(lat, lng) ? ApiServer.km(distance(s, lat, lng)) : "");
            o.addProperty("checked", false);
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static ApiServer.Response storeRead(Request req) {
        int id = req.intParam("id", -1);
        JsonObject s = Seed.byId(Seed.array("catalog", "stores"), id);
        if (s == null) return ApiServer.fail(404, "门店不存在");
        double lat = coord(req, "lat");
        double lng = coord(req, "lng");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "store_name", "address", "lat", "lng", "telphone", "type",
                "open_time1", "open_time2", "transport_info", "img", "media", "city_id"}) {
            if (s.has(k)) o.add(k, s.get(k).deepCopy());
        }
        o.addProperty("kilo", known(lat, lng) ? ApiServer.km(distance(s, lat, lng)) + "km" : "");
        o.addProperty("car_count", s.has("cars") ? s.getAsJsonArray("cars").size() : 0);
        Account a = req.member();
        if (a != null) req.state().visit(a, 3, id);
        return ApiServer.ok(o);
    }

    // ------------------------------------------------------------------ helpers

    /** A coordinate from the header, else the form field; NaN when absent, empty, 0 or -1. */
    static double coord(Request req, String name) {
        String v = req.header(name);
        if (v == null || v.trim().isEmpty()) v = req.param(name);
        if (v == null || v.trim().isEmpty()) return Double.NaN;
        try {
            double d = Double.parseDouble(v.trim());
            return d == 0 || d == -1 ? Double.NaN : d;
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static boolean known(double lat, double lng) {
        return !Double.isNaN(lat) && !Double.isNaN(lng);
    }

    static double distance(JsonObject store, double lat, double lng) {
        return ApiServer.distanceKm(lat, lng, Seed.dbl(store, "lat", 0), Seed.dbl(store, "lng", 0));
    }

    /** Seed stores of a city (cityId <= 0: all) that sell a car (carId <= 0: any). */
    static List<JsonObject> stores(int cityId, int carId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : Seed.array("catalog", "stores")) {
            JsonObject s = e.getAsJsonObject();
            if (cityId > 0 && Seed.num(s, "city_id", -1) != cityId) continue;
            if (carId > 0) {
                boolean sells = false;
                if (s.has("cars")) {
                    for (JsonElement c : s.getAsJsonArray("cars")) sells |= c.getAsInt() == carId;
                }
                if (!sells) continue;
            }
            l.add(s);
        }
        return l;
    }

    static void sortByDistance(List<JsonObject> l, double lat, double lng) {
        if (known(lat, lng)) l.sort(Comparator.comparingDouble(s -> distance(s, lat, lng)));
    }

    static JsonObject nearest(List<JsonObject> l, double lat, double lng) {
        sortByDistance(l, lat, lng);
        return l.isEmpty() ? null : l.get(0);
    }

    /** {id, store_name, address, img, kilo ("1.2km"), lat, lng} as NearStore beans read. */
    static JsonObject nearStore(JsonObject s, double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Seed.num(s, "id", 0));
        o.addProperty("store_name", Seed.str(s, "store_name"));
        o.addProperty("address", Seed.str(s, "address"));
        o.addProperty("img", Seed.str(s, "img"));
        o.addProperty("telphone", Seed.str(s, "telphone"));
        o.addProperty("kilo", known(lat, lng) ? ApiServer.km(distance(s, lat, lng)) + "km" : "");
        o.addProperty("lat", Seed.dbl(s, "lat", 0));
        o.addProperty("lng", Seed.dbl(s, "lng", 0));
        return o;
    }
}
