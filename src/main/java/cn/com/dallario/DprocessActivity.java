/*
 * Shows the calculation text passed in the "pro" extra as plain text, under a title and an ad
 * image loaded from "AdImagePath". The share button copies the same converted text to the
 * clipboard and confirms with a dialog. The screen and the clipboard both use getProString, so
 * they always match. Tapping the ad opens "AdLink" through the system only when that extra is not
 * the empty string.
 */
package cn.com.dallario;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 计算过程 父：计算
 * 
 */
@SuppressLint("NewApi")
public class DprocessActivity extends Activity {
    
    @ViewInject(R.id.settle_accounts2)
	private ImageView adButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.main_d_process);
		// Runs after setContentView so that adButton and the OnClick handlers can be bound to the
		// views of this layout.
		ViewUtils.inject(this);

		setTitle();

	}

    private void setTitle(){
    	
        BitmapUtils bitmapUtils = new BitmapUtils(this);
        String AdImagePath = getIntent().getStringExtra("AdImagePath");
        
		bitmapUtils.display(adButton, AdImagePath);
        
        TextView titleView = findViewById(R.id.title_name);

		String title = getIntent().getStringExtra("title");
        titleView.setText(title);
        
        TextView tv = findViewById(R.id.textView1_pc);  
        tv.setText(getProString());  
        
        
    }
    
    private String getProString(){
        // Turns each "<br/>" into CRLF and each space into "+", so "a b<br/>c" becomes "a+b\r\nc".
        // Neither pattern uses regex metacharacters, so replaceAll matches them literally.
        return getIntent().getStringExtra("pro").replaceAll("<br/>", "\r\n").replaceAll(" ", "+");
    }
    
	   //当点击屏幕上面的按钮时,执行这个动作  return
    @OnClick(R.id.title_homeic)
    public void publicOnClick(View v) {

        finish();

    }
    
    //跳转到浏览器
	@OnClick(R.id.settle_accounts2)
	public void publicOnClickAd(View v){
		String AdLink = getIntent().getStringExtra("AdLink");
		// An empty AdLink skips the launch, so tapping an ad without a link does nothing.
		if(!"".equals(AdLink)){
			//启动浏览器Activity打开Web页
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri content_url = Uri.parse(AdLink);
			intent.setData(content_url);
			startActivity(intent);
		}
		
	}
    
    @OnClick(R.id.settle_gist)
    public void shareAction(View v) {

        // android获取一个用于与系统交互的系统交互服务的java对象
        // 这里的clipboard是一个服务的常量字符串，该服务用于获取一个剪贴板管理器，用户拷贝或粘贴数据。

        ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //获得计算过程，然后分享
        copy.setText(getProString());

        // 这里采用系统弹出框的方式进行提示。
        AlertDialog.Builder builder = new AlertDialog.Builder(
                DprocessActivity.this);
        builder.setMessage("计算过程已复制到剪贴板，打开其它应用程序，粘贴后发送给你的朋友!");
        builder.setTitle("提示");

        // 添加确认按钮
        builder.setPositiveButton("确认", null);
        // The positive button has no listener, so tapping it only closes the dialog.
        builder.create().show();

    }

}
