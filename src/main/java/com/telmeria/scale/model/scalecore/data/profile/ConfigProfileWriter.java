/*
 * Adapts a ConfigProfile to DeviceProfile. The profile ID serves as the description, the profile's
 * configuration model is checked with equals, and writing builds a CSWriteAll sequence from that
 * model and the CSWriteAllConfig given at construction.
 */
package com.telmeria.scale.model.scalecore.data.profile;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.scale.model.scalecore.lang.sequence.AbstractCommandSequence;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteAll;
import com.telmeria.scale.model.scalecore.lang.sequence.CSWriteAllConfig;

public class ConfigProfileWriter implements DeviceProfile {

    private ConfigProfile configProfile;
    private CSWriteAllConfig config;
    private CSWriteAll buffered;

    public ConfigProfileWriter(ConfigProfile configProfile, CSWriteAllConfig config) {
        this.configProfile = configProfile;
        this.config = config;
    }

    @Override
    public String getProfileDescription() {
        return configProfile.getProfileID();
    }

    @Override
    public boolean CompareProfile(SCConfigurationModel diffModel) {
        return configProfile.getConfigModel().equals(diffModel);
    }

    @Override
    public AbstractCommandSequence getProfileWriter(DeviceID previous, DeviceID write) {
        // Each call builds a new sequence and replaces the buffered one, so getBuffered returns
        // only the latest and returns null before the first call.
        buffered = new CSWriteAll(previous, write, configProfile.getConfigModel(), config);
        return buffered;
    }

    public CSWriteAll getBuffered() {
        return buffered;
    }
}
