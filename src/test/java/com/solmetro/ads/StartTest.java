/*
 * Checks the launch's MAX setup, and that init reaches Unity once, after the SDK's posted answer,
 * when the proxy is handed in between the launch and that answer.
 */
package com.solmetro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameHost {
    @Test
    public void startSetsUpMaxAndNotifiesUnityOnceWhenTheSdkAnswersSecond() {
        openActivity();
        new AdsInversor().Lancaphuch(activity);
        AdsInversor.Pusibcaphlish(proxy);
        // Nothing has been reported yet, because the stub SDK answers only when the main looper
        // runs.
        assertEquals(List.of(), calls);

        idle();
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        assertEquals("max", sdk.getMediationProvider());
        assertFalse(sdk.getSettings().isCreativeDebuggerEnabled());
        assertTrue(sdk.isInitialized());
        assertEquals(List.of("init"), calls);
        // A second idle must not report init again.
        idle();
        assertEquals(List.of("init"), calls);
    }
}
