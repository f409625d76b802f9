package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Json.integer;
import static stub.server.Json.maps;
import static stub.server.Json.num;
import static stub.server.Json.obj;
import static stub.server.Json.str;

/**
 * Part of the stand-in for the app's backend server: the catalogue side (banners, promotions,
 * brands and models, new phones, instalment phones, parts, regions, second-hand quotes, service
 * points, buyer statistics, app version and article pages).
 */
final class ShopTasks {
    private ShopTasks() {
    }

    static void register(Map<String, AppServer.Task> t) {
        t.put("activity", ShopTasks::banners);
        t.put("activity_items", ShopTasks::homeSections);
        t.put("activity_manage", ShopTasks::promotions);
        t.put("activity_page", ShopTasks::exchangePage);
        t.put("get_snapping_detail", ShopTasks::snapping);
        t.put("brands", ShopTasks::brands);
        t.put("machine_assess", ShopTasks::machineAssess);
        t.put("get_new_phone", ShopTasks::newPhones);
        t.put("get_new_phone_detail", r -> detail(r, r.store.product(r.p("goods_id"), r.p("product_id"))));
        t.put("get_new_phone_attr", ShopTasks::variant);
        t.put("financing_pro_list", ShopTasks::financingPhones);
        t.put("financing_pro_detail", r -> detail(r, r.store.product(r.p("goods_id"), "")));
        t.put("financing_pro_attr", ShopTasks::variant);
        t.put("get_parts", ShopTasks::parts);
        t.put("get_parts_cate", r -> r.store.list("parts_cates"));
        t.put("get_parts_brand", ShopTasks::partsFilter);
        t.put("get_parts_detail", ShopTasks::partDetail);
        t.put("get_regions", ShopTasks::regions);
        t.put("get_stores_list", ShopTasks::stores);
        t.put("get_sec_market", ShopTasks::secMarket);
        t.put("get_sec_chart", ShopTasks::secChart);
        t.put("sec_market_push", ShopTasks::secPush);
        t.put("get_big_fun", ShopTasks::bigFun);
        t.put("lasted_version", ShopTasks::version);
    }

    // ---- home and promotions ----

    private static Object banners(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : r.store.list("banners")) {
            String content = str(b, "content");
            out.add(obj("id", str(b, "id"), "img_url", r.store.url(str(b, "img_url")), "type", integer(b, "type"),
                    "title", str(b, "title"), "desc", str(b, "desc"), "content", integer(b, "type") == 3 ? r.store.url(content) : content));
        }
        return out;
    }

    private static Object homeSections(Req r) {
        List<Object> out = new ArrayList<>();
        List<Object> snap = new ArrayList<>(), exchange = new ArrayList<>(), phones = new ArrayList<>();
        for (Map<String, Object> p : r.store.list("promotions")) {
            if (Store.promoStatus(p) == 2) continue;
            int type = integer(p, "act_type");
            Map<String, Object> first = maps(p.get("goods")).get(0);
            String img = r.store.url(str(p, "img_url"));
            if (type == 5) snap.add(obj("desc", str(p, "title"), "img_url", img, "type", 5, "relation_id", str(first, "goods_id"), "jump_type", "5"));
            if (type == 6) exchange.add(obj("desc", str(p, "title"), "img_url", img, "type", 6, "relation_id", str(p, "act_id"), "jump_type", "6"));
            if (type == 7) phones.add(obj("desc", str(p, "title"), "img_url", img, "type", 1, "relation_id", str(first, "goods_id"), "jump_type", "1"));
        }
        List<Map<String, Object>> best = new ArrayList<>(r.store.list("new_phones"));
        best.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(g, "sales")).reversed());
        for (Map<String, Object> g : best.subList(0, Math.min(4, best.size()))) {
            phones.add(obj("desc", str(g, "goods_name") + " ¥" + str(g, "market_price"), "img_url", r.store.url(str(g, "img_url")),
                    "type", 1, "relation_id", str(g, "goods_id"), "jump_type", "1"));
        }
        if (!snap.isEmpty()) out.add(obj("name", "限时抢购", "type", 5, "more", "更多", "list", snap));
        if (!exchange.isEmpty()) out.add(obj("name", "以旧换新", "type", 6, "more", "更多", "list", exchange));
        if (!phones.isEmpty()) out.add(obj("name", "新机推荐", "type", 7, "more", "", "list", phones));
        return out;
    }

    private static Object promotions(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : r.store.list("promotions")) {
            if (r.has("type") && !str(p, "act_type").equals(r.p("type"))) continue;
            Map<String, Object> g = maps(p.get("goods")).get(0);
            Map<String, Object> product = r.store.product(str(g, "goods_id"), "");
            rows.add(obj("goods_id", str(g, "goods_id"), "act_id", str(p, "act_id"), "product_id", str(product, "product_id"),
                    "goods_name", str(product, "goods_name"), "act_desc", str(p, "title"), "img_url", r.store.url(str(p, "img_url")),
                    "markt_price", num(product, "market_price"), "shop_price", num(g, "price"), "status", Store.promoStatus(p),
                    "start_time", str(p, "start"), "end_time", str(p, "end"), "act_type", integer(p, "act_type")));
        }
        // running first, then upcoming, then ended
        rows.sort(Comparator.comparingInt(m -> new int[] {1, 0, 2}[integer(m, "status")]));
        return r.page(rows, Math.max(1, r.i("size", 10)));
    }

    private static Map<String, Object> promo(Req r, String actId) {
        return r.store.need("promotions", "act_id", actId, "活动");
    }

    private static Object exchangePage(Req r) {
        Map<String, Object> p = promo(r, r.p("act_id"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : maps(p.get("goods"))) {
            Map<String, Object> product = r.store.product(str(g, "goods_id"), "");
            list.add(obj("goods_id", str(g, "goods_id"), "product_id", str(product, "product_id") + "x" + str(p, "act_id"),
                    "goods_name", str(product, "goods_name"), "exchange_price", num(g, "price"),
                    "detail_img_url", r.store.url(str(Json.map(product.get("phone")), "img_url")),
                    "act_id", str(p, "act_id"), "act_type", str(p, "act_type"),
                    "status", integer(g, "stock") <= 0 ? 2 : Store.promoStatus(p)));
        }
        return obj("title", str(p, "title"), "desc", str(p, "desc"), "copyright", str(p, "copyright"),
                "headimg", r.store.url(str(p, "headimg")), "list", list);
    }

    private static Object snapping(Req r) {
        String goodsId = r.p("goods_id");
        Map<String, Object> p = r.store.promoFor(goodsId, 5);
        if (p == null) throw new Req.Fail(4004, "抢购活动不存在");
        Map<String, Object> g = Store.promoGoods(p, goodsId);
        Map<String, Object> product = r.store.product(goodsId, "");
        Map<String, Object> phone = Json.map(product.get("phone"));
        return obj("goods_id", goodsId, "product_id", str(product, "product_id"), "goods_name", str(phone, "goods_name"),
                "shop_price", str(product, "market_price"), "market_price", str(g, "price"),
                "attribute", str(Json.map(product.get("color")), "attr_value") + " " + str(Json.map(product.get("size")), "attr_value"),
                "goods_images", images(r, phone), "goods_number", integer(g, "stock"),
                "goods_prompt", str(phone, "prompt"), "share_url", pageUrl(r, "goods", goodsId), "advertise", "抢购价",
                "act_info", obj("server_time", Store.nowSec(), "start_time", Store.seconds(str(p, "start")),
                        "end_time", Store.seconds(str(p, "end")), "status", Store.promoStatus(p),
                        "act_type", integer(p, "act_type"), "act_id", str(p, "act_id")));
    }

    // ---- brands, models, assessment ----

    private static boolean matches(String text, String filter) {
        return filter.isEmpty() || text.toLowerCase().contains(filter.toLowerCase());
    }

    private static Object brands(Req r) {
        String name = r.p("name");
        List<Object> out = new ArrayList<>();
        if (r.has("brand_id")) {
            for (Map<String, Object> m : r.store.list("models")) {
                if (str(m, "brand_id").equals(r.p("brand_id")) && matches(str(m, "goods_name"), name)) {
                    out.add(obj("pri_id", str(m, "pri_id"), "goods_name", str(m, "goods_name")));
                }
            }
            return out;
        }
        String source = r.p("is_new").equals("1") ? "new_phones" : r.p("is_new").equals("2") ? "sec_market" : "models";
        for (Map<String, Object> b : r.store.list("brands")) {
            boolean found = false;
            for (Map<String, Object> g : r.store.list(source)) {
                found |= str(g, "brand_id").equals(str(b, "brand_id"))
                        && (matches(str(b, "brand_name"), name) || matches(str(g, "goods_name"), name));
            }
            if (found) out.add(obj("brand_id", str(b, "brand_id"), "brand_name", str(b, "brand_name")));
        }
        return out;
    }

    private static Object machineAssess(Req r) {
        Map<String, Object> model = null;
        if (r.has("id")) {
            model = r.store.model(r.p("id"));
        } else {
            String name = r.p("name");
            for (Map<String, Object> m : r.store.list("models")) {
                for (Object device : Json.list(m.get("device_names"))) {
                    if (String.valueOf(device).equalsIgnoreCase(name)) model = m;
                }
                if (model == null && !name.isEmpty() && str(m, "goods_name").equalsIgnoreCase(name)) model = m;
            }
            if (model == null) throw new Req.Fail(4004, "暂未识别您的机型，请手动选择");
        }
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> q : r.store.list("assess_questions")) {
            List<Object> options = new ArrayList<>();
            for (Map<String, Object> o : maps(q.get("list"))) {
                options.add(obj("key", str(o, "key"), "name", str(o, "name"), "value", str(o, "deduct"), "desc", str(o, "desc")));
            }
            groups.add(obj("key", str(q, "key"), "name", str(q, "name"), "list", options));
        }
        return obj("price", num(model, "base_price"), "pri_id", str(model, "pri_id"), "img_url", r.store.url(str(model, "img_url")),
                "brand_name", r.store.brandName(str(model, "brand_id")), "brand_id", str(model, "brand_id"),
                "goods_name", str(model, "goods_name"), "list", groups);
    }

    // ---- new phones ----

    /** A new phone as a list row (default variant). */
    static Map<String, Object> phoneRow(Req r, Map<String, Object> phone) {
        Map<String, Object> product = r.store.product(phone, "", "");
        return obj("goods_id", str(phone, "goods_id"), "product_id", str(product, "product_id"),
                "goods_name", str(phone, "goods_name"), "img_url", r.store.url(str(phone, "img_url")),
                "brand_name", r.store.brandName(str(phone, "brand_id")), "price", num(product, "market_price"),
                "market_price", num(product, "market_price"), "exchange_price", num(product, "exchange_price"),
                "jd_price", num(product, "jd_price"), "is_financing", integer(phone, "is_financing"),
                "other", str(phone, "other"), "goods_number", integer(phone, "stock"));
    }

    private static Object newPhones(Req r) {
        String city = r.p("city_name");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : r.store.list("new_phones")) {
            List<Object> cities = Json.list(g.get("cities"));
            boolean inCity = city.isEmpty() || city.equals("全部") || cities.isEmpty() || cities.contains(city);
            if (inCity && (!r.has("brand_id") || str(g, "brand_id").equals(r.p("brand_id")))) list.add(g);
        }
        String sort = r.p("sort");
        if (sort.equals("sale")) list.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(g, "sales")).reversed());
        else if (sort.equals("price_asc")) list.sort(Comparator.comparingDouble(g -> num(g, "market_price")));
        else if (sort.equals("price_desc")) list.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(g, "market_price")).reversed());
        else list.sort(Comparator.comparing((Map<String, Object> g) -> str(g, "added")).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : r.page(list, 10)) out.add(phoneRow(r, g));
        return out;
    }

    private static Object financingPhones(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : r.store.list("new_phones")) {
            if (integer(g, "is_financing") == 1) list.add(g);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : r.page(list, 10)) out.add(phoneRow(r, g));
        return out;
    }

    private static Object variant(Req r) {
        Map<String, Object> phone = Store.find(r.store.list("new_phones"), "goods_id", r.p("goods_id"));
        if (phone == null) throw new Req.Fail(4004, "商品不存在或已下架");
        if (Store.find(maps(phone.get("colors")), "goods_attr_id", r.p("color_id").replaceAll("x.*", "")) == null
                || Store.find(maps(phone.get("sizes")), "goods_attr_id", r.p("size_id").replaceAll("x.*", "")) == null) {
            throw new Req.Fail(4004, "该颜色或版本暂不销售");
        }
        return detail(r, r.store.product(phone, r.p("color_id"), r.p("size_id")));
    }

    static String pageUrl(Req r, String type, String goodsId) {
        return r.store.base + "/index.php?serverver=v2&task=get_article&type=" + type + "&goods_id=" + goodsId;
    }

    private static List<Object> images(Req r, Map<String, Object> goods) {
        List<Object> out = new ArrayList<>();
        for (Object img : Json.list(goods.get("images"))) out.add(r.store.url(String.valueOf(img)));
        if (out.isEmpty()) out.add(r.store.url(str(goods, "img_url")));
        return out;
    }

    /** Instalment plans for a price: monthly amount = price × (1 + rate%) / months. */
    static List<Object> plans(Req r, Map<String, Object> product) {
        List<Object> out = new ArrayList<>();
        double price = num(product, "market_price");
        for (Map<String, Object> p : r.store.list("financing_plans")) {
            int months = integer(p, "months");
            double total = Math.round(price * (100 + num(p, "rate"))) / 100.0;
            double monthly = Math.ceil(total / months * 100) / 100.0;
            out.add(obj("product_id", str(product, "product_id"), "id", str(p, "id"),
                    "txt", "¥" + Store.money(monthly) + " × " + months + "期", "price", monthly,
                    "number", months, "total_price", total));
        }
        return out;
    }

    /** Promotion state shown on a phone's detail: a running new-phone (7) or exchange (6) promotion. */
    private static Map<String, Object> actInfo(Req r, Map<String, Object> phone) {
        String goodsId = str(phone, "goods_id");
        Map<String, Object> p = r.store.promoFor(goodsId, 7, 6);
        int bigFun = phone.containsKey("buyers") ? 1 : 0;
        if (p == null) {
            return obj("status", 0, "is_show_bigfun", bigFun, "show_price", "", "surplus_time", 0, "pay_type", "", "only_delivery", 0, "act_type", 0);
        }
        int status = Store.promoStatus(p);
        long left = status == 0 ? Store.seconds(str(p, "start")) - Store.nowSec()
                : status == 1 ? Store.seconds(str(p, "end")) - Store.nowSec() : 0;
        return obj("status", status, "is_show_bigfun", bigFun, "show_price", str(Store.promoGoods(p, goodsId), "price"),
                "surplus_time", (int) Math.max(0, left), "pay_type", str(p, "pay_type"),
                "only_delivery", integer(p, "only_delivery"), "act_type", integer(p, "act_type"));
    }

    /**
     * The full NewPhoneDetail of one variant. An exchange product's ids (from activity_page) end in
     * "x" + act_id: its detail shows the promotion's price (ExchangeProductDetailActivity shows
     * market_price, exchange_price struck through) and keeps the act in its attribute ids.
     */
    private static Object detail(Req r, Map<String, Object> product) {
        Map<String, Object> phone = Json.map(product.get("phone"));
        String goodsId = str(phone, "goods_id");
        String ids = r.p("product_id") + r.p("color_id");
        Map<String, Object> act = ids.contains("x") ? promo(r, ids.substring(ids.lastIndexOf('x') + 1)) : null;
        Map<String, Object> g = act == null ? null : Store.promoGoods(act, goodsId);
        String x = g == null ? "" : "x" + str(act, "act_id");
        Map<String, Object> d = new LinkedHashMap<>(phoneRow(r, phone));
        d.put("product_id", str(product, "product_id"));
        d.put("goods_name", str(phone, "goods_name"));
        d.put("price", num(product, "market_price"));
        d.put("market_price", g == null ? num(product, "market_price") : num(g, "price"));
        d.put("exchange_price", num(product, g == null ? "exchange_price" : "market_price"));
        d.put("jd_price", num(product, "jd_price"));
        d.put("goods_number", String.valueOf(integer(phone, "stock")));
        d.put("goods_attr", pageUrl(r, "goods", goodsId));
        d.put("goods_thumb", r.store.url(str(phone, "img_url")));
        d.put("goods_images", images(r, phone));
        d.put("goods_prompt", str(phone, "prompt"));
        d.put("advertise", str(phone, "advertise"));
        d.put("goods_brief", str(phone, "brief"));
        List<Object> colors = new ArrayList<>(), sizes = new ArrayList<>();
        for (Map<String, Object> a : maps(phone.get("colors"))) colors.add(Store.attrView(a, x));
        for (Map<String, Object> a : maps(phone.get("sizes"))) sizes.add(Store.attrView(a, x));
        d.put("goods_color", colors);
        d.put("default_color", Store.attrView(Json.map(product.get("color")), x));
        d.put("goods_size", sizes);
        d.put("default_size", Store.attrView(Json.map(product.get("size")), x));
        d.put("protocol", pageUrl(r, "financing_protocol", goodsId));
        d.put("service", phone.containsKey("service") ? phone.get("service") : new ArrayList<>());
        d.put("share", pageUrl(r, "goods", goodsId));
        d.put("financing_desc", pageUrl(r, "financing_desc", goodsId));
        d.put("financing", integer(phone, "is_financing") == 1 ? plans(r, product) : new ArrayList<>());
        d.put("act_info", actInfo(r, phone));
        List<Object> others = new ArrayList<>();
        for (Object id : Json.list(phone.get("add_ons"))) {
            Map<String, Object> part = Store.find(r.store.list("parts"), "goods_id", String.valueOf(id));
            if (part != null) others.add(partRow(r, part));
        }
        d.put("goods_other", others);
        return d;
    }

    // ---- parts ----

    static Map<String, Object> partRow(Req r, Map<String, Object> part) {
        return obj("goods_id", str(part, "goods_id"), "goods_name", str(part, "goods_name"),
                "img_url", r.store.url(str(part, "img_url")), "market_price", num(part, "market_price"),
                "exchange_price", num(part, "market_price"), "price", num(part, "market_price"),
                "brand_name", r.store.brandName(str(part, "brand_id")), "goods_number", integer(part, "stock"),
                "cat_id", str(part, "cat_id"), "goods_type", 2);
    }

    private static boolean all(String v) {
        return v.isEmpty() || v.equals("-1000");
    }

    private static Object parts(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : r.store.list("parts")) {
            if (!all(r.p("cat_id")) && !str(p, "cat_id").equals(r.p("cat_id"))) continue;
            if (!all(r.p("brand_id")) && !str(p, "brand_id").equals(r.p("brand_id"))) continue;
            if (!all(r.p("model_id")) && !Json.list(p.get("model_ids")).contains(r.p("model_id"))) continue;
            list.add(p);
        }
        if (r.p("sort").equals("price_asc")) list.sort(Comparator.comparingDouble(p -> num(p, "market_price")));
        if (r.p("sort").equals("price_desc")) list.sort(Comparator.comparingDouble((Map<String, Object> p) -> num(p, "market_price")).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : r.page(list, 10)) out.add(partRow(r, p));
        return out;
    }

    /** Brands that parts are made for, or (type=model) the phone models parts fit. */
    private static Object partsFilter(Req r) {
        List<Object> out = new ArrayList<>();
        boolean models = r.p("type").equals("model");
        for (Map<String, Object> m : r.store.list(models ? "models" : "brands")) {
            boolean used = false;
            for (Map<String, Object> p : r.store.list("parts")) {
                used |= models ? Json.list(p.get("model_ids")).contains(str(m, "pri_id")) : str(p, "brand_id").equals(str(m, "brand_id"));
            }
            if (used) out.add(models ? obj("id", str(m, "pri_id"), "name", str(m, "goods_name"))
                    : obj("id", str(m, "brand_id"), "name", str(m, "brand_name")));
        }
        return out;
    }

    private static Object partDetail(Req r) {
        Map<String, Object> part = r.store.need("parts", "goods_id", r.p("goods_id"), "配件");
        Map<String, Object> d = partRow(r, part);
        d.put("goods_images", images(r, part));
        d.put("goods_prompt", str(part, "prompt"));
        d.put("goods_attr", pageUrl(r, "goods", str(part, "goods_id")));
        return d;
    }

    // ---- regions and service points ----

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0;
    }

    private static Object regions(Req r) {
        String id = r.p("region_id");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : r.store.list("regions")) {
            boolean take;
            if (id.equals("-1")) {
                take = integer(g, "region_type") == 2;
            } else if (id.equals("-2")) {
                take = integer(g, "region_type") == 2
                        && Store.find(r.store.list("repair_points"), "city", str(g, "region_name")) != null;
            } else {
                take = str(g, "parent_id").equals(id);
            }
            if (take) {
                out.add(obj("parent_id", str(g, "parent_id"), "region_id", str(g, "region_id"),
                        "region_type", str(g, "region_type"), "region_name", str(g, "region_name"),
                        "longitude", num(g, "longitude"), "latitude", num(g, "latitude")));
            }
        }
        return out;
    }

    private static Object stores(Req r) {
        String city = r.p("city");
        double lon = r.d("lon"), lat = r.d("lat");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : r.store.list("repair_points")) {
            if (!city.isEmpty() && !city.startsWith(str(p, "city")) && !str(p, "city").startsWith(city)) continue;
            out.add(obj("id", str(p, "id"), "name", str(p, "name"), "address", str(p, "address"), "phone", str(p, "phone"),
                    "latitude", str(p, "latitude"), "longitude", str(p, "longitude"), "type", integer(p, "type"),
                    "city", str(p, "city"), "distance", distanceKm(lat, lon, num(p, "latitude"), num(p, "longitude"))));
        }
        out.sort(Comparator.comparingDouble(p -> num(p, "distance")));
        return out;
    }

    // ---- second-hand market ----

    private static Map<String, Object> secRow(Req r, Map<String, Object> s) {
        List<Object> prices = Json.list(s.get("prices"));
        double now = ((Number) prices.get(prices.size() - 1)).doubleValue();
        double yesterday = prices.size() > 1 ? ((Number) prices.get(prices.size() - 2)).doubleValue() : now;
        Map<String, Object> model = r.store.model(str(s, "model_id"));
        return obj("id", str(s, "id"), "sort", (int) Math.signum(now - yesterday), "goods_name", str(model, "goods_name"),
                "now_price", now, "yesterday_price", yesterday, "today_sale_num", integer(s, "today_sale_num"),
                "total_sale_num", integer(s, "total_sale_num"), "listed_time", str(s, "listed_time"),
                "delisting_time", str(s, "delisting_time"), "brand_name", r.store.brandName(str(s, "brand_id")),
                "screen_mode", str(s, "screen_mode"), "model_name", str(model, "goods_name"),
                "img_url", r.store.url(str(model, "img_url")));
    }

    private static Object secMarket(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : r.store.list("sec_market")) {
            if (!r.has("brand_id") || str(s, "brand_id").equals(r.p("brand_id"))) rows.add(secRow(r, s));
        }
        // np is the 成交量 button's sort (today's sales), yp the 价格 button's
        String np = r.p("np"), yp = r.p("yp");
        if (!np.isEmpty() && !np.equals("null")) {
            rows.sort(Comparator.comparingDouble(m -> num(m, "today_sale_num") * (np.endsWith("desc") ? -1 : 1)));
        } else if (!yp.isEmpty() && !yp.equals("null")) {
            rows.sort(Comparator.comparingDouble(m -> num(m, "yesterday_price") * (yp.endsWith("desc") ? -1 : 1)));
        }
        return r.page(rows, 10);
    }

    private static Object secChart(Req r) {
        Map<String, Object> s = r.store.need("sec_market", "id", r.p("sec_id"), "行情");
        Map<String, Object> row = secRow(r, s);
        List<Object> prices = Json.list(s.get("prices"));
        int maxIndex = 0;
        for (int i = 1; i < prices.size(); i++) {
            if (((Number) prices.get(i)).doubleValue() > ((Number) prices.get(maxIndex)).doubleValue()) maxIndex = i;
        }
        Map<String, Object> alert = r.store.alerts.get(r.p("user_id") + "/" + str(s, "id"));
        return obj("list", prices, "now_price", str(row, "now_price"), "total_sale_num", integer(s, "total_sale_num"),
                "img_url", str(row, "img_url"), "goods_name", str(row, "goods_name"), "delisting_time", str(s, "delisting_time"),
                "is_back_push", integer(alert, "back"), "is_desc_push", integer(alert, "desc"),
                "max_price", ((Number) prices.get(maxIndex)).doubleValue(), "max_index", maxIndex);
    }

    private static Object secPush(Req r) {
        String uid = r.uid();
        Map<String, Object> s = r.store.need("sec_market", "id", r.p("id"), "行情");
        Map<String, Object> alert = r.store.alerts.computeIfAbsent(uid + "/" + str(s, "id"), k -> obj("desc", 0, "back", 0));
        boolean on = r.p("value").equals("1");
        String which = r.p("type").equals("2") ? "back" : "desc";
        alert.put(which, on ? 1 : 0);
        r.msg = (on ? "已开启" : "已关闭") + (which.equals("desc") ? "降价提醒" : "退市提醒");
        return alert;
    }

    // ---- statistics, version, pages ----

    /** Shares in percent of a {label: count} map, largest first. */
    private static List<Map.Entry<String, Integer>> shares(Map<String, Object> counts) {
        double sum = 0;
        for (String k : counts.keySet()) sum += num(counts, k);
        List<Map.Entry<String, Integer>> out = new ArrayList<>();
        for (String k : counts.keySet()) out.add(new java.util.AbstractMap.SimpleEntry<>(k, (int) Math.round(num(counts, k) * 100 / Math.max(1, sum))));
        return out;
    }

    private static Object bigFun(Req r) {
        Map<String, Object> phone = r.store.need("new_phones", "goods_id", r.p("goods_id"), "商品");
        Map<String, Object> buyers = Json.map(phone.get("buyers"));
        List<Object> ages = new ArrayList<>();
        for (Map.Entry<String, Integer> e : shares(Json.map(buyers.get("ages")))) ages.add(obj("year", e.getKey(), "scale", e.getValue()));
        // the cities of real orders count along with the catalogue's figures
        Map<String, Object> cityCounts = new LinkedHashMap<>(Json.map(buyers.get("cities")));
        for (Map<String, Object> o : r.store.orders) {
            for (Map<String, Object> item : maps(o.get("items"))) {
                if (str(item, "goods_id").equals(str(phone, "goods_id")) && integer(o, "status") != 2) {
                    String city = str(Json.map(o.get("address")), "city");
                    if (!city.isEmpty()) cityCounts.put(city, num(cityCounts, city) + 1);
                }
            }
        }
        List<Map.Entry<String, Integer>> cities = shares(cityCounts);
        cities.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        Map<String, Object> top = new LinkedHashMap<>();
        for (int i = 1; i <= 5; i++) {
            Map.Entry<String, Integer> e = i <= cities.size() ? cities.get(i - 1) : null;
            top.put("city_name" + i, e == null ? "" : e.getKey());
            top.put("scale" + i, e == null ? 0 : e.getValue());
            top.put("top" + i, "TOP" + i);
        }
        int male = integer(buyers, "male");
        List<Object> cityList = new ArrayList<>();
        cityList.add(top);
        Map<String, Object> model = Store.find(r.store.list("models"), "pri_id", str(phone, "model_id"));
        return obj("modelinfo", obj("brand_name", r.store.brandName(str(phone, "brand_id")),
                        "model_name", model == null ? str(phone, "goods_name") : str(model, "goods_name")),
                "age_count", ages, "sex_count", obj("1", male, "2", 100 - male), "city_count", cityList);
    }

    private static Object version(Req r) {
        if (r.has("type") && !r.p("type").equals("android")) throw new Req.Fail(4002, "不支持的平台");
        Map<String, Object> app = r.store.section("app");
        // -Dstub.server.app.version=N (and -Dstub.server.app.force_upgrade=1) announce a version other
        // than the catalogue's, read on each request.
        int version = Integer.getInteger("stub.server.app.version", integer(app, "version"));
        String name = version == integer(app, "version") ? str(app, "version_name") : version + ".0";
        return obj("force_upgrade", Integer.getInteger("stub.server.app.force_upgrade", integer(app, "force_upgrade")),
                "version", version, "version_name", name, "version_note", str(app, "version_note"),
                "download", r.store.base + "/download/app-" + name + ".apk");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** get_article pages: catalogue articles, goods spec sheets and instalment terms. */
    static String article(Req r) {
        String type = r.p("type");
        String title;
        StringBuilder body = new StringBuilder();
        Map<String, Object> a = Json.map(r.store.section("articles").get(type));
        Map<String, Object> goods = r.store.goods(r.p("goods_id"));
        if (type.equals("goods") && goods != null) {
            title = str(goods, "goods_name");
            body.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\">");
            Map<String, Object> specs = Json.map(goods.get("specs"));
            for (String k : specs.keySet()) body.append("<tr><th>").append(esc(k)).append("</th><td>").append(esc(str(specs, k))).append("</td></tr>");
            body.append("</table><p>").append(esc(str(goods, "brief"))).append("</p>");
        } else if (!a.isEmpty()) {
            String name = goods == null ? "" : str(goods, "goods_name");
            title = str(a, "title").replace("{goods}", name);
            body.append(str(a, "body").replace("{goods}", esc(name)));
            if (type.equals("financing_desc") && goods != null) {
                body.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\"><tr><th>期数</th><th>每期</th><th>总额</th></tr>");
                for (Object o : plans(r, r.store.product(str(goods, "goods_id"), ""))) {
                    Map<String, Object> p = Json.map(o);
                    body.append("<tr><td>").append(str(p, "number")).append("期</td><td>¥").append(Store.money(num(p, "price")))
                            .append("</td><td>¥").append(Store.money(num(p, "total_price"))).append("</td></tr>");
                }
                body.append("</table>");
            }
        } else {
            title = "页面不存在";
            body.append("<p>您访问的页面不存在。</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }
}
