// Stands in for the app's REST API server, which can't be had: the endpoints of the leaf screens
// (car configuration and photos, store photos, price enquiry, coupon booking and use), computed
// from Seed.load("catalog"), Seed.load("leaf") and State.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import apistub.ApiServer.Request;
import apistub.ApiServer.Response;
import apistub.Coupons.Held;
import apistub.State.Account;

public final class RoutesLeaf {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private RoutesLeaf() {
    }

    public static void register(ApiServer s) {
        s.post("api/Car/getConfigs", RoutesLeaf::carConfigs);
        s.post("api/Car/getMedias", RoutesLeaf::carMedias);
        s.post("api/Store/getMedias", RoutesLeaf::storeMedias);
        s.post("api/Enquiry/create", RoutesLeaf::enquiry);
        s.post("api/member.Coupon/stores", RoutesLeaf::couponStores);
        s.post("api/member.Coupon/subGuide", RoutesLeaf::subGuide);
        s.post("api/v2.member.Coupon/subscribe", RoutesLeaf::subscribe);
        s.post("api/v2.member.Coupon/getStatus", RoutesLeaf::status);
        s.post("api/v2.member.Coupon/useGuide", RoutesLeaf::useGuide);
        // Not the app's: what the store's scanner does with the coupon's QR code (field qrcode).
        s.any("stub/coupon/scan", RoutesLeaf::scan);
    }

    private static JsonObject car(Request req) {
        JsonObject car = Seed.byId(Seed.array("catalog", "cars"), req.intParam("car_id", -1));
        if (car == null) throw new ApiServer.Refusal(404, "车型不存在");
        return car;
    }

    private static JsonObject store(int id) {
        JsonObject s = Seed.byId(Seed.array("catalog", "stores"), id);
        if (s == null) throw new ApiServer.Refusal(404, "门店不存在");
        return s;
    }

    private static Response carConfigs(Request req) {
        JsonObject car = car(req);
        JsonArray out = new JsonArray();
        if (car.has("configs")) {
            for (JsonElement e : car.getAsJsonArray("configs")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("name", Seed.str(g, "name"));
                JsonArray values = new JsonArray();
                if (g.has("values")) {
                    for (JsonElement v : g.getAsJsonArray("values")) {
                        JsonObject vo = new JsonObject();
                        vo.addProperty("name", Seed.str(v.getAsJsonObject(), "name"));
                        vo.addProperty("val", Seed.str(v.getAsJsonObject(), "val"));
                        values.add(vo);
                    }
                }
                o.add("values", values);
                out.add(o);
            }
        }
        return ApiServer.ok(out);
    }

    private static Response carMedias(Request req) {
        JsonObject car = car(req);
        JsonArray medias = new JsonArray();
        if (car.has("medias")) {
            for (JsonElement e : car.getAsJsonArray("medias")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", Seed.num(m, "id", 0));
                o.addProperty("part_id", Seed.num(m, "part_id", 0));
                o.addProperty("big_img", Seed.str(m, "big_img"));
                medias.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", (Seed.str(car, "series_name") + " " + Seed.str(car, "title")).trim());
        out.add("medias", medias);
        return ApiServer.ok(out);
    }

    private static Response storeMedias(Request req) {
        JsonObject s = store(req.intParam("store_id", -1));
        JsonArray medias = new JsonArray();
        if (s.has("media")) {
            for (JsonElement e : s.getAsJsonArray("media")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", Seed.num(m, "id", 0));
                o.addProperty("part_id", 1);
                o.addProperty("big_img", Seed.str(m, "url"));
                medias.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", Seed.str(s, "store_name"));
        out.add("medias", medias);
        return ApiServer.ok(out);
    }

    /** A price enquiry: name, telphone, car_id, city_id, store_id ("3,7": 1 to 5 stores that sell the car). */
    private static Response enquiry(Request req) {
        String name = req.param("name", "").trim();
        String phone = req.param("telphone", "").trim();
        if (name.isEmpty()) return ApiServer.fail(400, "请输入您的姓名");
        if (!MOBILE.matcher(phone).matches()) return ApiServer.fail(400, "请输入正确的手机号");
        JsonObject car = car(req);
        int carId = Seed.num(car, "id", -1);
        Set<Integer> storeIds = new LinkedHashSet<>();
        for (String part : req.param("store_id", "").split(",")) {
            if (part.trim().isEmpty()) continue;
            try {
                storeIds.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                return ApiServer.fail(400, "门店参数错误");
            }
        }
        if (storeIds.isEmpty()) return ApiServer.fail(400, "请选择门店");
        if (storeIds.size() > 5) return ApiServer.fail(400, "最多选择5家门店");
        for (int id : storeIds) {
            if (!CoreRoutes.stores(-1, carId).contains(store(id))) {
                return ApiServer.fail(400, Seed.str(store(id), "store_name") + "不销售该车型");
            }
        }
        List<JsonObject> enquiries = req.state().global("leaf.enquiries", ArrayList::new);
        JsonObject e = new JsonObject();
        e.addProperty("id", req.state().nextId("enquiry"));
        e.addProperty("name", name);
        e.addProperty("telphone", phone);
        e.addProperty("car_id", carId);
        e.addProperty("city_id", req.intParam("city_id", -1));
        JsonArray ids = new JsonArray();
        for (int id : storeIds) ids.add(id);
        e.add("store_ids", ids);
        Account a = req.member();
        e.addProperty("uid", a == null ? 0 : a.uid);
        enquiries.add(e);
        JsonObject out = new JsonObject();
        out.addProperty("id", e.get("id").getAsInt());
        return ApiServer.ok(out);
    }

    private static JsonObject template(Request req) {
        JsonObject t = Coupons.template(req.intParam("coupon_id", -1));
        if (t == null) throw new ApiServer.Refusal(404, "优惠券不存在");
        return t;
    }

    private static Held held(Request req) {
        Account a = req.requireRealMember();
        Held h = Coupons.held(req.state(), a, req.intParam("id", -1), req.intParam("coupon_id", -1));
        if (h == null) throw new ApiServer.Refusal(404, "优惠券不存在");
        return h;
    }

    /** The stores that take the coupon, in the city (city_id) if one is given, nearest first. */
    private static Response couponStores(Request req) {
        req.requireRealMember();
        JsonObject t = template(req);
        int couponId = Seed.num(t, "coupon_id", -1);
        int cityId = req.intParam("city_id", -1);
        double lat = CoreRoutes.coord(req, "lat");
        double lng = CoreRoutes.coord(req, "lng");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("stores")) {
            JsonObject s = store(Seed.num(e.getAsJsonObject(), "store_id", -1));
            if (cityId > 0 && Seed.num(s, "city_id", -1) != cityId) continue;
            l.add(s);
        }
        CoreRoutes.sortByDistance(l, lat, lng);
        JsonArray lists = new JsonArray();
        for (JsonObject s : l) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "store_name", "address", "telphone", "type", "lat", "lng"}) {
                if (s.has(k)) o.add(k, s.get(k).deepCopy());
            }
            o.addProperty("kilo", CoreRoutes.known(lat, lng) ? ApiServer.km(CoreRoutes.distance(s, lat, lng)) : "");
            o.addProperty("is_can_sub", Coupons.canSubscribe(req.state(), couponId, Seed.num(s, "id", -1)));
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static void addStoreGuide(JsonObject o, JsonObject t, JsonObject s) {
        o.addProperty("cover_img", Seed.str(t, "cover_img"));
        o.addProperty("name", Seed.str(t, "name"));
        o.addProperty("start_date", Seed.str(t, "start_date"));
        o.addProperty("stop_date", Seed.str(t, "stop_date"));
        o.addProperty("way", Seed.str(t, "way"));
        o.addProperty("store_name", Seed.str(s, "store_name"));
        o.addProperty("address", Seed.str(s, "address"));
        o.addProperty("open_time1", Seed.str(s, "open_time1"));
        o.addProperty("open_time2", Seed.str(s, "open_time2"));
    }

    /** What booking the coupon (coupon_id) at a store (store_id) means. */
    private static Response subGuide(Request req) {
        req.requireRealMember();
        JsonObject t = template(req);
        int storeId = req.intParam("store_id", -1);
        JsonObject s = store(storeId);
        if (Coupons.quota(t, storeId) < 0) return ApiServer.fail(400, "该门店不支持此券");
        JsonObject o = new JsonObject();
        addStoreGuide(o, t, s);
        return ApiServer.ok(o);
    }

    /** Books the member's coupon (id, coupon_id) at a store (store_id) that has room left. */
    private static Response subscribe(Request req) {
        Held h = held(req);
        int storeId = req.intParam("store_id", -1);
        store(storeId);
        if (h.status != Coupons.TO_BOOK) return ApiServer.fail(400, "该券已预约");
        JsonObject t = Coupons.template(h.couponId);
        if (Coupons.expired(t)) return ApiServer.fail(400, "该券已过期");
        if (Coupons.quota(t, storeId) < 0) return ApiServer.fail(400, "该门店不支持此券");
        if (!Coupons.canSubscribe(req.state(), h.couponId, storeId)) return ApiServer.fail(400, "该门店已约满");
        h.status = Coupons.BOOKED;
        h.storeId = storeId;
        JsonObject o = new JsonObject();
        o.addProperty("id", h.id);
        o.addProperty("store_id", storeId);
        o.addProperty("status", h.status);
        return ApiServer.ok(o);
    }

    private static Response status(Request req) {
        Held h = held(req);
        JsonObject o = new JsonObject();
        o.addProperty("status", h.status);
        return ApiServer.ok(o);
    }

    /**
     * The booked coupon's guide: its store, the code to show, and kilo, the distance in metres
     * (the screen divides it by 1000 to show km).
     */
    private static Response useGuide(Request req) {
        Held h = held(req);
        if (h.status == Coupons.TO_BOOK || h.storeId < 0) return ApiServer.fail(400, "请先预约门店");
        JsonObject t = Coupons.template(h.couponId);
        JsonObject s = store(h.storeId);
        double lat = CoreRoutes.coord(req, "lat");
        double lng = CoreRoutes.coord(req, "lng");
        JsonObject o = new JsonObject();
        addStoreGuide(o, t, s);
        o.addProperty("transport_info", Seed.str(s, "transport_info"));
        o.addProperty("lat", Seed.dbl(s, "lat", 0));
        o.addProperty("lng", Seed.dbl(s, "lng", 0));
        o.addProperty("qrocde", Coupons.qrcode(h));
        double metres = CoreRoutes.known(lat, lng) ? CoreRoutes.distance(s, lat, lng) * 1000 : 0;
        o.addProperty("kilo", String.format(Locale.ROOT, "%.0f", metres));
        return ApiServer.ok(o);
    }

    private static Response scan(Request req) {
        if (!Coupons.scan(req.state(), req.param("qrcode", ""))) return ApiServer.fail(404, "无效的券码");
        return ApiServer.ok(new JsonObject());
    }

    /** The price enquiries received so far (for checks). */
    public static List<JsonObject> enquiries(State st) {
        return st.global("leaf.enquiries", ArrayList::new);
    }
}
