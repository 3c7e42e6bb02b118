/*
 * Drives the load cell calibration wizard and the DAC calibration dialog by pressing their buttons
 * and typing into their fields. The tests check the stage each dialog reports, and then the device
 * model or what a reopened dialog shows. next presses a button and polls a condition for up to 10
 * s. click waits for a showing, enabled button with that text and presses it later on the event
 * thread. type writes into the first showing, enabled, editable field. The load cell test sets the
 * calibration again in a finally block, so this happens even when an assertion fails.
 */
package com.telmeria.scale.model.scalecore.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.telmeria.app.sccmp2.AppFixture;
import com.telmeria.app.sccmp2.ui.views.SCConfigModelEditView;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.device.DeviceController;
import com.telmeria.scale.model.scalecore.lang.controller.CalibrationController;

/**
 * The load cell wizard and the DAC calibration as a user drives them, against the stand-in.
 */
public class CalibrationDialogsTest {

    @Test
    public void loadCellIsCalibratedThroughEveryStage() throws Exception {
        AppFixture f = AppFixture.get();
        DeviceController dc = f.connect();
        SCConfigurationModel model = dc.getDeviceModel().getSCConfigurationModel();
        f.run("calibrateAction");
        // The dialog is looked up before try, so the finally block always has one to shut down.
        JDialogCalibrationController d = AppFixture.window(JDialogCalibrationController.class);
        try {
            // Each Next waits for the wizard's stage to advance, here from the start to CAPACITY,
            // then COUNTBY, ZERO, SPAN1 and SPANN.
            next(d, "Next", () -> d.getCalStage() == JDialogCalibrationController.CALSTAGE.CAPACITY);
            // The capacity of 2000 is checked at the end through the overhead of cal table 0 and
            // through column 3 of the view's table.
            type(d, "2000");
            next(d, "Next", () -> d.getCalStage() == JDialogCalibrationController.CALSTAGE.COUNTBY);
            next(d, "Next", () -> d.getCalStage() == JDialogCalibrationController.CALSTAGE.ZERO);
            next(d, "Next", () -> d.getCalStage() == JDialogCalibrationController.CALSTAGE.SPAN1);
            // A missing weight is refused and the stage stays.
            type(d, "");
            // click does not wait, so the message box raised by the refusal can be answered with
            // OK before the stage is checked.
            click(d, "Next");
            AppFixture.press("OK");
            assertEquals(JDialogCalibrationController.CALSTAGE.SPAN1, d.getCalStage());
            type(d, "1000");
            next(d, "Next", () -> d.getCalStage() == JDialogCalibrationController.CALSTAGE.SPANN);
            type(d, "2000");
            // Both cal point tables of the wizard show the points the device holds.
            next(d, "Next", () -> AppFixture.find(d, JTable.class).getRowCount() == 3);
            // The wait also requires the model's capacity to be 2000, so the assertions below see
            // the saved table and not the one held before Save.
            next(d, "Save", () -> d.getCalStage() == JDialogCalibrationController.CALSTAGE.START
                    && model.getSCMdlCalTable(0).getOverhead().getCapacity() == 2000.0);
            assertEquals(3, model.getSCMdlCalTable(0).getCalpoints().size());
            assertEquals(2000.0, model.getSCMdlCalTable(0).getCalpoints().get(2).getValue());
            close(d);

            JTable tables = AppFixture.find(f.bean("scConfigModelEditView", SCConfigModelEditView.class).getPanel(),
                    JTable.class, "jTableCalibrationTables1");
            // The Configuration view updates its calibration table on its own, so the test polls
            // for up to 5 s until column 3 holds the new capacity.
            AppFixture.await(() -> Double.valueOf(2000.0).equals(tables.getModel().getValueAt(0, 3)), 5000);
        } finally {
            EventQueue.invokeAndWait(d::shutdown);
            // Back to the stand-in's own table: 1000 lb by 0.2, points at 0, 500 and 1000.
            CalibrationController cc = dc.getCalibrationController(0);
            cc.setCapacityUnits(1000, SensorUnitEnum.LB);
            cc.setCountbyCustom(2, 1);
            cc.setZero();
            cc.setSpanPoint(500);
            cc.setSpanPoint(1000);
            cc.saveCalibration();
            // The model is refreshed from the controller after saving, so later tests do not see
            // the 2000 table still held in the model.
            model.setSCMdlCalTable(cc.readCalTables());
            model.setSCMdlSensorDisplayConfig(cc.readDisplayConfiguration());
        }
    }

    /** A closed load cell wizard starts no calibration polls (0B) when the device is read again. */
    @Test
    public void aClosedWizardPollsNoMoreAfterReadDevice() throws Exception {
        AppFixture f = AppFixture.get();
        f.connect();
        f.run("calibrateAction");
        close(AppFixture.window(JDialogCalibrationController.class));
        f.readDevice();
        assertFalse(f.received(1000).contains("3e0b"));
    }

    @Test
    public void dacIsCalibratedAndReadBack() throws Exception {
        AppFixture f = AppFixture.get();
        f.connect();
        f.run("calibrateDACAction");
        JDialogDACCalibration d = AppFixture.window(JDialogDACCalibration.class);
        // raiseOffset leaves the dialog at OFFSET with the offset 10 higher. The four Next presses
        // then go through GAIN, MINSPAN and MAXSPAN back to START.
        int before = raiseOffset(d);
        next(d, "Next", () -> d.getCalStage() == JDialogDACCalibration.CALSTAGE.GAIN);
        next(d, "Next", () -> d.getCalStage() == JDialogDACCalibration.CALSTAGE.MINSPAN);
        next(d, "Next", () -> d.getCalStage() == JDialogDACCalibration.CALSTAGE.MAXSPAN);
        next(d, "Next", () -> d.getCalStage() == JDialogDACCalibration.CALSTAGE.START);
        close(d);

        f.run("calibrateDACAction");
        JDialogDACCalibration again = AppFixture.window(JDialogDACCalibration.class);
        // The reopened dialog reads the values again, so it shows before + 10 only if the raised
        // offset was stored.
        assertEquals(before + 10, offset(again));
        close(again);
    }

    @Test
    public void abortedDacCalibrationLeavesTheStoredValues() throws Exception {
        AppFixture f = AppFixture.get();
        f.connect();
        f.run("calibrateDACAction");
        JDialogDACCalibration d = AppFixture.window(JDialogDACCalibration.class);
        JTextField field = AppFixture.find(d, JTextField.class, "jTextField5");
        int before = raiseOffset(d);
        // Abort returns to START. The field must then show the value from before the raise again
        // within 5 s; for example, it goes back to 0 after showing 10.
        next(d, "Abort", () -> d.getCalStage() == JDialogDACCalibration.CALSTAGE.START);
        AppFixture.await(() -> field.getText().equals(String.valueOf(before)), 5000);
        close(d);
    }

    /** Goes to the offset stage and raises the offset by 10; returns the offset before. */
    private static int raiseOffset(JDialogDACCalibration d) throws Exception {
        JTextField field = AppFixture.find(d, JTextField.class, "jTextField5");
        int before = offset(d);
        next(d, "Next", () -> d.getCalStage() == JDialogDACCalibration.CALSTAGE.OFFSET);
        // The button labelled 10 raises the offset. The step counts as done when the field shows
        // before + 10, so 0 becomes 10.
        next(d, "10", () -> field.getText().equals(String.valueOf(before + 10)));
        return before;
    }

    /** The offset the dialog shows once the device's calibration values have been read. */
    private static int offset(JDialogDACCalibration d) throws Exception {
        JTextField field = AppFixture.find(d, JTextField.class, "jTextField5");
        // The field stays empty until the dialog has read the values, so this waits up to 5 s for
        // text. Text that is not a number throws NumberFormatException.
        AppFixture.await(() -> !field.getText().isEmpty(), 5000);
        return Integer.parseInt(field.getText());
    }

    /** Presses a button of the dialog and waits until the step has been taken. */
    private static void next(Container d, String text, java.util.concurrent.Callable<Boolean> done) throws Exception {
        click(d, text);
        AppFixture.await(done, 10000);
    }

    /** Presses the showing, enabled button of this text in the dialog. */
    private static void click(Container d, String text) throws Exception {
        AbstractButton[] b = new AbstractButton[1];
        // The one-element array carries the button out of the polling lambda. The search repeats
        // for up to 10 s because a button may appear or become enabled only after the previous
        // step.
        AppFixture.await(() -> (b[0] = component(d, AbstractButton.class, k -> text.equals(k.getText()))) != null, 10000);
        // Later, not and wait: a step may hold the click in a message box.
        EventQueue.invokeLater(b[0]::doClick);
    }

    /** Types into the one editable field the current stage shows. */
    private static void type(Container d, String text) throws Exception {
        // This does not wait: the field must already be showing and enabled, or component returns
        // null and setText fails on the event thread.
        JTextField field = component(d, JTextField.class, JTextField::isEditable);
        EventQueue.invokeAndWait(() -> field.setText(text));
    }

    private static void close(Window d) throws Exception {
        click(d, "Close");
        // Waits up to 5 s until the window no longer shows, so later lookups do not find
        // components in it.
        AppFixture.await(() -> !d.isShowing(), 5000);
    }

    private static <T extends Component> T component(Container c, Class<T> type, java.util.function.Predicate<T> test) {
        for (Component k : c.getComponents()) {
            // A component matches only if it is showing and enabled as well as of the type and
            // passing the test. Each component is checked before its children, so the first match
            // in depth-first order is returned, or null.
            if (type.isInstance(k) && k.isShowing() && k.isEnabled() && test.test(type.cast(k))) {
                return type.cast(k);
            }
            T t = k instanceof Container ? component((Container) k, type, test) : null;
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
