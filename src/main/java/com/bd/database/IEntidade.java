package com.bd.database;

/**
 * What the store, category and brand lists show of an entity.
 */
public interface IEntidade {

	String getNome();

	String getImagem();
}
