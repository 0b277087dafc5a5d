// Stand-in for the OpenCV Android SDK's Utils (the served org.bytedeco:opencv has this class without its natives), written from the app's callers: Mat to Bitmap in Java.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    private Utils() {}

    /** Copies an 8-bit gray, RGB or RGBA Mat of the bitmap's size into the bitmap. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        int width = mat.cols(), height = mat.rows(), channels = mat.channels();
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) throw new IllegalArgumentException("Mat and Bitmap sizes differ");
        if (mat.depth() != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)) throw new IllegalArgumentException("Mat type " + CvType.typeToString(mat.type()));
        byte[] data = new byte[width * height * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = i * channels;
            int r = data[p] & 0xFF;
            pixels[i] = channels == 1 ? Color.rgb(r, r, r)
                    : Color.argb(channels == 4 ? data[p + 3] & 0xFF : 0xFF, r, data[p + 1] & 0xFF, data[p + 2] & 0xFF);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
