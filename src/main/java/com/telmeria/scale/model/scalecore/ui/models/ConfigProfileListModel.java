package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileEntity;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManager;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManagerListInterface;
import com.telmeria.scale.model.scalecore.data.profile.manager.ConfigProfileManagerListener;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.SwingUtilities;

/**
 * List model of the profiles held by a ConfigProfileManagerListInterface. Manager events come from
 * the thread that changed the manager (often a background action), so each event copies the
 * profiles on that thread and the copy replaces this model's list on the event dispatch thread.
 * Every change clears the list's selection.
 */
public class ConfigProfileListModel extends AbstractListModel<ConfigProfileEntity> {

    /**
     * One instance for the model's life, so the remove call in setListInterface matches the
     * earlier add.
     */
    private final ManagerListener managerListener = new ManagerListener();
    private ConfigProfileManagerListInterface listInterface;
    private ArrayList<ConfigProfileEntity> profiles = new ArrayList<ConfigProfileEntity>();

    /**
     * Listens to the given manager instead of the previous one and reloads the list; null detaches
     * and empties the list.
     */
    public void setListInterface(ConfigProfileManagerListInterface listInterface) {
        // Detaches first so events from the old manager no longer reload this list.
        if (this.listInterface != null) {
            this.listInterface.removeConfigProfileManagerListener(managerListener);
        }
        this.listInterface = listInterface;
        if (listInterface != null) {
            listInterface.addConfigProfileManagerListener(managerListener);
        }
        update();
    }

    @Override
    public int getSize() {
        return profiles.size();
    }

    @Override
    public ConfigProfileEntity getElementAt(int index) {
        return profiles.get(index);
    }

    private void update() {
        final ArrayList<ConfigProfileEntity> copy = new ArrayList<ConfigProfileEntity>();
        if (listInterface != null) {
            // The copy is taken on the calling thread, so the manager is read where it changed.
            // getSize is read on every pass.
            for (int i = 0; i < listInterface.getSize(); i++) {
                copy.add(listInterface.getElementAt(i));
            }
        }
        if (SwingUtilities.isEventDispatchThread()) {
            // On the EDT the list is replaced at once, so getSize is current when this returns.
            replace(copy);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    replace(copy);
                }
            });
        }
    }

    private void replace(ArrayList<ConfigProfileEntity> copy) {
        int oldSize = profiles.size();
        // Swapped before the events fire, so listeners read the new list. Going from 3 to 4
        // profiles fires removed 0 to 2, then added 0 to 3.
        profiles = copy;
        if (oldSize > 0) {
            // An empty old list fires nothing. An interval ending at -1 would be meaningless.
            fireIntervalRemoved(this, 0, oldSize - 1);
        }
        if (!copy.isEmpty()) {
            fireIntervalAdded(this, 0, copy.size() - 1);
        }
    }

    private class ManagerListener implements ConfigProfileManagerListener {

        public void added(ConfigProfileManager cpm, int entityID) {
            // The entity ID is ignored, and each event reloads the whole list.
            update();
        }

        public void edited(ConfigProfileManager cpm, int entityID) {
            update();
        }

        public void removed(ConfigProfileManager cpm, int entityID) {
            update();
        }
    }
}
