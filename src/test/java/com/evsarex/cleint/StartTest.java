package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import android.content.Intent;
import android.os.Looper;

import com.evsarex.cleint.activity.HomeTabActivity;
import com.evsarex.cleint.user.UserInfoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** The start: the manifest's application and launcher, welcome, guide on first launch, home. */
@RunWith(PhoneRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsGuideThenHomeTabs() {
        Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        assertTrue(phone.app() instanceof HuanXinApplication);
        assertEquals("GuideActivity", phone.top().getClass().getSimpleName());
        assertNull(phone.command("click btn_enter"));
        assertEquals("HomeTabActivity", phone.top().getClass().getSimpleName());
        assertTrue(phone.screen(), phone.screen().contains("no_scroll_type_view"));
    }

    private static String top(Phone phone) {
        return phone.top() == null ? null : phone.top().getClass().getSimpleName();
    }

    private static Phone home() {
        Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        assertNull(phone.command("click btn_enter"));
        assertEquals("HomeTabActivity", top(phone));
        return phone;
    }

    @Test
    public void laterLaunchGoesStraightHomeSignedIn() {
        Phone phone = home();
        for (String c : new String[] {"click rb_5", "click tv_mine_login", "type edt_phone 13800138000",
                "type edt_password 123456", "click btn_login", "restart"}) {
            assertNull(c, phone.command(c));
        }
        // the first-launch mark is kept (no guide); with the saved user, home opens once chat connects
        assertEquals("HomeTabActivity", top(phone));
        assertNull(phone.command("click rb_5"));
        assertTrue(phone.screen(), phone.screen().contains("tv_mine_username TextView \"13800138000\""));
    }

    @Test
    public void eachHomeTabOpens() {
        Phone phone = home();
        assertNull(phone.command("click rb_2"));
        assertTrue(phone.screen(), phone.screen().contains("tv_aftersales_shwd"));
        assertNull(phone.command("click rb_5"));
        assertTrue(phone.screen(), phone.screen().contains("tv_mine_abouticon"));
        assertTrue(phone.screen(), phone.screen().contains("rb_5 RadioButton \"我的\" [checked]"));
        assertNull(phone.command("click rb_3")); // the adviser tab asks for a login first
        assertEquals("LoginActivity", top(phone));
        assertNull(phone.command("type edt_phone 13800138000"));
        assertNull(phone.command("type edt_password 123456"));
        assertNull(phone.command("click btn_login"));
        assertEquals("HomeTabActivity", top(phone));
        assertTrue(phone.screen(), phone.screen().contains("radio_group")); // the advisers, as a list
        assertNull(phone.command("click rb_4"));
        assertTrue(phone.screen(), phone.screen().contains("tv_add_old_phone"));
        assertNull(phone.command("click rb_1"));
        assertTrue(phone.screen(), phone.screen().contains("clxj_home"));
    }

    @Test
    public void homeTabOpenedOnAnotherTabLoadsHomeWhenChosen() {
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), HomeTabActivity.class)
                .putExtra("tabSelected", 5);
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, mine).setup().get();
        home.findViewById(R.id.rb_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.no_scroll_type_view).isShown());
    }

    @Test
    public void bannerAndHomeEntryOpenTheirScreens() {
        Phone phone = home();
        assertTrue(phone.screen(), phone.screen().contains("banner_pager ViewPager [page 1 of 7]"));
        assertNull(phone.command("item banner_pager 0")); // catalogue banner 1: a new phone's details
        assertEquals("NewPhoneDetailActivity", top(phone));
        assertNull(phone.command("back"));
        assertNull(phone.command("item no_scroll_type_view 1 no_scroll_typeitem_view 0")); // 以旧换新's promotion
        assertEquals("ExchangeProductListActivity", top(phone));
        assertNull(phone.command("back"));
        assertNull(phone.command("item no_scroll_type_view 1 text_title")); // its 更多: the exchange promotions
        assertTrue(phone.screen(), top(phone).equals("ActivActivity") && phone.screen().contains("以旧换新焕新季"));
        assertNull(phone.command("back"));
        assertNull(phone.command("item no_scroll_type_view 2 no_scroll_typeitem_view 1")); // 新机推荐: iPhone 6
        assertTrue(phone.screen(), top(phone).equals("NewPhoneDetailActivity") && phone.screen().contains("\"Apple iPhone 6\""));
        assertNull(phone.command("back"));
        assertNull(phone.command("click clxj_home"));
        assertEquals("NewPhoneListActivity", top(phone));
    }

    @Test
    public void cityListLoadsFromServer() {
        Phone phone = home();
        assertNull(phone.command("click btn_left"));
        assertEquals("SelectCityActivity", top(phone));
        assertTrue(phone.screen(), phone.screen().contains("四川"));
        assertNull(phone.command("item city_list 0"));
        assertTrue(phone.screen(), phone.screen().contains("成都"));
    }

    @Test
    public void updateDialogWhenServerHasNewerVersion() throws IOException {
        System.setProperty("stub.server.app.version", "2");
        try {
            Phone phone = home();
            assertTrue(phone.screen(), phone.screen().contains("发现新版本2.0"));
            assertNull(phone.command("click 稍后再说"));
            assertFalse(phone.screen(), phone.screen().contains("发现新版本"));
            assertNull(phone.command("click rb_5"));
            assertNull(phone.command("click tv_mine_abouticon"));
            assertNull(phone.command("click tv_update"));
            assertNull(phone.command("click 立即更新")); // downloads from the server, then asks to install
            assertNull(phone.command("wait 2000"));
            String screen = phone.screen();
            assertTrue(screen, screen.contains("act=android.intent.action.VIEW")
                    && screen.contains("typ=application/vnd.android.package-archive"));
            // the package downloaded is the version announced
            String apk = new String(Files.readAllBytes(Paths.get(UserInfoStore.getApkFile(phone.app()))), StandardCharsets.UTF_8);
            assertTrue(apk, apk.startsWith("stand-in update package 2.0\n"));
        } finally {
            System.clearProperty("stub.server.app.version");
        }
    }

    @Test
    public void serverUnavailableOpensItsScreen() {
        Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));
        phone.start();
        System.setProperty("stub.server.unavailable", "true");
        try {
            assertNull(phone.command("click btn_enter"));
            assertEquals("ServiceUnavaliableActivity", top(phone));
            assertNull(phone.command("click ok")); // leaves the app
            assertNull(phone.top());
        } finally {
            System.clearProperty("stub.server.unavailable");
        }
    }

    @Test
    public void noUpdateDialogWhenCurrentAndAboutShowsArticle() {
        Phone phone = home();
        assertFalse(phone.screen(), phone.screen().contains("发现新版本"));
        assertNull(phone.command("click rb_5"));
        assertNull(phone.command("click tv_mine_abouticon"));
        assertEquals("AboutActivity", top(phone));
        assertNull(phone.command("click tv_update"));
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: 当前已是最新版本") && !screen.contains("发现新版本"));
        assertNull(phone.command("click tv_about"));
        assertEquals("WebViewActivity", top(phone));
        screen = phone.screen();
        assertTrue(screen, screen.contains("本平台提供旧手机评估回收") && !screen.contains("LoadingDialog"));
    }
}
