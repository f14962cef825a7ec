/*
 * Shows a searchable city picker whose cities come from the asset files branch.json and
 * hotcitys.json. Each entry gets a first letter from the pinyin after "&" in its name, or from
 * AbCharacterParser. The sorted list sits under a header holding the located city and a
 * four-column hot-city grid. Typing filters the list and removes the header, and clearing the text
 * rebuilds the full list through AbTask and re-adds it, with Handler messages 3 and 4 making the
 * header changes. Tapping the located city saves cityCodeSecond and cityName to shared preferences
 * and closes with RESULT_OK, while location permission and LocationMyaddress fill in the located
 * city.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.Manifest;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.CityListAdapter;
import com.renmezo.youlan.adapter.HotCityListAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.City;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AbTask;
import com.renmezo.youlan.util.AbTaskItem;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.LocationMyaddress;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ftp.AbTaskListListener;
import com.renmezo.youlan.util.permission.EasyPermissions;
import com.renmezo.youlan.witgets.AbCharacterParser;
import com.renmezo.youlan.witgets.AbLetterFilterListView;
import com.renmezo.youlan.witgets.EditTextWithDelete;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityListViewActivity extends BaseActivity implements
		View.OnClickListener, EasyPermissions.PermissionCallbacks, LocationMyaddress.locatioMyAddress{

	private Toolbar mToolBar;
	private ListView listview;
	private CityListAdapter cityAdapter;
	/**
	 * Raw entries parsed from branch.json; filledDatad rebuilds the sorted display list from it.
	 */
	private List<CityId> listBranch;
	/**
	 * Sorted list shown by cityAdapter; findId replaces it before the adapter is built, and later
	 * refreshes change its contents in place.
	 */
	private List<CityId> listCity = new ArrayList<CityId>();
	/**
	 * Unsorted second parse of branch.json, used only as the search source in filterData.
	 */
	private List<CityId> listCitys = new ArrayList<CityId>();
	private List<CityId> hotCity = new ArrayList<CityId>();
	/**
	 * Every first letter appended to strB so far, duplicates included; static, so shared by all
	 * instances.
	 */
	public static char[] chars = new char[0];
	private HotCityListAdapter hotCityListAdapter;
	private TextView position_city;
	/**
	 * Tracks whether viewHead is attached; see handler cases 3 and 4.
	 */
	private boolean isRemove = true;
	private EditTextWithDelete edtTxt_search;
	/**
	 * Static letter buffer: each list build appends one letter per city, and only listChar resets
	 * it, so it keeps growing on every rebuild and across instances.
	 */
	static StringBuffer strB = new StringBuffer();
	/**
	 * Static scratch counters for the de-duplication loop in listChar.
	 */
	private static int count = 0;// 遍历字符数组用的计数器
	private static int compareIndex = 0;// 遍历字符数组用的计数器
	private RecyclerView re_hot_city;
	private LocationClient mLocationClient ;
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String mLocationResults,tempcoor="gcj02";
	public MyApplication app=(MyApplication) getApplication();
	private static final int RC_LOCATION_CONTACTS_PERM = 123;
	private LocationMyaddress mLocationMyAddress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citylist);
		initToolBar();
		findId();
		// viewHead is inflated in findId, so findId must run first; adding it before the empty
		// header keeps it at the top.
		listview.addHeaderView(viewHead);
		View viewNull=LayoutInflater.from(this).inflate(R.layout.null_xml, null);
		cityAdapter = new CityListAdapter(this, listCity,this);
		listview.addHeaderView(viewNull);
		listview.setAdapter(cityAdapter);
		position_city.setOnClickListener(this);
		MyApplication.mLocationResults=mLocationResults;
		mLocationClient = ((MyApplication) getApplication()).mLocationClient;
		getPhoneLoaction(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION});
		// 动画
		initAnimation();
		// Posted rather than called directly, so initPosition runs after onCreate returns.
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
		/**
		 * 监听EdiText数据变化，按输入的字符过滤城市列表
		 */
		edtTxt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Reads the field's trimmed text rather than s, so whitespace-only input counts as
				// empty and restores the full list.
				String str = edtTxt_search.getText().toString().trim();
				if (str.length() > 0) {
					filterData(str);
					// Message 3 detaches the location and hot-city header while search results are
					// shown.
					handler.sendEmptyMessage(3);
				} else {
					// Rebuilds and re-sorts the full list from listBranch; the task also posts
					// message 4 to re-add the header.
					downTask();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The permission check repeats on every resume; the analytics page start is paired with
		// onPageEnd in onPause.
		PermissionsUtil.checkPermissions(this,"位置",Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("other_citychos");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("other_citychos");
	}

	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity; case 1 fills the located-city header.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				initPosition();
				break;
			case 3:
				// Setting the flag first makes the check always pass, so message 3 always attempts
				// removal and leaves the flag false; case 4 adds the header only while the flag is
				// false, so two message 4s in a row add it once.
				isRemove=true;
				if (isRemove) {
					listview.removeHeaderView(viewHead);
					isRemove=false;
				}
				break;
			case 4:
				if (!isRemove) {
					listview.addHeaderView(viewHead);
					isRemove=true;
				}
				break;
			default:
				break;
			}
		};
	};

	View viewHead = null;

	public void findId() {
		viewHead = LayoutInflater.from(this).inflate(R.layout.citylist_head,null);
		// listBranch has to be loaded before filledDatad, which iterates it.
		listBranch=getProvince("branch.json");
		listCity = filledDatad();
		// Each parse also appends its letters to strB.
		listCitys = getProvince("branch.json");
		hotCity = getHotCity("hotcitys.json");
		hotCityListAdapter = new HotCityListAdapter(this, hotCity);
		listview = (ListView) findViewById(R.id.listView);
		position_city = (TextView) viewHead.findViewById(R.id.position_city);
		re_hot_city = (RecyclerView) viewHead.findViewById(R.id.re_hot_city);
		// Four hot cities per row.
		GridLayoutManager gridLayoutManager=new GridLayoutManager(this,4);
		re_hot_city.setLayoutManager(gridLayoutManager);
		re_hot_city.setAdapter(hotCityListAdapter);
		edtTxt_search = (EditTextWithDelete) findViewById(R.id.content);
		edtTxt_search.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); // 强制隐藏键盘
		imm.hideSoftInputFromWindow(edtTxt_search.getWindowToken(),0);
	}

	/**
	 * 初始化ToolBar
	 */
	private void initToolBar() {
		mToolBar = (Toolbar) findViewById(R.id.toolbar);
		mToolBar.setTitle(R.string.city_select);
		setSupportActionBar(mToolBar);
		mToolBar.setNavigationIcon(R.mipmap.menu_back);
		mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}

		});
	}

	// 填入
	private List<City> filledData(String[] date) {
		// Builds City items from listCity and parses each string id with Integer.parseInt, so a
		// non-numeric id throws NumberFormatException. The letter comes from the text after "&":
		// "北京&beijing" gives "beijing", then "B"; without "&" AbCharacterParser converts the name,
		// and a non-letter first character gives "#". An empty pinyin makes substring throw, and
		// sorting uses City's own ordering.
		List<City> mSortList = new ArrayList<City>();
		City city;
		AbCharacterParser instance = AbCharacterParser.getInstance();
		for (int i = 0; i < listCity.size(); i++) {
			city = new City();
			city.setName(listCity.get(i).getCityName());
			city.setId(Integer.parseInt(listCity.get(i).getId()));
			String[] cicty = listCity.get(i).getCityName().split("\\&");
			// 汉字转换成拼音
			String pinyin = cicty.length > 1 ? cicty[1] : instance.getSelling(listCity.get(i).getCityName());
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				city.setFirstLetter(sortString.toUpperCase());
				strB.append(city.getFirstLetter());
			} else {
				city.setFirstLetter("#");
				strB.append(city.getFirstLetter());
			}
			mSortList.add(city);
		}
		// 这儿可以获取使用过的字符
		chars = strB.toString().toCharArray();
		// 根据a-z进行排序源数据
		Collections.sort(mSortList);
		return mSortList;
	}
	
	// 填入
	private List<CityId> filledDatad() {
		// Same letter rules as filledData, but copies CityId entries from listBranch and keeps the
		// id as a string; called from findId and from downTask's list builder.
		List<CityId> mSortList = new ArrayList<CityId>();
		CityId city;
		AbCharacterParser instance = AbCharacterParser.getInstance();
		for (int i = 0; i < listBranch.size(); i++) {
			city = new CityId();
			city.setCityName(listBranch.get(i).getCityName());
			city.setId(listBranch.get(i).getId());
			String[] cicty = listBranch.get(i).getCityName().split("\\&");
			// 汉字转换成拼音
			String pinyin = cicty.length > 1 ? cicty[1]
					: instance.getSelling(listBranch.get(i).getCityName());
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				city.setFirstLetter(sortString.toUpperCase());
				strB.append(city.getFirstLetter());
			} else {
				city.setFirstLetter("#");
				strB.append(city.getFirstLetter());
			}
			mSortList.add(city);
		}
		// 这儿可以获取使用过的字符
		chars = strB.toString().toCharArray();
		// 根据a-z进行排序源数据
		Collections.sort(mSortList);
		return mSortList;
	}

	/**
	 * 对listview中的字母排序
	 * @param letterView
	 * @return
	 */
	public char[] listChar(AbLetterFilterListView.LetterView letterView) {
		// 这儿就是你要的结果ABCDEF#  
		// 先添加汉字对应的拼音到source字符串中  
		strB = new StringBuffer("");
		// Resetting strB and count before filledData leaves strB with exactly one letter per
		// listCity entry.
		count = 0;
		String[] taocanArray = letterView.getResources().getStringArray(
				R.array.micro_provicne);
		filledData(taocanArray);
		// 轮询对字母去重.上面说的排序也可以在这儿改
		char[] source = strB.toString().toCharArray();
		// De-duplicates in place: on a match the tail shifts left one slot, count grows, and the
		// same index is checked again. For "BSBA", i=0 finds the second B, the array becomes
		// "BSAA" with count 1, and the valid prefix is "BSA".
		for (int i = 0; i < source.length; i++) {
			compareIndex = i + 1;
			while (compareIndex < source.length - count) {
				if (source[i] == source[compareIndex]) {
					for (int j = compareIndex; j < source.length - 1; j++) {
						source[j] = source[j + 1];

					}
					count++;
					compareIndex--;
				}
				compareIndex++;
			}
		}
		// 产生数组（在这个例子中，其实source数组的元素把重复的字符剪去之后，后面还有大量的空字符元素）
		char[] ss = new char[source.length - count];
		// 剔除空字符的元素（把source数组中的有效元素放入ss数组中）
		for (int i = 0; i < source.length - count; i++) {
			ss[i] = source[i];
		}
		// 排序， 将A-Z#正确显示
		for (int i = 0; i < ss.length; i++) {
			// Swap sort by char code: "BSA" becomes "ABS", and '#' (35) sorts before 'A' (65).
			int compare = i + 1;
			while (compare < ss.length) {
				if (ss[i] > ss[compare]) {
					char mTemp = ss[i];
					ss[i] = ss[compare];
					ss[compare] = mTemp;

				}
				compare++;
			}

		}
		return ss;
	}

	/**
	 * 得到市
	 * @param url assets 文件夹中的文件名
	 * @return
	 */

	public List<CityId> getProvince(String url) {
		// Parses a JSON object whose keys are city ids and whose values are names, optionally
		// "name&pinyin"; the stored name keeps the whole value. On a JSONException the entries
		// parsed so far are returned, so a malformed file gives an empty list.
		List<CityId> mSort= new ArrayList<CityId>();
		CityId city=null;
		AbCharacterParser instance = AbCharacterParser.getInstance();
		String result = "";
		try {
			result = getFromAssets(url);
			JSONObject jo = new JSONObject(result);
			Iterator<String> it = jo.keys();
			String cityName;
			while (it.hasNext()) {
				city=new CityId();
				cityName = it.next().toString();
				String[] cicty=jo.getString(cityName).split("\\&");
				city.setId(cityName);
				Log.d("CityID===","id=="+cityName);
				Log.d("CityName===","name=="+cicty[0]);
				city.setCityName(jo.getString(cityName));
				// 汉字转换成拼音
				String pinyin = cicty.length > 1 ? cicty[1] : instance.getSelling(jo.getString(cityName));
				String sortString = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					city.setFirstLetter(sortString.toUpperCase());
					strB.append(city.getFirstLetter());
				} else {
					city.setFirstLetter("#");
					strB.append(city.getFirstLetter());
				}
				mSort.add(city);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mSort;
	}

	public String getFromAssets(String fileName) {
		// Lines are joined with no separator; on any read error the text read so far is returned,
		// and the reader is closed in finally either way.
		String Result = "";
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(
					getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return Result;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.position_city) {
			// The displayed text loses "市"; if it still equals the loading text, 上海 is used
			// instead.
			String city = position_city.getText().toString().replace("市", "");
			if (city.equals(Res.getString(R.string.dwloading))) {
				city="上海";
			}
			// Compares against each stored full name, which includes any "&" suffix; if several
			// names are equal, the last one's id is saved.
			if (UserUtils.isHaveThis(listCity, city)) {
				for (int i = 0; i < listCity.size(); i++) {
					if (listCity.get(i).getCityName().equals(city)) {
						AbSharedUtil.putString(this,"cityCodeSecond", listCity.get(i).getId());
						AbSharedUtil.putString(this, "cityName", city);
					}
				}
			} else {
				// City not in the list: saved with id "1" and the displayed name.
				AbSharedUtil.putString(this,"cityCodeSecond", "1");
				AbSharedUtil.putString(this, "cityName", position_city.getText().toString().replace("市", ""));
			}
			// The caller gets RESULT_OK and reads the choice from shared preferences.
			setResult(RESULT_OK);
			finish();
		}
	}

	public void initPosition() {
		getBranchId();
		
	}

	private List<CityId> getHotCity(String hotcity) {
		// Parses a JSON array of objects; only the first key of each object is read, as the id,
		// with its value as the name, so each object needs at least one key. Letters are worked
		// out as in getProvince and also appended to strB.
		List<CityId> hotListCity = new ArrayList<CityId>();
		CityId city;
		AbCharacterParser instance = AbCharacterParser.getInstance();
		String result = "";
		try {
			result = getFromAssets(hotcity);
			JSONArray jayOfFirst = new JSONArray(result);
			for (int i = 0; i < jayOfFirst.length(); i++) {
				JSONObject jay = jayOfFirst.getJSONObject(i);
				Iterator<String> it = jay.keys();
				city = new CityId();
				String cityName = it.next().toString();
				city.setId(cityName);
				String[] cicty=jay.getString(cityName).split("\\&");
				city.setCityName(jay.getString(cityName));
				// 汉字转换成拼音
				String pinyin = cicty.length > 1 ? cicty[1] : instance.getSelling(jay.getString(cityName));
				String sortString = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					city.setFirstLetter(sortString.toUpperCase());
					strB.append(city.getFirstLetter());
				} else {
					city.setFirstLetter("#");
					strB.append(city.getFirstLetter());
				}
				hotListCity.add(city);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return hotListCity;
	}
	
	private void getBranchId() {
		// A stored address is shown directly; otherwise the placeholder stays until onSuccess
		// replaces it after locating.
		if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))) {
			position_city.setText(AbSharedUtil.getString(this, "USERADDRESS").replace("市", ""));
		}else{
			position_city.setText("定位中");
			PermissionsUtil.checkPermissions(this,"位置",Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
		}
	}
	
	/**
	 * 获取关闭界面动画ID
	 */
	private void initAnimation() {
		// Looks up the theme's window animation style, then its close enter and exit animations; a
		// missing attribute yields 0.
		int[] attrsTheme = { android.R.attr.windowAnimationStyle };
		TypedArray typedArrayTheme = this.getTheme().obtainStyledAttributes(
				attrsTheme);
		int windowAnimationStyleResId = typedArrayTheme.getResourceId(0, 0);
		typedArrayTheme.recycle();

		int[] attrsWindowAnimationStyle = { android.R.attr.activityCloseEnterAnimation,
				android.R.attr.activityCloseExitAnimation };
		TypedArray typedArrayWindowAnimationStyle = this.getTheme()
				.obtainStyledAttributes(windowAnimationStyleResId,
						attrsWindowAnimationStyle);
		activityCloseEnterAnimation = typedArrayWindowAnimationStyle
				.getResourceId(0, 0);
		activityCloseExitAnimation = typedArrayWindowAnimationStyle
				.getResourceId(1, 0);
		typedArrayWindowAnimationStyle.recycle();
	}

	/**
	 * Set in initAnimation and read by finish.
	 */
	protected int activityCloseEnterAnimation;
	protected int activityCloseExitAnimation;

	@Override
	public void finish() {
		super.finish();
		CommonUtils.hideSoftKeybord(this);
		// Called right after super.finish so the theme's close animations replace the default
		// transition.
		overridePendingTransition(activityCloseEnterAnimation,
				activityCloseExitAnimation);
	}

	/**
	 * 搜索适配
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		// Keeps cities whose name before "&" contains filterStr or whose converted name starts
		// with it, so "上" keeps 上海 by containment. It searches the unsorted listCitys and sorts
		// only the matches; an empty filter gives an empty list.
		List<CityId> filterDateList = new ArrayList<CityId>();

		AbCharacterParser instance = AbCharacterParser.getInstance();
		if (!TextUtils.isEmpty(filterStr)) {
			for (CityId city : listCitys) {
				String[] cicty = city.getCityName().split("\\&");
				String name = cicty[0];
				if (name.indexOf(filterStr) != -1
						|| instance.getSelling(name).startsWith(filterStr)) {
					filterDateList.add(city);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList);
		cityAdapter.updateListView(filterDateList);
	}

	public void downTask() {
		// AbTask runs getList and hands its result to update, which replaces listCity's contents
		// in place and notifies the adapter, keeping the list object given to the adapter in
		// onCreate.
		AbTask task = new AbTask();
		AbTaskItem item = new AbTaskItem();
		AbTaskListListener listener = new AbTaskListListener(){
			@Override
			public List<?> getList() {
				try {
					// Sent through the handler so the header is re-added on the handler's thread.
					handler.sendEmptyMessage(4);
					return filledDatad();
				} catch (Exception e) {

				}
				return null;
			}
			
			@Override
			public void update(List<?> listMainData) {
				listCity.clear();
				listCity.addAll((List<CityId>) listMainData);
				cityAdapter.notifyDataSetChanged();
			}

		};
		item.setListener(listener);
		/**
		 *执行任务 
		 */
		task.execute(item);
	}

	private void InitLocation() {
		// Created once and reused, with this activity registered as its listener.
		if (mLocationMyAddress==null) {
			mLocationMyAddress=new LocationMyaddress();
			mLocationMyAddress.setmLoactionMyAddress(this);
		}
		mLocationMyAddress.initLocation();
	}

	@AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
	public void getPhoneLoaction(String... permissions) {
		// With both location permissions it starts locating; otherwise it asks for them with
		// request code 123.
		if (EasyPermissions.hasPermissions(this,permissions)) {
			InitLocation();
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.phone_location),
					RC_LOCATION_CONTACTS_PERM, permissions);
		}
	}

	// -------------6.0权限管理-----------
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions,
				grantResults);
		Log.d("CityListViewActivity", "haahahahahahah");
		// Hands the result to EasyPermissions, which calls onPermissionsGranted or
		// onPermissionsDenied below.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions,
				grantResults, this);
	}
	
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Starts locating only for this screen's request and only when no address is stored yet.
		if (requestCode == RC_LOCATION_CONTACTS_PERM
				&& TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))) {
			InitLocation();
		}
		
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		if (requestCode == RC_LOCATION_CONTACTS_PERM) {
			// Location stays off until the permission is granted. perms must not be empty.
		}
		Log.d("CityListViewActivity", perms.get(0));
	}
	// -------------EasyPermissions----------

	@Override
	public void onSuccess() {
		// Shows the stored USERADDRESS without "市", as getBranchId does.
		position_city.setText(AbSharedUtil.getString(CityListViewActivity.this, "USERADDRESS").replace("市", ""));
	}

	@Override
	public void onFailue(String error_msg) {
		
	}
	
}
