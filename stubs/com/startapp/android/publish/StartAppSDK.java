// Stand-in for StartApp's SDK entry (an ad service not served here): init does nothing.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
	public static void init(Context context, String developerId, String appId) {
	}
}
