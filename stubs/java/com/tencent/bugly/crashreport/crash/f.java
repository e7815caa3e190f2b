package com.tencent.bugly.crashreport.crash;

/** Stand-in for a crash-report SDK's hook (stubs/): prints each call and does nothing else. */
public final class f {
    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public void b(String key, long value) {
        System.out.println("hook <- crash.f.b(" + key + ", " + value + ")");
    }
}
