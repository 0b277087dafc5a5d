/*
 * Checks the tap-to-focus rectangle and the mapping from degrees to display rotation.
 */
package com.prilelin.camera.camera;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsKtTest {

    @Test
    public void focusAreaIsCentredOnTheTapAndClampedToTheCameraSpace() {
        // A centre tap gives a 100-wide square around the origin of the -1000..1000 space. The
        // corner tap (0,1) centres at (-1000,1000), and its square (-1050,950,-950,1050) is
        // clipped to 50x50 rather than shifted inward.
        assertEquals(new Rect(-50, -50, 50, 50), CameraUtilsKt.buildFocusRect(0.5f, 0.5f));
        assertEquals(new Rect(-1000, 950, -950, 1000), CameraUtilsKt.buildFocusRect(0f, 1f));
    }

    @Test
    public void onlyRightAnglesMapToTheirRotation() {
        assertEquals(DisplayRotation.ROTATION_270, DisplayRotation.Companion.fromDegrees(270));
        // A degree value that is not a right angle, such as 45, falls back to ROTATION_0.
        assertEquals(DisplayRotation.ROTATION_0, DisplayRotation.Companion.fromDegrees(45));
    }
}
