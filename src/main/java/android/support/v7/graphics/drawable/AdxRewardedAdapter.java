package android.support.v7.graphics.drawable;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.gass.a_2;

import org.json.JSONObject;

/**
 * Uses the shared MobileAds rewarded video instance and receives its events itself.
 */
public class AdxRewardedAdapter extends a_2 implements RewardedVideoAdListener {
    private RewardedVideoAd rewardedVideoAd;

    @Keep
    public AdxRewardedAdapter(Context context) {
        super(context);
    }

    @Override
    protected void internalLoadAd(JSONObject jsonObject) {
        String unitId = jsonObject.optString("Px0mSVDU");
        // An empty unit id starts no load and reports no failure.
        if (!TextUtils.isEmpty(unitId)) {
            if (rewardedVideoAd == null) {
                rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
                rewardedVideoAd.setRewardedVideoAdListener(this);
            }
            // An already loaded video is reported at once instead of being requested again.
            if (rewardedVideoAd.isLoaded()) {
                onAdLoaded();
            } else {
                // The current unit id is passed on every load.
                rewardedVideoAd.loadAd(unitId, new AdRequest.Builder().build());
            }
        }
    }

    @Override
    @Keep
    public boolean isLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    @Override
    @Keep
    public void show() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.show();
        }
    }

    /**
     * The reward is granted on the reward event; close only reports onAdClosed.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        onRewardSuccess();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        onAdClosed();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        onAdLoadFailed(com.google.android.gms.plus.model.a_2.a(i));
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        onAdLoaded();
    }

    @Override
    public void onRewardedVideoAdOpened() {
        onAdDisplayed();
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
