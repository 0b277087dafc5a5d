/*
 * Writes OpenCV images as JPEG files into a fixed subfolder of a cache directory, and empties that
 * folder.
 */
package com.prilelin.licenseplatedetector.util;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;

public class TempFileUtils {

  public static void clearTempFiles(File cacheDir) {
    try {
      File dir = new File(cacheDir, "LicensePlateDetectorTempFiles");

      // list() returns null when the folder is absent, and the NullPointerException catch makes
      // that a no-op.
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        // Delete results are ignored; only direct children are removed.
        new File(dir, children[i]).delete();
      }
    } catch (NullPointerException e) {

    }
  }

  public static String saveTempImage(File cacheDir, Mat image, int quality) {
    File tempDir = new File(cacheDir, "LicensePlateDetectorTempFiles");
    tempDir.mkdir();
    try {
      // A random UUID prefix keeps each file name distinct from earlier images.
      File tempImage =  File.createTempFile(UUID.randomUUID().toString(), ".jpg", tempDir);
      final MatOfInt params = new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, quality);
      Imgcodecs.imwrite(tempImage.getAbsolutePath(), image, params);
      // Returns the path without checking imwrite's result; null comes back only after an
      // IOException.
      return tempImage.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
}
