/*
 * Starts the game with start(false), so nothing listens on the configured port, and checks login,
 * ServerApi failures and switch defaults. Every test calls start(false) itself. The activity is
 * built once per JVM, so all four tests share one game that never had a server.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zeus.sdk.api.SdkBootstrap;
import com.zeus.sdk.api.ServerApi;
import com.zeus.sdk.api.order.OrderResult;
import com.zeus.sdk.api.user.UserSession;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.gamelg.GameUse;

/** The game started while the Zeus server cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class NoServerTest {
    @Test
    public void loginFails() throws Exception {
        AppActivity activity = Game.start(false).get();

        assertFalse(SdkBootstrap.isLoggedIn());
        assertNull(UserSession.getToken(activity));
    }

    @Test
    public void createOrderWithoutTokenFails() throws Exception {
        Game.start(false);
        PayParams params = new PayParams();
        params.setOrderID("order-1");
        Game.Answer<OrderResult> answer = new Game.Answer<>();

        // The assertion right after, with no await, expects the failure to be delivered during
        // createOrder itself, before any request.
        ServerApi.createOrder(params, answer);

        assertEquals(Integer.valueOf(7), answer.code);
    }

    @Test
    public void unreachableServerAnswers105() throws Exception {
        Game.start(false);

        Game.Answer<AresToken> answer = new Game.Answer<>();
        // Unlike the missing-token case, this failure comes only once the request fails, so await
        // must idle the looper until onFailed runs.
        ServerApi.authUser("uid", answer);

        assertEquals(Integer.valueOf(105), answer.await().code);
    }

    @Test
    public void switchesAreOffWhenConfigIsNotLoaded() throws Exception {
        Game.start(false);

        // PlatformTest sees index 0 turn on once the server's config loads, so false here shows
        // the default without config.
        assertFalse(GameUse.getswichState(0));
        assertFalse(GameUse.showAdTipEnable());
    }
}
