package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.hardwaredebug.launch.device.GDBServerContribution;
import com.velrator.hardwaredebug.launch.device.GDBServerContributionFactory;
import com.velrator.hardwaredebug.launch.device.IVelratorGDBDevice;
import com.velrator.hardwaredebug.launch.device.IVelratorTargetDevice;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.interop.DSFServiceManager;
import com.velrator.rtos.partneros.resource.PartnerOSFreeRTOSUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * Collects one task's fields from GDB in two phases. First, eight expression reads run in
 * parallel. Then one more read, at an address taken from the top of stack, gives the task function
 * address. Each instance fills a single TaskFreeRTOS, so one retriever serves one task.
 */
public class TaskModelDataRetrieverFreeRTOS {

	/** Map key of the expression task name */
	private static final String EXPR_TASK_NAME = "EXPR_TASK_NAME";
	/** Map key of the expression task handle */
	private static final String EXPR_TASK_HANDLE = "EXPR_TASK_HANDLE";
	/** Map key of the expression base priority */
	private static final String EXPR_BASE_PRIORITY = "EXPR_BASE_PRIORITY";
	/** Map key of the expression priority */
	private static final String EXPR_PRIORITY = "EXPR_PRIORITY";
	/** Map key of the expression top of stack */
	private static final String EXPR_TOP_OF_STACK = "EXPR_TOP_OF_STACK";
	/** Map key of the expression task event container */
	private static final String EXPR_EVENTLIST_CONTAINER = "EXPR_EVENTLIST_CONTAINER";
	/** Map key of the expression mutexes held */
	private static final String EXPR_MUTEXES_HELD = "EXPR_MUTEXES_HELD";
	/** Map key of the expression runtime counter */
	private static final String EXPR_RUNTIME_COUNTER = "EXPR_RUNTIME_COUNTER";

	/**
	 * Regular expression to remove all characters after the space inclusive.
	 */
	private static final String REGEX_REMOVE_ALL_AFTER_SPACE = "\\s.*";

	/**
	 * The variable used to hold the string RX series
	 */
	private static final String SERIES_NAME_RX = "RX";
	/**
	 * The variable used to hold the string RA series
	 */
	private static final String SERIES_NAME_RA = "RA";
	/**
	 * The variable used to hold the string RZ series
	 */
	private static final String SERIES_NAME_RZ = "RZ";

	/** The number of basic requirements elements */
	private static final int NO_OF_BASIC_REQUESTS = 8;

	/** The number of additional requirement elements */
	private static final int NO_OF_ADDITIONAL_REQUESTS = 1;

	/** The digit HEXADECIMAL of number. */
	private static final int HEXADECIMAL = 16;

	/** define number of prefix hexadecimal is '0x'. */
	private static final int NO_OF_HEXADECIMAL_PREFIX = 2;

	/**
	 * These byte offsets are added to the top of stack address to find where the task function
	 * address is read, and are chosen by device series.
	 */
	private static final int OFFSET_OF_GET_FUNCTION_ADDRESS_RX = 88;
	private static final int OFFSET_OF_GET_FUNCTION_ADDRESS_RA = 72;
	private static final int OFFSET_OF_GET_FUNCTION_ADDRESS_RZ = 64;

	/** Object that contain Task information */
	private TaskFreeRTOS taskObject;

	/** The executor of given session */
	private DsfExecutor dsfExec;

	/** Current debugging session ID */
	private String currentSessionID;

	/**
	 * Expressions used to read the task information from gdb
	 *
	 */
	private Map<String, List<String>> taskExpressions;

	/**
	 * Class constructor
	 *
	 * @param sessionID
	 *            Current debugging session ID
	 */
	public TaskModelDataRetrieverFreeRTOS(String sessionID) {
		// dsfExec stays null when the session is missing or inactive.
		this.currentSessionID = sessionID;
		this.taskObject = new TaskFreeRTOS();
		DsfSession session = DsfSession.getSession(sessionID);
		if (session != null && session.isActive()) {
			dsfExec = session.getExecutor();
		}
	}

	/**
	 * Set expression function
	 *
	 * @param taskExpressions
	 *            the expressions of task env
	 */
	public void setTaskExpressions(Map<String, List<String>> taskExpressions) {
		// Expressions are looked up by key only when each get*FromGDB call runs, so this must be
		// set before getCompleteTaskInfoFromGDB.
		this.taskExpressions = taskExpressions;
	}

	/**
	 * Get information of task name from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getTaskNameFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				// Worked example: "IDLE\000\000" loses its leading quote, then everything from the
				// literal backslash-zero, then anything from a remaining quote, leaving IDLE. The
				// name never gets a "-" placeholder, so a failed read leaves it empty and makes
				// the whole result null.
				String formatString = "";
				if (value != null && !value.isEmpty()) {
					formatString = value;
					formatString = formatString.replaceAll("^\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
					formatString = formatString.replaceAll("\\\\0.*", ""); //$NON-NLS-1$
					formatString = formatString.replaceAll("\".*", //$NON-NLS-1$
							""); //$NON-NLS-1$
					taskObject.setTaskName(formatString);
					taskObject.putExpression(EXPR_TASK_NAME, Arrays.asList(expression));
					return true;
				}
				// Only the first failing expression is recorded. A later successful one overwrites
				// it.
				if (!taskObject.getExpressions().containsKey(EXPR_TASK_NAME)) {
					taskObject.putExpression(EXPR_TASK_NAME, Arrays.asList(expression));
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_TASK_NAME);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get information of task handle from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getTaskHandleFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				String formatString = ""; //$NON-NLS-1$
				if (value != null && !value.isEmpty()) {
					// This keeps the text before the first whitespace. For example, "0x20001234
					// <ucHeap+100>" becomes "0x20001234".
					formatString = value.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					taskObject.setTaskHandle(formatString);
					taskObject.putExpression(EXPR_TASK_HANDLE, Arrays.asList(expression));
					return true;
				}
				// "-" marks a value that could not be read. It is set only while no earlier
				// expression produced a value, and the function address read treats it as
				// unavailable.
				if (taskObject.getTaskHandle().isEmpty()) {
					taskObject.setTaskHandle("-");
				}
				if (!taskObject.getExpressions().containsKey(EXPR_TASK_HANDLE)) {
					taskObject.putExpression(EXPR_TASK_HANDLE, Arrays.asList(expression));
				}
				// Returning false reports that this expression gave no value.
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_TASK_HANDLE);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get information of task base priority from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getTaskBasePriorityFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					taskObject.setBasePriority(value);
					taskObject.putExpression(EXPR_BASE_PRIORITY, Arrays.asList(expression));
					return true;
				}
				// Unlike the handle or stack fields, the priority value is stored as returned,
				// without trimming after whitespace.
				if (taskObject.getBasePriority().isEmpty()) {
					taskObject.setBasePriority("-");
				}
				if (!taskObject.getExpressions().containsKey(EXPR_BASE_PRIORITY)) {
					taskObject.putExpression(EXPR_BASE_PRIORITY, Arrays.asList(expression));
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_BASE_PRIORITY);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get information of task priority from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getTaskPriorityFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					taskObject.setPriority(value);
					taskObject.putExpression(EXPR_PRIORITY, Arrays.asList(expression));
					return true;
				}
				if (taskObject.getPriority().isEmpty()) {
					taskObject.setPriority("-");
				}
				if (!taskObject.getExpressions().containsKey(EXPR_PRIORITY)) {
					taskObject.putExpression(EXPR_PRIORITY, Arrays.asList(expression));
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_PRIORITY);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get information of top of stack from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getTopOfStackFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				String formatString = ""; //$NON-NLS-1$
				if (value != null && !value.isEmpty()) {
					formatString = value.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					taskObject.setTopOfStack(formatString);
					taskObject.putExpression(EXPR_TOP_OF_STACK, Arrays.asList(expression));
					return true;
				}
				if (taskObject.getTopOfStack().isEmpty()) {
					taskObject.setTopOfStack("-");
				}
				if (!taskObject.getExpressions().containsKey(EXPR_TOP_OF_STACK)) {
					taskObject.putExpression(EXPR_TOP_OF_STACK, Arrays.asList(expression));
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_TOP_OF_STACK);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get information of task event container from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getTaskEventContainerFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				String formatString = ""; //$NON-NLS-1$
				if (value != null && !value.isEmpty()) {
					formatString = value.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					taskObject.setTaskEventContainer(formatString);
					taskObject.putExpression(EXPR_EVENTLIST_CONTAINER, Arrays.asList(expression));
					return true;
				}
				if (taskObject.getTaskEventContainer().isEmpty()) {
					taskObject.setTaskEventContainer("-");
				}
				if (!taskObject.getExpressions().containsKey(EXPR_EVENTLIST_CONTAINER)) {
					taskObject.putExpression(EXPR_EVENTLIST_CONTAINER, Arrays.asList(expression));
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_EVENTLIST_CONTAINER);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get information of mutexes held from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getMutexesHeldFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				if (value != null && !value.isEmpty()) {
					taskObject.setMutexesHeld(value);
					taskObject.putExpression(EXPR_MUTEXES_HELD, Arrays.asList(expression));
					return true;
				}
				if (taskObject.getMutexesHeld().isEmpty()) {
					taskObject.setMutexesHeld("-");
				}
				if (!taskObject.getExpressions().containsKey(EXPR_MUTEXES_HELD)) {
					taskObject.putExpression(EXPR_MUTEXES_HELD, Arrays.asList(expression));
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_MUTEXES_HELD);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get information of runtime counter from GDB
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getRuntimeCountFromGDB(final CountingRequestMonitor crm) {
		// Create variable
		PartnerOSExecuteExpression executeTaskExpression = new PartnerOSExecuteExpression(this.dsfExec,
				currentSessionID) {

			@Override
			public boolean updateData(String value, String expression) {
				String formatString = ""; //$NON-NLS-1$
				if (value != null && !value.isEmpty()) {
					formatString = value.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					taskObject.setRuntimeCount(formatString);
					taskObject.putExpression(EXPR_RUNTIME_COUNTER, Arrays.asList(expression));
					return true;
				}
				if (taskObject.getRuntimeCount().isEmpty()) {
					taskObject.setRuntimeCount("-");
				}
				if (!taskObject.getExpressions().containsKey(EXPR_RUNTIME_COUNTER)) {
					taskObject.putExpression(EXPR_RUNTIME_COUNTER, Arrays.asList(expression));
				}
				return false;
			}
		};
		List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(taskExpressions, EXPR_RUNTIME_COUNTER);
		executeTaskExpression.executeExpression(expressions, crm);
	}

	/**
	 * Get complete task information from target
	 *
	 * @param drm
	 *            The DataRequestMonitor object with process data is
	 *            TaskFreeRTOS object.
	 */
	public void getCompleteTaskInfoFromGDB(final DataRequestMonitor<TaskFreeRTOS> drm) {
		// Create sync object for parallel processing
		final CountingRequestMonitor countingRm = new CountingRequestMonitor(dsfExec, drm) {
			// This runs once all eight basic reads are done. An empty task name yields null data
			// and skips the function address read entirely.
			@Override
			public void handleCompleted() {
				/* If task name is empty */
				if (taskObject.getTaskName().isEmpty()) {
					drm.setData(null);
					drm.done();
				} else {
					analysisAfterGetBasicElements(drm);
				}
			}
		};
		// Set number of expected execute method results
		countingRm.setDoneCount(NO_OF_BASIC_REQUESTS);
		/* Start executing request */
		getTaskNameFromGDB(countingRm);
		getTaskHandleFromGDB(countingRm);
		getTaskBasePriorityFromGDB(countingRm);
		getTaskPriorityFromGDB(countingRm);
		getTopOfStackFromGDB(countingRm);
		getTaskEventContainerFromGDB(countingRm);
		getMutexesHeldFromGDB(countingRm);
		getRuntimeCountFromGDB(countingRm);
	}

	/**
	 * Process the logic after completed with basic requirements
	 *
	 * @param drm
	 *            The DataRequestMonitor object with process data is
	 *            TaskFreeRTOS object.
	 */
	private void analysisAfterGetBasicElements(final DataRequestMonitor<TaskFreeRTOS> drm) {
		// Create sync object for parallel processing
		final CountingRequestMonitor countingRm2 = new CountingRequestMonitor(dsfExec, drm) {
			@Override
			public void handleCompleted() {
				// The task is returned even if the function address could not be read.
				drm.setData(taskObject);
				drm.done();
			}
		};
		// Set number of expected execute method results
		countingRm2.setDoneCount(NO_OF_ADDITIONAL_REQUESTS);
		/* Start executing request */
		getFunctionAddressFromGDB(countingRm2);
	}

	/**
	 * Read the task function address stored at a series specific offset from
	 * the task's top of stack.
	 *
	 * @param crm
	 *            CountingRequestMonitor object.
	 */
	private void getFunctionAddressFromGDB(final CountingRequestMonitor crm) {
		// Create new instance of DataRequestMonitor
		DataRequestMonitor<String> drm2 = new DataRequestMonitor<String>(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				String formatString = ""; //$NON-NLS-1$

				/* If the value from target is available */
				if (this.getData() != null && !this.getData().isEmpty()) {
					formatString = this.getData();
					// This keeps the text before the first whitespace, so only the address part is
					// stored.
					formatString = formatString.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, ""); //$NON-NLS-1$
					taskObject.setTaskFunctionAddress(formatString);
				}
				crm.done();
			}
		};

		// This depends on the top of stack set in the first phase, which is why it is only started
		// from that phase's completion handler.
		String tmpExpression = taskObject.getTopOfStack();
		long tmpDec = 0;

		/* If task stack pointer is empty or unavailable */
		if (tmpExpression.isEmpty() || "-".equals(tmpExpression)) {
			// Completing with no data makes the handler leave the function address unset but still
			// call crm.done(), so the second phase always finishes.
			drm2.done();
			return;
		}

		// convert stack pointer to decimal
		if (tmpExpression.contains("0x")) { //$NON-NLS-1$
			tmpExpression = tmpExpression.substring(NO_OF_HEXADECIMAL_PREFIX);
			tmpDec = Long.parseLong(tmpExpression, HEXADECIMAL);
		} else {
			tmpDec = Long.parseLong(tmpExpression);
		}

		/* Get task function address by offset */
		String seriesName = getSeriesNameDevice();
		// Worked example on RA: 0x20001000 + 72 = 0x20001048, giving the expression "(unsigned
		// int)*0x20001048". An unknown or empty series adds no offset, so the top of stack address
		// itself is read.
		if (seriesName.equals(SERIES_NAME_RX)) {
			tmpDec += OFFSET_OF_GET_FUNCTION_ADDRESS_RX;
		} else if (seriesName.equals(SERIES_NAME_RA)) {
			tmpDec += OFFSET_OF_GET_FUNCTION_ADDRESS_RA;
		} else if (seriesName.equals(SERIES_NAME_RZ)) {
			tmpDec += OFFSET_OF_GET_FUNCTION_ADDRESS_RZ;
		}
		String expression = Long.toHexString(tmpDec);
		expression = "(unsigned int)*0x" + expression; //$NON-NLS-1$

		/* Start executing request */
		if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(expression, currentSessionID, drm2)) {
			drm2.done();
		}
	}

	/**
	 * Get the series name of the target device of the current launch.
	 *
	 * @return the series name, or an empty string if unknown
	 */
	private String getSeriesNameDevice() {
		// This returns an empty string whenever the session, device contribution or device is not
		// found. A CoreException is logged and also yields an empty string.
		String seriesName = ""; //$NON-NLS-1$
		try {
			DsfSession session = DsfSession.getSession(currentSessionID);
			if (session != null) {
				ILaunch launch = (ILaunch) session.getModelAdapter(ILaunch.class);
				ILaunchConfiguration config = launch.getLaunchConfiguration();
				String deviceName = ""; //$NON-NLS-1$
				String jtagDeviceId = ""; //$NON-NLS-1$
				IVelratorGDBDevice gdbDevice = null;
				if (config != null) {
					deviceName = config.getAttribute("com.velrator.cdt.core.targetDevice", "");
					jtagDeviceId = config.getAttribute("com.velrator.cdt.core.jtagDeviceId", "");
				}
				// This is still queried with an empty id when the launch has no configuration.
				GDBServerContribution availableDevice = GDBServerContributionFactory.getInstance()
						.getGDBServerContribution(jtagDeviceId);
				if (availableDevice != null) {
					gdbDevice = availableDevice.getServer();
				}
				IVelratorTargetDevice dev = null;
				if (gdbDevice != null) {
					// The device is fetched only if the server reports support for that name.
					if (gdbDevice.supportsTargetDevice(deviceName)) {
						dev = gdbDevice.getDevice(deviceName);
					}
				}
				if (dev != null) {
					seriesName = dev.getSeries();
				}
			}
		} catch (CoreException e) {
			Activator.logError(e.getMessage(), e);
		}
		return seriesName;
	}
}
