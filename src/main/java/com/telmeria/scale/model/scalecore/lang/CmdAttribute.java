package com.telmeria.scale.model.scalecore.lang;

/**
 * Attributes of a command, each with its single-character packet value.
 */
public enum CmdAttribute {
	/**
	 * Reply packet
	 */
	REPLY("r"), 
	
	/**
	 * Indexed command
	 */
	INDEXED("i"), 
	
	/**
	 * Query command
	 */
	QUERY("?"), 
	
	/**
	 * Assign command
	 */
	ASSIGN("="),
	
	/**
	 * Reset command
	 */
	RESET("z"), 
	
	/**
	 * Action command
	 */
	ACTION("g");

	/**
	 * The single character this attribute takes in a packet.
	 */
	private final String value;

	private CmdAttribute(String value) {
		this.value = value;
	}

	/**
	 * Returns the packet character, for example "?" for QUERY or "=" for ASSIGN.
	 */
	public String getValue() {
		return value;
	}

}
