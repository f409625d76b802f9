package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/**
 * Door services: repair, data clearing, screen film, the phone's own data wipe, insurance and its
 * e-form, repair points, and the pages opened from the characteristic services.
 */
@RunWith(PhoneRunner.class)
public class DoorServiceTest {

    private Phone phone;

    private void run(String... commands) {
        for (String c : commands) {
            assertNull(c, phone.command(c));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    private void home() {
        while (!top().equals("HomeTabActivity")) {
            run("back");
        }
    }

    private void start(boolean login) {
        phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        run("click btn_enter");
        if (login) {
            run("click rb_5", "click tv_mine_login", "type edt_phone 13800138000", "type edt_password 123456",
                    "click btn_login", "wait 1000", "click rb_1");
        }
    }

    /** On a booking screen: adds a served address through the address picker unless one is shown. */
    private void ensureAddress() {
        if (phone.find("relate_address") == null) {
            return;
        }
        run("click relate_address", "click tv_addaddress", "type edt_address_name 张三",
                "type edt_address_phone1 13800138000", "type edt_address_detail 天府大道1号",
                "type edt_address_zipcode 610000", "click edt_address_city", "item city_list 0",
                "item city_list 0", "item city_list 2", "click view_title_bar_right_btn", "item list_view 0");
        assertTrue(phone.screen(), phone.screen().contains("tv_address"));
    }

    @Test
    public void doorRepairNeedsTimeAndDescriptionThenReachesSuccess() {
        start(true);
        run("click smwx_home", "item listView 0");
        assertEquals("DoorServiceActivity", top());
        ensureAddress();
        run("click btn_submit");
        assertTrue(phone.screen().contains("toast: 请选择上门时间"));
        run("click linear_time", "click 13:00-15:00", "click tv_ok", "click btn_submit");
        String s = phone.screen();
        assertTrue(s, s.contains("13:00-15:00") && s.contains("toast: 请填写问题描述"));
        run("type edit_data 屏幕碎了", "click btn_submit", "wait 1000");
        assertEquals("ServiceSuccessActivity", top());
        assertTrue(phone.screen().contains("上门维修服务已经提交成功"));
    }

    @Test
    public void doorRepairIsServedThenPaidForAndRated() {
        start(true);
        run("click smwx_home", "item listView 0");
        ensureAddress();
        run("click linear_time", "click tv_ok", "type edit_data 屏幕碎了", "click btn_submit", "click btn_ok", "wait 1000");
        assertEquals("MyDoorServiceActivity", top());
        String sn = phone.screen().replaceAll("(?s).*订单号:(\\d+).*", "$1");
        run("advance " + sn, "item pulltorefresh_list_view 1", "click service_phone"); // taken on: the adviser serves it
        assertTrue(phone.screen().contains("data=tel:13900000001"));
        run("back", "advance " + sn, "item pulltorefresh_list_view 1");
        assertTrue(phone.screen(), phone.screen().contains("tv_status TextView \"未付款\"")
                && phone.screen().contains("service_note TextView \"未付款\""));
        run("back", "click 付款");
        assertEquals("PayNewPhoneActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("¥120.00"));
        run("back", "advance " + sn, "item pulltorefresh_list_view 1"); // paid to the engineer at the door
        assertTrue(phone.screen(), phone.screen().contains("tv_status TextView \"已完成\""));
        run("back", "click 评价");
        assertEquals("AdviserCommentActivity", top());
    }

    @Test
    public void dataClearingBookedFromHomeAndFromCharacteristicServices() {
        start(true);
        run("click smtm_home", "item no_scroll_clear_list_view 1");
        assertTrue(phone.screen().contains("60.00元"));
        run("click btn_appointment");
        assertEquals("ActivityClearDataService", top());
        assertTrue(phone.screen(), phone.screen().contains("￥60.00"));
        ensureAddress();
        run("click radio_button2", "click linear_time", "click tv_ok", "click btn_submit", "wait 1000");
        assertEquals("ServiceSuccessActivity", top());
        assertTrue(phone.screen().contains("上门清除数据服务已经提交成功"));

        home();
        run("click tsfw_home", "click clear_data_service", "wait 1000");
        assertEquals("ClearDataServiceActivity", top());
        run("click btn_submit");
        assertTrue(phone.screen().contains("toast: 请选择上门时间"));
        run("item no_scroll_clear_list_view 0", "click linear_time", "click tv_ok", "click btn_submit", "wait 1000");
        assertEquals("ServiceSuccessActivity", top());
    }

    @Test
    public void screenFilmBookedForChosenModelGoesToPayment() {
        start(true);
        run("click jcsj_home", "wait 1000", "item gridview 1", "item gridview 0", "click iPhone 6 Plus");
        assertTrue(phone.screen().contains("35.00元"));
        run("click btn_appointment");
        assertEquals("ActivityPadPastingService", top());
        ensureAddress();
        run("click btn_submit");
        assertTrue(phone.screen().contains("toast: 请选择服务时间"));
        run("click linear_time", "click tv_ok", "click btn_submit", "wait 1000");
        assertEquals("PayNewPhoneActivity", top());
        assertTrue(phone.screen().contains("¥35.00"));
    }

    @Test
    public void phoneDataIsWipedOnlyAfterConfirming() {
        start(false);
        run("click rb_2", "click tv_aftersales_sjaq", "click clear_clear");
        String s = phone.screen();
        assertTrue(s, s.contains("ConfirmClearDialog") && s.contains("ADD_DEVICE_ADMIN"));
        run("click dialog_button_cancel");
        assertFalse(phone.screen().contains("wiped"));
        run("click clear_clear", "click dialog_button_confirm");
        assertTrue(phone.screen().contains("the phone's data was wiped"));
    }

    @Test
    public void insuranceBoughtAfterLoginBecomesAnEFormWithDetail() {
        start(false);
        run("click tsfw_home", "click insurance_service", "wait 1000", "item listView 1", "wait 1000",
                "item no_scroll_insurance_list_view 2", "click btn_add");
        assertTrue(phone.screen().contains("¥ 352.00"));
        run("click btn_pay");
        assertEquals("LoginActivity", top());
        run("type edt_phone 13800138000", "type edt_password 123456", "click btn_login", "wait 1000");
        assertEquals("InsuranceServiceActivity", top());
        run("click btn_pay", "wait 1000");
        assertEquals("PayNewPhoneActivity", top());
        String s = phone.screen();
        assertTrue(s, s.contains("¥352.00"));
        String sn = s.replaceAll("(?s).*订单号(\\d+).*", "$1");

        home();
        run("click rb_2", "click tv_aftersales_dzbd", "wait 1000");
        assertTrue(phone.screen().contains(sn + " iPhone 6 Plus"));
        run("item eform_order_list 0");
        assertEquals("EFormDetailActivity", top());
        assertTrue(phone.screen().contains("意外险（含进水）一年（iPhone 6 Plus）"));
    }

    @Test
    public void repairPointsListedByCityAndCalledAfterConfirming() {
        start(false);
        run("click rb_2", "click tv_aftersales_shwd", "wait 1000");
        assertTrue(phone.screen().contains("成都春熙路授权店"));
        run("click view_title_bar_right_btn", "item list_view 1", "wait 1000");
        String s = phone.screen();
        assertTrue(s, s.contains("北京中关村授权店") && !s.contains("成都春熙路授权店"));
        run("click aftersale_point_bottom");
        assertTrue(phone.screen().contains("确认拨打电话：010-80000004"));
        run("click dialog_button_cancel");
        assertFalse(phone.screen().contains("android.intent.action.CALL"));
        run("click aftersale_point_bottom", "click dialog_button_confirm");
        assertTrue(phone.screen().contains("android.intent.action.CALL"));
    }

    @Test
    public void insuranceWebPageAndBusinessPartsOpen() {
        start(false);
        run("click xyw_home");
        assertEquals("BaoXianWebViewActivity", top());
        String s = phone.screen();
        assertTrue(s, s.contains("示例商城-小保碎屏险") && s.contains("www.baosm.com/goodsshow.php?type=1"));
        run("back", "click tsfw_home", "click relat_service", "wait 1000");
        assertEquals("XinBusinessActivity", top());
        assertTrue(phone.screen().contains("钢化玻璃膜"));
    }
}
