package com.facebook.appevents.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.ads.AdNetworks;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdJniHelper.class)
public class AdUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdUtils.setActivity(activity);
        AdUtils.mapAdapter.clear();
        AdUtils.mapPlatformAdapter.clear();
        AdNetworks.userClosesVideosEarly = false;
        ShadowAdJniHelper.calls.clear();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertNative(String... calls) {
        assertEquals(Arrays.asList(calls), ShadowAdJniHelper.calls);
        ShadowAdJniHelper.calls.clear();
    }

    @Test
    public void interstitialLoadsAndShows() {
        AdUtils.initPlatformAdpters(0, "admob-app");
        AdUtils.init("unit-1", "inter", 100);
        AdUtils.preload("inter");
        idle();
        assertNative("startLoading(inter)", "loaded(inter)");
        assertTrue(AdUtils.isReady("inter"));

        AdUtils.show("inter");
        idle();
        assertNative("show(inter,unit-1)", "pause(inter,unit-1)", "closed(inter,unit-1)");
        assertFalse(AdUtils.isReady("inter"));
    }
}
