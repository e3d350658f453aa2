package com.velrator.rtos.partneros.test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * Probes run inside the workbench (see {@link Workbench#call(Class)}) on the view as a user sees it: the OS
 * selection in the panel, the Select OS dialog, the toolbar, the tabs, and the debug service's state.
 */
final class SessionProbes {

	private SessionProbes() {
	}

	/** [connect status, running status] as the view's debug service reports them. */
	public static class RunState implements Callable<List<Integer>> {
		@Override
		public List<Integer> call() {
			PartnerOSDebugService ds = PartnerOSManager.getInstance().getPartnerOSDebugService();
			return List.of(ds.javaGetDebuggerConnectStatus(), ds.javaGetTargetRunningStatus());
		}
	}

	/** Whether the view's toolbar action Select OS is enabled. */
	public static class SelectOsEnabled implements Callable<Boolean> {
		@Override
		public Boolean call() {
			return selectOsAction().isEnabled();
		}
	}

	/** The entries of the OS selection shown in the panel, or null while there is none. */
	public static class SelectionEntries implements Callable<List<String>> {
		@Override
		public List<String> call() {
			// shown once the module reload that offers it has ended, as a person sees it
			if (com.velrator.rtos.partneros.interop.PartnerOSDebugService.DownloadingFlag != 2
					|| com.velrator.rtos.partneros.common.PartnerOSManager.getInstance().Reloadsettingflag) {
				return null;
			}
			Combo combo = find(PartnerOSPlugin.getPartnerOSResourcePanel().getcomposite_1(), Combo.class, null);
			return combo == null || combo.isDisposed() ? null : Arrays.asList(combo.getItems());
		}
	}

	/** Chooses {@link Messages#OSSELECT_DESELECT_OS} in the panel's OS selection and presses OK. */
	public static class PanelChooseDeselect implements Callable<Void> {
		@Override
		public Void call() {
			choose(PartnerOSPlugin.getPartnerOSResourcePanel().getcomposite_1(), Messages.OSSELECT_DESELECT_OS);
			return null;
		}
	}

	/** Chooses FreeRTOS in the panel's OS selection and presses OK. */
	public static class PanelChooseFreeRTOS implements Callable<Void> {
		@Override
		public Void call() {
			choose(PartnerOSPlugin.getPartnerOSResourcePanel().getcomposite_1(), "FreeRTOS");
			return null;
		}
	}

	/** Runs the toolbar's Select OS (its modal dialog runs after this returns). */
	public static class RunSelectOs implements Callable<Void> {
		@Override
		public Void call() {
			Display.getCurrent().asyncExec(() -> selectOsAction().run());
			return null;
		}
	}

	/** The entries of the open Select OS dialog, or null while it is not open. */
	public static class DialogEntries implements Callable<List<String>> {
		@Override
		public List<String> call() {
			Shell dialog = selectOsDialog();
			return dialog == null ? null : Arrays.asList(find(dialog, Combo.class, null).getItems());
		}
	}

	/** Chooses {@link Messages#OSSELECT_DESELECT_OS} in the open Select OS dialog and presses OK. */
	public static class DialogChooseDeselect implements Callable<Void> {
		@Override
		public Void call() {
			choose(selectOsDialog(), Messages.OSSELECT_DESELECT_OS);
			return null;
		}
	}

	/** The panel's OS label, then per tab its title and its non-empty column titles after "ID". */
	public static class Tabs implements Callable<List<String>> {
		@Override
		public List<String> call() {
			List<String> found = new ArrayList<>();
			CLabel os = find(PartnerOSPlugin.getPartnerOSResourcePanel(), CLabel.class, "OS : ");
			found.add(os == null ? "" : os.getText());
			if (PartnerOSResourcePanel.getTabFolderInstances() == null
					|| PartnerOSResourcePanel.getTabFolderInstances().isDisposed()) {
				return found;
			}
			for (CTabItem tab : PartnerOSResourcePanel.getTabFolderInstances().getTabFolder().getItems()) {
				StringBuilder columns = new StringBuilder(tab.getText()).append(":");
				TreeColumn[] all = tab.getControl() instanceof Tree ? ((Tree) tab.getControl()).getColumns() : new TreeColumn[0];
				for (TreeColumn column : all) {
					if (!column.getText().isEmpty() && !column.getText().equals("ID")) {
						columns.append(" ").append(column.getText()).append(";");
					}
				}
				found.add(columns.toString());
			}
			return found;
		}
	}

	static org.eclipse.jface.action.IAction selectOsAction() {
		IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findView(PartnerOSPlugin.ID);
		for (IContributionItem item : view.getViewSite().getActionBars().getToolBarManager().getItems()) {
			if (item instanceof ActionContributionItem
					&& Messages.RTOSPANEL_MENU60_TEXT.equals(((ActionContributionItem) item).getAction().getText())) {
				return ((ActionContributionItem) item).getAction();
			}
		}
		throw new AssertionError("no Select OS in the view's toolbar");
	}

	static Shell selectOsDialog() {
		for (Shell shell : Display.getCurrent().getShells()) {
			for (Shell child : shell.getShells()) {
				if (Messages.OSSELECT_SHELL_TEXT.equals(child.getText()) && child.isVisible()) {
					return child;
				}
			}
		}
		return null;
	}

	/** Selects the entry in the combo under the parent, then releases the mouse over OK, as a click does. */
	static void choose(Composite parent, String entry) {
		Combo combo = find(parent, Combo.class, null);
		combo.select(Arrays.asList(combo.getItems()).indexOf(entry));
		find(parent, Button.class, "OK").notifyListeners(SWT.MouseUp, new Event());
	}

	/** The first control of the type under the parent (whose text starts with the prefix, if given). */
	static <T extends Control> T find(Composite parent, Class<T> type, String textPrefix) {
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c) && !c.isDisposed() && (textPrefix == null || text(c).startsWith(textPrefix))) {
				return type.cast(c);
			}
			if (c instanceof Composite) {
				T found = find((Composite) c, type, textPrefix);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String text(Control c) {
		String t = c instanceof Button ? ((Button) c).getText() : c instanceof CLabel ? ((CLabel) c).getText() : "";
		return t == null ? "" : t;
	}
}
