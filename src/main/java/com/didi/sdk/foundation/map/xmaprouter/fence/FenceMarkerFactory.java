/*
 * Builds map markers that label an electronic fence. A Builder gathers the context, map, position,
 * flag, text and click listener, and build() hands that same builder to the factory. Each create
 * method inflates either the unselected or the selected layout, puts the builder's content into
 * its text view, renders the view to a bitmap, records the selected state on the builder, and lets
 * addMarker place a centered, non-draggable marker. The selected flag lives on the shared builder
 * and is read at click time, so the latest create call decides whether clicks on any marker from
 * this factory reach the listener.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.Marker;
import com.didi.sdk.foundation.map.R;
import com.didi.sdk.foundation.map.xmaprouter.util.ViewBitmapUtils;

/**
 * 电子围栏Marker的生产工厂
 */
public class FenceMarkerFactory {
    private final Builder builder;

    /**
     * Holds the most recently inflated layout and its text view; each create call replaces both.
     */
    private View view;
    private TextView textView;

    public FenceMarkerFactory(Builder builder){
        this.builder = builder;
    }

    /**
     * 创建未选中状态的Marker
     */
    public Marker createUnselectedMarker() {
        // Returns null without touching the map when the builder, context or map is missing;
        // position and content are not checked.
        if (builder == null || builder.context == null || builder.map == null) {
            return null;
        }
        view = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_unselect_view, null);
        textView = view.findViewById(R.id.xMapFenceContent);
        textView.setText(builder.content);
        Bitmap bitmap = ViewBitmapUtils.viewToBitmap(view);
        // Clearing the flag lets clicks on this factory's markers be forwarded to the builder's
        // click listener.
        builder.setSelected(false);
        return addMarker(bitmap);

    }

    /**
     * 创建选中状态的Marker
     */
    public Marker createSelectedMarker() {
        if (builder == null || builder.context == null || builder.map == null) {
            return null;
        }
        view = LayoutInflater.from(builder.context).inflate(R.layout.xmap_fence_marker_selected_view, null);
        textView = view.findViewById(R.id.xMapFenceContent);
        textView.setText(builder.content);
        Bitmap bitmap = ViewBitmapUtils.viewToBitmap(view);
        // Setting the flag stops click forwarding, including for markers this factory created
        // earlier, since they all read the same builder.
        builder.setSelected(true);
        return addMarker(bitmap);

    }

    private Marker addMarker(Bitmap bitmap){

        // If the view cannot be rendered to a bitmap, nothing is added to the map and the caller
        // gets null.
        if (bitmap == null)
            return null;

        MarkerOptions options = new MarkerOptions(builder.position)
                .flag(builder.flag)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(78.0f)
                .draggable(false);
        // An anchor of (0.5, 0.5) centers the bitmap over the position.
        options.anchor(0.5f, 0.5f);
        Marker marker = builder.map.addMarker(options);
        marker.setOnMarkerClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(DMarker dMarker) {
                // The cast assumes the map passes a Marker to this callback.
                return onMarkerClicked((Marker) dMarker);
            }

            @Override
            public boolean onMarkerClicked(Marker clickedMarker) {
                // 仅在未选中状态下把点击转发给外部监听
                if (!builder.selected) {
                    builder.clickListener.onMarkerClicked(clickedMarker);
                }
                // Returns false whether or not the click was forwarded.
                return false;
            }
        });
        marker.hideInfoWindow();

        return marker;

    }

    public static class Builder {
        public Context context;
        public DidiMap map;
        public LatLng position;
        public boolean flag;
        public String content;
        public DidiMap.OnMarkerClickListener clickListener;
        /**
         * Only the factory's create methods write this flag.
         */
        public boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setClickListener(DidiMap.OnMarkerClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * The factory keeps this builder instance, so later changes to its fields affect
         * subsequent create calls and click handling.
         */
        public FenceMarkerFactory build() {
            return new FenceMarkerFactory(this);
        }

    }
}
