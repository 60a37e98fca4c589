// Stand-in for the Unity engine's player, which comes with a Unity export and from no registry.
// Where Unity would call the method of the game object with the message, this logs the three
// values under the tag "Unity", so that a run can see what reached the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
