/*
 * Builds and owns the game's shared objects, screens and viewports, and passes ad requests on to
 * the Android launcher. create() makes the cameras, viewports, particle managers, loaders and
 * screens in one pass and then starts on a LoadingScreen. dispose() releases what was made. The ad
 * methods do nothing until setListener has been called.
 */
package net.galtavan.sonic.match3;

import game.core.AssetLoader;
import core.BlockQueue;
import game.core.BlockSpawner;
import game.core.BoardBuilder;
import game.core.GameState;
import game.core.ParticleManager;
import game.core.ResourceSet;
import game.core.SkinHolder;

import game.board.listener.LauncherCallback;

import app.match3.screen.GameplayScreen;
import app.match3.screen.LevelSelectScreen;
import app.match3.screen.LoadingScreen;
import app.match3.screen.MainMenuScreen;

import launcher.LaunchTask;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Locale;

public final class MatchGame extends Game {
    public SpriteBatch batch;
    public FitViewport fitViewport;
    public StretchViewport stretchViewport;
    public MainMenuScreen mainMenuScreen;
    public LevelSelectScreen levelSelectScreen;
    public GameplayScreen gameplayScreen;
    public ResourceSet fonts;
    public ResourceSet audio;
    public ParticleManager[] particleManagers;
    public SkinHolder skins;
    public BlockQueue blockQueue;
    public BoardBuilder boardBuilder;
    public BlockSpawner spawner;
    public AssetLoader assets;
    public GameState state;
    private LauncherCallback listener;
    private String defaultLanguage = "en";

    /**
     * Maps a language code to a resource suffix. On iOS the code is defaultLanguage, so the result
     * there is _en. On other platforms the device locale decides.
     */
    public final String getLanguageSuffix() {
        String language;
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            language = defaultLanguage;
        } else {
            language = Locale.getDefault().getLanguage();
        }

        // Several codes share _ru, and any code that is not listed falls through to _en. Example:
        // a locale with language be gives _ru, uk gives _ua, and es gives _en.
        if (language.equals("be") || language.equals("kk") || language.equals("ru") || language.equals("az") ||
                language.equals("ge") || language.equals("md") || language.equals("hy") || language.equals("uz")) {
            return "_ru";
        } else if (language.equals("uk")) {
            return "_ua";
        } else if (language.equals("pt")) {
            return "_pt";
        } else if (language.equals("de")) {
            return "_de";
        } else if (language.equals("it")) {
            return "_it";
        } else if (language.equals("fr")) {
            return "_fr";
        }
        return "_en";
    }

    final void setListener(LauncherCallback listener) {
        this.listener = listener;
    }

    public final void showBannerAd() {
        // The cast assumes the listener is an AndroidLauncher. Any other LauncherCallback would
        // throw ClassCastException.
        if (listener != null) ((AndroidLauncher) listener).requestBannerShow();
    }

    public final void showInterstitialAd() {
        if (listener != null) {
            AndroidLauncher launcher = (AndroidLauncher) listener;
            launcher.runOnUiThread(new LaunchTask(launcher, 0));
        }
    }

    @Override
    public final void create() {
        // Sets a fixed virtual resolution of 1080 by 1920 in portrait. With false, setToOrtho puts
        // the origin at the bottom left with y pointing up.
        OrthographicCamera camera = new OrthographicCamera(1080, 1920);
        camera.setToOrtho(false, 1080, 1920);
        // FitViewport scales the virtual area to the screen and keeps its aspect ratio, so a
        // screen of other proportions gets bars. The StretchViewport below uses the real screen
        // size in pixels instead.
        fitViewport = new FitViewport(camera.viewportWidth, camera.viewportHeight, camera);
        Camera screenCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stretchViewport = new StretchViewport(screenCamera.viewportWidth, screenCamera.viewportHeight, screenCamera);
        // There are eight slots, but the loop fills only indices 1 to 7, so index 0 stays null.
        // Each manager is named by its own index, so slot 3 gets "3".
        particleManagers = new ParticleManager[8];

        for (int i = 1; i <= 7; ++i) {
            particleManagers[i] = new ParticleManager(this,String.valueOf(i));
        }

        batch = new SpriteBatch();
        // Sprites are drawn in the 1080 by 1920 virtual coordinates of the first camera, not in
        // screen pixels.
        batch.setProjectionMatrix(camera.combined);
        assets = new AssetLoader();
        state = new GameState(this);
        spawner = new BlockSpawner(this);
        boardBuilder = new BoardBuilder(this);
        // spawner must exist first, because the queue takes it.
        blockQueue = new BlockQueue(spawner);
        skins = new SkinHolder(this);
        audio = new ResourceSet(this, 1);
        fonts = new ResourceSet(this, 0);
        // Screens are built after all the shared objects above, and the LoadingScreen becomes the
        // current screen last.
        mainMenuScreen = new MainMenuScreen(this);
        gameplayScreen = new GameplayScreen(this);
        levelSelectScreen = new LevelSelectScreen(this);
        setScreen(new LoadingScreen(this));
    }

    @Override
    public final void dispose() {
        // assets and batch are always created in create(). Other resources are disposed only
        // if they were loaded or made ready.
        assets.dispose();
        batch.dispose();
        if (skins.isLoaded()) skins.dispose();
        if (audio.isLoaded()) audio.dispose();
        if (fonts.isLoaded()) fonts.dispose();
        if (mainMenuScreen.isReady()) mainMenuScreen.dispose();
        if (gameplayScreen.isReady()) gameplayScreen.dispose();
        if (levelSelectScreen.isReady()) levelSelectScreen.dispose();
    }
}
