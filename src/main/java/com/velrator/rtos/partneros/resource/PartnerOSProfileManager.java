/*
 * Builds the rows and header of a profile display from the OS definition data held by the shared
 * PartnerOSDataManager, and reads target memory through the current debugger when values must be
 * refreshed. getProfileStringData produces a seven-column row (category, number, name, entry,
 * value, ratio, blank). A negative childIndex gives the parent profile's row and any other value
 * gives one child slot; the strings are cached in the sub-profile information list, at slot 0 for
 * the parent and at childIndex + 1 for a child. Reload flags on the data manager decide whether
 * memory is read, and the code clears them after use, so a caller sets them before a refresh and
 * later calls reuse cached values. getSubCategoryValue and getSubCategoryQueueTypeValue follow
 * access-area chains to locate and read one value. getProfileStringData_RealTime rereads values
 * without the reload gates.
 */
package com.velrator.rtos.partneros.resource;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSSubProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceDataManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileList;
import com.velrator.rtos.partneros.resource.gui.PartnerOSEPKComponent;

import java.util.ArrayList;

/**
 * Keeps a lazily created shared instance, but the constructor is public, so other instances can
 * exist alongside the one getInstance returns.
 */
public class PartnerOSProfileManager {
    /**
     * Created on the first getInstance call and replaced by setInstance; every later getInstance
     * call returns whatever was stored last.
     */
    private static PartnerOSProfileManager instance;
    private PartnerOSResourceDataManager partnerOSResourceDataManager;

    public static PartnerOSProfileManager getInstance() {
        if (instance == null) {
            instance = new PartnerOSProfileManager();
        }
    
        return instance;
    }

    /**
     * Although it is called on an instance, this writes the static field, so it changes the
     * instance every caller of getInstance receives. Storing null makes the next getInstance build
     * a fresh one.
     */
    public void setInstance(PartnerOSProfileManager value) {
        instance = value;
    }    

    public PartnerOSResourceDataManager getPartnerOSResourceDataManager() {
        return partnerOSResourceDataManager;  
    }

    public void setPartnerOSResourceDataManager(PartnerOSResourceDataManager value) {
        partnerOSResourceDataManager = value;
    }

    /**
     * The field has no initializer, so for this class the check passes and each construction
     * creates its own resource data manager.
     */
    public PartnerOSProfileManager() {
        if (this.getPartnerOSResourceDataManager() == null) {
            this.partnerOSResourceDataManager = new PartnerOSResourceDataManager();
        }
        PartnerOSManager.getInstance().getPartnerOSDataManager();
    }  

    /**
     * Ignores profileTabNumber, deletes nothing and reports success with error type 0.
     */
    public boolean deleteProfileData(byte profileTabNumber, Out<Byte> errorType) {
        errorType.set((byte)0);
        return true;
    }     

    /**
     * Counts display lines: the number of profiles when parentIndex is -1, or the child count of
     * one profile otherwise; childIndex is not read. Error type 1 marks every failure. Once the
     * decision flag check passes, resultFlag is true, so the later early exits return true with
     * error type 1, and callers must test errorType as well as the return value.
     */
    public boolean getProfileLineCount(int parentIndex, long childIndex, Out<Long> profileLineCount, Out<Byte> errorType) {
        boolean resultFlag = false;

        // Outputs are reset first so every exit path, including the failures, leaves a count of 0.
        profileLineCount.set((long)0);
        errorType.set((byte)0);

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // Only this first exit reports false; every later check returns the now-true resultFlag.
        resultFlag = posdm.checkOSDecisionFlag();
        if (!resultFlag) {
            errorType.set((byte)1);
            return resultFlag;
        }
        if (posdm.getPartnerOSDefineDecidedData() == null) {
            errorType.set((byte)1);
            return resultFlag;
        }
        if (posdm.getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
            errorType.set((byte)1);
            return resultFlag;
        }

        // The line count comes from the data manager's sub-profile list, not from the profile
        // block list, which is only tested for presence above.
        ArrayList<PartnerOSSubProfileList> profileList = posdm.getSubProfileList();

        if (profileList.size() <= 0) {
            errorType.set((byte)1);
            return resultFlag;
        }

		// -1 is the only negative value meaning the top level; any other negative parentIndex
		// fails the range check below with error type 1.
		if (parentIndex == -1) {

			profileLineCount.set((long)profileList.size());

		} else {

	        // Valid parents are 0 to size - 1; a bad index here uses error type 1, whereas the row
	        // builder reports a bad index as type 2.
	        if (((profileList.size() <= parentIndex) || (parentIndex < 0))) {
	            errorType.set((byte)1);
	            return resultFlag;
	        }

	        if (profileList.get(parentIndex).getSUBPROFILEBlockList() == null) {
	            errorType.set((byte)1);
	            return resultFlag;
	        }
	        ArrayList<PartnerOSSubProfileDefine> subprofileDefine = profileList.get(parentIndex).getSUBPROFILEBlockList();
			if (subprofileDefine != null) {
		        // An empty define list leaves the count at 0 and still ends in success.
		        if (subprofileDefine.size() > 0) {
					// Only the first sub-profile define sets the range, counted inclusively:
					// minimum 1 and maximum 16 give 16 - 1 + 1 = 16 lines.
					profileLineCount.set(subprofileDefine.get(0).getMaxNumber() - subprofileDefine.get(0).getMinNumber() + (long)1);

		        }
			}
		}

        errorType.set((byte)0);
        
        return true;
    }

    /**
     * Fills one seven-column display row. A negative childIndex selects the parent row of profile
     * parentIndex; otherwise childIndex is a zero-based position within the ID range of that
     * profile's first sub-profile define. The row is written back into the profile's cached
     * information list. Memory is read only when the matching reload flag is set or, for some
     * steps, while the target is running. Error type 1 means missing data and 2 an index out of
     * range; both return false, except an empty define list, which returns true.
     */
    public boolean getProfileStringData(int parentIndex, int childIndex, Out<String[]> profileDisplayArray, Out<Byte> errorType) {
        boolean resultFlag = false;

    	String category = "";
        String number = "";
        String value = "";
        String ratio = "";
        ILocation startLocation = null;
        ILocation endLocation = null;
        long checkData = 0;

        double tempRatio = (double)0;
        char[] arrayNameData = new char[32];

        long valueTotal = 0;
        long subCount = 0;
        long maxData = 0;
        long minData = 0;

        String workIDString = "";
        Out<String> outworkidstring = new Out<String>();
        outworkidstring.set(workIDString);
        String workNameString = "";
        Out<String> outworknamestring = new Out<String>();
        outworknamestring.set(workNameString);
        String workEntryString = "";
        Out<String> outworkentrystring = new Out<String>();
        outworkentrystring.set(workEntryString);

        String name = "";
        Out<String> OUTname = new Out<String>();
        OUTname.set(name);
        String entry = "";
        Out<String> OUTentry = new Out<String>();
        OUTentry.set(entry);

        Byte[] memoryData = null;
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        OUTlostFlag.set(lostFlag);

	    byte accessStatus = (byte)0;
	    Out<Byte> OUTaccessStatus = new Out<Byte>();
	    OUTaccessStatus.set(accessStatus);

        long tempAccessAddress = (long)-1;
        Out<Long> OUTtempAccessAddress = new Out<Long>();
        OUTtempAccessAddress.set(tempAccessAddress);

        long tempSize = (long)0;
        Out<Long> OUTtempSize = new Out<Long>();
        OUTtempSize.set(tempSize);

        long valueData = (long)0;
        Out<Long> OUTvalueData = new Out<Long>();
        OUTvalueData.set(valueData);

        long displayCount = (long)0;
        Out<Long> OUTdisplayCount = new Out<Long>();
        OUTdisplayCount.set(displayCount);


        long entryAddressData = (long)-1;
        Out<Long> OUTentryAddressData = new Out<Long>();
        OUTentryAddressData.set(entryAddressData);
        char[] nameArray = null;
        Out<char[]> OUTnameArray = new Out<char[]>();
        OUTnameArray.set(nameArray);

        boolean entryUse = false;
        Out<Boolean> OUTentryUse = new Out<Boolean>();
        OUTentryUse.set(entryUse);
        boolean nameUse = false;
        Out<Boolean> OUTnameUse = new Out<Boolean>();
        OUTnameUse.set(nameUse);


        PartnerOSEntryInformation entryData = null;
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        OUTentryData.set(entryData);
        String nameString = "";
        Out<String> OUTnameString = new Out<String>();
        OUTnameString.set(nameString);

        PartnerOSResourceInformation resourceData = null;
        Out<PartnerOSResourceInformation> OUTresourceData = new Out<PartnerOSResourceInformation>();
        OUTresourceData.set(resourceData);
        boolean dataEffective = false;
        Out<Boolean> OUTdataEffective = new Out<Boolean>();
        OUTdataEffective.set(dataEffective);
        long resultDataUint = (long)-1;
        Out<Long> OUTresultDataUint = new Out<Long>();
        OUTresultDataUint.set(resultDataUint);
        String resultDataString = "";
        Out<String> OUTresultDataString = new Out<String>();
        OUTresultDataString.set(resultDataString);

        char[] nameData = new char[32];
        nameData[0] = '\0';
        long nameDataLength = (long)32;
		long i, c;

        Out<PartnerOSSubProfileInformation> OUTsubprofileData = new Out<PartnerOSSubProfileInformation>();
        PartnerOSSubProfileInformation subprofileData = null;
        OUTsubprofileData.set(subprofileData);

        // Every column starts as ?????, and the array is published at once, so any early failure
        // still leaves a full row of ????? for the caller; later writes change this same array
        // object.
        String[] tempStringArray = new String[7];

        for ( i = 0;i < 7; i++) {
            tempStringArray[(int)i] = "?????";
        }
        profileDisplayArray.set(tempStringArray);


        errorType.set((byte)0);

        // The debugger serves every direct memory read below: its symbol manager turns an address
        // into the start and end locations of a read.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        // Entry resource data comes from PartnerOSResourceManager's shared instance, not from this
        // object's own partnerOSResourceDataManager field.
        PartnerOSResourceDataManager posrdm = PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager();


        if (posdm.getPartnerOSDefineDecidedData() == null) {
            errorType.set((byte)1);
            return resultFlag;
        }
        if (posdm.getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
            errorType.set((byte)1);
            return resultFlag;
        }

        // Rows are built from the sub-profile list; the profile block list above is only tested
        // for presence.
        ArrayList<PartnerOSSubProfileList> profileList = posdm.getSubProfileList();

        if (profileList.size() <= 0) {
            errorType.set((byte)1);
            return resultFlag;
        }

        // Parent row: one line per profile, showing its category, its total value and its share of
        // the sum of all profile totals.
        if (childIndex < 0) {

	        // Accepts 0 to size - 1; with three profiles, parentIndex 3 fails with error type 2.
	        if ((parentIndex < 0) || (parentIndex > (profileList.size() - 1))) {
	            errorType.set((byte)2);
				return false;
	        }

            // With event status 0 the row shows only the category, with dashes for value and
            // ratio. No memory is read, and the cached information slot is not updated because
            // this returns before the write-back at the end.
            if (posdm.getCurrentEventStatus() == 0) {

                category = profileList.get(parentIndex).getProfileCategory();
                number = "";
                name = "";
                entry = "";
                value = "-";
                ratio = "-";

                tempStringArray[0] = category;
                tempStringArray[1] = number;
                tempStringArray[2] = name;
                tempStringArray[3] = entry;
                tempStringArray[4] = value;
                tempStringArray[5] = ratio;
                tempStringArray[6] = "";
                profileDisplayArray.set(tempStringArray);
                resultFlag = true;
                return resultFlag;
            }

            // Refreshes the total of every profile, not only the requested one, so that the ratio
            // below divides by current values.
            if (posdm.getProfile1DataReloadFlag()) {

                for (i = 0; i < profileList.size(); i++) {

                    // Define types 0 and 1 keep their stored totals; only other types have a total
                    // read from target memory.
                    if (((profileList.get((int)i).getProfileDefineType() == 0)
                    || (profileList.get((int)i).getProfileDefineType() == 1))) {

                        //memory data read no needed
                    }
                    else {

                        startLocation = debugger.getSymbolManager().createLocationByAddress(posdm.getSubProfileList().get((int)i).getProfileValueAccessAddress());
                        // Both locations are inclusive, so the end is address + size - 1: a 4-byte
                        // value at 0x1000 spans 0x1000 to 0x1003.
                        endLocation = debugger.getSymbolManager().createLocationByAddress(posdm.getSubProfileList().get((int)i).getProfileValueAccessAddress() + posdm.getSubProfileList().get((int)i).getPofileValueAccessSize() - 1L);

                        // If either location cannot be created, the profile keeps its old stored
                        // total.
                        if ((startLocation != null) && (endLocation != null)) {

                            resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();

                            if (!resultFlag) {
                                profileList.get((int)i).setProfileValeuData((long)-1);
                            }
                            if (lostFlag) {
                                profileList.get((int)i).setProfileValeuData((long)-1);
                            }

                            // A failed read or lost data stores -1 as the profile's total.
                            if (!resultFlag || lostFlag) {
                                checkData = (long)-1;
                            }
                            else if (profileList.get((int)i).getPofileValueAccessSize() == 1L) {
                                // Java bytes are signed, so the byte is masked after widening: a
                                // byte 0xF0 widens to -16 and the mask turns it into 240.
                                checkData = memoryData[0];
                                checkData = checkData & 0xFFL;
                            }
                            else if (profileList.get((int)i).getPofileValueAccessSize() == 2L) {
                                // Two bytes are combined by PartnerOSTools.bitConverter_Java and
                                // then masked to 16 bits, so the value stays in 0 to 65535.
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData = checkData & 0xFFFFL;
                            }
                            else if (profileList.get((int)i).getPofileValueAccessSize() == 4L) {
                                // A four-byte value is stored as bitConverter_Java returns it,
                                // with no mask.
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            else {
                            }
                            profileList.get((int)i).setProfileValeuData(checkData);
                        }
                    }
                }
            }
            // The flag is cleared even when it was already false, so later calls reuse the stored
            // totals until some other code sets it again.
            posdm.setProfile1DataReloadFlag(false);

            // Category and value are taken from the requested profile after every total is
            // current.
            category = profileList.get(parentIndex).getProfileCategory();

            // A total is displayed only when the profile has a real access address (not -1) and a
            // non-zero size; otherwise the value column is a dash.
            if ((profileList.get(parentIndex).getProfileValueAccessAddress() != -1) && (profileList.get(parentIndex).getPofileValueAccessSize() != 0)) {
                value = String.valueOf(profileList.get(parentIndex).getProfileValeuData());
            }
            else {
                value = "-";
            }
            // The condition tests the requested parent's address and size on every pass, so either
            // every profile's stored total is added or none is; totals of 10, 30 and 60 sum to
            // 100.
            for (i = 0; i < profileList.size(); i++) {
                if ((profileList.get(parentIndex).getProfileValueAccessAddress() != -1L) && (profileList.get(parentIndex).getPofileValueAccessSize() != 0L)) {
                    valueTotal = valueTotal + profileList.get((int)i).getProfileValeuData();
                }
            }
            if ((profileList.get(parentIndex).getProfileValueAccessAddress() != -1L) && (profileList.get(parentIndex).getPofileValueAccessSize() != 0L)) {
                if (valueTotal != 0) {
                    // Continuing the example, a parent total of 30 gives 30 / 100 * 100 = 30.0,
                    // formatted as 30.00.
                    tempRatio = ((double)profileList.get(parentIndex).getProfileValeuData() / valueTotal) * 100;
                }
                else {
                    // A zero sum would divide by zero, so the ratio falls back to 0 and shows as
                    // 0.00.
                    tempRatio = 0;
                }
                ratio = PartnerOSTools.makeFormatString("%.2f", tempRatio);
            }
            else {
                ratio = "-";
            }
            name = "";
            entry = "";
            number = "";
        }
        else {

            // Child row: needs both the cached information list, which is written back below, and
            // the sub-profile define list that sets the ID range.
            if (profileList.get(parentIndex).getSubProfileInformationList() == null) {
                errorType.set((byte)1);
                return false;
            }
            ArrayList<PartnerOSSubProfileDefine> subprofileList = profileList.get(parentIndex).getSUBPROFILEBlockList();
            if (subprofileList == null) {
                errorType.set((byte)1);
                return false;
            }
            if (subprofileList.size() < 0) {
                errorType.set((byte)1);
                return false;
            }
            // With no define there is no range to show; the call succeeds while every column still
            // reads ?????.
            if (subprofileList.size() == 0) {
                return true;
            }

            // childIndex runs from 0 to max - min. With minimum 1 and maximum 8 the valid values
            // are 0 to 7, and 8 fails with error type 2.
            if ((childIndex < 0) || (childIndex >= (subprofileList.get(0).getMaxNumber() - subprofileList.get(0).getMinNumber() + (long)1))) {
                errorType.set((byte)2);
                return false;
            }
            // The displayed number is the first ID plus the position: minimum 1 and childIndex 3
            // give 4.
            minData = subprofileList.get(0).getMinNumber();

            // As in the parent branch, event status 0 shows only the number with dashes and reads
            // no memory, but here the cached slot is written first. Slot 0 of the information list
            // holds the parent row, so child positions are shifted by one.
            if (posdm.getCurrentEventStatus() == 0) {
                category = "";
                number = String.valueOf(minData + (long)childIndex);
                name = "";
                entry = "";
                value = "-";
                ratio = "-";

                //Information add to main data
                posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setCategoryString(category);
                posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setResourceIDString(number);
                posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setNameStringData(name);
                posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setEntrySymbolStringData(entry);
                posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setCategoryValueString(value);
                posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setRatioString(ratio);

                tempStringArray[0] = category;
                tempStringArray[1] = number;
                tempStringArray[2] = name;
                tempStringArray[3] = entry;
                tempStringArray[4] = value;
                tempStringArray[5] = ratio;
                tempStringArray[6] = "";
                profileDisplayArray.set(tempStringArray);
                return true;
            }

            // valueTotal is only summed in the parent branch, so it is still 0 here and the define
            // type alone chooses the path.
            if (((profileList.get(parentIndex).getProfileDefineType() == 1)
            && (valueTotal == 0))) {
                // For define type 1 the whole child list is refreshed in one pass. Each child is
                // read by its zero-based position k and stored at k + 1, matching the one-slot
                // shift of the information list.
                if (posdm.getProfile2DataReloadFlag()) {

                    for (long k = 0; k < ((subprofileList.get(0).getMaxNumber() - subprofileList.get(0).getMinNumber()) + 1); k++) {

                        // The loop covers the full inclusive ID range whatever childIndex is, so a
                        // range of 1 to 8 makes eight lookups.
                        resultFlag = posdm.getSubProfileListData((byte)parentIndex, k, OUTtempAccessAddress, OUTtempSize, OUTvalueData);

                        tempAccessAddress = OUTtempAccessAddress.get();
                        tempSize = OUTtempSize.get();
                        valueData = OUTvalueData.get();

                        if (resultFlag) {

                            posdm.modifySubProfileListData((byte)parentIndex, k + 1L, tempAccessAddress, tempSize, valueData);


                            // Children without a real access address, or whose lookup failed, add
                            // nothing to the running sum.
                            if (tempAccessAddress != -1L && tempSize != 0L) {
                                valueTotal = valueTotal + valueData;
                            }
                        }
                    }
                    // Clearing the flag on this path sends the per-child step below to the
                    // cached-data branch, because the flag is tested again there.
                    posdm.setProfile2DataReloadFlag(false);
                }
            }
            else {

                // For other define types the parent's own total is reread so that the child's
                // ratio below divides by a current value. The flag stays set on this path, so the
                // per-child step below also reads fresh data.
                if (posdm.getProfile2DataReloadFlag()) {

                    startLocation = debugger.getSymbolManager().createLocationByAddress(profileList.get(parentIndex).getProfileValueAccessAddress());
                    endLocation = debugger.getSymbolManager().createLocationByAddress(profileList.get(parentIndex).getProfileValueAccessAddress() + profileList.get(parentIndex).getPofileValueAccessSize() - 1L);
                    // If either location cannot be created, the parent's stored total stays as it
                    // was.
                    if ((startLocation != null) && (endLocation != null)) {
                        resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();

                        if (!resultFlag) {
                            profileList.get(parentIndex).setProfileValeuData((long)-1);
                        }
                        if (lostFlag) {
                            profileList.get(parentIndex).setProfileValeuData((long)-1);
                        }

                        if (!resultFlag || lostFlag) {
                            checkData = (long)-1;
                        }
                        else if (profileList.get(parentIndex).getPofileValueAccessSize() == 1L) {
                            checkData = memoryData[0];
                            checkData = checkData & 0xFFL;
                        }
                        else if (profileList.get(parentIndex).getPofileValueAccessSize() == 2L) {
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                            memoryData = OUTmemoryData.get();
                            checkData = checkData & 0xFFFFL;
                        }
                        else if (profileList.get(parentIndex).getPofileValueAccessSize() == 4L) {
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                            memoryData = OUTmemoryData.get();
                        }
                        else {
                        }
                        profileList.get(parentIndex).setProfileValeuData(checkData);
                    }
                }
            }

            // With the tree-child update flag clear and sort status 1 or 16, the row may come
            // straight from the cached slot instead of being rebuilt.
            if (!PartnerOSEPKComponent.getTreeChildUpdateFlag(parentIndex)) {
                if (posdm.getProfileSortStatus() == 1
                || posdm.getProfileSortStatus() == 16) {

                    // The cached number, name and entry are kept aside; if the target is running
                    // and the row is rebuilt, they replace the fresh values near the end.
                    PartnerOSSubProfileInformation posspi = profileList.get(parentIndex).getSubProfileInformationList().get(childIndex + 1);
                    workIDString = posspi.getResourceIDString();
                    workNameString = posspi.getNameStringData();
                    workEntryString = posspi.getEntrySymbolStringData();

                    // While the target is stopped, the cached row is returned unchanged, with no
                    // reads and no write-back.
                    if (!DebugToolManager.isRunning(debugger)) {
                        tempStringArray[0] = posspi.getCategoryString();
                        tempStringArray[1] = posspi.getResourceIDString();
                        tempStringArray[2] = posspi.getNameStringData();
                        tempStringArray[3] = posspi.getEntrySymbolStringData();
                        tempStringArray[4] = posspi.getCategoryValueString();
                        tempStringArray[5] = posspi.getRatioString();
                        tempStringArray[6] = "";
                        profileDisplayArray.set(tempStringArray);
                        return true;
                    }
                }
            }

            category = "";

            // Still set only when the type-1 refresh above did not clear it. In that case the
            // child is looked up again here; otherwise its stored data is used.
            if (posdm.getProfile2DataReloadFlag()) {

                // Read by zero-based position; the result is written back below at childIndex + 1.
                resultFlag = posdm.getSubProfileListData((byte)parentIndex, (long)childIndex, OUTtempAccessAddress, OUTtempSize, OUTvalueData);

                tempAccessAddress = OUTtempAccessAddress.get();
                tempSize = OUTtempSize.get();
                valueData = OUTvalueData.get();

                // Memory is reread only while the target is running; when it is stopped, the
                // address, size and value from getSubProfileListData are used as they are.
                if (DebugToolManager.isRunning(debugger)) {

                    if ((tempAccessAddress != -1) && (tempSize != 0)) {

                        startLocation = debugger.getSymbolManager().createLocationByAddress(tempAccessAddress);
                        endLocation = debugger.getSymbolManager().createLocationByAddress(tempAccessAddress + tempSize - 1);
                        if ((startLocation != null) && (endLocation != null)) {

                            resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();

                            // A failed read leaves resultFlag false, so the value shows *; lost
                            // data alone keeps resultFlag true and the cleared address then gives
                            // a dash.
                            if (!resultFlag) {
                                tempAccessAddress = -1;
                                tempSize = 0;
                                valueData = -1;

                            }
                            if (lostFlag) {
                                tempAccessAddress = -1;
                                tempSize = 0;
                                valueData = -1;

                            }

                            if (!resultFlag || lostFlag) {
                                checkData = (long)-1;
                            }
                            else if (tempSize == 1L) {
                                checkData = memoryData[0];
                                checkData = checkData & 0xFFL;
                            }
                            else if (tempSize == 2L) {
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData = checkData & 0xFFFFL;
                            }
                            else if (tempSize == 4L) {
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            else {
                            }
                            // The decoded value replaces the one from getSubProfileListData; after
                            // a failed or lost read it is -1.
                            valueData = checkData;
                        }
                        else {

                            tempAccessAddress = -1;
                            tempSize = 0;
                            valueData = -1;
                        }
                    }
                    else {

                        // Without a valid address nothing is read and the child is marked as
                        // having no value.
                        tempAccessAddress = -1;
                        tempSize = 0;
                        valueData = -1;
                    }
                }
                // The value column has three outcomes: the number when resultFlag is true and the
                // address is valid, a dash when it is true but the address is not, and * when the
                // lookup or the read failed.
                if (resultFlag) {

                    // The refreshed address, size and value are stored in the shared sub-profile
                    // data at slot childIndex + 1.
                    posdm.modifySubProfileListData((byte)parentIndex, childIndex + 1L, tempAccessAddress, tempSize, valueData);

                    if ((tempAccessAddress != -1L) && (tempSize != 0L)) {
                        value = String.valueOf(valueData);
                    }
                    else {
                        value = "-";
                    }
                }
                else {
                    value = "*";
                }
                // Information Add to main data
                posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setCategoryValueString(value);
            }
            else {

                // Without a reload, the stored child data is fetched from the first sub-profile
                // list, with parentIndex and childIndex passed through. If an exception occurs,
                // the trace is printed and value keeps its initial empty text.
                PartnerOSSubProfileList posspl = posdm.getSubProfileList().get(0);

                try {
                    resultFlag = posspl.subProfileListGetData(parentIndex, childIndex, OUTsubprofileData);
                    subprofileData = OUTsubprofileData.get();
                    tempAccessAddress = subprofileData.getAccessAddress();
                    tempSize = subprofileData.getAccessSize();
                    valueData = subprofileData.getCategoryValue();
                    if ((tempAccessAddress != -1L) && (tempSize != 0L)) {
                        value = String.valueOf(valueData);
                    }
                    else {
                        value = "-";
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }

            // The child's share of the parent's stored total: a child value of 5 under a total of
            // 20 gives 25.00.
            if ((tempAccessAddress != -1L) && (tempSize != 0L)) {

                // valueTotal is overwritten with the parent's stored total, so the sum built in
                // the type-1 refresh does not take part in the child ratio.
                valueTotal = profileList.get(parentIndex).getProfileValeuData();
                if (valueTotal != 0) {
                    tempRatio = ((double)valueData / valueTotal) * 100;
                }
                else {
                    tempRatio = 0;
                }

                ratio = PartnerOSTools.makeFormatString("%.2f", tempRatio);
            }
            else {
                ratio = "-";
            }

            //NameGet
            posdm.isEntryFunction_Profile((int)posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), OUTentryUse);
            entryUse = OUTentryUse.get();
            posdm.isNameFunction_Profile((int)posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), OUTnameUse);
            nameUse = OUTnameUse.get();

            // The entry address list is indexed with the resource-dependent number plus one, while
            // the entry list call below receives the unshifted number.
            PartnerOSEntryList posel = posdm.getEntryAddressList().get((int)posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber() + 1);

            try {
                // The entry list is read by resource number and zero-based position, not by the
                // shifted slot used for the information list.
                posel.entryListGetData(posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), childIndex, OUTentryData);
                entryData = OUTentryData.get();
            }
            catch(Exception e) {
                e.printStackTrace();
            }

            // Resource data is looked up with both indexes shifted by one.
            resultFlag = posrdm.getTargetResourceData(posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber() + 1, childIndex + 1, OUTresourceData);
            resourceData = OUTresourceData.get();

            // While the target runs, the entry and name are read directly from target memory and
            // the results are written back into the entry list.
            if (DebugToolManager.isRunning(debugger)) {

               	// Sizes 1 to 4 are read. Size 3 takes the 32-bit conversion in the final else, and
               	// any other size leaves the entry data untouched.
               	if (entryUse) {
                    if ((entryData.getEntryAccessSize() != 0) && (entryData.getEntryAccessAddress() != -1)) {
                        switch((int)entryData.getEntryAccessSize()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                startLocation = debugger.getSymbolManager().createLocationByAddress(entryData.getEntryAccessAddress());
                                endLocation = debugger.getSymbolManager().createLocationByAddress(entryData.getEntryAccessAddress() + entryData.getEntryAccessSize() - 1L);
                                if ((startLocation != null) && (endLocation != null)) {
                                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                                    memoryData = OUTmemoryData.get();
                                    lostFlag = OUTlostFlag.get();
                                    if (!resultFlag) {
                                        // A failed read sets bit 0x80 of the local status and
                                        // leaves the switch without changing the entry data;
                                        // resultFlag is reset to true so this failure does not end
                                        // the method.
                                        accessStatus = (byte)(accessStatus | 0x80);
                                        resultFlag = true;
                                        break;
                                    }
                                    if (lostFlag) {
                                        // Lost data sets bit 4, but the bytes are still decoded
                                        // and stored.
                                        accessStatus = (byte)(accessStatus | 4);
                                    }
                                    if (entryData.getEntryAccessSize() == 1L) {
                                        checkData = memoryData[0];
                                        checkData = checkData & 0xFFL;
                                    }
                                    else if (entryData.getEntryAccessSize() == 2L) {
                                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                        memoryData = OUTmemoryData.get();
                                        checkData = checkData & 0xFFFFL;
                                    }
                                    else {
                                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                        memoryData = OUTmemoryData.get();
                                    }
                                    entryData.setEntryAddressData(checkData);
                                    // A false read flag records that the entry was read here. The
                                    // stopped-target branch below fetches the entry only when this
                                    // flag is true, which is set when the location cannot be built
                                    // or the address is missing.
                                    entryData.setEntryReadData(false);
                                }
                                else {

                                    entryData.setEntryAddressData((long)-1);
                                    entryData.setEntryReadData(true);
                                    entryData.setEntrySymbolString("");
                                    accessStatus = (byte)(accessStatus | 4);
                                }
                                break;
                            default :
                                break;
                        }
                    }
                    else {

                        entryData.setEntryAddressData((long)-1);
                        entryData.setEntryReadData(true);
                        entryData.setEntrySymbolString("");
                    }
                }
                else {
                    // When the resource has no entry column, the entry is cleared to address -1
                    // and size 0 with an empty symbol.
                    entryData.setEntryAddressData((long)-1);
                    entryData.setEntryAccessSize((long)0);
                    entryData.setEntryReadData(false);
                    entryData.setEntrySymbolString("");
                }

                if (nameUse) {
                    // A name is read only when both an address and a non-zero size are known.
                    if ((entryData.getNameAccessSize() != 0) && (entryData.getNameAccessAddress() != -1L)) {

                        startLocation = debugger.getSymbolManager().createLocationByAddress(entryData.getNameAccessAddress());
                        endLocation = debugger.getSymbolManager().createLocationByAddress(entryData.getNameAccessAddress() + entryData.getNameAccessSize() - 1L);
                        if ((startLocation != null) && (endLocation != null)) {

                            // Name bytes go through debugManager_GetDataForNameData rather than
                            // the plain read used for values.
                            resultFlag = PartnerOSManager.getInstance().debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();
                            if (!resultFlag) {
                                accessStatus = (byte)(accessStatus | 0x80);
                            }
                            if (lostFlag) {
                                accessStatus = (byte)(accessStatus | 4);
                            }

                            if (resultFlag) {
                                // Copies at most 32 bytes and stops after the first NUL. Each byte
                                // is cast to char with sign extension, so 0x41 becomes 'A' and a
                                // negative byte becomes a char from 0xFF80 up. Positions after the
                                // terminator keep the zero the new array started with.
                                for (c = 0; c < nameDataLength; c++) {
                                    nameData[(int)c] = (char)memoryData[(int)c].byteValue();
                                    if (nameData[(int)c] == '\0') break;
                                }
                                // The buffer is handed to the entry data, and its read flag is
                                // cleared, as for the entry address above.
                                entryData.setNameData(nameData);
                                entryData.setNameReadData(false);
                            }
                        }
                        else {

                            // Without a location, the name is emptied and flagged for reading.
                            nameData[0] = '\0';
                            entryData.setNameData(nameData);
                            entryData.setNameReadData(true);
                            entryData.setNameSymbolString("");
                        }
                    }
                    else {

                        nameData[0] = '\0';
                        entryData.setNameData(nameData);
                        entryData.setNameReadData(true);
                        entryData.setNameSymbolString("");
                    }
                }
                else {

                    // When the resource has no name column, the name is emptied and its address
                    // and size are cleared to -1 and 0.
                    nameData[0] = '\0';
                    entryData.setNameData(nameData);
                    entryData.setNameAccessAddress((long)-1);
                    entryData.setNameAccessSize((long)0);
                    entryData.setNameReadData(false);
                    entryData.setNameSymbolString("");
                }

                try {
                    // Saves the updated entry data back to the entry list under the same resource
                    // number and position it was read from.
                    resultFlag = posel.entryListModifyData(posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), childIndex, entryData);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

            }
            else if (!DebugToolManager.isRunning(debugger)) {

                // While the target is stopped, entry and name are fetched only when the cached
                // data is marked for reading. Both lookups go to the resource-dependent number
                // (the profile's ObjectIndex) and use child slot childIndex + 1.
                if (posdm.getQueueTypeOSStruct()) {

                     // Queue-type OS structures use the queue-type lookups, and the rest use
                     // getEntryAddress and getNameAddress; the arguments are otherwise the same.
                     if (entryUse) {

                        //Get cur Entry Address
                        if (entryData.getEntryReadData()) {

                            resultFlag =  posdm.getQueueTypeEntryAddress((byte)posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), (byte)(-1), childIndex + 1, OUTentryAddressData, OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);
                        }
                    }

                     if (nameUse) {
                        //Get cur name data
                        if (entryData.getNameReadData()) {
                            resultFlag = posdm.getQueueTypeNameAddress((byte)posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), (byte)(-1), childIndex + 1, OUTnameArray, OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);
                        }
                     }
                }
                else {
                     if (entryUse) {
                        //Get cur Entry Address
                        if (entryData.getEntryReadData()) {

                            resultFlag = posdm.getEntryAddress((byte)posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), (byte)(-1), childIndex + 1, OUTentryAddressData, OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);
                        }
                     }
                     if (nameUse) {
                        //Get cur name data
                        if (entryData.getNameReadData()) {

                            resultFlag = posdm.getNameAddress((byte)posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), (byte)(-1), childIndex + 1, OUTnameArray, OUTtempAccessAddress, OUTtempSize, OUTaccessStatus, false);
                        }
                    }
                }

                // entryData is fetched again after the lookups, so the name and entry below come
                // from the list's current copy.
                try {
                    posel.entryListGetData(posdm.getSubProfileList().get(parentIndex).getResorceDependentNumber(), childIndex, OUTentryData);
                    entryData = OUTentryData.get();
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
            }

            // The name column has four outcomes: ????? when getTestDataData fails, a single space
            // when its data is not effective, the NUL-trimmed name bytes when it reports
            // TYPE_CHAR, and the returned string otherwise.
            if (nameUse) {
                //Update Name
                if (entryData.getNameAccessAddress() == -1) {
                    name = "";
                }
                else if (entryData.getNameAccessSize() == 0) {
                    name = "";
                }
                // The selector pair (0, 1) requests the name data; the entry below uses (1, 1).
                resultFlag = posdm.getTestDataData(resourceData, (byte)0, (byte)1, OUTresultDataUint, OUTresultDataString, OUTdataEffective);
                resultDataUint = OUTresultDataUint.get();
                resultDataString = OUTresultDataString.get();
                dataEffective = OUTdataEffective.get();

                if (!resultFlag) {
                    name = "?????";
                }
                else if (!dataEffective) {
                    name = " ";
                }
                else {
                    if (resultDataString.equals("TYPE_CHAR")) {
                        OUTnameString.set(new String (entryData.getNameData()));
                    }
                    else {
                        OUTnameString.set(resultDataString);
                    }
                    name = OUTnameString.get();

                    // Trailing NULs left in the 32-char buffer are removed: IDLE followed by 28
                    // NULs becomes IDLE, and an all-NUL buffer ends up as a single space.
                    name = PartnerOSTools.trim_Null(name, PartnerOSTools.TrimTypeEnum.RIGHTSIDE);
                    if (name.length() <= 0) {
                        name = " ";
                    }
                }
            }
            else {
                name = "";
            }
            entryData.setNameSymbolString(name);

            // Reset so the entry lookup starts from a clear flag.
            dataEffective = false;

            if (entryUse) {
                //Update Entry
                if (entryData.getEntryAccessAddress() == -1) {
                    entry = "";
                }
                else if (entryData.getEntryAccessSize() == 0) {
                    entry = "";
                }

                resultFlag = posdm.getTestDataData(resourceData, (byte)1, (byte)1, OUTresultDataUint, OUTresultDataString, OUTdataEffective);
                resultDataUint = OUTresultDataUint.get();
                resultDataString = OUTresultDataString.get();
                dataEffective = OUTdataEffective.get();

                if (!resultFlag) {
                    entry = "?????";
                }
                else if (!dataEffective) {
                    entry = " ";
                }

                // The final entry text depends on the target state. When the target is stopped,
                // the address returned by getTestDataData is turned into a symbol through
                // debugManager_AddressToSymbol; when it is running, the symbol string already in
                // the entry data is used.
                if (!DebugToolManager.isRunning(debugger)) {

                    // OUTnameString is reused as the output holder for the symbol text.
                    PartnerOSManager.getInstance().debugManager_AddressToSymbol(OUTnameString, resultDataUint);
                    entry = OUTnameString.get();

                    if (entry.length() <= 0) {
                        entry = "";
                    }

                }
                else {
                    // While running, no symbol lookup happens, so the entry text is whatever the
                    // entry data already holds.
                    entry = entryData.getEntrySymbolStringData();
                }
            }
            else {
                entry = "";
            }

            entryData.setEntrySymbolString(entry);
        }

        // Parent rows are cached in slot 0 and also copied into the profile-level category, value
        // and ratio fields.
        if (childIndex < 0) {
            number = "";

            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(0).setCategoryString(category);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(0).setResourceIDString(number);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(0).setNameStringData(name);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(0).setEntrySymbolStringData(entry);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(0).setCategoryValueString(value);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(0).setRatioString(ratio);

            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(0).setCategoryString(category);
            // The profile's own category is refreshed from the row, so both copies match.
            posdm.getSubProfileList().get(parentIndex).setProfileCategory(category);

            posdm.getSubProfileList().get(parentIndex).setProfileValue(value);
            posdm.getSubProfileList().get(parentIndex).setProfileRatio(ratio);
        }
        else {

            // The number is rebuilt from the first ID: minimum 1 and childIndex 3 give 4.
            number = String.valueOf(minData + (long)childIndex);

            // With sort status 1 or 16, the target running and the tree-child update flag clear,
            // number, name and entry come from the cached strings captured above instead of the
            // values built here.
            if (((posdm.getProfileSortStatus() == 1)
            || (posdm.getProfileSortStatus() == 16))
            && DebugToolManager.isRunning(debugger)
            && !PartnerOSEPKComponent.getTreeChildUpdateFlag(parentIndex)) {

                number = workIDString;
                name = workNameString;
                entry = workEntryString;
            }
            // Every rebuilt child row, including any substituted cached labels, is written back at
            // slot childIndex + 1.
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setCategoryString(category);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setResourceIDString(number);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setNameStringData(name);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setEntrySymbolStringData(entry);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setCategoryValueString(value);
            posdm.getSubProfileList().get(parentIndex).getSubProfileInformationList().get(childIndex + 1).setRatioString(ratio);
        }

        // The array published at the start is filled in place and set again.
        tempStringArray[0] = category;
        tempStringArray[1] = number;
        tempStringArray[2] = name;
        tempStringArray[3] = entry;
        tempStringArray[4] = value;
        tempStringArray[5] = ratio;
        tempStringArray[6] = "";

        profileDisplayArray.set(tempStringArray);

        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Returns an empty symbol and success for any input.
     */
    public boolean getResourceSymbol(byte resourceType, long resourceID, Out<String> symbolData, Out<Byte> errorType) {
        boolean resultFlag = false;

        symbolData.set("");
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Returns entry address -1 and success for any input.
     */
    public boolean getResourceEntryAddress(byte resorceType, long resorceID, Out<Long> entryAddress, Out<Byte> errorType) {
        boolean resultFlag = false;

        entryAddress.set((long)-1);
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Copies the two profile enable flags from the data manager. The method fails only when no
     * decided definition data exists, and both flags then stay false.
     */
    public boolean checkProfileFunction(Out<Boolean> functionEnable, Out<Boolean> useEnable) {

        boolean resultFlag = false;

        functionEnable.set(false);
        useEnable.set(false);

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        if (posdm.getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
        }
        if (posdm.getEnableProfileFunctionType()) {
          functionEnable.set(true);
        }

        if (posdm.getEnableProfileUseType()) {
          useEnable.set(true);
        }

        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Returns an empty name and success for any input.
     */
    public boolean getResourceName(byte resourceType, long resourceID, Out<String> nameData, Out<Byte> errorType) {
        boolean resultFlag = false;

        nameData.set("");
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Never yields raw data: the value stays -1 and dataValid false. Its effect is to refresh all
     * queue data for itemTypecategoryType when the table reload flag is set and the OS structure
     * is queue-type.
     */
    public boolean getProfileRawData(byte itemTypecategoryType, long threadNumbersubNumber, Out<Long> profileRawData, Out<Boolean> dataValid, Out<Byte> errorType) {

        boolean resultFlag = false;

        profileRawData.set((long)-1);
        dataValid.set(false);
        errorType.set((byte)0);
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        if (posdm.getPartnerOSDefineDecidedData() == null) {
            errorType.set((byte)1);
            return resultFlag;
        }
        if (posdm.getTableReloadFlag()) {
            if (posdm.getQueueTypeOSStruct()) {

                // The category argument is passed straight to getAllQueueData.
                resultFlag = posdm.getAllQueueData(itemTypecategoryType);
                posdm.setTableReloadFlag(false);
            }
        }
        // The flag is cleared on every path past the definition check, even when the structure is
        // not queue-type and no refresh ran.
        posdm.setTableReloadFlag(false);
        // Success is reported even when getAllQueueData returned false.
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Reports zero categories with success.
     */
    public boolean getProfileCategoryCount(Out<Byte> categoryCount, Out<Byte> errorType) {
        boolean resultFlag = false;

        categoryCount.set((byte)0);
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }   

    /**
     * Returns an empty category string and success for any input.
     */
    public boolean getProfileCategoryString(byte categoryType, long subNumber, Out<String> categoryData, Out<Byte> errorType) {
        boolean resultFlag = false;

        categoryData.set("");
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Reports zero sub-categories with success.
     */
    public boolean getProfileSubCategoryCount(byte categoryType, Out<Long> subCount, Out<Byte> errorType) {
        boolean resultFlag = false;

        subCount.set((long)0);
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Returns entry address 0, not the -1 used by getResourceEntryAddress, with dataValid false.
     */
    public boolean getProfileEntryAddress(byte categoryType, long subNumber, Out<Long> entryAddress, Out<Boolean> dataValid, Out<Byte> errorType) {
        boolean resultFlag = false;

        entryAddress.set((long)0);
        dataValid.set(false);
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Returns an empty name, dataValid false and success for any input.
     */
    public boolean getProfileName(byte categoryType, long subNumber, Out<String> nameData, Out<Boolean> dataValid, Out<Byte> errorType) {
        boolean resultFlag = false;

        nameData.set("");
        dataValid.set(false);
        errorType.set((byte)0);
        resultFlag = true;
        return resultFlag;
    }     

    /**
     * Locates and reads one value by following the access areas of sub-profile define
     * subprofileType in the profile chosen by profileType. Each area supplies a base address, from
     * a symbol or a literal, plus offsets. The value read at one area becomes the base of the
     * next, and a table area is indexed by numberID. An area of type 1 describes a linked queue
     * that is walked link by link. Status bits: 1 means the walk stopped before a value, 4 lost
     * data, 8 a failed read.
     */
    public boolean getSubCategoryValue(byte profileType, byte subprofileType, long numberID, Out<Long> dataValue, Out<Long> dataValueAccess, Out<Long> dataValueSize, Out<Byte> accessStatus, boolean autoFlag) {
        boolean resultFlag = false;

        int accessAreaCount = 0;
        int loopCount = 0;

        long targetAddress = -1;
        byte nextAccessSizeType = (byte)0;
        ILocation startLocation = null;
        ILocation endLocation = null;
        long checkData = 0;

        long firstAddress = -1;
        long queueCount = 0;
        long tempIDCount = 0;
        long accessTempAddress = -1;
        Out<Long> OUTaccessTempAddress = new Out<Long>();
        OUTaccessTempAddress.set(accessTempAddress);

        Byte[] memoryData = null;
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        OUTlostFlag.set(lostFlag);

        int maxData = 0;
        Out<Integer> OUTmaxData = new Out<Integer>();
        OUTmaxData.set(maxData);
        int minData = 0;
        Out<Integer> OUTminData = new Out<Integer>();
        OUTminData.set(minData);



        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();



        // Outputs start as no value (value -1, address -1, size 0), so every early exit leaves
        // that state.
        dataValue.set((long)-1);
        dataValueAccess.set((long)-1);
        dataValueSize.set((long)0);

        accessStatus.set((byte)0);

        if (posdm.getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
        }

        ArrayList<PartnerOSProfileDefine> profileList = posdm.getPartnerOSDefineDecidedData().getProfileBlockList();

        // profileType bounds the decided profile blocks and indexes the sub-profile list, whose
        // entry then names the define actually used.
        if ( profileList.size() == 0 || profileList.size() <= profileType) {
            return resultFlag;
        }

        PartnerOSSubProfileList posspl = posdm.getSubProfileList().get(profileType);

        // The define is chosen by getProfileDefineNumber, which need not equal profileType.
        ArrayList<PartnerOSSubProfileDefine> subprofileList = profileList.get((int)posspl.getProfileDefineNumber()).getSUBPROFILEBlockList();

        if (subprofileList.size() <= 0) {
            return resultFlag;
        }
        ArrayList<PartnerOSAccessArea> accessAreaList = subprofileList.get(subprofileType).getACCESSAREABlockList();
        accessAreaCount = accessAreaList.size();
        if (accessAreaCount <= 0) {
            return resultFlag;
        }

        loopCount = 0;
        while (loopCount < accessAreaCount) {


            // An area with neither a symbol nor a literal address ends the walk with false when it
            // is the first; a later one keeps the base read at the previous area.
            if (accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() <= 0 && accessAreaList.get(loopCount).getValueAccessTopAddress() == -1) {
                if (loopCount == 0) {
                    return resultFlag;
                }
            }
            else if (accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() > 0 && accessAreaList.get(loopCount).getValueAccessTopAddress() == -1) {


                // The resolved address is stored into the area, so later calls take the
                // literal-address branch and skip the lookup. The store happens before the result
                // is checked, so a failed lookup also stores the address it returned; that failure
                // sets bit 1 and returns true.
                resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(accessAreaList.get(loopCount).getSymbolAccessTopAddress(), OUTaccessTempAddress);
                accessTempAddress = OUTaccessTempAddress.get();

                accessAreaList.get(loopCount).setValueAccessTopAddress(accessTempAddress);
                if (!resultFlag) {
                    accessStatus.set((byte)(accessStatus.get() | 1));
                    return true;
                }
                targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();

            }
            else if (accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() <= 0 && accessAreaList.get(loopCount).getValueAccessTopAddress() != -1) {

                targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
            }
            else if (accessAreaList.get(loopCount).getSymbolAccessTopAddress().length() > 0 && accessAreaList.get(loopCount).getValueAccessTopAddress() != -1) {

                targetAddress = accessAreaList.get(loopCount).getValueAccessTopAddress();
            }
            else {
            }

            // Types 3 and 0 address a table of fixed-size records with IDs starting at 1: base -
            // size + size * numberID. Base 0x2000, record size 0x20 and numberID 3 give 0x2040.
            if ((accessAreaList.get(loopCount).getTypeNextStruct() == 3) || (accessAreaList.get(loopCount).getTypeNextStruct() == 0)) {

                // table entry addressed by numberID
                targetAddress = targetAddress - accessAreaList.get(loopCount).getValueTableSize();
                targetAddress = targetAddress + (accessAreaList.get(loopCount).getValueTableSize() * numberID);

                // An intermediate area reads a pointer using the next-access offset and size; the
                // last area reads the final value using the access offset and size.
                if (loopCount + 1 < accessAreaCount) {
                    targetAddress = targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset();
                    nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
                    // dataValueSize is updated at every area, so after the walk it holds the size
                    // of the last read.
                    dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
                }
                else {
                    targetAddress = targetAddress + accessAreaList.get(loopCount).getValueAccessOffset();
                    nextAccessSizeType = accessAreaList.get(loopCount).getTypeAccessSize();
                    dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
                }
                // dataValueAccess likewise ends with the address of the last read.
                dataValueAccess.set(targetAddress);
            }
            else if ((accessAreaList.get(loopCount).getTypeNextStruct() == 2) ) {

                if (loopCount + 1 < accessAreaCount) {
                    targetAddress = targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset();
                    nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
                    dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
                }
                else {
                    targetAddress = targetAddress + accessAreaList.get(loopCount).getValueAccessOffset();
                    nextAccessSizeType = accessAreaList.get(loopCount).getTypeAccessSize();
                    dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
                }
                dataValueAccess.set(targetAddress);
            }
            else {
                targetAddress = targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset();
                nextAccessSizeType = accessAreaList.get(loopCount).getTypeNextAccessSize();
                dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());

                dataValueAccess.set(targetAddress);
            }
            // Only size types 1, 2, 4 and 5 cause a read. For any other type, dataValue keeps its
            // earlier content, which is -1 at the first area.
            switch (nextAccessSizeType) {
                case 1:
                case 2:
                case 4:
                case 5:

                    startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                    endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + dataValueSize.get() - 1L);
                    if ((startLocation != null) && (endLocation != null)) {
                        resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();

                        // This break leaves only the switch, so the walk goes on with bit 8 set
                        // and dataValue unchanged.
                        if (!resultFlag) {
                            accessStatus.set((byte)(accessStatus.get() | 8));
                            resultFlag = true;
                            break;
                        }
                        if (lostFlag) {
                            accessStatus.set((byte)(accessStatus.get() | 4));
                        }

                        if (dataValueSize.get() == 1L) {
                            checkData = memoryData[0];
                            checkData = checkData & 0xFFL;
                        }
                        else if (dataValueSize.get() == 2L) {
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                            memoryData = OUTmemoryData.get();
                            checkData = checkData & 0xFFFFL;
                        }
                        else if (dataValueSize.get() == 4L) {
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                            memoryData = OUTmemoryData.get();
                        }
                        else {
                        }
                        // Only a read that produced data updates dataValue; other paths leave the
                        // previous pointer or -1.
                        dataValue.set(checkData);
                    }
                    else {
                    }
                    break;
                default :
                    break;
            }

            // The last area is never mask-tested. Types 2 to 5 test the value read for all mask
            // bits set, any mask bit set, equality with the mask, or inequality with it. A hit
            // sets bit 1 and ends the walk: with type 3 and mask 0x80, a value of 0x81 stops it.
            if (loopCount + 1 != accessAreaCount) {
                switch (accessAreaList.get(loopCount).getTypeNextMaskData()) {
                    case 2:
                        if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) == accessAreaList.get(loopCount).getValueNextMaskData()) {
                            accessStatus.set((byte)(accessStatus.get() | 1));
                        }
                        break;
                    case 3:
                        if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) != 0L) {
                            accessStatus.set((byte)(accessStatus.get() | 1));
                        }
                        break;
                    case 4:
                        if (dataValue.get() == accessAreaList.get(loopCount).getValueNextMaskData()) {
                            accessStatus.set((byte)(accessStatus.get() | 1));
                        }
                        break;
                    case 5:
                        if (dataValue.get() != accessAreaList.get(loopCount).getValueNextMaskData()) {
                            accessStatus.set((byte)(accessStatus.get() | 1));
                        }
                        break;
                    default : break;
                }

                if ((accessStatus.get() & 1) != 0) {
                    return true;
                }
            }
            // The value just read becomes the base for the next area and is recorded in the area.
            targetAddress = dataValue.get();

            accessAreaList.get(loopCount).setValueTargetAccessAddress(dataValue.get());

            // firstAddress keeps the first pointer read in the walk; the queue loop below stops if
            // it comes back to it.
            if (firstAddress == -1) {
                firstAddress = targetAddress;
            }

            // Every area type except 1 moves on to the next area; a type-1 area ends the loop once
            // its queue length is worked out.
            if (accessAreaList.get(loopCount).getTypeNextStruct() != 1) {
                loopCount = loopCount + 1;
                continue;
            }

            // The queue length is read from its own address when a size is given, and stored in
            // the area.
            if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() != (long)0) {

                startLocation = debugger.getSymbolManager().createLocationByAddress(accessAreaList.get(loopCount).getValueQueueNumberAddress());
                endLocation = debugger.getSymbolManager().createLocationByAddress(accessAreaList.get(loopCount).getValueQueueNumberAddress() + accessAreaList.get(loopCount).getValueQueueNumberAccessSize() - 1L);
                if ((startLocation != null) && (endLocation != null)) {
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();

                    if (!resultFlag) {
                        accessStatus.set((byte)(accessStatus.get() | 8));
                        resultFlag = true;
                        // This break sits outside any switch, so it leaves the while loop.
                        // queueCount is still 0, and the code after the loop then adds bit 1 to
                        // bit 8.
                        break;
                    }

                    if (lostFlag) {
                        accessStatus.set((byte)(accessStatus.get() | 4));
                    }

                    if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() == 1L) {
                        checkData = memoryData[0];
                        checkData = checkData & 0xFFL;
                    }
                    else if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() == 2L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData = checkData & 0xFFFFL;
                    }
                    else if (accessAreaList.get(loopCount).getValueQueueNumberAccessSize() == 4L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    else {
                    }
                    accessAreaList.get(loopCount).setDataQueueNumber(checkData);
                }
                else {
                }
            }

            // The count of resource 0 drives the queue length; a failed lookup counts as a maximum
            // of 0.
            resultFlag = posdm.getResourceCount((byte)0, OUTmaxData, OUTminData);
            maxData = OUTmaxData.get();
            minData = OUTminData.get();

            if (!resultFlag) {
                maxData = 0;
            }
            // With both bounds 0, the walk ends with success and no value unless the flag number
            // status of the first number block of the first object block is set.
            if ((maxData == 0) && (minData == 0)) {

                if (posdm.getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()) {

                }
                else {

                    return true;
                }
            }

            // A stored queue number other than -1 is replaced by the revise value plus maxData, so
            // revise 1 and a maximum of 10 give 11.
            if (accessAreaList.get(loopCount).getDataQueueNumber() != -1) {
                accessAreaList.get(loopCount).setDataQueueNumber(accessAreaList.get(loopCount).getValueQueueNumberRevise() + maxData);
                queueCount = accessAreaList.get(loopCount).getDataQueueNumber();
                // Queue walks are capped at 4095 steps.
                if (queueCount > 4095L) {
                    queueCount = 4095L;
                }
            }
            else {

                // A queue whose number is -1 is walked up to the 4095-step ceiling.
                queueCount = 4095L;
            }
            break;

        }

        // Reaching here with loopCount at the area count means no queue area ended the loop, and
        // the result of the last read is returned.
        if (accessAreaCount <= loopCount) {
            return resultFlag;
        }

        if (accessAreaList.get(loopCount).getTypeNextStruct() == 1) {

            // A queue count of 0, or one above 4095, sets bit 1 in the else. Otherwise the walk
            // takes at most queueCount steps and stops early when targetAddress equals
            // firstAddress.
            if (queueCount > 0 && queueCount <= 4095L) {

                // walk the queue links up to the requested entry
                for (tempIDCount = 1; (tempIDCount <= queueCount) && (targetAddress != firstAddress); tempIDCount++) {

                    if (tempIDCount == (long)1) {

                        // On the first step the dependent resource's bounds are fetched. A
                        // numberID equal to its minimum is the first element, so the walk stops at
                        // firstAddress.
                        resultFlag = posdm.getResourceCount((byte)posspl.getResorceDependentNumber(), OUTmaxData, OUTminData);
                        maxData = OUTmaxData.get();
                        minData = OUTminData.get();

                        if (!resultFlag) {
                            minData = 0;
                        }
                        if ((maxData == 0) && (minData == 0)) {
                            return true;
                        }

                        if (numberID == (long)minData) {
                            targetAddress = firstAddress;
                            break;
                        }
                    }

                    // Stops one step short of numberID: for numberID 4 the links are followed at
                    // steps 1 and 2 and the loop breaks at step 3, after two reads.
                    if ((tempIDCount + 1L) >= numberID) break;

                    // Each link is read at the current element plus the next-access offset.
                    targetAddress = targetAddress + accessAreaList.get(loopCount).getValueNextAccessOffset();
                    dataValueSize.set(accessAreaList.get(loopCount).getValueNextAccessSize());
                    dataValueAccess.set(targetAddress);

                    switch (accessAreaList.get(loopCount).getTypeNextAccessSize()) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:

                            startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                            endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + dataValueSize.get() - 1L);
                            if ((startLocation != null) && (endLocation != null)) {
                                resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                                memoryData = OUTmemoryData.get();
                                lostFlag = OUTlostFlag.get();

                                // As in the area walk, a failed read leaves the switch only, and
                                // the mask test then runs on the previous value.
                                if (!resultFlag) {
                                    accessStatus.set((byte)(accessStatus.get() | 8));
                                    resultFlag = true;
                                    break;
                                }
                                if (lostFlag) {
                                    accessStatus.set((byte)(accessStatus.get() | 4));
                                }

                                if (dataValueSize.get() == 1L) {
                                    checkData = memoryData[0];
                                    checkData = checkData & 0xFFL;
                                }
                            else if (dataValueSize.get() == 2L) {
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData = checkData & 0xFFFFL;
                            }
                            else if (dataValueSize.get() == 4L) {
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            else {
                            }
                            dataValue.set(checkData);
                            }
                            else {
                            }
                            break;
                        default : break;
                    }

                    // The same mask tests as in the area walk decide whether a link ends the
                    // queue.
                    switch (accessAreaList.get(loopCount).getTypeNextMaskData()) {
                        case 2:
                            if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) == accessAreaList.get(loopCount).getValueNextMaskData()) {
                                accessStatus.set((byte)(accessStatus.get() | 1));
                            }
                            break;
                        case 3:
                            if ((dataValue.get() & accessAreaList.get(loopCount).getValueNextMaskData()) != 0L) {
                                accessStatus.set((byte)(accessStatus.get() | 1));
                            }
                            break;
                        case 4:
                            if (dataValue.get() == accessAreaList.get(loopCount).getValueNextMaskData()) {
                                accessStatus.set((byte)(accessStatus.get() | 1));
                            }
                            break;
                        case 5:
                            if (dataValue.get() != accessAreaList.get(loopCount).getValueNextMaskData()) {
                                accessStatus.set((byte)(accessStatus.get() | 1));
                            }
                            break;
                        default : break;
                    }

                    if ((accessStatus.get() & 1) != 0) {
                        return true;
                    }
                    // The link just read becomes the current element and is recorded in the area.
                    targetAddress = dataValue.get();

                    accessAreaList.get(loopCount).setValueTargetAccessAddress(dataValue.get());
                }

                // The final value is read only when numberID does not exceed the stored queue
                // number; otherwise bit 1 marks it out of range.
                if (numberID <= accessAreaList.get(loopCount).getDataQueueNumber()) {

                    // The value lies at the element plus the access offset: an element at 0x4000
                    // with offset 8 is read at 0x4008.
                    targetAddress = targetAddress + accessAreaList.get(loopCount).getValueAccessOffset()                    ;
                    dataValueSize.set(accessAreaList.get(loopCount).getValueAccessSize());
                    dataValueAccess.set(targetAddress);

                    switch (accessAreaList.get(loopCount).getTypeAccessSize()) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:

                            startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                            endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + dataValueSize.get() - 1L);
                            if ((startLocation != null) && (endLocation != null)) {
                                resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                                memoryData = OUTmemoryData.get();
                                lostFlag = OUTlostFlag.get();

                                // Unlike the link reads, a failed final read returns at once with
                                // bit 8 set.
                                if (!resultFlag) {
                                    accessStatus.set((byte)(accessStatus.get() | 8));
                                    resultFlag = true;
                                    return true;
                                }
                                if (lostFlag) {
                                    accessStatus.set((byte)(accessStatus.get() | 4));
                                }

                                if (dataValueSize.get() == 1L) {
                                    checkData = memoryData[0];
                                    checkData = checkData & 0xFFL;
                                }
                            else if (dataValueSize.get() == 2L) {
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData = checkData & 0xFFFFL;
                            }
                            else if (dataValueSize.get() == 4L) {
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            else {
                            }
                            dataValue.set(checkData);
                            }
                            else {
                            }
                            break;
                        default : break;
                    }
                }
                else {

                    accessStatus.set((byte)(accessStatus.get() | 1));
                }
            }
            else {

                accessStatus.set((byte)(accessStatus.get() | 1));
            }
        }

        return true;
    }

    /**
     * Reads one value for a queue-type sub-profile from the queue list gathered by
     * getAllQueueData, instead of following links in target memory. numberID indexes that list
     * directly, and the value lies at the element's getTargetCBAddress value plus the last area's
     * access offset. The last access area must be of type 1. Status bits match
     * getSubCategoryValue: 1 for no value, 4 for lost data, 8 for a failed read.
     */
    public boolean getSubCategoryQueueTypeValue(byte profileType, byte subprofileType, long numberID, Out<Long> dataValue, Out<Long> dataValueAccess, Out<Long> dataValueSize, Out<Byte> accessStatus, boolean autoFlag) {
        boolean resultFlag = false;

        ILocation startLocation = null;
        ILocation endLocation = null;
        long checkData = 0;

        int areaCount = -1;
        long valueAccessOffset = 0;
        byte typeAcceessSize = (byte)0;

        long targetAddress = (long)-1;

        Byte[] memoryData = null;
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        OUTlostFlag.set(lostFlag);
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();


        dataValue.set(-1L);
        dataValueAccess.set(-1L);
        dataValueSize.set((long)0);

        accessStatus.set((byte)0);

        if (posdm.getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
        }

        ArrayList<PartnerOSProfileDefine> profileList = posdm.getPartnerOSDefineDecidedData().getProfileBlockList();

        if (profileList.size() == 0 || profileList.size() <= profileType) {
            return resultFlag;
        }

        PartnerOSSubProfileList posspl = posdm.getSubProfileList().get(profileType);

        // As in getSubCategoryValue, the define comes from getProfileDefineNumber of the
        // sub-profile list entry.
        ArrayList<PartnerOSSubProfileDefine> subprofileList = profileList.get((int)posspl.getProfileDefineNumber()).getSUBPROFILEBlockList();
        if (subprofileList.size() <= 0) {
            return resultFlag;
        }
        ArrayList<PartnerOSAccessArea> accessAreaList = subprofileList.get(subprofileType).getACCESSAREABlockList();
        areaCount = accessAreaList.size();

        // Only the last area matters here; it supplies the type check, the offset, the size type
        // and the size.
        if ((accessAreaList.get(areaCount - 1).getTypeNextStruct() != 1)) {
            return resultFlag;
        }

        valueAccessOffset = accessAreaList.get(areaCount - 1).getValueAccessOffset();
        typeAcceessSize = accessAreaList.get(areaCount - 1).getTypeAccessSize();
        dataValueSize.set(accessAreaList.get(areaCount - 1).getValueAccessSize());


        ArrayList<PartnerOSQueueList> queueResourceList = posdm.getQueueAddressList();
        posdm.getPartnerOSDefineDecidedData().getObjectBlockList();

        // The queue list is indexed with the resource-dependent number plus one, so it must hold
        // more entries than that.
        if ((queueResourceList.size() <= 1) || (queueResourceList.size() <= posspl.getResorceDependentNumber() + 1)) {

            return resultFlag;
        }

        PartnerOSQueueList posql = posdm.getQueueAddressList().get((int)posspl.getResorceDependentNumber() + 1);

        // The queue list is gathered once. The search flag is set only on success, so a failed
        // gathering is retried on the next call.
        if (!posql.getQueueSearchFlag()) {

            // Gathering is keyed by the resource-dependent number itself, while the list holding
            // the result sits at that number plus one.
            resultFlag = posdm.getAllQueueData(posspl.getResorceDependentNumber());
            if (resultFlag) {
                posql.setQueueSearchFlag(true);
            }
        }
        else {
        }

        ArrayList<PartnerOSQueueInformation> posqi = queueResourceList.get((int)posspl.getResorceDependentNumber() + 1).getQueueInformationList();
        // numberID must be a valid index into the gathered list.
        if (posqi.size() == 0 || posqi.size() <= numberID) {
            return resultFlag;
        }
        // An element without an address is stored as having no value, and the method returns the
        // result of that store.
        if (posqi.get((int)numberID).getTargetCBAddress() == -1) {
            accessStatus.set((byte)(accessStatus.get() | 1));
            dataValueAccess.set(-1L);
            dataValueSize.set((long)0);
            dataValue.set(-1L);

            // The store uses numberID directly as the slot, with no one-slot shift.
            resultFlag = posdm.modifySubProfileListData(profileType, numberID, (long)dataValueAccess.get(), (long)dataValueSize.get(), (long)dataValue.get());
            if (!resultFlag) {

                return resultFlag;
            }
            return true;
        }

        targetAddress = posqi.get((int)numberID).getTargetCBAddress();

        // The mask tests run on the element address itself. A hit returns resultFlag, which holds
        // the getAllQueueData result when gathering ran in this call and false otherwise.
        switch (accessAreaList.get(areaCount - 1).getTypeNextMaskData()) {
            case 2:
                if ((targetAddress & accessAreaList.get(areaCount - 1).getValueNextMaskData()) == accessAreaList.get(areaCount - 1).getValueNextMaskData()) {
                    accessStatus.set((byte)(accessStatus.get() | 1));
                }
                break;
            case 3:
                if ((targetAddress & accessAreaList.get(areaCount - 1).getValueNextMaskData()) != 0L) {
                    accessStatus.set((byte)(accessStatus.get() | 1));
                }
                break;
            case 4:
                if (targetAddress == accessAreaList.get(areaCount - 1).getValueNextMaskData()) {
                    accessStatus.set((byte)(accessStatus.get() | 1));
                }
                break;
            case 5:
                if (targetAddress != accessAreaList.get(areaCount - 1).getValueNextMaskData()) {
                    accessStatus.set((byte)(accessStatus.get() | 1));
                }
                break;
            default : break;
        }
        if ((accessStatus.get() & 1) != 0) {
            return resultFlag;
        }
        // Element 0x3000 with access offset 0x10 is read at 0x3010.
        targetAddress = targetAddress + valueAccessOffset;
        dataValueAccess.set(targetAddress);

        switch (typeAcceessSize) {
        case 1:
        case 2:
        case 4:
        case 5:

            startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
            endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + dataValueSize.get() - 1L);
            if ((startLocation != null) && (endLocation != null)) {
                resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                memoryData = OUTmemoryData.get();
                lostFlag = OUTlostFlag.get();

                // A failed read sets bit 8 and leaves the switch; success is still returned.
                if (!resultFlag) {
                    accessStatus.set((byte)(accessStatus.get() | 8));
                    resultFlag = true;
                    resultFlag = true;
                    break;
                }

                if (lostFlag) {
                    accessStatus.set((byte)(accessStatus.get() | 4));
                }

                if (dataValueSize.get() == 1L) {
                    checkData = memoryData[0];
                    checkData = checkData & 0xFFL;
                }
                else if (dataValueSize.get() == 2L) {
                    checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                    memoryData = OUTmemoryData.get();
                    checkData = checkData & 0xFFFFL;
                }
                else if (dataValueSize.get() == 4L) {
                    checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                    memoryData = OUTmemoryData.get();
                }
                else {
                }
                // The decoded value is the output; its address was set before the read.
                dataValue.set(checkData);
            }
            else {
            }
            break;

        default :
            // Size types without a read report size 0, while dataValueAccess keeps the computed
            // address.
            dataValueSize.set((long)0);
            break;
        }

        return true;
    }     
    
    /**
     * Builds the profile panel header in a 32-slot array and fills only the first six columns;
     * unused slots stay empty. It fails without setting the output when no definition data exists,
     * either profile flag is off, or there are no profiles.
     */
    public boolean getProfilePanelHeader(Out<String[]> headerData) {

        boolean resultFlag = false;

        long profileCount = 0;
        long resourceNumber = (long)-1;
        long i;
        boolean useType = false;
        Out<Boolean> OUTuseType = new Out<Boolean>();
        OUTuseType.set(useType);

        // Thirty-two slots are returned even though only six carry text, so callers see empty
        // strings for the rest.
        String[] tempStringArray = new String[32];

        for (i = 0; i < 32; i++) {
          tempStringArray[(int)i] = new String();
          tempStringArray[(int)i] = "";
        }

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        if (posdm.getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
        }
        // Both the function flag and the use flag must be on, the same pair reported by
        // checkProfileFunction.
        if (!posdm.getEnableProfileFunctionType()) {
            return resultFlag;
        }

        if (!posdm.getEnableProfileUseType()) {
            return resultFlag;
        }

        ArrayList<PartnerOSProfileDefine> profileList = posdm.getPartnerOSDefineDecidedData().getProfileBlockList();

        if (profileList.size() <= 0) {
            return false;
        }
        profileCount = profileList.size();
        // Columns in order: Category, ID or No., Name, Entry, Value, Ratio(%).
        for (i = 0; i < 6L; i++) {
            switch((int)i) {
                case 0:
                tempStringArray[(int)i] = "Category";
                break;
                case 1:
                // Each profile with a resource number overwrites the column in turn, so the last
                // one decides: an ID-style resource followed by one without gives No. With no
                // resource numbers at all, the column stays empty.
                for (long k = 0; k < profileCount; k++) {
                  resourceNumber = posdm.getSubProfileList().get((int)k).getResorceDependentNumber();
                  if (!(resourceNumber == (long)-1)) {
                    resultFlag = posdm.isIDConcept_Profile((int)resourceNumber, OUTuseType);
                    useType = OUTuseType.get();
                    if (resultFlag) {
                    if (useType == true) {
                        tempStringArray[(int)i] = "ID";
                    }
                    else {
                      tempStringArray[(int)i] = "No.";
                    }
                    }
                    else {
                      tempStringArray[(int)i] = "No.";
                    }
                  }
                }
                break;
                case 2:
                // Name and Entry appear if any profile's resource supports them, and stay empty
                // otherwise.
                for (long k = 0; k < profileCount; k++) {
                  resourceNumber = posdm.getSubProfileList().get((int)k).getResorceDependentNumber();
                  if (!(resourceNumber == (long)-1)) {
                    resultFlag = posdm.isNameFunction_Profile((int)resourceNumber, OUTuseType);
                    useType = OUTuseType.get();
                    if ((resultFlag) && (useType == true)) {
                        tempStringArray[(int)i] = "Name";
                    }
                  }
                }

                break;
                case 3:
                for (long k = 0; k < profileCount; k++) {
                  resourceNumber = posdm.getSubProfileList().get((int)k).getResorceDependentNumber();
                  if (!(resourceNumber == (long)-1)) {
                    resultFlag = posdm.isEntryFunction_Profile((int)resourceNumber, OUTuseType);
                    useType = OUTuseType.get();
                    if ((resultFlag) && (useType == true)) {
                        tempStringArray[(int)i] = "Entry";
                    }
                  }
                }
                break;
                case 4:
                tempStringArray[(int)i] = "Value";
                break;
                case 5:
                tempStringArray[(int)i] = "Ratio(%)";
                break;
            }
        }

        headerData.set(tempStringArray);

        return true;
    }     

    /**
     * Reports through enableFlag whether the entry for a child slot has a known entry address.
     * Failures of the definition or index checks return false; a failed or throwing entry lookup
     * returns true with enableFlag still false.
     */
    public boolean canGetAddr(long profileNumber, long subprofileNumber, Out<Boolean> enableFlag) {

        boolean resultFlag = false;
        long resourceNumber = (long)-1;
        long accessAddress = (long)-1;
        Out<Long> OUTaccessAddress = new Out<Long>();
        OUTaccessAddress.set(accessAddress);
        long accessSize = 0;
        Out<Long> OUTaccessSize = new Out<Long>();
        OUTaccessSize.set(accessSize);
        long entryAddress = (long)-1;
        Out<Long> OUTentryAddress = new Out<Long>();
        OUTentryAddress.set(entryAddress);
        PartnerOSEntryInformation entryListData = null;
        Out<PartnerOSEntryInformation> OUTentryListData = new Out<PartnerOSEntryInformation>();
        OUTentryListData.set(entryListData);

        enableFlag.set(false);
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        if (posdm.getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
        }
        if (!posdm.getEnableProfileFunctionType()) {
            return resultFlag;
        }

        if (!posdm.getEnableProfileUseType()) {
            return resultFlag;
        }
        ArrayList<PartnerOSProfileDefine> profileList = posdm.getPartnerOSDefineDecidedData().getProfileBlockList();

        if (profileList.size() <= 0) {
            return resultFlag;
        }

        if (profileList.size() <= profileNumber) {
            return resultFlag;
        }
        if (profileList.get((int)profileNumber).getSUBPROFILEBlockList() == null) {
            return resultFlag;
        }
        ArrayList<PartnerOSSubProfileDefine> subprofileList = profileList.get((int)profileNumber).getSUBPROFILEBlockList();

        if (subprofileList.size() < 0) {
            return resultFlag;
        }
        // Passes only when subprofileNumber is at least the number of sub-profile defines: with
        // one define, slot 0 (the parent row) is rejected and slots 1 and up continue.
        if (subprofileList.size() > subprofileNumber) {
            return resultFlag;
        }

        resourceNumber = posdm.getSubProfileList().get((int)profileNumber).getResorceDependentNumber();

        if (resourceNumber == -1) {
            return resultFlag;
        }
        if (posdm.getEntryAddressList().size() <= 0) {
            return resultFlag;
        }
        else {
            // Entry lists are indexed by resource number plus one, so the list must be longer than
            // that.
            if (posdm.getEntryAddressList().size() <= resourceNumber + 1L) {
                return resultFlag;
            }
        }

        PartnerOSEntryList posel = posdm.getEntryAddressList().get((int)resourceNumber + 1);

        try {
            // subprofileNumber is a one-based slot, like the information list, so the entry lookup
            // takes the zero-based position subprofileNumber - 1.
            resultFlag = posel.entryListGetData(resourceNumber, subprofileNumber - 1L, OUTentryListData);
            entryListData = OUTentryListData.get();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        if (!resultFlag) {
            return true;
        }

        // -1 is what the row builder stores when an entry address cannot be read or the entry
        // column is unused.
        if (entryListData.getEntryAddressData() == -1) {
            enableFlag.set(false);
        }
        else {
            enableFlag.set(true);
        }

        return true;
    }

    /**
     * Applies the same checks and slot rules as canGetAddr but returns the entry address itself,
     * which stays -1 when any check fails or the lookup does not succeed.
     */
    public boolean getAddr(long profileNumber, long subprofileNumber, Out<Long> addressData) {
        boolean resultFlag = false;

        long resourceNumber = (long)-1;
        long accessAddress = (long)-1;
        Out<Long> OUTaccessAddress = new Out<Long>();
        OUTaccessAddress.set(accessAddress);
        long accessSize = 0;
        Out<Long> OUTaccessSize = new Out<Long>();
        OUTaccessSize.set(accessSize);
        long entryAddress = (long)-1;
        Out<Long> OUTentryAddress = new Out<Long>();
        OUTentryAddress.set(entryAddress);
        PartnerOSEntryInformation entryListData = null;
        Out<PartnerOSEntryInformation> OUTentryListData = new Out<PartnerOSEntryInformation>();
        OUTentryListData.set(entryListData);

        addressData.set(-1L);
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        if (posdm.getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
        }
        if (!posdm.getEnableProfileFunctionType()) {
            return resultFlag;
        }

        if (!posdm.getEnableProfileUseType()) {
            return resultFlag;
        }
        ArrayList<PartnerOSProfileDefine> profileList = posdm.getPartnerOSDefineDecidedData().getProfileBlockList();

        if (profileList.size() <= 0) {
            return resultFlag;
        }

        if (profileList.size() <= profileNumber) {
            return resultFlag;
        }
        if (profileList.get((int)profileNumber).getSUBPROFILEBlockList() == null) {
            return resultFlag;
        }
        ArrayList<PartnerOSSubProfileDefine> subprofileList = profileList.get((int)profileNumber).getSUBPROFILEBlockList();

        if (subprofileList.size() < 0) {
            return resultFlag;
        }
        if (subprofileList.size() > subprofileNumber) {
            return resultFlag;
        }

        resourceNumber = posdm.getSubProfileList().get((int)profileNumber).getResorceDependentNumber();

        if (resourceNumber == -1) {
            return resultFlag;
        }
        if (posdm.getEntryAddressList().size() <= 0) {
            return resultFlag;
        }
        else {
            if (posdm.getEntryAddressList().size() <= resourceNumber + 1L) {
                return resultFlag;
            }
        }

        PartnerOSEntryList posel = posdm.getEntryAddressList().get((int)resourceNumber + 1);

        try {
            resultFlag = posel.entryListGetData(resourceNumber, subprofileNumber - 1L, OUTentryListData);
            entryListData = OUTentryListData.get();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        if (!resultFlag) {
            return true;
        }

        // The address is passed on as stored, -1 included.
        addressData.set(entryListData.getEntryAddressData());
        return true;
    }

    //real time
    public boolean getProfileStringData_RealTime(int procParentIndex, int procChildIndex, byte[] realTimeRefreshColumn, Out<String[]> setStringData, Out<Byte> errorType) {

        // Row builder for periodic refresh. Unlike getProfileStringData, it ignores the reload
        // flags, event status, sort status and target state, and rereads target memory on each
        // call for the totals and the child value. Number, name and entry come from the strings
        // getProfileStringData cached in the information slot. Error types follow the main
        // builder: 1 for missing data and 2 for an index out of range.
        boolean resultFlag = false;

        String category = "";
        String number = "";
        String value = "";
        String ratio = "";
        ILocation startLocation = null;
        ILocation endLocation = null;
        long checkData = 0;

        double tempRatio = (double)0;
        char[] arrayNameData = new char[32];

        long valueTotal = 0;
        long subCount = 0;
        long maxData = 0;
        long minData = 0;
        long i, j, k;
        String name = "";
        Out<String> OUTname = new Out<String>();
        OUTname.set(name);
        String entry = "";
        Out<String> OUTentry = new Out<String>();
        OUTentry.set(entry);

        Byte[] memoryData = null;
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        OUTlostFlag.set(lostFlag);

        byte accessStatus = (byte)0;
        Out<Byte> OUTaccessStatus = new Out<Byte>();
        OUTaccessStatus.set(accessStatus);

        long tempAccessAddress = (long)-1;
        Out<Long> OUTtempAccessAddress = new Out<Long>();
        OUTtempAccessAddress.set(tempAccessAddress);

        long tempSize = (long)0;
        Out<Long> OUTtempSize = new Out<Long>();
        OUTtempSize.set(tempSize);

        long valueData = (long)0;
        Out<Long> OUTvalueData = new Out<Long>();
        OUTvalueData.set(valueData);

        long displayCount = (long)0;
        Out<Long> OUTdisplayCount = new Out<Long>();
        OUTdisplayCount.set(displayCount);

        long entryAddressData = (long)-1;
        Out<Long> OUTentryAddressData = new Out<Long>();
        OUTentryAddressData.set(entryAddressData);
        char[] nameArray = null;
        Out<char[]> OUTnameArray = new Out<char[]>();
        OUTnameArray.set(nameArray);

        boolean entryUse = false;
        Out<Boolean> OUTentryUse = new Out<Boolean>();
        OUTentryUse.set(entryUse);
        boolean nameUse = false;
        Out<Boolean> OUTnameUse = new Out<Boolean>();
        OUTnameUse.set(nameUse);

        PartnerOSEntryInformation entryData = null;
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        OUTentryData.set(entryData);
        String nameString = "";
        Out<String> OUTnameString = new Out<String>();
        OUTnameString.set(nameString);

        String[] tempStringArray = new String[7];

        for (i = 0; i < 7; i++) {
            tempStringArray[(int)i] = "?????";
        }
        setStringData.set(tempStringArray);

        errorType.set((byte)0);

        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        // There is no null check on the decided definition data here, so it must exist before this
        // is called.
        if (posdm.getPartnerOSDefineDecidedData().getProfileBlockList() == null) {
            errorType.set((byte)1);
            return resultFlag;
        }

        // Rows come from the sub-profile list, as in getProfileStringData.
        ArrayList<PartnerOSSubProfileList> profileList = posdm.getSubProfileList();

        if (profileList.size() <= 0) {
            errorType.set((byte)1);
            return resultFlag;
        }

		// Each of the first 32 elements is read, so realTimeRefreshColumn must hold at least 32
		// entries.
		for(j = 0; j < 32; j++) {
            if ((realTimeRefreshColumn[(int)j] == 0)) {
                continue;
            }

        }

        if (procChildIndex < 0) {

	        // Same parent range check as the main builder, with error type 2.
	        if ((procParentIndex < 0) || (procParentIndex > (profileList.size() - 1))) {
	            errorType.set((byte)2);
				return false;
	        }

            // Every profile total of a define type other than 0 or 1 is reread on each call, with
            // no reload flag involved.
            for (i = 0; i < profileList.size(); i++) {

                if (((profileList.get((int)i).getProfileDefineType() == 0)
                || (profileList.get((int)i).getProfileDefineType() == 1))) {

                    //memory data read no needed
                }
                else {

                    startLocation = debugger.getSymbolManager().createLocationByAddress(posdm.getSubProfileList().get((int)i).getProfileValueAccessAddress());
                    endLocation = debugger.getSymbolManager().createLocationByAddress(posdm.getSubProfileList().get((int)i).getProfileValueAccessAddress() + posdm.getSubProfileList().get((int)i).getPofileValueAccessSize() - 1L);

                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();

                    if (!resultFlag) {
                        profileList.get((int)i).setProfileValeuData((long)-1);
                    }
                    if (lostFlag) {
                        profileList.get((int)i).setProfileValeuData((long)-1);
                    }

                    if (!resultFlag || lostFlag) {
                        checkData = (long)-1;
                    }
                    else if (profileList.get((int)i).getPofileValueAccessSize() == 1L) {
                        checkData = memoryData[0];
                        checkData = checkData & 0xFFL;
                    }
                    else if (profileList.get((int)i).getPofileValueAccessSize() == 2L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData = checkData & 0xFFFFL;
                    }
                    else if (profileList.get((int)i).getPofileValueAccessSize() == 4L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    else {
                    }
                    profileList.get((int)i).setProfileValeuData(checkData);
                }
            }

            category = profileList.get(procParentIndex).getProfileCategory();
            if ((profileList.get(procParentIndex).getProfileValueAccessAddress() != -1L) && (profileList.get(procParentIndex).getPofileValueAccessSize() != 0)) {
                value = String.valueOf(profileList.get(procParentIndex).getProfileValeuData());
            }
            else {
                value = "-";
            }

            for (i = 0; i < profileList.size(); i++) {
                if ((profileList.get(procParentIndex).getProfileValueAccessAddress() != -1L) && (profileList.get(procParentIndex).getPofileValueAccessSize() != 0L)) {
                    valueTotal = valueTotal + profileList.get((int)i).getProfileValeuData();
                }
            }
            if ((profileList.get(procParentIndex).getProfileValueAccessAddress() != -1L) && (profileList.get(procParentIndex).getPofileValueAccessSize() != 0L)) {
                if (valueTotal != 0) {
                    tempRatio = ((double)profileList.get(procParentIndex).getProfileValeuData() / valueTotal) * 100;
                }
                else {
                    tempRatio = 0;
                }
                ratio = PartnerOSTools.makeFormatString("%.2f", tempRatio);
            }
            else {
                value = "-";
            }

            name = "";
            entry = "";
            number = "";
        }
        else {

            if (profileList.get(procParentIndex).getSUBPROFILEBlockList() == null) {
                errorType.set((byte)1);
                return false;
            }
            ArrayList<PartnerOSSubProfileDefine> subprofileList = profileList.get(procParentIndex).getSUBPROFILEBlockList();
            if (subprofileList == null) {
                errorType.set((byte)1);
                return false;
            }
            if (subprofileList.size() < 0) {
                errorType.set((byte)1);
                return false;
            }

            if ((procChildIndex < 0) || (procChildIndex >= (subprofileList.get(0).getMaxNumber() - subprofileList.get(0).getMinNumber() + (long)1))) {
                errorType.set((byte)2);
                return false;
            }
            minData = subprofileList.get(0).getMinNumber();

            // valueTotal is 0 here, so define type 1 alone selects the full child refresh, which
            // runs on every call.
            if (((profileList.get(procParentIndex).getProfileDefineType() == 1)
            && (valueTotal == 0))) {

                    for (k = 0; k < ((subprofileList.get(0).getMaxNumber() - subprofileList.get(0).getMinNumber()) + 1); k++) {

                        resultFlag = posdm.getSubProfileListData((byte)procParentIndex, k, OUTtempAccessAddress, OUTtempSize, OUTvalueData);

                        tempAccessAddress = OUTtempAccessAddress.get();
                        tempSize = OUTtempSize.get();
                        valueData = OUTvalueData.get();

                        if (resultFlag) {

                            // Each child is stored at k + 1, following the one-slot shift of the
                            // information list.
                            posdm.modifySubProfileListData((byte)procParentIndex, k + 1L, tempAccessAddress, tempSize, valueData);


                            if ((tempAccessAddress != -1) && (tempSize != 0)) {
                                valueTotal = valueTotal + valueData;
                            }
                        }
                    }
            }
            else {

                    // For other define types the parent's total is reread on each call to serve as
                    // the ratio denominator.
                    startLocation = debugger.getSymbolManager().createLocationByAddress(profileList.get(procParentIndex).getProfileValueAccessAddress());
                    endLocation = debugger.getSymbolManager().createLocationByAddress(profileList.get(procParentIndex).getProfileValueAccessAddress() + profileList.get(procParentIndex).getPofileValueAccessSize() - 1L);
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();

                    if (!resultFlag) {
                        profileList.get(procParentIndex).setProfileValeuData((long)-1);
                    }
                    if (lostFlag) {
                        profileList.get(procParentIndex).setProfileValeuData((long)-1);
                    }

                    if (!resultFlag || lostFlag) {
                        checkData = (long)-1;
                    }
                    else if (profileList.get(procParentIndex).getPofileValueAccessSize() == 1L) {
                        checkData = memoryData[0];
                        checkData = checkData & 0xFFL;
                    }
                    else if (profileList.get(procParentIndex).getPofileValueAccessSize() == 2L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData = checkData & 0xFFFFL;
                    }
                    else if (profileList.get(procParentIndex).getPofileValueAccessSize() == 4L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    else {
                    }
                    profileList.get(procParentIndex).setProfileValeuData(checkData);
            }

            category = "";

                // The child is looked up by zero-based position and its address reread whatever
                // the target state; results go to slot procChildIndex + 1.
                resultFlag = posdm.getSubProfileListData((byte)procParentIndex, (long)procChildIndex, OUTtempAccessAddress, OUTtempSize, OUTvalueData);

                tempAccessAddress = OUTtempAccessAddress.get();
                tempSize = OUTtempSize.get();


                if ((tempAccessAddress != -1) && (tempSize != 0)) {

                    startLocation = debugger.getSymbolManager().createLocationByAddress(tempAccessAddress);
                    endLocation = debugger.getSymbolManager().createLocationByAddress(tempAccessAddress + tempSize - 1);

                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);

                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();

                    // A failed read leaves resultFlag false so the value shows *, while lost data
                    // alone gives a dash.
                    if (!resultFlag) {
                        tempAccessAddress = -1;
                        tempSize = 0;
                        valueData = -1;
                    }
                    if (lostFlag) {
                        tempAccessAddress = -1;
                        tempSize = 0;
                        valueData = -1;
                    }

                    if (tempSize == 1L) {
                        checkData = memoryData[0];
                        checkData = checkData & 0xFFL;
                    }
                    else if (tempSize == 2L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData = checkData & 0xFFFFL;
                    }
                    else if (tempSize == 4L) {
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    else {
                    }
                    valueData = checkData;
                }
                else {

                    tempAccessAddress = -1;
                    tempSize = 0;
                    valueData = -1;
                }

                if (resultFlag) {

                    if ((tempAccessAddress != -1) && (tempSize != 0)) {
                        value = String.valueOf(valueData);
                    }
                    else {
                        value = "-";
                    }
                }
                else {
                    value = "*";
                }

                // Only the value and ratio strings of the cached slot are updated by this method.
                posdm.getSubProfileList().get(procParentIndex).getSubProfileInformationList().get(procChildIndex + 1).setCategoryValueString(value);

            if ((tempAccessAddress != -1L) && (tempSize != (long)0)) {
                valueTotal = profileList.get(procParentIndex).getProfileValeuData();

                if (valueTotal != 0) {
                    tempRatio = ((double)valueData / valueTotal) * (double)100;
                }
                else {
                    tempRatio = 0.0;
                }
                // The child's ratio divides by the parent total just reread or stored above.
                ratio = PartnerOSTools.makeFormatString("%.2f", tempRatio);
            }
            else {
                ratio = "-";
            }
                posdm.getSubProfileList().get(procParentIndex).getSubProfileInformationList().get(procChildIndex + 1).setRatioString(ratio);

            posdm.isEntryFunction_Profile((int)profileList.get(procParentIndex).getResorceDependentNumber(), OUTentryUse);
            entryUse = OUTentryUse.get();
            posdm.isNameFunction_Profile((int)profileList.get(procParentIndex).getResorceDependentNumber(), OUTnameUse);
            nameUse = OUTnameUse.get();

                // Entry and name are not read from the target; they repeat what
                // getProfileStringData last cached for this slot.
                if (entryUse) {

                    entry = posdm.getSubProfileList().get(procParentIndex).getSubProfileInformationList().get(procChildIndex + 1).getEntrySymbolStringData();
                }

                if (nameUse) {
                    name = posdm.getSubProfileList().get(procParentIndex).getSubProfileInformationList().get(procChildIndex + 1).getNameStringData();
                }

        }

        if (procChildIndex < 0) {
            number = "";
        }
        else {

            // The number also comes from the cached slot rather than being rebuilt from the
            // define's first ID.
            number = posdm.getSubProfileList().get(procParentIndex).getSubProfileInformationList().get(procChildIndex + 1).getResourceIDString();
        }

        // Same seven-column layout as getProfileStringData, with the last column always empty.
        tempStringArray[0] = category;
        tempStringArray[1] = number;
        tempStringArray[2] = name;
        tempStringArray[3] = entry;
        tempStringArray[4] = value;
        tempStringArray[5] = ratio;
        tempStringArray[6] = "";


        setStringData.set(tempStringArray);

        resultFlag = true;
        return resultFlag;
    }

}
