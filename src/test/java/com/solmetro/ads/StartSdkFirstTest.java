/*
 * Checks that Unity still gets the init callback when the proxy is handed in only after the SDK
 * has finished starting, with the looper run in between.
 */
package com.solmetro.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartSdkFirstTest extends GameHost {
    @Test
    public void unityIsNotifiedWhenItsProxyArrivesAfterTheSdkStarted() {
        openActivity();
        new AdsInversor().Lancaphuch(activity);
        idle();

        AdsInversor.Pusibcaphlish(proxy);
        idle();
        assertEquals(List.of("init"), calls);
    }
}
