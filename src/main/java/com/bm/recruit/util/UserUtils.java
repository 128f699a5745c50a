/*
 * Gathers static helpers the app shares: Glide avatar loading with a circular transform and
 * fallback images picked from a stored preference, province and city tables parsed from JSON
 * assets, device id and UUID values kept in shared preferences, query-string builders that add
 * appSource, token, client id and an optional b parameter to URLs, mapping of interview status
 * codes to labels, and fixed lists of filter options. The city lookups share the static provinces
 * and provinces1 lists. gteCity clears and refills them on every call, getCityId calls it itself,
 * and getCity only reads them, so gteCity or getProvincea must have run before getCity. Most
 * helpers read their inputs through AbSharedUtil or ParamUtils instead of taking them as
 * arguments.
 */
package com.bm.recruit.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.widget.ImageView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.util.domian.User;
import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {

    /**
     * One inner list per province, in city.json order; each entry is a single-entry map from a
     * city name to that city's running number as a string. Only gteCity fills it.
     */
    static List<List<Map<String, String>>> provinces = new ArrayList<List<Map<String, String>>>();
    /**
     * Mirrors provinces entry for entry with key and value swapped (number to name), so the same
     * i, j position names the same city in both lists.
     */
    static List<List<Map<String, String>>> provinces1 = new ArrayList<List<Map<String, String>>>();


    /**
     * 根据userid获取user信息
     * @param username
     * @return
     */
    public static User getUserInfo(String username){
        // Looks the username up in the application's contact list and builds a new User from the
        // username when no entry exists, so the result is never null.
        User user = MyApplication.getInstance().getContactList().get(username);
        if(user == null){
            user = new User(username);
        }
            
        if(user != null){
            // The nick of the returned user is set to the username whether it came from the
            // contact list or was just created.
            user.setNick(username);
        }
        return user;
    }
    
    /**
     * 设置客服头像
     */
    public static void setYlanAvatar(Context context,String username, ImageView imageView){
                // An empty username or the fixed customer-service id shows the local
                // icon_youlan_kf. Any other username is handed to Glide as the image source, with
                // that same icon as placeholder and error image.
                if(!TextUtils.isEmpty(username)) {
                    if (!username.equals("kefuchannelimid_917132")) {
                        Glide.with(context).load(username)
                                .transform(new GlideCircleTransform(context))
                                .error(R.mipmap.icon_youlan_kf)
                                .placeholder(R.mipmap.icon_youlan_kf)
                                .into(imageView);
                    } else {
                        Glide.with(context).load(R.mipmap.icon_youlan_kf)
                                .transform(new GlideCircleTransform(context))
                                .into(imageView);
                    }
                }else {
                    Glide.with(context).load(R.mipmap.icon_youlan_kf)
                            .transform(new GlideCircleTransform(context))
                            .into(imageView);
                }
    }
    /**
     * Fallback images come from the stored "alex_make_money_s" value: "alex_make_money_oneself"
     * gives the personal agent image, any other non-empty value gives the company image, and an
     * empty value gives the default avatar. The fixed customer-service id always gets the local
     * icon instead.
     */
    public static void setYlanAvatars(Context context,String username, ImageView imageView){
        if(!TextUtils.isEmpty(username)) {
            if (!username.equals("kefuchannelimid_917132")) {
                // The preference is read twice, once for the emptiness test and once for the
                // comparison. The nested branches below only change which placeholder and error
                // image are used.
                if(!TextUtils.isEmpty(AbSharedUtil.getString(context,"alex_make_money_s"))) {
                    if(AbSharedUtil.getString(context,"alex_make_money_s").equals("alex_make_money_oneself")) {
                        Glide.with(context).load(username)
                                .transform(new GlideCircleTransform(context))
                                .error(R.mipmap.user_agent_personal)
                                .placeholder(R.mipmap.user_agent_personal)
                                .into(imageView);
                    }else {
                        Glide.with(context).load(username)
                                .transform(new GlideCircleTransform(context))
                                .error(R.mipmap.user_agent_company)
                                .placeholder(R.mipmap.user_agent_company)
                                .into(imageView);
                    }
                }else {
                    Glide.with(context).load(username)
                            .transform(new GlideCircleTransform(context))
                            .error(R.mipmap.icon_default_avatar)
                            .placeholder(R.mipmap.icon_default_avatar)
                            .into(imageView);
                }
                Log.d("useravatarLogo==","不显示客服头像"+username);
            } else {
                // The customer-service id skips the preference check entirely and loads the
                // bundled icon, which is also set as the error image.
                Glide.with(context).load(R.mipmap.icon_youlan_kf)
                        .error(R.mipmap.icon_youlan_kf)
                        .transform(new GlideCircleTransform(context))
                        .into(imageView);
                Log.d("useravatarLogo==","显示客服头像");

            }

        }else {
            // An empty username still goes through Glide with the same preference-based choice, so
            // the placeholder and error image decide what appears in this branch.
            if(!TextUtils.isEmpty(AbSharedUtil.getString(context,"alex_make_money_s"))) {
                if(AbSharedUtil.getString(context,"alex_make_money_s").equals("alex_make_money_oneself")) {
                    Glide.with(context).load(username)
                            .transform(new GlideCircleTransform(context))
                            .error(R.mipmap.user_agent_personal)
                            .placeholder(R.mipmap.user_agent_personal)
                            .into(imageView);
                }else {
                    Glide.with(context).load(username)
                            .transform(new GlideCircleTransform(context))
                            .error(R.mipmap.user_agent_company)
                            .placeholder(R.mipmap.user_agent_company)
                            .into(imageView);
                }
            }else {
                Glide.with(context).load(username)
                        .transform(new GlideCircleTransform(context))
                        .error(R.mipmap.icon_default_avatar)
                        .placeholder(R.mipmap.icon_default_avatar)
                        .into(imageView);
            }
            Log.d("useravatar=","空了");
            Log.d("useravatarLogo==","显示默认头像");
        }
    }
    /**
     * 设置用户头像
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView){
        // getUserInfo never returns null, so the first branch always runs. The picture comes from
        // the stored "user_logo" preference, not from the username.
        User user = getUserInfo(username);
        if(user != null){
           String avatar = AbSharedUtil.getString(context,"user_logo");
                Glide.with(context).load(avatar).placeholder(R.mipmap.ic_launcher).
                        transform(new GlideCircleTransform(context)).into(imageView);
        }else{
            Glide.with(context).load(username).placeholder(R.mipmap.ic_launcher).transform(new GlideCircleTransform(context)).into(imageView);
        }
    }

    /**
     * Parses city.json as a top-level object keyed "1" to "n", one key per province, each holding
     * its cities under keys that continue one running count across provinces. For example, if
     * province "1" has cities "1" to "3", province "2" must start at "4". Returns the city names
     * per province and rebuilds both static lookup lists. A JSONException stops parsing, is
     * printed, and leaves the result and the static lists holding only what was built before it.
     */
    public static List<List<String>> gteCity() {
        List<List<String>> cityslist = new ArrayList<>();
        String bb = "";
        List<JSONObject> js = new ArrayList<>();
        bb = getFromAssets("city.json");
        try {
            JSONObject jo = new JSONObject(bb);
            // Province keys are read as consecutive numbers from 1 up to the object's size, so a
            // gap in the numbering throws and ends parsing.
            for (int i = 1; i <= jo.length(); i++) {
                js.add(jo.getJSONObject("" + i));
            }
            // cityCount is not reset per province, which is how it follows the global numbering of
            // the city keys.
            int cityCount = 1;
            provinces.clear();
            provinces1.clear();
            for (int i = 0; i < js.size(); i++) {
                JSONObject jo2 = js.get(i);
                List<String> citys = new ArrayList<>();
                List<Map<String, String>> provinces11 = new ArrayList<Map<String, String>>();
                List<Map<String, String>> provinces12 = new ArrayList<Map<String, String>>();
                // The number of cities read for a province equals the number of keys in its
                // object. The keys themselves are taken from cityCount, not from the object.
                for (int j = 0; j < jo2.length(); j++) {
                    citys.add(jo2.getString("" + cityCount));
                    Map<String, String> provinces111 = new HashMap<String, String>();
                    Map<String, String> provinces121 = new HashMap<String, String>();
                    // The same name and number pair goes into both maps, reversed in the second,
                    // so lookups work by name (getCityId) or by number (getCity).
                    provinces111.put(jo2.getString("" + cityCount) + "", "" + cityCount);
                    provinces121.put("" + cityCount, jo2.getString("" + cityCount) + "");
                    provinces11.add(provinces111);
                    provinces12.add(provinces121);
                    cityCount++;
                }

                cityslist.add(citys);
                // Both static lists are cleared before filling, so each call leaves exactly one
                // copy of all provinces.
                provinces.add(provinces11);
                provinces1.add(provinces12);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return cityslist;
    }

    /**
     * Refills the static lists and returns provinces1 itself, not a copy, so a later gteCity call
     * clears and refills the list the caller holds.
     */
    public static List<List<Map<String, String>>> getProvincea() {
        gteCity();
        return provinces1;
    }

    /**
     * Reads an asset file line by line and joins the lines with no separator, which is enough for
     * JSON but drops line breaks. On any exception it prints the trace and returns the text read
     * so far, or "" if the file could not be opened.
     */
    public static String getFromAssets(String fileName) {
        String Result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(MyApplication.getContext().getResources().getAssets()
                    .open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";

            while ((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Result;
    }


    // 判断整个字符串是否匹配正则
    public static boolean IsMatch(String str, String regex) {
        // matches() must cover the whole input, unlike find(). The pattern is compiled again on
        // every call.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Returns the 1-based position of the name in province.json order, for example 3 for the third
     * province, or 0 when no name matches. This 1-based value is what getCityId expects as provin.
     */
    public static int getProvinceId(String provice) {
        List<String> list = getProvince();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(provice))
                return i + 1;
        }
        return 0;
    }

    /**
     * Rebuilds the static lists, then searches the province at index provin - 1 for a map keyed by
     * the city name. provin must lie between 1 and the province count; a 0 from getProvinceId
     * would call get(-1) and throw.
     */
    public static String getCityId(String city, int provin) {
        gteCity();
        System.out.println(provin + provinces.get(provin - 1).size());
        String ci = "";
        // The loop does not break, so with duplicate names the last match wins. "" is returned
        // when the city is absent.
        for (int j = 0; j < provinces.get(provin - 1).size(); j++) {
            if (provinces.get(provin - 1).get(j).containsKey(city))
                ci = provinces.get(provin - 1).get(j).get(city);
        }
        return ci;
    }

    /**
     * pro is a city number. The entry in provinces whose value equals pro gives a position, and
     * provinces1 at that position maps the number to its name. For example, pro "4" finds {name:
     * "4"}, then {"4": name}, and returns the name, or "" if absent. Loop bounds come from provin
     * but lookups read the static lists, so provin must have their shape, as getProvincea's result
     * does.
     */
    public static String getCity(List<List<Map<String, String>>> provin, String pro) {
        String province = "";

        for (int i = 0; i < provin.size(); i++) {

            for (int j = 0; j < provin.get(i).size(); j++) {
                if (provinces.get(i).get(j).containsValue(pro))
                    province = provinces1.get(i).get(j).get(pro);
            }
        }


        return province;
    }

    /**
     * Reads province.json as an object keyed "1" to "n" and returns the names in key order, so the
     * list index plus one is the province number. A parse failure returns the names read so far.
     */
    public static List<String> getProvince() {
        List<String> provinc = new ArrayList<>();
        String bb = "";
        bb = getFromAssets("province.json");
        try {
            JSONObject jo = new JSONObject(bb);
            for (int i = 1; i <= jo.length(); i++) {
                provinc.add(jo.getString("" + i));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return provinc;
    }
    /**
     * Prefers the id stored under "DIVICEID". When none is stored, it computes one with
     * getDeviceId on every call; nothing is saved here.
     */
    static public String getDeviceIds(Context context){
        String divice = AbSharedUtil.getString(context,"DIVICEID");
        if(TextUtils.isEmpty(divice)){
         return getDeviceId(context);
        }else{
            return divice;
        }
    }

    /**
     * description：os平台 + 手机型号 + imei码
     */
    static public String getDeviceId(Context context) {
        // Builds "ANDROID.MODEL" plus the model name with spaces removed and underscores turned
        // into dots. For example, model "Pixel 4_a" gives "ANDROID.MODELPixel4.a". When
        // READ_PHONE_STATE is granted it adds "IMEI" and the telephony device id. Without the
        // permission only the model part is returned.
        String returnDeviceId = "ANDROID.MODEL";
        String appendModel = "";
        try {
            if (!TextUtils.isEmpty(android.os.Build.MODEL)) {
                appendModel = android.os.Build.MODEL.replaceAll(" ", "").replaceAll("_", ".");
            } else {
                appendModel = "xiaobawangyouxiji";
            }
            returnDeviceId += appendModel;

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            info.getMacAddress();

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The permission is checked before tm.getDeviceId, which needs READ_PHONE_STATE.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String deviceId = tm.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    returnDeviceId += "IMEI" + deviceId;
                    Log.e("getDeviceId : ", returnDeviceId);
                    return returnDeviceId;
                } else {
                    // An empty device id still gets the "IMEI" marker, followed by a fixed
                    // placeholder text, so the result keeps the same layout.
                    returnDeviceId += "IMEI" + "xiaobawangxuexiji";
                    return returnDeviceId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception adds a fixed suffix to whatever was built before it failed, so a value
            // is always returned.
            returnDeviceId += "xiaobawangyouxiji";
        }

        Log.e("getDeviceId : ", returnDeviceId);
        return returnDeviceId;
    }

    /**
     * 得到全局唯一UUID
     */
    public static String getUUID(Context context) {
        // A random UUID is created on first use and stored under "uuid" in the "sysCacheMap"
        // preferences. Later calls return the same value until the app's data is cleared.
        SharedPreferences mShare = context.getSharedPreferences("sysCacheMap", Context.MODE_PRIVATE);
        String uuid = null;
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferences.Editor mEdit = mShare.edit();
            mEdit.putString("uuid", uuid);
            // commit writes synchronously, so the value is stored before it is returned and a
            // second call reads it back.
            mEdit.commit();
        }

        return uuid;
    }

    /**
     * Today's date in GMT+8 as yyyyMMdd: 11 January 2024 gives "20240111". Time's month counts
     * from 0, hence the + 1.
     */
    public static String getTime() {
        Time t1 = new Time("GMT+8");
        StringBuilder buffer = new StringBuilder();
        t1.setToNow();
        buffer.append(t1.year);
        buffer.append(String.format(Locale.US, "%02d", t1.month + 1));
        buffer.append(String.format(Locale.US, "%02d", t1.monthDay));
        return buffer.toString();
    }
    /**
     * 判断手机号码是否合理
     *
     * @param phoneNumbers
     */
    public static Boolean isMobileNo(String phoneNumbers) {
        // Accepts exactly 11 digits starting with 1 and then 3 to 9. For example, "13812345678"
        // passes and "12812345678" fails. A null input makes matcher throw NullPointerException,
        // which is caught and gives false.
        String strPattern = "^1[3-9][0-9]{9}$";
        Pattern p = null;
        Matcher m = null;
        try {
            p = Pattern.compile(strPattern);
            m = p.matcher(phoneNumbers);
            return m.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each key and value pair of the JSON object in the named asset becomes a CityId, with the key
     * as id and the value as name, in the order JSONObject.keys() returns them. A parse failure
     * returns the entries read so far.
     */
    public static List<CityId> getProvince(String fname) {
        List<CityId> provinc = new ArrayList<>();
        String bb = "";
        try {
            bb = getFromAssets(fname);

            JSONObject jo = new JSONObject(bb);
            Iterator<String> it = jo.keys();
            while (it.hasNext()) {
                CityId cityId = new CityId();
                String obj = it.next().toString();
                cityId.setId(obj);
                cityId.setCityName(jo.getString(obj));
                provinc.add(cityId);
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return provinc;
    }

    /**
     * Exact, case-sensitive name comparison. A null name throws NullPointerException, and an empty
     * list gives false.
     */
    public static  boolean isHaveThis(List<CityId> list,String name){
        boolean isHave = false;
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getCityName())){
                isHave = true;
            }
        }
        return isHave;
    }
    /**
     * Returns the id of the last entry whose name matches, or "1" when none does or the list is
     * empty.
     */
    public static String getBranchId(List<CityId> list,String name){
        String isHave = "1";
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getCityName())){
                isHave = list.get(i).getId();
            }
        }
        return isHave;
    }
    /**
     * On a match the result equals the name passed in. Otherwise, including for an empty list, it
     * is "1".
     */
    public static String getBranchName(List<CityId> list,String name){
        String isHave = "1";
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getCityName())){
                isHave = list.get(i).getCityName();
            }
        }
        return isHave;
    }

    /**
     * 获取url中需要带的参数
     */
    public static String getBranchId(Context context) {
        // Returns "&b=" followed by the stored "cityCodeSecond" value, or a fixed fallback
        // fragment when none is stored. The string built from "CITYCODE" below is not part of the
        // result.
        String b = AbSharedUtil.getString(context,"cityCodeSecond");
        String params1 = "";
        if( TextUtils.isEmpty(b)){
            params1 = "&=b1";
        }
        else{
            params1 = "&b="+b;
        }
        String citycode = AbSharedUtil.getString(context,"CITYCODE");
        String params =  "";
        if(!TextUtils.isEmpty(citycode)){
            params =  "&baiduCode=" + citycode;
        }
        return params1;
    }
    /**
     * 获取url中需要带的参数
     */
    public static String getTokenANDclient(Context context) {
        // Gives "token=<stored token>&client_id=<device id>" with no leading "?" or "&", so the
        // caller adds the separator.
        String token = AbSharedUtil.getString(context, "token");
        String param1 = "token=" + token;
        String param2 = "&client_id=" + getDeviceIds(context);
        return param1 + param2;
    }

    /**
     * Gives a query that starts with "?", for URLs that have none yet. Any exception is swallowed
     * and yields "".
     */
    public static String getWaparameter(Context context) {
        String params = "";
        try {
            String appSource = "appSource=android";
            String token = AbSharedUtil.getString(context, "token");
            String param1 = "token=" + token;
            String param2 = "client_id=" + getDeviceIds(context);
            params = "?" + appSource + "&" + param1 + "&" + param2;
        } catch (Exception e) {
        }
        return params;
    }
    /**
     * Same parameters as the one-argument getWaparameter but without the leading "?", for callers
     * that join it to an existing query themselves.
     */
    public static String getWaparameters(Context context) {
        String params = "";
        try {
            String appSource = "appSource=android";
            String token = AbSharedUtil.getString(context, "token");
            String param1 = "token=" + token;
            String param2 = "client_id=" + getDeviceIds(context);
            params = appSource + "&" + param1  + "&" + param2;
        } catch (Exception e) {
        }
        return params;
    }
    /**
     * 获取url中需要带的参数
     */
    public static String getWaparameter(Context context,boolean needB) {
        // Like the one-argument version, with an appkey parameter added after appSource. When
        // needB is set, b is appended only if a "cityCodeSecond" value is stored.
        String params = "";
        try {
            String appSource = "appSource=android";
            String appkey = "appkey="+"YOUR_APP_KEY";
            String token = AbSharedUtil.getString(context, "token");
            String param1 = "token=" + token;
            String param2 = "client_id=" + getDeviceIds(context);
            params = "?" + appSource + "&" + appkey +"&"+ param1 + "&" + param2;

            if(needB){
                if(!(TextUtils.isEmpty(AbSharedUtil.getString(context,"cityCodeSecond")))){
                    String param3 = "b=" +AbSharedUtil.getString(context,"cityCodeSecond");
                    params = params + "&"+param3;
                }
            }
        } catch (Exception e) {
        }
        return params;
    }
    /**
     * 获取url中需要带的参数
     */
    public static String getWaparameter(Context context,String url, boolean needB) {
        // When url already has a "?", the parameters are appended with no separator, so url must
        // then end in "?" or "&". For example, "page?x=1&" becomes
        // "page?x=1&appSource=android&token=...". Without "?", one is inserted. A null url throws
        // inside the try and yields "".
        String params = "";
        try {
            if(url.contains("?")){
                String appSource = "appSource=android";
                String token = AbSharedUtil.getString(context, "token");
                String param1 = "token=" + token;
                String param2 = "client_id=" + getDeviceIds(context);
                params = url + appSource + "&" + param1 + "&" + param2;
            }else {
                String appSource = "appSource=android";
                String token = AbSharedUtil.getString(context, "token");
                String param1 = "token=" + token;
                String param2 = "client_id=" + getDeviceIds(context);
                params = url + "?" + appSource + "&" + param1 + "&" + param2;
            }



            // b is added only if a "cityCodeSecond" value is stored, so needB alone does not
            // guarantee the parameter.
            if(needB){
                if(!(TextUtils.isEmpty(AbSharedUtil.getString(context,"cityCodeSecond")))){
                    String param3 = "b=" +AbSharedUtil.getString(context,"cityCodeSecond");
                    params = params + "&"+param3;
                }
            }
        } catch (Exception e) {
        }
        return params;
    }
    /**
     * 获取url中需要带的参数
     */
    public static String getWaparameters(Context context,String url, boolean needB) {
        // Unlike getWaparameter, this variant inserts "&" itself when url already has a query, and
        // it also adds phone from ParamUtils.getMobilePhone().
        String params = "";
        try {
            if(url.contains("?")){
                String appSource = "appSource=android";
                String token = AbSharedUtil.getString(context, "token");
                String param1 = "token=" + token;
                String param2 = "client_id=" + getDeviceIds(context);
                String param3 = "phone=" + ParamUtils.getMobilePhone();
                params = url +"&"+ appSource + "&" + param1 + "&" + param2+ "&" + param3;
            }else {
                String appSource = "appSource=android";
                String token = AbSharedUtil.getString(context, "token");
                String param1 = "token=" + token;
                String param2 = "client_id=" + getDeviceIds(context);
                String param3 = "phone=" + ParamUtils.getMobilePhone();
                params = url + "?" + appSource + "&" + param1 + "&" + param2+ "&" + param3;
            }



            // Here b is appended whenever needB is true, without checking that a "cityCodeSecond"
            // value is stored.
            if(needB){
                    String param3 = "b=" +AbSharedUtil.getString(context,"cityCodeSecond");
                    params = params + "&"+param3;

            }
        } catch (Exception e) {
        }
        return params;
    }
    /**
     * 获取url中需要带的参数
     */
    public static String getWaparameterOnLineCource(Context context,String url, boolean needB) {
        // All values except b come from ParamUtils, and this variant names its parameters clientId
        // and branchId. For example, "course" becomes
        // "course?appSource=android&appkey=...&token=...&clientId=...&branchId=...". Exceptions
        // yield "".
        String params = "";
        try {
            if(url.contains("?")){
                String appSource = "appSource=android";
                String appkey = "appkey=" + ParamUtils.getAppKey();
                String token =  "token=" +ParamUtils.getToken();
                String param1 = "clientId=" + ParamUtils.getClientId();
                String param2 = "branchId=" + ParamUtils.getBranchId();
                params = url + "&" + appSource +"&"+appkey +"&"+ token+"&" + param1 + "&" + param2;
            }else {
                String appSource = "appSource=android";
                String appkey = "appkey=" + ParamUtils.getAppKey();
                String token =  "token=" +ParamUtils.getToken();
                String param1 = "clientId=" + ParamUtils.getClientId();
                String param2 = "branchId=" + ParamUtils.getBranchId();

                params = url + "?" + appSource +"&"+appkey +"&"+ token+"&" + param1 + "&" + param2;
            }

            if(needB){
                String param3 = "b=" +AbSharedUtil.getString(context,"cityCodeSecond");
                params = params + "&"+param3;
            }
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * 获取url中需要带的参数
     */
    public static String getParamsforActivities(Context context,String url,String type) {
        // type becomes the status parameter. When url already has a "?", nothing is inserted
        // before status, so url must end in "?" or "&". There is no try block, so a null url
        // throws to the caller.
        String params = "";
            String token = type;
            String param1 = "status=" + token;
        if(url.contains("?")){
            String appSource = "appSource=android";
            String appkey = "appkey=" + ParamUtils.getAppKey();
            String token1 =  "token=" +ParamUtils.getToken();
            String param2 = "client_id=" + ParamUtils.getClientId();
            // The status value comes first, separated from appSource by "&".
            params = url  + param1 + "&" + appSource + "&" +appkey +"&"+ token1+"&" + param2;
        }else {
            String appSource = "appSource=android";
            String appkey = "appkey=" + ParamUtils.getAppKey();
            String token1 =  "token=" +ParamUtils.getToken();
            String param2 = "client_id=" + ParamUtils.getClientId();

            params = url  + "?"+ param1 + "&" + appSource  +"&"+ appkey +"&"+ token1 +"&" + param2 ;
        }
        return params;
    }

    /**
     * Uses substring checks in a fixed order, and the first group that matches wins. For example,
     * "1228" contains "12", "22" and "28" but gets the first group's label. Only "99" is compared
     * exactly. Anything unmatched gets the last label, and a null status throws
     * NullPointerException.
     */
    public static String isFromStatus(String status) {
        String resutl = null;

        if (status.contains("12") || status.contains("18") || status.contains("21")) {
            resutl = "等待面试";
        } else if (status.contains("22")||status.contains("23")||status.contains("26")||status.contains("25")) {
            resutl = "面试关闭";
        } else if (status.contains("27")||status.contains("31")||status.contains("33")||status.contains("35")||status.contains("45")) {
            resutl = "等待入职";
        } else if (status.contains("28")) {
            resutl = "面试结束";
        } else if (status.contains("41")) {
            resutl = "成功入职";
        } else if(status.equals("99")){
            resutl = "已点评";
        }else {
            resutl = "未入职";
        }
        return resutl;
    }
    /**
     * 是否可以点评的状态
     */
    public static boolean isHasCanPostCommend(String status) {
        boolean resutl = false;
        // Substring checks mean longer codes also count. For example, "128" contains "28" and
        // returns true.
        if (status.contains("28") || status.contains("41") || status.contains("32")||
                status.contains("34")||status.contains("36")||status.contains("46")) {
            resutl = true;
        }else {
            resutl  =  false;
        }
        return resutl;
    }
    /*
判断sim卡是否存在
 */
    public static boolean hasSimCard(){
        TelephonyManager tm = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int state = tm.getSimState();
        // Only an absent or unknown SIM state counts as no card. Other states, such as a SIM that
        // still needs its PIN, count as present.
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;


    }
    public static String getAppSuorce(String url) {
        String result = url.replace("/app","");
        String[] split = result.split("[?]");
        return split[0];
    }
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }
    public static String getBeautyUrl() {
        // The format string has no conversions, so String.format returns it unchanged.
        return String.format("https://m.recruit-portal.example/IntegrationPlatform/web/webBeautyInfo.html");
    }

    /**
     * Builds a new list on every call, so callers may change it freely. Each FilterEntity receives
     * a display label and a second string that differs from the label for some entries.
     */
    public static List<FilterEntity> getJobWarfa() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("包住宿","包住"));
        result.add(new FilterEntity("包用餐","包吃"));
        result.add(new FilterEntity("缴纳社保","缴纳社保"));
        result.add(new FilterEntity("免费体检","免费体检"));
        result.add(new FilterEntity("用餐补贴","餐补"));
        result.add(new FilterEntity("住房补贴","住房补贴"));
        result.add(new FilterEntity("班车接送","班车"));
        return result;
    }
    public static List<FilterEntity> getEducaion() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("学历不限","不限"));
        result.add(new FilterEntity("初中","初中"));
        result.add(new FilterEntity("高中","高中"));
        result.add(new FilterEntity("中专/技校","中专/技校"));
        result.add(new FilterEntity("大专","大专"));
        result.add(new FilterEntity("本科及以上","本科及以上"));
        return result;
    }
    /**
     * The second strings are fixed codes; callers must use them exactly as written here.
     */
    public static List<FilterEntity> getAccount() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("按月结","2"));
        result.add(new FilterEntity("按天结","4"));
        result.add(new FilterEntity("按小时结","5"));
        return result;
    }
    /**
     * The second strings are ranges written "low-high", with "0" for the no-limit entry and an
     * open upper end on the last entry, as in "8000-".
     */
    public static List<FilterEntity> getSalayMontn() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("薪资不限","0"));
        result.add(new FilterEntity("2000以下","0-2000"));
        result.add(new FilterEntity("2000~3000","2000-3000"));
        result.add(new FilterEntity("3000~4000","3000-4000"));
        result.add(new FilterEntity("4000~5000","4000-5000"));
        result.add(new FilterEntity("5000~6000","5000-6000"));
        result.add(new FilterEntity("6000~7000","6000-7000"));
        result.add(new FilterEntity("7000~8000","7000-8000"));
        result.add(new FilterEntity("8000以上","8000-"));
        return result;
    }
    /**
     * Same layout as the monthly list, with daily amounts and an open-ended "300-" last entry.
     */
    public static List<FilterEntity> getSalayDay() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("薪资不限","0"));
        result.add(new FilterEntity("100以下","0-100"));
        result.add(new FilterEntity("100~150","100-150"));
        result.add(new FilterEntity("150~200","150-200"));
        result.add(new FilterEntity("200~250","200-250"));
        result.add(new FilterEntity("250~300","250-300"));
        result.add(new FilterEntity("300以上","300-"));
        return result;
    }
    /**
     * Same layout again for hourly amounts, ending with the open-ended "30-" entry.
     */
    public static List<FilterEntity> getSalayhour() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("薪资不限","0"));
        result.add(new FilterEntity("10以下","0-10"));
        result.add(new FilterEntity("10~15","10-15"));
        result.add(new FilterEntity("15~20","15-20"));
        result.add(new FilterEntity("20~25","20-25"));
        result.add(new FilterEntity("25~30","25-30"));
        result.add(new FilterEntity("30以上","30-"));
        return result;
    }
}
