package com.prilelin.licenseplatedetector.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled assets (the detector's classifiers and OCR models) to a folder on disk, where
 * the native readers open them by path.
 */
public class AssetUtils {

  public static void copyAssets(AssetManager assets, String path) throws IOException {
    copy(assets, "", new File(path));
  }

  // An asset path that lists no children is a file; anything else is a folder to walk.
  private static void copy(AssetManager assets, String assetPath, File target) throws IOException {
    String[] children = assets.list(assetPath);
    if (children == null || children.length == 0) {
      target.getParentFile().mkdirs();
      try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, read);
        }
      }
      return;
    }
    for (String child : children) {
      copy(assets, assetPath.isEmpty() ? child : assetPath + "/" + child, new File(target, child));
    }
  }
}
