/*
 * Callback interface that receives a single action name as a string.
 */
package com.telmeria.scale.model.scalecore.lang.actions;

public interface SCActionListener
{
    
    public void update(String actionName);
    
}
