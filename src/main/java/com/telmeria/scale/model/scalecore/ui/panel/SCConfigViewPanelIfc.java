package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.ui.actions.SCSelectedValueIfc;

/**
 * A panel that shows one SCConfigurationModel and reports the rows selected in it.
 */
public interface SCConfigViewPanelIfc extends SCSelectedValueIfc {
    /**
     * Read by the panel's owner.
     */
    SCConfigurationModel getSCConfigurationModel();
    void setSCConfigurationModel(SCConfigurationModel model);
    /**
     * Can be called when nothing is shown, such as on removal.
     */
    void clearSCConfigurationModel();
}
