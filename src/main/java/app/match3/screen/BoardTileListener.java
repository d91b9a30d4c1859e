/*
 * Handles clicks on the level select screen, with index choosing the action: 0 picks the clicked
 * tile's board and leaves for gameplay, 1 shrinks every tile and then runs a delayed task, and any
 * other value leaves for the main menu.
 */
package app.match3.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.ui.BoardView;

final class BoardTileListener extends ClickListener {
  final LevelSelectScreen screen;
  public final int index;
  
  public BoardTileListener(final LevelSelectScreen screen, final int index) {
    this.index = index;
    this.screen = screen;
  }
  
  @Override public final void clicked(final InputEvent event, final float x, final float y) {
    switch (index) {
      case 0:
        screen.game.audio.playClick();
        screen.game.state.setBoard(((BoardView)event.getListenerActor()).getVariant());
        // clickCount goes 0, 1, 2 and then resets on the fourth pick, so the interstitial shows on
        // every fourth tile click.
        if (screen.clickCount > 2) {
          screen.clickCount = 0;
          screen.game.showInterstitialAd();
        } else screen.clickCount++;
        screen.leaveBoard(screen.game.gameplayScreen, true);
        break;
      case 1:
        screen.game.audio.playClick();
        for (int i = 0; i < 32; i++)
          screen.tiles[i].addAction(scaleTo(0.0f, 0.0f, 0.3f));
        
        // The 0.3 s delay matches the shrink, so task 4 starts once the tiles reach zero scale.
        screen.moreBoardButton.addAction(sequence(delay(0.3f),
                                                  run(new DelayedTask(this, 4))));
        break;
      default: screen.leaveBoard(screen.game.mainMenuScreen, false); break;
    }
  }
}
