package com.lanvomex.bubble.shooter.game;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class utils {
    /**
     * Needs READ_PHONE_STATE granted; otherwise getDeviceId throws SecurityException. The result
     * can be null.
     */
    public static String getIMEI(Context context) {

        //1.拿到TelephonyManager对象
        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                context.TELEPHONY_SERVICE);

         //2.调用getDeviceId()获取序列号
        String deviceId=tm.getDeviceId();
        Log.i("TAG"," IMEI："+ deviceId);
        return deviceId;
    }
}
