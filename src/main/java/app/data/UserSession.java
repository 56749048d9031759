/*
 * Reads the logged-in user's state from the default SPUtils store: id, whether a token exists, a
 * JSON-serialized UserInfoBean, city code and coordinates, each looked up by a fixed key on every
 * call.
 */
package app.data;

import android.text.TextUtils;

import com.elnelia.domesticplatform.bean.UserInfoBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 用户登录相关信息
 */
public class UserSession {

    public static String getUserId() {
        return SPUtils.getInstance().getString("userId", null);
    }

    public static UserInfoBean getUserInfo(){
        try{
            // Malformed stored JSON makes fromJson throw; the exception is caught and null is
            // returned, so callers must handle null.
            String userInfo = SPUtils.getInstance().getString("userInfo", null);
            return GsonUtils.fromJson(userInfo, UserInfoBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isLoggedIn() {
        // A missing token and an empty token both count as logged out.
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("token", null));
    }

    public static String getCityCode() {
        return SPUtils.getInstance().getString("userCityCode", "289");
    }

    public static String getLatitude() {
        return SPUtils.getInstance().getString("userLatitude", null);
    }

    public static String getLongitude() {
        return SPUtils.getInstance().getString("userLongitude", null);
    }
}
