/*
 * Empty class; it implements no Poller methods.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

public class SingleSensorPoller {

}
