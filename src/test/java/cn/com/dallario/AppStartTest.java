/*
 * Runs the app against a local FormulaServer set as proxy. It launches the home screen, waits for
 * the update to finish, and prints the grid titles. It then draws the whole window into a 480×800
 * bitmap saved as target/home.png and expects only the tax formula on the grid. The server is
 * stopped in finally, so a failed assertion does not leave it running.
 */
package cn.com.dallario;

import static cn.com.dallario.AppTestSupport.gridTitles;
import static cn.com.dallario.AppTestSupport.launch;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import formulaservice.FormulaServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the app against the formula service's stand-in, as a person sees it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void start() throws Exception {
		FormulaServer server = new FormulaServer(FormulaServer.DATA).useAsProxy();
		try {
			HomeActivity home = launch().get();
			FormulaServiceTest.waitForUpdate();
			List<String> titles = gridTitles(home.findViewById(R.id.main_gridView1));
			System.out.println("Home grid: " + titles);

			View screen = home.getWindow().getDecorView();
			// Measures and lays out the window at exactly 480×800 so the drawing fills the bitmap
			// of that size.
			screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			screen.layout(0, 0, 480, 800);
			Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			try (OutputStream out = new FileOutputStream("target/home.png")) {
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Screen saved to target/home.png");
			assertEquals(Collections.singletonList("个税计算(国)"), titles);
		} finally {
			server.stop();
		}
	}
}
