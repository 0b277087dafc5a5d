/*
 * Models an e-sign submission as one of four fixed states: idle, submitting, submitted or failed.
 * Each state is a nested final subclass with one shared INSTANCE built in its static initializer,
 * so code can compare a status by identity or by type.
 */
package com.prilelin.todos.esign;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EsignStatus {
    private EsignStatus() {
    }

    // Used by the nested subclasses through super(null).
    public EsignStatus(final DefaultConstructorMarker marker) {
        this();
    }
    
    public static final class Idle extends EsignStatus {
        /**
         * The single Idle value; the private constructor means INSTANCE is the only Idle object.
         */
        public static final Idle INSTANCE;
        
        private Idle() {
            super(null);
        }
        
        static {
            INSTANCE = new Idle();
        }
    }
    
    public static final class Submitting extends EsignStatus {
        public static final Submitting INSTANCE;
        
        private Submitting() {
            super(null);
        }
        
        static {
            INSTANCE = new Submitting();
        }
    }
    
    public static final class Submitted extends EsignStatus {
        public static final Submitted INSTANCE;
        
        private Submitted() {
            super(null);
        }
        
        static {
            INSTANCE = new Submitted();
        }
    }
    
    public static final class Failed extends EsignStatus {
        public static final Failed INSTANCE;
        
        private Failed() {
            super(null);
        }
        
        static {
            INSTANCE = new Failed();
        }
    }
}
