package com.telmeria.comm.cirronet2;

import com.telmeria.comm.cirronet2.model.AccessModeEnum;
import com.telmeria.comm.cirronet2.model.DataRateDiviserEnum;
import com.telmeria.comm.cirronet2.model.EscapeSequenceModeEnum;
import com.telmeria.comm.cirronet2.model.ProtocolMode;
import com.telmeria.comm.cirronet2.model.SerialModeEnum;
import com.telmeria.comm.cirronet2.model.TransceiverModeEnum;
import com.telmeria.comm.cirronet2.model.TransmitPowerEnum;
import com.telmeria.comm.lang.UByte;
import com.telmeria.comm.synchronous.BaseExchange;

/**
 * This is a utility class that provides methods for constructing packets 
 * to exchange with the Cirronet Modem in Config Mode.
 */
class CNetCfgPacketFactory {

	///////////////////////////////////////////////////////////////////////////
	// Static Packet and Regular Expression Constants
	///////////////////////////////////////////////////////////////////////////
	/** The Suffix for commands. */
	public static final String CMD_EOL = "\r";

  /** Enter into configuration mode. */
  public static final String ENTER_CONFIG_MODE = ":wit2410" + CMD_EOL;

  /** Exit to monitor mode. */
  public static final String EXIT_CONFIG_MODE = "z>" + CMD_EOL;

  /** Show banner. */
  public static final String SHOW_BANNER = "zi?" + CMD_EOL;

  /** A single hex digit, upper-case or lower-case. */
  private static final String REGEX_HEX = "[0-9a-fA-F]";

  /** End of a configuration command return line. */
  private static final String REGEX_EOL = "\\r";

  /** Inbound data's end will have the command prompt at its end.  
   * Example return string: "> "
   */
  public static final String REGEX_PROMPT = ">" + " ";
 
   /** Inbound data's end will have the "Error" data.
    * 
    * Example return string:"Error\r" 
    */
  private static final String REGEX_ERROR = "Error" + REGEX_EOL;

  /** Timeout for query and write commands, in milliseconds. */
  private static final long QUERY_TIMEOUT = 200L;

  /** Timeout for memory commands, in milliseconds. */
  private static final long WRITE_MEM_TIMEOUT = 1500L;

  /** Regex pattern of the banner displayed with the serial number. */
  public static final String REGEX_SERIALNMBR = "\\[" + REGEX_HEX + "{2} " + REGEX_HEX + "{2} " + REGEX_HEX + "{2}\\]";

  /** Regex pattern of the banner displayed indicating BASE or REMOTE. */
  public static final String REGEX_BANNER_MODE = ":(BASE|REMOTE)";

  /** Regex pattern of the banner header with the model and version. */
  public static final String REGEX_BANNER_HEADER = "WIT2450" + " v" + "\\d" + "\\." + "\\d{2} " + "Cirronet, Inc\\." + " \\(c\\)" + " \\d{4}";

  /** Regex pattern of the entire banner. */
  public static final String REGEX_BANNER = REGEX_BANNER_HEADER + REGEX_EOL + REGEX_BANNER_MODE + " " + REGEX_SERIALNMBR + " " + REGEX_EOL;
  
	///////////////////////////////////////////////////////////////////////////
	// Static Methods
	///////////////////////////////////////////////////////////////////////////
  /**
   * Parse the hex value preceding the first carriage return of a response.
   * @param ascii The response text.
   * @return The parsed value.
   */
  public static int parseHexResponse(String ascii) {
  	// Reads only up to the first carriage return; a response without one makes indexOf return -1
  	// and substring throw. Example: "1A\r> " gives 26.
  	return Integer.parseInt(ascii.substring(0, ascii.indexOf('\r')), 16);
  }
  
  /**
   * queryDataRateDivisor
   * @return
   */
  public static BaseExchange queryDataRateDivisor() {
    // Each exchange pairs a command string, a regex the reply must match and a timeout in
    // milliseconds.
    return new BaseExchange(
        "sd" + "?" + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeDataRateDivisor
   * @param dataRateDivisor
   * @return
   */
  public static BaseExchange writeDataRateDivisor(DataRateDiviserEnum dataRateDivisor) {
    // The same reply pattern as the query, since the modem answers a write with the resulting
    // value.
    return new BaseExchange(
        "sd" + dataRateDivisor.toHexString() + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryProtocolMode
   * @return
   */
  public static BaseExchange queryProtocolMode() {
    return new BaseExchange(
        "sp" + "?" + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeProtocolMode
   * @param protocolMode
   * @return
   */
  public static BaseExchange writeProtocolMode(ProtocolMode protocolMode) {
    return new BaseExchange(
        "sp" + protocolMode.toHexString() + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * querySerialMode
   * @return
   */
  public static BaseExchange querySerialMode() {
    // Expects one digit from 0 to 5, optionally after a leading zero, such as "03\r> ".
    return new BaseExchange(
        "sq" + "?" + CMD_EOL, 
        "0?[0-5]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeSerialMode
   * @param serialMode
   * @return
   */
  public static BaseExchange writeSerialMode(SerialModeEnum serialMode) {
    // The value is sent as getValue gives it, not converted to hex.
    return new BaseExchange(
        "sq" + serialMode.getValue() + CMD_EOL, 
        "0?[0-5]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryAccessMode
   * @return
   */
  public static BaseExchange queryAccessMode() {
    // The accepted range is 0 to 4.
    return new BaseExchange(
        "wa" + "?" + CMD_EOL, 
        "0?[0-4]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeAccessMode
   * @param accessMode
   * @return
   */
  public static BaseExchange writeAccessMode(AccessModeEnum accessMode) {
    return new BaseExchange(
        "wa" + accessMode.getValue() + CMD_EOL, 
        "0?[0-4]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryTransceiverMode
   * @return
   */
  public static BaseExchange queryTransceiverMode() {
    // The accepted range is 0 to 3.
    return new BaseExchange(
        "wb" + "?" + CMD_EOL, 
        "0?[0-3]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeTransceiverMode
   * @param transceiverMode
   * @return
   */
  public static BaseExchange writeTransceiverMode(TransceiverModeEnum transceiverMode) {
    return new BaseExchange(
        "wb" + transceiverMode.getValue() + CMD_EOL, 
        "0?[0-3]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryGlobalNetworkMode
   * @return
   */
  public static BaseExchange queryGlobalNetworkMode() {
    // The accepted range is 0 to 1.
    return new BaseExchange(
        "wg" + "?" + CMD_EOL, 
        "0?[0-1]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeGlobalNetworkMode.
   * @param globalNetworkMode
   * @return
   */
  public static BaseExchange writeGlobalNetworkMode(int globalNetworkMode) {
    // Sent as a plain decimal int, so any value outside 0 to 1 gets a reply that does not match.
    return new BaseExchange(
        "wg" + globalNetworkMode + CMD_EOL, 
        "0?[0-1]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * queryNetworkNumber
   * @return
   */
  public static BaseExchange queryNetworkNumber() {
    return new BaseExchange(
        "wn" + "?" + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * writeNetworkNumber
   * @param networkNumber
   * @return
   */
  public static BaseExchange writeNetworkNumber(int networkNumber) {
    // Always sent as two hex digits; for example 10 is sent as "wn0A\r".
    return new BaseExchange(
        "wn" + new UByte(networkNumber).toHexString2Digit() + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryTransmitPower
   * @return
   */
  public static BaseExchange queryTransmitPower() {
    return new BaseExchange(
        "wp" + "?" + CMD_EOL, 
        "0?[0-2]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeTransmitPower
   * @param transmitPower
   * @return
   */
  public static BaseExchange writeTransmitPower(TransmitPowerEnum transmitPower) {
    return new BaseExchange(
        "wp" + transmitPower.getValue() + CMD_EOL, 
        "0?[0-2]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryAlternateFrequencyBand
   * @return
   */
  public static BaseExchange queryAlternateFrequencyBand() {
    // Accepts a single 0 to 9 or an upper-case A, optionally after a zero, so a lower-case "a"
    // does not match.
    return new BaseExchange(
        "pe" + "?" + CMD_EOL, 
        "0?[0-9A]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeAlternateFrequencyBand
   * @param alternateFrequencyBand
   * @return
   */
  public static BaseExchange writeAlternateFrequencyBand(int alternateFrequencyBand) {
    // Uses toHexString rather than the two-digit form used by the other numeric writes.
    return new BaseExchange(
        "pe" + new UByte(alternateFrequencyBand).toHexString() + CMD_EOL, 
        "0?[0-9A]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryHopDuration
   * @return
   */
  public static BaseExchange queryHopDuration() {
    return new BaseExchange(
        "ph" + "?" + CMD_EOL, 
      REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
      QUERY_TIMEOUT);
  }

  /**
   * writeHopDuration
   * @param hopDuration
   * @return
   */
  public static BaseExchange writeHopDuration(int hopDuration) {
    // Always sent as two hex digits.
    return new BaseExchange(
        "ph" + new UByte(hopDuration).toHexString2Digit() + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryMaxNumberRemotes
   * @return
   */
  public static BaseExchange queryMaxNumberRemotes() {
    return new BaseExchange(
        "pn" + "?" + CMD_EOL, 
      REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
      QUERY_TIMEOUT);
  }

  /**
   * writeMaxNumberRemotes
   * @param maxNumberRemotes
   * @return
   */
  public static BaseExchange writeMaxNumberRemotes(int maxNumberRemotes) {
    // Always sent as two hex digits.
    return new BaseExchange(
        "pn" + new UByte(maxNumberRemotes).toHexString2Digit() + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryPacketAttemptsLimit
   * @return
   */
  public static BaseExchange queryPacketAttemptsLimit() {
    return new BaseExchange(
        "pr" + "?" + CMD_EOL, 
      REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
      QUERY_TIMEOUT);
  }

  /**
   * writePacketAttemptsLimit
   * @param packetAttemptsLimit
   * @return
   */
  public static BaseExchange writePacketAttemptsLimit(int packetAttemptsLimit) {
    // Always sent as two hex digits.
    return new BaseExchange(
        "pr" + new UByte(packetAttemptsLimit).toHexString2Digit() + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryBaseSlotSize
   * @return
   */
  public static BaseExchange queryBaseSlotSize() {
    return new BaseExchange(
      "pw" + "?" + CMD_EOL, 
      REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
      QUERY_TIMEOUT);
  }

  /**
   * writeBaseSlotSize
   * @param baseSlotSize
   * @return
   */
  public static BaseExchange writeBaseSlotSize(int baseSlotSize) {
    // Always sent as two hex digits.
    return new BaseExchange(
        "pw" + new UByte(baseSlotSize).toHexString2Digit() + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryBannerDisplay
   * @return
   */
  public static BaseExchange queryBannerDisplay() {
    return new BaseExchange(
        "zb" + "?" + CMD_EOL, 
        "0?[0-1]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeBannerDisplay
   * @param bannerDisplay
   * @return
   */
  public static BaseExchange writeBannerDisplay(boolean bannerDisplay) {
  	// The flag maps to 1 or 0 as the modem expects.
  	int value = (bannerDisplay) ? 1 : 0;
  	
    return new BaseExchange(
        "zb" + value + CMD_EOL, 
        "0?[0-1]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * queryEscapeSequenceMode
   * @return
   */
  public static BaseExchange queryEscapeSequenceMode() {
    return new BaseExchange(
        "zc" + "?" + CMD_EOL, 
        "0?[0-2]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * writeEscapeSequenceMode
   * @param escapeSequenceMode
   * @return
   */
  public static BaseExchange writeEscapeSequenceMode(EscapeSequenceModeEnum escapeSequenceMode) {
    // The value is sent as getValue gives it.
    return new BaseExchange(
        "zc" + escapeSequenceMode.getValue() + CMD_EOL, 
        "0?[0-2]{1}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * queryBanner
   * 
   * Example return string: "WIT2450 v1.03 Cirronet, Inc. (c) 2009\r\r> " 
   * @return
   */
  public static BaseExchange queryBanner() {
    // Expects two carriage returns between header and prompt, unlike REGEX_BANNER, which allows
    // mode and serial number between them.
    return new BaseExchange(
        "zi" + "?" + CMD_EOL, 
        REGEX_BANNER_HEADER + REGEX_EOL + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * querySerialNumberHighByte
   * @return
   */
  public static BaseExchange querySerialNumberHighByte() {
    // The three serial number bytes are read by separate commands, each returning one or two hex
    // digits.
    return new BaseExchange(
        "zh" + "?" + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * querySerialNumberMiddleByte
   * @return
   */
  public static BaseExchange querySerialNumberMiddleByte() {
    return new BaseExchange(
        "zm" + "?" + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }

  /**
   * querySerialNumberLowByte
   * @return
   */
  public static BaseExchange querySerialNumberLowByte() {
    return new BaseExchange(
        "zl" + "?" + CMD_EOL, 
        REGEX_HEX + "{1,2}" + REGEX_EOL + REGEX_PROMPT,
        QUERY_TIMEOUT);
  }
  
  /**
   * defaultMemory
   * @return
   */
  public static BaseExchange defaultMemory() {
    // The memory commands reply with only an end-of-line and the prompt and use the longer 1500 ms
    // timeout.
    return new BaseExchange(
        "m" + "0" + CMD_EOL,
        REGEX_EOL + REGEX_PROMPT,
        WRITE_MEM_TIMEOUT);
  }
  
  /**
   * recallMemory
   * @return
   */
  public static BaseExchange recallMemory() {
    return new BaseExchange(
        "m" + "<" + CMD_EOL,
        REGEX_EOL + REGEX_PROMPT,
        WRITE_MEM_TIMEOUT);
  }
  
  /**
   * storeMemory
   * @return
   */
  public static BaseExchange storeMemory() {
    return new BaseExchange(
        "m" + ">" + CMD_EOL, 
        REGEX_EOL + REGEX_PROMPT,
        WRITE_MEM_TIMEOUT);
  }

}
