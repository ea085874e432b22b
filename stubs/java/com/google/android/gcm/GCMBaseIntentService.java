/*
 * Stand-in for the GCM client library's GCMBaseIntentService, which no registry serves: only the
 * members the app calls. The GCM host (here the launcher or a test) hands the service the
 * intents that Google's servers would send, and this class routes each to its callback.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService-" + senderIds[0]);
	}

	@Override
	public final void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			if (intent.hasExtra("registration_id"))
				onRegistered(context, intent.getStringExtra("registration_id"));
			else if (intent.hasExtra("unregistered"))
				onUnregistered(context, intent.getStringExtra("unregistered"));
			else if (intent.hasExtra("error"))
				onError(context, intent.getStringExtra("error"));
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			if ("deleted_messages".equals(intent.getStringExtra("message_type")))
				onDeletedMessages(context, Integer.parseInt(intent.getStringExtra("total_deleted")));
			else
				onMessage(context, intent);
		}
	}

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onDeletedMessages(Context context, int total);

	protected abstract void onError(Context context, String errorId);
}
