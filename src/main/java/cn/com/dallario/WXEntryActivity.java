/*
 * Hands intent handling straight to the Frontia Weixin share activity it extends, adding no
 * behaviour of its own.
 */
package cn.com.dallario;

import com.baidu.frontia.activity.share.FrontiaWeixinShareActivity;

public class WXEntryActivity extends FrontiaWeixinShareActivity {
    @Override
    protected boolean handleIntent() {
        return super.handleIntent();
    }
}
