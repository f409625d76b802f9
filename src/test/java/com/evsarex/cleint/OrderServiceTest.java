package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** My orders, after-sales, reviews, my door services and my insurance. */
@RunWith(PhoneRunner.class)
public class OrderServiceTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    private void login() {
        phone.start();
        run("click btn_enter", "click rb_5", "click tv_mine_login", "type edt_phone 13800138000",
                "type edt_password 123456", "click btn_login");
    }

    /** The user's first address (in Chengdu), added through the screen's address row when it shows none. */
    private void addAddressIfNone(String row) {
        if (phone.screen().contains(row)) {
            run("click " + row, "click tv_addaddress", "type edt_address_name 张三",
                    "type edt_address_phone1 13800138000", "type edt_address_detail 人民南路1号",
                    "type edt_address_zipcode 610000", "click edt_address_city", "item city_list 0",
                    "item city_list 0", "item city_list 0", "click view_title_bar_right_btn", "item list_view 0");
        }
    }

    /** Buys a Huawei P8 from the cart, cash on delivery (an address is added the first time); ends on my orders. */
    private void buyPhone() {
        run("click rb_1", "click clxj_home", "item pull_to_refresh_list_view 2", "click btn_add_shopping_car",
                "click btn_pay", "click canle");
        addAddressIfNone("layout_add_address");
        run("click radio_button_pay_type2", "click btn_pay", "click btn_ok");
        assertEquals("MyOrderActivity", top());
    }

    @Test
    public void ordersAreListedWithTheirStateAndOneOpensWithItsLog() {
        login();
        buyPhone();
        String s = phone.screen();
        assertTrue(s, s.contains("订单状态：待确认 华为 P8"));
        assertTrue(s, s.contains("待付金额： ¥ 4288.00 确认订单 删除订单")); // the order an adviser placed: its shown buttons
        run("item list_view 1");
        assertEquals("OrderDetailActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("收货人：张三"));
        run("click orderdetail_state");
        assertEquals("OrderLogActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("订单已提交"));
        run("back", "back", "item list_view 2");
        assertTrue(phone.screen(), phone.screen().contains("收货人：演示用户")); // the adviser's order
    }

    @Test
    public void oneOrderIsCancelledAndTheAdvisersOrderConfirmed() {
        login();
        buyPhone();
        run("click 删除订单", "click canle");
        assertTrue(phone.screen(), phone.screen().contains("订单状态：已取消 华为 P8"));
        run("click 确认订单");
        assertTrue(phone.screen(), phone.screen().contains("请确认乐换顾问为您提交的订单"));
        run("click canle");
        assertFalse(phone.screen(), phone.screen().contains("待您确认"));
    }

    @Test
    public void theAdvisersOrderIsDoneAndItsAdviserRated() {
        login();
        run("click tv_mine_myorder", "click 确认订单", "click canle");
        String sn = phone.screen().replaceAll("(?s).*订单号:(\\d+) 订单状态：待确认 Apple iPhone 6 .*", "$1");
        assertNotNull(phone.command("click 评价"));
        run("advance " + sn, "advance " + sn, "back", "click tv_mine_myorder");
        assertTrue(phone.screen(), phone.screen().contains("订单状态：已完成 Apple iPhone 6"));
        run("click 评价");
        assertEquals("AdviserCommentActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("王敏"));
        run("type tv_comment 顾问服务周到", "click btn_commit");
        assertEquals("MyOrderActivity", top());
        assertNotNull(phone.command("click 评价")); // rated once
    }

    @Test
    public void anAfterSalesReturnIsAskedFor() {
        login();
        run("click tv_aftersales_thh");
        assertEquals("SalesReturnActivity", top());
        run("click 申请售后");
        assertEquals("售后申请已提交，客服将尽快与您联系", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.screen(), phone.screen().contains("申请已受理"));
    }

    @Test
    public void afterSalesWithNoLiveOrderShowsItsEmptyMessage() {
        login();
        run("click tv_mine_myorder", "click 删除订单", "click canle", "back", "click tv_aftersales_thh");
        assertTrue(phone.screen(), phone.screen().contains("你还未购买任何商品"));
    }

    @Test
    public void anOrderIsReviewedWithTwoPictures() {
        login();
        run("click tv_mine_myorder", "item list_view 1", "item no_scroll_newlist_view 0");
        assertEquals("ShareOrderActivity", top());
        run("click view_title_bar_right_btn");
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        run("item gridview 0", "click iv_camera", "item gridview 1", "click iv_camera", "type edit_text 换机很顺利");
        assertTrue(phone.screen(), phone.screen().contains("(3 rows)")); // two pictures and the add tile
        run("click view_title_bar_right_btn", "wait 1500");
        assertEquals("晒单成功,正在审核", ShadowToast.getTextOfLatestToast());
        assertEquals("OrderDetailActivity", top());
    }

    @Test
    public void repairVisitsAreListedAndOneIsTrackedAndCancelled() {
        login();
        for (int model = 0; model < 2; model++) {
            run("click rb_1", "click smwx_home", "item listView " + model);
            addAddressIfNone("relate_address");
            run("click linear_time", "click tv_ok", "type edit_data 屏幕碎了", "click btn_submit", "click btn_ok", "wait 1000");
            assertEquals("MyDoorServiceActivity", top());
            if (model == 0) {
                run("click view_title_bar_right_btn");
            }
        }
        String s = phone.screen();
        assertTrue(s, s.contains("待审核 上门维修-iPhone 6 Plus") && s.contains("待审核 上门维修-iPhone 6 上门时间"));
        run("item pulltorefresh_list_view 1");
        assertEquals("ServiceDoorAndPadDetailActivity", top());
        run("click tv_status");
        assertEquals("TrackLogActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("预约上门时间"));
        run("back", "click tv_service_cancle", "click canle", "back", "wait 1000");
        assertTrue(phone.screen(), phone.screen().contains("已取消 上门维修-iPhone 6 Plus"));
    }

    @Test
    public void insuranceOrdersAreListedAndOneOpens() {
        login();
        for (int model = 0; model < 2; model++) {
            run("click rb_1", "click tsfw_home", "click insurance_service", "item listView " + model, "click btn_pay",
                    "click view_title_bar_right_btn");
        }
        run("click rb_5", "click my_insurance", "wait 1000");
        assertEquals("MyInsuranceOrderListActivity", top());
        String s = phone.screen();
        assertTrue(s, s.contains("碎屏险 一年（iPhone 6 Plus）") && s.contains("碎屏险 一年（iPhone 6）"));
        run("item pulltorefresh_list_view 1");
        assertEquals("InsuranceOrderDetailActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("碎屏险 一年（iPhone 6 Plus）"));
    }
}
