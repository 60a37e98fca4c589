// Stand-in for the Unity engine's player activity, which comes with a Unity export and from no
// registry. It shows the game's place as one solid colour filling the screen; no engine runs.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.rgb(40, 90, 160));
        setContentView(gameView);
    }
}
