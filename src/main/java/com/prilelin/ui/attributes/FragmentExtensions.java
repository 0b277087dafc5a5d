/*
 * Builds a new Bundle holding the fragment's arguments plus the given bundle. Keys from the given
 * bundle overwrite equal keys from the arguments because they are added second. Neither source is
 * modified, and a null source counts as empty.
 */
package com.prilelin.ui.attributes;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentExtensions {
   public static final Bundle mergeArguments(Fragment fragment, Bundle bundle) {
      Intrinsics.checkParameterIsNotNull(fragment, "receiver$0");
      Bundle merged = new Bundle();
      Bundle arguments = fragment.getArguments();
      if(arguments == null) {
         arguments = Bundle.EMPTY;
      }

      merged.putAll(arguments);
      if(bundle == null) {
         bundle = Bundle.EMPTY;
      }

      merged.putAll(bundle);
      return merged;
   }
}
