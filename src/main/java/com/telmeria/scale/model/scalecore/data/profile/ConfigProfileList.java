/*
 * Keeps configuration profiles in an in-memory list sorted by profile ID and notifies registered
 * listeners after each add or remove. Each add re-sorts the whole list with Collections.sort,
 * which uses ConfigProfile.compareTo, then logs every element before firing the change event.
 * Logging reads each profile's configuration model and its device, so every stored profile needs
 * both or add, remove and index lookups throw.
 */
package com.telmeria.scale.model.scalecore.data.profile;

import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigProfileList {
    private static final Logger logger = LoggerFactory.getLogger(ConfigProfileList.class);

    private ArrayList<ConfigProfileListListener> listeners = new ArrayList<ConfigProfileListListener>();
    private ArrayList<ConfigProfile> profiles = new ArrayList<ConfigProfile>();

    public int getSize() {
        return profiles.size();
    }

    public ConfigProfile[] toArray() {
        return profiles.toArray(new ConfigProfile[0]);
    }

    /**
     * Logs the index, ID and device user model name of each lookup; an index outside 0..size-1
     * throws IndexOutOfBoundsException from ArrayList.get.
     */
    public ConfigProfile getElementAt(int index) {
        ConfigProfile p = profiles.get(index);

        StringBuilder sb = new StringBuilder();
        sb.append(index).append(" - ");
        sb.append(p.getProfileID()).append(" - ");
        sb.append(p.getConfigModel().getSCMdlDevice().getUserModelName());
        logger.info("ConfigProfileList.GetElementAt:\n{}", sb.toString());

        return p;
    }

    /**
     * A linear scan that matches IDs case-insensitively, so "abc" is found when "ABC" is stored,
     * even though the list's sort order is case-sensitive.
     */
    public boolean contains(String profileID) {
        for (ConfigProfile p : profiles) {
            if (p.getProfileID().equalsIgnoreCase(profileID)) {
                return true;
            }
        }

        return false;
    }

    public void add(List<ConfigProfileEntity> addToList) {
        // This compiles because ConfigProfileEntity is a ConfigProfile subtype; the batch is
        // appended, sorted once, and listeners get a single event for the whole batch.
        profiles.addAll(addToList);
        Collections.sort(profiles);

        debugListOutput("AddAll\n");
        this.fireListChanged();
    }

    /**
     * Empties the list without logging or firing a change event.
     */
    public void clear() {
        profiles.clear();
    }

    public void add(ConfigProfile profile) {
        if (profile == null) {
            return;
        }

        logger.info("ConfigProfileList.add:\n{}", profile);

        debugListOutput("Start Add\n");
        // Appended and then re-sorted; the sort is stable, so profiles with equal IDs keep their
        // insertion order.
        profiles.add(profile);
        Collections.sort(profiles);
        debugListOutput("End Add\n");

        this.fireListChanged();
    }

    public void remove(ConfigProfile profile) {
        if (profile == null) {
            return;
        }

        logger.info("ConfigProfileList.remove:\n{}", profile);

        debugListOutput("Start Remove\n");
        // ArrayList.remove uses equals, which compares all four fields, so only the first profile
        // matching ID, model, timestamp and notes is removed; removal leaves the other elements in
        // their existing order.
        profiles.remove(profile);
        // TODO: should profile list be sorted on remove?
        debugListOutput("End Remove\n");

        this.fireListChanged();
    }

    public void addConfigProfileListListener(ConfigProfileListListener listener) {
        // Null listeners are ignored; a listener added twice is called twice for each change.
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    public void removeConfigProfileListListener(ConfigProfileListListener listener) {
        if (listener == null) {
            return;
        }

        listeners.remove(listener);
    }

    private void fireListChanged() {
        // Iterates a snapshot, so a listener that registers or unregisters listeners inside
        // ListChanged does not disturb this loop.
        ConfigProfileListListener[] clone = listeners.toArray(new ConfigProfileListListener[0]);
        for (ConfigProfileListListener listener : clone) {
            listener.ListChanged(this);
        }
    }

    private void debugListOutput(String str) {
        StringBuilder sb = new StringBuilder(str);

        for (ConfigProfile p : profiles) {
            sb.append(p.getProfileID()).append(" - ");
            sb.append(p.getConfigModel().getSCMdlDevice().getUserModelName()).append("\n");
        }

        logger.info("ConfigProfileList Elements:\n{}", sb.toString());
    }
}
