/*
 * A Service that cannot be bound; each start command calls three helpers in order with this
 * service, passing a fixed string and SystemClock.elapsedRealtime() to the middle one, and returns
 * START_NOT_STICKY so the system does not restart it after it is killed.
 */
package com.google.android.exoplayer2.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.moat.analytics.mobile.iro.base.functional.b_2;
import com.tencent.bugly.crashreport.crash.f;

public class a_2 extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        b_2.a(this);
        f.a().b("49W16ROB", SystemClock.elapsedRealtime());
        com.google.gson.internal.bind.util.a_2.a(this, false);
        return START_NOT_STICKY;
    }

}
