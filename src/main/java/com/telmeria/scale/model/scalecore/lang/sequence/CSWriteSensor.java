/*
 * Groups the two writes for a sensor, its configuration and then its name, into a CSSingle00List
 * for the given source and destination. CSWriteLCSensor starts its own list with the same pair.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorConfig;

import java.util.ArrayList;

public class CSWriteSensor extends CSSingle00List {

    public CSWriteSensor(DeviceID src, DeviceID dest, SCMdlSensorConfig sc){
        super(src, dest, convert(src, dest, sc));
    }

    private static ArrayList<CSsingle00> convert(DeviceID src, DeviceID dest, SCMdlSensorConfig sc){
        ArrayList<CSsingle00> result = new ArrayList<CSsingle00>();
        result.add(new CSWriteSensorConfig(src, dest, sc));
        result.add(new CSWriteSensorName(src, dest, sc));
        return  result;
    }

}
