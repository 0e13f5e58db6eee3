/*
 * Declares an empty public class with no fields or methods yet.
 */
package fr.valtavik.casinodrive.domain.backup.interactor;

public class ClearAppBackupInteractor {
}
