/*
 * Checks two OpenCV helpers on a small single-channel frame whose rows hold their own index:
 * cropping to an aspect ratio and rotating by a quarter turn.
 */
package com.prilelin.camera.imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilelin.camera.camera.RxCamera;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric like the other OpenCV tests, so the natives load into one class loader
@RunWith(RobolectricTestRunner.class)
public class MatUtilsKtTest {

    @BeforeClass
    public static void loadOpenCv() {
        // If the OpenCV natives fail to load, every test in the class fails here at once.
        assertTrue(OpenCVLoader.initDebug());
    }

    // rows 0..9 of a 10x4 portrait frame, each row filled with its own index
    private static Mat portraitFrame() {
        Mat frame = new Mat(10, 4, CvType.CV_8UC1);
        for (int row = 0; row < 10; row++) {
            frame.put(row, 0, new byte[] {(byte) row, (byte) row, (byte) row, (byte) row});
        }
        return frame;
    }

    @Test
    public void portraitFrameIsCroppedToTheCentredBandOfTheAspect() {
        // A 4:3 band on a 4-wide frame is 3 rows tall. The first value of 4 shows the kept rows
        // are 4..6 of the ten.
        Mat band = MatUtilsKt.cropToAspect(portraitFrame(), 4, 3);

        assertEquals(3, band.rows());
        assertEquals(4, band.cols());
        assertEquals(4.0, band.get(0, 0)[0], 0.0);
    }

    @Test
    public void quarterTurnMakesThePortraitFrameLandscape() {
        Mat frame = portraitFrame();
        // rotate changes the frame in place. The 10x4 frame becomes 4x10, which is landscape, and
        // row 9 ends up at the top-left, as a clockwise turn would give.
        MatUtilsKt.rotate(frame, 90);

        assertEquals(RxCamera.Orientation.Landscape, MatUtilsKt.getMatOrientation(frame));
        assertEquals(9.0, frame.get(0, 0)[0], 0.0);
    }
}
