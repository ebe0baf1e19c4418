/*
 * Each method turns its arguments into a name, an optional string map and an int value for
 * EventRecorder.record, which holds or posts the event. Level helpers put the level under "level",
 * and events without a value send 0.
 */
package com.zeus.sdk;

import com.zeus.sdk.api.event.EventRecorder;

import java.util.Collections;
import java.util.Map;

/**
 * 统计接口，每个事件交给EventRecorder上报
 */
public class AresAnalyticsAgent {
  public static void onEvent(String eventName) {
    EventRecorder.record(eventName, null, 0);
  }

  public static void onEvent(String eventName, Map<String, String> map) {
    EventRecorder.record(eventName, map, 0);
  }

  public static void onEventValue(String eventName, Map<String, String> map, int value) {
    EventRecorder.record(eventName, map, value);
  }

  public static void startLevel(String level) {
    EventRecorder.record("startLevel", Collections.singletonMap("level", level), 0);
  }

  public static void finishLevel(String level) {
    EventRecorder.record("finishLevel", Collections.singletonMap("level", level), 0);
  }

  public static void failLevel(String level) {
    EventRecorder.record("failLevel", Collections.singletonMap("level", level), 0);
  }

  public static void onPlayerLevel(int level) {
    EventRecorder.record("playerLevel", null, level);
  }

  public static void bonus(int value, int id) {
    // The id is turned into a string because the map holds strings, e.g. bonus(50, 7) records map
    // {id=7} with value 50.
    EventRecorder.record("bonus", Collections.singletonMap("id", "" + id), value);
  }
}
