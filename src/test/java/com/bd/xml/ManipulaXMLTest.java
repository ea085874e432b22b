/*
 * Checks how ManipulaXML turns coupon and entity feeds into flat lists of strings, with a fixed
 * number of values per element and a single space for each missing field. Feeds are passed through
 * lido first, so accented names must come back intact.
 */
package com.bd.xml;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ManipulaXMLTest 
{
	private final ManipulaXML manipula = new ManipulaXML(null);
	
	/** The feed as the app reads it: UTF-8 bytes taken as ISO-8859-1. */
	private static String lido(String xml)
	{
		return new String(xml.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
	}
	
	@Test
	public void cupomSemPartesMantemNoveValoresPorCupom()
	{
		ArrayList<String> valores = manipula.getCupons(lido("<root>"
				+ "<coupon><description>Sem preço</description><store><name>Ipê</name><linkcode>ipe</linkcode></store></coupon>"
				+ "<coupon><description>Fone</description><linkcode>fone</linkcode><store><name>Estrela</name><linkcode>est</linkcode></store>"
				+ "<price><promotional_value>9.9</promotional_value></price><tiny_url>http://t/f</tiny_url></coupon>"
				+ "<coupon><linkcode>sem-loja</linkcode></coupon></root>"));
		// Nine values per coupon: description, linkcode, an image URL built from that linkcode,
		// store name, store linkcode, original, promotional and percent values, then tiny_url. The
		// first coupon shows that the store's linkcode does not fill the coupon's own slot.
		List<String> esperados = Arrays.asList(
				"Sem preço", " ", " ", "Ipê", "ipe", " ", " ", " ", " ",
				"Fone", "fone", "http://coupon.ofertas.example/coupon/fone.jpg", "Estrela", "est", " ", "9.9", " ", "http://t/f",
				" ", "sem-loja", "http://coupon.ofertas.example/coupon/sem-loja.jpg", " ", " ", " ", " ", " ", " ");
		assertEquals(esperados, valores);
	}
	
	@Test
	public void entidadeSemPartesMantemQuatroValoresEAcentos()
	{
		ArrayList<String> valores = manipula.getEntidade(lido("<root><category><name>Eletrônicos</name>"
				+ "<linkcode>ele</linkcode></category></root>"), "category");
		assertEquals(Arrays.asList("Eletrônicos", "ele", " ", " "), valores);
	}
	
	@Test
	public void feedInvalidoDaUmValorVazio()
	{
		// A feed that does not parse yields a single empty string rather than an exception.
		assertEquals(Arrays.asList(""), manipula.getCupons("<root><coupon>"));
		assertEquals(Arrays.asList(""), manipula.getEntidade("não é xml", "store"));
	}
}
