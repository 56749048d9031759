/*
 * Wraps Baidu location services: it reverse-geocodes a point, and it runs a LocationClient that
 * reports the device position. setupLocationClient must run before startLocation, because
 * startLocation does nothing while locationClient is null. Each fix is written to SPUtils as the
 * city code, latitude and longitude. When the fix names a non-numeric city, its street is also put
 * into a TextView. After the first non-null fix the listener calls stopLocation, which also
 * destroys any GeoCoder left by reverseGeocode.
 */
package app.util;

import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elnelia.domesticplatform.base.MyApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.ref.WeakReference;

public class LocationHelper {

    /**
     * These public fields are shared state: reverseGeocode sets geoCoder, setupLocationClient sets
     * locationClient, startLocation sets listener, and stopLocation tears all three down.
     */
    public GeoCoder geoCoder;
    public LocationClient locationClient;
    public AddressLocationListener listener;


    public static LocationHelper create() {
        return new LocationHelper();
    }


    public void reverseGeocode(LatLng latLng, ReverseGeocodeCallback callback) {
        // Each call creates a new GeoCoder and replaces the field, so stopLocation destroys only
        // the most recent one.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            // Only reverse results are used; forward-geocode results are ignored.
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                LogUtils.i(reverseGeoCodeResult.toString());
                // callback may be null.
                if (callback != null) callback.onResult(reverseGeoCodeResult);
            }
        });
        // The lookup is asynchronous, and the result arrives later in onGetReverseGeoCodeResult.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    public void setupLocationClient() {
        LocationClientOption option = new LocationClientOption();
        // Fixes are in bd09ll coordinates and arrive every 60000 ms (60 s); setIsNeedAddress(true)
        // fills in the address and city fields that the listener reads.
        option.setCoorType("bd09ll");
        option.setScanSpan(60000);
        option.setIsNeedAddress(true);
        option.setOpenAutoNotifyMode();
        option.setOpenAutoNotifyMode(3000, 1, 1);
        locationClient = new LocationClient(MyApplication.getInstance());
        locationClient.setLocOption(option);

        locationClient.setLocOption(option);
    }


    /**
     * A new listener is registered on each call, so the listener field refers only to the latest
     * one.
     */
    public void startLocation(TextView textView) {
        if (locationClient != null) {
            listener = new AddressLocationListener(textView);
            locationClient.registerLocationListener(listener);
            locationClient.start();
        }
    }

    public void stopLocation() {
        // The listener is unregistered before the client is stopped, and then any GeoCoder is
        // destroyed.
        if (listener != null) locationClient.unRegisterLocationListener(listener);
        if (locationClient != null) locationClient.stop();
        if (geoCoder != null) geoCoder.destroy();
    }


    /**
     * As an inner class, the listener reaches the enclosing helper through LocationHelper.this in
     * order to stop it.
     */
    public class AddressLocationListener extends BDAbstractLocationListener {

        /**
         * The TextView is held weakly, so a pending fix does not keep a destroyed screen's view
         * alive; the get() checks below cover a view already collected.
         */
        public WeakReference<TextView> textRef;

        public AddressLocationListener(TextView textView) {
            textRef = new WeakReference<>(textView);
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                //缓存终端位置
                SPUtils.getInstance().put("userCityCode", bdLocation.getCityCode());
                // Latitude and longitude are stored as strings through string concatenation, so
                // readers have to parse them back.
                SPUtils.getInstance().put("userLatitude", bdLocation.getLatitude() + "");
                SPUtils.getInstance().put("userLongitude", bdLocation.getLongitude() + "");
                LogUtils.i("定位信息：" + bdLocation.getCityCode() + "\t" + bdLocation.getLatitude() + "\t" + bdLocation.getLongitude());

                // With no city, or a digits-only one, the street text is not set.
                if (!TextUtils.isEmpty(bdLocation.getCity()) && !TextUtils.isDigitsOnly(bdLocation.getCity()) && textRef.get() != null)
                    textRef.get().setText(bdLocation.getAddress().street);

                // Location stops after the first non-null fix, so the 60 s scan span yields only
                // one update per startLocation call.
                LocationHelper.this.stopLocation();
            }
        }
    }

    /**
     * Receives the ReverseGeoCodeResult on the GeoCoder's result callback.
     */
    public interface ReverseGeocodeCallback {

        void onResult(ReverseGeoCodeResult result);
    }

}
