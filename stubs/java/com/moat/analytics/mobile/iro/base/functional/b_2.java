package com.moat.analytics.mobile.iro.base.functional;

import android.content.Context;

/** Stand-in for an analytics SDK's hook (stubs/): prints each call and does nothing else. */
public final class b_2 {
    public static void a(Context context) {
        System.out.println("hook <- functional.b_2.a(" + context.getClass().getSimpleName() + ")");
    }
}
