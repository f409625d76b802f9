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

/** Pushes from the back office: shown as notifications, and a tap opens their screen. */
@RunWith(PhoneRunner.class)
public class PushTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    /** Signs the demo user (10001) in, which registers the push client id with the user. */
    private void signIn() {
        phone.start();
        run("click btn_enter", "click rb_5", "click tv_mine_login", "type edt_phone 13800138000",
                "type edt_password 123456", "click btn_login");
    }

    @Test
    public void anOperatorPushOfEachTypeOpensItsScreen() {
        signIn();
        String[][] pushes = {
            {"push 1 201", "Apple iPhone 6s 新机上架", "NewPhoneDetailActivity", "tv_name TextView \"Apple iPhone 6s\""},
            {"push 2 501", "iPhone 6 二手行情", "SecondaryMarketDetailActivity", "tv_secondarymarket_title TextView \"iPhone 6\""},
            {"push 3 exchange_guide", "以旧换新流程", "WebViewActivity", "type=exchange_guide"},
            {"push 4", "4个活动进行中", "ActivActivity", "row 1: iPhone 6 限时抢购"},
        };
        for (String[] p : pushes) {
            run(p[0]);
            assertTrue(phone.screen(), phone.screen().contains("-- notification 0: " + p[1] + " / "));
            run("notification");
            assertEquals(p[2], phone.top().getClass().getSimpleName());
            assertTrue(phone.screen(), phone.screen().contains(p[3]));
            assertTrue(phone.screen(), !phone.screen().contains("-- notification"));
            run("back");
        }
    }

    /** An order that the back office moves on refreshes its open detail as the push (type 5) arrives. */
    @Test
    public void anOrderPushRefreshesTheOpenOrderDetail() {
        signIn();
        run("click tv_mine_myorder", "click 确认订单", "click canle", "item list_view 1", "wait 1000");
        java.util.regex.Matcher sn = java.util.regex.Pattern.compile("订单号：(\\d+)").matcher(phone.screen());
        assertTrue(phone.screen(), sn.find());
        String status = phone.screen().replaceAll("(?s).*tv_status TextView (\"[^\"]*\").*", "$1");
        run("advance " + sn.group(1));
        assertEquals("OrderDetailActivity", phone.top().getClass().getSimpleName());
        assertTrue(status + "\n" + phone.screen(), !phone.screen().contains("tv_status TextView " + status)
                && phone.screen().contains("tv_status TextView \"处理中\"") && phone.screen().contains("-- notification 0: "));
    }
}
