package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK keeps its state in static fields, which outlive a Robolectric test: reset puts them
 * back to their values at first use. settle runs the SDK's background threads and the main looper
 * until both are quiet (the endless install poller aside).
 */
public final class Sdk {
    private static final Map<Field, Object> initial = new HashMap<>();

    /**
     * Readies a test of the SDK: earlier tests' threads are done, the SDK's static state is as at
     * first use, and the deferred-link retries run without their 15-second waits.
     */
    public static void fresh() throws Exception {
        settle();
        reset(com.belvalix.sdk.AdSdk.class, com.belvalix.sdk.SdkCore.class, com.fentalio.ReturnTracker.class,
                com.game.data.GameData.class, app.bridge.platform.class, com.tracking.analytics.Analytics.class,
                com.tracking.lifecycle.ForegroundFacade.class, com.facebook.appevents.ads.AdUtils.class,
                com.sdk.util.Logger.class, com.common.util.Logger.class, com.facebook.applinks.AppLinkData.class);
        set(com.belvalix.sdk.AdSdk.class, "retryDelaySeconds", 0);
    }

    public static void reset(Class<?>... classes) throws Exception {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                if (!initial.containsKey(f)) {
                    initial.put(f, copy(f.get(null)));
                }
                f.set(null, copy(initial.get(f)));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (value instanceof int[]) {
            return ((int[]) value).clone();
        }
        if (value instanceof String[]) {
            return ((String[]) value).clone();
        }
        if (value instanceof List) {
            return new ArrayList<>((Collection<Object>) value);
        }
        if (value instanceof Map) {
            return new HashMap<>((Map<Object, Object>) value);
        }
        return value;
    }

    public static void set(Class<?> c, String field, Object value) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static boolean busy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey().getName().matches("Thread-\\d+") && e.getKey().isAlive()) {
                boolean poller = false;
                for (StackTraceElement frame : e.getValue()) {
                    poller |= frame.getClassName().endsWith("InstalledAppPoller");
                }
                if (!poller) {
                    return true;
                }
            }
        }
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 1000 && busy(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
