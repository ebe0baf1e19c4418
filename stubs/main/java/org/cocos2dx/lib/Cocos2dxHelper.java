package org.cocos2dx.lib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cocos2d-x engine's Java helper: only its key-value store, which the native game
 * reads, kept in memory here.
 */
public class Cocos2dxHelper {
    /**
     * cocos2d-x saves these in SharedPreferences; here they end with the JVM.
     */
    private static final Map<String, Boolean> sValues = new ConcurrentHashMap<String, Boolean>();

    public static void setBoolForKey(String key, boolean value) {
        sValues.put(key, value);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        Boolean value = sValues.get(key);
        return value == null ? defaultValue : value;
    }
}
