/*
 * Tests the home screen offline, so the launch fetches nothing and only rows written through store
 * appear. The grid lists just the favourites, and a favourite added on the detail screen appears
 * after a resume. A tapped cell opens that formula with its extras. The tests also cover the about
 * screen and WXEntryActivity finishing itself.
 */
package cn.com.dallario;

import static cn.com.dallario.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Before
	public void offline() {
		// Runs before each test, so onCreate skips loadInfoData and no service data mixes with the
		// stored rows.
		networkOff();
	}

	@Test
	public void launcherShowsOnlyTheFavourites() throws Exception {
		store("1", "个税计算(国)", "true");
		store("2", "招标代理(国)", "false");
		store("3", "资产评估(国)", "true");
		HomeActivity home = launch().get();
		// Rows 1 and 3 have flag "true", so only they show, in the order expected from findAll.
		assertEquals(Arrays.asList("个税计算(国)", "资产评估(国)"), gridTitles(home.findViewById(R.id.main_gridView1)));
		home.findViewById(R.id.main_tab_catagory).performClick();
		assertEquals(CategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void addedFavouriteShowsOnHomeOnceItResumes() throws Exception {
		Formula formula = store(TAX_ID, "个税计算(国)", "false");
		ActivityController<HomeActivity> home = launch();
		GridView grid = home.get().findViewById(R.id.main_gridView1);
		// The row was stored with flag "false", so the grid starts empty.
		assertEquals(0, grid.getAdapter().getCount());

		Intent it = new Intent(home.get(), DetailActivity.class);
		it.putExtra("FormulaId", formula.getId());
		it.putExtra("PolicyTitle", formula.getPolicyTitle());
		it.putExtra("title", formula.getTitle());
		it.putExtra("url", formula.getFormulaPath());
		it.putExtra("extendArea", formula.getExtendArea());
		DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, it).setup().get();
		// settle_accounts on the detail screen saves the flag as "true" and shows a toast.
		detail.findViewById(R.id.settle_accounts).performClick();

		assertEquals("true", stored(TAX_ID).getFlag());
		assertEquals("已添加到最爱", ShadowToast.getTextOfLatestToast());
		// The grid refills only in onResume's initViewData, so the home screen must pause and
		// resume before the new favourite appears.
		home.pause().resume();
		assertEquals(Collections.singletonList("个税计算(国)"), gridTitles(grid));
		// the home cell opens that formula with everything the detail screen reads
		grid.performItemClick(grid, 0, 0);
		Intent opened = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(TAX_ID, opened.getStringExtra("FormulaId"));
		assertEquals("全国", opened.getStringExtra("extendArea"));
	}

	@Test
	public void aboutShowsItsTextAndGoesBack() {
		HomeActivity home = launch().get();
		home.findViewById(R.id.more_page_about).performClick();
		Intent it = shadowOf(home).getNextStartedActivity();
		AboutViewActivity about = Robolectric.buildActivity(AboutViewActivity.class, it).setup().get();

		assertEquals("关于软件", ((TextView) about.findViewById(R.id.title_name)).getText().toString());
		WebView web = about.findViewById(R.id.webView1);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("示例评估软件"));
		about.findViewById(R.id.btn_back).performClick();
		assertTrue(about.isFinishing());
	}

	@Test
	public void weixinEntryFinishesAfterHandlingItsIntent() {
		// setup() runs onCreate, and the screen must already be finishing afterwards.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
	}
}
