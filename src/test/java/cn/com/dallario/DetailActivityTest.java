/*
 * Drives DetailActivity and the screens it opens, using the Intent extras HomeActivity sends. The
 * tests check three things about the formula page. It loads from SD_PATH when a file of the same
 * name exists and from the assets otherwise. The bundled pages compute the expected text when
 * their script runs under Rhino. The compute button reaches DprocessActivity through a tagged URL.
 * They also check that the info screens load service URLs online and asset pages offline, which
 * basis page each title picks, and sharing through the chooser.
 */
package cn.com.dallario;

import static cn.com.dallario.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import cn.com.util.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

	static final String BID_POLICY = "招标代理服务收费管理暂行办法";

	/** DetailActivity with the extras HomeActivity sends for the 招标代理 formula. */
	static DetailActivity bidDetail(String adLink) {
		Intent it = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
		it.putExtra("FormulaId", "20140921170704XJG2DJ");
		it.putExtra("PolicyTitle", BID_POLICY);
		it.putExtra("title", "招标代理(国)");
		it.putExtra("url", "http://www.formula-service.example/attached/file/formula/20141108/7.html");
		it.putExtra("extendArea", "全国");
		// AdLink decides whether the process screen's advert opens anything; "" makes it start
		// nothing.
		it.putExtra("AdLink", adLink);
		return Robolectric.buildActivity(DetailActivity.class, it).setup().get();
	}

	static String loaded(Activity activity) {
		// getLastLoadedUrl gives what loadUrl last received, so it covers both pages and
		// javascript: URLs.
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	static Activity open(Activity from, int button) throws Exception {
		// Clicks the button, takes the Intent that the click started and builds that activity
		// class by name, so each screen is created with the extras the click passed.
		from.findViewById(button).performClick();
		Intent it = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, it).setup().get();
	}

	/** Plays the WebView engine's part: runs the bundled page's script with the form filled in. */
	static String compute(String page, String inputs) throws Exception {
		String html;
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("defaultFormula/" + page)) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Takes the text between the first <script> and </script>; the + 8 skips the eight
		// characters of the opening tag.
		String script = html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>"));
		org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
		try {
			Scriptable scope = cx.initStandardObjects();
			// The fake document answers getElementById with an object whose value is the matching
			// form field; with {income:'50000'}, getElementById('income').value is '50000'. The
			// page script comes after these globals so it finds them.
			cx.evaluateString(scope, "var form=" + inputs + ";var document={getElementById:function(id){return {value:form[id]};}};"
					+ script, page, 1, null);
			// share_computation() runs in the same scope once the script has defined it, and its
			// result is converted to a Java String.
			return org.mozilla.javascript.Context.toString(cx.evaluateString(scope, "share_computation()", page, 1, null));
		} finally {
			// exit pairs with enter above and still runs when the script throws.
			org.mozilla.javascript.Context.exit();
		}
	}

	@Test
	public void formulaPageComesFromStorageElseFromTheApp() throws Exception {
		new File(HomeActivity.SD_PATH).mkdirs();
		// Empties SD_PATH so no downloaded 7.html exists and the asset copy must be chosen.
		FileUtils.delAllFile(HomeActivity.SD_PATH);
		DetailActivity detail = bidDetail("");
		assertEquals("file:///android_asset/defaultFormula/7.html", loaded(detail));
		assertEquals("适用  全国 | " + BID_POLICY, ((Button) detail.findViewById(R.id.settle_gist)).getText().toString());
		assertEquals("招标代理(国)", ((TextView) detail.findViewById(R.id.title_name)).getText().toString());

		// An empty file with the right name is enough to switch the next detail screen to storage.
		new File(HomeActivity.SD_PATH, "7.html").createNewFile();
		assertEquals("file:///" + HomeActivity.SD_PATH + "7.html", loaded(bidDetail("")));

		// a redirect starts a second page before the first finishes
		WebView web = detail.findViewById(R.id.webView1);
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, loaded(detail), null);
		client.onPageStarted(web, loaded(detail), null);
		client.onPageFinished(web, loaded(detail));
		// After two starts and a single finish, no dialog shown so far may still be showing.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
		// title_homeic closes the detail screen.
		detail.findViewById(R.id.title_homeic).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void formulaPagesCompute() throws Exception {
		// 50000 minus 3500 gives 46500; 46500 × 30% = 13950, and 13950 − 2755 = 11195.
		assertEquals("应纳税所得额=50000-3500=46500<br/>适用税率30％,速算扣除数2755<br/>应纳税额=46500×30％-2755=11195元",
				compute("3.html", "{income:'50000'}"));
		// 800 of goods splits into bands of 100, 400 and 300 at 1.5%, 1.1% and 0.8%: 1.5 + 4.4 +
		// 2.4 = 8.3.
		assertEquals("类别:货物,中标金额:800万元<br/>100×1.5％=1.5<br/>400×1.1％=4.4<br/>300×0.8％=2.4<br/>收费合计=1.5+4.4+2.4=8.3万元",
				compute("7.html", "{amount:'800',kind:'货物'}"));
	}

	@Test
	public void computeShowsTheProcess() throws Exception {
		DetailActivity detail = bidDetail("http://www.formula-service.example/");
		WebView web = detail.findViewById(R.id.webView1);
		detail.findViewById(R.id.settle_add).performClick();
		// The button has the page run share_computation() and navigate to the 123123123123213#
		// marker with the result appended.
		assertEquals("javascript:window.location.href='123123123123213#'+share_computation()", loaded(detail));

		WebViewClient client = shadowOf(web).getWebViewClient();
		// Ordinary page links load normally; the client takes over only the marker URL below.
		assertFalse(client.shouldOverrideUrlLoading(web, "file:///android_asset/defaultFormula/jf/zbdl.html"));
		String result = compute("7.html", "{amount:'800',kind:'货物'}");
		// Builds what that navigation yields: the marker resolved against the asset folder, with
		// the result percent-encoded as the fragment, since toASCIIString escapes the Chinese text
		// and the <br/> tags.
		String tagged = new URI("file", "/android_asset/defaultFormula/123123123123213", result).toASCIIString();
		// true means the client handled the URL itself, which here means starting
		// DprocessActivity.
		assertTrue(client.shouldOverrideUrlLoading(web, tagged));

		Intent it = shadowOf(detail).getNextStartedActivity();
		DprocessActivity process = Robolectric.buildActivity(DprocessActivity.class, it).setup().get();
		String shown = ((TextView) process.findViewById(R.id.textView1_pc)).getText().toString();
		// The process screen turns each <br/> into a line break, then adds a blank line and 收费依据:
		// with the policy title.
		assertEquals(result.replace("<br/>", "\r\n") + "\r\n\r\n收费依据:" + BID_POLICY, shown);
		assertEquals("计算过程", ((TextView) process.findViewById(R.id.title_name)).getText().toString());

		process.findViewById(R.id.settle_gist).performClick();
		ClipboardManager clipboard = (ClipboardManager) process.getSystemService(Context.CLIPBOARD_SERVICE);
		// settle_gist copies the shown text to the clipboard and then shows an alert dialog.
		assertEquals(shown, clipboard.getText().toString());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		process.findViewById(R.id.settle_accounts2).performClick();
		Intent ad = shadowOf(process).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		// The advert opens AdLink through ACTION_VIEW.
		assertEquals(Uri.parse("http://www.formula-service.example/"), ad.getData());
		process.findViewById(R.id.title_homeic).performClick();
		assertTrue(process.isFinishing());

		DetailActivity noAd = bidDetail("");
		// The WebView argument belongs to the first screen, but the Intent is read from noAd,
		// whose client handled the URL.
		shadowOf((WebView) noAd.findViewById(R.id.webView1)).getWebViewClient()
				.shouldOverrideUrlLoading(web, tagged);
		DprocessActivity plain = Robolectric.buildActivity(DprocessActivity.class,
				shadowOf(noAd).getNextStartedActivity()).setup().get();
		plain.findViewById(R.id.settle_accounts2).performClick();
		// With AdLink empty, the advert click starts no activity.
		assertNull(shadowOf(plain).getNextStartedActivity());
	}

	@Test
	public void infoScreensLoadTheServiceOnlineAndTheAppsPagesOffline() throws Exception {
		// The arrays run in parallel. Button i must load service page online[i] while a network is
		// up and asset offline[i] after networkOff; the expert and company screens share
		// jf/zygs.html.
		int[] buttons = { R.id.settle_order, R.id.settle_called, R.id.settle_specialized, R.id.settle_explain };
		String[] online = { "policy", "expert", "company", "assess" };
		String[] offline = { "jf/zbdl.html", "jf/zygs.html", "jf/zygs.html", "hyrj.html" };
		for (int i = 0; i < buttons.length; i++) {
			Activity screen = open(bidDetail(""), buttons[i]);
			// An online URL is the service host, then the screen's prefix, the FormulaId and
			// .service.
			assertEquals("http://www.company.example/" + online[i] + "20140921170704XJG2DJ.service", loaded(screen));
			// Some screens go back through headimg and others through title_homeic; either way the
			// screen must finish.
			View back = screen.findViewById(R.id.headimg);
			(back != null ? back : screen.findViewById(R.id.title_homeic)).performClick();
			assertTrue(screen.isFinishing());
		}
		networkOff();
		for (int i = 0; i < buttons.length; i++) {
			assertEquals("file:///android_asset/defaultFormula/" + offline[i], loaded(open(bidDetail(""), buttons[i])));
		}
		// networkOff is still in effect, so DExpertActivity, opened with only typetitle, loads
		// zjzx.html from the assets.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), DExpertActivity.class);
		it.putExtra("typetitle", "土地评估(国)");
		assertEquals("file:///android_asset/defaultFormula/zjzx.html",
				loaded(Robolectric.buildActivity(DExpertActivity.class, it).setup().get()));
	}

	@Test
	public void basisPageIsChosenByTheFirstMatchingTitle() {
		DGistActivity gist = new DGistActivity();
		assertEquals("cwsh.html", gist.getJFhtml("财务审计房产评估"));
		assertEquals("zcpj.html", gist.getJFhtml("资产评估(国)"));
		// A title that matches nothing gives an empty string, not null.
		assertEquals("", gist.getJFhtml("其他"));
	}

	@Test
	public void basisIsSharedThroughTheShareSheet() throws Exception {
		Activity gist = open(bidDetail(""), R.id.settle_order);
		gist.findViewById(R.id.imghead).performClick();
		Intent chooser = shadowOf(gist).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send Intent in EXTRA_INTENT; its text is the policy title, a
		// newline and the policy service URL.
		String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertEquals(BID_POLICY + "\nhttp://www.company.example/policy20140921170704XJG2DJ.service", text);
	}
}
