/*
 * Checks that markers from FenceMarkerFactory are added to the map with z-index 78, not draggable
 * and anchored at their centre, and carry an icon bitmap drawn from the content text. The factory
 * is built from a context, map, position, text and click listener. Taps reach the listener for the
 * unselected marker only until a selected marker exists, and the selected icon is drawn
 * differently. Longer text gives a wider icon, and with no map no marker is made.
 */
package com.didi.sdk.foundation.map.xmaprouter.fence;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FenceMarkerFactoryTest {
    @Test
    public void addsCentredMarkersAndForwardsTapsOnlyWhileUnselected() {
        List<Marker> clicks = new ArrayList<>();
        DidiMap map = new DidiMap();
        FenceMarkerFactory.Builder builder = new FenceMarkerFactory.Builder()
                .setContext(RuntimeEnvironment.getApplication()).setMap(map)
                .setPosition(new LatLng(39.9, 116.4)).setContent("Gate 3")
                .setClickListener(new DidiMap.OnMarkerClickListener() {
                    public boolean onMarkerClick(DMarker m) { return false; }
                    // Records the tapped marker; add returns true, so the tap is reported as
                    // handled.
                    public boolean onMarkerClicked(Marker m) { return clicks.add(m); }
                });
        FenceMarkerFactory factory = builder.build();

        Marker unselected = factory.createUnselectedMarker();
        assertSame(unselected, map.getMarkers().get(0));
        MarkerOptions o = unselected.getOptions();
        // The four options are joined into one string so that a single assertion covers z-index,
        // draggability and both anchors; 0.5, 0.5 is the centre.
        assertEquals("78.0 false 0.5 0.5", o.getZIndex() + " " + o.isDraggable() + " " + o.getAnchorU() + " " + o.getAnchorV());
        Bitmap icon = o.getIcon().getBitmap();
        map.tapMarker(unselected);
        assertEquals(List.of(unselected), clicks);

        Marker selected = factory.createSelectedMarker();
        // One pixel near the corner is enough to show that the selected icon is drawn differently.
        assertNotEquals(icon.getPixel(1, 1), selected.getOptions().getIcon().getBitmap().getPixel(1, 1));
        map.tapMarker(selected);
        map.tapMarker(unselected);
        // Once the selected marker exists, neither tap reaches the listener, so the first tap
        // stays the only entry.
        assertEquals(1, clicks.size());

        Bitmap longer = builder.setContent("Gate 3, north side").build().createUnselectedMarker()
                .getOptions().getIcon().getBitmap();
        assertTrue(longer.getWidth() > icon.getWidth());
        // Three markers: unselected, selected and the longer-text one, since the reused builder
        // still targets the same map.
        assertEquals(3, map.getMarkers().size());
        // The builder keeps its other settings; with the map cleared, createSelectedMarker returns
        // null.
        assertNull(builder.setMap(null).build().createSelectedMarker());
    }
}
