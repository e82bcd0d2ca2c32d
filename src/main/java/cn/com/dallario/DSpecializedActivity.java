/*
 * Shows a company page in a WebView together with an ad image, with the page and image given by
 * intent extras. onCreate sets the layout, then binds the annotated fields and click handlers,
 * then fills the title and loads the page. Offline, a bundled asset page replaces the "url" extra.
 * Tapping the ad image passes the "AdLink" extra to the system as a link to view, and the back
 * icon finishes the activity.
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

public class DSpecializedActivity extends BaseActivity {
	
	/**
	 * Both fields are assigned by ViewUtils.inject in onCreate and stay unset before that call.
	 */
	@ViewInject(R.id.webView1)
	private WebView mWebView;
	@ViewInject(R.id.settle_accounts2)
	private ImageView adButton;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_d_specialized);
		// Must follow setContentView, because the annotated fields and the OnClick handlers are
		// matched against views of the layout that was just set.
		ViewUtils.inject(this);
		
		setTitle();
		
		localHtml();
	}
	
	private void localHtml() {
	
		// Any exception while loading is printed and dropped, so the activity stays open with
		// whatever was already shown.
		try{

			BitmapUtils bitmapUtils = new BitmapUtils(this);
            String AdImagePath = getIntent().getStringExtra("AdImagePath");
            
			bitmapUtils.display(adButton, AdImagePath);

			String url = getIntent().getStringExtra("url");
			
			// The choice rests only on isOpenNetwork, and the "url" extra is not used at all when
			// it reports false.
			if(!isOpenNetwork()){//without web brows
				mWebView.loadUrl("file:///android_asset/defaultFormula/jf/zygs.html");//默认的公司介绍
			}else{//with web brows
				
				mWebView.loadUrl(url);
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	
	/**
	 * 编辑公司资料
	 * @return
	 */
	private String getCompanyContact(){
		StringBuffer sb=new StringBuffer();
		sb.append("如果你的公司愿出现在这里，请联系我！<br/>");
		sb.append("开发者：张三<br/>");
		sb.append("手机：13800000000<br/>");
		sb.append("电话：000-00000000<br/>");
		sb.append("QQ:123456789<br/>");
		sb.append("邮箱:contact@mail.example <br/>");
		sb.append("更多免费工具下载，请访问网站主页：www.company.example <br/>");
		return sb.toString();
	}
	
	
	/**
	 * 公司介绍
	 * @return
	 */
	private String getCompanyIntroduce(){
		StringBuffer sb=new StringBuffer();
		sb.append("示例科技，致力于传统行业的大数据化<br/>");
		sb.append("定制开发行业应用软件，数据库，手机app应用<br/>");
		sb.append("为您提供完美的移动互联解决方案<br/>");
		sb.append("地址:示例市示例区示例路1号<br/>");
		sb.append("联系人:张三<br/>");
		sb.append("手机：13800000000<br/>");
		sb.append("电话：000-00000000<br/>");
		sb.append("QQ:123456789<br/>");
		sb.append("邮箱:contact@mail.example <br/>");
		sb.append("www.company.example <br/>");
		return sb.toString();
	}
	


	
	/**
	 * The ACTION_VIEW intent lets the system choose which app opens the parsed AdLink URI.
	 */
	@OnClick(R.id.settle_accounts2)
	public void publicOnClickAd(View v){

		//启动浏览器Activity打开Web页
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		String AdLink = getIntent().getStringExtra("AdLink");
		Uri content_url = Uri.parse(AdLink);
		intent.setData(content_url);
		startActivity(intent);
		
	}
	
    private void setTitle(){
        
        TextView titleView = findViewById(R.id.title_name);

		String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        
    }
	
	// 模拟返回按钮的返回动作
	@OnClick(R.id.title_homeic)
	public void publicOnClick(View v) {

		finish();

	}
	
}
