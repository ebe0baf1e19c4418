/*
 * Builds AppActivity once per JVM, starting the local ZeusServer first when asked, and pumps the
 * main looper so that answers posted there reach the test. Tests read outcomes from ShadowLog,
 * either as raw messages under a tag or, through events(), as the event objects the server echoed
 * back. They also read outcomes from Answer objects handed to ServerApi. All shared state is the
 * one static controller, so the first start call in a JVM decides whether the server runs for
 * every later test there.
 */
package com.yunbu.calvavio.baidu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.api.SdkBootstrap;
import com.zeus.sdk.api.event.EventRecorder;
import com.zeus.server.ZeusServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as the host does, once a JVM (each test class runs in its own JVM), and waits
 * for the SDK's answers.
 */
public class Game {
    /**
     * Null until the first start; after that every start returns it unchanged, whatever withServer
     * is.
     */
    private static ActivityController<AppActivity> sController;

    public static ActivityController<AppActivity> start(boolean withServer) throws Exception {
        if (sController == null) {
            if (withServer) {
                // Started only on the first call, so the port is bound once per JVM; binding it a
                // second time would fail.
                ZeusServer.start();
            }
            sController = Robolectric.buildActivity(AppActivity.class).setup();
            // Start counts as done once anything is logged under SdkBootstrap's class name. If
            // nothing is logged within five seconds it returns anyway, so callers must check the
            // state they need.
            waitFor(() -> !ShadowLog.getLogsForTag(SdkBootstrap.class.getName()).isEmpty());
        }
        return sController;
    }

    /** Runs the main looper, where Volley answers, until the condition holds or five seconds pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pause, so one that already holds returns at once.
        // 250 rounds of 20 ms make the five seconds, after which it returns silently without
        // failing.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Tasks posted to the main looper run only when the test idles it, so without this no
            // answer would arrive.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * This is a substring match on any message under the tag, so a short text such as showexit
     * also matches longer messages.
     */
    public static boolean logged(String tag, String text) {
        return logs(tag).stream().anyMatch(msg -> msg.contains(text));
    }

    /** The events the server answered that it keeps, in the order of its answers. */
    public static List<JSONObject> events() {
        List<JSONObject> events = new ArrayList<>();
        for (String msg : logs(EventRecorder.class.getName())) {
            // Each message must hold a JSON object from its first '{'; a message without one makes
            // indexOf return -1 and substring throw. Only the data member is kept, so an answer
            // like {"success":true,"data":{"name":"bonus",...}} yields the inner event.
            events.add(JSON.parseObject(msg.substring(msg.indexOf('{'))).getJSONObject("data"));
        }
        return events;
    }

    /**
     * Collects one ServerApi answer; the callback writes the fields and the test reads them after
     * await.
     */
    public static class Answer<T> implements DataCallback<T> {
        public T result;
        /**
         * An Integer, so that null means no failure yet; an int would read 0 before any answer.
         */
        public Integer code;
        public String reason;
        /**
         * True when the callback ran on the main looper's thread, which the redemption test
         * requires.
         */
        public boolean onMainThread;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailed(int errorCode, String reason) {
            this.code = errorCode;
            this.reason = reason;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Returns after success or failure, or after five seconds with result and code both null,
         * so a caller that dereferences result fails on a timeout.
         */
        public Answer<T> await() throws InterruptedException {
            waitFor(() -> result != null || code != null);
            return this;
        }
    }
}
