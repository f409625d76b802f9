package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** New phones: list, region and brand filters, detail and attributes, pictures, cart, checkout to payment. */
@RunWith(PhoneRunner.class)
public class NewPhoneCartTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    private void assertShows(String... texts) {
        String s = phone.screen();
        for (String t : texts) {
            assertTrue(t + "\n" + s, s.contains(t));
        }
    }

    /** Home, the new-phone list (newest first, the located city). */
    private void openList() {
        phone.start();
        run("click btn_enter", "click clxj_home", "wait 1500");
        assertEquals("NewPhoneListActivity", top());
    }

    /** From the list: the first phone's detail, signed in, with the cart emptied. */
    private void openFirstPhoneWithEmptyCart() {
        openList();
        run("item list 1", "wait 1500", "click btn_add_shopping_car", "type edt_phone 13800138000",
                "type edt_password 123456", "click btn_login", "wait 1500", "back", "back", "click rb_4", "wait 1500");
        if (phone.screen().contains("btn_delete")) { // all rows start selected
            run("click btn_delete", "click btn_delete", "click dialog_button_confirm", "wait 1500");
        }
        run("click rb_1", "click clxj_home", "wait 1500", "item list 1", "wait 1500");
        assertEquals("NewPhoneDetailActivity", top());
    }

    /** The home's search lists the phones whose names hold the typed text; cleared, all of them. */
    @Test
    public void searchFollowsTheTypedTextAndItsClearing() {
        phone.start();
        run("click btn_enter", "click btn_delete", "wait 1500", "type edt_search iphone");
        assertShows("(2 rows)", "Apple iPhone 6 热销");
        run("type edt_search");
        assertShows("(6 rows)");
        run("type edt_search 小米");
        assertShows("(1 rows)", "小米 Note");
    }

    /** Pulled up past the detail's end, the second page loads the phone's details page. */
    @Test
    public void secondPageLoadsTheDetailsPage() {
        openList();
        run("item list 1", "wait 1500");
        assertFalse(phone.screen(), phone.screen().contains("task=get_article"));
        run("swipe scroll_view_container up", "swipe scroll_view_container up", "wait 1500");
        assertShows("task=get_article&type=goods", "text: Apple iPhone 6s");
    }

    /** A tap while the pages slide back from a short pull lets them settle on the first page. */
    @Test
    public void aTapDuringTheSlideBackLetsTheFirstPageSettle() {
        openList();
        run("item list 1", "wait 1500");
        ViewGroup pages = (ViewGroup) phone.find("scroll_view_container");
        pages.getChildAt(0).scrollBy(0, 100000); // the first page at its end
        float x = pages.getWidth() / 2f, y = pages.getHeight() * 0.8f, pulled = y - pages.getHeight() / 5f;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) { // a fifth of the height pulled, then a tap at once
            MotionEvent e = MotionEvent.obtain(down, down, actions[i], x, i == 1 || i == 2 ? pulled : y, 0);
            pages.dispatchTouchEvent(e);
            e.recycle();
        }
        run("wait 1000");
        assertEquals("NewPhoneDetailActivity", top());
        assertEquals(0, pages.getChildAt(0).getTop());
    }

    @Test
    public void listFollowsSortCityAndBrand() {
        openList();
        assertShows("view_title_bar_right_btn TextView \"成都\"", "Apple iPhone 6s 新品 以旧换新：¥4988.00");
        run("click rb_price", "wait 1500");
        assertShows("rb_price RadioButton \"价格\" [checked]", "row 1: 华为 Mate 7 大屏 以旧换新：¥2549.00");
        run("click view_title_bar_right_btn", "click 北京市", "wait 1500", "click tv_filter", "wait 1500",
                "item list_view 4", "wait 1500");
        assertShows("view_title_bar_right_btn TextView \"北京市\"", "row 1: 小米 Note");
        // 小米 Note is sold in 北京市 and 广州 only: 成都 shows the empty view
        run("click view_title_bar_right_btn", "click 成都", "wait 1500");
        assertShows("暂无符合条件的手机");
        assertFalse(phone.screen().contains("小米 Note"));
    }

    @Test
    public void attributesRepriceTheDetailAndCountStopsAtFive() {
        openList();
        run("item list 1", "wait 1500");
        assertShows("tv_price1 TextView \"以旧换新再减300元 ¥ 4988.00\"", "已选  1个  深空灰  16GB");
        run("click tv_select_param", "item no_scroll_grid_view1 2", "item no_scroll_grid_view2 2");
        for (int i = 0; i < 5; i++) {
            run("click btn_add");
        }
        assertEquals("每个用户限购同款商品5件", ShadowToast.getTextOfLatestToast());
        run("click btn_add_shopping_car", "wait 1500");
        assertShows("tv_price1 TextView \"以旧换新再减300元 ¥ 6888.00\"", "tv_price2 TextView \"¥ 7188.00\"",
                "已选  5个  玫瑰金  128GB");
    }

    @Test
    public void picturesOpenFullScreen() {
        openList();
        run("item list 1", "wait 1500", "click image_view", "wait 1500");
        assertEquals("BigImageActivity", top());
        assertShows("HackyViewPager [page 1 of 2]", "TextView \"1/2\"");
    }

    @Test
    public void cartTotalsFollowCountsAndRemoval() {
        openFirstPhoneWithEmptyCart();
        run("click btn_add_shopping_car", "wait 1500", "click rb_1", "click clxj_home", "wait 1500",
                "item list 3", "wait 1500", "click btn_add_shopping_car", "wait 1500");
        assertEquals("HomeTabActivity", top());
        assertShows("Apple iPhone 6s 深空灰 16GB ¥ 4988.00", "三星 Galaxy S6 星钻黑 32GB ¥ 3488.00",
                "tv_price TextView \"¥8476.00\"");
        run("click btn_add");
        assertShows("tv_price TextView \"¥13464.00\"", "BadgeView \"3\"");
        run("click 全选", "click btn_pay");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        run("item no_scroll_list_view 1", "click btn_delete", "click btn_delete", "click dialog_button_confirm", "wait 1500");
        assertShows("(1 rows)", "tv_price TextView \"¥4988.00\"", "BadgeView \"1\"");
        assertFalse(phone.screen().contains("Galaxy S6"));
    }

    @Test
    public void checkoutReachesPaymentAndHandlesUnpaid() {
        openFirstPhoneWithEmptyCart();
        run("click btn_add_shopping_car", "wait 1500", "click btn_pay", "wait 1500");
        assertShows("当前支付金额￥5288.00, 添加旧机才能享受以旧换新￥4988.00");
        run("click 直接下单", "click layout_add_address", "wait 1500", "click tv_addaddress",
                "type edt_address_name 张三", "type edt_address_phone1 13800138001", "type edt_address_zipcode 610000",
                "type edt_address_detail 人民路1号", "click edt_address_city", "wait 1500",
                "item city_list 0", "wait 1500", "item city_list 0", "wait 1500", "item city_list 0",
                "click view_title_bar_right_btn", "wait 1500", "item list_view 0", "click btn_pay", "wait 1500");
        assertEquals("PayNewPhoneActivity", top());
        assertShows("tv_order_price TextView \"¥5288.00\"", "check_box2 RadioButton \"银联支付\" [checked]");
        run("click btn_ok", "wait 1500");
        assertShows("支付结果通知", "用户取消了支付");
        run("click 确定", "click layout_pay1", "click btn_ok", "wait 1500");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("PayNewPhoneActivity", top());
    }
}
