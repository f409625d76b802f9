package stub.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static stub.server.Json.integer;
import static stub.server.Json.maps;
import static stub.server.Json.num;
import static stub.server.Json.obj;
import static stub.server.Json.str;

/**
 * Part of the stand-in for the app's backend server: door services (repair 3, data clearing 2,
 * screen film 5), insurance (4) and instalment purchases (6), their orders and cancellation.
 */
final class ServiceTasks {
    private static final int CLEAR = 2, REPAIR = 3, INSURANCE = 4, FILM = 5, FINANCING = 6;

    private ServiceTasks() {
    }

    static void register(Map<String, AppServer.Task> t) {
        t.put("service_time", ServiceTasks::serviceTime);
        t.put("get_brand_model", r -> modelTree(r, "repair_charge"));
        t.put("film_detail", r -> obj("desc", str(r.store.section("film"), "desc"), "data", modelTree(r, "film_charge")));
        t.put("clear_data_detail", ServiceTasks::clearDataDetail);
        t.put("add_service_modify", r -> doorService(r, REPAIR));
        t.put("add_service_film", r -> doorService(r, FILM));
        t.put("add_service_cleardata", r -> doorService(r, CLEAR));
        t.put("sale_virtual_detail", r -> insuranceOffer(r, r.store.model(r.p("model_id"))));
        t.put("add_service_ins", ServiceTasks::insure);
        t.put("my_insurance", ServiceTasks::myInsurance);
        t.put("policies_list", ServiceTasks::policies);
        t.put("add_service_financing", ServiceTasks::financing);
        t.put("my_financing", ServiceTasks::myFinancing);
        t.put("my_service", ServiceTasks::myService);
        t.put("feature_service_detail", ServiceTasks::detail);
        t.put("feature_service_log", r -> OrderTasks.log(r, order(r)));
        t.put("service_status_update", ServiceTasks::update);
    }

    // ---- catalogue of services ----

    /** Bookable days: the next service_days days from tomorrow, each with the slots. */
    private static List<Object> days(Req r) {
        Map<String, Object> s = r.store.section("service");
        List<Object> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < integer(s, "days"); i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            out.add(obj("time", Store.time(c.getTimeInMillis()).substring(0, 10), "items", s.get("slots")));
        }
        return out;
    }

    private static Object serviceTime(Req r) {
        return days(r);
    }

    /** Brands with their models and one charge of each model. */
    private static List<Object> modelTree(Req r, String charge) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : r.store.list("brands")) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> m : r.store.list("models")) {
                if (str(m, "brand_id").equals(str(b, "brand_id")) && num(m, charge) > 0) {
                    items.add(obj("model_id", str(m, "pri_id"), "model_name", str(m, "goods_name"), "service_charge", num(m, charge)));
                }
            }
            if (!items.isEmpty()) out.add(obj("brand_id", str(b, "brand_id"), "brand_name", str(b, "brand_name"), "items", items));
        }
        return out;
    }

    private static Object clearDataDetail(Req r) {
        Map<String, Object> a = r.has("user_id") ? r.store.defaultAddress(r.uid()) : null;
        Map<String, Object> c = r.store.section("clear_data");
        return obj("desc", str(c, "desc"), "address", a == null ? obj() : a, "config", c.get("config"));
    }

    // ---- orders ----

    private static String decoded(Req r, String key) {
        String v = r.p(key);
        if (!v.contains("%")) return v;
        try {
            return java.net.URLDecoder.decode(v, "UTF-8"); // the app encodes it before sending
        } catch (Exception e) {
            return v;
        }
    }

    private static Map<String, Object> newService(Req r, String uid, int type, String title, Map<String, Object> address,
                                                  double amount, int payId, List<Object> goods) {
        String adviser = r.store.pickAdviser();
        Map<String, Object> o = obj("order_id", r.store.id("order"), "order_sn", r.store.sn(), "user_id", uid,
                "order_type", type, "title", title, "goods", goods, "order_amount", amount, "pay_id", payId,
                "pay_name", payId == 1 ? "在线支付" : type == INSURANCE ? "在线支付" : "服务完成后付款",
                "pay_status", 0, "order_status", 1, "add_time", Store.now(), "best_time", "",
                "address", address == null ? obj() : address, "postscript", decoded(r, "desc"), "invoice", decoded(r, "invoice"),
                "from_user_id", adviser, "is_comment", "");
        r.store.services.add(0, o);
        Store.log(o, "已提交" + title + "，订单号 " + str(o, "order_sn"));
        return o;
    }

    private static Map<String, Object> goodsLine(Req r, String name, String img, double price, int n) {
        return obj("goods_name", name, "img_url", r.store.url(img), "price", price, "goods_number", n, "number", n, "txt", "");
    }

    /** Repair, film and data clearing: a booked visit at a served address. */
    private static Object doorService(Req r, int type) {
        String uid = r.uid();
        Map<String, Object> address = r.store.address(uid, r.p("address_id"));
        if (address == null) throw new Req.Fail(4002, "请选择服务地址");
        if (integer(address, "is_delivery") != 1) throw new Req.Fail(4020, "该地址暂不支持上门服务");
        String day = r.p("day"), time = decoded(r, "time");
        boolean slotOk = false;
        for (Object d : days(r)) {
            Map<String, Object> m = Json.map(d);
            slotOk |= str(m, "time").equals(day) && Json.list(m.get("items")).contains(time);
        }
        if (!slotOk) throw new Req.Fail(4002, "请选择预约时间");
        String title;
        double amount;
        List<Object> goods = new ArrayList<>();
        int payId = r.i("pay_id", 0);
        if (type == CLEAR) {
            Map<String, Object> config = Store.find(maps(r.store.section("clear_data").get("config")), "id", r.p("goods_id"));
            if (config == null && r.d("price") <= 0) throw new Req.Fail(4002, "请选择清除方式");
            title = config == null ? "数据清除服务" : "数据清除-" + str(config, "name");
            amount = config == null ? r.d("price") : num(config, "price");
            goods.add(goodsLine(r, title, "/img/service_clear.png", amount, 1));
        } else {
            Map<String, Object> model = r.store.model(r.p("model_id"));
            int n = type == FILM ? Math.max(1, r.i("goods_number", 1)) : 1;
            title = (type == FILM ? "贴膜服务-" : "上门维修-") + str(model, "goods_name");
            amount = num(model, type == FILM ? "film_charge" : "repair_charge") * n;
            goods.add(goodsLine(r, title, str(model, "img_url"), amount / n, n));
            if (type == REPAIR) payId = 0;
        }
        Map<String, Object> o = newService(r, uid, type, title, address, amount, payId, goods);
        o.put("best_time", day + " " + time);
        Store.log(o, "预约上门时间 " + day + " " + time);
        r.msg = payId == 1 ? "预约成功，请完成支付" : "预约成功，服务顾问将与您联系";
        return obj("order_sn", str(o, "order_sn"), "order_id", str(o, "order_id"), "order_amount", amount, "order_type", type);
    }

    private static Object insuranceOffer(Req r, Map<String, Object> model) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> t : r.store.list("insurance")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : maps(t.get("list"))) {
                list.add(obj("id", str(p, "id"), "name", str(p, "name"), "price", insurancePrice(model, p)));
            }
            items.add(obj("type", integer(t, "type"), "name", str(t, "name"), "list", list));
        }
        return obj("brand_name", r.store.brandName(str(model, "brand_id")), "model_name", str(model, "goods_name"), "items", items);
    }

    /** A package costs rate% of the model's base price, at least its minimum. */
    private static double insurancePrice(Map<String, Object> model, Map<String, Object> pack) {
        return Math.max(num(pack, "min"), Math.round(num(model, "base_price") * num(pack, "rate") / 100));
    }

    private static Map<String, Object> insurancePack(Req r, String id) {
        for (Map<String, Object> t : r.store.list("insurance")) {
            Map<String, Object> p = Store.find(maps(t.get("list")), "id", id);
            if (p != null) return p;
        }
        throw new Req.Fail(4004, "保险产品不存在");
    }

    private static Object insure(Req r) {
        String uid = r.uid();
        Map<String, Object> model = r.store.model(r.p("model_id"));
        Map<String, Object> pack = insurancePack(r, r.p("goods_id"));
        int n = r.i("goods_number", 1);
        if (n < 1 || n > 5) throw new Req.Fail(4002, "投保数量为1-5份");
        double amount = insurancePrice(model, pack) * n;
        String name = str(pack, "name") + "（" + str(model, "goods_name") + "）";
        Map<String, Object> line = goodsLine(r, name, str(pack, "img_url"), insurancePrice(model, pack), n);
        long start = System.currentTimeMillis();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, integer(pack, "months"));
        line.put("time", Store.time(start).substring(0, 10));
        line.put("endtime", Store.time(end.getTimeInMillis()).substring(0, 10));
        line.put("lasts", integer(pack, "months") + "个月");
        line.put("timespan", str(line, "time") + " 至 " + str(line, "endtime"));
        line.put("goods_id", str(pack, "id"));
        Map<String, Object> o = newService(r, uid, INSURANCE, name, null, amount, 1, new ArrayList<Object>(List.of(line)));
        o.put("model", str(model, "goods_name"));
        r.msg = "投保订单已生成，请完成支付";
        return obj("order_sn", str(o, "order_sn"), "order_id", str(o, "order_id"), "order_type", INSURANCE,
                "order_price", amount, "order_amount", amount);
    }

    private static List<Map<String, Object>> mine(Req r, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : Store.mine(r.store.services, r.uid())) {
            if (integer(o, "order_type") == type) out.add(o);
        }
        return out;
    }

    private static Object myInsurance(Req r) {
        String today = Store.now().substring(0, 10);
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : mine(r, INSURANCE)) {
            Map<String, Object> line = maps(o.get("goods")).get(0);
            boolean past = integer(o, "order_status") == 2 || str(line, "endtime").compareTo(today) < 0;
            if (past == r.p("type").equals("2")) rows.add(o);
        }
        for (Map<String, Object> o : r.page(rows, 10)) {
            out.add(obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "pay_status", integer(o, "pay_status"),
                    "order_amount", num(o, "order_amount"), "goods", o.get("goods"), "order_type", integer(o, "order_type"),
                    "best_time", str(o, "best_time"), "order_status", integer(o, "order_status"), "add_time", str(o, "add_time")));
        }
        return out;
    }

    private static Object policies(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : mine(r, INSURANCE)) {
            if (integer(o, "order_status") == 2) continue;
            Map<String, Object> line = maps(o.get("goods")).get(0);
            String img = str(line, "img_url");
            out.add(obj("id", str(o, "order_id"), "goods_name", str(o, "model"), "product_id", "", "order_sn", str(o, "order_sn"),
                    "goods_id", str(line, "goods_id"), "goods_sn", "P" + str(o, "order_sn"), "qrcode", "", "img_url", img,
                    "goods_img", img, "buy_time", str(line, "time"), "end_time", str(line, "endtime"), "imei", "",
                    "user_id", str(o, "user_id"), "price", Store.money(num(o, "order_amount")),
                    "virtual", List.of(obj("goods_name", str(line, "goods_name"), "end_time", str(line, "endtime"),
                            "goods_id", str(line, "goods_id"), "goods_img", img, "cat_id", "insurance"))));
        }
        return out;
    }

    private static Object financing(Req r) {
        String uid = r.uid();
        Map<String, Object> product = r.store.product(r.p("goods_id"), r.p("product_id"));
        Map<String, Object> phone = Json.map(product.get("phone"));
        if (integer(phone, "is_financing") != 1) throw new Req.Fail(4004, "该商品不支持分期");
        Map<String, Object> plan = null;
        for (Object p : ShopTasks.plans(r, product)) {
            if (str(Json.map(p), "id").equals(r.p("financing_id"))) plan = Json.map(p);
        }
        if (plan == null) throw new Req.Fail(4002, "请选择分期方案");
        int n = r.i("goods_number", 1);
        if (n < 1 || n > 5) throw new Req.Fail(4002, "购买数量为1-5台");
        if (n > integer(phone, "stock")) throw new Req.Fail(2200, "库存不足");
        Map<String, Object> address = r.store.address(uid, r.p("address_id"));
        if (address == null) throw new Req.Fail(4002, "请选择收货地址");
        String txt = n > 1 ? str(plan, "txt") + " × " + n + "台" : str(plan, "txt");
        Map<String, Object> line = goodsLine(r, str(product, "goods_name"), str(phone, "img_url"), num(plan, "price"), n);
        line.put("txt", txt);
        line.put("number", integer(plan, "number"));
        line.put("id", str(product, "product_id"));
        line.put("goods_thumb", r.store.url(str(phone, "img_url")));
        Map<String, Object> o = newService(r, uid, FINANCING, "分期购-" + str(product, "goods_name"), address,
                num(plan, "total_price") * n, 0, new ArrayList<Object>(List.of(line)));
        o.put("financing", txt);
        r.msg = "分期申请已提交，请等待审核";
        return obj("order_sn", str(o, "order_sn"), "order_id", str(o, "order_id"), "user_id", uid,
                "desc", statusText(o), "financing", txt);
    }

    /** The state in the app's own words (its service list and details). */
    private static String statusText(Map<String, Object> o) {
        boolean unpaid = integer(o, "pay_status") == 0;
        switch (integer(o, "order_status")) {
            case 2: return "已取消";
            case 3: return "服务中";
            case 4: return unpaid && integer(o, "order_type") != FINANCING ? "未付款" : "已完成";
            default: return integer(o, "pay_id") == 1 && unpaid ? "待付款" : "待审核";
        }
    }

    private static Object myFinancing(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : r.page(mine(r, FINANCING), Math.max(1, r.i("size", 10)))) {
            out.add(obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "order_status", integer(o, "order_status"),
                    "goods", o.get("goods"), "add_time", str(o, "add_time"), "best_time", str(o, "best_time"),
                    "order_type", integer(o, "order_type")));
        }
        return out;
    }

    private static Object myService(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : r.page(mine(r, r.i("type", 0)), 10)) {
            boolean rate = integer(o, "order_status") == 4 && integer(o, "pay_status") == 1 && !str(o, "is_comment").equals("done");
            out.add(obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "order_type", integer(o, "order_type"),
                    "pay_id", integer(o, "pay_id"), "pay_status", integer(o, "pay_status"), "order_status", integer(o, "order_status"),
                    "best_time", str(o, "best_time"), "is_comment", rate ? "need" : "", "from_user_id", str(o, "from_user_id"),
                    "order_amount", num(o, "order_amount"), "add_time", str(o, "add_time"), "goods", maps(o.get("goods")).get(0)));
        }
        return out;
    }

    private static Map<String, Object> order(Req r) {
        return Store.mine(r.store.services, r.uid(), "order_id", r.p("order_id"), "订单");
    }

    private static Object detail(Req r) {
        Map<String, Object> o = order(r);
        Map<String, Object> a = Json.map(o.get("address"));
        Map<String, Object> adviser = r.store.adviser(str(o, "from_user_id"));
        Map<String, Object> staff = r.store.adviser(str(o, "confirm_userid")); // who took it on; nobody before
        boolean fenQi = integer(o, "order_type") == FINANCING;
        return obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"), "consignee", str(a, "consignee"),
                "address", r.store.fullAddress(a), "mobile", str(a, "mobile"), "pay_id", integer(o, "pay_id"),
                "pay_name", str(o, "pay_name"), "pay_type", str(o, "pay_name"), "order_status", integer(o, "order_status"),
                "pay_status", integer(o, "pay_status"), "add_time", str(o, "add_time"), "best_time", str(o, "best_time"),
                "order_type", integer(o, "order_type"), "order_amount", num(o, "order_amount"),
                "postscript", str(o, "postscript"), "invoice_no", str(o, "invoice"),
                "from_user_name", str(adviser, "user_name"), "from_user_mobile_phone", str(adviser, "mobile_phone"),
                "goods", o.get("goods"),
                "extend_info", obj("order_id", str(o, "order_id"), "mobile", str(staff, "mobile_phone"),
                        "confirm_name", str(staff, "user_name"),
                        "desc", fenQi ? "分期申请" + statusText(o) : statusText(o), "bank_name", str(o, "bank"),
                        "op_user_name", str(adviser, "user_name"), "repayment", str(o, "repayment"), "id", str(o, "order_id"),
                        "op_user_id", str(o, "from_user_id"), "address", r.store.fullAddress(a),
                        "status", String.valueOf(integer(o, "order_status")), "add_time", str(o, "add_time"),
                        "confirm_userid", str(o, "confirm_userid")));
    }

    private static Object update(Req r) {
        Map<String, Object> o = order(r);
        if (!r.p("tostatus").equals("cancel")) throw new Req.Fail(4002, "不支持的操作");
        if (integer(o, "order_status") != 1 || integer(o, "pay_status") != 0) throw new Req.Fail(4018, "当前状态不能取消");
        o.put("order_status", 2);
        Store.log(o, "用户取消了订单");
        r.msg = "订单已取消";
        return new ArrayList<>();
    }

    // ---- back office ----

    /**
     * A door service or instalment moved on: 1 -> 3 服务中 (an instalment approved on the user's
     * bank card) -> 4 (an instalment done with its last repayment date); a door service paid after
     * it then has its payment taken at the door (已完成).
     */
    static String advance(Store store, Map<String, Object> o) {
        int type = integer(o, "order_type");
        String note;
        if (type == INSURANCE) throw new Req.Fail(4018, "保险订单无需推进");
        if (integer(o, "order_status") == 1) {
            if (integer(o, "pay_id") == 1 && integer(o, "pay_status") == 0) throw new Req.Fail(4018, "订单待付款");
            if (type == FINANCING) {
                List<Map<String, Object>> cards = Store.mine(store.cards, str(o, "user_id"));
                if (cards.isEmpty()) throw new Req.Fail(4018, "用户未绑定银行卡，不能办理分期");
                Map<String, Object> card = cards.get(0);
                o.put("bank", str(card, "bank_name") + " 尾号" + OrderTasks.tail(card) + " " + str(card, "account_name"));
            }
            o.put("order_status", 3);
            o.put("confirm_userid", str(o, "from_user_id")); // the adviser serves it
            note = type == FINANCING ? "分期申请已通过，付款银行：" + str(o, "bank") : "已受理，服务中";
        } else if (integer(o, "order_status") == 3) {
            o.put("order_status", 4);
            note = "服务已完成" + (integer(o, "pay_status") == 0 && type != FINANCING ? "，请付款" : "");
            if (type == FINANCING) {
                Calendar last = Calendar.getInstance();
                last.add(Calendar.MONTH, integer(maps(o.get("goods")).get(0), "number"));
                o.put("repayment", Store.time(last.getTimeInMillis()).substring(0, 10));
                note = "分期已办理完成，最迟还款期：" + str(o, "repayment");
            }
        } else if (integer(o, "order_status") == 4 && integer(o, "pay_status") == 0 && type != FINANCING) {
            o.put("pay_status", 1);
            note = "已收到服务款¥" + Store.money(num(o, "order_amount"));
        } else {
            throw new Req.Fail(4018, "订单" + statusText(o) + "，不能再推进");
        }
        Store.log(o, note);
        store.push(str(o, "user_id"), 0, str(o, "title"), note, str(o, "order_id")); // no type of its own: a tap opens the app
        return "订单" + str(o, "order_sn") + "：" + note;
    }
}
