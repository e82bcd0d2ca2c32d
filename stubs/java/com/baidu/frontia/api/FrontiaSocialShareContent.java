package com.baidu.frontia.api;

import android.net.Uri;

/**
 * Stand-in for Baidu Frontia's FrontiaSocialShareContent (no registry serves Frontia): holds
 * the title, text and link that FrontiaSocialShare.show shares as plain text.
 */
public class FrontiaSocialShareContent {

	private String title;
	private String content;
	private String linkUrl;

	/** Ignored: the plain-text share has no WeChat media object. */
	public void setWXMediaObjectType(int type) {
	}

	/** Ignored: the plain-text share sends no image. */
	public void setImageUri(Uri uri) {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
