/*
 * Drives one spin as a repeating timer tick: each tick lights the next position through
 * ItemRewards.fadeInItem, counts the step, draws the spin length when none is set, and resets the
 * interval so the spin speeds up and then slows down. When the step count reaches jumpNum it
 * resets the counters, stores the landing position, hands it to SlotResultModifier and unregisters
 * the timer from the scene.
 */
package com.zensarel.game.zombieage.menu;

import android.util.Log;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class SlotTimerCallback implements ITimerCallback {
	final SlotScene scene;
	SlotTimerCallback(SlotScene slotScene) {
		scene = slotScene;
	}
	@Override
	public final void onTimePassed(TimerHandler timerHandler) {
		// Wraps before lighting, so the index passed to fadeInItem stays within 0 to 21.
		if(scene.position >= 22) {
			scene.position = 0;
		}
    	
		scene.itemRewards.fadeInItem(scene.position);
    	
		scene.position++;
		scene.spinCount++;

		if(scene.jumpNum == 0) {
			scene.jumpNum = scene.view.getSpinRandomizer().nextJumpNum();
			Log.d("tag", "jumpNum:" + scene.jumpNum);
		}
    	
		// nếu sẽ dừng ở ô 4 thì quay thêm 3 ô
		if ((((scene.stopPosition + scene.jumpNum) % 22) - 1) == 3
				&& scene.view.getBottomLayout().getBarCount() != 0){
			// stopPosition + jumpNum - 1, modulo 22, is the landing index, since a spin starts
			// from stopPosition; for example, stopPosition 0 and jumpNum 4 light 0, 1, 2, 3. After
			// adding 3 the same test gives 6, so the spin is extended at most once.
			scene.jumpNum += 3;
			Log.d("tag", "\u8c03\u6574\u540e\u505c\u7559\u4f4d\u7f6e+3\uff1a");
		}
    	
		// The interval follows the distance from either end of the spin, start checks first: with
		// jumpNum 20, steps 1 to 6 get 0.4 down to 0.06 s, steps 7 to 12 get 0.04 s, and steps 13
		// to 19 rise from 0.06 back to 0.5 s.
		if (scene.spinCount == 0 || scene.spinCount == (scene.jumpNum - 1)) {

			scene.timerInterval = 0.5f;
		} else if (scene.spinCount == 1 || scene.spinCount == (scene.jumpNum - 2)) {

			scene.timerInterval = 0.4f;
		} else if (scene.spinCount == 2 || scene.spinCount == (scene.jumpNum - 3)) {

			scene.timerInterval = 0.3f;

		} else if (scene.spinCount == 3 || scene.spinCount == (scene.jumpNum - 4)) {

			scene.timerInterval = 0.2f;
		} else if (scene.spinCount == 4 || scene.spinCount == (scene.jumpNum - 5)) {

			scene.timerInterval = 0.1f;
		} else if (scene.spinCount == 5 || scene.spinCount == (scene.jumpNum - 6)) {

			scene.timerInterval = 0.08f;
		} else if (scene.spinCount == 6 || scene.spinCount == (scene.jumpNum - 7)) {

			scene.timerInterval = 0.06f;
		} else {
			scene.timerInterval = 0.04f;
		}
    	
		scene.timer.setTimerSeconds(scene.timerInterval);
    	
		if (scene.spinCount >= scene.jumpNum) {
			// -1 bật 1 vất quá, do spinCount vượt quá 1 r
			scene.position--;
			scene.spinCount = 0;

			scene.jumpNum = 0;

			// After the decrement, position is the index last passed to fadeInItem; the next spin
			// relights from it and uses it in the landing test.
			scene.stopPosition = scene.position;
			scene.clearEntityModifiers();
			// Clearing first drops a result delay still pending on the scene, so only this landing
			// is reported, 0.5 s later.
			scene.registerEntityModifier(new SlotResultModifier(scene,
					scene.position));
			scene.unregisterUpdateHandler(scene.timer);
		}
	}
}
