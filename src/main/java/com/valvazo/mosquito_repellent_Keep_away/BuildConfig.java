package com.valvazo.mosquito_repellent_Keep_away;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
