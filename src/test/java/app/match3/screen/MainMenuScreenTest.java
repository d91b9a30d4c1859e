/*
 * Checks the main menu through GameHarness: the sound and music toggles write to GameState and
 * swap their on and off buttons, and the choices hold after disposing the game and starting again
 * on the same preferences folder. It also checks that BACK and ESCAPE open and close the exit
 * panel and that play goes to level select.
 */
package app.match3.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Group;

import net.galtavan.sonic.match3.GameHarness;
import net.galtavan.sonic.match3.MatchGame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainMenuScreenTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();

    @Test
    public void soundAndMusicTogglesAreStoredAndShownAfterARestart() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        Group menu = h.game.mainMenuScreen.uiStage.getRoot();
        // Tapping an on button turns the setting off and hides that button in favour of its off
        // button.
        h.tap(GameHarness.button(menu, "sound_on"));
        h.tap(GameHarness.button(menu, "music_on"));
        assertFalse(h.game.state.isSoundOn());
        assertFalse(h.game.state.isMusicOn());
        assertFalse(GameHarness.button(menu, "sound_on").isVisible());
        assertTrue(GameHarness.button(menu, "music_off").isVisible());
        // Starting again on the same folder reads the stored choices back from disk, as a restart
        // of the app would.
        h.game.dispose();

        MatchGame again = GameHarness.start(prefs.getRoot()).game;
        menu = again.mainMenuScreen.uiStage.getRoot();
        assertFalse(again.state.isSoundOn() || again.state.isMusicOn());
        assertTrue(GameHarness.button(menu, "sound_off").isVisible() && GameHarness.button(menu, "music_off").isVisible());
        assertFalse(GameHarness.button(menu, "sound_on").isVisible() || GameHarness.button(menu, "music_on").isVisible());
    }

    @Test
    public void backTogglesTheExitDialogAndPlayOpensLevelSelect() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        MainMenuScreen menu = h.game.mainMenuScreen;
        // BACK shows the exit panel and its ok and close buttons fade in to full alpha within 1.5
        // s.
        h.key(Input.Keys.BACK);
        h.frames(1.5f);
        assertTrue(menu.panel.isShown());
        assertEquals(1f, GameHarness.button(menu.panel, "ok").getColor().a, 0f);
        assertEquals(1f, GameHarness.button(menu.panel, "close").getColor().a, 0f);
        // ESCAPE hides the panel again and fades its buttons back to alpha 0.
        h.key(Input.Keys.ESCAPE);
        h.frames(1.5f);
        assertFalse(menu.panel.isShown());
        assertEquals(0f, GameHarness.button(menu.panel, "ok").getColor().a, 0f);

        h.tap(GameHarness.button(menu.uiStage.getRoot(), "play"));
        h.frames(0.5f);
        assertSame(h.game.levelSelectScreen, h.game.getScreen());
    }
}
