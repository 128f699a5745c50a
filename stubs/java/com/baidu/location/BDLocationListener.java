// Stand-in for the Baidu location SDK: receives the answer of a location request.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
