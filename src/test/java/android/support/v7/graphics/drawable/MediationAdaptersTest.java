/*
 * Drives the AdMob, AdX and Audience Network interstitial and rewarded adapters through the base
 * class's load and show calls, logging every listener callback as a string in events and comparing
 * the sequence. Callbacks posted to the main looper show up only after idle(). Interstitial tests
 * give the unit under one config key and rewarded tests under the other; the offline test sets
 * both.
 */
package android.support.v7.graphics.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.internal.games.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationAdaptersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    /**
     * Builds the adapter with the test Context and a listener that appends one entry per callback,
     * for example "failed 3" for ERROR_NO_FILL.
     */
    private <T extends a_2> T make(Function<Context, T> maker) {
        T adapter = maker.apply(context);
        adapter.setListener(new a_2.Listener() {
            public void onAdLoaded() { events.add("loaded"); }
            public void onAdLoadFailed(int code) { events.add("failed " + code); }
            public void onAdDisplayed() { events.add("displayed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed() { events.add("closed"); }
            public void onRewardSuccess() { events.add("reward"); }
        });
        return adapter;
    }

    /**
     * Runs every task queued on the main looper, so callbacks an adapter posts there are recorded
     * before the next check.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears after comparing, so each check sees only the events since the one before.
     */
    private void assertEvents(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        events.clear();
    }

    private static JSONObject config(String key, String unit) throws Exception {
        return new JSONObject().put(key, unit);
    }

    /**
     * With no active network info the shadow ConnectivityManager reports no connection.
     */
    private void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void interstitialsLoadShowAndFail() throws Exception {
        List<Function<Context, a_2>> makers = Arrays.asList(AdmobInterstitialAdapter::new,
                AdxInterstitialAdapter::new, FanInterstitialAdapter::new);
        for (Function<Context, a_2> maker : makers) {
            a_2 adapter = make(maker);
            adapter.loadAd(config("k7VNDmZu", "unit"));
            idle();
            assertEvents("loaded");
            assertTrue(adapter.isLoaded());
            // A second load of an already loaded adapter is expected to report "loaded" at once,
            // with no idle.
            adapter.loadAd(config("k7VNDmZu", "unit"));
            assertEvents("loaded");
            adapter.show();
            idle();
            assertEvents("displayed", "closed");
            // Showing uses up the ad, so the adapter is no longer loaded.
            assertFalse(adapter.isLoaded());

            // A config without the unit key is expected to fail with 3 straight away, before any
            // idle.
            make(maker).loadAd(new JSONObject());
            assertEvents("failed 3");
        }
    }

    @Test
    public void networkFailuresAreMapped() throws Exception {
        offline();
        for (Function<Context, a_2> maker : Arrays.<Function<Context, a_2>>asList(AdmobInterstitialAdapter::new,
                AdxInterstitialAdapter::new, FanInterstitialAdapter::new, AdmobRewardedAdapter::new, AdxRewardedAdapter::new, FanRewardedAdapter::new)) {
            // Every adapter is expected to map being offline to 2, ERROR_NETWORK.
            make(maker).loadAd(config("k7VNDmZu", "unit").put("Px0mSVDU", "unit"));
            idle();
            assertEvents("failed 2");
        }
    }

    @Test
    public void audienceNetworkRefusesLoadsWhileItsInterstitialIsOnScreen() throws Exception {
        a_2 first = make(FanInterstitialAdapter::new);
        first.loadAd(config("k7VNDmZu", "one"));
        idle();
        first.show();
        // Only one task runs, so "displayed" arrives but the close stays queued and the first ad
        // stays on screen.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEvents("loaded", "displayed");
        a_2 second = make(FanInterstitialAdapter::new);
        second.loadAd(config("k7VNDmZu", "two"));
        // While the first interstitial is showing, a load on a second one is refused at once with
        // no fill.
        assertEvents("failed 3");
        idle();
        assertEvents("closed");
        // After the queued close runs, the same load succeeds.
        second.loadAd(config("k7VNDmZu", "two"));
        idle();
        assertEvents("loaded");
    }

    @Test
    public void rewardedAdaptersRewardAndHandleMissingUnits() throws Exception {
        List<Function<Context, a_2>> makers = Arrays.asList(AdmobRewardedAdapter::new, AdxRewardedAdapter::new,
                FanRewardedAdapter::new);
        for (Function<Context, a_2> maker : makers) {
            a_2 adapter = make(maker);
            adapter.loadAd(config("Px0mSVDU", "unit"));
            idle();
            assertEvents("loaded");
            assertTrue(adapter.isLoaded());
            adapter.show();
            idle();
            // The reward is expected between the display and the close.
            assertEvents("displayed", "reward", "closed");
        }
        // With no unit, the AdMob and AdX rewarded adapters report nothing even after idling,
        // while the Audience Network one fails at once with 3.
        make(AdmobRewardedAdapter::new).loadAd(new JSONObject());
        make(AdxRewardedAdapter::new).loadAd(new JSONObject());
        idle();
        assertEvents();
        make(FanRewardedAdapter::new).loadAd(new JSONObject());
        assertEvents("failed 3");
    }
}
