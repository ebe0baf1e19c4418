/*
 * Checks that rateApp at once starts an activity with this package's market link and logs
 * evaluateCallback under CallCPlusPlus, with no looper idling in between.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.gamelg.GameUse;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @Test
    public void rateOpensTheMarketThenRewards() throws Exception {
        AppActivity activity = Game.start(true).get();

        GameUse.rateApp();

        assertEquals("market://details?id=com.yunbu.calvavio.baidu",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(Game.logged("CallCPlusPlus", "evaluateCallback"));
    }
}
