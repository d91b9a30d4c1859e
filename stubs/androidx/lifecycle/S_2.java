// Stand-in for an obfuscated androidx.lifecycle interface: the view model factory
// (androidx.lifecycle.ViewModelProvider.Factory). Written from its callers only.
package androidx.lifecycle;

import app.viewmodel.CreationExtras;

public interface S_2 {
    /** Creates a view model of the given class. */
    P_2 a(Class modelClass);

    /** Creates a view model of the given class from the extras. */
    P_2 b(Class modelClass, CreationExtras extras);
}
