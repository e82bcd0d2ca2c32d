/*
 * Syncs a list of formula records from a remote service into a local database, then refreshes
 * their HTML files on external storage. loadInfoData sends a GET request. On success, json parses
 * the "data" array and saves or updates one Formula row per entry. After every entry has been
 * saved, it deletes the old files under HomeActivity.SD_PATH, starts one download per formulaPath,
 * and calls initViewData, which subclasses override to refresh their views. Progress and results
 * are reported to the user through toasts.
 */
package cn.com.dallario;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

import cn.com.util.FileUtils;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends Activity {
	
	/**
	 * @Description: 网络是否可用
	 */
	public boolean isOpenNetwork() {
		// Returns false when there is no active network and otherwise reports isAvailable;
		// getActiveNetworkInfo is called twice, once for the null check and once for the result.
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return connManager.getActiveNetworkInfo() != null ? connManager
				.getActiveNetworkInfo().isAvailable() : false;
	}

	/**
	 * Runs without blocking the caller: the callbacks below fire as the request starts, succeeds
	 * or fails, and the database and file work happens inside onSuccess.
	 */
	public void loadInfoData() {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET,
				"http://www.formula-service.example/formulaList.service",
				new RequestCallBack<String>() {

					// Left empty, so no progress is reported while the response is downloading.
					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println(responseInfo.result);
						try {
							// Any exception from json, such as a missing key or a non-numeric
							// number field, is caught here, and the user sees the failure toast
							// instead of the completion toast.
							json(responseInfo.result);
							Toast.makeText(getApplicationContext(), "公式更新完成",
									Toast.LENGTH_SHORT).show();
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getApplicationContext(), "更新失败，请稍候重试",
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onStart() {
						Toast.makeText(getApplicationContext(), "后台加载中",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Covers network and HTTP errors only; a response that arrives but cannot
						// be parsed is handled in onSuccess.
						Toast.makeText(getApplicationContext(), "更新失败，请稍候重试",
								Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Throws on any malformed entry. Rows saved before that point stay in the database, but the
	 * old files are not deleted and no downloads start.
	 */
	public void json(String jsonstring) throws Exception {
		JSONObject jsonObject = new JSONObject(jsonstring);
		JSONArray datas = jsonObject.getJSONArray("data");
		DbUtils db = DbUtils.create(this);
		List<String> paths = new ArrayList<String>();
		for (int i = 0; i < datas.length(); i++) {
			JSONObject info = (JSONObject) datas.opt(i);
			String id = info.getString("id");
			// Looks up the row by the server id, so running the sync again updates existing rows
			// instead of adding duplicates.
			Formula formula = db.findById(Formula.class, id);
			// The flag is set only for rows that are not yet stored. Existing rows keep their
			// flag, so a change a user made survives every sync, while the remaining fields are
			// overwritten below.
			if (formula == null) {
				formula = new Formula();
				// 新公式的默认展开状态由 defaultTag 决定
				String defaultFlag = info.getString("defaultTag");
				if("1".equals(defaultFlag)) {
					formula.setFlag("true");
				} else {
					formula.setFlag("false");
				}
			}
			formula.setId(info.getString("id"));
			// The server sends numbers as strings. For example, "15" becomes priority 15, and a
			// value such as "" throws NumberFormatException.
			formula.setPriority(Integer.parseInt(info.getString("priority")));
			formula.setTitle(info.getString("title"));
			formula.setCode(info.getString("code"));
			formula.setSingleTitle(info.getString("singleTitle"));
			formula.setVersions(Integer.parseInt(info.getString("versions")));
			// The server returns relative paths, so the host is prefixed. For example,
			// "attached/file/formula/20141108/12.html" becomes a full URL ending in that path, and
			// this stored URL is what downloadHtml receives later.
			formula.setFormulaPath("http://www.formula-service.example/"
					+ info.getString("formulaPath"));
			formula.setPolicyTitle(info.getString("policyTitle"));
			formula.setAdImagePath("http://www.formula-service.example/"
					+ info.getString("adImagePath"));
			formula.setAdLink(info.getString("adLink"));
			formula.setExtendArea(info.getString("extendArea"));
			db.saveOrUpdate(formula);
			// The URLs are collected, not downloaded, during the loop, so no file is touched until
			// every entry has been parsed and saved.
			paths.add(formula.getFormulaPath());
		}
		// 全部公式读取、保存成功后才删除旧的公式文件
		FileUtils.delAllFile(HomeActivity.SD_PATH);
		for (String path : paths) {
			downloadHtml(path);
		}
		// The downloads are only queued at this point, so initViewData runs before the files are
		// necessarily on disk.
		initViewData();
	}

	/**
	 * Does nothing here; subclasses override it to reload their views from the updated database.
	 */
	public void initViewData() throws Exception {

	}

	/**
	 * Saves the file under SD_PATH using the last URL segment as its name, after removing any
	 * existing copy so the download starts from scratch.
	 */
	public void downloadHtml(String path) {
		HttpUtils http = new HttpUtils();
		// Takes everything after the last slash. For example, ".../20141108/12.html" gives
		// "12.html", and a URL ending in "/" gives "", which the check below rejects.
		String fileName = path.substring(path.lastIndexOf("/") + 1);
		// Rejects empty, "." and ".." names and names containing a backslash, so the target path
		// stays a plain file directly inside SD_PATH.
		if (fileName.length() == 0 || ".".equals(fileName)
				|| "..".equals(fileName) || fileName.indexOf('\\') >= 0) {
			return;
		}
		String dpath = HomeActivity.SD_PATH + fileName;
		File file = new File(dpath);
		// The result of delete is ignored; if the old file cannot be removed, the download still
		// proceeds.
		if (file.exists()) {
			file.delete();
		}
		http.download(path, dpath,
				false, // 如果目标文件存在，接着未完成的部分继续下载。服务器不支持RANGE时将从新下载。
				false, // 保存为链接中的文件名，不按请求返回信息中的文件名重命名。
				new RequestCallBack<File>() {

					// Both callbacks are empty, so a failed download leaves no file and nothing is
					// reported to the user.
					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});

	}

	public String initT() {
		StringBuffer sb = new StringBuffer();
		sb.append("{totalProperty:12,data:[");
		sb.append("{\"extendField\":\"估价\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/12.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"司\",");
		sb.append("\"adLink\":\"\",");
		sb.append("\"id\":\"20141108130357TXBC6D\",");
		sb.append("\"versions\":\"1\",\"title\":\"司法鉴定(云)\",\"extendArea\":\"云南\",\"priority\":\"15\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于印发云南省司法鉴定收费管理实施办法的通知（云发改物价[2010]1720号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"税务\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/3.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"个\",");
		sb.append("\"adLink\":\"http://http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140929090519GFV8DK\",");
		sb.append("\"versions\":\"1\",\"title\":\"个税计算(国)\",\"extendArea\":\"全国\",\"priority\":\"14\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"中华人民共和国个人所得税法（中华人民共和国主席令第四十八号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"造价\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/11.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"造\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140928172548ZP7HDS\",");
		sb.append("\"versions\":\"1\",\"title\":\"工程造价(云)\",\"extendArea\":\"云南\",\"priority\":\"13\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于调整建设工程造价咨询服务收费标准的通知（云价综合[2012]66号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"建造\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/9.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"监\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140927150828CPBL89\",");
		sb.append("\"versions\":\"1\",\"title\":\"工程监理(国)\",\"extendArea\":\"全国\",\"priority\":\"12\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于印发《建设工程监理与相关服务收费管理规定》的通知（发改价格[2007]670号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"环保\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/10.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"环\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140927150702GJYY55\",");
		sb.append("\"versions\":\"1\",\"title\":\"环评收费(国)\",\"extendArea\":\"全国\",\"priority\":\"11\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于规范环境影响咨询收费有关问题的通知(计价格[2002]125号)\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"估价\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/2.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"房\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140921170748FLCVNQ\",");
		sb.append("\"versions\":\"1\",\"title\":\"房产评估(国)\",\"extendArea\":\"全国\",\"priority\":\"7\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于房地产中介服务收费的通知（计价格［1995］971号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"建造\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/7.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"招\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140921170704XJG2DJ\",");
		sb.append("\"versions\":\"1\",\"title\":\"招标代理(国)\",\"extendArea\":\"云南\",\"priority\":\"6\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"招标代理服务收费管理暂行办法[计价格(2002］1980号)、国家发展改革委关于降低部分建设项目收费标准规范收费行为等有关问题的通知（发改价格[2011]534号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"税务\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/5.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"税\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140921170618ZN4P3V\",");
		sb.append("\"versions\":\"1\",\"title\":\"涉税服务(云)\",\"extendArea\":\"云南\",\"priority\":\"5\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于印发《云南省税务师事务所服务收费管理实施办法》及税务师事务所服务收费试行标准的通知（云发改收费〔2009〕2175号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"估价\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/4.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"价\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140921170534VS6HXU\",");
		sb.append("\"versions\":\"1\",\"title\":\"价格鉴证(云)\",\"extendArea\":\"云南\",\"priority\":\"4\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于印发《云南省价格鉴证认证收费管理办法的通知》（云财综[2003]46号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"估价\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/6.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"土\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"20140921170453SXC8UH\",");
		sb.append("\"versions\":\"1\",\"title\":\"土地评估(国)\",\"extendArea\":\"全国\",\"priority\":\"3\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于土地价格评估收费的通知（计价格［1994］2017号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"财务审计\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/1.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"财\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"201409211702374959WY\",");
		sb.append("\"versions\":\"1\",\"title\":\"财务审计(云)\",\"extendArea\":\"云南\",\"priority\":\"2\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于印发《云南省会计师事务所服务收费管理实施办法》和《云南省会计师事务所审计服务收费标准》的通知（云价收费[2012]4号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append(",");
		
		sb.append("{\"extendField\":\"估价\",\"status\":\"0\",\"extendProvince\":\"\",\"adImagePath\":\"attached/image/ad/20141024/adv_1.png\",\"extendCity\":\"\",");
		sb.append("\"formulaPath\":\"attached/file/formula/20141108/8.html\",");
		sb.append("\"code\":\"\",\"singleTitle\":\"资\",");
		sb.append("\"adLink\":\"http://www.formula-service.example/\",");
		sb.append("\"id\":\"201409071650068QU84W\",");
		sb.append("\"versions\":\"1\",\"title\":\"资产评估(国)\",\"extendArea\":\"全国\",\"priority\":\"1\",");
		sb.append("\"extendCounty\":\"\",\"policyTitle\":\"关于发布《资产评估收费管理办法》的通知（发改价格[2009]2914号）\",\"adName\":\"\",\"defaultTag\":\"1\"}");
		
		sb.append("]}");

		return sb.toString();
	}
}
