// Stand-in for the TopOn SDK (stubs/, not the real SDK): a full-screen ad on a good day. A load always
// fills; a show plays the ad through, after which it is no longer ready. Callbacks come on the main looper.
package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class ATFullscreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private boolean loading;

    protected abstract void loaded();

    protected abstract void play(ATAdInfo info);

    public void load() {
        if (loading || ready) {
            return;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                ready = true;
                loaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                play(new ATAdInfo());
            }
        });
    }
}
