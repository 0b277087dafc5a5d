/*
 * Defines the closed set of list screen events: four stateless signals shared as singletons and
 * one click carrying an item position. The base constructor is private, so only the nested classes
 * can extend it, and a consumer that checks the five subtypes covers every event. The singleton
 * events do not override equals and compare by identity, which works because each has a private
 * constructor and one INSTANCE.
 */
package com.prilelin.todos.state;

public abstract class ListEvent {
    private ListEvent() {
    }

    public static final class DismissList extends ListEvent {
        /**
         * Created once in the static block, and the private constructor below keeps it the only
         * DismissList, so comparing references is enough.
         */
        public static final ListEvent.DismissList INSTANCE;

        static {
            ListEvent.DismissList instance = new ListEvent.DismissList();
            INSTANCE = instance;
        }

        private DismissList() {
            super();
        }
    }

    public static final class PullList extends ListEvent {
        public static final ListEvent.PullList INSTANCE;

        static {
            ListEvent.PullList instance = new ListEvent.PullList();
            INSTANCE = instance;
        }

        private PullList() {
            super();
        }
    }

    public static final class RetryList extends ListEvent {
        public static final ListEvent.RetryList INSTANCE;

        static {
            ListEvent.RetryList instance = new ListEvent.RetryList();
            INSTANCE = instance;
        }

        private RetryList() {
            super();
        }
    }

    public static final class ReloadList extends ListEvent {
        public static final ListEvent.ReloadList INSTANCE;

        static {
            ListEvent.ReloadList instance = new ListEvent.ReloadList();
            INSTANCE = instance;
        }

        private ReloadList() {
            super();
        }
    }

    public static final class ItemClicked extends ListEvent {
        /**
         * Position of the clicked item; the constructor accepts any int, negatives included, so
         * range checks fall to the receiver.
         */
        private final int index;

        public final int getIndex() {
            return this.index;
        }

        public ItemClicked(int index) {
            super();
            this.index = index;
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("ItemClicked(index=");
            int currentIndex = this.index;
            return builder.append(currentIndex).append(")").toString();
        }

        @Override
        public int hashCode() {
            // The index alone is the hash, which is consistent with equals because equals also
            // compares only the index; ItemClicked(3) hashes to 3.
            return this.index;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if(this != other) {
                boolean sameIndex;
                check: {
                    if(other instanceof ListEvent.ItemClicked) {
                        ListEvent.ItemClicked that = (ListEvent.ItemClicked)other;
                        if(this.index == that.index) {
                            sameIndex = true;
                            break check;
                        }
                    }

                    sameIndex = false;
                }

                if(!sameIndex) {
                    result = false;
                    return result;
                }
            }

            result = true;
            return result;
        }
    }
}
