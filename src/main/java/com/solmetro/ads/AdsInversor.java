/*
 * Starts the ad stack: Lancaphuch sets up the banner, interstitial, reward and splash classes,
 * then initializes the AppLovin SDK with MAX as mediation provider. Unity registers its callback
 * through Pusibcaphlish. The two static flags make sure OnCtsInitcaphCompete is sent only after
 * both the SDK and Unity have reported in, whichever of the two comes last.
 */
package com.solmetro.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.player.UnityPlayer;

public class AdsInversor
{
   private static boolean unitycaphStartFinish;
   private static boolean ctsStartcaphFinish;
   private Activity curcaphContext;
   public static CAAndroidPHJVProxy ctscaphAction;

   public static float MaxRvTimesRemoteConfig = 99;  //激励
   public static float MaxINTTimesRemoteConfig = 99;  //普通插屏
   /**
    * ctx must be an Activity, or the cast throws ClassCastException; it is then handed to every ad
    * class and to the SDK.
    */
   public void Lancaphuch(Context ctx) {
      curcaphContext = (Activity) ctx;
      BannerInversor.Laucaphch(curcaphContext);
      InterstialInversor.Laucaphch(curcaphContext);
      RewardInversor.Laucaphch(curcaphContext);
      SplashInversor.InitcaphSplash(curcaphContext);
      AppLovinSdk.getInstance(curcaphContext).setMediationProvider("max");
      AppLovinSdk.getInstance(ctx).getSettings().setCreativeDebuggerEnabled(false);

      AppLovinSdk.initializeSdk(curcaphContext, initializationcaphListener);
   }

   AppLovinSdk.SdkInitializationListener initializationcaphListener = new AppLovinSdk.SdkInitializationListener() {
      @Override
      public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
         ctsStartcaphFinish = true;
         StartcaphFinish();
      }
   };

   /**
    * Ad callbacks in the other classes dereference ctscaphAction, so this must run before any ad
    * event arrives. If the SDK has already finished initializing, the notification is sent from
    * here.
    */
   public static void Pusibcaphlish(CAAndroidPHJVProxy action) {
      unitycaphStartFinish = true;
      ctscaphAction = action;
      if (ctsStartcaphFinish)
         StartcaphFinish();
   }

   /**
    * MaxRvTimes and MaxINTTimes are compared with RewardInversor's and InterstialInversor's MAX show
    * counters. Both values default to 99.
    */
   public static void SyncServerData(float MaxRvTimes,float MaxINTTimes) {
      MaxINTTimesRemoteConfig = MaxINTTimes;
      MaxRvTimesRemoteConfig = MaxRvTimes;
   }

   // Notifies Unity once both the SDK and the Unity side have started
   static void StartcaphFinish() {
      if (unitycaphStartFinish) {
         UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               ctscaphAction.OnCtsInitcaphCompete();
            }
         });
      }
   }

   public static void fireBaseOnEvent(String eventName, String[] params,String[] values){
   }
}
