/*
 * Resolves where one element of a monitored RTOS resource lives in target memory and reads its
 * value through the debugger. The resolution walks the ACCESSAREA chain of one OTHER block, which
 * is either the block named "Entry" or the one the caller picks. Each step starts from a symbol, a
 * fixed value or the pointer read by the previous step, then adds offsets or indexes a table. A
 * queue-type step hands over to a bounded walk that advances through the queue's elements. Results
 * go back through Out holders and are also written into the resource's entry list, marked either
 * as read data or as an unread placeholder. Status is collected as bit flags in accessCheck: 0x02
 * for a rejected or unresolved entry, 0x04 for lost data and 0x80 for a failed read.
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;

import java.util.ArrayList;

/**
 * PartnerOS data manager.
 */
public class PartnerOSDataManager
{
    /**
     * Acquisition access destination address.
     * @param resourceNumber Identification number of analysis target resource
     * @param dataNumber -1 to search the "Entry" block automatically, otherwise the OTHER block number to use.
     * @param targetID The ID of the resource element to read
     * @param entryData The data read at the access destination
     * @param accessAddress Target address.
     * @param accessSize Target size.
     * @param accessCheck Analysis results.
     * @param autoFlag Auto flag.
     * @return If the analytical function succeeds, returns true, if the analytical function fails, false.
     * */
    public boolean getEntryAddress(byte resourceNumber, byte dataNumber, long targetID, Out<Long> entryData,
        Out<Long> accessAddress, Out<Long> accessSize, Out<Byte> accessCheck, boolean autoFlag)
    {
        // Starts false so the structural guards below return failure, but it is overwritten by
        // every later debugger or count call, so the final value reflects the last such call.
        boolean returnValue = false;
        // Stays -1 until an OTHER block is chosen, either by the "Entry" search or from
        // dataNumber.
        byte defineNumber = -1;
        // Out holders act as by-reference parameters here: each is set before a call and read back
        // after it.
        Out<PartnerOSEntryInformation> outEntryArray = new Out<>();
        PartnerOSEntryInformation entryArray = null;
        outEntryArray.set(entryArray);
        try
        {
            // Element IDs are one-based, so targetID 1 reads slot 0 of this resource's entry list;
            // any exception is only printed and processing goes on with whatever the holder
            // contains.
            getEntryAddressList().get(resourceNumber).entryListGetData(resourceNumber, targetID - 1L, outEntryArray);
            entryArray = outEntryArray.get();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long accessAddressListNumber = 0L;
        byte accessSizeType = 0;
        long accessSizeTemp = 0L;
        long accessAddressCheck = -1L;
        char[] accessName = new char[32];
        long accessNameSize = 32L;
        ILocation locationStart = null;
        ILocation locationEnd = null;
        // One value buffer and one lost-state holder are reused by every memory read in this
        // method, so each read overwrites the previous result.
        Out<Byte[]> outValue = new Out<>();
        Out<Boolean> outLostState = new Out<>();
        Byte[] value = null;
        outValue.set(value);
        boolean lostState = false;
        outLostState.set(lostState);
        long tempData = 0L;
        String tempStr = "";
        long checkLoop3 = 0L;
        Out<Long> outInData = new Out<>();
        // Holds the symbol address; -1 is the starting value passed in before resolution.
        long inData = -1L;
        outInData.set(inData);
        /* First address of the structure chain */
        long checkLoop18 = -1L;
        // Receive the resource's ID range from getResourceCount; they are queried again at the
        // start of the queue walk.
        Out<Integer> outMaxNumber = new Out<>();
        Out<Integer> outMinNumber = new Out<>();
        Integer maxNumber = 0;
        outMaxNumber.set(maxNumber);
        Integer minNumber = 0;
        outMinNumber.set(minNumber);
        /* Number of queue elements */
        long checkLoop4 = 0L;
        // Step counter for the queue walk, starting at 1 for the first element.
        long checkLoop17 = 0L;
        long tempTarget = -1L;

        /* Variables you want to issue a debugging session */
        IDebugger currentDebug = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        // Outputs start at the "nothing found" defaults, so every early return below reports
        // entryData -1, address -1, size 0 and no status bits unless a later step overwrote them.
        entryData.set(-1L);
        accessAddress.set(-1L);
        accessSize.set(0L);
        accessCheck.set((byte)0);

        // No decided OS definition means there is nothing to analyse, so the call fails with
        // false.
        if (getPartnerOSDefineDecidedData() == null)
            return returnValue;

        // An empty OS block list also fails with false before any resource lookup.
        if (getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0)
            return returnValue;

        /* Check Object Block for resource existence */
        if (getPartnerOSDefineDecidedData().getOSBlockList().size() > 0
                && getPartnerOSDefineDecidedData().getObjectBlockList().size() > resourceNumber)
        {
            // A resourceNumber at or beyond the object block count skips this whole block and
            // falls through to the final false return.
            ArrayList<PartnerOSObjectDefine> objectDefineList = getPartnerOSDefineDecidedData().getObjectBlockList();
            // The OTHER blocks of this resource; one of them supplies the ACCESSAREA chain walked
            // below.
            ArrayList<PartnerOSOtherDefine> otherDefineList = objectDefineList.get(resourceNumber).getOTHERBlockList();

            /* Search the "Entry" block */
            if (dataNumber == -1)
            {
                // A resource with no OTHER blocks has nothing to resolve, so this counts as
                // success with the default outputs.
                if (objectDefineList.get(resourceNumber).getOTHERBlockList().size() <= 0)
                {
                    return true;
                }
                // Every OTHER block is scanned; if several are named "Entry", the last one wins.
                for (int checkLoop2 = 0; checkLoop2 < objectDefineList.get(resourceNumber).getOTHERBlockList().size(); checkLoop2++)
                {
                    // Any scanned block without ACCESSAREA entries ends the search with true, even
                    // when an "Entry" block was already found earlier in the list.
                    if (otherDefineList.get(checkLoop2).getACCESSAREABlockList().size() <= 0)
                    {
                        return true;
                    }
                    if (otherDefineList.get(checkLoop2).getBlockName().equals("Entry"))
                    {
                        // The index is narrowed to byte, which holds as long as there are fewer
                        // than 128 OTHER blocks.
                        defineNumber = (byte)checkLoop2;
                    }
                }
                if (defineNumber == -1)
                {
                    /* To Return normal cause "Entry" Block can not be identified */
                    return true;
                }
            }
            else
            {
                // The caller-supplied block number is used as given, without a range check here.
                defineNumber = dataNumber;
            }

            // A chosen block without any ACCESSAREA entries cannot be walked, so the result is the
            // current returnValue, which is still false.
            if (otherDefineList.get(defineNumber).getACCESSAREABlockList().size() <= 0)
            {
                return returnValue;
            }

            /* To Set AccessArea Maximum List Number */
            accessAddressListNumber = otherDefineList.get(defineNumber).getACCESSAREABlockList().size();

            /* Check the count maximum value reference min value */
            returnValue = getResourceCount(resourceNumber, outMaxNumber, outMinNumber);
            // The holders are read back even on failure; the check that follows then replaces
            // maxNumber with 0.
            maxNumber = outMaxNumber.get();
            minNumber = outMinNumber.get();
            // A failed count query is treated as a maximum of 0, which can trigger the early exit
            // below.
            if (!returnValue)
            {
                maxNumber = 0;
                outMaxNumber.set(0);
            }
            // When both the maximum and the minimum are 0, the first NUMBER block decides via its
            // status flag whether to continue; this assumes the NUMBER block list has at least one
            // entry.
            if (maxNumber == 0 && minNumber == 0
                    && !((PartnerOSNumber) getPartnerOSDefineDecidedData().getObjectBlockList()
                    .get(resourceNumber).getNUMBERBlockList().get(0)).getFlagNumberStatus())
            {
                return true;
            }

            // Slot index used when writing the entry back; for example targetID 5 with minNumber 1
            // gives slot 4.
            long countID = targetID - minNumber;
            ArrayList<PartnerOSAccessArea> accessAreaData = otherDefineList.get(defineNumber).getACCESSAREABlockList();

            /* Start Processing: Get the Target Address */
            for (checkLoop3 = 0L; checkLoop3 < accessAddressListNumber; checkLoop3++)
            {
                /* Target Address Processing */
                if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() <= 0) &&
                    (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() == -1L))
                {
                    /* For an Error check */
                    if (checkLoop3 == 0L)
                    {
                        // Only the first area must name a start address; a later area with neither
                        // a symbol nor a value continues from the pointer read in the previous
                        // step.
                        return returnValue;
                    }
                }
                /* Calculate the address in the symbol */
                else if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() > 0) &&
                    (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() == -1L))
                {
                    outInData.set(inData);
                    // Resolves the symbol to a target address through the manager singleton;
                    // inData receives the address.
                    returnValue = PartnerOSManager.getInstance().debugManager_SymbolToAddress(
                                        accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress(), outInData);
                    inData = outInData.get().longValue();

                    if (!returnValue)
                    {
                        // An unresolved symbol marks the entry as rejected with bit 0x02.
                        accessCheck.set((byte)(accessCheck.get() | 2));

                        //Set initial data to Entry data
                        entryArray = outEntryArray.get();
                        // The entry is reset to an unread placeholder: address -1, size 0, data
                        // -1, read flag true.
                        entryArray.setEntryAccessAddress(-1L);
                        entryArray.setEntryAccessSize(0L);
                        entryArray.setEntryAddressData(-1L);
                        entryArray.setEntryReadData(true);
                        outEntryArray.set(entryArray);
                        try
                        {
                            getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                            outEntryArray.set(entryArray);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Returns true although nothing was read; the caller learns of the problem
                        // from accessCheck.
                        return true;
                    }

                    /* Use the address resolved from the symbol */
                    accessAddressCheck = inData;
                }
                else if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() <= 0) &&
                         (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() != -1L))
                {
                    // A literal top address is used directly as the base for this step.
                    accessAddressCheck = accessAreaData.get((int)checkLoop3).getValueAccessTopAddress();
                }
                else if ((accessAreaData.get((int)checkLoop3).getSymbolAccessTopAddress().length() > 0) &&
                         (accessAreaData.get((int)checkLoop3).getValueAccessTopAddress() != -1L))
                {
                    // When both a symbol and a value are configured, the value wins and the symbol
                    // is not resolved.
                    accessAddressCheck = accessAreaData.get((int)checkLoop3).getValueAccessTopAddress();
                }

                /* Calculate the address of the next structure */
                /* 0: End */
                /* 1: Queue Structure */
                /* 2: Next Structure */
                /* 3: Table Type */
                if ((accessAreaData.get((int)checkLoop3).getTypeNextStruct() != 3) &&
                    (accessAreaData.get((int)checkLoop3).getTypeNextStruct() != 0))
                {
                    // Type 2 chains to another structure; which offset and size apply depends on
                    // whether more areas follow.
                    if (accessAreaData.get((int)checkLoop3).getTypeNextStruct() == 2)
                    {
                        // A middle area uses its next-access offset and size to reach the pointer
                        // to the following structure, while the last area uses its own access
                        // offset and size to reach the final field.
                        if (checkLoop3 + 1L < accessAddressListNumber)
                        {
                            accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                            accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                            accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();
                        }
                        else
                        {
                            // The last area in the list reads the element's own field instead of a
                            // link.
                            accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueAccessOffset();
                            accessSizeType = accessAreaData.get((int)checkLoop3).getTypeAccessSize();
                            accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueAccessSize();
                        }
                        // The reported address is updated at every step, so on exit it holds the
                        // last address actually computed.
                        accessAddress.set(accessAddressCheck);
                    }
                    else
                    {
                        /* Address Changing Processing */
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                        // A queue-type area always applies its next-access offset, whatever its
                        // position, because the queue walk below handles the final field.
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();

                        accessAddress.set(accessAddressCheck);
                    }
                }
                /* Table Type Structure Processing */
                else
                {
                    /* Address Changing Processing */
                    accessAddressCheck -= accessAreaData.get((int)checkLoop3).getValueTableSize();
                    // Indexes a table of one-based IDs: base - size + targetID * size equals base
                    // + (targetID - 1) * size; for example base 0x1000, size 0x20 and targetID 3
                    // give 0x1040.
                    accessAddressCheck += targetID * accessAreaData.get((int)checkLoop3).getValueTableSize();

                    // After indexing, the same rule as type 2 applies: a middle area follows its
                    // next offset, and the last area reads the field at its access offset.
                    if (checkLoop3 + 1L < accessAddressListNumber)
                    {
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();
                    }
                    else
                    {
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueAccessOffset();
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueAccessSize();
                    }

                    accessAddress.set(accessAddressCheck);
                }
                // The size is reported before the read, so it stays set even if the read below is
                // skipped.
                accessSize.set(accessSizeTemp);

                /* Get Data */
                switch (accessSizeType)
                {
                    // Only these size types lead to a memory read; any other type reports size 0
                    // and leaves entryData unchanged.
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    {
                        /* Generate a Location Object */
                        locationStart = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck);

                        // The end location is inclusive, so a 4-byte read at 0x2000 spans 0x2000
                        // to 0x2003.
                        locationEnd = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck + accessSizeTemp - 1L);

                        // If either location cannot be created, the read is skipped and entryData
                        // keeps its previous value.
                        if ((locationStart == null) || (locationEnd == null))
                            break;

                        /* Get Data */
                        outValue.set(value);
                        outLostState.set(lostState);
                        // Reads the byte range from the target; value receives the bytes and
                        // lostState reports whether the data was lost.
                        returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                        value = outValue.get();
                        lostState = outLostState.get().booleanValue();
                        if (!returnValue)
                        {
                            // A failed read sets bit 0x80 but still counts as success, and
                            // entryData is left as it was.
                            accessCheck.set((byte)(accessCheck.get() | 0x80));
                            returnValue = true;

                            break;
                        }

                        /* Check the lost */
                        if (lostState)
                        {
                            // Lost data is only flagged with bit 0x04; the bytes are still
                            // converted and used.
                            accessCheck.set((byte)(accessCheck.get() | 4));
                        }

                        /* Changed as the number */
                        if (accessSizeTemp == 1L)
                        {
                            /* 1Byte */
                            tempData = value[0];
                            // A Java byte widens with its sign, so masking turns it into an
                            // unsigned value; for example byte -1 becomes 255.
                            tempData = tempData & 0xffL;
                        }
                        else if (accessSizeTemp == 2L)
                        {
                            /* 2Byte */
                            outValue.set(value);
                            // Two bytes from offset 0 are converted by PartnerOSTools and then
                            // masked to the range 0 to 65535.
                            tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                            value = outValue.get();
                            tempData = tempData & 0xffffL;
                        }
                        else if (accessSizeTemp == 4L)
                        {
                            /* 4Byte */
                            outValue.set(value);
                            // The 4-byte result is used as returned, without a mask.
                            tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                            value = outValue.get();
                        }

                        // The converted value becomes the element data and, a few lines below, the
                        // base address for the next area.
                        entryData.set(tempData);
                        break;
                    }
                    default:
                        // An unsupported size type performs no read and reports size 0.
                        accessSize.set(0L);
                        break;
                }

                tempTarget = -1L;

                //To Omit the Last Mask Check
                if (checkLoop3 + 1L != accessAddressListNumber)
                {
                    /* Mask Check Processing */
                    switch (accessAreaData.get((int)checkLoop3).getTypeNextMaskData())
                    {
                        /* All mask bits set */
                        case 2:
                            // Type 2 rejects the entry when every mask bit is set; for example
                            // mask 0x0C with data 0x0E gives 0x0C, so bit 0x02 is set.
                            if ((entryData.get() & accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                    == accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            break;

                        /* Any mask bit set */
                        case 3:
                            // Type 3 rejects the entry when at least one mask bit is set in the
                            // data.
                            if ((entryData.get() & accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                    != 0L)
                            {
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            }
                            break;

                        /* Equal to the mask value */
                        case 4:
                            // Type 4 rejects the entry when the data equals the mask value
                            // exactly.
                            if (entryData.get() == accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            break;

                        /* Unequal to the mask value */
                        case 5:
                            // Type 5 rejects the entry when the data differs from the mask value.
                            if (entryData.get() != accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                accessCheck.set((byte)(accessCheck.get() | 2));
                            break;

                        default:
                            break;
                    }
                    // Within this loop, bit 0x02 can only come from the mask test just made,
                    // because a symbol failure has already returned.
                    if ((accessCheck.get() & 2) != 0)
                    {
                        //Set initial data to Entry data
                        entryArray = outEntryArray.get();
                        // A rejected entry is stored as an unread placeholder so it can be
                        // recognised in the entry list.
                        entryArray.setEntryAccessAddress(-1L);
                        entryArray.setEntryAccessSize(0L);
                        entryArray.setEntryAddressData(-1L);
                        entryArray.setEntryReadData(true);
                        outEntryArray.set(entryArray);
                        try
                        {
                            getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                            outEntryArray.set(entryArray);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Rejection still counts as success; only accessCheck tells it apart.
                        return true;
                    }
                }

                /* Exchange targetAddress */
                accessAddressCheck = entryData.get();

                // The value read is recorded in the shared area definition, so the configuration
                // object keeps the last pointer it produced.
                accessAreaData.get((int)checkLoop3).setValueTargetAccessAddress(entryData.get());

                /* Save First Address */
                if (checkLoop18 == -1L)
                {
                    // Keeps the first pointer read along the chain as the head address; the queue
                    // walk stops when it comes back to this address.
                    checkLoop18 = accessAddressCheck;
                }

                /* Queue Structure Type */
                if (accessAreaData.get((int)checkLoop3).getTypeNextStruct() == 1)
                {
                    /* For Queue Data number Access Size */
                    if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() != 0)
                    {
                        // The element count of the queue is read from its own fixed address, using
                        // the size type as the byte count.
                        switch (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize())
                        {
                            case 1:
                            case 2:
                            case 4:
                                /* Generate a Location Object */
                                locationStart = currentDebug.getSymbolManager().createLocationByAddress(
                                                        accessAreaData.get((int)checkLoop3).getValueQueueNumberAddress());

                                // The end location is derived from the size type, so size 4 at
                                // address A spans A to A + 3.
                                locationEnd = currentDebug.getSymbolManager().createLocationByAddress(
                                        accessAreaData.get((int)checkLoop3).getValueQueueNumberAddress() +
                                        accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() - 1L);

                                if ((locationStart == null) || (locationEnd == null))
                                    break;

                                /* Get Data */
                                outValue.set(value);
                                outLostState.set(lostState);
                                returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                                value = outValue.get();
                                lostState = outLostState.get().booleanValue();
                                if (!returnValue)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                    returnValue = true;

                                    break;
                                }

                                /* Check the lost */
                                if (lostState)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                }

                                /* Changed as the number */
                                if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() == 1)
                                {
                                    /* 1Byte */
                                    tempData = value[0];
                                    // The same sign-safe widening is applied as for the element
                                    // data.
                                    tempData = tempData & 0xffL;
                                }
                                else if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() == 2)
                                {
                                    /* 2Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                                    value = outValue.get();
                                    tempData = tempData & 0xffffL;
                                }
                                else if (accessAreaData.get((int)checkLoop3).getTypeQueueNumberAccessSize() == 4)
                                {
                                    /* 4Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                                    value = outValue.get();
                                }
                                // The count read is stored on the area, then copied onto the
                                // resource's object definition.
                                accessAreaData.get((int)checkLoop3).setDataQueueNumber(tempData);
                                break;
                            default:
                                break;
                        }
                        objectDefineList.get(resourceNumber).setDataQueueNumber(accessAreaData.get((int)checkLoop3).getDataQueueNumber());
                    }

                    /* Validation Data Number Processing */
                    if (accessAreaData.get((int)checkLoop3).getDataQueueNumber() != -1L)
                    {
                        /* Add the maximum element number Processing */
                        accessAreaData.get((int)checkLoop3).setDataQueueNumber(
                                accessAreaData.get((int)checkLoop3).getValueQueueNumberRevise() + maxNumber);

                        // A valid count is replaced by the revise value plus the resource's
                        // maximum; for example revise 1 and maximum 8 give 9 as the walk bound.
                        checkLoop4 = accessAreaData.get((int)checkLoop3).getDataQueueNumber();

                        /* Setting Limit */
                        if (checkLoop4 > 4095L)
                        {
                            // The walk bound is capped at 4095 elements.
                            checkLoop4 = 4095L;
                        }
                    }
                    else
                    {
                        // A count of -1 has no known bound, so the cap of 4095 is used instead.
                        checkLoop4 = 4095L;
                    }
                    // A queue area ends the chain loop early, so checkLoop3 still points at it and
                    // the completion check below fails, which leads into the queue walk.
                    break;
                }
                if (accessAddressListNumber <= checkLoop3)
                    break; /* For an Error check */

            } /* FOR END */

            /* Check for Access complete */
            if (accessAddressListNumber <= checkLoop3)
            {
                //Set data to Entry data
                entryArray = outEntryArray.get();
                // Reached only when every area was processed without a queue step, so the last
                // read value is the element data.
                entryArray.setEntryAccessAddress(accessAddress.get());
                entryArray.setEntryAccessSize(accessSize.get());
                entryArray.setEntryAddressData(entryData.get());
                // A read flag of false marks the entry as holding real data rather than a
                // placeholder.
                entryArray.setEntryReadData(false);
                outEntryArray.set(entryArray);
                try
                {
                    getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                    outEntryArray.set(entryArray);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The result of the last count or read call is passed back to the caller.
                return returnValue;
            }

            /* Queue Data Number Check */
            if (accessAreaData.get((int)checkLoop3).getTypeNextStruct() == 1)
            {
                /* Access Data Number Verification */
                if ((checkLoop4 > 0L) && (checkLoop4 <= 4095L))
                {
                    // Stops after checkLoop4 steps or when the address returns to the head; for
                    // example targetID 4 advances twice and then breaks when checkLoop17 is 3.
                    for (checkLoop17 = 1L; checkLoop17 <= checkLoop4 && accessAddressCheck != checkLoop18; checkLoop17++)
                    {
                        /* Access ID Number Decision Processing */
                        if (checkLoop17 == 1L)
                        {
                            // The ID range is queried again on the first step; a failure here
                            // resets the minimum to 0 instead of the maximum.
                            outMaxNumber.set(maxNumber);
                            outMinNumber.set(minNumber);
                            returnValue = getResourceCount(resourceNumber, outMaxNumber, outMinNumber);
                            maxNumber = outMaxNumber.get();
                            minNumber = outMinNumber.get();
                            if (!returnValue)
                            {
                                minNumber = 0;
                                outMinNumber.set(minNumber);
                            }

                            // Same exit as before: an empty range with the NUMBER status flag
                            // clear is treated as nothing to read.
                            if (maxNumber == 0 && minNumber == 0
                                    && !((PartnerOSNumber) getPartnerOSDefineDecidedData().getObjectBlockList()
                                    .get(resourceNumber).getNUMBERBlockList().get(0)).getFlagNumberStatus())
                            {
                                return true;
                            }

                            /* The minimum ID is the first element */
                            if (targetID == minNumber)
                            {
                                // The element with the lowest ID is the head itself, so the walk
                                // stops without advancing.
                                accessAddressCheck = checkLoop18;
                                break;
                            }
                        }

                        // Stops one step before targetID, so the walk advances targetID - 2 times.
                        if ((checkLoop17 + 1L) >= targetID)
                        {
                            break;
                        }

                        /* Address Changing Processing */
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueNextAccessOffset();
                        // Each step advances by the next-access offset and reads the link with the
                        // next-access size type.
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeNextAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueNextAccessSize();

                        accessAddress.set(accessAddressCheck);
                        // The reported address and size track every step of the walk.
                        accessSize.set(accessSizeTemp);

                        switch (accessSizeType)
                        {
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            {
                                /* Generate a Location Object */
                                locationStart = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck);

                                // Inclusive end location, the same as in the chain loop.
                                locationEnd = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck + accessSizeTemp - 1L);

                                if ((locationStart == null) || (locationEnd == null))
                                    break;

                                /* Get Data */
                                outValue.set(value);
                                outLostState.set(lostState);
                                // A failed read is flagged with 0x80 but does not stop the walk;
                                // entryData keeps its earlier value.
                                returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                                value = outValue.get();
                                lostState = outLostState.get().booleanValue();
                                if (!returnValue)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                    returnValue = true;

                                    break;
                                }

                                /* Check the lost */
                                if (lostState)
                                {
                                    // Lost data during the walk is flagged with 0x04, as in the
                                    // chain loop.
                                    accessCheck.set((byte)(accessCheck.get() | 4));
                                }

                                if (accessSizeTemp == 1L)
                                {
                                    /* 1Byte */
                                    tempData = value[0];
                                    // Unsigned widening, so byte 0x80 becomes 128.
                                    tempData = tempData & 0xffL;
                                }
                                else if (accessSizeTemp == 2L)
                                {
                                    /* 2Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                                    value = outValue.get();
                                    tempData = tempData & 0xffffL;
                                }
                                else if (accessSizeTemp == 4L)
                                {
                                    /* 4Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                                    value = outValue.get();
                                }

                                // The link read at this step becomes the element data that the
                                // mask test below checks.
                                entryData.set(tempData);

                                break;
                            }
                            default:
                                // A size type without a read reports size 0 for this step.
                                accessSize.set(0L);
                                break;
                        }

                        tempTarget = -1L;

                        /* Mask Check Processing */
                        switch (accessAreaData.get((int)checkLoop3).getTypeNextMaskData())
                        {
                            /* All mask bits set */
                            case 2:
                            {
                                // The mask rules are the same as in the chain loop but are applied
                                // at every step of the walk, including the last one.
                                if ((entryData.get() &
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                        == accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            /* Any mask bit set */
                            case 3:
                            {
                                if ((entryData.get() &
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                        != 0L)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            /* Equal to the mask value */
                            case 4:
                            {
                                if (entryData.get() ==
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            /* Unequal to the mask value */
                            case 5:
                            {
                                if (entryData.get() !=
                                        accessAreaData.get((int)checkLoop3).getValueNextMaskData())
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 2));
                                }
                                break;
                            }
                            default:
                                break;
                        }

                        // A rejected link ends the walk and stores an unread placeholder for the
                        // element.
                        if ((accessCheck.get() & 2) != 0)
                        {
                            //Set initial data to Entry data
                            entryArray = outEntryArray.get();
                            entryArray.setEntryAccessAddress(-1L);
                            entryArray.setEntryAccessSize(0L);
                            entryArray.setEntryAddressData(-1L);
                            entryArray.setEntryReadData(true);
                            outEntryArray.set(entryArray);
                            try
                            {
                                getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                                outEntryArray.set(entryArray);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            // Returns true; the rejection is reported only through accessCheck.
                            return true;
                        }
                    } /* FOR END */

                    /* Input targetAddress */
                    accessAddressCheck = entryData.get();

                    // The resolved base is recorded on the queue area, overwriting the pointer
                    // stored during the chain loop.
                    accessAreaData.get((int)checkLoop3).setValueTargetAccessAddress(entryData.get());

                    // Only IDs within the bound set earlier, revise plus maximum, are read; for
                    // example with a bound of 9, targetID 10 is rejected.
                    if (targetID <= accessAreaData.get((int)checkLoop3).getDataQueueNumber())
                    {
                        // The final field is reached with the area's own access offset and size
                        // rather than the next-access ones.
                        accessAddressCheck += accessAreaData.get((int)checkLoop3).getValueAccessOffset();
                        accessSizeType = accessAreaData.get((int)checkLoop3).getTypeAccessSize();
                        accessSizeTemp = accessAreaData.get((int)checkLoop3).getValueAccessSize();

                        accessAddress.set(accessAddressCheck);
                        accessSize.set(accessSizeTemp);

                        /* Get Data */
                        switch (accessSizeType)
                        {
                            case 1:
                            case 2:
                            case 4:
                            case 5:
                            {
                                /* Generate a Location Object */
                                locationStart = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck);

                                // Inclusive end location for the final field read.
                                locationEnd = currentDebug.getSymbolManager().createLocationByAddress(accessAddressCheck + accessSizeTemp - 1L);

                                if ((locationStart == null) || (locationEnd == null))
                                    break;

                                /* Get Data */
                                outValue.set(value);
                                outLostState.set(lostState);
                                // Final read of the element's field.
                                returnValue = PartnerOSManager.getInstance().debugManager_GetData(locationStart, locationEnd, outValue, outLostState);
                                value = outValue.get();
                                lostState = outLostState.get().booleanValue();
                                if (!returnValue)
                                {
                                    // A failed final read keeps the success result and is only
                                    // flagged with 0x80.
                                    accessCheck.set((byte)(accessCheck.get() | 0x80));
                                    returnValue = true;

                                    break;
                                }

                                /* Check the lost */
                                if (lostState)
                                {
                                    accessCheck.set((byte)(accessCheck.get() | 4));
                                }

                                /* Changed as the number */
                                if (accessSizeTemp == 1L)
                                {
                                    /* 1Byte */
                                    tempData = value[0];
                                    // Unsigned widening of a 1-byte field.
                                    tempData = tempData & 0xffL;
                                }
                                else if (accessSizeTemp == 2L)
                                {
                                    /* 2Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO16);
                                    value = outValue.get();
                                    tempData = tempData & 0xffffL;
                                }
                                else if (accessSizeTemp == 4L)
                                {
                                    /* 4Byte */
                                    outValue.set(value);
                                    tempData = PartnerOSTools.bitConverter_Java(outValue, 0, PartnerOSTools.BCTypeEnum.TO32);
                                    value = outValue.get();
                                }
                                // The converted field value is the element data returned to the
                                // caller.
                                entryData.set(tempData);

                                break;
                            }
                            default:
                                // An unsupported size type reports size 0 and leaves entryData
                                // from the walk.
                                accessSize.set(0L);
                                break;
                        }

                        tempTarget = -1L;
                    }
                    else
                    {
                        // An ID beyond the bound is rejected: bit 0x02 is set and the outputs
                        // return to their defaults.
                        accessCheck.set((byte)(accessCheck.get() | 2));
                        accessAddress.set(-1L);
                        accessSize.set(0L);
                        entryData.set(-1L);
                    }
                }
                else
                {
                    // Reached when checkLoop4 is 0 or below, since larger values were already
                    // capped at 4095; the entry is rejected in the same way.
                    accessCheck.set((byte)(accessCheck.get() | 2));
                    accessAddress.set(-1L);
                    accessSize.set(0L);
                    entryData.set(-1L);
                }
            }

            //Set data to Entry data
            entryArray = outEntryArray.get();
            // The result is stored with the read flag false even when the queue path rejected it
            // above, so the -1 values and accessCheck mark that case.
            entryArray.setEntryAccessAddress(accessAddress.get());
            entryArray.setEntryAccessSize(accessSize.get());
            entryArray.setEntryAddressData(entryData.get());
            entryArray.setEntryReadData(false);
            outEntryArray.set(entryArray);
            try
            {
                // Written at slot countID, the same slot used by every placeholder write in this
                // method.
                getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                outEntryArray.set(entryArray);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // After the queue path the method always reports success; problems appear only in
            // accessCheck.
            return true;
        }
        // Reached only when resourceNumber is outside the object block list, and returns false.
        return returnValue;
    }
}
