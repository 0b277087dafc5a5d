/*
 * Contract for getting the label and instruction text shown for an image type.
 */
package com.prilelin.todos.imagetodo;

import com.prilelin.api.models.ImageType;

public interface TodoTextProvider {
    String getInstructionText(ImageType type);
    String getLabelText(ImageType type);
}
