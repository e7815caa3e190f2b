package android.support.v7.graphics.drawable;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.internal.games.a_2;

import org.json.JSONObject;

/**
 * Facebook Audience Network interstitial; the SDK listener callbacks are forwarded to the base
 * class.
 */
public class FanInterstitialAdapter extends a_2 implements InterstitialAdListener {
    // Shared by all instances; no new load is started while an interstitial is on screen
    private static boolean adShowing = false;
    private InterstitialAd interstitialAd;

    @Keep
    public FanInterstitialAdapter(Context context) {
        super(context);
    }

    @Override
    protected void internalLoadAd(JSONObject jsonObject) {
        String unitId = jsonObject.optString("k7VNDmZu");
        if (!TextUtils.isEmpty(unitId)) {
            // Created once with the first non-empty unit id; later ids are ignored.
            if (interstitialAd == null) {
                interstitialAd = new InterstitialAd(getContext(), unitId);
                interstitialAd.setAdListener(this);
            }
        }
        // Fails with code 3 both when no ad exists and while any instance is showing an ad.
        if (interstitialAd == null || adShowing) {
            onAdLoadFailed(3);
        } else if (interstitialAd.isAdLoaded()) {
            onAdLoaded();
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    @Keep
    public boolean isLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    @Keep
    public void show() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    /**
     * adShowing is set here and cleared only on dismiss, so loads fail for every instance in
     * between.
     */
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        adShowing = true;
        onAdDisplayed();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        adShowing = false;
        onAdClosed();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        onAdLoadFailed(com.facebook.internal.a_2.a(adError));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        onAdClicked();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
