/*
 * Checks the launch splash. It sits in its own container in the content once the ad loads, and it
 * shows at once when an ad is already cached for its unit. After a no-fill, nothing is left in the
 * content once the countdown has passed.
 */
package com.solmetro.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends GameHost {
    @Test
    public void showsInItsContainerOnceLoadedAndLeavesWhenDismissed() {
        startGame();
        assertEquals(1, content().getChildCount());
        ViewGroup container = (ViewGroup) content().getChildAt(0);
        assertEquals(1, container.getChildCount());

        // Moving the clock on by the countdown runs the stub's dismissal, after which the
        // container has left the content as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.COUNTDOWN_MILLIS));
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void aCachedAdShowsInItsContainerAtOnce() {
        openActivity();
        ATSplashAdListener ignored = (ATSplashAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ATSplashAdListener.class}, (self, method, args) -> null);
        // Loads straight through the stub so that its static cache holds an ad for the splash
        // unit; the launch then finds that ad ready and shows it without waiting for the looper.
        new ATSplashAd(activity, SplashInversor.splashUnitId, ignored, 50000, "").loadAd();
        idle();
        SplashInversor.InitcaphSplash(activity);
        assertEquals(1, content().getChildCount());
        assertEquals(1, ((ViewGroup) content().getChildAt(0)).getChildCount());
    }

    @Test
    public void noAdDestroysTheSplashBeforeItShows() {
        openActivity();
        SplashInversor.InitcaphSplash(activity);
        SplashInversor.splashListener.onNoAdError(() -> "no fill");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATSplashAd.COUNTDOWN_MILLIS));
        assertEquals(0, content().getChildCount());
    }
}
