/*
 * Renders CNetSerialNumber table cells as their toCNetString text and shows null as an empty cell;
 * any other value type fails the cast.
 */
package com.telmeria.comm.ui;

import com.telmeria.comm.cirronet2.model.CNetSerialNumber;

import javax.swing.table.DefaultTableCellRenderer;

public class CNetSerialNumberTableCellRenderer extends DefaultTableCellRenderer {

	@Override
	protected void setValue(Object value) {
		setText(value==null?"":((CNetSerialNumber)value).toCNetString());
	}
}
