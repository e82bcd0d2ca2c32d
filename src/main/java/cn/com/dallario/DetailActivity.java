/*
 * Shows one formula page in a JavaScript-enabled WebView, from a copy under HomeActivity.SD_PATH
 * if one exists and from bundled assets otherwise. The compute button makes the page run
 * share_computation() and navigate to the marker string splitTemp followed by its result.
 * MyWebViewClient catches that navigation, strips everything up to and including the marker, and
 * toProcess opens DprocessActivity with the rest. The other buttons either mark the Formula row as
 * a favourite or open sibling activities with extras forwarded from this intent and URLs built
 * from FormulaId. A progress dialog covers each page load.
 */
package cn.com.dallario;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DetailActivity extends Activity {
	
	private WebView mWebView;
	ProgressDialog progressDialog;
	//这里定义一个常量
	private static final String splitTemp = "123123123123213#"; 

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_detail);
		ViewUtils.inject(this);
		

		mWebView = this.findViewById(R.id.webView1);
        // JavaScript must be on for the javascript: URL sent by publicOnClickCompute to call
        // share_computation().
        mWebView.getSettings().setJavaScriptEnabled(true);//support javascript,interactity
        mWebView.requestFocus();
        mWebView.setWebViewClient(new MyWebViewClient()); 

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
		setTitle();
		
		localHtml();
	}

    public class MyWebViewClient extends WebViewClient {        
    	
        public boolean shouldOverviewUrlLoading(WebView view, String url) {     
            view.loadUrl(url);
            return true;        
        }
        
        /**
         * Returning true stops the WebView from loading a URL that holds the marker. Any other URL
         * returns false and loads in the WebView as normal.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

        	boolean flag=false;
        	// The marker is looked for before decoding, so it has to appear unencoded in the URL
        	// the page navigates to.
        	if(url.contains(splitTemp)){
        		try {
					url=URLDecoder.decode(url, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
        		//获得关键字符串
        		url=url.substring(url.indexOf(splitTemp));
        		//去掉多余的特殊标记符
        		String res=url.replace(splitTemp, "");
        		
        		toProcess(res);
        		
        		flag=true;
        	}

            return flag;        
        }
        
        @Override       
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	// Each page start replaces the dialog with a new one that can't be cancelled, so only a
        	// finished page or an error removes it.
        	showProgress();
        }
        
        @Override       
        public void onPageFinished(WebView view, String url) {
        	// Both a finished load and a failed load close the dialog, so a failure does not leave
        	// the spinner up.
        	closeProgress();
        }

        @Override       
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {        
           closeProgress();
        };
    	
    }
	
    public void setSmething(String some) {
        System.out.println("----------"+some +"---------------" );
      }
    

	
    private void setTitle(){
        TextView titleView = findViewById(R.id.title_name);

		String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        
		Button gistButton = findViewById(R.id.settle_gist);
        String extendArea=getIntent().getStringExtra("extendArea");
        gistButton.setText("适用  "+extendArea+" | "+getIntent().getStringExtra("PolicyTitle"));
        
    }
    
	// 模拟返回按钮的返回动作
	@OnClick(R.id.title_homeic)
	public void publicOnClick(View v) {

		finish();

	}

	// 添加到最爱
	@OnClick(R.id.settle_accounts)
	public void publicOnClickFavourite(View v) {
		String FormulaId=getIntent().getStringExtra("FormulaId");
		DbUtils db = null;
		try {
			// Opens the xUtils database for this context, and findById looks up the Formula whose
			// id is the FormulaId extra.
			db = DbUtils.create(DetailActivity.this);
			
			Formula f = db.findById(Formula.class, FormulaId);
			
			// Only the flag field is changed, and saveOrUpdate writes the row back.
			f.setFlag("true");
			db.saveOrUpdate(f);
			
			Toast.makeText(getApplicationContext(), "已添加到最爱", Toast.LENGTH_LONG).show();
		} catch (DbException e) {
			e.printStackTrace();
		}

	}
	
	
	// 计算
	@OnClick(R.id.settle_add)
	public void publicOnClickCompute(View v) {
		// Sets the page's location to the marker plus the result of share_computation().
		// shouldOverrideUrlLoading catches that URL, so the page stays in place and
		// DprocessActivity opens.
		mWebView.loadUrl("javascript:window.location.href='"+splitTemp+"'+share_computation()");
	}
	
	//跳转到计算过程
	public void toProcess(String pro){
		Intent it = new Intent(this, DprocessActivity.class);

		it.putExtra("title", "计算过程");
		it.putExtra("url", "");
		// The "<br/>" separators added here are turned into line breaks later by
		// DprocessActivity.getProString.
		it.putExtra("pro", pro+"<br/><br/>收费依据:"+getIntent().getStringExtra("PolicyTitle"));
		
		it.putExtra("AdImagePath", getIntent().getStringExtra("AdImagePath"));
		it.putExtra("AdLink", getIntent().getStringExtra("AdLink"));
		startActivity(it);
	}
	
	
	   //当点击屏幕上面的按钮时,执行这个动作
		@OnClick(R.id.settle_order)
		public void publicOnClickGist(View v) {
			String FormulaId=getIntent().getStringExtra("FormulaId");
			Intent it = new Intent(this, DGistActivity.class);

			it.putExtra("title", "计算依据 ");
			it.putExtra("PolicyTitle", getIntent().getStringExtra("PolicyTitle"));
			it.putExtra("typetitle", getIntent().getStringExtra("title"));
			// The URL is built by plain concatenation, so a FormulaId of "12" gives a path ending
			// in "policy12.service". The expert, company and assess buttons below follow the same
			// pattern.
			it.putExtra("url", "http://www.company.example/policy"+FormulaId+".service");
			it.putExtra("AdImagePath", getIntent().getStringExtra("AdImagePath"));
			it.putExtra("AdLink", getIntent().getStringExtra("AdLink"));
			startActivity(it);
		}
		
		
		//当点击屏幕上面的按钮时,执行这个动作
				@OnClick(R.id.settle_called)
				public void publicOnClickExpert(View v) {
					String FormulaId=getIntent().getStringExtra("FormulaId");
					Intent it = new Intent(this, DExpertActivity.class);
					it.putExtra("title", "专家咨询");
					it.putExtra("typetitle", getIntent().getStringExtra("title"));
					it.putExtra("url", "http://www.company.example/expert"+FormulaId+".service");
					it.putExtra("AdImagePath", getIntent().getStringExtra("AdImagePath"));
					it.putExtra("AdLink", getIntent().getStringExtra("AdLink"));
					startActivity(it);
				}
				
				
				//当点击屏幕上面的按钮时,执行这个动作
					@OnClick(R.id.settle_specialized)
					
					public void publicOnClickSpecialized(View v) {
						String FormulaId=getIntent().getStringExtra("FormulaId");
						Intent it = new Intent(this, DSpecializedActivity.class);

						it.putExtra("title", "专业公司");
						it.putExtra("url", "http://www.company.example/company"+FormulaId+".service");
						it.putExtra("AdImagePath", getIntent().getStringExtra("AdImagePath"));
						it.putExtra("AdLink", getIntent().getStringExtra("AdLink"));
						startActivity(it);
					}
					
					
					
					//当点击屏幕上面的按钮时,执行这个动作
					@OnClick(R.id.settle_explain)
					public void publicOnClickAssess(View v) {
						String FormulaId=getIntent().getStringExtra("FormulaId");
						Intent it = new Intent(this, DAssessActivity.class);

						it.putExtra("title", "行业软件");
						it.putExtra("url", "http://www.company.example/assess"+FormulaId+".service");
						it.putExtra("AdImagePath", getIntent().getStringExtra("AdImagePath"));
						it.putExtra("AdLink", getIntent().getStringExtra("AdLink"));
						startActivity(it);
					}

	
	
	private void localHtml() {
	
		try{
			String url = getIntent().getStringExtra("url");
			//先从SD卡加载；如果没有，再从apk里加载
			String filename= url.substring(url.lastIndexOf("/")+1);
			String localPath = HomeActivity.SD_PATH+filename;
			
			File localFile = new File(localPath);

			if (localFile.exists()) {
				mWebView.loadUrl("file:///"+localPath);
				
              }else{
          		// 不需要加载网络内容
          		mWebView.loadUrl("file:///android_asset/defaultFormula/"+filename);
              }
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void showProgress(){
        // The previous dialog is dismissed first, so at most one progress dialog is shown at a
        // time.
        closeProgress();
        progressDialog = new ProgressDialog(this);  
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);  
        progressDialog.setTitle("进度对话框");  
        progressDialog.setMessage("圆形进度条");  
        progressDialog.setIcon(android.R.drawable.ic_dialog_map);
        progressDialog.setCancelable(false);
        progressDialog.show();  
	}
	
    private void closeProgress(){
        if(progressDialog != null)progressDialog.dismiss();
    }
}
