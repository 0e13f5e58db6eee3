/*
 * Declares an empty interface that TaskEngine implements; it has no methods.
 */
package fr.valtavik.casinodrive.presentation.utils.sync;

public interface ITaskEngine {
}
