/*
 * Gives indexed read access to managed profiles and lets callers register listeners for changes to
 * them.
 */
package com.telmeria.scale.model.scalecore.data.profile.manager;

public interface ConfigProfileManagerListInterface {

	int getSize();  
	ConfigProfileEntity getElementAt(int index);  

	void addConfigProfileManagerListener(ConfigProfileManagerListener list);
	void removeConfigProfileManagerListener(ConfigProfileManagerListener list);
	
}
