package app.bridge;

import android.content.Context;

import com.belvalix.sdk.SdkCore;
import com.sdk.util.Utils;
import com.f.cache.CacheFacade;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class wtf {

    /**
     * Passes the remote adid, possibly null, to the native call; on failure an empty string is
     * cached and returned.
     */
    public static String wtf(Context context) {
        String p = "";
        try {
            p = wtf(context, adid(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.log("zglog", "sdk=" + p);
        Map params = new HashMap();
        params.put("p", p);
        CacheFacade.put(context, "wtf", params);
        return p;
    }

    /**
     * Caches the native check result as "true" or "false" under the same "wtf" key that wtf uses.
     */
    public static boolean iswtfok(Context context) {
        boolean b = iswtfCheckok(context);
        Map params = new HashMap();
        if (b) {
            params.put("ok", "true");
        } else {
            params.put("ok", "false");
        }
        CacheFacade.put(context, "wtf", params);
        return b;
    }

    // Reads "fb" -> "adid" from the remote "wtf" parameter; null when missing or malformed
    private static String adid(Context context) {
        String adid = null;
        try {
            String sWtf = SdkCore.getParameter("wtf");
            Utils.log("test", "sWtf:" + sWtf);
            try {
                JSONObject jWtf_fb = new JSONObject(sWtf).getJSONObject("fb");
                if (jWtf_fb != null) {
                    adid = jWtf_fb.getString("adid");
                }
            } catch (JSONException e) {
            }
        } catch (Exception e2) {
        }
        return adid;
    }

    public static native boolean iswtfCheckok(Context context);

    public static native String wtf(Context context, String adid);
}
