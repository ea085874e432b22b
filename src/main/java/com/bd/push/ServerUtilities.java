package com.bd.push;

import android.content.Context;

import com.bd.activities.R;
import com.bd.geral.Constants;
import com.bd.geral.Helper;
import com.google.android.gcm.GCMRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the app server which GCM registration ids to send pushes to.
 */
public class ServerUtilities {

	/**
	 * The setting "gcm.server.url" replaces the fixed address, so runs point at a server of their
	 * own.
	 */
	private static String servidor() {
		return System.getProperty("gcm.server.url", Constants.SERVER_URL);
	}

	public static void register(Context context, String regId) {
		Helper.displayMessage(context, context.getString(R.string.server_registering));
		envia(context, "/register", regId, true, R.string.server_registered, R.string.server_register_error);
	}

	public static void unregister(Context context, String regId) {
		envia(context, "/unregister", regId, false, R.string.server_unregistered, R.string.server_unregister_error);
	}

	/**
	 * Posts the regId; on success the app server holds it (or not, as registrado says).
	 */
	private static void envia(Context context, String caminho, String regId, boolean registrado, int sucesso,
			int falha) {
		boolean aceito;
		DefaultHttpClient cliente = new DefaultHttpClient();
		try {
			List<NameValuePair> campos = new ArrayList<NameValuePair>();
			campos.add(new BasicNameValuePair("regId", regId));
			HttpPost post = new HttpPost(servidor() + caminho);
			post.setEntity(new UrlEncodedFormEntity(campos, "UTF-8"));
			HttpResponse resposta = cliente.execute(post);
			aceito = resposta.getStatusLine().getStatusCode() == 200;
		} catch (Exception e) {
			e.printStackTrace();
			aceito = false;
		} finally {
			cliente.getConnectionManager().shutdown();
		}
		if (aceito)
			GCMRegistrar.setRegisteredOnServer(context, registrado);
		Helper.displayMessage(context, context.getString(aceito ? sucesso : falha));
	}
}
