/*
 * Four fixed column lists: nine names for coupons, and four each (name, link code, image, ranking)
 * for stores, categories and brands. PopulaBanco stores values flat under table name plus index.
 * So a coupon value's column is its index modulo the list size. For example, index 20 is 20 mod 9
 * = 2, the image of the third coupon.
 */
package com.bd.database;

import com.bd.geral.Constants;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The columns of each table, in the order ManipulaXML gives their values. BuscaDescontos steps
 * through a table by the size of these lists.
 */
public class DBHelper {

	/**
	 * Position matters, not only content. Reordering these names breaks the match with the value
	 * order ManipulaXML produces.
	 */
	public static ArrayList<String> colunasCupom = new ArrayList<String>(Arrays.asList(
			Constants.COLUNA_DESCRICAO_CUPOM, Constants.COLUNA_LINK_CODE_CUPOM,
			Constants.COLUNA_IMAGEM_CUPOM, Constants.COLUNA_NOME_LOJA_CUPOM,
			Constants.COLUNA_LINK_CODE_LOJA_CUPOM, Constants.COLUNA_PRECO_ORIGINAL_CUPOM,
			Constants.COLUNA_PRECO_PROMOCIONAL_CUPOM, Constants.COLUNA_DESCONTO_PERCENTUAL_CUPOM,
			Constants.COLUNA_TINY_URL_CUPOM));

	/**
	 * With four columns, three stores take 12 keys, which is the size BuscaDescontosTest expects
	 * for LOJA.
	 */
	public static ArrayList<String> colunasLoja = new ArrayList<String>(Arrays.asList(
			Constants.COLUNA_NOME_LOJA, Constants.COLUNA_LINK_CODE_LOJA,
			Constants.COLUNA_IMAGEM_LOJA, Constants.COLUNA_RANKING_LOJA));

	public static ArrayList<String> colunasCategoria = new ArrayList<String>(Arrays.asList(
			Constants.COLUNA_NOME_CATEGORIA, Constants.COLUNA_LINK_CODE_CATEGORIA,
			Constants.COLUNA_IMAGEM_CATEGORIA, Constants.COLUNA_RANKING_CATEGORIA));

	public static ArrayList<String> colunasMarca = new ArrayList<String>(Arrays.asList(
			Constants.COLUNA_NOME_MARCA, Constants.COLUNA_LINK_CODE_MARCA,
			Constants.COLUNA_IMAGEM_MARCA, Constants.COLUNA_RANKING_MARCA));
}
