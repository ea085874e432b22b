/*
 * Brand list rows, drawn by EntidadeAdapter from the entity's name and image.
 */
package com.bd.database;

import android.content.Context;

import java.util.ArrayList;

public class MarcaAdapter extends EntidadeAdapter {

	public MarcaAdapter(Context context, int layout, ArrayList<IEntidade> entidades) {
		super(context, layout, entidades);
	}
}
