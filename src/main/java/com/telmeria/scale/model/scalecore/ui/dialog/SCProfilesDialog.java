/*
 * Builds a modal dialog for working with configuration profiles: a toolbar of ten profile actions
 * above a profile view panel, with a status label along the bottom. The constructor gives the
 * profile manager to the view panel as its list source. It then wires each action to this dialog
 * as parent, to the manager and/or the device-list accessor as that action needs, and to one
 * shared status listener. Every action reports messages through that listener, which copies each
 * one into the bottom label, so all background work shows in the same place. Closing the window
 * runs destroyActions and then disposes the dialog.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import com.telmeria.appframework.action.BackgroundActionStatusListener;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.device.ProfileActionsDeviceListAccessor;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileCaptureDeviceAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileCompareAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileCompareDevice2GenericAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileCompareProfile2GenericAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileDeleteAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileExportDevice2FileAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileExportProfile2FileAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileImportAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileRestoreDeviceAction;
import com.telmeria.scale.model.scalecore.ui.actions.ProfileWriteGenericAction;
import com.telmeria.scale.model.scalecore.ui.panel.SCProfilesViewPanel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * Owns its actions and widgets; the manager and accessor are kept as given and shared with every
 * action that takes them.
 */
public class SCProfilesDialog extends JDialog {

    /**
     * Profile store passed in by the caller; it goes to the view panel as its list source and to
     * each action that takes a manager.
     */
    private ConfigProfileManager manager;
    /**
     * Device-list access passed in by the caller; only the capture, restore, device export,
     * generic write and device-to-generic compare actions receive it.
     */
    private ProfileActionsDeviceListAccessor accessor;
    /**
     * One listener instance shared by all ten actions; the field initializer builds it, so it
     * already exists when the constructor body calls initActions.
     */
    private BackgroundStatusListener backgroundStatusListener = new BackgroundStatusListener();

    /** Creates new form SCProfilesDialog
     * @param parent Parent window
     */
    public SCProfilesDialog(final Window parent, final ConfigProfileManager manager, final ProfileActionsDeviceListAccessor accessor) {
        // DEFAULT_MODALITY_TYPE is application-modal, so while the dialog is shown it blocks input
        // to the application's other windows; the parent window owns and positions it.
        super(parent, Dialog.DEFAULT_MODALITY_TYPE);
        this.manager = manager;
        this.accessor = accessor;
        // Must run first: it creates the view panel and every action field, which the next two
        // steps dereference; calling them earlier would throw NullPointerException.
        initComponents();
        sCProfilesViewPanel1.setListInterface(this.manager);
        initActions();
    }

    /**
     * Gives each action what it works with: every action gets this dialog as parent and the shared
     * status listener, while the manager and accessor go only to the actions that use them. Three
     * actions (capture, restore, device export) get both, five get only the manager, and the two
     * generic-device actions get only the accessor. An action added to the toolbar must also be
     * wired here, or it is left without its parent, data source and status reporting.
     */
    private void initActions() {
        this.profileCaptureDeviceAction1.setParent(this);
        this.profileCaptureDeviceAction1.setConfigProfileManager(this.manager);
        this.profileCaptureDeviceAction1.setProfileActionsDeviceListAccessor(this.accessor);
        this.profileCaptureDeviceAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileRestoreDeviceAction1.setParent(this);
        this.profileRestoreDeviceAction1.setConfigProfileManager(this.manager);
        this.profileRestoreDeviceAction1.setProfileActionsDeviceListAccessor(this.accessor);
        this.profileRestoreDeviceAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileExportDevice2FileAction1.setParent(this);
        this.profileExportDevice2FileAction1.setConfigProfileManager(this.manager);
        this.profileExportDevice2FileAction1.setProfileActionsDeviceListAccessor(this.accessor);
        this.profileExportDevice2FileAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileExportProfile2FileAction1.setParent(this);
        this.profileExportProfile2FileAction1.setConfigProfileManager(this.manager);
        this.profileExportProfile2FileAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileImportAction1.setParent(this);
        this.profileImportAction1.setConfigProfileManager(this.manager);
        this.profileImportAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileCompareAction1.setParent(this);
        this.profileCompareAction1.setConfigProfileManager(this.manager);
        this.profileCompareAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileWriteGenericAction1.setParent(this);
        this.profileWriteGenericAction1.setProfileActionsDeviceListAccessor(this.accessor);
        this.profileWriteGenericAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileCompareDevice2GenericAction1.setParent(this);
        this.profileCompareDevice2GenericAction1.setProfileActionsDeviceListAccessor(this.accessor);
        this.profileCompareDevice2GenericAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileCompareProfile2GenericAction1.setParent(this);
        this.profileCompareProfile2GenericAction1.setConfigProfileManager(this.manager);
        this.profileCompareProfile2GenericAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);

        this.profileDeleteAction1.setParent(this);
        this.profileDeleteAction1.setConfigProfileManager(this.manager);
        this.profileDeleteAction1.addBackgroundActionStatusListener(this.backgroundStatusListener);
    }

    private void destroyActions() {
    }

    /**
     * Of the three background events, only message updates change the dialog; start and end are
     * received and ignored.
     */
    private class BackgroundStatusListener implements BackgroundActionStatusListener {

        @Override
        public void bkgrndStarted() {
        }

        @Override
        public void updateMessage(String message) {
            // Replaces the previous text, so the label shows only the latest message from
            // whichever action sent one last.
            backgroundStatusLabel.setText(message);
        }

        @Override
        public void bkgrndEnded() {
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // All actions and widgets are created before any is configured, so every field is non-null
        // when the setAction and add calls below use it.
        this.profileCaptureDeviceAction1 = new ProfileCaptureDeviceAction();
        this.profileRestoreDeviceAction1 = new ProfileRestoreDeviceAction();
        this.profileExportDevice2FileAction1 = new ProfileExportDevice2FileAction();
        this.profileExportProfile2FileAction1 = new ProfileExportProfile2FileAction();
        this.profileImportAction1 = new ProfileImportAction();
        this.profileCompareAction1 = new ProfileCompareAction();
        this.profileWriteGenericAction1 = new ProfileWriteGenericAction();
        this.profileCompareDevice2GenericAction1 = new ProfileCompareDevice2GenericAction();
        this.profileCompareProfile2GenericAction1 = new ProfileCompareProfile2GenericAction();
        this.profileDeleteAction1 = new ProfileDeleteAction();
        this.jToolBar1 = new JToolBar();
        this.jButton1 = new JButton();
        this.jButton2 = new JButton();
        this.jSeparator1 = new JToolBar.Separator();
        this.jButton3 = new JButton();
        this.jButton4 = new JButton();
        this.jButton5 = new JButton();
        this.jSeparator2 = new JToolBar.Separator();
        this.jButton6 = new JButton();
        this.jButton7 = new JButton();
        this.jButton8 = new JButton();
        this.jButton9 = new JButton();
        this.jSeparator3 = new JToolBar.Separator();
        this.jButton10 = new JButton();
        this.sCProfilesViewPanel1 = new SCProfilesViewPanel();
        this.jPanel1 = new JPanel();
        this.backgroundStatusLabel = new JLabel();

        // The window is disposed on close; the listener added next runs in windowClosing, which
        // Swing delivers before carrying out that dispose.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // A fixed toolbar that cannot be dragged out; rollover lets the look and feel highlight
        // the button under the mouse.
        this.jToolBar1.setFloatable(false);
        this.jToolBar1.setRollover(true);
        this.jToolBar1.setName("jToolBar1"); // NOI18N

        // Each button takes its label, icon, tooltip and enabled state from its action. Focus is
        // turned off so that a click leaves keyboard focus where it was, and the text sits
        // centered under the icon.
        this.jButton1.setAction(this.profileCaptureDeviceAction1);
        this.jButton1.setFocusable(false);
        this.jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton1.setName("jButton1"); // NOI18N
        this.jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton1);

        this.jButton2.setAction(this.profileRestoreDeviceAction1);
        this.jButton2.setFocusable(false);
        this.jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton2.setName("jButton2"); // NOI18N
        this.jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton2);

        // Separators split the ten buttons into four groups: capture and restore; the two exports
        // and import; the four compare and write actions; and delete alone.
        this.jSeparator1.setName("jSeparator1"); // NOI18N
        this.jToolBar1.add(this.jSeparator1);

        this.jButton3.setAction(this.profileExportDevice2FileAction1);
        this.jButton3.setFocusable(false);
        this.jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton3.setName("jButton3"); // NOI18N
        this.jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton3);

        this.jButton4.setAction(this.profileExportProfile2FileAction1);
        this.jButton4.setFocusable(false);
        this.jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton4.setName("jButton4"); // NOI18N
        this.jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton4);

        this.jButton5.setAction(this.profileImportAction1);
        this.jButton5.setFocusable(false);
        this.jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton5.setName("jButton5"); // NOI18N
        this.jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton5);

        this.jSeparator2.setName("jSeparator2"); // NOI18N
        this.jToolBar1.add(this.jSeparator2);

        this.jButton6.setAction(this.profileCompareAction1);
        this.jButton6.setFocusable(false);
        this.jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton6.setName("jButton6"); // NOI18N
        this.jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton6);

        this.jButton7.setAction(this.profileWriteGenericAction1);
        this.jButton7.setFocusable(false);
        this.jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton7.setName("jButton7"); // NOI18N
        this.jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton7);

        this.jButton8.setAction(this.profileCompareDevice2GenericAction1);
        this.jButton8.setFocusable(false);
        this.jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton8.setName("jButton8"); // NOI18N
        this.jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton8);

        this.jButton9.setAction(this.profileCompareProfile2GenericAction1);
        this.jButton9.setFocusable(false);
        this.jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton9.setName("jButton9"); // NOI18N
        this.jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton9);

        this.jSeparator3.setName("jSeparator3"); // NOI18N
        this.jToolBar1.add(this.jSeparator3);

        this.jButton10.setAction(this.profileDeleteAction1);
        this.jButton10.setFocusable(false);
        this.jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
        this.jButton10.setName("jButton10"); // NOI18N
        this.jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.jToolBar1.add(this.jButton10);

        // BorderLayout puts the toolbar on top, the profile view in the center, where it takes any
        // spare space, and the status bar at the bottom.
        getContentPane().add(this.jToolBar1, BorderLayout.PAGE_START);

        this.sCProfilesViewPanel1.setName("sCProfilesViewPanel1"); // NOI18N
        getContentPane().add(this.sCProfilesViewPanel1, BorderLayout.CENTER);

        this.jPanel1.setName("jPanel1"); // NOI18N
        // A right-aligned flow with 2-pixel gaps keeps the status label at the bottom right.
        this.jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 2, 2));

        // Shown until the first updateMessage call from any action.
        this.backgroundStatusLabel.setText("Status");
        this.backgroundStatusLabel.setName("backgroundStatusLabel"); // NOI18N
        this.jPanel1.add(this.backgroundStatusLabel);

        getContentPane().add(this.jPanel1, BorderLayout.PAGE_END);

        // Sizes the dialog to the preferred sizes of its contents; no fixed size is set anywhere.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Reached only when the user asks to close the window, for example with the close button; a
     * direct call to dispose() does not fire windowClosing.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        destroyActions();
    }//GEN-LAST:event_formWindowClosing


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel backgroundStatusLabel;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JPanel jPanel1;
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JToolBar jToolBar1;
    /**
     * Each action lives as long as the dialog and is bound to exactly one toolbar button.
     */
    private ProfileCaptureDeviceAction profileCaptureDeviceAction1;
    private ProfileCompareAction profileCompareAction1;
    private ProfileCompareDevice2GenericAction profileCompareDevice2GenericAction1;
    private ProfileCompareProfile2GenericAction profileCompareProfile2GenericAction1;
    private ProfileDeleteAction profileDeleteAction1;
    private ProfileExportDevice2FileAction profileExportDevice2FileAction1;
    private ProfileExportProfile2FileAction profileExportProfile2FileAction1;
    private ProfileImportAction profileImportAction1;
    private ProfileRestoreDeviceAction profileRestoreDeviceAction1;
    private ProfileWriteGenericAction profileWriteGenericAction1;
    /**
     * Lists the profiles; its list source is the manager set in the constructor.
     */
    private SCProfilesViewPanel sCProfilesViewPanel1;
    // End of variables declaration//GEN-END:variables
}
