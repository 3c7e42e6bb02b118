/*
 * Adapts a calibration table to the editor dialog contract. The editing panel is built lazily on
 * the first request, and reset reloads the original points into it. Save builds a new table from
 * the original overhead plus the edited points, so the input table itself is not modified.
 */
package com.telmeria.scale.model.scalecore.ui.editors;

import com.telmeria.appframework.dialog.EditorDialogInterface;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorDisplayConfig;

import javax.swing.JComponent;

public class CalTableEditor
    implements EditorDialogInterface<SCMdlCalTable> {

    private CalTableEditorComponent component;
    private SCMdlCalTable caltable;
    private SCMdlSensorDisplayConfig display;
    private SCMdlCalTable result;

    public CalTableEditor(SCMdlCalTable caltable, SCMdlSensorDisplayConfig display) {
        this.caltable = caltable;
        this.display = display;
    }

    @Override
    public JComponent getEditorComponent() {
        if(component == null){
            component = new CalTableEditorComponent(this.caltable, this.display);
        }
        return component;
    }

    @Override
    public String getEditorTitle() {
        return "Calibration Table Editor";
    }

    @Override
    public void saveUserInput() {
        // Needs getEditorComponent to have run first, because component is created only there;
        // each call replaces result with a fresh table.
        this.result = new SCMdlCalTable();
        this.result.setOverhead(this.caltable.getOverhead());
        this.result.setCalpoints(this.component.getCalPointsNew());
    }

    @Override
    public boolean supportsReset() {
        return true;
    }

    @Override
    public void resetUserInput() {
        this.component.resetCalPoints(this.caltable.getCalpoints());
    }

    @Override
    public String validateUserInput() {
        return null;
    }

    @Override
    public SCMdlCalTable getEditedValue() {
        // Null until saveUserInput has run at least once.
        return this.result;
    }

    
}
