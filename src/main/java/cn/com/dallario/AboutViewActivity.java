/*
 * Shows a fixed "about" page in a WebView, with a back button that closes the screen. onCreate
 * fills the page from an HTML string built in code. onResume sets up the WebView and attaches a
 * client whose page callbacks open and close a spinner dialog held in one shared field.
 */
package cn.com.dallario;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class AboutViewActivity extends Activity {

	/**
	 * Set by ViewUtils.inject in onCreate, so it is null until then.
	 */
	@ViewInject(R.id.webView1)
	private WebView mWebView;
	/**
	 * Holds the most recent spinner dialog; showProgress replaces it and closeProgress dismisses
	 * it without clearing it.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before inject, because injection looks up the annotated views in
		// it.
		setContentView(R.layout.main_about);
		ViewUtils.inject(this);
		setTitle();
		localHtml();
	}

	private void setTitle() {
		((TextView) findViewById(R.id.title_name)).setText("关于软件");
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	@SuppressWarnings("deprecation")
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the settings and a new client are applied again each time the
		// screen returns.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.requestFocus();
		mWebView.setWebViewClient(new MyWebViewClient());
		mWebView.getSettings().setDefaultTextEncodingName("utf-8");
	}

	@OnClick(R.id.btn_back)
	public void publicOnClick(View v) {
		finish();
	}

	/**
	 * The content comes only from the string below, loaded with an empty base URL as UTF-8 HTML;
	 * any exception is only printed and leaves the view empty.
	 */
	private void localHtml() {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("示例评估软件<br/><br/> ");
			sb.append("示例科技，致力于传统行业的大数据化<br/><br/> ");
			sb.append("定制开发行业数据库、云端应用软件、手机app应用。<br/><br/> ");
			sb.append("为您提供完美的移动互联解决方案。<br/><br/><br/><br/> ");
			sb.append("地址:示例市示例区示例路1号<br/><br/> ");
			sb.append("联系人:张三<br/><br/> ");
			sb.append("手机:13800000000<br/><br/> ");
			sb.append("联系电话:0000-00000000<br/><br/> ");
			sb.append("QQ:100000000<br/><br/> ");
			sb.append("邮箱:contact@mail.example<br/><br/> ");
			sb.append("微信服务号:example_service<br/><br/> ");
			mWebView.loadDataWithBaseURL("", sb.toString(), "text/html",
					"UTF-8", "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Connects the WebView's page lifecycle to the dialog: it is shown when a page starts and
	 * closed when the page finishes or fails.
	 */
	public class MyWebViewClient extends WebViewClient {

		public boolean shouldOverviewUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgress();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			closeProgress();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			closeProgress();
		}

	}

	// 使用progressDialog显示进度
	public void showProgress() {
		// Closing the previous dialog first means at most one spinner is on screen, even if pages
		// start one after another.
		closeProgress();
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Back cannot dismiss it, so only onPageFinished or onReceivedError hides it.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	private void closeProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
