/*
 * Reads a radio's configuration one query at a time through the ExchangeSequence contract. The
 * constructor queues nineteen query exchanges. The caller loops on hasNext, sends next(), and
 * passes each reply to handleResult, which parses it into a working CirronetConfig and then
 * advances. Each case number in handleResult must equal its query's position in the list, so
 * reordering or inserting a query means renumbering the cases too. A parse failure, an interrupt
 * or a reported error stores an exception, which ends the sequence with the index left on the
 * failed query.
 */
package com.telmeria.comm.cirronet2;

import com.telmeria.comm.cirronet2.model.AccessModeEnum;
import com.telmeria.comm.cirronet2.model.AltFrequencyEnum;
import com.telmeria.comm.cirronet2.model.CNetSerialNumber;
import com.telmeria.comm.cirronet2.model.CirronetConfig;
import com.telmeria.comm.cirronet2.model.DataRateDiviserEnum;
import com.telmeria.comm.cirronet2.model.EscapeSequenceModeEnum;
import com.telmeria.comm.cirronet2.model.ProtocolMode;
import com.telmeria.comm.cirronet2.model.SerialModeEnum;
import com.telmeria.comm.cirronet2.model.TransceiverModeEnum;
import com.telmeria.comm.cirronet2.model.TransmitPowerEnum;
import com.telmeria.comm.synchronous.BaseExchange;
import com.telmeria.comm.synchronous.ExchangeSequence;
import com.telmeria.comm.util.RegexUtil;

import java.util.ArrayList;

class CNetCfgPollExchange implements ExchangeSequence {
	
	/**
	 * Query exchanges in the fixed order that the case numbers in handleResult depend on.
	 */
	private ArrayList<BaseExchange> commands;
	/**
	 * Index of the outstanding query; it moves forward only after that query's reply parses.
	 */
	private int queryindex;
	
	/**
	 * Config being filled in reply by reply; once the serial number is complete, cnetConfig refers
	 * to this same object.
	 */
	private CirronetConfig cnetTempConfig;
	/**
	 * Stays null until the serial number low byte has been parsed.
	 */
	private CirronetConfig cnetConfig;
	/**
	 * The three serial number bytes are held across queries 15 to 17, because the CNetSerialNumber
	 * is built only once all three are known.
	 */
	private int snhi;
	private int snmid;
	private int snlow;
	/**
	 * First failure seen; any non-null value makes hasNext return false.
	 */
	private Exception error;
	
	public CNetCfgPollExchange() {
		super();
		cnetTempConfig = null;
		cnetConfig = null;
		error = null;
		commands = new ArrayList<>();
		commands.add(CNetCfgPacketFactory.queryDataRateDivisor());
		commands.add(CNetCfgPacketFactory.queryProtocolMode());
		commands.add(CNetCfgPacketFactory.querySerialMode());
		commands.add(CNetCfgPacketFactory.queryAccessMode());
		commands.add(CNetCfgPacketFactory.queryTransceiverMode());
		commands.add(CNetCfgPacketFactory.queryGlobalNetworkMode());
		commands.add(CNetCfgPacketFactory.queryNetworkNumber());
		commands.add(CNetCfgPacketFactory.queryTransmitPower());
		commands.add(CNetCfgPacketFactory.queryAlternateFrequencyBand());
		commands.add(CNetCfgPacketFactory.queryHopDuration());
		commands.add(CNetCfgPacketFactory.queryMaxNumberRemotes());
		commands.add(CNetCfgPacketFactory.queryPacketAttemptsLimit());
		commands.add(CNetCfgPacketFactory.queryBaseSlotSize());
		commands.add(CNetCfgPacketFactory.queryBannerDisplay());
		commands.add(CNetCfgPacketFactory.queryEscapeSequenceMode());
		commands.add(CNetCfgPacketFactory.querySerialNumberHighByte());
		commands.add(CNetCfgPacketFactory.querySerialNumberMiddleByte());
		commands.add(CNetCfgPacketFactory.querySerialNumberLowByte());
		commands.add(CNetCfgPacketFactory.queryBanner());
		queryindex = 0;
		cnetTempConfig = new CirronetConfig();
	}

	@Override
	public boolean hasNext() {
		// Stops once every query is answered, and also at the first error.
		if(queryindex < commands.size() && error == null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public BaseExchange next() {
		// Does not advance, so calling it twice returns the same query; past the end of the list,
		// ArrayList.get throws IndexOutOfBoundsException.
		return commands.get(queryindex);
	}

	@Override
	public void handleResult(String data) {
		int parsedValue;
		// In each case, queryindex++ sits inside the try after the setter, so if parsing or
		// mapping throws, the exception is stored in error and the index stays on the query that
		// failed.
		switch(queryindex) {
// Data Rate Divisor
			case 0:
				try {
					// The reply is parsed to an int and passed to the enum's converter; if either
					// call throws, the exception ends up in error.
					cnetTempConfig.setDatarate(DataRateDiviserEnum.toDataRateDiviserEnum(CNetCfgPacketFactory.parseHexResponse(data)));
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Protocol Mode
			case 1:
				try {
					cnetTempConfig.setProtocolmode(ProtocolMode.toProtocolMode(CNetCfgPacketFactory.parseHexResponse(data)));
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Serial Mode
			case 2:
				try {
					cnetTempConfig.setSerialmode(SerialModeEnum.toSerialModeEnum(CNetCfgPacketFactory.parseHexResponse(data)));
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Access Mode
			case 3:
				try {
					cnetTempConfig.setAccessmode(AccessModeEnum.toAccessModeEnum(CNetCfgPacketFactory.parseHexResponse(data)));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Transceiver Mode
			case 4:
				try {
					cnetTempConfig.setTransceivermode(TransceiverModeEnum.toTransceiverModeEnum(CNetCfgPacketFactory.parseHexResponse(data)));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// GlobalNetworkMode
			case 5:
				try {
					parsedValue = CNetCfgPacketFactory.parseHexResponse(data);
					// Only 0 and 1 are accepted: 0 stores false, 1 stores true, and for example 2
					// throws IllegalArgumentException, which the catch stores as error.
					if(parsedValue == 0) {
						cnetTempConfig.setGlobalnetworkmode(false);
					} else if(parsedValue == 1) {
						cnetTempConfig.setGlobalnetworkmode(true);
					} else {
						throw new IllegalArgumentException();
					}
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// NetworkNumber
			case 6:
				try {
					// Stored as the parsed int with no enum mapping or range check here; the same
					// holds for the hop duration, remote count, attempts limit and slot size
					// cases.
					cnetTempConfig.setNetworknumber(CNetCfgPacketFactory.parseHexResponse(data));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// TransmitPower
			case 7:
				try {
					cnetTempConfig.setTransmitpower(TransmitPowerEnum.toTransmitPowerEnum(CNetCfgPacketFactory.parseHexResponse(data)));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Alternate Frequency
			case 8:
				try {
					cnetTempConfig.setAlternatefrequency(AltFrequencyEnum.toAltFrequencyEnum(CNetCfgPacketFactory.parseHexResponse(data)));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Hop Duration
			case 9:
				try {
					cnetTempConfig.setHopduration(CNetCfgPacketFactory.parseHexResponse(data));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Maximum Number Remotes
			case 10:
				try {
					cnetTempConfig.setMaximumnumberremotes(CNetCfgPacketFactory.parseHexResponse(data));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Packet Attempts Limit
			case 11:
				try {
					cnetTempConfig.setPacketattemptslimit(CNetCfgPacketFactory.parseHexResponse(data));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// BaseSlotSize
			case 12:
				try {
					cnetTempConfig.setBaseslotsize(CNetCfgPacketFactory.parseHexResponse(data));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Banner Display
			case 13:
				try {
					parsedValue = CNetCfgPacketFactory.parseHexResponse(data);
					// Same 0/1 rule as the global network mode case.
					if(parsedValue == 0) {
						cnetTempConfig.setBannerdisplay(false);
					} else if(parsedValue == 1) {
						cnetTempConfig.setBannerdisplay(true);
					} else {
						throw new IllegalArgumentException();
					}
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Escape Sequence Mode
			case 14:
				try {
					cnetTempConfig.setEscapesequencemode(EscapeSequenceModeEnum.toEscapeSequenceModeEnum(CNetCfgPacketFactory.parseHexResponse(data)));				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Serial Number High Byte
			case 15:
				try {
					// Held in a field until the middle and low bytes arrive.
					snhi = CNetCfgPacketFactory.parseHexResponse(data);				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// SN Mid Byte
			case 16:
				try {
					snmid = CNetCfgPacketFactory.parseHexResponse(data);				
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// SN Low Byte
			case 17:
				try {
					snlow = CNetCfgPacketFactory.parseHexResponse(data);
					// Combines the three replies in high, middle, low order into one serial
					// number.
					cnetTempConfig.setSerialnumber(new CNetSerialNumber(snhi,snmid,snlow));
					// Publishes the config before the banner query, so if the banner query fails,
					// getCnetConfig still returns a config without a banner.
					cnetConfig = cnetTempConfig;
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;
// Banner
			case 18:
				try {
					// Unlike the other replies, the banner text is taken by a regex search on the
					// raw reply, not by hex parsing.
					cnetTempConfig.setBanner(RegexUtil.search(data, CNetCfgPacketFactory.REGEX_BANNER_HEADER));
					// Assigns the same object again, which by now also holds the banner.
					cnetConfig = cnetTempConfig;
					queryindex++;
				} catch(Exception e) {
					error=e;
				}
				break;

		}
	}

	/**
	 * Null until the serial number query succeeds; after that it returns the same instance that
	 * handleResult goes on to update.
	 */
	public CirronetConfig getCnetConfig() {
		return cnetConfig;
	}

	public Exception getError() {
		return error;
	}

	@Override
	public void handleInterrupted() {
		// Recorded as a plain exception so that hasNext stops the sequence.
		error = new Exception("Interrupted");
	}

	@Override
	public void handleError(Exception ex) {
		// Replaces any earlier error with the one reported for the current exchange.
		error = ex;
	}

}
