/*
 * Records which network each of four consecutive shows uses once the remote values are synced,
 * first for interstitials and then for rewarded ads.
 */
package com.solmetro.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowCounterTest extends GameHost {
    /** Shows four times, reloading after each; only MAX reports its loads, so a report after a show names MAX. */
    private List<String> networksShown(Runnable load, Runnable show, String adType) {
        List<String> shown = new ArrayList<>();
        load.run();
        idle();
        for (int i = 0; i < 4; i++) {
            calls.clear();
            show.run();
            idle();
            load.run();
            idle();
            // A MAX show leaves MAX with no ad, so the reload that follows reports; after a TopOn
            // show MAX is still loaded and nothing is reported.
            shown.add(calls.contains("loaded " + adType) ? "MAX" : "TopOn");
        }
        return shown;
    }

    @Test
    public void afterTheRemoteNumberOfMaxShowsTheNextPrefersTopOn() {
        startGame();
        // With both values set to 2 the order is TopOn, MAX, MAX, TopOn: two MAX shows in a row,
        // then TopOn is preferred again.
        AdsInversor.SyncServerData(2, 2);
        assertEquals(List.of("TopOn", "MAX", "MAX", "TopOn"),
                networksShown(() -> InterstialInversor.LoadcaphCTS("BIII"), InterstialInversor::ShowcaphCTS, "BIII"));
        assertEquals(List.of("TopOn", "MAX", "MAX", "TopOn"),
                networksShown(() -> RewardInversor.LoadcaphCTS("CVVV"), RewardInversor::ShowcaphCTS, "CVVV"));
    }
}
