package com.telmeria.appframework;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Core Base class to boilerplate a JFrame that handles the following:<br>
 * <ul>
 * <li>Set and keep up with the main window reference</li>
 * <li>Entry point of the program where the show Frame routine is called</li>
 * <li>The hook to the Exit Action</li>
 * <li>Can go Fullscreen</li>
 * <li>Can handle Exceptions</li>
 * </ul>
 */
public abstract class AbstractSingleFrameApplication implements Thread.UncaughtExceptionHandler {

	/**
	 * Environment logging interface
	 */
	private static final Logger logger = LoggerFactory.getLogger(AbstractSingleFrameApplication.class.getName());
	/**
	 * The main window
	 */
	protected JFrame mainWindow;
	/**
	 * Handles events pertaining to the main window
	 */
	private final MainWindowListener mainWindowListener = new MainWindowListener();
	/**
	 * Handles events pertaining to the main component
	 */
	private final MainComponentListener mainComponentListener = new MainComponentListener();
	/**
	 * If we are currently setting fullscreen mode
	 */
	private boolean settingFullscreen = false;
	/**
	 * Main logical window width
	 */
	private int width;	
	/**
	 * Main logical window height
	 */
	private int height;
	
	/**
	 * Start the life cycle of this application
	 */
	protected final void startLifeCycle() {
		// Order matters: initialize runs before any UI exists, so it cannot rely on the main
		// window.
		initialize();
		showUI();
	}
	
	/**
	 * Override to do pre UI initialization
	 */
	protected void initialize() {
		// noop
	}
	
	/**
	 * Show the User Interface
	 */
	protected abstract void showUI();
	
	/**
	 * Set main window and show it
	 * @param mainWindow Main JFrame
	 */
	protected void setMainFrame(JFrame mainWindow) {
		this.mainWindow = mainWindow;
		
		// Closing is handled by the window listener so preFinish, finish and postFinish run before
		// exit instead of the JVM quitting directly.
		this.mainWindow.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.mainWindow.addWindowListener(mainWindowListener);
		this.mainWindow.addComponentListener(mainComponentListener);
		
		// Records the starting size so leaving fullscreen can restore it.
		utilGrabWindowSize();		
	}
	
	/**
	 * Returns the Main Window
	 * @return Main Window
	 */
	public JFrame getMainWindow() {
		return mainWindow;
	}
	
	/**
	 * The global exception handler
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
	 * @param t Thread where the exception came from
	 * @param e The Exception that was thrown
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {
		logger.error("Unhandled Exception (Thread "+t.getName()+")", e);

		// The dialog is shown on whatever thread threw; mainWindow may still be null if the
		// failure came before setMainFrame.
		int continueProgram = JOptionPane.showConfirmDialog(mainWindow, 
				"Would you like to continue [OK] or close the application [CANCEL]?", "Unhandled Exception", 
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE);

		// Closing the dialog without a choice returns CLOSED_OPTION, which continues the program
		// like OK.
		if(continueProgram==JOptionPane.CANCEL_OPTION) {
			System.exit(1);
		}
	}
	
	/**
	 * Runs before finish is run as a background action. Can be used to save the split pane configuration for example
	 */
	public void preFinish() {
		// noop
	}
	
	/**
	 * Background saving routine. Kick off the save all process anywhere from the UI.
	 */
	public abstract void finish();
	
	/**
	 * Runs after finish is run as a background action. Will be called on the EDT. System.exit(0) is after this call.
	 */
	public void postFinish() {
		// noop
	}	
	
	/**
	 * Override to run something after the UI is shown
	 */
	protected void windowReady() {
		// noop
	}
	
	/**
	 * Set the application fullscreen or not
	 * @param fullscreen To fullscreen or not to fullscreen
	 */
	public void setFullscreen(boolean fullscreen) {
		logger.info("setFullscreen {} {}", fullscreen, settingFullscreen);
		// A second call while a switch is pending is ignored; the flag is cleared only in
		// windowActivated.
		if(settingFullscreen) {
			return;
		}
		
		settingFullscreen = true;
		
		try {
			mainWindow.setVisible(false);
			// The frame must be disposed before setUndecorated, which throws on a displayable
			// frame.
			mainWindow.dispose();
			
			if(fullscreen) {
				// Saves the normal size before maximizing, so it is only taken when entering
				// fullscreen.
				utilGrabWindowSize();
				
				mainWindow.setUndecorated(true);
				mainWindow.setExtendedState(JFrame.MAXIMIZED_BOTH);
			} else {
				mainWindow.setUndecorated(false);
				mainWindow.setExtendedState(JFrame.NORMAL);
				// Set one pixel smaller here and one larger after showing, e.g. 799x599 then
				// 801x601 for an 800x600 window, so the size really changes and forces a relayout.
				mainWindow.setSize(width-1, height-1);
				mainWindow.setLocationRelativeTo(null);
			}			
		} catch(Exception e) { 
			logger.warn(null, e);
			JOptionPane.showMessageDialog(mainWindow, e.getMessage());
		}
		
		// Runs even after a failure above so the window never stays hidden.
		mainWindow.setVisible(true);
		if(!fullscreen) {
			mainWindow.setSize(width+1, height+1);
		}
		

		logger.info("setFullscreen {} {}", fullscreen, settingFullscreen);
	}
	
	/**
	 * Grab the window size in normal mode
	 */
	private void utilGrabWindowSize() {
		width = mainWindow.getWidth();
		height = mainWindow.getHeight();
		
		logger.info("WindowSize: {}x{}", width, height);
	}
	
	/**
	 * Implementation class to handle window listener events
	 */
	class MainWindowListener implements WindowListener {

		/**
		 * Called when the window is opened for interaction
		 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
		 * @see #windowReady()
		 */
		@Override
		public void windowOpened(WindowEvent ev) {
			logger.info("windowOpened {}", settingFullscreen);
			windowReady();
		}

		/**
		 * Called when the close button on the window is clicked
		 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
		 */
		@Override
		public void windowClosing(WindowEvent ev) {
			logger.info("windowClosing {}", settingFullscreen);
			// dispose during a fullscreen switch would otherwise be taken as a real close.
			if(settingFullscreen) {
				return;
			}
			
			mainWindow.setVisible(false);
			mainWindow.dispose();
		}

		/**
		 * This method is called when the Window is fully closed by the user. Even in the case of exiting the program.
		 * User clicks close, Hide it, if user wants to exit then this is called.
		 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
		 * @see #preFinish()
		 */
		@Override
		public void windowClosed(WindowEvent ev) {
			logger.info("windowClosed {}", settingFullscreen);
			// Without this guard the dispose in setFullscreen would start the exit sequence.
			if(settingFullscreen) {
				return;
			}
			
			preFinish();
			// finish runs off the EDT so saving does not block the UI; exit follows from
			// PostBackgroundFinish.
			new Thread(new BackgroundFinish()).start();
		}

		/**
		 * Window notifies us that it is being iconified
		 * @see java.awt.event.WindowListener#windowIconified(java.awt.event.WindowEvent)
		 */
		@Override
		public void windowIconified(WindowEvent ev) {
			logger.debug("windowIconified {}", settingFullscreen);
		}

		/**
		 * Window notifies us that it is being deiconified
		 * @see java.awt.event.WindowListener#windowDeiconified(java.awt.event.WindowEvent)
		 */
		@Override
		public void windowDeiconified(WindowEvent ev) {
			logger.debug("windowDeiconified {}", settingFullscreen);
		}

		/**
		 * Window notifies us that it is being activated; ends a pending fullscreen switch
		 * @see java.awt.event.WindowListener#windowActivated(java.awt.event.WindowEvent)
		 */
		@Override
		public void windowActivated(WindowEvent ev) {
			logger.debug("windowActivated {}", settingFullscreen);
			// Activation after the window is shown again marks the fullscreen switch as finished.
			if(settingFullscreen) {
				settingFullscreen = false;
				return;
			}
		}

		/**
		 * Window notifies us that it is being deactivated
		 * @see java.awt.event.WindowListener#windowDeactivated(java.awt.event.WindowEvent)
		 */
		@Override
		public void windowDeactivated(WindowEvent ev) {
			logger.debug("windowDeactivated {}", settingFullscreen);
		}
	}
	
	/**
	 * Implementation class to handle main component listener events
	 */
	private class MainComponentListener implements ComponentListener {
		
		/**
		 * Component is resized; nothing to do
		 * @see java.awt.event.ComponentListener#componentResized(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentResized(ComponentEvent ev) {
		}

		/**
		 * Component is moved; nothing to do
		 * @see java.awt.event.ComponentListener#componentMoved(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentMoved(ComponentEvent ev) {
		}

		/**
		 * Component is shown; nothing to do
		 * @see java.awt.event.ComponentListener#componentShown(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentShown(ComponentEvent ev) {
		}

		/**
		 * Component is hidden; nothing to do
		 * @see java.awt.event.ComponentListener#componentHidden(java.awt.event.ComponentEvent)
		 */
		@Override
		public void componentHidden(ComponentEvent ev) {
		}
	}
	
	/**
	 * Executes the app specific background saving routine as well as triggers the <code>System.exit(0)</code>
	 * @see #finish()
	 */
	private class BackgroundFinish implements Runnable {
		/**
		 * Actually do the run method
		 * @see Runnable#run()
		 */
		@Override
		public void run() {
			// If finish throws, PostBackgroundFinish is never queued and the program does not exit
			// here.
			finish();
			
			SwingUtilities.invokeLater(new PostBackgroundFinish());
		}		
	}
	
	/**
	 * Executes the app specific post thread method as well as triggers the <code>System.exit(0)</code>
	 * @see #finish()
	 */
	private class PostBackgroundFinish implements Runnable {
		/**
		 * Actually do the run method
		 * @see Runnable#run()
		 */
		@Override
		public void run() {
			postFinish();
			
			// Called on the EDT after postFinish; always ends the JVM with status 0.
			System.exit(0);
		}		
	}	
}
