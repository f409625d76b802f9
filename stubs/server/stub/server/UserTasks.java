package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Json.integer;
import static stub.server.Json.maps;
import static stub.server.Json.num;
import static stub.server.Json.obj;
import static stub.server.Json.str;

/**
 * Part of the stand-in for the app's backend server: accounts, SMS codes, addresses, bank cards,
 * coupons, reviews, uploads and the advisers users chat with and rate.
 */
final class UserTasks {
    private UserTasks() {
    }

    static void register(Map<String, AppServer.Task> t) {
        t.put("send_sms", UserTasks::sendSms);
        t.put("register", UserTasks::register);
        t.put("login", UserTasks::login);
        t.put("find_password", UserTasks::findPassword);
        t.put("update_password", UserTasks::updatePassword);
        t.put("user_upgrade", UserTasks::upgrade);
        t.put("get_user", UserTasks::getUser);
        t.put("app_register", UserTasks::appRegister);
        t.put("address_list", r -> addresses(r, r.uid()));
        t.put("address_add", r -> saveAddress(r, null));
        t.put("address_update", r -> saveAddress(r, Store.mine(r.store.addresses, r.uid(), "address_id", r.p("address_id"), "地址")));
        t.put("address_default", UserTasks::defaultAddress);
        t.put("address_delete", UserTasks::deleteAddress);
        t.put("get_userdefaultaddress", r -> {
            Map<String, Object> a = r.store.defaultAddress(r.uid());
            return a == null ? obj() : a;
        });
        t.put("bankcard_manage", UserTasks::bankcards);
        t.put("support_bank", r -> r.store.cat.get("banks"));
        t.put("user_coupon", UserTasks::coupons);
        t.put("coupon_share", UserTasks::shareCoupon);
        t.put("comment", UserTasks::comment);
        t.put("uploadimg", UserTasks::upload);
        t.put("get_sell_list", UserTasks::advisers);
        t.put("get_sell_info", UserTasks::adviserInfo);
        t.put("user_score", UserTasks::rate);
    }

    // ---- account ----

    private static String phone(Req r, String key) {
        String phone = r.p(key);
        if (!phone.matches("1\\d{10}")) throw new Req.Fail(4002, "请输入正确的手机号");
        return phone;
    }

    /** type "0" register (phone must be new), "1" find password (phone must be registered). */
    private static Object sendSms(Req r) {
        String phone = phone(r, "phone");
        String type = r.has("type") ? r.p("type") : "0";
        boolean known = r.store.userByPhone(phone) != null;
        if (type.equals("0") && known) throw new Req.Fail(4009, "该手机号已注册，请直接登录");
        if (!type.equals("0") && !known) throw new Req.Fail(4006, "该手机号尚未注册");
        int code = 100000 + r.store.random.nextInt(900000);
        r.store.sms.put(phone, obj("code", String.valueOf(code), "type", type, "time", System.currentTimeMillis()));
        String text = str(r.store.cat, "sms_template").replace("{code}", String.valueOf(code));
        System.out.println("[SMS to " + phone + "] " + text);
        r.msg = "验证码已发送至 " + phone;
        return obj("sms_code", code);
    }

    /** The pending SMS of the phone for the type; a given code must match it. */
    private static void checkSms(Req r, String phone, String type) {
        Map<String, Object> sms = r.store.sms.get(phone);
        if (sms == null || !str(sms, "type").equals(type)
                || System.currentTimeMillis() - (long) num(sms, "time") > 10 * 60 * 1000L) {
            throw new Req.Fail(4007, "请先获取短信验证码");
        }
        for (String k : new String[] {"code", "sms_code", "verify_code"}) {
            if (r.has(k) && !r.p(k).equals(str(sms, "code"))) throw new Req.Fail(4007, "验证码错误");
        }
    }

    private static void checkPasswords(Req r) {
        String pw = r.p("password");
        if (pw.length() < 6) throw new Req.Fail(4002, "密码至少6位");
        if (r.params.containsKey("password_again") && !pw.equals(r.p("password_again"))) {
            throw new Req.Fail(4002, "两次输入的密码不一致");
        }
    }

    private static Object register(Req r) {
        String phone = phone(r, "phone");
        if (r.store.userByPhone(phone) != null) throw new Req.Fail(4009, "该手机号已注册，请直接登录");
        checkSms(r, phone, "0");
        checkPasswords(r);
        String invite = r.p("invite_code");
        String inviter = "";
        if (!invite.isEmpty()) {
            for (Map<String, Object> u : r.store.users.values()) {
                if (invite.equalsIgnoreCase(str(u, "agent_code"))) inviter = str(u, "id");
            }
            for (Map<String, Object> a : r.store.list("advisers")) {
                if (invite.equalsIgnoreCase(str(a, "agent_code"))) inviter = str(a, "user_id");
            }
            if (inviter.isEmpty()) throw new Req.Fail(4008, "邀请码不存在");
        }
        Map<String, Object> u = r.store.newUser(phone, r.p("password"));
        u.put("inviter", inviter);
        r.store.sms.remove(phone);
        r.msg = "注册成功";
        return session(r, u);
    }

    private static Object login(Req r) {
        Map<String, Object> u = r.store.userByPhone(r.p("name"));
        if (u == null) throw new Req.Fail(4006, "该手机号尚未注册");
        if (!str(u, "password").equals(r.p("password"))) throw new Req.Fail(4005, "用户名或密码错误");
        r.msg = "登录成功";
        return session(r, u);
    }

    /** The chat token of a user, in the form the chat cloud stand-in (io.rong.imlib.RongCloud.tokenFor) signs in. */
    static String chatToken(String userId) {
        return "rong:" + userId;
    }

    /** Logs the user in: the chat token, and the login reply. */
    private static Object session(Req r, Map<String, Object> u) {
        u.put("token", chatToken(str(u, "id")));
        Map<String, Object> a = r.store.defaultAddress(str(u, "id"));
        return obj("id", str(u, "id"), "name", str(u, "phone"), "token", str(u, "token"),
                "agent_code", str(u, "agent_code"), "user_grade", integer(u, "user_grade"),
                "usertype", str(u, "usertype"), "phone", str(u, "phone"), "score", integer(u, "score"),
                "address_id", str(a, "address_id"));
    }

    private static Object findPassword(Req r) {
        String phone = phone(r, r.has("phone") ? "phone" : "name");
        Map<String, Object> u = r.store.userByPhone(phone);
        if (u == null) throw new Req.Fail(4006, "该手机号尚未注册");
        checkSms(r, phone, "1");
        checkPasswords(r);
        u.put("password", r.p("password"));
        r.store.sms.remove(phone);
        r.msg = "密码已重置";
        return session(r, u);
    }

    private static Object updatePassword(Req r) {
        Map<String, Object> u = r.user();
        if (r.has("phone") && !r.p("phone").equals(str(u, "phone"))) throw new Req.Fail(4003, "账号信息不符，请重新登录");
        if (!str(u, "password").equals(r.p("old_password"))) throw new Req.Fail(4005, "原密码错误");
        checkPasswords(r);
        u.put("password", r.p("password"));
        r.msg = "密码修改成功";
        return null;
    }

    private static Object upgrade(Req r) {
        Map<String, Object> u = r.user();
        if (str(u, "agent_code").isEmpty()) {
            String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(chars.charAt(r.store.random.nextInt(chars.length())));
            u.put("agent_code", b.toString());
        }
        u.put("user_grade", 1);
        r.msg = "升级成功，邀请码 " + str(u, "agent_code");
        return obj("code", str(u, "agent_code"));
    }

    static String displayName(Map<String, Object> u) {
        String nick = str(u, "nick");
        String phone = str(u, "phone");
        return !nick.isEmpty() ? nick : phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static Object getUser(Req r) {
        String id = r.p("user_id");
        Map<String, Object> a = r.store.adviser(id);
        if (a != null) {
            List<Object> tags = new ArrayList<>();
            for (Object tag : Json.list(a.get("tags"))) tags.add(obj("tag_words", tag));
            return obj("user_id", id, "user_name", str(a, "user_name"), "head_pic", r.store.url(str(a, "head_pic")),
                    "rc_token", chatToken(id), "praise", String.valueOf(ratings(r, id, "praise").size()),
                    "tag", tags, "mobile_phone", str(a, "mobile_phone"));
        }
        Map<String, Object> u = r.user();
        return obj("user_id", id, "user_name", displayName(u), "head_pic", r.store.url(str(u, "head_pic")),
                "rc_token", str(u, "token"), "praise", "0", "tag", new ArrayList<>(), "mobile_phone", str(u, "phone"));
    }

    private static Object appRegister(Req r) {
        String cid = r.need("cid", "推送设备号");
        if (r.has("user_id")) r.store.pushClients.put(cid, r.uid());
        else r.store.pushClients.remove(cid);
        return null;
    }

    // ---- addresses ----

    private static Object addresses(Req r, String uid) {
        return Store.mine(r.store.addresses, uid);
    }

    private static Object saveAddress(Req r, Map<String, Object> a) {
        String uid = r.uid();
        String consignee = r.need("consignee", "收货人");
        String mobile = phone(r, "mobile");
        String detail = r.need("address", "详细地址");
        Map<String, Object> province = r.store.region(r.p("province"));
        Map<String, Object> city = r.store.region(r.p("city"));
        Map<String, Object> district = r.store.region(r.p("district"));
        if (province == null || city == null || !str(city, "parent_id").equals(str(province, "region_id"))
                || (district != null && !str(district, "parent_id").equals(str(city, "region_id")))) {
            throw new Req.Fail(4002, "请选择正确的所在地区");
        }
        if (a == null) {
            a = obj("address_id", r.store.id("address"), "user_id", uid,
                    "is_default", Store.mine(r.store.addresses, uid).isEmpty() ? 1 : 0);
            r.store.addresses.add(a);
            r.msg = "地址添加成功";
        } else {
            r.msg = "地址修改成功";
        }
        a.put("consignee", consignee);
        a.put("mobile", mobile);
        a.put("province", str(province, "region_name"));
        a.put("city", str(city, "region_name"));
        a.put("district", str(district, "region_name"));
        a.put("address", detail);
        a.put("zipcode", r.p("zip"));
        a.put("is_delivery", integer(city, "door") == 1 ? 1 : 0);
        a.put("province_id", str(province, "region_id"));
        a.put("city_id", str(city, "region_id"));
        a.put("district_id", str(district, "region_id"));
        return addresses(r, uid);
    }

    private static Object defaultAddress(Req r) {
        String uid = r.uid();
        Map<String, Object> chosen = Store.mine(r.store.addresses, uid, "address_id", r.p("address_id"), "地址");
        for (Map<String, Object> a : Store.mine(r.store.addresses, uid)) a.put("is_default", a == chosen ? 1 : 0);
        r.msg = "已设为默认地址";
        return addresses(r, uid);
    }

    private static Object deleteAddress(Req r) {
        String uid = r.uid();
        Map<String, Object> a = Store.mine(r.store.addresses, uid, "address_id", r.p("address_id"), "地址");
        r.store.addresses.remove(a);
        List<Map<String, Object>> left = Store.mine(r.store.addresses, uid);
        if (integer(a, "is_default") == 1 && !left.isEmpty()) left.get(0).put("is_default", 1);
        r.msg = "地址已删除";
        return left;
    }

    // ---- bank cards ----

    private static Object bankcards(Req r) {
        String uid = r.uid();
        String act = r.p("act");
        if (act.equals("delete")) {
            r.store.cards.remove(Store.mine(r.store.cards, uid, "card_id", r.p("card_id"), "银行卡"));
            r.msg = "银行卡已删除";
        } else if (act.equals("add") || act.equals("update")) {
            String bank = r.need("bank_name", "开户银行");
            if (!Json.list(r.store.cat.get("banks")).contains(bank)) throw new Req.Fail(4002, "暂不支持该银行");
            String account = r.need("account_name", "持卡人姓名");
            String number = r.p("card_number").replace(" ", "");
            if (!number.matches("\\d{12,19}")) throw new Req.Fail(4002, "请输入正确的银行卡号");
            Map<String, Object> card = act.equals("update")
                    ? Store.mine(r.store.cards, uid, "card_id", r.p("card_id"), "银行卡") : null;
            Map<String, Object> same = Store.find(Store.mine(r.store.cards, uid), "card_number", number);
            if (same != null && same != card) throw new Req.Fail(4012, "该银行卡已添加");
            if (card == null) {
                card = obj("card_id", r.store.id("card"), "user_id", uid, "mobile", str(r.user(), "phone"));
                r.store.cards.add(card);
            }
            card.put("card_number", number);
            card.put("bank_name", bank);
            card.put("account_name", account);
            r.msg = act.equals("add") ? "银行卡添加成功" : "银行卡修改成功";
        }
        return Store.mine(r.store.cards, uid);
    }

    // ---- coupons ----

    private static Object coupons(Req r) {
        String uid = r.uid();
        if (r.post) {
            String code = r.need("coupon_code", "优惠码");
            Map<String, Object> given = null;
            for (Map<String, Object> t : r.store.list("coupons")) {
                if (!code.equalsIgnoreCase(str(t, "redeem_code"))) continue;
                if (Store.find(Store.mine(r.store.coupons, uid), "coupon_id", str(t, "coupon_id")) != null) {
                    throw new Req.Fail(4011, "您已领取过该优惠券");
                }
                given = r.store.giveCoupon(r.user(), t);
            }
            Map<String, Object> shared = Store.find(r.store.coupons, "code", code);
            if (given == null && shared != null && str(shared, "status").equals("2") && !str(shared, "user_id").equals(uid)) {
                shared.put("user_id", uid);
                shared.put("status", "0");
                given = shared;
            }
            if (given == null) throw new Req.Fail(4004, "优惠码无效或已被领取");
            r.msg = "兑换成功，获得" + str(given, "name");
        }
        double total = r.d("total");
        String today = Store.now().substring(0, 10);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.mine(r.store.coupons, uid)) {
            String status = str(c, "status");
            boolean expired = str(c, "end_date").compareTo(today) < 0;
            c.put("status_text", status.equals("1") ? "已使用" : expired ? "已过期" : "未使用");
            if (status.equals("2")) continue;
            if (r.p("type").equals("order") && (!status.equals("0") || expired || num(c, "min_order_amount") > total)) continue;
            out.add(c);
        }
        return r.page(out, 10);
    }

    private static Object shareCoupon(Req r) {
        Map<String, Object> c = Store.mine(r.store.coupons, r.uid(), "code", r.p("coupon_code"), "优惠券");
        if (!str(c, "status").equals("0")) throw new Req.Fail(4013, "该优惠券已使用，不能分享");
        c.put("status", "2");
        r.msg = "分享成功";
        return null;
    }

    // ---- reviews and uploads ----

    private static Object comment(Req r) {
        String uid = r.uid();
        String content = r.need("content", "晒单内容");
        List<Object> images = new ArrayList<>();
        if (r.has("imgurl")) {
            try {
                images = Json.list(Json.parse(r.p("imgurl")));
            } catch (IllegalArgumentException e) {
                throw new Req.Fail(4002, "图片参数有误");
            }
        }
        Map<String, Object> c = obj("id", r.store.id("comment"), "user_id", uid, "type", r.p("type"),
                "content", content, "images", images, "status", "待审核", "created", Store.now());
        r.store.comments.add(c);
        r.msg = "晒单已提交，审核通过后展示";
        return obj("id", str(c, "id"), "status", "待审核");
    }

    private static Object upload(Req r) {
        byte[] bytes = r.files.get("imgfile");
        if (bytes == null || bytes.length == 0) throw new Req.Fail(4002, "请选择要上传的图片");
        String type = r.fileTypes.get("imgfile");
        String name = "u" + r.store.id("upload") + (type.contains("png") ? ".png" : ".jpg");
        r.store.images.put(name, bytes);
        r.store.imageTypes.put(name, type.startsWith("image/") ? type : "image/jpeg");
        r.msg = "上传成功";
        return r.store.base + "/img/" + name;
    }

    // ---- advisers ----

    /** The rating screen's bands: below 2 差评 (bad), exactly 2 中评 (mid), above 2 好评 (praise). */
    static String band(double score) {
        return score < 2 ? "bad" : score > 2 ? "praise" : "mid";
    }

    /** The adviser's ratings in the given band, or all of them when band is null. */
    static List<Map<String, Object>> ratings(Req r, String adviserId, String band) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : r.store.ratings) {
            if (str(x, "to_user_id").equals(adviserId) && (band == null || band.equals(band(num(x, "score"))))) out.add(x);
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> str(x, "add_time")).reversed());
        return out;
    }

    private static Object advisers(Req r) {
        String uid = r.p("user_id");
        double lat = r.d("lat"), lng = r.d("lng");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : r.store.list("advisers")) {
            String id = str(a, "user_id");
            boolean known = false;
            for (Map<String, Object> x : r.store.ratings) known |= str(x, "from_user_id").equals(uid) && str(x, "to_user_id").equals(id);
            for (Map<String, Object> o : r.store.services) known |= str(o, "user_id").equals(uid) && str(o, "from_user_id").equals(id);
            list.add(obj("user_id", id, "user_name", str(a, "user_name"), "head_pic", r.store.url(str(a, "head_pic")),
                    "tag", String.join(" ", Json.list(a.get("tags")).stream().map(String::valueOf).toArray(String[]::new)),
                    "sale_praise", ratings(r, id, "praise").size(), "is_on_line", integer(a, "online"),
                    "lat", num(a, "lat"), "lng", num(a, "lng"), "is_know", known ? 1 : 0,
                    "distance", lat == 0 && lng == 0 ? 0 : ShopTasks.distanceKm(lat, lng, num(a, "lat"), num(a, "lng"))));
        }
        if (r.p("sort").equals("location") && (lat != 0 || lng != 0)) {
            list.sort(Comparator.comparingDouble(m -> num(m, "distance")));
        } else if (r.p("sort").equals("praise")) {
            list.sort(Comparator.comparingInt((Map<String, Object> m) -> integer(m, "sale_praise")).reversed());
        } else {
            list.sort(Comparator.comparingInt((Map<String, Object> m) -> integer(m, "is_on_line")).reversed());
        }
        return r.page(list, 10);
    }

    private static List<Object> commentViews(Req r, List<Map<String, Object>> ratings) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : ratings) {
            out.add(obj("head_pic", r.store.url(str(x, "head_pic").isEmpty() ? "/img/head_guest.png" : str(x, "head_pic")),
                    "user_id", str(x, "from_user_id"), "score", num(x, "score"), "add_time", str(x, "add_time"),
                    "content", str(x, "content"), "user_name", str(x, "user_name")));
        }
        return out;
    }

    private static Object adviserInfo(Req r) {
        String id = r.p("user_id");
        Map<String, Object> a = r.store.adviser(id);
        if (a == null) throw new Req.Fail(4004, "顾问不存在");
        List<Map<String, Object>> all = ratings(r, id, null);
        List<Map<String, Object>> praise = ratings(r, id, "praise"), mid = ratings(r, id, "mid"), bad = ratings(r, id, "bad");
        double sum = 0;
        for (Map<String, Object> x : all) sum += num(x, "score");
        List<Object> deals = new ArrayList<>();
        int orders = integer(a, "order_number");
        for (Map<String, Object> o : r.store.services) {
            if (!str(o, "from_user_id").equals(id) || integer(o, "order_status") == 2) continue;
            orders++;
            deals.add(obj("order_id", str(o, "order_id"), "desc", "为用户办理" + str(o, "title"), "add_time", str(o, "add_time")));
        }
        for (Map<String, Object> d : maps(a.get("deals"))) deals.add(d);
        List<Object> tags = new ArrayList<>();
        for (Object tag : Json.list(a.get("tags"))) tags.add(obj("user_id", id, "tag_words", tag));
        return obj("user_info", obj("user_id", id, "user_name", str(a, "user_name"), "mobile_phone", str(a, "mobile_phone"),
                        "head_pic", r.store.url(str(a, "head_pic")), "order_number", String.valueOf(orders),
                        "online_time", String.valueOf((Store.nowSec() - Store.seconds(str(a, "reg_time"))) / (30 * 86400L)),
                        "reg_time", str(a, "reg_time"),
                        "sell_score", all.isEmpty() ? 5.0 : Math.round(sum / all.size() * 10) / 10.0),
                "user_score", obj("sale_praise", String.valueOf(praise.size()), "sale_mid", String.valueOf(mid.size()),
                        "sale_bad", String.valueOf(bad.size()), "total", String.valueOf(all.size())),
                "tags", tags, "total", commentViews(r, all), "praise", commentViews(r, praise),
                "mid", commentViews(r, mid), "bad", commentViews(r, bad), "sucess", deals);
    }

    private static Object rate(Req r) {
        Map<String, Object> from = r.user("from_user_id");
        String to = r.p("to_user_id");
        if (r.store.adviser(to) == null && !r.store.users.containsKey(to)) throw new Req.Fail(4004, "评价对象不存在");
        double score = r.d("score");
        if (score <= 0 || score > 5) throw new Req.Fail(4002, "请选择评分");
        String content = r.p("content");
        if (content.contains("%")) {
            try {
                content = java.net.URLDecoder.decode(content, "UTF-8"); // the app encodes it before sending
            } catch (Exception ignored) {
                // keep as sent
            }
        }
        if (r.has("order_id")) {
            Map<String, Object> order = r.store.anyOrder(r.p("order_id"));
            if (order == null || !str(order, "user_id").equals(str(from, "id"))) throw new Req.Fail(4004, "订单不存在");
            if (str(order, "is_comment").equals("done")) throw new Req.Fail(4014, "该订单已评价");
            order.put("is_comment", "done");
        }
        r.store.ratings.add(obj("from_user_id", str(from, "id"), "to_user_id", to, "user_name", displayName(from),
                "head_pic", str(from, "head_pic"), "score", score, "content", content, "add_time", Store.now(),
                "order_id", r.p("order_id"), "type", r.p("type"), "order_type", r.p("order_type")));
        r.msg = "评价成功，感谢您的反馈";
        return null;
    }
}
