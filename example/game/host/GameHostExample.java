/*
 * Drives the ad SDK inside Robolectric through four tests: AdUtils ad slots, two mediation
 * adapters, the background service with the HTTP helper, and the game Activity with the platform
 * and wtf calls. Each action goes through step(), which prints the call and then drains the main
 * looper, so callbacks posted by one call print before the next "game ->" line. Where work
 * finishes on other threads, a test polls with short sleeps and looper drains under a fixed bound
 * instead of blocking. sdkCore counts on the JVM proxy properties to route the SDK's requests to
 * the local StatsServer.
 */
package game.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.support.v7.graphics.drawable.AdmobInterstitialAdapter;
import android.support.v7.graphics.drawable.FanRewardedAdapter;

import app.bridge.ShadowPlatform;
import app.bridge.ShadowWtf;
import app.bridge.platform;
import app.bridge.wtf;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ads.ShadowAdJniHelper;
import com.google.android.gms.internal.games.a_2;

import com.google.android.exoplayer2.source.chunk.a_2.OnResponseListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import stats.StatsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host: the game's Activity and its native code driving the SDK as a cocos2d-x game does.
 * Every native callback is printed by the native-code stand-in as "native <- ...".
 * Run with: mvn -B test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAdJniHelper.class, ShadowPlatform.class, ShadowWtf.class})
public class GameHostExample {

    // Unlike Runnable, this lets a step body throw checked exceptions such as the JSONException
    // from put().
    interface Call {
        void run() throws Exception;
    }

    private static void step(String what, Call call) throws Exception {
        System.out.println("game -> " + what);
        call.run();
        // idle() runs every task queued on the main looper so far, so handlers posted by the call
        // run inside this step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playAds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is given to AdUtils before any other AdUtils call in this test.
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
        // Each iteration has its own effectively final key, so the lambda can capture it.
        for (String key : new String[] {"interstitial", "banner", "reward"}) {
            step("preload " + key, () -> AdUtils.preload(key));
        }
        // Vungle reports no fill at once and loads meanwhile: the next preload finds the video.
        step("preload reward", () -> AdUtils.preload("reward"));
        // The value is read while the label is built, before step runs; the empty body only drains
        // the looper.
        step("isReady reward = " + AdUtils.isReady("reward"), () -> { });
        step("show interstitial", () -> AdUtils.show("interstitial"));
        step("showBanner banner", () -> AdUtils.showBanner("banner"));
        step("show reward", () -> AdUtils.show("reward"));
        step("hideBanner banner", () -> AdUtils.hideBanner("banner"));
    }

    /** Prints every event of a mediation adapter as "mediation <- name: event". */
    private static void listen(String name, a_2 adapter) {
        // One anonymous listener per adapter, tagged with the given name, so interleaved output
        // shows which adapter spoke.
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
        // isLoaded() is read while the label is built, after the load step has already drained the
        // looper.
        step("show interstitial (isLoaded = " + interstitial.isLoaded() + ")", interstitial::show);
        step("show rewarded (isLoaded = " + rewarded.isLoaded() + ")", rewarded::show);
    }

    /** Starts the background service, then sends one request through the HTTP helper to a local server. */
    @Test
    public void serviceAndHttp() throws Exception {
        step("start the background service", () -> Robolectric.buildService(
                com.google.android.exoplayer2.core.a_2.class, new Intent()).create().startCommand(0, 1));

        // Port 0 makes the OS pick a free port, which getAddress().getPort() reads back when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            System.out.println("server <- " + exchange.getRequestURI() + " pn=" + exchange.getRequestHeaders().getFirst("pn"));
            byte[] answer = "{\"status\":1}".getBytes();
            // Passing the exact length sends a fixed Content-Length, and close() ends the exchange
            // after the body is written.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // A one-element array lets the anonymous listener set the flag, since captured locals must
        // be effectively final.
        boolean[] done = new boolean[1];
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hello";
        step("GET " + url + "?game=demo", () -> com.google.android.exoplayer2.source.chunk.a_2.execute(url,
                Collections.singletonMap("game", "demo"), new OnResponseListener() {
                    public void onSuccess(JSONObject result) {
                        System.out.println("http <- success " + result);
                        done[0] = true;
                    }

                    public void onFailure(int code) {
                        System.out.println("http <- failure " + code);
                        done[0] = true;
                    }
                }));
        // Waits at most 500 × 10 ms = 5 s for either callback, draining the main looper each round
        // in case the answer is delivered there.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static void print(String call, Object answer) {
        System.out.println("game -> " + call + " = " + answer);
    }

    /**
     * Starts the game Activity, which starts the SDK and forwards its lifecycle, then makes the
     * native game's calls on platform and wtf. The Facebook app-events stand-in prints to the log.
     */
    @Test
    public void sdkCore() throws Exception {
        // Routes android.util.Log output to stdout; it is reset to null at the end so later tests
        // stay quiet.
        ShadowLog.stream = System.out;
        // The JVM's http.proxyHost/http.proxyPort (set in the pom) send the SDK's fixed URLs here.
        StatsServer server = new StatsServer(18080, "US", new HashMap<>());
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class);
        // setup() drives create, start, postCreate, resume and visible, so onCreate's AdSdk.init
        // runs here.
        step("launch the game Activity (create, start, resume)", () -> game.setup());
        print("platform.getDeviceName()", platform.getDeviceName());
        print("platform.getDeviceResolution()", platform.getDeviceResolution());
        print("platform.getAppVersion()", platform.getAppVersion());
        print("platform.getScreenOrientation()", platform.getScreenOrientation());
        print("platform.getRandomUUID()", platform.getRandomUUID());
        print("platform.getCountryCode()", platform.getCountryCode());
        // The value is written and then read back through the same key.
        platform.setIntForKey("CurMaxLevel", 12);
        print("platform.getIntForKey(CurMaxLevel)", platform.getIntForKey("CurMaxLevel"));
        print("platform.getStringForAES(Pixel)", platform.getStringForAES("Pixel"));
        step("platform.requestDeviceId()", platform::requestDeviceId);
        // The device id answer arrives later; this polls up to 100 × 10 ms = 1 s until
        // ShadowPlatform records a call.
        for (int i = 0; i < 100 && ShadowPlatform.calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        step("platform.setLoadingFinished()", platform::setLoadingFinished);
        step("platform.setReturnLevelType(2)", () -> platform.setReturnLevelType(2));
        print("wtf.iswtfok()", wtf.iswtfok(game.get()));
        print("wtf.wtf()", "\"" + wtf.wtf(game.get()) + "\"");
        step("the game goes to the background (pause, stop)", () -> game.pause().stop());
        step("and comes back (restart, resume)", () -> game.restart().resume());
        step("the game ends (pause, stop, destroy)", () -> game.pause().stop().destroy());
        // Threads created without a name get default names starting with "Thread-", so this waits
        // up to 1 s for such background threads to end before the request list is read.
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("Thread-")); i++) {
            Thread.sleep(10);
        }
        ShadowLog.stream = null;
        // Counted only after the wait above, so requests sent by ending threads are included.
        System.out.println("the stats server received " + server.requests.size() + " requests:");
        server.requests.forEach(r -> System.out.println("  " + r));
        server.stop();
    }
}
