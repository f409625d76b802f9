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

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** Instalment purchases: products, attributes and term, order, order list, detail, cancel. */
@RunWith(PhoneRunner.class)
public class FenQiTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    /** Home, instalment list, the first product's detail. */
    private void openProduct() {
        phone.start();
        run("click btn_enter", "click hxtc_home", "wait 1500");
        assertEquals("FenQiActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("Apple iPhone 6s ¥5288.00"));
        assertTrue(phone.screen().contains("华为 P8 ¥2888.00"));
        run("item list 2", "wait 1500");
        assertEquals("FenQiProductDetailActivity", top());
    }

    /** From the detail (signed out): sign in, confirm screen. */
    private void login() {
        run("click btn_buy", "type edt_phone 13800138000", "type edt_password 123456", "click btn_login", "wait 1500");
    }

    /** From the confirm screen: pick address row 0 and submit. */
    private void submitWithAddress() {
        run("click layout_add_address", "wait 1500", "item list_view 0", "click btn_pay", "wait 1500");
        assertEquals("CreateFenQiOrderSuccessActivity", top());
    }

    @Test
    public void chosenColourSizeAndTermRepriceTheInstalments() {
        openProduct();
        assertTrue(phone.screen(), phone.screen().contains("¥1762.67 × 3期"));
        run("click tv_select_param", "item no_scroll_grid_view1 1", "item no_scroll_grid_view2 1", "click btn_buy", "wait 1500");
        String s = phone.screen();
        assertTrue(s, s.contains("已选  1个  银色  64GB"));
        assertTrue(s, s.contains("¥2096.00 × 3期") && s.contains("¥555.44 × 12期"));
        run("item no_scroll_grid_view 2");
        login();
        run("click check_box", "click btn_buy");
        assertEquals("FenQiProductDetailActivity", top());
        assertEquals("请先阅读分期声明", ShadowToast.getTextOfLatestToast());
        run("click check_box", "click btn_buy");
        assertEquals("ConfirmFenQiOrderActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("Apple iPhone 6s 银色 64GB") && phone.screen().contains("¥555.44 × 12期"));
    }

    @Test
    public void confirmNeedsAnAddressThenReachesSuccess() {
        openProduct();
        login();
        run("click btn_buy", "click btn_pay");
        assertEquals("ConfirmFenQiOrderActivity", top());
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());
        run("click layout_add_address", "wait 1500", "click tv_addaddress",
                "type edt_address_name 张三", "type edt_address_phone1 13800138001", "type edt_address_zipcode 610000",
                "type edt_address_detail 人民路1号", "click edt_address_city", "wait 1500",
                "item city_list 0", "wait 1500", "item city_list 0", "wait 1500", "item city_list 0",
                "click view_title_bar_right_btn", "wait 1500", "item list_view 0", "type et_note 周末送货", "click btn_pay", "wait 1500");
        assertEquals("CreateFenQiOrderSuccessActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("待审核 订单编号") && phone.screen().contains("分期方式：¥1762.67 × 3期"));
    }

    @Test
    public void anInstalmentIsDoneWithItsBankHandlerAndLastRepayment() {
        phone.start();
        run("click btn_enter", "click rb_5", "click tv_mine_login", "type edt_phone 13800138000", "type edt_password 123456",
                "click btn_login", "wait 1500", "click tv_mine_mycard", "wait 1500", "click tv_addaddress",
                "click tv_addbandcard_name", "wait 1500", "item list_view 0", "type edt_addbandcard_num 6222020200112345678",
                "type edt_addbandcard_username 张三", "click view_title_bar_right_btn", "wait 1500", "back", "click rb_1",
                "click hxtc_home", "wait 1500", "item list 2", "wait 1500", "click btn_buy", "click layout_add_address", "wait 1500", "click tv_addaddress", "type edt_address_name 张三",
                "type edt_address_phone1 13800138001", "type edt_address_zipcode 610000", "type edt_address_detail 人民路1号",
                "click edt_address_city", "wait 1500", "item city_list 0", "wait 1500", "item city_list 0", "wait 1500",
                "item city_list 0", "click view_title_bar_right_btn", "wait 1500", "item list_view 0", "click btn_pay",
                "wait 1500");
        String sn = phone.screen().replaceAll("(?s).*订单编号：(\\d+).*", "$1");
        run("advance " + sn, "advance " + sn, "click btn_ok", "wait 1500", "item list 1", "wait 1500");
        String s = phone.screen();
        assertTrue(s, s.contains("orderdetail_status TextView \"已完成\"") && s.contains("付款银行：中国工商银行 尾号5678 张三")
                && s.contains("办理人员：王敏"));
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, 3);
        assertTrue(s, s.contains("最迟还款期：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(last.getTime())));
    }

    @Test
    public void ordersListedOpenedAndCancelled() {
        openProduct();
        login();
        run("click btn_buy", "click layout_add_address", "wait 1500", "click tv_addaddress",
                "type edt_address_name 张三", "type edt_address_phone1 13800138001", "type edt_address_zipcode 610000",
                "type edt_address_detail 人民路1号", "click edt_address_city", "wait 1500",
                "item city_list 0", "wait 1500", "item city_list 0", "wait 1500", "item city_list 0",
                "click view_title_bar_right_btn", "wait 1500", "item list_view 0", "click btn_pay", "wait 1500");
        run("back", "item no_scroll_grid_view 1", "click btn_buy");
        submitWithAddress();
        run("click btn_ok", "wait 1500");
        assertEquals("FenQiOrderListActivity", top());
        String s = phone.screen();
        assertTrue(s, s.contains("¥907.78 × 6期") && s.contains("¥1762.67 × 3期"));
        run("item list 1", "wait 1500");
        assertEquals("FenQiOrderDetailActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("待审核") && phone.screen().contains("¥907.78 × 6期")
                && phone.screen().contains("四川成都锦江区人民路1号"));
        run("click tv_cancel", "click ok", "wait 1500");
        assertTrue(phone.screen(), phone.screen().contains("已取消"));
        assertFalse(phone.screen().contains("取消订单"));
        run("back", "wait 1500");
        s = phone.screen();
        assertTrue(s, s.matches("(?s).*已取消[^\\n]*¥907\\.78 × 6期.*") && s.matches("(?s).*待审核[^\\n]*¥1762\\.67 × 3期.*"));
    }
}
