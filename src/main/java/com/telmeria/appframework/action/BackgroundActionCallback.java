package com.telmeria.appframework.action;

/**
 * Once a the BackgroundAction has finished executing in the background on a separate thread this interface is used to inform the caller that the ation executed successfully or unsuccessfully
 */
public interface BackgroundActionCallback<T> {
	/**
	 * The method that is called if the backgound action is successful
	 * @param bkgrndActionData Data returned by the BackgroundAction after it executes successfully
	 */
	void backgroundSuccess(T bkgrndActionData);
	/**
	 * The method that is called if the backgound action fails in any way
	 * @param message Error message
	 * @param e Exception
	 */
	void backgroundFail(String message, Exception e);
}
