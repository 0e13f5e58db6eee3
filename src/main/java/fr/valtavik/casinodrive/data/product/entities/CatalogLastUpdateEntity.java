/*
 * Holds a last-update date and a last-update time, each parsed from JSON by DateDeserializer, and
 * merges them into one epoch-millisecond value. getDateTimeInMillis takes year, month and day from
 * the date field and hour, minute and second from the time field, all read in the default time
 * zone.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import fr.valtavik.casinodrive.data.common.utils.DateDeserializer;

import java.util.Calendar;
import java.util.Date;

public class CatalogLastUpdateEntity {
	
	private Date lastUpdateDate;
	private Date lastUpdateTime;
	
	public long getDateTimeInMillis(){
		
		//Date
		Calendar dateCalendar = Calendar.getInstance();
		// A null field falls back to epoch 0, so its parts come from that instant as seen in the
		// default time zone.
		if(lastUpdateDate == null) dateCalendar.setTimeInMillis(0);
		else dateCalendar.setTime(lastUpdateDate);
		
		//Time
		Calendar timeCalendar = Calendar.getInstance();
		if(lastUpdateTime == null) timeCalendar.setTimeInMillis(0);
		else timeCalendar.setTime(lastUpdateTime);
		
		// Combine
		Calendar c = Calendar.getInstance();
		c.set(dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DATE),
				timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE), timeCalendar.get(Calendar.SECOND));
		// The six-value set leaves the milliseconds that getInstance read from the clock, so they
		// are zeroed here; without this, two calls on the same data could return different values.
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
	
	@JsonProperty("LastUpdateDate")
	@JsonDeserialize(using = DateDeserializer.class)
	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}
	
	@JsonProperty("LastUpdateTime")
	@JsonDeserialize(using = DateDeserializer.class)
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}
	
	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}
	
	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
}
