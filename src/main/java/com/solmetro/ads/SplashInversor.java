/*
 * Shows a TopOn splash ad over the current Activity. InitcaphSplash builds a container
 * FrameLayout, creates the ATSplashAd with splashListener and passes it the screen size. It then
 * either shows an ad that is already cached or starts a load, and onAdLoaded attaches the
 * container and shows the ad. A no-fill or a dismissal calls RemoveCTS, which posts removeRunnable
 * to the UI thread to detach the container and destroy the ad. All state is static, so a second
 * InitcaphSplash replaces the first.
 */
package com.solmetro.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.Map;

public class SplashInversor {
    static String splashUnitId = "YOUR_TOPON_SPLASH_PLACEMENT_ID";
    /**
     * Created by InitcaphSplash and set to null by removeRunnable once detached, which then turns
     * RemoveCTS into a no-op.
     */
    private static FrameLayout splashContainer;
    private static ATSplashAd splashAd;
    private static Activity currentActivity;

    static ATSplashAdListener splashListener = new ATSplashAdListener() {
        @Override
        public void onAdLoaded(boolean b) {
            // Attaching only after a load keeps the container off screen until an ad exists, so a
            // no-fill never adds a view.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            currentActivity.addContentView(splashContainer, layoutParams);
            splashAd.show(currentActivity, splashContainer);
        }
        @Override
        public void onAdLoadTimeout() {
        }
        @Override
        public void onNoAdError(AdError adError) {
            // No fill: removal still destroys the ad, though the container was never attached.
            RemoveCTS();
        }
        @Override
        public void onAdShow(ATAdInfo atAdInfo) { }
        @Override
        public void onAdClick(ATAdInfo atAdInfo) { }
        @Override
        public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            RemoveCTS();
        }
    };

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public static void InitcaphSplash(Context context) {
        currentActivity = (Activity) context;
        splashContainer = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        splashContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // layoutParams only carries the screen's pixel size (for example 1080 by 2400) into
        // key_width and key_height; it is never applied to a view.
        layoutParams.width  = currentActivity.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = currentActivity.getResources().getDisplayMetrics().heightPixels;

        // The last argument is the default (fallback) splash network config used when no server config is available
        splashAd = new ATSplashAd(context, splashUnitId, splashListener,
                50000, "{\"unit_id\":2164036,\"ad_type\":-1,\"nw_firm_id\":2,\"adapter_class\":\"com.anythink.network.admob.AdmobATSplashAdapter\",\"content\":\"{\\\"unit_id\\\":\\\"YOUR_ADMOB_SPLASH_UNIT_ID\\\",\\\"orientation\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_ADMOB_APP_ID\\\"}\"}");
        // Extras are set before the ready check, so they are in place whether the ad is shown at
        // once or loaded.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", layoutParams.width);
        localExtra.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(localExtra);

        // A cached ad is shown at once, skipping the load step, in the container attached as onAdLoaded does.
        if(splashAd.isAdReady()){
            currentActivity.addContentView(splashContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            splashAd.show(currentActivity, splashContainer);
        }
        else{
            splashAd.loadAd();
        }
    }

    /**
     * Touches the view hierarchy, so it must run on the UI thread; setting splashAd to null after
     * onDestory keeps a second run from destroying it again.
     */
    static Runnable removeRunnable = new Runnable() {
        public void run() {
            ViewGroup parentView = (ViewGroup) splashContainer.getParent();
            if (parentView != null) {
                parentView.removeView(splashContainer);
                splashContainer = null;
            }
            if (splashAd != null) {
                splashAd.onDestory();
                splashAd = null;
            }
        }
    };

    /**
     * May be called from SDK callbacks on any thread; the work is posted to currentActivity's UI
     * thread.
     */
    public static void RemoveCTS() {
        if(splashContainer != null){ currentActivity.runOnUiThread(removeRunnable);}
    }
}
