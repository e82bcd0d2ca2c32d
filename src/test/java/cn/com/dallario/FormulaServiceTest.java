/*
 * Tests the formula update against a local FormulaServer used as proxy. It covers the home
 * screen's update on launch and on refresh, the failure toasts, the category screen's refresh and
 * the advert image download. Stopping a freshly started server before the request leaves the proxy
 * with nothing behind it, so the request fails. A formulaList.json holding only
 * {"totalProperty":0} gives a reply the app treats as a failure.
 */
package cn.com.dallario;

import static cn.com.dallario.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import formulaservice.FormulaServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormulaServiceTest {

	static final String BID_ID = "20140921170704XJG2DJ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Waits for the update's toast and for both formula pages to be downloaded whole. */
	static void waitForUpdate() throws InterruptedException {
		// The done toast alone is not enough: both page files must also have reached their full
		// size.
		waitFor(() -> ShadowToast.showedToast("公式更新完成") && downloaded("3.html") && downloaded("7.html"));
	}

	static boolean downloaded(String name) {
		// A page counts as downloaded when its size equals the bundled copy of the same name; a
		// missing file has length 0.
		return new File(HomeActivity.SD_PATH, name).length() == new File("src/main/assets/defaultFormula", name).length();
	}

	@Test
	public void homeUpdatesFormulasFromTheService() throws Exception {
		FormulaServer server = new FormulaServer(FormulaServer.DATA).useAsProxy();
		try {
			File stale = new File(HomeActivity.SD_PATH, "old.html");
			stale.getParentFile().mkdirs();
			// A leftover file in SD_PATH before launch; the update must delete it.
			stale.createNewFile();
			HomeActivity home = launch().get();
			assertTrue(ShadowToast.showedToast("后台加载中"));
			waitForUpdate();

			assertFalse(stale.exists());
			Formula tax = stored(TAX_ID);
			assertEquals("true", tax.getFlag());
			assertEquals("全国", tax.getExtendArea());
			assertEquals(14, tax.getPriority());
			assertEquals("http://www.formula-service.example/attached/file/formula/20141108/3.html", tax.getFormulaPath());
			assertEquals("http://www.formula-service.example/attached/image/ad/20141024/adv_1.png", tax.getAdImagePath());
			// New rows take their flag from the service: the tax formula arrives as "true" and the
			// bid formula as "false".
			assertEquals("false", stored(BID_ID).getFlag());
			GridView grid = home.findViewById(R.id.main_gridView1);
			assertEquals(Collections.singletonList("个税计算(国)"), gridTitles(grid));

			// formulas already stored keep their flags through the refresh button's update
			tax.setFlag("false");
			com.lidroid.xutils.DbUtils.create(home).saveOrUpdate(tax);
			// After the refresh the grid must list only the bid formula, so the flags set locally
			// win over the service's.
			store(BID_ID, "招标代理(国)", "true");
			// Clears earlier toasts so waitForUpdate waits for this refresh's toast and not the
			// launch's.
			ShadowToast.reset();
			home.findViewById(R.id.settle_accounts).performClick();
			waitForUpdate();
			assertEquals("false", stored(TAX_ID).getFlag());
			assertEquals(Collections.singletonList("招标代理(国)"), gridTitles(grid));
		} finally {
			server.stop();
		}
	}

	@Test
	public void homeUpdateFailuresSaySoAndKeepTheStoredFormulas() throws Exception {
		// The launch then finds no server behind the proxy, and its update fails.
		new FormulaServer(FormulaServer.DATA).useAsProxy().stop();
		HomeActivity home = launch().get();
		waitFor(() -> ShadowToast.showedToast("更新失败，请稍候重试"));

		File kept = new File(HomeActivity.SD_PATH, "3.html");
		kept.getParentFile().mkdirs();
		// A page already in storage must survive the failed update.
		kept.createNewFile();
		File bad = folder.newFile("formulaList.json");
		Files.write(bad.toPath(), "{\"totalProperty\":0}".getBytes(StandardCharsets.UTF_8));
		FormulaServer server = new FormulaServer(bad).useAsProxy();
		try {
			ShadowToast.reset();
			home.findViewById(R.id.settle_accounts).performClick();
			waitFor(() -> ShadowToast.showedToast("更新失败，请稍候重试"));
			// A failed update shows no done toast.
			assertFalse(ShadowToast.showedToast("公式更新完成"));
			assertTrue(kept.exists());
		} finally {
			server.stop();
		}
	}

	@Test
	public void categoryRefreshShowsEveryFormula() throws Exception {
		// The refresh button fetches even with no network reported, and the category grid lists
		// both formulas whatever their flag.
		networkOff();
		FormulaServer server = new FormulaServer(FormulaServer.DATA).useAsProxy();
		try {
			CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
			GridView grid = category.findViewById(R.id.main_gridView1);
			category.findViewById(R.id.settle_accounts).performClick();
			waitFor(() -> grid.getAdapter().getCount() == 2);
			assertEquals(Arrays.asList("个税计算(国)", "招标代理(国)"), gridTitles(grid));
		} finally {
			server.stop();
		}
	}

	@Test
	public void categoryRefreshReportsFailures() throws Exception {
		CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
		new FormulaServer(FormulaServer.DATA).useAsProxy().stop();
		category.findViewById(R.id.settle_accounts).performClick();
		waitFor(() -> ShadowToast.showedToast("数据加载失败，请稍候重试"));

		File bad = folder.newFile("formulaList.json");
		Files.write(bad.toPath(), "{\"totalProperty\":0}".getBytes(StandardCharsets.UTF_8));
		FormulaServer server = new FormulaServer(bad).useAsProxy();
		try {
			category.findViewById(R.id.settle_accounts).performClick();
			// A failed connection and a rejected reply give different toasts.
			waitFor(() -> ShadowToast.showedToast("服务器响应异常，请稍候重试"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void adImageComesFromTheService() throws Exception {
		FormulaServer server = new FormulaServer(FormulaServer.DATA).useAsProxy();
		try {
			Intent it = new Intent(RuntimeEnvironment.getApplication(), DprocessActivity.class);
			it.putExtra("title", "计算过程");
			it.putExtra("pro", "1");
			it.putExtra("AdImagePath", "http://www.formula-service.example/attached/image/ad/20141024/adv_1.png");
			ImageView ad = Robolectric.buildActivity(DprocessActivity.class, it).setup().get().findViewById(R.id.settle_accounts2);
			waitFor(() -> ad.getDrawable() instanceof BitmapDrawable);
			// The drawable becomes a BitmapDrawable only once the download is drawn; 320 is the
			// width the test expects of the image the server sends.
			assertEquals(320, ((BitmapDrawable) ad.getDrawable()).getBitmap().getWidth());
		} finally {
			server.stop();
		}
	}
}
