package com.telmeria.scale.model.scalecore.ui.models;

/**
 * interface describing entities that can edit ListenerTableModels
 */
public interface ListenersTableModelEditor {
	
}
