/*
 * Restores and saves per-project session settings for the partner OS: the OS selection and
 * define-file settings, the resource panel's per-tab column counts, widths and real-time flags,
 * the real-time interval, and the stack threshold and enable flag. getSessionProjectData reads a
 * SerializableProjectData from getSessionData and pushes its values into the data manager and the
 * resource panel. setSessionProjectData does the reverse, building a new SerializableProjectData
 * and passing it to setSessionData. The reStoreColumnCount array is shared: getSessionProjectData
 * assigns it from the panel, and setSessionProjectData reads it when writing the column counts.
 * The remaining methods answer per-resource questions from the decided OS define data, writing the
 * answer into an Out holder and returning whether an answer was found.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.gui.PartnerOSResourcePanel;

import java.util.ArrayList;

public class PartnerOSDataManager {

	/**
	 * Per-tab column counts, indexed tabIndex - 1 for tabs 1 to 17; getSessionProjectData is the
	 * only method that assigns it, and setSessionProjectData reads it when writing the
	 * "ColumnCountNN" keys.
	 */
	int[] reStoreColumnCount = null;			// restore Tab number
	/**
	 * Column-width table taken from the panel; the restore loop declares a local of the same name
	 * that shadows this field.
	 */
	private int[][] reStoreColumnData = null;	// number of column width


	/**
	* @brief    Acquisition of session storage information
	* @param    none
	* @return   none
	* @exception  none
	*/
	public void getSessionProjectData() {

	    // Both arrays are taken from the panel on every call, before any early return, so
	    // reStoreColumnCount is set even when no session data exists.
	    this.reStoreColumnData = PartnerOSResourceManager.getInstance()
	            .getPartnerOSResourcePanel().getColumnWidth();
	    reStoreColumnCount = PartnerOSResourceManager.getInstance()
	            .getPartnerOSResourcePanel().getColumnCount();

	    // spData is null when there is no session data; each branch returns before it would read
	    // from it.
	    com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData spData = PartnerOSManager.getInstance()
	            .getPartnerOSDataManager().getSessionData();
	    String restoreData = "";

	    // Until the OS module has fully loaded, only the OS selection settings are restored; once
	    // it has loaded, the panel, interval and stack settings are restored instead.
	    if(!PartnerOSManager.getInstance()
	            .getPartnerOSDataManager().getCompleteOSModuleLoaded()) {

	        if(spData == null) {
	            return;
	        }

	        boolean restoreFlag = false;

	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .setSessionDataPartnerOS(true);

	        // Set the OS Name
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSessionSelectOSName(spData.getValue("OSP_OSName"));

	        // Set the OS def File Path
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSelectOSDefineFileFullPath
	                (spData.getValue("OSP_SelectDefineFilePath"));

	        // Set the external OS select define flag
	        restoreData = spData.getValue("OSP_ExternalOSDefineSelect");
	        // A stored flag overwrites the current value only when
	        // PartnerOSTools.checkParseBoolean accepts the string; otherwise the current flag is
	        // left as it is.
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setExternalOSDefineSelectFlag
	                    (restoreFlag);
	        }

	        // If restoring the OS def path - an empty string will have to set
	        if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .getSelectOSDefineFileFullPath() == null ||
	           PartnerOSManager.getInstance().getPartnerOSDataManager()
	           .getSelectOSDefineFileFullPath().equals("")) {

	            // A null path is normalised to an empty string so that the length() check below
	            // reads an empty string rather than null.
	            PartnerOSManager.getInstance().
	                getPartnerOSDataManager().setSelectOSDefineFileFullPath("");
	        }

	        if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .getSelectOSDefineFileFullPath().length() > 0 )
	        {
	        	String backupData = PartnerOSManager.getInstance()
		                .getPartnerOSDataManager().getSelectOSDefineFileFullPath();

	            // For an internal OS define, rebuild the path from the executable's folder and the stored file name
	        	if(!PartnerOSManager.getInstance().getPartnerOSDataManager()
	                   .getExternalOSDefineSelectFlag()) {
	        	       // With no backslash in the stored path, startIndex is -1 and the path is
	        	       // kept unchanged; otherwise the tail after the last backslash is joined to
	        	       // SystemManager.getExecuteFilePath() with "\\".
	        	       int startIndex = backupData.lastIndexOf("\\");
	        	       if(startIndex >= 0) {
	        	           backupData = PartnerOSTools.subString_Java(backupData, startIndex + 1);
	        	           PartnerOSManager.getInstance().getPartnerOSDataManager()
	                          .setSelectOSDefineFileFullPath(com.velrator.rtos.partneros.common.partnerose2studiopart.SystemManager.getExecuteFilePath()
	                           + "\\" + backupData);
	        	       }
	            }
	        }

	        // Set the select define file name
	        restoreData = spData.getValue("OSP_SelectDefineFileName");
	        // This key holds a boolean despite its name; setSessionProjectData writes it from
	        // getSelectOSDefineFile().
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setSelectOSDefineFile
	                    (restoreFlag);
	        }

	        // Set the never show OS select dialog
	        restoreData = spData.getValue("OSP_NeverShowOSSelectDailog");
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setNeverShowOSSelectFlag
	                    (restoreFlag);
	        }

	        // Set the no read OS information
	        restoreData = spData.getValue("OSP_NoReadPartnerOSInformaintion");
	        if(PartnerOSTools.checkParseBoolean(restoreData)) {
	            restoreFlag = Boolean.parseBoolean(restoreData);
	            PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setNoReadPartnerOSFlag
	                    (restoreFlag);
	        }

	    } else {

	        // On the first load, the method returns before anything is restored from the session.
	        if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .getFirstLoadedFlag()) {
	            return;
	        }

	        if(PartnerOSManager.getInstance()
	                .getPartnerOSDataManager().getEnablePartnerOSResource()) {
	        	boolean resultFlag = false;
	        	boolean retrunParse = false;
	            int tabIndex = 0;
	        	Out<Long> OUTtabData = new Out<Long>();
	        	long tabData = 0;
	        	OUTtabData.set(tabData);

	            // This null check only runs when the resource is enabled; the check further down
	            // covers the disabled case.
	            if(spData == null) {
	                return;
	            }

	            // Set View Open Flag
	            restoreData = spData.getValue("panelViewOpenFlag");
	            if(PartnerOSTools.checkParseBoolean(restoreData)) {
	                retrunParse = Boolean.parseBoolean(restoreData);
	                PartnerOSManager.getInstance()
	                    .getPartnerOSDataManager().setPanelViewOpenFlag
	                    (retrunParse);
	            }
	            // Restoring currentEntryRT settings from session file.
	            restoreData = spData.getValue("CurrentEntryRTSetting");
	            // An empty value leaves the panel's current-entry RT setting unchanged.
	            if(!restoreData.equals(""))
	            	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel()
	            	.setCurrentEntryRTsetting(Boolean.parseBoolean(restoreData));

	            // Restoring interval.
	            String realtimeinterval = spData.getValue("RealtimeInterval");
	            // A missing interval defaults to 1000, which is parsed as decimal.
	            if(realtimeinterval.equals(""))
	            	realtimeinterval = "1000";
	            setRestoreinterval(Integer.parseInt(realtimeinterval,10));

	            // Set the column width
	            for(tabIndex = 1; tabIndex <= 17; tabIndex++) {
	            	long dataIndex = 0;
	            	int colomnindex = 0;
	            	String getColumnCountStirng = null;
	            	getColumnCountStirng = spData.getValue("ColumnCount" +
			                       String.format("%02d", tabIndex));
			        // A missing count falls back to the panel's current count, formatted and then
			        // parsed back; for example, 7 becomes "07" and then 7 again.
			        if(getColumnCountStirng.equals("")) {
			            int[] tempcolumncnt = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getColumnCount();
			            getColumnCountStirng = String.format("%02d", tempcolumncnt[tabIndex - 1]);
			        }
		            // The count goes into reStoreColumnCount as well as into the panel, because
		            // setSessionProjectData later writes the counts from this array.
		            reStoreColumnCount[tabIndex - 1] = Integer.parseInt(getColumnCountStirng,10);
		            PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel()
		                .setColumnCount(tabIndex - 1, reStoreColumnCount[tabIndex - 1]);
	                // This local shadows the field and is fetched again for each tab; each parsed
	                // width is written into it and then passed to setColumnWidth.
	                int reStoreColumnData[][] = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getColumnWidth();
	                for(colomnindex = 1; colomnindex <= 32; colomnindex++) {
	                	String getColumnWidthStirng = spData.getValue("ColumnWidth" +
	                		                          String.format("%02d", tabIndex) +
	                		                           String.format("%02d", colomnindex));

	                	// An empty width leaves that column's current width unchanged.
	                	if(!("".equalsIgnoreCase(getColumnWidthStirng))){
	                		reStoreColumnData[tabIndex - 1][colomnindex - 1] = Integer.parseInt(getColumnWidthStirng,10);
		                	PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setColumnWidth
		                		(tabIndex - 1, colomnindex - 1, reStoreColumnData[tabIndex - 1][colomnindex - 1]);
	                	}
	                	// RT settings exist only for columns 4 to 32 and are stored at index
	                	// column - 4, so column 4 maps to 0 and column 32 maps to 28, giving 29
	                	// entries per tab.
	                	if(colomnindex >= 4) {
	                		// Default to false when no value is stored.
	                		String getStringRTsetting = spData.getValue("ColumnRTSetting" +
	                				String.format("%02d", tabIndex) +
	                				String.format("%02d", colomnindex));
	                		if (getStringRTsetting.equalsIgnoreCase("")) {
	                			getStringRTsetting = "false";
	                		}
	                		PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setColumnRTsetting
	                		(tabIndex-1, colomnindex-4, Boolean.parseBoolean(getStringRTsetting));
	                	}
	                }
	            }	// End for(tabIndex
	        }	// END if(getEnablePartnerOSResource

	        // This point is also reached when the resource is disabled, so the stack settings are
	        // restored in both cases.
	        if(spData == null) {
	            return;
	        }

		    // Restore the stack threshold and the stack enable setting
		    String stackThreshold = spData.getValue("Stack_Threshold");
		    if(stackThreshold.equals(""))
		    	stackThreshold = "80";
		    try{
		    	double tempThreshold = Double.parseDouble(stackThreshold);
		    	// A value outside 0 to 100, or one that cannot be parsed, passes 80*100 = 8000 to
		    	// setRestorethreshold, while an in-range value passes unchanged; for example,
		    	// "75.5" stays 75.5.
		    	if(tempThreshold > 100 || tempThreshold < 0)
		    		setRestorethreshold(80*100);
		    	else
		    		setRestorethreshold(tempThreshold);
		    }catch(Exception e)
		    {
		    	Activator.logException(e);
		    	setRestorethreshold(80*100);
		    }

	    	// Boolean.parseBoolean ignores case, so the "TRUE" written by setSessionProjectData
	    	// reads back as true, and any other string reads as false.
	    	String stackLoadingEnable = spData.getValue("Stack_Enable");
		    if(stackLoadingEnable.equals(""))
		    	stackLoadingEnable = "FALSE";

		    try
		    {
		    	setRestoreStackEnable(Boolean.parseBoolean(stackLoadingEnable));
		    }catch(Exception e)
		    {
   		    	Activator.logException(e);
		    	setRestoreStackEnable(false);
		    }

	    }	// END if(!getCompleteOSModuleLoaded
	}	// End getSessionProjectData


	/**
	 * @brief    Storing session storage information
	 * @param    none
	 * @return   none
	 * @exception  none
	 */
	public void setSessionProjectData() {

	    // When nothing has been modified, the existing session data is left untouched.
	    if(!getSessionModified()) {
	        return;
	    }

	    com.velrator.rtos.partneros.common.partnerose2studiopart.ProjectManager.getInstance().getProject
	        (PartnerOSManager.getInstance().getClassUUID());

	    com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData spData = null;
	    // The object is built from scratch, so any key not written below, such as an empty OS name
	    // or the panel keys when the resource is disabled, is missing, and a later restore falls
	    // back to its defaults.
	    spData = new com.velrator.rtos.partneros.common.partnerose2studiopart.SerializableProjectData();

	    String tempStr = "";

	    tempStr = PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getSessionSelectOSName();
	    // An empty or null name is not stored; instead, the manager's value is normalised to an
	    // empty string.
	    if(tempStr != null && !tempStr.equals("") &&
	       tempStr.length() > 0) {

	        spData.setValue("OSP_OSName", tempStr);

	    } else {
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSessionSelectOSName("");
	    }

	    // Store the external OS select flag
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getExternalOSDefineSelectFlag()) {
	        // Flags are written as lowercase "true" or "false", which Boolean.parseBoolean reads
	        // back in getSessionProjectData.
	        spData.setValue("OSP_ExternalOSDefineSelect", "true");
	    } else {
	        spData.setValue("OSP_ExternalOSDefineSelect", "false");
	    }

	    tempStr = PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getSelectOSDefineFileFullPath();
	    if(tempStr != null && !tempStr.equals("") &&
	       tempStr.length() > 0 ) {

	        // The full path is stored as it is; on restore, when the external-define flag is
	        // false, only its file name is kept and the path is rebuilt under the executable's
	        // folder.
	        spData.setValue("OSP_SelectDefineFilePath", tempStr);

	    } else {
	        PartnerOSManager.getInstance().getPartnerOSDataManager()
	                .setSelectOSDefineFileFullPath("");
	    }

	    // Store that select external OS defince
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getSelectOSDefineFile()) {
	        spData.setValue("OSP_SelectDefineFileName", "true");
	    } else {
	        spData.setValue("OSP_SelectDefineFileName", "false");
	    }

	    // Store the never show OS select dailog
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getNeverShowOSSelectFlag()) {
	        spData.setValue("OSP_NeverShowOSSelectDailog", "true");
	    } else {
	        spData.setValue("OSP_NeverShowOSSelectDailog", "false");
	    }

	    // Store the no read OS information
	    if(PartnerOSManager.getInstance().getPartnerOSDataManager()
	            .getNoReadPartnerOSFlag()) {
	        spData.setValue("OSP_NoReadPartnerOSInformaintion", "true");
	    } else {
	        spData.setValue("OSP_NoReadPartnerOSInformaintion", "false");
	    }

	    // Panel keys are written only when the resource is enabled, matching the restore branch
	    // that reads them.
	    if(PartnerOSManager.getInstance()
	            .getPartnerOSDataManager().getEnablePartnerOSResource()) {
	    	 boolean resultFlag = false;
	         int tabIndex = 0;
	         int colomnindex = 0;
	         // Store View Open Flag
	         spData.setValue("panelViewOpenFlag", String.valueOf(PartnerOSPlugin.isPartnerOSviewOpenFlag()));

	         // Storing current entry and RT settings in session project data.
	         PartnerOSResourcePanel storeresourcPanel = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel();
	     	boolean[][] storeColumnRTSetting = storeresourcPanel.getColumnRTsetting();
	     	boolean storeCurrentEntryRTSetting = PartnerOSResourcePanel.getCurrentEntryRTsetting();
	     	spData.setValue("CurrentEntryRTSetting", String.valueOf(storeCurrentEntryRTSetting));

	     	// Storing interval value.
	     	spData.setValue("RealtimeInterval", String.valueOf(getRestoreinterval()));

	         // Store the column width
	         int StoreColumnData[][] = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getColumnWidth();
	         for(tabIndex = 1; tabIndex <= 17; tabIndex++) {
	        	 Out<Long> OUTtabData = new Out<Long>();
	        	 long tabData = 0;
	        	 OUTtabData.set(tabData);

	        	 // Counts come from reStoreColumnCount, not from the panel, so they reflect what
	        	 // getSessionProjectData assigned or restored; for example, 7 is written as "07".
	        	 spData.setValue("ColumnCount" + String.format("%02d", tabIndex),
	                       String.format("%02d", reStoreColumnCount[tabIndex - 1]));

		            for(colomnindex = 1; colomnindex <= 32; colomnindex++) {
		                // Widths are padded to eight digits; for example, 120 is written as
		                // "00000120", which parseInt reads back as 120.
		                spData.setValue("ColumnWidth" +
		                	         String.format("%02d", tabIndex) +
		                     String.format("%02d", colomnindex),
		                     String.format("%08d", StoreColumnData[tabIndex - 1][colomnindex - 1]));
		                // Storing RT settings in session project data.
		                if(colomnindex >= 4) {
		                	// This uses the same column - 4 offset as the restore step, so column
		                	// 4 reads index 0 of the tab's RT array.
		                	String StringRTsetting = String.valueOf(storeColumnRTSetting[tabIndex - 1][colomnindex - 4]);
		                    spData.setValue("ColumnRTSetting" +
		                                  	String.format("%02d", tabIndex) +
		                       				String.format("%02d", colomnindex),
		                       				String.format(StringRTsetting));
		                }
		            }
	         }

	     }
	     // The stack settings are written whether or not the resource is enabled, with the enable
	     // flag in uppercase.
	     spData.setValue("Stack_Threshold", String.valueOf(getRestorethreshold()));
	     if(getRestoreStackEnable())
	    	 spData.setValue("Stack_Enable", "TRUE");
	     else
	    	 spData.setValue("Stack_Enable", "FALSE");

	    // The newly built object becomes the session data, replacing the previous session data.
	    setSessionData(spData);

	}	// END setSessionProjectData

	/**
	 * @brief    Checks that an OS define file is selected and the OS resource is enabled
	 */
	public boolean checkOSDecisionFlag() {
	    // Both flags are read directly from the manager instance's fields, and the method returns
	    // true only when both are set.
	    if(!PartnerOSManager.getInstance().getPartnerOSDataManager().selectOSDefineFile) {
	        return false;
	    }

	    if(!PartnerOSManager.getInstance().getPartnerOSDataManager().enablePartnerOSResource) {
	        return false;
	    }

	    return true;
	}

	/**
	 * @brief    For the OS Define Object file selection check
	 * @param    none
	 * @return   boolean
	 * @exception  none
	 */
	public boolean isEnableOsObject() {

		boolean resultFlag = false;

		// Returns false unless decided define data exists with non-empty OS and object block
		// lists; when it does, the result is the resource-enable flag.
		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		return PartnerOSManager.getInstance().getPartnerOSDataManager().getEnablePartnerOSResource();
	}

	/**
	 * @brief    OS Define Debug file selection check
	 * @param    none
	 * @return   boolean
	 * @exception  none
	 */
	public boolean isEnableOsDebug() {

		boolean resultFlag = false;

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		// The checks match isEnableOsObject, but the result is the debug-enable flag.
		return PartnerOSManager.getInstance().getPartnerOSDataManager().getEnablePartnerOSDebug();
	}

	/**
	 * use is reset to false first, so callers see false whenever the method returns false;
	 * resourceNumber must be a valid index into the object block list, or get throws
	 * IndexOutOfBoundsException.
	 */
	public boolean isIDConcept(int resourceNumber, Out<Boolean> use) {

		boolean resultFlag = false;

		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList()
				.size() <= 0) {
			return resultFlag;
		}

		ArrayList<PartnerOSObjectDefine> posod =
			getPartnerOSDefineDecidedData().getObjectBlockList();
		use.set(posod.get((int)(resourceNumber)).getTypeIDConcept());
		resultFlag = true;

		return resultFlag;
	}

	/**
	 * Walks every profile entry; when an entry has a sub-profile list and getSubProfileList() at
	 * the same index has a dependent number other than -1, that object's ID-concept flag goes into
	 * use. The last matching entry wins; for example, if sub-profile 1 depends on object 4 and
	 * sub-profile 2 has -1, use gets object 4's flag and true is returned. getSubProfileList()
	 * must have at least as many entries as the profile list.
	 */
	public boolean isIDConcept_Profile(int profileNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		long resourceNumber = -1;
		int hitCount = 0;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
			return resultFlag;
		}

		ArrayList<PartnerOSProfileDefine> pospd =
			getPartnerOSDefineDecidedData().getProfileBlockList();

		if(pospd.size() <= 0) {
			return resultFlag;
		}

		for(int i = 0; i < pospd.size(); i++) {
			if(pospd.get((int)(i)).getSUBPROFILEBlockList() != null &&
					getSubProfileList().get((int)(i))
					.getResorceDependentNumber() != -1) {

				resourceNumber = getSubProfileList().get((int)(i))
				.getResorceDependentNumber();

				if(getPartnerOSDefineDecidedData()
						.getObjectBlockList().size() <= 0) {
					return resultFlag;
				}

				ArrayList<PartnerOSObjectDefine> posod =
					getPartnerOSDefineDecidedData().getObjectBlockList();
				// The long dependent number is cast to int for the list lookup.
				use.set(posod.get((int)(resourceNumber)).getTypeIDConcept());
				resultFlag = true;
			}
		}

		return resultFlag;
	}


/**
 * Follows the same pattern as isIDConcept but reports the object's name-function flag; the index
 * must be within the object block list.
 */
public boolean isNameFunction(int resourceNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		ArrayList<PartnerOSObjectDefine> posod =
			getPartnerOSDefineDecidedData().getObjectBlockList();
		use.set(posod.get((int)(resourceNumber)).getTypeNameFunction());
		resultFlag = true;

		return resultFlag;
	}


	/**
	 * Follows the same profile walk as isIDConcept_Profile, reporting the name-function flag of
	 * the last matching profile's dependent object.
	 */
	public boolean isNameFunction_Profile(int profileNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		long resourceNumber = -1;
		int hitCount = 0;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
			return resultFlag;
		}

		ArrayList<PartnerOSProfileDefine> pospd =
			getPartnerOSDefineDecidedData().getProfileBlockList();

		if(pospd.size() <= 0) {
			return resultFlag;
		}

		for(int i = 0; i < pospd.size(); i++) {
			if(pospd.get((int)(i)).getSUBPROFILEBlockList() != null &&
				getSubProfileList().get((int)(i))
						.getResorceDependentNumber() != -1) {

				resourceNumber = getSubProfileList().get((int)(i))
				.getResorceDependentNumber();

				if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
					return resultFlag;
				}

				ArrayList<PartnerOSObjectDefine> posod =
					getPartnerOSDefineDecidedData().getObjectBlockList();
				use.set(posod.get((int)(resourceNumber)).getTypeNameFunction());
				resultFlag = true;
			}
		}

		return resultFlag;
	}


	/**
	 * Reports the entry-function flag of the object at resourceNumber, with use left false when no
	 * define data or no objects exist.
	 */
	public boolean isEntryFunction(int resourceNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
			return resultFlag;
		}

		ArrayList<PartnerOSObjectDefine> posod =
			getPartnerOSDefineDecidedData().getObjectBlockList();
		use.set(posod.get((int)resourceNumber).getTypeEntryFunction());
		resultFlag = true;

		return resultFlag;
	}

	/**
	 * Follows the same profile walk as isIDConcept_Profile, reporting the entry-function flag of
	 * the last matching profile's dependent object.
	 */
	public boolean isEntryFunction_Profile(int profileNumber, Out<Boolean> use) {
		boolean resultFlag = false;
		long resourceNumber = -1;
		int hitCount = 0;
		use.set(false);

		if(getPartnerOSDefineDecidedData() == null) {
			return resultFlag;
		}

		if(getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
			return resultFlag;
		}

		ArrayList<PartnerOSProfileDefine> pospd =
			getPartnerOSDefineDecidedData().getProfileBlockList();

		if(pospd.size() <= 0) {
			return resultFlag;
		}

		for(int i = 0; i < pospd.size(); i++) {
			if(pospd.get((int)i).getSUBPROFILEBlockList() != null &&
					getSubProfileList().get((int)i)
					.getResorceDependentNumber() != -1) {

				resourceNumber = getSubProfileList().get((int)i)
					.getResorceDependentNumber();

				if(getPartnerOSDefineDecidedData()
						.getObjectBlockList().size() <= 0) {
					return resultFlag;
				}

				ArrayList<PartnerOSObjectDefine> posod =
					getPartnerOSDefineDecidedData().getObjectBlockList();
				use.set(posod.get((int)resourceNumber).getTypeEntryFunction());
				resultFlag = true;
			}
		}

		return resultFlag;
	}

}
