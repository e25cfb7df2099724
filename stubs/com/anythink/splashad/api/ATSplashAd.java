// Stand-in for the TopOn SDK (stubs/, not the real SDK): a splash ad on a good day. A load always fills, and
// the loaded ad stays cached for its placement until shown, so a new ATSplashAd may be ready at once; a
// show puts a plain placeholder creative into the container it is given and dismisses itself when its
// countdown ends. Callbacks come on the main looper.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATSplashAd {
    /** How long a shown splash stays before it dismisses itself. */
    public static final long COUNTDOWN_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> cached = new HashSet<>();
    private final ATSplashAdListener listener;
    private final String placementId;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.listener = listener;
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return cached.contains(placementId);
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                cached.add(placementId);
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!cached.remove(placementId)) {
            return;
        }
        View creative = new View(activity);
        creative.setBackgroundColor(Color.DKGRAY);
        container.addView(creative, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ATAdInfo info = new ATAdInfo();
        listener.onAdShow(info);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo());
            }
        }, COUNTDOWN_MILLIS);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
