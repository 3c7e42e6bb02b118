/*
 * Callbacks a CalibrationController makes to each registered listener when a background poll
 * yields a new ADC reading or calibration status.
 */
package com.telmeria.scale.model.scalecore.lang.controller;

import com.telmeria.scale.model.scalecore.data.model.SCMdlADCValue;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorCalStatus;

public interface CalibrationControllerListener {
    public void ADCValueUpdated(CalibrationController controller, SCMdlADCValue adcValue );
    public void CalStepUpdated(CalibrationController controller, SCMdlSensorCalStatus sensorCalStatus);
}
