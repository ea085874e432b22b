/*
 * Fetches XML by HTTP POST and flattens it into lists of strings. getXmlFromUrl returns the body
 * text, or null on failure. getEntidade and getCupons parse that text with XStream, limited to a
 * few classes, into Entidade or Coupon objects. They then add a fixed number of strings per
 * object, with " " standing for a missing field; a failure appends a single "" instead.
 */
package com.bd.xml;

import android.content.Context;

import com.bd.geral.Constants;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.Dom4JDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ManipulaXML 
{
	Context context;

	public ManipulaXML(Context context)
	{
		this.context = context;
	}

	/**
	 * Recebe uma URL e retorna o XML como String (via POST)
	 * @param url
	 */
	public String getXmlFromUrl(String url) 
	{
		String retorno = null;
		// A new client is made for each call, and the finally block shuts down its connection
		// manager, so no connection outlives the call.
		DefaultHttpClient httpClient = new DefaultHttpClient();

		try 
		{
			HttpPost httpPost = new HttpPost(url);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			retorno = EntityUtils.toString(httpEntity);					
		} 
		catch (UnsupportedEncodingException e) 
		{
			// Each caught failure only prints its stack trace, so retorno stays null and the
			// caller receives null.
			e.printStackTrace();                
		}
		catch (ClientProtocolException e) 
		{
			e.printStackTrace();
		}
		catch (IOException e) 
		{              
			e.printStackTrace();
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}

		return retorno;
	}

	/**
	 * Reinterpreta como UTF-8 um texto lido como ISO-8859-1
	 * @param campo
	 */
	public String convertISOtoUTF8(String campo)
	{
		String s = null;

		try
		{
			// Each char becomes one byte, and the bytes are then read as UTF-8: the two chars "Ã©"
			// become bytes C3 A9, which read as "é". campo must not be null, and both callers
			// check it first.
			s = new String(campo.getBytes("ISO-8859-1"),"UTF-8");
		}
		catch(UnsupportedEncodingException e){}
		
		return s;
	}
	
	
	/**
	 * Order matters here: NONE first drops every earlier permission, and then null, primitives and
	 * the given classes are allowed. Any other class named in the XML makes fromXML throw, and the
	 * callers' catch turns that into a trailing "".
	 */
	private void limitaTipos(XStream xstream, Class[] tipos)
	{
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(tipos);
	}
	
	public ArrayList<String> getEntidade(String xml, String entidade)
	{
		XStream xstream = new XStream(new Dom4JDriver());
		
		// The root element becomes an ArrayList and each element named by entidade an Entidade,
		// whose fields are filled from child elements of the same name.
		xstream.alias(Constants.NODE_ROOT, ArrayList.class);
		xstream.alias(entidade, Entidade.class);
		limitaTipos(xstream, new Class[] { ArrayList.class, String.class, Entidade.class });
		
		ArrayList<Entidade> listEntidade = new ArrayList<Entidade>();
		ArrayList<String> valores = new ArrayList<String>();
		
		try
		{
			// An unchecked cast: a root that is not a list throws ClassCastException, which the
			// catch below handles.
			listEntidade = (ArrayList<Entidade>) xstream.fromXML(xml);
			
			// Adds four strings per entity in the order name, linkcode, image URL, ranking. Two
			// entities give eight strings, and entity k starts at index 4k. Only the name goes
			// through convertISOtoUTF8.
			for (int i = 0; i < listEntidade.size(); i++) 
			{
				Entidade entity = listEntidade.get(i);
	
				if(entity.getName() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(convertISOtoUTF8(entity.getName()));
				}
				
				if(entity.getLinkcode() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(entity.getLinkcode());
				}
				
				
				if(entity.getImage_url() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(entity.getImage_url());
				}
				
				
				if(entity.getRanking() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(entity.getRanking());
				}
				
				
			}
		}
		catch(Exception e)
		{
			// Appended after any strings already added, so a failure midway leaves a partial list
			// that ends in "".
			valores.add("");
		}
		
		
		return valores;
	}
	

	public ArrayList<String> getCupons(String xml)
	{
		XStream xstream = new XStream(new Dom4JDriver());
		
		xstream.alias(Constants.NODE_ROOT, ArrayList.class);
		// The coupon, store and price element names map to Coupon, Store and Price; store and
		// price are read as children of each coupon.
		xstream.alias(Constants.NODE_CUPOM, Coupon.class);
		xstream.alias(Constants.NODE_CUPOM_LOJA, Store.class);
		xstream.alias(Constants.NODE_CUPOM_PRECO, Price.class);
		limitaTipos(xstream, new Class[] { ArrayList.class, String.class, Coupon.class, Store.class, Price.class });
		
		ArrayList<Coupon> listCoupon = new ArrayList<Coupon>();
		ArrayList<String> valores = new ArrayList<String>();
		
		try
		{
			listCoupon = (ArrayList<Coupon>) xstream.fromXML(xml);
			
			// Adds nine strings per coupon: description, linkcode, image URL, store name, store
			// linkcode, three price values and tiny URL. A missing part adds " " to keep that
			// stride.
			for (int i = 0; i < listCoupon.size(); i++) 
			{
				Coupon coupon = listCoupon.get(i);
	
				if(coupon.getDescription() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(convertISOtoUTF8(coupon.getDescription()));
				}
				
				if(coupon.getLinkcode() == null)
				{
					valores.add(" ");
					valores.add(" ");
				}
				else
				{
					valores.add(coupon.getLinkcode());
					// The image URL is built by putting the linkcode between a fixed prefix and
					// ".jpg". For coupon k, the linkcode sits at index 9k+1 and this URL at 9k+2.
					valores.add("http://coupon.ofertas.example/coupon/"+coupon.getLinkcode()+".jpg");
				}
				
				// A missing store stands as one without name and linkcode.
				Store store = coupon.getStore() == null ? new Store() : coupon.getStore();
				
				if(store.getName() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(convertISOtoUTF8(store.getName()));
				}
				
				if(store.getLinkcode() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(store.getLinkcode());
				}

				if(coupon.getPrice() == null)
				{
					valores.add(" ");
					valores.add(" ");
					valores.add(" ");
				}
				else
				{
					// The three price strings are copied as received; no Valor formatting happens
					// here.
					Price price = coupon.getPrice();
	
					
					if(price.getOriginal_value() == null)
					{
						valores.add(" ");
					}
					else
					{
						valores.add(price.getOriginal_value());
					}
					
					if(price.getPromotional_value() == null)
					{
						valores.add(" ");
					}
					else
					{
						valores.add(price.getPromotional_value());
					}
					
					if(price.getPercent_discount() == null)
					{
						valores.add(" ");
					}
					else
					{
						valores.add(price.getPercent_discount());
					}
				}
				
				if(coupon.getTiny_url() == null)
				{
					valores.add(" ");
				}
				else
				{
					valores.add(coupon.getTiny_url());
				}

			}
		}
		catch(Exception e)
		{
			// As in getEntidade, a parse or loop failure leaves whatever was added and ends the
			// list with "".
			valores.add("");
		}
		
		return valores;
	}
}
