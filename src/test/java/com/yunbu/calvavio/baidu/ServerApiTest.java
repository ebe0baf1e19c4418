/*
 * Drives ServerApi against the local ZeusServer after start has logged in. The server keeps orders
 * and used codes in memory for the whole JVM, so each order id and code here is used only where a
 * test wants it fresh. A server answer with success false reaches onFailed as code 105, with the
 * server's message as the reason.
 */
package com.yunbu.calvavio.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.zeus.sdk.api.ServerApi;
import com.zeus.sdk.api.order.OrderResult;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** ServerApi against the Zeus server stand-in, after the game has started and logged in. */
@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {
    @Before
    public void start() throws Exception {
        Game.start(true);
    }

    /**
     * Builds a full order so that the server's sign check and stored fields can be tested. It
     * returns the awaited answer whether it succeeded or failed.
     */
    private static Game.Answer<OrderResult> createOrder(String orderId) throws InterruptedException {
        PayParams params = new PayParams();
        params.setOrderID(orderId);
        params.setProductId("diamond_60");
        params.setProductName("60 diamonds");
        params.setPrice(6);
        params.setBuyNum(2);
        params.setExtension("level 3");
        Game.Answer<OrderResult> answer = new Game.Answer<>();
        ServerApi.createOrder(params, answer);
        return answer.await();
    }

    @Test
    public void authUserAnswersAToken() throws Exception {
        Game.Answer<AresToken> answer = new Game.Answer<>();

        ServerApi.authUser("bd-uid", answer);

        // A fresh token is made on each auth call, so only its presence is checked.
        assertNotNull(answer.await().result.getToken());
    }

    @Test
    public void createOrderOnceForEachOrderId() throws Exception {
        OrderResult result = createOrder("order-7").result;
        assertTrue(result.getData().contains("\"orderID\":\"order-7\""));
        // Price 6 times buyNum 2 is 12, and the server receives money as 1200, 100 times that.
        assertTrue(result.getData().contains("\"money\":\"1200\""));

        Game.Answer<OrderResult> again = createOrder("order-7");
        // Repeating order-7 is refused because the server already holds that id.
        assertEquals(Integer.valueOf(105), again.code);
        assertEquals("order order-7 exists", again.reason);
    }

    @Test
    public void redemptionCodeWorksOnceOnTheMainThread() throws Exception {
        Game.Answer<String> first = new Game.Answer<>();
        ServerApi.checkRedemptionCode("KITCHENGIFT2026", first);
        assertEquals("code KITCHENGIFT2026 redeemed", first.await().result);
        // The answer is posted to the main thread even though the request runs elsewhere.
        assertTrue(first.onMainThread);

        Game.Answer<String> second = new Game.Answer<>();
        ServerApi.checkRedemptionCode("KITCHENGIFT2026", second);
        // The same code a second time fails, and it is still answered on the main thread.
        assertEquals(Integer.valueOf(105), second.await().code);
        assertTrue(second.onMainThread);
    }

    @Test
    public void checkPayCallbackShowsProgressAndAnswersForKnownOrders() throws Exception {
        createOrder("order-8");

        Game.Answer<String> known = new Game.Answer<>();
        ServerApi.checkPayCallback("order-8", known);
        // The progress dialog is showing right after the call, while the request is still out.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("order order-8 confirmed", known.await().result);
        // It is dismissed by the time the answer is delivered.
        assertFalse(progress.isShowing());

        Game.Answer<String> unknown = new Game.Answer<>();
        ServerApi.checkPayCallback("order-9", unknown);
        // order-9 was never created, so the server's not-found message comes back as the reason.
        assertEquals("order order-9 not found", unknown.await().reason);
    }
}
