/*
 * Presents one remote radio, known by its serial number, as its own CommDriverInterface on top of
 * a shared base device. Outgoing messages are wrapped in data packets addressed to that serial
 * number and sent through the base, while the package-private handle methods take incoming data,
 * connect and disconnect packets and fan them out to three listener lists. Config listeners are
 * not kept here but registered on the base device. A per-channel TimerTask turns the running tx/rx
 * totals into once-a-second counts and reports them to registry listeners.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.CommDriverConfigListener;
import com.telmeria.comm.CommDriverInterface;
import com.telmeria.comm.CommDriverListener;
import com.telmeria.comm.CommDriverState;
import com.telmeria.comm.CommType;
import com.telmeria.comm.TXBlockedException;
import com.telmeria.comm.TXFailException;
import com.telmeria.comm.cirronet2.lang.BaseConnectPacket;
import com.telmeria.comm.cirronet2.lang.BaseDataPacket;
import com.telmeria.comm.cirronet2.lang.BaseDisconnectPacket;
import com.telmeria.comm.cirronet2.model.CNetSerialNumber;
import com.telmeria.comm.lang.UByteString;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Channels sort by serial number alone, so two channels with equal serial numbers compare as
 * equal.
 */
public class RegistryChannel implements CommDriverInterface,Comparable<RegistryChannel>{
    
    private static final Logger logger = LoggerFactory.getLogger(RegistryChannel.class.getName());
    private final CirronetBaseDevice base;
    private final CNetSerialNumber serialnumber;
    private final Date createTS;
    /**
     * Signal strength from the last matching data packet; it is zero until one arrives, and is
     * reset to zero on a disconnect packet or on any state other than NORMAL.
     */
    private int rssi; 
    /**
     * None of the three lists is synchronized; each fire method copies its list to an array before
     * looping, so a listener can add or remove itself during a callback without breaking the
     * iteration.
     */
    private ArrayList<CommDriverListener> commlisteners;
    private ArrayList<RegistryChannelListener> rclisteners;
    private ArrayList<RegistryChannelPacketListener> pktlisteners;
    private PacketStats packetStats;
    /**
     * A daemon Timer thread is started per channel in the constructor and keeps running until
     * the process exits.
     */
    private Timer packetStatsTimer;
    private CommDriverState state;
    
    /**
     * Package-private, so only code in this package creates channels; state starts at INIT and
     * createTS records the moment of construction.
     */
    RegistryChannel(CirronetBaseDevice base,CNetSerialNumber serialnumber){
        this.base=base;
        this.serialnumber = serialnumber;
        this.createTS = new Date();
        this.commlisteners = new ArrayList<CommDriverListener>();
        this.rclisteners = new ArrayList<RegistryChannelListener>();
        this.pktlisteners = new ArrayList<RegistryChannelPacketListener>();
        this.packetStats = new PacketStats();
        this.packetStatsTimer = new Timer(true);
        // First tick after 1000 ms, then every 1000 ms, so each delta counts the packets of about
        // one second; five sends within one interval give a txDelta of 5.
        packetStatsTimer.scheduleAtFixedRate(packetStats,1000, 1000);
        this.state=CommDriverState.INIT;
    }
    
    //this channel cannot be opened / closed
    @Override
    public void open() throws Exception {
        
    }
    //this channel cannot be opened / closed
    @Override
    public void close() throws Exception {
        
    }

    public CNetSerialNumber getSerialnumber() {
        return serialnumber;
    }

    public Date getCreateTS() {
        return createTS;
    }

    public int getRssi() {
        return rssi;
    }
    
    @Override
    public String getDescription() {        
        // The description is the serial number in its C-Net text form.
        return serialnumber.toCNetString();
    }

    @Override
    public CommType getCommType() {
        return CommType.CIRRONET2_BR_REMOTE;
    }

    @Override
    public CommDriverState getCommDriverState() {
        return state;
    }

    @Override
    public void addCommDriverListener(CommDriverListener listener) {
        // Null listeners are ignored on both add and remove.
        if(listener==null)
            return;
        this.commlisteners.add(listener);
    }

    @Override
    public void removeCommDriverListener(CommDriverListener listener) {
        if(listener==null)
            return;
        this.commlisteners.remove(listener);
    }
    
    @Override
    public void addCommDriverConfigListener(CommDriverConfigListener listener) {
        // Config listeners go to the base device, so they hear configuration changes of the base
        // rather than anything specific to this channel.
        this.base.addCommDriverConfigListener(listener);
    }

    @Override
    public void removeCommDriverConfigListener(CommDriverConfigListener listener) {
        this.base.removeCommDriverConfigListener(listener);
    }

    public void addRegistryChannelListener(RegistryChannelListener listener){
        this.rclisteners.add(listener);
    }
    
    public void removeRegistryChannelListener(RegistryChannelListener listener){
        this.rclisteners.remove(listener);
    }

    public void addRegistryChannelPacketListener(RegistryChannelPacketListener listener){
        if(listener==null)
            return;
        this.pktlisteners.add(listener);
    }
    
    public void removeRegistryChannelPacketListener(RegistryChannelPacketListener listener){
        if(listener==null)
            return;
        this.pktlisteners.remove(listener);
    }

    @Override
    public void transmit(UByteString message) throws TXBlockedException, TXFailException {
        // The base transmit runs first; if it throws TXBlockedException or TXFailException, packet
        // listeners are not told and the tx counter is not increased.
        BaseDataPacket pkt = new BaseDataPacket(this.serialnumber, message);
        this.base.transmit(pkt);
        this.fireTXDataPacket(pkt);
        this.packetStats.tx++;
    }
    
    @Override
    public int compareTo(RegistryChannel alter) {        
        return this.serialnumber.compareTo(alter.serialnumber);
    }
    
    void handleDataPacket(BaseDataPacket pkt){
        if(pkt==null)
            return;
        // Packets addressed to another serial number are dropped silently, as is a null packet.
        if(!pkt.getSerialnumber().equals(this.serialnumber))
            return;
        // RSSI is stored before any listener is called, so data receivers already see the new
        // value through getRssi().
        this.rssi = pkt.getRssi();
        this.fireCommReceive(pkt.getData());
        this.fireRSSI();        
        this.fireRXDataPacket(pkt);
        this.packetStats.rx++;
    }
    
    void handleConnectPacket(BaseConnectPacket pkt){
        // Unlike data packets, connect packets are not checked against this channel's serial
        // number before being passed on and counted.
        this.fireConnectPacket(pkt);
        this.packetStats.rx++;
    }
    
    void handleDisconnectPacket(BaseDisconnectPacket pkt){
        // A disconnect zeroes RSSI and reports that before the packet listeners hear of the
        // disconnect.
        this.rssi = 0;
        this.fireRSSI();
        this.fireDisconnectPacket(pkt);
        this.packetStats.rx++;
    }
    
    
    private void fireRSSI(){
        if(this.rclisteners.isEmpty())
            return;
        RegistryChannelListener[] listeners = this.rclisteners.toArray(new RegistryChannelListener[0]);
        for( RegistryChannelListener sl : listeners)
            sl.updateRSSI(this, this.rssi);
    }
    
    /**
     * Repeated reports of the current state are logged but change nothing and notify no one.
     */
    void stateChanged(CommDriverState state){
        logger.info("stateChanged {}",state);
        if(this.state==state)
            return;
        CommDriverState oldState=this.state;
        this.state=state;
        this.fireCommDriverStateChange(oldState, state);
        // Leaving NORMAL, for example moving to INIT, reports RSSI 0 to registry listeners after
        // the state listeners have been called.
        if(state!=CommDriverState.NORMAL){
            rssi = 0;
            fireRSSI();            
        }
    }
    
    private void fireCommDriverStateChange(CommDriverState oldState,CommDriverState newState){
        logger.info("fireCommDriverStateChange {},{}",oldState, newState);
        CommDriverListener[] listeners = this.commlisteners.toArray(new CommDriverListener[0]);
        for(CommDriverListener sl : listeners)
            sl.commDriverStateChange(this, oldState, newState);
    }
    
    private void fireCommReceive(UByteString data){
        CommDriverListener[] listeners = this.commlisteners.toArray(new CommDriverListener[0]);
        for(CommDriverListener sl : listeners)
            sl.commReceiveData(this, data);
    }
    
    private void fireTXDataPacket(BaseDataPacket pkt){
        if(this.pktlisteners.isEmpty())
            return;
        RegistryChannelPacketListener[] listeners = this.pktlisteners.toArray(new RegistryChannelPacketListener[0]);
        for( RegistryChannelPacketListener sl : listeners)
            sl.txDataPacket(this, pkt);
    }
    private void fireRXDataPacket(BaseDataPacket pkt){
        if(this.pktlisteners.isEmpty())
            return;
        RegistryChannelPacketListener[] listeners = this.pktlisteners.toArray(new RegistryChannelPacketListener[0]);
        for( RegistryChannelPacketListener sl : listeners)
            sl.rcvDataPacket(this, pkt);
        
    }
    
    private void fireConnectPacket(BaseConnectPacket pkt){
        if(this.pktlisteners.isEmpty())
            return;
        RegistryChannelPacketListener[] listeners = this.pktlisteners.toArray(new RegistryChannelPacketListener[0]);
        for( RegistryChannelPacketListener sl : listeners)
            sl.rcvConnectPacket(this, pkt);
        
    }
    
    private void fireDisconnectPacket(BaseDisconnectPacket pkt){
        if(this.pktlisteners.isEmpty())
            return;
        RegistryChannelPacketListener[] listeners = this.pktlisteners.toArray(new RegistryChannelPacketListener[0]);
        for( RegistryChannelPacketListener sl : listeners)
            sl.rcvDisconnectPacket(this, pkt);
        
    }
    
    /**
     * Runs on the timer's daemon thread, so registry listeners receive count updates on that
     * thread rather than on the caller's.
     */
    private void firePacketCountUpdate(){
        RegistryChannelListener[] listeners = this.rclisteners.toArray(new RegistryChannelListener[0]);
        for(RegistryChannelListener sl : listeners)
            sl.PacketCountUpdate(this, this.packetStats.txCount, this.packetStats.txDelta, this.packetStats.rxCount, this.packetStats.rxDelta);
    }

    /**
     * These getters return the values from the last timer tick, not the live totals; packets sent
     * since that tick are not yet included.
     */
    public long getPacketTXDeltaStat() {
        return this.packetStats.txDelta;
    }
    public long getPacketRXDeltaStat() {
        return this.packetStats.rxDelta;
    }

    public long getPacketTXCountStat() {
        return this.packetStats.txCount;
    }
    public long getPacketRXCountStat() {
        return this.packetStats.rxCount;
    }

    /**
     * tx and rx are running totals increased by the channel; txCount and rxCount are the totals
     * captured at the last tick, and the deltas are the growth since the tick before it.
     */
    private class PacketStats extends TimerTask{
        
        private long tx;
        private long rx;
        private long txCount;
        private long rxCount;
        private long txDelta;
        private long rxDelta;
        
        
        /**
         * Zeroes the raw totals as well as the snapshots, so the next tick reports only packets
         * counted after the reset.
         */
        public void clear(){
            this.tx = 0;
            this.rx = 0;
            this.txCount = 0;
            this.rxCount = 0;
            this.rxDelta = 0;
            this.txDelta = 0;
        }
        
        @Override
        public void run() {
            // Example: tx at 12 with txCount at 7 from the last tick gives txDelta 5, and txCount
            // becomes 12 for the next comparison.
            this.txDelta = this.tx - this.txCount;
            this.txCount = this.tx;
            this.rxDelta = this.rx - this.rxCount;
            this.rxCount = this.rx;
            RegistryChannel.this.firePacketCountUpdate();
        }
        
    }
}
