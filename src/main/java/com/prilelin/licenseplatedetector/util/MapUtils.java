/*
 * Sorts a map's entries by value, largest first, into an insertion-ordered map.
 */
package com.prilelin.licenseplatedetector.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MapUtils {
  public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
    List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
    // Comparing o2 to o1 gives descending order; the stable sort keeps equal values in input
    // order, and a null value throws.
    Collections.sort(list, (o1, o2) -> (o2.getValue()).compareTo(o1.getValue()));

    Map<K, V> result = new LinkedHashMap<>();
    for (Map.Entry<K, V> entry : list) {
      result.put(entry.getKey(), entry.getValue());
    }
    return result;
  }
}
