/*
 * Reads resource names for queue-mode objects out of target memory through the debugger, and maps
 * between resource IDs and control block addresses. The decided definition data supplies each
 * object's OTHER, KIND, NUMBER and ACCESSAREA blocks. The queue list holds one control block
 * address per entry; the list at index resourceNumber + 1 is used for resource resourceNumber, so
 * resource 0 uses index 1. getResourceCount gives the ID range that bounds each lookup, and names
 * that are read are written back into the entry list. Every method reports through Out holders,
 * which it resets to defaults before any early return.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSKindDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;

import java.util.ArrayList;

/**
 * Its methods depend on getPartnerOSDefineDecidedData, getQueueAddressList, getEntryAddressList,
 * getResourceCount and getCurrentDebugger of this class, so the definition and queue data must be
 * loaded before they are called.
 */
public class PartnerOSDataManager {






    /**
     * Reads the name of one queue-mode resource and stores it in that resource's entry. Control
     * goes like this: pick the access area, find the entry's control block address in the queue
     * list, optionally read a value at an offset, then read up to nameLength bytes of name.
     * Returns true once an entry has been updated or nothing applies, and false when definition or
     * queue data is missing. accessCheck collects flag bits: 0x2 comes from an empty control block
     * or a mask match, 0x4 from a lost flag, and 0x80 from a failed read.
     */
    public boolean getQueueTypeNameAddress(byte resourceNumber, byte dataNumber,
            long targetID, Out<char[]> accessData, Out<Long> accessAddress,
            Out<Long> accessSize, Out<Byte> accessCheck, boolean autoFlag)
    {
        boolean resultFlag = false;
        byte defineNumber;
        Out<PartnerOSEntryInformation> OUTentryArray = new Out<>();
        PartnerOSEntryInformation entryArray = null;

        long accessAreaListCount;

        long accessAreaCount;
        byte nextAccessData;
        byte nextStructData;
        long targetAddress;

        Out<Integer> OUTmaxData = new Out<>();
        Out<Integer> OUTminData = new Out<>();
        Integer maxData;
        Integer minData;
        long offsetAccessData;
        char nameData[];
        long nameLength;
        ILocation startLocation;
        ILocation endLocation;
        Out<Byte[]> OUTmemoryData;
        Out<Boolean> OUTlostFlag;
        Byte memoryData[];
        boolean lostFlag;

        long checkData;
        long entryData;

        String tempStringData;
        long tempTarget;

        IDebugger debugger;

        // -1 means no OTHER block has been chosen yet. The later lookup needs either dataNumber or
        // the "Name" search to replace it.
        defineNumber = -1;
        OUTentryArray.set(entryArray);
        // The entry is fetched by zero-based index targetID - 1, so targetID is one-based here.
        // Exceptions are printed and swallowed, and OUTentryArray keeps whatever it held before.
        try {
            getEntryAddressList().get(resourceNumber).entryListGetData(
            resourceNumber, targetID - 1L, OUTentryArray);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        accessAreaListCount = 0;
        accessAreaCount = 0;

        nextStructData = 0;
        targetAddress = -1;
        offsetAccessData = 0;
        nameData = new char[32];
        nameLength = 32;
        nameData[0] = '\0';

        startLocation = null;
        endLocation = null;
        OUTmemoryData = new Out<>();
        OUTlostFlag = new Out<>();
        memoryData = null;
        OUTmemoryData.set(memoryData);
        lostFlag = false;
        OUTlostFlag.set(lostFlag);
        maxData = 0;
        OUTmaxData.set(maxData);
        minData = 0;
        OUTminData.set(minData);
        checkData = 0;
        entryData = -1;

        tempStringData = "";
        tempTarget = -1;

        // The outputs are set to "nothing read" before any return: address -1, size 0, no check
        // bits and an empty name.
        debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        accessAddress.set((long) -1);
        accessSize.set((long) 0);
        accessCheck.set((byte) 0);
        accessData.set(tempStringData.toCharArray());

        if( getPartnerOSDefineDecidedData() == null )
        {
            return resultFlag;
        }

        if( getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0 )
        {
            return resultFlag;
        }

        // resourceNumber must index the object list. Otherwise the final else returns false
        // without touching the entry.
        if((getPartnerOSDefineDecidedData().getObjectBlockList().size() > 0) &&
           (getPartnerOSDefineDecidedData().getObjectBlockList().size() > resourceNumber))
        {
            ArrayList<PartnerOSObjectDefine> posObjectDefine;
            ArrayList<PartnerOSOtherDefine> posOtherDefine;
            posObjectDefine = getPartnerOSDefineDecidedData().getObjectBlockList();
            posOtherDefine = posObjectDefine.get(resourceNumber).getOTHERBlockList();
            // When dataNumber is -1, the OTHER block named "Name" is searched for. Any OTHER block
            // with no access areas ends the search early with true.
            if(dataNumber == -1)
            {
                if(posObjectDefine.get(resourceNumber).getOTHERBlockList().size() <= 0)
                {
                    return true;
                }
                int i;
                for(i = 0; i < posObjectDefine.get(resourceNumber).getOTHERBlockList().size(); i++ )
                {
                    if(posOtherDefine.get(i).getACCESSAREABlockList().size() <= 0)
                    {
                        return true;
                    }
                    if(posOtherDefine.get(i).getBlockName().equals("Name"))
                    {
                        // The loop does not break, so if several blocks are named "Name", the last
                        // match wins.
                        defineNumber = (byte)i;
                    }
                }
                if(defineNumber == -1)
                {
                    return true;
                }
            }
            else
            {
                defineNumber = dataNumber;
            }

            // Only the last access area of the chosen block is used below, at index
            // accessAreaListCount - 1.
            accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();
            // If getResourceCount fails, maxData is forced to 0. With minData also 0 and the
            // NUMBER flag clear, the method returns true with nothing read.
            resultFlag = getResourceCount(resourceNumber, OUTmaxData, OUTminData);
            maxData = OUTmaxData.get();
            minData = OUTminData.get();
            if(resultFlag == false)
            {
                maxData = 0;
                OUTmaxData.set(0);
            }

            if((maxData == 0 ) && ( minData == 0) &&
               (!getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus()))
            {
                return true;
            }

            // The entry is written back at targetID - minData. For example, minData 1 and targetID
            // 3 write index 2, the same entry read earlier at targetID - 1.
            long countID = targetID - minData;
            ArrayList<PartnerOSAccessArea> posAccessArea;
            posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
            nextStructData = posAccessArea.get((int)(accessAreaListCount - 1)).getTypeNextStruct();

            // Only access areas whose next-struct type is 1 are queue-backed. Any other value
            // returns the getResourceCount result unchanged.
            if(nextStructData != 1)
            {
                return resultFlag;
            }
            accessAreaCount = accessAreaListCount - 1;
            offsetAccessData = posAccessArea.get((int)accessAreaCount).getValueAccessOffset();
            nextAccessData = posAccessArea.get((int)accessAreaCount).getTypeAccessSize();
            // The offset, access type and byte width of the first read all come from that last
            // access area.
            accessSize.set((long)(posAccessArea.get((int)accessAreaCount).getValueAccessSize()));

            if(getQueueAddressList().size() <= 1)
            {
                return resultFlag;
            }
            // The queue list is indexed one past the resource number. A list with only its index-0
            // element holds no entries.
            if(getQueueAddressList().get(resourceNumber + 1).getQueueInformationList().size() <= 1)
            {
                return resultFlag;
            }

            ArrayList<PartnerOSQueueInformation> queueDataInformation;
            queueDataInformation = getQueueAddressList().get(resourceNumber + 1).getQueueInformationList();

            // No control block behind this entry: store an empty name
            if(queueDataInformation.get((int)targetID).getTargetCBAddress() == -1)
            {
                // The control block address is -1, so the entry gets the empty name with address
                // -1 and size 0. NameReadData is true here, while a normal read sets it to false.
                accessCheck.set((byte)(accessCheck.get() | 0x2));
                entryArray = OUTentryArray.get();
                entryArray.setNameAccessAddress(-1L);
                entryArray.setNameAccessSize((long)0);
                entryArray.setNameData(nameData);
                entryArray.setNameReadData(true);
                try {
                    getEntryAddressList().get(resourceNumber).entryListModifyData(
                    resourceNumber, countID, entryArray);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return true;
            }

            // The read address is the control block address plus the access offset. For example,
            // 0x1000 + 8 gives 0x1008, and a 4-byte size makes the end location 0x100B.
            targetAddress = queueDataInformation.get((int)targetID).getTargetCBAddress();
            targetAddress += offsetAccessData;
            accessAddress.set(targetAddress);

            // Only access types 0x01, 0x02, 0x04 and 0x05 read a value here. Any other type sets
            // accessSize to 0 and skips the read.
            switch(nextAccessData)
            {
                case 0x01:
                case 0x02:
                case 0x04:
                case 0x05:

                    startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                    endLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress + accessSize.get() - 1);

                    // If either address cannot be mapped to a location, the read is skipped and
                    // entryData stays -1.
                    if((startLocation == null) || (endLocation == null))
                    {
                        break;
                    }

                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);

                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();

                    // A failed read sets 0x80 but turns resultFlag back to true, so the name read
                    // below still runs.
                    if(resultFlag == false)
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x80));
                        resultFlag = true;
                        break;
                    }
                    else if(lostFlag == true)
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x4));
                    }

                    // A 1-byte value is masked to stay unsigned. For example, the byte -16 becomes
                    // 240 (0xF0). A 2-byte value is masked to 16 bits, and a 4-byte value is kept
                    // as converted.
                    if( accessSize.get() == 1 )
                    {
                        checkData = memoryData[0].byteValue();
                        checkData = checkData & 0x000000FF;
                    }
                    else if(accessSize.get() == 2 )
                    {
                        OUTmemoryData.set(memoryData);
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData = checkData & 0x0000FFFF;
                    }
                    else if(accessSize.get() == 4 )
                    {
                        OUTmemoryData.set(memoryData);
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    entryData = checkData;
                    break;
                default:
                    accessSize.set((long)(0));
                    break;
            }

            tempTarget = -1;
            // Name data type 2 means the value just read is used as the address of the name.
            // Otherwise the name is read at the offset address itself.
            if( posAccessArea.get((int)accessAreaListCount - 1).getTypeNameData() == 2 )
            {
                tempTarget = entryData;
            }
            else
            {
                tempTarget = targetAddress;
            }

            entryData = -1;
            // The name length is taken from the access area only when it lies between 1 and 32.
            // For example, 16 stays 16, while 0 or 40 becomes 32, which is the nameData buffer
            // size.
            if((posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() > 0) && (posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength() <= 32))
            {
                nameLength = posAccessArea.get((int)accessAreaListCount - 1).getValueNameLength();
            }
            else
            {
                nameLength = 32;
            }

            startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
            endLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget + nameLength - 1);

            // If the range cannot be mapped, nothing is read, and nameData stays the empty string
            // set by its leading NUL.
            if((startLocation == null) || (endLocation == null))
            {
            }
            else
            {
                OUTmemoryData.set(memoryData);
                OUTlostFlag.set(lostFlag);

                // This uses the name-data read path of the manager, and sets the same 0x80 and 0x4
                // bits as the first read.
                resultFlag = PartnerOSManager.getInstance().debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                memoryData = OUTmemoryData.get();
                lostFlag = OUTlostFlag.get();
                if(resultFlag == false)
                {
                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                }

                if(lostFlag == true)
                {
                    accessCheck.set((byte)(accessCheck.get() | 0x4));
                }


                // Characters are copied only after a successful read. Bytes after the first NUL
                // are not copied, so the buffer still ends at that NUL.
                if(resultFlag == true)
                {
                    // Copy the name up to its terminating NUL
                    for(int c=0; c<nameLength; c++)
                    {
                        nameData[c] = (char)memoryData[c].byteValue();
                        if( nameData[c] == '\0' )
                        {
                            break;
                        }
                    }
                }
            }

            // The outputs now describe the name read, not the value read: its address, its length
            // and the characters.
            accessAddress.set(tempTarget);
            accessSize.set(nameLength);
            accessData.set(nameData);

            // The mask type picks a test of entryData against the mask value: 0x02 needs all mask
            // bits set, 0x03 any mask bit, 0x04 equality and 0x05 inequality. A passing test sets
            // bit 0x2.
            switch(posAccessArea.get((int)accessAreaListCount - 1).getTypeNextMaskData())
            {
                case 0x02:
                    if( (entryData & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) ==
                        posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData() )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                case 0x03:
                    if((entryData & posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData()) != 0 )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                case 0x04:
                    if( entryData == posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData() )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                case 0x05:
                    if( entryData != posAccessArea.get((int)accessAreaListCount - 1).getValueNextMaskData() )
                    {
                        accessCheck.set((byte)(accessCheck.get() | 0x2));
                    }
                    break;

                default:
                    break;
            }

            // NameReadData false records that the name came from target memory, unlike the
            // empty-control-block branch.
            entryArray = OUTentryArray.get();
            entryArray.setNameAccessAddress(accessAddress.get());
            entryArray.setNameAccessSize(accessSize.get());
            entryArray.setNameData(nameData);
            entryArray.setNameReadData(false);

            try {
                getEntryAddressList().get(resourceNumber).entryListModifyData(
                resourceNumber, countID, entryArray);
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // True is returned even when a read failed. Callers must check the 0x80 and 0x4 bits
            // in accessCheck to tell.
            return true;
        }
        else
        {
            return resultFlag;
        }
    }






    /**
     * Finds the data queue number of an object when its access chain ends in a queue. testData 1
     * looks at the OTHER block named "EntryAddress", and testData 2 at the first KIND block. Any
     * other testData returns false. queueNumber stays 0 unless the last access area's next-struct
     * type is 1.
     */
    public boolean getAccessAreaQueueNumber(byte resourceNumber, byte testData,
            Out<Long> queueNumber)
    {
        PartnerOSObjectDefine posodObject;
        PartnerOSKindDefine poskd;
        PartnerOSOtherDefine posodOther;
        PartnerOSAccessArea posaa;
        boolean resultFlag = false;

        long accessAreaCount;
        long loopUpData;
        long kindCount;
        long otherCount;
        posodObject = null;
        poskd = null;
        posodOther = null;
        posaa = null;
        accessAreaCount = 0;
        loopUpData = 0;
        kindCount = 0;
        otherCount = 0;

        queueNumber.set((long) 0);

        if(getPartnerOSDefineDecidedData() == null)
        {
            return resultFlag;
        }

        if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= resourceNumber)
        {
            return resultFlag;
        }

        posodObject = getPartnerOSDefineDecidedData().getObjectBlockList().get(resourceNumber);
        switch(testData)
        {
            case 1:
                otherCount = posodObject.getOTHERBlockList().size();
                if(otherCount == 0)
                {
                    return true;
                }
                // If no block is named "EntryAddress", the loop ends with posodOther on the last
                // OTHER block, and that block is used below.
                for(loopUpData = 0; loopUpData < otherCount; loopUpData++ )
                {
                    posodOther = posodObject.getOTHERBlockList().get((int)loopUpData);
                    if(posodOther.getBlockName().equals("EntryAddress"))
                    {
                        break;
                    }
                }
                break;

            case 2:
                kindCount = posodObject.getKINDBlockList().size();
                if(kindCount == 0)
                {
                    return true;
                }
                poskd = posodObject.getKINDBlockList().get(0);
                break;

            default:
                break;
        }

        switch(testData)
        {
            case 1:
                // With no access areas, the OTHER case returns true and the KIND case returns
                // false, so callers get different results for the same empty data.
                if(posodOther.getACCESSAREABlockList().size() <= 0)
                {
                    return true;
                }

                accessAreaCount = posodOther.getACCESSAREABlockList().size();
                posaa = posodOther.getACCESSAREABlockList().get((int)accessAreaCount - 1);
                if(posaa == null)
                {
                    return resultFlag;
                }
                break;

            case 2:
                if(poskd.getACCESSAREABlockList().size() <= 0)
                {
                    return resultFlag;
                }

                accessAreaCount = poskd.getACCESSAREABlockList().size();
                posaa = poskd.getACCESSAREABlockList().get((int)accessAreaCount - 1);
                if(posaa == null)
                {
                    return resultFlag;
                }
                break;

            default:
                break;
        }
        if(posaa == null)
        {
            return resultFlag;
        }

        if(posaa.getTypeNextStruct() == 1)
        {
            // The queue number comes from the object, not from the access area that was checked.
            queueNumber.set((long)(posodObject.getDataQueueNumber()));
            return true;
        }
        else
        {
            return resultFlag;
        }
    }






    /**
     * Reverse lookup: finds the resource ID of the task whose control block address equals
     * internalID. It uses object 0's first KIND block, the task queue at queue list index 1, and
     * the ID count from getResourceCount for resource 0. Returns true once the scan runs, even
     * when nothing matches, and then currentNumber stays -1.
     */
    public boolean getCurrentNumberQueueMode(long internalID, Out<Long> currentNumber)
    {
        boolean resultFlag = false;
        PartnerOSObjectDefine posodObject = null;
        PartnerOSKindDefine poskdKind = null;
        PartnerOSAccessArea posaaAccess = null;
        PartnerOSQueueList taskQueueList = null;
        PartnerOSQueueInformation informationList = null;
        Out<Integer> OUTmaxData = new Out<>();
        Out<Integer> OUTminData = new Out<>();
        int maxData;
        int minData;
        OUTmaxData.set(0);
        OUTminData.set(0);
        maxData = 0;
        minData = 0;

        long loopID;    

        loopID = 0;

        currentNumber.set((long)-1);

        if(getPartnerOSDefineDecidedData() == null)
        {
            return resultFlag;
        }

        if(getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0)
        {
            return resultFlag;
        }

        posodObject = (PartnerOSObjectDefine)getPartnerOSDefineDecidedData().getObjectBlockList().get(0);

        if(posodObject.getKINDBlockList().size() <= 0)
        {
            return resultFlag;
        }

        poskdKind = posodObject.getKINDBlockList().get(0);

        if(poskdKind.getACCESSAREABlockList().size() <= 0)
        {
            return resultFlag;
        }

        // Only the last access area of the KIND block is used, and only for its data queue number,
        // which caps the scan below.
        posaaAccess = poskdKind.getACCESSAREABlockList().get(poskdKind.getACCESSAREABlockList().size() - 1);

        if(getQueueAddressList().size() <= 1)
        {
            return resultFlag;
        }

        taskQueueList = getQueueAddressList().get(1);

        if(taskQueueList.getQueueInformationList().size() <= 1)
        {
            return resultFlag;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        resultFlag = getResourceCount((byte)0, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        if(resultFlag == false)
        {
            maxData = 0;
            OUTmaxData.set(maxData);
        }

        // When there are no resources and the NUMBER flag is clear, the method returns true with
        // currentNumber still -1.
        if((maxData == 0 ) && (minData == 0) &&
            (!getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()))
        {
            return true;
        }

        // Search the task queue for the entry whose control block matches internalID
        for(loopID = 1; loopID <= maxData; loopID++)
        {
            // The scan covers IDs 1 through maxData, capped by the access area's queue number, or
            // by 4095 when that is -1. For example, maxData 10 and a queue number of 5 scan IDs 1
            // to 5.
            if(posaaAccess.getDataQueueNumber() != -1)
            {
                if(loopID <= posaaAccess.getDataQueueNumber())
                {
                }
                else
                {
                    break;
                }
            }
            else
            {
                if(loopID <= 4095)
                {
                }
                else
                {
                    break;
                }
            }

            // Stops before indexing past the queue list, because index 0 is never used and IDs map
            // directly to indexes.
            if(taskQueueList.getQueueInformationList().size() > loopID)
            {
            }
            else
            {
                break;
            }
            informationList = taskQueueList.getQueueInformationList().get((int)loopID);

            // The first matching entry wins, and its stored resource ID is returned instead of the
            // loop index.
            if(informationList.getTargetCBAddress() == internalID)
            {
                currentNumber.set((long)(informationList.getResourceID()));
                break;
            }
        }

        return true;
    }






    /**
     * Forward lookup: returns the control block address stored in the task queue (queue list index
     * 1) for targetID. currentPointer stays -1 on any failure. Unlike getCurrentNumberQueueMode,
     * the empty-resource case here returns false.
     */
    public boolean getCurrentPointerQueueMode(long targetID, Out<Long> currentPointer)
    {
        boolean resultFlag = false;
        PartnerOSQueueList taskQueueList = null;
        PartnerOSQueueInformation informationList = null;
        Out<Integer> OUTmaxData = new Out<>();
        Out<Integer> OUTminData = new Out<>();
        int maxData;
        int minData;
        OUTmaxData.set(0);
        OUTminData.set(0);
        maxData = 0;
        minData = 0;

        currentPointer.set((long)-1);

        if(getQueueAddressList().size() <= 1)
        {
            return resultFlag;
        }

        taskQueueList = getQueueAddressList().get(1);

        if(taskQueueList.getQueueInformationList().size() <= 1)
        {
            return resultFlag;
        }

        OUTmaxData.set(maxData);
        OUTminData.set(minData);
        resultFlag = getResourceCount((byte)0, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();
        if(resultFlag == false)
        {
            maxData = 0;
            OUTmaxData.set(0);
        }

        if((maxData == 0 ) && (minData == 0) &&
            (!getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus()))
        {
            return false;
        }

        // targetID must lie between minData and maxData inclusive, and must also be below the
        // queue list size. For example, with min 1, max 8 and a list size of 9, targetID 3 reads
        // entry 3, while 9 is rejected by the range check.
        if((targetID >= minData) && (maxData >= targetID))
        {
        }
        else
        {
            return false;
        }

        if(taskQueueList.getQueueInformationList().size() > targetID)
        {
        }
        else
        {
            return false;
        }

        informationList = taskQueueList.getQueueInformationList().get((int)targetID);
        // A control block address of -1 stored in the entry is passed through unchanged, and the
        // method still returns true.
        currentPointer.set((long)(informationList.getTargetCBAddress()));

        return true;
    }





}
