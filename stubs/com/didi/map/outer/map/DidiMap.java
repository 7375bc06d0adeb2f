// Stand-in for the outside map SDK (com.didi.map.outer): a plain map model without rendering that
// keeps the markers added to it with their options and passes a tap on a marker to its listener.
package com.didi.map.outer.map;

import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DidiMap {
    private final List<Marker> markers = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Markers in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** A tap on the marker: its click listener, if any, gets it; gives whether it consumed it. */
    public boolean tapMarker(Marker marker) {
        OnMarkerClickListener listener = marker.getOnMarkerClickListener();
        return listener != null && listener.onMarkerClick(marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(DMarker marker);

        boolean onMarkerClicked(Marker marker);
    }
}
