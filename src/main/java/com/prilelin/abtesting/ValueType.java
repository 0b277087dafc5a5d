/*
 * Kinds of A/B test values. Each kind selects the reader and the relay map used for a key.
 */
package com.prilelin.abtesting;

public enum ValueType {
    String,
    Boolean,
    Int,
    Double
}
