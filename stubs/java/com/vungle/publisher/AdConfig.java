package com.vungle.publisher;

/** Stand-in for the Vungle SDK (stubs/): how an ad plays. */
public final class AdConfig {
    boolean soundEnabled;

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
