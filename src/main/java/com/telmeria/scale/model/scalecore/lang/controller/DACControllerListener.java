/*
 * Callbacks through which DACController hands each decoded poller reply to listeners, passing
 * itself as the source.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.model.SCMdlDACCalibration;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;

public interface DACControllerListener {
	public void DACConfigUpdated(DACController source, SCMdlDACChannel dc);
	public void DACCalUpdated(DACController source, SCMdlDACCalibration dc);
}
