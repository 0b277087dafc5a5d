/*
 * Closed set of to-do actions: DeleteImage names a path to delete, and Dismiss is one shared
 * instance with no data. The private base constructor keeps the nested classes as the only
 * subclasses.
 */
package com.prilelin.todos.imagetodo.model;

import kotlin.jvm.internal.Intrinsics;

public abstract class TodoAction {
    private TodoAction() {
    }

    public static final class DeleteImage extends TodoAction {
        private final String path;

        public String getPath() {
            return this.path;
        }


        public DeleteImage(String path) {
            super();
            this.path = path;
        }

        /**
         * Equal to itself or to another DeleteImage whose path is equal, nulls included, through
         * Intrinsics.areEqual.
         */
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof DeleteImage) {
                    DeleteImage other = (DeleteImage) o
                            ;
                    if (Intrinsics.areEqual(this.path, other.path)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String path = this.path;
            return path != null ? path.hashCode() : 0;
        }

        public String toString() {
            return "DeleteImage(path=" + this.path + ")";
        }
    }

    public static final class Dismiss extends TodoAction {
        /**
         * The only instance, since the private constructor allows no other, so identity comparison
         * is enough.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super();
        }
    }
}
