/*
 * Singleton that compares two lists with DiffUtil. Matching hash codes mark two items as the same
 * item, and equals decides whether that item's contents changed. updateItems in
 * AdapterDelegatesAdapter dispatches the result to the adapter.
 */
package com.prilelin.ui.adapter;

import android.support.v7.util.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCalculator {
   public static final DiffCalculator INSTANCE;

   public DiffUtil.DiffResult calculateDiff(final List oldData, final List newData) {
      Intrinsics.checkParameterIsNotNull(oldData, "oldData");
      Intrinsics.checkParameterIsNotNull(newData, "newData");
      // The diff runs synchronously on the calling thread, so its cost falls on whichever thread
      // calls updateItems.
      DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
         public int getOldListSize() {
            return oldData.size();
         }

         public int getNewListSize() {
            return newData.size();
         }

         // items count as the same when their hash codes match
         public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldData.get(oldItemPosition).hashCode() == newData.get(newItemPosition).hashCode();
         }

         // DiffUtil asks this only for pairs already matched by hash code; an equal pair produces
         // no change event and is not rebound.
         public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return Intrinsics.areEqual(oldData.get(oldItemPosition), newData.get(newItemPosition));
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(result, "DiffUtil.calculateDiff(o…mPosition]\n      }\n    })");
      return result;
   }

   private DiffCalculator() {
   }

   static {
      DiffCalculator instance = new DiffCalculator();
      INSTANCE = instance;
   }
}
