package com.telmeria.scale.model.scalecore.data.model;

/**
 * Event that indicates a change in the ethernet (sub)model.
 */
public class SCConfigModelEventEthernet extends AbstractSCConfigModelEvent {

	/**
	 * Constructor.
	 * @param source The object that raises the events.
	 */
	public SCConfigModelEventEthernet(final SCConfigurationModel source) {
		super(TYPE.ETHERNET, source);
	}

	/**
	 * Whether the Ethernet configuration is supported.
	 * @return <code>true</code> if the Ethernet configuration is supported.
	 */
	public boolean isSupportsEthernet() {
		// Check this before getEthernet, because the model may not support an Ethernet section.
		return source.supportsSCMdlEthernet();
	}

	/**
	 * The Ethernet sub-model.
	 * @return The sub-model.
	 */
	public SCMdlEthernet getEthernet() {
		// This reads the model live and is meaningful only when isSupportsEthernet is true.
		return source.getSCMdlEthernet();
	}
}
