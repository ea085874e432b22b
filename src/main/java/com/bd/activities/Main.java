/*
 * Fetches a server clock reading at startup, then opens either a countdown screen or, after a
 * database fill finishes, a search screen. onCreate checks connectivity and either starts
 * PostThread or shows the error panel, and erroConexao retries the same way. PostThread parses the
 * time in the background, then onPostExecute picks the screen and passes the time along. onDestroy
 * interrupts the fill and clears pt, so the pending callback won't open the search screen.
 */
package com.bd.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bd.database.PopulaBanco;
import com.bd.geral.Helper;
import com.bd.geral.Valor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Main extends Activity {

	/**
	 * Set to the activity in onCreate; PostThread uses it to build intents and PopulaBanco.
	 */
	public static Context context;
	
	private PostThread pt;
	private Valor v;
	private PopulaBanco pb;
	private Intent intent;
	private LinearLayout aguarde;
	private LinearLayout erro;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		context = this;
		intent = new Intent();
		
		aguarde = (LinearLayout) findViewById(R.id.llCarregando);
		erro = (LinearLayout) findViewById(R.id.llErroConexao);
		
		if(Helper.hasInternetConnection(context)){
			execute();
		}
		else{
			aguarde.setVisibility(View.GONE);
			erro.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
    protected void onDestroy() {
    	if(pt != null){
    		if(pb != null){pb.interrupt();}
    		pt.cancel(true);
    		pt = null;
    	}
		super.onDestroy();
    }
	
	/**
	 * Retries only when a connection is present; otherwise the error panel stays shown.
	 */
	public void erroConexao(View v){
		if(Helper.hasInternetConnection(context)){
			execute();
		}
	}
	
	private void execute(){
		aguarde.setVisibility(View.VISIBLE);
		erro.setVisibility(View.GONE);
		pt = new PostThread();
		pt.execute("http://www.app-server.example/app/server_clock");
	}

private class PostThread extends AsyncTask<String, String, String>{
		
		/**
		 * Index 0 is day, 1 month, 2 hour, 3 minute, 4 second; it stays all zero if the request or
		 * parsing fails.
		 */
		private int[] diaMesHoraMinutoSegundo = new int[5];
		
		@Override
		protected String doInBackground(String... uri) {
		
			String responseString = "";
			
			for(String url : uri){
				
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(url);
				
				HttpResponse responsePOST;
			
				try {
					responsePOST = httpclient.execute(httppost);
					HttpEntity resEntity = responsePOST.getEntity();

					if(resEntity != null){
						// The body is split on spaces: token 0 goes to Valor for the month, token
						// 1 holds the day, token 3 holds hh:mm:ss.
						String[] partes = EntityUtils.toString(resEntity).split(" ");
						String[] horaMinutoSegundo  = partes[3].split(":");
					
						diaMesHoraMinutoSegundo[4] = Integer.parseInt(horaMinutoSegundo[2]);
						diaMesHoraMinutoSegundo[3] = Integer.parseInt(horaMinutoSegundo[1]);
						diaMesHoraMinutoSegundo[2] = Integer.parseInt(horaMinutoSegundo[0]);
					
						v = new Valor(partes[0]);
					
						diaMesHoraMinutoSegundo[1] = v.getMes();
						// The last character of token 1 is dropped before parsing, so a token such
						// as "21," gives 21.
						diaMesHoraMinutoSegundo[0] = Integer.parseInt(partes[1].substring(0, partes[1].length() - 1));
					}
				} 

				catch (Exception e) {e.printStackTrace();}
				finally {httpclient.getConnectionManager().shutdown();}
			}

			return responseString;
		}

		@Override
		protected void onPostExecute(String result) {
			
			// Countdown runs for any day in month 10, or for days below 23 in month 11. With an
			// all-zero array, month 0 matches neither and the database fill runs.
			if((diaMesHoraMinutoSegundo[0] < 23 && diaMesHoraMinutoSegundo[1] == 11) || diaMesHoraMinutoSegundo[1] == 10){
				countDown();
			}
			else{
				pb = new PopulaBanco(context, 0);
				// pb is joined on its own thread, so the UI thread stays free while the data loads. The
				// search screen opens afterwards on the UI thread, unless onDestroy dropped pt meanwhile.
				new Thread(){
					@Override
					public void run(){
						try {pb.join();} catch (InterruptedException e) {}
						runOnUiThread(new Runnable(){
							@Override
							public void run(){
								if(pt != null){startBusca();}
							}
						});
					}
				}.start();
			}
			
		}
		
		/**
		 * Mostra a tela countdown
		 */
		private void countDown(){
			intent.setClass(context, BlackFriday.class);
			start(intent);
		}
		
		/**
		 * Mostra a tela home
		 */
		private void startBusca(){
			intent.setClass(context, BuscaDescontos.class);
			start(intent);
		}
		
		/**
		 * The time array goes to the next screen, and finish() takes this one off the back stack.
		 */
		private void start(Intent intent){
			intent.putExtra("horaServer", diaMesHoraMinutoSegundo);
			finish();
			startActivity(intent);
		}
		
	}
	
}
