/*
 * Builds a modal exit prompt. A 1x1 black texture stretched to 1080x1920 at 65% alpha covers the
 * screen, under an icon picked by language suffix and ok and close buttons that all start
 * transparent. fadeIn shows the icon, then ok after 0.45s, then close after 0.6s, and sets shown
 * true only when close finishes. hide fades the three out and sets shown false once the icon's
 * 0.3s fade ends. The dialog owns the pixmap and texture and frees them in dispose.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

public final class ExitDialog extends Group implements Disposable {
	private Image icon;
	private SkinButton okButton;
	private SkinButton closeButton;
	private Pixmap pixmap;
	private Texture texture;
	/**
	 * Trails the animations: it turns true 0.9s after fadeIn and false 0.3s after hide.
	 */
	boolean shown;
	
	public ExitDialog(Skin skin, String language) {	
		super();
		pixmap = new Pixmap(1, 1, Pixmap.Format.RGB888);
		pixmap.setColor(Color.BLACK);
		pixmap.drawPixel(0, 0);
		texture = new Texture(pixmap);
		Image overlay = new Image(texture);
		overlay.setSize(1080f, 1920f);
		overlay.addAction(Actions.alpha(.65f));
				
		// The skin needs an entry named "exit" followed by the language string.
		icon = new Image(skin.getDrawable("exit" + language));
		icon.setPosition(283f, 730f);
		icon.addAction(Actions.alpha(0f));
		
		okButton = new SkinButton(skin, "ok");
		okButton.setPosition(350f, 825f);
		okButton.addAction(Actions.alpha(0f));
		closeButton = new SkinButton(skin, "close");
		closeButton.setPosition(575f, 825f);
		closeButton.addAction(Actions.alpha(0f));
		
		this.getChildren().addAll(overlay, icon, okButton, closeButton);
	}
	
	public final void fadeIn() {
		icon.addAction(Actions.fadeIn(0.3f));
		okButton.addAction(Actions.sequence(
		   Actions.delay(0.15f + 0.3f),
		   Actions.fadeIn(0.3f)
		));
		closeButton.addAction(Actions.sequence(
		  Actions.delay(0.3f + 0.15f + 0.15f),
		  Actions.fadeIn(0.3f),
		  Actions.run(new ExitDialogTask(this, 0))
		));
	}

	@Override
	public final void dispose() {
		pixmap.dispose();
		texture.dispose();
	}
	
	public final boolean isShown() {
		return shown;
	}
	
	public final void addCloseListener(ClickListener listener) {
		closeButton.addListener(listener);
	}

	public final void addOkListener(ClickListener listener) {
		okButton.addListener(listener);
	}

	public final void hide() {
    	// hide leaves the overlay's alpha unchanged.
    	okButton.addAction(Actions.fadeOut(0.15f));
    	closeButton.addAction(Actions.fadeOut(0.15f));
    	icon.addAction(Actions.sequence(
    	  Actions.fadeOut(0.3f),
    	  Actions.run(new ExitDialogTask(this, 1))
    	));
	}

}
