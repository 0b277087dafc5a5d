/*
 * Lists the error kinds that a response's error case carries as a set.
 */
package com.prilelin.features.todos.overview.data;

public enum ApplicantOverviewException {
    DataLoadException,
    NoInternetException
}
