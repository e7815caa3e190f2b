/*
 * Robolectric tests drive the static AdUtils facade end to end: platform adapters are registered
 * by numeric id, ad slots are created by a type code and keyed by a string, and each load, show,
 * click, reward or close is checked against the calls recorded by ShadowAdJniHelper. Stub ad
 * networks in stub.ads.AdNetworks answer asynchronously on the main looper, so most steps are
 * followed by idle() before anything is asserted. AdUtils keeps its adapter maps and activity in
 * static state, so setUp resets them before every test.
 */
package com.facebook.appevents.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.appevents.a.a.d.BannerAdapter;
import com.facebook.appevents.a.a.d.InterstitialAdapter;
import com.facebook.appevents.a.a.d.RewardedVideoAdapter;
import com.facebook.appevents.a.a.e.IronSourceAdapter;
import com.facebook.appevents.a.a.e.IronSourceInitAdapter;
import com.facebook.appevents.a.a.f.TapjoyAdapter;
import com.facebook.appevents.a.a.f.TapjoyPlacementAdapter;
import com.facebook.appevents.a.a.g.UnityInitAdapter;
import com.facebook.appevents.a.a.g.UnityVideoAdapter;
import com.facebook.appevents.a.a.h.VungleRewardAdapter;
import com.facebook.appevents.a.a.h.VungleSdkAdapter;
import com.facebook.appevents.a.a.h.VungleVideoAdapter;
import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.facebook.appevents.ad.adapter.admob.AdmobRewardedVideoAdapter;
import com.facebook.appevents.applovin.AppLovinSdkAdapter;
import com.facebook.appevents.chartboost.ChartboostSdkAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.ads.AdNetworks;

/**
 * Swaps in ShadowAdJniHelper so native callbacks become readable strings in its static calls list
 * instead of crossing JNI.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdJniHelper.class)
public class AdUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() drives the activity to resumed, so its window and decor view exist for the
        // banner views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdUtils.setActivity(activity);
        // Both maps are static and outlive a test, so stale slots or platforms would otherwise
        // leak into the next one.
        AdUtils.mapAdapter.clear();
        AdUtils.mapPlatformAdapter.clear();
        // The stub flag decides whether a shown rewarded video finishes or is closed early, so it
        // starts from the finishing case.
        AdNetworks.userClosesVideosEarly = false;
        ShadowAdJniHelper.calls.clear();
    }

    private void idle() {
        // Runs every task posted to the paused main looper, which is where the stub networks
        // deliver their callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertNative(String... calls) {
        // Compares the exact sequence, then clears it so the next check sees only calls made after
        // this one.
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
        // A full show reports the show, then a pause, then the close, and leaves the slot not
        // ready until it is preloaded again.
        assertNative("show(inter,unit-1)", "pause(inter,unit-1)", "closed(inter,unit-1)");
        assertFalse(AdUtils.isReady("inter"));
    }

    @Test
    public void interstitialShowWithoutAdClosesAndAlphaPicksAnimation() {
        // No platform is initialised here; showing a slot that never loaded still reports closed,
        // so native code is not left waiting.
        AdUtils.init("unit-1", "inter", 100);
        AdUtils.show("inter");
        assertNative("closed(inter,unit-1)");

        // Each pair pins one bucket edge of the alpha-to-animation choice: 1249 and -5 give
        // in1000, 1250 gives in1250, 2600 gives in2500, and 3250 or 9000 give in3250.
        float[] values = {2600, 1249, -5, 1250, 3250, 9000};
        int[] anims = {R.anim.in2500, R.anim.in1000, R.anim.in1000, R.anim.in1250, R.anim.in3250, R.anim.in3250};
        for (int i = 0; i < values.length; i++) {
            // Each round preloads again, because a show consumes the loaded ad.
            AdUtils.preload("inter");
            idle();
            AdUtils.showWithAlpha("inter", values[i]);
            assertEquals(anims[i], shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            // The exit animation is R.anim.out whatever the alpha.
            assertEquals(R.anim.out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
            idle();
        }
    }

    @Test
    public void platformAdaptersAreRegisteredOncePerIdAndStartTheirSdk() {
        // Ids 1, 6 and 42 have no dedicated SDK adapter and are expected to get a plain
        // AdPlatformAdapter.
        int[] ids = {0, 2, 3, 4, 5, 7, 8, 1, 6, 42};
        Class<?>[] kinds = {AdmobRewardedVideoAdapter.class, ChartboostSdkAdapter.class, AppLovinSdkAdapter.class,
            VungleSdkAdapter.class, UnityInitAdapter.class, IronSourceInitAdapter.class, TapjoyAdapter.class,
            AdPlatformAdapter.class, AdPlatformAdapter.class, AdPlatformAdapter.class};
        for (int id : ids) {
            // The second argument is an app id string; the '#' part is passed as it stands and is
            // not inspected here.
            AdUtils.initPlatformAdpters(id, "app" + id + "#P" + id);
        }
        for (int i = 0; i < ids.length; i++) {
            assertEquals(kinds[i], AdUtils.getAdPlatformAdapter(ids[i]).getClass());
        }
        AdPlatformAdapter first = AdUtils.getAdPlatformAdapter(4);
        // Registering id 4 again must keep the first instance, so a later call cannot replace an
        // SDK that is already running.
        AdUtils.initPlatformAdpters(4, "other#Q");
        assertSame(first, AdUtils.getAdPlatformAdapter(4));
    }

    @Test
    public void slotsAreCreatedByTypeAndLinkedToTheirPlatform() {
        for (int id = 0; id <= 8; id++) {
            AdUtils.initPlatformAdpters(id, "app" + id);
        }
        // Type codes group as 100s interstitial, 300s rewarded and 400s banner; 205 matches none
        // of the dedicated kinds and falls back to AdAdapter on platform 5.
        int[] types = {100, 101, 102, 103, 104, 300, 301, 304, 305, 306, 307, 308, 400, 401, 205};
        int[] platforms = {0, 1, 2, 3, 4, 0, 1, 4, 5, 3, 7, 8, 0, 1, 5};
        Class<?>[] kinds = {com.facebook.appevents.ad.adapter.admob.AdmobInterstitialAdapter.class,
            InterstitialAdapter.class, com.facebook.appevents.chartboost.ChartboostInterstitialAdapter.class,
            com.facebook.appevents.applovin.AppLovinInterstitialAdapter.class, VungleVideoAdapter.class,
            com.facebook.appevents.ad.adapter.admob.AdmobRewardedDelegateAdapter.class, RewardedVideoAdapter.class,
            VungleRewardAdapter.class, UnityVideoAdapter.class,
            com.facebook.appevents.applovin.AppLovinRewardedVideoAdapter.class, IronSourceAdapter.class,
            TapjoyPlacementAdapter.class, com.facebook.appevents.ad.adapter.admob.AdmobBannerAdapter.class,
            BannerAdapter.class, AdAdapter.class};
        for (int i = 0; i < types.length; i++) {
            AdUtils.init("id" + types[i], "key" + types[i], types[i]);
            Object slot = AdUtils.mapAdapter.get("key" + types[i]);
            assertEquals(kinds[i], slot.getClass());
            // Each slot must also be placed in its platform adapter's adapters map under its ad
            // id, which is how platform callbacks find it.
            assertSame(slot, AdUtils.getAdPlatformAdapter(platforms[i]).adapters.get("id" + types[i]));
        }
    }

    /**
     * The key and ad id are only used by callers' assertions; adId is not read inside this helper.
     */
    private void watch(String key, String adId) {
        // Preloads twice with an idle after each, so the slot has loaded before the recorded calls
        // are cleared.
        for (int round = 0; round < 2; round++) {
            AdUtils.preload(key);
            idle();
        }
        // Clearing here leaves only the show-phase calls for the caller to inspect.
        ShadowAdJniHelper.calls.clear();
        AdUtils.show(key);
        idle();
    }

    @Test
    public void rewardedVideoOnEachNetworkRewardsOnlyAFinishedVideo() {
        // Each row holds a platform id, the app id string for it, the rewarded slot type and the
        // ad unit id.
        Object[][] networks = {{0, "admob", 300, "unit"}, {4, "app#V1", 304, "V1"}, {5, "game", 305, "U1"},
            {7, "key", 307, "I1"}, {8, "sdk", 308, "T1"}, {1, "fan", 301, "F1"}, {3, "sdk", 306, "Z1"}};
        for (Object[] n : networks) {
            AdUtils.initPlatformAdpters((Integer) n[0], (String) n[1]);
            idle();
            AdUtils.init((String) n[3], "rv" + n[2], (Integer) n[2]);
            idle();
            String key = "rv" + n[2];
            AdNetworks.userClosesVideosEarly = false;
            watch(key, (String) n[3]);
            // With the flag off, a finished video must give a reward and no close callback.
            assertTrue(key, ShadowAdJniHelper.calls.contains("reward(" + key + "," + n[3] + ")"));
            assertFalse(key, ShadowAdJniHelper.calls.contains("closed(" + key + "," + n[3] + ")"));
            // With the flag on, the user quits early, so only closed may be reported and no
            // reward.
            AdNetworks.userClosesVideosEarly = true;
            watch(key, (String) n[3]);
            assertTrue(key, ShadowAdJniHelper.calls.contains("closed(" + key + "," + n[3] + ")"));
            assertFalse(key, ShadowAdJniHelper.calls.contains("reward(" + key + "," + n[3] + ")"));
        }
        // An IronSource video that fails to play once shown closes the slot.
        AdUtils.preload("rv307");
        idle();
        ShadowAdJniHelper.calls.clear();
        AdUtils.show("rv307");
        // Dropping the network after show() but before the looper runs makes the stub's play step
        // fail, which must still end in a close.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        idle();
        assertNative("show(rv307,I1)", "closed(rv307,I1)");
    }

    /**
     * Depth-first search that returns the first view of the given class in the tree, or null when
     * none is found.
     */
    private static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bannersShowHideAndReportClicks() {
        // Each row pairs a banner type with the view class that loading it is expected to add to
        // the window.
        Object[][] banners = {{400, com.google.android.gms.ads.AdView.class}, {401, com.facebook.ads.AdView.class}};
        for (Object[] b : banners) {
            String key = "banner" + b[0];
            AdUtils.init("unit", key, (Integer) b[0]);
            AdUtils.preload(key);
            idle();
            assertNative("startLoading(" + key + ")", "loaded(" + key + ")");
            // Loading alone must already attach the banner view to the decor view, hidden until
            // showBanner.
            View banner = find(activity.getWindow().getDecorView(), (Class<? extends View>) b[1]);
            assertNotNull(banner);
            assertFalse(banner.isShown());
            AdUtils.showBanner(key);
            assertTrue(banner.isShown());
            banner.performClick();
            idle();
            // A click reports clicked and then pause, in that order.
            assertNative("clicked(" + key + ",unit)", "pause(" + key + ",unit)");
            AdUtils.hideBanner(key);
            assertFalse(banner.isShown());
        }
    }

    @Test
    public void cancelReadyUnknownKeysLifecycleAndBackKey() {
        AdUtils.init("unit-1", "inter", 100);
        AdUtils.preload("inter");
        idle();
        // cancelReady drops the loaded state, so the next preload starts a new load instead of
        // reusing the old ad.
        AdUtils.cancelReady("inter");
        assertFalse(AdUtils.isReady("inter"));
        assertFalse(AdUtils.isReady("nobody"));
        // Unknown keys must be ignored rather than throw.
        AdUtils.cancelReady("nobody");
        ShadowAdJniHelper.calls.clear();
        AdUtils.preload("inter");
        // No idle follows, so only the start of the load is recorded.
        assertNative("startLoading(inter)");

        List<String> heard = new ArrayList<>();
        // The map key "9" is arbitrary; the lifecycle calls reach every registered platform
        // whatever its key.
        AdUtils.mapPlatformAdapter.put("9", new AdPlatformAdapter() {
            public void onResume() { heard.add("platform resume"); }
            public void onPause() { heard.add("platform pause"); }
            public void onStart() { heard.add("platform start"); }
            public void onStop() { heard.add("platform stop"); }
            public void onDestroy() { heard.add("platform destroy"); }
        });
        AdUtils.mapAdapter.put("slot", new AdAdapter() {
            public void onResume() { heard.add("slot resume"); }
            public void onPause() { heard.add("slot pause"); }
            public void onDestroy() { heard.add("slot destroy"); }
        });
        AdUtils.onStart();
        AdUtils.onResume();
        AdUtils.onPause();
        AdUtils.onStop();
        AdUtils.onDestroy();
        // On each event the platforms are told before the slots; the slot hears only resume, pause
        // and destroy.
        assertEquals(Arrays.asList("platform start", "platform resume", "slot resume", "platform pause", "slot pause",
            "platform stop", "platform destroy", "slot destroy"), heard);

        AdUtils.initPlatformAdpters(2, "app#signature");
        AdUtils.init("location", "cb", 102);
        AdUtils.preload("cb");
        idle();
        // With no ad on screen the back key is not consumed.
        assertFalse(AdUtils.onBackPressed());
        AdUtils.show("cb");
        ShadowAdJniHelper.calls.clear();
        // While the ad on platform 2 is showing, the back key is consumed and closes it at once,
        // and the assertion after idle shows that no second callback follows.
        assertTrue(AdUtils.onBackPressed());
        assertNative("closed(cb,location)");
        idle();
        assertNative();
    }

    @Test
    public void failedLoadsReachNativeWithTheSdkMessage() {
        // An empty unit id must fail at load time with error code 3 rather than throw.
        AdUtils.init("", "empty", 100);
        AdUtils.preload("empty");
        idle();
        assertNative("startLoading(empty)", "loadError(empty,3)");

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        AdUtils.init("F1", "fan", 101);
        AdUtils.preload("fan");
        idle();
        // With no active network the failure carries the SDK's own message text to native.
        assertNative("startLoading(fan)", "loadError(fan,【1000】Network Error)");
    }

    @Test
    public void nativeAdCallsAndSpecialMethodsRun() {
        AdUtils.init("unit", "native", 200);
        AdUtils.nativeAdShow("native");
        AdUtils.nativeAdClicked("native");
        AdUtils.nativeAdClosed("native");
        AdUtils.nativeAdChoiceClicked("unknown");
        // Native slots have no content to return here, so an empty string is expected.
        assertEquals("", AdUtils.getNativeAdContent("native"));
        assertEquals(activity.getCacheDir().getAbsolutePath(), AdUtils.getFacebookAdCacheDir());
        // The leading comma gives an empty first entry in the placement list; the call must still
        // finish without any native callback.
        AdUtils.preInit_vungle("vungle-app", ",P1,P2");
        idle();
        assertNative();
    }
}
