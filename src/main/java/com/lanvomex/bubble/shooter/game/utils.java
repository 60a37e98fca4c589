package com.lanvomex.bubble.shooter.game;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class utils {
    /**
     * Needs READ_PHONE_STATE granted; otherwise getDeviceId throws SecurityException and the
     * result is null, as it can be anyway.
     */
    public static String getIMEI(Context context) {

        //1.拿到TelephonyManager对象
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);

         //2.调用getDeviceId()获取序列号
        String deviceId=null;
        try {
            deviceId=tm.getDeviceId();
        } catch (SecurityException e) {
            // No READ_PHONE_STATE: the IMEI stays null.
        }
        Log.i("TAG"," IMEI："+ deviceId);
        return deviceId;
    }
}
