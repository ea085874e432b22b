/*
 * Wraps one string and formats it: prices and discounts with a comma separator, a number padded to
 * two digits, and an English month abbreviation turned into its number. Each method reads the same
 * field and parses it again.
 */
package com.bd.geral;

public class Valor 
{
	private String valor;
	
	public Valor(String valor)
	{
		this.valor = valor;
	}
	
	/**
	 * Troca o '.' por ','
	 * Se valor for 2.0 retorna 2,00 
	 * Se valor for 2.6 retorna 2,60
	 */
	public String verificaPreco()
	{
		String v = valor.replace('.', ',');
		
		int pos = v.indexOf(',');
		
		// True when fewer than two characters follow the comma: for "3,5" pos is 1 and length-3 is
		// 0, so a zero is added.
		if( pos > (v.length() - 3) )
		{
			v = v + "0";
		}
		
		return v;
	}
	
	/**
	 * Troca o '.' por ','
	 * Se valor for 2.0 retorna 2 
	 * Se valor for 2.6 retorna 26
	 */
	public String verificaDesconto()
	{
		// Needs both an integer and a fractional part, and vetor[1] must hold digits, or parseInt
		// throws.
		String[] vetor = valor.replace('.', ',').split(",");
		
		String v = vetor[0];
		// For example, "15.5" splits into "15" and 5, giving "155"; "15.0" gives 0 and stays "15".
		int d = Integer.parseInt(vetor[1]);
		
		if(d > 0)
		{
			v = v + vetor[1];
		}
		
		return v;
	}
	
	public String verificaTempo()
	{
		String s = "";
		int n = 0;
		
		// Throws NumberFormatException on non-numeric text; "7" becomes "07", and "12" stays "12".
		n = Integer.parseInt(valor);
		
		if(n < 10)
		{
			s = "0" + String.valueOf(n);
		}
		else
		{
			s = String.valueOf(n);
		}
		
		return s;
	}
	
	/**
	 * Converte a abreviação do mês (3 caracteres) para int
	 */
	public int getMes()
	{
		// Stays 0 when valor matches no abbreviation; matching is case-sensitive and allows one
		// leading newline.
		int mes = 0;
		
		if(valor.equals("Jan") || valor.equals("\nJan"))
		{ mes = 1; }
		else if(valor.equals("Feb") || valor.equals("\nFeb"))
		{ mes = 2; }
		else if(valor.equals("Mar") || valor.equals("\nMar"))
		{ mes = 3; }
		else if(valor.equals("Apr") || valor.equals("\nApr"))
		{ mes = 4; }
		else if(valor.equals("May") || valor.equals("\nMay"))
		{ mes = 5; }
		else if(valor.equals("Jun") || valor.equals("\nJun"))
		{ mes = 6; }
		else if(valor.equals("Jul") || valor.equals("\nJul"))
		{ mes = 7; }
		else if(valor.equals("Aug") || valor.equals("\nAug"))
		{ mes = 8; }
		else if(valor.equals("Sep") || valor.equals("\nSep"))
		{ mes = 9; }
		else if(valor.equals("Oct") || valor.equals("\nOct"))
		{ mes = 10; }
		else if(valor.equals("Nov") || valor.equals("\nNov"))
		{ mes = 11; }
		else if(valor.equals("Dec") || valor.equals("\nDec"))
		{ mes = 12; }
		
		return mes;
	}
}
