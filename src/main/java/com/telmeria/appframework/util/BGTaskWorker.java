package com.telmeria.appframework.util;

import javax.swing.SwingUtilities;

/**
 * NOTE: Simply creates a background thread and runs the task there, then calls
 * done() on the Swing event dispatch thread.
 *
 */
public abstract class BGTaskWorker
{
	/**
	 * Written on the background thread and read in done() on the event dispatch thread, after the
	 * invokeLater hand-off.
	 */
	private Exception e = null;
	
	/**
	 * Creates and starts a background thread
	 */
	public final void execute(String threadname)
	{
		// Each call starts a new thread; calling again before done() lets two runs share and
		// overwrite the stored exception.
		new Thread(new BGTask(this), threadname).start();
	}
	
	/**
	 * Runs a background task. Any exception thrown here is stored and
	 * can be read through getException() in done().
	 * 
	 * Note: you may need to declare things final if they are being used internal to
	 * your algorithm.
	 * 
	 * @throws Exception
	 */
	public abstract void doInBackground() throws Exception;
	
	/**
	 * Gives the subclass a chance to process the result and display it on the applications front end.
	 */
	public abstract void done();
	
	protected Exception getException(){return e;}
	
	class FGTask implements Runnable
	{
		private BGTaskWorker worker;
		
		public FGTask(BGTaskWorker worker)
		{
			this.worker = worker;
		}
		
		@Override
		public void run()
		{
			worker.done();
		}
	}
	
	class BGTask implements Runnable
	{
		private BGTaskWorker worker;
		
		public BGTask(BGTaskWorker worker)
		{
			this.worker = worker;
		}
		
		@Override
		public void run()
		{
			try
			{
				worker.doInBackground();
			}
			catch(Exception e)
			{
				// Only Exception is caught; an Error or Throwable skips the done() call.
				BGTaskWorker.this.e = e;
			}
			// done() is always queued after doInBackground() returns or throws an Exception, so
			// subclasses can update Swing components there.
			SwingUtilities.invokeLater(new FGTask(worker));
		}
	}
}
