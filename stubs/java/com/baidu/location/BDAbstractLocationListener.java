// Stand-in for Baidu Location SDK's com.baidu.location.BDAbstractLocationListener (the SDK is not
// served by any registry): the callback that receives each location.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
