/*
 * Checks the level select screen through GameHarness: 32 board previews on four pages of eight,
 * paged by the more button until it wraps to the first page, back to the main menu, and a pick
 * that opens the chosen board on its layout with a full tray. open and pick also serve
 * GameplayScreenTest to reach a board from the main menu.
 */
package app.match3.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import app.ui.BoardView;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Arrays;

import net.galtavan.sonic.match3.GameHarness;
import net.galtavan.sonic.match3.MatchGame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LevelSelectScreenTest {
    @Rule public TemporaryFolder prefs = new TemporaryFolder();

    /** Taps play on the main menu and waits for the level select screen's slides to end. */
    static LevelSelectScreen open(GameHarness h) {
        h.tap(GameHarness.button(h.game.mainMenuScreen.uiStage.getRoot(), "play"));
        h.frames(1f);
        assertSame(h.game.levelSelectScreen, h.game.getScreen());
        return h.game.levelSelectScreen;
    }

    /** Taps board i's preview, which must be on the shown page, and waits for the board to appear. */
    static GameplayScreen pick(GameHarness h, int i) {
        // Taps at (150, 150) within the preview actor; a preview on another page has zero scale
        // and cannot be hit there.
        h.tap(h.game.levelSelectScreen.tiles[i], 150, 150);
        h.frames(1.5f);
        assertSame(h.game.gameplayScreen, h.game.getScreen());
        return h.game.gameplayScreen;
    }

    @Test
    public void previewsPageThroughFourPagesBackReturnsAndAPickOpensThatBoard() {
        GameHarness h = GameHarness.start(prefs.getRoot());
        MatchGame game = h.game;
        LevelSelectScreen select = open(h);
        int previews = 0;
        for (Actor a : select.uiStage.getActors()) if (a instanceof BoardView) previews++;
        assertEquals(32, previews);
        // Page 0's first preview sits at x 50, while board 8, on the next page, waits off screen
        // at x -300.
        assertEquals(50f, select.tiles[0].getX(), 0f);
        assertEquals(-300f, select.tiles[8].getX(), 0f);
        for (int page = 1; page <= 4; page++) {
            h.tap(select.moreBoardButton);
            h.frames(1f);
            // Taps 1 to 4 show pages starting at boards 8, 16, 24 and then 0, as the fourth tap
            // wraps round.
            int first = page % 4 * 8;
            // Only the page's own eight previews grow in; the other pages' stay at zero scale.
            for (int i = 0; i < 32; i++) assertEquals(i / 8 == first / 8 ? 1f : 0f, select.tiles[i].getScaleX(), 0f);
            // The top left slot answers a tap with the first board of the page.
            Actor hit = select.uiStage.hit(200, 1250, true);
            while (!(hit instanceof BoardView)) hit = hit.getParent();
            // The hit can land on a child of a preview, so the walk above climbs to the BoardView
            // before its variant is read.
            assertEquals(first, ((BoardView) hit).getVariant());
        }

        h.tap(GameHarness.button(select.uiStage.getRoot(), "back"));
        h.frames(0.5f);
        assertSame(game.mainMenuScreen, game.getScreen());

        open(h);
        h.tap(select.moreBoardButton);
        h.frames(1f);
        // After one page tap board 13 is on the shown page, since 13 / 8 is 1.
        GameplayScreen play = pick(h, 13);
        int[][] layout = game.state.getBoardState(13);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                assertEquals(layout[x][y], play.board.getTiles()[x][y].getType());
                // Every cell that is not free starts highlighted, blocked cells included, while
                // free cells (0) do not.
                assertEquals(layout[x][y] != 0, play.board.getTiles()[x][y].isHighlighted());
            }
        }
        // Ensures board 13 has cells that are not free, so the loop above checks some highlighted
        // ones.
        assertFalse(Arrays.deepEquals(new int[10][10], layout));
        assertEquals(3, play.boardGroup.getChildren().size);
    }
}
