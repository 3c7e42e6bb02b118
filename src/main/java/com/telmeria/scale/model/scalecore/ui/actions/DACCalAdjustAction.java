/*
 * Sends one DAC calibration adjustment as a background action. The type field picks which
 * controller call runs (gain, maximum span, minimum span or offset), and value is the amount
 * passed to it. The action's name always shows the current value. A reply whose command status is
 * anything other than no-error is turned into an exception, which sends it down the failure path
 * instead of success.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.scale.model.scalecore.lang.CommandStatusEnum;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket00;
import com.telmeria.scale.model.scalecore.lang.controller.DACController;

import java.awt.Window;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DACCalAdjustAction
    extends BackgroundAction<WaiFaiAPIPacket00>
    implements BackgroundActionCallback<WaiFaiAPIPacket00> {

    private static final Logger logger = LoggerFactory.getLogger(DACCalAdjustAction.class.getName());

    private Window parent;
    private DACController dacController;
    private TYPE type = TYPE.GAIN;
    /**
     * The defaults are gain and a value of 1, so an action used without setters sends a gain
     * adjustment of 1.
     */
    private int value = 1;

    public DACCalAdjustAction() {
        super();
        putValue(Action.NAME, Integer.toString(value));
        putValue(Action.ACTION_COMMAND_KEY, "action.sc.dac.cal.adjust");
        setCallback(this);
    }

    public void setParent(Window parent) {
        this.parent = parent;
    }

    public void setDacController(DACController dacController) {
        this.dacController = dacController;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        // Keeps the action name in step with the value; for example, setValue(-5) makes the name
        // -5.
        putValue(Action.NAME, Integer.toString(value));
    }

    @Override
    public boolean doPreAction() {
        return true;
    }

    @Override
    public WaiFaiAPIPacket00 doBackgroundAction()
            throws Exception {

        WaiFaiAPIPacket00 wfa = null;

        switch (type) {
            case GAIN:
                wfa = dacController.adjustDACGain(value);
                break;
            case MAX:
                wfa = dacController.adjustDACMaxSpan(value);
                break;
            case MIN:
                wfa = dacController.adjustDACMinSpan(value);
                break;
            case OFFSET:
                wfa = dacController.adjustDACOffset(value);
                break;
            default:
                break;
        }

        // The status text becomes the exception message, which backgroundFail then reports against
        // the parent window.
        if (wfa.getCommandStatusEnum() != CommandStatusEnum.CMD_STATUS_NO_ERROR) {
            throw new Exception(wfa.getCommandStatusEnum().toString());
        }

        return wfa;
    }

    @Override
    public void backgroundSuccess(WaiFaiAPIPacket00 result) {
        setMessage("Complete");
    }

    @Override
    public void backgroundFail(String message, Exception cause) {
        failDefault(message, cause, parent);
    }

    /**
     * Selects the controller call, where MAX and MIN adjust the maximum and minimum span.
     */
    public enum TYPE {

      GAIN,
      OFFSET,
      MIN,
      MAX;

    }
}
