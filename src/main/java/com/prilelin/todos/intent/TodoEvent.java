package com.prilelin.todos.intent;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.state.TodosSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodoEvent
{

    private TodoEvent()
    {
    }

    // Used by the nested subclasses through super(null).
    public TodoEvent(final DefaultConstructorMarker marker)
    {
        this();
    }

    public static final class OpenTodo extends TodoEvent
    {
        private final TodoStub.Type todo;
        
        private final TodosSource notification;
        
        public final TodoStub.Type getTodo()
        {
            return this.todo;
        }
        
        public final TodosSource getNotification()
        {
            return this.notification;
        }
        
        public OpenTodo(final TodoStub.Type todo, final TodosSource notification)
        {
            super(null);
            this.todo = todo;
            this.notification = notification;
        }
        
        @Override
        public String toString()
        {
            return "OpenTodo(todo=" + this.todo + ", notification=" + this.notification + ")";
        }
        
        @Override
        public int hashCode()
        {
            return ((this.todo != null) ? this.todo.hashCode() : 0) * 31 + ((this.notification != null) ? this.notification.hashCode() : 0);
        }
        
        @Override
        public boolean equals(final Object o)
        {
            if (this != o)
            {
                if (o instanceof OpenTodo)
                {
                    final OpenTodo openTodo = (OpenTodo)o;
                    // Intrinsics.areEqual treats two nulls as equal, so events with both fields
                    // null match.
                    if (Intrinsics.areEqual(this.todo, openTodo.todo) && Intrinsics.areEqual(this.notification, openTodo.notification))
                    {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
