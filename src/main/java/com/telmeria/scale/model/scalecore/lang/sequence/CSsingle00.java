package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.lang.CmdID;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.util.ArgsValidation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A single packet command sequence.
 * 
 * This command sequence sends out a packet and handles the single response.
 * A response with the same command ID completes the sequence; a 00 response
 * is kept (see has00 and pkt00) so subclasses can check its command status.
 */
public class CSsingle00 extends AbstractCommandSequence
{
	private static final Logger logger = LoggerFactory.getLogger(CSsingle00.class.getName());
    
    /**
     * The packet received in response to the sent out message.
     */
    private WaiFaiAPIPacket receivePacket;
    /**
     * The packet00 that arrives instead, if needed.
     */
    protected WaiFaiAPIPacket00 pkt00;
    /**
     * This is set if the response invoked is a 00, not a 52 or whatever other 
     * acceptable response.
     */
    private boolean has00;

    public CSsingle00(WaiFaiAPIPacket ns)
    {
        super(ns.getSourceID(), ns.getDestinationID());
        ArgsValidation.checkforNull(ns);
        // The packet to send is fixed at construction. There is exactly one outgoing packet per
        // sequence.
        this.nextPacket=ns;
        has00=false;
        logger.info("Pkt:{}", nextPacket);
    }

    @Override
    public void handleResult(WaiFaiAPIPacket packet, WaiFaiAPIPacket receivePacket)
    {
        logger.info("handleResult({}, {})", packet,receivePacket);
        this.receivePacket=receivePacket;
        if (!packet.getExpectResponse())
        {
            // For send-and-forget packets, no reply is the success case.
            if (receivePacket==null)  // send & forget...
            {
                this.acsStatus = ACSStatus.COMPLETE;
            }else{
                // An unexpected reply fails the sequence. If that reply is a 00, it is still
                // parsed so callers can read its status.
                if (receivePacket.getCommandIDEnum()==CmdID.CMD00)
                {
                    try
                    {
                        pkt00 = new WaiFaiAPIPacket00(receivePacket);
                        has00=true;
                    }catch(Exception e)
                    {
                        logger.warn(null,e);
                    }
                }
                // FAILED is set whether or not the 00 parsed.
                this.acsStatus = ACSStatus.FAILED;
            }
        }else{
            // When a reply is expected, a matching command ID completes the sequence. A 00 also
            // completes it here, and its status is left for subclasses to judge.
            if (packet.getCommandIDEnum()!=receivePacket.getCommandIDEnum())
            {
                if (receivePacket.getCommandIDEnum() == CmdID.CMD00)
                {
                    try
                    {
                        pkt00 = new WaiFaiAPIPacket00(receivePacket);
                        has00 = true;
                        this.acsStatus = ACSStatus.COMPLETE;
                    } catch (Exception e)
                    {
                        // An unparsable 00 leaves pkt00 and has00 unset and fails the sequence.
                        logger.warn(null, e);
                        this.acsStatus = ACSStatus.FAILED;
                    }
                }else{
                    this.acsStatus = ACSStatus.FAILED;
                }
            }else{
                this.acsStatus = ACSStatus.COMPLETE;
            }
        }
    }

    //~--- get methods --------------------------------------------------------

    /**
     * The last packet handed to handleResult.
     * @return the received packet, or null if none arrived.
     */
    public WaiFaiAPIPacket getReceivePacket()
    {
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
