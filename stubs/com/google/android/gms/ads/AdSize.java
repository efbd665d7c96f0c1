// Stand-in for AdMob's AdSize (an ad service not served here): only the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
