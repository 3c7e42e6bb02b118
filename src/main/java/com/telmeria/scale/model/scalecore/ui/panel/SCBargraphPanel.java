/*
 * Shows a bargraph as a vertical progress bar between two labels, with the last-segment text on
 * top and the first-segment text below. Its four properties have no fields of their own: each
 * getter reads the component that shows the value, and each setter writes that component and then
 * fires a property change. bind attaches these properties to a BargraphModel with READ_WRITE
 * bindings, so model changes reach the bar and labels.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.ui.models.BargraphModel;

import java.awt.Font;

/**
 * Small visual representation of the bargraph feature
 */
public class SCBargraphPanel extends javax.swing.JPanel {

    /**
     * Created with the panel and filled only by bind; initComponents adds nothing to it.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup = new org.jdesktop.beansbinding.BindingGroup();
    
    /**
     * Creates new form SCBargraphPanel
     */
    public SCBargraphPanel() {
        initComponents();
    }

    /**
     * Each call adds four more bindings to the same group and then binds it. READ_WRITE also
     * pushes panel-side changes back to the model; since firePropertyChange stays silent when old
     * and new values are equal, an unchanged value does not bounce between the two.
     */
    public void bind(BargraphModel model) {
        org.jdesktop.beansbinding.Binding binding = null;

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, 
                model, org.jdesktop.beansbinding.ELProperty.create("${firstSegment}"), 
                this, org.jdesktop.beansbinding.BeanProperty.create("firstSegment"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, 
                model, org.jdesktop.beansbinding.ELProperty.create("${lastSegment}"),
                this, org.jdesktop.beansbinding.BeanProperty.create("lastSegment"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, 
                model, org.jdesktop.beansbinding.ELProperty.create("${maxSegments}"), 
                this, org.jdesktop.beansbinding.BeanProperty.create("maxSegments"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, 
                model, org.jdesktop.beansbinding.ELProperty.create("${litSegments}"), 
                this, org.jdesktop.beansbinding.BeanProperty.create("litSegments"));
        bindingGroup.addBinding(binding);

        bindingGroup.bind();
    }

    /**
     * Sets the same font on both labels; the bar shows no text.
     */
    public void setLabelFont(Font font) {
        jLabel1.setFont(font);
        jLabel2.setFont(font);
    }
    
    /**
     * @return the firstSegment
     */
    public String getFirstSegment() {
        return jLabel1.getText();
    }

    /**
     * @param firstSegment the firstSegment to set
     */
    public void setFirstSegment(String firstSegment) {
        // The old value comes from the label itself, so the event reports what was shown before.
        String oldSegment = jLabel1.getText();
        jLabel1.setText(firstSegment);
        firePropertyChange("firstSegment", oldSegment, firstSegment);

    }

    /**
     * @return the lastSegment
     */
    public String getLastSegment() {
        return jLabel2.getText();
    }

    /**
     * @param lastSegment the lastSegment to set
     */
    public void setLastSegment(String lastSegment) {
        String oldSegment = jLabel2.getText();
        jLabel2.setText(lastSegment);
        firePropertyChange("lastSegment", oldSegment, lastSegment);


    }

    
    public int getMaxSegments() {
        return jProgressBar1.getMaximum();
    }
    
    /**
     * The bar's range starts at 0, so this is the segment count; lowering it below the current
     * value also lowers the value, because the bar's model keeps the value within range.
     */
    public void setMaxSegments(int maxSegments) {
        int oldMaxSegments = jProgressBar1.getMaximum();
        jProgressBar1.setMaximum(maxSegments);
        firePropertyChange("maxSegments", oldMaxSegments, maxSegments);
    }
    /**
     * @return the litSegments
     */
    public int getLitSegments() {
        return jProgressBar1.getValue();
    }

    /**
     * @param litSegments the litSegments to set
     */
    public void setLitSegments(int litSegments) {
        int oldLitSegments = jProgressBar1.getValue();
        // JProgressBar holds the value within 0 to maximum, so with the default maximum of 100 a
        // request for 150 shows a full bar and getLitSegments returns 100, though the event
        // carries 150.
        jProgressBar1.setValue(litSegments);
        firePropertyChange("litSegments", oldLitSegments, litSegments);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Vertical bar ranging 0 to 100 until setMaxSegments changes the maximum.
        jProgressBar1 = new javax.swing.JProgressBar(javax.swing.JProgressBar.VERTICAL, 0, 100);
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());

        jProgressBar1.setBackground(new java.awt.Color(0, 0, 0));
        jProgressBar1.setForeground(new java.awt.Color(0, 153, 153));
        jProgressBar1.setName("jProgressBar1"); // NOI18N
        add(jProgressBar1, java.awt.BorderLayout.CENTER);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setName("jLabel1"); // NOI18N
        add(jLabel1, java.awt.BorderLayout.SOUTH);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setName("jLabel2"); // NOI18N
        add(jLabel2, java.awt.BorderLayout.NORTH);
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JProgressBar jProgressBar1;
    // End of variables declaration//GEN-END:variables
}
