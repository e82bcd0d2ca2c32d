/*
 * Displays a web page for a fee category and lets the user share it through the Frontia social
 * share sheet. When offline, it falls back to a bundled page chosen from the category title.
 * onCreate sets the title and loads the page, and the ad image opens the AdLink extra externally.
 * shareAction sets the client name and ids for each platform, fills mImageContent from intent
 * extras, and shows the sheet. ShareListener only logs how the share ended.
 */
package cn.com.dallario;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class DGistActivity extends BaseActivity {

	@ViewInject(R.id.webView1)
	private WebView mWebView;
	@ViewInject(R.id.settle_accounts2)
	private ImageView adButton;
	private FrontiaSocialShare mSocialShare;
	/**
	 * Created once and filled again on every share, so repeated taps overwrite the same content
	 * object.
	 */
	private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_d_gist);
		ViewUtils.inject(this);
		setTitle();
		localHtml();
	}
	private void setTitle(){
		TextView titleView = findViewById(R.id.title_name);
		titleView.setText(getIntent().getStringExtra("title"));
	}
	private void localHtml(){
		
		try {
			BitmapUtils bitmapUtils  = new BitmapUtils(this);
			String AdImagePath = getIntent().getStringExtra("AdImagePath");
			bitmapUtils.display(adButton, AdImagePath);
			String url = getIntent().getStringExtra("url");
			if(!isOpenNetwork()){
				String typetitle = getIntent().getStringExtra("typetitle");
				// A null typetitle makes getJFhtml throw; the outer catch prints it and no page is
				// loaded.
				mWebView.loadUrl("file:///android_asset/defaultFormula/jf/" + getJFhtml(typetitle));
				return;
			}
			mWebView.loadUrl(url);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	/**
	 * Maps a category title to its offline page by substring, testing keywords in order so the
	 * first match wins: "工程造价标准" gives gczj.html, and a title that contains both 房产评估 and 资产评估
	 * gives fcpj.html. With no match it returns an empty name, so the loaded URL ends at the jf/
	 * directory.
	 */
	public String getJFhtml(String title){
		return title.contains("财务审计")?"cwsh.html":
			title.contains("房产评估")?"fcpj.html":
			title.contains("个税计算")?"gsjs.html":
			title.contains("工程监理")?"gcjl.html":
			title.contains("工程造价")?"gczj.html":
			title.contains("环评收费")?"hpsf.html":
			title.contains("价格鉴证")?"jgjd.html":
			title.contains("涉税服务")?"ssfw.html":
			title.contains("司法鉴定")?"sfjd.html":
			title.contains("土地评估")?"tdpg.html":
			title.contains("招标代理")?"zbdl.html":
			title.contains("资产评估")?"zcpj.html":"";
	}
	@OnClick(R.id.headimg)
	public void publicOnClick(View view) {
		finish();
	}
	@OnClick(R.id.settle_accounts2)
	public void publicOnClickAd(View view) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(getIntent().getStringExtra("AdLink"));
		intent.setData(content_url);
		startActivity(intent);
	}
	@OnClick(R.id.imghead)
	public void shareAction(View view) {
	   // The client name and ids are set on every call, before show, so the sheet can reach each
	   // platform.
	   mSocialShare = Frontia.getSocialShare();
       mSocialShare.setContext(this);
       mSocialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "示例公司");
       mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), "YOUR_WEIXIN_APP_ID");
       mSocialShare.setClientId(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), "YOUR_SINAWEIBO_APP_KEY");
       mSocialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), "YOUR_QQ_APP_ID");
       mSocialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "YOUR_QQ_APP_ID");
       mImageContent.setWXMediaObjectType(5);
       mImageContent.setTitle("示例计费软件");
       // The shared text is the policy title, and the link is the page's url extra, the same URL
       // that is loaded when online.
       mImageContent.setContent(getIntent().getStringExtra("PolicyTitle"));
       mImageContent.setLinkUrl(getIntent().getStringExtra("url"));
       mImageContent.setImageUri(Uri.parse("http://www.formula-service.example/images/nt/logo_200.png"));
       mSocialShare.show(getWindow().getDecorView(), mImageContent,
               FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener()); 
	}
	
	/**
	 * Receives the share outcome; each result is only written to the debug log under the tag Test,
	 * with the error code on failure.
	 */
	private class ShareListener implements FrontiaSocialShareListener {

        @Override
        public void onSuccess() {
            Log.d("Test", "share success");
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            Log.d("Test", "share errCode " + errCode);
        }

        @Override
        public void onCancel() {
            Log.d("Test", "cancel ");
        }
    }
}
