/*
 * Checks the rewarded format. A single load reports once, shows go to TopOn and then MAX and close
 * with the reward flag, and a TopOn play failure reaches Unity.
 */
package com.solmetro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.core.api.ATAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardTest extends GameHost {
    @Test
    public void loadsBothNetworksAndReportsTheRewardOfEachShow() {
        startGame();
        assertFalse(RewardInversor.HascaphCTS());
        RewardInversor.LoadcaphCTS("CVVV");
        idle();
        assertTrue(RewardInversor.HascaphCTS());
        assertEquals(List.of("loaded CVVV"), calls);

        // the first show prefers TopOn, which does not report its reload; the second is MAX's
        RewardInversor.ShowcaphCTS();
        idle();
        RewardInversor.LoadcaphCTS("CVVV");
        idle();
        RewardInversor.ShowcaphCTS();
        idle();
        RewardInversor.LoadcaphCTS("CVVV");
        idle();
        // Both closes report true, because each stub network grants the reward before it closes.
        assertEquals(List.of("loaded CVVV", "hidden CVVV true", "hidden CVVV true", "loaded CVVV"), calls);
    }

    @Test
    public void aCloseWithoutRewardReportsFalseAfterARewardedShow() {
        startGame();
        // A reward sets the flag only for the next close. The first close reports true, while a
        // second close and MAX's close without a reward report false.
        RewardInversor.topOnRewardListener.onReward(new ATAdInfo());
        RewardInversor.topOnRewardListener.onRewardedVideoAdClosed(new ATAdInfo());
        RewardInversor.topOnRewardListener.onRewardedVideoAdClosed(new ATAdInfo());
        RewardInversor.maxRewardListener.onAdHidden(null);
        assertEquals(List.of("hidden CVVV true", "hidden CVVV false", "hidden CVVV false"), calls);
    }

    @Test
    public void aTopOnPlayFailureReachesUnity() {
        startGame();
        // TopOn's play failure reaches Unity with the msg: prefix before its full error info.
        RewardInversor.topOnRewardListener.onRewardedVideoAdPlayFailed(() -> "code: 4006", new ATAdInfo());
        assertEquals(List.of("throw CVVV msg:code: 4006"), calls);
    }
}
