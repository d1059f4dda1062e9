/*
 * Loads texture regions from PNG assets, one small atlas per image, and caches them by name, with
 * plain regions in one map and tiled regions in another. On a miss, each method builds the atlas,
 * loads it through the texture manager and returns the region; on a hit, it returns the stored
 * region. init must run before any method, since even the instance methods reach the maps through
 * the static instance.
 */
package com.zensarel.game.zombieage.util;

import com.zensarel.game.zombieage.R;
import com.zensarel.game.zombieage.ZombieAgeActivity;

import java.util.HashMap;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class TextureCache {

	private static TextureCache instance;
	private HashMap<String, ITextureRegion> regionCache;
	private HashMap<String, TiledTextureRegion> tiledCache;
	private ZombieAgeActivity activity;
	
	public static TextureCache init(ZombieAgeActivity activity) {
		instance = new TextureCache(activity);
		return instance;
	}
	
	private TextureCache(ZombieAgeActivity activity) {
		this.activity = activity;
		regionCache = new HashMap<String, ITextureRegion>();
		tiledCache = new HashMap<String, TiledTextureRegion>();
		
	}
	
	/**
	 * Wraps existing regions as tiles on the first region's texture, so regions needs at least one
	 * entry. A cached name returns the old region and ignores the new array, and names share one
	 * map with loadTiledRegion.
	 */
	public static ITiledTextureRegion getOrCreateTiledRegion(ITextureRegion[] regions, String name){
		if(instance.tiledCache.containsKey(name)){
			return instance.tiledCache.get(name);
		}else{
			TiledTextureRegion t = new TiledTextureRegion(regions[0].getTexture(), regions);
			instance.tiledCache.put(name, t);
			return t;
		}
	}
	
	public static TextureCache getInstance() {
		return instance;
	}
	
	/**
	 * The resource string holds "name,width,height"; e.g. "hero,64,32" loads hero.png into a 66 by
	 * 34 atlas.
	 */
	public final ITextureRegion loadRegionFromResource(int resId){
		String region = activity.getString(resId);
		String[] vals = region.split(",");
		return loadRegion(vals[0], Integer.parseInt(vals[1]), Integer.parseInt(vals[2]));
	}
	
	/**
	 * The key is the name alone, so a later call with another size gets the first region. Each
	 * side gets two extra pixels so that the builder's one-pixel padding fits around the image.
	 */
	public final ITextureRegion loadRegion(String name, int width, int height){
		if(instance.regionCache.containsKey(name)){
			return instance.regionCache.get(name);
		}else{
		
		BuildableBitmapTextureAtlas aBitmapAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), width + 2, height + 2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(aBitmapAtlas, activity, name + ".png");
    	instance.regionCache.put(name, textureRegion);
    	buildAtlas(aBitmapAtlas);
    	return textureRegion;
		}
	}
	
	public final ITiledTextureRegion loadTiledRegion(){
		// The resource holds "name,width,height,columns,rows" and is parsed before the cache
		// check, so a malformed value throws even after the first load.
		String tiledInfo = activity.getString(R.string.data_sprite);
		String []infos = tiledInfo.split(",");
		String spriteName = infos[0];
		int numTileCol = Integer.parseInt(infos[3]);
		int numTileRow = Integer.parseInt(infos[4]);
		int textureWidth = Integer.parseInt(infos[1]);
		int textureHeight = Integer.parseInt(infos[2]);
		if(instance.tiledCache.containsKey(spriteName)){
			return instance.tiledCache.get(spriteName);
		}else{
			BuildableBitmapTextureAtlas aBitmapAtlas;
			aBitmapAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), textureWidth + 2, textureHeight + 2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TiledTextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(aBitmapAtlas, activity, spriteName + ".png", numTileCol, numTileRow);
			
			instance.tiledCache.put(spriteName, textureRegion);
			buildAtlas(aBitmapAtlas);
			return textureRegion;
		}
	}
	
	/**
	 * A failed build is only printed; the atlas is loaded anyway, and the region already cached is
	 * still returned.
	 */
	private static void buildAtlas(BuildableBitmapTextureAtlas aBitmapAtlas){
		try {
			aBitmapAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
		} catch (Exception e) {
			e.printStackTrace();
		}
		aBitmapAtlas.load();
	}
}
