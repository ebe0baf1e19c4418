/*
 * Robolectric tests of GameUse's ad calls after Game.start(true), checking the CallCPlusPlus log
 * and the lines logged under AresAdSdk's class name.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zeus.sdk.ad.AresAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import sdk.gamelg.GameUse;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void start() throws Exception {
        Game.start(true);
        // Clearing after start drops the start-up lines, so Game.logs holds only this test's
        // output.
        ShadowLog.clear();
    }

    @Test
    public void finishedVideoReachesTheGame() {
        assertTrue(GameUse.hasVideo(3));

        GameUse.showVideo(3);

        assertTrue(Game.logged("CallCPlusPlus", "watchVideoCallback"));
    }

    @Test
    public void onlyNtype2ShowsAnInterstitialNamedByPage() {
        // Type 1 must log nothing: the five expected lines come from the five type-2 calls, pages
        // 0 to 4 in order.
        GameUse.showGameAd(1, 0);
        for (int page = 0; page <= 4; page++) {
            GameUse.showGameAd(2, page);
        }

        assertEquals(Arrays.asList("show interstitial pause", "show interstitial failed", "show interstitial success",
                "show interstitial main", "show interstitial pause"), Game.logs(AresAdSdk.class.getName()));
    }

    @Test
    public void bannerIsHomeFor0ElseMainAndHides() {
        // Only page 0 picks the home banner; 1 and 7 both expect main.
        GameUse.showBanner(0);
        GameUse.showBanner(1);
        GameUse.showBanner(7);
        GameUse.hideBanner();

        assertEquals(Arrays.asList("show banner home gravity 80", "show banner main gravity 80",
                "show banner main gravity 80", "close BANNER"), Game.logs(AresAdSdk.class.getName()));
    }
}
