// Stands in for the app's REST API server, which can't be had: the server's in-memory state
// (accounts, tokens, sms codes, favourites, history, per-member data).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Plain collections; route handlers run one at a time on the server thread. A test that reads or
 * changes state from its own thread should do so while no request is running (or synchronise on
 * the State object, which the server does not do).
 * <ul>
 * <li>{@link #accounts} uid → Account (members and tourists); {@link #tokens} token → uid;
 *     {@link #smsCodes} phone → the last code sent; {@link #verifiedPhones} phones whose code was
 *     checked by api/Third/validSms (api/Member/resetPassword needs it).</li>
 * <li>{@link #favourites(Account)}: the member's favourite car ids (insertion order).</li>
 * <li>{@link #history(Account)}: footprints, newest first ({@link Visit}: type 1 car, 2 article, 3 store).</li>
 * <li>{@link #memberData(Account, String, Supplier)}: a generic per-member map for anything else
 *     (comments praised, messages read/deleted, coupons booked...); {@link #global} for shared
 *     state (comments of articles...). {@link #nextId(String)} gives ids per kind.</li>
 * <li>{@link #hasUnreadMessages}: hook the messages area sets; api/Member/info sends it as if_msg.</li>
 * </ul>
 */
public final class State {

    /** One account. Field names are the JSON names the app reads. */
    public static final class Account {
        public int uid;
        public String telphone = "";
        public String password = "";
        public String nickname = "";
        public String avatar = "";
        public String sex = "";
        public String realname = "";
        public String birthday = "";
        public String hobby = "";
        public int is_vistor;
        public String device_id = "";

        /** The member object of the login answers (LoginMember / TouristLoginMember / ThirdLogin...). */
        public JsonObject toMemberJson() {
            JsonObject m = new JsonObject();
            m.addProperty("uid", uid);
            m.addProperty("telphone", telphone);
            m.addProperty("nickname", nickname);
            m.addProperty("avatar", avatar);
            m.addProperty("realname", realname);
            m.addProperty("sex", sex);
            m.addProperty("birthday", birthday);
            m.addProperty("hobby", hobby);
            m.addProperty("is_vistor", is_vistor);
            return m;
        }
    }

    /** A footprint. type: 1 car, 2 article, 3 store. */
    public static final class Visit {
        public final int type;
        public final int id;
        public final long time;

        public Visit(int type, int id, long time) {
            this.type = type;
            this.id = id;
            this.time = time;
        }
    }

    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Set<String> verifiedPhones = new HashSet<>();
    public final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    public final Map<Integer, List<Visit>> history = new HashMap<>();
    public final Map<Integer, Map<String, Object>> perMember = new HashMap<>();
    public final Map<String, Object> global = new HashMap<>();
    public Predicate<Account> hasUnreadMessages = a -> false;

    private final Map<String, Integer> ids = new HashMap<>();
    private final Random random = new Random();

    State() {
        JsonElement members = Seed.load("catalog").get("members");
        int max = 0;
        if (members != null) {
            for (JsonElement e : members.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Account a = new Account();
                a.uid = o.get("uid").getAsInt();
                a.telphone = str(o, "telphone");
                a.password = str(o, "password");
                a.nickname = str(o, "nickname");
                a.avatar = str(o, "avatar");
                a.sex = str(o, "sex");
                a.realname = str(o, "realname");
                a.birthday = str(o, "birthday");
                a.hobby = str(o, "hobby");
                a.is_vistor = 0;
                accounts.put(a.uid, a);
                max = Math.max(max, a.uid);
                if (o.has("favourites")) {
                    for (JsonElement f : o.getAsJsonArray("favourites")) favourites(a).add(f.getAsInt());
                }
            }
        }
        ids.put("uid", max);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Next id of a kind ("uid", "comment", ...), starting at 1 (uids after the seeded ones). */
    public int nextId(String kind) {
        int n = ids.getOrDefault(kind, 0) + 1;
        ids.put(kind, n);
        return n;
    }

    public Account accountByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (a.is_vistor == 0 && phone.equals(a.telphone)) return a;
        }
        return null;
    }

    public Account touristOfDevice(String deviceId) {
        for (Account a : accounts.values()) {
            if (a.is_vistor == 1 && deviceId.equals(a.device_id)) return a;
        }
        return null;
    }

    /** A new account with the next uid, added to {@link #accounts}. */
    public Account newAccount(boolean tourist) {
        Account a = new Account();
        a.uid = nextId("uid");
        a.is_vistor = tourist ? 1 : 0;
        accounts.put(a.uid, a);
        return a;
    }

    /** A fresh token for the account. */
    public String issueToken(Account a) {
        String t;
        do {
            t = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(a.uid);
        } while (tokens.containsKey(t));
        tokens.put(t, a.uid);
        return t;
    }

    public Account accountOfToken(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    /** A fresh 6-digit sms code for the phone (kept in {@link #smsCodes}). */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    public Set<Integer> favourites(Account a) {
        return favourites.computeIfAbsent(a.uid, k -> new LinkedHashSet<>());
    }

    public List<Visit> history(Account a) {
        return history.computeIfAbsent(a.uid, k -> new ArrayList<>());
    }

    /** Records a footprint (newest first, one per type+id). */
    public void visit(Account a, int type, int id) {
        if (a == null) return;
        List<Visit> l = history(a);
        l.removeIf(v -> v.type == type && v.id == id);
        l.add(0, new Visit(type, id, System.currentTimeMillis()));
    }

    /** The member's own map. */
    public Map<String, Object> memberData(Account a) {
        return perMember.computeIfAbsent(a.uid, k -> new HashMap<>());
    }

    /** A value of the member's map, created by init when absent. */
    @SuppressWarnings("unchecked")
    public <T> T memberData(Account a, String key, Supplier<T> init) {
        return (T) memberData(a).computeIfAbsent(key, k -> init.get());
    }

    /** A value of the shared map, created by init when absent. */
    @SuppressWarnings("unchecked")
    public <T> T global(String key, Supplier<T> init) {
        return (T) global.computeIfAbsent(key, k -> init.get());
    }
}
