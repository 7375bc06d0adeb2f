// Stand-in for the outside map SDK (com.didi.map.outer): a plain map model without rendering that
// keeps markers; this is one marker on it.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;

public class Marker implements DMarker {
    private final MarkerOptions options;
    private DidiMap.OnMarkerClickListener listener;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setOnMarkerClickListener(DidiMap.OnMarkerClickListener listener) {
        this.listener = listener;
    }

    public DidiMap.OnMarkerClickListener getOnMarkerClickListener() {
        return listener;
    }

    /** This stand-in draws no info window, so there is nothing to hide. */
    public void hideInfoWindow() {
    }
}
