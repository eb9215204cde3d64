// Stands in for the app's REST API server, which can't be had: the endpoints of the car list,
// filter, search, favourites toggle, store cars, Kv banners, encyclopedia and adverts, computed
// from Seed.load("catalog"), Seed.load("cars") and State.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import apistub.ApiServer.Request;
import apistub.ApiServer.Response;
import apistub.State.Account;

public final class RoutesCars {

    private RoutesCars() {
    }

    public static void register(ApiServer s) {
        s.post("api/Search/query", RoutesCars::searchQuery);
        s.post("api/Search/hotKeywords", RoutesCars::hotKeywords);
        s.post("api/Car/getFilters", RoutesCars::filters);
        s.post("api/car/fav", RoutesCars::fav);
        s.post("api/store/getCars", RoutesCars::storeCars);
        s.post("api/Kv/lists", RoutesCars::kvLists);
        s.post("api/Baike/index", RoutesCars::baikeIndex);
        s.post("api/Baike/lists", RoutesCars::baikeLists);
        // The advert that CommonApi.adGet fetches: banners link it as ".../api/Advert/read?id=N&to=advertPage".
        s.get("api/Advert/read", RoutesCars::advertRead);
    }

    // ------------------------------------------------------------------ search

    /** type 1: cars by the list's filters, sorted and paged; type 2: articles by keyword. */
    private static Response searchQuery(Request req) {
        int type = req.intParam("type", 1);
        int page = req.intParam("page", 1);
        int limit = req.intParam("limit", 20);
        String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        JsonArray lists = new JsonArray();
        int total;
        if (type == 2) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : Seed.array("catalog", "articles")) {
                JsonObject a = e.getAsJsonObject();
                if (keyword.isEmpty() || contains(a, keyword, "title", "desc", "author")) found.add(a);
            }
            total = found.size();
            for (JsonObject a : ApiServer.page(found, page, limit)) lists.add(articleRow(a));
        } else {
            List<JsonObject> found = cars(req, keyword);
            total = found.size();
            Account member = req.member();
            for (JsonObject c : ApiServer.page(found, page, limit)) lists.add(carRow(req, member, c));
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        out.addProperty("total", total);
        return ApiServer.ok(out);
    }

    private static List<JsonObject> cars(Request req, String keyword) {
        int brandId = req.intParam("brand_id", -1);
        int seriesId = req.intParam("series_id", -1);
        // Prices arrive in yuan; "" (no bound) and negative values are no bound.
        long priceMin = req.longParam("price_min", -1);
        long priceMax = req.longParam("price_max", -1);
        Set<String> classes = values("classes", req.param("classes", ""));
        Set<String> carTypes = values("car_type", req.param("car_type", ""));
        Set<Integer> bCateCars = bCateCars(req.param("bCate", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Seed.array("catalog", "cars")) {
            JsonObject c = e.getAsJsonObject();
            int id = Seed.num(c, "id", -1);
            long price = (long) Seed.dbl(c, "price", 0);
            if (brandId > 0 && Seed.num(c, "brand_id", -1) != brandId) continue;
            if (seriesId > 0 && Seed.num(c, "series_id", -1) != seriesId) continue;
            if (priceMin > 0 && price < priceMin) continue;
            if (priceMax > 0 && price > priceMax) continue;
            if (classes != null && !classes.contains(Seed.str(c, "classes"))) continue;
            if (carTypes != null && !carTypes.contains(Seed.str(c, "car_type"))) continue;
            if (bCateCars != null && !bCateCars.contains(id)) continue;
            if (!keyword.isEmpty() && !contains(c, keyword, "title", "series_name")
                    && !brandName(Seed.num(c, "brand_id", -1)).toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            out.add(c);
        }
        int sort = req.intParam("sort", 1);
        Comparator<JsonObject> byHeat = Comparator.comparingInt(c -> -Seed.num(c, "heat", 0));
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(c -> Seed.dbl(c, "price", 0));
        if (sort == 2) {
            out.sort(byPrice);
        } else if (sort == 3) {
            out.sort(byPrice.reversed());
        } else if (sort == 4) {
            // Attention: how many members keep the car among their favourites, then heat.
            State st = req.state();
            out.sort(Comparator.<JsonObject>comparingInt(c -> -fans(st, Seed.num(c, "id", -1))).thenComparing(byHeat));
        } else {
            out.sort(byHeat);
        }
        return out;
    }

    private static int fans(State st, int carId) {
        int n = 0;
        for (Set<Integer> f : st.favourites.values()) {
            if (f.contains(carId)) n++;
        }
        return n;
    }

    /** The catalogue values of the filter ids "3,5" of a group; null when no id is given. */
    private static Set<String> values(String group, String ids) {
        Set<Integer> wanted = ids(ids);
        if (wanted == null) return null;
        Set<String> out = new HashSet<>();
        for (JsonElement e : filterItems(group)) {
            JsonObject item = e.getAsJsonObject();
            if (wanted.contains(Seed.num(item, "id", -1))) out.add(Seed.str(item, "value"));
        }
        return out;
    }

    /** The cars of the bCate ids "1,2" (their union); null when no id is given. */
    private static Set<Integer> bCateCars(String ids) {
        Set<Integer> wanted = ids(ids);
        if (wanted == null) return null;
        Set<Integer> out = new HashSet<>();
        for (JsonElement e : filterItems("bCate")) {
            JsonObject item = e.getAsJsonObject();
            if (!wanted.contains(Seed.num(item, "id", -1))) continue;
            for (JsonElement c : item.getAsJsonArray("cars")) out.add(c.getAsInt());
        }
        return out;
    }

    private static Set<Integer> ids(String csv) {
        if (csv == null || csv.trim().isEmpty()) return null;
        Set<Integer> out = new HashSet<>();
        for (String p : csv.split(",")) {
            try {
                out.add(Integer.parseInt(p.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    private static JsonArray filterItems(String searchStr) {
        for (JsonElement e : Seed.array("cars", "filters")) {
            JsonObject f = e.getAsJsonObject();
            if (searchStr.equals(Seed.str(f, "searchStr"))) return f.getAsJsonArray("lists");
        }
        return new JsonArray();
    }

    private static String brandName(int brandId) {
        return Seed.str(Seed.byId(Seed.array("catalog", "brands"), brandId), "name");
    }

    private static boolean contains(JsonObject o, String keyword, String... fields) {
        for (String f : fields) {
            if (Seed.str(o, f).toLowerCase(Locale.ROOT).contains(keyword)) return true;
        }
        return false;
    }

    /** A car row as CarModelList.CarModel, StoreDetail.StoreCar and SearchQueryBean read it. */
    private static JsonObject carRow(Request req, Account member, JsonObject c) {
        int id = Seed.num(c, "id", -1);
        JsonObject o = new JsonObject();
        o.addProperty("car_id", id);
        o.addProperty("title", Seed.str(c, "title"));
        o.addProperty("series_name", Seed.str(c, "series_name"));
        JsonObject series = new JsonObject();
        series.addProperty("id", Seed.num(c, "series_id", 0));
        series.addProperty("series_name", Seed.str(c, "series_name"));
        o.add("series", series);
        o.addProperty("price", Seed.str(c, "price"));
        o.addProperty("cover_img", Seed.str(c, "cover_img"));
        o.addProperty("heat", Seed.num(c, "heat", 0));
        o.addProperty("isFav", member != null && req.state().favourites(member).contains(id) ? 1 : 0);
        return o;
    }

    private static JsonObject articleRow(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "cover_img", "author", "create_time", "desc"}) {
            if (a.has(k)) o.add(k, a.get(k).deepCopy());
        }
        return o;
    }

    /** Hot keys of a type: 1 cars, 2 articles, anything else all. */
    private static Response hotKeywords(Request req) {
        String type = String.valueOf(req.intParam("type", 3));
        JsonArray out = new JsonArray();
        for (JsonElement e : Seed.array("cars", "hot_keys")) {
            JsonObject k = e.getAsJsonObject();
            if (type.equals("1") || type.equals("2")) {
                if (!type.equals(Seed.str(k, "type"))) continue;
            }
            out.add(k.deepCopy());
        }
        return ApiServer.ok(out);
    }

    // ------------------------------------------------------------------ filters, favourites

    /** The option groups and the price range (in yuan) that the catalogue's cars span. */
    private static Response filters(Request req) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : Seed.array("cars", "filters")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("title", Seed.str(f, "title"));
            g.addProperty("searchStr", Seed.str(f, "searchStr"));
            g.addProperty("allowMultiple", f.get("allowMultiple").getAsBoolean());
            JsonArray items = new JsonArray();
            for (JsonElement ie : f.getAsJsonArray("lists")) {
                JsonObject i = ie.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", Seed.num(i, "id", -1));
                item.addProperty("title", Seed.str(i, "title"));
                item.addProperty("img_val", Seed.str(i, "img_val"));
                item.addProperty("sel_img_val", Seed.str(i, "sel_img_val"));
                item.addProperty("checked", false);
                items.add(item);
            }
            g.add("lists", items);
            groups.add(g);
        }
        long max = 0;
        for (JsonElement e : Seed.array("catalog", "cars")) {
            max = Math.max(max, (long) Seed.dbl(e.getAsJsonObject(), "price", 0));
        }
        JsonObject price = new JsonObject();
        price.addProperty("min", 0);
        price.addProperty("max", max);
        JsonObject out = new JsonObject();
        out.add("filters", groups);
        out.add("price", price);
        return ApiServer.ok(out);
    }

    /** Toggles the car among the member's favourites (State.favourites, read by the favourites list). */
    private static Response fav(Request req) {
        Account a = req.requireMember();
        int carId = req.intParam("car_id", -1);
        if (Seed.byId(Seed.array("catalog", "cars"), carId) == null) return ApiServer.fail(404, "车型不存在");
        Set<Integer> favs = req.state().favourites(a);
        if (!favs.remove(carId)) {
            favs.add(carId);
        }
        return ApiServer.ok(null);
    }

    /** The cars on sale in a store, paged. */
    private static Response storeCars(Request req) {
        JsonObject store = Seed.byId(Seed.array("catalog", "stores"), req.intParam("id", -1));
        if (store == null) return ApiServer.fail(404, "门店不存在");
        List<JsonObject> cars = new ArrayList<>();
        if (store.has("cars")) {
            for (JsonElement e : store.getAsJsonArray("cars")) {
                JsonObject c = Seed.byId(Seed.array("catalog", "cars"), e.getAsInt());
                if (c != null) cars.add(c);
            }
        }
        Account member = req.member();
        JsonArray out = new JsonArray();
        for (JsonObject c : ApiServer.page(cars, req.intParam("page", 1), req.intParam("limit", 20))) {
            out.add(carRow(req, member, c));
        }
        return ApiServer.ok(out);
    }

    // ------------------------------------------------------------------ banners, encyclopedia, adverts

    /**
     * The banners (and, per page, nav, bcate, userServices, category, adverts) of a show_page;
     * banners with a city_id show only for that city. if_msg: the member has unread messages.
     */
    private static Response kvLists(Request req) {
        String page = String.valueOf(req.intParam("show_page", 1));
        JsonObject kv = Seed.load("cars").getAsJsonObject("kv");
        JsonObject src = kv.has(page) ? kv.getAsJsonObject(page) : new JsonObject();
        int cityId = req.intParam("city_id", -1);
        JsonObject out = new JsonObject();
        JsonArray banner = new JsonArray();
        if (src.has("banner")) {
            for (JsonElement e : src.getAsJsonArray("banner")) {
                JsonObject b = e.getAsJsonObject();
                int bannerCity = Seed.num(b, "city_id", -1);
                if (bannerCity > 0 && bannerCity != cityId) continue;
                banner.add(b.deepCopy());
            }
        }
        out.add("banner", banner);
        for (String k : new String[]{"nav", "bcate", "userServices", "category", "adverts"}) {
            out.add(k, src.has(k) ? src.get(k).deepCopy() : new JsonArray());
        }
        Account a = req.member();
        out.addProperty("if_msg", a != null && req.state().hasUnreadMessages.test(a));
        return ApiServer.ok(out);
    }

    private static Response baikeIndex(Request req) {
        JsonObject baike = Seed.load("cars").getAsJsonObject("baike");
        JsonObject out = new JsonObject();
        out.add("banner", baike.get("banner").deepCopy());
        out.add("category", baike.get("category").deepCopy());
        return ApiServer.ok(out);
    }

    /** The entries of a child category (category_id is the child's id). */
    private static Response baikeLists(Request req) {
        int categoryId = req.intParam("category_id", -1);
        JsonArray lists = new JsonArray();
        for (JsonElement e : Seed.load("cars").getAsJsonObject("baike").getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            if (Seed.num(entry, "category_id", -1) != categoryId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Seed.num(entry, "id", -1));
            o.addProperty("title", Seed.str(entry, "title"));
            lists.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("lists", lists);
        return ApiServer.ok(out);
    }

    private static Response advertRead(Request req) {
        JsonObject ad = Seed.byId(Seed.array("cars", "adverts"), req.intParam("id", -1));
        if (ad == null) return ApiServer.fail(404, "广告不存在");
        JsonObject out = new JsonObject();
        out.addProperty("title", Seed.str(ad, "title"));
        out.addProperty("content", Seed.str(ad, "content"));
        return ApiServer.ok(out);
    }
}
