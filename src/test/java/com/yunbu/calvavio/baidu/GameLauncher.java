/*
 * Starts the game with the local server and copies every Android log line to standard output; it
 * asserts nothing, so it fails only if start throws.
 */
package com.yunbu.calvavio.baidu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: runs AppActivity with the Zeus server stand-in on loopback and prints the
 * log until the SDK's init and login have answered.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Game.start(true);
    }
}
