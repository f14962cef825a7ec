/*
 * Supplies fixed option lists and sample records for the sticky-header list screens and their
 * filter menus, and reads region names from bundled JSON files. Filter options are FilterEntity
 * pairs of a shown label and a key, and the key is the value callers act on. Region lookups load a
 * file through GetJsonDataUtil.getJson, turn its JSON array into beans with parseData or
 * parseThreeData, then walk those beans in getArea; getHomeAddressData and getCompanyAddressData
 * wrap the names as options. The sample-data filter and sort methods each start from a fresh
 * getTravelingData list, so there is no shared state between calls.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.util;

import android.content.Context;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.GetJsonDataUtil;
import com.renmezo.youlan.mvp.model.enties.userresume.JsonBean;
import com.renmezo.youlan.mvp.model.enties.userresume.ProvinceCityAreaBean;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.ChannelEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterTwoEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.OperationEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.TravelingEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.TravelingEntityComparator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Holds only static members and no fields beyond constants, so each result depends only on the
 * arguments and, for region lookups, on the JSON files read at call time.
 */
public class ModelUtil {


    /**
     * These four type labels are the first constructor argument of every getTravelingData record
     * and are what getCategoryTravelingData compares by equals against the filter's type, so
     * changing one changes which sample records match.
     */
    public static final String type_scenery = "风景";
    public static final String type_animal = "动物";
    public static final String type_plant = "植物";
    public static final String type_building = "建筑";


    public static List<String> getAdData() {

        // A new list is built on every call, so a caller may reorder or trim it without affecting
        // later callers.
        List<String> mDataList = new ArrayList<>();

        mDataList.add("http://img0.imgtn.bdimg.com/it/u=1270781761,1881354959&fm=21&gp=0.jpg");
        mDataList.add("http://img0.imgtn.bdimg.com/it/u=2138116966,3662367390&fm=21&gp=0.jpg");
        mDataList.add("http://img0.imgtn.bdimg.com/it/u=1296117362,655885600&fm=21&gp=0.jpg");


        return mDataList;
    }

    public static List<ChannelEntity> getChannelData() {

        List<ChannelEntity> mDataList = new ArrayList<>();

        // The icon is passed as the resource id's decimal text via String.valueOf, so whatever
        // reads this field must parse it back to an int before using it as a drawable id.
        mDataList.add(new ChannelEntity("一键求职", "", String.valueOf(R.mipmap.icon_ons_job)));
        mDataList.add(new ChannelEntity("全部职位", "", String.valueOf(R.mipmap.icon_all_jobs)));


        return mDataList;
    }

    public static List<OperationEntity> getOperationData() {

        List<OperationEntity> mDataList = new ArrayList<>();

        mDataList.add(new OperationEntity("度假游", "度假的天堂", "http://img2.imgtn.bdimg.com/it/u=4081165325,36916497&fm=21&gp=0.jpg"));
        mDataList.add(new OperationEntity("蜜月游", "浪漫的港湾", "http://img4.imgtn.bdimg.com/it/u=4141168524,78676102&fm=21&gp=0.jpg"));


        return mDataList;
    }

    public static List<TravelingEntity> getTravelingData() {

        // Twenty-two records; the integer argument takes each value from 1 to 22 exactly once, and
        // several records pass an empty second argument, so code that shows or matches that field
        // must handle an empty string.
        List<TravelingEntity> mDataList = new ArrayList<>();

        mDataList.add(new TravelingEntity(type_scenery, "大理", "中国", 1, "http://img5.imgtn.bdimg.com/it/u=2769726205,1778838650&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_scenery, "", "西班牙", 20, "http://img1.imgtn.bdimg.com/it/u=1832737924,144748431&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_scenery, "", "意大利", 21, "http://img5.imgtn.bdimg.com/it/u=2091366266,1524114981&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_scenery, "拱门", "美国", 5, "http://img4.imgtn.bdimg.com/it/u=3673198446,2175517238&fm=206&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_plant, "荷花", "中国", 4, "http://img4.imgtn.bdimg.com/it/u=3052089044,3887933556&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_building, "", "西班牙", 18, "http://img2.imgtn.bdimg.com/it/u=140083303,1086773509&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_scenery, "", "西班牙", 19, "http://img5.imgtn.bdimg.com/it/u=1424970962,1243597989&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_animal, "水貂", "美国", 7, "http://img4.imgtn.bdimg.com/it/u=1387833256,3665925904&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_plant, "仙人掌", "美国", 8, "http://img1.imgtn.bdimg.com/it/u=3808801622,1608105009&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_scenery, "威尔士", "英国", 9, "http://img4.imgtn.bdimg.com/it/u=2440866214,1867472386&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_building, "伦敦塔桥", "英国", 10, "http://img3.imgtn.bdimg.com/it/u=3040385967,1031044866&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_animal, "", "英国", 11, "http://img3.imgtn.bdimg.com/it/u=1896821840,3837942977&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_plant, "", "英国", 12, "http://img3.imgtn.bdimg.com/it/u=2745651862,279304559&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_scenery, "", "德国", 13, "http://img3.imgtn.bdimg.com/it/u=4137420324,1489843447&fm=206&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_building, "自由女神像", "美国", 6, "http://img3.imgtn.bdimg.com/it/u=2566161363,1140447270&fm=206&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_building, "拉萨", "中国", 2, "http://img1.imgtn.bdimg.com/it/u=372954611,2699392190&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_animal, "熊猫", "中国", 3, "http://img0.imgtn.bdimg.com/it/u=1022702848,645282860&fm=206&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_building, "", "德国", 14, "http://img1.imgtn.bdimg.com/it/u=3436675019,2609348874&fm=206&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_animal, "狗熊", "德国", 15, "http://img4.imgtn.bdimg.com/it/u=4280994062,276434784&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_plant, "", "德国", 16, "http://img0.imgtn.bdimg.com/it/u=1644854868,3172549858&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_scenery, "", "西班牙", 17, "http://img4.imgtn.bdimg.com/it/u=620137884,621556624&fm=21&gp=0.jpg"));
        mDataList.add(new TravelingEntity(type_building, "", "意大利", 22, "http://img0.imgtn.bdimg.com/it/u=3631118072,1530723002&fm=206&gp=0.jpg"));

        return mDataList;
    }


    /**
     * 排序
     */

    public static List<FilterEntity> getSortData() {

        // Sort options whose keys are codes rather than positions: "4" is skipped here but present
        // in getSortBackCost, so index 4 holds code "5" in this list and code "4" in that one;
        // always send the key, never the index.
        List<FilterEntity> mDataList = new ArrayList<>();

        mDataList.add(new FilterEntity("综合排序", "0"));
        mDataList.add(new FilterEntity("最新发布", "1"));
        mDataList.add(new FilterEntity("薪资由高到低", "2"));
        mDataList.add(new FilterEntity("薪资由低到高", "3"));
        mDataList.add(new FilterEntity("招人人数由多到少", "5"));
        mDataList.add(new FilterEntity("企业规模由大到小", "6"));

        return mDataList;
    }

    /**
     * 包含返费
     */
    public static List<FilterEntity> getSortBackCost() {

        // Same as getSortData with one extra row, code "4", in the fifth slot; the other six rows
        // keep their codes.
        List<FilterEntity> mDataList = new ArrayList<>();

        mDataList.add(new FilterEntity("综合排序", "0"));
        mDataList.add(new FilterEntity("最新发布", "1"));
        mDataList.add(new FilterEntity("薪资由高到低", "2"));
        mDataList.add(new FilterEntity("薪资由低到高", "3"));
        mDataList.add(new FilterEntity("返费由高到低", "4"));
        mDataList.add(new FilterEntity("招人人数由多到少", "5"));
        mDataList.add(new FilterEntity("企业规模由大到小", "6"));

        return mDataList;
    }
    /**
     * 首页排序
     */
    public static List<FilterEntity> getHomeSortData() {

        // Only two rows, reusing codes "0" and "1" with a different first label.
        List<FilterEntity> mDataList = new ArrayList<>();

        mDataList.add(new FilterEntity("默认排序", "0"));
        mDataList.add(new FilterEntity("最新发布", "1"));

        return mDataList;
    }

    public static List<FilterEntity> getHomeAddressData(Context context,String cityName) {

        // The first row has an empty key and a label of the prefix plus cityName; for example,
        // city "X" with areas A and B yields labels 全X, A, B with keys "", A, B. A null cityName
        // would appear as the text null in that label.
        List<FilterEntity> mDataList = new ArrayList<>();
        mDataList.add(new FilterEntity("全"+cityName, ""));

        // Each area name serves as both label and key, so the key sent back is the name itself,
        // not a code.
        List<String> areaList = ModelUtil.getArea(context,cityName);
        for (int i = 0; i < areaList.size(); i++) {
            mDataList.add(new FilterEntity(areaList.get(i), areaList.get(i)));
        }

        return mDataList;
    }




    public static List<String> getArea(Context mContext, String cityName) {
        // Parses the whole city_area.json file on every call, with no caching, so repeated calls
        // repeat the file read and JSON parse.
        List<String> areaList = new ArrayList<>();
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        ArrayList<JsonBean.CityBean> jsonBean = parseData(jsonDataUtil.getJson(mContext, "city_area.json"));
        for (int i = 0; i < jsonBean.size(); i++) {
            // Matching is exact and case-sensitive; if more than one entry has the same name,
            // their area lists are appended in file order, and no match returns an empty list.
            if (jsonBean.get(i).getName().equals(cityName)){
                areaList.addAll(jsonBean.get(i).getArea());
            }
        }
        return areaList;
    }
    public static ArrayList<ProvinceCityAreaBean.AreaBean> getArea(Context mContext, String provinceName,String cityName,String area) {
        // Result is flat triples: province, city, area, each a new AreaBean holding only name and
        // code, appended once per matching area.
        ArrayList<ProvinceCityAreaBean.AreaBean> jsonBean = new ArrayList<>();
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        ArrayList<ProvinceCityAreaBean> provinceCityAreaBeans = parseThreeData(jsonDataUtil.getJson(mContext, "province_city_area.json"));
        for (int i = 0; i < provinceCityAreaBeans.size(); i++) {
            ProvinceCityAreaBean provinceCityAreaBean = provinceCityAreaBeans.get(i);
            // A node matches when its name contains the argument, so a short input such as a name
            // without its suffix still matches, and an empty argument matches every node; the
            // equals check is already covered by contains.
            if (provinceCityAreaBean.getName().equals(provinceName) || provinceCityAreaBean.getName().contains(provinceName)){
                // The province copy is created once per matching province and is added again for
                // every matching city, so several triples can share the same province object.
                ProvinceCityAreaBean.AreaBean tempProvinceAreaBean = new ProvinceCityAreaBean.AreaBean();
                tempProvinceAreaBean.setName(provinceCityAreaBean.getName());
                tempProvinceAreaBean.setCode(provinceCityAreaBean.getCode());

                for (int j = 0; j < provinceCityAreaBean.getChildren().size(); j++) {
                    ProvinceCityAreaBean.CityBean cityBean = provinceCityAreaBean.getChildren().get(j);
                    // Every matching city is searched, not just the first, so one call can return
                    // several triples.
                    if (cityBean.getName().equals(cityName) || cityBean.getName().contains(cityName)){
                        ProvinceCityAreaBean.AreaBean tempCityAreaBean = new ProvinceCityAreaBean.AreaBean();
                        tempCityAreaBean.setName(cityBean.getName());
                        tempCityAreaBean.setCode(cityBean.getCode());

                        for (int k = 0; k < cityBean.getChildren().size(); k++) {
                            ProvinceCityAreaBean.AreaBean areaBean = cityBean.getChildren().get(k);
                            if (areaBean.getName().equals(area) || areaBean.getName().contains(area)){
                                ProvinceCityAreaBean.AreaBean tempAreaAreaBean = new ProvinceCityAreaBean.AreaBean();
                                tempAreaAreaBean.setName(areaBean.getName());
                                tempAreaAreaBean.setCode(areaBean.getCode());

                                jsonBean.add(tempProvinceAreaBean);
                                jsonBean.add(tempCityAreaBean);
                                jsonBean.add(tempAreaAreaBean);
                                // This break leaves only the area loop, so each matching city
                                // contributes at most its first matching area while the city and
                                // province loops keep going.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return jsonBean;
    }

    public static ArrayList<JsonBean.CityBean> parseData(String result) {//Gson 解析
        // If parsing fails partway, the exception is printed and the entries parsed before the
        // failure are still returned, so a caller sees a short list rather than an error.
        ArrayList<JsonBean.CityBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null when an element is not a JSON object; the toString
                // call then throws, which the catch below turns into an early stop.
                JsonBean.CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.CityBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }
    public static ArrayList<ProvinceCityAreaBean> parseThreeData(String result) {//Gson 解析
        // Same partial-result behaviour as parseData, but each element becomes a
        // ProvinceCityAreaBean whose children carry the province, city and area levels.
        ArrayList<ProvinceCityAreaBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceCityAreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceCityAreaBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * 专场
     */

    public static List<FilterEntity> getSpecialSortData() {

        // Same codes as getSortData in a different order, with "3" left out; the key, not the row
        // position, tells the caller which sort was chosen.
        List<FilterEntity> mDataList = new ArrayList<>();

        mDataList.add(new FilterEntity("综合排序", "0"));
        mDataList.add(new FilterEntity("最新发布", "1"));
        mDataList.add(new FilterEntity("企业规模由大到小", "6"));
        mDataList.add(new FilterEntity("薪资由高到低", "2"));
        mDataList.add(new FilterEntity("招人人数由多到少", "5"));

        return mDataList;
    }


    public static List<FilterEntity> getHomeCategoryData() {

        // Here the no-limit row's key is its label, while getEnterpriseScale and getEnterpriseType
        // give that row an empty key, so callers must check which list a key came from.
        List<FilterEntity> mDataList = new ArrayList<>();

        mDataList.add(new FilterEntity("不限", "不限"));
        mDataList.add(new FilterEntity("普工", "普工"));
        mDataList.add(new FilterEntity("客服", "客服"));
        mDataList.add(new FilterEntity("销售", "销售"));
        mDataList.add(new FilterEntity("服务员", "服务员"));
        mDataList.add(new FilterEntity("物流仓储", "物流仓储"));
        mDataList.add(new FilterEntity("司机", "司机"));
        mDataList.add(new FilterEntity("车床工", "车床工"));
        mDataList.add(new FilterEntity("机修汽修", "机修汽修"));
        mDataList.add(new FilterEntity("电焊工", "电焊工"));


        mDataList.add(new FilterEntity("营业员", "营业员"));
        mDataList.add(new FilterEntity("市场公关", "市场公关"));
        mDataList.add(new FilterEntity("财务会计", "财务会计"));
        mDataList.add(new FilterEntity("行政后勤", "行政后勤"));
        mDataList.add(new FilterEntity("贸易采购", "贸易采购"));
        mDataList.add(new FilterEntity("建筑工", "建筑工"));
        mDataList.add(new FilterEntity("后厨", "后厨"));
        mDataList.add(new FilterEntity("家政保洁", "家政保洁"));
        mDataList.add(new FilterEntity("印刷工", "印刷工"));
        mDataList.add(new FilterEntity("纺织工", "纺织工"));
        mDataList.add(new FilterEntity("其它", "其它"));


        return mDataList;
    }

    /**
     * 企业规模
     */
    public static List<FilterEntity> getEnterpriseScale() {

        // Display order follows the list, while the codes run from 6 down to 1 and then 7 and 8,
        // so a code can never be derived from a row's position or compared as a size.
        List<FilterEntity> mDataList = new ArrayList<>();

        mDataList.add(new FilterEntity("不限", ""));
        mDataList.add(new FilterEntity("10人以下", "6"));
        mDataList.add(new FilterEntity("11-50人", "5"));
        mDataList.add(new FilterEntity("51-200人", "4"));
        mDataList.add(new FilterEntity("201-500人", "3"));
        mDataList.add(new FilterEntity("501-1000人", "2"));
        mDataList.add(new FilterEntity("1001-5000人", "1"));
        mDataList.add(new FilterEntity("5000-10000人", "7"));
        mDataList.add(new FilterEntity("10000人以上", "8"));


        return mDataList;
    }
    //1、农、林、牧、渔业；2、采矿业；3、制造业；4、电力、热力、燃气及水的生产和供应业；5、环境和公共设施管理业；
    // 6、建筑业；7、交通运输、仓储业和邮政业；8、信息传输、计算机服务和软件业；9、批发和零售业；10、住宿、餐饮业；
    // 11、金融、保险业；12、房地产业；13、租赁和商务服务业；14、科学研究、技术服务和地质勘查业；
    // 15、水利、环境和公共设施管理业；16、居民服务和其他服务业；17、教育；18、卫生、社会保障和社会服务业；
    // 19、文化、体育、娱乐业；20、综合（含投资类、主业不明显）；21、其它；

    /**
     * 企业类型
     */
    public static List<FilterEntity> getEnterpriseType() {

        // The no-limit row uses an empty key; the other codes match the numbered list in the
        // comment above.
        List<FilterEntity> mDataList = new ArrayList<>();

        mDataList.add(new FilterEntity("不限", ""));
        mDataList.add(new FilterEntity("农、林、牧、渔业", "1"));
        mDataList.add(new FilterEntity("采矿业", "2"));
        mDataList.add(new FilterEntity("制造业", "3"));
        mDataList.add(new FilterEntity("电力、热力、燃气及水的生产和供应业", "4"));
        mDataList.add(new FilterEntity("环境和公共设施管理业", "5"));
        mDataList.add(new FilterEntity("建筑业", "6"));
        mDataList.add(new FilterEntity("交通运输、仓储业和邮政业", "7"));
        mDataList.add(new FilterEntity("信息传输、计算机服务和软件业", "8"));
        mDataList.add(new FilterEntity("批发和零售业", "9"));
        mDataList.add(new FilterEntity("住宿、餐饮业", "10"));
        mDataList.add(new FilterEntity("金融、保险业", "11"));
        mDataList.add(new FilterEntity("房地产业", "12"));
        mDataList.add(new FilterEntity("租赁和商务服务业", "13"));
        mDataList.add(new FilterEntity("科学研究、技术服务和地质勘查业", "14"));
        mDataList.add(new FilterEntity("水利、环境和公共设施管理业", "15"));
        mDataList.add(new FilterEntity("居民服务和其他服务业", "16"));
        mDataList.add(new FilterEntity("教育", "17"));
        mDataList.add(new FilterEntity("卫生、社会保障和社会服务业", "18"));
        mDataList.add(new FilterEntity("文化、体育、娱乐业", "19"));
        mDataList.add(new FilterEntity("综合（含投资类、主业不明显）", "20"));
        mDataList.add(new FilterEntity("其它", "21"));

        return mDataList;
    }


    /**
     * 筛选类型
     */

    public static List<FilterEntity> getFilterData() {

        // Country labels with numeric string keys from "1" to "6".
        List<FilterEntity> mDataList = new ArrayList<>();
        mDataList.add(new FilterEntity("中国", "1"));
        mDataList.add(new FilterEntity("美国", "2"));
        mDataList.add(new FilterEntity("英国", "3"));
        mDataList.add(new FilterEntity("德国", "4"));

        mDataList.add(new FilterEntity("西班牙", "5"));
        mDataList.add(new FilterEntity("意大利", "6"));

        return mDataList;
    }

    /**
     * 筛选
     */

    public static Map<String, List<FilterEntity>> getCatesxData() {
        // A HashMap is used, so iterating over it gives no fixed order of the two groups; callers
        // should look groups up by the keys "1" and "2".
        Map<String, List<FilterEntity>> filterData = new HashMap<>();


        List<FilterEntity> filterDataOne = new ArrayList<>();
        // Option keys restart at "1" in each group, so a key only means something together with
        // its group key.
        filterDataOne.add(new FilterEntity("国有", "1"));
        filterDataOne.add(new FilterEntity("民营", "2"));
        filterDataOne.add(new FilterEntity("外资", "3"));
        filterDataOne.add(new FilterEntity("合资", "4"));


        List<FilterEntity> filterDataTwo = new ArrayList<>();

        filterDataTwo.add(new FilterEntity("借贷", "1"));
        filterDataTwo.add(new FilterEntity("在招", "2"));


        filterData.put("1", filterDataOne);
        filterData.put("2", filterDataTwo);


        return filterData;
    }


    /**
     * 按类型和来源筛选
     */

    public static List<TravelingEntity> getCategoryTravelingData(FilterTwoEntity entity) {

        // Starts from a fresh sample list, so filtering never alters earlier results.
        List<TravelingEntity> mDataListSore = getTravelingData();
        List<TravelingEntity> mDataListSoreTemp = new ArrayList<>();
        for (int i = 0; i < mDataListSore.size(); i++) {
            // Both tests use exact equals: the record's type against the filter's type, and the
            // record's origin against the selected option's key. A record is kept only if both
            // match, so a null selected option would throw here.
            if (mDataListSore.get(i).getType().equals(entity.getType()) && mDataListSore.get(i).getFrom().equals(entity.getSelectedFilterEntity().getKey())) {
                mDataListSoreTemp.add(mDataListSore.get(i));
            }
        }
        return mDataListSoreTemp;
    }

    /**
     * 排序
     */

    public static List<TravelingEntity> getSortTravelingData(FilterEntity entity) {

        // Sorting works on this fresh copy, so each call returns a newly sorted list.
        List<TravelingEntity> mDataListSore = getTravelingData();
        TravelingEntityComparator travelingEntityComparator = new TravelingEntityComparator();

        // The branch depends only on whether the key equals that exact label text; any other key,
        // including every code-style key from the sort lists above, takes the comparator path.
        if (entity.getKey().equals("排序从高到低")) {
            // Uses the records' own Comparable order; the one-argument Collections.sort requires
            // TravelingEntity to implement Comparable. Both sorts are stable, so equal records
            // keep their listed order.
            Collections.sort(mDataListSore);
        } else {
            Collections.sort(mDataListSore, travelingEntityComparator);
        }


        return mDataListSore;
    }

    /**
     * 按来源筛选
     */

    public static List<TravelingEntity> getFilterTravelingData(FilterEntity entity) {

        List<TravelingEntity> mDataListFilter = getTravelingData();
        List<TravelingEntity> mDataListFilterTemp = new ArrayList<>();
        for (int i = 0; i < mDataListFilter.size(); i++) {
            // Keeps records whose origin equals the key exactly; a key that matches no origin
            // gives an empty list.
            if (mDataListFilter.get(i).getFrom().equals(entity.getKey())) {
                mDataListFilterTemp.add(mDataListFilter.get(i));
            }

        }
        return mDataListFilterTemp;
    }

    public static List<TravelingEntity> getNoDataEntity(int skewing) {
        // Returns a one-item list holding a placeholder marked as no-data whose height is set from
        // skewing, so a list can show an empty-state row of that height instead of having no rows.
        List<TravelingEntity> mDataListTemp = new ArrayList<>();
        TravelingEntity entity = new TravelingEntity();
        entity.setNoData(true);
        entity.setHeight(skewing);
        mDataListTemp.add(entity);
        return mDataListTemp;
    }

    /**
     * 企业排序
     */
    public static List<FilterEntity> getCompanySortData() {
        // These codes "1" to "3" are their own set and do not line up with the codes in
        // getSortData.
        List<FilterEntity> mDataList = new ArrayList<>();
        mDataList.add(new FilterEntity("智能排序", "1"));
        mDataList.add(new FilterEntity("距离最近", "2"));
        mDataList.add(new FilterEntity("入职最多", "3"));
        return mDataList;
    }
    /**
     * 企业福利
     */
    public static List<FilterEntity> getCompanyWelfareDataFilter() {
        List<FilterEntity> mDataList = new ArrayList<>();
        // Each welfare label becomes both label and key, in the order given by
        // getCompanyWelfareDataString.
        List<String> welfare = getCompanyWelfareDataString();
        for (String s : welfare) {
            mDataList.add(new FilterEntity(s, s));
        }
        return mDataList;
    }



    public static List<String> getCompanyWelfareDataString() {
        // Arrays.asList gives a fixed-size list backed by an array: set works, but add or remove
        // throws UnsupportedOperationException, so copy it before changing its length.
        return Arrays.asList("薪资日结",
                "包吃",
                "包住",
                "长白班",
                "无需体检",
                "坐班",
                "入职交社保",
                "做五休二",
                "当天上岗",
                "大龄工首选",
                "五险一金",
                "空调车间",
                "班车",
                "能吃苦工资高",
                "免费体检",
                "女孩子多",
                "夫妻房",
                "公寓住宿",
                "面试包过",
                "有案底可以进",
                "吃喝玩乐方便",
                "不穿无尘服"
        );
    }

    /**
     * 企业区域
     */
    public static List<FilterEntity> getCompanyAddressData(Context context) {

        List<FilterEntity> mDataList = new ArrayList<>();
        // Passes an empty city name, and getArea compares it with exact equals, so only areas of
        // an entry whose name is the empty string end up here; otherwise this returns an empty
        // list.
        List<String> areaList = ModelUtil.getArea(context,"");
        for (int i = 0; i < areaList.size(); i++) {
            mDataList.add(new FilterEntity(areaList.get(i), areaList.get(i)));
        }
        return mDataList;
    }





}
