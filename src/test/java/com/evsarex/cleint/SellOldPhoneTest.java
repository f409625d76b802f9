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

/** Selling an old phone: model, assessment, recovery box, order, payout card and the order screens. */
@RunWith(PhoneRunner.class)
public class SellOldPhoneTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    private void seen(String text) {
        assertTrue(phone.screen(), phone.screen().contains(text));
    }

    /** On the brand grid: picks brand and model rows and answers the five groups. */
    private void assess(int brand, int model, String... answers) {
        run("item gridview_brand " + brand, "wait 1500", "item list_view " + model, "wait 1500");
        for (String a : answers) {
            run("click " + a);
        }
        run("click tv_sumbut", "wait 1500");
    }

    private void login() {
        run("type edt_phone 13800138000", "type edt_password 123456", "click btn_login", "wait 1500");
    }

    /** From the confirm screen: adds an address (province, city rows) and picks it. */
    private void address(int province, int city) {
        run("click layout_add_address", "wait 1500", "click tv_addaddress", "type edt_address_name 张三",
                "type edt_address_phone1 13800138001", "type edt_address_zipcode 610000",
                "type edt_address_detail 人民路1号", "click edt_address_city", "wait 1500", "item city_list " + province,
                "wait 1500", "item city_list " + city, "wait 1500", "item city_list 0", "click view_title_bar_right_btn",
                "wait 1500", "item list_view 0", "wait 1500");
    }

    /** Assesses an iPhone 6 (signing in when asked) and takes it through the cart to order confirmation. */
    private void oldPhoneToConfirm() {
        phone.start();
        run("click btn_enter", "click jjhs_home", "wait 1500");
        assess(0, 0, "国行", "完美无划痕", "显示正常", "全部正常", "无拆修");
        login();
        run("click tv_sumbut", "wait 1500", "click accounts", "click canle", "wait 1500", "click btn_pay", "wait 1500");
        assertEquals("ConfirmOrderActivity", top());
    }

    @Test
    public void findModelByBrand() {
        phone.start();
        run("click btn_enter", "click jjhs_home", "wait 1500", "click view_title_bar_right_btn", "wait 1500");
        seen("系统未能识别你的手机"); // this device's model is not in the catalogue
        run("click ok", "item gridview_brand 2", "wait 1500");
        seen("row 0: Mate 7");
        run("type edt_valuation p8");
        assertFalse(phone.screen(), phone.screen().contains("Mate 7"));
        seen("row 0: P8");
        run("back", "back", "click smwx_home", "wait 1500", "click 三星");
        assertEquals("SelectBrandModelActivity", top());
        seen("goods_pager ViewPager [page 2 of 4]");
        seen("row 0: Galaxy S6");
    }

    @Test
    public void assessmentDetailsAndPriceFollowTheAnswers() {
        phone.start();
        run("click btn_enter", "click jjhs_home", "wait 1500");
        assess(0, 0, "国行", "完美无划痕", "显示正常", "全部正常");
        assertEquals("EvaluationDetailsInfoActivity", top());
        assertEquals("评估选项没有完成", ShadowToast.getTextOfLatestToast());
        seen("tv_evaluation_title TextView \"苹果iPhone 6\"");
        seen("tv_evaluation_mtitle_num TextView \"4/5\"");
        run("click 无拆修", "click tv_sumbut");
        login();
        run("click tv_sumbut", "wait 1500");
        assertEquals("EvalustionResultActivity", top());
        seen("tv_result_price TextView \"1800\"");
        run("click reassessment", "click 屏幕显示", "click 屏幕碎裂", "click tv_sumbut", "wait 1500");
        seen("tv_result_price TextView \"1260\"");
        seen("row 2: 3.屏幕显示: 屏幕碎裂");
        run("click view_title_bar_right_btn", "click weixin1");
        assertEquals("已分享到微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionsThatFailToLoadLeaveNoSpinnerOverTheirErrorView() {
        phone.start();
        run("click btn_enter", "click jjhs_home", "wait 1500", "item gridview_brand 0", "wait 1500");
        System.setProperty("stub.server.unavailable", "true");
        try {
            run("item list_view 0", "wait 1500");
        } finally {
            System.clearProperty("stub.server.unavailable");
        }
        run("back");
        assertEquals("EvaluationDetailsInfoActivity", top());
        assertFalse(phone.screen(), phone.screen().contains("LoadingDialog"));
    }

    @Test
    public void twoAssessedPhonesInTheRecoveryBox() {
        phone.start();
        run("click btn_enter", "click rb_5", "click tv_mine_login");
        login();
        run("click tv_mine_oldphone", "wait 1500", "click hsbx_null_add", "wait 1500");
        assess(0, 3, "港行/其他", "轻微划痕", "显示正常", "全部正常", "无拆修");
        run("click accounts", "wait 1500", "click view_title_bar_right_btn", "wait 1500");
        assess(2, 1, "国行", "完美无划痕", "屏幕碎裂", "全部正常", "有拆修");
        run("click accounts", "wait 1500");
        assertEquals("RecycleBoxActivity", top());
        seen("iPhone 6s 2408.00");
        seen("P8 660.00");
        seen("storehouse_totalprice TextView \"￥3068.00\"");
        seen("可换购 Apple iPhone 6s，只需补 1920 元"); // its trade-in price 4988 less the box's 3068
        run("click storehouse_all", "click storehouse_submit");
        assertEquals("请选择回收宝箱中的评估机", ShadowToast.getTextOfLatestToast());
        run("click storehouse_all", "click storehouse_submit", "wait 1500");
        assertEquals("HomeTabActivity", top());
        seen("tv_price TextView \"¥3068.00\"");
    }

    @Test
    public void confirmOrderWithAddressAndWaybill() {
        oldPhoneToConfirm();
        run("click btn_pay");
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
        address(0, 1); // 绵阳: no pick-up there, the phone goes by courier
        seen("tv_address TextView \"四川绵阳涪城区人民路1号\"");
        run("type et_waybill_number 1234567", "click btn_pay");
        assertEquals("请输入正确的运单号", ShadowToast.getTextOfLatestToast());
        run("type et_waybill_number SF12345678", "click btn_pay", "wait 1500");
        assertEquals("PayOldPhoneActivity", top());
        seen("tv_order_price TextView \"¥1800.00\"");
    }

    @Test
    public void payoutCardThenSuccess() {
        oldPhoneToConfirm();
        address(0, 0);
        run("click btn_pay", "wait 1500");
        assertNotNull(phone.command("click btn_ok")); // no card yet: disabled
        run("click view_title_bar_left_btn1");
        seen("不绑定银行卡会延后我们的付款时间");
        run("click canle", "click layout_add_bank", "wait 1500", "click tv_addaddress", "click tv_addbandcard_name",
                "wait 1500", "item list_view 0", "type edt_addbandcard_num 6222020200112345678",
                "type edt_addbandcard_username 张三", "click view_title_bar_right_btn", "wait 1500", "item list_view 0",
                "click btn_ok", "wait 1500");
        assertEquals("PaySuccessOldPhoneActivity", top());
        seen("中国工商银行尾号5678");
    }

    @Test
    public void tradeInAssessedBelowItsEstimatePaysTheDifference() {
        phone.start();
        run("click btn_enter", "click jjhs_home", "wait 1500");
        assess(0, 0, "国行", "完美无划痕", "显示正常", "全部正常", "无拆修");
        login();
        run("click tv_sumbut", "wait 1500", "click accounts", "click ok", "wait 1500", "item list 1", "wait 1500",
                "click btn_add_shopping_car", "wait 1500", "click btn_pay", "wait 1500");
        address(0, 0);
        run("click radio_button_pay_type2", "click btn_pay", "wait 1500");
        String sn = phone.screen().replaceAll("(?s).*订单号(\\d+).*", "$1");
        run("click btn_ok", "wait 1500", "assess " + sn + " 1500", "item list_view 1", "wait 1500");
        seen("最终评估价：¥1500.00"); // the iPhone 6 took ¥1800 off the iPhone 6s
        seen("orderdetail_applyprice TextView \"¥300.00\"");
        run("back", "wait 1500", "click 支付余额", "wait 1500");
        assertEquals("PayActivity", top());
        seen("pay_price TextView \"¥300.00\"");
        run("click pay", "wait 1500");
        seen("tv_order_price TextView \"¥300.00\"");
        run("click btn_ok", "wait 1500");
        seen("用户取消了支付");
    }

    @Test
    public void cashOnDeliverySuccess() {
        phone.start();
        run("click btn_enter", "click clxj_home", "wait 1500", "item list 1", "wait 1500",
                "click btn_add_shopping_car");
        login();
        run("click btn_add_shopping_car", "wait 1500", "click btn_pay", "wait 1500", "click canle", "wait 1500");
        address(0, 0);
        run("click radio_button_pay_type2", "click btn_pay", "wait 1500");
        assertEquals("CashOnDeliverySuccessActivity", top());
        seen("tv_order_price TextView \"¥5288.00\"");
    }

    @Test
    public void bigDataPhonePage() {
        phone.start();
        run("click btn_enter", "click clxj_home", "wait 1500", "item list 1", "wait 1500", "click btn_big_data_phone",
                "wait 1500");
        assertEquals("BigDataPhoneActivity", top());
        seen("使用苹果•iPhone 6s的年龄比例");
        seen("text_view_bottom1 TextView \"北京市\"");
    }
}
