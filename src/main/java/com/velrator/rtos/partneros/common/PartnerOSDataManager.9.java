/*
 * Reads and updates cached records that describe real-time OS objects for a debugger view. There
 * are two kinds of record: per-object entries (access address, size, data word and name) and
 * sub-profile values. The getters first look up the cached record. If the target is running, or
 * the record's read flag is clear, they return the cached values. Otherwise they read fresh values
 * through queue-type or plain lookups, or through the profile manager, and they blank the outputs
 * when bit 2 of the access check is set. The modify methods overwrite a cached record or only its
 * read flag. Every method turns an ID into a list index using the minimum and maximum IDs that
 * getResourceCount reports for the resource kind.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSProfileDefine;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSProfileManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileList;

/**
 * The methods keep no state of their own between calls. All shared data is reached through
 * accessors on this class, such as getEntryAddressList, getSubProfileList and
 * getPartnerOSDefineDecidedData.
 */
public class PartnerOSDataManager
{
    /**
     * Fills the access address, access size and data word of one object entry. The holders are
     * first set to -1, 0 and -1, so every early return leaves a defined "nothing found" result.
     * The method returns false only when the entry list is empty or too short, when the cached
     * lookup fails, or when every fresh-read lookup fails; in all other cases it returns true,
     * even when nothing was found.
     */
    public boolean getEntryListData(byte resourceNumber, long targetID, Out<Long> accessAddress, Out<Long> accessSize, Out<Long> entryAddress)
    {
        // Each Out holder carries a result back from a call, and the matching local copies it out
        // after the call.
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        PartnerOSEntryInformation entryData = null;
        OUTentryData.set(entryData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        int maxData = 0;
        Out<Integer> OUTminData = new Out<Integer>();
        int minData = 0;
        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        long countID = 0;
        Out<Byte> OUTaccessCheck = new Out<Byte>();
        byte accessCheck = 0;
        OUTaccessCheck.set(accessCheck);
        // The fresh-read lookups receive the ID shifted up by one, so targetID 5 is passed as 6.
        // The cache index is computed separately below.
        long entryTargetID = targetID + 1;
        PartnerOSEntryList posel;
        // The debugger is used only to check whether the target is currently running.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        accessAddress.set(-1L);
        accessSize.set(0L);
        entryAddress.set(-1L);

        // When OS debugging is on but object display is off, only resource number 0 is served. Any
        // other kind returns true with the default outputs.
        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }

        // An empty list, or a resource number at or beyond the list size, returns false with the
        // defaults.
        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }
        // The entry list is addressed at resourceNumber + 1, so resource 2 reads element 3 and
        // element 0 is never used by these methods.
        posel = (PartnerOSEntryList)getEntryAddressList().get(resourceNumber + 1);

        // A list holding at most one element is treated as having no entries, so the method
        // returns true with the defaults.
        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // getResourceCount writes the highest and lowest object IDs of this resource kind into the
        // holders. Its boolean result is later replaced by the result of the list lookup.
        resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        // An empty or inverted ID range means there are no objects. For example, max 5 and min 5
        // give 0, and the method returns true with the defaults.
        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            if (maxData == 0 && minData == 0)
            {
                // When both bounds are zero, the flag status of the first NUMBER block in the
                // resource's object definition decides. A false status returns true with the
                // defaults.
                if (((PartnerOSNumber)((PartnerOSObjectDefine)this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)
                {
                    return true;
                }
            }
        }

        // Turns the ID into a position in the entry list, offset from the range start plus one.
        // For example, min 1 and targetID 3 give countID 3.
        countID = targetID - minData + 1;
        try
        {
            OUTentryData.set(entryData);
            // entryListGetData places the cached record in OUTentryData. Any exception it throws
            // is printed and not rethrown.
            resultFlag = posel.entryListGetData(resourceNumber, countID, OUTentryData);
            entryData = OUTentryData.get();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }

        // While the target is running, the cached values are always returned and no fresh read is
        // tried. The cached values are also returned when the record's read flag is clear.
        if (entryData.getEntryReadData() == false || DebugToolManager.isRunning(debugger) == true)
        {
            entryData = OUTentryData.get();
            accessAddress.set(entryData.getEntryAccessAddress());
            accessSize.set(entryData.getEntryAccessSize());
            entryAddress.set(entryData.getEntryAddressData());
            return true;
        }

        // With a queue-type OS structure, the queue-type lookup is tried first. The plain entry
        // lookup runs only if the queue-type lookup fails, and both write straight into the
        // caller's holders.
        if (this.getQueueTypeOSStruct() == true)
        {
            if (this.getCurrentEventStatus() != 0 || this.getCurrentEventStatus() != 4)
            {
                OUTaccessCheck.set(accessCheck);
                // accessCheck is passed in and read back so that bits set by the lookup can clear
                // the outputs at the end.
                resultFlag = this.getQueueTypeEntryAddress(resourceNumber, (byte) -1, entryTargetID, entryAddress, accessAddress, accessSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    OUTaccessCheck.set(accessCheck);
                    resultFlag = this.getEntryAddress(resourceNumber, (byte) -1, entryTargetID, entryAddress, accessAddress, accessSize, OUTaccessCheck, true);
                    accessCheck = OUTaccessCheck.get();
                    if (resultFlag == false)
                    {
                        return resultFlag;
                    }
                }
            }
        }
        else
        {
            // For non-queue structures, event status 0 together with the no-read flag skips the
            // read and restores the default outputs.
            if (this.getCurrentEventStatus() == 0 && this.getNoReadPartnerOSFlag() == true)
            {
                accessAddress.set(-1L);
                accessSize.set(0L);
                entryAddress.set(-1L);
            }
            else
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = this.getEntryAddress(resourceNumber, (byte) -1, entryTargetID, entryAddress, accessAddress, accessSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    return resultFlag;
                }
            }
        }

        // Bit value 2 in the access check clears all outputs, yet the method still returns true.
        // For example, accessCheck 3 gives 3 & 2 = 2, so the outputs are cleared; accessCheck 1
        // keeps them.
        if ((accessCheck & 2) != 0)
        {
            accessAddress.set(-1L);
            accessSize.set(0L);
            entryAddress.set(-1L);
        }
        return true;
    }

    /**
     * Follows the same flow as getEntryListData for an object's name. It fills the name's access
     * address, its size and the name characters, using the name read flag and the name lookups
     * instead of the entry ones.
     */
    public boolean getNameListData(byte resourceNumber, long targetID, Out<Long> accessNameAddress, Out<Long> accessNameSize, Out<char[]> name)
    {
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        PartnerOSEntryInformation entryData = null;
        OUTentryData.set(entryData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        int minData = 0;
        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        long countID = 0;
        Out<Byte> OUTaccessCheck = new Out<Byte>();
        byte accessCheck = 0;
        OUTaccessCheck.set(accessCheck);
        // The name lookups also receive targetID + 1, so ID 0 is passed as 1.
        long nameTargetID = targetID + 1;
        String nameTemp = "";
        PartnerOSEntryList posel;
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        accessNameAddress.set(-1L);
        accessNameSize.set(0L);
        // The name starts as an empty char array, so every early return hands back a non-null,
        // empty name.
        name.set(nameTemp.toCharArray());

        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }

        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }

        // As with entries, resource n is read from element n + 1.
        posel = (PartnerOSEntryList)getEntryAddressList().get(resourceNumber + 1);

        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // A range with max not above min means there are no objects, and the method returns true
        // with an empty name.
        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            if (maxData == 0 && minData == 0)
            {
                if (((PartnerOSNumber)((PartnerOSObjectDefine)this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)
                {
                    return true;
                }
            }
        }

        // The cache position is targetID - min + 1. For example, min 0 and targetID 4 give 4.
        countID = targetID - minData + 1;
        try
        {
            OUTentryData.set(entryData);
            resultFlag = posel.entryListGetData(resourceNumber, countID, OUTentryData);
            entryData = OUTentryData.get();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }

        // The cached name is used while the target runs or when the name read flag is clear. The
        // entry read flag plays no part here.
        if (entryData.getNameReadData() == false || DebugToolManager.isRunning(debugger) == true)
        {
            accessNameAddress.set(entryData.getNameAccessAddress());
            accessNameSize.set(entryData.getNameAccessSize());
            name.set(entryData.getNameData());
            return true;
        }

        // The queue-type name lookup is tried first, and the plain name lookup is the fallback.
        // Either one fills name, address and size directly.
        if (this.getQueueTypeOSStruct() == true)
        {
            if (this.getCurrentEventStatus() != 0 || this.getCurrentEventStatus() != 4)
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = this.getQueueTypeNameAddress(resourceNumber, (byte) -1, nameTargetID, name, accessNameAddress, accessNameSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    OUTaccessCheck.set(accessCheck);
                    resultFlag = this.getNameAddress(resourceNumber, (byte) -1, nameTargetID, name, accessNameAddress, accessNameSize, OUTaccessCheck, true);
                    accessCheck = OUTaccessCheck.get();
                    if (resultFlag == false)
                    {
                        return resultFlag;
                    }
                }
            }
        }
        else
        {
            // On this branch no lookup has run, so name still holds the empty array set at the
            // start. Only address and size are re-set.
            if (this.getCurrentEventStatus() == 0 && this.getNoReadPartnerOSFlag() == true)
            {
                accessNameAddress.set(-1L);
                accessNameSize.set(0L);
                nameTemp = "";
            }
            else
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = this.getNameAddress(resourceNumber, (byte) -1, nameTargetID, name, accessNameAddress, accessNameSize, OUTaccessCheck, true);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    return resultFlag;
                }

            }
        }

        // Access-check bit value 2 resets the name address to -1 and the name size to 0.
        if ((accessCheck & 2) != 0)
        {
            accessNameAddress.set(-1L);
            accessNameSize.set(0L);
            nameTemp = "";
        }
        return true;
    }

    /**
     * Fills the access address, size and value of one sub-profile category. If neither the profile
     * function type nor the profile use type is enabled, it returns true at once with the defaults
     * -1, 0 and -1.
     */
    public boolean getSubProfileListData(byte profileNumber, long categoryNumber, Out<Long> accessAddress, Out<Long> accessSize, Out<Long> profileData)
    {
        Out<PartnerOSSubProfileInformation> OUTsubprofileData = new Out<PartnerOSSubProfileInformation>();
        PartnerOSSubProfileInformation subprofileData = null;
        OUTsubprofileData.set(subprofileData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(maxData);
        int minData = 0;
        OUTminData.set(minData);
        long countID = 0;
        Out<Byte> OUTaccessCheck = new Out<Byte>();

        byte accessCheck = 0;
        OUTaccessCheck.set(accessCheck);
        // The read ID starts as categoryNumber + 1 and is later shifted by the range minimum.
        long subprofileTargetID = categoryNumber + 1;
        PartnerOSSubProfileList posspl;
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        // The profile manager singleton performs the fresh reads of sub-category values.
        PartnerOSProfileManager pospm = PartnerOSProfileManager.getInstance();
        accessAddress.set(-1L);
        accessSize.set(0L);
        profileData.set(-1L);

        if (this.getEnableProfileFunctionType() == false && this.getEnableProfileUseType() == false)
        {
            return true;
        }

        // An empty sub-profile list returns false.
        if (getSubProfileList().size() <= 0)
        {
            return resultFlag;
        }

        // Sub-profile lists are indexed by profileNumber directly, without the +1 shift used for
        // entry lists.
        posspl = getSubProfileList().get(profileNumber);

        // A list of at most one element means there are no records, so the method returns true
        // with the defaults.
        if (posspl.getSubProfileInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // The ID range comes from the resource kind that this sub-profile list depends on. That
        // number is narrowed through int to byte.
        resultFlag = this.getResourceCount((byte) (int) posspl.getResorceDependentNumber(), OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            // Unlike the entry getters, zero bounds here return true without consulting any NUMBER
            // block flag.
            if (maxData == 0 && minData == 0)
            {
                return true;
            }
        }

        // The cached record is located by the category number itself, without offsetting by the
        // minimum.
        countID = categoryNumber;
        // The read ID becomes categoryNumber + min. For example, category 2 and min 1 give 2 + 1 +
        // 1 - 1 = 3.
        subprofileTargetID = subprofileTargetID + minData - 1;
        try
        {
            // Any exception from the list lookup is printed and not rethrown.
            resultFlag = posspl.subProfileListGetData(profileNumber, countID, OUTsubprofileData);
            subprofileData = OUTsubprofileData.get();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        if (resultFlag == false)
        {
            return resultFlag;
        }

        // No read flag is consulted for sub-profiles. Cached values are returned only while the
        // target runs, and otherwise a fresh read always follows. The cached size is widened to
        // long.
        if (DebugToolManager.isRunning(debugger) == true)
        {
            subprofileData = OUTsubprofileData.get();
            accessAddress.set(subprofileData.getAccessAddress());
            accessSize.set((long)subprofileData.getAccessSize());
            profileData.set(subprofileData.getCategoryValue());
            return true;
        }


        // The queue-type sub-category read comes first, and the plain sub-category read is the
        // fallback. Both receive selector 0 and a final argument of false.
        if (this.getQueueTypeOSStruct() == true)
        {
            if (this.getCurrentEventStatus() != 0 || this.getCurrentEventStatus() != 4)
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = pospm.getSubCategoryQueueTypeValue(profileNumber, (byte) 0, subprofileTargetID, profileData, accessAddress, accessSize, OUTaccessCheck, false);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    OUTaccessCheck.set(accessCheck);
                    resultFlag = pospm.getSubCategoryValue(profileNumber, (byte) 0, subprofileTargetID, profileData, accessAddress, accessSize, OUTaccessCheck, false);
                    accessCheck = OUTaccessCheck.get();
                    if (resultFlag == false)
                    {
                        return resultFlag;
                    }
                }
            }
        }
        else
        {
            // Event status 0 together with the no-read flag skips the profile-manager read and
            // keeps the defaults.
            if (this.getCurrentEventStatus() == 0 && this.getNoReadPartnerOSFlag() == true)
            {
                accessAddress.set(-1L);
                accessSize.set(0L);
                profileData.set(-1L);
            }
            else
            {
                OUTaccessCheck.set(accessCheck);
                resultFlag = pospm.getSubCategoryValue(profileNumber, (byte) 0, subprofileTargetID, profileData, accessAddress, accessSize, OUTaccessCheck, false);
                accessCheck = OUTaccessCheck.get();
                if (resultFlag == false)
                {
                    return resultFlag;
                }
            }
        }

        // Access-check bit value 2 clears all three outputs while the method still reports
        // success.
        if ((accessCheck & 2) != 0)
        {
            accessAddress.set(-1L);
            accessSize.set(0L);
            profileData.set(-1L);
        }
        return true;
    }

    /// <summary>
    /// リソースのエントリー情報更新
    /// </summary>
    /// <param name="resourceNumber">リソース種別</param>
    /// <param name="targetID">リソースID</param>
    /// <param name="accessAddress">該当リソースのアドレス</param>
    /// <param name="accessSize">該当サイズ</param>
    /// <param name="entryAddressData">該当アドレスのデータ</param>
    public boolean modifyEntryListData(byte resourceNumber, long targetID, long accessAddress, long accessSize, long entryAddressData)
    {
        // Stores the caller's values into a fresh entry record and clears its read flag. After
        // that, getEntryListData returns these values from the cache without a new read.
        PartnerOSEntryList posel = null;
        PartnerOSEntryInformation entryData = new PartnerOSEntryInformation();
        Out<PartnerOSEntryInformation> OUTentryData = new Out<PartnerOSEntryInformation>();
        OUTentryData.set(entryData);
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(0);
        int minData = 0;
        OUTminData.set(0);
        long countID = 0;

        // The same gate as in the getters applies: with object display off, only resource 0 is
        // updated.
        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }

        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }
        // The list is indexed at resourceNumber + 1, matching the getters.
        posel = getEntryAddressList().get(resourceNumber + 1);

        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);

        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        // There is no empty-range check here. Zero bounds combined with a false NUMBER flag status
        // return false rather than true.
        if (maxData == 0 && minData == 0)
        {
            if (((PartnerOSNumber)((PartnerOSObjectDefine)this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)
            {
                return false;
            }
        }
        // The position is targetID - min with no +1. For example, min 1 and targetID 3 give 2,
        // where getEntryListData computes 3.
        countID = targetID - minData;

        // The resource ID is narrowed to int before it is stored.
        entryData.setResourceID((int)targetID);
        entryData.setEntryAccessAddress(accessAddress);
        entryData.setEntryAccessSize(accessSize);
        entryData.setEntryAddressData(entryAddressData);
        // A clear read flag marks the record as holding valid cached values.
        entryData.setEntryReadData(false);
        try
        {
            // Any exception from the list update is printed and not rethrown, and the earlier
            // resultFlag is returned.
            resultFlag = posel.entryListModifyData(resourceNumber, countID, entryData);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }

    /// <summary>
    /// サブプロファイルの情報更新
    /// </summary>
    /// <param name="profileNumber">サブカテゴリー／サブプロファイルの種類</param>
    /// <param name="categoryNumber">サブカテゴリー／サブプロファイルID</param>
    /// <param name="profileData">サブカテゴリー／サブプロファイルの値</param>
    public boolean modifySubProfileListData(byte profileNumber, long categoryNumber, long accessAddress, long accessSize, long profileData)
    {
        // Stores the caller's address, size and value into a fresh sub-profile record with the
        // read flag cleared, then writes it over the cached slot.
        PartnerOSSubProfileList posspl = null;
        PartnerOSSubProfileInformation subprofileData = new PartnerOSSubProfileInformation();
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(0);
        int minData = 0;
        OUTminData.set(0);
        long countID = 0;
        // When both profile types are disabled, there is nothing to update and the method returns
        // true.
        if (this.getEnableProfileFunctionType() == false && this.getEnableProfileUseType() == false)
        {
            return true;
        }
        // A profile number at or beyond the list size returns false, which prevents an
        // out-of-range get.
        if (this.getSubProfileList().size() <= profileNumber)
        {
            return false;
        }

        posspl = this.getSubProfileList().get(profileNumber);

        if (posspl.getSubProfileInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // The range again comes from the resource kind the list depends on, narrowed through int
        // to byte.
        resultFlag = this.getResourceCount((byte) (int) posspl.getResorceDependentNumber(), OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // Zero bounds always return false here; no NUMBER block flag is consulted.
        if (maxData == 0 && minData == 0)
        {
            return false;
        }

        // The position is categoryNumber - min. For example, category 5 and min 2 give slot 3.
        countID = categoryNumber - minData;

        subprofileData.setResourceID((int)categoryNumber);
        subprofileData.setAccessAddress(accessAddress);
        // The access size is narrowed to int before it is stored.
        subprofileData.setAccessSize((int)accessSize);
        subprofileData.setCategoryValue(profileData);
        subprofileData.setReadData(false);

        try
        {
            // Any exception from the list update is printed and not rethrown.
            resultFlag = posspl.subProfileListModifyData(profileNumber, countID, subprofileData);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }

    /// <summary>
    /// リソースのエントリー読み込みフラグ更新
    /// </summary>
    /// <param name="resourceNumber">リソース種別</param>
    /// <param name="targetID">リソースID</param>
    /// <param name="readFlag">読み込みフラグ</param>
    public boolean modifyEntryListFlag(byte resourceNumber, long targetID, boolean readFlag)
    {
        // Sets or clears only the read flag of one cached entry. A set flag makes getEntryListData
        // read fresh values, unless the target is running.
        PartnerOSEntryList posel = null;
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(maxData);
        int minData = 0;
        OUTminData.set(minData);
        long countID = 0;

        if (isEnableOsDebug() == true && isEnableOsObject() == false)
        {
            if (resourceNumber != 0)
            {
                return true;
            }
        }
        // An empty list, or a resource number at or beyond the list size, returns false.
        if (getEntryAddressList().size() <= 0 || getEntryAddressList().size() <= resourceNumber)
        {
            return resultFlag;
        }

        // This list is indexed at resourceNumber + 1, the same as the other entry methods.
        posel = getEntryAddressList().get(resourceNumber + 1);

        if (posel.getEntryInformationList().size() <= 1)
        {
            return true;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);

        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // An empty or inverted range returns true without touching any flag.
        if (maxData - minData <= 0)
        {
            return true;
        }
        else
        {
            if (maxData == 0 && minData == 0)
            {
                if (((PartnerOSNumber)((PartnerOSObjectDefine)this.getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)
                {
                    return true;
                }
            }
        }

        // The position is targetID - min. For example, min 1 and targetID 4 give 3.
        countID = targetID - minData;
        try
        {
            // Any exception from the flag update is printed and not rethrown.
            resultFlag = posel.entryListModifyFlag(resourceNumber, countID, readFlag);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }

    /// <summary>
    /// サブプロファイルの読み込みフラグ更新
    /// </summary>
    /// <param name="profileNumber">サブカテゴリー／サブプロファイルの種類</param>
    /// <param name="targetID">サブカテゴリー／サブプロファイルID</param>
    /// <param name="readFlag">読み込みフラグ</param>
    public boolean modifySubProfileListFlag(byte profileNumber, long targetID, boolean readFlag)
    {
        // Sets or clears only the read flag of one cached sub-profile record.
        PartnerOSSubProfileList posspl = null;
        boolean resultFlag = false;
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData = 0;
        OUTmaxData.set(maxData);
        int minData = 0;
        OUTminData.set(minData);
        long countID = 0;
        if (this.getEnableProfileFunctionType() == false && this.getEnableProfileUseType() == false)
        {
            return true;
        }
        // A profile number at or beyond the list size returns false.
        if (this.getSubProfileList().size() <= profileNumber)
        {
            return false;
        }
        posspl = this.getSubProfileList().get(profileNumber);
        if (posspl.getSubProfileInformationList().size() <= 1)
        {
            return true;
        }
        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        // The ID range here comes from the data object index of the profile's definition block.
        // The other sub-profile methods use the list's dependent resource number instead.
        resultFlag = this.getResourceCount(((PartnerOSProfileDefine)this.getPartnerOSDefineDecidedData().getProfileBlockList().get(profileNumber)).getDataObjectIndex(), OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        // An empty or inverted range returns true without changing the flag.
        if (maxData - minData <= 0)
        {
            return true;
        }
        if (maxData == 0 && minData == 0)
        {
            // When both bounds are zero, the first NUMBER block of that same data object decides.
            // A false status returns true.
            if (((PartnerOSNumber)((PartnerOSObjectDefine)this.getPartnerOSDefineDecidedData().getObjectBlockList().get(((PartnerOSProfileDefine)this.getPartnerOSDefineDecidedData().getProfileBlockList().get(profileNumber)).getDataObjectIndex())).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false)
            {
                return true;
            }
        }
        // The position is targetID - min. For example, min 0 and targetID 2 give 2.
        countID = targetID - minData;
        try
        {
            // Any exception from the flag update is printed and not rethrown.
            resultFlag = posspl.subProfileListModifyFlag(profileNumber, countID, readFlag);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (resultFlag == false)
        {
            return resultFlag;
        }
        return true;
    }
}
