/*
 * Checks that UuidTextHistogram adds up the scores of a repeated text under one key, and returns
 * the top text only when its sum passes the threshold; otherwise, or for an unknown key, the text
 * is empty.
 */
package com.prilelin.licenseplatedetector.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UuidTextHistogramTest {

    @Test
    public void repeatedReadsAddUpAndOnlyTheLikeliestPastTheThresholdWins() {
        UuidTextHistogram histogram = new UuidTextHistogram();
        histogram.insert("snap", "ABC123", 0.4);
        histogram.insert("snap", "A8C123", 0.5);
        histogram.insert("snap", "ABC123", 0.3);

        // ABC123 sums to 0.4 + 0.3 = 0.7, above A8C123's 0.5 and past 0.6.
        assertEquals("ABC123", histogram.likeliestText("snap", 0.6).text);
        assertEquals(0.7, histogram.histogramFor("snap").get("ABC123"), 1e-9);
        // The best sum, 0.7, is short of 0.8, so the result carries an empty text rather than
        // null.
        assertEquals("", histogram.likeliestText("snap", 0.8).text);
        assertEquals("", histogram.likeliestText("other", 0.0).text);
    }
}
