/*
 * Closed set of screen actions Retry, Skip, Cancel, Submit and Close, each a data-free class with
 * one shared INSTANCE. None overrides equals, so comparisons rely on identity, which holds because
 * each private constructor allows no second instance.
 */
package com.prilelin.todos.imagetodo.model;

public abstract class TodoScreenAction {
    /**
     * Private, so only the five nested classes can extend this type.
     */
    private TodoScreenAction() {
    }

    public static final class Retry extends TodoScreenAction {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super();
        }
    }

    public static final class Skip extends TodoScreenAction {
        public static final Skip INSTANCE = new Skip();

        private Skip() {
            super();
        }
    }

    public static final class Cancel extends TodoScreenAction {
        public static final Cancel INSTANCE = new Cancel();

        private Cancel() {
            super();
        }
    }

    public static final class Submit extends TodoScreenAction {
        public static final Submit INSTANCE = new Submit();

        private Submit() {
            super();
        }
    }

    public static final class Close extends TodoScreenAction {
        public static final Close INSTANCE = new Close();

        private Close() {
            super();
        }
    }
}
