/*
 * Static getters for the device data sent with the signup. The Android release, model and maker
 * come from Build. The screen is width by height in pixels, such as "720x1280". The carrier name
 * comes from TelephonyManager.
 */
package com.bd.blackfriday;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Device data sent with the Black Friday signup.
 */
public class Info {

	public static String getSOVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getManufacture() {
		return Build.MANUFACTURER;
	}

	public static String getResolution(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkOperatorName();
	}
}
