package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.ui.models.DACCalValuesModel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Shows the status, output configuration and calibration values of a DAC channel in read-only
 * fields bound to a DACCalValuesModel. The owner fills the model from the DAC controller's
 * callbacks.
 */
public class DACCalValuesPanel extends javax.swing.JPanel {

    private final DACCalValuesModel model = new DACCalValuesModel();
    private final BindingGroup bindingGroup = new BindingGroup();
    /**
     * The grid row the next addRow call fills; it is 0 before the first call.
     */
    private int row;

    public DACCalValuesPanel() {
        ResourceBundle bundle = ResourceBundle.getBundle("com/telmeria/scale/model/scalecore/resources/ScaleCore"); // NOI18N
        setBorder(BorderFactory.createTitledBorder(bundle.getString("sc.label.cal.status"))); // NOI18N
        setLayout(new GridBagLayout());

        // Rows appear top to bottom in call order.
        addRow(bundle.getString("sc.label.dac.enabled"), DACCalValuesModel.PROP_ENABLED); // NOI18N
        addRow("Calibrated", DACCalValuesModel.PROP_CALIBRATED);
        addRow("In Calibration", DACCalValuesModel.PROP_INCAL);
        addRow("Manual Mode", DACCalValuesModel.PROP_MANUALMODE);
        addRow(bundle.getString("sc.label.sensor.id"), DACCalValuesModel.PROP_SENSORID); // NOI18N
        addRow(bundle.getString("sc.label.dac.sensorunits"), DACCalValuesModel.PROP_SENSORUNITS); // NOI18N
        addRow(bundle.getString("sc.label.dac.sensorvaluetype"), DACCalValuesModel.PROP_SENSORVALUETYPE); // NOI18N
        addRow(bundle.getString("sc.label.dac.sensorvalmin"), DACCalValuesModel.PROP_SENSORVALUEMIN); // NOI18N
        addRow(bundle.getString("sc.label.dac.sensorvaluemax"), DACCalValuesModel.PROP_SENSORVALUEMAX); // NOI18N
        addRow("Offset", DACCalValuesModel.PROP_OFFSET);
        addRow("Gain", DACCalValuesModel.PROP_GAIN);
        addRow("Min Span", DACCalValuesModel.PROP_MINSPAN);
        addRow("Max Span", DACCalValuesModel.PROP_MAXSPAN);

        // Bindings take effect only once bound, so this must stay after the last addRow.
        bindingGroup.bind();
    }

    /**
     * Adds a label and a read-only field showing the model property as text.
     */
    private void addRow(String label, String property) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = row;
        // Right-aligned labels sit against their fields.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        add(new JLabel(label), gridBagConstraints);

        JTextField field = new JTextField(6);
        // The READ binding only copies model to field, so edits would not reach the model anyway.
        field.setEditable(false);
        // The field is named after its property, so a property name finds its field.
        field.setName(property);
        // The status side of the dialogs is narrow: keep the field usable when GridBagLayout falls
        // back to minimum sizes.
        field.setMinimumSize(new Dimension(60, field.getPreferredSize().height));
        // Each field follows its model property whenever the model reports a change to it.
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, model, ELProperty.create("${" + property + "}"), field, BeanProperty.create("text")));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = row;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The field column takes all extra width; the label column keeps its preferred width.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        add(field, gridBagConstraints);
        row++;
    }

    /**
     * @return the model shown by this panel
     */
    public DACCalValuesModel getModel() {
        return model;
    }
}
