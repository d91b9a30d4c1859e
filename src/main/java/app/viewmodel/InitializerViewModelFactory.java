package app.viewmodel;

import util.Checks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Builds view models only from CreationExtras by matching the requested class against each
 * initializer's key.
 */
public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final Initializer[] initializers;

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel viewModel = null;
        // Every initializer whose key matches is run; the last match decides the result.
        for (Initializer initializer : this.initializers) {
            if (Checks.areEqual(initializer.getKey(), modelClass)) {
                Object created = initializer.getFactory().create(extras);
                if (created instanceof ViewModel) {
                    viewModel = (ViewModel) created;
                } else {
                    // A later match whose factory returns a non-ViewModel clears an earlier result,
                    // so the call ends in the exception below.
                    viewModel = null;
                }
            }
        }
        // Thrown both when no key matches and when the last matching factory returned something
        // other than a ViewModel.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass);
        } else {
            return viewModel;
        }
    }

    public InitializerViewModelFactory(Initializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
