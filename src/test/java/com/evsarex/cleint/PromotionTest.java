package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** Promotions: the list, a flash sale's countdown and stock, buying it, and the refusals. */
@RunWith(PhoneRunner.class)
public class PromotionTest {

    private Phone open() {
        Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        assertNull(phone.command("click btn_enter"));
        assertNull(phone.command("click text_title")); // 限时抢购 更多 >
        assertNull(phone.command("wait"));
        assertEquals("ActivActivity", phone.top().getClass().getSimpleName());
        return phone;
    }

    private void login(Phone phone) {
        assertEquals("LoginActivity", phone.top().getClass().getSimpleName());
        assertNull(phone.command("type edt_phone 13800138000"));
        assertNull(phone.command("type edt_password 123456"));
        assertNull(phone.command("click btn_login"));
        assertNull(phone.command("wait"));
    }

    private void run(Phone phone, String... commands) {
        for (String c : commands) {
            assertNull(c, phone.command(c));
        }
    }

    @Test
    public void listsPromotionsAndCountsDownUntilTheSaleStarts() throws Exception {
        Phone phone = open();
        String list = phone.screen();
        assertTrue(list, list.contains("iPhone 6 限时抢购") && list.contains("Galaxy S6 秒杀预告"));
        // the server's clock 170 s before the Galaxy S6 sale starts
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2034-01-01 10:00:00").getTime() / 1000;
        System.setProperty("stub.server.clock", String.valueOf(start - 170 - System.currentTimeMillis() / 1000));
        try {
            run(phone, "item activ_list 3", "wait");
            String detail = phone.screen();
            assertTrue(detail, detail.contains("三星 Galaxy S6") && detail.contains("抢购价:￥2999"));
            assertTrue(detail, detail.contains("activity_timer") && detail.contains("activity_time_0100 TextView \"2\""));
            run(phone, "click activity_to_pay");
            login(phone);
            run(phone, "click activity_to_pay", "wait");
            assertTrue(phone.screen().contains("toast: 活动尚未开始，请耐心等待"));
            assertEquals("ActivityDetailActivity", phone.top().getClass().getSimpleName());
        } finally {
            System.clearProperty("stub.server.clock");
        }
    }

    @Test
    public void buysTheFlashSaleAndConfirmsTheOrder() {
        Phone phone = open();
        run(phone, "item activ_list 1", "wait", "click activity_to_pay");
        login(phone);
        run(phone, "click activity_to_pay", "wait");
        assertEquals("ActivityConfirmOrderActivity", phone.top().getClass().getSimpleName());
        String confirm = phone.screen();
        assertTrue(confirm, confirm.contains("Apple iPhone 6 深空灰 16GB ¥ 3888.00 x 1"));
        if (confirm.contains("layout_add_address")) {
            run(phone, "click btn_pay");
            assertTrue(phone.screen().contains("toast: 请添加地址"));
            run(phone, "click layout_add_address", "wait");
        } else {
            run(phone, "click layout_address", "wait");
        }
        run(phone, "click tv_addaddress", "wait", "type edt_address_name 张三", "type edt_address_phone1 13800138001",
                "type edt_address_zipcode 610000", "type edt_address_detail 天府大道1号", "click edt_address_city", "wait",
                "item city_list 0", "wait", "item city_list 0", "wait", "item city_list 0", "wait",
                "click view_title_bar_right_btn", "wait", "item list_view 0", "wait");
        assertTrue(phone.screen().contains("tv_address TextView \"四川成都锦江区天府大道1号\""));
        run(phone, "click btn_pay", "wait");
        assertEquals("PayNewPhoneActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.screen().contains("¥3888.00"));
        // one a user: a second purchase is refused
        run(phone, "back", "wait", "click activity_to_pay", "wait");
        assertTrue(phone.screen().contains("toast: 每人限购1件，您已参与过本次活动"));
    }

    @Test
    public void soldOutSaleCannotBeBought() {
        Phone phone = open();
        run(phone, "item activ_list 2", "wait");
        String detail = phone.screen();
        assertTrue(detail, detail.contains("小米 Note") && detail.contains("activity_to_pay TextView \"商品已抢光\" [disabled]"));
    }

    @Test
    public void tradeInSaleCannotBeBoughtBeforeItStarts() throws Exception {
        // the server's clock an hour before the 以旧换新焕新季 sale starts
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-01 00:00:00").getTime() / 1000;
        System.setProperty("stub.server.clock", String.valueOf(start - 3600 - System.currentTimeMillis() / 1000));
        try {
            Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
            phone.start();
            run(phone, "click btn_enter", "item no_scroll_type_view 1 no_scroll_typeitem_view 0", "wait",
                    "item no_scroll_grid_view1 0", "wait");
            String detail = phone.screen();
            assertTrue(detail, detail.contains("Apple iPhone 6s") && detail.contains("btn_buy TextView \"活动未开始\" [disabled]"));
        } finally {
            System.clearProperty("stub.server.clock");
        }
    }
}
