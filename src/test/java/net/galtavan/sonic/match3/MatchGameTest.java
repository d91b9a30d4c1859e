/*
 * Starts the real game through GameHarness and checks what loading leaves behind: loaded skins,
 * fonts and audio, the main menu on screen, the font texture filters and working particle
 * managers. It also checks which language suffix each default locale gives, and that the UI skin
 * has the localised images for it.
 */
package net.galtavan.sonic.match3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MatchGameTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();

    @Test
    public void loadingInitialisesEverythingAndOpensTheMainMenu() {
        MatchGame game = GameHarness.start(prefs.getRoot()).game;
        assertSame(game.mainMenuScreen, game.getScreen());
        assertTrue(game.mainMenuScreen.isReady());
        assertTrue(game.skins.isLoaded() && game.fonts.isLoaded() && game.audio.isLoaded());
        assertNotNull(game.skins.getBlockSkin().getDrawable("-1"));
        assertNotNull(game.skins.getLoadSkin().getDrawable("logo_en"));
        assertNotNull(game.fonts.getThirdStyle().font);
        // The font pages shrink through their mipmaps and grow linearly.
        for (String page : new String[] { "font.png", "96.png" }) {
            Texture texture = (Texture) game.assets.getAsset(page, Texture.class);
            assertEquals(TextureFilter.MipMapLinearNearest, texture.getMinFilter());
            assertEquals(TextureFilter.Linear, texture.getMagFilter());
        }
        // Each of the seven particle managers draws its own emitter of candys.pe.
        game.batch.begin();
        for (int i = 1; i <= 7; i++) {
            game.particleManagers[i].spawn(100, 100);
            game.particleManagers[i].draw(GameHarness.FRAME);
        }
        game.batch.end();
    }

    @Test
    public void languageSuffixFollowsTheLocaleAndEachHasItsImages() {
        MatchGame game = GameHarness.start(prefs.getRoot()).game;
        Locale saved = Locale.getDefault();
        // Kazakh shares the Russian images, and Spanish falls back to English.
        String[][] cases = { { "ru", "_ru" }, { "kk", "_ru" }, { "uk", "_ua" }, { "pt", "_pt" }, { "de", "_de" },
                { "it", "_it" }, { "fr", "_fr" }, { "en", "_en" }, { "es", "_en" } };
        try {
            for (String[] c : cases) {
                Locale.setDefault(Locale.of(c[0]));
                // The locale code is the failure message.
                assertEquals(c[0], c[1], game.getLanguageSuffix());
                for (String image : new String[] { "top_panel", "exit", "pause", "game_over" }) {
                    assertNotNull(game.skins.getUiSkin().getDrawable(image + c[1]));
                }
            }
        } finally {
            // The default locale is JVM-wide, so it is put back for later tests.
            Locale.setDefault(saved);
        }
    }
}
