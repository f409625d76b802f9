package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** Balance and its withdrawal, bank cards, addresses and the default address on a service screen. */
@RunWith(PhoneRunner.class)
public class BalanceCardAddressTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    /** Start, sign in from the Mine tab. */
    private void loginFromMine() {
        phone.start();
        run("click btn_enter", "click rb_5", "click tv_mine_login", "type edt_phone 13800138000",
                "type edt_password 123456", "click btn_login", "wait 1500");
    }

    /** On the address list: add one through the region picker (rows of province, city, district). */
    private void addAddress(String name, String mobile, String zip, String detail, int province) {
        run("click tv_addaddress", "type edt_address_name " + name, "type edt_address_phone1 " + mobile,
                "type edt_address_zipcode " + zip, "type edt_address_detail " + detail, "click edt_address_city",
                "wait 1500", "item city_list " + province, "wait 1500", "item city_list 0", "wait 1500",
                "item city_list 0", "click view_title_bar_right_btn", "wait 1500");
    }

    /** On the card list: add one with bank row n. */
    private void addCard(int bank, String number) {
        run("click tv_addaddress", "click tv_addbandcard_name", "wait 1500", "item list_view " + bank,
                "type edt_addbandcard_num " + number, "type edt_addbandcard_username 张三",
                "click view_title_bar_right_btn", "wait 1500");
    }

    @Test
    public void soldPhoneBalanceWithdrawnToACard() {
        phone.start();
        run("click btn_enter", "click jjhs_home", "wait 1500", "item gridview_brand 0", "wait 1500", "item list_view 0",
                "wait 1500", "click 国行", "click 完美无划痕", "click 显示正常", "click 全部正常", "click 无拆修", "click tv_sumbut",
                "type edt_phone 13800138000", "type edt_password 123456", "click btn_login", "wait 1500",
                "click tv_sumbut", "wait 1500", "click accounts", "click canle", "wait 1500", "click btn_pay", "wait 1500");
        if (phone.screen().contains("layout_add_address")) { // no address yet
            run("click layout_add_address", "wait 1500");
            addAddress("张三", "13800138001", "610000", "人民路1号", 0);
            run("item list_view 0", "wait 1500");
        }
        run("click btn_pay", "wait 1500");
        assertEquals("PayOldPhoneActivity", top());
        String sn = line("tv_order_number").replaceAll(".*订单号(\\d+).*", "$1");
        run("back", "click rb_5", "click tv_mine_myorder", "wait 1500");
        assertFalse(phone.screen(), line(sn).contains("待收金额： ¥ 1800.00")); // paid once the phone is received and assessed
        run("assess " + sn + " 1800", "back", "click tv_mine_myorder", "wait 1500");
        assertTrue(phone.screen(), line(sn).contains("待收金额： ¥ 1800.00 收取余额"));
        run("click tv_button", "wait 1500");
        assertEquals("BalanceActivity", top());
        assertTrue(phone.screen(), phone.screen().contains(sn) && phone.screen().contains("balance_price TextView \"¥1800.00\""));
        run("click balance");
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        run("click layout_add_bank", "wait 1500");
        addCard(0, cardNumber());
        run("item list_view 0", "click balance", "wait 1500");
        assertEquals("PaySuccessActivity", top());
        run("click btn_ok", "wait 1500");
        assertEquals("MyOrderActivity", top());
        assertFalse(phone.screen(), line(sn).contains("待收金额： ¥ 1800.00"));
    }

    @Test
    public void addressesAddedEditedDefaultedDeletedAndDefaultUsedByService() {
        String tag = String.valueOf(100 + new Random().nextInt(900));
        loginFromMine();
        run("click my_address", "wait 1500", "click tv_addaddress", "click view_title_bar_right_btn");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        run("back");
        addAddress("张三", "13800138001", "610000", "人民路" + tag + "号", 0);
        addAddress("李四", "13900139000", "100000", "长安街" + tag + "号", 1);
        run("item list_view " + row("长安街" + tag + "号"), "type edt_address_detail 长安街" + tag + "号B",
                "click view_title_bar_right_btn", "wait 1500");
        assertEquals("MyAddressActivity", top());
        assertTrue(phone.screen(), line("人民路" + tag + "号").contains("张三 13800138001 四川成都锦江区人民路" + tag + "号"));
        assertTrue(line("长安街" + tag + "号B").contains("李四 13900139000 北京北京市朝阳区长安街" + tag + "号B"));
        run("item list_view " + row("长安街" + tag + "号B"), "click address_set", "wait 1500");
        run("back", "click door_service", "wait 1500", "click text_btn", "wait 1500", "click btn_appointment", "wait 1500");
        assertEquals("ActivityClearDataService", top());
        assertTrue(phone.screen(), phone.screen().contains("长安街" + tag + "号B"));
        run("back", "back", "back", "click my_address", "wait 1500");
        run("item list_view " + row("人民路" + tag + "号"), "click address_del", "wait 1500");
        assertEquals("MyAddressActivity", top());
        assertFalse(phone.screen(), phone.screen().contains("人民路" + tag + "号"));
        assertTrue(phone.screen().contains("长安街" + tag + "号B"));
    }

    /** Back at the provinces after a city was picked, the region is picked anew from the province down. */
    @Test
    public void regionPickedAgainFromTheProvinces() {
        loginFromMine();
        run("click my_address", "wait 1500", "click tv_addaddress", "type edt_address_name 王五",
                "type edt_address_phone1 13700137000", "type edt_address_zipcode 100000", "type edt_address_detail 西单1号",
                "click edt_address_city", "wait 1500", "item city_list 0", "wait 1500", "item city_list 0", "wait 1500",
                "click province", "wait 1500", "item city_list 1", "wait 1500", "item city_list 0", "wait 1500",
                "item city_list 0");
        assertTrue(phone.screen(), phone.screen().contains("edt_address_city TextView \"北京  北京市  朝阳区\""));
    }

    @Test
    public void bankCardsAddedAndOneDeleted() {
        String first = cardNumber(), second = cardNumber();
        loginFromMine();
        run("click tv_mine_mycard", "wait 1500", "click tv_addaddress", "type edt_addbandcard_num " + first,
                "click view_title_bar_right_btn");
        assertEquals("请选择银行名称", ShadowToast.getTextOfLatestToast());
        run("back");
        addCard(0, first);
        addCard(4, second);
        assertEquals("MyBancardManageActivity", top());
        String firstTail = "尾号" + first.substring(first.length() - 4), secondTail = "尾号" + second.substring(second.length() - 4);
        assertTrue(phone.screen(), line(firstTail).contains("中国工商银行 " + firstTail + " 张三"));
        assertTrue(line(secondTail).contains("招商银行 " + secondTail + " 张三"));
        run("item list_view " + row(firstTail), "click bandcard_del", "wait 1500");
        assertFalse(phone.screen(), phone.screen().contains(firstTail));
        assertTrue(phone.screen().contains(secondTail));
    }

    /** A fresh 16-digit card number (the server refuses one already added). */
    private static String cardNumber() {
        return "62" + String.format("%014d", Math.abs(new Random().nextLong()) % 100000000000000L);
    }

    /** The first screen line holding text. */
    private String line(String text) {
        for (String l : phone.screen().split("\n")) {
            if (l.contains(text)) return l;
        }
        throw new AssertionError("no line with " + text + "\n" + phone.screen());
    }

    /** The list row number of the first row holding text. */
    private int row(String text) {
        return Integer.parseInt(line(text).replaceAll("^\\s*row (\\d+):.*", "$1"));
    }
}
