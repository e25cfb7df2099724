/*
 * Checks the banner format against the stub TopOn banner. It covers one load and one report, a
 * single attached view however often the banner is shown, its size and placement, detaching and
 * reattaching the same view, and the reports for a user's close and a failed load.
 */
package com.solmetro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends GameHost {
    /**
     * Counts only direct children of the content that are banner views, so the splash container,
     * which is still in the content after startGame, is never counted.
     */
    private List<View> banners() {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < content().getChildCount(); i++) {
            if (content().getChildAt(i) instanceof ATBannerView) {
                found.add(content().getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void loadsShowsOnceAtTheBottomRemovesAndShowsAgainAfterTheUsersClose() {
        startGame();
        BannerInversor.LoadcaphCTS("Abbb");
        idle();
        assertEquals(List.of("loaded Abbb"), calls);

        BannerInversor.ShowcaphCTS();
        BannerInversor.ShowcaphCTS();
        idle();
        assertEquals(List.of("loaded Abbb", "display Abbb"), calls);
        assertEquals(1, banners().size());
        View banner = banners().get(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        float density = activity.getResources().getDisplayMetrics().density;
        // The banner is 320 by 50 dp converted to pixels with rounding; at density 1.5 that gives
        // 480.5 and 75.5, which truncate to 480 by 75.
        assertEquals((int) (320 * density + 0.5f), params.width);
        assertEquals((int) (50 * density + 0.5f), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(Gravity.CENTER_HORIZONTAL, params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK);

        BannerInversor.RemovecaphCTS();
        assertEquals(0, banners().size());
        // Showing after a removal reattaches the same view without a new load.
        BannerInversor.ShowcaphCTS();
        assertSame(banner, banners().get(0));

        calls.clear();
        // Calls the listener directly to act as the user closing the banner; the banner is then
        // detached and the close reaches Unity with false.
        BannerInversor.bannercaphListener.onBannerClose(new ATAdInfo());
        assertNull(banner.getParent());
        assertEquals(List.of("hidden Abbb false"), calls);
        BannerInversor.ShowcaphCTS();
        assertEquals(List.of(banner), banners());
    }

    @Test
    public void aFailedLoadReachesUnity() {
        startGame();
        BannerInversor.bannercaphListener.onBannerFailed(() -> "code: 4001");
        assertEquals(List.of("throw Abbb code: 4001"), calls);
    }
}
