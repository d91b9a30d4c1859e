/*
 * Wraps a BlockSpawner given at construction, held in a final field.
 */
package core;

import game.core.BlockSpawner;

/**
 * Keeps the spawner that builds the tray blocks. MatchGame makes it once the spawner exists.
 */
public final class BlockQueue {
    private final BlockSpawner spawner;

    public BlockQueue(BlockSpawner spawner) {
        this.spawner = spawner;
    }
}
