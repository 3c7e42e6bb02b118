/*
 * A placeholder panel that shows a text message over a gradient background. initComponents builds
 * it in the constructor, and setMessage and setColor later change its text and gradient colors.
 */
package com.telmeria.app.sccmp2.ui.views;

import com.telmeria.gui.panel.JGradientPanel;
import com.telmeria.gui.panel.JTextPanel;

import java.awt.Color;

import javax.swing.GroupLayout;

public class JPanelNoDevice extends javax.swing.JPanel {

    private JGradientPanel jGradientPanel1;
    private JTextPanel jTextPanel1;
 
    public JPanelNoDevice() {
        initComponents();
    }
    
    public void setMessage(String message) {
        jTextPanel1.setString(message);
    }
    
    /**
     * Only the gradient panel's colors change; the text panel keeps its own foreground color from
     * initComponents.
     */
    public void setColor(Color foreground, Color background) {
        jGradientPanel1.setForeground(foreground);
        jGradientPanel1.setBackground(background);
    }
            
    /**
     * Nests the text panel in the center of the gradient panel, and the gradient panel in the
     * center of this panel, so the message area fills the whole panel.
     */
    private void initComponents() {

        jGradientPanel1 = new JGradientPanel();
        jTextPanel1 = new JTextPanel();

        setLayout(new java.awt.BorderLayout());
        // Default dark red background and light grey text, which apply until setColor or
        // setMessage is called.
        jGradientPanel1.setBackground(new java.awt.Color(102, 0, 0));
        jGradientPanel1.setGradientorientation(JGradientPanel.GradOrient.UP);
        jGradientPanel1.setOpaque(false);
        jGradientPanel1.setLayout(new java.awt.BorderLayout());
        jTextPanel1.setForeground(new java.awt.Color(204, 204, 204));
        jTextPanel1.setOpaque(false);
        // Initial message, which setMessage replaces.
        jTextPanel1.setString("No Device"); // NOI18N
        jTextPanel1.setStrlength(20);
        GroupLayout jTextPanel1Layout = new GroupLayout(jTextPanel1);
        jTextPanel1.setLayout(jTextPanel1Layout);
        // The text panel holds no child components, so this layout only sets its preferred size to
        // 822 by 544 and lets it stretch up to Short.MAX_VALUE in each direction.
        jTextPanel1Layout.setHorizontalGroup(
            jTextPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 822, Short.MAX_VALUE)
        );
        jTextPanel1Layout.setVerticalGroup(
            jTextPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 544, Short.MAX_VALUE)
        );
        jGradientPanel1.add(jTextPanel1, java.awt.BorderLayout.CENTER);

        add(jGradientPanel1, java.awt.BorderLayout.CENTER);
    }
}
