/*
 * Robolectric tests check the return-visit and attribution reporting of ReturnTracker, SdkCore,
 * AdSdk and ReferrerHelper against a local StatsServer. The server records every request URL in
 * requests, and every accepted report as its act code, a space and a JSON payload in reports.
 * Tests seed the "Cocos2dxPrefsFiles" preferences, attach an activity, trigger a path and then
 * wait with Sdk.settle for background work to finish before asserting. Dates are compared two
 * ways: today is a count of days since the epoch, and serverDate is the current UTC midnight in
 * epoch seconds.
 */
package com.fentalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import app.bridge.ShadowPlatform;
import app.bridge.platform;

import com.belvalix.sdk.AdSdk;
import com.belvalix.sdk.SdkCore;
import com.common.util.Logger;
import com.tracking.analytics.Analytics;
import com.tracking.analytics.ReferrerHelper;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stats.StatsServer;
import testutil.Sdk;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlatform.class)
public class ReturnStatsTest {
    /**
     * Maps a UUID or ad id to a channel and sub-channel, which the server returns for act=306 and
     * act=307.
     */
    private final Map<String, String[]> attribution = new HashMap<>();
    private StatsServer server;
    private Activity activity;
    /**
     * Integer division by 86400 turns seconds into whole UTC days, which is the unit of the
     * day-keyed preferences.
     */
    private final long today = System.currentTimeMillis() / 1000 / 86400;
    private final long serverDate = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC);

    @Before
    public void setUp() throws Exception {
        Sdk.fresh();
        // The server answers on port 18080 and reports "DE" as the country for any lookup.
        server = new StatsServer(18080, "DE", attribution);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Waits for stray background sends first, so that stopping the server cannot fail a
        // request still in flight.
        Sdk.settle();
        server.stop();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("Cocos2dxPrefsFiles", Context.MODE_PRIVATE);
    }

    private List<String> sent(String what) {
        List<String> found = new ArrayList<>();
        // Iterates over a copy because background threads may still append to the server's list.
        for (String request : new ArrayList<>(server.requests)) {
            if (request.contains(what)) {
                found.add(request);
            }
        }
        return found;
    }

    /** The values of the report accepted with the given act, the last one first. */
    private JSONArray report(String act, int back) throws Exception {
        List<String> found = new ArrayList<>();
        for (String report : new ArrayList<>(server.reports)) {
            if (report.startsWith(act + " ")) {
                // substring(4) drops a three-digit act code and its space; inserting at index 0
                // makes back = 0 the newest report.
                found.add(0, report.substring(4));
            }
        }
        return new JSONArray(found.get(back)).getJSONObject(0).getJSONArray("i");
    }

    private void attach() throws Exception {
        ReturnTracker.attachActivity(activity);
        // Settles first and then clears, so the country lookups made while attaching are not
        // counted by later checks.
        Sdk.settle();
        server.requests.clear();
    }

    @Test
    public void dailyReportAsksTheDateSendsOncePerDayAndRetriesRefusals() throws Exception {
        attach();
        ReturnTracker.onEnterGame();
        Sdk.settle();
        // The first request asks the server for its date (act=303), and the second is the daily
        // report, which is stored under act 304.
        assertEquals(2, server.requests.size());
        assertTrue(server.requests.get(0).contains("act=303"));
        assertEquals(serverDate, prefs().getLong("ReturnServerLoginDate2", 0));
        JSONArray values = report("304", 0);
        // The daily report holds 76 values: the UUID at index 0, the server date at 1, then among
        // others the device model at 14, the country at 17 and the max level at 73.
        assertEquals(76, values.length());
        assertEquals(prefs().getString("RandomUUID", ""), values.getString(0));
        assertEquals(serverDate, values.getLong(1));
        assertEquals(1, values.getInt(12));
        assertEquals(platform.getStringForAES(android.os.Build.MODEL), values.getString(14));
        assertEquals(platform.getStringForAES("DE"), values.getString(17));
        assertEquals(today, prefs().getLong("ReturnIntervalSendDay2", 0));

        // A second entry on the same day must not send again, so the request count stays at 2.
        ReturnTracker.onEnterGame();
        Sdk.settle();
        assertEquals(2, server.requests.size());

        prefs().edit().putInt("CurMaxLevel", 12).commit();
        // handSendReturnRequest forces another report on the same day; in the report it sends,
        // index 14 is empty and index 73 carries the new max level.
        platform.handSendReturnRequest();
        ReturnTracker.onEnterGame();
        Sdk.settle();
        assertEquals("", report("304", 0).getString(14));
        assertEquals(12, report("304", 0).getInt(73));

        prefs().edit().remove("RandomUUID").commit();
        // Blanks the UUID both in the preferences and in ReturnTracker's cached field, which leads
        // to the refusals this part expects.
        Sdk.set(ReturnTracker.class, "randomUuid", "");
        ReturnTracker.resetIntervalSendDay();
        server.requests.clear();
        ReturnTracker.onEnterGame();
        // Waits up to about 30 seconds for five act=304 attempts and a retryCount of 5.
        for (int i = 0; i < 3000 && (sent("act=304").size() < 5 || ReturnTracker.retryCount < 5); i++) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                for (StackTraceElement frame : t.getStackTrace()) {
                    // Interrupting a SendInfoTask thread while it sleeps cuts the retry delay
                    // short, so the five attempts happen quickly.
                    if (frame.getClassName().endsWith("SendInfoTask") && t.getState() == Thread.State.TIMED_WAITING) {
                        t.interrupt();
                    }
                }
            }
            Thread.sleep(10);
        }
        Sdk.settle();
        assertEquals(5, sent("act=304").size());
        // Once the retries are spent the send day is reset to 0, so a later entry on the same day
        // tries again.
        assertEquals(0, prefs().getLong("ReturnIntervalSendDay2", -1));
    }

    @Test
    public void returnDayBits() throws Exception {
        Logger.context = activity;
        // Each case is days since the last login, then the expected word and bit: the bit index is
        // days - 1 spread over ten 32-bit words, so 40 days gives word 1 bit 7, 320 gives word 9
        // bit 31, and 400 is held at that last bit.
        long[][] cases = {{1, 0, 1}, {40, 1, 1 << 7}, {320, 9, 1 << 31}, {400, 9, 1 << 31}};
        for (long[] c : cases) {
            Sdk.reset(ReturnTracker.class);
            prefs().edit().clear().putLong("ReturnClientLoginDay2", today - c[0]).commit();
            int[] expected = new int[10];
            expected[(int) c[1]] = (int) c[2];
            assertArrayEquals(expected, ReturnTracker.updateIntervalLogin());
            // A second call on the same day must return the same bits rather than add another one.
            assertArrayEquals(expected, ReturnTracker.updateIntervalLogin());
        }
        Sdk.reset(ReturnTracker.class);
        prefs().edit().clear().putLong("ReturnClientLoginDay2", today - 1).commit();
        ReturnTracker.updateIntervalLogin();
        Sdk.reset(ReturnTracker.class);
        // Without clearing, the bit 0 saved by the first update stays; three days later bit 2 is
        // added, giving 0b101, and the result is saved to ReturnUnitLoginDay2_0.
        prefs().edit().putLong("ReturnClientLoginDay2", today - 3).commit();
        assertEquals(0b101, ReturnTracker.updateIntervalLogin()[0]);
        assertEquals(0b101, prefs().getInt("ReturnUnitLoginDay2_0", 0));
    }

    @Test
    public void dailyUsageIsSentOnANewDay() throws Exception {
        // The seeded data marks yesterday as the last login, with 300 of usage time and 2 logins,
        // and sets the server date three days back so that a new daily report is due.
        prefs().edit().putLong("ReturnClientLoginDay2", today - 3).putLong("ReturnLastLoginDay", today - 1)
                .putInt("ReturnUseTime_" + (today - 1), 300).putInt("ReturnLoginDay_" + (today - 1), 2)
                .putLong("ReturnServerLoginDate2", serverDate - 3 * 86400).commit();
        attach();
        ReturnTracker.onEnterGame();
        Sdk.settle();
        JSONArray usage = report("305", 0);
        assertEquals(prefs().getString("RandomUUID", ""), usage.getString(0));
        // The usage report (act 305) is dated at yesterday's UTC midnight, one day of seconds
        // before serverDate.
        assertEquals(serverDate - 86400, usage.getLong(1));
        assertEquals(300, usage.getInt(2));
        assertEquals(2, usage.getInt(3));
        assertEquals(today, prefs().getLong("ReturnLastLoginDay", 0));
    }

    @Test
    public void countryComesFromTheServicesOrTheLocale() throws Exception {
        ReturnTracker.attachActivity(activity);
        Sdk.settle();
        // Exactly one of the two lookup services is asked, whichever answers first.
        assertEquals(1, sent("ip-api.com/json").size() + sent("ipinfo.io/json").size());
        assertEquals("DE", prefs().getString("returnCountry", ""));
        assertEquals("DE", ReturnTracker.getCountryOrDefault());
        assertEquals("DE", ReturnTracker.getCountry2());
        // The country is cached after the first lookup, so the getters make no further requests.
        assertEquals(1, sent("ip-api.com/json").size() + sent("ipinfo.io/json").size());
        prefs().edit().putString("returnCountry", "unknown").commit();
        // The stored value "unknown" falls back to "US".
        assertEquals("US", ReturnTracker.getCountryOrDefault());
    }

    @Test
    public void adIdForUuidSetsTheChannelAndReportsIt() throws Exception {
        prefs().edit().putString("RandomUUID", "uuid-5").putLong("ReturnServerLoginDate2", serverDate).commit();
        attribution.put("uuid-5", new String[] {"organic7", "sub7"});
        AdSdk.init(activity);
        AdSdk.onResume();
        Sdk.settle();
        // act=306 sends the stored UUID both as uuid and as gid, and the channel that comes back
        // is stored and written into the daily report at indices 19 and 21.
        assertEquals(1, sent("act=306&p=" + activity.getPackageName() + "&uuid=uuid-5&gid=uuid-5").size());
        assertTrue(prefs().getBoolean("IsSendGoogleAdIdForUUIDFininshed", false));
        assertEquals("organic7", Analytics.getChannel());
        assertEquals("organic7", prefs().getString("s2sChannel", ""));
        assertEquals("organic7", report("304", 0).getString(19));
        assertEquals("sub7", report("304", 0).getString(21));
        assertEquals(0, sent("act=307").size());
        // The finished flag stops a second resume from sending act=306 again.
        AdSdk.onResume();
        Sdk.settle();
        assertEquals(1, sent("act=306").size());

        Sdk.reset(SdkCore.class);
        prefs().edit().clear().commit();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing the Google Play services package lets an advertising id be read, which the
        // act=307 path needs.
        shadowOf(activity.getPackageManager()).installPackage(gms);
        String adId = com.sdk.util.Logger.getGoogleAdId(activity);
        attribution.put(adId, new String[] {"gads", "c1"});
        // The stored referrer gives the act=307 request its channel=gads value.
        ReferrerHelper.putReferrerChannel(activity, "utm_source=google&pid=googleadwords_int");
        SdkCore.startSendAdIdForUuid();
        Sdk.settle();
        assertEquals(1, sent("act=307&p=" + activity.getPackageName() + "&gid=" + adId + "&channel=gads").size());
        assertTrue(prefs().getBoolean("IsSendGoogleAdIdForUUID2Fininshed", false));
        // The second entry point sees the act=307 finished flag and sends nothing new.
        SdkCore.startSendAdIdForUuid2();
        Sdk.settle();
        assertEquals(1, sent("act=307").size());
    }

    @Test
    public void networkChangeSendsADueReport() throws Exception {
        prefs().edit().putLong("ReturnServerLoginDate2", serverDate).commit();
        attach();
        // Attaching a second activity leaves one network listener, so the broadcast below must
        // lead to exactly one report.
        ReturnTracker.attachActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Sdk.settle();
        server.requests.clear();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Sdk.settle();
        assertEquals(1, sent("act=304").size());
        assertEquals(serverDate, report("304", 0).getLong(1));
    }

    @Test
    public void installReferrerBroadcastIsStoredAndRead() throws Exception {
        // Each case is a raw referrer, the pid expected after URL-decoding, and whether it counts
        // as an AdWords or Facebook referral; a referrer without pid gives an empty string.
        String[][] cases = {{"utm_source=google&pid=googleadwords_int", "googleadwords_int", "true"},
            {"pid=Facebook%20Ads&c=x", "Facebook Ads", "true"}, {"pid=unityads_int", "unityads_int", "false"},
            {"utm_source=organic", "", "false"}};
        for (String[] c : cases) {
            activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                    .setPackage(activity.getPackageName()).putExtra("referrer", c[0]));
            Sdk.settle();
            assertEquals(c[1], ReferrerHelper.pidOfTrack(activity));
            assertEquals(Boolean.parseBoolean(c[2]), ReferrerHelper.isAdwordsFbRef(activity));
        }
    }
}
