/*
 * Builds a pause overlay as a scene2d group: a translucent black cover, a localized pause image,
 * menu and play buttons, and on/off pairs for sound and music. The buttons start transparent, and
 * animateIn and animateOut fade them over 0.3 s, each ending with a flag task on the pause image.
 * The update methods show one button of each pair based on game.state. dispose frees the generated
 * black texture.
 */
package app.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;
import net.galtavan.sonic.match3.MatchGame;

public final class PausePanel extends Group implements Disposable {
    private Pixmap blackPixmap;
    private Texture blackTexture;
    /**
     * This field is package-visible and no method here assigns it, so it stays false unless other
     * code in app.ui sets it.
     */
    boolean paused;
    private Image dimmer;
    private MatchGame game;
    private Image pauseIcon;
    private SkinButton menuButton;
    private SkinButton playButton;
    private SkinButton soundOnButton;
    private SkinButton soundOffButton;
    private SkinButton musicOnButton;
    private SkinButton musicOffButton;

    public PausePanel(MatchGame game) {
        this.game = game;

        // A 1x1 black pixel, stretched to 1080x1920 by the Image, covers the whole screen area.
        this.blackPixmap = new Pixmap(1, 1, Pixmap.Format.RGB888);
        this.blackPixmap.setColor(Color.BLACK);
        this.blackPixmap.drawPixel(0, 0);
        this.blackTexture = new Texture(this.blackPixmap);
        this.dimmer = new Image(this.blackTexture);
        this.dimmer.setSize(1080, 1920);
        // The 0.65 alpha is applied by an action when the group next acts, which leaves the
        // background partly visible.
        this.dimmer.addAction(Actions.alpha(0.65f));

        // The region name is "pause" plus the game's language suffix, so the UI skin needs one
        // pause region per suffix.
        this.pauseIcon = new Image(game.skins.getUiSkin().getDrawable("pause" + game.getLanguageSuffix()));
        this.pauseIcon.setPosition(283, 703);

        this.menuButton = new SkinButton(game.skins.getUiSkin(), "menu");
        this.menuButton.setPosition(350, 900);
        this.menuButton.addAction(Actions.alpha(0f));

        this.playButton = new SkinButton(game.skins.getUiSkin(), "play_small");
        this.playButton.setPosition(600, 900);
        this.playButton.addAction(Actions.alpha(0f));

        this.soundOnButton = new SkinButton(game, "sound_on_small");
        this.soundOnButton.setPosition(600, 730);
        this.soundOnButton.addAction(Actions.alpha(0));
        this.soundOnButton.addListener(new OptionClickListener(this, game, 0));
        this.soundOffButton = new SkinButton(game, "sound_off_small");
        this.soundOffButton.setPosition(600, 730);
        this.soundOffButton.addAction(Actions.alpha(0));
        this.soundOffButton.addListener(new OptionClickListener(this, game, 1));
        // This call comes only after both sound buttons exist, because it dereferences them;
        // updateMusicButtons likewise waits for the music buttons.
        updateSoundButtons();
        this.musicOnButton = new SkinButton(game, "music_on_small");
        this.musicOnButton.setPosition(350, 730);
        this.musicOnButton.addAction(Actions.alpha(0));
        this.musicOnButton.addListener(new OptionClickListener(this, game, 2));
        this.musicOffButton = new SkinButton(game, "music_off_small");
        this.musicOffButton.setPosition(350, 730);
        this.musicOffButton.addAction(Actions.alpha(0));
        this.musicOffButton.addListener(new OptionClickListener(this, game, 3));
        updateMusicButtons();

        // Children draw in array order, so the dimmer comes first and lies behind the icon and
        // buttons.
        getChildren().addAll(dimmer, pauseIcon, menuButton, playButton,
            musicOnButton, musicOffButton, soundOnButton, soundOffButton);
    }

    /**
     * Re-reads the music setting; call it after the setting changes, or the pair keeps showing the
     * old state.
     */
    final void updateMusicButtons() {
        this.musicOnButton.setVisible(game.state.isMusicOn());
        this.musicOffButton.setVisible(!game.state.isMusicOn());
    }

    final void updateSoundButtons() {
        this.soundOnButton.setVisible(game.state.isSoundOn());
        this.soundOffButton.setVisible(!game.state.isSoundOn());
    }

    @Override
    public final void dispose() {
        this.blackPixmap.dispose();
        this.blackTexture.dispose();
    }

    public final void animateIn() {
        // Hidden buttons fade too, so whichever button of a pair is made visible later already has
        // full alpha.
        menuButton.addAction(Actions.fadeIn(0.3f));
        playButton.addAction(Actions.fadeIn(0.3f));
        soundOffButton.addAction(Actions.fadeIn(0.3f));
        soundOnButton.addAction(Actions.fadeIn(0.3f));
        musicOffButton.addAction(Actions.fadeIn(0.3f));
        musicOnButton.addAction(Actions.fadeIn(0.3f));
        // The flag task runs only once the pause image's 0.3 s fade has finished.
        pauseIcon.addAction(Actions.sequence(Actions.fadeIn(0.3f), Actions.run(new OwnerFlagTask(this, 0))));
    }


    public final boolean isPaused() {
        return this.paused;
    }

    /**
     * Adds a listener to the menu button.
     *
     * @param listener The ClickListener object to be added as a listener to the menu button
     */
    public final void addMenuListener(ClickListener listener) {
        this.menuButton.addListener(listener);
    }

    /**
     * Adds a click listener to the play button and dimmer area. This listener will be triggered when
     * either of these two is clicked.
     *
     * @param listener The ClickListener to be added to the play button and dimmer area.
     */
    public final void addPlayListener(ClickListener listener) {
        this.playButton.addListener(listener);
        this.dimmer.addListener(listener);
    }

    public final void animateOut() {
        // The dimmer is faded neither here nor in animateIn, so it keeps its 0.65 alpha; the
        // buttons reach alpha 0 but their visibility is unchanged.
        menuButton.addAction(Actions.fadeOut(0.3f));
        playButton.addAction(Actions.fadeOut(0.3f));
        soundOffButton.addAction(Actions.fadeOut(0.3f));
        soundOnButton.addAction(Actions.fadeOut(0.3f));
        musicOffButton.addAction(Actions.fadeOut(0.3f));
        musicOnButton.addAction(Actions.fadeOut(0.3f));
        pauseIcon.addAction(Actions.sequence(Actions.fadeOut(0.3f), Actions.run(new OwnerFlagTask(this, 1))));
    }
}
