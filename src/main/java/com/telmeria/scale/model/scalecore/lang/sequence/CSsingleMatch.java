package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.util.ArgsValidation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only a response with the same command ID as the sent packet is accepted.
 * A 00 response with NO_ERROR is tolerated once; a second one, or a 00 with
 * any other status, fails the sequence.
 */
public class CSsingleMatch extends AbstractCommandSequence
{

	private static final Logger logger = LoggerFactory.getLogger(CSsingleMatch.class.getName());
    
    /**
     * The packet received with the same command ID as the sent out message.
     */
    private WaiFaiAPIPacket receivePacket;
    /**
     * The packet00 that arrives instead, if needed.
     */
    private WaiFaiAPIPacket00 pkt00;
    /**
     * This is set if the response invoked is a 00, not a 52 or whatever other 
     * acceptable response.
     */
    private boolean has00;

	/**
	 * Set by the first NO_ERROR 00, so that only one such reply is tolerated.
	 */
	private boolean retry;

    public CSsingleMatch(WaiFaiAPIPacket ns)
    {
        super(ns.getSourceID(), ns.getDestinationID());
        ArgsValidation.checkforNull(ns);
		// This sequence only makes sense when a reply is awaited. A send-and-forget packet is
		// rejected.
		if (!ns.getExpectResponse()) {
			throw new IllegalArgumentException();
		}
        this.nextPacket=ns;
    }

    @Override
	public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket) {
		logger.info("handleResult({}, {})", packet, receivePacket);
		if (packet.getCommandIDEnum() != receivePacket.getCommandIDEnum()) {
			if (receivePacket.getCommandIDEnum() == CmdID.CMD00) {
				try {
					pkt00 = new WaiFaiAPIPacket00(receivePacket);
					// The first NO_ERROR 00 is dropped, and acsStatus is left unchanged so the
					// sequence can keep waiting for the matching reply. A second one fails with
					// has00 set.
					if (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_ERROR) {
						if (retry) {
							this.has00 = true;
							this.acsStatus = ACSStatus.FAILED;
						} else {
							// Cleared so that a tolerated 00 is not reported by
							// getWaiFaiAPIPacket00.
							pkt00=null;
							this.retry = true;
						}
					} else if (pkt00.getCommandStatusEnum() == CommandStatusEnum.CMD_STATUS_NO_SUCH_CMD) {
						logger.warn("Command Not Supported: {}", receivePacket.toString());
						this.acsStatus = ACSStatus.FAILED;
					} else {
						logger.warn("Unhandled command status: {}", receivePacket.toString());
						this.acsStatus = ACSStatus.FAILED;
					}
				} catch (Exception e) {
					logger.warn(null, e);
					this.acsStatus = ACSStatus.FAILED;
				}
			} else {
				this.acsStatus = ACSStatus.FAILED;
			}
		} else {
			// receivePacket is set only on a matching command ID, so a non-null value means
			// success.
			this.receivePacket = receivePacket;
			this.acsStatus = ACSStatus.COMPLETE;
		}
	}

    //~--- get methods --------------------------------------------------------

    /**
     * Got what we were expecting.
	 * @throws Response00Exception if no matching packet arrived but a 00 did
     */
    public WaiFaiAPIPacket getReceivePacket() throws Response00Exception
    {
		// Throws only after the second NO_ERROR 00. Other failures return null.
		if ((receivePacket == null) && has00) {
			throw new Response00Exception(pkt00);
		}
        return receivePacket;
    }
    public WaiFaiAPIPacket getSentPacket()
    {
        return nextPacket;
    }

	/**
	 * Whether this sequence has a response packet 00.
	 */
	public boolean isHas00() {
		return has00;
	}

	/**
	 * This will return the packet 00 or null depending on
	 * whether there is one or not.
	 */
	public WaiFaiAPIPacket00 getWaiFaiAPIPacket00()
	{
		return pkt00;
	}
}
