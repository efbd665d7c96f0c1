/*
 * Base activity that wires two ad SDKs into the activity lifecycle. onCreate initialises StartApp
 * and creates one StartAppAd, and the pause, resume and back-press callbacks are forwarded to it.
 * A subclass may call showAdMob to add an AdMob banner to its layout. That banner is then paused
 * and resumed along with the activity.
 */
package com.valvazo.mosquitos;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.valvazo.mosquito_repellent_Keep_away.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class AdSupportedActivity extends Activity {
	private StartAppAd		startAppAd;
	private AdView			adView;
	
	protected boolean isStartApp;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		
		startAppAd = new StartAppAd(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
		// adView stays null until a subclass calls showAdMob, so these calls run only once a
		// banner exists.
		if (adView != null)
			adView.pause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
		if (adView != null)
			adView.resume();
	}
	
	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	
	/**
	 * Call this only after setContentView, since it looks up adLayout in the current layout; each
	 * call adds a new banner and replaces the adView field.
	 */
	protected void showAdMob(String adMobId){
    	LinearLayout adLayout = findViewById(R.id.adLayout);
    	adView = new AdView(this);
    	adView.setAdSize(AdSize.BANNER);
    	adView.setAdUnitId(adMobId);
    	adLayout.addView(adView);

    	// Initiate a generic request to load it with an ad
    	adView.loadAd(new AdRequest.Builder().build());
    }
	
	
}
