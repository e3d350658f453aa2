/*
 * Reacts to workbench part events: when a PartnerOSPlugin part is activated or brought to top, its
 * updateActions is called, while other parts and the close, deactivate and open events are
 * ignored. GUIManager.getWorkbenchPage attaches it to the page.
 */
package com.velrator.rtos.partneros.core;

import com.velrator.rtos.partneros.common.PartnerOSPlugin;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

public class PartListener implements IPartListener {

	@Override
	public void partActivated(IWorkbenchPart part) {

		if (part instanceof PartnerOSPlugin) {
			PartnerOSPlugin view = (PartnerOSPlugin) part;
			view.updateActions();
			view.getSite();
		}
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) {

		if (part instanceof PartnerOSPlugin) {
			PartnerOSPlugin view = (PartnerOSPlugin) part;
			view.updateActions();
			view.getSite();
		} else if (part instanceof PartnerOSPlugin) {
			PartnerOSPlugin view = (PartnerOSPlugin) part;
			view.updateActions();

		}
	}

	@Override
	public void partClosed(IWorkbenchPart part) {

	}

	@Override
	public void partDeactivated(IWorkbenchPart part) {

	}

	@Override
	public void partOpened(IWorkbenchPart part) {

	}
}
