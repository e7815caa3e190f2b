package game.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import android.support.v7.graphics.drawable.AdmobInterstitialAdapter;
import android.support.v7.graphics.drawable.FanRewardedAdapter;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ads.ShadowAdJniHelper;
import com.google.android.gms.internal.games.a_2;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Plays the host: the game's Activity and its native code driving the SDK as a cocos2d-x game does.
 * Every native callback is printed by the native-code stand-in as "native <- ...".
 * Run with: mvn -B test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAdJniHelper.class)
public class GameHostExample {

    interface Call {
        void run() throws Exception;
    }

    private static void step(String what, Call call) throws Exception {
        System.out.println("game -> " + what);
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playAds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdUtils.setActivity(activity);

        step("initPlatformAdpters 0 (AdMob), 4 (Vungle)", () -> {
            AdUtils.initPlatformAdpters(0, "ca-app-pub-0000000000000000~0000000000");
            AdUtils.initPlatformAdpters(4, "vungle-app#REWARDED-1");
        });
        step("init interstitial (100), banner (400), reward (304)", () -> {
            AdUtils.init("interstitial-unit", "interstitial", 100);
            AdUtils.init("banner-unit", "banner", 400);
            AdUtils.init("REWARDED-1", "reward", 304);
        });
        for (String key : new String[] {"interstitial", "banner", "reward"}) {
            step("preload " + key, () -> AdUtils.preload(key));
        }
        // Vungle reports no fill at once and loads meanwhile: the next preload finds the video.
        step("preload reward", () -> AdUtils.preload("reward"));
        step("isReady reward = " + AdUtils.isReady("reward"), () -> { });
        step("show interstitial", () -> AdUtils.show("interstitial"));
        step("showBanner banner", () -> AdUtils.showBanner("banner"));
        step("show reward", () -> AdUtils.show("reward"));
        step("hideBanner banner", () -> AdUtils.hideBanner("banner"));
    }

    /** Prints every event of a mediation adapter as "mediation <- name: event". */
    private static void listen(String name, a_2 adapter) {
        adapter.setListener(new a_2.Listener() {
            private void print(String event) {
                System.out.println("mediation <- " + name + ": " + event);
            }

            public void onAdLoaded() { print("loaded"); }
            public void onAdLoadFailed(int code) { print("load failed " + code); }
            public void onAdDisplayed() { print("displayed"); }
            public void onAdClicked() { print("clicked"); }
            public void onAdClosed() { print("closed"); }
            public void onRewardSuccess() { print("reward"); }
        });
    }

    /** Plays a mediation caller: it loads and shows one interstitial and one rewarded adapter. */
    @Test
    public void mediation() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        a_2 interstitial = new AdmobInterstitialAdapter(activity);
        a_2 rewarded = new FanRewardedAdapter(activity);
        listen("AdMob interstitial", interstitial);
        listen("Audience Network rewarded", rewarded);
        step("load both", () -> {
            interstitial.loadAd(new JSONObject().put("k7VNDmZu", "interstitial-unit"));
            rewarded.loadAd(new JSONObject().put("Px0mSVDU", "rewarded-placement"));
        });
        step("show interstitial (isLoaded = " + interstitial.isLoaded() + ")", interstitial::show);
        step("show rewarded (isLoaded = " + rewarded.isLoaded() + ")", rewarded::show);
    }
}
