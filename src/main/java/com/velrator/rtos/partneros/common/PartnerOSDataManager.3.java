/*
 * Answers queries about the decided OS definition data: how many objects are defined, a resource
 * type's ID range, its number-status flag, the OS ID string to display, and whether a resource's
 * memory data meets the test rules defined for it. Each public method clears its Out holders to
 * default values first and returns a boolean, so callers get defined outputs even on failure.
 * Before reading deeper blocks, each method checks that the definition data exists and has OS
 * blocks, and most also check for object blocks. getTestDataData calls getResourceCount first and
 * then reads the entry list or the resource kind list to get the value it tests.
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCondition;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentTaskDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDisplayDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOSDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTestData;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindData;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSResourceKindList;

import java.util.ArrayList;

public class PartnerOSDataManager {

  /**
   * Writes 0 before any check, so a false return always leaves the count at 0. It returns true
   * only when there is at least one OS block and at least one object block, and the count is the
   * size of the object block list.
   */
  public boolean getDefineObjectCount(Out<Long> defineCount)
  {
    boolean resultFlag = false;
    defineCount.set(Long.valueOf(0L));
    if (getPartnerOSDefineDecidedData() == null) {
      return resultFlag;
    }
    if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
      return resultFlag;
    }
    if (getPartnerOSDefineDecidedData().getObjectBlockList().size() > 0) {
      defineCount.set(Long.valueOf((long)getPartnerOSDefineDecidedData().getObjectBlockList().size()));
      return true;
    }
    return resultFlag;
  }

  /**
   * Finds the DISPLAY block whose TESTDATA rules apply to a resource and runs them against its
   * memory data. A defineIndex of 2 takes the block from the KIND block for kindNumber; 1 takes it
   * from a matching OTHER block. A match sets testFlag and testResultValue, and testResultString
   * ends as the judge string of the last rule checked.
   */
  public boolean getTestDataData(PartnerOSResourceInformation resourceData, byte kindNumber, byte defineIndex, Out<Long> testResultValue, Out<String> testResultString, Out<Boolean> testFlag)
  {
    boolean resultFlag = false;

    PartnerOSObjectDefine posObjectDefine = null;
    PartnerOSKindDefine posKindDefine = null;
    PartnerOSDisplayDefine posDisplayDefine = null;
    PartnerOSOtherDefine posOtherDefine = null;
    PartnerOSTestData posTestData = null;
    long loopCount = 0L;
    byte resourceNumber = resourceData.getResourceType();

    long selectValue = 0L;
    int maxData = -1;

    Out<Integer> OUTmaxData = new Out();
    OUTmaxData.set(Integer.valueOf(maxData));
    int minData = -1;

    Out<Integer> OUTminData = new Out();
    OUTminData.set(Integer.valueOf(minData));

    Out<PartnerOSEntryInformation> OUTentryData = new Out();
    PartnerOSEntryInformation entryData = null;
    OUTentryData.set(entryData);

    long memoryData = -1L;
    long accessAddress = -1L;

    testResultValue.set(Long.valueOf(-1L));

    testResultString.set("");
    testFlag.set(Boolean.valueOf(false));

    // Returns false only when the type is out of range or the definition data is incomplete; the
    // same min and max are used below for the index arithmetic.
    resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
    maxData = ((Integer)OUTmaxData.get()).intValue();
    minData = ((Integer)OUTminData.get()).intValue();
    if (!resultFlag) {
      return false;
    }
    // When both limits are zero, the type goes on only if the flag of its first NUMBER block is
    // true. Indexing by resourceNumber is in range here because getResourceCount has already
    // succeeded.
    if ((maxData == 0) && (minData == 0))
    {
      if(((PartnerOSNumber)((PartnerOSObjectDefine)
          getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber)).getNUMBERBlockList().get(0)).getFlagNumberStatus() == false) {
         return false;
       }
     }

    // Turns the resource ID into a position in the resource kind information list. For example,
    // minData 1 and ID 3 give 3, while minData 0 and ID 3 give 4.
    selectValue = resourceData.getResourceID() - minData + 1L;
    if (defineIndex != 2)
    {
      // The entry list for a type sits at type + 1 and is read with the ID less one. An exception
      // is printed and not rethrown, so the next lines read whatever OUTentryData holds.
      PartnerOSEntryList posel = (PartnerOSEntryList)getEntryAddressList().get(resourceData.getResourceType() + 1);
      try {
        posel.entryListGetData(resourceData.getResourceType(), resourceData.getResourceID() - 1L, OUTentryData);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      // Kind 0 keeps memoryData at -1 and tests only the name access address. Other kinds use the
      // entry access address and the entry address data instead.
      entryData = (PartnerOSEntryInformation)OUTentryData.get();
      accessAddress = entryData.getNameAccessAddress();
      if (kindNumber != 0)
      {
        entryData = (PartnerOSEntryInformation)OUTentryData.get();
        accessAddress = entryData.getEntryAccessAddress();
        memoryData = entryData.getEntryAddressData();
      }
    }
    else
    {
      // Reads the kind value from the resource kind list at type + 1, at position selectValue,
      // then at kind data position kindNumber + 1.
      PartnerOSResourceKindList posrkl = (PartnerOSResourceKindList)PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().getResourceKindList().get(resourceData.getResourceType() + 1);
      PartnerOSResourceKindInformation posrki = (PartnerOSResourceKindInformation)posrkl.getResourceKindInformationList().get((int)selectValue);
      memoryData = ((PartnerOSResourceKindData)posrki.getResourceKindDataList().get(kindNumber + 1)).getKindData();
    }

    // resultFlag still holds true from getResourceCount. From here on, every "return resultFlag"
    // reports success with testFlag false and testResultValue -1; only the final else of the rule
    // loop returns false.
    if (getPartnerOSDefineDecidedData() == null) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
        return resultFlag;
      }

    if (resourceNumber >= getPartnerOSDefineDecidedData().getObjectBlockList().size())
    {
      return resultFlag;
    }

    posObjectDefine = (PartnerOSObjectDefine)getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber);

    switch (defineIndex)
    {
    case 2:
      if (kindNumber >= posObjectDefine.getKINDBlockList().size()) {
        return resultFlag;
      }
      posKindDefine = (PartnerOSKindDefine)posObjectDefine.getKINDBlockList().get(kindNumber);
      if (posKindDefine.getDISPLAYBlockList().size() <= 0) {
        return resultFlag;
      }
      posDisplayDefine = (PartnerOSDisplayDefine)posKindDefine.getDISPLAYBlockList().get(0);
      break;
    case 1:
      boolean otherFound = false;
      // Kind 0 takes the OTHER block named "Name", and kind 1 takes the one named "Entry".
      while (loopCount < posObjectDefine.getOTHERBlockList().size()) {
        posOtherDefine = (PartnerOSOtherDefine)posObjectDefine.getOTHERBlockList().get((int)loopCount);
        if ((kindNumber == 0) && (posOtherDefine.getBlockName().equals("Name"))) {
          otherFound = true;
          break;
        }
        // Kinds other than 0 and 1 take the first OTHER block
        if ((kindNumber != 0) && ((kindNumber != 1) || (posOtherDefine.getBlockName().equals("Entry")))) {
          otherFound = true;
          break;
        }
        loopCount += 1L;
      }
      // No matching OTHER block leaves posDisplayDefine unset
      if (!otherFound) {
        break;
      }
      if (posOtherDefine.getDISPLAYBlockList().size() <= 0) {
        return resultFlag;
      }
      posDisplayDefine = (PartnerOSDisplayDefine)posOtherDefine.getDISPLAYBlockList().get(0);
      break;
    default:
      return resultFlag;
    }
    if (posDisplayDefine == null) {
      return resultFlag;
    }
    if (posDisplayDefine.getTESTDATABlockList().size() <= 0) {
      return resultFlag;
    }
    // The revise value adds to memoryData on each pass and is never reset. For example, a start
    // value of 0x10 and revise values of 2 and then 3 mean the second rule sees 0x15.
    for (loopCount = 0L; loopCount < posDisplayDefine.getTESTDATABlockList().size(); loopCount += 1L)
    {
      posTestData = (PartnerOSTestData)posDisplayDefine.getTESTDATABlockList().get((int)loopCount);
      testResultString.set(posTestData.getStringResultJudge());

      memoryData += posTestData.getValueMemoryDataRevise();
      // When bit 0 of the kind data access status is set, only a rule of type 7 can match and
      // every other rule is skipped. When the bit is clear, the rule falls through to the checks
      // below.
      if (defineIndex == 2)
      {
        PartnerOSResourceKindList posrkl = (PartnerOSResourceKindList)PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().getResourceKindList().get(resourceData.getResourceType() + 1);
        PartnerOSResourceKindInformation posrki = (PartnerOSResourceKindInformation)posrkl.getResourceKindInformationList().get((int)selectValue);
        if ((((PartnerOSResourceKindData)posrki.getResourceKindDataList().get(kindNumber + 1)).getKindAccessStatus() & 0x1) != 0)
        {
          if (posTestData.getTypeMaskData() == 7)
          {
            testResultValue.set(memoryData);
            testFlag.set(true);
            break;
          }
          continue;
        }
      }
      else if ((defineIndex == 1) && ((resourceData.getMemoryAccessStatus() & 0x2) != 0))
      {
        if (posTestData.getTypeMaskData() == 7)
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }
        continue;
      }
      // Type 2 needs every bit of the mask to be set. For example, data 0x0E with mask 0x06 gives
      // 0x06, which equals the mask, so it matches.
      if (posTestData.getTypeMaskData() == 2)
      {
        if ((memoryData & posTestData.getValueMaskData()) == posTestData.getValueMaskData())
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

           break;
        }
      } else if (posTestData.getTypeMaskData() == 3)
      {
        if ((memoryData & posTestData.getValueMaskData()) != 0L)
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }
      } else if (posTestData.getTypeMaskData() == 4)
      {
        if (memoryData == posTestData.getValueMaskData())
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }
      } else if (posTestData.getTypeMaskData() == 5)
      {
        if (memoryData != posTestData.getValueMaskData())
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

           break;
        }
      } else { if (posTestData.getTypeMaskData() == 1)
        {
          testResultValue.set(memoryData);
          testFlag.set(true);

          break;
        }if (posTestData.getTypeMaskData() == 6)
        {
          if (resourceData.getResourceID() == getCurrentTaskIDNumber())
          {
            testResultValue.set(memoryData);
            testFlag.set(true);

            break;
          }
        } else if (posTestData.getTypeMaskData() == 9)
        {
          if (accessAddress == posTestData.getValueMaskData())
          {
            testResultValue.set(memoryData);
            testFlag.set(true);

            break;
          }
        }
        else {
          // Outside the access-status paths, a type 7 rule is skipped. Any type not handled above
          // makes the whole call return false.
          if (posTestData.getTypeMaskData() == 7) {
            continue;
          }
          return false;
        }
      }
    }

    // posTestData is not null here because the TESTDATA list was checked as non-empty. This
    // returns true whether or not any rule matched; testFlag tells the caller which.
    testResultString.set(posTestData.getStringResultJudge());

    return true;
  }

  /**
   * Clears both limits to 0, then copies the max and min of the object block at index
   * resourceType, cast to int. It returns false when that index is not below the size of the
   * object list.
   */
  public boolean getResourceCount(byte resourceType, Out<Integer> maxData, Out<Integer> minData)
  {
    boolean resultFlag = false;
    maxData.set(Integer.valueOf(0));
    minData.set(Integer.valueOf(0));

    if (getPartnerOSDefineDecidedData() == null) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
        return resultFlag;
      }
      ArrayList<PartnerOSObjectDefine> objectList = getPartnerOSDefineDecidedData().getObjectBlockList();

    if (getPartnerOSDefineDecidedData().getObjectBlockList().size() > resourceType)
    {
      maxData.set(Integer.valueOf((int)((PartnerOSObjectDefine)objectList.get(resourceType)).getMaxNumber()));
      minData.set(Integer.valueOf((int)((PartnerOSObjectDefine)objectList.get(resourceType)).getMinNumber()));
      resultFlag = true;
    }
    return resultFlag; }

    /**
     * Gives the flag of the type's first NUMBER block. When there are no NUMBER blocks, it returns
     * false with errorResource left false.
     */
    public boolean getResourceNumberStatus(byte resourceType, Out<Boolean> errorResource) {
        boolean resultFlag = false;
        errorResource.set(Boolean.valueOf(false));

        if (getPartnerOSDefineDecidedData() == null) {
            return resultFlag;
          }
          if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
            return resultFlag;
          }
          if (getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
            return resultFlag;
          }

          PartnerOSObjectDefine posObjectDefine = (PartnerOSObjectDefine)getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceType);
        if (posObjectDefine.getNUMBERBlockList().size() <= 0) {
          return resultFlag;
        }
        PartnerOSNumber posNumber = (PartnerOSNumber)posObjectDefine.getNUMBERBlockList().get(0);
        errorResource.set(Boolean.valueOf(posNumber.getFlagNumberStatus()));
        resultFlag = true;

        return resultFlag;
      }

  /**
   * Looks through the CURRENTTASK blocks for ones whose first CONDITION block has its check flag
   * set and takes the display OS ID from that block's first CURRENTDATA. An empty ID becomes "OS".
   */
  public boolean getOSIDDisplayString(Out<String> stringOSID, Out<Boolean> defineOSName)
  {
    boolean resultFlag = false;
    int currentTaskCount = 0;
    int loopCount = 0;

    stringOSID.set("");
    defineOSName.set(Boolean.valueOf(true));

    if (getPartnerOSDefineDecidedData() == null) {
        return resultFlag;
      }
      if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
        return resultFlag;
      }

      ArrayList<PartnerOSOSDefine> pososd = getPartnerOSDefineDecidedData().getOSBlockList();

    // The OS information list of the first OS block is checked only to see that it is not empty;
    // the current task list is then read through getPartnerOSOSDefine.
    if (pososd.get(0).getOSINFORMATIONBlockList().size() <= 0) {
      return resultFlag;
    }
    ArrayList<PartnerOSCurrentTaskDefine> currentTaskList = getPartnerOSDefineDecidedData().getPartnerOSOSDefine().getPartnerOSOSInformationDefine().getCURRENTTASKBlockList();
    if (currentTaskList == null) {
      return resultFlag;
    }
    currentTaskCount = currentTaskList.size();
    if (currentTaskCount <= 0L) {
      return resultFlag;
    }
    // The scan stops at the first task that has no CONDITION blocks. A later matching task
    // overwrites an earlier one's string, and a matching task with no CURRENTDATA makes the call
    // return false even after earlier matches.
    for (;
        (loopCount < currentTaskCount) &&
        (((PartnerOSCurrentTaskDefine)currentTaskList.get(loopCount)).getCONDITIONBlockList().size() != 0L);
         loopCount++)
    {
      ArrayList<PartnerOSCondition> conditionList = ((PartnerOSCurrentTaskDefine)currentTaskList.get(loopCount)).getCONDITIONBlockList();
      if (((PartnerOSCondition)conditionList.get(0)).getCheckDataFlag())
      {
        if (((PartnerOSCurrentTaskDefine)currentTaskList.get(loopCount)).getCURRENTDATABlockList().size() == 0L) {
          return resultFlag;
        }
        ArrayList<PartnerOSCurrentData> currentDataList = ((PartnerOSCurrentTaskDefine)currentTaskList.get(loopCount)).getCURRENTDATABlockList();
        stringOSID.set(((PartnerOSCurrentData)currentDataList.get(0)).getStringDisplayOSID());
        if (stringOSID.get().length() <= 0)
        {
          stringOSID.set("OS");
        } else {
          defineOSName.set(Boolean.valueOf(true));
        }
        resultFlag = true;
      }
    }
    return resultFlag;
  }
}
