/*
 * Shows one coupon from the extras BuscaDescontos puts in the intent: its name, a price line, its
 * description and its image loaded through ImageLoader. aproveitar opens the coupon's link in a
 * browser or, when offline, closes both screens and returns to Main.
 */
package com.bd.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.geral.Helper;
import com.bd.geral.Valor;
import com.bd.imageloader.ImageLoader;

public class Detalhes extends Activity {

	private Context context = this;
	private String linkCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detalhes);

		TextView nome = (TextView) findViewById(R.id.tvTituloProduto);
		ImageView imagem = (ImageView) findViewById(R.id.ivProduto);
		TextView preco = (TextView) findViewById(R.id.tvPrecoPromocional);
		TextView descricao = (TextView) findViewById(R.id.tvDescricao);

		Intent intent = getIntent();

		nome.setText(intent.getStringExtra("nome"));

		String precoO = intent.getStringExtra("precoOriginal");
		String precoP = intent.getStringExtra("precoPromocional");
		String precoD = intent.getStringExtra("descontoPercentual");
		String textoFinal;

		// A single space marks a missing value; the first field present picks the text. With
		// original " " and promotional set, the line reads "R$ " and the formatted promotional
		// price.
		if (!precoO.equals(" ")) {
			precoO = new Valor(precoO).verificaPreco();
			precoP = new Valor(precoP).verificaPreco();
			textoFinal = "De R$ " + precoO + " por R$ " + precoP;
		} else if (!precoP.equals(" ")) {
			precoP = new Valor(precoP).verificaPreco();
			textoFinal = "R$ " + precoP;
		} else if (!precoD.equals(" ")) {
			precoD = new Valor(precoD).verificaDesconto();
			textoFinal = precoD + "% OFF";
		} else
			textoFinal = "Aproveite j\u00e1!";

		preco.setText(textoFinal);

		descricao.setText(intent.getStringExtra("descricao"));

		String url = intent.getStringExtra("imagem");
		linkCode = intent.getStringExtra("linkCode");

		ImageLoader imgLoader = new ImageLoader(context);
		// The launcher icon is the placeholder while the image loads.
		imgLoader.DisplayImage(url, R.drawable.ic_launcher, imagem);
	}

	public void aproveitar(View view) {
		if (Helper.hasInternetConnection(context)) {
			Uri uri = Uri.parse("http://offers-site.example/" + linkCode);
			Intent redirect = new Intent(Intent.ACTION_VIEW, uri);
			finish();
			startActivity(redirect);
		} else {
			((Activity) BuscaDescontos.context).finish();
			finish();
			startActivity(new Intent(context, Main.class));
		}
	}
}
