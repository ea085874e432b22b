/*
 * Robolectric tests of the Black Friday screen, driven by ServidorStub. The "servidor.relogio"
 * setting fixes the server time, and Iniciar.abreMain opens the first screen. The tests cover the
 * countdown, the last-minute switch to BuscaDescontos with the coupons preloaded, and the signup
 * request with its six fields and failure case. They also check that the tabs swap the signup and
 * info panels.
 */
package com.bd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import servidor.ServidorStub;

public class BlackFridayTest extends Apoio {

	/**
	 * Only a date before the 23rd makes the main screen open BlackFriday, which the check
	 * confirms.
	 */
	private Activity abre(String relogio) throws Exception {
		System.setProperty("servidor.relogio", relogio);
		Activity tela = Iniciar.abreMain();
		assertTrue(tela instanceof BlackFriday);
		return tela;
	}

	private static String texto(Activity tela, int id) {
		return ((TextView) tela.findViewById(id)).getText().toString();
	}

	@Test
	public void contaDiasHorasEMinutosAteODia23() throws Exception {
		// From 14:20:45 on the 20th to midnight of the 23rd is 2 days, 9 h, 39 min and 15 s. The
		// 15 seconds are dropped, not rounded, so the minutes show "39".
		Activity tela = abre("2026-11-20T14:20:45");
		assertEquals("02", texto(tela, R.id.tv_dias));
		assertEquals("09", texto(tela, R.id.tv_horas));
		assertEquals("39", texto(tela, R.id.tv_minutos));

		// From September each month adds its own length: 10 days of September, 31 of October, 22 of November.
		Intent setembro = new Intent(tela, BlackFriday.class).putExtra("horaServer", new int[] { 20, 9, 14, 20, 45 });
		// The array holds day, month, hour, minute and second. It is the same time as above, moved
		// to September.
		assertEquals("63", texto(Robolectric.buildActivity(BlackFriday.class, setembro).setup().get(), R.id.tv_dias));
	}

	@Test
	public void ultimoMinutoAguardaEDepoisAbreOTemaPreto() throws Exception {
		// With under a minute left, the screen shows "AGUARDE" instead of the signboards. The 72
		// values in CUPOM are the 8 featured coupons at 9 values each.
		Activity tela = abre("2026-11-22T23:59:58");
		assertEquals("AGUARDE", texto(tela, R.id.tv_aguarde));
		assertEquals(View.GONE, tela.findViewById(R.id.ll_letreiros).getVisibility());
		// The last hour preloads the coupons.
		Iniciar.espera(() -> tabela("CUPOM").getAll().size() == 72);

		// The tick starts once the current minute ends; the first tick ends the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Activity busca = Iniciar.proximaTela(tela);
		assertTrue(busca instanceof BuscaDescontos);
		// BuscaDescontos opened from the countdown hides the brand tab and its divider.
		assertEquals(View.GONE, busca.findViewById(R.id.btHomeMarcas).getVisibility());
		assertEquals(View.GONE, busca.findViewById(R.id.llDivSup3).getVisibility());
		// The 8 rows match the 72 preloaded values divided by 9.
		assertEquals(8, linhas((ListView) busca.findViewById(R.id.lvConteudo)).size());
	}

	@Test
	public void cadastroEnviaOsSeisCamposEEmailInvalidoNao() throws Exception {
		Activity tela = abre("2026-11-20T14:20:45");
		EditText email = (EditText) tela.findViewById(R.id.et_email);
		// Recording the current count lets the test check only the requests it sends itself.
		int antes = ServidorStub.recebidos.size();

		email.setText("nao-e-email");
		tela.findViewById(R.id.llBotaoCadastrar).performClick();
		// The invalid address gets a toast. The count check below proves it sent no request.
		assertEquals("E-mail inválido!", ShadowToast.getTextOfLatestToast());

		email.setText(" cliente@exemplo.com.br ");
		tela.findViewById(R.id.llBotaoCadastrar).performClick();
		// The wait skips the ProgressDialog shown while sending, which is itself an AlertDialog,
		// and stops at the result dialog.
		Iniciar.espera(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cadastrado com sucesso.", shadowOf(dialogo).getTitle());
		// A successful signup empties the field.
		assertEquals("", email.getText().toString());
		assertEquals(antes + 1, ServidorStub.recebidos.size());
		Map<String, String> campos = ServidorStub.recebidos.get(antes);
		assertEquals("/mobile/signup", campos.get("caminho"));
		// The server receives the address with its spaces removed.
		assertEquals("cliente@exemplo.com.br", campos.get("email"));
		assertEquals(Build.MODEL, campos.get("model"));
		// The screen field uses the "width x height" form from Info.getResolution.
		assertTrue(campos.get("screen").matches("\\d+x\\d+"));
		// These three values depend on the device, so only their presence is checked.
		assertTrue(campos.keySet().containsAll(Arrays.asList("os", "manufacture", "provider")));

		// An error status from the server is a failure.
		System.setProperty("servidor.falha", "/mobile/signup");
		email.setText("cliente@exemplo.com.br");
		tela.findViewById(R.id.llBotaoCadastrar).performClick();
		// The wait looks for a dialog other than the earlier success one, so the old dialog cannot
		// pass for the new result.
		Iniciar.espera(() -> ShadowAlertDialog.getLatestAlertDialog() != dialogo
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("Falha no cadastro.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void botoesTrocamOsPaineis() throws Exception {
		Activity tela = abre("2026-11-20T14:20:45");
		View cadastro = tela.findViewById(R.id.llDadosCadastrar);
		View informacoes = tela.findViewById(R.id.svInformacoes);

		tela.findViewById(R.id.tv_black_friday).performClick();
		assertEquals(View.VISIBLE, informacoes.getVisibility());
		assertEquals(View.GONE, cadastro.getVisibility());
		assertEquals(tela.getString(R.string.titulo_blackfriday), texto(tela, R.id.tv_titulo_infos));
		// The Black Friday text has no link, so tv_link is hidden.
		assertEquals(View.GONE, tela.findViewById(R.id.tv_link).getVisibility());

		tela.findViewById(R.id.tv_termos_uso).performClick();
		assertEquals(tela.getString(R.string.termos_uso), texto(tela, R.id.tv_infos));
		assertEquals(View.VISIBLE, tela.findViewById(R.id.tv_link).getVisibility());
		// The terms of use show a link under the text.
		assertEquals("http://www.shop.example/blackfriday", texto(tela, R.id.tv_link));

		tela.findViewById(R.id.tv_cadastro).performClick();
		assertEquals(View.VISIBLE, cadastro.getVisibility());
		// Back on signup, the panel and the gate boxes are visible again and the info panel is
		// hidden.
		assertEquals(View.VISIBLE, tela.findViewById(R.id.frame_caixasPortao).getVisibility());
		assertEquals(View.GONE, informacoes.getVisibility());
	}
}
