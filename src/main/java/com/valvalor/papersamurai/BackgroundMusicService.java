package com.valvalor.papersamurai;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Loops the menu music for the menu screens, which bind it. startMusic plays what is loaded
 * (loading it the first time); after stopMusic the player must be loaded again.
 */
public class BackgroundMusicService extends Service {

	MediaPlayer mp;
	private final IBinder binder = new MyBinder();

	public class MyBinder extends Binder {
		BackgroundMusicService getService() {
			return BackgroundMusicService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public boolean isPlaying() {
		return mp != null && mp.isPlaying();
	}

	public void loadMusic() {
		if (mp != null)
			mp.release();
		mp = MediaPlayer.create(this, R.raw.menu);
		mp.setLooping(true);
	}

	public void startMusic() {
		if (mp == null)
			loadMusic();
		mp.start();
	}

	public void stopMusic() {
		if (mp != null)
			mp.stop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mp != null)
			mp.release();
		mp = null;
	}
}
