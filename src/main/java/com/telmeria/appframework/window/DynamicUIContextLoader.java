/*
 * Switches a frame from one context to another. The previous context is unloaded, the new one is
 * loaded, and then its toolbar, center panel and status panel go to the frame as the three flags
 * ask. syncLoad does this on the calling thread. asyncLoad records the new context at once and
 * does the same steps on a new thread. The currentUIContext field is the only state kept between
 * calls.
 */
package com.telmeria.appframework.window;

public class DynamicUIContextLoader {

	private DynamicUIFrame uiFrame;
	private DynamicUIContext currentUIContext;

	public DynamicUIContextLoader(DynamicUIFrame uiFrame) {
		this.uiFrame = uiFrame;
	}

	public void syncLoad(DynamicUIContext currentUIContext, boolean loadToolBar, boolean loadCenterPanel, boolean loadStatusPanel) {
		// load the context synchronous
		if (currentUIContext == null) throw new NullPointerException("Null UI Context");
		// Passing the context that is already current unloads it and then loads it again.
		if (this.currentUIContext != null) this.currentUIContext.unloadContext();
		this.currentUIContext = currentUIContext;
		this.currentUIContext.loadContext();

		// set user interface panels
		if (loadToolBar) uiFrame.setToolBar(this.currentUIContext.getToolBar());
		// The frame's setters ignore null, so a null panel leaves the frame's existing panel in
		// that slot.
		if (loadCenterPanel) uiFrame.setCenterPanel(this.currentUIContext.getCenterPanel());
		if (loadStatusPanel) uiFrame.setStatusPanel(this.currentUIContext.getStatusPanel());
	}

	public void asyncLoad(DynamicUIContext currentUIContext, final boolean loadToolBar, final boolean loadCenterPanel, final boolean loadStatusPanel) {
		// load the context asynchronous
		if (currentUIContext == null) throw new NullPointerException("Null UI Context");
		// Unload, load and panel placement run in order on one background thread, so the panel
		// getters below run only after loadContext finishes.
		final DynamicUIContext previousCtx = this.currentUIContext;
		final DynamicUIContext nextCtx = currentUIContext;
		// The field is updated before the thread starts, so the next call treats this context as
		// the previous one even if its load has not run yet.
		this.currentUIContext = currentUIContext;
		new Thread(new Runnable() {
			public void run() {
				// Locking on the loader keeps threads from several asyncLoad calls from
				// overlapping, but the scheduler decides which thread takes the lock first.
				synchronized (DynamicUIContextLoader.this) {
					if (previousCtx != null) new AsyncUnload(previousCtx).run();
					new AsyncLoad(nextCtx).run();

					// set user interface panels
					if (loadToolBar) uiFrame.setToolBar(nextCtx.getToolBar());
					if (loadCenterPanel) uiFrame.setCenterPanel(nextCtx.getCenterPanel());
					if (loadStatusPanel) uiFrame.setStatusPanel(nextCtx.getStatusPanel());
				}
			}
		}).start();
	}

	/**
	 * Calls loadContext on whatever thread calls run; asyncLoad calls run directly, so no further
	 * thread is created.
	 */
	private class AsyncLoad implements Runnable {
		DynamicUIContext loadCtx;

		public AsyncLoad(DynamicUIContext loadCtx) {
			this.loadCtx = loadCtx;
		}

		public void run() {
			this.loadCtx.loadContext();
		}
	}

	/**
	 * The unload counterpart of AsyncLoad, also run directly inside the background thread.
	 */
	private class AsyncUnload implements Runnable {
		DynamicUIContext unloadCtx;

		public AsyncUnload(DynamicUIContext unloadCtx) {
			this.unloadCtx = unloadCtx;
		}

		public void run() {
			this.unloadCtx.unloadContext();
		}
	}
}
