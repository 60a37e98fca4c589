/*
 * Tests WXEntryActivity's handling of a WeChat auth response, by building the activity and passing
 * a SendAuth.Resp straight to onResp. The WeChat API is swapped through MainActivityTest.mockWxApi
 * so handleIntent can be verified. UnityPlayer's statics are mocked so that calls are recorded
 * instead of running.
 */
package com.lanvomex.bubble.shooter.game;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.lanvomex.bubble.shooter.game.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static WXEntryActivity answer(String code) {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        activity.onResp(resp);
        return activity;
    }

    @Test
    public void onlyANonEmptyCodeGoesToTheGameAndTheScreenFinishesEitherWay() throws Exception {
        IWXAPI api = MainActivityTest.mockWxApi();
        try (MockedStatic<UnityPlayer> unity = mockStatic(UnityPlayer.class)) {
            // An empty code sends nothing to the game, yet the screen still finishes.
            assertTrue(answer("").isFinishing());
            unity.verifyNoInteractions();

            WXEntryActivity activity = answer("CODE");
            // Creation hands the activity's own intent, and the activity itself as handler, to the
            // API.
            verify(api).handleIntent(activity.getIntent(), activity);
            // The code becomes the message for getToken on the OtherHttpClient object.
            unity.verify(() -> UnityPlayer.UnitySendMessage("OtherHttpClient", "getToken", "CODE"));
            assertTrue(activity.isFinishing());
        }
    }
}
