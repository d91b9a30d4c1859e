/*
 * Draws a clickable 10x10 thumbnail of a layout from cells: a background plus one block image per
 * cell, scaled to 0.13 and spaced 14 apart. A cell equal to 0 shows block "99" and any other value
 * shows "-1". act swaps the background to its pressed drawable while the ClickListener reports a
 * press, and back when released. getVariant returns the int given at construction.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import game.core.SkinHolder;

public final class BoardView extends Group {
  private Image background;
  private Image[][] tiles;
  private int variant;
  private SkinHolder skins;
  private ClickListener clicker;

  public BoardView(SkinHolder skins, int[][] cells, int variant) {
    super();
    this.variant = variant;
    this.skins = skins;
    clicker = new ClickListener();
    background = new Image(skins.getUiSkin().getDrawable("select_board"));
    this.addActor(background);

    Group tilesGroup = new Group();
    // The preview reads cells[0..9][0..9], so cells must be at least 10x10.
    tiles = new Image[10][10];
    for (int i = 0; i < 10; i++) {
      for (int j = 0; j < 10; j++) {
        tiles[i][j] = new Image(skins.getBlockSkin().getDrawable(cells[i][j] == 0 ? "99" : "-1"));
        tiles[i][j].setPosition(i * 14, j * 14);
        tiles[i][j].setScale(0.13f);
        tilesGroup.addActor(tiles[i][j]);
      }
    }
    // Offsets the grid by (69,79) inside the background.
    tilesGroup.setPosition(51 + 18, 51 + 28);
    this.addActor(tilesGroup);
    this.addListener(clicker);
  }

  @Override
  public void act(float f) {
    super.act(f);

    // Drawables are compared by reference, so setDrawable runs only when the press state changes,
    // not every frame.
    if (clicker.isPressed() && background.getDrawable() != skins.getUiSkin().getDrawable("select_board_down")) {
      background.setDrawable(skins.getUiSkin().getDrawable("select_board_down"));
    } else if (!clicker.isPressed() && background.getDrawable() != skins.getUiSkin().getDrawable("select_board")){
      background.setDrawable(skins.getUiSkin().getDrawable("select_board"));
    }
  }

  public int getVariant() {
    return this.variant;
  }
}
