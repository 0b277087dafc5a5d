/*
 * A closed set of two marker types, thin and thick, used as list items for divider rows. The
 * private constructor allows only the nested classes to extend it, and each nested class exposes
 * one shared instance.
 */
package com.prilelin.ui.widgets.cells.dividers;

public abstract class CellDividers {

    private CellDividers() {
        super();
    }

    public static final class Thin extends CellDividers {

        /**
         * No other instance can be created, so an item can be matched against this one by
         * reference.
         */
        public static final Thin INSTANCE = new Thin();

        private Thin() {
            super();
        }

        @Override
        public String toString() {
            // Gives a readable name when list contents are logged or printed.
            return "CellDividers.Thin";
        }

    }

    public static final class Thick extends CellDividers {

        public static final Thick INSTANCE = new Thick();

        // prevent instantiation outside this class
        private Thick() {
            super();
        }

        @Override
        public String toString() {
            return "CellDividers.Thick";
        }

    }

}
