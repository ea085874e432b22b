package com.bd.activities;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bd.geral.Helper;
import com.bd.push.ServerUtilities;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

/**
 * Receives GCM callbacks for the sender ID given to the superclass. It relays registration to the
 * app server and turns messages into notifications.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	/** Method called on device registered **/
	@Override
	protected void onRegistered(Context context, String registrationId) {
		Helper.displayMessage(context, getString(R.string.gcm_registered));
		// Passes the new registration ID on to the app server.
		ServerUtilities.register(context, registrationId);
	}

	/** Method called on device unregistered **/
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Helper.displayMessage(context, getString(R.string.gcm_unregistered));
		// Tells the server only when it is known to hold this registration.
		if (GCMRegistrar.isRegisteredOnServer(context))
			ServerUtilities.unregister(context, registrationId);
	}

	/** Method called on Receiving a new message from GCM server **/
	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = getString(R.string.gcm_message);
		// The push payload's "message" extra is carried into the notification's intent.
		String object = intent.getStringExtra("message");

		Helper.displayMessage(context, message);
		generateNotification(context, message, object);
	}

	/** Method called on receiving a deleted message **/
	@Override
	protected void onDeletedMessages(Context context, int total) {
		// total is the number of messages the GCM server deleted.
		String message = getString(R.string.gcm_deleted, total);

		Helper.displayMessage(context, message);
		generateNotification(context, message, null);
	}

	/** Method called on Error **/
	@Override
	protected void onError(Context context, String errorId) {
		Helper.displayMessage(context, getString(R.string.gcm_error, errorId));
	}

	/** Create a notification to be added in the notification bar **/
	@SuppressWarnings("deprecation")
	private static void generateNotification(Context context,
			String message, String object) {

		int icon = R.drawable.ic_launcher;
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, message, when);

		String title = context.getString(R.string.app_name);

		Intent notificationIntent = new Intent(context, BuscaDescontos.class);

		// set intent so it does not start a new activity
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		notification.defaults |= Notification.DEFAULT_SOUND;

		notificationIntent.putExtra("message", object);

		// With request code 0 an existing matching PendingIntent is reused, and FLAG_UPDATE_CURRENT
		// gives it this message's extras.
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, message, intent);
		// The notification is removed when the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// The fixed ID 0 makes each new notification replace the previous one.
		notificationManager.notify(0, notification);
	}
}
