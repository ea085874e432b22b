/*
 * Robolectric tests of the coupon search screen, opened after Black Friday with ServidorStub's
 * catalog. Rows are read with Apoio.linhas. Taps that download wait through Iniciar.espera until
 * the list changes. The tests cover the tabs, an entity's coupons and the details intent, and
 * cleanup on exit. They also cover paging of 50 coupons a page, with and without the footer.
 */
package com.bd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class BuscaDescontosTest extends Apoio {

	private Activity tela;
	private ListView lv;

	private void abre() throws Exception {
		// A December date, past the 23rd, makes the main screen the coupon search.
		System.setProperty("servidor.relogio", "2026-12-16T10:00:00");
		tela = Iniciar.abreMain();
		lv = (ListView) tela.findViewById(R.id.lvConteudo);
	}

	/** Taps the row and waits for the list of that row's coupons. */
	private void toca(int posicao) {
		List<String> antes = linhas(lv);
		lv.performItemClick(null, posicao, 0);
		// The download runs off the main thread, so the test polls until the rows differ from the
		// old ones.
		Iniciar.espera(() -> !linhas(lv).equals(antes));
	}

	/** Taps "Carregar Mais Cupons", the list's footer, and waits for the next page. */
	private void carregaMais() {
		int antes = linhas(lv).size();
		// The footer is the adapter's last item. Clicking its view asks for the next page.
		lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
		Iniciar.espera(() -> linhas(lv).size() != antes);
	}

	@Test
	public void abasListamLojasCategoriasEMarcas() throws Exception {
		abre();
		tela.findViewById(R.id.btHomeLojas).performClick();
		assertEquals(Arrays.asList("Magazine Estrela", "Casa & Jardim", "Livraria Ipê"), linhas(lv));
		tela.findViewById(R.id.btHomeCatg).performClick();
		assertEquals(Arrays.asList("Eletrônicos", "Livros e Revistas", "Cama e Banho"), linhas(lv));
		tela.findViewById(R.id.btHomeMarcas).performClick();
		assertEquals(Arrays.asList("Sonora", "Algodão Fino"), linhas(lv));
	}

	@Test
	public void tocarUmaEntidadeListaSeusCuponsETocarUmCupomAbreDetalhes() throws Exception {
		abre();
		tela.findViewById(R.id.btHomeCatg).performClick();
		// Position 2 is "Cama e Banho". Its first coupon is from Casa & Jardim.
		toca(2);
		List<String> cupons = linhas(lv);
		assertEquals(3, cupons.size());
		assertEquals("Casa & Jardim\nJogo de lençóis 300 fios", cupons.get(0));

		// Position 1 is the second coupon, whose fields become the extras checked below.
		lv.performItemClick(null, 1, 0);
		Intent detalhes = shadowOf(tela).getNextStartedActivity();
		assertEquals(Detalhes.class.getName(), detalhes.getComponent().getClassName());
		assertEquals("Casa & Jardim", detalhes.getStringExtra("nome"));
		assertEquals("Toalhas de banho, kit com 4", detalhes.getStringExtra("descricao"));
		assertEquals("120", detalhes.getStringExtra("precoOriginal"));
		assertEquals("89.9", detalhes.getStringExtra("precoPromocional"));
		// A missing discount stays a single space, not null.
		assertEquals(" ", detalhes.getStringExtra("descontoPercentual"));
		assertEquals("toalhas", detalhes.getStringExtra("linkCode"));
		assertEquals("http://coupon.ofertas.example/coupon/toalhas.jpg", detalhes.getStringExtra("imagem"));
		// This extra's key starts with a capital letter, unlike the others.
		assertEquals("loja-casa", detalhes.getStringExtra("LinkCodeLoja"));
	}

	@Test
	public void sairLimpaOsCuponsGuardados() throws Exception {
		abre();
		// This is a second BuscaDescontos, so destroying it runs the exit cleanup.
		ActivityController<BuscaDescontos> outra = Robolectric.buildActivity(BuscaDescontos.class).setup();
		// A rotation recreates the screen and keeps the coupons.
		Configuration deitada = new Configuration(outra.get().getResources().getConfiguration());
		deitada.orientation = Configuration.ORIENTATION_LANDSCAPE;
		outra.configurationChange(deitada);
		tela = outra.get();
		lv = (ListView) tela.findViewById(R.id.lvConteudo);
		// The rotated screen still lists the 8 featured coupons.
		assertEquals(8, linhas(lv).size());
		tela.findViewById(R.id.btHomeLojas).performClick();
		toca(0);
		assertFalse(tabela("CUPOM_ENTIDADE").getAll().isEmpty());
		outra.pause().stop().destroy();
		assertTrue(tabela("CUPOM").getAll().isEmpty());
		assertTrue(tabela("CUPOM_ENTIDADE").getAll().isEmpty());
		// Only coupon tables are cleared. LOJA keeps its 12 values: 3 stores at 4 columns each.
		assertEquals(12, tabela("LOJA").getAll().size());
	}

	@Test
	public void poucosCuponsVoltamADestaquesSemRepetirENemRodape() throws Exception {
		abre();
		// With 8 coupons, fewer than one page of 50, no footer is added.
		assertEquals(0, lv.getFooterViewsCount());
		tela.findViewById(R.id.btHomeLojas).performClick();
		tela.findViewById(R.id.btHomeDest).performClick();
		// Returning to featured shows the 8 again, not 16.
		assertEquals(8, linhas(lv).size());
		assertEquals(0, lv.getFooterViewsCount());
	}

	@Test
	public void carregarMaisCuponsTrazSoOsDaUltimaPagina() throws Exception {
		// 60 coupons make a full first page of 50 and a second page of 10. The second page is
		// stored from key 1 * 450 = 450.
		catalogoDe(60);
		abre();
		assertEquals(50, linhas(lv).size());
		assertEquals(1, lv.getFooterViewsCount());
		carregaMais();
		List<String> cupons = linhas(lv);
		assertEquals(60, cupons.size());
		assertEquals("Magazine Estrela\nCupom 59", cupons.get(59));
		// The short last page removes the footer.
		assertEquals(0, lv.getFooterViewsCount());

		tela.findViewById(R.id.btHomeLojas).performClick();
		tela.findViewById(R.id.btHomeDest).performClick();
		// Featured comes back with the same 60 rows, with neither duplicates nor footer.
		assertEquals(cupons, linhas(lv));
		assertEquals(0, lv.getFooterViewsCount());
	}

	@Test
	public void cuponsDeUmaEntidadePaginam() throws Exception {
		catalogoDe(60);
		abre();
		tela.findViewById(R.id.btHomeLojas).performClick();
		// Row 0 is Magazine Estrela, the store of all 60 catalog coupons. Its coupons therefore
		// page the same way.
		toca(0);
		assertEquals(50, linhas(lv).size());
		carregaMais();
		assertEquals(60, linhas(lv).size());
		assertEquals("Magazine Estrela\nCupom 59", linhas(lv).get(59));
	}
}
