package com.didi.sdk.foundation.map.xmaprouter.fence;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.didi.map.outer.map.DMarker;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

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
    private final List<Marker> clicks = new ArrayList<>();
    private final DidiMap.OnMarkerClickListener listener = new DidiMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(DMarker marker) {
            return false;
        }

        @Override
        public boolean onMarkerClicked(Marker marker) {
            clicks.add(marker);
            return true;
        }
    };

    @Test
    public void createsCentredMarkersAndForwardsTapsOnlyWhileUnselected() {
        DidiMap map = new DidiMap();
        LatLng position = new LatLng(39.9, 116.4);
        FenceMarkerFactory.Builder builder = new FenceMarkerFactory.Builder()
                .setContext(RuntimeEnvironment.getApplication()).setMap(map)
                .setPosition(position).setContent("Gate 3").setClickListener(listener);
        FenceMarkerFactory factory = builder.build();

        Marker unselected = factory.createUnselectedMarker();
        assertSame(unselected, map.getMarkers().get(0));
        MarkerOptions options = unselected.getOptions();
        assertSame(position, options.getPosition());
        assertEquals(78f, options.getZIndex(), 0);
        assertFalse(options.isDraggable());
        assertEquals(0.5f, options.getAnchorU(), 0);
        assertEquals(0.5f, options.getAnchorV(), 0);
        Bitmap icon = options.getIcon().getBitmap();
        assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0);
        map.tapMarker(unselected);
        assertEquals(List.of(unselected), clicks);

        Marker selected = factory.createSelectedMarker();
        assertEquals(2, map.getMarkers().size());
        assertNotEquals(icon.getPixel(1, 1), selected.getOptions().getIcon().getBitmap().getPixel(1, 1));
        map.tapMarker(selected);
        map.tapMarker(unselected);
        assertEquals(1, clicks.size());

        Bitmap longer = builder.setContent("Gate 3, north side").build().createUnselectedMarker()
                .getOptions().getIcon().getBitmap();
        assertTrue(longer.getWidth() > icon.getWidth());
    }

    @Test
    public void noMarkerWithoutContextOrMap() {
        assertNull(new FenceMarkerFactory.Builder().setMap(new DidiMap()).build().createSelectedMarker());
        assertNull(new FenceMarkerFactory.Builder()
                .setContext(RuntimeEnvironment.getApplication()).build().createUnselectedMarker());
    }
}
