/*
 * A new instance for each test gets the AppFixture and connects it. Each test opens Edit >
 * Profiles and presses toolbar buttons found by the class of their action. press hands the dialog
 * steps to AppFixture.runAndWait along with the click, and waits for the action's background work.
 * Saved profiles get a PREFIX id with a nanoTime suffix. After each test, showing dialogs are
 * disposed and the PREFIX profiles are deleted from the ConfigProfileManager. Tests that write to
 * the device end with a master reset in finally. Results are checked in the live model, in the
 * manager's list and in the database.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import javax.sql.DataSource;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.telmeria.app.sccmp2.AppFixture;
import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.dialog.EditorDialog;
import com.telmeria.appframework.dialog.JTableModelDialog;
import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDACChannel;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.lang.sequence.genericProfile.GPEnum;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogProfileCapture;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogSelectConfigProfile;
import com.telmeria.scale.model.scalecore.ui.dialog.SCProfilesDialog;

/**
 * Edit > Profiles and its toolbar as a user drives them, against the stand-in, on the profile
 * database of the fixture's home.
 */
public class ProfileActionsTest {

    /** Every profile these tests store starts with this; they are deleted after each test. */
    private static final String PREFIX = "ProfileActionsTest ";

    /**
     * Set in the constructor, which runs before each test since JUnit Jupiter makes a new instance
     * per test method, so each test starts connected.
     */
    private final AppFixture f;
    /**
     * Set by open, and press searches this dialog for its button, so open must come before press.
     */
    private SCProfilesDialog dialog;

    public ProfileActionsTest() throws Exception {
        f = AppFixture.get();
        f.connect();
    }

    @AfterEach
    public void close() throws Exception {
        // The windows are copied into a list and walked from the last one back, disposing each
        // showing JDialog on the event dispatch thread, so dialogs opened later go first.
        List<Window> windows = List.of(Window.getWindows());
        for (int i = windows.size() - 1; i >= 0; i--) {
            Window w = windows.get(i);
            if (w instanceof JDialog && w.isShowing()) {
                EventQueue.invokeAndWait(w::dispose);
            }
        }
        // Only profiles whose id starts with PREFIX are deleted. Others in the database are left
        // alone.
        for (ConfigProfileEntity e : profiles()) {
            if (e.getProfileID().startsWith(PREFIX)) {
                manager().delete(e);
            }
        }
    }

    @Test
    public void captureStoresTheDeviceAndRefusesAnEmptyId() throws Exception {
        // nanoTime keeps the id apart from ids of other tests and earlier runs.
        String id = PREFIX + "capture " + System.nanoTime();
        open();
        press(ProfileCaptureDeviceAction.class, () -> {
            JDialogProfileCapture capture = AppFixture.window(JDialogProfileCapture.class);
            // OK with the field still empty must leave the dialog open with the error label. Then
            // the id is typed on the event dispatch thread and OK is pressed again.
            AppFixture.press("OK");
            assertTrue(capture.isShowing());
            // component waits up to 10 seconds for the label, so the error may appear after the
            // press returns.
            assertEquals("Enter a profile ID", component(capture, JLabel.class, l -> "jLabelError".equals(l.getName())).getText());
            JTextField field = AppFixture.named(JTextField.class, "jTextFieldProfileID");
            EventQueue.invokeAndWait(() -> field.setText(id));
            AppFixture.press("OK");
        });
        // The stored model name must match the live device's, which shows that capture took the
        // device's configuration.
        assertEquals(model().getSCMdlDevice().getUserModelName(), entity(id).getConfigModel().getSCMdlDevice().getUserModelName());
        // Committed: another connection to the database sees it, as the program does after a restart.
        assertEquals(1, stored(id));
    }

    @Test
    public void restoreWritesTheChosenPartsAndListsTheResults() throws Exception {
        // The live name of sensor 0 is kept to show later that the restore left it alone.
        String sensor = model().getSCMdlSensorConfig(0).getName();
        SCConfigurationModel m = renamed(model(), "Restored");
        SCMdlSensorConfig s = m.getSCMdlSensorConfig(0);
        // Changing sensor 0 as well lets the test tell the part that was written from the part
        // that was left out.
        s.setName("Not restored");
        m.setSCMdlSensorConfig(s);
        String id = save("restore", m);
        open();
        try {
            press(ProfileRestoreDeviceAction.class, () -> {
                choose(id);
                EditorDialog<?> parts = AppFixture.window(EditorDialog.class);
                AbstractButton sensors = component(parts, AbstractButton.class, b -> "Sensors and Calibrations".equals(b.getText()));
                // The final assertion expects sensor 0 unchanged, so this click must take Sensors
                // and Calibrations out of the parts restored.
                EventQueue.invokeAndWait(sensors::doClick);
                AppFixture.press("OK");
                JTable log = AppFixture.find(AppFixture.window(JTableModelDialog.class), JTable.class);
                // Row 0 of the result log must mention the new model name, and every row's status
                // column must read COMPLETE.
                assertTrue(String.valueOf(log.getValueAt(0, 0)).contains("Restored"));
                for (int row = 0; row < log.getRowCount(); row++) {
                    assertEquals("COMPLETE", String.valueOf(log.getValueAt(row, 1)));
                }
                AppFixture.press("Close");
            });
            // The model name is polled until the controller shows the restored device part.
            // f.awaitNormal then runs before the sensor name is read.
            AppFixture.await(() -> "Restored".equals(model().getSCMdlDevice().getUserModelName()), 20000);
            f.awaitNormal();
            assertEquals(sensor, model().getSCMdlSensorConfig(0).getName());
        } finally {
            // Runs even when an assertion fails, so later tests don't meet the restored profile on
            // the device.
            reset();
        }
    }

    @Test
    public void compareListsTheDifferencesOfTwoProfiles() throws Exception {
        // The first profile is a copy of the live model and the second differs only in the model
        // name, so the comparison must report them unequal.
        String first = save("compare", new SCConfigurationModel(model()));
        String second = save("compare", renamed(model(), "Other"));
        open();
        press(ProfileCompareAction.class, () -> {
            choose(first);
            choose(second);
            JTableModelDialog result = AppFixture.window(JTableModelDialog.class);
            assertTrue(result.getTitle().endsWith("are NOT equal."));
            JTable rows = AppFixture.find(result, JTable.class);
            // Row 0, labelled with the device section, holds false in column 0, and row 1 holds
            // true.
            assertEquals(false, rows.getValueAt(0, 0));
            assertEquals("0x03 Device", rows.getValueAt(0, 1));
            assertEquals(true, rows.getValueAt(1, 0));
            AppFixture.press("Close");
        });
    }

    @Test
    public void genericLayoutsAreWrittenAndCompared() throws Exception {
        open();
        try {
            press(ProfileWriteGenericAction.class, () -> {
                // The write dialog must offer SINGLE as its selected layout, and OK writes it.
                assertEquals(GPEnum.SINGLE, AppFixture.find(AppFixture.optionPane(), JComboBox.class).getSelectedItem());
                AppFixture.press("OK");
            });
            // Writing SINGLE disables math sensor 4. The wait ends once the model shows that, and
            // awaitNormal runs before further reads.
            AppFixture.await(() -> !model().getSCMdlSensorConfig(4).getFeatures().isEnabled(), 20000);
            f.awaitNormal();
            // SINGLE leaves user model code 0 and load cell 0 enabled.
            assertEquals(0, model().getSCMdlDevice().getUserModelCode());
            assertTrue(model().getSCMdlSensorConfig(0).getFeatures().isEnabled());

            compareDevice(GPEnum.SINGLE, "The Device matches the generic profile: SINGLE");
            // Load cell 1 and math sensor 4 are disabled now, so it is not the ABC layout.
            compareDevice(GPEnum.ABC, "The Device DOES NOT match the generic profile: ABC");
            // This profile holds the device in the SINGLE layout, so comparing it with ABC must
            // report a mismatch.
            String id = save("generic", new SCConfigurationModel(model()));
            press(ProfileCompareProfile2GenericAction.class, () -> {
                choose(id);
                JComboBox<?> layouts = AppFixture.find(AppFixture.optionPane(), JComboBox.class);
                // The combo box belongs to a showing dialog, so it is changed on the event
                // dispatch thread.
                EventQueue.invokeAndWait(() -> layouts.setSelectedItem(GPEnum.ABC));
                AppFixture.press("OK");
                assertEquals("The selected Profile DOES NOT match the generic profile: ABC", AppFixture.message());
            });

            press(ProfileWriteGenericAction.class, () -> {
                JComboBox<?> layouts = AppFixture.find(AppFixture.optionPane(), JComboBox.class);
                EventQueue.invokeAndWait(() -> layouts.setSelectedItem(GPEnum.ABC));
                AppFixture.press("OK");
            });
            // After ABC is written, load cell 1 becomes enabled, and the wait polls the model
            // until it shows that.
            AppFixture.await(() -> model().getSCMdlSensorConfig(1).getFeatures().isEnabled(), 20000);
            f.awaitNormal();
            compareDevice(GPEnum.ABC, "The Device matches the generic profile: ABC");
            // The device holds what was written.
            f.readDevice();
            // Checked after readDevice: ABC enables math sensor 4, disables sensor 2, puts the
            // bargraph on sensor 4 and sets math channel 0 to 0+1.
            assertTrue(model().getSCMdlSensorConfig(4).getFeatures().isEnabled());
            assertFalse(model().getSCMdlSensorConfig(2).getFeatures().isEnabled());
            assertEquals(4, model().getSCMdlBargraphConfig().getSensorID());
            assertEquals("0+1", model().getSCMdlMathChannel(0).getExpression());
        } finally {
            reset();
        }
    }

    @Test
    public void deviceAndProfileAreExportedAndOneImportedBack(@TempDir Path dir) throws Exception {
        SCConfigurationModel m = renamed(model(), "Exported");
        // Calibrated but not enabled, so that the two flags cannot trade places unseen.
        SCMdlDACChannel dac = new SCMdlDACChannel(m.getSCMdlDACChannel(0));
        dac.setStatus(new DACStatusBF(0x80));
        m.setSCMdlDACChannel(dac);
        String id = save("export", m);
        // Both files go in the JUnit temporary directory.
        File deviceFile = dir.resolve("device.xml").toFile();
        File profileFile = dir.resolve("profile.xml").toFile();
        String imported = PREFIX + "import " + System.nanoTime();
        open();
        // approve waits for a showing file chooser, then selects and approves the file on the
        // event dispatch thread.
        press(ProfileExportDevice2FileAction.class, () -> approve(deviceFile));
        press(ProfileExportProfile2FileAction.class, () -> {
            choose(id);
            approve(profileFile);
        });
        String name = model().getSCMdlDevice().getUserModelName();
        // The device file must hold the live model name and the profile file must hold Exported.
        // Both checks are substring matches on the XML text.
        assertTrue(Files.readString(deviceFile.toPath()).contains("<userModelName>" + name + "</userModelName>"));
        assertTrue(Files.readString(profileFile.toPath()).contains("<userModelName>Exported</userModelName>"));

        press(ProfileImportAction.class, () -> {
            approve(profileFile);
            JTextField field = AppFixture.named(JTextField.class, "jTextFieldProfileID");
            // Import proposes the file name as the profile id. It is replaced by a PREFIX id so
            // that close deletes the profile.
            assertEquals("profile.xml", field.getText());
            EventQueue.invokeAndWait(() -> field.setText(imported));
            AppFixture.press("OK");
            assertTrue(AppFixture.message().startsWith("Successfully imported"));
        });
        SCConfigurationModel back = entity(imported).getConfigModel();
        assertEquals("Exported", back.getSCMdlDevice().getUserModelName());
        assertEquals(m.sizeSCMdlSensorConfig(), back.sizeSCMdlSensorConfig());
        // The status must come back as exactly 0x80 after export and import, so a lost or moved
        // flag changes the value.
        assertEquals(0x80, back.getSCMdlDACChannel(0).getStatus().getValue());
        assertEquals(1, stored(imported));
    }

    @Test
    public void deleteRemovesTheProfile() throws Exception {
        String id = save("delete", new SCConfigurationModel(model()));
        open();
        press(ProfileDeleteAction.class, () -> choose(id));
        // The profile must be gone from the manager's list and from the database table.
        assertNull(entity(id));
        assertEquals(0, stored(id));
    }

    /**
     * Not cached: each call goes through f.dc(), so waits that poll model() see a model that the
     * controller has replaced.
     */
    private SCConfigurationModel model() {
        return f.dc().getDeviceModel().getSCConfigurationModel();
    }

    private ConfigProfileManager manager() {
        return f.bean("configProfileManager", ConfigProfileManager.class);
    }

    /**
     * Takes the manager's entries by index into a new list, so close can delete while walking it.
     */
    private List<ConfigProfileEntity> profiles() {
        List<ConfigProfileEntity> list = new ArrayList<>();
        for (int i = 0; i < manager().getSize(); i++) {
            list.add(manager().getElementAt(i));
        }
        return list;
    }

    /**
     * Linear search by exact id. It returns null when the id is absent, as deleteRemovesTheProfile
     * expects.
     */
    private ConfigProfileEntity entity(String id) {
        for (ConfigProfileEntity e : profiles()) {
            if (e.getProfileID().equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** A copy of the model with another user mode name. */
    private static SCConfigurationModel renamed(SCConfigurationModel source, String name) {
        // The device part is changed and then set back with setSCMdlDevice, so the rename holds
        // whether the getter returns the stored part or a copy of it.
        SCConfigurationModel m = new SCConfigurationModel(source);
        SCMdlDevice device = m.getSCMdlDevice();
        device.setUserModelName(name);
        m.setSCMdlDevice(device);
        return m;
    }

    /** Stores a profile of the model as the setup of a test (before the dialog is open). */
    private String save(String name, SCConfigurationModel m) throws Exception {
        // The id is PREFIX, the name and nanoTime, so close removes it and one test can save
        // several under one name, as the compare test does.
        ConfigProfileEntity e = new ConfigProfileEntity(PREFIX + name + " " + System.nanoTime(), m);
        e.setGeneratedTimestamp(new Date());
        e.setNotes("");
        manager().save(e);
        return e.getProfileID();
    }

    /** Rows of that profile id in the database, read over a connection of its own. */
    private int stored(String id) throws Exception {
        // Counts rows by the name column, which holds the profile id. COUNT(*) always yields one
        // row, so the result of rs.next is not checked.
        try (Connection c = f.bean("profileDataSource", DataSource.class).getConnection();
                PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM cfgProfile WHERE name = ?")) {
            ps.setString(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    /** Edit > Profiles. */
    private void open() throws Exception {
        f.run("profileAction");
        dialog = AppFixture.window(SCProfilesDialog.class);
    }

    /** Presses the toolbar button of this action, does the dialog steps, then waits for its background work to end. */
    private void press(Class<?> action, AppFixture.Steps steps) throws Exception {
        // The button is found by the class of its action, not by label or icon, with component's
        // 10-second wait.
        AbstractButton b = component(dialog, AbstractButton.class, k -> action.isInstance(k.getAction()));
        // The click is only queued with invokeLater, so runAndWait can go on to the steps that
        // answer the dialogs the action opens.
        AppFixture.runAndWait((BackgroundAction<?>) b.getAction(), () -> EventQueue.invokeLater(b::doClick), steps);
    }

    /** Compare Device to Generic with this layout; checks the message. */
    private void compareDevice(GPEnum layout, String expected) throws Exception {
        press(ProfileCompareDevice2GenericAction.class, () -> {
            JComboBox<?> layouts = AppFixture.find(AppFixture.optionPane(), JComboBox.class);
            EventQueue.invokeAndWait(() -> layouts.setSelectedItem(layout));
            AppFixture.press("OK");
            assertEquals(expected, AppFixture.message());
        });
    }

    /** The master reset brings back the stand-in's own configuration. */
    private void reset() throws Exception {
        // The reset action is run by name and its password prompt answered. The final message must
        // match the action's text exactly.
        AppFixture.runAndWait(f.bean("resetDeviceAction", BackgroundAction.class), () -> f.run("resetDeviceAction"), () -> {
            JTextField password = AppFixture.find(AppFixture.optionPane(), JTextField.class);
            EventQueue.invokeAndWait(() -> password.setText("1234"));
            AppFixture.press("OK");
            assertEquals("Reset successfull", AppFixture.message());
        });
        f.awaitNormal();
    }

    /** Picks the profile of this id in the showing profile list and presses OK. */
    private static void choose(String id) throws Exception {
        JList<?> list = AppFixture.find(AppFixture.window(JDialogSelectConfigProfile.class), JList.class);
        // Runs on the event dispatch thread. The whole list is scanned and the last matching index
        // is selected, or none if the id is absent.
        EventQueue.invokeAndWait(() -> {
            for (int i = 0; i < list.getModel().getSize(); i++) {
                if (((ConfigProfileEntity) list.getModel().getElementAt(i)).getProfileID().equals(id)) {
                    list.setSelectedIndex(i);
                }
            }
        });
        AppFixture.press("OK");
    }

    /** Chooses the file in the showing file chooser and approves it. */
    private static void approve(File file) throws Exception {
        // A one-element array lets the lambda hand out the chooser it finds, since lambdas capture
        // only effectively final locals.
        JFileChooser[] chooser = new JFileChooser[1];
        AppFixture.await(() -> {
            for (Window w : Window.getWindows()) {
                // Each showing window is searched for a file chooser. The first one found ends the
                // wait, which has a 10-second limit.
                chooser[0] = w.isShowing() ? AppFixture.find(w, JFileChooser.class) : null;
                if (chooser[0] != null) {
                    return true;
                }
            }
            return false;
        }, 10000);
        EventQueue.invokeAndWait(() -> {
            // setSelectedFile and approveSelection act like a user picking the file and pressing
            // the approve button.
            chooser[0].setSelectedFile(file);
            chooser[0].approveSelection();
        });
    }

    /** Waits for a component of the container that is of this type and matches. */
    private static <T extends Component> T component(Container c, Class<T> type, Predicate<T> match) throws Exception {
        Object[] found = new Object[1];
        // The assignment inside the condition stores each search result, so the match that ended
        // the wait is the one returned.
        AppFixture.await(() -> (found[0] = search(c, type, match)) != null, 10000);
        return type.cast(found[0]);
    }

    /**
     * Depth-first in component order. The container itself is not tested, only its descendants,
     * and the first match wins.
     */
    private static <T extends Component> T search(Container c, Class<T> type, Predicate<T> match) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k) && match.test(type.cast(k))) {
                return type.cast(k);
            }
            T t = k instanceof Container ? search((Container) k, type, match) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
