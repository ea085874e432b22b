/*
 * Holds one coupon as nine strings, filled through setters. The nine fields match the nine columns
 * in DBHelper.colunasCupom. CupomAdapter reads only the store name, description and image. Every
 * field has a getter except tinyUrl, which has only a setter.
 */
package com.bd.database;

/**
 * One coupon, its nine fields in the order PopulaBanco stores them.
 */
public class Cupom {

	private String descricao;
	private String linkCode;
	private String imagem;
	private String nomeLoja;
	private String linkCodeLoja;
	/**
	 * Prices and discount stay text, not numbers. The tests pass values such as "120", "89.9" or
	 * "15.0", and a single space where a value is absent.
	 */
	private String precoOriginal;
	private String precoPromocional;
	private String descontoPercentual;
	private String tinyUrl;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getLinkCode() {
		return linkCode;
	}

	public void setLinkCode(String linkCode) {
		this.linkCode = linkCode;
	}

	public String getImagem() {
		return imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}

	public String getNomeLoja() {
		return nomeLoja;
	}

	public void setNomeLoja(String nomeLoja) {
		this.nomeLoja = nomeLoja;
	}

	public String getLinkCodeLoja() {
		return linkCodeLoja;
	}

	public void setLinkCodeLoja(String linkCodeLoja) {
		this.linkCodeLoja = linkCodeLoja;
	}

	public String getPrecoOriginal() {
		return precoOriginal;
	}

	public void setPrecoOriginal(String precoOriginal) {
		this.precoOriginal = precoOriginal;
	}

	public String getPrecoPromocional() {
		return precoPromocional;
	}

	public void setPrecoPromocional(String precoPromocional) {
		this.precoPromocional = precoPromocional;
	}

	public String getDescontoPercentual() {
		return descontoPercentual;
	}

	public void setDescontoPercentual(String descontoPercentual) {
		this.descontoPercentual = descontoPercentual;
	}

	public void setTinyUrl(String tinyUrl) {
		this.tinyUrl = tinyUrl;
	}
}
