// Stands in for the app's REST API server, which can't be had: the coupons ("米票") that members
// hold, seeded from leaf.json and kept in State. RoutesLeaf answers the booking and use
// endpoints with it; a coupon list endpoint can answer from lists(...), so that a booking made
// through subscribe shows in the lists as well as in the coupon's status.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Coupons {
    /** Status of a member's coupon: 1 to book, 2 booked (to use), 3 used. */
    public static final int TO_BOOK = 1;
    public static final int BOOKED = 2;
    public static final int USED = 3;

    /** One coupon a member holds. */
    public static final class Held {
        public int id;
        public int uid;
        public int couponId;
        public int status;
        public int storeId = -1;
    }

    private Coupons() {
    }

    /** Every held coupon by id (from leaf.json's member_coupons, then changed by the endpoints). */
    public static Map<Integer, Held> all(State st) {
        return st.global("leaf.coupons", () -> {
            Map<Integer, Held> m = new LinkedHashMap<>();
            for (JsonElement e : Seed.array("leaf", "member_coupons")) {
                JsonObject o = e.getAsJsonObject();
                Held h = new Held();
                h.id = Seed.num(o, "id", 0);
                h.uid = Seed.num(o, "uid", 0);
                h.couponId = Seed.num(o, "coupon_id", 0);
                h.status = Seed.num(o, "status", TO_BOOK);
                h.storeId = Seed.num(o, "store_id", -1);
                m.put(h.id, h);
            }
            return m;
        });
    }

    /** The member's coupon with this id and coupon id, or null. */
    public static Held held(State st, State.Account a, int id, int couponId) {
        Held h = all(st).get(id);
        if (h == null || a == null || h.uid != a.uid || h.couponId != couponId) return null;
        return h;
    }

    /** The coupon template (leaf.json "coupons"), or null. */
    public static JsonObject template(int couponId) {
        return Seed.byField(Seed.array("leaf", "coupons"), "coupon_id", couponId);
    }

    /** The booking quota of a store for a coupon; -1 when the store does not take it. */
    public static int quota(JsonObject template, int storeId) {
        if (template == null || !template.has("stores")) return -1;
        for (JsonElement e : template.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (Seed.num(s, "store_id", -1) == storeId) return Seed.num(s, "quota", 0);
        }
        return -1;
    }

    /** Bookings (booked or used) of a coupon at a store, over all members. */
    public static int bookings(State st, int couponId, int storeId) {
        int n = 0;
        for (Held h : all(st).values()) {
            if (h.couponId == couponId && h.storeId == storeId && h.status >= BOOKED) n++;
        }
        return n;
    }

    /** Whether the store still takes a booking of the coupon. */
    public static boolean canSubscribe(State st, int couponId, int storeId) {
        int q = quota(template(couponId), storeId);
        return q > 0 && bookings(st, couponId, storeId) < q;
    }

    public static boolean started(JsonObject template) {
        return !LocalDate.now().isBefore(LocalDate.parse(Seed.str(template, "start_date")));
    }

    public static boolean expired(JsonObject template) {
        return LocalDate.now().isAfter(LocalDate.parse(Seed.str(template, "stop_date")));
    }

    /** The code the store scans to use the coupon. */
    public static String qrcode(Held h) {
        return "MCB-COUPON-" + h.id + "-" + h.couponId + "-" + h.storeId;
    }

    /** Marks the held coupon whose qrcode this is as used; false if no booked coupon has it. */
    public static boolean scan(State st, String qrcode) {
        for (Held h : all(st).values()) {
            if (h.status == BOOKED && qrcode(h).equals(qrcode)) {
                h.status = USED;
                return true;
            }
        }
        return false;
    }

    /**
     * The member's coupons of a type (1 not used, 2 used, 3 expired), in the fields of the app's
     * MemberCouponListsBean (id, coupon_id, name, start_date, stop_date, status, can_use).
     */
    public static JsonArray lists(State st, State.Account a, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (Held h : all(st).values()) {
            if (a == null || h.uid != a.uid) continue;
            JsonObject t = template(h.couponId);
            if (t == null) continue;
            boolean expired = h.status != USED && expired(t);
            int kind = h.status == USED ? 2 : expired ? 3 : 1;
            if (kind != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", h.id);
            o.addProperty("coupon_id", h.couponId);
            o.addProperty("name", Seed.str(t, "name"));
            o.addProperty("start_date", Seed.str(t, "start_date"));
            o.addProperty("stop_date", Seed.str(t, "stop_date"));
            o.addProperty("status", h.status);
            o.addProperty("can_use", started(t));
            out.add(o);
        }
        JsonArray arr = new JsonArray();
        for (JsonObject o : out) arr.add(o);
        return arr;
    }
}
