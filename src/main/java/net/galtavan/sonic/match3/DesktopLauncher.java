/*
 * Starts the game on the desktop through the LWJGL3 backend in a 540 by 960 window; the
 * Lwjgl3Application constructor runs the game loop on this thread until the window closes.
 */
package net.galtavan.sonic.match3;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The start on the desktop: the game in a portrait window, half of 1080x1920.
 */
public final class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new MatchGame(), config);
    }
}
