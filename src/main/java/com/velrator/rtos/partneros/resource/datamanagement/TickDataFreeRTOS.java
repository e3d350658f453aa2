package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * The TickDataFreeRTOS class is data model for Previous Tick.
 * It contains task name, tcb number and total previous runtimecount
 * for keeping previous tick count of each task.
 *
 */
public class TickDataFreeRTOS {
	private String taskName;
	private String tcbnumber;
	/**
	 * Kept as text; the provider writes the task's runtime count here, which may be "-" when no
	 * runtime count is available.
	 */
	private String previousRuntimecount;
	
	public TickDataFreeRTOS() {
		this.taskName = ""; //$NON-NLS-1$
		this.tcbnumber = ""; //$NON-NLS-1$
		this.previousRuntimecount = ""; //$NON-NLS-1$
	}

	/**
	 * Copy constructor; getPreviousTickTableEntries uses it to hand out independent copies.
	 */
	public TickDataFreeRTOS(TickDataFreeRTOS source) {
		this.setTaskName(source.getTaskName());
		this.setTCBNumber(source.getTCBNumber());
		this.setPreviousRuntimeCount(source.getPreviousRuntimeCount());
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getTCBNumber() {
		return tcbnumber;
	}

	public void setTCBNumber(String tcbNumber) {
		this.tcbnumber = tcbNumber;
	}

	public String getPreviousRuntimeCount() {
		return previousRuntimecount;
	}

	public void setPreviousRuntimeCount(String count) {
		this.previousRuntimecount = count;
	}
}
