/*
 * Shows stored formulas in a grid and refreshes them from a remote JSON service on demand. On
 * creation the activity reads every Formula row from the xUtils database into formulaList, and the
 * inner ImageAdapter reads that field on each call. Tapping a cell opens DetailActivity with that
 * formula's fields as extras. The refresh button starts an asynchronous GET whose success callback
 * parses the response, saves or updates each entry in the database, then reloads formulaList and
 * notifies the adapter. The list is replaced rather than changed in place, so the adapter must
 * keep reading the field and not a reference it saved earlier.
 */
package cn.com.dallario;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryActivity extends Activity {
	
	@ViewInject(R.id.main_gridView1)
	private GridView gridView;
	/**
	 * Starts empty so the adapter still has a list if the first database read throws.
	 */
	private List<Formula> formulaList = new ArrayList<Formula>();
	private ImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_category);
		ViewUtils.inject(this); // 使用ViewUtils必须在setContentView()之后

		DbUtils db = DbUtils.create(this);
		try {
			// findAll can return null when nothing is stored, which the check below replaces with
			// an empty list; on DbException the assignment never happens and the initial empty
			// list stays.
			formulaList = db.findAll(Formula.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		if (formulaList == null) {
			formulaList = new ArrayList<Formula>();
		}
		imageAdapter = new ImageAdapter();

		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent it = new Intent(CategoryActivity.this, DetailActivity.class);
				// position indexes formulaList directly, which matches the grid because getCount
				// and getItem read the same list.
				it.putExtra("FormulaId", formulaList.get(position).getId());
				it.putExtra("PolicyTitle", formulaList.get(position).getPolicyTitle());
				it.putExtra("title", formulaList.get(position).getTitle());
				it.putExtra("url",  formulaList.get(position).getFormulaPath());
				startActivity(it);
			}
		});
	}

	/**
	 * Bound to the refresh button by ViewUtils.inject; the fetch is asynchronous, so the grid only
	 * changes later, from the success callback.
	 */
	@OnClick(R.id.settle_accounts)
	public void refreshAction(View view) {
		loadInfoData();
	}
	private void initViewData() throws Exception{
		DbUtils db = DbUtils.create(this);
		formulaList = db.findAll(Formula.class);
		if (formulaList == null) {
			formulaList = new ArrayList<Formula>();
		}
		// Needed because the field now points at a new list; the adapter reads formulaList on each
		// call, so this redraws the grid from the reloaded rows.
		imageAdapter.notifyDataSetChanged();
	}
	private void loadInfoData(){
		HttpUtils http = new HttpUtils();
		String formulaUrl = "http://www.formula-service.example/formulaList.service";
		http.send(HttpRequest.HttpMethod.GET, formulaUrl,
				new RequestCallBack<String>() {

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						System.out.println(result.result);
						try {
							// Parsing and database errors, such as a missing key or a non-numeric
							// priority, are caught here and reported with a toast.
							json(result.result);
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(), "服务器响应异常，请稍候重试", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}

					@Override
					public void onStart() {
						Toast.makeText(getApplicationContext(), "加载中", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(getApplicationContext(), "数据加载失败，请稍候重试", Toast.LENGTH_SHORT).show();
					}
				});
	}
	

	private void json(String jsonstring) throws Exception{
		JSONObject jsonObjects = new JSONObject(jsonstring);
		// 用JSONObject取第一个节点data
		JSONArray datas = jsonObjects.getJSONArray("data");
		DbUtils db = DbUtils.create(this);
		for (int i = 0; i < datas.length(); i++) {
			JSONObject info = (JSONObject) datas.opt(i);
			Formula formula = new Formula();
			formula.setId(info.getString("id"));
			// priority and versions arrive as strings; Integer.parseInt throws
			// NumberFormatException on text like "1.0" or an empty value, which stops the loop,
			// although rows saved before it stay in the database.
			formula.setPriority(Integer.parseInt(info.getString("priority")));
			formula.setTitle(info.getString("title"));
			formula.setCode(info.getString("code"));
			formula.setSingleTitle(info.getString("singleTitle"));
			formula.setVersions(Integer.parseInt(info.getString("versions")));
			formula.setFormulaPath("http://www.formula-service.example/" + info.getString("formulaPath"));
			formula.setPolicyTitle(info.getString("policyTitle"));
			db.saveOrUpdate(formula);
		}
		// The grid is reloaded from the database rather than from the parsed array, so it also
		// shows rows that were saved earlier.
		initViewData();
	}

	class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return formulaList.size();
		}

		@Override
		public Object getItem(int position) {
			return formulaList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RelativeLayout rl = View.inflate(
					CategoryActivity.this, R.layout.gridview_item, null)
					.findViewById(R.id.relaGrid);
			TextView chooseImageText = rl
					.findViewById(R.id.chooseImageText1);
			TextView text = rl
					.findViewById(R.id.chooseText);
			chooseImageText.setText(formulaList.get(position).getSingleTitle());
			text.setText(formulaList.get(position).getTitle());
			// Enlarges the small title of the last cell only: with 5 formulas, position 4 matches
			// because 5 == 4 + 1.
			if (formulaList.size() == (position+1)){
				chooseImageText.setTextSize(40f);
			}
			return rl;
		}
	}
}
