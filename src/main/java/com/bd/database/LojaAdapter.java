/*
 * Store list rows, drawn by EntidadeAdapter from the entity's name and image.
 */
package com.bd.database;

import android.content.Context;

import java.util.ArrayList;

public class LojaAdapter extends EntidadeAdapter {

	public LojaAdapter(Context context, int layout, ArrayList<IEntidade> entidades) {
		super(context, layout, entidades);
	}
}
