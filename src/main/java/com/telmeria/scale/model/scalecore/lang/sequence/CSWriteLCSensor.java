/*
 * Expands one load-cell sensor model into an ordered list of single-packet write commands and
 * hands it, with the source and destination, to the CSSingle00List parent. The order starts with
 * sensor setup, then the display settings and the standard, NTEP and OIML zero settings. Motion,
 * total, accept target and lift count follow, and peak comes last, only for load cells.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.model.SCMdlLCSensor;

import java.util.ArrayList;

public class CSWriteLCSensor extends CSSingle00List {
  
    public CSWriteLCSensor(DeviceID src, DeviceID dest, SCMdlLCSensor lc){
       super(src, dest, convert(src, dest, lc));
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists.
     */
    private static ArrayList<CSsingle00> convert(DeviceID src, DeviceID dest, SCMdlLCSensor lc){
        ArrayList<CSsingle00> result = new ArrayList<CSsingle00>();
        result.add(new CSWriteSensorConfig(src, dest, lc.getSensorCfg()));
        result.add(new CSWriteSensorName(src, dest, lc.getSensorCfg()));
        // The display config's sensor ID serves as the displayID for all three display writes.
        result.add(new CSWriteDisplayCapacity(src, dest, lc.getDisplayCfg().getSensorID(), lc.getDisplayCfg().getCapacity(), lc.getDisplayCfg().getPcntUnderload()));
        result.add(new CSWriteDisplayCountBy(src, dest, lc.getDisplayCfg().getSensorID(), lc.getDisplayCfg().getCountbyi(), lc.getDisplayCfg().getCountbydp(), lc.getDisplayCfg().getCbUnits()));
        result.add(new CSWriteDisplayUnits(src, dest, lc.getDisplayCfg().getSensorID(), lc.getDisplayCfg().getOpUnits()));
        result.add(new CSWriteZeroStdConfig(src, dest, lc.getZeroCfgStd()));
        result.add(new CSWriteZeroNTEPConfig(src, dest, lc.getZeroCfgNTEP()));
        result.add(new CSWriteZeroOIMLConfig(src, dest, lc.getZeroCfgOIML()));
        result.add(new CSWriteMotionConfig(src, dest, lc.getMotionCfg()));
        result.add(new CSWriteTotalConfig(src, dest, lc.getTotalCfg()));
        result.add(new CSWriteTtlOnAcceptConfig(src, dest, lc.getTargetCfg()));
        result.add(new CSWriteLiftCountConfig(src, dest, lc. getLiftcountCfg()));
        // Other sensor types get no peak write, so the list holds twelve commands for them and
        // thirteen for a load cell.
        if (lc.getSensorCfg().getType() == SensorTypeEnum.LOADCELL){
            result.add(new CSWritePeakConfig(src, dest, lc.getPeakCfg()));
        }

        return result;
    }

}
