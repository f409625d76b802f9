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
}
