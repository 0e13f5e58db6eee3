/*
 * Holds a deque of ordered maps, each linking sync actions to their request parameters, and
 * carries it through Jackson JSON and Android Parcels. The Parcel form is a count-prefixed layout
 * that the Parcel constructor reads back field by field in the same order.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;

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
	 * Outer order comes from the deque and inner order from insertion into each LinkedHashMap;
	 * both survive the Parcel round trip.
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
		// Each key goes through Java serialization and each parameters object through Parcelable.
		if (this.taskList == null) {
			// -1 marks a null deque, so the reader leaves the field null; 0 marks an empty deque
			// and gives an empty one back.
			dest.writeInt(-1);
			return;
		}
		dest.writeInt(this.taskList.size());
		for (LinkedHashMap<SYNC_ACTION, RequestTaskParameters> map : this.taskList) {
			// Each map is preceded by its size; for example a deque holding one map with one entry
			// writes 1, then 1, then the key, then the parameters.
			dest.writeInt(map.size());
			for (Map.Entry<SYNC_ACTION, RequestTaskParameters> entry : map.entrySet()) {
				dest.writeSerializable(entry.getKey());
				dest.writeParcelable(entry.getValue(), flags);
			}
		}
	}

	public TaskList(ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>> taskList) {
		this.taskList = taskList;
	}

	/**
	 * Reads the deque in the layout written by writeToParcel.
	 */
	protected TaskList(Parcel in) {
		// A negative count means a null deque was written, so the field stays null.
		int size = in.readInt();
		if (size < 0) {
			return;
		}
		this.taskList = new ArrayDeque<>(size);
		for (int i = 0; i < size; i++) {
			int mapSize = in.readInt();
			LinkedHashMap<SYNC_ACTION, RequestTaskParameters> map = new LinkedHashMap<>();
			for (int j = 0; j < mapSize; j++) {
				SYNC_ACTION key = (SYNC_ACTION) in.readSerializable();
				// The class loader lets the Parcel find the concrete parameter subclass and its
				// CREATOR.
				map.put(key, in.readParcelable(RequestTaskParameters.class.getClassLoader()));
			}
			// add appends at the tail, so maps come back in the order they were written.
			this.taskList.add(map);
		}
	}
}
