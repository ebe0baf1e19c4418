/*
 * Checks that an event recorded with GameUse.bonus before the game has started is not sent then,
 * and reaches the server once start has run.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.gamelg.GameUse;

@RunWith(RobolectricTestRunner.class)
public class EventBeforeLoginTest {
    @Test
    public void eventBeforeLoginGoesOutAfterIt() throws Exception {
        GameUse.bonus(40, 6);
        // Nothing is here yet because events() only sees what the server has echoed back.
        assertTrue(Game.events().isEmpty());

        Game.start(true);
        Game.waitFor(() -> !Game.events().isEmpty());

        assertEquals(JSON.parseObject("{\"map\":{\"id\":\"6\"},\"name\":\"bonus\",\"value\":40}"), Game.events().get(0));
    }
}
