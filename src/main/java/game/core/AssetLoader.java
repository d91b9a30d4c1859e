/*
 * Wraps one libGDX AssetManager holding every atlas, texture, sound and music file the game uses.
 * loadAll only queues the files. The caller must then call update repeatedly; each call loads a
 * slice and returns true once the queue is empty, while getProgress reports 0 to 1. After that,
 * SkinHolder, ResourceSet and ParticleManager fetch their resources through getAsset by file name.
 */
package game.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Disposable;

public final class AssetLoader implements Disposable {
    private AssetManager assetManager = new AssetManager();

    public final float getProgress() {
        return this.assetManager.getProgress();
    }

    /**
     * Returns the loaded asset for the exact file name queued in loadAll; AssetManager.get throws
     * if that name was never loaded.
     */
    public final Object getAsset(String name, Class type) {
        return this.assetManager.get(name, type);
    }

    public final void loadAll() {
        this.assetManager.load("ui.atlas", TextureAtlas.class);
        this.assetManager.load("load.atlas", TextureAtlas.class);
        this.assetManager.load("blocks.atlas", TextureAtlas.class);
        TextureParameter linearParameter = new TextureParameter();
        linearParameter.magFilter = TextureFilter.Linear;
        linearParameter.minFilter = TextureFilter.Linear;
        this.assetManager.load("bg_game.jpg", Texture.class, linearParameter);
        // font.png and 96.png get mipmaps and mipmap minification, while bg_game.jpg above uses
        // plain linear filtering both ways.
        TextureParameter mipMapParameter = new TextureParameter();
        mipMapParameter.magFilter = TextureFilter.Linear;
        mipMapParameter.minFilter = TextureFilter.MipMapLinearNearest;
        mipMapParameter.genMipMaps = true;
        this.assetManager.load("font.png", Texture.class, mipMapParameter);
        this.assetManager.load("96.png", Texture.class, mipMapParameter);
        this.assetManager.load("put.mp3", Sound.class);
        this.assetManager.load("end.mp3", Sound.class);
        this.assetManager.load("drag.mp3", Sound.class);
        this.assetManager.load("crush.mp3", Sound.class);
        this.assetManager.load("wrong.mp3", Sound.class);
        this.assetManager.load("click.mp3", Sound.class);
        this.assetManager.load("music.mp3", Music.class);
    }

    public final boolean update() {
        return this.assetManager.update();
    }

    @Override
    public final void dispose() {
        this.assetManager.dispose();
    }
}
