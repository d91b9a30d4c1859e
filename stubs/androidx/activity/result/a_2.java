// Stand-in for an obfuscated androidx.activity.result class: its static c(String) starts a
// StringBuilder holding the text. Written from its callers only.
package androidx.activity.result;

public final class a_2 {
    private a_2() {
    }

    /** Returns a new StringBuilder holding the text. */
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }
}
