/*
 * A static facade that keeps two registries and routes calls to them: ad adapters by adapter key,
 * and platform adapters by the platform id's string. Most entry points wrap their work in a task
 * posted with runOnUiThread on the shared activity, so setActivity must come first; isReady and
 * cancelReady instead run on the caller's thread. PlatformAdapterInitTask creates the platform
 * adapters. AdapterInitTask creates the ad adapters and also links each new one to a platform
 * adapter that is already registered. The lifecycle methods pass each event to every platform
 * adapter; onResume, onPause and onDestroy also pass it to every ad adapter.
 */
package com.facebook.appevents.ads;

import android.app.Activity;

import com.sdk.util.Logger;
import com.facebook.appevents.ad.adapter.AdAdapter;
import com.facebook.appevents.ad.adapter.AdPlatformAdapter;
import com.vungle.publisher.VunglePub;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdUtils {
	/**
	 * Every posted task and several direct calls use this activity, so it must be set before any
	 * other method here is called.
	 */
	public static Activity activity = null;

	// 普通广告对象
	static Map mapAdapter = new HashMap();

	// 平台SDK对象
	static Map mapPlatformAdapter = new HashMap();

	public static void setActivity(Activity activity2) {
		activity = activity2;
	}

	// 初始化平台SDK
	public static void initPlatformAdpters(int adPlatform, String appId) {
		Logger.log("【ad】", "initPlatformAdpters(android)_adPlatform:"
				+ adPlatform + ", appId = " + appId);
		// Initialization is queued on the UI thread. A platform registered here is linked only to
		// ad adapters whose init task runs after this one.
		activity.runOnUiThread(new PlatformAdapterInitTask(adPlatform, appId));
	}

	public static void init(String appId, String strAdapterKey,
			int adType) {
		// The task takes its arguments in a different order: key, type, then appId.
		activity.runOnUiThread(new AdapterInitTask(strAdapterKey, adType, appId));
	}

	public static AdPlatformAdapter getAdPlatformAdapter(int platformId){
        // Keys are the decimal string of the id, so platform 4 is stored under "4"; a lookup with
        // the int itself would miss.
        String key = platformId + "";
		if (mapPlatformAdapter.containsKey(key)) {
			return (AdPlatformAdapter) mapPlatformAdapter.get(key);
		}
		return null;
	}

	// 预加载广告
	public static void preload(String strAdapterKey) {
		activity.runOnUiThread(new PreloadTask(strAdapterKey));
	}

	// 广告是否准备完毕
	public static boolean isReady(String strAdapterKey) {
		// Runs on the caller's thread, unlike the posted tasks; an unknown key reports not ready
		// instead of failing.
		if (!mapAdapter.containsKey(strAdapterKey)) {
			return false;
		}
		return ((AdAdapter) mapAdapter.get(strAdapterKey)).isReady();
	}

	// 取消广告准备
	public static void cancelReady(String strAdapterKey) {
		// An unknown key is logged and ignored.
		if (!mapAdapter.containsKey(strAdapterKey)) {
			Logger.log("【ad】", "cancelReady(error)_adapterKey:" + strAdapterKey);
			return;
		}
		AdAdapter adapter = (AdAdapter) mapAdapter.get(strAdapterKey);
		adapter.cancelReady();
	}

	// 展示广告
	public static void show(String strAdapterKey) {
		activity.runOnUiThread(new ShowTask(strAdapterKey));
	}

	public static void showWithAlpha(String strAdapterKey, float panelHeightInBottomScreen){
		activity.runOnUiThread(new ShowWithAlphaTask(strAdapterKey, panelHeightInBottomScreen));
	}

	// 显示banner
	public static void showBanner(String strAdapterKey) {
		activity.runOnUiThread(new ShowBannerTask(strAdapterKey));
	}

	// 隐藏banner
	public static void hideBanner(String strAdapterKey) {
        activity.runOnUiThread(new HideBannerTask(strAdapterKey));
	}

	// 展示原生广告
	public static void nativeAdShow(String strAdapterKey) {
		activity.runOnUiThread(new NativeAdShowTask(strAdapterKey));
	}

	// 原生广告点击
	public static void nativeAdClicked(String strAdapterKey) {
		activity.runOnUiThread(new NativeAdClickedTask(strAdapterKey));
	}

	// 原生广告关闭
	public static void nativeAdClosed(String strAdapterKey) {
		activity.runOnUiThread(new NativeAdClosedTask(strAdapterKey));
	}

	// 原生广告AdChoice点击
	public static void nativeAdChoiceClicked(String strAdapterKey) {
		activity.runOnUiThread(new NativeAdChoiceClickedTask(strAdapterKey));
	}

	// ===================================================================================
	// 广告对应生命周期
	// ===================================================================================
	
	public static void onResume() {
		// Platform adapters are notified before ad adapters, and HashMap gives no order within
		// each group.
		for (Iterator iterator = mapPlatformAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdPlatformAdapter) mapPlatformAdapter.get(str)).onResume();
		}
		for (Iterator iterator = mapAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdAdapter) mapAdapter.get(str)).onResume();
		}
	}

	public static void onPause() {
		for (Iterator iterator = mapPlatformAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdPlatformAdapter) mapPlatformAdapter.get(str)).onPause();
		}
		for (Iterator iterator = mapAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdAdapter) mapAdapter.get(str)).onPause();
		}
	}

	public static void onDestroy() {
		for (Iterator iterator = mapPlatformAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdPlatformAdapter) mapPlatformAdapter.get(str)).onDestroy();
		}
		for (Iterator iterator = mapAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdAdapter) mapAdapter.get(str)).onDestroy();
		}
	}

	public static void onStart() {
		for (Iterator iterator = mapPlatformAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdPlatformAdapter) mapPlatformAdapter.get(str)).onStart();
		}
		for (Iterator iterator = mapAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			mapAdapter.get(str);
		}
	}

	public static void onStop() {
		for (Iterator iterator = mapPlatformAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			((AdPlatformAdapter) mapPlatformAdapter.get(str)).onStop();
		}
		for (Iterator iterator = mapAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			mapAdapter.get(str);
		}
	}

	// 返回true或false，决定是否走默认返回键
	public static boolean onBackPressed() {
		// Returns true as soon as any platform adapter handles the key, in HashMap order; false
		// lets the caller run its default back handling.
		for (Iterator iterator = mapPlatformAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			if (((AdPlatformAdapter) mapPlatformAdapter.get(str))
					.onBackPressed()) {
				return true;
			}
		}
		for (Iterator iterator = mapAdapter.keySet().iterator(); iterator
				.hasNext();) {
			String str = (String) iterator.next();
			mapAdapter.get(str);
		}
		return false;
	}

	// ============ 特殊方法 ===============

	// vungle的预先初始化方法，strAdapterKeyList首字符被跳过，其余以逗号分隔
	public static void preInit_vungle(String appId, String strAdapterKeyList) {
		// The first character is dropped before splitting, so ",a,b" yields the keys a and b. The
		// string must not be empty, or substring throws.
		String[] items = strAdapterKeyList.substring(1).split(",");
		// Runs on the caller's thread and is not posted like the other entry points;
		// VungleInitCallback only logs the result.
		VunglePub.getInstance().init(activity, appId, items,
				new VungleInitCallback());
	}
	
	public static String getFacebookAdCacheDir() {
		// Returns the app's cache directory path; activity must already be set.
		return activity.getCacheDir().getAbsolutePath();
	}
	
	// 获取原生广告信息
	public static String getNativeAdContent(String strAdapterKey) {

		mapAdapter.get(strAdapterKey);
		return "";
	}

	static void log(String tag, String msg) {
		// Every helper log shares one tag and prefixes the message with AdUtils and the given tag.
		Logger.log("zglog", "AdUtils " + tag + " " + msg);
	}
}
