/*
 * Stand-in for the GCM client library's GCMRegistrar: only whether the app server holds this
 * device's registration, kept in SharedPreferences.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public final class GCMRegistrar {

	private static SharedPreferences preferencias(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

	public static boolean isRegisteredOnServer(Context context) {
		return preferencias(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean registrado) {
		preferencias(context).edit().putBoolean("onServer", registrado).commit();
	}
}
