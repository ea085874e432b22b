/*
 * Robolectric tests of the coupon details screen, started from an Intent with the coupon's extras.
 * The tests cover the price line in its four cases, the image download, and the offer link opened
 * by the Aproveitar button. They also check the return to Main when no network is active.
 */
package com.bd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetalhesTest extends Apoio {

	/**
	 * A single space marks an absent price or discount, as BuscaDescontos passes it.
	 */
	private static Activity abre(String original, String promocional, String desconto) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detalhes.class)
				.putExtra("nome", "Casa & Jardim").putExtra("descricao", "Toalhas")
				.putExtra("precoOriginal", original).putExtra("precoPromocional", promocional)
				.putExtra("descontoPercentual", desconto).putExtra("linkCode", "toalhas")
				.putExtra("imagem", "http://coupon.ofertas.example/coupon/toalhas.jpg");
		return Robolectric.buildActivity(Detalhes.class, intent).setup().get();
	}

	private static String preco(Activity tela) {
		return ((TextView) tela.findViewById(R.id.tvPrecoPromocional)).getText().toString();
	}

	@Test
	public void precoEmCadaUmDosQuatroCasos() {
		// With both prices the line reads "from … to …". The original price keeps its text, while
		// the promotional price gets two decimals and a comma.
		assertEquals("De R$ 120 por R$ 89,90", preco(abre("120", "89.9", " ")));
		// With only the promotional price, it is shown alone, formatted as "189,90".
		assertEquals("R$ 189,90", preco(abre(" ", "189.9", " ")));
		// With only the discount, "15.0" is shown as a whole number with "% OFF".
		assertEquals("15% OFF", preco(abre(" ", " ", "15.0")));
		// With nothing given, a fixed call to action is shown.
		assertEquals("Aproveite já!", preco(abre(" ", " ", " ")));
	}

	@Test
	public void mostraAImagemEAproveitarAbreAOferta() {
		Activity tela = abre("120", "89.9", " ");
		assertEquals("Casa & Jardim", ((TextView) tela.findViewById(R.id.tvTituloProduto)).getText().toString());
		ImageView imagem = (ImageView) tela.findViewById(R.id.ivProduto);
		// The stub server's image is 64 pixels wide, the placeholder 48.
		Iniciar.espera(() -> ((BitmapDrawable) imagem.getDrawable()).getBitmap().getWidth() == 64);

		tela.findViewById(R.id.tvAproveitar).performClick();
		Intent oferta = shadowOf(tela).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, oferta.getAction());
		// The offer address is the offer site followed by the coupon's linkCode.
		assertEquals("http://offers-site.example/toalhas", oferta.getDataString());
		assertTrue(tela.isFinishing());
	}

	@Test
	public void semConexaoVoltaAMain() throws Exception {
		System.setProperty("servidor.relogio", "2026-12-16T10:00:00");
		Activity busca = Iniciar.abreMain();
		Activity tela = abre("120", "89.9", " ");
		// Removes the active network, so Helper.hasInternetConnection returns false.
		rede(null);
		tela.findViewById(R.id.tvAproveitar).performClick();
		assertEquals(Main.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
		// Without a connection both the search screen and the details screen finish, and Main
		// starts.
		assertTrue(busca.isFinishing());
		assertTrue(tela.isFinishing());
	}
}
