/*
 * Helpers for ViewModelProvider.Factory: one builds a factory from initializers, one delegates
 * creation to create(modelClass) and one always throws.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

// The extras are ignored; creation falls back to create(modelClass).
fun ViewModelProvider.Factory._createViewModel(
        modelClass: Class<ViewModel>,
        extras: CreationExtras): ViewModel = create(modelClass)

/**
 * Factory.from builds a factory that creates a model with the initializer registered for the
 * requested class.
 */
fun factoryOf(vararg initializers: ViewModelInitializer<*>): ViewModelProvider.Factory = ViewModelProvider.Factory.from(*initializers)

/**
 * Has no path that returns; it always throws, and its message points callers to create with
 * CreationExtras.
 */
fun ViewModelProvider.Factory.createUnsupported(modelClass: Class<ViewModel>): ViewModel = throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
