package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** The second-hand market and its price alerts, exchange products, and coupons. */
@RunWith(PhoneRunner.class)
public class MarketCouponTest {

    private Phone home() {
        Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        run(phone, "click btn_enter");
        return phone;
    }

    private void run(Phone phone, String... commands) {
        for (String c : commands) {
            assertNull(c, phone.command(c));
        }
    }

    private void login(Phone phone) {
        assertEquals("LoginActivity", phone.top().getClass().getSimpleName());
        run(phone, "type edt_phone 13800138000", "type edt_password 123456", "click btn_login", "wait");
    }

    private static String top(Phone phone) {
        return phone.top().getClass().getSimpleName();
    }

    @Test
    public void browsesTheMarketAndOpensAPriceChart() {
        Phone phone = home();
        run(phone, "click eshq_home", "wait", "click rb_sales", "wait");
        String bySales = phone.screen();
        assertTrue(bySales, bySales.matches("(?s).* 4台.* 5台.* 7台.* 9台.* 12台.*"));
        run(phone, "click rb_price", "wait");
        String list = phone.screen();
        assertTrue(list, list.indexOf("小米 4 ¥620.00") < list.indexOf("Mate 7 ¥1260.00")
                && list.indexOf("Mate 7 ¥1260.00") < list.indexOf("iPhone 6 Plus ¥2365.00"));
        run(phone, "item pull_to_refresh_list_view 1", "wait");
        assertEquals("SecondaryMarketDetailActivity", top(phone));
        String chart = phone.screen();
        assertTrue(chart, chart.contains("\"小米 4\"") && chart.contains("累计成交:655台") && chart.contains("¥680.00"));
        // signed out, an alert cannot be set
        run(phone, "click price_alert");
        String refused = phone.screen();
        assertTrue(refused, refused.contains("toast: 请在登录后使用此功能") && refused.contains("price_alert SlipSwitch [off]"));
    }

    @Test
    public void switchesAPriceAlertOnAndOff() {
        Phone phone = home();
        run(phone, "click rb_5", "click btn_delete");
        login(phone);
        run(phone, "back", "click rb_1", "click eshq_home", "wait", "item pull_to_refresh_list_view 3", "wait");
        assertTrue(phone.screen().contains("price_alert SlipSwitch [off]"));
        run(phone, "click price_alert", "wait", "back", "item pull_to_refresh_list_view 3", "wait");
        assertTrue(phone.screen().contains("price_alert SlipSwitch [on]"));
        run(phone, "click price_alert", "wait", "back", "item pull_to_refresh_list_view 3", "wait");
        assertTrue(phone.screen().contains("price_alert SlipSwitch [off]"));
    }

    @Test
    public void exchangesAProductWithChosenAttributes() {
        Phone phone = home();
        run(phone, "item banner_pager 2", "wait");
        assertEquals("ExchangeProductListActivity", top(phone));
        run(phone, "item no_scroll_grid_view1 1", "wait", "click tv_select_param",
                "item no_scroll_grid_view1 1", "item no_scroll_grid_view2 1", "click btn_buy", "wait");
        String detail = phone.screen();
        assertTrue(detail, detail.contains("已选  1个  琥珀金  32GB")
                && detail.contains("¥ 2399.00\"") && detail.contains("tv_price2 TextView \"¥ 2999.00\"")); // the order's price
        run(phone, "click btn_buy");
        login(phone);
        run(phone, "click btn_buy", "wait");
        assertEquals("ActivityConfirmOrderActivity", top(phone));
        String order = phone.screen();
        assertTrue(order, order.contains("华为 Mate 7 琥珀金 32GB ¥ 2399.00 x 1"));
    }

    @Test
    public void sharesAnExchangeProduct() {
        Phone phone = home();
        run(phone, "item banner_pager 2", "wait", "item no_scroll_grid_view1 0", "wait", "click tv_share", "click weixin1");
        assertTrue(phone.screen().contains("toast: 已分享到微信"));
    }

    @Test
    public void listsCouponsRedeemsOneAndSharesOne() {
        Phone phone = home();
        run(phone, "click rb_5", "click btn_delete");
        login(phone);
        assertEquals("SelectTabActivity", top(phone));
        assertTrue(phone.screen(), phone.screen().contains("view_share RadioButton \"优惠券\" [checked]"));
        run(phone, "type et_coupon_no NOSUCHCODE", "click tv_exchange_coupon", "wait");
        assertTrue(phone.screen().contains("toast: 优惠码无效或已被领取"));
        run(phone, "type et_coupon_no PEIJIAN10", "click tv_exchange_coupon", "wait");
        String list = phone.screen();
        assertTrue(list, list.contains("toast: 兑换成功，获得配件券") && list.contains("配件券 满50元可用"));
        int rows = countRows(list);
        run(phone, "click tv_image", "click weixin1", "wait");
        String shared = phone.screen();
        assertEquals(shared, rows - 1, countRows(shared));
    }

    private static int countRows(String screen) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\((\\d+) rows\\)").matcher(screen);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }
}
