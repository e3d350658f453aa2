package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Base of an editor panel that shows a file.
 */
public class PanelFileEditorBase {

	public PanelFileEditorBase() {
	}
}
