/*
 * Marker interface for the row values that StateAdapter subclasses hold and that stateTypeResolver
 * checks.
 */
package com.prilelin.ui.widgets.list;

public interface ListState {}
