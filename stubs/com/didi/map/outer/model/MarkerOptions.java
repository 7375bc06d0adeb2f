// Stand-in for the outside map SDK (com.didi.map.outer): a plain map model without rendering that
// keeps markers; these are the settings a marker is added with.
package com.didi.map.outer.model;

public class MarkerOptions {
    private final LatLng position;
    private boolean flag;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean draggable;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions flag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    /** Point of the icon put on the position, as fractions of its width and height. */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isFlag() {
        return flag;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
