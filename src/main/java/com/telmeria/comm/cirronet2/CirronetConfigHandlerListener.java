/*
 * Callbacks for configuration events of a CirronetConfigHandler: a change of configuration mode,
 * and the start, successful end or failure of a configuration read or write, with each call
 * carrying the handler that raised it.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.cirronet2.model.CirronetConfig;

/**
 * Listener to the <b>CirronetConfigHandler</b> configuration events.
 */
public interface CirronetConfigHandlerListener {

    public void configmodeChange(CirronetConfigHandler config, boolean configMode);
    
    public void startConfigurationRead(CirronetConfigHandler config);

    public void finishConfigurationRead(CirronetConfigHandler config, CirronetConfig cnetcfg);

    public void errorConfigurationRead(CirronetConfigHandler config,Exception ex);

    public void startConfigurationWrite(CirronetConfigHandler config,String writecmd);

    public void finishConfigurationWrite(CirronetConfigHandler config);

    public void errorConfigurationWrite(CirronetConfigHandler config,Exception ex);
    
}
