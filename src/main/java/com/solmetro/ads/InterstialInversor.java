/*
 * Shows interstitials from two networks, an ATInterstitial and a MAX MaxInterstitialAd, both
 * created by Laucaphch and loaded together by LoadcaphCTS. The show runnable counts MAX shows.
 * Once the count reaches AdsInversor.MaxINTTimesRemoteConfig, ATInterstitial gets one turn before
 * MAX is preferred again. Load, hide and error events go to AdsInversor.ctscaphAction tagged
 * CTScaphInt. A failed AT load or an AT video error schedules a delayed reload on a daemon timer.
 */
package com.solmetro.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class InterstialInversor
{
   static String MAXCScaphTID = "47f1feac71b18fa0";
   static String TOCScaphTID = "b62f0faa6e351d";
   private static ATInterstitial mIntcaphCtsAt;
   private static MaxInterstitialAd mIntcaphCTSMAX;
   private static Activity curConcaphtext;
   private static TimerTask acaphNull;
   // One daemon thread serves every retry.
   private static final Timer retryTimer = new Timer(true);
   /**
    * Count of MAX shows, checked against MaxINTTimesRemoteConfig. It starts at 99, so with the default
    * threshold of 99 the first show prefers ATInterstitial.
    */
   static float maxCSINTVTimes = 99;
   /**
    * True from a load() request until the AT load succeeds or fails, so LoadcaphCTS and the timer
    * retry never start a second AT load while one is pending.
    */
   private static boolean isTOcaphLoaded;

   public static void Laucaphch(Context context) {
      curConcaphtext = (Activity) context;
      StartcaphMAXCTS();
      StartcaphTOCTS();
   }

    static void StartcaphMAXCTS() {
      mIntcaphCTSMAX = new MaxInterstitialAd(MAXCScaphTID, curConcaphtext);
      mIntcaphCTSMAX.setListener(maxCTScaphListener);
   }

    static void StartcaphTOCTS() {
      // A new ATInterstitial has no load pending, so the flag starts false.
      isTOcaphLoaded = false;
      mIntcaphCtsAt = new ATInterstitial(curConcaphtext, TOCScaphTID);
      mIntcaphCtsAt.setAdListener(atCTSInterscaphListener);
   }

   static MaxAdListener maxCTScaphListener = new MaxAdListener() {
      @Override
      public void onAdLoaded(MaxAd ad) {
          // Only MAX reports load completion to Unity; the AT load callback just clears the
          // pending flag.
          AdsInversor.ctscaphAction.OnCtsLoadcaphCompetle(CAAndroidPHJVProxy.CTScaphInt);
      }

      @Override
      public void onAdDisplayed(MaxAd ad) {

      }

      @Override
      public void onAdHidden(MaxAd ad) {
          AdsInversor.ctscaphAction.OnCtscaphHidden(CAAndroidPHJVProxy.CTScaphInt, false);
      }

      @Override
      public void onAdClicked(MaxAd ad) {

      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError error) {
          AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphInt, "msg:" + error.getMessage());
      }

      @Override
      public void onAdDisplayFailed(MaxAd ad, MaxError error) {
          AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphInt, "msg:" + error.getMessage());
      }
   };

   static ATInterstitialListener atCTSInterscaphListener = new ATInterstitialListener() {
      @Override
      public void onInterstitialAdLoaded() {
          isTOcaphLoaded = false;
      }

      @Override
      public void onInterstitialAdLoadFail(AdError adError) {
          isTOcaphLoaded = false;
          ReLoadcaphCTS();
      }

      @Override
      public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

      }

      @Override
      public void onInterstitialAdShow(ATAdInfo atAdInfo) {

      }

      @Override
      public void onInterstitialAdClose(ATAdInfo atAdInfo) {
          // Nothing reloads after a close; the next AT ad comes from another LoadcaphCTS call.
          AdsInversor.ctscaphAction.OnCtscaphHidden(CAAndroidPHJVProxy.CTScaphInt, false);
      }

      @Override
      public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

      }

      @Override
      public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

      }

      @Override
      public void onInterstitialAdVideoError(AdError adError) {
          AdsInversor.ctscaphAction.OnCtscaphThrow(CAAndroidPHJVProxy.CTScaphInt, "msg:" + adError.getFullErrorInfo());
          isTOcaphLoaded = false;
          ReLoadcaphCTS();
      }
   };

   /**
    * adid is ignored, since both networks use fixed placement ids. Each network is asked to load
    * only when it has no ready ad.
    */
   public static void LoadcaphCTS(String adid) {
      if (!isTOcaphLoaded && mIntcaphCtsAt != null && !mIntcaphCtsAt.isAdReady()) {
          isTOcaphLoaded = true;
          mIntcaphCtsAt.load();
      }
      if (mIntcaphCTSMAX != null && !mIntcaphCTSMAX.isReady()) {
         mIntcaphCTSMAX.loadAd();
      }
   }

   public static boolean HascaphCTS() {
      // Together the three checks give true whenever either ad is ready; the first check follows
      // the order the show runnable tries them in.
      boolean res = maxCSINTVTimes >= AdsInversor.MaxINTTimesRemoteConfig && mIntcaphCtsAt != null && mIntcaphCtsAt.isAdReady();
      if (!res){
         res = mIntcaphCTSMAX != null && mIntcaphCTSMAX.isReady();
      }
      if (!res){
         res = mIntcaphCtsAt != null && mIntcaphCtsAt.isAdReady();
      }
      return res;
   }

   public static void ShowcaphCTS() {
      curConcaphtext.runOnUiThread(runncaphable);
   }

   static Runnable runncaphable = new Runnable() {
      @Override
      public void run() {
         // Example with a threshold of 3: the counter starts at 99, so the first show resets it to
         // 0 and shows AT. The next three shows go to MAX, counting 1, 2, 3, and the fifth resets
         // to 0 and shows AT again. If AT is not ready on its turn, the counter is still reset,
         // and MAX shows instead, counting 1.
         if (maxCSINTVTimes >= AdsInversor.MaxINTTimesRemoteConfig) {
            maxCSINTVTimes = 0;
            if (mIntcaphCtsAt != null && mIntcaphCtsAt.isAdReady()) {
               mIntcaphCtsAt.show(curConcaphtext);
               return;
            }
         }
         if (mIntcaphCTSMAX != null && mIntcaphCTSMAX.isReady()) {
            mIntcaphCTSMAX.showAd();
            maxCSINTVTimes++;
            return;
         }
         if (mIntcaphCtsAt != null && mIntcaphCtsAt.isAdReady()) {
            mIntcaphCtsAt.show(curConcaphtext);
         }
      }
   };

   // Retries the interstitial load once after a one-minute delay
   static void ReLoadcaphCTS() {
      // The null check keeps at most one retry pending, however many failures arrive within the
      // minute.
      if (acaphNull == null) {
         acaphNull = new TimerTask() {
            @Override
            public void run() {
               // Clearing the field first lets a failure of this retry schedule the next one.
               acaphNull = null;
               if (!isTOcaphLoaded && mIntcaphCtsAt != null && !mIntcaphCtsAt.isAdReady()) {
                  isTOcaphLoaded = true;
                  mIntcaphCtsAt.load();
               }
            }
         };
         // The task runs on retryTimer's thread, not the UI thread.
         retryTimer.schedule(acaphNull, 1 * 60 * 1000);
      }
   }
}
