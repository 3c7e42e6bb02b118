package com.telmeria.scale.model.scalecore.ui.models;

/**
 * interface describing entities which can edit MathChannelTableModels
 */
public interface MathChannelTableModelEditor {
    
}
