/*
 * Lets the user pick the configuration sections that a profile restore writes, through the editor
 * dialog interface. ProfileRestoreComponent holds the choices, and saveUserInput() copies its
 * seven flags into a fresh CSWriteAllConfig, which getEditedValue() returns.
 */
package com.telmeria.scale.model.scalecore.ui.editors;

import com.telmeria.appframework.dialog.EditorDialogInterface;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteAllConfig;

import javax.swing.JComponent;

/**
 * Editor dialog adapter choosing which sections a profile restore writes. Every section starts
 * selected.
 */
public class ProfileRestoreEditor
    implements EditorDialogInterface<CSWriteAllConfig> {

    private final ProfileRestoreComponent component;
    /**
     * Set only by saveUserInput(), and each call replaces it.
     */
    private CSWriteAllConfig result;

    public ProfileRestoreEditor() {
        component = new ProfileRestoreComponent();
        // Loading a new CSWriteAllConfig gives the component its initial selections.
        component.load(new CSWriteAllConfig());
    }

    @Override
    public JComponent getEditorComponent() {
        return component;
    }

    @Override
    public String getEditorTitle() {
        return "Restore Profile";
    }

    @Override
    public void saveUserInput() {
        // getEditedValue stays null until this runs.
        this.result = new CSWriteAllConfig();
        this.result.setDevice(component.isDevice());
        this.result.setSensors(component.isSensors());
        this.result.setMath(component.isMath());
        this.result.setDac(component.isDac());
        this.result.setSetpoint(component.isSetpoint());
        this.result.setIo(component.isIo());
        this.result.setBargraph(component.isBargraph());
    }

    @Override
    public boolean supportsReset() {
        // No reset is offered, so resetUserInput() is left empty.
        return false;
    }

    @Override
    public void resetUserInput() {
    }

    @Override
    public String validateUserInput() {
        // Nothing here is rejected, so null is returned.
        return null;
    }

    @Override
    public CSWriteAllConfig getEditedValue() {
        return this.result;
    }
}
