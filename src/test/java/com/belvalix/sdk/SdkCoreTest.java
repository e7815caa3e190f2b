/*
 * Robolectric tests of the SDK's startup, lifecycle, tracking, deferred deep links, install
 * prompt, game bridge calls and return statistics, with the platform and wtf bridges shadowed.
 * Each test starts from reset static state and a new Activity, runs AdSdk.init through start(),
 * and checks the stored preferences, the Facebook logger's output, started intents and dialogs.
 * Events appear in that output as "event name" and user values as "user key=value".
 */
package com.belvalix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;

import app.bridge.ShadowPlatform;
import app.bridge.ShadowWtf;
import app.bridge.platform;
import app.bridge.wtf;

import com.common.util.Logger;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.facebook.appevents.ads.AdUtils;
import com.fentalio.ReturnTracker;
import com.game.data.GameData;
import com.tracking.analytics.Analytics;
import com.tracking.analytics.ReferrerHelper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import testutil.Sdk;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlatform.class, ShadowWtf.class})
public class SdkCoreTest {
    private Activity activity;

    // Static SDK state would leak between tests, so it is reset and recorded platform calls are
    // cleared before a new resumed Activity is built.
    @Before
    public void setUp() throws Exception {
        Sdk.fresh();
        ShadowPlatform.calls.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // The store the SDK writes its tracking values, referrer and package lists into.
    private SharedPreferences prefs() {
        return activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
    }

    private static List<String> facebookLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private void start() throws Exception {
        AdSdk.init(activity);
        Sdk.settle();
    }

    // Whole days since the epoch in UTC: 1728000000 seconds is day 20000, matching per-day keys
    // such as "ReturnLoginDay_20000".
    private static long today() {
        return System.currentTimeMillis() / 1000 / 86400;
    }

    @Test
    public void initStoresFirstLaunchFactsAndTracksANewUser() throws Exception {
        // A first launch is expected to record version 1 and today's login day, make a UUID, start
        // Facebook, fetch the deferred link and treat the user as new with grade, tracking value
        // and tag all 0.
        start();
        assertEquals(1, prefs().getInt("ReturnFirstVersionCode", 0));
        assertEquals(today(), prefs().getLong("ReturnClientLoginDay2", 0));
        assertFalse(prefs().getString("RandomUUID", "").isEmpty());
        assertTrue(FacebookSdk.isInitialized());
        assertTrue(AdSdk.deferredLinkReceived);
        assertEquals(0, prefs().getInt("UserGrade", -1));
        // The key has the "v1_" prefix that Logger.getVersionPrefix builds for version code 1.
        assertEquals(1, prefs().getInt("v1_isUpdateVersionUser", 0));
        assertTrue(facebookLog().containsAll(List.of("event loginDay1", "user user_grade=0", "user tracking_value=0",
                "user user_tag=0")));
    }

    @Test
    public void initLeavesAKnownUserAlone() throws Exception {
        // Marking the user known for version 1 makes init skip the new-user grade, the update flag
        // and the tag, while loginDay1 is still tracked.
        prefs().edit().putInt("isNewUser_1", 1).commit();
        start();
        assertEquals(-1, prefs().getInt("UserGrade", -1));
        assertFalse(prefs().contains("v1_isUpdateVersionUser"));
        assertFalse(facebookLog().contains("user user_tag=0"));
        assertTrue(facebookLog().contains("event loginDay1"));
    }

    @Test
    public void lifecycleCountsUsageLoginsAndLongBackgrounds() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // A last exit 200 seconds ago is stored before start.
        prefs().edit().putLong("ReturnExitGameSec", now - 200).commit();
        start();
        AdUtils.init("unit", "banner", 400);
        AdSdk.onResume();
        assertTrue(prefs().getLong("ReturnEnterGameSec", 0) >= now);
        assertEquals(1, prefs().getInt("ReturnLoginDay_" + today(), 0));
        // Sleeping just over a second lets onPause add at least one second of use time for today.
        Thread.sleep(1100);
        AdSdk.onPause();
        assertTrue(prefs().getInt("ReturnUseTime_" + today(), 0) >= 1);
        assertTrue(prefs().getLong("ReturnExitGameSec", 0) > now);
        // A second resume on the same day must not count another login.
        AdSdk.onResume();
        assertEquals(1, prefs().getInt("ReturnLoginDay_" + today(), 0));

        // A stop followed straight away by a resume is not a long background, while an entry time
        // pushed 600 seconds back is.
        AdSdk.onStop();
        AdSdk.onResume();
        assertFalse(SdkCore.isLongBackground());
        AdSdk.onStop();
        Sdk.set(SdkCore.class, "enterBackgroundTime", System.currentTimeMillis() / 1000 - 600);
        assertTrue(SdkCore.isLongBackground());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content view holds the banner row that AdUtils.init added;
        // onDestroy is expected to empty it.
        ViewGroup row = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(1, row.getChildCount());
        AdSdk.onDestroy();
        assertEquals(0, row.getChildCount());
    }

    @Test
    public void eventsUserValuesAndDebugModeReachTheTrackerAndFacebook() throws Exception {
        start();
        // Debug mode is expected to reach the SDK Logger, the Facebook SDK and the tracker's own
        // log, whose first line is the levelUp event.
        AdSdk.setDebugMode(true);
        AdSdk.logEvent("levelUp");
        AdSdk.sendTrackingValue("7");
        AdSdk.sendUserTag("whale");
        assertTrue(facebookLog().containsAll(List.of("event levelUp", "user tracking_value=7", "user user_tag=whale")));
        assertTrue(com.sdk.util.Logger.debugMode);
        assertTrue(FacebookSdk.isDebugEnabled());
        assertEquals("event levelUp", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        AdSdk.setDebugMode(false);
        assertFalse(FacebookSdk.isDebugEnabled());
    }

    @Test
    public void deferredDeepLinks() throws Exception {
        start();
        // With no deferred link, init is expected to use up every retry.
        assertEquals(AdSdk.deferredMaxRetries, AdSdk.deferredRetryCount);

        Bundle other = new Bundle();
        other.putString("target_url", "https://example.org/promo");
        AppLinkData.deferredLink = other;
        // The count is reset so the expectation that it stays 0 shows that a link was found on the
        // first try; a link without a pid sets no channel.
        AdSdk.deferredRetryCount = 0;
        start();
        assertEquals(0, AdSdk.deferredRetryCount);
        assertFalse(AdSdk.isFbChannelGot());

        Bundle link = new Bundle();
        // The pid sits in the link's query, and pidOfTrack reads the part after '?', decoding
        // "%20" to a space to give "Facebook Ads".
        link.putString("target_url", "redgame://fb.com/open?pid=Facebook%20Ads");
        AppLinkData.deferredLink = link;
        start();
        assertTrue(AdSdk.isFbChannelGot());
        assertEquals(link.toString(), prefs().getString("fbDeepLinkInfo", ""));
        assertEquals("Facebook Ads", ReferrerHelper.pidOfTrack(activity));

        // Once the channel has been got, a run with no link is expected to leave the retry count
        // at 0, unlike the first run.
        AppLinkData.deferredLink = null;
        start();
        assertEquals(0, AdSdk.deferredRetryCount);
    }

    // The MAIN/LAUNCHER filter gives the package a launch intent; without it Logger.launchApp
    // finds none and starts nothing.
    private void installWithLauncher(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void installPromptLaunchesShowsSavesAndPolls() throws Exception {
        start();
        installWithLauncher("com.installed.game");
        // For an installed package the prompt is expected to launch the app and show no dialog.
        SdkCore.showInstallPrompt("1", "com.installed.game", "1");
        assertEquals("com.installed.game", shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Neither a call with first argument "2" nor one with an empty package is expected to show
        // a dialog.
        SdkCore.showInstallPrompt("2", "com.new.game", "1");
        SdkCore.showInstallPrompt("1", "", "1");
        Sdk.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // For a package that is not installed, the dialog is expected with the texts from the
        // string resources, a QTShow event on showing, a QTClick event and market page on the
        // click, and the package stored as pending.
        platform.forceUpdateGame("com.new.game");
        Sdk.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New game for you", shadowOf(dialog).getTitle().toString());
        assertEquals("Install this game to unlock its rewards.", shadowOf(dialog).getMessage().toString());
        assertTrue(facebookLog().contains("event QTShow 1.0 Bundle[{packagename=com.new.game}]"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Sdk.settle();
        assertEquals("market://details?id=com.new.game",
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        assertTrue(facebookLog().contains("event QTClick 1.0 Bundle[{packagename=com.new.game}]"));
        assertEquals("[\"com.new.game\"]", prefs().getString("pendingPackages", ""));

        ShadowAlertDialog.reset();
        // A second request for the now pending package is expected to show nothing.
        platform.forceUpdateGame("com.new.game");
        Sdk.settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        installWithLauncher("com.new.game");
        // Interrupting the poller threads wakes any sleeping one to check now instead of waiting
        // out its delay.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : t.getStackTrace()) {
                if (frame.getClassName().endsWith("InstalledAppPoller")) {
                    t.interrupt();
                }
            }
        }
        String installed = "event QTInstalled 1.0 Bundle[{packagename=com.new.game}]";
        // Waits at most 500 times 10 ms, five seconds, for the installed event from the poller
        // thread.
        for (int i = 0; i < 500 && !facebookLog().contains(installed); i++) {
            Thread.sleep(10);
        }
        assertEquals("", prefs().getString(SdkCore.armPackage, ""));
        assertTrue(facebookLog().contains(installed));
    }

    @Test
    public void parametersAndUuid() throws Exception {
        start();
        // Text that is not JSON gives "", a string value comes back as stored, a number as its
        // text and a missing key as "".
        prefs().edit().putString("adParameters", "not json").commit();
        assertEquals("", SdkCore.getParameter("wtf"));
        prefs().edit().putString("adParameters", "{\"wtf\":\"{}\",\"n\":3}").commit();
        assertEquals("{}", SdkCore.getParameter("wtf"));
        assertEquals("3", SdkCore.getParameter("n"));
        assertEquals("", SdkCore.getParameter("missing"));

        // The UUID is expected to be shared by the bridge, SdkCore and ReturnTracker, and to
        // survive resetting SdkCore.
        String uuid = platform.getRandomUUID();
        assertEquals(uuid, SdkCore.getUuid());
        assertEquals(uuid, ReturnTracker.getUuid());
        Sdk.reset(SdkCore.class);
        assertEquals(uuid, platform.getRandomUUID());
    }

    @Test
    public void platformDeviceInfoStoresMarketAndDialogs() throws Exception {
        start();
        assertEquals(Build.VERSION.SDK_INT, platform.getAndroidAPIVersion());
        assertEquals(Build.MODEL, platform.getDeviceName());
        assertTrue(platform.getDeviceResolution().matches("\\d+x\\d+"));
        assertEquals(1, platform.getAppVersion());
        assertEquals(1, platform.getFirstAppVersion());
        assertEquals(activity.getPackageName(), platform.getPackageName());
        assertTrue(platform.isNetworkAvailable());
        assertFalse(platform.isInstalledApp("com.not.there"));
        assertTrue(platform.isInstalledApp(activity.getPackageName()));

        platform.setStringForKey("s", "v");
        platform.setIntForKey("i", 5);
        platform.setBoolForKey("b", true);
        assertEquals("v", platform.getStringForKey("s"));
        assertEquals(5, platform.getIntForKey("i"));
        // A missing int key returns the default passed in, here 9.
        assertEquals(9, platform.getIntForKey("none", 9));
        assertTrue(platform.getBoolForKey("b"));
        // The bridge's key store is expected to be the same store the SDK uses.
        assertEquals(5, prefs().getInt("i", 0));

        platform.showMarket("com.a");
        assertEquals("market://details?id=com.a", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        platform.showMarketForBulldog("com.b");
        assertEquals("market://details?id=com.b", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
        platform.showUpdateGameDialog("com.c");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The update dialog is expected to use the Texts strings and open the market for the
        // package passed in.
        assertEquals(com.sdk.util.Texts.title, shadowOf(dialog).getTitle().toString());
        assertEquals(com.sdk.util.Texts.updateMessage, shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Sdk.settle();
        assertEquals("market://details?id=com.c", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

        // AesCipher encrypts the same input to the same text each time, so the two calls are
        // expected to match; null is expected to give null.
        String secret = platform.getStringForAES("Pixel");
        assertEquals(secret, platform.getStringForAES("Pixel"));
        assertNotEquals("Pixel", secret);
        assertFalse(secret.isEmpty());
        assertNull(platform.getStringForAES(null));

        Configuration config = activity.getResources().getConfiguration();
        String[] expected = {"", "S", "H"};
        // Orientation 0 is undefined, 1 portrait and 2 landscape, expected to map to "", "S" and
        // "H".
        for (int orientation = 0; orientation < 3; orientation++) {
            config.orientation = orientation;
            assertEquals(expected[orientation], platform.getScreenOrientation());
        }
    }

    @Test
    public void requestDeviceIdUsesTheStoredAdvertisingOrGeneratedId() throws Exception {
        start();
        // Without the Google services package, a generated id is expected to go to the bridge, be
        // stored as DeviceId and be reused on the next request.
        platform.requestDeviceId();
        Sdk.settle();
        String generated = GameData.getDeviceId();
        assertEquals(List.of("deviceId(" + generated + ")"), ShadowPlatform.calls);
        assertEquals(generated, prefs().getString("DeviceId", ""));
        platform.requestDeviceId();
        assertEquals("deviceId(" + generated + ")", ShadowPlatform.calls.get(1));

        // With the Google services package present and the stored id gone, the advertising id is
        // expected instead, also kept under return_googleId.
        Sdk.reset(GameData.class);
        prefs().edit().remove("DeviceId").commit();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(activity.getPackageManager()).installPackage(gms);
        ShadowPlatform.calls.clear();
        platform.requestDeviceId();
        Sdk.settle();
        String adId = com.sdk.util.Logger.getGoogleAdId(activity);
        assertFalse(adId.isEmpty());
        assertEquals(List.of("deviceId(" + adId + ")"), ShadowPlatform.calls);
        assertEquals(adId, prefs().getString("return_googleId", ""));
    }

    @Test
    public void returnStatSettersStoreAndResetTheSendDay() throws Exception {
        start();
        prefs().edit().putLong("ReturnIntervalSendDay2", 99).commit();
        // A valid index stores the value under "Return_IntSpareList_<index>" and resets the send
        // day to 0; indexes 46 and -1 are expected to be refused and leave it at 99.
        platform.setReturnIntSpareListForIndex(3, 7);
        assertEquals(7, prefs().getInt("Return_IntSpareList_3", 0));
        assertEquals(0, prefs().getLong("ReturnIntervalSendDay2", -1));
        prefs().edit().putLong("ReturnIntervalSendDay2", 99).commit();
        platform.setReturnIntSpareListForIndex(46, 7);
        platform.setReturnIntSpareListForIndex(-1, 7);
        assertEquals(99, prefs().getLong("ReturnIntervalSendDay2", -1));
        platform.setReturnLevelType(2);
        assertEquals(2, prefs().getInt("return_levelType", 0));
        prefs().edit().putLong("ReturnIntervalSendDay2", 99).commit();
        // A hand-sent request and a reset are expected to set the send day back to 0.
        platform.handSendReturnRequest();
        assertEquals(0, prefs().getLong("ReturnIntervalSendDay2", -1));
        prefs().edit().putLong("ReturnIntervalSendDay2", 99).commit();
        platform.resetReturnSendDay();
        assertEquals(0, prefs().getLong("ReturnIntervalSendDay2", -1));
    }

    @Test
    public void integrityChecksAndGameSwitches() throws Exception {
        start();
        SharedPreferences cache = activity.getSharedPreferences("CacheFacade", Context.MODE_PRIVATE);
        // With nothing set up, wtf is expected to return "" and cache {"p":""}, and iswtfok to
        // fail and record "false" in that cache.
        assertEquals("", wtf.wtf(activity));
        assertEquals("{\"p\":\"\"}", cache.getString("wtf", ""));
        assertFalse(wtf.iswtfok(activity));
        assertEquals("false", new JSONObject(cache.getString("wtf", "")).getString("ok"));

        // The log switch is expected to set the SDK Logger's debug flag.
        platform.setLogMode(true);
        assertTrue(com.sdk.util.Logger.debugMode);
        platform.setLogMode(false);
        // setLoadingFinished is expected to track the loadingFinished event.
        platform.setLoadingFinished();
        assertTrue(facebookLog().contains("event loadingFinished"));
        platform.setMultipleTouchEnabled(false);
        assertFalse(Cocos2dxHelper.getMultipleTouchEnabled());
        platform.setGameLaunchFinished();
        assertTrue(platform.mIsGameLaunchFinished);
    }
}
