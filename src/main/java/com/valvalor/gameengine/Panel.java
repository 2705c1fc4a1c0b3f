package com.valvalor.gameengine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A surface whose drawing thread calls onDraw frame after frame while it runs. The thread exists
 * from construction and starts when the surface is created.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	private DrawThread thread;

	public Panel(Context context) {
		super(context);
		getHolder().addCallback(this);
		thread = new DrawThread(getHolder(), this);
	}

	public DrawThread getThread() { return thread; }

	@Override
	public void onDraw(Canvas canvas) {}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (thread.getState() == Thread.State.NEW) {
			thread.setRunning(true);
			thread.start();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		thread.setRunning(false);
	}

	/**
	 * Lets go of the drawing thread; the panel draws no more.
	 */
	public void free() {
		getHolder().removeCallback(this);
		thread = null;
	}

	public static class DrawThread extends Thread {

		private final SurfaceHolder holder;
		private final Panel panel;
		private volatile boolean running = false;

		public DrawThread(SurfaceHolder holder, Panel panel) {
			this.holder = holder;
			this.panel = panel;
		}

		public void setRunning(boolean running) { this.running = running; }

		@Override
		public void run() {
			while (running) {
				Canvas canvas = holder.lockCanvas();
				// A frame that gets no canvas is skipped.
				if (canvas == null)
					continue;
				try {
					synchronized (holder) {
						panel.onDraw(canvas);
					}
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
