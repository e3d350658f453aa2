package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.cdt.debug.realtimemanager.RealtimeManager;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.interop.DSFServiceManager;
import com.velrator.rtos.partneros.resource.PartnerOSFreeRTOSUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * This class is used to obtain the stack data used in the RTOS stack view for
 * FreeRTOS.
 */
public class StackModelDataRetrieverFreeRTOS {

	// Define some string for get data from GDB
	// Also define the private final expression string for StackFreeRTOS class.
	private final static String EXPR_TASK_NAME       = "EXPR_TASK_NAME";        //$NON-NLS-1$
	private final static String EXPR_TOP_OF_STACK    = "EXPR_TOP_OF_STACK";     //$NON-NLS-1$
	private final static String EXPR_START_OF_STACK  = "EXPR_START_OF_STACK";   //$NON-NLS-1$
	private final static String EXPR_END_OF_STACK    = "EXPR_END_OF_STACK";     //$NON-NLS-1$
	

	private final static String REGEX_REMOVE_ALL_AFTER_SPACE = "\\s.*";         //$NON-NLS-1$

	/** The number of synchronous requests for basic elements */
	private final static int NO_OF_BASIC_REQUESTS       = 4;

	/** The number of extra synchronous requests for stack */
	private final static int NO_OF_ADDITIONAL_REQUESTS  = 1;

	/** The initial value of stack */
	private final static byte INITIAL_STACK_VALUE       = (byte) 0xA5;

	/** The display radix of stack address */
	private final static int HEXADECIMAL = 16;

	/** The number of HEXADECIMAL prefix like "0x" of stack address */
	private final static int NO_OF_HEXADECIMAL_PREFIX = 2;

	/** Stack model */
	private StackFreeRTOS stackObject;

	/** DSF session executor */
	private DsfExecutor dsfExec;

	/** DSF session ID */
	private String currentSessionID;

	/** Stack memory data */
	private byte [] stackMemory;

	/** All the stack expressions */
	private Map<String, List<String>> stackExpressions;


	/**
	 * Constructor.
	 * @param sessionID DSF session id
	 */
	public StackModelDataRetrieverFreeRTOS(String sessionID){
		this.currentSessionID = sessionID;
		this.stackObject = new StackFreeRTOS();

		final DsfSession session = DsfSession.getSession(sessionID);

		// dsfExec stays null when the session is missing or inactive. The request monitors and
		// expression requests are still built with it.
		if(session != null && session.isActive()) {
			this.dsfExec = session.getExecutor();
		} 
	}


	/**
	 * Get a copy of the byte array of stack memory.
	 * @return copy of the stack memory.
	 */
	public byte[] getStackMemory() {
		// Every path in getStackMemoryFromGDB sets the memory before analysisStackUsage reads it,
		// so the copy never comes from an unset field on those paths.
		return this.stackMemory.clone();
	}


	/**
	 * Set the copy of the byte array of stack memory of this class.
	 * @param stackMemory copy of the stack memory to be set for the StackModelDataRetrieverFreeRTOS.
	 */
	public void setStackMemory(byte [] stackMemory) {
		this.stackMemory = stackMemory.clone();
	}


	/**
	 * Set the expressions of stack information for FreeRTOS.
	 * @param stackExpressions The map of the expressions that will be used for stack information.
	 */
	public void setStackExpressions(Map<String, List<String>> stackExpressions) {		
		this.stackExpressions = stackExpressions;
	}


	/**
	 * To get the task name from GDB.
	 * If the data was not obtained, the task name is left unchanged.
	 */
	private void getTaskNameFromGDB(CountingRequestMonitor crm) {

		final PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(this.dsfExec , this.currentSessionID){

			@Override
			public boolean updateData(String value, String expression){
				String formatString = "";			
				boolean isSuccess = true;

				if(value == null || value.isEmpty()) {
					// If an error occurred in the expression, mark the data as having not obtained data.
					if(!StackModelDataRetrieverFreeRTOS.this.stackObject.getExpressions().containsKey(EXPR_TASK_NAME)){
						StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_TASK_NAME, Arrays.asList(expression));
					}
					isSuccess = false;
					
				} else {
					formatString = value;

					// Remove the leading double quote, then everything from "\0" or the next double quote on
					formatString = formatString.replaceAll("^\"", "");  //$NON-NLS-1$ //$NON-NLS-2$
					formatString = formatString.replaceAll("\\\\0.*", "");  //$NON-NLS-1$ //$NON-NLS-2$
					formatString = formatString.replaceAll("\".*", "");  //$NON-NLS-1$ //$NON-NLS-2$
					
					StackModelDataRetrieverFreeRTOS.this.stackObject.setTaskName(formatString);
					StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_TASK_NAME, Arrays.asList(expression));					
				}
				
				return isSuccess;
			}

		};

		// Get the expressions from the input.
		final List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(this.stackExpressions, EXPR_TASK_NAME);
		queueExecuteExpression.executeExpression(expressions, crm);
	}


	/**
	 * To get the stack start address from GDB.
	 * The address has been processed accurately.
	 * If the data was not obtained, "-" is taken as its address.
	 */
	private void getStartOfStackFromGDB(CountingRequestMonitor crm) {

		final PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(this.dsfExec , this.currentSessionID){

			@Override
			public boolean updateData(String value, String expression){
				String formatString = "";			
				boolean isSuccess = true;

				if(value == null || value.isEmpty()) {
					// If an error occurred in the expression, mark the data as having not obtained data.
					// It should be initialized.
					if(StackModelDataRetrieverFreeRTOS.this.stackObject.getStartOfStack().isEmpty())
					{
						StackModelDataRetrieverFreeRTOS.this.stackObject.setStartOfStack("-");  //$NON-NLS-1$
					}

					if(!StackModelDataRetrieverFreeRTOS.this.stackObject.getExpressions().containsKey(EXPR_START_OF_STACK)){
						StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_START_OF_STACK, Arrays.asList(expression));
					}

					isSuccess = false;
				} else {
					// Keep only the address: remove all characters from the first whitespace on.
					formatString = value.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, "");  //$NON-NLS-1$

					StackModelDataRetrieverFreeRTOS.this.stackObject.setStartOfStack(formatString);
					StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_START_OF_STACK, Arrays.asList(expression));
				}

				return isSuccess;
			}
		};

		// Get the expressions from the input.
		final List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(this.stackExpressions, EXPR_START_OF_STACK);
		queueExecuteExpression.executeExpression(expressions, crm);	    
	}


	/**
	 * To get the stack end address from GDB.
	 * The address has been processed accurately.
	 * If the data was not obtained, "-" is taken as its address.
	 */
	private void getEndOfStackFromGDB(CountingRequestMonitor crm) {

		final PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(this.dsfExec , this.currentSessionID){

			@Override
			public boolean updateData(String value, String expression){
				String formatString = "";			
				boolean isSuccess = true;

				if(value == null || value.isEmpty()) {
					// If an error occurred in the expression, mark the data as having not obtained data.
					// It should be initialized.
					if(StackModelDataRetrieverFreeRTOS.this.stackObject.getEndOfStack().isEmpty())
					{
						StackModelDataRetrieverFreeRTOS.this.stackObject.setEndOfStack("-");  //$NON-NLS-1$
					}

					if(!StackModelDataRetrieverFreeRTOS.this.stackObject.getExpressions().containsKey(EXPR_END_OF_STACK)){
						StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_END_OF_STACK, Arrays.asList(expression));
					}

					isSuccess = false;
				} else {
					// Keep only the address: remove all characters from the first whitespace on.
					formatString = value.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, "");  //$NON-NLS-1$

					StackModelDataRetrieverFreeRTOS.this.stackObject.setEndOfStack(formatString);
					StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_END_OF_STACK, Arrays.asList(expression));
				}

				return isSuccess;
			}
		};

		// Get the expressions from the input.
		final List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(this.stackExpressions, EXPR_END_OF_STACK);
		queueExecuteExpression.executeExpression(expressions, crm);	    
	}


	/**
	 * To get the top of stack address from GDB.
	 * The address has been processed accurately.
	 * If the data was not obtained, "-" is taken as its address.
	 */
	private void getTopOfStackFromGDB(CountingRequestMonitor crm) {

		final PartnerOSExecuteExpression queueExecuteExpression = new PartnerOSExecuteExpression(this.dsfExec , this.currentSessionID){

			@Override
			public boolean updateData(String value, String expression){
				String formatString = "";			
				boolean isSuccess = true;

				if(value == null || value.isEmpty()) {
					// If an error occurred in the expression, mark the data as having not obtained data.
					// It should be initialized.
					if(StackModelDataRetrieverFreeRTOS.this.stackObject.getTopOfStack().isEmpty())
					{
						StackModelDataRetrieverFreeRTOS.this.stackObject.setTopOfStack("-");  //$NON-NLS-1$
					}

					if(!StackModelDataRetrieverFreeRTOS.this.stackObject.getExpressions().containsKey(EXPR_TOP_OF_STACK)){
						StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_TOP_OF_STACK, Arrays.asList(expression));
					}

					isSuccess = false;
				} else {
					// Keep only the address: remove all characters from the first whitespace on.
					formatString = value.replaceAll(REGEX_REMOVE_ALL_AFTER_SPACE, "");  //$NON-NLS-1$

					StackModelDataRetrieverFreeRTOS.this.stackObject.setTopOfStack(formatString);
					StackModelDataRetrieverFreeRTOS.this.stackObject.putExpression(EXPR_TOP_OF_STACK, Arrays.asList(expression));
				}

				return isSuccess;
			}
		};

		// Get the expressions from the input.
		final List<String> expressions = PartnerOSFreeRTOSUtil.getExpressions(this.stackExpressions, EXPR_TOP_OF_STACK);
		queueExecuteExpression.executeExpression(expressions, crm);	    
	}


	/**
	 * Get all stack information from GDB by the expressions.
	 * @param drm data request monitor.<br/> contains stack model
	 */
	public void getCompleteStackInfoFromGDB(final DataRequestMonitor<StackFreeRTOS> drm) {
		CountingRequestMonitor countingRm = new CountingRequestMonitor(this.dsfExec, drm){
			@Override
			public void handleCompleted() {
				// Get the memory array of stack.
				if(StackModelDataRetrieverFreeRTOS.this.stackObject.getTaskName().isEmpty()){
					drm.setData(null);
					drm.done();
				}else{
					analysisAfterGetBasicElements(drm);
				}
			}
		};

		// Must equal the number of get*FromGDB calls below, since each passes this monitor to
		// executeExpression. The count is set before any request starts, so an early completion
		// cannot finish the monitor too soon.
		countingRm.setDoneCount(NO_OF_BASIC_REQUESTS);

		// Basic elements
		getTaskNameFromGDB(countingRm);
		getStartOfStackFromGDB(countingRm);
		getEndOfStackFromGDB(countingRm);
		getTopOfStackFromGDB(countingRm);
	}


	/**
	 * Analysis after get basics the stack information.
	 * Get stack memory, stack size, stack usage.
	 */
	private void analysisAfterGetBasicElements(final DataRequestMonitor<StackFreeRTOS> drm) {
		CountingRequestMonitor countingRmMemory = new CountingRequestMonitor(dsfExec, drm){
			@Override
			public void handleCompleted() {
				// Always reports the stack object, even when the memory read failed.
				drm.setData(stackObject);
				drm.done();
			}
		};

		countingRmMemory.setDoneCount(NO_OF_ADDITIONAL_REQUESTS);
		getStackMemoryFromGDB(countingRmMemory);
	}


	/**
	 * Get stack memory from GDB.
	 */
	private void getStackMemoryFromGDB(final CountingRequestMonitor crm) {
		String startOfStackString = stackObject.getStartOfStack();
		String endOfStackString = stackObject.getEndOfStack();
		
		// "-" is the placeholder the address callbacks store when an expression fails. No memory
		// is read then, but analysisStackUsage still runs, so size and usage become "-".
		// crm.done() must be called on every path, or the counting monitor never completes.
		if("-".equals(startOfStackString) || "-".equals(endOfStackString)) {  //$NON-NLS-1$ //$NON-NLS-2$
			this.setStackMemory(new byte[0]);
			analysisStackUsage();
			crm.done();
			return;
		}

		// Remove the hexadecimal prefixes, like 0x or 0X.
		startOfStackString = startOfStackString.substring(NO_OF_HEXADECIMAL_PREFIX);
		endOfStackString = endOfStackString.substring(NO_OF_HEXADECIMAL_PREFIX);

		long startOfStack = 0;
		long endOfStack = 0;
		try {
			// If either address fails to parse, both are reset to 0, so byteSize is 0 and the
			// empty-memory path below is taken.
			startOfStack = Long.parseLong( startOfStackString, HEXADECIMAL);
			endOfStack = Long.parseLong( endOfStackString, HEXADECIMAL);
		} catch (Exception e) {
			startOfStack = 0;
			endOfStack = 0;
			Activator.logError(e.getMessage(), e);
		}

		// For example, 0x20001400 - 0x20001000 gives 1024 bytes. An end address at or before the
		// start gives no read.
		int byteSize = (int)(endOfStack - startOfStack);
		if(byteSize <= 0){
			this.setStackMemory(new byte[0]);
			analysisStackUsage();
			crm.done();
			return;			
		}

		DataRequestMonitor<MemoryByte[]> drm = new DataRequestMonitor<MemoryByte[]>(this.dsfExec, crm){
			@Override
			public void handleCompleted() {
				// A null result (failed read) is stored as empty memory, so size and usage become
				// "-".
				MemoryByte [] data = getData();

				if(data != null){
					byte [] output = new byte [data.length];
						
					for(int i=0; i<data.length; i++){
						output[i] = data[i].getValue();
					}

					setStackMemory(output);
					analysisStackUsage();
				} else {
					setStackMemory(new byte [0]);
					analysisStackUsage();					
				}

				crm.done();
			}
		};

		// Using DSF Service to get data from GDB.
		IMemory.IMemoryDMContext dmContext = getCurrentMemoryContext();		
		// The start address is passed as a decimal string. The request reads byteSize units of 1
		// byte each.
		DSFServiceManager.getInstance().getValueFromAddress(
				dmContext, drm, Long.toString(startOfStack), 1, byteSize);
	}


	/**
	 * Change other basic items from one item with accurate data.
	 * Analysis stack usage data from stack memory.
	 */
	private void analysisStackUsage(){
		// Get all values from stack memory. 
		byte [] data = this.getStackMemory();
		String allStackSizeString = "-";  //$NON-NLS-1$
		String useStackSizeString = "-";  //$NON-NLS-1$
		
		if(data.length == 0){
			stackObject.setStackSize(allStackSizeString);
			stackObject.setStackUsage(useStackSizeString);
			return;
		}
		
		// Only reached with non-empty memory, which is read only after both addresses passed the
		// "-" check. This strips the same two-character prefix as NO_OF_HEXADECIMAL_PREFIX.
		String startOfStackString = stackObject.getStartOfStack().substring(2);
		String endOfStackString = stackObject.getEndOfStack().substring(2);

		long startOfStack = 0;
		long endOfStack = 0;
		int allStackSize = 0;
		try {
			startOfStack = Long.parseLong(startOfStackString, HEXADECIMAL);
			endOfStack = Long.parseLong(endOfStackString, HEXADECIMAL);
		} catch (Exception e) {
			startOfStack = 0;
			endOfStack = 0;
			Activator.logError(e.getMessage(), e);
		}
		
		allStackSize = (int)(endOfStack - startOfStack);

	    // Same rule as the read: a non-positive span gives "-" for both size and usage.
	    if(allStackSize <= 0)
	    {
			stackObject.setStackSize(allStackSizeString);
			stackObject.setStackUsage(useStackSizeString);
	    	return;
	    }   
		
		// Set the stack size.
		allStackSizeString = String.valueOf(allStackSize);
		stackObject.setStackSize(allStackSizeString);
		
		int count = 0;
		
		/* stack grows from high to low address */
		while(count < data.length && data[count] == INITIAL_STACK_VALUE){
			count ++;
        }
		
		// For example, a 1024-byte stack whose first 700 bytes still hold INITIAL_STACK_VALUE
		// gives a usage of 324. A used byte that happens to equal INITIAL_STACK_VALUE at the
		// boundary is counted as unused.
		int useStackSize = allStackSize - count;
		
		// Set the stack usage.
		useStackSizeString = String.valueOf(useStackSize);
		stackObject.setStackUsage(useStackSizeString);
	}


	/**
	 * Get the current memory context from the debug context.
	 **/
	protected IMemory.IMemoryDMContext getCurrentMemoryContext() {
		Object context = RealtimeManager.getInstance().getDebugContext();
		IMemory.IMemoryDMContext memoryDmc = null;
		IDMContext dmc = null;

		// Without an adaptable debug context or a memory context ancestor, null is passed as the
		// memory context for the read.
		if (context instanceof IAdaptable) {
			dmc = ((IAdaptable) context).getAdapter(IDMContext.class);
			if (dmc != null) {
				memoryDmc = DMContexts.getAncestorOfType(dmc, IMemory.IMemoryDMContext.class);
			}
		}

		if (memoryDmc != null) {
			return DMContexts.getAncestorOfType(memoryDmc, IMemory.IMemoryDMContext.class);
		}

		return null;
	}
}
