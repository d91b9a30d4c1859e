/*
 * ImageButton whose up drawable is the skin entry name and whose down drawable is name + "_down",
 * taken from a given Skin or the game's UI skin. Both entries must exist.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.galtavan.sonic.match3.MatchGame;

public final class SkinButton extends ImageButton {
	public SkinButton(Skin skin, String name) {
		super(skin.getDrawable(name), skin.getDrawable(name + "_down"));
	}
	
	public SkinButton(MatchGame game, String name) {
		super(game.skins.getUiSkin().getDrawable(name), game.skins.getUiSkin().getDrawable(name + "_down"));
	}
}
