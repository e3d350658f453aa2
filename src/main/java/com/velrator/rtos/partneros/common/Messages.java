/*
 * Localized UI strings for the plug-in, loaded through Eclipse NLS. When the class initializes,
 * its static block calls NLS.initializeMessages with the bundle name. NLS then assigns each public
 * static String field the value whose key matches the field's exact name. A field with no matching
 * key gets an NLS placeholder text instead of its message. The fields cover the OS selection
 * dialog, RTOS panel menus, save confirmation, stack settings, resource data model reports, and
 * tooltips for tasks, queues, timers and stacks.
 */
package com.velrator.rtos.partneros.common;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties file; NLS resolves messages.properties in this package plus
	 * locale variants such as messages_ja.properties.
	 */
	private static final String BUNDLE_NAME = "com.velrator.rtos.partneros.common.messages"; //$NON-NLS-1$


/**
 * Private so the class is only a holder of static fields.
 */
private Messages() {}

    /**
     * Every field here must stay public, static and non-final for NLS to assign it, and renaming
     * one needs the same key change in every properties file.
     */
    public static String PartnerOSView_COMReg_TEXT;
    public static String PartnerOSView_Warning_Title;
	public static String OSSELECT_SHELL_TEXT;
	public static String OSSELECT_LABEL_TEXT;
	public static String OSSELECT_CHECKBUTTUN_TEXT;
	public static String OSSELECT_BUTTUN_TEXT;
	public static String OSSELECT_BUTTUN_1_TEXT;
	public static String OSSELECT_NO_TARGET_OS;
	public static String OSSELECT_DESELECT_OS;
    /**
     * Six RTOS panel menu labels, numbered in steps of ten.
     */
    public static String RTOSPANEL_MENU10_TEXT;
    public static String RTOSPANEL_MENU20_TEXT;
    public static String RTOSPANEL_MENU30_TEXT;
    public static String RTOSPANEL_MENU40_TEXT;
    public static String RTOSPANEL_MENU50_TEXT;
    public static String RTOSPANEL_MENU60_TEXT;
	public static String SAVEDIALOG_OVERWRITE_TITLE;
	public static String SAVEDIALOG_OVERWRITE_TEXT;
	public static String TOOLITEM_REFRESH_ENTRY;
	/**
	 * Texts for the stack setting dialog, its threshold spinner and the popups shown when a
	 * threshold is reached or a stack overflows.
	 */
	public static String RTOS_PANEL_STACKSETTING_TEXT;
	public static String STACKSETTING_DIALOG_LABEL;
	public static String STACKTHRESHOLDSPINNER_TOOLTIP;
	public static String STACKPOPUPLINK_TEXT;
	public static String STACKTHRESHOLDREACHED_TITLE;
	public static String STACKOVERFLOWED_TITLE;
	public static String STACKSETTINGCHECKBOX_TEXT;
	public static String STACKTHRESHOLD_LABEL;
	public static String STACKLOADING_LABEL;
	public static String RESOURCEDATAMODEL_FAILER;
	public static String RESOURCEDATAMODEL_ERROR;
    /**
     * Tooltip texts grouped by kind (task, queue, timer, stack), one field per attribute.
     */
    public static String TIP_TASK_NO;
    public static String TIP_TASK_NAME;
    public static String TIP_TASK_PRIORITY;
    public static String TIP_TASK_STATE;
    public static String TIP_TASK_EVENT;
    public static String TIP_TASK_TOTAL_RUNTIME;
    public static String TIP_TASK_DELTA_RUNTIME;
    public static String TIP_QUEUE_NO;
    public static String TIP_QUEUE_NAME;
    public static String TIP_QUEUE_ADDRESS;
    public static String TIP_QUEUE_MAX_LENGTH;
    public static String TIP_QUEUE_ITEM_SIZE;
    public static String TIP_QUEUE_CURRENT_LENGTH;
    public static String TIP_QUEUE_WAITINGTX;
    public static String TIP_QUEUE_WAITINGRX;
    public static String TIP_TIMER_NO;
    public static String TIP_TIMER_NAME;
    public static String TIP_TIMER_PERIOD;
    public static String TIP_TIMER_RELOAD;
    public static String TIP_TIMER_CALLBACK;
    public static String TIP_TIMER_ID;
    public static String TIP_STACK_NO;
    public static String TIP_STACK_NAME;
    public static String TIP_STACK_START;
    public static String TIP_STACK_END;
    public static String TIP_STACK_TOP;
    public static String TIP_STACK_SIZE;
    public static String TIP_STACK_MAX_USAGE;
    public static String TIP_STACK_MAX_USAGE_RATIO;
    /**
     * The TIP_ADD_ set mirrors the TIP_ set one to one under a separate key prefix, so each needs
     * its own entry in the properties files.
     */
    public static String TIP_ADD_TASK_NO;	
    public static String TIP_ADD_TASK_NAME;	
    public static String TIP_ADD_TASK_PRIORITY;	
    public static String TIP_ADD_TASK_STATE;	
    public static String TIP_ADD_TASK_EVENT;	
    public static String TIP_ADD_TASK_TOTAL_RUNTIME;	
    public static String TIP_ADD_TASK_DELTA_RUNTIME;	
    public static String TIP_ADD_QUEUE_NO;	
    public static String TIP_ADD_QUEUE_NAME;	
    public static String TIP_ADD_QUEUE_ADDRESS;	
    public static String TIP_ADD_QUEUE_MAX_LENGTH;	
    public static String TIP_ADD_QUEUE_ITEM_SIZE;	
    public static String TIP_ADD_QUEUE_CURRENT_LENGTH;	
    public static String TIP_ADD_QUEUE_WAITINGTX;	
    public static String TIP_ADD_QUEUE_WAITINGRX;	
    public static String TIP_ADD_TIMER_NO;
    public static String TIP_ADD_TIMER_NAME;
    public static String TIP_ADD_TIMER_PERIOD;
    public static String TIP_ADD_TIMER_RELOAD;
    public static String TIP_ADD_TIMER_CALLBACK;
    public static String TIP_ADD_TIMER_ID;
    public static String TIP_ADD_STACK_NO;
    public static String TIP_ADD_STACK_NAME;
    public static String TIP_ADD_STACK_START;
    public static String TIP_ADD_STACK_END;
    public static String TIP_ADD_STACK_TOP;
    public static String TIP_ADD_STACK_SIZE;	
    public static String TIP_ADD_STACK_MAX_USAGE;	
    public static String TIP_ADD_STACK_MAX_USAGE_RATIO;
    static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
