/*
 * Gathers either the text resources or the game audio from the loaded assets, chosen by kind. Kind
 * 0 builds two bitmap fonts on the font.png and 96.png textures and three label styles; any other
 * value fetches six sounds and the looping music. The same seven fields hold different types per
 * kind, so a getter or play method works only on an instance of the matching kind after init, and
 * a mismatch fails with a ClassCastException. dispose releases what that kind fetched or built.
 */
package game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Disposable;

import net.galtavan.sonic.match3.MatchGame;

public final class ResourceSet extends ResourceHolder {
    private MatchGame game;
    /**
     * With kind 0 these four hold the two textures and two fonts; otherwise they hold the put,
     * wrong, crush and drag sounds.
     */
    private Disposable textureSmall;
    private Disposable textureLarge;
    private Disposable fontSmall;
    private Disposable fontLarge;
    /**
     * With kind 0 these three hold the label styles; with any other kind they hold the end and
     * click sounds and the Music track.
     */
    private Object styleFirst;
    private Object styleSecond;
    private Object music;

    public final LabelStyle getFirstStyle() {
        return (LabelStyle)this.styleFirst;
    }

    public final LabelStyle getSecondStyle() {
        return (LabelStyle)this.styleSecond;
    }

    /**
     * Reads the music field, which holds a LabelStyle only for kind 0.
     */
    public final LabelStyle getThirdStyle() {
        return (LabelStyle)this.music;
    }

    public final void init() {
        switch (kind) {
            case 0: {
                this.textureSmall = (Texture)this.game.assets.getAsset("font.png", Texture.class);
                this.textureLarge = (Texture)this.game.assets.getAsset("96.png", Texture.class);
                // Each font takes its glyph data from the .fnt file and draws from the mipmapped
                // texture AssetLoader loaded for it.
                this.fontSmall = new BitmapFont(Gdx.files.internal("font.fnt"), new TextureRegion((Texture)this.textureSmall), false);
                this.fontLarge = new BitmapFont(Gdx.files.internal("96.fnt"), new TextureRegion((Texture)this.textureLarge), false);
                this.styleFirst = new LabelStyle((BitmapFont)this.fontSmall, GameColors.darkGreen);
                this.styleSecond = new LabelStyle((BitmapFont)this.fontLarge, GameColors.yellow);
                this.music = new LabelStyle((BitmapFont)this.fontLarge, GameColors.darkGreen);
                this.loaded = true;
                return;
            }
            default: {
                fontSmall = (Sound)game.assets.getAsset("crush.mp3", Sound.class);
                fontLarge = (Sound)game.assets.getAsset("drag.mp3", Sound.class);
                textureSmall = (Sound)game.assets.getAsset("put.mp3", Sound.class);
                textureLarge = (Sound)game.assets.getAsset("wrong.mp3", Sound.class);
                styleFirst = (Sound)game.assets.getAsset("end.mp3", Sound.class);
                styleSecond = (Sound)game.assets.getAsset("click.mp3", Sound.class);
                Music track = (Music)game.assets.getAsset("music.mp3", Music.class);
                music = track;
                // Looping is set once here, so every later play repeats the track until stopMusic.
                track.setLooping(true);
                loaded = true;
            }
        }
    }

    public ResourceSet(MatchGame gameInstance,int kind) {

        super();
        this.game = gameInstance;
        this.kind = kind;
    }
    public final int kind;

    public final void playMusic() {
        // Plays only while the music setting in game state is on, and only a non-zero kind stores
        // a Music object here.
        if (this.game.state.isMusicOn()) {
            ((Music)this.music).play();
        }

    }

    /**
     * Not gated by the music setting, unlike playMusic.
     */
    public final void stopMusic() {
        ((Music)this.music).stop();

    }

    public final void playClick() {
        // Each sound method plays once at default volume and only while the sound setting is on.
        if (this.game.state.isSoundOn()) {
            ((Sound)this.styleSecond).play();

        }

    }

    public final void playWrong() {
        if (this.game.state.isSoundOn()) {
            ((Sound)this.textureLarge).play();
        }

    }

    public final void playPut() {
        if (this.game.state.isSoundOn()) {
            ((Sound)this.textureSmall).play();

        }

    }

    public final void playDrag() {
        if (this.game.state.isSoundOn()) {
            ((Sound)this.fontLarge).play();
        }

    }

    public final void playCrush() {
        if (this.game.state.isSoundOn()) {
            ((Sound)this.fontSmall).play();

        }

    }

    public final void playEnd() {
        if (this.game.state.isSoundOn()) {
            ((Sound)this.styleFirst).play();
        }

    }

    @Override
    public final void dispose() {
        // Kind 0 frees the textures and fonts, and the label styles need no disposal; other kinds
        // free all six sounds and the music.
        switch (this.kind) {
            case 0: {
                ((Texture)this.textureSmall).dispose();
                ((Texture)this.textureLarge).dispose();
                ((BitmapFont)this.fontLarge).dispose();
                ((BitmapFont)this.fontSmall).dispose();
                return;
            }
            default: {
                ((Sound)this.styleFirst).dispose();
                ((Sound)this.fontSmall).dispose();
                ((Sound)this.fontLarge).dispose();
                ((Sound)this.textureSmall).dispose();
                ((Sound)this.textureLarge).dispose();
                ((Sound)this.styleSecond).dispose();
                ((Music)this.music).dispose();
            }
        }

    }
}
