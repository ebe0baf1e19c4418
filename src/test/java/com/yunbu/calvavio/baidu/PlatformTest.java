/*
 * Exercises platform features through GameUse on a game started with the local server: the exit
 * flow, clipboard, delayed local notifications and server switches. Notifications are driven by
 * advancing the main looper's clock and draining the looper of the Notifier thread.
 * ActivityManager's process list is faked to choose between the foreground and background cases.
 * The activity and AresSDK state are shared by all tests in the JVM, so any test that changes that
 * state restores it before it ends.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.zeus.sdk.AresSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;

import sdk.gamelg.GameUse;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = Game.start(true).get();
        // Start logs are cleared so that logged() checks in each test see only what that test
        // caused.
        ShadowLog.clear();
    }

    @Test
    public void exitGoesToBaiduAfterItsInitElseToTheGame() {
        GameUse.exit();
        // The exit dialog is posted, so the looper must run before the dialog can be found.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Exit first shows the dialog instead of calling the game's showexit, since Baidu's init
        // succeeded during start.
        assertFalse(Game.logged("CallCPlusPlus", "showexit"));
        // Dismissed so that the next exit does not leave this dialog showing.
        dialog.dismiss();

        // The failure result is fed by hand, after which exit goes straight to the game's showexit
        // with no dialog.
        AresSDK.getInstance().onResult(2, "baidu sdk init failed.");
        GameUse.exit();
        assertTrue(Game.logged("CallCPlusPlus", "showexit"));
        // Restores the success result, because AresSDK's instance outlives this test and later
        // tests expect exit to behave as it does after init.
        AresSDK.getInstance().onResult(1, "baidu sdk init success.");
    }

    @Test
    public void copyPutsTextOnTheClipboard() {
        GameUse.CopyStrToClipboard("KITCHEN-42");

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("KITCHEN-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Advances the main looper's clock by the given seconds and then drains any looper whose
     * thread is named Notifier, since idling the main looper does not run work queued there. It
     * returns the notification with that id, or null. Calls add up: 59 seconds and then 1 more
     * make the 60 seconds asked for.
     */
    private Notification afterSeconds(int id, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("Notifier")) {
                shadowOf(looper).idle();
            }
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * Sets the process list ActivityManager reports to one entry for this package, either cached
     * or foreground.
     */
    private void inBackground(boolean background) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        process.importance = background ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    @Test
    public void notificationIsPostedAfterTheDelayInTheBackground() throws Exception {
        inBackground(true);
        GameUse.addLocalNotification(7, 60, "Dinner is ready", "Kitchen");

        // At 59 of 60 seconds nothing is posted; the next second reaches the delay.
        assertNull(afterSeconds(7, 59));
        Notification notification = afterSeconds(7, 1);
        assertEquals("Kitchen", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dinner is ready", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Dinner is ready", notification.tickerText);
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
    }

    @Test
    public void notificationIsSkippedInTheForegroundReplacedAndCancelled() throws Exception {
        inBackground(false);
        GameUse.addLocalNotification(8, 10, "first", "Kitchen");
        // In the foreground nothing appears even after the full 10 second delay.
        assertNull(afterSeconds(8, 10));

        inBackground(true);
        GameUse.addLocalNotification(9, 10, "first", "Kitchen");
        // Adding id 9 again with 20 seconds replaces the first request instead of adding a second
        // one.
        GameUse.addLocalNotification(9, 20, "second", "Kitchen");
        // At 10 seconds the replaced request would have fired, but nothing shows; at 20 only the
        // second text does.
        assertNull(afterSeconds(9, 10));
        assertEquals("second", afterSeconds(9, 10).extras.getString(Notification.EXTRA_TEXT));

        GameUse.addLocalNotification(10, 10, "later", "Kitchen");
        GameUse.removeLocalNotification(10);
        // Removing id 10 before its 10 seconds pass means nothing is posted.
        assertNull(afterSeconds(10, 10));
    }

    @Test
    public void switchesComeFromTheServer() throws Exception {
        // Switches arrive later from the server's config answer and @Before does not wait for it,
        // so this waits up to five seconds.
        Game.waitFor(() -> GameUse.getswichState(0));

        assertTrue(GameUse.getswichState(0));
        assertFalse(GameUse.getswichState(1));
        assertFalse(GameUse.getswichState(2));
        assertFalse(GameUse.getswichState(3));
        // An index of -1 gives false rather than throwing.
        assertFalse(GameUse.getswichState(-1));
        assertTrue(GameUse.showAdTipEnable());
    }
}
