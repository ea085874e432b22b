/*
 * Runs a countdown screen that turns a server timestamp into the days, hours and minutes left
 * before day 23 of month 11, and offers an e-mail signup. When the intent carries the int array
 * extra "horaServer", countDown fills the counter fields, waits out the current minute, then
 * starts a Timer whose task posts contador to the UI thread once a minute. Three button handlers
 * switch between the signup form and two text panels, with the flags cadastro, blackfriday and
 * termos recording which one is shown. cadastrar fills dados with the e-mail and device details,
 * and PostThread sends them as a form POST in the background.
 */
package com.bd.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bd.blackfriday.Info;
import com.bd.database.PopulaBanco;
import com.bd.geral.Helper;
import com.bd.geral.Valor;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class BlackFriday extends Activity {

	private TextView tvMinutos, tvHoras, tvDias, aguarde, cadastrar, tvBreve, titulo, texto, link;
	
	private Typeface tf, tfbold;
	
	private LinearLayout letreiro, breve, ll;
	
	private ScrollView sc;
	
	private ImageView marca;

	/**
	 * Remaining minutes, hours and days; after each tick minuto and hora stay within 0..59 and
	 * 0..23, and dia reaching -1 ends the countdown.
	 */
	private int minuto, hora, dia;

	private Timer timer;
	
	private Valor v;

	/**
	 * Signup fields in a fixed order: e-mail, OS version, model, resolution, manufacturer,
	 * operator. doInBackground reads them by these positions, so the order must match.
	 */
	private ArrayList<String> dados;
	
	private EditText etEmail;
	
	/**
	 * At most one flag is true and marks the panel on screen; each handler ignores a press for the
	 * panel already shown. All start false, so the first press of any button acts.
	 */
	private boolean cadastro = false, blackfriday = false, termos = false;
	
	/**
	 * Read as day, month, hour, minute, second; countDown uses indices 0 to 4, so the extra must
	 * hold at least five values.
	 */
	private int[] diaMesHoraMinutoSegundo;
	
	private int segundos;
	
	private Context context;
	
	private FrameLayout fm;
	
	Pattern pattern;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.count_down);
		
		this.context = this;
		this.dados = new ArrayList<String>();
		this.diaMesHoraMinutoSegundo = new int[5];
		
		sc = (ScrollView) findViewById(R.id.svInformacoes);
		fm = (FrameLayout) findViewById(R.id.frame_caixasPortao);
		ll = (LinearLayout) findViewById(R.id.llDadosCadastrar);
		aguarde = (TextView) findViewById(R.id.tv_aguarde);
		cadastrar = (TextView) findViewById(R.id.tv_cadastrar);
		tvBreve = (TextView) findViewById(R.id.tv_breve);
		
		tf = Typeface.createFromAsset(getAssets(), "fonts/Mission-Script.otf");
		aguarde.setTypeface(tf);
		cadastrar.setTypeface(tf);
		tvBreve.setTypeface(tf);

		findViewById(R.id.ll_logo).requestFocus();
		
		etEmail = (EditText) findViewById(R.id.et_email);
		tvMinutos = (TextView) findViewById(R.id.tv_minutos);
		tvHoras = (TextView) findViewById(R.id.tv_horas);
		tvDias = (TextView) findViewById(R.id.tv_dias);
		letreiro = (LinearLayout) findViewById(R.id.ll_letreiros);
		breve = (LinearLayout) findViewById(R.id.ll_breve);		
		LinearLayout btCadastro = (LinearLayout) findViewById(R.id.llBotaoCadastrar);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
			etEmail.setBackgroundResource(R.drawable.bg_edittext);
			btCadastro.setBackgroundResource(R.drawable.bg_bt_cadastrar);
		}else{
			etEmail.setBackgroundResource(R.drawable.bg_edittext_20);
			btCadastro.setBackgroundResource(R.drawable.bg_bt_cadastrar_20);
		}		
		
		Intent intent = getIntent();
		// Without this extra no countdown starts and timer stays null, which onDestroy and the
		// delayed start both allow for.
		if (intent.hasExtra("horaServer")){
			diaMesHoraMinutoSegundo = intent.getIntArrayExtra("horaServer");
			countDown();
		}
		
		titulo = (TextView) findViewById(R.id.tv_titulo_infos);
		texto = (TextView) findViewById(R.id.tv_infos);
		link = (TextView) findViewById(R.id.tv_link);
		marca = (ImageView) findViewById(R.id.iv_marca_dagua);
		
		// tf is reassigned here: the script font stays on the three headings set above, while tf
		// and tfbold now style the info panel text.
		tf = Typeface.createFromAsset(getAssets(), "fonts/FoundrySterlingBook.ttf");
		tfbold = Typeface.createFromAsset(getAssets(), "fonts/FoundrySterling-Bold.otf");
	}
	
	@Override
	protected void onDestroy() {
		// Setting timer to null also makes the pending delayed start in countDown skip iniciar if
		// the screen closes within the first minute.
		if (timer != null){
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
	
	public void botaoCadastro(View view){
		if (!cadastro){
			ll.setVisibility(View.VISIBLE);
			fm.setVisibility(View.VISIBLE);
			sc.setVisibility(View.GONE);
			cadastro = true;
			// Clears the other two flags so their buttons respond again.
			blackfriday = !cadastro;
			termos = !cadastro;
		}
	}
	
	public void botaoBlack(View view){
		if (!blackfriday){
			sc.setVisibility(View.VISIBLE);
			ll.setVisibility(View.GONE);
			fm.setVisibility(View.GONE);
			marca.setImageResource(R.drawable.marca_bf);
			titulo.setText(R.string.titulo_blackfriday);
			texto.setText(R.string.info_blackfriday);
			titulo.setTypeface(tfbold);
			texto.setTypeface(tf);
			link.setVisibility(View.GONE);
			blackfriday = true;
			termos = !blackfriday;
			cadastro = !blackfriday;
			// Scroll is reset so each panel opens at its top rather than where the previous text
			// was left.
			sc.scrollTo(0, 0);
		}
	}
	
	public void botaoTermos(View view){
		if (!termos){
			sc.setVisibility(View.VISIBLE);
			ll.setVisibility(View.GONE);
			fm.setVisibility(View.GONE);
			marca.setImageResource(R.drawable.marca_termos);
			titulo.setText(R.string.titulo_termos_uso);
			texto.setText(R.string.termos_uso);
			titulo.setTypeface(tfbold);
			texto.setTypeface(tf);
			link.setText("http://www.shop.example/blackfriday");
			link.setVisibility(View.VISIBLE);
			// Linkify makes matches of this pattern in link clickable, adding the given scheme
			// where a match lacks one.
			pattern = Pattern.compile("http://www.shop.example/blackfriday");
    		Linkify.addLinks(link, pattern, "http://");
    		termos = true;
    		blackfriday = !termos;
    		cadastro = !termos;
    		sc.scrollTo(0, 0);
		}
	}

	private void blackFriday() {
		if (Helper.hasInternetConnection(context)){
			Intent intent = new Intent(context, BuscaDescontos.class);
			// The same day and month that retornaDias counts toward.
			int diaBlackFriday = 23;
			int mesBlackFriday = 11;
			intent.putExtra("horaServer", new int[]{diaBlackFriday, mesBlackFriday});
			// finish() before startActivity removes this screen from the back stack; the new
			// activity still starts.
			finish();
			startActivity(intent);
		}else{
			finish();
			startActivity(new Intent(context, Main.class));
		}
	}
	
	@SuppressWarnings("deprecation")
	public void cadastrar(View v){
		if (Helper.hasInternetConnection(context)){
			String email = etEmail.getText().toString().trim();
			if (Helper.isEmailValido(email)){
				etEmail.setText("");
				// Cleared and refilled so the six entries sit at the positions PostThread reads.
				dados.clear();
				dados.add(email);
				dados.add(Info.getSOVersion());
				dados.add(Info.getModel());
				dados.add(Info.getResolution(context));
				dados.add(Info.getManufacture());
				dados.add(Info.getOperator(context));
				new PostThread("http://www.shop.example/mobile/signup").execute();
			}else{
				Helper.showToast(context, "E-mail inválido!");
			}
		}else{
			finish();
			startActivity(new Intent(context, Main.class));
		}
	}
	
	private void iniciar(){
		// Delay 0, then every 60 seconds, so the first minute is taken off as soon as the current
		// minute has run out.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(contador);
			}
		}, 0, 60000);
	}
	
	private void minutoFinal(){
		aguarde.setText("AGUARDE");
		letreiro.setVisibility(View.GONE);
		breve.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Decrements the minute, borrowing from hours and days. Example: 0 d 1 h 0 m ticks to minuto
	 * -1, which becomes 59 with hora 0. Reaching 0 d 0 h 0 m shows the waiting message; the next
	 * tick drives dia to -1, cancels timer and calls blackFriday.
	 */
	private Runnable contador = new Runnable() {
		@Override
		public void run() {
			minuto--;
			if (minuto == 0 && hora == 0 && dia == 0){
				minutoFinal();
			}else if (minuto == -1){
				minuto = 59;
				hora--;
				if (hora == -1){
					hora = 23;
					dia--;
					if (dia == -1){
						timer.cancel();
						blackFriday();
					}
				}				
			}
			// Skipped once dia is -1, so the fields are not rewritten after leaving.
			if (dia > -1){
				v = new Valor(String.valueOf(minuto));
				tvMinutos.setText(v.verificaTempo());
				v = new Valor(String.valueOf(hora));
				tvHoras.setText(v.verificaTempo());
				v = new Valor(String.valueOf(dia));
				tvDias.setText(v.verificaTempo());
			}
		}
	};
	
	private void countDown(){
		// Example: 14:35:20 on day 20 of month 11 gives segundos 39, minuto 24, hora 9 and dia 2,
		// the time left in the current day plus the whole days from retornaDias.
		segundos = 59 - diaMesHoraMinutoSegundo[4];
		minuto = 59 - diaMesHoraMinutoSegundo[3];
		hora = 23 - diaMesHoraMinutoSegundo[2];
		dia = retornaDias(diaMesHoraMinutoSegundo[0], diaMesHoraMinutoSegundo[1]);
		
		// True only during the final hour of the server's current day.
		if (hora == 0){
			new PopulaBanco(Main.context, 0);
		}
		
		if (minuto == 0 && hora == 0 && dia == 0){
			minutoFinal();
		}else{
			v = new Valor(String.valueOf(minuto));
			tvMinutos.setText(v.verificaTempo());
			v = new Valor(String.valueOf(hora));
			tvHoras.setText(v.verificaTempo());
			v = new Valor(String.valueOf(dia));
			tvDias.setText(v.verificaTempo());
		}
		timer = new Timer();
		Handler handler = new Handler();
		// Start the per-minute countdown once the current minute ends
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// timer is null here if onDestroy ran before the delay elapsed.
				if (timer != null){
					iniciar();
				}
			}
		}, segundos * 1000);
	}
	
	/**
	 * With month 11 the loop adds nothing. Day 20 gives 23 - 20 - 1 = 2 days. An earlier month
	 * adds the length of each month from it to October, i - 1 in the loop.
	 */
	private int retornaDias(int dia, int mes){
		int qtdDias = 0;
		for (int i = 11; i > mes; i--){
			// Month i - 1 counts 31 days when even and 30 when odd, so month 10 adds 31 and month
			// 9 adds 30.
			if ((i - 1) % 2 == 0){
				qtdDias += 31;
			}else{
				qtdDias += 30;
			}
		}
		qtdDias += 23 - dia;
		// Leaves out the current day, whose remaining time is carried by hora and minuto.
		qtdDias -= 1;
		return qtdDias;
	}
	
	/**
	 * Sends dados as a URL-encoded form; onPostExecute picks a success or failure dialog from the
	 * string doInBackground returns.
	 */
	private class PostThread extends AsyncTask<String, String, String>{
		
		private String url;
		private ProgressDialog progress;
	
		private PostThread(String url) {
			this.url = url;
			// Built on the UI thread and shown through onProgressUpdate, since doInBackground
			// reaches the UI only through publishProgress.
			this.progress = new ProgressDialog(BlackFriday.this.context);
		}
		
		@Override
		protected void onProgressUpdate(String... values) {
			progress.setMessage("Cadastrando...");
			progress.show();
		}
		
		@Override
		protected void onPostExecute(String result) {
			progress.dismiss();
			// doInBackground returns only "ok" or "falha", so every other outcome lands in the
			// failure dialog.
			if (result.equals("ok")){
				Helper.showDialog("Cadastrado com sucesso.", "Cadastro realizado com sucesso.", context);
			}else{
				Helper.showDialog("Falha no cadastro.", "Houve uma falha ao efetuar o cadastro. Tente novamente mais tarde.", context);
			}
		}

		@Override
		protected String doInBackground(String... arg0) {
			// Runs onProgressUpdate on the UI thread, showing the dialog before the request
			// blocks.
			publishProgress();
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost(url);
			try {
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("email", dados.get(0)));
				nameValuePairs.add(new BasicNameValuePair("os", dados.get(1)));
				nameValuePairs.add(new BasicNameValuePair("model", dados.get(2)));
				nameValuePairs.add(new BasicNameValuePair("screen", dados.get(3)));
				nameValuePairs.add(new BasicNameValuePair("manufacture", dados.get(4)));
				nameValuePairs.add(new BasicNameValuePair("provider", dados.get(5)));
				UrlEncodedFormEntity ent = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
				post.setEntity(ent);
				// Only a 2xx status yields "ok". Any other status, or an exception, yields "falha".
				int status = client.execute(post).getStatusLine().getStatusCode();
				if (status < 200 || status >= 300){
					return "falha";
				}
			} catch (Exception e) {
				e.printStackTrace();
				return "falha";
			} finally {
				// Runs after success, a non-2xx status or an exception alike, releasing the
				// client's connections.
				client.getConnectionManager().shutdown();
			}
			return "ok";
		}
	}
}
