package com.prilelin.mvi.reducer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class Reducers {
    
    // Return the current state regardless of the input.
    public static final <Input, State> Function2<State, Input, State> identity() {
        // Unchecked cast of one shared instance to any Input and State pair. It holds no state, so
        // one instance serves every caller.
        return (Function2) IdentityFunction.instance;
    }
  
    // Return the current state regardless of the input.
    static final class IdentityFunction extends Lambda implements Function2 {
        
        public static final Reducers.IdentityFunction instance = new Reducers.IdentityFunction();
    
        IdentityFunction() {
            // Arity 2 matches Function2.
            super(2);
        }
    
        @Override
        public final Object invoke(Object state, Object input) {
            return state;
        }
    }
    
}
