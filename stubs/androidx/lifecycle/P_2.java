// Stand-in for an obfuscated androidx.lifecycle class: the view model base class
// (androidx.lifecycle.ViewModel). Written from its callers only.
package androidx.lifecycle;

public abstract class P_2 {
}
