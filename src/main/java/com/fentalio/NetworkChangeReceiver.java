package com.fentalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears connectivity changes, so that a report that is due goes out once the network is back.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ReturnTracker.attachContext(context);
	}

}
