package app.bridge;

import com.game.data.GameData;
import com.sdk.util.Utils;

/**
 * Runnable for a background thread: stores the advertising id, reports it to native code, or a
 * generated device id when it is empty.
 */
final class AdIdFetcher implements Runnable {
    AdIdFetcher() {
    }

    @Override
    public final void run() {
        // Any exception, including a null id reaching equals, is swallowed, and the native
        // callback is then never sent.
        try {
            String adId = Utils.getAdvertisingId(platform.mActivity);
            GameData.setAdvertisingId(adId);
            if (adId.equals("")) {
                Utils.log("GoogleAdId", "GoogleAdId不存在");
                // No advertising id available, use a generated device id instead
                adId = GameData.generateDeviceId();
            }
            platform.mActivity.runOnUiThread(new AdIdCallback(this, adId));
        } catch (Exception ex) {
        }
    }
}
