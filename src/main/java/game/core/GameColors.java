/*
 * Shared opaque colours as RGBA floats from 0 to 1; ResourceSet builds its label styles from
 * darkGreen and yellow.
 */
package game.core;

import com.badlogic.gdx.graphics.Color;

public final class GameColors {
    public static final Color green = new Color(0.2627451f, 0.60784316f, 0.27450982f, 1.0f);
    public static final Color darkGreen = new Color(0.02745098f, 0.16470589f, 0.03529412f, 1.0f);
    public static final Color yellow = new Color(0.9843137f, 0.76862746f, 0.07058824f, 1.0f);
}
