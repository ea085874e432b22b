package com.bd.database;

/**
 * A store, category or brand as BuscaDescontos rebuilds it from its table.
 */
public abstract class Entidade implements IEntidade {

	private String nome;
	private String linkCode;
	private String imagem;
	private String ranking;

	@Override
	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setLinkCode(String linkCode) {
		this.linkCode = linkCode;
	}

	@Override
	public String getImagem() {
		return imagem;
	}

	public void setImagem(String imagem) {
		this.imagem = imagem;
	}

	public void setRanking(String ranking) {
		this.ranking = ranking;
	}
}
