/*
 * Swallows touch events from every pointer after the first. touchDown, touchUp and touchDragged
 * return true, marking the event handled, when pointer is above 0, so processors behind it in a
 * multiplexer only see the first finger. Key, mouse-move, scroll and cancel events always pass
 * through.
 */
package game.core;

import com.badlogic.gdx.InputProcessor;

public final class PointerInputFilter implements InputProcessor {
    public boolean keyDown(int keycode) {
        return false;
    }

    public boolean keyTyped(char character) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }

    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return pointer > 0;
    }

    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return pointer > 0;
    }

    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return pointer > 0;
    }
}
