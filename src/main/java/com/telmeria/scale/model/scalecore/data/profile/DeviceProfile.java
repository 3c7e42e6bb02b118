/*
 * Contract for a profile that gives a description, checks a configuration model against itself,
 * and builds a command sequence for writing, given a previous and a write device ID.
 */
package com.telmeria.scale.model.scalecore.data.profile;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;

public interface DeviceProfile {

    String getProfileDescription();

    boolean CompareProfile(SCConfigurationModel model);

    AbstractCommandSequence getProfileWriter(DeviceID previous, DeviceID write);
}
