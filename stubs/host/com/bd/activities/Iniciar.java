/*
 * Stand-in for the device that hosts the app. Under Robolectric it starts Main as the launcher
 * icon would, runs the main looper and waits for the background work until the next screen
 * opens, then prints that screen's texts and list rows. With -Dhost.gcm=true it plays GCM's part
 * instead: it hands GCMIntentService a registration and a message, and prints the broadcasts and
 * the notification. It starts the stub server in-process; the README gives the command.
 */
package com.bd.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bd.geral.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import servidor.ServidorStub;

@RunWith(RobolectricTestRunner.class)
public class Iniciar {

	/** Starts the stub server on port 80 and points the GCM app server's setting at it. */
	public static void ligaServidor() throws IOException {
		ServidorStub.iniciar(80);
		System.setProperty("gcm.server.url", "http://localhost/GCMServer");
	}

	/** Runs the main looper until the condition holds; fails after 20 seconds. */
	public static void espera(BooleanSupplier condicao) {
		long limite = System.currentTimeMillis() + 20000;
		while (!condicao.getAsBoolean()) {
			if (System.currentTimeMillis() > limite)
				throw new AssertionError("Tempo esgotado");
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Waits for the screen that the activity opens and opens it. */
	public static Activity proximaTela(Activity atual) throws ClassNotFoundException {
		espera(() -> shadowOf(atual).peekNextStartedActivity() != null);
		Intent proxima = shadowOf(atual).getNextStartedActivity();
		Class<? extends Activity> classe = Class.forName(proxima.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(classe, proxima).setup().get();
	}

	public static Activity abreMain() throws ClassNotFoundException {
		return proximaTela(Robolectric.buildActivity(Main.class).setup().get());
	}

	@Test
	public void inicia() throws Exception {
		ligaServidor();
		if (Boolean.getBoolean("host.gcm")) {
			gcm();
			return;
		}
		Activity tela = abreMain();
		System.out.println("Tela: " + tela.getClass().getSimpleName());
		imprime(tela.getWindow().getDecorView(), "");
	}

	/** The messages broadcast through Helper.displayMessage, oldest first. */
	public static List<String> mensagens() {
		List<String> mensagens = new ArrayList<String>();
		for (Intent enviado : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (Constants.DISPLAY_MESSAGE_ACTION.equals(enviado.getAction()))
				mensagens.add(enviado.getStringExtra(Constants.EXTRA_MESSAGE));
		return mensagens;
	}

	public static List<Notification> notificacoes() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private void gcm() {
		GCMIntentService servico = Robolectric.buildService(GCMIntentService.class).create().get();
		servico.onHandleIntent(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "registro-local"));
		servico.onHandleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Ofertas novas"));
		for (String mensagem : mensagens())
			System.out.println("Mensagem: " + mensagem);
		for (Notification n : notificacoes())
			System.out.println("Notificação: " + n.tickerText);
		System.out.println("Registrados no servidor: " + ServidorStub.registrados);
	}

	private void imprime(View view, String recuo) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(recuo + ((TextView) view).getText());
		if (view instanceof ListView) {
			ListView lista = (ListView) view;
			for (int i = 0; i < lista.getAdapter().getCount(); i++)
				imprime(lista.getAdapter().getView(i, null, lista), recuo + "  - ");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				imprime(((ViewGroup) view).getChildAt(i), recuo);
		}
	}
}
