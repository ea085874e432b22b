package com.bd.database;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.bd.geral.Constants;
import com.bd.xml.ManipulaXML;

import java.util.ArrayList;

/**
 * Downloads feeds into the SharedPreferences tables, a value per key: the table name plus the
 * value's index. A coupon page starts at key pagina * 450 (50 coupons of nine values). Each
 * constructor starts the thread; callers join or interrupt it.
 */
public class PopulaBanco extends Thread {

	private Context context;
	private String url;
	private int aba;
	private int pagina;
	private boolean entidades;

	/**
	 * The featured coupons of the given page, then the stores, categories and brands.
	 */
	public PopulaBanco(Context context, int pagina) {
		this(context, Constants.URL_XML_CUPOM + "?page=" + pagina, Constants.ABA_DESTAQUE, pagina, true);
	}

	/**
	 * The coupons of url: tab 0 fills CUPOM, tab 4 fills CUPOM_ENTIDADE.
	 */
	public PopulaBanco(Context context, String url, int aba, int pagina) {
		this(context, url, aba, pagina, false);
	}

	private PopulaBanco(Context context, String url, int aba, int pagina, boolean entidades) {
		this.context = context;
		this.url = url;
		this.aba = aba;
		this.pagina = pagina;
		this.entidades = entidades;
		start();
	}

	@Override
	public void run() {
		ManipulaXML manipula = new ManipulaXML(context);
		String tabela = aba == Constants.ABA_CUPOM_ENTIDADE ? Constants.TABELA_CUPOM_ENTIDADE
				: Constants.TABELA_CUPOM;
		String xml = manipula.getXmlFromUrl(url);
		if (xml != null)
			grava(tabela, manipula.getCupons(xml), pagina * 450, false);
		if (entidades) {
			entidade(manipula, Constants.URL_XML_LOJA, Constants.NODE_LOJA, Constants.TABELA_LOJA);
			entidade(manipula, Constants.URL_XML_CATEGORIA, Constants.NODE_CATEGORIA,
					Constants.TABELA_CATEGORIA);
			entidade(manipula, Constants.URL_XML_MARCA, Constants.NODE_MARCA, Constants.TABELA_MARCA);
		}
	}

	private void entidade(ManipulaXML manipula, String url, String node, String tabela) {
		// Main interrupts this thread when it is closed before the download ends.
		if (isInterrupted())
			return;
		String xml = manipula.getXmlFromUrl(url);
		if (xml != null)
			grava(tabela, manipula.getEntidade(xml, node), 0, true);
	}

	private void grava(String tabela, ArrayList<String> valores, int inicio, boolean limpa) {
		Editor editor = context.getSharedPreferences(tabela, Context.MODE_PRIVATE).edit();
		if (limpa)
			editor.clear();
		for (int i = 0; i < valores.size(); i++)
			editor.putString(tabela + (inicio + i), valores.get(i));
		editor.commit();
	}
}
