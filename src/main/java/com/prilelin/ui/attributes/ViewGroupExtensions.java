/*
 * Copies a ViewGroup's children into a list in index order and returns it as a Sequence. The list
 * is filled eagerly, so views added or removed afterwards are not reflected.
 */
package com.prilelin.ui.attributes;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;

public final class ViewGroupExtensions {
   public static final Sequence<View> getChildren(ViewGroup viewGroup) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "receiver$0");
      // until excludes the end, so a group with 3 children yields indices 0, 1, 2, and an empty
      // group gives an empty sequence.
      Iterable indices = (Iterable)RangesKt.until(0, viewGroup.getChildCount());
      // The list is presized to the range's size, falling back to 10 only if that size were
      // unknown.
      Collection children = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10)));
      Iterator iterator = indices.iterator();

      while(iterator.hasNext()) {
         children.add(viewGroup.getChildAt(((IntIterator)iterator).nextInt()));
      }

      return CollectionsKt.asSequence((Iterable)((List)children));
   }
}
