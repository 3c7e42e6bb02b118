package com.telmeria.appframework;

import java.util.prefs.Preferences;

/**
 * This Interface must be implemented to allow an easy way to Save components to the Perferences api
 */
public interface PreferencesPersistenceBeanIfc {
	/**
	 * Set Preferences to the Object
	 * @param prefs Preferences
	 */
	void setPreferences(Preferences prefs);
	/**
	 * Interface to allow a component to restore it self
	 */
	void restorePreferences();
}
