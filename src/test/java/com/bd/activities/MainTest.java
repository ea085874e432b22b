/*
 * Tests how Main picks the screen that follows it from the date the stub server's clock reports,
 * which the servidor.relogio property sets, and how Main behaves offline. The next screen is
 * reached through Iniciar.proximaTela, which idles the main looper until Main starts an activity
 * and then builds that activity from its intent.
 */
package com.bd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class MainTest extends Apoio {

	@Test
	public void dezembroAbreBuscaDescontosComOsCuponsDoServidor() throws Exception {
		System.setProperty("servidor.relogio", "2026-12-16T10:00:00");
		List<Runnable> tarefas = new ArrayList<Runnable>();
		// While Main is set up, AsyncTasks are queued into tarefas instead of run, so the test
		// decides when the clock request runs; the normal executor is restored right after setup.
		ShadowPausedAsyncTask.overrideExecutor(tarefas::add);
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		ShadowPausedAsyncTask.overrideExecutor(null);
		// The server clock is read, and its reply runs alone on the UI thread, which does not wait
		// for the feeds.
		tarefas.get(0).run();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertNull(shadowOf(main).peekNextStartedActivity());
		Activity tela = Iniciar.proximaTela(main);
		assertTrue(tela instanceof BuscaDescontos);
		ListView lv = (ListView) tela.findViewById(R.id.lvConteudo);
		assertEquals(8, linhas(lv).size());
		assertEquals("Magazine Estrela\nFone de ouvido sem fio com cancelamento de ruído", linhas(lv).get(0));
	}

	@Test
	public void novembroAntesDo23EOutubroAbremBlackFriday() throws Exception {
		// The boundary is 23 November at midnight: 22 November at 08:00 and 30 October still open
		// BlackFriday, while 23 November at 00:00 opens BuscaDescontos.
		System.setProperty("servidor.relogio", "2026-11-22T08:00:00");
		assertTrue(Iniciar.abreMain() instanceof BlackFriday);
		System.setProperty("servidor.relogio", "2026-10-30T08:00:00");
		assertTrue(Iniciar.abreMain() instanceof BlackFriday);
		System.setProperty("servidor.relogio", "2026-11-23T00:00:00");
		assertTrue(Iniciar.abreMain() instanceof BuscaDescontos);
	}

	@Test
	public void semConexaoMostraErroEToqueTentaDeNovo() throws Exception {
		// rede is given null to go offline; what it returns is kept and handed back before the
		// second tap to come online again.
		NetworkInfo conectada = rede(null);
		Activity main = Robolectric.buildActivity(Main.class).setup().get();
		View erro = main.findViewById(R.id.llErroConexao);
		assertEquals(View.VISIBLE, erro.getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.llCarregando).getVisibility());

		// Still offline: the tap changes nothing.
		erro.performClick();
		assertEquals(View.VISIBLE, erro.getVisibility());

		rede(conectada);
		erro.performClick();
		assertEquals(View.GONE, erro.getVisibility());
		assertTrue(Iniciar.proximaTela(main) instanceof BuscaDescontos);
	}
}
