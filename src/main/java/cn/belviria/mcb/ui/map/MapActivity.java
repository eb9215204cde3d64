/*
 * Shows one store location on a Baidu map and hands navigation off to an external map app.
 * initUiAndListener reads the coordinates and text from the launching Intent, centres the map on
 * that point at zoom 18 and drops a marker there. It also stores the longitude and latitude for
 * later use by mBtnDaohang. Tapping the navigation button converts those coordinates with
 * bd_decrypt and opens a chooser dialog. For the chosen entry it asks isPackageInstalled whether
 * the matching app exists, then either fires a VIEW Intent with that app's URI or shows a toast.
 */
package cn.belviria.mcb.ui.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.belviria.mcb.R;
import cn.belviria.mcb.ui.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.frameproj.library.util.ToastUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

public class MapActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_map;
    }

    @Override
    public void initInjector() {

    }

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ly_left)
    LinearLayout mLyLeft;
    @BindView(R.id.img_left)
    ImageView mImgLeft;
    @BindView(R.id.tv_gray_line)
    TextView mTvGrayLine;
    @BindView(R.id.ly_title)
    LinearLayout mLyTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.img_text_img)
    ImageView mImgTextImg;
    @BindView(R.id.ly_right_text)
    LinearLayout mLyRightText;
    @BindView(R.id.ly_right_img)
    LinearLayout mLyRightImg;
    @BindView(R.id.ly_right)
    LinearLayout mLyRight;

    /**
     * Every view field used here is dereferenced directly, so the annotated views must already be
     * bound when this runs. This method is also the only place that fills mLongitude and
     * mLatitude, which mBtnDaohang reads.
     */
    @Override
    public void initUiAndListener() {
        mTitle.setText("门店地图");

        mImgTextImg.setVisibility(View.GONE);

        // The left header area just closes the screen.
        mLyLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra falls back to -1, so an Intent without coordinates centres both the
        // camera and the marker at latitude -1, longitude -1 instead of failing.
        mLongitude = getIntent().getDoubleExtra("longitude",-1);
        mLatitude = getIntent().getDoubleExtra("latitude",-1);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvAddress.setText(getIntent().getStringExtra("address"));
        mTvDistance.setText(getIntent().getStringExtra("distance"));

        // The camera and the marker use the raw Intent coordinates unchanged; only the navigation
        // path passes them through bd_decrypt. LatLng takes latitude first, the reverse of the
        // field order used elsewhere in this class.
        mBaiduMap = mMapView.getMap();
        // 定义地图状态
        LatLng cenpt = new LatLng(mLatitude, mLongitude);
            MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
// 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate =
                MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_location);
	//构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(cenpt).icon(bitmap);
        mBaiduMap.addOverlay(option);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
    }

    private BaiduMap mBaiduMap;
    /**
     * The coordinates are converted once, before the dialog opens, so all three branches share the
     * same converted point. Positions 0, 1 and 2 follow the order of R.array.map_items, and any
     * other position does nothing.
     */
    @OnClick(R.id.btn_daohang)
    public void mBtnDaohang(){
        final  Posi posi = bd_decrypt(mLongitude,mLatitude);
        new MaterialDialog.Builder(MapActivity.this)
                .title("选择地图")
                .items(R.array.map_items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if(position == 0){
                            // Each branch checks for its own package first, because starting a
                            // VIEW Intent whose URI scheme no installed app handles would throw
                            // ActivityNotFoundException.
                            boolean is = isPackageInstalled(MapActivity.this,"com.baidu.BaiduMap");
                            if(is){
                                Intent navi = null;
                                // This URI puts latitude before longitude, separated by a comma.
                                navi = new Intent("android.intent.action.VIEW",
                                        Uri.parse("baidumap://map/geocoder?location="+posi.getLat()+","+posi.getLon()));
                                startActivity(navi);
                            }else{
                                ToastUtil.showToast("没有安装百度地图应用");
                            }
                        }else if(position == 1){
                            boolean is = isPackageInstalled(MapActivity.this,"com.autonavi.minimap");
                            if(is){
                                Intent navi = null;
                                // The origin parameters are left empty, and only the destination
                                // is filled from posi, again with latitude first.
                                navi = new Intent("android.intent.action.VIEW",
                                        Uri.parse("androidamap://route?sourceApplication=appName&slat=&slon=&sname=我的位置&dlat="+posi.getLat()+"&dlon="+posi.getLon()+"&dname=目的地&dev=0&t=2"));
                                startActivity(navi);
                            }else{
                                ToastUtil.showToast("没有安装高德地图应用");
                            }

                        }else if(position == 2){
                            boolean is = isPackageInstalled(MapActivity.this,"com.tencent.map");
                            if(is){
                                Intent navi = null;
                                navi = new Intent("android.intent.action.VIEW",
                                        Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=&to=目的地&tocoord="+posi.getLat()+","+posi.getLon()+"&policy=0&referer=appName"));
                                startActivity(navi);
                            }else{
                                ToastUtil.showToast("没有安装腾讯地图应用");
                            }

                        }
                    }
                })
                .show();
    }

    /**
     * Returns true only when getPackageInfo yields a non-null result. A missing package raises
     * NameNotFoundException, which is printed and leaves packageInfo null, so the result is false.
     * Any other exception still propagates, because the finally block assigns a value but does not
     * return.
     */
    public static boolean isPackageInstalled(Context mContext, String packagename) {
        boolean result = false;
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(packagename,
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (packageInfo == null) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Written only in initUiAndListener and read when the navigation button is tapped.
     */
    private double mLongitude;
    private double mLatitude;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;



    /*
经纬度坐标*/
    class Posi{
        /**
         * Mutable coordinate holder. The constructor takes longitude first, while the navigation
         * URIs read getLat first.
         */
        private double lon;
        private double lat;

        public Posi(double lon, double lat) {
            this.lon = lon;
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /*
        百度地图坐标转高德地图坐标*/
    public Posi bd_decrypt(double bd_lon, double bd_lat) {
        // Shifts the input by fixed offsets and moves to polar form. It then nudges the radius and
        // angle by small sine and cosine terms and returns to Cartesian form. Traced: input
        // (0.0065, 0.006) gives x = y = 0 and z = 0. theta is then -0.000003, so the output is (0,
        // 0). The arguments and the returned Posi both put longitude first.
        double X_PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new Posi(gg_lon, gg_lat);
    }
}
