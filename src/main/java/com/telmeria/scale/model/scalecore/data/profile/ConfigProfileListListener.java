/*
 * Callback that ConfigProfileList fires after add or remove, passing the list itself.
 */
package com.telmeria.scale.model.scalecore.data.profile;

public interface ConfigProfileListListener {
    void ListChanged(ConfigProfileList profileList);
}
