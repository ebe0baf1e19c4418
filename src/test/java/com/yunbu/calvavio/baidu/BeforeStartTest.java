/*
 * No test here calls Game.start, so AppActivity is never created and neither AresSDK.init nor
 * BaiduSDK.initSDK has run.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.api.ServerApi;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import sdk.gamelg.GameUse;

/** GameUse calls that answer without the SDK, and what they do before the game has started. */
@RunWith(RobolectricTestRunner.class)
public class BeforeStartTest {
    @Test
    public void noVideoBeforeTheAdSdkIsInitialised() {
        // Without the ad SDK no video is available, and showVideo must not call back into the
        // game.
        assertFalse(GameUse.hasVideo(0));

        GameUse.showVideo(0);

        assertFalse(Game.logged("CallCPlusPlus", "watchVideoCallback"));
    }

    @Test
    public void exitBeforeBaiduInitGoesToTheGame() {
        // The channel init flag is still false, so exit is expected to reach the game's own
        // showexit.
        GameUse.exit();

        assertTrue(Game.logged("CallCPlusPlus", "showexit"));
    }

    @Test
    public void redemptionCodeNeedsLength5OrAtLeast12() {
        // Lengths 0, 4, 6 and 11 all expect code 21, read right after the call, so rejection is
        // synchronous; only a length of 5 or at least 12 may pass.
        for (String code : new String[] {"", "1234", "123456", "12345678901"}) {
            Game.Answer<String> answer = new Game.Answer<>();
            ServerApi.checkRedemptionCode(code, answer);
            assertEquals(Integer.valueOf(21), answer.code);
        }
    }

    @Test
    public void chineseTypeIsOneForTaiwanOnly() {
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.TAIWAN);
            assertEquals(1, GameUse.getChineseType());
            for (Locale other : new Locale[] {Locale.CHINA, new Locale("zh", "HK"), Locale.US}) {
                Locale.setDefault(other);
                assertEquals(0, GameUse.getChineseType());
            }
        } finally {
            // Restoring the locale in finally keeps a failed assertion from changing the locale
            // for later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void costFlagReachesTheEngineStore() {
        GameUse.CostEnoughDollar(true);
        // Opposite defaults make each check read the stored value rather than the fallback.
        assertTrue(Cocos2dxHelper.getBoolForKey("cost", false));

        GameUse.CostEnoughDollar(false);
        assertFalse(Cocos2dxHelper.getBoolForKey("cost", true));
    }
}
