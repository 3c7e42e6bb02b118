/*
 * Drives the Configuration view's edit, test and reset actions the way a user would, then checks
 * the configuration model the device controller holds. Every action goes through runAndWait. It
 * starts the BackgroundAction bean of that name, performs the dialog steps given as a lambda, and
 * waits for the action's background work to end. select, edit, refused and cancel are all built on
 * it. Before each edit action, select chooses the table row whose model entries the assertions
 * later check at the same index.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

import com.telmeria.app.sccmp2.AppFixture;
import com.telmeria.app.sccmp2.ui.views.SCConfigModelEditView;
import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.scale.model.scalecore.data.LCBridgeStatusEnum;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.ui.models.LCBridgeTestTableModel;
import com.telmeria.scale.model.scalecore.ui.models.ServiceCounterTableModel;

/**
 * The Configuration view's edit and test buttons as a user drives them, against the stand-in.
 */
public class SCConfigEditActionsTest {

    /**
     * JUnit Jupiter creates a new instance for each test method by default, so get() and connect()
     * run again before every test.
     */
    private final AppFixture f;

    public SCConfigEditActionsTest() throws Exception {
        f = AppFixture.get();
        f.connect();
    }

    @Test
    public void editsAreWrittenReadBackAndUndoneByReset() throws Exception {
        select("jTableSensors1", 0);
        edit("editSensorAction", "jTextFieldName", "Edited 0", "jTextFieldVRef", "2");
        select("jTableSetpoints1", 0);
        edit("editSetpointAction", "jTextFieldHyst", "4", "jTextFieldValue", "300");
        select("jTableCalibrationTables1", 0);
        // Calibration table 0 is selected before point row 1, which matches the
        // getCalTable(0).getCalpoint(1) checks below.
        select("jTableCalibrationPoints1", 1);
        edit("editCalPointAction", "jTextFieldAdcCount", "34000", "jTextFieldValue", "520");
        select("jTable1", 0);
        edit("editDisplayCfgAction", "jTextFieldCapacity", "1500", "jTextFieldPcntUnder", "15");
        select("jTableRemoteSensorScanlist", 0);
        edit("editRemoteSensorScanlistAction", "jTextFieldRemoteDeviceID", "62");

        // The configuration is read back from the device, so the assertions check what the device
        // stored and not only what the dialogs typed.
        readDevice();
        SCConfigurationModel m = model();
        assertEquals("Edited 0", m.getSCMdlSensorConfig(0).getName());
        assertEquals(2, m.getSCMdlSensorConfig(0).getFeatures().getVRef());
        assertEquals(4, m.getSCMdlSetpointConfig(0).getHyst());
        assertEquals(300.0, m.getSCMdlSetpointConfig(0).getValue());
        assertEquals(34000, m.getSCMdlCalTable(0).getCalpoint(1).getAdcCount());
        assertEquals(520.0, m.getSCMdlCalTable(0).getCalpoint(1).getValue());
        assertEquals(1500.0, m.getSCMdlLCSensor(0).getDisplayCfg().getCapacity());
        assertEquals(15, m.getSCMdlLCSensor(0).getDisplayCfg().getPcntUnderload());
        assertEquals(62, m.getSCMdlSensorScanlistValueAt(0).getRemoteDeviceID().getValue());

        // The master reset asks for a password and brings back the stand-in's own configuration.
        runAndWait("resetDeviceAction", () -> {
            type("password", "1234");
            AppFixture.press("OK");
            assertEquals("Reset successfull", AppFixture.message());
        });
        // Waits through the fixture before the model is read again, as readDevice does after its
        // read action.
        f.awaitNormal();
        m = model();
        // These are the values after the reset: the sensor name, setpoint 250, calibration point 1
        // at 500 and display capacity 1000.
        assertEquals("Load Cell 0", m.getSCMdlSensorConfig(0).getName());
        assertEquals(250.0, m.getSCMdlSetpointConfig(0).getValue());
        assertEquals(500.0, m.getSCMdlCalTable(0).getCalpoint(1).getValue());
        assertEquals(1000.0, m.getSCMdlLCSensor(0).getDisplayCfg().getCapacity());
    }

    @Test
    public void testsShowTheirResults() throws Exception {
        // The NV memory test reports its result in a message box whose text is the status name.
        runAndWait("testNVMemoryAction", () -> assertEquals("CMD_STATUS_NO_ERROR", AppFixture.message()));

        runAndWait("testLCBridgeAction", () -> {
            assertTrue(AppFixture.message().startsWith("Please allow"));
            // table() polls every showing window for up to 20 s until it finds a table with this
            // model type that has rows.
            TableModel bridge = table(LCBridgeTestTableModel.class);
            assertEquals(0, bridge.getValueAt(0, 0));
            assertEquals(LCBridgeStatusEnum.LCBS_IS_GOOD, bridge.getValueAt(0, 1));
            AppFixture.press("Close");
        });

        // The counters are cleared first, behind the password prompt, so the counter check below
        // starts from zero.
        runAndWait("clearServiceCountersAction", () -> {
            type("password", "1234");
            AppFixture.press("OK");
        });
        runAndWait("serviceCountersAction", () -> {
            TableModel counters = table(ServiceCounterTableModel.class);
            assertEquals(0, counters.getValueAt(0, 0));
            // At most the one lift the simulated load may make since the clear.
            assertTrue((Integer) counters.getValueAt(0, 1) <= 1);
            assertEquals(0, counters.getValueAt(0, 2));
            AppFixture.press("Close");
        });
    }

    @Test
    public void badEntriesAreRefusedAndTheDialogStaysOpen() throws Exception {
        // The first refusal opens the dialog. The later refused call passes null to keep using
        // that open dialog, and cancel then closes it.
        select("jTableSensors1", 0);
        refused("editSensorAction", "jTextFieldVRef", "", "Invalid number format");
        // 7 parses as a number, so this time the refusal comes from the vRef range check rather
        // than the format check.
        refused(null, "jTextFieldVRef", "7", "Value out of range: Invalid vRef: 7");
        cancel("editSensorAction");

        select("jTableSetpoints1", 0);
        refused("editSetpointAction", "jTextFieldValue", "abc", "Invalid number format");
        cancel("editSetpointAction");

        select("jTableCalibrationTables1", 0);
        select("jTableCalibrationPoints1", 1);
        refused("editCalPointAction", "jTextFieldAdcCount", "", "Invalid number format");
        cancel("editCalPointAction");

        select("jTable1", 0);
        refused("editDisplayCfgAction", "jTextFieldCapacity", "x", "Invalid number format");
        cancel("editDisplayCfgAction");
    }

    /**
     * Fetched on every call rather than kept, so the test sees whichever model the controller
     * holds after a read or a reset.
     */
    private SCConfigurationModel model() {
        return f.dc().getDeviceModel().getSCConfigurationModel();
    }

    /** Selects a row of a named table of the Configuration view, as a click does. */
    private void select(String table, int row) throws Exception {
        Container view = f.bean("scConfigModelEditView", SCConfigModelEditView.class).getPanel();
        JTable t = (JTable) find(view, table);
        // Waits up to 5 s for the row to exist, because setRowSelectionInterval throws
        // IllegalArgumentException for a row the table does not have.
        AppFixture.await(() -> t.getRowCount() > row, 5000);
        // Runs on the event dispatch thread and is waited for. Clearing first makes the selection
        // change even when the row was already selected.
        EventQueue.invokeAndWait(() -> {
            t.clearSelection();
            t.setRowSelectionInterval(row, row);
        });
    }

    /** Opens an edit dialog, types pairs of field name and text, presses OK and waits for the write. */
    private void edit(String action, String... fields) throws Exception {
        runAndWait(action, () -> {
            // fields holds name and text pairs, so an odd count throws
            // ArrayIndexOutOfBoundsException at fields[i + 1]. For example, the sensor edit types
            // "Edited 0" into jTextFieldName and "2" into jTextFieldVRef.
            for (int i = 0; i < fields.length; i += 2) {
                type(fields[i], fields[i + 1]);
            }
            AppFixture.press("OK");
        });
    }

    /** Types into a field (opening the dialog first if an action is given), presses OK, expects the message. */
    private void refused(String action, String field, String text, String expected) throws Exception {
        // With null, the dialog that an earlier refused call left open is used again.
        if (action != null) {
            f.run(action);
        }
        type(field, text);
        AbstractButton ok = AppFixture.findButton("OK");
        // OK shows a modal message box, so it is pressed without waiting.
        EventQueue.invokeLater(ok::doClick);
        assertEquals(expected, AppFixture.message());
        // The field is still showing only if the refused OK left the dialog open.
        assertTrue(AppFixture.named(JTextField.class, field).isShowing());
    }

    private void cancel(String action) throws Exception {
        // start is false because refused already opened this dialog through f.run. runAndWait
        // therefore only presses Cancel and waits for that run's background work to end.
        runAndWait(action, () -> AppFixture.press("Cancel"), false);
    }

    private void readDevice() throws Exception {
        runAndWait("readDeviceAction", () -> { });
        // The read action's run has ended when runAndWait returns; the fixture's wait follows
        // before the model is used.
        f.awaitNormal();
    }

    private void runAndWait(String action, AppFixture.Steps steps) throws Exception {
        runAndWait(action, steps, true);
    }

    /**
     * Runs the action (or, with start false, only waits for the run already open), does the
     * dialog steps, then waits for the action's background work to end.
     */
    private void runAndWait(String action, AppFixture.Steps steps, boolean start) throws Exception {
        AppFixture.runAndWait(f.bean(action, BackgroundAction.class), () -> {
            if (start) {
                f.run(action);
            }
        }, steps);
    }

    /** Types into the showing field of that name, or with name "password" into a showing input box. */
    private static void type(String name, String text) throws Exception {
        JTextField field;
        // The password prompt's field is found by type inside the showing option pane, not by
        // name.
        if (name.equals("password")) {
            field = AppFixture.find(AppFixture.optionPane(), JTextField.class);
        } else {
            field = AppFixture.named(JTextField.class, name);
        }
        // The text is set on the event dispatch thread and waited for, so it is in place before OK
        // is pressed.
        EventQueue.invokeAndWait(() -> field.setText(text));
    }

    /** Waits for a showing table with a model of this type. */
    private static TableModel table(Class<? extends TableModel> type) throws Exception {
        // The one-element array lets the polling lambda hand back the model, since a lambda can
        // only capture effectively final locals.
        TableModel[] found = new TableModel[1];
        AppFixture.await(() -> {
            for (Window w : Window.getWindows()) {
                // Only the single JTable that AppFixture.find returns for each showing window is
                // checked, and it must have at least one row.
                JTable t = w.isShowing() ? AppFixture.find(w, JTable.class) : null;
                if (t != null && type.isInstance(t.getModel()) && t.getRowCount() > 0) {
                    found[0] = t.getModel();
                    return true;
                }
            }
            return false;
        }, 20000);
        return found[0];
    }

    private static Component find(Container c, String name) {
        for (Component k : c.getComponents()) {
            // Depth-first search by component name. A child whose own name matches wins before its
            // children are searched, and null comes back when no component has the name.
            Component n = name.equals(k.getName()) ? k : k instanceof Container ? find((Container) k, name) : null;
            if (n != null) {
                return n;
            }
        }
        return null;
    }
}
