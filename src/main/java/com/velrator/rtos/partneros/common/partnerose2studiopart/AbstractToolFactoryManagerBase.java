/*
 * Generic base that hands out a tool for a project by casting the PartnerOS debug service
 * singleton to T.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;

/// <summary>
/// 付加ツールを制御する機能を持つクラスのファクトリとして動作するクラスの基底クラスです。
/// </summary> 
public abstract class AbstractToolFactoryManagerBase<H, T> {

	
	public T getTool(Project project)
	{
		// A null project is rejected, but a non-null project plays no part in which tool is
		// returned.
		if (project == null) { throw new NullPointerException("project"); }
		
		T tool = null;
		// The tool is taken from the debug service instance
		try { tool = (T)PartnerOSDebugService.getInstance();
		
		} catch (NotSupportedException e) {
			e.printStackTrace();
			
		} catch (NotReadyException e) {
			e.printStackTrace();
			
		} catch (TargetTimeoutException e) {
			e.printStackTrace();
			
		}
			
		// Stays null when getInstance throws any of the three caught exceptions. Their stack
		// traces are printed and the caller sees no exception.
		return tool;
	}
	
}
