package com.baidu.frontia.activity.share;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Baidu Frontia's FrontiaWeixinShareActivity (no registry serves Frontia; no
 * WeChat client here): handles nothing and finishes at once.
 */
public class FrontiaWeixinShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent();
		finish();
	}

	/** Always false: there is no WeChat callback to handle. */
	protected boolean handleIntent() {
		return false;
	}
}
