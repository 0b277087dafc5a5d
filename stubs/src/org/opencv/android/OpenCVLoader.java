// Stand-in for the OpenCV Android SDK's OpenCVLoader (no served Android build), written from the app's callers: loads the OpenCV Java API's natives of the served org.bytedeco:opencv.
package org.opencv.android;

import android.util.Log;

import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_java;

public class OpenCVLoader {
    private OpenCVLoader() {}

    /** Loads the natives once; false when this machine has none. */
    public static synchronized boolean initDebug() {
        try {
            Loader.load(opencv_java.class);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.e("OpenCVLoader", "OpenCV natives not loaded", e);
            return false;
        }
    }
}
