/*
 * A broadcast receiver whose onReceive takes no action for any intent it is given.
 */
package com.fentalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver2 extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
