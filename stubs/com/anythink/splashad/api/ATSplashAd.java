// Stand-in for the AnyThink ad SDK, served by no registry reachable here; no ad service is reached.
// It loads and shows at once: a plain placeholder ad, a solid block with the word "AD", goes into
// the container, then the listener hears onAdLoaded and onAdShow; a click on it is onAdClick.
package com.anythink.splashad.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;

public class ATSplashAd {
    private final ViewGroup container;
    private final TextView placeholder;

    public ATSplashAd(Context context, ViewGroup container, String placementId,
                      ATMediationRequestInfo requestInfo, final ATSplashAdListener listener) {
        this.container = container;
        Log.i("ATSplashAd", "load placement " + placementId);
        placeholder = new TextView(context);
        placeholder.setText("AD");
        placeholder.setTextSize(48);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 200, 60));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(new ATAdInfo());
            }
        });
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdLoaded();
        listener.onAdShow(new ATAdInfo());
    }

    public void onDestory() {
        container.removeView(placeholder);
    }
}
