/*
 * Runs the notice banner for a slot scene. Once its announce timer is registered on the scene,
 * every 20 seconds it has a one-in-five chance to slide the banner up, hold it and slide it back.
 * The idle timer ticks each second with a trigger that does nothing.
 */
package com.zensarel.game.zombieage.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zensarel.game.zombieage.bottom.AnimatedEntity;
import com.zensarel.game.zombieage.menu.SlotScene;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public final class RewardAnnouncer implements Trigger{
	private SlotScene game;
	
	private Random random;
	
	private IntervalTimer idleTimer;
	private IntervalTimer announceTimer;
	
	public RewardAnnouncer(SlotScene game) {
		this.game = game;
		this.random = new Random();
		this.announceTimer = new IntervalTimer(20, this);
		this.idleTimer = new IntervalTimer(1, new NoopTrigger(this));
	}
	
	@Override
	public final void fire() {
		ConnectivityManager cm = ((ConnectivityManager)game.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)); 
		NetworkInfo net = cm.getActiveNetworkInfo(); 
		// A missing network only logs a warning; the roll still happens.
		if(net == null || !net.isAvailable()){ 
			Log.w("tag", "没有连接网络"); 
		}
		
		int roll = random.nextInt(5);
		Log.v("tag", "tep:" + roll);
		
		if(roll == 2){
			// Player numbers fall between 10323 and 999999, since nextInt(989677) gives 0 to
			// 989676.
			String message = "恭喜玩家 Player" + (random.nextInt(989677) + 10323) + " 获得 100 元话费大奖！!";
			IEntity entity = game.getSlotView().getNoticeBanner();
			AnimatedEntity.prepare();
			float baseY = entity.getY();
			// The banner moves from its current Y to 0 in 0.5 s, stays 3 s, then returns, 4 s in
			// all.
			MoveYModifier toUpY = new MoveYModifier(0.5f, baseY, 0);
			MoveYModifier toDownY = new MoveYModifier(0.5f,  0, baseY);
			SequenceEntityModifier seqMod = new SequenceEntityModifier(toUpY, new DelayModifier(3), toDownY);
			entity.registerEntityModifier(seqMod);
		}
	}
	
	public final void startIdleTimer(){
		this.game.registerUpdateHandler(idleTimer);
	}
	
	public final void startAnnounceTimer(){
		this.game.registerUpdateHandler(announceTimer);
	}
	
}
