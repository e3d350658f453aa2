/*
 * Keeps the stack-view state for a partner RTOS debug session and bridges it to the entry and
 * queue lists and to target memory. Callers write single rows into the first stack entry list or
 * the first stack queue list, and the entry index is taken from the task ID minus the smallest
 * defined stack number. The current task ID is found by reading the current task's control
 * variable from target memory through the active debugger. That ID is kept in the instance for
 * later use. Both steps depend on helper methods of this class that read the OS definition data,
 * such as getStackCount.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackQueueList;

public class PartnerOSDataManager {
	/**
	 * Sort type of the Stack list tab; it is only stored and returned through its getter and
	 * setter.
	 */
	private byte stackSortStatus;
	/**
	 * OS definition data for the session; isFreeRTOS needs it to be non-null before it reports
	 * true.
	 */
	private PartnerOSDefineDecidedData partnerOSDefineDecidedData;
	
	/**
	 * Task ID written by getCurrentTaskIDDataStackTab on success; the long value read is cast to
	 * int, so only its low 32 bits are kept.
	 */
	private int currentTaskIDNumber;
	
	 /// <summary>
    /// Modify the Entry information of an Entry list  of a specified range
    /// </summary>
    /// <param name="targetID">Task ID number</param>
    /// <param name="accessAddress">Access address</param>
    /// <param name="accessSize">Access size</param>
    /// <param name="entryAddressData">Entry address data</param>
    /// <returns>true/false:It returns true when it completed without a problem.It returns false when a problem occurred.</returns>
    public boolean modifyStackEntryListData( long targetID, 
			 									long accessAddress, 
			 									long accessSize, 
			 									long entryAddressData )
    {
        PartnerOSStackEntryInformation entryData = new PartnerOSStackEntryInformation();
        Out<PartnerOSStackEntryInformation> outEntryData = new Out<PartnerOSStackEntryInformation>();
        outEntryData.set( entryData );
        
        boolean resultFlag = false;
        
        long countID = 0;
        
        // Nothing is changed unless both OS debugging and the OS stack feature are enabled.
        if ( !(isEnableOsDebug() && isEnableOsStack() ) )
        {
            return resultFlag;
        }
        
        if ( getStackEntryAddressList().isEmpty() == true )
        {
            return resultFlag;
        }
        
        Out<Integer> outMaxData = new Out<Integer>();
        Out<Integer> outMinData = new Out<Integer>();

        // Only the first entry list is ever modified.
        PartnerOSStackEntryList possel = (PartnerOSStackEntryList)getStackEntryAddressList().get(0);

        int maxData = 0;
        outMaxData.set( maxData );
        int minData = 0;
        outMinData.set( minData );
        // With one entry or fewer the row is not written, and the method still returns true.
        if ( possel.getEntryInformationList().size() > 1 )
        {
            outMaxData.set( maxData );
            outMinData.set( minData );
            // getStackCount fills in the highest and lowest defined stack numbers, which turn the
            // task ID into a row index.
            resultFlag = getStackCount( outMaxData, outMinData );

            maxData = outMaxData.get();
            minData = outMinData.get();

            // A range of 0..0 is accepted only when the first NUMBER block of the first stack
            // definition has its flag-number status set.
            if ( maxData == 0 && minData == 0)
            {
                if(!( (PartnerOSNumber)( (PartnerOSStackDefine)( (PartnerOSDefineDecidedData)getPartnerOSDefineDecidedData() ).getStackBlockList().get(0) ).getNUMBERBlockList().get(0) ).getFlagNumberStatus())
                {
                    return false;
                }
            }

            // The row is relative to the lowest stack number; for example, targetID 5 with minData
            // 1 gives row 4.
            countID = targetID - minData;

            entryData.setStackID( (int)targetID );
            entryData.setEntryAccessAddress( accessAddress );
            entryData.setEntryAccessSize( accessSize );
            entryData.setEntryAddressData( entryAddressData );
            // The read flag is cleared on every entry written here.
            entryData.setEntryReadData( false );
            
            try
            {
                // An exception is logged instead of thrown, and resultFlag keeps the value it held
                // before this call.
                resultFlag = possel.entryListModifyData( countID, entryData );
            }
            catch ( Exception e )
            {
                Activator.logException(e);
            }


            if ( resultFlag == false )
            {
                return resultFlag;
            }
        }
        return true;
        
    }
    
    /// <summary>
    /// A following is written to the Queue table to be wrote only in the queue data of a specified range.
    /// </summary>
    /// <param name="targetNumber">The number of row written</param>
    /// <param name="queueData">Queue address information</param>
    public boolean modifyStackQueueListData( long targetNumber, PartnerOSStackQueueInformation queueData )
    {
    	
        boolean resultFlag = false;
        // An empty queue list makes the method return false without writing anything.
        if ( getStackQueueAddressList().isEmpty() == true )
        {
            return resultFlag;
        }

        // Only the first queue list is written; targetNumber is passed on unchanged as the row.
        PartnerOSStackQueueList possql = (PartnerOSStackQueueList)getStackQueueAddressList().get(0);
        try
        {
            resultFlag = possql.queueListModifyData( targetNumber, queueData );
        }
        catch ( Exception e )
        {
            Activator.logException(e);
        }
        return resultFlag;
    }
    
    /// <summary>
    /// Type to sort the sort of the Stack list tab
    /// </summary>

    public  byte getStackSortStatus() 
    { 
        return stackSortStatus; 
    }

    public void setStackSortStatus(byte value)
    { 
        stackSortStatus = value; 
    }
    
    /// <summary>
    /// Obtains the ID number of the current task for the Stack information tab.
    /// </summary>
    /// <returns>true/false:Return true,if the current task ID was obtained. </returns>
    /// 
    public boolean getCurrentTaskIDDataStackTab()
    {
        Out<Byte> errorType = new Out<Byte>();
        Out<Boolean> outCurrentManagementId = new Out<Boolean>();

        Out<Long> currentData = new Out<Long>();
        currentData.set(0L);
		
        long checkData = 0L;
        byte accessStatus = 0x00;
        
        boolean currentManagementID = false;
        outCurrentManagementId.set( currentManagementID );
        // Fails at once if the type of the current task cannot be found, and errorType is handed
        // on for the callee to fill.
        boolean resultFlag = getCurrentTaskType( outCurrentManagementId, errorType );
        
        if ( resultFlag == false )
        {
            return resultFlag;
        }

        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        // Queue data is read only when the OS uses the queue-type structure and the target is
        // stopped, because its memory is only read while halted.
        if( getQueueTypeOSStruct() && 
        	!DebugToolManager.isRunning( debugger ) )
        {
            PartnerOSStackQueueList posql = (PartnerOSStackQueueList)getStackQueueAddressList().get(0);
            // The search flag makes the queue read happen once; it is set only after a successful
            // read, so a failed read is tried again on the next call.
            if( posql.getQueueSearchFlag() == false )
            {
                resultFlag = getStackQueueData();
                if( resultFlag == true )
                {
                    posql.setQueueSearchFlag( true );
                }
            }
        }

        Out<Byte[]> outMemoryData = new Out<Byte[]>();
        Out<Boolean> outLostFlag = new Out<Boolean>(); 
        Byte[] memoryData = null;
        outMemoryData.set( memoryData );
        
        boolean lostFlag = false;
        outLostFlag.set( lostFlag );
        
        Out<Long> outCurrentTaskMemorySize = new Out<Long>();
        Out<Long> outCurrentTaskMemoryAddress = new Out<Long>();

        long currentTaskMemoryAddress = 0L;
        long currentTaskMemorySize = 0L;
        outCurrentTaskMemoryAddress.set( currentTaskMemoryAddress );
        outCurrentTaskMemorySize.set( currentTaskMemorySize );
        
        // This overwrites the result of the queue read, so a failed queue read does not stop the
        // task ID lookup.
        resultFlag = getCurrentTaskAddr( outCurrentTaskMemoryAddress, outCurrentTaskMemorySize, errorType );
        if ( resultFlag == false )
        {
            return resultFlag;
        }

        currentTaskMemoryAddress = outCurrentTaskMemoryAddress.get();
        currentTaskMemorySize = outCurrentTaskMemorySize.get();

        ILocation startLocation = null;
        ILocation endLocation = null;

        // Only control variables of 1 to 4 bytes are read; any other size makes the method return
        // false.
        switch ( (int)currentTaskMemorySize )
        {
            case 1:
            case 2:
            case 3:
            case 4:

                startLocation = debugger.getSymbolManager().createLocationByAddress( currentTaskMemoryAddress );
                // The end location is inclusive; for example, address 0x1000 with size 4 reads
                // 0x1000 to 0x1003.
                endLocation = debugger.getSymbolManager().createLocationByAddress( currentTaskMemoryAddress + currentTaskMemorySize - 1 );
                if ( startLocation != null && endLocation != null )
                {
                    outMemoryData.set( memoryData );
                    outLostFlag.set( lostFlag );

                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData( startLocation, endLocation, outMemoryData, outLostFlag );

                    memoryData = outMemoryData.get();
                    lostFlag = outLostFlag.get();
                    
                    // A failed memory read is not treated as an error: checkData stays 0 and
                    // processing goes on.
                    if ( resultFlag == false )
                    {
                        resultFlag = true;
                    }
                    else
                    {
                        if ( lostFlag == true )
                        {
                            // Bit 2 (value 0x04) of accessStatus marks that the read data was
                            // partly lost.
                            accessStatus |= 1 << 2;    // Lost information
                        }

                        if( currentTaskMemorySize == 1 )
                        {
                            // The mask stops sign extension of the byte; for example, byte -1
                            // becomes 255.
                            checkData =  (long) (0xff & memoryData[0]); 
                        }
                        else if( currentTaskMemorySize == 2 )
                        {
                            outMemoryData.set( memoryData );
                            checkData = PartnerOSTools.bitConverter_Java( outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                            // Keeps only the low 16 bits of the converted value, so 0xFFFF reads
                            // as 65535.
                            checkData &= 0xffff;
                        }
                        else if( currentTaskMemorySize == 4 )
                        {
                            outMemoryData.set( memoryData );
                            checkData = PartnerOSTools.bitConverter_Java( outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        }
                        currentData.set( checkData );
                    }

                }

                // The raw value is turned into a task ID by internalIDToID, which writes its
                // result into currentData and can end the method with false.
                if ( currentManagementID == false )
                {
                    resultFlag = internalIDToID( checkData, currentData, errorType );
                    if ( resultFlag == false )
                    {
                        return resultFlag;
                    }
                }
                // currentData holds 0, the raw value or the converted ID, depending on which of
                // the steps above ran.
                currentTaskIDNumber = (int)(long)currentData.get();

                break;

            default:
                resultFlag = false;
                break;
        }

        return resultFlag;
    }

    /// <summary>
    /// Obtains the largest number of the Stack area
    /// </summary>
    /// <returns>Obtains the largest number of the array</returns>
    public int getDefinedMaxStackNumber()
    {
    	int maxStackNumber;
        try
        {
            Out<Integer> outMaxData = new Out<Integer>();
            Out<Integer> outMinData = new Out<Integer>();
            outMaxData.set( 0 );
            outMinData.set( 0 );

            // The boolean result of getStackCount is not checked, so the value returned is
            // whatever it leaves in outMaxData, which starts at 0.
            getStackCount( outMaxData, outMinData );

            maxStackNumber = outMaxData.get();
        }
        catch ( Exception e )
        {
            Activator.logException(e);
            // -1 tells the caller that an exception occurred while the range was being read.
            maxStackNumber = -1;
        }

        return maxStackNumber;
    }

    /// <summary>
    /// Obtains the smallest number of the Stack area
    /// </summary>
    /// <returns>Obtains the smallest number of the array</returns>
    public int getDefinedMinStackNumber()
    {
    	int minStackNumber;
        try
        {
            Out<Integer> outMaxData = new Out<Integer>();
            Out<Integer> outMinData = new Out<Integer>();
            outMaxData.set( 0 );
            outMinData.set( 0 );

            // The result of getStackCount is ignored here too; the value starts at 0 and is
            // replaced only if the call writes outMinData.
            getStackCount( outMaxData, outMinData );

            minStackNumber = outMinData.get();
        }
        catch ( Exception e )
        {
            Activator.logException(e);
            // -1 marks an exception, as in getDefinedMaxStackNumber.
            minStackNumber = -1;
        }

        return minStackNumber;
    }
    
    public boolean isFreeRTOS()
    {
    	boolean result = false;   
    	// The test is whether the session's OS name occurs inside the text FreeRTOS, so the exact
    	// name FreeRTOS matches; the OS decision flag and the definition data are checked first.
    	if(	checkOSDecisionFlag()
    		&&			this.partnerOSDefineDecidedData != null
    		&&			"FreeRTOS".contains( getSessionSelectOSName() ) )
    	{
    		result = true;
    	}
    	return result;
    	
    }
}
