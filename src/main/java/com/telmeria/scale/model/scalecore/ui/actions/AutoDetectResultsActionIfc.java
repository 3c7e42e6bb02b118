/*
 * A Swing Action that is given the holder of the selected auto-detect result before it is used.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.scale.model.scalecore.ui.dialog.SelectedAutoDetectResultIfc;

import javax.swing.Action;

public interface AutoDetectResultsActionIfc extends Action {


  void setSelectedAutoDetectResultIfc(SelectedAutoDetectResultIfc selectedAutoDetectResultIfc);

}
