package com.velrator.rtos.partneros.test.generic;

import java.util.concurrent.Callable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;

import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;

/**
 * Runs in the workbench (UI thread): one user action on the panel, given by system property "generic.input":
 * "tab N" selects tab N, "down N" presses the down arrow on row N of the active tab, "scroll N" scrolls the
 * active tab so that row N is the top row, "expand N" expands row N of the active tab, "sort N" clicks the header of
 * column N of the active tab, "stackloading 1" is the stack setting dialog's OK with stack loading checked. Returns
 * the active tab.
 */
public class PanelInputProbe implements Callable<Integer> {

	@Override
	public Integer call() {
		String[] input = System.getProperty("generic.input").split(" ");
		int n = Integer.parseInt(input[1]);
		CTabFolder folder = PartnerOSPlugin.getPartnerOSResourcePanel().getcomposite_tabFolder_init().getTabFolder();
		Tree tree = (Tree) folder.getSelection().getControl();
		Event e = new Event();
		switch (input[0]) {
		case "tab":
			folder.setSelection(n);
			e.item = folder.getItem(n);
			folder.notifyListeners(SWT.Selection, e);
			break;
		case "down":
			tree.setSelection(tree.getItem(n));
			e.keyCode = SWT.ARROW_DOWN;
			tree.notifyListeners(SWT.KeyDown, e);
			break;
		case "scroll":
			tree.setTopItem(tree.getItem(n));
			tree.getVerticalBar().notifyListeners(SWT.Selection, e);
			break;
		case "expand":
			e.item = tree.getItem(n);
			tree.notifyListeners(SWT.Expand, e);
			break;
		case "sort":
			tree.getColumn(n).notifyListeners(SWT.Selection, e);
			break;
		case "stackloading":
			PartnerOSManager.getInstance().getPartnerOSDataManager().setRestoreStackEnable(n == 1);
			break;
		default:
			throw new IllegalArgumentException(input[0]);
		}
		return folder.getSelectionIndex();
	}
}
