// Stands in for the app's REST API server, which can't be had: the endpoints of the splash and the
// main screen's tabs (adverts and albums in the article feeds, the article feeds, the choose-a-car
// page), computed from Seed.load("main"), Seed.load("catalog") and the footprints in State.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apistub.ApiServer.Request;

/** api/Advert/lists, api/Article/lists, api/MarketTools/lists. */
public final class RoutesMain {

    private RoutesMain() {
    }

    public static void register(ApiServer s) {
        s.post("api/Advert/lists", RoutesMain::advertLists);
        s.post("api/Article/lists", RoutesMain::articleLists);
        s.post("api/MarketTools/lists", RoutesMain::marketTools);
    }

    // ------------------------------------------------------------------ adverts and albums

    /** {adverts:[...], albums:[...]} of one page (show_page 1: cars tab, 2: articles tab). */
    private static ApiServer.Response advertLists(Request req) {
        int showPage = req.intParam("show_page", 1);
        JsonArray adverts = new JsonArray();
        for (JsonElement e : Seed.array("main", "adverts")) {
            JsonObject a = e.getAsJsonObject();
            if (Seed.num(a, "show_page", 0) == showPage) adverts.add(a.deepCopy());
        }
        JsonArray albums = new JsonArray();
        JsonArray cars = Seed.array("catalog", "cars");
        for (JsonElement e : Seed.array("main", "albums")) {
            JsonObject al = e.getAsJsonObject();
            if (Seed.num(al, "show_page", 0) != showPage) continue;
            JsonObject car = Seed.byId(cars, Seed.num(al, "car_id", -1));
            if (car == null) continue;
            // The album shows the car's own pictures.
            JsonArray imgs = new JsonArray();
            JsonElement medias = car.get("medias");
            if (medias != null && medias.isJsonArray()) {
                for (JsonElement m : medias.getAsJsonArray()) imgs.add(Seed.str(m.getAsJsonObject(), "img"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("title", Seed.str(al, "title"));
            out.addProperty("car_id", Seed.num(car, "id", 0));
            out.addProperty("pos_in_list", Seed.num(al, "pos_in_list", 0));
            out.addProperty("pic_count", imgs.size());
            out.add("imgs", imgs);
            albums.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("adverts", adverts);
        out.add("albums", albums);
        return ApiServer.ok(out);
    }

    // ------------------------------------------------------------------ article feeds

    /**
     * {lists:[...]}: the articles of category_id (all when empty), of the given type when sent,
     * newest first, one page of limit.
     */
    private static ApiServer.Response articleLists(Request req) {
        int category = req.intParam("category_id", -1);
        int type = req.intParam("type", -1);
        int page = Math.max(1, req.intParam("page", 1));
        int limit = req.intParam("limit", 20);
        if (limit <= 0) limit = 20;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : Seed.array("catalog", "articles")) {
            JsonObject a = e.getAsJsonObject();
            if (category > 0 && Seed.num(a, "category_id", -1) != category) continue;
            if (type != -1 && Seed.num(a, "type", 1) != type) continue;
            all.add(a);
        }
        all.sort((x, y) -> {
            int c = Seed.str(y, "create_time").compareTo(Seed.str(x, "create_time"));
            return c != 0 ? c : Integer.compare(Seed.num(y, "id", 0), Seed.num(x, "id", 0));
        });
        JsonArray lists = new JsonArray();
        for (JsonObject a : ApiServer.page(all, page, limit)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Seed.num(a, "id", 0));
            o.addProperty("title", Seed.str(a, "title"));
            o.addProperty("author", Seed.str(a, "author"));
            o.addProperty("comment_count", Seed.num(a, "comment_count", 0));
            o.addProperty("cover_img", Seed.str(a, "cover_img"));
            o.addProperty("create_time", Seed.str(a, "create_time"));
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    // ------------------------------------------------------------------ choose a car

    /**
     * {history, floors, recommend}: the series the member has looked at (newest first; the most
     * popular series when none yet), the hot-sales floors with the catalogue's cars that fit each
     * entry, and the recommendation groups with their series.
     */
    private static ApiServer.Response marketTools(Request req) {
        JsonArray cars = Seed.array("catalog", "cars");
        JsonArray series = Seed.array("catalog", "series");
        JsonObject out = new JsonObject();
        out.add("history", history(req, cars, series));

        JsonArray floors = new JsonArray();
        for (JsonElement fe : Seed.array("main", "floors")) {
            JsonObject floor = fe.getAsJsonObject();
            JsonArray lists = new JsonArray();
            for (JsonElement de : floor.getAsJsonArray("lists")) {
                JsonObject entry = de.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement ce : cars) {
                    JsonObject car = ce.getAsJsonObject();
                    if (!fits(entry, car)) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Seed.num(car, "id", 0));
                    item.addProperty("series_name", Seed.str(car, "series_name"));
                    item.addProperty("title", Seed.str(car, "title"));
                    item.addProperty("cover_img", Seed.str(car, "cover_img"));
                    items.add(item);
                    if (items.size() == 6) break;
                }
                JsonObject dtl = new JsonObject();
                dtl.addProperty("name", Seed.str(entry, "name"));
                dtl.addProperty("icon", Seed.str(entry, "icon"));
                dtl.add("items", items);
                lists.add(dtl);
            }
            JsonObject f = new JsonObject();
            f.addProperty("floorName", Seed.str(floor, "floorName"));
            f.add("lists", lists);
            floors.add(f);
        }
        out.add("floors", floors);

        JsonArray recommend = new JsonArray();
        for (JsonElement re : Seed.array("main", "recommend")) {
            JsonObject group = re.getAsJsonObject();
            JsonArray lists = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("series_ids")) {
                JsonObject sr = Seed.byId(series, id.getAsInt());
                if (sr == null) continue;
                JsonObject ser = new JsonObject();
                ser.addProperty("id", Seed.num(sr, "id", 0));
                ser.addProperty("series_name", Seed.str(sr, "series_name"));
                ser.addProperty("cover_img", Seed.str(sr, "cover_img"));
                JsonObject r = new JsonObject();
                r.addProperty("mst_id", Seed.num(group, "id", 0));
                r.addProperty("series_id", Seed.num(sr, "id", 0));
                r.add("series", ser);
                lists.add(r);
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", Seed.num(group, "id", 0));
            g.addProperty("name", Seed.str(group, "name"));
            g.add("lists", lists);
            recommend.add(g);
        }
        out.add("recommend", recommend);
        return ApiServer.ok(out);
    }

    /** Whether a car fits a floor entry: its price range, level (contained) and body type. */
    private static boolean fits(JsonObject entry, JsonObject car) {
        double price = Seed.dbl(car, "price", 0);
        if (entry.has("price_min") && price < Seed.dbl(entry, "price_min", 0)) return false;
        if (entry.has("price_max") && price >= Seed.dbl(entry, "price_max", 0)) return false;
        if (entry.has("level") && !Seed.str(car, "level").contains(Seed.str(entry, "level"))) return false;
        if (entry.has("car_type") && !Seed.str(car, "car_type").equals(Seed.str(entry, "car_type"))) return false;
        return true;
    }

    /**
     * [{series_id, series_name}]: the series most looked at (car footprints of every account; the
     * app sends no token with this request), then by the heat of their cars.
     */
    private static JsonArray history(Request req, JsonArray cars, JsonArray series) {
        Map<Integer, Integer> looks = new HashMap<>();
        for (List<State.Visit> visits : req.state().history.values()) {
            for (State.Visit v : visits) {
                JsonObject car = v.type == 1 ? Seed.byId(cars, v.id) : null;
                if (car != null) looks.merge(Seed.num(car, "series_id", 0), 1, Integer::sum);
            }
        }
        Map<Integer, Integer> heat = new HashMap<>();
        for (JsonElement e : cars) {
            JsonObject car = e.getAsJsonObject();
            heat.merge(Seed.num(car, "series_id", 0), Seed.num(car, "heat", 0), Math::max);
        }
        List<Integer> ids = new ArrayList<>(heat.keySet());
        ids.sort((x, y) -> {
            int c = Integer.compare(looks.getOrDefault(y, 0), looks.getOrDefault(x, 0));
            return c != 0 ? c : Integer.compare(heat.get(y), heat.get(x));
        });
        JsonArray out = new JsonArray();
        for (int id : ids) {
            JsonObject sr = Seed.byId(series, id);
            if (sr == null) continue;
            JsonObject h = new JsonObject();
            h.addProperty("series_id", id);
            h.addProperty("series_name", Seed.str(sr, "series_name"));
            out.add(h);
            if (out.size() == 8) break;
        }
        return out;
    }
}
