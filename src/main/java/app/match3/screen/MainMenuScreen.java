/*
 * Builds the main menu on each show: a fading play button, sound and music toggles, and, except on
 * iOS, rate and close buttons plus an exit dialog. Each control gets a PauseButtonListener whose
 * index, from 0 to 8, tells it which control fired. keyDown toggles the dialog through showPanel
 * and hidePanel. slideOutButtons sends every control back to its start and runs MenuTask 2 once
 * the play button has faded.
 */
package app.match3.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.ui.ExitDialog;
import app.ui.SkinButton;
import net.galtavan.sonic.match3.MatchGame;

public final class MainMenuScreen extends LogoScreen {
  private SkinButton playButton;
  private SkinButton soundOnButton;
  private SkinButton soundOffButton;
  private SkinButton musicOnButton;
  private SkinButton musicOffButton;
  private SkinButton rateButton, closeButton;
  ExitDialog panel;
  /**
   * Start and resting points for both sound buttons, chosen in show by platform and reused by
   * slideOutButtons; null until show runs.
   */
  private Vector2 soundHiddenPosition;
  private Vector2 soundShownPosition;
  
  public MainMenuScreen(final MatchGame g) {
    super(g);
  }
  
  /**
   * Keeps exactly one button of the pair visible, matching game.state; both buttons must already
   * exist, which show ensures before calling it.
   */
  final void updateMusicButtons() {
    musicOnButton.setVisible(game.state.isMusicOn());
    musicOffButton.setVisible(!game.state.isMusicOn());
  }
  
  final void updateSoundButtons() {
    soundOnButton.setVisible(game.state.isSoundOn());
    soundOffButton.setVisible(!game.state.isSoundOn());
  }
  
  final void hidePanel() {
    game.audio.playClick();
    // MenuTask 1 runs at once while a 0.3 s delay elapses. The fade-out starts only after that
    // delay, so touch is disabled about 0.6 s after the call.
    panel.addAction(sequence(parallel(run(new MenuTask(this, 1)),
                                      delay(0.3f)),
                                   sequence(fadeOut(0.3f),
                                            touchable(Touchable.disabled))));
  }
  
  final void showPanel() {
    game.audio.playClick();
    // Touch is enabled as the fade-in starts. MenuTask 0 runs only after the 0.3 s fade ends.
    panel.addAction(sequence(parallel(fadeIn(0.3f),
                                      touchable(Touchable.enabled)),
                                   run(new MenuTask(this, 0))));
  }
  
  @Override public final boolean keyDown(final int keycode) {
    if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
      // Back or Escape toggles the dialog; every key returns true and counts as handled.
      if (!panel.isShown()) showPanel();
      else hidePanel();
    }
    return true;
  }

  @Override public final void show() {
    super.show();
    game.showBannerAd();
    
    game.audio.playMusic();
    
    playButton = new SkinButton(game.skins.getUiSkin(), "play");
    playButton.setPosition(290, 725);
    playButton.setVisible(false);
    // Hidden first and set to alpha 0 before it is made visible, so the button never appears at
    // full opacity before the 0.3 s fade-in.
    playButton.addAction(sequence(alpha(0.0f),
                                  visible(true),
                                  fadeIn(0.3f)));
    playButton.addListener(new PauseButtonListener(this, 0));
    
    // Sound buttons slide in from the bottom, or from the right on iOS
    if (Gdx.app.getType() != Application.ApplicationType.iOS) {
      // Off iOS, the buttons rise 600 from below to (390, 300). On iOS, they slide left 430, from
      // x 1080 to (650, 400).
      soundHiddenPosition = new Vector2(390, -300);
      soundShownPosition = new Vector2(390, 300);
    } else {
      soundHiddenPosition = new Vector2(1080, 400);
      soundShownPosition = new Vector2(650, 400);
    }
    
    soundOnButton = new SkinButton(game.skins.getUiSkin(), "sound_on");
    // The on and off buttons share one position and both slide; updateSoundButtons then shows only
    // the one that matches the setting.
    soundOnButton.setPosition(soundHiddenPosition.x, soundHiddenPosition.y);
    soundOnButton.addAction(moveTo(soundShownPosition.x, soundShownPosition.y, 0.3f));
    soundOnButton.addListener(new PauseButtonListener(this, 1));
    
    soundOffButton = new SkinButton(game.skins.getUiSkin(), "sound_off");
    soundOffButton.setPosition(soundHiddenPosition.x, soundHiddenPosition.y);
    soundOffButton.addAction(moveTo(soundShownPosition.x, soundShownPosition.y, 0.3f));
    
    soundOffButton.addListener(new PauseButtonListener(this, 2));
    
    updateSoundButtons();
    
    musicOnButton = new SkinButton(game.skins.getUiSkin(), "music_on");
    musicOnButton.setPosition(-300, 400);
    // On iOS the music buttons rest at x 125, otherwise at 40. The off button's test is written
    // the other way round but gives the same results.
    musicOnButton.addAction(moveTo(Gdx.app.getType() == Application.ApplicationType.iOS
                                       ? 125
                                       : 40,
                                   400,
                                   0.3f));
    musicOnButton.addListener(new PauseButtonListener(this, 3));
    
    musicOffButton = new SkinButton(game.skins.getUiSkin(), "music_off");
    musicOffButton.setPosition(-300, 400);
    musicOffButton.addAction(moveTo(Gdx.app.getType() != Application.ApplicationType.iOS
                                             ? 40
                                             : 125,
                                         400,
                                         0.3f));
    musicOffButton.addListener(new PauseButtonListener(this, 4));
    
    updateMusicButtons();
    
    rateButton = new SkinButton(game.skins.getUiSkin(), "rate");
    rateButton.setPosition(1080, 400);
    rateButton.addAction(moveTo(735, 400, 0.3f));
    rateButton.addListener(new PauseButtonListener(this, 5));
    
    closeButton = new SkinButton(game.skins.getUiSkin(), "close");
    closeButton.setPosition(1080, 1770);
    closeButton.addAction(moveTo(905, 1745, 0.3f));
    closeButton.addListener(new PauseButtonListener(this, 6));
    
    panel = new ExitDialog(game.skins.getUiSkin(), game.getLanguageSuffix());
    // Starts invisible and untouchable. The action sets alpha to 0 before making the dialog
    // visible, so it stays transparent and ignores touches until showPanel fades it in and enables
    // touch.
    panel.setVisible(false);
    panel.setTouchable(Touchable.disabled);
    panel.addAction(sequence(alpha(0.0f), visible(true)));
    panel.addCloseListener(new PauseButtonListener(this, 7));
    panel.addOkListener(new PauseButtonListener(this, 8));
    
    uiStage.getActors().addAll(playButton, soundOnButton, soundOffButton, musicOnButton, musicOffButton);
    // On iOS the rate button, close button and dialog are built but never added to uiStage, so
    // they are not drawn.
    if (Gdx.app.getType() != Application.ApplicationType.iOS)
      uiStage.getActors().addAll(rateButton, closeButton, panel);
  }
  
  static void slideOutButtons(final MainMenuScreen screen) {
    screen.game.audio.playClick();
    // Each control returns to the point show started it from; the close button goes back up to y
    // 1770 from its resting y of 1745.
    screen.rateButton.addAction(moveTo(1080, 400, 0.3f));
    screen.closeButton.addAction(moveTo(1080, 1770, 0.3f));
    screen.musicOnButton.addAction(moveTo(-300, 400, 0.3f));
    screen.musicOffButton.addAction(moveTo(-300, 400, 0.3f));
    screen.soundOnButton.addAction(moveTo(screen.soundHiddenPosition.x,
                                         screen.soundHiddenPosition.y,
                                         0.3f));
    screen.soundOffButton.addAction(moveTo(screen.soundHiddenPosition.x,
                                          screen.soundHiddenPosition.y,
                                          0.3f));
    // The play button fades instead of sliding. MenuTask 2 runs after its 0.3 s fade, by which
    // time the 0.3 s slides above have also ended.
    screen.playButton.addAction(sequence(fadeOut(0.3f),
                                         run(new MenuTask(screen, 2))));
  }
}
