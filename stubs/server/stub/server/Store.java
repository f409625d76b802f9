package stub.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stub.server.Json.maps;
import static stub.server.Json.num;
import static stub.server.Json.obj;
import static stub.server.Json.str;

/**
 * Part of the stand-in for the app's backend server: the catalogue read from catalogue.json and
 * the in-memory state (users, codes, addresses, carts, orders ...) that requests change.
 */
final class Store {
    final Map<String, Object> cat;
    /** "http://127.0.0.1:port", set once the server is bound. */
    String base = "";
    final Random random = new Random();

    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** phone -> {code, type, time} of the last SMS sent. */
    final Map<String, Map<String, Object>> sms = new HashMap<>();
    final List<Map<String, Object>> addresses = new ArrayList<>();
    final List<Map<String, Object>> cards = new ArrayList<>();
    final List<Map<String, Object>> cart = new ArrayList<>();
    final List<Map<String, Object>> box = new ArrayList<>();
    /** Shop orders (cart and promotion purchases). */
    final List<Map<String, Object>> orders = new ArrayList<>();
    /** Service, insurance and instalment orders. */
    final List<Map<String, Object>> services = new ArrayList<>();
    final List<Map<String, Object>> coupons = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    final List<Map<String, Object>> ratings = new ArrayList<>();
    /** "uid/sec_id" -> {desc, back} alert flags of second-hand quotes. */
    final Map<String, Map<String, Object>> alerts = new HashMap<>();
    /** push client id -> uid. */
    final Map<String, String> pushClients = new HashMap<>();
    /** push client id -> messages not yet taken by its push service ({taskid, messageid, payload}). */
    final Map<String, List<Map<String, Object>>> pushOutbox = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, String> imageTypes = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();

    Store(Map<String, Object> cat) {
        this.cat = cat;
        for (Map<String, Object> u : list("users")) {
            Map<String, Object> user = newUser(str(u, "phone"), str(u, "password"));
            if (u.containsKey("name")) user.put("nick", str(u, "name"));
        }
        for (Map<String, Object> s : list("adviser_orders")) {
            adviserOrder(s);
        }
        for (Map<String, Object> a : list("advisers")) {
            for (Map<String, Object> r : maps(a.get("ratings"))) {
                Map<String, Object> copy = new LinkedHashMap<>(r);
                copy.put("to_user_id", str(a, "user_id"));
                ratings.add(copy);
            }
        }
    }

    static Store load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(Json.map(Json.parse(text)));
    }

    // ---- ids, times ----

    synchronized int next(String kind) {
        int start = kind.equals("user") ? 10001 : kind.equals("order") ? 5001 : 1;
        Integer n = seq.get(kind);
        n = n == null ? start : n + 1;
        seq.put(kind, n);
        return n;
    }

    String id(String kind) {
        return String.valueOf(next(kind));
    }

    /** A fresh order number: date, time and a running count. */
    String sn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", next("sn"));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The promotions' clock: real time plus -Dstub.server.clock seconds (0 if not set). */
    static long nowSec() {
        return System.currentTimeMillis() / 1000 + Long.getLong("stub.server.clock", 0);
    }

    /** Seconds since the epoch of "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"). */
    static long seconds(String time) {
        try {
            String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern).parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    // ---- catalogue ----

    List<Map<String, Object>> list(String key) {
        return maps(cat.get(key));
    }

    Map<String, Object> section(String key) {
        return Json.map(cat.get(key));
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) {
            if (str(m, key).equals(value)) return m;
        }
        return null;
    }

    Map<String, Object> need(String catKey, String key, String value, String what) {
        Map<String, Object> m = find(list(catKey), key, value);
        if (m == null) throw new Req.Fail(4004, what + "不存在");
        return m;
    }

    /** A catalogue path "/img/..." as a URL on this server. */
    String url(String path) {
        return path.startsWith("/") ? base + path : path;
    }

    String brandName(String brandId) {
        return str(find(list("brands"), "brand_id", brandId), "brand_name");
    }

    Map<String, Object> model(String priId) {
        return need("models", "pri_id", priId, "机型");
    }

    Map<String, Object> region(String id) {
        return find(list("regions"), "region_id", id);
    }

    /** A new phone or a part by goods_id, or null. */
    Map<String, Object> goods(String goodsId) {
        Map<String, Object> g = find(list("new_phones"), "goods_id", goodsId);
        return g != null ? g : find(list("parts"), "goods_id", goodsId);
    }

    /**
     * One colour/size variant of a new phone: product_id is "goods_color_size"; an empty or
     * unknown product_id gives the first colour and size.
     */
    Map<String, Object> product(Map<String, Object> phone, String colorId, String sizeId) {
        Map<String, Object> color = attr(phone, "colors", colorId);
        Map<String, Object> size = attr(phone, "sizes", sizeId);
        double market = num(phone, "market_price") + num(color, "add") + num(size, "add");
        String name = str(phone, "goods_name") + " " + str(color, "attr_value") + " " + str(size, "attr_value");
        return obj("goods_id", str(phone, "goods_id"),
                "product_id", str(phone, "goods_id") + "_" + str(color, "goods_attr_id") + "_" + str(size, "goods_attr_id"),
                "goods_name", name.trim(), "market_price", market,
                "exchange_price", market - num(phone, "exchange_discount"),
                "jd_price", num(phone, "jd_price") + num(color, "add") + num(size, "add"),
                "color", color, "size", size, "phone", phone);
    }

    Map<String, Object> product(String goodsId, String productId) {
        Map<String, Object> phone = find(list("new_phones"), "goods_id", goodsId);
        if (phone == null) throw new Req.Fail(4004, "商品不存在或已下架");
        String[] p = productId == null ? new String[0] : productId.split("_");
        return product(phone, p.length == 3 ? p[1] : "", p.length == 3 ? p[2] : "");
    }

    private static Map<String, Object> attr(Map<String, Object> phone, String key, String id) {
        List<Map<String, Object>> attrs = maps(phone.get(key));
        Map<String, Object> a = find(attrs, "goods_attr_id", id.replaceAll("x.*", "")); // an exchange product's "x" + act_id dropped
        if (a == null && !attrs.isEmpty()) a = attrs.get(0);
        return a == null ? obj() : a;
    }

    /** An attribute as the app sees it, its id followed by x (an exchange product's "x" + act_id, else ""). */
    static Map<String, Object> attrView(Map<String, Object> a, String x) {
        return obj("goods_attr_id", str(a, "goods_attr_id") + x, "attr_value", str(a, "attr_value"));
    }

    /** Promotion status by time: 0 not started, 1 running, 2 ended. */
    static int promoStatus(Map<String, Object> promo) {
        long now = nowSec();
        if (now < seconds(str(promo, "start"))) return 0;
        return now > seconds(str(promo, "end")) ? 2 : 1;
    }

    /** The promotion of one of the types offering goodsId, preferring a running one. */
    Map<String, Object> promoFor(String goodsId, int... types) {
        Map<String, Object> found = null;
        for (Map<String, Object> p : list("promotions")) {
            boolean typeOk = false;
            for (int t : types) typeOk |= Json.integer(p, "act_type") == t;
            if (!typeOk || promoGoods(p, goodsId) == null) continue;
            if (found == null || promoStatus(p) == 1) found = p;
        }
        return found;
    }

    /** The promotion's entry for goodsId ({goods_id, price, stock}), or null. */
    static Map<String, Object> promoGoods(Map<String, Object> promo, String goodsId) {
        return find(maps(promo.get("goods")), "goods_id", goodsId);
    }

    // ---- users and state ----

    Map<String, Object> newUser(String phone, String password) {
        String id = id("user");
        Map<String, Object> u = obj("id", id, "phone", phone, "password", password, "nick", "",
                "agent_code", "", "user_grade", 0, "usertype", "1", "score", 0, "balance", 0.0,
                "token", "", "head_pic", "/img/head_" + id + ".png", "reg_time", now());
        users.put(id, u);
        for (Map<String, Object> t : list("coupons")) {
            if (Boolean.TRUE.equals(t.get("on_register"))) giveCoupon(u, t);
        }
        return u;
    }

    /** An order an adviser placed for a user (catalogue "adviser_orders"), awaiting the user's confirmation. */
    private void adviserOrder(Map<String, Object> seed) {
        Map<String, Object> p = product(str(seed, "goods_id"), str(seed, "product_id"));
        Map<String, Object> phone = Json.map(p.get("phone"));
        int n = Math.max(1, Json.integer(seed, "goods_number"));
        double total = num(p, "market_price") * n;
        List<Object> items = new ArrayList<>();
        items.add(obj("rec_id", id("item"), "order_type", 0, "goods_id", str(p, "goods_id"), "product_id", str(p, "product_id"),
                "goods_name", str(p, "goods_name"), "img_url", str(phone, "img_url"), "goods_price", num(p, "market_price"),
                "market_price", num(p, "market_price"), "goods_number", n, "goods_price_final", num(p, "market_price"),
                "is_final_assess", 0, "is_apply_repair", 0, "brand", brandName(str(phone, "brand_id")), "act_id", "", "cart_id", ""));
        Map<String, Object> o = obj("order_id", id("order"), "order_sn", sn(), "user_id", str(userByPhone(str(seed, "phone")), "id"),
                "kind", "adviser", "status", "1", "pay_status", 0, "payment", 0, "address", Json.map(seed.get("address")), "invoice", "",
                "remark", str(seed, "remark"), "created", now(), "money", 0.0, "add_money", 0.0, "deal_money", 0.0,
                "discount", 0.0, "coupon_code", "", "waybill_number", "", "card_id", "", "is_comment", "", "is_sure", 0,
                "from_user_id", Json.integer(seed, "adviser"), "s_user_id", str(seed, "adviser"), "act_id", "",
                "items", items, "goods_total", total, "old_total", 0.0, "fee", 0.0, "total", total);
        orders.add(0, o);
        log(o, "顾问" + str(adviser(str(seed, "adviser")), "user_name") + "为您提交了订单，订单号 " + str(o, "order_sn"));
    }

    Map<String, Object> userByPhone(String phone) {
        return find(new ArrayList<>(users.values()), "phone", phone);
    }

    Map<String, Object> giveCoupon(Map<String, Object> user, Map<String, Object> template) {
        long start = System.currentTimeMillis();
        Map<String, Object> c = obj("id", id("coupon"), "coupon_id", str(template, "coupon_id"),
                "code", "C" + str(user, "id") + String.format("%05d", random.nextInt(100000)),
                "user_id", str(user, "id"), "min_order_amount", num(template, "min_order_amount"),
                "start_date", time(start).substring(0, 10),
                "end_date", time(start + (long) num(template, "days") * 86400000L).substring(0, 10),
                "status", "0", "money", money(num(template, "money")), "name", str(template, "name"),
                "status_text", "未使用", "created", now(), "coupon_type", str(template, "coupon_type"),
                "use_condition", str(template, "use_condition"));
        coupons.add(c);
        return c;
    }

    static List<Map<String, Object>> mine(List<Map<String, Object>> all, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            if (str(m, "user_id").equals(uid)) out.add(m);
        }
        return out;
    }

    /** The user's row whose key is id, or a 4004 failure naming what. */
    static Map<String, Object> mine(List<Map<String, Object>> all, String uid, String key, String id, String what) {
        Map<String, Object> m = find(mine(all, uid), key, id);
        if (m == null) throw new Req.Fail(4004, what + "不存在");
        return m;
    }

    /** The user's default address (or first one), or null. */
    Map<String, Object> defaultAddress(String uid) {
        List<Map<String, Object>> list = mine(addresses, uid);
        for (Map<String, Object> a : list) {
            if (Json.integer(a, "is_default") == 1) return a;
        }
        return list.isEmpty() ? null : list.get(0);
    }

    /** The given address of the user, else the default; null when the user has none. */
    Map<String, Object> address(String uid, String addressId) {
        if (!addressId.isEmpty()) return mine(addresses, uid, "address_id", addressId, "收货地址");
        return defaultAddress(uid);
    }

    String fullAddress(Map<String, Object> a) {
        return str(a, "province") + str(a, "city") + str(a, "district") + str(a, "address");
    }

    /** Any order (shop or service) by id. */
    Map<String, Object> anyOrder(String orderId) {
        Map<String, Object> o = find(orders, "order_id", orderId);
        return o != null ? o : find(services, "order_id", orderId);
    }

    /** Appends a line to an order's status history. */
    static void log(Map<String, Object> order, String note) {
        Json.list(order.computeIfAbsent("log", k -> new ArrayList<Object>())).add(obj("note", note, "created", now()));
    }

    Map<String, Object> adviser(String id) {
        return find(list("advisers"), "user_id", id);
    }

    /** An adviser to attach to a new order: the one with the fewest orders so far. */
    String pickAdviser() {
        String best = "";
        int bestCount = Integer.MAX_VALUE;
        for (Map<String, Object> a : list("advisers")) {
            int count = 0;
            for (Map<String, Object> o : services) {
                if (str(o, "from_user_id").equals(str(a, "user_id"))) count++;
            }
            if (count < bestCount) {
                best = str(a, "user_id");
                bestCount = count;
            }
        }
        return best;
    }

    // ---- pushes ----

    /**
     * Sends a push to each client id that a user registered (app_register): the payload is the JSON
     * the app's push receiver reads (type, title, desc, content, user_id, client_type "c").
     */
    void push(String uid, int type, String title, String desc, String content) {
        String payload = Json.write(obj("type", type, "title", title, "desc", desc, "content", content,
                "user_id", uid, "client_type", "c"));
        for (Map.Entry<String, String> e : pushClients.entrySet()) {
            if (e.getValue().equals(uid)) {
                int n = next("push");
                pushOutbox.computeIfAbsent(e.getKey(), k -> new ArrayList<>())
                        .add(obj("taskid", "task" + n, "messageid", "msg" + n, "payload", payload));
            }
        }
    }

    /** The pushes waiting for one client id, taken from the outbox. */
    List<Map<String, Object>> pull(String cid) {
        List<Map<String, Object>> waiting = pushOutbox.remove(cid);
        return waiting == null ? new ArrayList<>() : waiting;
    }
}
