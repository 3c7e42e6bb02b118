package com.telmeria.comm.serial;

import com.telmeria.comm.util.EventMessage;

/**
 *	A class to send SerialChannel status changes using the Observable/Observer protocol.
 */
public class SerialChannelStatusMsg extends EventMessage {

    public static final int RTS = 1;
    public static final int CTS = 2;
    public static final int DTR = 3;
    public static final int DSR = 4;
    public static final int CD   = 5;
    public static final int RI   = 6;

	public SerialChannelStatusMsg(int i){
		super(i);
	}	

}
