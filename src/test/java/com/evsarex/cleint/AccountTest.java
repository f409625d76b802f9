package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import com.evsarex.cleint.user.UserInfoStore;

import io.rong.imlib.RongIMClient;
import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** Account: register, log in, find and change the password, log out, the Mine tab, invite and share. */
@RunWith(PhoneRunner.class)
public class AccountTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
    /** The server's console, where it prints the text messages it sends. */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @Before
    public void watchConsole() {
        systemOut = System.out;
        System.setOut(new PrintStream(console, true));
        phone.start();
        run("click btn_enter", "click rb_5");
    }

    @After
    public void restoreConsole() {
        System.setOut(systemOut);
    }

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code of the last text message the server sent to the number. */
    private String sms(String number) {
        Matcher m = Pattern.compile("\\[SMS to " + number + "\\].*?(\\d{6})").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** From the Mine tab: a new user with the password, landing signed in. */
    private void signUp(String number, String password) {
        run("click tv_mine_register", "type edt_register_phone " + number, "click tv_register_send_code");
        run("type edt_register_send_code " + sms(number), "click btn_register_next",
                "type edt_password " + password, "type edt_two_password " + password, "click btn_register_submit");
    }

    private void logIn(String number, String password) {
        run("click tv_mine_login", "type edt_phone " + number, "type edt_password " + password, "click btn_login");
    }

    @Test
    public void registerWithSmsCodeLandsSignedIn() {
        run("click tv_mine_register", "type edt_register_phone 13904440001", "click tv_register_send_code");
        assertTrue(phone.screen(), phone.screen().matches("(?s).*tv_register_send_code TextView \"\\d+秒\".*"));
        run("type edt_register_send_code 000000", "click btn_register_next");
        assertEquals("验证码不正确", toast());
        run("type edt_register_send_code " + sms("13904440001"), "click btn_register_next",
                "type edt_password 654321", "type edt_two_password 654320", "click btn_register_submit");
        assertEquals("密码和确认密码不一致", toast());
        run("type edt_two_password 654321", "click btn_register_submit");
        assertEquals("HomeTabActivity", top());
        assertEquals("注册成功", toast());
        assertTrue(phone.screen().contains("tv_mine_username TextView \"13904440001\""));
        // the number is now taken
        run("click tv_mine_logout", "click tv_mine_register", "type edt_register_phone 13904440001",
                "click tv_register_send_code");
        assertEquals("该手机号已注册，请直接登录", toast());
    }

    @Test
    public void loginRefusesWrongPasswordThenSignsIn() {
        run("click tv_mine_login", "click btn_login");
        assertEquals("请输入手机号码", toast());
        run("type edt_phone 13800138000", "type edt_password 111111", "click btn_login");
        assertEquals("LoginActivity", top());
        assertEquals("用户名或密码错误", toast());
        run("type edt_password 123456", "click btn_login");
        assertEquals("HomeTabActivity", top());
        assertTrue(phone.screen().contains("tv_mine_username TextView \"13800138000\""));
        assertTrue(RongIMClient.getInstance().isConnected());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        signUp("13904440002", "111111");
        run("click tv_mine_logout", "click tv_mine_login", "click find", "type edt_find_phone 13904440009",
                "click tv_find_send_code");
        assertEquals("该手机号尚未注册", toast());
        run("type edt_find_phone 13904440002", "click tv_find_send_code", "type edt_find_send_code 000000",
                "click btn_find_next");
        assertEquals("验证码不正确", toast());
        run("type edt_find_send_code " + sms("13904440002"), "click btn_find_next",
                "type edt_password 222222", "type edt_two_password 222222", "click btn_submit");
        assertEquals("HomeTabActivity", top());
        assertTrue(RongIMClient.getInstance().isConnected());
        run("click tv_mine_logout");
        assertFalse(RongIMClient.getInstance().isConnected());
        logIn("13904440002", "222222");
        assertEquals("登录成功", toast());
        assertTrue(phone.screen().contains("tv_mine_username TextView \"13904440002\""));
    }

    @Test
    public void passwordIsChangedWhileSignedIn() {
        signUp("13904440003", "111111");
        run("click tv_mine_mima", "type now_password 999999", "type new_password 333333",
                "type newsencond_password 333333", "click btn_updatepasswrod_submit");
        assertEquals("UpdatePasWordActivity", top());
        assertEquals("原密码错误", toast());
        run("type now_password 111111", "click btn_updatepasswrod_submit");
        assertEquals("HomeTabActivity", top());
        assertEquals("密码修改成功", toast());
        run("click tv_mine_logout");
        logIn("13904440003", "111111");
        assertEquals("用户名或密码错误", toast());
        run("type edt_password 333333", "click btn_login");
        assertEquals("HomeTabActivity", top());
    }

    @Test
    public void logoutClearsTheUserAndLeavesChat() {
        logIn("13800138000", "123456");
        assertTrue(RongIMClient.getInstance().isConnected());
        run("click tv_mine_logout");
        String s = phone.screen();
        assertTrue(s, s.contains("tv_mine_login") && !s.contains("tv_mine_logout"));
        assertFalse(UserInfoStore.isLoggedIn(phone.app()));
        assertEquals("", UserInfoStore.getUid(phone.app()));
        assertFalse(RongIMClient.getInstance().isConnected());
    }

    @Test
    public void mineEntriesOpenTheirScreensOrTheLogin() {
        String[][] entries = {{"tv_mine_myorder", "MyOrderActivity"}, {"tv_mine_oldphone", "RecycleBoxActivity"},
                {"door_service", "MyDoorServiceActivity"}, {"my_insurance", "MyInsuranceOrderListActivity"},
                {"my_stage", "FenQiOrderListActivity"}, {"my_address", "MyAddressActivity"},
                {"tv_mine_mycard", "MyBancardManageActivity"}, {"tv_mine_mima", "UpdatePasWordActivity"}};
        for (String[] e : entries) {
            run("click " + e[0]);
            assertEquals(e[0], "LoginActivity", top());
            run("back");
        }
        run("click tv_mine_abouticon");
        assertEquals("AboutActivity", top());
        run("back");
        logIn("13800138000", "123456");
        for (String[] e : entries) {
            run("click " + e[0]);
            assertEquals(e[0], e[1], top());
            run("back");
        }
    }

    @Test
    public void upgradeGivesAnInviteCodeAndTheQrCodeIsShared() {
        run("click tv_mine_updatecode");
        assertEquals("LoginActivity", top());
        run("back");
        signUp("13904440004", "111111");
        run("click tv_mine_updatecode", "click 立即查看");
        assertEquals("InviticonActivity", top());
        String code = UserInfoStore.getAgentCode(phone.app());
        assertEquals(6, code.length());
        assertTrue(phone.screen().contains("text6 TextView \"" + code.charAt(5) + "\""));
        run("click copy");
        assertEquals("复制成功", toast());
        run("back");
        assertTrue(phone.screen().contains("tv_mine_updatecode TextView \"邀请码\""));
        run("click tv_mine_share", "click view_title_bar_right_btn", "click weixin1");
        assertEquals("已分享到微信", toast());
    }
}
