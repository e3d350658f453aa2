/*
 * Holds one timer's display values as strings, together with the debugger expressions that
 * produced them, keyed by field. A default instance starts with every string empty and an empty
 * expression map. The copy constructor builds a separate instance, and getTimerResource maps a
 * table column index to one field.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimerFreeRTOS {

	private String timerName;
	private String period;
	/**
	 * Holds "On", "Off", or "" until setAutoReload is called; only setAutoReload and the default
	 * constructor write it.
	 */
	private String autoReload;
	private String callbackFn;
	private String callbackFnAddress;
	private String timerId;
	private String timerNumber;

	/**
	 * store all of GDB expressions and op_code command of data in timer resource
	 */
	private Map<String, List<String>> expressions;

	private static final String ON = "On";
	private static final String OFF = "Off";

	/**
	 * Column indexes accepted by getTimerResource; the timer number and the callback address have
	 * no index.
	 */
	private static final int INDEX_TIMER_NAME = 0;
	private static final int INDEX_TIMER_PERIOD = 1;
	private static final int INDEX_TIMER_RELOAD = 2;
	private static final int INDEX_TIMER_CALLBACK_FN = 3;
	private static final int INDEX_TIMER_ID = 4;

	public TimerFreeRTOS() {
		setTimerName("");
		setPeriod("");
		setCallbackFn("");
		setCallbackFnAddress("");
		setTimerId("");
		setTimerNumber("");
		// Assigned directly because setAutoReload only takes a boolean and would store "Off"
		// instead of leaving the value empty.
		this.autoReload = "";
		setExpressions();
	}

	/**
	 *
	 * @param ref timer whose values are copied
	 */
	public TimerFreeRTOS(final TimerFreeRTOS ref) {
		setTimerName(ref.getTimerName());
		setPeriod(ref.getPeriod());
		// Going through the boolean turns an empty source value into "Off", so a copy's
		// getAutoReloadString can differ from its source's.
		setAutoReload(ref.getAutoReloadBoolean());
		setCallbackFn(ref.getCallbackFn());
		setCallbackFnAddress(ref.getCallbackFnAddress());
		setTimerId(ref.getTimerId());
		setTimerNumber(ref.getTimerNumber());
		// A fresh map is created before putAll, so later puts on either object do not reach the
		// other, though both maps hold the same list objects.
		setExpressions();
		expressions.putAll(ref.getExpressions());
	}

	public String getTimerName() {
		return this.timerName;
	}

	public void setTimerName(String timerName) {
		this.timerName = timerName;
	}

	public String getPeriod() {
		return this.period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public boolean getAutoReloadBoolean() {
		return this.autoReload.equals(ON);
	}

	public String getAutoReloadString() {
		return this.autoReload;
	}

	public void setAutoReload(boolean isAutoReload) {
		if (isAutoReload) {
			this.autoReload = ON;
		} else {
			this.autoReload = OFF;
		}
	}

	public String getCallbackFn() {
		return this.callbackFn;
	}

	public void setCallbackFn(String callbackFn) {
		this.callbackFn = callbackFn;
	}

	public String getCallbackFnAddress() {
		return this.callbackFnAddress;
	}

	public void setCallbackFnAddress(String callbackFnAddress) {
		this.callbackFnAddress = callbackFnAddress;
	}

	public String getTimerId() {
		return this.timerId;
	}

	public void setTimerId(String timerId) {
		this.timerId = timerId;
	}
	
	public String getTimerNumber() {
		return this.timerNumber;
	}
	
	public void setTimerNumber(String timerNumber) {
		this.timerNumber = timerNumber;
	}

	public Map<String, List<String>> getExpressions() {
		return this.expressions;
	}

	public void setExpressions() {
		// Replaces the map with a new empty one, discarding any expressions put earlier.
		this.expressions = new HashMap<>();
	}

	public void putExpression(String key, List<String> value) {
		this.expressions.put(key, value);
	}

	public String getTimerResource(int index) {
		String resourceString = "";
		switch (index) {
		case INDEX_TIMER_NAME:
			resourceString = this.getTimerName();
			break;
		case INDEX_TIMER_PERIOD:
			resourceString = this.getPeriod();
			break;
		case INDEX_TIMER_RELOAD:
			resourceString = this.getAutoReloadString();
			break;
		case INDEX_TIMER_CALLBACK_FN:
			resourceString = this.getCallbackFn();
			break;
		case INDEX_TIMER_ID:
			resourceString = this.getTimerId();
			break;		
		// Any other index, such as 5, yields an empty string.
		default:
			break;
		}
		return resourceString;
	}

}
