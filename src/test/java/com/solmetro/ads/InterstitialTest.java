/*
 * Checks that one interstitial load makes an ad ready but reports only once, that the first show
 * goes to TopOn and the next to MAX, and that load and display failures from either network reach
 * Unity.
 */
package com.solmetro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest extends GameHost {
    @Test
    public void loadsBothNetworksAndShowsTopOnThenMax() {
        startGame();
        assertFalse(InterstialInversor.HascaphCTS());
        InterstialInversor.LoadcaphCTS("BIII");
        idle();
        assertTrue(InterstialInversor.HascaphCTS());
        assertEquals(List.of("loaded BIII"), calls);

        // the first show prefers TopOn, which does not report its reload; the second is MAX's
        InterstialInversor.ShowcaphCTS();
        idle();
        // This reload replaces the TopOn ad just shown and reports nothing, since only MAX reports
        // its loads.
        InterstialInversor.LoadcaphCTS("BIII");
        idle();
        InterstialInversor.ShowcaphCTS();
        idle();
        InterstialInversor.LoadcaphCTS("BIII");
        idle();
        assertEquals(List.of("loaded BIII", "hidden BIII false", "hidden BIII false", "loaded BIII"), calls);
    }

    @Test
    public void failuresReachUnityWithTheirMessage() {
        startGame();
        // Calls the listeners directly; each failure reaches Unity with its message after a msg:
        // prefix, whichever network raised it.
        InterstialInversor.maxCTScaphListener.onAdLoadFailed("47f1feac71b18fa0", () -> "No fill");
        InterstialInversor.maxCTScaphListener.onAdDisplayFailed(null, () -> "Ad expired");
        InterstialInversor.atCTSInterscaphListener.onInterstitialAdVideoError(() -> "code: 4006");
        assertEquals(List.of("throw BIII msg:No fill", "throw BIII msg:Ad expired", "throw BIII msg:code: 4006"), calls);
    }
}
