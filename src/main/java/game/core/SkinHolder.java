/*
 * Builds the block, UI and loading skins from the three atlases AssetLoader queues, so init must
 * run after loading finishes, because getAsset throws for an unloaded atlas. Each getter returns
 * null before init, and dispose before init throws a NullPointerException.
 */
package game.core;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.galtavan.sonic.match3.MatchGame;

public final class SkinHolder extends ResourceHolder {
    private MatchGame game;
    private Skin blockSkin;

    public final Skin getBlockSkin() {
        return this.blockSkin;
    }

    private Skin uiSkin;

    public final Skin getUiSkin() {
        return this.uiSkin;
    }

    private Skin loadSkin;

    public final Skin getLoadSkin() {
        return this.loadSkin;
    }

    /**
     * Sets loaded only after all three skins exist, so isLoaded stays false if any atlas lookup
     * throws.
     */
    public final void init() {
        this.blockSkin = new Skin((TextureAtlas)this.game.assets.getAsset("blocks.atlas", TextureAtlas.class));
        this.uiSkin = new Skin((TextureAtlas)this.game.assets.getAsset("ui.atlas", TextureAtlas.class));
        this.loadSkin = new Skin((TextureAtlas)this.game.assets.getAsset("load.atlas", TextureAtlas.class));
        this.loaded = true;
    }

    @Override
    public final void dispose() {
        this.blockSkin.dispose();
        this.uiSkin.dispose();
        this.loadSkin.dispose();
    }

    public SkinHolder(MatchGame gameInstance) {
        super();
        this.game = gameInstance;
    }
}
