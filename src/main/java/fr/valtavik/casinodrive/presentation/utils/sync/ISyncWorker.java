/*
 * Declares the contract for queueing sync requests, each an action paired with its parameters, and
 * for starting their processing.
 */
package fr.valtavik.casinodrive.presentation.utils.sync;

import fr.valtavik.casinodrive.presentation.utils.sync.models.RequestTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;

public interface ISyncWorker {

    void addTask(SYNC_ACTION syncAction, RequestTaskParameters requestTaskParameters);
    void startProcessing();
}
