/*
 * Runs a list of CSsingle00 sequences one after another as a single sequence. Each reply is
 * forwarded to the current child, and the shared iterator advances when that child completes. The
 * list must hold at least one element, because the constructor calls iterator.next() straight away
 * and throws NoSuchElementException on an empty list.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;

import java.util.ArrayList;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSSingle00List extends AbstractCommandSequence {

    private static final Logger logger = LoggerFactory.getLogger(CSSingle00List.class);

    protected boolean logit=false;

    /**
     * Held by reference and walked by the iterator, so adding or removing elements after
     * construction makes the next iterator.next() throw ConcurrentModificationException.
     */
    private ArrayList<CSsingle00> cslist;
    public ArrayList<CSsingle00> getCslist() {
        return cslist;
    }

    private Iterator<CSsingle00> iterator;
    private CSsingle00 cs;

    public CSSingle00List (final DeviceID source, final DeviceID destination, final ArrayList<CSsingle00> cslist) {
        super (source,destination);
        this.cslist=cslist;
        iterator=this.cslist.iterator();
        cs=iterator.next();
        nextPacket=cs.getNext();
    }

    @Override
    public void handleResult(final WaiFaiAPIPacket request, final WaiFaiAPIPacket result) {
        if (logit) logger.info("ACSLIST: {} {} {}", request, result, acsStatus);
        cs.handleResult(request, result);
        switch(cs.getACSStatus()) {
            // With three children, the first two completions queue the next child and keep
            // PENDING, and the third sets COMPLETE.
            case COMPLETE:
                if(iterator.hasNext()) {
                    acsStatus=ACSStatus.PENDING;
                    cs=iterator.next();
                    nextPacket=cs.getNext();
                }
                else acsStatus=ACSStatus.COMPLETE;
                break;
            case PENDING:
                nextPacket=cs.getNext();
                break;
            case INTERRUPTED:
                acsStatus=ACSStatus.INTERRUPTED;
                break;
            case FAILED:
                acsStatus=ACSStatus.FAILED;
                break;
        }
        if (logit) logger.info("ACSLIST: {}", acsStatus);
    }
}
