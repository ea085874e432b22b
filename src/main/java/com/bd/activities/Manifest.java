/*
 * Holds the app's custom permission name as a string constant.
 */
package com.bd.activities;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.bd.activities.permission.C2D_MESSAGE";
	}
}
