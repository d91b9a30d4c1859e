/*
 * Holds one immutable pairing of a class key with a Factory, so that a view model factory can
 * match a requested class against the key and call create with the creation extras.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Pairs a view model class with the factory that creates it.
 */
public final class Initializer {
    /** Creates a view model from the extras. */
    public interface Factory {
        /**
         * The return type is Object, so nothing here ensures the result is a view model.
         */
        Object create(CreationExtras extras);
    }

    private final Class key;
    private final Factory factory;

    public Initializer(Class key, Factory factory) {
        this.key = key;
        this.factory = factory;
    }

    public final Class getKey() {
        return this.key;
    }

    public final Factory getFactory() {
        return this.factory;
    }
}
