package com.baidu.frontia.api;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Stand-in for Baidu Frontia's FrontiaSocialShare (no registry serves Frontia; no WeChat or
 * Baidu client here): show() opens the system chooser with a plain-text ACTION_SEND.
 */
public class FrontiaSocialShare {

	public enum FrontiaTheme {
		DARK
	}

	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	/** Accepted and ignored: there is no share client to name. */
	public void setClientName(String mediaType, String name) {
	}

	/** Accepted and ignored: there is no share client to register. */
	public void setClientId(String mediaType, String id) {
	}

	/** Starts the chooser from the setContext context, then reports success. */
	public void show(View anchor, FrontiaSocialShareContent content, FrontiaTheme theme,
			FrontiaSocialShareListener listener) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
		send.putExtra(Intent.EXTRA_TEXT, content.getContent() + "\n" + content.getLinkUrl());
		context.startActivity(Intent.createChooser(send, content.getTitle()));
		listener.onSuccess();
	}
}
