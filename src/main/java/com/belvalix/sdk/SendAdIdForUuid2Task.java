/*
 * Second ad-id report, started by SendAdIdForUuidTask after it saves an s2s channel. It continues
 * only when isAdwordsFbRef accepts the referrer, s2sChannel is saved, no send is recorded and an
 * advertising id exists. It then sends a GET built from the package, id and channel, and marks the
 * send done when the status is 1.
 */
package com.belvalix.sdk;

import com.sdk.util.Logger;
import com.sdk.util.UrlBuilder;
import com.tracking.analytics.ReferrerHelper;

import org.json.JSONObject;

final class SendAdIdForUuid2Task implements Runnable {
    @Override
    public void run() {
        try {
            Logger.log("GoogleAdId", "sendGoogleAdIdForUUID2");
            if (!ReferrerHelper.isAdwordsFbRef(AdSdk.activity)) {
                // Each early return leaves the done flag unset.
                return;
            }
            String s2sChannel = SdkCore.getString2("s2sChannel");
            if (s2sChannel.equals("")) {
                return;
            }
            if (SdkCore.isGoogleAdId2Sent()) {
                Logger.log("GoogleAdId", "sendGoogleAdIdForUUID2_已发送");
                return;
            }
            String adId2 = Logger.getGoogleAdId(AdSdk.activity);
            if (adId2.equals("")) {
                Logger.log("GoogleAdId", "GoogleAdId2不存在");
                return;
            }
            String packageName = AdSdk.activity.getPackageName();
            String url = UrlBuilder.buildUuid2Url(packageName, adId2, s2sChannel);
            Logger.log("GoogleAdId", "getGppgleAdIdUrlForUUIDUrl:" + url);
            String response = Logger.httpGet(url);
            JSONObject json = Logger.parseJson(response);
            Logger.log("GoogleAdId", "GoogleAdId2发送结果:" + json.toString());
            if (Logger.getIntField(json, "status") == 1) {
                Logger.log("GoogleAdId", "GoogleAdId2发送成功");
                SdkCore.markGoogleAdId2Sent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
