package com.telmeria.scale.model.scalecore.ui.models;

/**
 * Classes that implement this interface should put themselves into the 
 * <code>SetpointTableModel</code> in the constructor and remove themselves when 
 * removed. This is used by the <code>isCellEditable</code> method to indicate if
 * any cell is editable.
 * 
 */
public interface SetpointTableModelEditor {

}
