/*
 * Changes a scale's device ID by running three single-packet steps in order: put the device into
 * configuration mode under oldID, send the new ID, then leave configuration mode with save,
 * addressed to newID. handleResult passes each reply to the helper for the current state. When
 * that helper reports COMPLETE, it moves state forward and copies the next helper's packet into
 * the inherited nextPacket, so getNext returns that packet next. Any other outcome marks the whole
 * sequence FAILED. Callers must alternate getNext and handleResult, because the step is chosen
 * from state and not from the reply.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SystemRunModeEnum;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstraction of commands needed in order to change the deviceID of a scale.
 * 1. Set Device to Configuration mode.
 * 2. Send Set DeviceID command
 * 3. Set Device to Run mode
 * STEP 1 and 3 should result in returned ACK packets since only basic commands should be usuable
 * which the macro can perform in order to return a pass or fail from the command set.
 */
public class CSCmdChangeDeviceID extends AbstractCommandSequence {
    
    private static final Logger logger = LoggerFactory.getLogger(CSCmdChangeDeviceID.class.getName());
    
    private DeviceID oldID;
    private DeviceID newID;
    /**
     * Step one targets oldID, because the device still answers to that ID until step two has run.
     */
    private CmdSysRunMode cfgStart; //SCM_CMD_W_Run_Mode
    private CfgDeviceID cfgID;   //SCM_CMD__W_Set_Device_ID
    private CmdSysRunMode cfgEnd; //SCM_CMD_W_Run_Mode
    private CmdSysRunMode cfgAbort; //SCM_CMD_W_Run_Mode
    
    /**
     * Tells which step's reply the next handleResult call belongs to; it only moves forward, START
     * to EDIT to SAVE.
     */
    private STATE  state;
    
    /**
     * The sequence's destination is oldID, since the first two packets are addressed to the device
     * under its current ID.
     */
    public CSCmdChangeDeviceID(final DeviceID source, final DeviceID oldID, final DeviceID newID) {
        super(source, oldID);
        this.oldID = oldID;
        this.newID = newID;
        
        this.cfgStart   = new CmdSysRunMode(source, oldID, SystemRunModeEnum.INCONFIG);
        this.cfgID      = new CfgDeviceID(source, oldID, newID);
        // Step three targets newID, because by then step two has given the device its new ID.
        this.cfgEnd     = new CmdSysRunMode(source, newID, SystemRunModeEnum.EXITCONFIGSAVEALL);
        this.cfgAbort   = new CmdSysRunMode(source, oldID, SystemRunModeEnum.EXITCONFIGNOSAVE);
        
        this.state = STATE.START;
        // Seeds getNext with the first step's packet; without this, getNext would throw before any
        // reply.
        this.nextPacket = cfgStart.nextPacket;
    }
    
    @Override
    public void handleResult(final WaiFaiAPIPacket sent,final WaiFaiAPIPacket reply) {
        
        switch(this.state) {
            
            case START:
                logger.info(this.state.toString());
                this.cfgStart.handleResult(sent, reply);
                if(this.cfgStart.getACSStatus() == ACSStatus.COMPLETE) {
                    this.state = STATE.EDIT;
                    // Hands the ID-change packet to getNext; the next reply is then routed to
                    // cfgID.
                    this.nextPacket = this.cfgID.nextPacket;
                }
                else {
                    // Any result other than COMPLETE, including a still PENDING helper, fails the
                    // whole sequence, and state is left unchanged.
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
            case EDIT:
                logger.info(this.state.toString());
                this.cfgID.handleResult(sent, reply);
                if(this.cfgID.getACSStatus() == ACSStatus.COMPLETE) {
                    this.state = STATE.SAVE;
                    this.nextPacket = this.cfgEnd.nextPacket;
                }
                else {
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
            case SAVE:
                logger.info(this.state.toString());
                this.cfgEnd.handleResult(sent, reply);
                if(this.cfgEnd.getACSStatus() == ACSStatus.COMPLETE) {
                    // state stays SAVE; the COMPLETE status alone makes hasNext false and makes
                    // getNext throw.
                    this.acsStatus = ACSStatus.COMPLETE;
                }
                else {
                    this.acsStatus = ACSStatus.FAILED;
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Wraps the set-run-mode packet from PacketFactory as one step, so each mode change reports
     * its own status.
     */
    private class CmdSysRunMode extends CSsingle00 {
        public CmdSysRunMode(final DeviceID owner, final DeviceID target,final SystemRunModeEnum mode) {
            super (PacketFactory.SetSystemMode(owner, target, mode));
        }
    }
    
    private class CfgDeviceID extends CSsingle00 {
        public CfgDeviceID(final DeviceID owner, final DeviceID oldId,final DeviceID newId) {
            super (PacketFactory.SetDeviceID(owner, oldId, newId));
        }
    }
    
    private enum STATE {START,EDIT,SAVE}
}
