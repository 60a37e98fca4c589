/*
 * Hosts the Unity player and, on every creation, opens the splash-ad activity on top of it. Its
 * public methods pass game requests to native services. WeChat login goes out through the API
 * shared by AppApplication, and the reply comes back in WXEntryActivity. Analytics events go to
 * Umeng, and simple values are read from resources or the device. The phone-state permission
 * request ends, when granted, in an AppsFlyer session report. Pause and resume are forwarded to
 * Umeng for session timing.
 */
package com.lanvomex.bubble.shooter.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

public class MainActivity extends UnityPlayerActivity {
    private boolean isNeedSend=false;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = new Intent(this, SplashAdShowActivity.class);
        // The no-animation flag keeps the splash from sliding in over the game view.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }

    public void loginWx() {
        // The reply is delivered to WXEntryActivity, not returned to this method.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "paopaolong";
        AppApplication.wxApi().sendReq(req);
    }


    public void sendMsg(String event) {
        Log.d("um>>>>>", event);
        MobclickAgent.onEvent(this, event);
    }

    /**
     * Unknown keys give an empty string; the imei key gives null when the device id cannot be
     * read.
     */
    public String getNativeValue(String key) {
        if ("is_channel".equals(key)) {
            return getString(R.string.is_channel);
        } else if ("channel".equals(key)) {
            return getString(R.string.channel);
        } else if ("imei".equals(key)) {
            return utils.getIMEI(this);
        } else {
            return "";
        }
    }


    public void sendMsgWithUserId(String userId, String event) {
        Log.d("um>>>sendMsgWithUserId", event);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userid", userId);
        // Example: event ad_rv_show for user 42 sends userid=42 plus the fixed orderid 11111, the
        // item and amount 1; any other event sends only userid.
        if (TextUtils.equals("ad_rv_show", event) || TextUtils.equals("red_cash_dialog_click_open", event)) {
            map.put("orderid", "11111");
            map.put("item", "激励视频");
            map.put("amount", "1");
        }

        MobclickAgent.onEvent(this, event, map);


    }

    public void onEventRegister(String eventName, boolean isSuccess) {

    }


    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 动态申请权限
     */
    public void requestPermission() {
        Log.d("requestPermission", "requestPermission11111");
        // If the permission is already held, no request is made, so the result callback and its
        // session report do not run from here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1);
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Request code 1 matches requestPermission; grantResults can be empty when the
                // request is interrupted, hence the length check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppsFlyerLib.getInstance().reportTrackSession(this);
                }
                break;
        }
    }


}
