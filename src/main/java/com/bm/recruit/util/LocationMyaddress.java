/*
 * Requests one location fix and, on a GPS or network fix, writes coordinates, city, city code and
 * address into shared preferences before calling back. initLocation must run first: it builds or
 * reuses the client and registers this object. onReceiveLocation unregisters it on the first
 * result, so each initLocation call yields at most one callback.
 */
package com.bm.recruit.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位一次：成功时把经纬度与地址存入偏好（USERLATITUDE、USERLONGITUDE、城市 USERADDRESS、城市码 CITYCODE、地址 USER_ADDRESS 与 ADDRESS）后回调
 */
public class LocationMyaddress implements BDLocationListener {
    /**
     * Optional; both results are dropped when no listener is set.
     */
    private locatioMyAddress mLoactionMyAddress;
    private LocationClient mLocationClient;

    public interface locatioMyAddress {
        void onSuccess();

        void onFailue(String msg);
    }

    public void setmLoactionMyAddress(locatioMyAddress loactionMyAddress) {
        mLoactionMyAddress = loactionMyAddress;
    }

    public void initLocation() {
        if (mLocationClient == null) {
            MyApplication app = MyApplication.getInstance();
            // Reuses the application's client when it exists, so the address option set here
            // applies to that shared client too.
            mLocationClient = app.mLocationClient != null ? app.mLocationClient : new LocationClient(app);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        }
        // Unregistering first keeps repeated initLocation calls from registering this listener
        // twice.
        mLocationClient.unRegisterLocationListener(this);
        mLocationClient.registerLocationListener(this);
        if (mLocationClient.isStarted()) {
            // A client that is already running gets a fresh request; otherwise it is started.
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        mLocationClient.unRegisterLocationListener(this);
        // Any other location type counts as a failure; the message is that type number as text, or
        // empty when the location is null.
        if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
            if (mLoactionMyAddress != null) {
                mLoactionMyAddress.onFailue(location == null ? "" : String.valueOf(location.getLocType()));
            }
            return;
        }
        android.content.Context context = MyApplication.getContext();
        // A null address, city or city code is stored as an empty string.
        String address = location.getAddrStr() == null ? "" : location.getAddrStr();
        AbSharedUtil.putString(context, "USERLATITUDE", String.valueOf(location.getLatitude()));
        AbSharedUtil.putString(context, "USERLONGITUDE", String.valueOf(location.getLongitude()));
        // USERADDRESS is read as the located city, USER_ADDRESS and ADDRESS as the full address.
        AbSharedUtil.putString(context, "USERADDRESS", location.getCity() == null ? "" : location.getCity());
        AbSharedUtil.putString(context, "USER_ADDRESS", address);
        AbSharedUtil.putString(context, "ADDRESS", address);
        AbSharedUtil.putString(context, "CITYCODE", location.getCityCode() == null ? "" : location.getCityCode());
        if (mLoactionMyAddress != null) {
            mLoactionMyAddress.onSuccess();
        }
    }
}
