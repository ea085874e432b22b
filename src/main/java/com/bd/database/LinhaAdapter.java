package com.bd.database;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.activities.R;
import com.bd.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * The row that every list shows: an image and a text, both taken from the item by the subclass.
 * Rows always use R.layout.listview, whatever layout the caller names.
 */
public abstract class LinhaAdapter<T> extends ArrayAdapter<T> implements IAdapter {

	private ImageLoader imageLoader;

	public LinhaAdapter(Context context, int layout, ArrayList<T> itens) {
		super(context, layout, itens);
		imageLoader = new ImageLoader(context);
	}

	protected abstract String getTexto(T item);

	protected abstract String getImagem(T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview, parent, false);
		T item = getItem(position);
		((TextView) convertView.findViewById(R.id.tvNomeLoja)).setText(getTexto(item));
		imageLoader.DisplayImage(getImagem(item), R.drawable.ic_launcher,
				(ImageView) convertView.findViewById(R.id.ivListViewProduto));
		return convertView;
	}
}
