package com.velrator.rtos.partneros.test.generic;

import java.io.File;
import java.util.concurrent.Callable;

import org.eclipse.core.runtime.FileLocator;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

/**
 * Runs in the workbench (UI thread): chooses test data generic/Board.eod (or the file of system property
 * "generic.definition") the way the External entry of the OS
 * selection does once its file dialog returned the file (PartnerOSDefineFiles.judgeSelectedOSonDialog), then
 * goes on as the toolbar's "select OS" action does with a chosen file (PartnerOSPlugin.selectOS). Returns the
 * session OS name.
 */
public class LoadBoardDefinitionProbe implements Callable<String> {

	@Override
	public String call() throws Exception {
		File file = System.getProperty("generic.definition") != null ? new File(System.getProperty("generic.definition"))
				: new File(FileLocator.toFileURL(getClass().getResource("/generic/Board.eod")).toURI());
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		PartnerOSDefineDecidedData decided = new PartnerOSDefineDecidedData();
		decided.readOSName(file.getPath());
		posdm.setPartnerOSDefineDecidedData(decided);
		posdm.setSessionSelectOSName(decided.getPartnerOSNameData());
		posdm.setSelectOSDefineFile(true);
		posdm.setSelectOSDefineFileFullPath(file.getPath());
		posdm.setExternalOSDefineSelectFlag(true);

		if (!posdm.getPartnerOSDefineDecidedData().readTargetOSInformation()) {
			return "not read";
		}
		posdm.setCompleteOSModuleLoaded(true);
		for (int i = 0; i < 16; i++) {
			PartnerOSResourceManager.getInstance().deleteResourceAllData(i + 1);
		}
		PartnerOSManager.getInstance().oSDefineFileSetting(posdm.getCurrentDebugger());
		PartnerOSResourcePanel.targetLoadedSelectedOS();
		PartnerOSPlugin.fillLocalPullDownupdate();
		PartnerOSPlugin.updateToolbarssetting(false);
		return posdm.getSessionSelectOSName();
	}
}
