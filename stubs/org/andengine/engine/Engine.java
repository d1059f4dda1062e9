/* Stand-in for the AndEngine engine: written from this project's callers; it renders and plays nothing. */
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

/**
 * Runs the update loop on the main Looper (a frame about every 16 ms, each frame's time capped at 0.1 s) and passes
 * touches to the scene in camera coordinates. It renders nothing.
 */
public class Engine {
	private static final long FRAME_MILLIS = 16;
	private static final float MAX_FRAME_SECONDS = 0.1f;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private Scene mScene;
	private Vibrator mVibrator;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mLastFrameMillis;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float seconds = Math.min((now - mLastFrameMillis) / 1000f, MAX_FRAME_SECONDS);
			mLastFrameMillis = now;
			mHandler.postDelayed(this, FRAME_MILLIS);
			onUpdate(seconds);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** Throws IllegalStateException unless the audio options asked for sound. */
	public SoundManager getSoundManager() {
		if (mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, check AudioOptions.setNeedsSound(true).");
		}
		return mSoundManager;
	}

	/** Throws IllegalStateException unless the audio options asked for music. */
	public MusicManager getMusicManager() {
		if (mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, check AudioOptions.setNeedsMusic(true).");
		}
		return mMusicManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs the engine's update handlers, then the scene's update. */
	public void onUpdate(final float pSecondsElapsed) {
		// Runs the handlers oldest first, while AndEngine's update handler list runs the newest
		// first.
		for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/** Starts posting frames on the main Looper. */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/** Returns whether the device has a vibrator to use. */
	public boolean enableVibrator(final Context pContext) {
		mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
		return mVibrator != null;
	}

	/** Throws IllegalStateException unless enableVibrator was called. */
	public void vibrate(final long pMilliseconds) {
		if (mVibrator == null) {
			throw new IllegalStateException("Call enableVibrator first.");
		}
		mVibrator.vibrate(pMilliseconds);
	}

	/**
	 * Hands the touch of pMotionEvent's acting pointer to the scene. View coordinates are scaled to the camera
	 * (a view size of 0 counts as the camera size).
	 */
	public boolean onTouch(final MotionEvent pMotionEvent, final float pViewWidth, final float pViewHeight) {
		if (mScene == null) {
			return false;
		}
		final int action;
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_CANCEL;
				break;
			case MotionEvent.ACTION_OUTSIDE:
				action = TouchEvent.ACTION_OUTSIDE;
				break;
			default:
				return false;
		}
		final Camera camera = getCamera();
		final int index = pMotionEvent.getActionIndex();
		final float scaleX = pViewWidth > 0 ? camera.getWidth() / pViewWidth : 1;
		final float scaleY = pViewHeight > 0 ? camera.getHeight() / pViewHeight : 1;
		final float x = camera.getXMin() + pMotionEvent.getX(index) * scaleX;
		final float y = camera.getYMin() + pMotionEvent.getY(index) * scaleY;
		return mScene.onSceneTouchEvent(new TouchEvent(action, x, y, pMotionEvent.getPointerId(index), pMotionEvent));
	}
}
