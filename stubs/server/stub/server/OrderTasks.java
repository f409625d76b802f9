package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Json.integer;
import static stub.server.Json.maps;
import static stub.server.Json.num;
import static stub.server.Json.obj;
import static stub.server.Json.str;

/**
 * Part of the stand-in for the app's backend server: old-phone assessment and the recovery box,
 * the cart, pricing, shop and promotion orders, their payment, payout and after-sales.
 */
final class OrderTasks {
    private OrderTasks() {
    }

    static void register(Map<String, AppServer.Task> t) {
        t.put("assess_result", OrderTasks::assess);
        t.put("show_recovery_box", OrderTasks::recoveryBox);
        t.put("delete_recovery_box", r -> {
            r.store.box.remove(Store.mine(r.store.box, r.uid(), "id", r.p("id"), "回收记录"));
            r.msg = "已删除";
            return null;
        });
        t.put("add_old_to_cart", OrderTasks::addOld);
        t.put("add_new_to_cart", OrderTasks::addNew);
        t.put("get_cart_info", r -> cart(r, r.uid()));
        t.put("del_from_cart", OrderTasks::removeFromCart);
        t.put("checkcartgoods", r -> confirm(r, true));
        t.put("order_confirm", r -> confirm(r, false));
        t.put("add_order", OrderTasks::addOrder);
        t.put("check_activity_goods", r -> {
            checkPromo(r, r.uid());
            r.msg = "可以购买";
            return null;
        });
        t.put("activity_confirm", r -> {
            Map<String, Object> m = promoPricing(r, r.uid());
            for (String k : new String[] {"promo", "items", "goods_total", "fee_value"}) m.remove(k);
            return m;
        });
        t.put("activity_order", OrderTasks::promoOrder);
        t.put("user_order", OrderTasks::orderList);
        t.put("user_order_detail", OrderTasks::orderDetail);
        t.put("user_order_cancel", OrderTasks::cancel);
        t.put("user_sure_order", r -> {
            Map<String, Object> o = order(r);
            o.put("is_sure", 1);
            Store.log(o, "用户已确认订单");
            r.msg = "订单已确认";
            return null;
        });
        t.put("user_order_waybill_number", OrderTasks::waybill);
        t.put("order_log", r -> log(r, order(r)));
        t.put("order_card", OrderTasks::orderCard);
        t.put("apply_money", OrderTasks::applyMoney);
        t.put("onlinepaypars", OrderTasks::payParams);
        t.put("goods_repair", OrderTasks::afterSales);
    }

    // ---- assessment and recovery box ----

    private static Object assess(Req r) {
        String uid = r.uid();
        Map<String, Object> model = r.store.model(r.p("id"));
        Map<String, String> answers = new LinkedHashMap<>();
        for (String a : r.p("assess").split("\\|")) {
            String[] kv = a.split("-", 2);
            if (kv.length == 2) answers.put(kv[0].trim(), kv[1].trim());
        }
        double deduct = 0;
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> q : r.store.list("assess_questions")) {
            Map<String, Object> o = Store.find(maps(q.get("list")), "key", String.valueOf(answers.get(str(q, "key"))));
            if (o == null) throw new Req.Fail(4002, "请完成评估项：" + str(q, "name"));
            deduct += num(o, "deduct");
            result.add(obj("key", str(q, "key"), "name", str(q, "name"), "value", str(o, "name"),
                    "item", num(o, "deduct"), "price_set", num(o, "deduct") == 0 ? "" : "-" + str(o, "deduct") + "%"));
        }
        double price = Math.max(num(model, "min_price"), Math.round(num(model, "base_price") * Math.max(0, 100 - deduct) / 100));
        Map<String, Object> row = r.p("recovery_id").equals("0") ? null
                : Store.find(Store.mine(r.store.box, uid), "id", r.p("recovery_id"));
        if (row == null) {
            row = obj("id", r.store.id("box"), "user_id", uid);
            r.store.box.add(row);
        }
        row.put("pri_id", str(model, "pri_id"));
        row.put("goods_name", str(model, "goods_name"));
        row.put("brand_name", r.store.brandName(str(model, "brand_id")));
        row.put("img_url", str(model, "img_url"));
        row.put("price", price);
        row.put("assess", r.p("assess"));
        row.put("result", result);
        row.put("assess_id", r.store.id("assess"));
        row.put("time", Store.now());
        r.msg = "评估完成";
        return obj("brand_name", str(row, "brand_name"), "goods_name", str(row, "goods_name"), "price", str(row, "price"),
                "id", str(row, "id"), "assess_id", str(row, "assess_id"), "img_url", r.store.url(str(model, "img_url")),
                "pri_id", str(model, "pri_id"), "result", result);
    }

    private static Map<String, Object> boxView(Req r, Map<String, Object> row) {
        StringBuilder desc = new StringBuilder();
        for (Map<String, Object> x : maps(row.get("result"))) desc.append(desc.length() > 0 ? "，" : "").append(str(x, "value"));
        return obj("id", str(row, "id"), "goods_id", str(row, "pri_id"), "goods_name", str(row, "goods_name"),
                "brand_name", str(row, "brand_name"), "img_url", r.store.url(str(row, "img_url")), "price", num(row, "price"),
                "exchange_price", num(row, "price"), "market_price", num(row, "price"), "goods_number", 1,
                "desc", desc.toString(), "time", str(row, "time"), "type", 0, "goods_type", 0, "relation", new ArrayList<>());
    }

    private static Object recoveryBox(Req r) {
        List<Object> out = new ArrayList<>();
        double best = 0, total = 0;
        for (Map<String, Object> row : Store.mine(r.store.box, r.uid())) {
            out.add(boxView(r, row));
            best = Math.max(best, num(row, "price"));
            total += num(row, "price");
        }
        if (!out.isEmpty()) {
            // suggest the cheapest phone in stock costing at least twice the best old phone, else the dearest
            Map<String, Object> pick = null;
            for (Map<String, Object> g : r.store.list("new_phones")) {
                if (integer(g, "stock") <= 0) continue;
                double p = num(g, "market_price");
                boolean fits = p >= 2 * best;
                if (pick == null || (fits && (num(pick, "market_price") < 2 * best || p < num(pick, "market_price")))
                        || (!fits && num(pick, "market_price") < 2 * best && p > num(pick, "market_price"))) {
                    pick = g;
                }
            }
            if (pick != null) {
                // the app shows its exchange_price as 只需补: the trade-in price less the box's total
                Map<String, Object> rec = ShopTasks.phoneRow(r, pick);
                rec.put("exchange_price", Math.max(0, num(rec, "exchange_price") - total));
                r.top.put("recommend", rec);
            }
        }
        return out;
    }

    private static Object addOld(Req r) {
        Map<String, Object> user = r.user();
        String uid = str(user, "id");
        if (r.has("status")) {
            boolean open = r.p("status").equals("open");
            user.put("price_alert", open ? 1 : 0);
            r.msg = open ? "已开启回收价格提醒" : "已关闭回收价格提醒";
            return null;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : r.need("id", "要回收的旧机").split(",")) {
            if (!id.trim().isEmpty()) rows.add(Store.mine(r.store.box, uid, "id", id.trim(), "回收记录"));
        }
        for (Map<String, Object> row : rows) {
            r.store.box.remove(row);
            r.store.cart.add(obj("id", r.store.id("cart"), "user_id", uid, "kind", "old", "goods_id", str(row, "pri_id"),
                    "goods_number", 1, "parent_id", "", "box", row));
        }
        r.msg = "已加入购物车";
        return null;
    }

    // ---- cart ----

    private static int count(Req r, String key, int max) {
        int n = r.i(key, 1);
        if (n < 1 || n > max) throw new Req.Fail(4002, "购买数量为1-" + max + "件");
        return n;
    }

    private static Object addNew(Req r) {
        String uid = r.uid();
        String goodsId = r.need("goods_id", "商品");
        int n = count(r, "goods_number", 5);
        Map<String, Object> phone = Store.find(r.store.list("new_phones"), "goods_id", goodsId);
        if (phone == null) {
            Map<String, Object> part = r.store.need("parts", "goods_id", goodsId, "商品");
            addRow(r, uid, "part", part, "", n, "");
        } else {
            Map<String, Object> product = r.store.product(goodsId, r.p("product_id"));
            Map<String, Object> row = addRow(r, uid, "new", phone, str(product, "product_id"), n, "");
            for (String id : r.p("goods_other").split(",")) {
                if (id.trim().isEmpty()) continue;
                if (!Json.list(phone.get("add_ons")).contains(id.trim())) throw new Req.Fail(4004, "所选配件不存在");
                Map<String, Object> part = r.store.need("parts", "goods_id", id.trim(), "配件");
                addRow(r, uid, "part", part, "", 1, str(row, "id"));
            }
        }
        r.msg = "已加入购物车";
        return null;
    }

    /** Adds n of a product to the cart, merging with an equal row. */
    private static Map<String, Object> addRow(Req r, String uid, String kind, Map<String, Object> goods,
                                              String productId, int n, String parentId) {
        for (Map<String, Object> row : Store.mine(r.store.cart, uid)) {
            if (str(row, "goods_id").equals(str(goods, "goods_id")) && str(row, "product_id").equals(productId)
                    && str(row, "parent_id").equals(parentId)) {
                int total = integer(row, "goods_number") + (parentId.isEmpty() ? n : 0);
                if (total > 5) throw new Req.Fail(4002, "每种商品最多购买5件");
                if (total > integer(goods, "stock")) throw new Req.Fail(2200, "库存不足");
                row.put("goods_number", total);
                return row;
            }
        }
        if (n > integer(goods, "stock")) throw new Req.Fail(2200, "库存不足");
        Map<String, Object> row = obj("id", r.store.id("cart"), "user_id", uid, "kind", kind, "goods_id", str(goods, "goods_id"),
                "product_id", productId, "goods_number", n, "parent_id", parentId);
        r.store.cart.add(row);
        return row;
    }

    /** A cart row as the app's Goods; trade-in prices a phone at exchange_price. */
    private static Map<String, Object> rowView(Req r, Map<String, Object> row, boolean tradeIn) {
        String kind = str(row, "kind");
        if (kind.equals("old")) {
            Map<String, Object> v = boxView(r, Json.map(row.get("box")));
            v.put("id", str(row, "id"));
            return v;
        }
        if (kind.equals("part")) {
            Map<String, Object> v = ShopTasks.partRow(r, r.store.goods(str(row, "goods_id")));
            v.put("id", str(row, "id"));
            v.put("goods_number", integer(row, "goods_number"));
            v.put("type", 2);
            v.put("goods_type", 2); // count shown; ordered without the trade-in hint
            v.put("is_match", 0);
            v.put("is_activity", 0);
            v.put("relation", new ArrayList<>());
            return v;
        }
        Map<String, Object> product = r.store.product(str(row, "goods_id"), str(row, "product_id"));
        return obj("id", str(row, "id"), "goods_id", str(row, "goods_id"), "product_id", str(product, "product_id"),
                "goods_name", str(product, "goods_name"), "img_url", r.store.url(str(Json.map(product.get("phone")), "img_url")),
                "brand_name", r.store.brandName(str(Json.map(product.get("phone")), "brand_id")),
                "market_price", num(product, "market_price"), "exchange_price", num(product, "exchange_price"),
                "price", num(product, tradeIn ? "exchange_price" : "market_price"), "goods_number", integer(row, "goods_number"),
                "goods_type", 1, "is_match", tradeIn ? 2 : 0, "type", 1, "is_activity", 0, "relation", new ArrayList<>());
    }

    private static Object cart(Req r, String uid) {
        List<Map<String, Object>> rows = Store.mine(r.store.cart, uid);
        boolean tradeIn = false;
        for (Map<String, Object> row : rows) tradeIn |= str(row, "kind").equals("old");
        List<Object> phones = new ArrayList<>(), old = new ArrayList<>(), parts = new ArrayList<>();
        double newTotal = 0, oldTotal = 0;
        for (Map<String, Object> row : rows) {
            if (!str(row, "parent_id").isEmpty()) continue;
            Map<String, Object> v = rowView(r, row, tradeIn);
            String kind = str(row, "kind");
            if (kind.equals("old")) {
                old.add(v);
                oldTotal += num(v, "price");
                continue;
            }
            newTotal += num(v, "price") * integer(v, "goods_number");
            List<Object> relation = Json.list(v.get("relation"));
            for (Map<String, Object> child : rows) {
                if (!str(child, "parent_id").equals(str(row, "id"))) continue;
                Map<String, Object> c = rowView(r, child, tradeIn);
                c.put("goods_number", integer(row, "goods_number"));
                relation.add(c);
                newTotal += num(c, "price") * integer(row, "goods_number");
            }
            phones.add(v); // parts bought alone are listed with the phones, where the cart screen shows them
            if (kind.equals("part")) parts.add(v);
        }
        return obj("total_price", newTotal - oldTotal, "new_phone", phones, "old_phone", old, "parts", parts,
                "virtual", new ArrayList<>(), "new_phone_total", newTotal);
    }

    private static Object removeFromCart(Req r) {
        String uid = r.uid();
        for (String id : r.need("house_ids", "要删除的商品").split(",")) {
            Map<String, Object> row = Store.find(Store.mine(r.store.cart, uid), "id", id.trim());
            if (row == null) continue;
            r.store.cart.remove(row);
            r.store.cart.removeIf(c -> str(c, "parent_id").equals(str(row, "id")));
            if (str(row, "kind").equals("old")) r.store.box.add(Json.map(row.get("box"))); // back to the recovery box
        }
        r.msg = "已删除";
        return cart(r, uid);
    }

    // ---- pricing a selection ----

    /** The priced selection "[{id, number}]" of cart rows. */
    private static Map<String, Object> price(Req r, String uid, boolean keepNumbers) {
        List<Object> sel;
        try {
            sel = Json.list(Json.parse(r.need("goods_id", "商品")));
        } catch (IllegalArgumentException e) {
            throw new Req.Fail(4002, "商品参数有误");
        }
        if (sel.isEmpty()) throw new Req.Fail(4002, "请选择商品");
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean tradeIn = false;
        for (Object o : sel) {
            Map<String, Object> s = Json.map(o);
            Map<String, Object> row = Store.mine(r.store.cart, uid, "id", str(s, "id"), "购物车商品");
            int n = Math.max(1, integer(s, "number"));
            if (!str(row, "kind").equals("old") && n > integer(r.store.goods(str(row, "goods_id")), "stock")) {
                throw new Req.Fail(2200, "库存不足：" + str(r.store.goods(str(row, "goods_id")), "goods_name"));
            }
            if (keepNumbers && str(row, "parent_id").isEmpty()) row.put("goods_number", n);
            Map<String, Object> line = new LinkedHashMap<>(row);
            line.put("goods_number", str(row, "kind").equals("old") ? 1 : n);
            rows.add(line);
            tradeIn |= str(row, "kind").equals("old");
        }
        List<Object> news = new ArrayList<>(), olds = new ArrayList<>(), items = new ArrayList<>();
        double goodsTotal = 0, oldTotal = 0;
        for (Map<String, Object> line : rows) {
            Map<String, Object> v = rowView(r, line, tradeIn);
            v.put("goods_number", integer(line, "goods_number"));
            double amount = num(v, "price") * integer(line, "goods_number");
            boolean old = str(line, "kind").equals("old");
            if (old) oldTotal += amount;
            else goodsTotal += amount;
            (old ? olds : news).add(v);
            items.add(obj("rec_id", r.store.id("item"), "order_type", old ? 1 : str(line, "kind").equals("part") ? 2 : 0,
                    "goods_id", str(line, "goods_id"), "product_id", str(v, "product_id"), "goods_name", str(v, "goods_name"),
                    "img_url", str(v, "img_url"), "goods_price", num(v, "price"), "market_price", num(v, "market_price"),
                    "goods_number", integer(line, "goods_number"), "goods_price_final", num(v, "price"),
                    "is_final_assess", 0, "is_apply_repair", 0, "brand", str(v, "brand_name"), "act_id", "",
                    "cart_id", str(line, "id")));
        }
        double fee = fee(r, goodsTotal);
        return obj("new_phone", news, "old_phone", olds, "items", items, "goods_total", goodsTotal, "old_total", oldTotal,
                "fee", fee, "total", goodsTotal + fee - oldTotal);
    }

    private static double fee(Req r, double goodsTotal) {
        Map<String, Object> d = r.store.section("delivery");
        return goodsTotal > 0 && goodsTotal < num(d, "free_over") ? num(d, "fee") : 0;
    }

    private static Map<String, Object> noAct() {
        return obj("act_type", 0, "pay_type", "", "surplus_time", 0, "show_price", "", "is_show_bigfun", 0, "only_delivery", 0);
    }

    private static Object confirm(Req r, boolean check) {
        String uid = r.uid();
        Map<String, Object> p = price(r, uid, check);
        Map<String, Object> a = r.store.address(uid, r.p("address_id"));
        return obj("address", a == null ? obj() : a, "new_phone", p.get("new_phone"), "old_phone", p.get("old_phone"),
                "total", num(p, "total"), "fee", Store.money(num(p, "fee")), "show_coupon", num(p, "goods_total") > 0 ? "YES" : "NO",
                "change_total", num(p, "goods_total"), "act_info", noAct());
    }

    private static Map<String, Object> newOrder(Req r, String uid, String kind, Map<String, Object> address) {
        Map<String, Object> o = obj("order_id", r.store.id("order"), "order_sn", r.store.sn(), "user_id", uid, "kind", kind,
                "status", "1", "pay_status", 0, "payment", r.p("payment").equals("0") ? 0 : 1,
                "address", address == null ? obj() : new LinkedHashMap<>(address), "invoice", r.p("invoice"),
                "remark", r.p("remark"), "created", Store.now(), "money", 0.0, "add_money", 0.0, "deal_money", 0.0,
                "discount", 0.0, "coupon_code", "", "waybill_number", "", "card_id", "", "is_comment", "", "is_sure", 1,
                "from_user_id", 0, "s_user_id", "", "act_id", "");
        r.store.orders.add(0, o);
        Store.log(o, "订单已提交，订单号 " + str(o, "order_sn"));
        return o;
    }

    private static Object addOrder(Req r) {
        Map<String, Object> user = r.user();
        String uid = str(user, "id");
        Map<String, Object> p = price(r, uid, false);
        double goodsTotal = num(p, "goods_total");
        Map<String, Object> address = r.store.address(uid, r.p("address_id"));
        if (goodsTotal > 0 && address == null) throw new Req.Fail(4002, "请选择收货地址");
        Map<String, Object> coupon = null;
        if (r.has("coupon_code")) {
            coupon = Store.find(Store.mine(r.store.coupons, uid), "code", r.p("coupon_code"));
            if (coupon == null || !str(coupon, "status").equals("0") || str(coupon, "end_date").compareTo(Store.now()) < 0
                    || num(coupon, "min_order_amount") > goodsTotal) {
                throw new Req.Fail(4015, "该优惠券不可用");
            }
        }
        Map<String, Object> o = newOrder(r, uid, "cart", address);
        double discount = coupon == null ? 0 : Math.min(num(coupon, "money"), goodsTotal);
        double total = num(p, "total") - discount;
        o.put("items", p.get("items"));
        o.put("goods_total", goodsTotal);
        o.put("old_total", num(p, "old_total"));
        o.put("fee", num(p, "fee"));
        o.put("discount", discount);
        o.put("total", total);
        o.put("waybill_number", r.p("waybill_number"));
        if (coupon != null) {
            coupon.put("status", "1");
            o.put("coupon_code", str(coupon, "code"));
        }
        for (Map<String, Object> item : maps(p.get("items"))) {
            Map<String, Object> row = Store.find(r.store.cart, "id", str(item, "cart_id"));
            r.store.cart.remove(row);
            r.store.cart.removeIf(c -> str(c, "parent_id").equals(str(item, "cart_id")));
            if (integer(item, "order_type") != 1) stock(r.store.goods(str(item, "goods_id")), -integer(item, "goods_number"));
        }
        if (num(p, "old_total") > 0) {
            Store.log(o, o.get("waybill_number").toString().isEmpty() ? "请将旧机寄出并填写快递单号" : "旧机已寄出，快递单号 " + r.p("waybill_number"));
        }
        r.msg = "订单提交成功";
        return obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"));
    }

    private static void stock(Map<String, Object> goods, int delta) {
        if (goods != null) goods.put("stock", integer(goods, "stock") + delta);
    }

    // ---- promotion purchases ----

    /** The promotion selling goods_id, checked for time, stock and the user's limit. */
    private static Map<String, Object> checkPromo(Req r, String uid) {
        Map<String, Object> p = r.store.promoFor(r.p("goods_id"), 5, 6, 7);
        if (p == null) throw new Req.Fail(4004, "活动不存在");
        int status = Store.promoStatus(p);
        if (status == 0) throw new Req.Fail(2331, "活动尚未开始，请耐心等待");
        if (status == 2) throw new Req.Fail(2330, "活动已结束");
        if (integer(Store.promoGoods(p, r.p("goods_id")), "stock") <= 0) throw new Req.Fail(2301, "商品已抢光");
        int bought = 0;
        for (Map<String, Object> o : Store.mine(r.store.orders, uid)) {
            if (str(o, "act_id").equals(str(p, "act_id")) && !str(o, "status").equals("2")) {
                bought += integer(maps(o.get("items")).get(0), "goods_number");
            }
        }
        int wanted = r.has("goods_number") ? r.i("goods_number", 1) : 1;
        if (integer(p, "limit") > 0 && bought + wanted > integer(p, "limit")) {
            throw new Req.Fail(2331, "每人限购" + integer(p, "limit") + "件，您已参与过本次活动");
        }
        return p;
    }

    private static Map<String, Object> promoPricing(Req r, String uid) {
        Map<String, Object> p = checkPromo(r, uid);
        Map<String, Object> g = Store.promoGoods(p, r.p("goods_id"));
        int n = count(r, "goods_number", Math.max(1, integer(p, "limit") > 0 ? integer(p, "limit") : 5));
        if (n > integer(g, "stock")) throw new Req.Fail(2301, "商品库存不足");
        Map<String, Object> product = r.store.product(r.p("goods_id"), r.p("product_id"));
        List<Object> goods = new ArrayList<>(), items = new ArrayList<>();
        double total = num(g, "price") * n;
        goods.add(obj("goods_id", str(product, "goods_id"), "product_id", str(product, "product_id"),
                "img_url", r.store.url(str(Json.map(product.get("phone")), "img_url")), "goods_name", str(product, "goods_name"),
                "goods_number", n, "is_match", 1, "market_price", num(g, "price"), "exchange_price", num(g, "price"), "type", 1));
        items.add(obj("rec_id", r.store.id("item"), "order_type", 0, "goods_id", str(product, "goods_id"),
                "product_id", str(product, "product_id"), "goods_name", str(product, "goods_name"),
                "img_url", r.store.url(str(Json.map(product.get("phone")), "img_url")), "goods_price", num(g, "price"),
                "market_price", num(product, "market_price"), "goods_number", n, "goods_price_final", num(g, "price"),
                "is_final_assess", 0, "is_apply_repair", 0, "brand", r.store.brandName(str(Json.map(product.get("phone")), "brand_id")),
                "act_id", str(p, "act_id")));
        for (String id : r.p("goods_other").split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> part = r.store.need("parts", "goods_id", id.trim(), "配件");
            Map<String, Object> v = ShopTasks.partRow(r, part);
            v.put("goods_number", n);
            v.put("is_match", 0);
            v.put("type", 2);
            goods.add(v);
            total += num(part, "market_price") * n;
            items.add(obj("rec_id", r.store.id("item"), "order_type", 2, "goods_id", str(part, "goods_id"), "product_id", "",
                    "goods_name", str(part, "goods_name"), "img_url", r.store.url(str(part, "img_url")),
                    "goods_price", num(part, "market_price"), "market_price", num(part, "market_price"), "goods_number", n,
                    "goods_price_final", num(part, "market_price"), "is_final_assess", 0, "is_apply_repair", 0,
                    "brand", r.store.brandName(str(part, "brand_id")), "act_id", ""));
        }
        double fee = fee(r, total);
        Map<String, Object> a = r.store.address(uid, r.p("address_id"));
        Map<String, Object> act = noAct();
        act.put("act_type", integer(p, "act_type"));
        act.put("pay_type", str(p, "pay_type"));
        act.put("show_price", str(g, "price"));
        act.put("only_delivery", integer(p, "only_delivery"));
        act.put("surplus_time", (int) Math.max(0, Store.seconds(str(p, "end")) - Store.nowSec()));
        return obj("address", a, "new_phone", goods, "old_phone", new ArrayList<>(), "total", total + fee,
                "fee", Store.money(fee), "act_info", act, "change_total", total, "show_coupon", "NO",
                "items", items, "promo", p, "goods_total", total, "fee_value", fee);
    }

    private static Object promoOrder(Req r) {
        String uid = r.uid();
        Map<String, Object> priced = promoPricing(r, uid);
        Map<String, Object> p = Json.map(priced.remove("promo"));
        if (priced.get("address") == null) throw new Req.Fail(4002, "请选择收货地址");
        String payType = str(p, "pay_type");
        if (payType.equals("3") && !r.p("payment").equals("0")) throw new Req.Fail(4002, "该活动仅支持货到付款");
        if (payType.equals("4") && r.p("payment").equals("0")) throw new Req.Fail(4002, "该活动仅支持在线支付");
        Map<String, Object> o = newOrder(r, uid, "activity", Json.map(priced.get("address")));
        o.put("items", priced.get("items"));
        o.put("goods_total", num(priced, "goods_total"));
        o.put("old_total", 0.0);
        o.put("fee", num(priced, "fee_value"));
        o.put("total", num(priced, "total"));
        o.put("act_id", str(p, "act_id"));
        Map<String, Object> g = Store.promoGoods(p, r.p("goods_id"));
        g.put("stock", integer(g, "stock") - integer(maps(priced.get("items")).get(0), "goods_number"));
        r.msg = "下单成功";
        return obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"));
    }

    // ---- orders ----

    private static Map<String, Object> order(Req r) {
        return Store.mine(r.store.orders, r.uid(), "order_id", r.p("order_id"), "订单");
    }

    private static boolean hasOld(Map<String, Object> o) {
        for (Map<String, Object> i : maps(o.get("items"))) {
            if (integer(i, "order_type") == 1) return true;
        }
        return false;
    }

    /** Whether the order's old phones have their final price (assess). */
    private static boolean assessed(Map<String, Object> o) {
        for (Map<String, Object> i : maps(o.get("items"))) {
            if (integer(i, "order_type") == 1 && integer(i, "is_final_assess") == 0) return false;
        }
        return true;
    }

    private static boolean awaitingPayment(Map<String, Object> o) {
        return str(o, "status").equals("1") && integer(o, "payment") == 1 && integer(o, "pay_status") == 0 && num(o, "total") > 0;
    }

    private static String statusText(Map<String, Object> o) {
        switch (str(o, "status")) {
            case "2": return "已取消";
            case "3": return "处理中";
            case "4": return "已完成";
            default:
                if (integer(o, "is_sure") == 0) return "待您确认";
                if (awaitingPayment(o)) return "待付款";
                if (hasOld(o) && str(o, "waybill_number").isEmpty()) return "待寄出旧机";
                return "待确认";
        }
    }

    /** 1 collect balance, 2 pay extra, 3 finish payment, else 0. */
    private static int other(Map<String, Object> o) {
        if (str(o, "status").equals("2")) return 0;
        if (awaitingPayment(o)) return 3;
        if (num(o, "add_money") > 0) return 2;
        return num(o, "money") > 0 ? 1 : 0;
    }

    private static String paymentText(Map<String, Object> o) {
        return num(o, "total") <= 0 ? "旧机款打款" : integer(o, "payment") == 1 ? "在线支付" : "货到付款";
    }

    private static Object orderList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : r.page(Store.mine(r.store.orders, r.uid()), Math.max(1, r.i("size", 10)))) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : maps(o.get("items"))) {
                Map<String, Object> v = new LinkedHashMap<>(i);
                v.put("order_id", str(o, "order_id"));
                v.remove("product_id"); // a text id here; the list's model reads an int
                v.put("act_id", integer(i, "act_id"));
                v.put("img_url", str(i, "img_url"));
                v.put("status", str(o, "status"));
                v.put("status_text", statusText(o));
                items.add(v);
            }
            out.add(obj("order", obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "pay_id", integer(o, "payment"),
                    "s_user_id", str(o, "s_user_id"), "status", str(o, "status"), "status_text", statusText(o),
                    "total", num(o, "total"), "money", Store.money(num(o, "money")), "add_money", num(o, "add_money"),
                    "from_user_id", integer(o, "from_user_id"), "other", other(o), "is_comment", str(o, "is_comment"),
                    "is_sure", integer(o, "is_sure"), "created", str(o, "created"), "type", str(o, "kind").equals("activity") ? 1 : 0,
                    "is_delivery", num(o, "goods_total") > 0 ? 1 : 0), "list", items));
        }
        return out;
    }

    private static Object orderDetail(Req r) {
        Map<String, Object> o = order(r);
        Map<String, Object> a = Json.map(o.get("address"));
        List<Object> news = new ArrayList<>(), olds = new ArrayList<>(), parts = new ArrayList<>();
        for (Map<String, Object> i : maps(o.get("items"))) {
            Map<String, Object> v = obj("order_type", integer(i, "order_type"), "goods_id", str(i, "goods_id"),
                    "goods_name", str(i, "goods_name"), "goods_number", integer(i, "goods_number"),
                    "goods_price", str(i, "goods_price"), "goods_price_final", str(i, "goods_price_final"),
                    "is_final_assess", integer(i, "is_final_assess"), "brand", str(i, "brand"), "act_id", str(i, "act_id"),
                    "rec_id", str(i, "rec_id"), "discount", "");
            int type = integer(i, "order_type");
            (type == 1 ? olds : type == 2 ? parts : news).add(v);
        }
        StringBuilder marking = new StringBuilder();
        marking.append("<p>商品合计：¥").append(Store.money(num(o, "goods_total"))).append("</p>");
        if (num(o, "old_total") > 0) marking.append("<p>旧机抵扣：-¥").append(Store.money(num(o, "old_total"))).append("</p>");
        marking.append("<p>运费：¥").append(Store.money(num(o, "fee"))).append("</p>");
        if (num(o, "discount") > 0) marking.append("<p>优惠券：-¥").append(Store.money(num(o, "discount"))).append("</p>");
        marking.append("<p>").append(num(o, "total") < 0 ? "应收旧机款：¥" + Store.money(-num(o, "total")) : "应付：¥" + Store.money(num(o, "total"))).append("</p>");
        boolean old = hasOld(o) && !str(o, "status").equals("2") && !assessed(o); // an assessed phone was received
        Map<String, Object> card = Store.find(r.store.cards, "card_id", str(o, "card_id"));
        return obj("order", obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "status", str(o, "status"),
                        "status_text", statusText(o), "money", Store.money(num(o, "money")), "add_money", Store.money(num(o, "add_money")),
                        "deal_money", Store.money(num(o, "deal_money")), "order_amount", num(o, "total"), "total", num(o, "total"),
                        "payment", paymentText(o), "created", str(o, "created"), "address", r.store.fullAddress(a),
                        "consignee", str(a, "consignee"), "mobile", str(a, "mobile"), "postscript", str(o, "remark"),
                        "order_status", integer(o, "status"), "add_marking", str(o, "add_marking"),
                        "coupon_marking", num(o, "discount") > 0 ? "已使用优惠券抵扣¥" + Store.money(num(o, "discount")) : "",
                        "apply_marking", str(o, "apply_marking"), "marking", marking.toString(),
                        "is_delivery", num(o, "goods_total") > 0 ? 1 : 0, "invoice", str(o, "invoice"), "note", str(o, "remark"),
                        "other", other(o), "waybill_number", str(o, "waybill_number"),
                        "waybill_number_status", !old ? 0 : str(o, "waybill_number").isEmpty() ? 2 : 1),
                "item", obj("new_phone", news, "old_phone", olds, "insurance", new ArrayList<>(), "parts", parts),
                "card", card == null ? obj() : card);
    }

    private static Object cancel(Req r) {
        Map<String, Object> o = order(r);
        if (!str(o, "status").equals("1") || integer(o, "pay_status") == 1) throw new Req.Fail(4018, "订单当前状态不能取消");
        o.put("status", "2");
        o.put("order_status", 2);
        for (Map<String, Object> i : maps(o.get("items"))) {
            if (integer(i, "order_type") != 1 && str(o, "act_id").isEmpty()) stock(r.store.goods(str(i, "goods_id")), integer(i, "goods_number"));
        }
        if (!str(o, "act_id").isEmpty()) {
            Map<String, Object> p = Store.find(r.store.list("promotions"), "act_id", str(o, "act_id"));
            Map<String, Object> first = maps(o.get("items")).get(0);
            Map<String, Object> g = Store.promoGoods(p, str(first, "goods_id"));
            if (g != null) g.put("stock", integer(g, "stock") + integer(first, "goods_number"));
        }
        Map<String, Object> coupon = Store.find(r.store.coupons, "code", str(o, "coupon_code"));
        if (coupon != null) coupon.put("status", "0");
        if (num(o, "money") > 0) {
            Map<String, Object> user = r.user();
            user.put("balance", num(user, "balance") - num(o, "money"));
            o.put("money", 0.0);
        }
        Store.log(o, "用户取消了订单");
        r.msg = "订单已取消";
        return null;
    }

    private static Object waybill(Req r) {
        Map<String, Object> o = order(r);
        String number = r.p("waybill_number");
        if (!number.matches("[A-Za-z0-9]{8,20}")) throw new Req.Fail(4002, "请输入正确的快递单号");
        if (!hasOld(o) || str(o, "status").equals("2")) throw new Req.Fail(4018, "该订单无需填写快递单号");
        o.put("waybill_number", number);
        Store.log(o, "旧机已寄出，快递单号 " + number);
        r.msg = "快递单号已提交";
        return null;
    }

    static Object log(Req r, Map<String, Object> o) {
        List<Object> list = new ArrayList<>(Json.list(o.get("log")));
        java.util.Collections.reverse(list);
        return obj("order", obj("order_sn", str(o, "order_sn"), "created", str(o, o.containsKey("created") ? "created" : "add_time"),
                "payment", o.containsKey("pay_name") ? str(o, "pay_name") : paymentText(o)), "list", list);
    }

    private static Map<String, Object> card(Req r, String uid) {
        return Store.mine(r.store.cards, uid, "card_id", r.p("card_id"), "银行卡");
    }

    static String tail(Map<String, Object> card) {
        String n = str(card, "card_number");
        return n.substring(Math.max(0, n.length() - 4));
    }

    private static Object orderCard(Req r) {
        Map<String, Object> o = order(r);
        Map<String, Object> card = card(r, r.uid());
        if (!hasOld(o) || str(o, "status").equals("2")) throw new Req.Fail(4018, "该订单无需绑定收款银行卡");
        o.put("card_id", str(card, "card_id"));
        Store.log(o, "收款银行卡：" + str(card, "bank_name") + " 尾号" + tail(card));
        r.msg = "提交成功";
        return obj("mark", "旧机款¥" + Store.money(num(o, "old_total")) + "将在收到旧机并检测无误后打入您" + str(card, "bank_name")
                + "尾号" + tail(card) + "的账户");
    }

    private static Object applyMoney(Req r) {
        Map<String, Object> user = r.user();
        Map<String, Object> o = order(r);
        Map<String, Object> card = card(r, str(user, "id"));
        double money = num(o, "money");
        if (money <= 0 || str(o, "status").equals("2")) throw new Req.Fail(4016, "暂无可提现的余额");
        o.put("money", 0.0);
        o.put("card_id", str(card, "card_id"));
        o.put("apply_marking", "已申请提现¥" + Store.money(money) + "至" + str(card, "bank_name") + "尾号" + tail(card));
        user.put("balance", num(user, "balance") - money);
        Store.log(o, str(o, "apply_marking"));
        r.msg = "提现申请已提交";
        return null;
    }

    private static Object payParams(Req r) {
        Map<String, Object> o = r.p("order_type").equals("1") ? Store.find(r.store.services, "order_id", r.p("order_id"))
                : Store.find(r.store.orders, "order_id", r.p("order_id"));
        if (o == null) o = r.store.anyOrder(r.p("order_id"));
        if (o == null) throw new Req.Fail(4004, "订单不存在");
        boolean cancelled = str(o, "status").equals("2") || integer(o, "order_status") == 2;
        if (cancelled) throw new Req.Fail(4018, "订单已取消，无法支付");
        boolean extra = r.p("type").equals("1") && o.containsKey("add_money"); // 追加余额 after the old phone's assessment
        if (extra && num(o, "add_money") <= 0) throw new Req.Fail(4018, "该订单无需追加余额");
        if (!extra && integer(o, "pay_status") == 1) throw new Req.Fail(4018, "订单已支付");
        double amount = extra ? num(o, "add_money") : o.containsKey("order_amount") ? num(o, "order_amount") : num(o, "total");
        if (r.has("price") && Math.abs(r.d("price") - amount) > 0.01) throw new Req.Fail(4017, "支付金额与订单金额不符");
        String sn = str(o, "order_sn");
        Store.log(o, "发起" + (r.p("pay_type").equals("0") ? "银联" : "支付宝") + "支付" + (extra ? "（追加余额）" : "") + "，金额¥" + Store.money(amount));
        if (r.p("pay_type").equals("0")) {
            StringBuilder tn = new StringBuilder(sn);
            while (tn.length() < 21) tn.append(r.store.random.nextInt(10));
            return tn.substring(0, 21);
        }
        return "partner=\"2088000000000000\"&seller_id=\"pay@tradein.example\"&out_trade_no=\"" + sn
                + "\"&subject=\"订单" + sn + "\"&body=\"订单" + sn + "\"&total_fee=\"" + Store.money(amount)
                + "\"&notify_url=\"" + r.store.base + "/notify\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"&it_b_pay=\"30m\"&sign_type=\"RSA\"";
    }

    private static Object afterSales(Req r) {
        String uid = r.uid();
        if (r.post) {
            for (Map<String, Object> o : Store.mine(r.store.orders, uid)) {
                for (Map<String, Object> i : maps(o.get("items"))) {
                    if (!str(i, "rec_id").equals(r.p("id")) || str(o, "status").equals("2")) continue;
                    if (integer(i, "is_apply_repair") != 0) throw new Req.Fail(4019, "该商品已申请售后");
                    i.put("is_apply_repair", 1);
                    Store.log(o, "申请售后：" + str(i, "goods_name"));
                    r.msg = "售后申请已提交，客服将尽快与您联系";
                    return null;
                }
            }
            throw new Req.Fail(4004, "商品不存在");
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : Store.mine(r.store.orders, uid)) {
            if (str(o, "status").equals("2")) continue;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : maps(o.get("items"))) {
                if (integer(i, "order_type") == 1) continue;
                String bought = str(o, "created");
                String end = (Integer.parseInt(bought.substring(0, 4)) + 1) + bought.substring(4, 10);
                items.add(obj("id", str(i, "rec_id"), "goods_id", str(i, "goods_id"), "goods_name", str(i, "goods_name"),
                        "img_url", str(i, "img_url"), "price", Store.money(num(i, "goods_price")),
                        "is_apply_repair", integer(i, "is_apply_repair"), "order_id", str(o, "order_id"),
                        "goods_sn", "G" + str(i, "rec_id"), "imei", "", "order_sn", str(o, "order_sn"), "end_time", end,
                        "qrcode", "", "user_id", uid, "buy_time", bought.substring(0, 10), "product_id", str(i, "product_id")));
            }
            if (!items.isEmpty()) out.add(obj("order_sn", str(o, "order_sn"), "items", items));
        }
        return out.isEmpty() ? null : out; // no data: the app shows its empty message
    }

    // ---- back office ----

    /**
     * The order's old phones received and assessed at prices (one a phone, comma-separated): the
     * final prices first make up what the new goods were discounted by for them (旧机抵扣); what is
     * left is the balance to collect (money), a shortfall the amount to add (add_money).
     */
    static Object assessOld(Store store, Map<String, String> params) {
        Map<String, Object> o = Store.find(store.orders, "order_sn", params.getOrDefault("order", ""));
        if (o == null) throw new Req.Fail(4004, "订单不存在");
        List<Map<String, Object>> olds = new ArrayList<>();
        for (Map<String, Object> i : maps(o.get("items"))) {
            if (integer(i, "order_type") == 1) olds.add(i);
        }
        String status = str(o, "status");
        if (olds.isEmpty() || status.equals("2") || status.equals("4")) throw new Req.Fail(4018, "该订单没有待评估的旧机");
        if (assessed(o)) throw new Req.Fail(4018, "旧机已评估");
        String[] prices = params.getOrDefault("price", "").split(",");
        if (prices.length != olds.size()) throw new Req.Fail(4002, "请给出每台旧机的评估价（" + olds.size() + "台）");
        double assessed = 0;
        for (int k = 0; k < prices.length; k++) {
            double price;
            try {
                price = Double.parseDouble(prices[k].trim());
            } catch (NumberFormatException e) {
                price = -1;
            }
            if (!(price >= 0)) throw new Req.Fail(4002, "评估价有误：" + prices[k]);
            olds.get(k).put("goods_price_final", price);
            olds.get(k).put("is_final_assess", 1);
            assessed += price;
        }
        double covered = Math.min(num(o, "old_total"), num(o, "goods_total") + num(o, "fee") - num(o, "discount"));
        double rest = assessed - covered;
        o.put("deal_money", assessed);
        o.put("money", Math.max(0, rest));
        o.put("add_money", Math.max(0, -rest));
        Map<String, Object> user = store.users.get(str(o, "user_id"));
        user.put("balance", num(user, "balance") + Math.max(0, rest));
        if (rest < 0) {
            o.put("add_marking", "旧机最终评估价¥" + Store.money(assessed) + "，不足抵扣新机的¥" + Store.money(covered)
                    + "，请追加¥" + Store.money(-rest));
        }
        if (status.equals("1")) o.put("status", "3");
        String note = "已收到旧机，最终评估价¥" + Store.money(assessed)
                + (rest < 0 ? "，待追加余额¥" + Store.money(-rest) : "，待收余额¥" + Store.money(rest));
        Store.log(o, note);
        store.push(str(o, "user_id"), 5, "旧机评估完成", "订单" + str(o, "order_sn") + note, str(o, "order_id"));
        return note;
    }

    /** A shop order moved on: 1 -> 3 处理中 -> 4 已完成 (to be rated where an adviser served it). */
    static String advance(Store store, Map<String, Object> o) {
        switch (str(o, "status")) {
            case "1":
                if (integer(o, "is_sure") == 0) throw new Req.Fail(4018, "订单待用户确认");
                if (awaitingPayment(o)) throw new Req.Fail(4018, "订单待付款");
                o.put("status", "3");
                break;
            case "3":
                if (!assessed(o)) throw new Req.Fail(4018, "旧机尚未评估");
                if (num(o, "add_money") > 0) throw new Req.Fail(4018, "待用户追加余额¥" + Store.money(num(o, "add_money")));
                o.put("status", "4");
                if (!str(o, "s_user_id").isEmpty()) o.put("is_comment", "need");
                break;
            default:
                throw new Req.Fail(4018, "订单" + statusText(o) + "，不能再推进");
        }
        String note = "订单" + str(o, "order_sn") + statusText(o);
        Store.log(o, note);
        store.push(str(o, "user_id"), 5, "订单状态更新", note, str(o, "order_id"));
        return note;
    }
}
