/*
 * Runs one scripted game session against the plug-in and the stub SDKs, printing where a test
 * would assert. The Activity stored in activity is both UnityPlayer's current one and the one
 * whose content printContent lists, so it must be set before either is used. Every SDK answer is
 * posted to the main looper, so each load or show is followed by idle() before its callbacks
 * print.
 */
package com.solmetro.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Plays the Unity game's part, under Robolectric and the stand-ins in stubs/: starts the plug-in, then loads,
 * checks and shows each format, printing every callback as the game's C# proxy would receive it. Not a test:
 * it asserts nothing. Run it with: mvn -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private Activity activity;

    private static void idle() {
        // Runs only the tasks that are already due; the splash's delayed dismissal stays queued
        // until the clock is moved on at the end.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints the class name of each direct child of the content view after a space, so a banner or
     * the splash container shows up as an extra name.
     */
    private void printContent(String when) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        StringBuilder views = new StringBuilder();
        for (int i = 0; i < content.getChildCount(); i++) {
            views.append(' ').append(content.getChildAt(i).getClass().getSimpleName());
        }
        System.out.println("content " + when + ":" + views);
    }

    @Test
    public void playTheGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the launch, since the plug-in takes its Activity from Unity's player.
        UnityPlayer.currentActivity = activity;
        AdsInversor.Pusibcaphlish(new CAAndroidPHJVProxy() {
            @Override public void OnCtsLoadcaphCompetle(String adType) { System.out.println("OnCtsLoadcaphCompetle(" + adType + ")"); }
            @Override public void OnCtscaphHidden(String adType, Boolean flag) { System.out.println("OnCtscaphHidden(" + adType + ", " + flag + ")"); }
            @Override public void OnCtscaphThrow(String adType, String msg) { System.out.println("OnCtscaphThrow(" + adType + ", " + msg + ")"); }
            @Override public void OnDisplay(String adType) { System.out.println("OnDisplay(" + adType + ")"); }
            @Override public void OnCtsInitcaphCompete() { System.out.println("OnCtsInitcaphCompete()"); }
        });
        new AdsInversor().Lancaphuch(activity);
        idle();
        printContent("with the splash");

        BannerInversor.LoadcaphCTS(CAAndroidPHJVProxy.CTScaphBanner);
        idle();
        BannerInversor.ShowcaphCTS();
        idle();
        printContent("after the banner's show");
        // No idle follows, because the removal takes the banner out of the content at once.
        BannerInversor.RemovecaphCTS();
        printContent("after the banner's removal");

        InterstialInversor.LoadcaphCTS(CAAndroidPHJVProxy.CTScaphInt);
        idle();
        System.out.println("interstitial HascaphCTS: " + InterstialInversor.HascaphCTS());
        InterstialInversor.ShowcaphCTS();
        idle();

        RewardInversor.LoadcaphCTS(CAAndroidPHJVProxy.CTScaphRV);
        idle();
        System.out.println("rewarded HascaphCTS: " + RewardInversor.HascaphCTS());
        RewardInversor.ShowcaphCTS();
        idle();

        // Advances the clock by the splash's countdown so that its posted dismissal runs and the
        // splash container leaves the content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.COUNTDOWN_MILLIS));
        printContent("after the splash's dismissal");
    }
}
