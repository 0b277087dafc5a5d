package com.prilelin.features.todos.details.lien;

/**
 * Injection entry point that fills the injected fields of a LienholderInformationFragment.
 */
public interface LienholderInformationComponent {
    void inject(LienholderInformationFragment fragment);
}
