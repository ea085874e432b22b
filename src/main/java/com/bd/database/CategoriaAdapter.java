/*
 * Category list rows, drawn by EntidadeAdapter from the entity's name and image.
 */
package com.bd.database;

import android.content.Context;

import java.util.ArrayList;

public class CategoriaAdapter extends EntidadeAdapter {

	public CategoriaAdapter(Context context, int layout, ArrayList<IEntidade> entidades) {
		super(context, layout, entidades);
	}
}
