package app.viewmodel;

import tiles.TileDrawables;
import util.Checks;

import androidx.lifecycle.P_2;
import androidx.lifecycle.S_2;

/**
 * Builds view models only from CreationExtras by matching the requested class against each
 * initializer's key.
 */
public final class InitializerViewModelFactory implements S_2 {
    private final Initializer[] initializers;

    @Override
    public final P_2 b(Class modelClass, CreationExtras extras) {
        P_2 viewModel = null;
        // Every initializer whose key matches is run; the last match decides the result.
        for (Initializer initializer : this.initializers) {
            if (Checks.areEqual(initializer.getKey(), modelClass)) {
                Object created = initializer.getFactory().create(extras);
                if (created instanceof P_2) {
                    viewModel = (P_2) created;
                } else {
                    // A later match whose factory returns a non-P_2 clears an earlier result, so
                    // the call ends in the exception below.
                    viewModel = null;
                }
            }
        }
        // Thrown both when no key matches and when the last matching factory returned something
        // other than a P_2.
        if (viewModel == null) {
            throw new IllegalArgumentException(TileDrawables.appendToString(modelClass,
                    androidx.activity.result.a_2.c("No initializer set for given class ")));
        } else {
            return viewModel;
        }
    }

    public InitializerViewModelFactory(Initializer... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final P_2 a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }
}
