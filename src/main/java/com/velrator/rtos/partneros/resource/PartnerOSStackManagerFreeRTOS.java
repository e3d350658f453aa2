/*
 * Builds the FreeRTOS stack table as a list of 32-slot string rows, one per defined stack, held in
 * the inherited allStackData. initial() installs a shared stack data manager and fills numbered
 * placeholder rows. loadAllStackData() then snapshots the shown rows, clears the list and refills
 * it row by row through the data manager, stopping early when the cancel flag is set.
 * partnerOSControlTargetBroke() asks the current debug session's data model to update, and
 * refreshes the resource panel only from the completion callback, on the UI thread.
 */
package com.velrator.rtos.partneros.resource;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackDataManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackDataManagerFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackDataModelFreeRTOS;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackInformation;

import java.util.ArrayList;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.swt.widgets.Display;

public class PartnerOSStackManagerFreeRTOS extends PartnerOSStackManager {
	/**
	 * Width of every row array; slot 0 holds the 1-based stack number and the other slots are
	 * filled from the data manager.
	 */
	private static final int MAX_COLUMN = 32;

	/**
	 * Create and return instance.
	 *
	 * @return a PartnerOSStackManagerFreeRTOS
	 */
	public static synchronized PartnerOSStackManager getInstance() {
		// Creation happens under the class lock, so concurrent first calls still share one
		// instance in the inherited field.
		if (instance == null) {
			instance = new PartnerOSStackManagerFreeRTOS();
		}

		return instance;
	}

	/**
	 * Get the StackDataManager.
	 *
	 * @return a PartnerOSStackDataManager
	 */
	@Override
	public PartnerOSStackDataManager getPartnerOSStackDataManager() {
		// After initial() has run, this returns the same manager object that initial() registered
		// as the shared instance.
		if (partnerOSStackDataManager == null) {
			partnerOSStackDataManager = PartnerOSStackDataManagerFreeRTOS.getInstance();
		}

		return partnerOSStackDataManager;
	}

	/**
	 * Initialize Stack.
	 *
	 */
	@Override
	public void initial() {
		// The new manager is registered both as the shared instance and on this manager, so
		// PartnerOSStackDataManagerFreeRTOS.getInstance(), used by partnerOSControlTargetBroke(),
		// returns the object this class reads rows from.
		if (partnerOSStackDataManager == null) {
			/* StackDataManager is null when plugin start. */
			partnerOSStackDataManager = new PartnerOSStackDataManagerFreeRTOS();
			PartnerOSStackDataManagerFreeRTOS.setInstance((PartnerOSStackDataManagerFreeRTOS) partnerOSStackDataManager);
			setPartnerOSStackDataManager(partnerOSStackDataManager);
		}

		/* allStackDataの設定 */
		/* initialize all stack data. (based on defined data amount) */
		initAllData();
	}

	/**
	 * initialize all stack data.
	 *
	 */
	@Override
	protected void initAllData() {
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// Once the list exists it is cleared rather than replaced, so any holder of the reference
		// sees the new contents.
		if (allStackData == null) {
			// データを一切読み込んでいない場合
			allStackData = new ArrayList<String[]>();
		} else {
			// 一度Stackのデータを読み込んだことがある場合
			allStackData.clear();
		}

		// 見出しを除いたStackデータの個数を設定
		if (posdm.getDefinedMaxStackNumber() > 0) {
			// Example: with three defined stacks this adds rows whose slot 0 is "1", "2" and "3";
			// the other 31 slots stay null until real data is loaded. A count of zero or less
			// leaves the list empty.
			for (int i = 1; i <= posdm.getDefinedMaxStackNumber(); i++) {
				// 先頭列に行番号を設定
				String[] tempData = new String[MAX_COLUMN];

				tempData[0] = String.valueOf(i);

				allStackData.add(tempData);
			}
		}
	}

	/**
	 * Get Stack Data (Access every Stack)
	 *
	 */
	@Override
	public synchronized void loadAllStackData() {
		// Resetting the cancel flag first keeps an earlier cancellation from stopping this load at
		// its first row. The snapshot below is a separate ArrayList copy, so the clear() that
		// follows empties only allStackData and leaves the earlier rows in previousViewStackData.
		PartnerOSStackManager.getInstance().setShouldCancelLoadingData(false);

		// データ再読み込み実施フラグがtrue && allStackDataがクリアされていない場合
		if ((PartnerOSStackManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate()) && (!PartnerOSStackManager.getInstance().getPartnerOSResourcePanel().getStackDataClear())) {
			// allStackDataの値をpreviousViewStackDataに保存
			previousViewStackData = new ArrayList<String[]>(allStackData);
		}

		// データクリア
		allStackData.clear();

		byte valueChangeFlag = 0;

		Out<Byte> outValueChangeFlag = new Out<Byte>();
		outValueChangeFlag.set(valueChangeFlag);

		// Rows are appended in stack-number order; after a cancellation the list holds only the
		// rows read so far, and the request flag is still reset afterwards.
		setStackDataFreeRTOS();

		// データ再読み込み実施フラグをfalseに設定
		PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(false);
	}

	/**
	 * Set Stack data
	 *
	 */
	protected void setStackDataFreeRTOS() {
		// getStackDataFreeRTOS replaces the array in this holder on every call that passes the
		// index check, so each appended row is the array set for that stack.
		String[] setRowDataString = new String[MAX_COLUMN];

		Out<String[]> outSetRowDataString = new Out<String[]>();
		outSetRowDataString.set(setRowDataString);

		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		if (posdm.getDefinedMaxStackNumber() > 0) {
			// 見出しを除いたStackの個数分だけループ
			for (int i = 1; i <= posdm.getDefinedMaxStackNumber(); i++) {
				// 途中で検索が中断させられた場合はデータの読み込みを停止
				if (getShouldCancelLoadingData()) {
					// Cancellation is checked before each stack is read, so a cancel takes effect
					// within one row.
					return;
				}

				// A false result, which only comes from a rejected index, is the only case that
				// skips the row.
				if (getStackDataFreeRTOS(i, outSetRowDataString)) {
					allStackData.add(outSetRowDataString.get());
				}
			}
		}
	}

	/**
	 * Get the target stack data.
	 *
	 * @param  lineIndex
	 *             Index of the line
	 * @param rowDataString
	 * @return Loading of the stack data,valid
	 */
	private boolean getStackDataFreeRTOS(long lineIndex, Out<String[]> rowDataString) {
		PartnerOSStackInformation stackData = null;

		long entryCount = -1;
		String[] nowDataString = null;
		String nowValueString = "";

		String[] newDataString = null;
		String newValueString = "";

		Out<PartnerOSStackInformation> outStackData = new Out<PartnerOSStackInformation>();
		Out<Long> outEntryCount = new Out<Long>();
		Out<String[]> outNowDataString = new Out<String[]>();
		Out<String> outNowValueString = new Out<String>();

		Out<String[]> outNewDataString = new Out<String[]>();
		Out<String> outNewValueString = new Out<String>();

		outStackData.set(stackData);
		outEntryCount.set(entryCount);
		outNowDataString.set(nowDataString);
		outNowValueString.set(nowValueString);
		outNewDataString.set(newDataString);
		outNewValueString.set(newValueString);

		String[] tempStringArray = new String[MAX_COLUMN];

		// Slots are pre-filled with empty strings so a row with no stack data shows blank cells
		// rather than nulls.
		for (int i = 0; i < MAX_COLUMN; ++i) {
			tempStringArray[i] = "";
		}

		// A rejected index returns false before rowDataString is touched, so the caller adds
		// nothing for it.
		if (checkLineIndex(lineIndex) == false) {
			/* Illegal Stack data */
			return false;
		}

		tempStringArray[0] = String.valueOf(lineIndex);

		boolean resultFlag = false;

		// The blank row with only the stack number is published first; it stays the result when
		// the manager finds no data or cannot build the string array.
		rowDataString.set(tempStringArray);

		// The stack record is fetched first and converted to row strings only when the fetch
		// reports success.
		resultFlag = partnerOSStackDataManager.getTargetStackData(lineIndex, outStackData);
		stackData = outStackData.get();

		if (resultFlag == true) {
			/* set the target stack data */
			resultFlag = partnerOSStackDataManager.makeStackDataStringArray(lineIndex, stackData, outNowDataString,
					outNowValueString);
			nowDataString = outNowDataString.get();

			if (resultFlag == true) {
				/* make the table data */
				rowDataString.set(nowDataString);
			}
		} else {
			/* StackDataが無い時は空を返す */
		}

		// Any index that passed checkLineIndex yields true, whether or not real data was found.
		return true;
	}

	/**
	 * Send state of Target and Update
	 *
	 * @param updateType
	 */
	public void partnerOSControlTargetBroke(int updateType) {
		try {
			// Only the first active session is used, for the executor, the data model lookup and
			// the session ID alike.
			final DsfSession[] activeSessions = DsfSession.getActiveSessions();

			// No active debug session
			if (activeSessions.length == 0) {
				return;
			}

			// Create a callback used by StackDataModelFreeRTOS
			DataRequestMonitor<PartnerOSStackDataModelFreeRTOS> drm = new DataRequestMonitor<PartnerOSStackDataModelFreeRTOS>(
					activeSessions[0].getExecutor(), null) {
				// Overriding handleCompleted runs the refresh when the request completes, whatever
				// its status; asyncExec queues targetBroke() onto the SWT UI thread, since widgets
				// may not be touched from the session executor thread.
				@Override
				public void handleCompleted() {
					Display.getDefault().asyncExec(() -> partnerOSResourcePanel.targetBroke());
				}
			};

			if (activeSessions.length > 0) {
				PartnerOSStackDataModelFreeRTOS dataModel = PartnerOSStackDataManagerFreeRTOS.getInstance()
						.getDataModel(activeSessions[0].getId());
				// One data model is kept per session ID; the first call for a session creates and
				// registers it with the shared data manager so later calls reuse it.
				if (dataModel == null) {
					dataModel = new PartnerOSStackDataModelFreeRTOS(activeSessions[0].getId());
					PartnerOSStackDataManagerFreeRTOS.getInstance()
							.createNewDataModel(activeSessions[0].getId(), dataModel);
				}
				dataModel.setEnabled(true);
				dataModel.updateDataModel(updateType, drm);

				/*
				 * Do not update View in this method.
				 * Update View in callback specified when updateDataModel() method is called.
				 */
			}
		} catch (Exception e) {
			// Any exception, including one thrown while creating or updating the model, is logged
			// and not rethrown, so the panel callback may not run.
			Activator.logException(e);
		}
	}
}
