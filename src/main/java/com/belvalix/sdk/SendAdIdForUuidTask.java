/*
 * Ad-id report started on every AdSdk.onResume until a send is recorded. It sends the advertising
 * id, or the stored uuid when there is none, together with the uuid to a URL from UrlBuilder; a
 * status of 1 marks the send done. A non-empty first entry in the response data array becomes the
 * s2s channel: it is passed to Analytics and ReturnTracker, saved, and starts the second report.
 */
package com.belvalix.sdk;

import com.sdk.util.Logger;
import com.sdk.util.UrlBuilder;
import com.tracking.analytics.Analytics;
import com.fentalio.ReturnTracker;

import org.json.JSONArray;
import org.json.JSONObject;

final class SendAdIdForUuidTask implements Runnable {
    @Override
    public void run() {
        try {
            Logger.log("GoogleAdId", "sendGoogleAdIdForUUID");
            if (SdkCore.isGoogleAdIdSent()) {
                Logger.log("GoogleAdId", "sendGoogleAdIdForUUID_已发送");
                return;
            }
            String adId = Logger.getGoogleAdId(AdSdk.activity);
            // Without an advertising id, both id parts of the URL carry the same uuid.
            if (adId.equals("")) {
                Logger.log("GoogleAdId", "GoogleAdId不存在");
                adId = SdkCore.getUuid();
            }
            String packageName = AdSdk.activity.getPackageName();
            String uuid = SdkCore.getUuid();
            String url = UrlBuilder.buildUuidUrl(packageName, uuid, adId);
            Logger.log("GoogleAdId", "getGppgleAdIdUrlForUUIDUrl:" + url);
            String response = Logger.httpGet(url);
            JSONObject json = Logger.parseJson(response);
            Logger.log("GoogleAdId", "GoogleAdId发送结果:" + json.toString());
            if (Logger.getIntField(json, "status") == 1) {
                Logger.log("GoogleAdId", "GoogleAdId发送成功");
                SdkCore.markGoogleAdIdSent();
            }
            // Channel handling runs even when the status is not 1, so a response can set the
            // channel while the send itself is repeated on a later resume.
            JSONArray data = Logger.getJsonArray(json, "data");
            if (data.length() == 0) {
                return;
            }
            String channel = Logger.getStringAt(data, 0);
            String subChannel = Logger.getStringAt(data, 1);
            if (channel.equals("")) {
                return;
            }
            Analytics.setS2sChannel(channel);
            ReturnTracker.setChannel(channel);
            ReturnTracker.setSubChannel(subChannel);
            ReturnTracker.sendIfDue();
            SdkCore.putString("s2sChannel", channel);
            SdkCore.startSendAdIdForUuid2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
