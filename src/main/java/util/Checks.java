/*
 * A non-instantiable holder of static helpers; areEqual defers to the first argument's equals
 * whenever it is not null.
 */
package util;

/**
 * Small checks shared across the code.
 */
public final class Checks {
    private Checks() {
    }

    /** Null-safe equality: two nulls are equal, a null never equals a non-null. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
