/*
 * Three values marking a sensor as unavailable, available or in error.
 */
package com.telmeria.scale.model.scalecore.device;

public enum SCSensorState {UNAVAILABLE, AVAILABLE, ERROR}
