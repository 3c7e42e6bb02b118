/*
 * Runs JNumericDialog.showIntegerDialog on the event dispatch thread inside a FutureTask, polls
 * for the showing dialog, types text into a named field and clicks a named button, then reads what
 * the call returned from the task. The task completes only when showIntegerDialog returns, so its
 * result is read after the click, with a 10-second limit.
 */
package com.telmeria.appframework.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The integer entry used by the Zero Offset button of the cal table editor: null on cancel, the
 * typed value on OK. Drives the real dialog, so it needs a display.
 */
class JNumericDialogTest {

    @Test
    void cancelGivesNull() throws Exception {
        assertNull(answer("25", "cancelButton"));
    }

    @Test
    void okGivesTheEnteredValue() throws Exception {
        assertEquals(Integer.valueOf(-200), answer("-200", "okButton"));
    }

    /**
     * Opens the dialog as CalTableEditorComponent does, types the text and presses the button.
     */
    private static Integer answer(String text, String button) throws Exception {
        // The FutureTask lets the call run on the event dispatch thread through invokeLater, while
        // this thread stays free to find and drive the dialog.
        FutureTask<Integer> task = new FutureTask<>(
                () -> JNumericDialog.showIntegerDialog(null, "Enter the offset value.", "Zero Offset", 0));
        SwingUtilities.invokeLater(task);
        Window dialog = showingDialog();
        // Text and click go into one invokeAndWait, so the field holds the text before the
        // button's handler runs.
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(dialog, "jTextFieldValue")).setText(text);
            ((JButton) find(dialog, button)).doClick();
        });
        return task.get(10, TimeUnit.SECONDS);
    }

    private static Window showingDialog() throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, so about 10 seconds, for a JNumericDialog that is
        // showing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JNumericDialog && w.isShowing()) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        // fail throws, and its generic return type lets the call stand as the Window result.
        return fail("dialog not shown");
    }

    /**
     * Depth-first search by component name through nested containers. It returns the first match
     * in component order, or null.
     */
    private static Component find(Container parent, String name) {
        for (Component c : parent.getComponents()) {
            if (name.equals(c.getName())) {
                return c;
            }
            if (c instanceof Container) {
                Component found = find((Container) c, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
