/*
 * Links a list of stored profiles to a configuration view below it. The list model takes its
 * entries from the manager passed to setListInterface, and each settled selection pushes that
 * entity's configuration model into the view, or clears the view when nothing is selected. The
 * list model and the view are shared between the selection handler and removeNotify, which
 * detaches both before Swing removes the panel.
 */
package com.telmeria.scale.model.scalecore.ui.panel;

import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManagerListInterface;
import com.telmeria.scale.model.scalecore.ui.models.ConfigProfileListModel;
import com.telmeria.scale.model.scalecore.ui.renderer.ConfigProfileEntityListCellRenderer;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The stored configuration profiles above the selected profile's configuration; the split is
 * vertical so the configuration tabs get the dialog's full width. Nothing selected shows the empty
 * configuration.
 */
public class SCProfilesViewPanel extends JPanel {

    public SCProfilesViewPanel() {
        initComponents();
    }

    /**
     * Lists the profiles of the given manager and follows its changes.
     */
    public void setListInterface(ConfigProfileManagerListInterface listInterface) {
        // Can be called before or after the panel is shown; removeNotify later sets the source to
        // null, and nothing restores it, so a panel added back to a container must be given the
        // manager again.
        configProfileListModel1.setListInterface(listInterface);
    }

    /**
     * Runs when the owning dialog is disposed: stops listening to the manager and unregisters the
     * view from the shown profile's model.
     */
    @Override
    public void removeNotify() {
        configProfileListModel1.setListInterface(null);
        sCConfigModelViewPanel1.clearSCConfigurationModel();
        super.removeNotify();
    }

    private void jListProfilesValueChanged(ListSelectionEvent evt) {
        // Skips the intermediate events of a drag or a held key, so the view is rebuilt once, for
        // the final selection.
        if (evt.getValueIsAdjusting()) {
            return;
        }
        ConfigProfileEntity entity = jListProfiles.getSelectedValue();
        // getSelectedValue gives null when no row is selected; clearing then shows the empty
        // configuration instead of leaving the last profile on screen.
        if (entity == null) {
            sCConfigModelViewPanel1.clearSCConfigurationModel();
        } else {
            sCConfigModelViewPanel1.setSCConfigurationModel(entity.getConfigModel());
        }
    }

    private void initComponents() {
        configProfileListModel1 = new ConfigProfileListModel();
        jSplitPane1 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jListProfiles = new JList<ConfigProfileEntity>();
        sCConfigModelViewPanel1 = new SCConfigModelViewPanel();

        setLayout(new BorderLayout());

        jListProfiles.setModel(configProfileListModel1);
        jListProfiles.setCellRenderer(new ConfigProfileEntityListCellRenderer());
        jListProfiles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jListProfiles.setName("jListProfiles"); // NOI18N
        jListProfiles.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                jListProfilesValueChanged(evt);
            }
        });
        jScrollPane1.setViewportView(jListProfiles);
        jScrollPane1.setName("jScrollPane1"); // NOI18N

        sCConfigModelViewPanel1.setName("sCConfigModelViewPanel1"); // NOI18N

        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setTopComponent(jScrollPane1);
        jSplitPane1.setBottomComponent(sCConfigModelViewPanel1);
        // Gives the list 90 pixels at the top and the rest of the height to the configuration
        // tabs; the user can still drag the divider.
        jSplitPane1.setDividerLocation(90);
        jSplitPane1.setName("jSplitPane1"); // NOI18N
        add(jSplitPane1, BorderLayout.CENTER);
    }

    private ConfigProfileListModel configProfileListModel1;
    private JList<ConfigProfileEntity> jListProfiles;
    private JScrollPane jScrollPane1;
    private JSplitPane jSplitPane1;
    private SCConfigModelViewPanel sCConfigModelViewPanel1;
}
