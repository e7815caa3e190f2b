package android.support.v7.graphics.drawable;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.gass.a_2;

import org.json.JSONObject;

/**
 * Facebook Audience Network rewarded video; the reward is granted on video completion, not on
 * close.
 */
public class FanRewardedAdapter extends a_2 implements RewardedVideoAdListener {
    private RewardedVideoAd rewardedVideoAd;

    @Keep
    public FanRewardedAdapter(Context context) {
        super(context);
    }

    @Override
    protected void internalLoadAd(JSONObject jsonObject) {
        String unitId = jsonObject.optString("Px0mSVDU");
        // Created once from the first non-empty unit id; later ids are ignored.
        if (!TextUtils.isEmpty(unitId) && rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd(getContext(), unitId);
            rewardedVideoAd.setAdListener(this);
        }
        // No ad object means failure code 3; an already loaded ad is reported without a new load.
        if (rewardedVideoAd != null) {
            if (rewardedVideoAd.isAdLoaded()) {
                onAdLoaded();
            } else {
                rewardedVideoAd.loadAd();
            }
        } else {
            onAdLoadFailed(3);
        }
    }

    @Override
    @Keep
    public boolean isLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isAdLoaded();
    }

    @Override
    @Keep
    public void show() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        onAdLoadFailed(com.facebook.internal.a_2.a(adError));
    }

    /**
     * The impression, not an opened event, is what reports the ad as displayed.
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        onAdDisplayed();
    }

    @Override
    public void onRewardedVideoCompleted() {
        onRewardSuccess();
    }

    @Override
    public void onRewardedVideoClosed() {
        onAdClosed();
    }
}
