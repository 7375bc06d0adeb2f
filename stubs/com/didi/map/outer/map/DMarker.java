// Stand-in for the outside map SDK (com.didi.map.outer): a plain map model without rendering that
// keeps markers; this is the marker type its click callbacks see.
package com.didi.map.outer.map;

public interface DMarker {
}
