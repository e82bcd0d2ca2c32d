/*
 * Displays a titled web page from the intent's url extra, with a clickable ad image. When
 * isOpenNetwork reports no connection, it picks a bundled asset page based on the typetitle extra
 * instead. The back and ad handlers are bound by ViewUtils.inject after setContentView.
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

public class DExpertActivity extends BaseActivity {

	@ViewInject(R.id.webView1)
	private WebView mWebView;
	@ViewInject(R.id.settle_accounts2)
	private ImageView adButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_d_expert);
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
					String typetitle = getIntent().getStringExtra("typetitle");
					// Titles that contain either of these two appraisal keywords get their own
					// offline page, and all other titles fall through to the shared page below. A
					// null typetitle throws here, and the exception is caught just below, so the
					// web view loads nothing.
					if(typetitle.contains("房产评估") || typetitle.contains("土地评估")){
						mWebView.loadUrl("file:///android_asset/defaultFormula/zjzx.html");
						return;
					}
					mWebView.loadUrl("file:///android_asset/defaultFormula/jf/zygs.html");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				return;
			}
			mWebView.loadUrl(url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	/**
	 * Builds an HTML fragment by appending one line per contact field, each ending with <br/> so
	 * that a web view shows each field on its own line.
	 */
	private String getExpertContact(){
		StringBuffer sb = new StringBuffer();
		sb.append("如果你的简历愿出现在这里，请联系我！<br/>");
		sb.append("开发者：张三<br/>");
		sb.append("手机：13800000000<br/>");
		sb.append("电话：0000-00000000<br/>");
		sb.append("QQ:10000<br/>");
		sb.append("邮箱:developer@mail.example <br/>");
		sb.append("更多免费工具下载，请访问网站主页：www.formula-service.example <br/>");
		return sb.toString();
	}
	private void setTitle(){
		TextView titleView = findViewById(R.id.title_name);
		titleView.setText(getIntent().getStringExtra("title"));
	}
	/**
	 * The ad image opens the AdLink extra with ACTION_VIEW, leaving the choice of app to the
	 * system.
	 */
	@OnClick(R.id.settle_accounts2)
	public void publicOnClickAd(View view) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(getIntent().getStringExtra("AdLink"));
		intent.setData(content_url);
		startActivity(intent);
	}
	@OnClick(R.id.headimg)
	public void publicOnClick(View view) {
		finish();
	}
}
