/*
 * Base for disposable resource groups; the subclasses' init sets loaded to true.
 */
package game.core;

import com.badlogic.gdx.utils.Disposable;

public abstract class ResourceHolder implements Disposable {
    protected boolean loaded;

    public final boolean isLoaded() {
        return this.loaded;
    }
}
