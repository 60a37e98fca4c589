/*
 * Shows a full-screen splash ad and closes itself once the ad ends. It sizes the ad container to
 * the display, builds the request for one placement and hands the container and this listener to
 * the splash ad object. The listener callbacks drive the exit. If no ad is available it closes at
 * once, a shown ad starts a five-second skip countdown, and dismissal closes it. Every path goes
 * through jumpToMainActivity, whose flag lets only the first trigger finish the activity.
 */
package com.lanvomex.bubble.shooter.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

public class SplashAdShowActivity extends Activity implements ATSplashAdListener {
    /**
     * AnyThink开屏广告
     */
    ATSplashAd splashAd;
    boolean hasHandleJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);

        FrameLayout frameLayout = findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams layoutParam = frameLayout.getLayoutParams();
        // Set in onCreate before the first layout pass, so the container takes the full screen
        // size in pixels.
        layoutParam.width = this.getResources().getDisplayMetrics().widthPixels;
        layoutParam.height = this.getResources().getDisplayMetrics().heightPixels;


        ATMediationRequestInfo requestInfo = new TTATRequestInfo("YOUR_PANGLE_APP_ID", "887387656", false);


        String adId = "b5f74464d762e9";
        // The same id serves as the placement passed to ATSplashAd and as the ad source id.
        requestInfo.setAdSourceId(adId);
        splashAd = new ATSplashAd(SplashAdShowActivity.this, frameLayout, adId, requestInfo, this);

    }

    @Override
    public void onAdLoaded() {
        Log.i("SplashAdShowActivity", "onAdLoaded---------");
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.i("SplashAdShowActivity", "onNoAdError---------:" + adError.printStackTrace());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        // 开始展示广告
        Log.i("SplashAdShowActivity", "onAdShow:\n" + atAdInfo.toString());
        skipViewSetting();
    }

    private void skipViewSetting() {
        final TextView skipView = findViewById(R.id.splash_ad_skip);
        skipView.setVisibility(View.VISIBLE);
        // Ticks roughly every second over 5 s; integer division shows 4999 ms as "4 | 跳过".
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText(millisUntilFinished / 1000 + " | 跳过");
            }

            @Override
            public void onFinish() {
                // Countdown end, skip tap, no-ad error and dismissal can all reach this; the guard
                // keeps it to one finish.
                jumpToMainActivity();
            }
        }.start();

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToMainActivity();
            }
        });
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.i("SplashAdShowActivity", "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        // 关闭开屏广告
        Log.i("SplashAdShowActivity", "onAdDismiss:\n" + atAdInfo.toString());
        jumpToMainActivity();
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        Log.i("SplashAdShowActivity", "onAdTick---------：" + millisUntilFinished);
    }

    public void jumpToMainActivity() {
        // hasHandleJump turns later calls into no-ops, so finish and the transition override run
        // once.
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
            // Zero animations after finish remove the exit transition, matching the no-animation
            // launch from MainActivity.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            // Releases the ad object only if onCreate got far enough to create it.
            splashAd.onDestory();
        }
    }



}
