package com.bd.database;

import android.content.Context;

import java.util.ArrayList;

/**
 * A store, category or brand row: the entity's image and name.
 */
public class EntidadeAdapter extends LinhaAdapter<IEntidade> {

	public EntidadeAdapter(Context context, int layout, ArrayList<IEntidade> entidades) {
		super(context, layout, entidades);
	}

	@Override
	protected String getTexto(IEntidade entidade) {
		return entidade.getNome();
	}

	@Override
	protected String getImagem(IEntidade entidade) {
		return entidade.getImagem();
	}
}
