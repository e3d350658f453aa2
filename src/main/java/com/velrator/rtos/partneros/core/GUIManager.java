/*
 * Static helpers over the Eclipse workbench: finding the window, page, shell and display, showing
 * views and perspectives, opening files in editors or with the OS, reading the selected project,
 * and showing dialogs from any thread. A window pinned with setWorkbenchWindow is used in place of
 * the active window, and every page, shell and view call goes through it. The first page fetched
 * gets a PartListener attached.
 */
package com.velrator.rtos.partneros.core;

import com.velrator.rtos.partneros.gui.e2OSPPanel;


import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.RefreshAction;
import org.eclipse.ui.ide.IDE;

/**
 * GUIを管理します。
 */
public class GUIManager {

	public static Display getDisplay() {
		return display;
	}

	/**
	 * Captured once at class load, so the workbench must already be running when GUIManager is
	 * first used.
	 */
	static Display display = PlatformUI.getWorkbench().getDisplay();

	public static void setWorkbenchWindow(IWorkbenchWindow win) {
		window = win;
	}

	/**
	 * The active window can be null, for example when called outside the UI thread.
	 */
	public static IWorkbenchWindow getWorkbenchWindow() {
		if (window == null) {
			return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		} else {
			return window;
		}
	}

	static IWorkbenchWindow window;
	/**
	 * Static, so the listener is added once for the whole class, to the first non-null page seen,
	 * not once per page.
	 */
	static boolean isaddlistener = false;

	public static IWorkbenchPage getWorkbenchPage() {
		IWorkbenchPage page = getWorkbenchWindow().getActivePage();
		if (page != null && isaddlistener == false) {
			page.addPartListener(new PartListener());
			isaddlistener = true;
		}
		return page;
	}

	public static Shell getShell() {
		return getWorkbenchWindow().getShell();
	}

	public static void showView(String viewid, boolean isactive) {
		try {
			// isactive picks VIEW_ACTIVATE, which also gives the view focus, over VIEW_VISIBLE,
			// which only makes it visible; a failure to create the view is printed and otherwise
			// ignored.
			getWorkbenchPage().showView(viewid, null, isactive ? IWorkbenchPage.VIEW_ACTIVATE : IWorkbenchPage.VIEW_VISIBLE);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}

	public static String propertyview = "org.eclipse.ui.views.PropertySheet";

	public static String cgmoduleview = "com.velrator.cg.views.macroview";
	public static String cgcodeview = "com.velrator.cg.views.codeview";
	public static String pintopview = "com.velrator.cg.views.pintopview";
	public static String pinlistview = "com.velrator.cg.views.pinlistview";

	public static String cgperspective = "com.velrator.cg.views.codegeneratorperspective";

	public static void showPerspective(String pid) {

		IPerspectiveDescriptor des = gerPerspectiveDescriptor(pid);
		if (des != null) {
			IWorkbenchPage page = getWorkbenchPage();
			page.setPerspective(des);
		}

	}

	public static void refreshProjectViewer() {
		// The provider looks up the shell each time it is asked, so the action uses whichever
		// window is current when it runs.
		IShellProvider provider = new IShellProvider() {

			@Override
			public Shell getShell() {
				return GUIManager.getShell();
			}

		};
		RefreshAction refreshaction = new RefreshAction(provider);
		refreshaction.run();
		return;
	}

	/**
	 * Linear search of all registered perspectives, matching ids without regard to case; null when
	 * none matches, which showPerspective then ignores.
	 */
	public static IPerspectiveDescriptor gerPerspectiveDescriptor(String pid) {
		IPerspectiveDescriptor[] des = PlatformUI.getWorkbench().getPerspectiveRegistry().getPerspectives();
		for (int i = 0; i < des.length; i++) {
			if (des[i].getId().equalsIgnoreCase(pid) == true) {
				return des[i];
			}
		}

		return null;
	}

	public static void showCGPerspective() {
		GUIManager.showPerspective(cgperspective);
	}

	public static void showCGModuleView(boolean isactive) {
		GUIManager.showView(cgmoduleview, isactive);
	}

	public static void showCGCodeView(boolean isactive) {
		GUIManager.showView(cgcodeview, isactive);
	}

	public static void showPinTopView(boolean isactive) {
		GUIManager.showView(pintopview, isactive);

	}

	public static void showPinListView(boolean isactive) {
		GUIManager.showView(pinlistview, isactive);

	}

	public static void showPropertyView(boolean isactive) {
		showView(propertyview, isactive);
	}

	public static e2OSPPanel getModulePanel() {
		return e2OSPPanel.getInstance();
	}

	public static IWorkspaceRoot getWorkspaceRoot() {
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * filepath is an absolute file system path; getFileForLocation maps it to a workspace file and
	 * gives null when it lies outside the workspace, and then false is returned. True only when an
	 * editor part was opened.
	 */
	public static boolean openFileByEditor(String filepath, String editorid) {
		IWorkbenchPage page = getWorkbenchPage();
		if (page != null) {
			Path path = new Path(filepath);
			IWorkspaceRoot root = getWorkspaceRoot();
			IFile file = root.getFileForLocation(path);
			if (file != null) {
				try {
					if (IDE.openEditor(page, file, editorid) != null) {
						return true;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return false;
	}

	public static boolean openFileByEditor(String filepath) {
		// When no editor is registered for the file name, or the lookup throws, an empty editor id
		// is passed on.
		IEditorDescriptor editorReg = null;
		try {
			editorReg = IDE.getEditorDescriptor(filepath);
		} catch (PartInitException e) {
			e.printStackTrace();
		}
		String editorid = "";
		if (editorReg != null) {
			editorid = editorReg.getId();
		}
		return openFileByEditor(filepath, editorid);
	}

	public static void openFileByOS(String filepath) {
		// Opens the file with the program the operating system associates with it; a failure is
		// only logged.
		if (!Program.launch(filepath)) {
			System.err.println("Failed to open file: " + filepath);
		}

	}

	public static boolean isUIThread() {
		if (Thread.currentThread() == getDisplay().getThread()) {
			return true;
		}
		return false;
	}

	public static boolean isInCGPerspective() {
		return getWorkbenchPage().getPerspective().getId().equalsIgnoreCase(GUIManager.cgperspective);
	}

	/**
	 * Only the first element of a tree selection is checked; anything other than a project gives
	 * null.
	 */
	public static IProject getSelectedProject() {
		ISelection s = getWorkbenchWindow().getSelectionService().getSelection();

		if (s instanceof TreeSelection) {
			TreeSelection treenode = (TreeSelection) s;
			if (treenode != null) {
				if (treenode.getFirstElement() instanceof IProject) {
					return (IProject) treenode.getFirstElement();
				}
			}
		}

		return null;
	}

	static ISelectionProvider provider;

	public static void setProjectSelectionProvider(ISelectionProvider provdiertemp) {
		provider = provdiertemp;
	}

	/**
	 * Reads the selection from the provider set with setProjectSelectionProvider when there is
	 * one, else from the window's selection service.
	 */
	public static IProject getSelectionOwnerProject() {

		ISelection s = null;
		if (provider != null) {
			s = provider.getSelection();
		} else {
			s = getWorkbenchWindow().getSelectionService().getSelection();
		}

		if (s instanceof TreeSelection) {
			TreeSelection treenode = (TreeSelection) s;
			TreePath[] tpaths = treenode.getPaths();
			if (treenode != null) {
				for (int i = 0; i < tpaths.length; i++) {

				}
			}

		}
		return null;

	}

	public static void openDialog(String title, String message) {
		final Shell shell = getShell();
		final String localtitle = title;
		final String localmessage = message;

		if (shell != null) {
			// On the UI thread the dialog opens at once; from another thread asyncExec queues it
			// and returns immediately, so the caller does not wait for the user.
			if (shell.getDisplay().getThread() == Thread.currentThread()) {
				MessageDialog.openInformation(shell, title, message);
			} else {
				shell.getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {
						MessageDialog.openInformation(shell, localtitle, localmessage);

					}

				});
			}
		}
	}

	public static boolean openConfirmDialog(String title, String message) {
		final Shell shell = getShell();
		final String localtitle = title;
		final String localmessage = message;
		boolean ret = false;
		if (shell != null) {
			if (shell.getDisplay().getThread() == Thread.currentThread()) {
				ret = MessageDialog.openConfirm(shell, title, message);
			} else {
				// The one-element array lets the Runnable pass its answer back, and syncExec
				// blocks until the user has answered, so ret holds the choice; without a shell the
				// result is false.
				final boolean[] result = new boolean[1];
				shell.getDisplay().syncExec(new Runnable() {

					@Override
					public void run() {
						result[0] = MessageDialog.openConfirm(shell, localtitle, localmessage);

					}

				});
				ret = result[0];
			}
		}
		return ret;
	}

	/**
	 * Returns the entered text on OK and an empty string on cancel or when there is no shell, so
	 * an empty answer cannot be told from a cancel. It does not switch threads, so it must be
	 * called on the UI thread.
	 */
	public static String openInputDialog(String dialogTitle, String dialogMessage, String initialValue,
			IInputValidator validator) {

		Shell shell = getShell();
		if (shell != null) {

			InputDialog dialog = new InputDialog(shell, dialogTitle, dialogMessage, initialValue, validator);
			if (dialog.open() == Window.OK) {
				return dialog.getValue();
			} else {
				return "";
			}
		} else {
			return "";
		}

	}
}
