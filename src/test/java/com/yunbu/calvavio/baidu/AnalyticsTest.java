/*
 * Drives GameUse's analytics calls after Game.start(true) and compares the events in Game.events
 * by name, map and value. Sending is asynchronous, so each test first waits for the number of
 * events it expects.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

import sdk.gamelg.GameUse;

/** GameUse's events as the Zeus server keeps them: name, map and value. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Before
    public void start() throws Exception {
        Game.start(true);
        ShadowLog.clear();
    }

    private static List<JSONObject> events(int count) throws InterruptedException {
        // Waits until at least count events are present, then returns the whole list, which may
        // hold more.
        Game.waitFor(() -> Game.events().size() >= count);
        return Game.events();
    }

    /** Each kept event of that name as "map value", sorted. */
    private static List<String> find(List<JSONObject> events, String name) {
        // The TreeMap prints keys in order and the final sort removes arrival order, e.g.
        // "{level=1,3,2, shop=1,3,2,50} 30".
        return events.stream().filter(event -> event.getString("name").equals(name))
                .map(event -> new TreeMap<>(event.getJSONObject("map")) + " " + event.getIntValue("value")).sorted()
                .collect(Collectors.toList());
    }

    @Test
    public void levelEventsReachTheServer() throws Exception {
        GameUse.startLevel(2, 15);
        GameUse.finishLevel(2, 15);

        List<JSONObject> events = events(2);
        // startLevel(2, 15) is expected to name the level level_2_15.
        assertEquals(List.of("{level=level_2_15} 0"), find(events, "startLevel"));
        assertEquals(List.of("{level=level_2_15} 0"), find(events, "finishLevel"));
    }

    @Test
    public void starLevelChoosesVictoryOrFailure() throws Exception {
        // The fourth argument picks the event: 2 gives victory and 0 gives failure. 30 becomes the
        // value, the next three join into level, and those three plus 50 join into shop.
        GameUse.onEventValue(30, 1, 3, 2, 50);
        GameUse.onEventValue(30, 1, 3, 0, 50);

        List<JSONObject> events = events(2);
        assertEquals(List.of("{level=1,3,2, shop=1,3,2,50} 30"), find(events, "victory"));
        assertEquals(List.of("{level=1,3,0, shop=1,3,0,50} 30"), find(events, "failure"));
    }

    @Test
    public void tablesNameTheActivityAndPackage() throws Exception {
        GameUse.ActivityEvent(1, 4, 1);
        GameUse.ActivityEvent(0, 2, 0);
        GameUse.ReceiveNewYearRedPackage(2);
        GameUse.StatisticsNewYearRedPackagePrize(1, 20, 5);

        List<JSONObject> events = events(4);
        // ActivityEvent(1, 4, 1) expects failactivity with activityname 299, and (0, 2, 0) expects
        // dailyactivity with 1599; the last argument becomes autoshow.
        assertEquals(List.of("{activityname=299, autoshow=1} 0"), find(events, "failactivity"));
        assertEquals(List.of("{activityname=1599, autoshow=0} 0"), find(events, "dailyactivity"));
        assertEquals(List.of("{PackageName=Super} 0"), find(events, "RedPackage_NewYear"));
        assertEquals(List.of("{Big_gold=20} 0"), find(events, "Reward_RedPackage"));
    }

    @Test
    public void lotteryOperationsAndRewards() throws Exception {
        GameUse.LotteryEvent(0, 123, 4);
        GameUse.LotteryEvent(1, 7, 12);
        GameUse.LotteryEvent(2, 7, 12);
        GameUse.LotteryRewardEvent(1, 300);
        GameUse.LotteryRewardEvent(5, 3);

        List<JSONObject> events = events(5);
        // Plan ids are padded: (123, 4) gives 123-004 and (7, 12) gives 07-012, so the first part
        // has at least two digits and the second three.
        assertEquals(List.of("{plan=123-004} 0"), find(events, "entrance"));
        assertEquals(List.of("{plan=07-012} 0"), find(events, "clickgold"));
        assertEquals(List.of("{plan=07-012} 0"), find(events, "clickchip"));
        // Reward type 1 expects a gold entry; type 5 still sends award, but with an empty map.
        assertEquals(List.of("{gold=300} 0", "{} 0"), find(events, "award"));
    }

    @Test
    public void unknownTypesSendNothing() throws Exception {
        GameUse.LotteryEvent(3, 7, 12);
        GameUse.ActivityEvent(4, 0, 1);
        GameUse.offeronEvent(2);
        GameUse.EnterChristmasEvent(2);
        GameUse.EnterThanksGivingEvent(3);
        GameUse.setPlayerLevel(9);

        // Waits for the expected playerLevel event, then waits for a second one so that any late
        // event is caught before exactly one is required.
        events(1);
        Game.waitFor(() -> Game.events().size() > 1);
        assertEquals(List.of("{} 9"), find(Game.events(), "playerLevel"));
        assertEquals(1, Game.events().size());
    }
}
