package app.bridge;

/**
 * Posted to the UI thread to hand the resolved id to native code.
 */
final class AdIdCallback implements Runnable {
    private String deviceId;

    AdIdCallback(AdIdFetcher adIdFetcher, String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        platform.nativeBulldogRequesInterstitialAdMapCallback(this.deviceId);
    }
}
