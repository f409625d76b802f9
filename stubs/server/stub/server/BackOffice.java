package stub.server;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Part of the stand-in for the app's backend server: its back office, where staff move orders,
 * door services and instalments on and operators send pushes. Reached at /office?step=S&... (the
 * phone console's back-office commands); each step changes the server's state and pushes to the
 * user concerned (Store.push).
 */
final class BackOffice {
    private static final Map<String, BiFunction<Store, Map<String, String>, Object>> STEPS = new HashMap<>();

    static {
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
}
