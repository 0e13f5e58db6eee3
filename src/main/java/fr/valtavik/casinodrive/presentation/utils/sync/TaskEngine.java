/*
 * Implements ITaskEngine with only a private list of objects and no methods.
 */
package fr.valtavik.casinodrive.presentation.utils.sync;

import java.util.ArrayList;

public class TaskEngine implements ITaskEngine
{
    private final ArrayList<Object> processingList = new ArrayList<>();
}
