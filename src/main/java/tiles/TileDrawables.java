package tiles;

/**
 * Text helpers.
 */
public final class TileDrawables {
    private TileDrawables() {
    }

    /** Appends obj to the builder and returns the builder's text. */
    public static String appendToString(Object obj, StringBuilder builder) {
        builder.append(obj);
        return builder.toString();
    }
}
