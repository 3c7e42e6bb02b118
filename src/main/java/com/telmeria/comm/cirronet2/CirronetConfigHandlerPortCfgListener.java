package com.telmeria.comm.cirronet2;

/**
 * Listener to port setting changes of a <b>CirronetConfigHandler</b>.
 */
public interface CirronetConfigHandlerPortCfgListener {

    /**
     * The setting baudRate was changed
     * @param handler
     */
    public void baudChanged(CirronetConfigHandler handler);

    /**
     * The settings were changed, this means data bits, data parity, 
     * stop bits, etc
     * @param handler
     */
    public void portsettingsChanged(CirronetConfigHandler handler);

}
