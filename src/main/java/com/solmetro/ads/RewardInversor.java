/*
 * Drives two rewarded-video networks, AppLovin MAX and TopOn, through static load, readiness and
 * show calls. Laucaphch must run first with an Activity: it creates both ad objects and attaches
 * the listeners. After that, LoadcaphCTS loads whichever network has no ready ad, HascaphCTS
 * reports readiness, and ShowcaphCTS posts showRunnable to the UI thread. Both listeners share
 * IsHavecaphCTS: it is set when a video completes or pays out, passed to OnCtscaphHidden when the
 * ad closes, then cleared. maxCSRvVTimes counts MAX shows, and failed TopOn loads or plays are
 * retried after a minute on one shared daemon timer.
 */
package com.solmetro.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.Timer;
import java.util.TimerTask;

public class RewardInversor {
    private static MaxRewardedAd maxRewardedAd;
    private static ATRewardVideoAd topOnRewardedAd;
    /**
     * Set by Laucaphch and used to build both ads, as the TopOn show target and as the UI-thread
     * owner, so ShowcaphCTS needs Laucaphch to have run first.
     */
    private static Activity currentActivity;

    // Once this reaches the remote threshold, the next show prefers TopOn over MAX
    static int maxCSRvVTimes = 99;
    static String maxRewardUnitId = "YOUR_MAX_REWARDED_UNIT_ID";
    static String topOnRewardUnitId = "YOUR_TOPON_REWARDED_PLACEMENT_ID";
    /**
     * Serves the single MAX instance; a display failure is reported through the same
     * OnCtscaphThrow path as a load failure.
     */
    static MaxRewardedAdListener maxRewardListener = new MaxRewardedAdListener() {

        @Override public void onRewardedVideoStarted(MaxAd ad) {
        }
        @Override public void onAdDisplayed(MaxAd ad) {
        }
        @Override public void onAdClicked(MaxAd ad) {

        }
        // Completion and the reward callback both set the same flag, so getting both for one
        // showing still reports one earned reward.
        @Override public void onRewardedVideoCompleted(MaxAd ad) { IsHavecaphCTS = true;}
        @Override public void onUserRewarded(MaxAd ad, MaxReward reward) {
            IsHavecaphCTS = true;
        }

        @Override public void onAdLoaded(MaxAd maxAd) {
            AdsInversor.ctscaphAction.OnCtsLoadcaphCompetle(CAAndroidPHJVProxy.CTScaphRV);
        }
        @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
            AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphRV,"msg:"+ error.getMessage());
        }
        @Override public void onAdHidden(MaxAd maxAd) {
            // The flag is read before it is cleared, so the hidden report says whether this
            // showing earned the reward, and the next showing starts from false.
            AdsInversor.ctscaphAction.OnCtscaphHidden(CAAndroidPHJVProxy.CTScaphRV, IsHavecaphCTS);
            IsHavecaphCTS = false;
        }
        @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
            AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphRV,"msg:"+ error.getMessage());
        }
    };


    /**
     * Blocks a second TopOn load while one is in flight; set by LoadcaphCTS and the retry task,
     * cleared on load success, load failure or play failure.
     */
    static private boolean isTopOnLoading;
    public static boolean IsHavecaphCTS;
    static ATRewardVideoListener topOnRewardListener = new ATRewardVideoListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            isTopOnLoading = false;
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            isTopOnLoading = false;
            // Clearing the flag before scheduling lets the retry task pass its own isTopOnLoading
            // check a minute later.
            scheduleReload();
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) { IsHavecaphCTS = true; }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphRV,"msg:"+ adError.getFullErrorInfo());
            isTopOnLoading = false;
            // A failed play used up the ad, so a fresh one is requested through the same delayed
            // retry.
            scheduleReload();
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            AdsInversor.ctscaphAction.OnCtscaphHidden(CAAndroidPHJVProxy.CTScaphRV, IsHavecaphCTS);
            IsHavecaphCTS = false;
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        }

        @Override
        public void onReward(ATAdInfo atAdInfo) {
            IsHavecaphCTS = true;
        }
    };

    /**
     * Non-null while a retry is pending, which lets scheduleReload keep at most one queued.
     */
    private static TimerTask retryLoadTask;
    // One daemon thread serves every retry.
    private static final Timer retryTimer = new Timer(true);


    /**
     * context must be an Activity, or the cast throws ClassCastException; calling again replaces
     * both ad objects and resets isTopOnLoading.
     */
    public static void Laucaphch(Context context) {
        currentActivity = (Activity) context;
        startMaxRewardedAd();
        startTopOnRewardedAd();
    }

    static void startMaxRewardedAd(){
        maxRewardedAd = MaxRewardedAd.getInstance(maxRewardUnitId, currentActivity);
        maxRewardedAd.setListener(maxRewardListener);
    }

    static void startTopOnRewardedAd(){
        isTopOnLoading = false;
        topOnRewardedAd = new ATRewardVideoAd(currentActivity, topOnRewardUnitId);
        topOnRewardedAd.setAdListener(topOnRewardListener);
    }

    /**
     * MAX is loaded whenever it has no ready ad; TopOn is also skipped while its own load is in
     * flight.
     */
    public static void LoadcaphCTS(final String adid) {
        if(maxRewardedAd != null  && !maxRewardedAd.isReady()){
            maxRewardedAd.loadAd();
        }
        if(!isTopOnLoading && topOnRewardedAd!= null && !topOnRewardedAd.isAdReady()){
            isTopOnLoading = true;
            topOnRewardedAd.load();
        }
    }

    /**
     * Checks the networks in the order showRunnable tries them. For example, with the counter at
     * the threshold and only MAX ready, the first check gives false and the MAX check gives true.
     */
    public static boolean HascaphCTS() {
        boolean canShow = false;
        if( maxCSRvVTimes >= AdsInversor.MaxRvTimesRemoteConfig && topOnRewardedAd!= null){
            canShow = topOnRewardedAd.isAdReady();
        }
        if(!canShow && maxRewardedAd!= null){
            canShow = maxRewardedAd.isReady();
        }
        if(!canShow && topOnRewardedAd!= null){
            canShow = topOnRewardedAd.isAdReady();
        }
        return canShow;
    }

    static Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before showing so that a leftover true from an earlier showing cannot count
            // toward this one.
            IsHavecaphCTS = false;
            if( maxCSRvVTimes >= AdsInversor.MaxRvTimesRemoteConfig){
                // The reset happens even when TopOn is not ready. In that case MAX is shown and
                // the count starts again at 1. With a threshold of 3, MAX shows raise it 1, 2, 3,
                // and the fourth show tries TopOn first.
                maxCSRvVTimes = 0;
                if(topOnRewardedAd!= null && topOnRewardedAd.isAdReady()){
                    topOnRewardedAd.show(currentActivity);
                    return;
                }
            }

            if(maxRewardedAd!= null && maxRewardedAd.isReady()){
                maxRewardedAd.showAd();
                // Only MAX shows are counted; TopOn shows leave the counter unchanged.
                maxCSRvVTimes++;
                return;
            }
            if(topOnRewardedAd!= null  &&  topOnRewardedAd.isAdReady()){
                topOnRewardedAd.show(currentActivity);
            }
        }
    };

    public static void ShowcaphCTS() {
        currentActivity.runOnUiThread(showRunnable);
    }

    // Retries loading the TopOn rewarded ad after one minute, at most one pending retry at a time
    static void scheduleReload(){
        // The check on retryLoadTask folds repeated failures within the minute into one retry.
        if(retryLoadTask == null) {
            retryLoadTask = new TimerTask() {
                @Override
                public void run() {
                    // Cleared first so that a failure of the load below can schedule a new retry.
                    retryLoadTask = null;
                    // Checks again, because during the wait LoadcaphCTS may have started a load or
                    // an ad may have become ready.
                    if (!isTopOnLoading && topOnRewardedAd != null && !topOnRewardedAd.isAdReady()) {
                        isTopOnLoading = true;
                        topOnRewardedAd.load();
                    }
                }
            };

            // Every retry runs on retryTimer's thread, so load is called off the UI thread.
            retryTimer.schedule(retryLoadTask, 60000);
        }
    }

}
