/*
 * Gathers text readings per uuid, summing the confidences whenever the same text repeats, and
 * picks the text with the highest total. insert adds a reading or merges it into the uuid's list,
 * and listFor and histogramFor expose that list. likeliestText sorts the list in place and applies
 * a threshold, and clear drops every uuid.
 */
package com.prilelin.licenseplatedetector.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UuidTextHistogram {
    /**
     * Equality and hashing use text only, so indexOf in insert finds an earlier entry with the
     * same text whatever its confidence.
     */
    public class TextResult {
        public String text;
        public double confidence;

        /**
         * Empty text with confidence -1.0 is what likeliestText returns when it has no result.
         */
        public TextResult() {
            this.text = "";
            this.confidence = -1.0;
        }

        public TextResult(String text, Double confidence) {
            this.text = text;
            this.confidence = confidence;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TextResult)) return false;
            TextResult that = (TextResult) o;
            return text.equals(that.text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }
    /**
     * Each uuid's list holds at most one TextResult per distinct text, because insert merges
     * repeats.
     */
    private Map<String, List<TextResult>> uuidMap = new HashMap<String, List<TextResult>>();
    // sort in ascending order
    private Comparator<TextResult> textResultComparator =
            (TextResult a, TextResult b) -> a.confidence < b.confidence ? -1 : a.confidence == b.confidence ? 0 : 1;

    /**
     * Returns the stored list itself when one exists, so callers see later inserts and sorts; an
     * unknown uuid gets a new empty list that is not stored.
     */
    public List<TextResult> listFor(String uuid) {
        if (uuidMap.containsKey(uuid)) {
            return uuidMap.get(uuid);
        }
        return new ArrayList<TextResult>();
    }

    /**
     * Maps each text to its summed confidence; texts are unique within the list, so no entry is
     * overwritten.
     */
    public Map<String, Double> histogramFor(String uuid) {
        Map<String, Double> histogram = new HashMap<String, Double>();
        for (TextResult r : listFor(uuid)) {
            histogram.put(r.text, r.confidence);
        }
        return histogram;
    }

    public void insert(String uuid, String text, double confidence) {
        if (!uuidMap.containsKey(uuid)) {
            uuidMap.put(uuid, new ArrayList<TextResult>());
        }
        List<TextResult> list = uuidMap.get(uuid);
        TextResult result = new TextResult(text, confidence);
        // The first reading for a uuid is added directly, with nothing to merge.
        if (list.isEmpty()) {
            list.add(result);
            uuidMap.put(uuid, list);
            return;
        }

        int index = list.indexOf(result);
        if (index < 0) {
            list.add(result);
        } else {
            // Merges a repeat by summing, e.g. inserting ABC at 0.6 and then ABC at 0.3 leaves a
            // single ABC entry at 0.9.
            list.set(index, new TextResult(text, confidence + list.get(index).confidence));
        }
        uuidMap.put(uuid, list);
    }

    public TextResult likeliestText(String uuid, double threshold) {
        List<TextResult> list = uuidMap.get(uuid);
        if (list == null || list.isEmpty()) {
            return new TextResult();
        }
        // Sorting ascending reorders the stored list in place, so the last element has the highest
        // total; Collections.sort is stable, so tied entries keep their earlier order.
        Collections.sort(list, textResultComparator);
        TextResult result = list.get(list.size() - 1);
        // Compares the threshold against the summed total, e.g. with totals 0.9 and 0.5, a
        // threshold of 1.0 gives the empty result and 0.8 gives the 0.9 text.
        if (result.confidence >= threshold) {
            return result;
        }
        return new TextResult();
    }

    public void clear() {
        uuidMap.clear();
    }
}
