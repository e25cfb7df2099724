/*
 * Manages one ATBannerView: Laucaphch builds it at 320 by 50 dp with the fixed placement id,
 * LoadcaphCTS requests an ad, and ShowcaphCTS and RemovecaphCTS attach it to or detach it from the
 * current Unity activity's content on the UI thread. iscaphDisplay records whether the view is
 * attached. Banner events go to AdsInversor.ctscaphAction tagged CTScaphBanner. Laucaphch must run
 * before any other method here, since they use the view and the stored context.
 */
package com.solmetro.ads;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.unity3d.player.UnityPlayer;

public class BannerInversor
{
    /**
     * Banner width in pixels, computed once in Laucaphch from 320 dp.
     */
    static int bancaphnW;
    private static Activity curcaphContext;
    static public String BannecaphrId = "b62f0faa77819d";

    private static ATBannerView atcaphBV;

    public static void Laucaphch(Context curActivity) {
        curcaphContext = (Activity)curActivity;
        bancaphnW = dpcaphTopx(320);
        atcaphBV = new ATBannerView(curActivity);
        atcaphBV.setPlacementId(BannecaphrId);
        atcaphBV.setLayoutParams(new FrameLayout.LayoutParams(bancaphnW, dpcaphTopx(50)));
        atcaphBV.setBannerAdListener(bannercaphListener);
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating so the result rounds to the nearest
     * pixel: at density 2.75, 320 dp gives 880.5, truncated to 880, and 50 dp gives 138.0,
     * truncated to 138. It reads curcaphContext, so it works only after Laucaphch has stored it.
     */
    static int dpcaphTopx(float dp) {
        return (int) (dp * curcaphContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static ATBannerListener bannercaphListener = new ATBannerListener() {
        @Override
        public void onBannerLoaded() {
            AdsInversor.ctscaphAction.OnCtsLoadcaphCompetle(CAAndroidPHJVProxy.CTScaphBanner);
        }

        @Override
        public void onBannerFailed(AdError adError) {
            AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphBanner, adError.getFullErrorInfo());
        }

        @Override
        public void onBannerClicked(ATAdInfo atAdInfo) {

        }

        @Override
        public void onBannerShow(ATAdInfo atAdInfo) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdsInversor.ctscaphAction.OnDisplay(CAAndroidPHJVProxy.CTScaphBanner);
                }
            });
        }

        @Override
        public void onBannerClose(ATAdInfo atAdInfo) {
            // Only an attached banner is removed and reported hidden; a close while the view is
            // detached is ignored.
            if (atcaphBV != null && atcaphBV.getParent() != null) {
                ViewGroup vg = (ViewGroup) atcaphBV.getParent();
                vg.removeView(atcaphBV);
                iscaphDisplay = false;
                AdsInversor.ctscaphAction.OnCtscaphHidden(CAAndroidPHJVProxy.CTScaphBanner, false);
            }
        }

        @Override
        public void onBannerAutoRefreshFail(AdError adError) {
            AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphBanner, adError.getFullErrorInfo());
        }

        @Override
        public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

        }
    };


    public static void ShowcaphCTS() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Adding a view that already has a parent throws, so a second show while the
                // banner is attached does nothing.
                if (iscaphDisplay) {
                    return;
                }
                FrameLayout.LayoutParams mbrparam = new FrameLayout.LayoutParams(bancaphnW, dpcaphTopx(50));
                mbrparam.gravity = Gravity.BOTTOM | Gravity.CENTER;
                UnityPlayer.currentActivity.addContentView(atcaphBV, mbrparam);
                iscaphDisplay = true;
            }
        });
    }

    /**
     * adid is ignored; the placement id was fixed in Laucaphch.
     */
    public static void LoadcaphCTS(String adid) {
        if (atcaphBV != null) {
            atcaphBV.loadAd();
        }
    }

    private static boolean iscaphDisplay;

    /**
     * Unlike a banner close, this removal sends no OnCtscaphHidden callback.
     */
    public static void RemovecaphCTS() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (atcaphBV != null && iscaphDisplay) {
                    ViewGroup vg = (ViewGroup) atcaphBV.getParent();
                    if (vg != null) {
                        vg.removeView(atcaphBV);
                    }
                    iscaphDisplay = false;
                }
            }
        });
    }
}
