/*
 * Tests GCMIntentService by handing it intents shaped like those GCM sends, which the base service
 * routes by action and extra to its registration, unregistration, error, message and
 * deleted-messages callbacks. Each test then checks the side effects: the regIds the in-process
 * stub server holds, the registered-on-server flag that GCMRegistrar keeps, the broadcasts
 * Iniciar.mensagens collects oldest first, and the notifications Iniciar.notificacoes lists.
 */
package com.bd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.google.android.gcm.GCMRegistrar;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import servidor.ServidorStub;

public class GCMIntentServiceTest extends Apoio {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Hands the service an intent as the GCM host does. */
	private void recebe(String acao, String extra, String valor) {
		// Each call builds a fresh service. The routing checks the extras in the order
		// registration_id, unregistered, error, so a call sets just one of them; the fixed message
		// extra matters only for RECEIVE intents.
		Robolectric.buildService(GCMIntentService.class).create().get()
				.onHandleIntent(new Intent(acao).putExtra(extra, valor).putExtra("message", "Oferta 1"));
	}

	@Test
	public void registroChegaAoServidorERemocaoOTira() {
		recebe("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "reg-1");
		assertTrue(ServidorStub.registrados.contains("reg-1"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(app));
		assertEquals(app.getString(R.string.server_registered), Iniciar.mensagens().get(2));

		recebe("com.google.android.c2dm.intent.REGISTRATION", "unregistered", "reg-1");
		assertFalse(ServidorStub.registrados.contains("reg-1"));
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		// Broadcasts pile up across both calls within the test, so the unregister message is
		// looked up at index 4, past those left by registering.
		assertEquals(app.getString(R.string.server_unregistered), Iniciar.mensagens().get(4));
	}

	@Test
	public void remocaoSemRegistroNoServidorNaoOAvisa() {
		// recebidos is static and shared by every test, so its size is compared before and after
		// rather than to zero; with no server registration recorded, nothing is posted.
		int antes = ServidorStub.recebidos.size();
		recebe("com.google.android.c2dm.intent.REGISTRATION", "unregistered", "reg-2");
		assertEquals(antes, ServidorStub.recebidos.size());
		assertEquals(1, Iniciar.mensagens().size());
	}

	@Test
	public void mensagemEApagadasViramNotificacao() {
		recebe("com.google.android.c2dm.intent.RECEIVE", "message_type", "gcm");
		Notification notificacao = Iniciar.notificacoes().get(0);
		assertEquals(app.getString(R.string.gcm_message), notificacao.tickerText);
		assertEquals("Oferta 1", shadowOf(notificacao.contentIntent).getSavedIntent().getStringExtra("message"));

		// The base service parses total_deleted with Integer.parseInt, so it must be a numeric
		// string.
		Robolectric.buildService(GCMIntentService.class).create().get().onHandleIntent(
				new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message_type", "deleted_messages")
						.putExtra("total_deleted", "3"));
		// Still one notification: the deleted-messages notice has taken the first message's place.
		assertEquals(1, Iniciar.notificacoes().size());
		assertEquals(app.getString(R.string.gcm_deleted, 3), Iniciar.notificacoes().get(0).tickerText);
		// The new notification carries its own extras, not the first message's.
		assertNull(shadowOf(Iniciar.notificacoes().get(0).contentIntent).getSavedIntent().getStringExtra("message"));
	}

	@Test
	public void erroDivulgaSuaMensagem() {
		recebe("com.google.android.c2dm.intent.REGISTRATION", "error", "SERVICE_NOT_AVAILABLE");
		assertEquals(List.of("Erro no registro de mensagens: SERVICE_NOT_AVAILABLE"), Iniciar.mensagens());
		assertTrue(Iniciar.notificacoes().isEmpty());
	}
}
