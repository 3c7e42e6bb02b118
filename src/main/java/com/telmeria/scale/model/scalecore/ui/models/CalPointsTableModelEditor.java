package com.telmeria.scale.model.scalecore.ui.models;

/**
 * This marker interface is used so that other classes can signal to
 * the table that it can be "editable."
 */
public interface CalPointsTableModelEditor
{
}
