package com.ironsource.c;

import com.ironsource.c.f.e;

/**
 * Stand-in for the IronSource SDK (stubs/): registers the rewarded video listener; an instance is a
 * foreground listener whose a() hears the app come back and b() hears it leave.
 */
public class u {
    public static void a(e listener) {
        x.a().listener = listener;
    }

    public void a() {
    }

    public void b() {
    }
}
