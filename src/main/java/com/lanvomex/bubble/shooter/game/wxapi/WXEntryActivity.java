/*
 * Receives callbacks from WeChat. The launching intent is handed to the shared API, which
 * dispatches to onReq or onResp. A non-empty login code is passed to the Unity object
 * OtherHttpClient's getToken method, and then the activity finishes.
 */
package com.lanvomex.bubble.shooter.game.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvomex.bubble.shooter.game.AppApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.unity3d.player.UnityPlayer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on AppApplication.onCreate having set the shared API.
        AppApplication.wxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("啦啦啦啦");

        System.out.println("hhhhh>>>");

        // Every response is read as a login response; an empty or null code sends nothing to
        // Unity.
        if (!TextUtils.isEmpty(((SendAuth.Resp) baseResp).code)) {
            UnityPlayer.UnitySendMessage("OtherHttpClient", "getToken", ((SendAuth.Resp) baseResp).code);
        }

        finish();
    }
}
