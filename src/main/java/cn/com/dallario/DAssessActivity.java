/*
 * Displays a titled web page passed in by intent, with an ad image that opens an external link.
 * onCreate sets the title from the title extra. It then loads the url extra, or a bundled asset
 * page when isOpenNetwork reports no connection. Any exception while loading is printed, and the
 * view stays as it was.
 */
package cn.com.dallario;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class DAssessActivity extends BaseActivity {

	@ViewInject(R.id.webView1)
	private WebView mWebView;
	@ViewInject(R.id.settle_accounts2)
	private ImageView adButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_d_assess);
		ViewUtils.inject(this);
		setTitle();
		localHtml();
	}
	private void localHtml(){
		
		try {
			BitmapUtils bitmapUtils  = new BitmapUtils(this);
			String AdImagePath = getIntent().getStringExtra("AdImagePath");
			bitmapUtils.display(adButton, AdImagePath);
			String url = getIntent().getStringExtra("url");
			if(!isOpenNetwork()){
				try {
					mWebView.loadUrl("file:///android_asset/defaultFormula/hyrj.html");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Returning here stops the remote url from being loaded after the offline page.
				return;
			}
			mWebView.loadUrl(url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	@OnClick(R.id.settle_accounts2)
	public void publicOnClickAd(View view) {
		Intent intent = new Intent();
		// ACTION_VIEW lets the system pick an app that can show the AdLink extra, such as a
		// browser for an http link.
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(getIntent().getStringExtra("AdLink"));
		intent.setData(content_url);
		startActivity(intent);
	}
	private void setTitle(){
		TextView titleView = findViewById(R.id.title_name);
		titleView.setText(getIntent().getStringExtra("title"));
	}
	@OnClick(R.id.headimg)
	public void publicOnClick(View view) {
		finish();
	}
}
