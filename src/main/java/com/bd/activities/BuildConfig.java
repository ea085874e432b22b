package com.bd.activities;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
