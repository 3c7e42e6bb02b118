/*
 * Reads the device's print string formatters as a list, querying formatter 0 first and the next
 * index after each reply. CSReadList decides when the list ends, fails or is unsupported.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket41;

import java.util.ArrayList;

public class CSReadPrintFormatter extends CSReadList {

	private int index;
	private ArrayList<SCMdlPrintFormatter> printFormatters;
	
	public CSReadPrintFormatter(DeviceID source, DeviceID destination) {
		super(PacketFactory.QueryPrintStringFormatter(source, destination, 0));
		index = 0;
		printFormatters = new ArrayList<SCMdlPrintFormatter>();
	}

	@Override
	protected void addResult(WaiFaiAPIPacket packet) {
		// Each reply contributes its formatter number and formatter contents to a new model entry,
		// kept in reply order.
		WaiFaiAPIPacket41 response = new WaiFaiAPIPacket41(packet);
		SCMdlPrintFormatter printformatter = new SCMdlPrintFormatter();
		printformatter.setFormatternumber(response.getFormatternumber());
		printformatter.setFormatter(response.getFormatter());
		printFormatters.add(printformatter);
	}

	@Override
	protected WaiFaiAPIPacket increment() {
		// Pre-increment, so the reply for formatter 0 leads to a query for formatter 1; index
		// advances only after a reply has been stored.
		return PacketFactory.QueryPrintStringFormatter(source, destination, ++index);
	}

	public ArrayList<SCMdlPrintFormatter> getPrintFormatter() {
		return printFormatters;
	}
}
