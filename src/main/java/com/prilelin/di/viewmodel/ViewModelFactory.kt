/*
 * Creates ViewModels for ViewModelProvider from a map of injected Providers keyed by class, trying
 * an exact-class lookup first and a subclass match second.
 */
package com.prilelin.di.viewmodel

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
        private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var provider = viewModelsMap[modelClass]

        // No exact match: fall back to the first registered subclass of the requested class
        if (provider == null) {
            viewModelsMap.entries
                    .firstOrNull {
                        modelClass.isAssignableFrom(it.key)
                    }
                    ?.also {
                        provider = it.value
                    }
        }

        if (provider == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }

        return try {
            // Any exception from the provider is rethrown wrapped in RuntimeException.
            provider!!.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
