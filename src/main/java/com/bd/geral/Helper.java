/*
 * Static helpers that keep no state of their own, so callers only need a Context. The messages
 * they show or broadcast go to the user or to any registered receiver.
 */
package com.bd.geral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.Toast;

/**
 * Small tasks that the activities and the push service share.
 */
public class Helper 
{
	@SuppressWarnings("deprecation")
	public static boolean hasInternetConnection(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo rede = cm.getActiveNetworkInfo();
		
		// With no active network the call returns null, so the result is false. A network that
		// exists but is not yet connected also gives false.
		return rede != null && rede.isConnected();
	}
	
	public static boolean isEmailValido(String email)
	{
		// matches() needs the whole string to fit the pattern, so leading or trailing spaces make
		// it fail.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
	
	public static void showToast(Context context, String mensagem)
	{
		Toast.makeText(context, mensagem, Toast.LENGTH_LONG).show();
	}
	
	public static void showDialog(String titulo, String mensagem, Context context)
	{
		// The OK button has no listener, so it only closes the dialog.
		new AlertDialog.Builder(context)
			.setTitle(titulo)
			.setMessage(mensagem)
			.setPositiveButton("OK", null)
			.show();
	}
	
	/**
	 * Anyone listening for DISPLAY_MESSAGE_ACTION receives the message.
	 */
	public static void displayMessage(Context context, String mensagem)
	{
		Intent intent = new Intent(Constants.DISPLAY_MESSAGE_ACTION);
		intent.putExtra(Constants.EXTRA_MESSAGE, mensagem);
		// The broadcast carries the text under EXTRA_MESSAGE. ServerUtilities uses it to report
		// registration progress.
		context.sendBroadcast(intent);
	}
}
