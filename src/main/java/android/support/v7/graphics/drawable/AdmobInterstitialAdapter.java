package android.support.v7.graphics.drawable;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.games.a_2;

import org.json.JSONObject;

/**
 * Wraps one interstitial; the ad unit id comes from the load config, and SDK events are forwarded
 * to the base class callbacks.
 */
public class AdmobInterstitialAdapter extends a_2 {
    private InterstitialAd interstitialAd;

    @Keep
    public AdmobInterstitialAdapter(Context context) {
        super(context);
    }

    @Override
    protected void internalLoadAd(JSONObject jsonObject) {
        String unitId = jsonObject.optString("k7VNDmZu");
        if (!TextUtils.isEmpty(unitId)) {
            // The ad object is built once; later calls with a different unit id keep the first
            // one.
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(getContext());
                interstitialAd.setAdUnitId(unitId);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        AdmobInterstitialAdapter.this.onAdClicked();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AdmobInterstitialAdapter.this.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        AdmobInterstitialAdapter.this.onAdLoadFailed(android.support.v7.appcompat.a_2.a(i));
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        AdmobInterstitialAdapter.this.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        AdmobInterstitialAdapter.this.onAdDisplayed();
                    }
                });
            }
        }
        // An empty unit id on the first call leaves no ad object, so the load fails with code 3.
        if (interstitialAd != null) {
            // An ad that is already loaded is reported at once rather than requested again.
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
