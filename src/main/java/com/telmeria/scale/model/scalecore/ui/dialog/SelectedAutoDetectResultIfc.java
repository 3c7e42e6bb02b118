/*
 * Declares two methods: one returns the selected AutoDetectResult, the other is a close callback.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.scale.model.scalecore.device.AutoDetectResult;

public interface SelectedAutoDetectResultIfc {
    
    public AutoDetectResult getSelectedAutoDetectResult();
    
    public void closeCallback();
    
}
