/*
 * Static entry point that the host activity drives. init wires the activity into the analytics,
 * Facebook, foreground and return-tracking helpers, and each lifecycle method forwards its
 * callback to them in a fixed order. AdSdk also holds the state for the deferred-link retry loop:
 * scheduleMessage starts a thread that sleeps and then posts a message id to messageHandler. The
 * three package lists are shared with AppListProvider, and most classes here read activity, so
 * init must run before any of them.
 */
package com.belvalix.sdk;

import app.bridge.platform;

import android.app.Activity;
import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.appevents.ads.AdUtils;
import com.sdk.util.Logger;
import com.sdk.util.SdkConfig;
import com.tracking.analytics.Analytics;
import com.tracking.facebook.FacebookHelper;
import com.tracking.lifecycle.ForegroundFacade;
import com.fentalio.ReturnTracker;

import java.util.ArrayList;
import java.util.List;

public final class AdSdk {
    static {
        String[] values = new String[1];
        values[0] = "2";
    }

    /**
     * Set by init and then read by SdkCore, the handlers and the tasks; it stays null until init
     * runs.
     */
    public static Activity activity;
    private static com.ironsource.c.f.a_2 adListener = null;
    public static List cachedPackages = new ArrayList<>();
    /**
     * Retry budget for message 1 in DeferredLinkHandler: each null fetch adds one to the count,
     * and a new fetch is scheduled only while the count is below 20.
     */
    static int deferredMaxRetries = 20;
    static int deferredRetryCount = 0;
    static boolean deferredLinkReceived = false;
    /**
     * Tick budget for message 2 in MessageHandler: with the 15-second delay, ticks run at 15, 30 …
     * 300 seconds, and the 20th tick stops the loop.
     */
    static int fbMaxRetries = 20;
    static int fbRetryCount = 0;
    public static FacebookSdk.InitializeCallback fbInitCallback = new FacebookInitCallback();
    public static List installedPackages = new ArrayList<>();
    /**
     * Created in the static block below with the no-argument Handler constructor, so it binds to
     * the looper of the thread that first loads AdSdk.
     */
    static Handler messageHandler;
    public static List pendingPackages = new ArrayList<>();
    /**
     * Delay in seconds used by both message ids when they reschedule.
     */
    static int retryDelaySeconds = 15;
    static {
        messageHandler = new MessageHandler();
    }

    public static void sendTrackingValue(String value) {
        Analytics.sendTrackingValue(value);
    }

    public static void sendUserTag(String tag) {
        Analytics.setUserTag(tag);
    }

    public static void logEvent(String eventName) {
        Logger.log("event", eventName);
        Analytics.logEvent(eventName);
    }

    public static void doNothing() {
    }

    static boolean isFbChannelGot() {
        String fbChannel = SdkCore.getString2("fbChannelGot");
        return fbChannel.equals("true");
    }

    /**
     * activity must be stored before SdkCore.checkFirstLaunch runs at the end, because that method
     * opens preferences through it.
     */
    public static void init(Activity activity) {
        AdUtils.setActivity(activity);
        new Handler();
        AdSdk.activity = activity;
        Logger.currentActivity = activity;

        Logger.log("RedSdkInit", "init");
        SdkConfig.loadConfig();

        platform.init(activity);

        ForegroundFacade.setActivity(activity);
        Analytics.init(activity);
        FacebookHelper.init(activity);
        ReturnTracker.attachActivity(activity);

        // The day count is one-based, so an interval of 0 days logs loginDay1.
        int intervalDays = ReturnTracker.getIntervalDays();
        logEvent("loginDay" + (intervalDays + 1));

        ForegroundFacade.setListener(new BackgroundListener());

        SdkCore.checkFirstLaunch();
    }

    public static void setDebugMode(boolean enabled) {
        Logger.debugMode = enabled;
        Analytics.setDebugMode(enabled);
        FacebookHelper.setDebugMode(enabled);
        ReturnTracker.doNothing();
    }

    public static void onStart() {
        Logger.log("return", "onStart");
        AdUtils.onStart();
    }

    public static void onStop() {
        AdUtils.onStop();
        ForegroundFacade.onStop();
        Logger.log("return", "onStop");
    }

    public static void onPause() {
        Logger.log("return", "onPause");
        AdUtils.onPause();
        Analytics.onPause();
        FacebookHelper.onPause();
        ReturnTracker.onExitGame();
    }

    public static void onResume() {
        Logger.log("return", "onResume");
        AdUtils.onResume();
        ForegroundFacade.onResume();
        Analytics.onResume();
        FacebookHelper.onResume();
        // The channel is copied before onEnterGame so the enter event sees the current value.
        // Every resume also starts an ad-id send thread, which returns early once a send has been
        // recorded.
        ReturnTracker.setChannel(Analytics.getChannel());
        ReturnTracker.onEnterGame();
        SdkCore.startSendAdIdForUuid();
    }

    public static void onDestroy() {
        Logger.log("return", "onDestroy");
        AdUtils.onDestroy();
        FacebookHelper.onDestroy();
    }

    /**
     * The delay runs on a new thread rather than through the handler, so each call holds one
     * sleeping thread; delay is in seconds.
     */
    static void scheduleMessage(int delay, int msgId) {
        new Thread(new DelayedMessageTask(delay, msgId)).start();
    }
}
