/*
 * Tests SplashAdShowActivity, whose ATSplashAd, as shown here, adds a view to its container and
 * calls onAdLoaded and onAdShow from inside its constructor. The ad is therefore already on screen
 * when setup() returns. One test swaps the ad and its request info for Mockito construction mocks,
 * to check the arguments they are built with. The other tests drive the skip countdown on the main
 * looper's controlled clock, and check the three ways the screen exits.
 */
package com.lanvomex.bubble.shooter.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.anythink.splashad.api.ATSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdShowActivityTest {
    /**
     * The placement id must reach both setAdSourceId and the ad constructor.
     */
    private static final String AD_ID = "b5f74464d762e9";

    private static SplashAdShowActivity launch() {
        return Robolectric.buildActivity(SplashAdShowActivity.class).setup().get();
    }

    @Test
    public void createsTheAdForItsPlacementInAFullScreenContainerAndReleasesIt() {
        List<Object> adArguments = new ArrayList<>();
        // While these mocks are active, the constructors' bodies do not run, so no ad view or
        // callbacks appear. Only the wiring is checked.
        try (MockedConstruction<TTATRequestInfo> requestInfo = mockConstruction(TTATRequestInfo.class);
             MockedConstruction<ATSplashAd> ad = mockConstruction(ATSplashAd.class,
                     (mock, context) -> adArguments.addAll(context.arguments()))) {
            ActivityController<SplashAdShowActivity> controller =
                    Robolectric.buildActivity(SplashAdShowActivity.class).setup();
            SplashAdShowActivity activity = controller.get();

            ViewGroup container = activity.findViewById(R.id.splash_ad_container);
            DisplayMetrics display = activity.getResources().getDisplayMetrics();
            assertEquals(display.widthPixels, container.getLayoutParams().width);
            assertEquals(display.heightPixels, container.getLayoutParams().height);
            verify(requestInfo.constructed().get(0)).setAdSourceId(AD_ID);
            // Constructor order: context, container, placement id, the request info built just
            // before, and the activity itself as the listener.
            assertEquals(List.of(activity, container, AD_ID, requestInfo.constructed().get(0), activity), adArguments);

            controller.destroy();
            // Destroying the activity must release the ad through this method.
            verify(ad.constructed().get(0)).onDestory();
        }
    }

    @Test
    public void theShownAdStartsTheSkipCountdown() {
        SplashAdShowActivity activity = launch();
        TextView skip = activity.findViewById(R.id.splash_ad_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("4 | 跳过", skip.getText().toString());
        // idleFor moves the paused main looper's clock forward and runs the work that falls due.
        // The label goes from 4 to 1 in three seconds, one step per second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1 | 跳过", skip.getText().toString());
        assertFalse(activity.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds take the countdown past its end, and the screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAdDismissAndSkipEachFinishTheSplashWithNoAnimation() {
        List<Consumer<SplashAdShowActivity>> exits = List.of(
                splash -> splash.onNoAdError(new AdError("4001", "no fill")),
                splash -> splash.onAdDismiss(new ATAdInfo()),
                splash -> splash.findViewById(R.id.splash_ad_skip).performClick());
        for (Consumer<SplashAdShowActivity> exit : exits) {
            // Each exit gets a new activity, since one that is finishing cannot be tested again.
            SplashAdShowActivity activity = launch();
            exit.accept(activity);
            assertTrue(activity.isFinishing());
            // A zero id on both sides means no enter or exit animation is set for the finish.
            assertEquals(0, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(0, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }
    }
}
