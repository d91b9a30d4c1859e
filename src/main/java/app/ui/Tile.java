/*
 * Board cell image that also holds match state. type is the block kind, and Board's scan treats 0
 * or below as empty. highlighted marks committed cells and checked marks cells flagged for
 * clearing. A forever pulse animation runs for hints.
 */
package app.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public final class Tile extends Image {
  private boolean highlighted;
  private boolean checked;
  private boolean pulsing;
  private int type = 0;
  private float pulseScale = 0.7f;

  public Tile(Drawable d) {
    super(d);
  }

  public void startPulse() {
    // The guard keeps repeated calls from stacking several forever actions.
    if (!pulsing) {
      pulsing = true;
      // Pulses shallower, to 0.5, when the parent is scaled below 1.
      pulseScale = this.getParent().getScaleX() < 1.0f ? 0.5f : 0.7f;
      this.addAction(Actions.forever(Actions.sequence(
              Actions.scaleTo(pulseScale, pulseScale, 0.6f),
              Actions.scaleTo(1f, 1f, 0.6f)
      )));
    }
  }

  public int getType() {
    return this.type;
  }

  public boolean isHighlighted() {
    return this.highlighted;
  }

  public void stopPulse() {
    if (pulsing) {
      pulsing = false;
      // Removes every action on the tile, not only the pulse, then resets scale and rotation at
      // once.
      this.clearActions();
      this.addAction(Actions.scaleTo(1f, 1f));
      this.addAction(Actions.rotateTo(0));
    }
  }

  public void setType(int t) {
    this.type = t;
  }

  public void setHighlighted(boolean b) {
    this.highlighted = b;
  }

  public boolean isChecked() {
    return this.checked;
  }

  public void setChecked(boolean b) {
    this.checked = b;
  }
}
