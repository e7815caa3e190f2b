package com.ironsource.c.f;

import com.ironsource.c.d.b_2;
import com.ironsource.c.e.k;

/** Stand-in for the IronSource SDK (stubs/): the rewarded video callbacks, by placement. */
public interface e {
    /** Opened. */
    void a(String placement);

    /** Closed. */
    void b(String placement);

    /** Availability changed. */
    void a(String placement, boolean available);

    /** Rewarded. */
    void a(String placement, k info);

    /** Show failed. */
    void a(String placement, b_2 error);

    /** Clicked. */
    void b(String placement, k info);
}
