/*
 * Runs short particle bursts from one template read from candys.pe, with images from blocks.atlas.
 * spawn takes an effect from the pool, starts it at a point and tracks it. draw advances and draws
 * only the named emitter of each tracked effect, and returns finished ones to the pool.
 */
package game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

import net.galtavan.sonic.match3.MatchGame;

/**
 * Pooled particle bursts drawn with the game batch. load must run before spawn or draw.
 */
public final class ParticleManager {
    private String emitterName;
    private ParticleEffect template;
    private ParticleEffectPool pool;
    private Array activeEffects;
    private MatchGame game;

    public final void spawn(float x, float y) {
        PooledEffect effect = this.pool.obtain();
        effect.start();
        effect.setPosition(x, y);
        this.activeEffects.add(effect);
    }

    public final void draw(float delta) {
        Array effects = this.activeEffects;

        // Walks backwards so removeIndex does not shift effects that are still to be visited.
        for(int index = effects.size - 1; index >= 0; --index) {
            PooledEffect effect = (PooledEffect)effects.get(index);
            effect.findEmitter(this.emitterName).draw(this.game.batch, delta);
            if (effect.isComplete()) {
                effect.free();
                effects.removeIndex(index);
            }
        }

    }

    public final void load() {
        this.template = new ParticleEffect();
        TextureAtlas atlas = (TextureAtlas)this.game.assets.getAsset("blocks.atlas", TextureAtlas.class);
        this.template.load(Gdx.files.internal("candys.pe"), atlas);
        // Starts with room for one free effect and keeps at most 100 freed ones; obtain builds new
        // copies of the template when the pool is empty.
        this.pool = new ParticleEffectPool(this.template, 1, 100);
    }

    public ParticleManager(MatchGame gameInstance, String emitterName) {
        super();
        this.activeEffects = new Array();
        this.emitterName = emitterName;
        this.game = gameInstance;
    }
}
