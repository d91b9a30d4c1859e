/*
 * Shows 32 board tiles, eight per page, and animates them in and out. Each show call builds fresh
 * tiles and buttons. Without skipAnimation, the current page's tiles slide from off-screen to
 * their slots. With skipAnimation, every tile is placed at its slot at zero scale and only the
 * current page's tiles grow. BoardTileListener routes tile, more and back clicks here, and
 * leaveBoard slides everything away before ScreenSwitchTask changes screen. page, clickCount and
 * the tile array are shared with that listener.
 */
package app.match3.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import app.ui.BoardView;
import app.ui.SkinButton;
import net.galtavan.sonic.match3.MatchGame;

public final class LevelSelectScreen extends LogoScreen {
  /**
   * Current page, from 1 to 4, starting at 1. show does not reset it, so the screen reopens on the
   * last page set.
   */
  private int page;
  /**
   * Tile i sits in slot i % 8 of page i / 8 + 1; for example, tile 13 is slot 5 on page 2.
   */
  BoardView[] tiles;
  /**
   * When set, tiles grow from zero scale in place instead of sliding, and the more and back
   * buttons arrive without a slide.
   */
  boolean skipAnimation;
  SkinButton moreBoardButton;
  private SkinButton backButton;
  public boolean showHeader;
  /**
   * Counts tile picks since the last interstitial; BoardTileListener reads and resets it, and it
   * is kept across show calls.
   */
  int clickCount = 0;

  public LevelSelectScreen(final MatchGame g) {
    super(g);
    page = 1;
  }
  
  /**
   * Moves page through 1, 2, 3, 4 and back to 1: on page 4 the increment gives 5, which the check
   * wraps to 1. The tiles follow the new page only when show next builds them.
   */
  static void advancePage(final LevelSelectScreen screen) {
    screen.page++;
    
    if (screen.page > 4) screen.page = 1;
  }
  
  /**
   * Sends every tile to the off-screen start of its slot, whatever the page. If hideLogo, the logo
   * also returns to y 1920.
   */
  final void leaveBoard(final Screen next, final boolean hideLogo) {
    game.audio.playClick();
    
    // Each slot goes back to the start that show gives it without skipAnimation. Left slots 0, 3
    // and 6 go to x -300, right slots 2, 5 and 7 go to x 1080, and middle slots 1 and 4 drop below
    // the screen. Tiles of all four pages get a move, including those that were never brought in.
    for (int i = 0; i < 32; i++) {
      if (i == 0 || i == 8 || i == 16 || i == 24)
        tiles[i].addAction(moveTo(-300,
                                  1100,
                                  0.3f));
      // Middle slots drop by 1210, from y 925 to -285 and from 625 to -585, so they keep their 300
      // gap.
      if (i == 1 || i == 9 || i == 17 || i == 25)
        tiles[i].addAction(moveTo(400,
                                  -285,
                                  0.3f));
      if (i == 2 || i == 10 || i == 18 || i == 26)
        tiles[i].addAction(moveTo(1080,
                                  1100,
                                  0.3f));
      if (i == 3 || i == 11 || i == 19 || i == 27)
        tiles[i].addAction(moveTo(-300,
                                  800,
                                  0.3f));
      if (i == 4 || i == 12 || i == 20 || i == 28)
        tiles[i].addAction(moveTo(400,
                                  -585,
                                  0.3f));
      if (i == 5 || i == 13 || i == 21 || i == 29)
        tiles[i].addAction(moveTo(1080,
                                  800,
                                  0.3f));
      if (i == 6 || i == 14 || i == 22 || i == 30)
        tiles[i].addAction(moveTo(-300,
                                  500,
                                  0.3f));
      if (i == 7 || i == 15 || i == 23 || i == 31)
        tiles[i].addAction(moveTo(1080,
                                  500,
                                  0.3f));
    }
    
    if (hideLogo) {
      logoImage.addAction(moveTo(190,
                                 1920,
                                 0.3f));
    }
    
    // The more button returns to y -885, which is 1210 below its resting y of 325, the same drop
    // the tiles take.
    moreBoardButton.addAction(moveTo(400,
                                     -885,
                                     0.3f));
    
    // Only the back button's sequence carries the switch. Every move here lasts 0.3 s, so
    // ScreenSwitchTask runs as the other slides end.
    backButton.addAction(sequence(moveTo(-150,
                                         1745,
                                         0.3f),
                                  run(new ScreenSwitchTask(this, next, 1))));
  }
  
  /**
   * Back and Escape leave without hiding the logo. Returning true marks every key as handled,
   * other keys included.
   */
  @Override public final boolean keyDown(final int keycode) {
    if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
      leaveBoard(game.mainMenuScreen, false);
    
    return true;
  }
  
  @Override public final void show() {
    super.show();
    
    // The logo drops from y 1920, above the screen, to 1300. leaveBoard with hideLogo reverses
    // this.
    if (showHeader) {
      logoImage.setPosition(190,
                            1920);
      logoImage.addAction(moveTo(190,
                                 1300,
                                 0.3f));
    }
    
    // A new array each time, so the tiles from an earlier show are no longer referenced here.
    tiles = new BoardView[32];
    
    for (int i = 0; i < 32; i++) {
      tiles[i] = new BoardView(game.skins, game.state.getBoardState(i), i);
      // Scaling pivots about this point, so the zero-scale start and the listener's shrink
      // collapse toward (150, 150) in tile coordinates, not toward the corner.
      tiles[i].setOrigin(150.0f, 150.0f);
      // With skipAnimation, scale 0 hides the tile, because below it is placed at its final slot
      // instead of off-screen.
      if (skipAnimation) tiles[i].setScale(0.0f);
      // Every tile shares listener index 0; the clicked board comes from the event's actor, not
      // from the listener.
      tiles[i].addListener(new BoardTileListener(this, 0));
      
      // Slots 0, 3 and 6 form the left column at x 50, in rows at y 1100, 800 and 500. When
      // animated, they wait at x -300.
      if (i == 0 || i == 8 || i == 16 || i == 24)
        tiles[i].setPosition(
          skipAnimation ? 50.0f : -300.0f,
          1100.0f
        );
      
      // Slots 1 and 4 form the middle column at x 400, y 925 and 625, and wait 1210 lower when
      // animated.
      if (i == 1 || i == 9 || i == 17 || i == 25)
        tiles[i].setPosition(
          400.0f,
          skipAnimation ? 925.0f : -285.0f
        );
      
      // Slots 2, 5 and 7 form the right column at x 750 and wait at x 1080 when animated.
      if (i == 2 || i == 10 || i == 18 || i == 26)
        tiles[i].setPosition(
          skipAnimation ? 750.0f : 1080.0f,
          1100.0f
        );
      
      if (i == 3 || i == 11 || i == 19 || i == 27)
        tiles[i].setPosition(
          skipAnimation ? 50.0f : -300.0f,
          800.0f
        );
      
      if (i == 4 || i == 12 || i == 20 || i == 28)
        tiles[i].setPosition(
          400.0f,
          skipAnimation ? 625.0f : -585.0f
        );
        
      if (i == 5 || i == 13 || i == 21 || i == 29)
          tiles[i].setPosition(
            skipAnimation ? 750.0f : 1080.0f,
            800.0f
          );
          
      if (i == 6 || i == 14 || i == 22 || i == 30)
          tiles[i].setPosition(
            skipAnimation ? 50.0f : -300.0f,
            500.0f
          );

      if (i == 7 || i == 15 || i == 23 || i == 31)
          tiles[i].setPosition(
            skipAnimation ? 750.0f : 1080.0f,
            500.0f
          );

      // Page p brings in tiles 8*(p-1) through 8*p-1; page 3, for example, gives tiles 16 to 23.
      // The other tiles get no action and stay off-screen or at zero scale.
      if (i < 8 && page == 1) {
        // Animated tiles slide to the slot that the skipAnimation branch would have placed them
        // at. Instant tiles are already there and only grow to full scale over 0.3 s.
        if (!skipAnimation) {
          if (i == 0)
            tiles[i].addAction(moveTo(
              50,
              1100,
              0.3f
            ));

          if (i == 1)
            tiles[i].addAction(moveTo(
              400,
              925,
              0.3f
            ));
          
          if (i == 2)
            tiles[i].addAction(moveTo(
              750,
              1100,
              0.3f
            ));
          
          if (i == 3)
            tiles[i].addAction(moveTo(
              50,
              800,
              0.3f
            ));
          
          if (i == 4)
            tiles[i].addAction(moveTo(
              400,
              625,
              0.3f
            ));
            
          if (i == 5)
            tiles[i].addAction(moveTo(
              750,
              800,
              0.3f
            ));
            
          if (i == 6)
            tiles[i].addAction(moveTo(
              50,
              500,
              0.3f
            ));
            
          if (i == 7)
            tiles[i].addAction(moveTo(
              750,
              500,
              0.3f
            ));
        } else tiles[i].addAction(scaleTo(1.0f, 1.0f, 0.3f));
      } else if (i >= 8 && i < 16 && page == 2) {
        // Same slot targets as page 1, offset by 8: tile 8 + s goes to slot s.
        if (!skipAnimation) {
          if (i == 8)
            tiles[i].addAction(moveTo(
              50,
              1100,
              0.3f
            ));

          if (i == 9)
            tiles[i].addAction(moveTo(
              400,
              925,
              0.3f
            ));
          
          if (i == 10)
            tiles[i].addAction(moveTo(
              750,
              1100,
              0.3f
            ));
          
          if (i == 11)
            tiles[i].addAction(moveTo(
              50,
              800,
              0.3f
            ));
          
          if (i == 12)
            tiles[i].addAction(moveTo(
              400,
              625,
              0.3f
            ));
            
          if (i == 13)
            tiles[i].addAction(moveTo(
              750,
              800,
              0.3f
            ));
            
          if (i == 14)
            tiles[i].addAction(moveTo(
              50,
              500,
              0.3f
            ));
            
          if (i == 15)
            tiles[i].addAction(moveTo(
              750,
              500,
              0.3f
            ));
        } else tiles[i].addAction(scaleTo(1.0f, 1.0f, 0.3f));
      } else if (i >= 16 && i < 24 && page == 3) {
        if (!skipAnimation) {
          if (i == 16)
            tiles[i].addAction(moveTo(
              50,
              1100,
              0.3f
            ));

          if (i == 17)
            tiles[i].addAction(moveTo(
              400,
              925,
              0.3f
            ));
          
          if (i == 18)
            tiles[i].addAction(moveTo(
              750,
              1100,
              0.3f
            ));
          
          if (i == 19)
            tiles[i].addAction(moveTo(
              50,
              800,
              0.3f
            ));
          
          if (i == 20)
            tiles[i].addAction(moveTo(
              400,
              625,
              0.3f
            ));
            
          if (i == 21)
            tiles[i].addAction(moveTo(
              750,
              800,
              0.3f
            ));
            
          if (i == 22)
            tiles[i].addAction(moveTo(
              50,
              500,
              0.3f
            ));
            
          if (i == 23)
            tiles[i].addAction(moveTo(
              750,
              500,
              0.3f
            ));
        } else tiles[i].addAction(scaleTo(1.0f, 1.0f, 0.3f));
      } else {
        // Reached by every tile that no page 1 to 3 branch took.
        if (page == 4 && i >= 24) {
          if (!skipAnimation) {
            if (i == 24)
              tiles[i].addAction(moveTo(
                50,
                1100,
                0.3f
              ));

            if (i == 25)
              tiles[i].addAction(moveTo(
                400,
                925,
                0.3f
              ));
            
            if (i == 26)
              tiles[i].addAction(moveTo(
                750,
                1100,
                0.3f
              ));
            
            if (i == 27)
              tiles[i].addAction(moveTo(
                50,
                800,
                0.3f
              ));
            
            if (i == 28)
              tiles[i].addAction(moveTo(
                400,
                625,
                0.3f
              ));
              
            if (i == 29)
              tiles[i].addAction(moveTo(
                750,
                800,
                0.3f
              ));
              
            if (i == 30)
              tiles[i].addAction(moveTo(
                50,
                500,
                0.3f
              ));
              
            if (i == 31)
              tiles[i].addAction(moveTo(
                750,
                500,
                0.3f
              ));
          } else tiles[i].addAction(scaleTo(1.0f, 1.0f, 0.3f));
        }
      }
      
      // All 32 tiles join the stage, even those left off-screen or at zero scale, so leaveBoard's
      // moves reach every page's tiles.
      uiStage.addActor(tiles[i]);
    }
    
    moreBoardButton = new SkinButton(game, "more_board");
    moreBoardButton.setPosition(400, -885);
    // With skipAnimation the duration is zero, so the button jumps from y -885 to 325 at the next
    // stage update.
    moreBoardButton.addAction(moveTo(400,
                                     325,
                                     skipAnimation ? 0.0f : 0.3f));
    moreBoardButton.addListener(new BoardTileListener(this, 1));
    
    backButton = new SkinButton(game.skins.getUiSkin(), "back");
    // In instant mode the back button is placed at x 25 with no action; otherwise it slides in
    // from x -150.
    backButton.setPosition(skipAnimation ? 25 : -150, 1745);
    if (!skipAnimation)
      backButton.addAction(moveTo(25,
                                  1745,
                                  0.3f));
    // Index 2 falls to the listener's default branch, which leaves for the main menu.
    backButton.addListener(new BoardTileListener(this, 2));
    
    // Added after the tiles, so both buttons draw above them.
    uiStage.getActors().addAll(moreBoardButton, backButton);
  }
}
