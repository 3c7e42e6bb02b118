/*
 * Status bar that shows a text message with an icon to its right, driven by
 * BackgroundActionStatusListener callbacks. The start and end callbacks swap the icon between a
 * busy image and a ready image. updateMessage logs the text and stores it in the bound
 * statusMessage property. A beans binding set up in initComponents copies that property into the
 * status label, so the displayed text changes only through the property.
 */
package com.telmeria.gui.panel;

import com.telmeria.appframework.action.BackgroundActionStatusListener;
import com.telmeria.appframework.util.IconResource;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatusPanel extends JPanel implements BackgroundActionStatusListener {

    private static final Logger logger = LoggerFactory.getLogger(StatusPanel.class.getName());

    /**
     * Starts empty, so the bound label shows no text until the first update.
     */
    protected String statusMessage = "";
    public static final String PROP_STATUSMESSAGE = "statusMessage";

    // Variables declaration//GEN-BEGIN:variables
    private ImageIcon readyIcon;
    private ImageIcon busyIcon;
    private javax.swing.JLabel iconLabel;
    private javax.swing.JLabel statusLabel;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    public StatusPanel() {
        initComponents();

        // Icons are loaded after initComponents because iconLabel must exist before the ready icon
        // is set on it.
        readyIcon = IconResource.load("/com/telmeria/gui/panel/resources/ready.png");
        busyIcon = IconResource.load("/com/telmeria/gui/panel/resources/busy01.png");

        iconLabel.setIcon(readyIcon);

    }

    @Override
    public void bkgrndStarted() {
        // The busy icon stays until bkgrndEnded switches back to the ready one.
        iconLabel.setIcon(busyIcon);
    }

    @Override
    public void updateMessage(String statusMessageIn) {

        logger.info("Status Update {}", statusMessageIn);
        // Goes through the setter so the change event reaches the binding and updates the label.
        this.setStatusMessage(statusMessageIn);

    }

    @Override
    public void bkgrndEnded() {

        iconLabel.setIcon(readyIcon);
    }

    /**
     * Get the value of statusMessage
     *
     * @return the value of statusMessage
     */
    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * Set the value of statusMessage
     *
     * @param statusMessage new value of statusMessage
     */
    public final void setStatusMessage(String statusMessage) {
        String oldStatusMessage = this.statusMessage;
        this.statusMessage = statusMessage;
        // The binding listens for this event; assigning the field without firing it would leave
        // the label showing the old text.
        firePropertyChange(PROP_STATUSMESSAGE, oldStatusMessage, statusMessage);
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        statusLabel = new javax.swing.JLabel();
        iconLabel = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());

        // Trailing alignment pushes the message against the icon on the right.
        statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

        org.jdesktop.beansbinding.AutoBinding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${statusMessage}"), statusLabel, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        add(statusLabel, java.awt.BorderLayout.CENTER);

        iconLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        add(iconLabel, java.awt.BorderLayout.EAST);

        // Starts the binding, so statusMessage is copied into the label from here on.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

}
