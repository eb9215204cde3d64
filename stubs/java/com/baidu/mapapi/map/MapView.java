// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapView: a plain View (no tiles, the SDK is
// natively backed and not served) holding one BaiduMap; it paints a plain background and a dot
// for each marker, and records whether the scale and zoom controls are shown.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xe8, 0xf0, 0xe0));
        markerPaint.setColor(Color.rgb(0xe5, 0x39, 0x35));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /** Stand-in only: whether showScaleControl(false) was not called. */
    public boolean isScaleControlShown() {
        return scaleControlShown;
    }

    /** Stand-in only: whether showZoomControls(false) was not called. */
    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Markers are placed relative to the map's centre, at 256 px per world width at zoom 0.
        MapStatus status = map.getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom) / 360.0;
        float r = Math.min(getWidth(), getHeight()) / 20f;
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                double dx = status.target == null ? 0 : (m.getPosition().longitude - status.target.longitude) * scale;
                double dy = status.target == null ? 0 : (status.target.latitude - m.getPosition().latitude) * scale;
                canvas.drawCircle((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy), r, markerPaint);
            }
        }
    }
}
