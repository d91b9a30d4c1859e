package game.board.listener;

/**
 * The Android start that MatchGame keeps; nothing is called on it.
 */
public interface LauncherCallback {
}
