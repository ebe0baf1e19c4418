/*
 * Robolectric tests of BaiduSDK's pay and login. They read the "code=N, msg=..." lines that
 * AresSDK.onResult logs and the lines logged under DKPlatform's class name. DKPlatform's pay
 * status and login code select each outcome, and start keeps the ActivityController so lifecycle
 * calls can be driven.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duoku.platform.single.DKPlatform;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.BaiduSDK;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.param.SDKParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class BaiduTest {
    private static final String ARES = AresSDK.class.getName();
    private static final String DK = DKPlatform.class.getName();
    private ActivityController<AppActivity> controller;

    @Before
    public void start() throws Exception {
        controller = Game.start(true);
        ShadowLog.clear();
    }

    @After
    public void unpaid() {
        // Resets the pay status to 3011 and the login code to 7000, the values that the first
        // assertions of payOpensThePayCenterUnpaidUnlessPaid and baiduAccountLoginAnswers4Or5
        // expect without setting them.
        DKPlatform.setPayStatus(3011);
        DKPlatform.setLoginCode(7000);
    }

    private static PayParams diamonds() {
        PayParams params = new PayParams();
        params.setProductId("diamond_300");
        params.setProductName("300 diamonds");
        params.setPrice(30);
        params.setOrderID("baidu-1");
        return params;
    }

    @Test
    public void payOpensThePayCenterUnpaidUnlessPaid() {
        BaiduSDK.getInstance().pay(diamonds());
        assertTrue(Game.logged(DK, "pay center: props 002 price 30 title 300 diamonds"));
        assertTrue(Game.logged(ARES, "code=11, msg=购买失败:3011"));

        DKPlatform.setPayStatus(3010);
        BaiduSDK.getInstance().pay(diamonds());
        // Status 3010 expects code 10 with the PayParams JSON as the message, checked key by key.
        assertTrue(Game.logged(ARES, "code=10, msg={"));
        assertTrue(Game.logged(ARES, "\"orderID\":\"baidu-1\""));
        assertTrue(Game.logged(ARES, "\"productId\":\"diamond_300\""));
    }

    @Test
    public void payStatusCodesAnswer11Or33() {
        // Each row is {pay status, expected code}: 3012 alone expects 33, and every other listed
        // status expects 11.
        int[][] answers = {{3011, 11}, {3013, 11}, {3015, 11}, {3099, 11}, {3012, 33}};
        for (int[] answer : answers) {
            // Clearing per row keeps an earlier row's line from satisfying a later check.
            ShadowLog.clear();
            DKPlatform.setPayStatus(answer[0]);
            BaiduSDK.getInstance().pay(diamonds());
            assertTrue(answer[0] + "", Game.logged(ARES, "code=" + answer[1] + ","));
        }
    }

    @Test
    public void productNotInAresPayIsRefused() {
        PayParams params = diamonds();
        params.setProductId("diamond_9999");

        // A product id with no configured pay point must be refused with code 11, and the pay
        // center must not open.
        BaiduSDK.getInstance().pay(params);

        assertTrue(Game.logged(ARES, "code=11, msg=计费点未配置"));
        assertFalse(Game.logged(DK, "pay center"));
    }

    @Test
    public void baiduAccountLoginAnswers4Or5() {
        Properties properties = new Properties();
        properties.setProperty("UseBaiduAccount", "true");

        // With UseBaiduAccount true, initSDK is expected to log in at once: login code 7000
        // reports 4 and 7001 reports 5.
        BaiduSDK.getInstance().initSDK(new SDKParams(properties));
        assertTrue(Game.logged(ARES, "code=4, msg=Login success"));

        DKPlatform.setLoginCode(7001);
        BaiduSDK.getInstance().initSDK(new SDKParams(properties));
        assertTrue(Game.logged(ARES, "code=5,"));
    }

    @Test
    public void resumeAndPauseReachStatistics() {
        controller.pause();
        assertTrue(Game.logged(DK, "pause statistic AppActivity"));

        controller.resume();
        assertTrue(Game.logged(DK, "resume statistic AppActivity"));
    }
}
