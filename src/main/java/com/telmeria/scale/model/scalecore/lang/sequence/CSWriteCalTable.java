/*
 * Writes one calibration table by expanding it into a CSSingle00List of separate writes: the
 * overhead first, then one write for each calibration point.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;
import com.telmeria.scale.model.scalecore.data.model.SCMdlCalTable;

import java.util.ArrayList;

public class CSWriteCalTable extends CSSingle00List {

    public CSWriteCalTable(final DeviceID source,
                           final DeviceID destination,
                           final SCMdlCalTable table) {
        super(source, destination, convert(source, destination, table));

    }

    /**
     * The list is never empty, because the overhead entry is always added; a table with three
     * points yields four entries, and the points keep their getCalpoints order.
     */
    private static ArrayList<CSsingle00> convert (
            final DeviceID source, final DeviceID destination,
            final SCMdlCalTable table) {
        final ArrayList<CSsingle00> list = new ArrayList<>();
        list.add(new CSWriteCalTableOverhead(source,destination,table.getOverhead()));
        for (SCMdlCalPoint c: table.getCalpoints()) {
            list.add(new CSWriteCalTablePoint(source, destination, c));
        }
        return list;
    }
}
