/*
 * Runnable whose run calls PartnerOSPlugin.updateToolbarssetting with false.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.rtos.partneros.common.PartnerOSPlugin;

class ToolbarSettingRunnable implements Runnable {
	@Override
    public void run() {
		
			PartnerOSPlugin.updateToolbarssetting(false);
			
    }
}
