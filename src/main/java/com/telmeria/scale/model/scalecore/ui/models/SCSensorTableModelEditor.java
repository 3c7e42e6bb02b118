/*
 * Marker with no methods; registering any instance makes SCSensorTableModel cells editable.
 */
package com.telmeria.scale.model.scalecore.ui.models;

public interface SCSensorTableModelEditor
{
}
