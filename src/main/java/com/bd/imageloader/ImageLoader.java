package com.bd.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a placeholder at once and the downloaded image when it arrives. Decoded images stay in
 * memory, so list rows that scroll back show them without a new download.
 */
public class ImageLoader {

	private static Map<String, Bitmap> memoria = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	/** The url each view wants now: a recycled row may have asked for another since. */
	private Map<ImageView, String> pedidos = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	/** Shared: each list adapter has an ImageLoader of its own, and threads would pile up. */
	private static ExecutorService downloads = Executors.newFixedThreadPool(3);

	private Handler ui;

	public ImageLoader(Context context) {
		ui = new Handler(context.getMainLooper());
	}

	public void DisplayImage(final String url, int placeholder, final ImageView imageView) {
		pedidos.put(imageView, url);
		Bitmap bitmap = memoria.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(placeholder);
		downloads.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap baixada = baixa(url);
				if (baixada == null)
					return;
				memoria.put(url, baixada);
				ui.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(pedidos.get(imageView)))
							imageView.setImageBitmap(baixada);
					}
				});
			}
		});
	}

	private Bitmap baixa(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// A missing or broken image leaves the placeholder.
			return null;
		}
	}
}
