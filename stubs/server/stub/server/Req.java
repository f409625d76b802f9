package stub.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server: one decoded request (query, form or
 * multipart fields), plus what the task adds to the reply beside {@code data}.
 */
final class Req {
    /** A task's refusal: answered as {"code":code,"msg":msg,"data":null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Map<String, String> params;
    final Map<String, byte[]> files;
    final Map<String, String> fileTypes;
    final Store store;
    final boolean post;
    /** Reply msg on success; tasks whose msg the app toasts set it. */
    String msg = "操作成功";
    /** Extra top-level reply fields beside code/msg/data. */
    final Map<String, Object> top = new LinkedHashMap<>();

    Req(Map<String, String> params, Map<String, byte[]> files, Map<String, String> fileTypes,
        Store store, boolean post) {
        this.params = params;
        this.files = files;
        this.fileTypes = fileTypes;
        this.store = store;
        this.post = post;
    }

    /** The parameter's value, "" when absent. */
    String p(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    boolean has(String k) {
        return !p(k).isEmpty();
    }

    String need(String k, String what) {
        String v = p(k);
        if (v.isEmpty() || v.equals("null")) throw new Fail(4002, "请填写" + what);
        return v;
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(p(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String k) {
        try {
            return Double.parseDouble(p(k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The logged-in user named by user_id (or the given key). */
    Map<String, Object> user(String key) {
        Map<String, Object> u = store.users.get(p(key));
        if (u == null) throw new Fail(4003, "请先登录");
        return u;
    }

    Map<String, Object> user() {
        return user("user_id");
    }

    String uid() {
        return Json.str(user(), "id");
    }

    /** One page of a list; page numbers start at 1. */
    <T> List<T> page(List<T> all, int size) {
        int page = Math.max(1, i("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
