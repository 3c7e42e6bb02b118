/*
 * Hands out a single user preferences node for SCCMP2App's package, created once when this class
 * loads.
 */
package com.telmeria.app.sccmp2;

import java.util.prefs.Preferences;

public class SCCMP2PreferencesFactory {

	private SCCMP2PreferencesFactory() {
		
	}
	
	private static final Preferences preferences = Preferences.userNodeForPackage(SCCMP2App.class);
	
	public static Preferences getPreferences() {
		return preferences;
	}
	
}
