package com.lanvomex.bubble.shooter.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app started from the manifest, as on a phone: AppApplication, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchRegistersSdksAndStartsTheSplash() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(AppApplication.wxApi());
        assertFalse(ShadowLog.getLogsForTag("UMLog").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AppApplication").stream().anyMatch(
                log -> log.msg.equals(MainActivity.class.getCanonicalName() + "onActivityCreated")));
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), splash.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        assertEquals(flags, splash.getFlags() & flags);
    }
}

