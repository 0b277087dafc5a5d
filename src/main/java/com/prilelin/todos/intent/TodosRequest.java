package com.prilelin.todos.intent;

import com.prilelin.api.models.TodoStub;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TodosRequest
{
    
    private TodosRequest()
    {
    }

    // Used by the nested subclasses through super(null).
    public TodosRequest(final DefaultConstructorMarker marker)
    {
        this();
    }
    
    public static final class GetTodoPayload extends TodosRequest
    {
        private final TodoStub.Type todoType;
        
        public final TodoStub.Type getTodoType()
        {
            return this.todoType;
        }
        
        public GetTodoPayload(final TodoStub.Type todoType)
        {
            super(null);
            this.todoType = todoType;
        }
        
        @Override
        public String toString()
        {
            return "GetTodoPayload(todoType=" + this.todoType + ")";
        }
        
        @Override
        public int hashCode()
        {
            // A null type hashes to 0, matching equals, which treats two null types as equal.
            return (this.todoType != null) ? this.todoType.hashCode() : 0;
        }
        
        @Override
        public boolean equals(final Object o)
        {
            if (this != o)
            {
                if (o instanceof GetTodoPayload)
                {
                    final GetTodoPayload getTodoPayload = (GetTodoPayload)o;
                    if (Intrinsics.areEqual(this.todoType, getTodoPayload.todoType))
                    {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
    
    public static final class Refresh extends TodosRequest
    {
        /**
         * The one Refresh value; every refresh request is this same object.
         */
        public static final TodosRequest.Refresh INSTANCE;
        
        private Refresh()
        {
            super(null);
        }
        
        static
        {
            INSTANCE = new TodosRequest.Refresh();
        }
    }
}
