package com.velrator.rtos.partneros.interop;

import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;

import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Save dialog for the resource information: asks for a text file and writes the active tab to it.
 */
public class SavePartnerOSDialog extends FileDialog {

	private static final String TEXT_FILE_EXTENSION = ".txt"; //$NON-NLS-1$

	/**
	 * @param shell
	 *            parent shell
	 * @param columnStrings
	 *            column titles; not needed, the writer takes them from the tab
	 * @param manager
	 *            the PartnerOS manager; not needed, the writer finds it itself
	 */
	public SavePartnerOSDialog(Shell shell, List<String> columnStrings, PartnerOSManager manager) {
		super(shell, SWT.SAVE);
	}

	/**
	 * Asks for the file, appending ".txt" when the name lacks it, and asks before an existing file
	 * is replaced. Then writes the active tab to the file.
	 *
	 * @return the path written to, or null when cancelled
	 */
	@Override
	public String open() {
		String path = super.open();
		if (path == null) {
			return null;
		}

		if (!path.toLowerCase().endsWith(TEXT_FILE_EXTENSION)) {
			path = path + TEXT_FILE_EXTENSION;
		}

		if (new File(path).exists()
				&& !MessageDialog.openQuestion(getParent(), Messages.SAVEDIALOG_OVERWRITE_TITLE,
						Messages.SAVEDIALOG_OVERWRITE_TEXT)) {
			return null;
		}

		PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().saveTextFile(path);

		return path;
	}

	@Override
	protected void checkSubclass() {
	}
}
