/*
 * Holds one unit of background work: a use case, the subscriber that gets its results, a string id
 * and type, and flags for blocking, uniqueness and completion. All state is set through setters
 * after construction, and none of it is checked. Equality and hashing read only id, type and
 * unique, so two tasks with different use cases or subscribers still compare equal and share a
 * hash bucket.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;

public class BackgroundTask {
	private String id;
	private String type;
	private DefaultSubscriber subscriber;
	private boolean blocking;
	private boolean unique;
	private UseCase task;
	private boolean hasFinished;

	public String getId() {
		return id;
	}

	public DefaultSubscriber getSubscriber() {
		return subscriber;
	}

	public UseCase getTask() {
		return task;
	}

	public String getType() {
		return type;
	}

	public boolean isBlocking() {
		return blocking;
	}

	public boolean isHasFinished() {
		return hasFinished;
	}

	public void setBlocking(boolean blocking) {
		this.blocking = blocking;
	}

	public void setHasFinished(boolean hasFinished) {
		this.hasFinished = hasFinished;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSubscriber(DefaultSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	public void setTask(UseCase task) {
		this.task = task;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isUnique() {
		return unique;
	}

	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	/**
	 * Compares only unique, id and type, with null ids or types counting as equal to each other;
	 * the subscriber, task, blocking and hasFinished fields play no part.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BackgroundTask that = (BackgroundTask) o;

		if (unique != that.unique) return false;
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		return type != null ? type.equals(that.type) : that.type == null;

	}

	/**
	 * Mixes the same three fields as equals, so equal tasks hash alike; for example a non-null id
	 * with hash h, a null type and unique true gives 31*(31*h + 0) + 1 = 961h + 1.
	 */
	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (unique ? 1 : 0);
		return result;
	}
}
