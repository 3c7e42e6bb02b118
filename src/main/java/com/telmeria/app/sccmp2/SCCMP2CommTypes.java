/*
 * Offers RS232 and TCP/IP as the connection types, in a new array on each call.
 */
package com.telmeria.app.sccmp2;

import com.telmeria.comm.CommType;

public class SCCMP2CommTypes {
	
	public static CommType[] getCommTypes() {
		return new CommType[]{CommType.RS232,CommType.TCPIP};
	}

}
