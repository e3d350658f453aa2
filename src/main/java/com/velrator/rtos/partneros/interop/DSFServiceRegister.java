package com.velrator.rtos.partneros.interop;

import com.velrator.rtos.partneros.Activator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterDMContext;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterDMData;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterGroupDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.command.ICommandControlService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;

/**
 * Reads registers of the debugged program through the DSF register service. The register contexts
 * are looked up by name once setRegisterDMContextMap has completed; the map and the requests are
 * used on the session executor only.
 */
public class DSFServiceRegister {

	private static DSFServiceRegister instance = null;

	/**
	 * Whose registers are read; null reads those of the debugger connection's context.
	 */
	private IRunControl.IExecutionDMContext executionDMContext;

	/**
	 * Register name → register context, filled by setRegisterDMContextMap.
	 */
	private final Map<String, IRegisterDMContext> registerDMContextMap = new HashMap<String, IRegisterDMContext>();

	private DSFServiceRegister() {
	}

	/**
	 * The instance is created on the first call and reused after that, whatever the session. The
	 * session is not kept: every request names its session by id.
	 */
	public synchronized static DSFServiceRegister getInstance(DsfSession session) {
		if (instance == null) {
			instance = new DSFServiceRegister();
		}
		return instance;
	}

	public void setExecutionDMContext(IRunControl.IExecutionDMContext context) {
		executionDMContext = context;
	}

	/**
	 * Rebuilds the register name → register context map of the session, asynchronously: register
	 * groups, then their registers, then each register's name.
	 *
	 * @param sessionId
	 *            id of the debug session
	 * @param rm
	 *            done() is called on it exactly once when the map is ready, also when it could not
	 *            be (fully) built
	 */
	public void setRegisterDMContextMap(String sessionId, final RequestMonitor rm) {
		final DsfSession currentSession = DsfSession.getSession(sessionId);
		if (currentSession == null || !currentSession.isActive()) {
			rm.done();
			return;
		}

		try {
			currentSession.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					fillRegisterDMContextMap(currentSession, rm);
				}
			});
		} catch (RejectedExecutionException e) {
			rm.done();
		}
	}

	/**
	 * Runs on the session executor.
	 */
	private void fillRegisterDMContextMap(DsfSession currentSession, final RequestMonitor rm) {
		final DsfExecutor executor = currentSession.getExecutor();
		DsfServicesTracker tracker = null;
		try {
			tracker = new DsfServicesTracker(Activator.getBundleContext(), currentSession.getId());
			registerDMContextMap.clear();

			final IRegisters registerService = tracker.getService(IRegisters.class);
			IDMContext context = executionDMContext;
			if (context == null) {
				ICommandControlService commandControl = tracker.getService(ICommandControlService.class);
				if (commandControl != null) {
					context = commandControl.getContext();
				}
			}
			if (registerService == null || context == null) {
				rm.done();
				return;
			}

			registerService.getRegisterGroups(context,
					new DataRequestMonitor<IRegisterGroupDMContext[]>(executor, null) {
						@Override
						protected void handleCompleted() {
							IRegisterGroupDMContext[] groups = getData();
							if (!isSuccess() || groups == null) {
								rm.done();
								return;
							}

							// Completes rm once every group has been handled.
							CountingRequestMonitor crmGroups = new CountingRequestMonitor(executor, null) {
								@Override
								protected void handleCompleted() {
									rm.done();
								}
							};
							crmGroups.setDoneCount(groups.length);
							for (IRegisterGroupDMContext group : groups) {
								addRegistersOfGroup(registerService, executor, group, crmGroups);
							}
						}
					});
		} catch (RuntimeException e) {
			Activator.logException(e);
			rm.done();
		} finally {
			if (tracker != null) {
				tracker.dispose();
			}
		}
	}

	/**
	 * Adds the registers of one group to the map, then calls crm.done() once.
	 */
	private void addRegistersOfGroup(final IRegisters registerService, final DsfExecutor executor,
			IRegisterGroupDMContext group, final CountingRequestMonitor crm) {
		registerService.getRegisters(group, new DataRequestMonitor<IRegisterDMContext[]>(executor, null) {
			@Override
			protected void handleCompleted() {
				IRegisterDMContext[] registers = getData();
				if (!isSuccess() || registers == null) {
					crm.done();
					return;
				}

				CountingRequestMonitor crmRegisters = new CountingRequestMonitor(executor, null) {
					@Override
					protected void handleCompleted() {
						crm.done();
					}
				};
				crmRegisters.setDoneCount(registers.length);
				for (final IRegisterDMContext register : registers) {
					registerService.getRegisterData(register, new DataRequestMonitor<IRegisterDMData>(executor, null) {
						@Override
						protected void handleCompleted() {
							if (isSuccess() && getData() != null && getData().getName() != null) {
								registerDMContextMap.put(getData().getName(), register);
							}
							crmRegisters.done();
						}
					});
				}
			}
		});
	}

	/**
	 * Reads a register as hex text, e.g. "0x400", the way GDB renders a pointer value.
	 *
	 * @param registerName
	 *            name of the register, e.g. "pc"
	 * @param sessionId
	 *            id of the debug session
	 * @param drm
	 *            receives the value text, or null data when the register is unknown or the read
	 *            fails; done() is called on it exactly once
	 * @return true when the read was issued, false when the session is unknown or inactive (drm is
	 *         then left untouched)
	 */
	public boolean getRegisterValue(final String registerName, String sessionId, final DataRequestMonitor<String> drm) {
		final DsfSession currentSession = DsfSession.getSession(sessionId);
		if (currentSession == null || !currentSession.isActive()) {
			return false;
		}

		try {
			currentSession.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					readRegister(currentSession, registerName, drm);
				}
			});
		} catch (RejectedExecutionException e) {
			return false;
		}

		return true;
	}

	/**
	 * Runs on the session executor.
	 */
	private void readRegister(DsfSession currentSession, String registerName, final DataRequestMonitor<String> drm) {
		DsfServicesTracker tracker = null;
		try {
			tracker = new DsfServicesTracker(Activator.getBundleContext(), currentSession.getId());
			IRegisters registerService = tracker.getService(IRegisters.class);
			IRegisterDMContext register = registerDMContextMap.get(registerName);
			if (registerService == null || register == null) {
				drm.done();
				return;
			}

			FormattedValueDMContext valueDmc = registerService.getFormattedValueContext(register,
					IFormattedValues.HEX_FORMAT);
			registerService.getFormattedExpressionValue(valueDmc,
					new DataRequestMonitor<FormattedValueDMData>(currentSession.getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (isSuccess() && getData() != null) {
								drm.setData(getData().getFormattedValue());
							}
							drm.done();
						}
					});
		} catch (RuntimeException e) {
			Activator.logException(e);
			drm.done();
		} finally {
			if (tracker != null) {
				tracker.dispose();
			}
		}
	}
}
