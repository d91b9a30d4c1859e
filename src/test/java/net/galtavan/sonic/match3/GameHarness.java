/*
 * Lets game code run in plain JUnit by filling libGDX's static Gdx fields. The constructor
 * replaces the app, files, graphics, input and GL for the whole JVM. start() builds the real
 * MatchGame on top, and the other methods render frames or feed input to whatever processor the
 * game installed. Because the statics are swapped, a second harness on the same folder acts as a
 * restart for everything built after it.
 */
package net.galtavan.sonic.match3;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Stands in for the GPU and the screen: a GL20 proxy that reports shaders compiled and programs
 * linked, hands out increasing ids and ignores drawing; a 1080x1920 screen whose frames last FRAME
 * seconds each. libGDX's headless backend gives files, audio and Preferences (in the test's own
 * folder). Its loop thread does not run (updatesPerSecond -1): the test thread renders every frame,
 * and runnables posted to the app (libGDX's Timer) never run, so the idle hint fires only when a
 * test runs it. Random blocks are seeded.
 */
public final class GameHarness {
    /**
     * Each render advances game time by this much through getDeltaTime, so frames(0.5f) is about
     * 15 renders.
     */
    public static final float FRAME = 1 / 30f;
    /**
     * Set only by start(); frames and until need it.
     */
    public MatchGame game;

    /** A fresh app whose Preferences live in dir; calling it again with the same dir is a restart. */
    public GameHarness(File dir) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1;
        // The backend puts the folder under the user home; a relative path leads it to dir.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(dir.toPath()).toString();
        new HeadlessApplication(new ApplicationAdapter() {}, config) {
            {
                try {
                    // Joining returns only once the loop thread has ended, so that thread no
                    // longer touches Gdx after this constructor.
                    mainLoopThread.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        Gdx.graphics = new MockGraphics() {
            @Override public int getWidth() { return 1080; }
            @Override public int getHeight() { return 1920; }
            @Override public int getBackBufferWidth() { return 1080; }
            @Override public int getBackBufferHeight() { return 1920; }
            @Override public float getDeltaTime() { return FRAME; }
        };
        // The headless input drops the processor it is given; this one keeps it for the events sent.
        Gdx.input = new MockInput() {
            private InputProcessor processor;
            @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };
        // One counter serves all glGen and glCreate calls, so each id is new and starts at 1,
        // never GL's 0.
        AtomicInteger ids = new AtomicInteger();
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    }
                    Class<?> type = method.getReturnType();
                    // Other results are zeros of their type: apart from ids, ints give 0, booleans
                    // false, floats 0 and strings empty, and everything else null.
                    if (type == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? ids.incrementAndGet() : 0;
                    if (type == boolean.class) return false;
                    if (type == float.class) return 0f;
                    if (type == String.class) return "";
                    return null;
                });
        // Reseeded on every construction, so a restart also restarts the block sequence.
        MathUtils.random.setSeed(7);
    }

    /** Starts the real MatchGame and renders until its loading screen has opened the main menu. */
    public static GameHarness start(File dir) {
        GameHarness harness = new GameHarness(dir);
        harness.game = new MatchGame();
        harness.game.create();
        // After the menu opens, half a second more is rendered, about 15 frames.
        harness.until(() -> harness.game.getScreen() == harness.game.mainMenuScreen);
        harness.frames(0.5f);
        return harness;
    }

    public void frames(float seconds) {
        for (float time = 0; time < seconds; time += FRAME) game.render();
    }

    public void until(BooleanSupplier done) {
        // A 30 second wall-clock cap turns a screen that never arrives into a failure instead of a
        // hang.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            game.render();
            Thread.yield();
        }
    }

    // Input goes through the current screen's processors (screen, pointer filter, ui stage);
    // positions are in the 1080x1920 world, which the screen shows one to one.
    public void down(float x, float y) {
        // Screen y counts down from the top and world y up from the bottom, so world y 100 is sent
        // as row 1820; pointer and button are 0.
        Gdx.input.getInputProcessor().touchDown(Math.round(x), Math.round(1920 - y), 0, 0);
    }

    public void move(float x, float y) {
        Gdx.input.getInputProcessor().touchDragged(Math.round(x), Math.round(1920 - y), 0);
    }

    public void up(float x, float y) {
        Gdx.input.getInputProcessor().touchUp(Math.round(x), Math.round(1920 - y), 0, 0);
    }

    public void key(int keycode) {
        Gdx.input.getInputProcessor().keyDown(keycode);
    }

    public void tap(Actor actor, float localX, float localY) {
        // The local point becomes a stage, that is world, point; down and up are sent there with
        // no frame in between.
        Vector2 point = actor.localToStageCoordinates(new Vector2(localX, localY));
        down(point.x, point.y);
        up(point.x, point.y);
    }

    public void tap(Actor actor) {
        tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /**
     * Grabs the tray block at (fromX, fromY) and lets go once the grabbed point is over (toX, toY):
     * a dragged block rides 125 units above the finger. The last move is sent twice because a drag
     * previews the cells before it moves the block.
     */
    public void drag(float fromX, float fromY, float toX, float toY) {
        down(fromX, fromY);
        move(fromX, fromY + 30);
        // The block is held for about six frames before the long move. For example, a drop on y
        // 1000 sends the finger to y 875.
        frames(0.2f);
        move(toX, toY - 125);
        move(toX, toY - 125);
        up(toX, toY - 125);
    }

    /** The first button under root, depth first, whose up image has the given skin name. */
    public static ImageButton button(Group root, String name) {
        for (Actor child : root.getChildren()) {
            // Compares the up image's toString, which for a drawable taken from a skin is its
            // name; a button with no up image compares as "null".
            if (child instanceof ImageButton && name.equals(String.valueOf(((ImageButton) child).getStyle().imageUp))) {
                return (ImageButton) child;
            }
            // A child is checked before anything inside it, so a matching button, itself a Group,
            // wins over any button it contains.
            if (child instanceof Group) {
                ImageButton found = button((Group) child, name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
