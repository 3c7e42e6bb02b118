package com.telmeria.comm.serial;

import com.telmeria.comm.util.EventMessage;

/**
 *	A class to send SerialChannel errors using the Observable/Observer protocol.
 */
public class SerialChannelErrorMsg extends EventMessage {

	public static final int PortReadError = 1;
	public static final int FramingError = 2;
	public static final int OverrunError = 3;
	public static final int ParityError = 4;


	public SerialChannelErrorMsg(int i, String message){
		super(i, message);
	}

}
