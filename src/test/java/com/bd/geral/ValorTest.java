/*
 * Checks Valor's text formatting: prices with a decimal comma and two-digit cents, discounts built
 * from their non-zero digits, two-digit times, and month numbers from English abbreviations.
 */
package com.bd.geral;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValorTest 
{
	@Test
	public void precoTrocaPontoPorVirgulaECompletaCentavos()
	{
		assertEquals("2,60", new Valor("2.6").verificaPreco());
		assertEquals("2,05", new Valor("2.05").verificaPreco());
		assertEquals("120", new Valor("120").verificaPreco());
	}
	
	@Test
	public void descontoJuntaOsDecimaisQueNaoSaoZero()
	{
		assertEquals("15", new Valor("15.0").verificaDesconto());
		assertEquals("26", new Valor("2.6").verificaDesconto());
	}
	
	@Test
	public void tempoComDoisDigitosEMesPelaSigla()
	{
		assertEquals("07", new Valor("7").verificaTempo());
		assertEquals("23", new Valor("23").verificaTempo());
		assertEquals(11, new Valor("Nov").getMes());
		// A leading newline is tolerated, but the abbreviation is case-sensitive, so lowercase nov
		// gives 0.
		assertEquals(12, new Valor("\nDec").getMes());
		assertEquals(0, new Valor("nov").getMes());
	}
}
