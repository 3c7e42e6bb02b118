/*
 * Scans every serial port for SC devices as a background action. doPreAction shows a non-modal
 * standby message and clears the result map, and doBackgroundAction starts one scanner thread per
 * port and polls once a second until each port has a stored result. backgroundSuccess then shows
 * the results dialog, wired to every registered results action. The holding map is shared between
 * the background loop and the scanner threads, and a null value marks a port that is still being
 * scanned.
 */
package com.telmeria.scale.model.scalecore.ui.actions;

import com.telmeria.appframework.action.BackgroundAction;
import com.telmeria.appframework.action.BackgroundActionCallback;
import com.telmeria.appframework.dialog.JDialogUndecoratedMessage;
import com.telmeria.comm.serial.SerialManager;
import com.telmeria.scale.model.scalecore.device.AutoDetectResult;
import com.telmeria.scale.model.scalecore.device.AutoDetectSinglePortSC;
import com.telmeria.scale.model.scalecore.ui.dialog.JDialogAutoScanResults;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.Action;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoDetectSerialSCAction
  extends BackgroundAction<List<AutoDetectResult>>
  implements BackgroundActionCallback<List<AutoDetectResult>> {

  private static final Logger logger = LoggerFactory.getLogger(AutoDetectSerialSCAction.class.getName());

  private Window parent;

  /**
   * Maps each port name to its scan result. A port is put with null before its scanner starts, and
   * notready treats null as pending.
   */
  private HashMap<String, AutoDetectResult> holding = new HashMap<String, AutoDetectResult>();
  private JDialogUndecoratedMessage standby;
  /**
   * Each action added here is given the results dialog as its selection source and registered with
   * it after a successful scan.
   */
  private List<AutoDetectResultsActionIfc> scanactions = new ArrayList<AutoDetectResultsActionIfc>();


  public AutoDetectSerialSCAction() {
    super();
    putValue(Action.NAME, "Auto Detect Serial");
    putValue(Action.ACTION_COMMAND_KEY, "action.sc.autodetect.serial");
    putValue(Action.SHORT_DESCRIPTION, "Scan all available serial ports for SC devices.");
    setCallback(this);
  }

  public void setParent(Window parent) {
    this.parent = parent;
  }

  public void addAutoDetectResultsActionIfc(AutoDetectResultsActionIfc adrai) {
    scanactions.add(adrai);
  }


  @Override
  public boolean doPreAction() {
    standby = new JDialogUndecoratedMessage(parent, false);
    standby.setMessage("Scanning, please standby...");
    standby.setFontColor(Color.WHITE);
    standby.setForeground(Color.BLUE);
    standby.setBackground(Color.DARK_GRAY);
    standby.setSize(360, 80);
    standby.setLocationRelativeTo(parent);
    standby.setVisible(true);
    // Clearing here drops the results of an earlier scan, so notready only sees the ports of this
    // run.
    holding.clear();
    return true;
  }

  @Override
  public List<AutoDetectResult> doBackgroundAction()
    throws Exception {
    ArrayList<AutoDetectResult> adr = new ArrayList<AutoDetectResult>();
    String[] ports = SerialManager.getPortNames();

    for (String port : ports) {
      setMessage("Scanning");
      // The null entry is put before the thread starts, so the port counts as pending even if the
      // wait loop checks before the scanner stores anything.
      holding.put(port, null);
      (new Thread(new SCScanner(port))).start();
    }

    // wait until every port scanner has stored its result
    do {
      // The loop sleeps before its first check, so even when no ports are found it waits one
      // second and then returns an empty list.
      Thread.sleep(1000);
    } while (notready());

    // Results are collected in the order SerialManager returned the ports, not in map order.
    for (String port : ports) {
      adr.add(holding.get(port));
    }

    return adr;
  }

  @Override
  public void backgroundSuccess(List<AutoDetectResult> result) {
    standby.setVisible(false);
    standby = null;
    setMessage("Complete");

    // Each results action is pointed at the dialog and registered with it before the dialog is
    // shown.
    JDialogAutoScanResults jasr = new JDialogAutoScanResults(parent, true, result);
    for (AutoDetectResultsActionIfc adrai : scanactions) {
      adrai.setSelectedAutoDetectResultIfc(jasr);
      jasr.addAutoDetectResultsActionIfc(adrai);
    }
    jasr.setTitle("Auto Detect Results");
    jasr.setSize(460, 240);
    jasr.setLocationRelativeTo(parent);
    jasr.setVisible(true);
  }

  @Override
  public void backgroundFail(String message, Exception cause) {
    // The standby message is hidden on failure too, before the shared failure handling reports the
    // error against the parent window.
    standby.setVisible(false);
    failDefault(message, cause, parent);
  }

  private boolean notready() {
    for (String port : holding.keySet()) {
      // Any port whose scanner has not yet put a result keeps the wait going.
      if (holding.get(port) == null) {
        return true;
      }
    }
    return false;
  }


  /**
   * Runs single-port detection for one port on its own thread and writes the outcome into holding
   * under that port name, which ends that port's pending state.
   */
  private class SCScanner
    implements Runnable {

    private final String port;

    public SCScanner(String port) {
      logger.info("Scanning Port: {}", port);

      this.port = port;
    }

    @Override
    public void run() {
      AutoDetectSinglePortSC adsp = new AutoDetectSinglePortSC(port);
      holding.put(port, adsp.scan());
      logger.info("Scan Complete Port: {}", port);
    }


  }
}
