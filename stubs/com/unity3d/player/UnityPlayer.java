// Stand-in for Unity's player (stubs/, not Unity): the game sets currentActivity before it calls the plug-in.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
