package com.google.gson.internal.bind.util;

import android.content.Context;

/** Stand-in for a third service's hook (stubs/): prints each call and does nothing else. */
public final class a_2 {
    public static void a(Context context, boolean flag) {
        System.out.println("hook <- util.a_2.a(" + context.getClass().getSimpleName() + ", " + flag + ")");
    }
}
