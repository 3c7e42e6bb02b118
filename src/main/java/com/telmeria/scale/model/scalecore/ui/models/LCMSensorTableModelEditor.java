/*
 * Marker interface; registering any instance makes sensor-table cells editable.
 */
package com.telmeria.scale.model.scalecore.ui.models;

public interface LCMSensorTableModelEditor {
}
