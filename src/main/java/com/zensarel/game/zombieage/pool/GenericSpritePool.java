/*
 * Builds the fallback enemy sprites for a libGDX Pool, which calls newObject() only when obtain()
 * finds no freed Enemy. Each new sprite uses the first sprite-sheet entry and gets a centred
 * rectangular hit area derived from its bounds height. It is attached to the scene once, and
 * SpritePools sends every type code outside 1 to 6 here.
 */
package com.zensarel.game.zombieage.pool;

import com.badlogic.gdx.utils.Pool;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.batch.SpriteGroup;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;

import com.zensarel.game.zombieage.bottom.SpriteSheetData;
import com.zensarel.game.zombieage.cowboy.Enemy;

final class GenericSpritePool extends Pool {

	final SpritePools owner;
	final SpriteSheetData[] definitions;
	final TexturePackTextureRegionLibrary library;
	final ITextureRegion region;
	final ITextureRegion secondaryRegion;
	final VertexBufferObjectManager vboManager;
	final IEntity parentEntity;
	final SpriteGroup spriteGroup;

	GenericSpritePool(SpritePools owner, SpriteSheetData[] definitions,
			TexturePackTextureRegionLibrary library,
			ITextureRegion region,
			ITextureRegion secondaryRegion,
			VertexBufferObjectManager vboManager,
			IEntity parentEntity,
			SpriteGroup spriteGroup) {
		super();
		this.owner = owner;
		this.definitions = definitions;
		this.library = library;
		this.region = region;
		this.secondaryRegion = secondaryRegion;
		this.vboManager = vboManager;
		this.parentEntity = parentEntity;
		this.spriteGroup = spriteGroup;
	}

	@Override
	protected final Object newObject() {
		Enemy p = new Enemy(definitions[0], library, region, secondaryRegion,
				vboManager);
		// For a bounds height of 100: y0 = 5 - 50 = -45 and y1 = 50 - 5 = 45. The polygon then
		// spans x -20..20 and y -45..45, and setHitBox receives (0, -45, -5, 45).
		float y0 = 5 - p.getBoundsHeight() * 0.5f;
		float y1 = p.getBoundsHeight() * 0.5f - 5;
		p.setHitVertices(new float[] { -20, y0, 20, y0, 20, y1, -20, y1 });
		p.setHitBox(0, y0, 40 + y0, y1);
		// Attached only here; SpritePools hides recycled sprites instead of detaching them, so a
		// pooled sprite stays in both parents.
		parentEntity.attachChild(p);
		p.attachTo(spriteGroup);
		return p;
	}

}
