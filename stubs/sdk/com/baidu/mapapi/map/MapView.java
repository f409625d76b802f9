// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView): a map view without tiles. It
// shows, as plain views, a status line (centre and zoom; a click on it is a map click at the
// centre), the own location when that layer is on, one row per marker (a click on it is a
// marker click) and the shown info window's view under its marker.
package com.baidu.mapapi.map;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final LinearLayout content;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        render();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.overlays.clear();
        map.infoWindow = null;
        render();
    }

    void render() {
        if (content == null) {
            return;
        }
        content.removeAllViews();
        TextView status = new TextView(getContext());
        status.setText("地图 中心 " + (map.center == null ? "-" : map.center.toString())
                + " 缩放 " + String.format(Locale.US, "%.0f", map.zoom));
        status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.mapClickListener != null) {
                    map.mapClickListener.onMapClick(map.center);
                }
            }
        });
        content.addView(status);
        if (map.myLocationEnabled && map.myLocationData != null) {
            TextView me = new TextView(getContext());
            me.setText("我的位置 " + String.format(Locale.US, "%.5f,%.5f",
                    map.myLocationData.latitude, map.myLocationData.longitude));
            content.addView(me);
        }
        int n = 0;
        for (final Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            final Marker marker = (Marker) overlay;
            n++;
            TextView row = new TextView(getContext());
            row.setText("标记" + n + " " + marker.getPosition() + iconName(marker.getIcon()));
            if (marker.getIcon() != null) {
                try {
                    row.setCompoundDrawablesWithIntrinsicBounds(marker.getIcon().resourceId, 0, 0, 0);
                } catch (Resources.NotFoundException ignored) {
                    // the icon is named in the text
                }
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick(marker);
                    }
                }
            });
            content.addView(row);
            if (map.infoWindow != null && samePlace(map.infoWindow.position, marker)) {
                addInfoWindow();
            }
        }
        if (map.infoWindow != null && map.infoWindow.view.getParent() != content) {
            addInfoWindow();
        }
    }

    private void addInfoWindow() {
        View v = map.infoWindow.view;
        if (v.getParent() == content) {
            return;
        }
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        content.addView(v);
    }

    private static boolean samePlace(com.baidu.mapapi.model.LatLng p, Marker m) {
        return p != null && m.getPosition() != null && p.latitude == m.getPosition().latitude
                && p.longitude == m.getPosition().longitude;
    }

    private String iconName(BitmapDescriptor icon) {
        if (icon == null) {
            return "";
        }
        try {
            return " [" + getResources().getResourceEntryName(icon.resourceId) + "]";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }
}
