/*
 * Declares lookups for formatted strings and for quantity-based plural strings, where a nullable
 * zero id can replace the plural text at quantity zero. The nested factory lazily builds one
 * ResourcesStringProvider from the first Resources it receives. It returns that same object on
 * every later call.
 */
package com.prilelin.android.common.resources;

import android.content.res.Resources;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;

public interface StringProvider {
  final StringProvider.StringProviderFactory factory = StringProvider.StringProviderFactory.INSTANCE;
  String getString(@StringRes int resId, Object... params);
  /**
   * zeroResId may be null, in which case quantity zero is looked up in the plural resource like
   * any other quantity.
   */
  String getPluralString(@PluralsRes int resId, int qty, @StringRes Integer zeroResId, Object... formatArgs);

  public static final class StringProviderFactory {
    static final StringProvider.StringProviderFactory INSTANCE;
    private static StringProvider instance;

    public final StringProvider getInstance(Resources resources) {
      Intrinsics.checkParameterIsNotNull(resources, "resources");
      if((StringProvider.StringProviderFactory.instance == null)) {
        StringProvider.StringProviderFactory.instance = new ResourcesStringProvider(resources);
      }

      StringProvider instance = StringProvider.StringProviderFactory.instance;
      if(instance == null) {
        Intrinsics.throwNpe();
      }

      return instance;
    }

    private StringProviderFactory() {
    }

    static {
      StringProviderFactory factory = new StringProviderFactory();
      INSTANCE = factory;
    }
  }
}
