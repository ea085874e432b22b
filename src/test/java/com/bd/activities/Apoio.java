package com.bd.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the Robolectric tests share: the stub server, its settings and ways to read the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Apoio {

	@Before
	public void ligaServidor() throws IOException {
		Iniciar.ligaServidor();
	}

	@After
	public void limpaAjustes() {
		System.clearProperty("servidor.relogio");
		System.clearProperty("servidor.dados");
		System.clearProperty("servidor.falha");
	}

	static SharedPreferences tabela(String nome) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(nome, Context.MODE_PRIVATE);
	}

	/** Sets the active network (null: none) and returns the one before. */
	static NetworkInfo rede(NetworkInfo nova) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo antiga = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(nova);
		return antiga;
	}

	/** The texts of the list's rows, footer left out. */
	static List<String> linhas(ListView lv) {
		List<String> linhas = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++)
			linhas.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tvNomeLoja)).getText().toString());
		return linhas;
	}

	/** A catalog of the given number of coupons, all of store loja-estrela. */
	static void catalogoDe(int cupons) throws IOException {
		Path pasta = Files.createTempDirectory("catalogo");
		for (String arquivo : new String[] { "lojas.txt", "categorias.txt", "marcas.txt" })
			Files.copy(Paths.get("stubs/data", arquivo), pasta.resolve(arquivo));
		StringBuilder linhas = new StringBuilder();
		for (int i = 0; i < cupons; i++)
			linhas.append("Cupom ").append(i).append("|c").append(i).append("|loja-estrela|||10.0|5.0||\n");
		Files.write(pasta.resolve("cupons.txt"), linhas.toString().getBytes("UTF-8"));
		System.setProperty("servidor.dados", pasta.toString());
	}
}
