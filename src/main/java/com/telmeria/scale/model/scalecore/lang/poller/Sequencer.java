/*
 * Supplies a command sequence to run, and gets it back on a pool thread once it has finished or
 * been interrupted.
 */
package com.telmeria.scale.model.scalecore.lang.poller;

import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;

public abstract interface Sequencer {

    AbstractCommandSequence getAbstractCommandSequence();

    void handleAbstractCommandSequence(AbstractCommandSequence abstractCommandSequence);

}
