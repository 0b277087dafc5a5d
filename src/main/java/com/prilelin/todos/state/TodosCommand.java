package com.prilelin.todos.state;

public abstract class TodosCommand {
    private TodosCommand() {
    }

    public static final class Reload extends TodosCommand {
        public static final TodosCommand.Reload INSTANCE;

        static {
            TodosCommand.Reload instance = new TodosCommand.Reload();
            INSTANCE = instance;
        }

        private Reload() {
            super();
        }
    }

    public static final class OpenTodosByIndex extends TodosCommand {
        private final int index;

        public final int getIndex() {
            return this.index;
        }

        /**
         * Stores the index without checking it; whoever runs the command must decide whether it
         * fits the current list.
         */
        public OpenTodosByIndex(int index) {
            super();
            this.index = index;
        }

        @Override
        public String toString() {
            StringBuilder builder = (new StringBuilder()).append("OpenTodos(index=");
            int currentIndex = this.index;
            return builder.append(currentIndex).append(")").toString();
        }

        @Override
        public int hashCode() {
            return this.index;
        }

        @Override
        public boolean equals(Object other) {
            boolean result;
            // Equal when other is the same reference, or another OpenTodosByIndex with the same
            // index; hashCode returns that index, so equal commands hash alike.
            if(this != other) {
                boolean sameIndex;
                check: {
                    if(other instanceof TodosCommand.OpenTodosByIndex) {
                        TodosCommand.OpenTodosByIndex that = (TodosCommand.OpenTodosByIndex)other;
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
