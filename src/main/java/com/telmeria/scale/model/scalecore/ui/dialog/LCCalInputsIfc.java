/*
 * Getters that supply calibration inputs: a CALTYPE, capacity, units and a count-by option. The
 * advanced count-by flag and values are boxed, so they may be null. It also supplies two span
 * values and an RCal value.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalCBOption;

public interface LCCalInputsIfc {
    JDialogCalibrationController.CALTYPE getCALTYPE();
    double getCapacity ();
    SensorUnitEnum getCalUnits ();
    SCMdlCalCBOption getCalCountby() ;
    Boolean getCountbyAdvanced() ;
    Integer getAdvancedICountby() ;
    Integer getAdvancedDecPt() ;
    double getSpan1 ();
    double getSpanN ();
    double getRCal ();
}
