package com.telmeria.scale.model.scalecore.ui.models;

/**
 * Marker interface for the DACChannelTableModel to add the registered editor
 * as an editor of DACChannelTableModel instances.
 */
public interface DACChannelTableModelEditor {
}
