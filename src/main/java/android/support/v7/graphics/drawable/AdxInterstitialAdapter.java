package android.support.v7.graphics.drawable;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.games.a_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as the AdMob interstitial adapter, but the unit id is read only when the key is
 * present.
 */
public class AdxInterstitialAdapter extends a_2 {
    private InterstitialAd interstitialAd;

    @Keep
    public AdxInterstitialAdapter(Context context) {
        super(context);
    }

    @Override
    protected void internalLoadAd(JSONObject jsonObject) {
        try {
            // A missing key leaves unitId null, which TextUtils.isEmpty treats as empty.
            String unitId = null;
            if (jsonObject.has("k7VNDmZu")) {
                unitId = jsonObject.getString("k7VNDmZu");
            }
            if (!TextUtils.isEmpty(unitId)) {
                // Built once; a later config with another unit id keeps the first ad object.
                if (interstitialAd == null) {
                    interstitialAd = new InterstitialAd(getContext());
                    interstitialAd.setAdUnitId(unitId);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdxInterstitialAdapter.this.onAdClicked();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            AdxInterstitialAdapter.this.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            AdxInterstitialAdapter.this.onAdLoadFailed(com.google.android.gms.plus.model.a_2.a(i));
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            AdxInterstitialAdapter.this.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            AdxInterstitialAdapter.this.onAdDisplayed();
                        }
                    });
                }
            }
        } catch (JSONException e) {
            // After logging, control still reaches the load or failure step below.
            e.printStackTrace();
        }
        // No ad object means the load fails with code 3; an already loaded ad is reported without
        // reloading.
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                onAdLoaded();
            } else {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        } else {
            onAdLoadFailed(3);
        }
    }

    @Override
    @Keep
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    @Override
    @Keep
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
}
