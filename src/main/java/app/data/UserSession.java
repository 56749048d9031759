package app.data;

import android.text.TextUtils;

import com.elnelia.domesticplatform.bean.UserInfoBean;

import d.c.a.b.l_2;
import d.c.a.b.u;

/**
 * 用户登录相关信息
 */
public class UserSession {

    public static String getUserId() {
        return u.d().i("userId", null);
    }

    public static UserInfoBean getUserInfo(){
        try{
            String userInfo = u.d().i("userInfo", null);
            return l_2.d(userInfo, UserInfoBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(u.d().i("token", null));
    }

    public static String getCityCode() {
        return u.d().i("userCityCode", "289");
    }

    public static String getLatitude() {
        return u.d().i("userLatitude", null);
    }

    public static String getLongitude() {
        return u.d().i("userLongitude", null);
    }
}
