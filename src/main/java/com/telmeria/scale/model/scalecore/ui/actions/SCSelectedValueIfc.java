/*
 * Supplies the items currently selected in the UI, with one getter per kind of configuration
 * object, so actions can work on a selection without knowing which view holds it. Callers such as
 * the setpoint, tare/total and zero edit actions treat a null result as nothing selected.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;
import com.telmeria.scale.model.scalecore.data.model.SCMdlListenerConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlMathChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintFormatter;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;

public interface SCSelectedValueIfc {
    SCMdlSensorConfig getSelectedSCSensor();
    /**
     * Read by the setpoint edit action, which shows a message and stops on null.
     */
    SCMdlSetpointConfig getSelectedSCMdlSetpointConfig();
    SCMdlPrintStringComposite getSelectedSCMdlPrintStringComposite();
    SCMdlPrintFormatter getSelectedSCMdlPrintFormatter();
    SCMdlMathChannel getSelectedSCMdlMathChannel();
    SCMdlListenerConfig getSelectedSCMdlListenerConfig();
    /**
     * Read by the tare/total and zero edit actions; null means no sensor is selected.
     */
    SCMdlLCSensor getSelectedSCMdlLCSensor();
    SCMdlDACChannel getSelectedSCMdlDACChannel();
    SCMdlCalTable getSelectedSCMdlCalTable();
    SCMdlCalPoint getSelectedSCMdlCalPoint();
    SCMdlSensorScanlist getSelectedSCMdlSensorScanlist();
}
