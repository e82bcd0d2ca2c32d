/*
 * Helpers the Robolectric tests share. launch starts HomeActivity with the launcher Intent, and
 * networkOff clears the active network so the app sees none. store and stored write and read
 * Formula rows through the same DbUtils database the app uses. gridTitles builds each adapter cell
 * to collect its title, and waitFor drives the main looper while background work ends.
 */
package cn.com.dallario;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: the launcher, the network switch, the store and waiting on the main looper. */
class AppTestSupport {

	static final String TAX_ID = "20140929090519GFV8DK";
	static final String TAX_POLICY = "中华人民共和国个人所得税法（中华人民共和国主席令第四十八号）";

	/** Starts the activity that the manifest names as the launcher. */
	static ActivityController<HomeActivity> launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(HomeActivity.class, launcher).setup();
	}

	static void networkOff() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static Formula store(String id, String title, String flag) throws Exception {
		Formula formula = new Formula();
		formula.setId(id);
		formula.setTitle(title);
		// singleTitle takes title's first character, so title must not be empty.
		formula.setSingleTitle(title.substring(0, 1));
		formula.setFlag(flag);
		formula.setPolicyTitle(TAX_POLICY);
		formula.setExtendArea("全国");
		formula.setFormulaPath("http://www.formula-service.example/attached/file/formula/20141108/3.html");
		DbUtils.create(RuntimeEnvironment.getApplication()).saveOrUpdate(formula);
		return formula;
	}

	static Formula stored(String id) throws Exception {
		return DbUtils.create(RuntimeEnvironment.getApplication()).findById(Formula.class, id);
	}

	/** The titles the grid's cells show. */
	static List<String> gridTitles(GridView grid) {
		List<String> titles = new ArrayList<String>();
		// Builds each cell through the adapter instead of reading the grid's children, so it works
		// before the grid is laid out.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView text = grid.getAdapter().getView(i, null, grid).findViewById(R.id.chooseText);
			titles.add(text.getText().toString());
		}
		return titles;
	}

	/** Runs the main looper until the background work the condition waits on is done. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds with a 20 ms sleep each, about ten seconds, before failing; idle() runs
		// whatever the background work has posted to the main thread.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}
}
