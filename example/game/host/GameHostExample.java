package game.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ads.ShadowAdJniHelper;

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

    private static void step(String what, Runnable call) {
        System.out.println("game -> " + what);
        call.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playAds() {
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
}
