/*
 * Declares an empty public interface that asks nothing of its implementers.
 */
package fr.valtavik.casinodrive.domain.backup.repository;

public interface BackupRepository {
}
