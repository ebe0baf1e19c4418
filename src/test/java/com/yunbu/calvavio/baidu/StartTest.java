/*
 * Checks what start does against the local server: AresSDK logs a result with code 1, BaiduSDK
 * logs three goods with their billing indexes, and login leaves a session token.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.BaiduSDK;
import com.zeus.sdk.api.SdkBootstrap;
import com.zeus.sdk.api.user.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startInitsBaiduLoadsGoodsAndLogsIn() throws Exception {
        AppActivity activity = Game.start(true).get();

        // The trailing comma keeps code=1 from matching longer codes such as code=10.
        assertTrue(Game.logged(AresSDK.class.getName(), "code=1,"));
        for (String good : new String[] {"diamond_60; billingIndex:001", "diamond_300; billingIndex:002",
                "unlock_all; billingIndex:003"}) {
            assertTrue(Game.logged(BaiduSDK.class.getName(), "Curr Good: " + good));
        }
        assertTrue(SdkBootstrap.isLoggedIn());
        assertNotNull(UserSession.getToken(activity));
    }
}
