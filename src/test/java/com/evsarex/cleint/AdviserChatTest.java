package com.evsarex.cleint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RuntimeEnvironment;

import com.evsarex.cleint.im.RongImManager;

import stub.phone.Phone;
import stub.phone.PhoneRunner;

/** Advisers on the map and in the list, their details and ratings, and chat with them. */
@RunWith(PhoneRunner.class)
public class AdviserChatTest {
    private final Phone phone = new Phone(new PrintStream(OutputStream.nullOutputStream()));

    /**
     * Each test is a fresh start of the app's process: the chat manager that an earlier test's
     * application made (a static singleton holding that application) is made anew for this one.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = RongImManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RongImManager.init(RuntimeEnvironment.getApplication());
    }

    private void run(String... lines) {
        for (String line : lines) {
            assertNull(line + "\n" + phone.screen(), phone.command(line));
        }
    }

    private String top() {
        return phone.top().getClass().getSimpleName();
    }

    /** Signs the demo user (10001) in and opens the advisers tab. */
    private void advisers() {
        phone.start();
        run("click btn_enter", "click rb_5", "click tv_mine_login", "type edt_phone 13800138000",
                "type edt_password 123456", "click btn_login", "click rb_3", "wait 1000");
    }

    @Test
    public void advisersShowInTheListAndOnTheMapAndOneOpens() {
        advisers();
        assertTrue(phone.screen(), phone.screen().contains("王敏 耐心细致 回收专家") && !phone.screen().contains("王敏 在线")); // offline
        run("click radio_button1", "wait 1000"); // nearest first from Chengdu: 李强 before Beijing's 张丽
        assertTrue(phone.screen(), phone.screen().contains("row 2: 李强"));
        run("click radio_button2", "click btn_delete");
        String s = phone.screen();
        assertTrue(s, s.contains("标记1 30.65980,104.06570 [answer_red]") && s.contains("标记3 39.90420,116.40740 [answer_green]"));
        run("click 标记2 30.64150,104.04310 [answer_green]", "click img_mine_headicon", "wait 1000");
        assertEquals("AdviserDetailActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("李强") && phone.screen().contains("懂维修"));
    }

    @Test
    public void aChatWithAnAdviserIsListedWithItsUnreadCount() {
        advisers();
        run("item list_view 1", "type rc_edit_text 你好，想换新机", "click rc_send", "type rc_edit_text 有iPhone 6s吗",
                "click rc_send");
        assertEquals("ConversationActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("我: 你好，想换新机") && phone.screen().contains("我: 有iPhone 6s吗"));
        run("back", "chat 9002 10001 您好，这里是李强", "chat 9002 10001 需要上门吗", "click btn_left");
        assertEquals("ConversationListActivity", top());
        String s = phone.screen();
        assertTrue(s, s.contains("李强 需要上门吗 未读 2") && s.contains("王敏 有iPhone 6s吗"));
    }

    /**
     * The adviser's ratings start at 5 and 4 (average 4.5); the stars touched are the ones sent, and
     * counted in the rating screen's bands.
     */
    @Test
    public void ratingsFromTheChatAreListedAndAveragedOnTheAdvisersDetail() {
        advisers();
        run("item list_view 1", "click view_title_bar_right_btn");
        assertEquals("AdviserCommentActivity", top());
        run("stars rating_bar 2", "type tv_comment 估价透明，回复及时", "click btn_commit", "back", "click btn_delete",
                "click img_mine_headicon", "wait 1000");
        assertEquals("AdviserDetailActivity", top());
        String s = phone.screen();
        assertTrue(s, s.contains("演示用户") && s.contains("估价透明，回复及时") && s.contains("tv_rating TextView \"3.7分\""));
        run("back", "click btn_delete", "item list_view 1", "click view_title_bar_right_btn", "stars rating_bar 3");
        assertTrue(phone.screen(), phone.screen().contains("\"好评\"")); // the screen's bands: below 2, 2, above 2
        run("click btn_commit", "back", "click btn_delete", "click img_mine_headicon", "wait 1000");
        s = phone.screen();
        assertTrue(s, s.contains("tv_rating TextView \"3.5分\"") && s.contains("\"3 累计好评\"")
                && s.contains("\"好评(3)\"") && s.contains("\"中评(1)\"") && s.contains("\"差评(0)\""));
    }

    @Test
    public void signingInElsewhereAsksToSignInAgain() {
        advisers();
        run("kick 10001");
        assertEquals("RongImQuitDialogActivity", top());
        assertTrue(phone.screen(), phone.screen().contains("您的账号已在其它设备登录"));
        run("click ok", "chat 9003 10001 重新连接后还能收到吗", "click btn_left");
        assertTrue(phone.screen(), phone.screen().contains("张丽 重新连接后还能收到吗 未读 1"));
    }
}
