/*
 * Builds the queue table for a debug session by asking GDB how many slots the queue registry has
 * and then fetching one queue entry per slot. retrieveAllTableEntries starts the chain: it clears
 * the rows, getNumberOfQueueRegistry evaluates the slot count, addMultipleQueuesToTable checks it
 * against the allowed range and starts one addQueueEntryToTable request per index, and each
 * finished entry is appended to tableEntries. A counting monitor waits for all entries before the
 * caller's monitor is completed. Expression maps are kept per index across retrievals, and
 * getTableEntries hands out sorted copies.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.partnerose2studiopart.AbstractTableModelProviderFreeRTOS;
import com.velrator.rtos.partneros.interop.DSFServiceManager;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSFreeRTOSUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;

public class QueueTableModelProviderFreeRTOS extends AbstractTableModelProviderFreeRTOS {
		
	// Cette liste représente la table utilisée comme modèle de données.	
	private List<QueueFreeRTOS> tableEntries = new ArrayList<QueueFreeRTOS>();
	
	// DsfExecutor for the session
	private DsfExecutor dsfExec;

	// Expressions of the queue entry currently being retrieved.
	private Map<String, List<String>> expressions;
	
	// Expressions per queue registry index, reused on later retrievals.
	private Map<Integer, Map<String, List<String>>> storeExpressions = new HashMap<Integer, Map<String, List<String>>>();
	
	private static final String	QUEUE_REGISTRY = "xQueueRegistry";
	private static final String QUEUE_REGISTRY_ITEM = "xQueueRegistryItem";
	
    // This is a constant string which denotes that the resource is Queue.
	private static final String RESOURCE_TYPE = "Queue";
	
	// Constructeur de la classe QueueTableModelProviderFreeRTOS.
	public QueueTableModelProviderFreeRTOS(String sessionID) {
		// dsfExec stays null when the session is missing or inactive, and every request monitor
		// below is built on this executor.
		currentSessionID = sessionID;
		DsfSession session = DsfSession.getSession(sessionID);
		if (session != null) {			
			if (session.isActive()) {
				dsfExec = session.getExecutor();
			}
		}
	}	
	
	public List<QueueFreeRTOS> getTableEntries() {
		{
			// Each entry is copied so callers cannot change the stored rows; sorting is needed
			// because entries are added in the order their requests finish, not by index.
			List<QueueFreeRTOS> tableClone = new ArrayList<QueueFreeRTOS>();
			for (QueueFreeRTOS element : tableEntries) {	
				tableClone.add(new QueueFreeRTOS(element));
			}	
			/** Sort the entries by queue name. **/
			Collections.sort(tableClone, new Comparator<QueueFreeRTOS>()
			{
				public int compare (QueueFreeRTOS q1, QueueFreeRTOS q2) {
					return q1.getQueueName().compareTo(q2.getQueueName());
				}
			});
			return tableClone;
		}
	}
	
	private void getNumberOfQueueRegistry(final DataRequestMonitor<Integer> drm) {
		final DataRequestMonitor<String> drmStr = new DataRequestMonitor<String>(dsfExec, drm) {
			@SuppressWarnings("unchecked")
			@Override
			public void handleCompleted() {
				// Null or empty data leaves drm without data, which addMultipleQueuesToTable
				// treats as zero queues.
				if (getData() != null && !getData().isEmpty()) {
					try {
						drm.setData(Integer.parseInt(getData()));
					} catch (Exception e) {
						// A value that does not parse as an integer becomes 0, so no queue entries
						// are requested.
						drm.setData(0);
						Activator.logException(e);
					}
				}
				drm.done();
			}};
			
		// When the evaluation is not started, the monitor is completed here so the chain still
		// finishes.
		if (!DSFServiceManager.getInstance().getEvaluatedExpressionValueFromGDB(
				"sizeof(xQueueRegistry)/sizeof(xQueueRegistryItem)",currentSessionID,drmStr))
		{
			drmStr.done();
		}
	}
	private void addQueueEntryToTable(final int index, final CountingRequestMonitor crm) {
		DataRequestMonitor<QueueFreeRTOS> drmQueue = new DataRequestMonitor<QueueFreeRTOS>(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				if (getData() != null ) {
					// Results that arrive after cancellation are dropped, but crm.done is still
					// called below so the count can complete.
					if(!crm.isCanceled())
					{
						tableEntries.add(getData());
						// Keeps this entry's expressions so the next retrieval for the same index
						// reuses them.
						storeExpressions.put(index, getData().getExpressions());
					}
				}
				crm.done();
			}
		};
		QueueModelDataRetrieverFreeRTOS queueRetriever = new QueueModelDataRetrieverFreeRTOS(currentSessionID);
		
		// The cached map is used only when it holds at least one key; otherwise a fresh map is
		// built for this index.
		if(storeExpressions.containsKey(index) && !(storeExpressions.get(index).values().isEmpty()))
		{
			expressions = storeExpressions.get(index);
		}
		else	
		{
			expressions = PartnerOSFreeRTOSUtil.getMapExpressions(RESOURCE_TYPE, String.valueOf(index));
		}
		queueRetriever.setQueueExpressions(expressions);
		queueRetriever.getCompleteQueueInfoFromGDB(drmQueue);		
	}	
	
	private void addMultipleQueuesToTable(final RequestMonitor rm) {
		CountingRequestMonitor crmQueue = new CountingRequestMonitor(dsfExec, rm) {
			@Override
			public void handleCompleted() {
				rm.done();
			}
		};
		
		DataRequestMonitor<Integer> drmQueue = new DataRequestMonitor<Integer>(dsfExec, crmQueue) {
			public void handleCompleted() {
				if(getData() != null)
				{
					Out<Integer> maxData = new Out<Integer>();
					Out<Integer> minData = new Out<Integer>();
					//get Maximum and minimum number of objects
					maxData.set(0);
					minData.set(0);				
					ArrayList<PartnerOSObjectDefine> objectList = PartnerOSManager.getInstance().getPartnerOSDataManager()
																	.getPartnerOSDefineDecidedData().getObjectBlockList();		
					// With no object block both bounds stay 0, so any nonzero count is rejected.
					if( !objectList.isEmpty() ){
						maxData.set((int)(objectList.get(0).getMaxNumber()));
						minData.set((int)(objectList.get(0).getMinNumber()));
					}
					int count = getData();
					// For example, with min 0 and max 8, a count of 10 ends with no entries, while
					// a count of 3 sets the done count to 3 and starts requests for indexes 0, 1
					// and 2.
					if((minData.get() > count) || (count > maxData.get()))
					{
						crmQueue.setDoneCount(0);
						return;
					}						
					// The done count is set before any request starts, so the monitor waits for
					// exactly count done calls.
					crmQueue.setDoneCount(count);
					for (int i = 0; i < count;i++) 
					{
						addQueueEntryToTable(i, crmQueue);
					}
				}
				else
				{
					// A done count of zero completes the counting monitor with an empty table.
					crmQueue.setDoneCount(0);
				}
			}
		};
		getNumberOfQueueRegistry(drmQueue);		
	}
	
	public void retrieveAllTableEntries(final CountingRequestMonitor crm) {
		// clear the entries of the previous retrieval
		if(!(tableEntries.isEmpty()))
			tableEntries.clear();
		
		RequestMonitor rm = new RequestMonitor(dsfExec, crm) {
			@Override
			public void handleCompleted() {
				if (DEBUG) {
					
					List<QueueFreeRTOS> it = getTableEntries();
					for (int i = 0; i < it.size(); i++) {
						Activator.logDebugMessage(
								it.get(i).getQueueName() + " ; " +
								it.get(i).getQueueType() + " ; " +
								it.get(i).getQueueAddress() + "/" +
								it.get(i).getCurrNoOfItem() + " ; " +
								it.get(i).getAvailableSpace() + " ; " +
								it.get(i).getMaxLength() + " ; " +
								it.get(i).getItemSize() + " ; " +
								it.get(i).getStartAddr() + " ; " + 
								it.get(i).getEndAddr() + " ; " + 
								it.get(i).getWaitingTx() + " ; " +
								it.get(i).getWaitingRx() + " ; " + 
								it.get(i).getWaitingRx() + "\n");
					}
				}
				crm.done();
			}
		};
		addMultipleQueuesToTable(rm);
	}	
	

	/**
	 * Remove all entries of the table model.
	 */
	public void clearAllTableEntries() {		
		// The cached expressions in storeExpressions are left in place.
		tableEntries.clear();
	}
	
}
