/*
 * Closed set of events for the image to-do flow, modelled as an abstract base with nested final
 * subclasses. Cancel carries no data and is shared as a single instance. ReviewImage and LoadImage
 * each carry one path string, and Snap carries label and instruction text. The data-carrying
 * events define equals, hashCode and toString over their fields, so events with equal contents
 * compare equal but events of different types never do.
 */
package com.prilelin.todos.imagetodo.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageTodoEvent {
    /**
     * Private so that only the nested classes here can extend ImageTodoEvent, keeping the set of
     * events fixed.
     */
    private ImageTodoEvent() {
    }

    public static final class Cancel extends ImageTodoEvent {
        /**
         * The only instance, since the constructor is private; match Cancel by identity or
         * instanceof.
         */
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
            super();
        }
    }

    public static final class ReviewImage extends ImageTodoEvent {
        private final String imagePath;

        public String getImagePath() {
            return this.imagePath;
        }

        public ReviewImage(String imagePath) {
            super();
            this.imagePath = imagePath;
        }

        public boolean equals(Object o) {
            // Equal only to itself or to another ReviewImage with an equal path; a LoadImage
            // holding the same path is never equal because of the instanceof check.
            if (this != o) {
                if (o instanceof ReviewImage) {
                    ReviewImage other = (ReviewImage) o;
                    if (Intrinsics.areEqual(this.imagePath, other.imagePath)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String imagePath = this.imagePath;
            // A null path hashes to 0, consistent with equals treating two null paths as equal.
            return imagePath != null ? imagePath.hashCode() : 0;
        }

        public String toString() {
            return "ReviewImage(imagePath=" + this.imagePath + ")";
        }
    }

    public static final class LoadImage extends ImageTodoEvent {
        private final String imagePath;

        public String getImagePath() {
            return this.imagePath;
        }

        public LoadImage(String imagePath) {
            super();
            this.imagePath = imagePath;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof LoadImage) {
                    LoadImage other = (LoadImage) o;
                    if (Intrinsics.areEqual(this.imagePath, other.imagePath)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String imagePath = this.imagePath;
            return imagePath != null ? imagePath.hashCode() : 0;
        }

        public String toString() {
            return "LoadImage(imagePath=" + this.imagePath + ")";
        }
    }

    public static final class Snap extends ImageTodoEvent {
        private final String labelText;
        private final String instructionText;

        public String getLabelText() {
            return this.labelText;
        }

        public String getInstructionText() {
            return this.instructionText;
        }

        public Snap(String labelText, String instructionText) {
            super();
            this.labelText = labelText;
            this.instructionText = instructionText;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Snap) {
                    Snap other = (Snap) o;
                    if (Intrinsics.areEqual(this.labelText, other.labelText) && Intrinsics.areEqual(this.instructionText, other.instructionText)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Label hash times 31 plus instruction hash, so swapping the two strings usually
            // changes the result; a null field contributes 0.
            String text = this.labelText;
            int result = (text != null ? text.hashCode() : 0) * 31;
            text = this.instructionText;
            return result + (text != null ? text.hashCode() : 0);
        }

        public String toString() {
            return "Snap(labelText=" + this.labelText + ", instructionText=" + this.instructionText + ")";
        }
    }
}
