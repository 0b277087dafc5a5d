/*
 * Immutable value holding an image to-do's state: a map from ImageType to a string, the type
 * currently being captured, and whether a submission is in progress. Callers change state by
 * building a new instance through copy or copy$default, where a bit mask chooses which fields keep
 * their old values. equals, hashCode and toString cover all three fields, so two instances with
 * equal maps, the same type and the same flag compare equal.
 */
package com.prilelin.todos.imagetodo.model;

import com.prilelin.api.models.ImageType;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTodoData {

    private final Map<ImageType, String> imageMap;
    private final ImageType currentType;
    private final boolean isSubmitting;

    public ImageTodoData(Map<ImageType, String> imageMap, ImageType currentType, boolean isSubmitting) {
        this.imageMap = imageMap;
        this.currentType = currentType;
        this.isSubmitting = isSubmitting;
    }

    // Default-arguments constructor: isSubmitting falls back to false when bit 4 of mask is set.
    public ImageTodoData(Map<ImageType, String> imageMap,
                         ImageType currentType,
                         boolean isSubmitting,
                         int mask,
                         DefaultConstructorMarker marker) {
        // A mask with the 4 bit set forces isSubmitting to false whatever was passed; a mask of 0
        // keeps the passed value.
        this(imageMap, currentType, (mask & 4) != 0 ? false : isSubmitting);
    }

    public Map<ImageType, String> getImageMap() {
        return imageMap;
    }

    public ImageType getCurrentType() {
        return currentType;
    }

    public boolean isSubmitting() {
        return isSubmitting;
    }

    public ImageTodoData copy( Map<ImageType, String> imageMap,
                                      ImageType currentType,
                                      boolean isSubmitting) {
        return new ImageTodoData(imageMap,  currentType, isSubmitting);
    }

    /**
     * Copies the given data; each bit set in mask keeps the source's value for that field.
     */
    public static ImageTodoData copy$default(ImageTodoData source,
                                             Map<ImageType, String> imageMap,
                                             ImageType currentType,
                                             boolean isSubmitting,
                                             int mask,
                                             Object marker) {
        // Mask bit 1 keeps source.imageMap, bit 2 source.currentType and bit 4
        // source.isSubmitting; for example mask 3 keeps the map and type and takes the new flag.
        if ((mask & 1) != 0) {
            imageMap = source.imageMap;
        }

        if ((mask & 2) != 0) {
            currentType = source.currentType;
        }

        if ((mask & 4) != 0) {
            isSubmitting = source.isSubmitting;
        }

        // Goes through source.copy, so the result is always a new instance, even when every field
        // is kept.
        return source.copy(imageMap, currentType, isSubmitting);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageTodoData)) {
            return false;
        }
        ImageTodoData imageTodoData = (ImageTodoData)o;
               // Intrinsics.areEqual handles nulls, so two instances with null maps or null types
               // still count as equal.
               if (!  (Intrinsics.areEqual(imageMap, imageTodoData.imageMap)
                      && Intrinsics.areEqual(currentType, imageTodoData.currentType)
                      && isSubmitting == imageTodoData.isSubmitting)) {
                   return false;
               }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with multiplier 31; with a null map, a null type and isSubmitting
        // true the result is (0*31+0)*31+1 = 1.
        int result = imageMap != null
                ? imageMap.hashCode()
                : 0;

        result = result * 31;
        result =  result + (currentType != null
                ? currentType.hashCode()
                : 0);

        result = result * 31;
        return result + (isSubmitting ? 1 : (isSubmitting ? 1 : 0));
    }

    @Override
    public String toString() {
                 return "ImageTodoData(imageMap=" + imageMap
                        + ", currentType=" + currentType
                        + ", isSubmitting=" + isSubmitting + ")";
    }

}
