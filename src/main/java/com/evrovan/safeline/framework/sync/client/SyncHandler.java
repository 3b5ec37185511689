/*
 * Per-key data set: getItems feeds pushes, applyChanges and applyUpdates take pushed and pulled
 * items, and reset runs on a forced refresh.
 */
package com.evrovan.safeline.framework.sync.client;

import com.evrovan.safeline.framework.sync.model.TrayDimens;

import java.util.List;

public interface SyncHandler {
    void applyUpdates(List<TrayDimens> updates);

    void applyChanges(List<TrayDimens> changes);

    void reset();

    List<TrayDimens> getItems();
}
