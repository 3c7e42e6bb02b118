/*
 * Holds a named configuration profile: an ID string, an optional configuration model, a generation
 * timestamp and free-text notes. The ID is checked for emptiness whenever it is set, through
 * either constructor or the setter, while the model is checked for null only where it is passed
 * in. Equality and hashing cover all four fields, but ordering uses the ID alone, so two profiles
 * can compare as 0 and still be unequal.
 */
package com.telmeria.scale.model.scalecore.data.profile;

import com.telmeria.scale.model.scalecore.data.model.SCConfigurationModel;
import com.telmeria.util.ArgsValidation;

import java.util.Date;

public class ConfigProfile implements Comparable<ConfigProfile> {

    private String profileID;
    private SCConfigurationModel configModel;
    private Date generatedTimestamp;
    private String notes;

    /**
     * Leaves the configuration model null, and ConfigProfileList logging and ProfileCompare both
     * read getConfigModel(), so set a model before passing such a profile to them.
     */
    public ConfigProfile(String profileID) {
        ArgsValidation.checkforEmptyString(profileID);
        this.profileID = profileID;
    }

    public ConfigProfile(String profileID, SCConfigurationModel configModel) {
        ArgsValidation.checkforEmptyString(profileID);
        ArgsValidation.checkforNull(configModel);
        this.profileID = profileID;

        this.configModel = configModel;
    }

    public SCConfigurationModel getConfigModel() {
        return configModel;
    }

    public void setConfigModel(SCConfigurationModel configModel) {
        // Null is rejected, so once a model is set it cannot be cleared through this setter.
        ArgsValidation.checkforNull(configModel);
        this.configModel = configModel;
    }

    public Date getGeneratedTimestamp() {
        return generatedTimestamp;
    }

    public void setGeneratedTimestamp(Date generatedTimestamp) {
        this.generatedTimestamp = generatedTimestamp;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getProfileID() {
        return profileID;
    }

    public void setProfileID(String profileID) {
        ArgsValidation.checkforEmptyString(profileID);
        this.profileID = profileID;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match rather than instanceof, so a subclass instance never equals a plain
        // ConfigProfile, even when all four fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ConfigProfile other = (ConfigProfile) obj;
        if ((this.profileID == null) ? (other.profileID != null) : !this.profileID.equals(other.profileID)) {
            return false;
        }
        if (this.configModel != other.configModel && (this.configModel == null || !this.configModel.equals(other.configModel))) {
            return false;
        }
        if (this.generatedTimestamp != other.generatedTimestamp && (this.generatedTimestamp == null || !this.generatedTimestamp.equals(other.generatedTimestamp))) {
            return false;
        }
        if ((this.notes == null) ? (other.notes != null) : !this.notes.equals(other.notes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seed 5 and multiplier 67 fold the four fields in order; with every field null the result
        // is 5 × 67^4 = 100,755,605.
        int hash = 5;
        hash = 67 * hash + (this.profileID != null ? this.profileID.hashCode() : 0);
        hash = 67 * hash + (this.configModel != null ? this.configModel.hashCode() : 0);
        hash = 67 * hash + (this.generatedTimestamp != null ? this.generatedTimestamp.hashCode() : 0);
        hash = 67 * hash + (this.notes != null ? this.notes.hashCode() : 0);
        return hash;
    }

    @Override
    public int compareTo(ConfigProfile o) {
        // Case-sensitive String ordering on the ID, so "Zeta" sorts before "alpha" because 'Z' is
        // 90 and 'a' is 97.
        return this.profileID.compareTo(o.profileID);
    }

    @Override
    public String toString() {
        // Only the ID is returned, and that is what ConfigProfileList logs for added and removed
        // profiles.
        return profileID;
    }
}
