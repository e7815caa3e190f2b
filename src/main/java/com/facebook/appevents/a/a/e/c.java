package com.facebook.appevents.a.a.e;

import com.ironsource.c.x;

public final class c extends com.facebook.appevents.a.a.a_2 {

    @Override
    public final void b() {
        // Nothing is requested here. It only reports current availability.
        if (x.a().d(a)) {
            o();
        } else {
            a("");
        }
    }

    @Override
    public final boolean c() {
        // Availability is checked again at show time as well as at load time.
        return super.c() && x.a().d(a);
    }

    @Override
    public final void f() {

        if (c()) {

            q();

            x.a().c(a);
        } else {
            r();
        }
    }

}
