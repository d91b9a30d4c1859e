/*
 * Resolves one tile's drawable by reading the type at index from the IntArray and asking the skin
 * for the drawable named with that number, so type -1 asks for "-1".
 */
package app.graphics;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.IntArray;

/**
 * Looks up a tile's drawable by its type written in decimal, so type 4 uses drawable "4".
 */
public final class TileDrawables {
    public static Drawable getDrawable(IntArray tileTypes, int index, Skin skin) {
        return skin.getDrawable(String.valueOf(tileTypes.get(index)));
    }
}
