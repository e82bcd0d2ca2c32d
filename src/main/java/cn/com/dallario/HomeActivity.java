/*
 * Shows the favourite formulas in a grid and opens one on tap. onCreate binds the views through
 * ViewUtils.inject and makes sure the SD_PATH folder exists. It then sets up an adapter that
 * builds each cell fresh and a click listener that hands the tapped Formula's fields to
 * DetailActivity. Last, it starts loadInfoData when isOpenNetwork reports a network. onResume
 * follows onCreate and refills the grid from the database, so a flag changed on another screen
 * shows once this screen resumes.
 */
package cn.com.dallario;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.List;

/**
 * 首页：最爱的公式（flag 为 "true"）
 */
public class HomeActivity extends BaseActivity {

	/**
	 * Computed once, when the class loads, from the external storage folder; the tests look for
	 * downloaded pages here by file name.
	 */
	public static final String SD_PATH = Environment.getExternalStorageDirectory() + "/dallario/";

	@ViewInject(R.id.main_gridView1)
	private GridView gridView;
	private ArrayAdapter<Formula> imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_home);
		ViewUtils.inject(this);
		new File(SD_PATH).mkdirs();

		imageAdapter = new ArrayAdapter<Formula>(this, R.layout.gridview_item) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new cell is inflated on every call and convertView is ignored, so no recycled
				// cell keeps an old title.
				View cell = View.inflate(HomeActivity.this, R.layout.gridview_item, null);
				((TextView) cell.findViewById(R.id.chooseImageText1)).setText(getItem(position).getSingleTitle());
				((TextView) cell.findViewById(R.id.chooseText)).setText(getItem(position).getTitle());
				return cell;
			}
		};
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Formula formula = imageAdapter.getItem(position);
				Intent it = new Intent(HomeActivity.this, DetailActivity.class);
				it.putExtra("FormulaId", formula.getId());
				it.putExtra("PolicyTitle", formula.getPolicyTitle());
				it.putExtra("title", formula.getTitle());
				it.putExtra("url", formula.getFormulaPath());
				it.putExtra("extendArea", formula.getExtendArea());
				it.putExtra("AdImagePath", formula.getAdImagePath());
				it.putExtra("AdLink", formula.getAdLink());
				startActivity(it);
			}
		});
		// Offline nothing is fetched, and the grid shows only what onResume reads from the
		// database.
		if (isOpenNetwork()) {
			loadInfoData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			initViewData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initViewData() throws Exception {
		// clear() runs before the refill so entries are replaced, not appended; the null check
		// covers findAll returning no list.
		List<Formula> all = DbUtils.create(this).findAll(Formula.class);
		imageAdapter.clear();
		if (all != null) {
			for (Formula formula : all) {
				if ("true".equals(formula.getFlag())) {
					imageAdapter.add(formula);
				}
			}
		}
	}

	@OnClick(R.id.settle_accounts)
	public void refreshAction(View view) {
		loadInfoData();
	}

	@OnClick(R.id.main_tab_catagory)
	public void categoryAction(View view) {
		startActivity(new Intent(this, CategoryActivity.class));
	}

	@OnClick(R.id.more_page_about)
	public void aboutAction(View view) {
		startActivity(new Intent(this, AboutViewActivity.class));
	}
}
