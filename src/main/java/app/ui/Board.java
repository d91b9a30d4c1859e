/*
 * Holds the 10x10 grid of Tile actors that a dragged BasePattern is dropped onto. While the
 * pattern is dragged, placeCandidates shows at 40% alpha the cells its tiles cover and records
 * them in pattern.slots. On drop, resolveMatches commits those cells, clears runs of three or more
 * same-type tiles along either index, adds 10 points per cleared cell and floats the gain above
 * the drop point. returnPieces undoes a preview that is not committed. showHint, hasMove and
 * findFirstValidCell scan cells through the pattern's canPlace. findDropOrigin returns the same
 * anchor instance on every call, so callers see it change on the next call.
 */
package app.ui;

import app.pattern.BasePattern;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import game.core.GridCoord;
import net.galtavan.sonic.match3.MatchGame;

public final class Board extends Group {
  MatchGame game;
  /**
   * Indexed [x][y] in the constructor and match scan and [row][col] elsewhere; both name the same
   * first and second index.
   */
  Tile[][] tiles;
  private Label scoreLabel;
private Vector2 origin;
/**
 * Starts at (-1,-1) and keeps that value until the first findDropOrigin call.
 */
private Vector2 anchor;

  public Board(MatchGame g, boolean fresh) {
  	super();
	anchor = new Vector2(-1f, -1f);
    origin = new Vector2(0, 0);
    game = g;
    tiles = g.boardBuilder.buildBoard(fresh);

    // Every loop here assumes buildBoard returned at least 10x10 tiles.
    for (int x = 0; x < 10; x++) {
      for (int y = 0; y < 10; y++) this.addActor(tiles[x][y]);
    }

    scoreLabel = new Label("0", g.fonts.getSecondStyle());
    scoreLabel.setAlignment(Align.center);
    // Starts invisible; only resolveMatches fades it in, after a clear.
    scoreLabel.addAction(Actions.alpha(0f));
    this.addActor(scoreLabel);
  }

  /**
   * For each pattern tile, scans every non-highlighted cell. A cell whose stage corner lies within
   * half a cell of the tile's corner takes the tile's drawable and is recorded in the next slot.
   * Other cells go back to block "0" unless a slot filled so far already holds them. A cell
   * covered only by a later tile can be reset during an earlier tile's pass and painted again
   * during its own.
   */
  public void placeCandidates(BasePattern pattern) {
    //reset slot cells
    for (Piece p : pattern.slots) p.setCell(-1, -1);

    //now snap
    Image[] tiles = pattern.getTiles();
    int filledSlots = 0;
    for (Image tile : tiles) {
      for (int row = 0; row < 10; row++) {
        for (int col = 0; col < 10; col++) {
          if (!this.tiles[row][col].isHighlighted()) {
            if (overlaps(this.tiles[row][col], tile)) { //active tile
              this.tiles[row][col].setDrawable(tile.getDrawable());
              this.tiles[row][col].addAction(Actions.alpha(0.4f));

              // filledSlots runs across all tiles and is never reset, so slots needs room for
              // every overlap found on this pass.
              pattern.slots[filledSlots].setCell(row, col);
              pattern.slots[filledSlots].setDrawable(tile.getDrawable());
              filledSlots++;
            } else { //empty tile
              //now we need to check if this is one of the candidates
              //if so - leave rendered, if not - reset to normal
              boolean isCandidate = false;
              for (int i = 0; i < filledSlots; i++) {
                if (pattern.slots[i].getRow() == row && pattern.slots[i].getCol() == col) {
                  isCandidate = true;
                  break;
                }
              }
              if (!isCandidate) {
                this.tiles[row][col].setDrawable(game.skins.getBlockSkin().getDrawable("0"));
                this.tiles[row][col].addAction(Actions.alpha(1f));
              }
            }
          }
        }
      }
    }
  }

  /**
   * Commits each slot's cell: full alpha, the slot's drawable, highlighted, and a type parsed from
   * the drawable's toString, which must be an integer string. It then marks runs and clears them.
   */
  public void resolveMatches(BasePattern pattern) {
  	for(Piece p : pattern.slots)
	  {
	    this.tiles[p.getRow()][p.getCol()].addAction(Actions.alpha(1f));
        this.tiles[p.getRow()][p.getCol()].setDrawable(p.getDrawable());
        this.tiles[p.getRow()][p.getCol()].setHighlighted(true);
        this.tiles[p.getRow()][p.getCol()].setType(Integer.parseInt(p.getDrawable().toString()));
	  }
	  float patternX = pattern.getX();
	  float patternY = pattern.getY();

	    for (int x = 0; x < 10; x++) {
	      for (int y = 0; y < 10; y++) {
	        // Type 0 or below is empty and starts no run.
	        if (this.tiles[x][y].getType() <= 0) continue;
	        // Counts equal types from x onward. For example, types 2,2,2,1 at x=3..6 give count 3,
	        // so cells 3..5 are checked. Marking all runs before any removal clears a cell shared
	        // by a row and a column run only once.
	        if (x < 9) {
	          int count = 1;
	          int type = this.tiles[x][y].getType();
	          for (int i = x + 1; i < 10; i++) {
	            if (this.tiles[i][y].getType() == type) {
	              count++;
	            } else {
	              break;
	            }
	          }
	          if (count > 2) {
	            for (int i = x; i < x + count; i++) {
	              this.tiles[i][y].setChecked(true);
	            }
	          }
	        }
	        if (y < 9) {
	          int count = 1;
	          int type = this.tiles[x][y].getType();
	          for (int i = y + 1; i < 10; i++) {
	            if (this.tiles[x][i].getType() == type) {
	              count++;
	            } else {
	              break;
	            }
	          }
	          if (count > 2) {
	            for (int i = y; i < y + count; i++) {
	              this.tiles[x][i].setChecked(true);
	            }
	          }
	        }


	      }
	    }
	    origin.set(0, 0);
	    int removedCount = 0;
	    for (int x = 0; x < 10; x++) {
	      for (int y = 0; y < 10; y++) {
	        if (this.tiles[x][y].isChecked()) {
	          this.tiles[x][y].setChecked(false);
	          this.tiles[x][y].setHighlighted(false);
	          // Particle managers are indexed by tile type, so type must be a valid index here.
	          // Spawns at the tile's x+54 and at y+550+54.
	          game.particleManagers[tiles[x][y].getType()].spawn(this.tiles[x][y].getX() + 108f / 2.0f, this.tiles[x][y].getY() + 550f + 108f / 2.0f);
	          // Shrinks over 0.15s, swaps to block "0" while invisible, then grows back.
	          this.tiles[x][y].addAction(Actions.sequence(
	          		Actions.scaleTo(0f, 0f, 0.15f),
	          		Actions.run(new TileResetTask(this, x, y)),
	          		Actions.scaleTo(1f, 1f, 0.15f)
	          ));
	          // Type is zeroed at once, so the cell counts as empty before the animation ends.
	          this.tiles[x][y].setType(0);

	          removedCount++;
	        }
	      }
	    }
	    if (removedCount > 0) {
	      // 10 points per cell. A 3-run row and a 3-run column that share a cell clear 5 cells,
	      // for 50 points.
	      game.spawner.score += removedCount * 10;
	      scoreLabel.setText(String.valueOf(removedCount * 10));
	      // Places the label relative to the pattern's position: 108 right and 550 down, 216x108
	      // in size.
	      scoreLabel.setBounds(patternX + 108f, patternY - 550f, 216f, 108f);
	      // Shows at normal scale, then over 1s fades out, rises 175 and doubles in size.
	      scoreLabel.addAction(Actions.sequence(
	              Actions.alpha(1f),
	              Actions.scaleTo(1f, 1f),
	              Actions.parallel(
	                      Actions.fadeOut(1f),
	                      Actions.moveBy(0, 175f, 1f),
	                      Actions.scaleTo(2f, 2f, 1f)
	              )
	      ));
	      game.audio.playCrush();
	    }
  }

  /**
   * Pulses the first candidate that has any legal cell, and the cells where it first fits. The cast
   * assumes every child is a BasePattern.
   */
  public void showHint(Group candidates) {
    if (candidates.getChildren().size > 0) {
      for (int i = 0; i < candidates.getChildren().size; i++) {
        BasePattern b = (BasePattern) candidates.getChildren().get(i);
        if (hasMove(b)) {
          b.startPulse();
          // hasMove just returned true, so this finds a real cell, not (-1,-1).
          b.pulseCells(tiles, this.findFirstValidCell(b).getRow(), this.findFirstValidCell(b).getColumn());
          break;
        }
      }
    }
  }
  
  /**
   * Row-major scan that returns the first cell where canPlace is true, or (-1,-1) if there is
   * none.
   */
  private GridCoord findFirstValidCell(BasePattern p) {
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        if (p.canPlace(tiles, row, col)) {
          return new GridCoord(row, col);
        }
      }
    }
    return new GridCoord(-1, -1);
  }

  /**
   * Tile.stopPulse does nothing on a tile that is not pulsing, so this stops every pulse without
   * checking which ones run.
   */
  public void resetAll(Group candidates) {
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        this.tiles[row][col].stopPulse();
      }
    }

    if (candidates.getChildren().size > 0) {
      for (int i = 0; i < candidates.getChildren().size; i++) {
        BasePattern b = (BasePattern) candidates.getChildren().get(i);
        b.stopPulse();
      }
    }
  }

  /**
   * True as soon as canPlace accepts any cell, scanning in the same order as findFirstValidCell.
   */
  public boolean hasMove(BasePattern p) {
    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        if (p.canPlace(tiles, row, col)) return true;
      }
    }
    return false;
  }

  /**
   * Compares bottom-left stage corners and is true when image1's corner lies within [-54,54) of
   * image2's on both axes. For example, (100,200) against (150,200) gives 100 ≥ 96 and 100 < 204,
   * so they overlap.
   */
  private boolean overlaps(Image image1, Image image2) {
    Vector2 coord1 = image1.localToStageCoordinates(new Vector2(0f, 0f));
    Vector2 coord2 = image2.localToStageCoordinates(new Vector2(0f, 0f));
    return coord1.x >= coord2.x - 108f / 2.0f && coord1.x < coord2.x + 108f / 2.0f
            && coord1.y >= coord2.y - 108f / 2.0f && coord1.y < coord2.y + 108f / 2.0f;

  }

  /**
   * Slides the pattern back to its origin over 0.25s. Every non-highlighted cell returns to block
   * "0" at full alpha with type 0, which undoes placeCandidates' preview.
   */
  public void returnPieces(BasePattern p) {
    p.addAction(Actions.moveTo(p.originX, p.originY, 0.25f));

    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        if (!tiles[row][col].isHighlighted()) {
          this.tiles[row][col].setDrawable(game.skins.getBlockSkin().getDrawable("0"));
          this.tiles[row][col].addAction(Actions.alpha(1f));
          this.tiles[row][col].setType(0); //reset placeholder
        }
      }
    }
  }

  public Tile[][] getTiles() {
    return tiles;
  }

  /**
   * Returns the stage position of the cell under the pattern's first tile, or the pattern's origin
   * if none. localToStageCoordinates writes into origin, which anchor then copies.
   */
  public Vector2 findDropOrigin(BasePattern draggable) {
    anchor.set(draggable.originX, draggable.originY);
    origin.set(0, 0);

    for (int row = 0; row < 10; row++) {
      for (int col = 0; col < 10; col++) {
        // If several cells overlap the first tile, the last one in scan order wins.
        if (overlaps(tiles[row][col], draggable.getTiles()[0])) anchor.set(tiles[row][col].localToStageCoordinates(origin));
      }
    }
    return anchor;
  }
}
