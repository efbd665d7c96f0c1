// Stand-in for StartApp's StartAppAd (an ad service not served here): shows no splash or ad and
// makes no network call; the lifecycle calls do nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onBackPressed() {
	}
}
