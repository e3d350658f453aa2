package com.velrator.rtos.partneros.test.generic;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * Runs in the workbench (UI thread): whether the stack load that a stop starts is done, as a user sees it: the
 * context menu is given back and the view update and alert analysis scheduled after the load have run.
 */
public class StackLoadDoneProbe implements Callable<Boolean> {

	@Override
	public Boolean call() throws Exception {
		ScheduledThreadPoolExecutor stack = (ScheduledThreadPoolExecutor) staticField("sTE");
		return (Boolean) staticField("isEnableContextMenu")
				&& (stack == null || stack.getQueue().isEmpty() && stack.getActiveCount() == 0);
	}

	private static Object staticField(String name) throws ReflectiveOperationException {
		Field f = PartnerOSResourcePanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(null);
	}
}
