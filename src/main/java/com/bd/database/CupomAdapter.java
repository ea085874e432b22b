/*
 * Coupon rows show the store name and the description on two lines, such as "Casa & Jardim\nJogo
 * de lençóis 300 fios". The row image is the coupon's own image.
 */
package com.bd.database;

import android.content.Context;

import java.util.ArrayList;

public class CupomAdapter extends LinhaAdapter<Cupom> {

	public CupomAdapter(Context context, int layout, ArrayList<Cupom> cupons) {
		super(context, layout, cupons);
	}

	@Override
	protected String getTexto(Cupom cupom) {
		return cupom.getNomeLoja() + "\n" + cupom.getDescricao();
	}

	@Override
	protected String getImagem(Cupom cupom) {
		return cupom.getImagem();
	}
}
