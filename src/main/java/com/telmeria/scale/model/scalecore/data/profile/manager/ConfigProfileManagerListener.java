/*
 * Receives callbacks from a profile manager, each naming the added, edited or removed profile by
 * its entity id.
 */
package com.telmeria.scale.model.scalecore.data.profile.manager;

public interface ConfigProfileManagerListener {

	public void added( ConfigProfileManager cpm, int entityID);
	public void edited( ConfigProfileManager cpm, int entityID);
	public void removed( ConfigProfileManager cpm, int entityID);

}
