package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BiFunction;

import static stub.server.Json.integer;
import static stub.server.Json.num;
import static stub.server.Json.obj;
import static stub.server.Json.str;

/**
 * Part of the stand-in for the app's backend server: its back office, where staff move orders,
 * door services and instalments on and operators send pushes. Reached at /office?step=S&... (the
 * phone console's back-office commands); each step changes the server's state and pushes to the
 * user concerned (Store.push).
 */
final class BackOffice {
    private static final Map<String, BiFunction<Store, Map<String, String>, Object>> STEPS = new HashMap<>();

    static {
        STEPS.put("push", BackOffice::push);
        // the old phone of order=<sn> received and assessed at price=<p>[,<p>...] (one a phone)
        STEPS.put("assess", OrderTasks::assessOld);
        // order=<sn>: a shop order, door service or instalment moved to its next state
        STEPS.put("advance", (store, p) -> {
            Map<String, Object> o = Store.find(store.orders, "order_sn", p.getOrDefault("order", ""));
            if (o != null) return OrderTasks.advance(store, o);
            o = Store.find(store.services, "order_sn", p.getOrDefault("order", ""));
            if (o == null) throw new Req.Fail(4004, "订单不存在");
            return ServiceTasks.advance(store, o);
        });
    }

    private BackOffice() {
    }

    static Object run(Store store, Map<String, String> params) {
        BiFunction<Store, Map<String, String>, Object> step = STEPS.get(params.getOrDefault("step", ""));
        if (step == null) throw new Req.Fail(4000, "no such back-office step: " + params.get("step") + " (" + STEPS.keySet() + ")");
        return step.apply(store, params);
    }

    /**
     * An operator's push to every user who registered a push client id (type=1..4, id=...): 1 a new
     * phone (its goods_id), 2 a second-hand market model (its sec_market id), 3 a web page (an
     * article's key: its page on this server), 4 the promotions running now.
     */
    private static Object push(Store store, Map<String, String> p) {
        String id = p.getOrDefault("id", "");
        String type = p.getOrDefault("type", "");
        String title, desc, content = id;
        switch (type) {
            case "1": {
                Map<String, Object> phone = store.need("new_phones", "goods_id", id, "商品");
                title = str(phone, "goods_name") + " 新机上架";
                desc = "¥" + Store.money(num(phone, "market_price")) + "，以旧换新再减" + Store.money(num(phone, "exchange_discount")) + "元";
                break;
            }
            case "2": {
                Map<String, Object> sec = store.need("sec_market", "id", id, "行情");
                List<Object> prices = Json.list(sec.get("prices"));
                title = str(store.model(str(sec, "model_id")), "goods_name") + " 二手行情";
                desc = "今日回收价 ¥" + Store.money(((Number) prices.get(prices.size() - 1)).doubleValue())
                        + "，今日成交" + integer(sec, "today_sale_num") + "台";
                break;
            }
            case "3": {
                Map<String, Object> article = Json.map(store.section("articles").get(id));
                if (article.isEmpty()) throw new Req.Fail(4004, "页面不存在");
                title = str(article, "title");
                desc = str(article, "body").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
                desc = desc.length() > 40 ? desc.substring(0, 40) + "…" : desc;
                content = store.url("/index.php?serverver=v2&task=get_article&type=" + id);
                break;
            }
            case "4": {
                List<String> running = new ArrayList<>();
                for (Map<String, Object> promo : store.list("promotions")) {
                    if (Store.promoStatus(promo) == 1) running.add(str(promo, "title"));
                }
                title = running.size() + "个活动进行中";
                desc = String.join("、", running);
                content = "";
                break;
            }
            default:
                throw new Req.Fail(4000, "push type: 1 new phone, 2 market model, 3 web page, 4 promotions");
        }
        TreeSet<String> users = new TreeSet<>(store.pushClients.values());
        if (users.isEmpty()) throw new Req.Fail(4000, "no user has registered a push client id");
        for (String uid : users) store.push(uid, Integer.parseInt(type), title, desc, content);
        return obj("type", Integer.parseInt(type), "title", title, "desc", desc, "content", content, "users", new ArrayList<>(users));
    }
}
