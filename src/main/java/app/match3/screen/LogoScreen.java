/*
 * Base screen that adds the logo, picked by language as in LoadingScreen, at the raised spot where
 * the loading logo ends its move, so it appears to stay in place.
 */
package app.match3.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.galtavan.sonic.match3.MatchGame;

public class LogoScreen extends BaseScreen {
	protected Image logoImage;

	public LogoScreen (MatchGame game) {
		super(game);
	}

	@Override
	public void show () {
		super.show();
		Skin skin = game.skins.getLoadSkin();
		logoImage = new Image(skin.getDrawable(game.getLanguageSuffix().equals("_ru") || game.getLanguageSuffix().equals("_ua") ? "logo_ru" : "logo_en"));
		logoImage.setPosition(190.0f, 1300.0f);
		uiStage.addActor(logoImage);
	}
}
