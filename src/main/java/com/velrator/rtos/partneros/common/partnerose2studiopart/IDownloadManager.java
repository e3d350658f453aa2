package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.ArrayList;

/**
 * Keeps the files downloaded to the target.
 */
public interface IDownloadManager {

	/**
	 * @return the list of downloaded items itself, so items added to it are kept
	 */
	ArrayList<AbstractDownloadItemBase> getDownloadItems();
}
