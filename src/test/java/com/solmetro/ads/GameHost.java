package com.solmetro.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Plays the game's part in tests: a real Activity as Unity's current one and a proxy that records each callback. */
abstract class GameHost {
    final List<String> calls = new ArrayList<>();
    Activity activity;

    final CAAndroidPHJVProxy proxy = new CAAndroidPHJVProxy() {
        @Override public void OnCtsLoadcaphCompetle(String adType) { calls.add("loaded " + adType); }
        @Override public void OnCtscaphHidden(String adType, Boolean flag) { calls.add("hidden " + adType + " " + flag); }
        @Override public void OnCtscaphThrow(String adType, String msg) { calls.add("throw " + adType + " " + msg); }
        @Override public void OnDisplay(String adType) { calls.add("display " + adType); }
        @Override public void OnCtsInitcaphCompete() { calls.add("init"); }
    };

    /** Builds the activity and sets it as Unity's current one, as Unity's player does. */
    void openActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    /** Starts the plug-in as the game does, hands in the proxy, and lets the SDKs answer. */
    void startGame() {
        openActivity();
        new AdsInversor().Lancaphuch(activity);
        AdsInversor.Pusibcaphlish(proxy);
        idle();
        calls.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }
}
