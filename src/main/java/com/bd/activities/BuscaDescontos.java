/*
 * Shows one list screen whose tab, held in abaAtual, is featured coupons, stores, categories,
 * brands or the coupons of one chosen entity, and abaAtual steers every click handler and reader.
 * Each list is read from a SharedPreferences file named after its table, with keys formed as table
 * name plus index and each record spread over consecutive keys. CarregarXMLThread runs PopulaBanco
 * for a URL and page, and when it ends cupom re-reads the current page and appends it to cache or
 * cacheEntidade. A footer button loads the next page only while the last page read held exactly 50
 * coupons.
 */
package com.bd.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bd.database.Categoria;
import com.bd.database.CategoriaAdapter;
import com.bd.database.Cupom;
import com.bd.database.CupomAdapter;
import com.bd.database.DBHelper;
import com.bd.database.Entidade;
import com.bd.database.IAdapter;
import com.bd.database.IEntidade;
import com.bd.database.Loja;
import com.bd.database.LojaAdapter;
import com.bd.database.Marca;
import com.bd.database.MarcaAdapter;
import com.bd.database.PopulaBanco;
import com.bd.geral.Constants;
import com.bd.geral.Helper;

import java.util.ArrayList;

public class BuscaDescontos extends Activity {

	/**
	 * Task for the last entity chosen from a store, category or brand list.
	 */
	private CarregarXMLThread ct;
	SharedPreferences prefs;
	/**
	 * Current tab, one of the Constants.ABA_* values; it picks the preferences file, the cache and
	 * what a row tap does.
	 */
	private int abaAtual;
	private Button btCarregarMais;
	/**
	 * Static so Detalhes can finish this screen through it; set in onCreate.
	 */
	public static Context context;
	/**
	 * Page being shown or loaded; getCupom starts reading at key pageAtual * 450 and PopulaBanco
	 * receives it too.
	 */
	private int pageAtual = 0;
	/**
	 * Row that populaList scrolls to after the adapter is replaced.
	 */
	private int currentPosition;
	/**
	 * Base URL of the current coupon list; empty stands for the featured list.
	 */
	private String urlAtual = "";
	private ListView lv;
	/**
	 * Cancelled in onDestroy when set.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	/**
	 * Last page read by getCupom; its size decides whether the footer appears.
	 */
	private ArrayList<Cupom> mListCupom = new ArrayList<Cupom>();
	/**
	 * nome, linkCode, ranking and imagem are parallel lists filled by getEntidade, indexed by row
	 * position, so a tapped entity row maps to its name and link code.
	 */
	private ArrayList<String> nome = new ArrayList<String>();
	private ArrayList<String> linkCode = new ArrayList<String>();
	private ArrayList<String> ranking = new ArrayList<String>();
	private ArrayList<String> imagem = new ArrayList<String>();
	/**
	 * Every featured coupon appended so far; it backs the featured tab and outlives switches to
	 * other tabs.
	 */
	private ArrayList<Cupom> cache = new ArrayList<Cupom>();
	/**
	 * Coupons of the chosen entity, emptied each time another entity is picked.
	 */
	private ArrayList<Cupom> cacheEntidade = new ArrayList<Cupom>();

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);

		context = this;

		btCarregarMais = new Button(context);
		btCarregarMais.setText("Carregar Mais Cupons");
		btCarregarMais.setTypeface(null, Typeface.BOLD);
		btCarregarMais.setBackgroundResource(R.drawable.bg_aproveitar);
		// Converts 40 dp to pixels with rounding; density 1.5 gives (int) 60.5 = 60.
		float densidade = getBaseContext().getResources().getDisplayMetrics().density;
		btCarregarMais.setHeight((int) (40 * densidade + 0.5f));

		lv = (ListView) findViewById(R.id.lvConteudo);
		btCarregarMais.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// After the reload, populaList scrolls to one row below the first row visible now.
				currentPosition = lv.getFirstVisiblePosition() + 1;
				if (urlAtual.equals(""))
					urlAtual = "http://www.offers-site.example/mobile/get_coupon";
				// The featured URL has no query yet, so the page is added with "?"; an entity URL
				// already carries "?linkcode=", so it takes "&". Featured pages come from the
				// cache size, e.g. 100 cached coupons ask for page 2.
				if (abaAtual == Constants.ABA_DESTAQUE) {
					pageAtual = cache.size() / 50;
					new CarregarXMLThread(
							urlAtual + "?page=" + String.valueOf(pageAtual),
							"Mais Cupons", abaAtual).execute();
				} else {
					// Entity pages restart at 0 when an entity is chosen, so the first load-more
					// asks for page 1.
					new CarregarXMLThread(urlAtual + "&page="
							+ String.valueOf(++pageAtual), "Mais Cupons",
							abaAtual).execute();
				}
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// On coupon tabs the row position indexes the list that backs the adapter, cache
				// or cacheEntidade, and its fields go to Detalhes as extras.
				if (abaAtual == Constants.ABA_DESTAQUE || abaAtual == Constants.ABA_CUPOM_ENTIDADE) {
					Intent intent = new Intent(context, Detalhes.class);
					if (abaAtual == Constants.ABA_DESTAQUE) {
						intent.putExtra("nome", cache.get(position)
								.getNomeLoja());
						intent.putExtra("precoOriginal",
								cache.get(position).getPrecoOriginal());
						intent.putExtra("precoPromocional", cache
								.get(position).getPrecoPromocional());
						intent.putExtra("descontoPercentual", cache
								.get(position).getDescontoPercentual());
						intent.putExtra("descricao", cache.get(position)
								.getDescricao());
						intent.putExtra("linkCode", cache.get(position)
								.getLinkCode());
						intent.putExtra("imagem", cache.get(position)
								.getImagem());
						intent.putExtra("LinkCodeLoja", cache.get(position)
								.getLinkCodeLoja());
					} else {
						intent.putExtra("nome", cacheEntidade
								.get(position).getNomeLoja());
						intent.putExtra("precoOriginal", cacheEntidade
								.get(position).getPrecoOriginal());
						intent.putExtra("precoPromocional", cacheEntidade
								.get(position).getPrecoPromocional());
						intent.putExtra("descontoPercentual", cacheEntidade
								.get(position).getDescontoPercentual());
						intent.putExtra("descricao", cacheEntidade
								.get(position).getDescricao());
						intent.putExtra("linkCode", cacheEntidade
								.get(position).getLinkCode());
						intent.putExtra("imagem", cacheEntidade
								.get(position).getImagem());
						intent.putExtra("LinkCodeLoja", cacheEntidade
								.get(position).getLinkCodeLoja());
					}
					startActivity(intent);
				} else {
					// Store, category and brand rows load that entity's coupons; without a
					// connection this screen closes and Main starts.
					if (!Helper.hasInternetConnection(context)) {
						BuscaDescontos.this.finish();
						startActivity(new Intent(context, Main.class));
					} else {
						// The tab switches before the load so the task and getCupom use
						// CUPOM_ENTIDADE; clearing that file, cacheEntidade and the page makes the
						// new entity's coupons start at key 0 and page 0.
						abaAtual = Constants.ABA_CUPOM_ENTIDADE;
						String url = "http://www.offers-site.example/mobile/get_coupon?linkcode="
								+ linkCode.get(position);
						urlAtual = url;
						ranking.clear();
						SharedPreferences prefs = getSharedPreferences(
								"CUPOM_ENTIDADE", Context.MODE_PRIVATE);
						Editor editor = prefs.edit();
						editor.clear();
						editor.commit();
						cacheEntidade.clear();
						pageAtual = 0;
						// The entity name becomes part of the progress message.
						ct = new CarregarXMLThread(url, nome
								.get(position), abaAtual);
						ct.execute();
					}
				}
			}
		});

		Intent intent = getIntent();

		// Alternate theme when the server date (day, month) is 23/11
		if (intent.hasExtra("horaServer")) {
			int data[] = intent.getIntArrayExtra("horaServer");

			ImageView ivLogo = (ImageView) findViewById(R.id.ivLogoBusca);
			LinearLayout div1 = (LinearLayout) findViewById(R.id.llDivSup1);
			LinearLayout div2 = (LinearLayout) findViewById(R.id.llDivSup2);
			LinearLayout div3 = (LinearLayout) findViewById(R.id.llDivSup3);
			ImageView ivDiv1 = (ImageView) findViewById(R.id.ivDivMenu1);
			ImageView ivDiv2 = (ImageView) findViewById(R.id.ivDivMenu2);
			ImageView ivDiv3 = (ImageView) findViewById(R.id.ivDivMenu3);
			LinearLayout llTopo = (LinearLayout) findViewById(R.id.llFSup);
			LinearLayout llBottom = (LinearLayout) findViewById(R.id.llFInf);
			Button btHomeDest = (Button) findViewById(R.id.btHomeDest);
			Button btHomeLoja = (Button) findViewById(R.id.btHomeLojas);
			Button btHomeCategoria = (Button) findViewById(R.id.btHomeCatg);
			Button btHomeMarca = (Button) findViewById(R.id.btHomeMarcas);

			if (data[0] == 23 && data[1] == 11) {
				ivLogo.setImageResource(R.drawable.logo_blackfriday23);
				llTopo.setBackgroundResource(R.drawable.bg_sup_black);
				llBottom.setBackgroundResource(R.color.fundoSup);
				div1.setBackgroundResource(R.drawable.bt_menusup_black_unselected);
				div2.setBackgroundResource(R.drawable.bt_menusup_black_unselected);
				div3.setVisibility(View.GONE);
				ivDiv1.setImageResource(R.drawable.div_menu_black);
				ivDiv2.setImageResource(R.drawable.div_menu_black);
				ivDiv3.setImageResource(R.drawable.div_menu_black);
				btHomeLoja.setBackgroundResource(R.drawable.bt_menusup_black_unselected);
				btHomeCategoria.setBackgroundResource(R.drawable.bt_menusup_black_unselected);
				btHomeDest.setBackgroundResource(R.drawable.bt_menusup_black_unselected);
				btHomeMarca.setVisibility(View.GONE);
			}

		}

		// Starts on the featured tab by reading whatever the CUPOM file holds for page 0; no
		// download starts here.
		abaAtual = Constants.ABA_DESTAQUE;
		cupom("CUPOM");
	}

	/**
	 * Returns to the featured tab from the cache without a download; a tap while already on it
	 * does nothing.
	 */
	public void destaque(View button) {
		if (abaAtual != Constants.ABA_DESTAQUE) {
			abaAtual = Constants.ABA_DESTAQUE;
			urlAtual = "";
			currentPosition = 0;
			// pageAtual becomes the last page already in the cache, so cupom shows the cache without
			// appending that page again. For example, 60 cached coupons give pageAtual 1, and 30 give 0.
			pageAtual = Math.max(cache.size() - 1, 0) / 50;
			cupom("CUPOM");
		}
	}

	/**
	 * Reads the current page and appends it to a cache. Featured coupons are appended only while
	 * the cache holds at most pageAtual * 50 of them: with 50 cached and pageAtual 1 the page is
	 * added, but 60 cached and pageAtual 1 (the destaque case) adds nothing.
	 */
	private void cupom(String cupomOuEntidade) {
		mListCupom = getCupom();

		CupomAdapter lstAdapter = null;

		if (!cupomOuEntidade.equals("CUPOM")) {
			for (int i = 0; i < mListCupom.size(); i++)
				cacheEntidade.add(mListCupom.get(i));
			lstAdapter = new CupomAdapter(this, R.layout.home, cacheEntidade);
		} else {
			if (cache.size() <= pageAtual * 50) {
				for (int i = 0; i < mListCupom.size(); i++)
					cache.add(mListCupom.get(i));
			}
			lstAdapter = new CupomAdapter(this, R.layout.home, cache);
		}
		populaList(lstAdapter);
	}

	/**
	 * abaAtual is set before getEntidade because getEntidade picks its preferences file from it;
	 * loja, categoria and marca differ only in tab, column list and adapter.
	 */
	public void loja(View button) {
		if (abaAtual != Constants.ABA_LOJA) {
			abaAtual = Constants.ABA_LOJA;
			ArrayList<IEntidade> mListEntidade = getEntidade(DBHelper.colunasLoja);
			IAdapter lstAdapter = new LojaAdapter(this, R.layout.home,
					mListEntidade);
			populaList(lstAdapter);
		}
	}

	public void categoria(View button) {
		if (abaAtual != Constants.ABA_CATEGORIA) {
			abaAtual = Constants.ABA_CATEGORIA;
			ArrayList<IEntidade> mListEntidade = getEntidade(DBHelper.colunasCategoria);
			IAdapter lstAdapter = new CategoriaAdapter(this, R.layout.home,
					mListEntidade);
			populaList(lstAdapter);
		}
	}

	public void marca(View button) {
		if (abaAtual != Constants.ABA_MARCA) {
			abaAtual = Constants.ABA_MARCA;
			ArrayList<IEntidade> mListEntidade = getEntidade(DBHelper.colunasMarca);
			IAdapter lstAdapter = new MarcaAdapter(this, R.layout.home,
					mListEntidade);
			populaList(lstAdapter);
		}
	}

	/**
	 * The footer is removed before it may be added again, so it never appears twice; a page
	 * shorter than 50 ends paging. Non-coupon tabs open at the top.
	 */
	private void populaList(IAdapter lstAdapter) {
		if (abaAtual == Constants.ABA_DESTAQUE || abaAtual == Constants.ABA_CUPOM_ENTIDADE) {
			lv.removeFooterView(btCarregarMais);
			if (mListCupom.size() == 50)
				lv.addFooterView(btCarregarMais);
		} else {
			currentPosition = 0;
			lv.removeFooterView(btCarregarMais);
		}

		lv.setAdapter((ListAdapter) lstAdapter);
		lv.setSelection(currentPosition);
	}

	/**
	 * Its own abaAtual is fixed when the task is created, so onPostExecute fills the cache for the
	 * tab the load began on even if the user switched tabs since.
	 */
	public class CarregarXMLThread extends AsyncTask<String, String, String> {

		private ProgressDialog progress;
		private String url;
		private int abaAtual;
		private PopulaBanco pb;
		private String entidadeProgress;

		private CarregarXMLThread(String url, String entidadeProgress,
				int abaAtual) {
			this.url = url;
			this.abaAtual = abaAtual;
			this.entidadeProgress = entidadeProgress;
			progress = new ProgressDialog(context);
			progress.setCancelable(false);
		}

		@Override
		protected void onProgressUpdate(String... values) {
			// "Mais Cupons" marks a load-more; any other label is an entity name.
			if (entidadeProgress.equals("Mais Cupons")) {
				progress.setMessage("Carregando " + entidadeProgress);
				progress.show();
			} else {
				progress.setMessage("Carregando Cupons de " + entidadeProgress
						+ "...");
				progress.show();
			}
		}

		@Override
		protected void onPostExecute(String arg0) {
			if (abaAtual == Constants.ABA_DESTAQUE)
				cupom("CUPOM");
			else
				cupom("CUPOM_ENTIDADE");
			progress.dismiss();
		}

		@Override
		protected String doInBackground(String... arg0) {
			// Called with no values just to show the dialog on the UI thread.
			publishProgress();
			// pageAtual is read from the activity when the task runs, not when it was created.
			pb = new PopulaBanco(context, url, abaAtual, pageAtual);
			try {
				// Waits in join on the PopulaBanco object, so onPostExecute reads the preferences
				// only after it ends; an interruption is ignored.
				pb.join();
			} catch (InterruptedException e) {
			}
			return null;
		}
	}

	/**
	 * Also reassigns the prefs field to the file of the current tab.
	 */
	private ArrayList<Cupom> getCupom() {

		String tabela;
		// ArrayList de String = Cada celula do prefs
		ArrayList<String> aux = new ArrayList<String>();

		if (abaAtual == Constants.ABA_DESTAQUE) {
			tabela = "CUPOM";
			prefs = getSharedPreferences("CUPOM", Context.MODE_PRIVATE);
		} else {
			tabela = "CUPOM_ENTIDADE";
			prefs = getSharedPreferences("CUPOM_ENTIDADE", Context.MODE_PRIVATE);
		}

		// For example pageAtual 2 gives ticket 900; with 1000 entries the keys CUPOM900 to
		// CUPOM999 are read. If the file holds ticket entries or fewer, nothing is read.
		int ticket = pageAtual * 450;
		int result = prefs.getAll().size();

		// The store keeps all loaded pages, their keys contiguous from 0, so this page holds the
		// keys from ticket on, at most 450. A short last page holds fewer.
		for (int i = 0; i < Math.min(450, result - ticket); i++)
			aux.add(prefs.getString(tabela + (ticket + i), ""));

		// Objeto cupom para adicionar ao mListCupom
		Cupom cupom;

		// Lista de retorno
		ArrayList<Cupom> listCupom = new ArrayList<Cupom>();

		if (aux.size() > 0) {
			// Each coupon takes colunasCupom.size() cells and nine are read by offset; when a
			// group ends early, get throws, the message is logged and the partly filled coupon is
			// still added.
			for (int i = 0; i < aux.size(); i += DBHelper.colunasCupom.size()) {
				cupom = new Cupom();
				try {
					cupom.setDescricao(aux.get(i));
					cupom.setLinkCode(aux.get(i + 1));
					cupom.setImagem(aux.get(i + 2));
					cupom.setNomeLoja(aux.get(i + 3));
					cupom.setLinkCodeLoja(aux.get(i + 4));
					cupom.setPrecoOriginal(aux.get(i + 5));
					cupom.setPrecoPromocional(aux.get(i + 6));
					cupom.setDescontoPercentual(aux.get(i + 7));
					cupom.setTinyUrl(aux.get(i + 8));
				} catch (Exception e) {
					Log.i("***" + BuscaDescontos.class.toString(),
							e.getMessage());
				}

				listCupom.add(cupom);
			}
		} else
			Helper.showToast(context,
					"Nenhum dado encontrado. Tente novamente mais tarde.");

		return listCupom;
	}

	/**
	 * Any tab other than category or store reads the MARCA file. All keys from 0 to the entry
	 * count are read, and the parallel lists are cleared only when data exists, so an empty file
	 * leaves them as they were.
	 */
	private ArrayList<IEntidade> getEntidade(
			ArrayList<String> colunas) {

		String tabela;
		if (abaAtual == Constants.ABA_CATEGORIA)
			tabela = "CATEGORIA";
		else if (abaAtual == Constants.ABA_LOJA)
			tabela = "LOJA";
		else
			tabela = "MARCA";

		// Inicia o prefs
		prefs = getSharedPreferences(tabela, Context.MODE_PRIVATE);

		// ArrayList de String = Cada celula do prefs
		ArrayList<String> aux = new ArrayList<String>();

		int result = prefs.getAll().size();

		for (int i = 0; i < result; i++)
			aux.add(prefs.getString(tabela + i, ""));

		// Objeto entidade para adicionar ao mListEntidade
		Entidade entidade = null;

		// Lista de retorno
		ArrayList<IEntidade> listEntidade = new ArrayList<IEntidade>();

		// Cria os elementos de uma interface IEntidade para ser adicionada no
		// ArrayList
		if (aux.size() > 0) {
			nome.clear();
			linkCode.clear();
			imagem.clear();
			ranking.clear();
			// Each entity takes colunas.size() cells, four of which are read by offset; a short
			// group is logged and the partial entity still added.
			for (int i = 0; i < aux.size(); i += colunas.size()) {
				if (abaAtual == Constants.ABA_LOJA)
					entidade = new Loja();
				else if (abaAtual == Constants.ABA_MARCA)
					entidade = new Marca();
				else
					entidade = new Categoria();

				try {
					entidade.setNome(aux.get(i));
					nome.add(aux.get(i));
					entidade.setLinkCode(aux.get(i + 1));
					linkCode.add(aux.get(i + 1));
					entidade.setImagem(aux.get(i + 2));
					imagem.add(aux.get(i + 2));
					entidade.setRanking(aux.get(i + 3));
					ranking.add(aux.get(i + 3));
				} catch (Exception e) {
					Log.i("***" + BuscaDescontos.class.toString(),
							e.getMessage());
				}

				listEntidade.add(entidade);
			}
		} else
			Helper.showToast(context,
					"Nenhum dado encontrado. Tente novamente mais tarde.");

		return listEntidade;
	}

	/**
	 * Stored coupons are discarded so the next launch starts from page 0. The store, category and
	 * brand data are kept, and so are the coupons when a configuration change, such as a rotation,
	 * recreates the screen at once.
	 */
	@Override
	protected void onDestroy() {

		// getChangingConfigurations returns 0 when the screen is not being recreated for a
		// configuration change.
		if (getChangingConfigurations() == 0) {
			prefs = getSharedPreferences("CUPOM", Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			editor.clear();
			editor.commit();

			prefs = getSharedPreferences("CUPOM_ENTIDADE", Context.MODE_PRIVATE);
			editor = prefs.edit();
			editor.clear();
			editor.commit();
		}

		if (mRegisterTask != null)
			mRegisterTask.cancel(true);

		super.onDestroy();
	}
}
