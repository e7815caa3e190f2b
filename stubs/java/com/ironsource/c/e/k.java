package com.ironsource.c.e;

/** Stand-in for the IronSource SDK (stubs/): the placement a reward or click belongs to. */
public final class k {
    private final String placement;

    public k(String placement) {
        this.placement = placement;
    }

    @Override
    public String toString() {
        return placement;
    }
}
