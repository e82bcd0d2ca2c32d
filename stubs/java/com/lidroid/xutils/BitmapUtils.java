package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Stand-in for xUtils 2's BitmapUtils (no registry serves xUtils 2): loads an image url on a
 * background thread and sets it on an ImageView; no caching, failures are only printed.
 */
public class BitmapUtils {

	public BitmapUtils(Context context) {
	}

	public void display(ImageView view, String url) {
		if (url == null || url.isEmpty()) {
			return;
		}
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				Bitmap bitmap = HttpUtils.fetch(url, BitmapFactory::decodeStream);
				main.post(() -> view.setImageBitmap(bitmap));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}
}
