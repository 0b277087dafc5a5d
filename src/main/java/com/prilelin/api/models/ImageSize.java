/*
 * Two image size choices, with no custom JSON names or values.
 */
package com.prilelin.api.models;

public enum ImageSize {
    Large,
    Small
}
