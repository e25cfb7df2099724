// Stand-in for the AppLovin MAX SDK (stubs/, not the real SDK): a full-screen ad on a good day. A load
// always fills; a show plays the ad through and then hides it. Callbacks come on the main looper.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

abstract class MaxFullscreenAd implements MaxAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean loading;

    abstract MaxAdListener listener();

    /** What the ad does between being displayed and being hidden. */
    void play() {
    }

    public void loadAd() {
        if (loading || ready) {
            return;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                ready = true;
                listener().onAdLoaded(MaxFullscreenAd.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener().onAdDisplayed(MaxFullscreenAd.this);
                play();
                listener().onAdHidden(MaxFullscreenAd.this);
            }
        });
    }
}
