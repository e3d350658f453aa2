/*
 * Bridges the PartnerOS views to the active DSF/GDB debug session. The public java* methods answer
 * symbol, address, memory, source-line and dialog requests, each returning 1 on success and 0 on
 * failure and handing results back through Out holders. Most of them first check for a session and
 * an execution context, and three of them poll until the target stops. Service lookups are handed
 * to the session executor while the calling thread blocks on a latch or a Query, with results
 * passed back through static fields. Session, suspend, resume and download events move the static
 * DownloadingFlag from 0 to 1 to 2 and schedule background jobs that reload the module through the
 * PartnerOSManager; real-time updates and resume handling act only once that state is 2.
 */
package com.velrator.rtos.partneros.interop;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.cdt.debug.realtimemanager.Activator;
import com.velrator.cdt.debug.realtimemanager.NoSessionException;
import com.velrator.cdt.debug.realtimemanager.RealtimeExpressionRequest;
import com.velrator.cdt.debug.realtimemanager.RealtimeManager;
import com.velrator.cdt.debug.realtimemanager.extension.IRealtimeUpdateListener;
import com.velrator.cdt.dsf.gdb.service.GdbCommandMonitor;
import com.velrator.cdt.dsf.gdb.service.IDebugDataService;
import com.velrator.cdt.dsf.gdb.service.ITargetGroupDownloadDoneDMEvent;
import com.velrator.cdt.dsf.gdb.service.InfoLineAddressService;
import com.velrator.cdt.dsf.gdb.service.SymbolLookUpService;
import com.velrator.cdt.dsf.gdb.service.command.CLIInfoLineAddressInfo;
import com.velrator.cdt.dsf.ui.views.AbstractMultiCoreCompatWrapper;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.resource.gui.PartnerOSStackSettingDialog;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.DatatypeConverter;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.model.DsfMemoryBlockRetrieval;
import org.eclipse.cdt.dsf.debug.service.ICachingService;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IMemory.IMemoryDMContext;
import org.eclipse.cdt.dsf.debug.service.IProcesses;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IResumedDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl.ISuspendedDMEvent;
import org.eclipse.cdt.dsf.debug.service.ISourceLookup;
import org.eclipse.cdt.dsf.debug.service.ISourceLookup.ISourceLookupDMContext;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.utils.Addr64Factory;
import org.eclipse.cdt.utils.elf.Elf;
import org.eclipse.core.resources.IBuildConfiguration;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.MemoryByte;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;
import org.osgi.framework.BundleContext;

/**
 * Acts both as a real-time update listener and as a plug-in shutdown listener. The wrapper base
 * supplies the session and execution context that every query here reads.
 */
@SuppressWarnings("restriction")
public class PartnerOSDebugService extends AbstractMultiCoreCompatWrapper implements IRealtimeUpdateListener, Activator.ShutdownListener{

	// Instance
	private static PartnerOSDebugService instance = null;

	// PartnerOSManager
	private static PartnerOSManager managerPartnerOS = null;

	// Boolean
	private boolean RunningFlag = false;
	private boolean SuspendFlag = false;
	/**
	 * Set true whenever a module reload is still owed. The suspend job reloads the module only
	 * while this is true and DownloadingFlag is not 2, so leaving it true makes the next suspend
	 * retry the reload.
	 */
	public boolean DownloadFailFlag = false;

	// for Memory
	private static IAdaptable fDebugContext;
	/**
	 * These memory fields are static, so they are shared by all instances. JavaGetMemoryData
	 * clears them and refills them on each call.
	 */
	private static IMemoryDMContext fContext;
	private static DsfMemoryBlockRetrieval fRetrieval;
	private static int fWordSize = 0;


	/**
	 * Handed to the save dialog by reference through getColumnStrings, so whatever callers put
	 * into this list is what the dialog receives.
	 */
	private static List<String> columnStrings = new ArrayList<String>();

	/**
	 * Download state shared by all instances. It is reset to 0 on register, unregister and
	 * disconnect. Session start, a suspend or a group-download-done event raise it from 0 to 1
	 * while a target is connected. The reload jobs raise it to 2. update() and resume handling do
	 * nothing until it is 2.
	 */
	public static int DownloadingFlag = 0;

	/** Held by the reload jobs while they check and set the download state. */
	private static final Object reloadLock = new Object();

	/**
	 * Only fetchMemoryBlock writes to this logger, for failed memory queries.
	 */
	private static Logger logger = Logger.getLogger(
			PartnerOSDebugService.class.getName());

	/**
	 * Used by getInstance. Unlike the manager constructor, it leaves managerPartnerOS and the
	 * singleton field untouched and registers no listeners.
	 */
	public PartnerOSDebugService()
	{
		// init() runs only while PartnerOSPlugin.isPartnerOSviewcbgmoveflag() returns false.
		if(!PartnerOSPlugin.isPartnerOSviewcbgmoveflag()){
			init();
		}
	}

	public PartnerOSDebugService(PartnerOSManager manager)
	{
		// Storing the manager statically and making this object the singleton means that later
		// getInstance calls return this object, and the event handlers reach this manager.
		PartnerOSDebugService.managerPartnerOS = manager;
		PartnerOSDebugService.instance = this;

		// Listeners are registered before init(), so the shutdown hook exists even when init is
		// skipped.
		registerListeners();
		if(!PartnerOSPlugin.isPartnerOSviewcbgmoveflag()){
			init();
		}
	}
	/**
	 * Destructor for this class. When an object of this class is garbage collected, finalize() invokes its superclass's finalize() method and then destruction().
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			super.finalize();
		}
		finally
		{
			// The finally block makes destruction run even if the superclass finalizer throws.
			destruction();
		}
	}


	private void destruction()
	{

	}

	/**
	 * Instance of PartnerOSDebugService.
	 */
	public synchronized static PartnerOSDebugService getInstance() throws NotSupportedException, NotReadyException, TargetTimeoutException
	{
		// Because the method is synchronized, concurrent first callers create only one instance.
		// If the manager constructor has already run, its object is returned instead.
		if (instance == null)
		{
			instance = new PartnerOSDebugService();
		}

		return instance;
	}


	private void registerListeners()
	{
		// When the target is already running, debugSessionSetting marks the session as seen, so
		// that a later call to it reports no change.
		if (isTargetRunning())
		{
			debugSessionSetting();
		}

		// Once registered, Activator shutdown calls pluginShutdown, which undoes this
		// registration.
		Activator.getDefault().addShutdownListener(this);

		// The download state starts at 0, so the next session start or suspend moves it to 1
		// before any reload happens.
		DownloadingFlag = 0;
		DownloadFailFlag = false;

	}

	/**
	 * Unregisters this object as a shutdown listener and disposes the wrapper.
	 */
	public void unregisterListeners()
	{
		Activator.getDefault().removeShutdownListener(this);

		DownloadingFlag = 0;

		// The wrapper is disposed last, after the listener is removed and the state is reset.
		super.dispose();
	}


	/**
	 * Method that determines if the target is currently running
	 *
	 * @return status of target (true - running, false - suspended)
	 */
	private boolean isTargetRunning()
	{
		// Both the execution context and the run-control service come from the wrapper base.
		// Either one is null when no session is active.
		IRunControl.IExecutionDMContext dmContext = getExecutionContext();

		IRunControl rcService = getRunControlService();

		// If the service or context is not initialized, return false.
		if ((rcService == null) || (dmContext == null))
		{
			// Reporting "not running" when there is no session means that the polling loops in the
			// symbol lookups exit at once instead of sleeping.
			return false;
		}

		// A context that is not suspended counts as running.
		return (rcService.isSuspended(dmContext) == false);
	}

	/**
	 * getSymbolAddress
	 *
	 * @param symbolData symbolData
	 * @param addressData receives the resolved address
	 * @return 1 on success, 0 otherwise
	 */
	public int javaGetSymbolAddress_realtime(String symbolData, Out<Long> addressData) {
		BigInteger blockAddress = null;
		// Returns 0 with addressData left unset when there is no session or when the symbol is
		// null or empty.
		if (isInSession() == false)  return 0;
		if (symbolData == null) {
			return 0;
		}
		if (symbolData.length()==0) {
			return 0;
		}

		if(isConnected()){
			int i = 0;

			// Polls every 500 ms while the target runs, for at most 20 polls, which is 10 s.
			while (i < 20 && isTargetRunning()){
				try {
					/* wait 500 msec */
					Thread.sleep(500);
					i++;
				} catch (InterruptedException e) {
					e.printStackTrace();
					return 0;
				}
			}

			// The call gives up whenever 10 or more polls were made, that is after at least 5 s of
			// waiting, even if the target stopped afterwards. If the download state is 1 at that
			// point, the fail flag is set so that the next suspend job reloads the module.
			if(i >= 10){
				if(DownloadingFlag == 1){
					DownloadFailFlag = true;
				}
				return 0;
			}

			// The real-time manager's current debug context is adapted to an IDMContext. That
			// context is what the expression request resolves against.
			Object context = RealtimeManager.getInstance().getDebugContext();
			IMemoryDMContext memoryDmc = null;
			IDMContext dmc = null;
			if (context instanceof IAdaptable) {
				dmc = ((IAdaptable)context).getAdapter(IDMContext.class);
				if (dmc != null)
					memoryDmc = DMContexts.getAncestorOfType(dmc, IMemoryDMContext.class);
				}
			RealtimeExpressionRequest expressionRequest = null;

			try {
				/* create Real Time Request */
				expressionRequest = new RealtimeExpressionRequest();
				if (expressionRequest == null) {
					return 0;
				}
			} catch (RejectedExecutionException e) {
				e.printStackTrace();
				return 0;
			} catch (NoSessionException e) {
				e.printStackTrace();
				return 0;
			}

			/* resolve address data */
			try {
				// The symbol is resolved through a real-time expression request. A null result or
				// any exception returns 0 and leaves addressData unchanged.
				blockAddress = expressionRequest.r_resolveMemoryTextAddress(dmc, symbolData);

				if (blockAddress == null) {
					return 0;
				} else {
					// BigInteger.longValue keeps only the low 64 bits of the resolved address.
					addressData.set(blockAddress.longValue());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}

		} else {
			return 0;
		}

		return 1;
	}

	IPath ipath_active = null;
	public int javaGetDownloadInformation(Out<Integer> countData, Out<String> pathData){

		// The Out holders are preset to 0 and an empty string, so callers see defined values on
		// every failure path.
		countData.set(0);
		pathData.set("");


		if (isInSession() == false)  return 0;

		if(isConnected() ){

			// Workspace projects are scanned in the order the workspace returns them. The first
			// open project with an active build configuration supplies its location, so the count
			// is never more than 1.
			IProject[] ipath = ResourcesPlugin.getWorkspace().getRoot().getProjects();
			final int prjCount = ipath.length;
			try {
				IBuildConfiguration ibc = null;
				IProject ip = null;
				IPath path = null;
				String pathName = "";

				for(int i = 0; i < prjCount; i++){
					if (ipath[i].isOpen()) {
						ibc = ipath[i].getActiveBuildConfig();
						if(ibc != null){
							ip = ibc.getProject();
							path = ip.getLocation();
							pathName = path.toString();
							if(pathName != ""){
								pathData.set(pathName);
								countData.set(1);
								return 1;
							}
						}
					}
				}



			} catch (CoreException e1) {
				e1.printStackTrace();
				return 0;
			}

		}else{

			return 0;
		}

			// This line is reached when no project matched. It returns 1 with the count still 0
			// and the path still empty.
			return 1;

	}

	/**
	 * Return the value of whether there is a debug session.
	 *
	 * @return session Boolean
	 */
	private boolean isInSession()
	{
		if (getSession() != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * isConnected
	 *
	 * @return Boolean
	 */
	private boolean isConnected()
	{
		// "Connected" means only that the wrapper has an execution context.
		if (getExecutionContext() != null)
		{
			return true;
		}
		return false;
	}

	/**
	 * The executor runnables write this field and the calling thread reads it after the latch
	 * releases. javaGetSymbolAddress and javaGetAddressSymbol both reset it and reuse it.
	 */
	static IDebugDataService debugDataServicetemp = null;
	/**
	 * Holds the last non-null execution context seen by javaRequestEditorOpen. That method falls
	 * back to it when the current context is null.
	 */
	private static IDMContext dataModelContext;
	/**
	 * getSymbolAddress
	 *
	 * @param symbolData symbolData
	 * @param addressData receives the symbol address
	 * @return 1 on success, 0 otherwise
	 */
	public int javaGetSymbolAddress(String symbolData, Out<Long> addressData){

		DsfSession debugSession = null;
		IDebugDataService debugDataService = null;

		if (isInSession() == false)  return 0;

		// An empty symbol returns 0 before any waiting or service lookup.
		if (symbolData.length()==0) {

			return 0;
		}


		if(isConnected()){

	        int i = 0;
	        // Same wait as in the real-time lookup: up to 20 polls of 500 ms, treated as failure
	        // after 10 polls.
	        while (i < 20 && isTargetRunning()){
				try {
					/* wait 500 msec */
					Thread.sleep(500);
					i++;
				} catch (InterruptedException e) {
					e.printStackTrace();
					return 0;
				}
	        }

	        if(i >= 10){
	        	if(DownloadingFlag == 1){
	        		DownloadFailFlag = true;
	        	}
				return 0;
	        }


			debugSession = getSession();
			if (debugSession == null)  return 0;

			final DsfSession tempSession = debugSession;
			debugDataServicetemp = null;

			// The latch makes this thread wait until the runnable on the session executor has
			// fetched IDebugDataService through a tracker bound to this session.
			CountDownLatch startLatch = new CountDownLatch(1);

			debugSession.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					DsfServicesTracker debugServicesTracker =
					new DsfServicesTracker(com.velrator.rtos.partneros.Activator.getBundleContext(), tempSession.getId());
					if(debugServicesTracker != null){
						debugDataServicetemp = debugServicesTracker.getService(IDebugDataService.class);
						debugServicesTracker.dispose();
					}

					startLatch.countDown();
				}
			});
			try {

				// Waits at most 100 s. On a timeout or an interrupt the method goes on with
				// whatever the static field holds, and a null there returns 0.
				startLatch.await(100, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

	      	debugDataService = debugDataServicetemp;
			if (debugDataService != null){
				IAddress tempAddress = debugDataService.getSymbolAddress(symbolData);

				if(tempAddress != null){
					// The address is carried through the decimal text of its BigInteger value. A
					// value above Long.MAX_VALUE makes Long.valueOf throw a NumberFormatException,
					// and nothing here catches it.
					addressData.set(Long.valueOf(tempAddress.getValue().toString()));
				}else
				{
					return 0;
				}
	      	}else
	      	{
				return 0;
	      	}

		}else
		{
			return 0;
		}

		return 1;

	}

	/**
	 * getAddressSymbol
	 *
	 * @param address address
	 * @param symbolAddress receives the symbol
	 * @return 1 on success, 0 otherwise
	 */
	public int javaGetAddressSymbol(long address, Out<String> symbolAddress){

		String addressData = null;
		DsfSession debugSession = null;
		IDebugDataService debugDataService = null;
		Elf.Symbol symbolData = null;


		if (isInSession() == false)  return 0;


		if(isConnected()){

	        int i = 0;
	        // Same polling and 10-poll cutoff as the symbol lookups, including marking a failed
	        // download while the state is 1.
	        while (i < 20 && isTargetRunning()){
				try {
					/* wait 500 msec */
					Thread.sleep(500);
					i++;
				} catch (InterruptedException e) {
					e.printStackTrace();
					return 0;
				}
	        }

	        if(i >= 10){
	        	if(DownloadingFlag == 1){
	        		DownloadFailFlag = true;
	        	}
	        	return 0;
	        }


			debugSession = getSession();
			if (debugSession == null)  return 0;

			final DsfSession tempSession = debugSession;
			debugDataServicetemp = null;

			CountDownLatch startLatch = new CountDownLatch(1);

			// Fetches IDebugDataService on the session executor, exactly as javaGetSymbolAddress
			// does, sharing the same static field.
			debugSession.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					DsfServicesTracker debugServicesTracker =
					new DsfServicesTracker(com.velrator.rtos.partneros.Activator.getBundleContext(), tempSession.getId());
					if(debugServicesTracker != null){
						debugDataServicetemp = debugServicesTracker.getService(IDebugDataService.class);
						debugServicesTracker.dispose();
					}

					startLatch.countDown();
				}
			});

			try {
				startLatch.await(100, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	      	debugDataService = debugDataServicetemp;
	      	if (debugDataService != null)
	      	{
				// The lookup key is "0x" followed by the address formatted with the %08x pattern.
				addressData = "0x" + PartnerOSTools.makeFormatString("%08x",address);
				symbolData = debugDataService.getAddressSymbol(addressData);

				if(symbolData != null)
				{
					// The symbol is returned as the text produced by Elf.Symbol.toString.
					symbolAddress.set(symbolData.toString());

				}else
				{
	        		return 0;
				}

	      	}else
	      	{
	        	return 0;

	      	}
		}else
		{
        	return 0;
		}

		return 1;
	}


	/**
	 * Method to get the memory data
	 * @param address address
	 * @param size size
	 * @param memoryData memoryData
	 * @return 1 on success, 0 otherwise
	 */
	public int JavaGetMemoryData(long address, Integer size, Out<Byte[]> memoryData)
	{
		// The static memory fields are cleared first, so a call that fails keeps no context from
		// an earlier call.
		fContext = null;
		fRetrieval = null;
		fWordSize = 0;
		int status = 1;

		if (String.valueOf(address).length()==0) {
			return 0;
		}

		// A size of 0 or less returns 0 before any target access.
		if(size <= 0)
			return 0;

		if(status == 1)
		{

			IMemoryDMContext memoryDmc = null;
			IDMContext dmc = this.getExecutionContext();
			// The execution context is also used as an IAdaptable to find the memory block
			// retrieval; without one (no session) the read below finds no session and fails.
			if (dmc != null) {
				// The memory context and the block retrieval are both derived from the current
				// execution context. Without a context they stay null.
				memoryDmc = DMContexts.getAncestorOfType(dmc, IMemoryDMContext.class);
				fContext = memoryDmc;

				IMemoryBlockRetrieval retrieval = ((IAdaptable)dmc).getAdapter(IMemoryBlockRetrieval.class);
				fRetrieval = ((DsfMemoryBlockRetrieval) retrieval);
			}



			// The long address is converted to BigInteger through its decimal text and then
			// wrapped in a 64-bit address.
			BigInteger bigAddress = new BigInteger(String.valueOf(address));
			long length = Integer.valueOf(size).longValue();
			fWordSize = 1;

			MemoryByte[] newBlock = null;

			IAddress getAddress = new Addr64Factory().createAddress(bigAddress);

			// Blocks until the DSF query finishes. A null block means the query failed or there
			// was no session.
			newBlock = fetchMemoryBlock(getAddress, length);

			if(newBlock != null){
				// A short read returns 0 rather than partial data.
				if(newBlock.length < length){
					return 0;
				}

				StringBuffer sb = new StringBuffer();

				for(int i=0; i<length; i++){
					String data = "";
					try {
						// Each byte is masked to 0..255 and turned into hex. Odd-length text is
						// left-padded, so 0x0A becomes "a" and then "0a".
						data = Integer.toHexString(newBlock[i].getValue() & 0xFF);
					} catch (Exception e2) {
						e2.printStackTrace();
						return 0;
					}

					int len = data.length();

					if(len % 2 == 1){
						data = '0' + data;
					}

					// Big-endian bytes in blocks under 32 bytes are prepended, which reverses
					// their order: bytes 12 34 give "3412". Longer blocks and little-endian bytes
					// are appended in read order.
					if(newBlock[i].isBigEndian()){
						if(length < 32L){
							sb = sb.insert(0, data);
						}else{
							sb = sb.append(data);
						}
					}else{
						sb = sb.append(data);
					}
				}



				// The hex text is converted back into bytes, so 2*length characters become length
				// bytes. These are then boxed one by one into the Byte[] result.
				byte[] tempbyte = DatatypeConverter.parseHexBinary(sb.toString());
				Byte[] tempByte = null;
				if(tempbyte != null && tempbyte.length > 0){
					tempByte = new Byte[tempbyte.length];
					for(int i = 0; i < tempByte.length; i++){
						tempByte[i] = tempbyte[i];
					}
				}

				memoryData.set(tempByte);
				return 1;
			}else{
				return 0;
			}

		}

		return 0;
	}

	/**
	 * getAddressSize_realtime
	 *
	 * @param symbol String
	 * @param sizeData Long
	 * @return 状態コード
	 */
	public int javaGetAddressSize_realtime(String symbol, Out<Long> sizeData) {

		// sizeData is preset to 0, so any early return reports a size of 0.
		sizeData.set(0L);
		if (isInSession() == false)  return 0;

		if (symbol.length()==0) {

			return 0;
		}


		if(isConnected()){

			IMemoryDMContext memoryDmc = null;
			IDMContext dmc = this.getExecutionContext();
			if (dmc != null)
				memoryDmc = DMContexts.getAncestorOfType(dmc, IMemoryDMContext.class);

			RealtimeExpressionRequest expressionRequest = null;

			try {
				/* create Real Time Request */
				expressionRequest = new RealtimeExpressionRequest();
				if (expressionRequest == null) {
					return 0;
				}
			} catch (RejectedExecutionException e) {
				e.printStackTrace();
				return 0;
			} catch (NoSessionException e) {
				e.printStackTrace();
				return 0;
			}

			try {
				// The size comes from the real-time expression request for the symbol in the
				// memory context. On an ExecutionException the stack trace is printed, but the
				// method still returns 1 with sizeData left at 0.
				sizeData.set(expressionRequest.getAddressSize(symbol, memoryDmc));

			} catch (RejectedExecutionException e) {
				e.printStackTrace();
				return 0;
			} catch (NoSessionException e) {
				e.printStackTrace();
				return 0;
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
			return 1;
		}

		return 0;
	}
	/**
	 * getDebuggerConnectStatus
	 *
	 * @return 状態コード
	 */
	public int javaGetDebuggerConnectStatus() {

		if (isInSession() == false)  return 0;


		if(isConnected())
		{
			return 1;
		}else {
			return 0;
		}
	}

	/**
	 * getTargetRunningStatus
	 *
	 * @return 状態コード
	 */
	public int javaGetTargetRunningStatus() {
		// A result of 0 covers both a suspended target and a missing session or context.
		if (isInSession() == false)  return 0;

		if(isTargetRunning())
		{
			return 1;
		}else {
			return 0;
		}
	}

	/**
	 * javaRequestEditorOpen
	 *
	 * @param fileName fileName
	 * @param lineNumber lineNumber Integer
	 * @return 状態コード
	 */
	public int javaRequestEditorOpen(String fileName, int lineNumber) {
		if (isInSession() == false)  return 0;

		if (fileName.length() == 0 || lineNumber < 0) {

			return 0;
		}

		// Falls back to the remembered context when the current one is null, so a request made
		// after the context is lost still finds a source-lookup context.
		final IDMContext dmc = super.getExecutionContext();
		if (dmc != null)
			dataModelContext = dmc;

		final ISourceLookupDMContext sourceLookupContext = DMContexts.getAncestorOfType(dataModelContext, ISourceLookupDMContext.class);

		if (sourceLookupContext!= null)
		{

			 DsfSession session = DsfSession.getSession(sourceLookupContext.getSessionId());
			 if (session == null) return 0;

			InfoLineAddressService infoLineAddressService = new InfoLineAddressService(session);
			if(infoLineAddressService == null){
				return 0;
			}

			final String nameData = fileName;
			final int numberData = lineNumber;

			// The source lookup completes on the session executor. Editor work is then posted to
			// the display thread, because SWT widgets may only be touched there.
			DataRequestMonitor<Object> drm = new DataRequestMonitor<Object>(session.getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					// Move back to UI thread
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {

					        Object sourceData = getData();
					 		IFile targetfile = null;
					 		// A workspace IFile is opened directly. An IStorage is first mapped to
					 		// a workspace file through its full path, and any other result opens
					 		// nothing.
					 		if (sourceData instanceof IFile) {
								// File found. Open editor.
								targetfile = (IFile) sourceData;

								IWorkbench CurrentWorkbench = PlatformUI.getWorkbench();
								IWorkbenchWindow CurrentWorkbenchWindow = CurrentWorkbench.getActiveWorkbenchWindow();
								IWorkbenchPage CurrentWorkbenchPage = CurrentWorkbenchWindow.getActivePage();

								IEditorPart editorPart = null;
								try {
									editorPart = IDE.openEditor(CurrentWorkbenchPage, targetfile);
								} catch (PartInitException e) {
									e.printStackTrace();
									return;
								}

								ITextEditor editor = (ITextEditor)editorPart;
								IDocument document =
								editor.getDocumentProvider().getDocument(editor.getEditorInput());

								if (document != null) {
									IRegion lineInfo = null;
									try {
										lineInfo = document.getLineInformation(numberData-1);
									} catch (BadLocationException e) {
										e.printStackTrace();
									}
									if (lineInfo != null) {
										// A length of 0 puts the caret at the start of the line
										// without selecting any text.
										editor.selectAndReveal(lineInfo.getOffset(), 0);
									}
								}

							} else if (sourceData instanceof IStorage) {
									// Resolve the storage to a workspace file and open it.
									final IStorage localFileStorage = (IStorage) sourceData;

									IPath location = localFileStorage.getFullPath();
									if (location != null) {
										targetfile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(location);
									}

									if (targetfile != null) {
										final IFile fileToBeOpened = targetfile;

										Display.getDefault().asyncExec(new Runnable() {
											private IEditorPart editorPart;

											@Override
											public void run() {

												IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

										        IWorkbenchPage page = win.getActivePage();

										        // 既に開いているファイルかチェック
										        IEditorReference[] editorReferences = page.getEditorReferences();
										        // An open editor whose part name equals the last
										        // path segment of fileName is fetched, so
										        // "src/main.c" matches an editor named "main.c".
										        for (IEditorReference editorReference : editorReferences) {
										            if (editorReference.getPartName().equals(nameData.substring(nameData.lastIndexOf("/")+1, nameData.length()))) {
										                // 既に開いている場合は、それを取得
										                editorPart = editorReference.getEditor(true);
										            }
										        }

												try {

													// IDE.openEditor brings an already-open editor for
													// the file to the front instead of opening a second
													// copy.
													editorPart = IDE.openEditor(page, fileToBeOpened);
													ITextEditor editor = (ITextEditor)editorPart;
													IDocument document =
													editor.getDocumentProvider().getDocument(editor.getEditorInput());

													if (document != null) {
														IRegion lineInfo = null;
														lineInfo = document.getLineInformation(numberData-1);
														if (lineInfo != null) {
															editor.selectAndReveal(lineInfo.getOffset(), 0);
														}
													}
												} catch (PartInitException e) {
													e.printStackTrace();
												} catch (BadLocationException e) {
													e.printStackTrace();
												}

											}
										});
									}
							}
						}

						});

				}
			};

			final String filePath = fileName;

			if (session.getExecutor() != null)
			{
				// The source service is obtained and queried on the session executor, and its
				// getSource call completes drm.
				session.getExecutor().execute(new DsfRunnable() {
					public void run() {

						DsfServicesTracker fServicesTracker = new DsfServicesTracker(com.velrator.rtos.partneros.Activator.getBundleContext(), sourceLookupContext.getSessionId());
						ISourceLookup sourceService = fServicesTracker.getService(ISourceLookup.class);
						fServicesTracker.dispose();
						sourceService.getSource(sourceLookupContext, filePath, drm);

						}

					});
			}

		}

		// Returns 1 as soon as the lookup is scheduled, before the editor opens. It also returns 1
		// when no source-lookup context was found.
		return 1;
	}


	private File sourceFile = null;

	private static String tempfileName;

	private static int templineNumber;

	private static int ErrWait;
	/**
	 * getFileLineNumber
	 *
	 * @param address  address
	 * @param fileName  fileName
	 * @param lineNumber  lineNumber Integer
	 * @return 状態コード
	 */
	public int javaGetFileLineNumber(long address, Out<String> fileName, Out<Integer> lineNumber){


		String addressData = "";
		DsfSession dsfSession = null;
		tempfileName = "";
		templineNumber = 0;

		if (isInSession() == false) return 0;
		// Addresses of 0 or less return 0.
		if (address <= 0) return 0;

		if(isConnected()){
			dsfSession = getSession();
			if (dsfSession == null)  return 0;

			/* convert file path and line number */
			InfoLineAddressService infoLineAddressService = new InfoLineAddressService(dsfSession);
			if(infoLineAddressService == null){
				return 0;
			}

			CountDownLatch startLatch = new CountDownLatch(1);
			// The latch is counted down only when data is present. With null data the caller waits
			// the full 100 s and then reports the reset values while returning 1.
			DataRequestMonitor<CLIInfoLineAddressInfo> drm = new DataRequestMonitor<CLIInfoLineAddressInfo>(dsfSession.getExecutor(), null) {
				@Override
				public void done() {
					CLIInfoLineAddressInfo addressInfo = this.getData();
					if(addressInfo != null)
					{
						tempfileName = addressInfo.getFileName();
						// The line number is stored only if PartnerOSTools.checkParseInt accepts
						// the text; otherwise it stays 0.
						if(PartnerOSTools.checkParseInt(addressInfo.getLineNumber()))
						{
							templineNumber = Integer.parseInt(addressInfo.getLineNumber());
						}
		    			startLatch.countDown();
					}
				}
			};
			infoLineAddressService.initialize(drm);

			final InfoLineAddressService fInfoLineAddressService  = infoLineAddressService;
			// The address is passed to the info-line service as decimal text.
			final String addressdata = String.valueOf(address);

			dsfSession.getExecutor().execute(new DsfRunnable() {
				public void run() {
					fInfoLineAddressService.getInfoLineAddress(addressdata, drm);
				}
			});

			try {
				startLatch.await(100, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			fileName.set(tempfileName);
			lineNumber.set(templineNumber);

		} else {

			return 0;
		}

		return 1;

	}

	/**
	 * getRealtimeSettingDialog_realtime
	 *
	 * @return 状態コード
	 */
	public int javaGetRealtimeSettingDialog_realtime() {

		if (isInSession() == false)  return 0;

		if(isConnected()){
			RealtimeManager intervalRunning = RealtimeManager.getInstance();
			// Passes the stored restore interval to PartnerOsRealtimeTask.intervalSetting and
			// saves the value it returns as the new restore interval.
			final int setinterval = PartnerOsRealtimeTask.
					intervalSetting(PartnerOSManager.getInstance().getPartnerOSDataManager().
							getRestoreinterval());
			PartnerOSManager.getInstance().getPartnerOSDataManager().
					setRestoreinterval(setinterval);
		}else{

			return 0;

		}

		return 1;
	}


	/**
	 * javaGetStackSettingDialog
	 *
	 * @return 状態コード
	 */
	public int javaGetStackSettingDialog() {
		if (isInSession() == false)  return 0;

		if(isConnected()){

			// The stack-setting dialog opens on the active window's shell. Its result is not read,
			// so the method returns 1 once the dialog closes.
			PartnerOSStackSettingDialog thresholddialog =
					new PartnerOSStackSettingDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			thresholddialog.open();
		}else{

			return 0;

		}

		return 1;
	}


	/**
	 * javaRequestSaveFileDialogOpen
	 *
	 * @param saveFilePath saveFilePath
	 * @return 状態コード
	 */
	public int javaRequestSaveFileDialogOpen(Out<String> saveFilePath) {


		if (isInSession() == false)  return 0;

		if(isConnected()){

			saveFilePath.set("");
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			SavePartnerOSDialog saveDialog = new SavePartnerOSDialog(shell, getColumnStrings(), managerPartnerOS);
			saveDialog.setFilterExtensions(new String[] { "*.txt" });
			// The dialog gets the shared column strings and the manager. A cancelled dialog
			// returns null, which becomes "" below, and the method then returns 0.
			saveFilePath.set(saveDialog.open());

			if(saveFilePath.get() == null) saveFilePath.set("");

			if(saveFilePath.get().length() > 0){

			}else{

				return 0;
			}

		}else{

			return 0;

		}

		return 1;
	}




	/**
	 * Performs lookup using DSF service class
	 *
	 */
	private class GetMemoryQuery extends Query<MemoryByte[]> {
		/**
		 * A DSF Query that reads length bytes at address from the first process being debugged.
		 * The tracker passed in is owned and disposed by fetchMemoryBlock.
		 */
		private final IAddress address;
		private final long length;
		private DsfServicesTracker tracker;

		public GetMemoryQuery(DsfServicesTracker tracker,
				IAddress address, long length) {
			this.length = length;
			this.address = address;
			this.tracker = tracker;
		}

		@Override
		protected void execute(final DataRequestMonitor<MemoryByte[]> rm) {

			ICommandControlService commandControlService
					= tracker.getService(ICommandControlService.class);

			IProcesses processesService
					= tracker.getService(IProcesses.class);

			// The processes being debugged are requested under the command-control context. The
			// read then uses the memory context of the first returned process.
			processesService.getProcessesBeingDebugged(commandControlService.getContext(),
					new DataRequestMonitor<IDMContext[]>(processesService.getExecutor(), rm) {
						@Override
						protected void handleSuccess() {
							IMemory
								memoryService = tracker
								.getService(IMemory.class);
							IDMContext[] data = getData();
							if (data != null && data.length > 0) {
								IDMContext processContext = data[0];
								IMemoryDMContext memoryContext = DMContexts
										.getAncestorOfType(processContext, IMemoryDMContext.class);

								// Flushing a caching memory service forces the read to go to the
								// target, not to earlier cached bytes.
								if(memoryService instanceof ICachingService){
									((ICachingService)memoryService)
											.flushCache(memoryContext);
									}

								// Reads from offset 0 with a word size of 1, so the word count
								// equals the byte length. The long length is cast to int here.
								memoryService.getMemory(
										memoryContext,
										address,
										0,
										1,
										(int) length,
										new DataRequestMonitor<MemoryByte[]>(memoryService.getExecutor(), rm) {
											@Override
											protected void handleSuccess() {
												rm.setData(getData());
												rm.done();
											}
										});
							} else {
								// With no process being debugged the query fails. query.get then
								// throws an ExecutionException, and fetchMemoryBlock logs it and
								// returns null.
								rm.setStatus(new Status(
										IStatus.ERROR,
										"com.velrator.rtos.partneros",
										"get memory failed"));
								rm.done();
							}
						}
					});
		}
	}

	private MemoryByte[] fetchMemoryBlock(IAddress address, long length) {
		final DsfSession session = getSession();
		MemoryByte[] result = null;

		if (session != null) {
			final DsfServicesTracker tracker =
					new DsfServicesTracker(
							com.velrator.rtos.partneros.Activator.getBundleContext(),
							session.getId());
			final GetMemoryQuery query =
					new GetMemoryQuery(tracker, address, length);

			try {
				// The query runs on the session executor while get() blocks this thread. Calling
				// this method on that executor would therefore wait forever.
				session.getExecutor().execute(query);
				result = query.get();
			} catch (InterruptedException e) {
				logger.log(Level.WARNING, e.toString());
			} catch (ExecutionException e) {
				logger.log(Level.WARNING, e.toString());
			} catch (Exception e) {
				logger.log(Level.WARNING, e.toString());
			} finally {
				// The tracker is disposed whether the query succeeds or fails.
				tracker.dispose();
			}
		}

		return result;
	}



	String resultSymbol = "";


	private boolean sessionflag;

	/**
	 * Returns resultSymbol right after scheduling the lookup, not after it finishes. The value
	 * returned is therefore whatever the last completed lookup stored, or "" before any lookup has
	 * completed.
	 */
	protected String getAddressSymbol_StringData(String addressData) {

		DsfSession dsfSession = null;		/* Debug Session */

		/* check status */
		if (addressData.length() == 0 )  return resultSymbol;

		/* check connect */
		if(isConnected()){

			dsfSession = getSession();
			if (dsfSession == null)  return resultSymbol;

			/* look up symbol */
			SymbolLookUpService symbolLookUpService = new SymbolLookUpService(dsfSession);
			if(symbolLookUpService == null){
				return resultSymbol;
			}

			DataRequestMonitor<String> drm = new DataRequestMonitor<String>(dsfSession.getExecutor(), null) {
				@Override
				protected void handleCompleted() {

					// Runs on the session executor and overwrites the shared resultSymbol with the
					// symbol text, which may be null.
					String addressString = this.getData();	/* get symbol data */

				    /* set symbol data	*/
	 				resultSymbol = addressString;
				}

				@Override
				protected void handleFailure()
				{

				}
			};
			symbolLookUpService.initialize(drm);

			final SymbolLookUpService fSymbolLookUpService  = symbolLookUpService;
			final String address = addressData;

			/* get symbol data */
				dsfSession.getExecutor().execute(new DsfRunnable() {
					public void run() {

						synchronized (this) {
							fSymbolLookUpService.getAddressSymbol(address, drm);
						}
					}
				});
		}
		return resultSymbol;

	}


	public static List<String> getColumnStrings() {
		return columnStrings;
	}

	public void connected() throws IllegalAccessException, NoSuchFieldException
	{

		// Does nothing unless the PartnerOS view is open.
		if(!PartnerOSPlugin.isPartnerOSviewOpenFlag())
			return;

		// State 1 is kept so that its pending reload survives reconnection. Any other state
		// returns to 0, so 2 becomes 0.
		if(DownloadingFlag != 1){
			DownloadingFlag = 0;
		}
		try {
			managerPartnerOS.eventHandler_DebuggerConnected();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

	}


	public void disConnected() throws IllegalAccessException, NoSuchFieldException
	{

		if(!PartnerOSPlugin.isPartnerOSviewOpenFlag())
			return;
		try {
			managerPartnerOS.eventHandler_DebuggerDisConnected();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

			// Resets the download state only after the manager has handled the disconnect, and
			// only when the view is open.
			DownloadingFlag = 0;
			DownloadFailFlag = false;

	}

	/**
	 * getExistingInstance
	 *
	 */
	public IRealtimeUpdateListener getExistingInstance(){
		// Returns the singleton. If getInstance throws, the exception is printed and null is
		// returned.
		try {
			return PartnerOSDebugService.getInstance();
		} catch (NotSupportedException e) {
			e.printStackTrace();
		} catch (NotReadyException e) {
			e.printStackTrace();
		} catch (TargetTimeoutException e) {
			e.printStackTrace();
		}

		return null;
	};
	/**
	 * realtimeUpdateRequired
	 *
	 */
	public boolean realtimeUpdateRequired(){
		return true;
	};
	/**
	 * notifyRealtimeManagerInstantiation
	 */
	public void notifyRealtimeManagerInstantiation()
	{

	}
	/**
	 * update　　RealTime Task
	 */
	public synchronized void update() {

		// Synchronized so that overlapping update calls reach the manager one at a time. The
		// update is forwarded only once the module has been reloaded, that is in state 2.
		if(!PartnerOSPlugin.isPartnerOSviewOpenFlag())
			return;

		if(DownloadingFlag == 2)
		{
			managerPartnerOS.
				eventHandler_RealtimeUpdate();
		}
	}




	/**
	 * Called when a debug session starts
	 *
	 * @param dataModelSession dataModelSession
	 */
	protected void notifySessionStarted(DsfSession dataModelSession){

		// Manager session-start handling and connected() run before the view check. connected()
		// may reset the state, which changes the branch taken below.
		sessionflag = true;

		try {
			managerPartnerOS.eventHandler_SessionStart();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {
			connected();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if(!PartnerOSPlugin.isPartnerOSviewOpenFlag())
			return;

		// On a fresh connection the state moves from 0 to 1 and the fail flag is set. The reload
		// then happens on the next suspend or download-done event instead of here.
		if(DownloadingFlag == 0 && isConnected())
		{
			DownloadingFlag = 1;
			DownloadFailFlag = true;
			return;
		}else
		if(DownloadingFlag == 1 && isConnected())
		{
			// reload
			final Job restoreJob = new Job("")
				{
					@Override
					protected IStatus run(IProgressMonitor monitor)
					{

						try
						{
							managerPartnerOS.eventHandler_ReLoadModule();
						} catch (IllegalArgumentException e1)
						{
							// When a reload fails the state stays 1 with the fail flag set, so the
							// next suspend job tries the reload again.
							DownloadingFlag = 1;
							DownloadFailFlag = true;
							e1.printStackTrace();
							return Status.OK_STATUS;
						} catch (SecurityException e1)
						{
							DownloadingFlag = 1;
							DownloadFailFlag = true;
							e1.printStackTrace();
							return Status.OK_STATUS;
						}

						// A successful reload sets state 2, which enables update() and resume
						// handling.
						DownloadingFlag = 2;
						DownloadFailFlag = false;

						return Status.OK_STATUS;
					}
				};

				restoreJob.setPriority(Job.SHORT);
				restoreJob.setUser(false);
				// As a system job it does not appear in the user's progress views.
				restoreJob.setSystem(true);
				restoreJob.schedule();
		}

	}

	/**
	 * The session is going to end
	 */
	protected void notifySessionEnded(DsfSession dataModelSession){

		// Clears the flag that debugSessionSetting checks, then runs the disconnect handling,
		// which resets the download state when the view is open.
		sessionflag = false;

		try {
			disConnected();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Unregister listeners on shutdown()
	 */
	public void pluginShutdown() {
		// Called by the Activator on shutdown because this object registered itself as a shutdown
		// listener.
		unregisterListeners();
	}

	/**
	 * Event to handle target resume
	 *  @param e IResumedDMEvent event
	 * @throws NoSuchFieldException
	 * @throws IllegalAccessException
	 */
	@DsfServiceEventHandler
	public void eventDispatched(IResumedDMEvent e) throws IllegalAccessException, NoSuchFieldException
	{
		if(!PartnerOSPlugin.isPartnerOSviewOpenFlag()){
			return;
		}

		// While the OS define dialog is open, resuming passes false to it and suspending passes
		// true.
		if(managerPartnerOS.getPartnerOSDataManager().getPartnerOSDefineFiles().getOsDefineDialogOpenFlag()){
			managerPartnerOS.getPartnerOSDataManager().getPartnerOSDefineFiles().oSDefineSelectsetting(false);
		}

		// Nothing happens on resume until the module has been reloaded.
		if(DownloadingFlag == 2)
		{
			try {
				SuspendFlag = false;
				RunningFlag = true;
				managerPartnerOS.eventHandler_Go();
				boolean result = false;

				// The real-time task is registered only once, and only after an OS define file is
				// selected. The stored restore interval is applied right after registration.
				if(!(PartnerOsRealtimeTask.isRegistered()) &&
						managerPartnerOS.getPartnerOSDataManager().getSelectOSDefineFile()){
							result = PartnerOsRealtimeTask.register();
							result = PartnerOsRealtimeTask.setInterval(PartnerOSManager.getInstance().getPartnerOSDataManager().getRestoreinterval());
				}

			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}


	/**
	 * Event to handle suspendedBreakpoint
	 * @param e EventObject event
	 */
	@DsfServiceEventHandler
	public void eventDispatched(ISuspendedDMEvent e)
	{
		if(!PartnerOSPlugin.isPartnerOSviewOpenFlag()){
			return;
		}

		if(managerPartnerOS.getPartnerOSDataManager().getPartnerOSDefineFiles().getOsDefineDialogOpenFlag()){
			managerPartnerOS.getPartnerOSDataManager().getPartnerOSDefineFiles().oSDefineSelectsetting(true);
		}

		// wait for the debug session
		for(int i = 0; i < 15 && !isInSession(); i++){
			try {
				Thread.sleep(100);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
				return;
			}
		}

		// The first suspend after connecting only moves the state from 0 to 1; no reload job is
		// started.
		if(isConnected() && DownloadingFlag == 0)
		{
			DownloadingFlag = 1;
			DownloadFailFlag = true;
			return;
		}

		if(DownloadingFlag != 0)
		{
			final Job restoreJob = new Job("")
			{
				@Override
				protected IStatus run(IProgressMonitor monitor)
				{
					// The same lock is taken by the download-done job, so the two kinds of reload
					// job never run their reload and state changes at the same time.
					synchronized (reloadLock) {
					try
					{

						// Reloads only while a reload is owed. Exceptions are printed and the flag
						// is cleared anyway, so a failed reload here is not retried.
						if(DownloadFailFlag && DownloadingFlag != 2){

							try
							{
								managerPartnerOS.eventHandler_ReLoadModule();

							} catch (IllegalArgumentException e1)
							{
								e1.printStackTrace();

							} catch (SecurityException e1)
							{
								e1.printStackTrace();
							} catch (Exception e1)
							{
								e1.printStackTrace();
							}
							DownloadFailFlag = false;
						}

						// Trace: session start sets state 1 with the fail flag. The first
						// suspend's job reloads and sets state 2 without calling the breakpoint
						// handler. A later suspend, now in state 2, reaches
						// eventHandler_Breakpoint.
						if(DownloadingFlag == 1){

							DownloadingFlag = 2;

							return Status.OK_STATUS;
						}else{

							DownloadingFlag = 2;
							SuspendFlag = true;
							RunningFlag = true;
							ErrWait = 0;



							managerPartnerOS.eventHandler_Breakpoint();

						}

					} catch (IllegalArgumentException e1)
					{
						e1.printStackTrace();
					} catch (SecurityException e1)
					{
						e1.printStackTrace();
					}
					}


					return Status.OK_STATUS;
				}

			};

			// LONG priority lets shorter jobs, such as the download-done reload, run ahead of this
			// one.
			restoreJob.setPriority(Job.LONG);
			restoreJob.setUser(false);
			restoreJob.setSystem(true);
			restoreJob.schedule();
		}
    }

	/**
	 * Ignored; only the group download-done event below changes the download state.
	 */
	@DsfServiceEventHandler
	public void handleEvent(
			GdbCommandMonitor.ITargetDownloadCompleteDMEvent event) {
	}

	@DsfServiceEventHandler
	public void handleEvent(ITargetGroupDownloadDoneDMEvent event) {


		if(!PartnerOSPlugin.isPartnerOSviewOpenFlag()){
			return;
		}

		// The first download completion only moves the state from 0 to 1 and marks the reload as
		// owed.
		if(DownloadingFlag == 0)
		{
			DownloadingFlag = 1;
			DownloadFailFlag = true;

		}else
		{
			final Job restoreJob = new Job("")
			{
				@Override
				protected IStatus run(IProgressMonitor monitor)
				{
					// Reloads under the shared lock. Whatever the outcome, it then sets state 2
					// and clears the fail flag, with errors logged through the plug-in Activator.
					synchronized (reloadLock) {
					try
					{
						managerPartnerOS.eventHandler_ReLoadModule();


					} catch (IllegalArgumentException e1) {
						com.velrator.rtos.partneros.Activator.logError("IllegalArgumentException when re-load completed event", e1);
					} catch (SecurityException e1) {
						com.velrator.rtos.partneros.Activator.logError("SecurityException when re-load completed event", e1);
					} catch (Exception e1)
					{
						com.velrator.rtos.partneros.Activator.logError("Exception when re-load completed event", e1);
					}

					DownloadingFlag = 2;
					DownloadFailFlag = false;
					}

					return Status.OK_STATUS;
				}
			};

			restoreJob.setPriority(Job.SHORT);
			restoreJob.setUser(false);
			restoreJob.setSystem(true);
			restoreJob.schedule();
		}
	}

	/**
	 * Returns true when there is no session or no connection (clearing sessionflag), and true on
	 * the first call that finds a connected session (setting sessionflag). Once sessionflag is
	 * true, further calls return false. For example, two calls in a row while connected give true
	 * and then false.
	 */
	public boolean debugSessionSetting()
	{
		DsfSession session = getSession();

		if(!isInSession())
		{
			sessionflag = false;
			return true;
		}else{

			if(!isConnected())
			{
				sessionflag = false;
				return true;
			}
			else if (session != null)
			{
				if(sessionflag == false)
				{
					sessionflag = true;
					return true;

				}
				else
				{
					return false;
				}
			}

			return false;
		}
	}

	/**
	 * Supplies the PartnerOS plug-in's bundle context, the same one the service trackers in this
	 * class are created with.
	 */
	protected BundleContext getBundleContext() {
		return com.velrator.rtos.partneros.Activator.getBundleContext();
	}

}
