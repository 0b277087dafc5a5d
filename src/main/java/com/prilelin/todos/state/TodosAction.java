package com.prilelin.todos.state;

import com.prilelin.api.models.TodoSummary;

import kotlin.jvm.internal.Intrinsics;

public abstract class TodosAction {
    private TodosAction() {
    }

    public static final class Retry extends TodosAction {
        /**
         * Each no-argument action is a single shared instance built in its static block; none
         * override equals, so identity decides equality.
         */
        public static final TodosAction.Retry INSTANCE;

        static {
            TodosAction.Retry instance = new TodosAction.Retry();
            INSTANCE = instance;
        }

        private Retry() {
            super();
        }
    }

    public static final class Refresh extends TodosAction {
        public static final TodosAction.Refresh INSTANCE;

        static {
            TodosAction.Refresh instance = new TodosAction.Refresh();
            INSTANCE = instance;
        }

        private Refresh() {
            super();
        }
    }

    public static final class Create extends TodosAction {
        public static final TodosAction.Create INSTANCE;

        static {
            TodosAction.Create instance = new TodosAction.Create();
            INSTANCE = instance;
        }

        private Create() {
            super();
        }
    }

    public static final class Dismiss extends TodosAction {
        public static final TodosAction.Dismiss INSTANCE;

        static {
            TodosAction.Dismiss instance = new TodosAction.Dismiss();
            INSTANCE = instance;
        }

        private Dismiss() {
            super();
        }
    }

    public static final class OpenTodosForCategory extends TodosAction {
        private final int id;
        private final TodoSummary.Category category;

        public final int getId() {
            return this.id;
        }

        public final TodoSummary.Category getCategory() {
            return this.category;
        }

        public OpenTodosForCategory(int id, TodoSummary.Category category) {
            super();
            // Throws at once if category is null, so every constructed instance holds a non-null
            // category.
            Intrinsics.checkParameterIsNotNull(category, "category");
            this.id = id;
            this.category = category;
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("OpenTodos(id=");
            int currentId = this.id;
            StringBuilder withCategoryLabel = builder.append(currentId).append(", category=");
            TodoSummary.Category currentCategory = this.category;
            return withCategoryLabel.append(currentCategory).append(")").toString();
        }

        @Override
        public int hashCode() {
            // Combines the two fields with the usual 31 multiplier: id 2 gives 62 plus the
            // category hash. Enum hashCode is identity based, so the value can differ between runs
            // but stays stable within one run.
            int idHash = this.id * 31;
            TodoSummary.Category currentCategory = this.category;
            int categoryHash;
            if(currentCategory != null) {
                categoryHash = currentCategory.hashCode();
            } else {
                categoryHash = 0;
            }

            return idHash + categoryHash;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            if(this != other) {
                match: {
                    // Falls through to false when other is not this type, when the ids differ, or
                    // when Intrinsics.areEqual, a null-safe equals, finds the categories
                    // different; the break skips that return and reaches true.
                    if(other instanceof TodosAction.OpenTodosForCategory) {
                        TodosAction.OpenTodosForCategory that = (TodosAction.OpenTodosForCategory)other;
                        boolean sameId;
                        if(this.id == that.id) {
                            sameId = true;
                        } else {
                            sameId = false;
                        }

                        if(sameId && Intrinsics.areEqual(this.category, that.category)) {
                            break match;
                        }
                    }

                    result = false;
                    return result;
                }
            }

            result = true;
            return result;
        }
    }
}
