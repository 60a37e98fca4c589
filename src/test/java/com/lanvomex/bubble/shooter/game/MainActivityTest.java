/*
 * Starts MainActivity with Robolectric, which builds AppApplication from the manifest before each
 * test body runs, and checks what the launch, the session hooks and the calls from the game do.
 * Umeng's static MobclickAgent is swapped for a Mockito static mock only inside try blocks. The
 * WeChat API is swapped by reflection on AppApplication's static field. Results are read back from
 * Robolectric shadows: log lines, toasts, started intents and permission requests. mockWxApi is
 * also used by the WXEntryActivity tests.
 */
package com.lanvomex.bubble.shooter.game;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.appsflyer.AFLogger;
import com.appsflyer.AppsFlyerLib;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** The app started from the manifest, as on a phone: AppApplication, then the launcher; the game's calls. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so every lifecycle hook has
     * already run when this returns.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Puts a mock in the place of the WeChat API that AppApplication registered. */
    static IWXAPI mockWxApi() throws ReflectiveOperationException {
        // The field is read by name, so renaming it in AppApplication breaks every test that swaps
        // the API, and the failure only shows at run time.
        Field api = AppApplication.class.getDeclaredField("api");
        api.setAccessible(true);
        IWXAPI mock = mock(IWXAPI.class);
        // Passing null works only because the field is static. The runner has already created the
        // application by this point, so its registration does not overwrite the mock.
        api.set(null, mock);
        return mock;
    }

    @Test
    public void launchRegistersSdksAndStartsTheSplash() {
        MainActivity activity = launch();

        assertNotNull(AppApplication.wxApi());
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(
                log -> log.msg.startsWith("register app")));
        assertTrue(UMConfigure.isDebugLog() && UMConfigure.getInitStatus());
        // The expected message is the canonical class name joined to "onActivityCreated" with no
        // separator, built the same way the application builds it. Finding it proves the lifecycle
        // callbacks were registered.
        assertTrue(ShadowLog.getLogsForTag("AppApplication").stream().anyMatch(
                log -> log.msg.equals(MainActivity.class.getCanonicalName() + "onActivityCreated")));
        // This returns the first intent the activity started, which is the splash screen.
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), splash.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION;
        // Masking with both flags checks that each one is set, while still allowing other flags on
        // the intent.
        assertEquals(flags, splash.getFlags() & flags);
    }

    @Test
    public void resumeAndPauseReportTheSession() {
        // The static mock is opened before the activity is built so that the onResume from setup()
        // is recorded. Closing the try restores the real MobclickAgent for later tests.
        try (MockedStatic<MobclickAgent> umeng = mockStatic(MobclickAgent.class)) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            umeng.verify(() -> MobclickAgent.onResume(controller.get()));
            controller.pause();
            umeng.verify(() -> MobclickAgent.onPause(controller.get()));
        }
    }

    @Test
    public void loginWxSendsAnAuthRequest() throws Exception {
        IWXAPI api = mockWxApi();
        launch().loginWx();

        // sendReq takes the base request type, so the captured value is cast. The cast fails if
        // any request other than an auth request was sent.
        ArgumentCaptor<BaseReq> request = ArgumentCaptor.forClass(BaseReq.class);
        verify(api).sendReq(request.capture());
        SendAuth.Req auth = (SendAuth.Req) request.getValue();
        assertEquals("snsapi_userinfo", auth.scope);
        assertEquals("paopaolong", auth.state);
    }

    @Test
    public void gameEventsReachUmengWithOrderFieldsForTwoEventsAlone() {
        MainActivity activity = launch();
        // The mock is opened after launch, so the lifecycle's onResume is not among the recorded
        // calls.
        try (MockedStatic<MobclickAgent> umeng = mockStatic(MobclickAgent.class)) {
            activity.sendMsg("level_up");
            umeng.verify(() -> MobclickAgent.onEvent(activity, "level_up"));

            activity.sendMsgWithUserId("u1", "level_up");
            // An ordinary event carries only the userid.
            umeng.verify(() -> MobclickAgent.onEvent(activity, "level_up", Map.of("userid", "u1")));
            // Map equality compares entries, not order. The two listed events carry this exact
            // map: fixed orderid, item and amount, with the caller's userid.
            Map<String, String> order = Map.of("userid", "u1", "orderid", "11111", "item", "激励视频", "amount", "1");
            for (String event : new String[]{"ad_rv_show", "red_cash_dialog_click_open"}) {
                activity.sendMsgWithUserId("u1", event);
                umeng.verify(() -> MobclickAgent.onEvent(activity, event, order));
            }
        }
    }

    @Test
    public void nativeValuesForEachKey() {
        MainActivity activity = launch();
        var phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        // Without READ_PHONE_STATE, the "imei" value comes back as null rather than throwing.
        phone.setReadPhoneStatePermission(false);
        assertNull(activity.getNativeValue("imei"));
        phone.setReadPhoneStatePermission(true);
        phone.setDeviceId("861234567890123");

        assertEquals("true", activity.getNativeValue("is_channel"));
        assertEquals("czc", activity.getNativeValue("channel"));
        assertEquals("861234567890123", activity.getNativeValue("imei"));
        // The key "level" gives an empty string, not null.
        assertEquals("", activity.getNativeValue("level"));
    }

    @Test
    public void showToastShowsALongToast() {
        launch().showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void phoneStateIsAskedForOnlyWhenNotGranted() {
        MainActivity activity = launch();
        activity.requestPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 1 is the same request code that onRequestPermissionsResult acts on in the last
        // test.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_STATE}, request.requestedPermissions);

        // A fresh activity is used because the first one already holds a recorded request.
        MainActivity granted = launch();
        shadowOf(granted.getApplication()).grantPermissions(READ_PHONE_STATE);
        granted.requestPermission();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void onlyAGrantedAnswerToCodeOneReportsAnAppsFlyerSession() {
        // Log lines under the AppsFlyer tag are the only thing read back to tell whether a session
        // was reported. The log level is set before launch.
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.WARNING);
        MainActivity activity = launch();
        String[] asked = {READ_PHONE_STATE};
        // Three answers that must report nothing: a denial, an empty result array (as when the
        // request is cancelled), and a grant under another request code. The empty array also
        // shows that the results are checked before being read.
        activity.onRequestPermissionsResult(1, asked, new int[]{PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, asked, new int[0]);
        activity.onRequestPermissionsResult(2, asked, new int[]{PERMISSION_GRANTED});
        assertTrue(ShadowLog.getLogsForTag("AppsFlyer_4.8.13").isEmpty());

        activity.onRequestPermissionsResult(1, asked, new int[]{PERMISSION_GRANTED});
        assertFalse(ShadowLog.getLogsForTag("AppsFlyer_4.8.13").isEmpty());
    }
}
