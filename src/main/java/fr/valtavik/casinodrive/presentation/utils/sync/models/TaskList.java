package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public class TaskList implements Parcelable {
	public static final Creator<TaskList> CREATOR = new Creator<TaskList>() {
		@Override
		public TaskList createFromParcel(Parcel in) {
			return new TaskList(in);
		}

		@Override
		public TaskList[] newArray(int size) {
			return new TaskList[size];
		}
	};
	/**
	 * Deque of maps from action to parameters. LinkedHashMap keeps each map's actions in insertion
	 * order.
	 */
	private ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>> taskList;

	public TaskList() {
	}

	@JsonProperty("taskList")
	public ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>> getTaskList() {
		return taskList;
	}

	public void setTaskList(ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>> taskList) {
		this.taskList = taskList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The whole deque goes through Java serialization rather than Parcelable. Every map, key
		// and parameters object inside must be Serializable.
		dest.writeSerializable(this.taskList);
	}

	public TaskList(ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>> taskList) {
		this.taskList = taskList;
	}

	/**
	 * Unchecked cast. It relies on writeToParcel having written this exact deque type.
	 */
	protected TaskList(Parcel in) {
		this.taskList = (ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>>) in.readSerializable();
	}
}
