/*
 * Reads dynamic resource ID ranges from target memory through the debugger, and converts internal
 * IDs (control-block addresses) into numeric IDs. updateDynamicResourceCount walks the object
 * blocks of the decided OS definition data and resolves each first NUMBER entry's minimum and
 * maximum symbols to an address and size. It reads those bytes through PartnerOSManager's
 * debug-manager calls and stores range-checked minimum and maximum values back into the entry.
 * internalIDToID later reads limits through getResourceCount and combines them with the current
 * task data (management mode, control-block base and size, OS ID status) to compute an ID. Every
 * result crosses method boundaries in Out holders, which are set before a call and read back after
 * it.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayList;

import java.util.ArrayList;

/// <summary>
/// PartnerOS共通データ管理管理クラス
/// </summary>
public class PartnerOSDataManager {
    
    //-------------------------------------------------------------------------
    // public method
    //-------------------------------------------------------------------------
    
    /// <summary>
    /// 動的リソースのカウントの値を最新にする
    /// </summary>
    /// <returns>false:対象OS決定ファイルが未作成の場合、最新にする動的リソースが無い場合
    ///          true:成功</returns>
    public boolean updateDynamicResourceCount() {

        // Reused for every debugger call in the loop, but its value there is discarded, because
        // the method returns true once the loop ends.
        boolean resultFlag = false;
        int     resourceCount = 0;
        int     loopCount = 0;
        String symbolNumberAddrerss = "";
        ILocation startLocation = null;
        ILocation endLocation = null;
        // The Out holders carry results out of the debug-manager calls, and the locals below
        // mirror them. Each call needs the locals copied in beforehand and read back afterwards,
        // or later steps see stale values.
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        Byte[] memoryData = null;
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        OUTlostFlag.set(lostFlag);
        Out<Long> OUTsizeData = new Out<Long>();
        Out<Long> OUTaddressData = new Out<Long>();
        // addressData and sizeData are not reset per iteration, so each resource starts from
        // whatever the previous resource left in them.
        long sizeData = 0x00000000;
        OUTsizeData.set(sizeData);
        long addressData = -1;
        OUTaddressData.set(addressData);
        // The debugger is used only to turn addresses into start and end locations for the memory
        // reads.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
        
        // 1. 対象OS決定ファイルが未作成の場合、エラー
        if (getPartnerOSDefineDecidedData() == null) {
            // All three guards return false with no entry touched: no decided data, no OS blocks,
            // or no object blocks.
            return resultFlag;
        } else if (0 >= getPartnerOSDefineDecidedData().getOSBlockList().size()) {
            return resultFlag;
        } else if (0 >= getPartnerOSDefineDecidedData().getObjectBlockList().size()) {
            return resultFlag;
        }
        
        // 2. 動的リソースのループ取得  
        resourceCount = getPartnerOSDefineDecidedData().getObjectBlockList().size();
        // Only the first NUMBER entry of each object block is read or written, so each block needs
        // at least one NUMBER entry or get(0) throws. Block index 0 gets the task-ID range rule
        // below.
        for (loopCount = 0; loopCount < resourceCount; loopCount ++) {
            ArrayList<PartnerOSNumber> numberList = getPartnerOSDefineDecidedData().getObjectBlockList().get(loopCount).getNUMBERBlockList();
            // An empty minimum symbol drops to the final else, which stores 0 as both minimum and
            // maximum.
            if (0 < numberList.get(0).getSymbolMinNumberAddress().length()) {
                // 最小値取得可能の場合(動的リソースの場合)
                if (-1 == numberList.get(0).getValueMinNumberAddress() && 0 == numberList.get(0).getValueMinNumberSize()) {
                    // ② 任意アドレスじゃないの場合のみ(変数名取得の場合のみ)
                    OUTaddressData.set(addressData);
                    OUTsizeData.set(sizeData);
                    // Address -1 with size 0 means both the address and the size come from the
                    // symbol, and both holders are filled by this call.
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(numberList.get(0).getSymbolMinNumberAddress(), OUTaddressData, OUTsizeData);
                    if (false == resultFlag) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    }
                } else if (-1 == numberList.get(0).getValueMinNumberAddress()) {
                    // ②-② 任意アドレスじゃないの場合のみ 変数名から変数アドレス取得
                    resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(numberList.get(0).getSymbolMinNumberAddress(), OUTaddressData);
                    if (false == resultFlag) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    }
            
                } else if (0 == numberList.get(0).getValueMinNumberSize()) {
                    // Sizeが決定ファイルで記載されていない場合(アドレス指定の場合)
                    // デフォルトサイズとして1byte目とする(※)
                    sizeData = 0x00000001;
                    OUTsizeData.set(sizeData);
                    
                    // ※　sizeを1byteデフォルトとするのかは要検討
                }
                // The address and size are read back from the holders whichever branch filled
                // them, and they define the byte range to read.
                addressData = OUTaddressData.get();
                sizeData = OUTsizeData.get();
                startLocation = debugger.getSymbolManager().createLocationByAddress(addressData);
                // The end location is inclusive, so address 0x2000 with size 4 reads 0x2000
                // through 0x2003.
                endLocation = debugger.getSymbolManager().createLocationByAddress(addressData + sizeData - 1);
                if (startLocation == null || endLocation == null) {
                    // 最小値、最大値に0を格納する
                    numberList.get(0).setValueMinNumber(0x00000000);
                    numberList.get(0).setValueMaxNumber(0x00000000);
                    continue;
                } else {
                    // The holders are reseeded from the locals before the read, and the results
                    // are copied back straight after it.
                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();
                    // Data flagged as lost counts as a failure, just like a failed read.
                    if (false == resultFlag || true == lostFlag) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    }
                }
                // Only sizes 1, 2 and 4 are decoded. Any other size leaves the stored minimum as
                // it was before this pass.
                sizeData = OUTsizeData.get();
                if (sizeData == 0x00000001) {
                    // 1 byteの場合
                    memoryData = OUTmemoryData.get();
                    // The byte goes in sign-extended, so the mask below turns a stored 0xFF, read
                    // as -1, into 255.
                    numberList.get(0).setValueMinNumber(memoryData[0]);
                    // 読み込み時は[& 0x000000FF]適用
                    numberList.get(0).setValueMinNumber((numberList.get(0).getValueMinNumber() & 0x000000FF));
                } else if (sizeData == 0x00000002) {
                    // 2 byteの場合
                    OUTmemoryData.set(memoryData);
                    // Endian
                    numberList.get(0).setValueMinNumber((long)(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16)));
                    memoryData = OUTmemoryData.get();
                    // 読み込み時は[& 0x0000FFFF]適用
                    numberList.get(0).setValueMinNumber(numberList.get(0).getValueMinNumber() & 0x0000FFFF);
                } else if (sizeData == 0x00000004) {
                    // 4 byteの場合
                    OUTmemoryData.set(memoryData);
                    // Endian
                    numberList.get(0).setValueMinNumber((long)(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32)));
                    memoryData = OUTmemoryData.get();
                }
                    
                // Block 0 is the task ID, and its minimum must lie in 1..0xFFF or it is forced to
                // 1: 0 becomes 1 and 0x1000 becomes 1. Other blocks must lie in 0..0xFFF or are
                // forced to 0.
                if (loopCount == 0) {
                    // タスクIDの場合
                    if (numberList.get(0).getValueMinNumber() < 0x00000001 ||  
                            0x00000FFF < numberList.get(0).getValueMinNumber()) {
                        // 最小値は1 ~ 0xFFFの範囲
                        numberList.get(0).setValueMinNumber(0x00000001);
                    }
                } else if (numberList.get(0).getValueMinNumber() < 0x00000000 || 
                                0x00000FFF < numberList.get(0).getValueMinNumber()) {
                    // 最小値は0 ~ 0xFFFの範囲
                    numberList.get(0).setValueMinNumber(0x00000000);
                }
                // 最大値の検出
                if (0 < numberList.get(0).getSymbolMaxNumberAddress().length()) {
                    // 最大時取得可能の場合(動的リソースの場合)
                    if (-1 == numberList.get(0).getValueMaxNumberAddress() && 0 == numberList.get(0).getValueMaxNumberSize()) {
                        // ② 動的リソースの場合
                        OUTaddressData.set(addressData);
                        // The address holder is seeded with the address from the minimum read, and
                        // symbol resolution replaces it.
                        OUTsizeData.set(sizeData);
                        resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(numberList.get(0).getSymbolMaxNumberAddress(), OUTaddressData, OUTsizeData);
                        // The locals are updated right after the call here, unlike the minimum
                        // path, which reads them back only after the branch.
                        addressData = OUTaddressData.get();
                        sizeData = OUTsizeData.get();
                        if (false == resultFlag) {
                            // 最小値、最大値に0を格納する
                            numberList.get(0).setValueMinNumber(0x00000000);
                            numberList.get(0).setValueMaxNumber(0x00000000);
                            continue;
                        }
                    } else if (-1 == numberList.get(0).getValueMaxNumberAddress()) { 
                        // ②-② 変数名から変数アドレス取得
                        OUTaddressData.set(addressData);
                        resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(numberList.get(0).getSymbolMaxNumberAddress(), OUTaddressData);
                        addressData = OUTaddressData.get();
                        if (false == resultFlag) {
                            // 最小値、最大値に0を格納する
                            numberList.get(0).setValueMinNumber(0x00000000);
                            numberList.get(0).setValueMaxNumber(0x00000000);
                            continue;
                        }
                    } else if (0 == numberList.get(0).getValueMaxNumberSize()) {
                        // Sizeが決定ファイルで記載されていない場合(アドレス指定の場合)
                        // デフォルトサイズとして1byte目とする(※)
                        sizeData = 0x00000001;
                        // In this branch addressData is still the value left from the minimum
                        // read, and only the size is forced to one byte.
                        OUTsizeData.set(sizeData);
                        // ※　sizeを1byteデフォルトとするのかは要検討(最大値もどこから読み出すのか)
                    }
                    // The maximum is read with the same inclusive range rule as the minimum:
                    // address through address + size - 1.
                    startLocation = debugger.getSymbolManager().createLocationByAddress(addressData);
                    sizeData = OUTsizeData.get();
                    // The size is re-read from the holder so that a size resolved from the symbol
                    // or the one-byte default is the one used.
                    endLocation = debugger.getSymbolManager().createLocationByAddress(addressData + sizeData - 1);
                    if (startLocation == null || endLocation == null) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        numberList.get(0).setValueMaxNumber(0x00000000);
                        continue;
                    } else {
                        OUTmemoryData.set(memoryData);
                        OUTlostFlag.set(lostFlag);
                        resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();
                        // A failed or lost read of the maximum also zeroes the minimum that was
                        // already stored for this entry.
                        if (false == resultFlag || true == lostFlag) {
                            // 最小値、最大値に0を格納する
                            numberList.get(0).setValueMinNumber(0x00000000);
                            numberList.get(0).setValueMaxNumber(0x00000000);
                            continue;
                        }
                    }
                    // The maximum is decoded the same way as the minimum: bytes masked, 16-bit
                    // values converted and masked, and 32-bit values converted unmasked.
                    sizeData = OUTsizeData.get();
                    if (sizeData == 0x00000001) {
                        // 1 byteの場合
                        memoryData = OUTmemoryData.get();
                        // The byte is sign-extended first, and the mask on the next line restores
                        // the unsigned value.
                        numberList.get(0).setValueMaxNumber(memoryData[0]);
                        numberList.get(0).setValueMaxNumber((numberList.get(0).getValueMaxNumber() & 0x000000FF));
                    } else if (sizeData == 0x00000002) {
                        // 2 byteの場合
                        OUTmemoryData.set(memoryData);
                        // Endian
                        numberList.get(0).setValueMaxNumber((long)(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16)));
                        // Keeps the low 16 bits of the converted value, matching the 16-bit
                        // handling of the minimum.
                        numberList.get(0).setValueMaxNumber(numberList.get(0).getValueMaxNumber() & 0x0000FFFF);
                    } else if (sizeData == 0x00000004) {
                        // 4 byteの場合
                        OUTmemoryData.set(memoryData);
                        // Endian
                        numberList.get(0).setValueMaxNumber((long)(PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32)));
                    }

                    // 最大値の範囲チェック
                    if (loopCount == 0) {
                        // タスクIDの場合
                        if (numberList.get(0).getValueMaxNumber() < 0x00000001 ||  
                                0x00000FFF < numberList.get(0).getValueMaxNumber()) {
                            // 最大値は1 ~ 0xFFFの範囲
                            numberList.get(0).setValueMaxNumber(0x00000001);
                        }
                    } else if (numberList.get(0).getValueMaxNumber() < 0x00000000 || 
                                    0x00000FFF < numberList.get(0).getValueMaxNumber()) {
                        // OSID用等の最大値は0 ~ 0xFFFの範囲
                        numberList.get(0).setValueMaxNumber(0x00000000);
                    }
                    // 最大値と最小値の関係チェック
                    if (numberList.get(0).getValueMinNumber() > numberList.get(0).getValueMaxNumber()) {
                        // 最小値、最大値に0を格納する
                        numberList.get(0).setValueMinNumber(0x00000000);
                        // After range checking, a minimum above the maximum resets both to 0:
                        // minimum 5 and maximum 3 become 0..0. For block 0, a maximum read as 0
                        // has already become 1.
                        numberList.get(0).setValueMaxNumber(0x00000000);
                    }
                } else {
                    // 最大値指定なしの場合、最小値、最大値に0を格納する
                    numberList.get(0).setValueMinNumber(0x00000000);
                    // A minimum with no maximum symbol is still discarded, so a usable range needs
                    // both symbols.
                    numberList.get(0).setValueMaxNumber(0x00000000);
                }
            } else{
                // 最小値指定なしの場合
                    // 最小値、最大値に0を格納する
                numberList.get(0).setValueMinNumber(0x00000000);
                // Without a minimum symbol no memory is read, and the entry is stored as 0..0.
                numberList.get(0).setValueMaxNumber(0x00000000);
            }
        }
        
        // 正常終了
        resultFlag = true;
        // True once the guards pass, even if every entry was zeroed, so callers cannot tell
        // per-resource failures from this result.
        return resultFlag;
    }
    
    /// <summary>
    /// 内部ID(アドレス)をID(数値)に変更する
    /// </summary>
    /// <param name="internalID">変換したい内部ID</param>
    /// <param name="taskIDNumber">返却タスクID</param>
    /// <param name="errorType">エラー内容</param>
    /// <returns>内部IDからID変換 true:成功 false:エラー</returns>
    public boolean internalIDToID(long internalID, Out<Long> taskIDNumber, Out<Byte> errorType) {

        // Holds the result of the most recent step. The branches return it directly, so its last
        // assignment decides success.
        boolean resultFlag = false;
        Out<Long> OUTcurrentDataAddress = new Out<Long>();
        Out<Long> OUTcurrentAccessSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBSize = new Out<Long>();
        Out<Long> OUTdataOSID = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();
        // Sentinel defaults (-1 for addresses and OS ID, 0 for sizes, empty strings) are seeded
        // into the holders before getCurrentTaskData fills them.
        long currentDataAddress = -1;
        long currentAccessSize = 0;
        String managementData = "";
        long taskCBTopAddress = -1;
        long taskCBSize = 0;
        long dataOSID = -1;
        boolean statusID = false;
        String statusOSID = "";
        OUTcurrentDataAddress.set(currentDataAddress);
        OUTcurrentAccessSize.set(currentAccessSize);
        OUTmanagementData.set(managementData);
        OUTtaskCBTopAddress.set(taskCBTopAddress);
        OUTtaskCBSize.set(taskCBSize);
        OUTdataOSID.set(dataOSID);
        OUTstatusID.set(statusID);
        OUTstatusOSID.set(statusOSID);
        
        // The min and max limits start at -1 and are overwritten by getResourceCount in the modes
        // that use them.
        Out<Integer> OUTmaxNumber = new Out<Integer>();
        Out<Integer> OUTminNumber = new Out<Integer>();
        int maxNumber = -1;
        int minNumber = -1;
        OUTmaxNumber.set(maxNumber);
        OUTminNumber.set(minNumber);
        Out<Long> OUTcurrentNumber = new Out<Long>();
        long currentNumber = 0;
        OUTcurrentNumber.set(currentNumber);
        
        long dataIDCount = 0;
        long loopID = 0;

        // 1. 初期化
        taskIDNumber.set(-1L);
        // taskIDNumber is -1 unless a branch sets it. errorType is set to 1 only when the OS
        // decision check fails, and stays 0 on every other path.
        errorType.set((byte)(0));

        // 2. 対象OS決定ファイルが未作成の場合、エラー
        resultFlag = checkOSDecisionFlag();
        if (false == resultFlag) {
            // Only this failure reports an error type. Every later failure returns false with
            // errorType still 0.
            errorType.set((byte)(1));
            return resultFlag;
        }
        
        // 3. 現在のタスクツリーウィンドウのデータ出力管理情報取得
        resultFlag = getCurrentTaskData(OUTcurrentDataAddress,
                                        OUTcurrentAccessSize,
                                        OUTmanagementData,
                                        OUTtaskCBTopAddress,
                                        OUTtaskCBSize,
                                        OUTdataOSID,
                                        OUTstatusID,
                                        OUTstatusOSID);
        // All outputs are copied out before resultFlag is checked, so the locals hold whatever the
        // call left even on failure.
        currentDataAddress = OUTcurrentDataAddress.get();
        currentAccessSize = OUTcurrentAccessSize.get();
        managementData = OUTmanagementData.get();
        taskCBTopAddress = OUTtaskCBTopAddress.get();
        taskCBSize = OUTtaskCBSize.get();
        dataOSID = OUTdataOSID.get();
        statusID = OUTstatusID.get();
        statusOSID = OUTstatusOSID.get();
        if (false == resultFlag) {
            return resultFlag;
        }
        
        // 4. IDの個別処理
        if (managementData.equals("MODE_TASKCB")) {
            // TASKCBの場合
            // 4-1 事前チェック(taskCBTopAddressが-1、もしくはtaskCBSizeが0の場合)
            if (taskCBTopAddress == -1 || taskCBSize == 0) {
                // The size must be non-zero because the ID is a division by it. With top 0x1000,
                // size 0x20, min 1 and internal ID 0x1040: (0x1040 - (0x1000 - 0x20)) / 0x20 =
                // 0x60 / 0x20 = 3.
                resultFlag = false;
                return resultFlag;
            }
            // 4-2 ID取得
            OUTmaxNumber.set(maxNumber);
            OUTminNumber.set(minNumber);
            // Type 0 is requested here. The check below pairs a 0..0 result with the
            // flagNumberStatus of object block 0's first NUMBER entry.
            resultFlag = getResourceCount((byte)0, OUTmaxNumber, OUTminNumber);
            maxNumber = OUTmaxNumber.get();
            minNumber = OUTminNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            // 0..0 is also what updateDynamicResourceCount stores when reading fails, so
            // conversion continues only if flagNumberStatus marks the range as real.
            if (maxNumber == 0 && minNumber == 0) {
                if (getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
                    return false;
                }
            }
            // 4-3 4-2で最小値が0の場合、ID = taskCBTopAddressの時IDを0とする
            if (0 == minNumber && internalID - taskCBTopAddress == 0) {
                // With minimum 0, the base address maps to ID 0. This is tested before the OS ID
                // match, so it wins when both hold.
                taskIDNumber.set(0L);
            // 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDか判定
            } else if (internalID == dataOSID && statusOSID == "EXIST") {
                // When the internal ID matches dataOSID and the status check passes, dataOSID is
                // returned instead of the computed ID. Otherwise the integer division below
                // truncates addresses that fall between descriptors.
                taskIDNumber.set(dataOSID);
            } else {
                // 4-4 ID = ((内部ID) - (内部IDの領域の先頭アドレス - TaskDescriptorのサイズ * 最小値)) / TaskDescriptorのサイズ
                taskIDNumber.set(((internalID - (taskCBTopAddress - (taskCBSize * minNumber))) / taskCBSize));
            }
            
        } else if (managementData.equals("MODE_QUEUE")) {
            // QUEUEの場合
            // 4-1 事前チェック(taskCBTopAddressが-1の場合)
            if (taskCBTopAddress == -1) {
                // Queue mode needs only a valid top address, because the ID comes from a count
                // rather than a division by a size.
                resultFlag = false;
                return resultFlag;
            }
            // 4-2　リソースカウント取得
            OUTcurrentNumber.set(currentNumber);
            // The queue position of internalID is looked up, and a failed lookup returns false
            // with taskIDNumber still -1.
            resultFlag = getCurrentNumberQueueMode(internalID, OUTcurrentNumber);
            currentNumber = OUTcurrentNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            // 4-3 IDはcurrentNumber(リソースカウント)
            taskIDNumber.set(currentNumber);
            // 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDか判定
            if (internalID == dataOSID && statusOSID == "EXIST") {
                // This check runs after the queue number is set, so a matching OS ID overrides
                // that number.
                taskIDNumber.set(dataOSID);
            }

        } else if (managementData.equals("MODE_TASKCB_ARRAY")) {
            // TASKCB_ARRAYの場合
            // 4-1 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDの出力
            if (internalID == dataOSID && statusOSID == "EXIST") {
                    // exTaskIDの出力する場合、IDは-1ではなくexTaskID
                dataOSID = OUTdataOSID.get();
                // In array mode the OS ID match is checked first and returns true before any list
                // or limit checks run.
                taskIDNumber.set(dataOSID);
                resultFlag = true;
                return resultFlag;
            }
            // 4-2 事前チェック(taskcbArrayAddressListが空、もしくはtaskCBTopAddressが-1の場合)
            if (0 >= getTaskcbArrayAddressList().size()) {
                // The list must be non-empty, and the search below reads its entry at index 1.
                resultFlag = false;
                return resultFlag;
            } else if (taskCBTopAddress == -1) {
                resultFlag = false;
                return resultFlag;
            }
            // 4-3 ID取得
            OUTmaxNumber.set(maxNumber);
            OUTminNumber.set(minNumber);
            // Same limit lookup and 0..0 handling as TASKCB mode. These limits decide how many
            // array entries are scanned.
            resultFlag = getResourceCount((byte)0, OUTmaxNumber, OUTminNumber);
            maxNumber = OUTmaxNumber.get();
            minNumber = OUTminNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            if (maxNumber == 0 && minNumber == 0) {
                // A 0..0 range is accepted only when flagNumberStatus is true, and then the scan
                // below covers a single entry.
                if (getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
                    return false;
                }
            }
            // 4-4	IDの初期値は内部ID
            taskIDNumber.set(internalID);
            // 4-5　ループ回数事前にカウント
            dataIDCount = (maxNumber - minNumber) + 1;
            // 4-6 事前チェック(taskcbArrayAddressList[1]のtaskcbArrayInformationListがループカウントより少ない場合)
            if (((PartnerOSTaskcbArrayList) getTaskcbArrayAddressList().get(1)).getTaskcbArrayInformationList().size() < dataIDCount) {
                // dataIDCount is max - min + 1, so min 1 and max 8 give 8. The information list
                // must hold at least that many entries.
                resultFlag = false;
                return resultFlag;
            }
            // 4-7 ループIDがの範囲分
            for (loopID = 1; loopID <= dataIDCount; loopID ++) {
                // 4-7-1 一時取得受け皿
                Out<PartnerOSTaskcbArrayInformation> OUTtaskcbArrayListData = new Out<PartnerOSTaskcbArrayInformation>();
                // A fresh holder is used on each iteration so that a failed fetch cannot leave the
                // previous entry in place.
                PartnerOSTaskcbArrayInformation taskcbArrayListData = null;
                OUTtaskcbArrayListData.set(taskcbArrayListData);
                try {
                    // 4-7-2 taskcbArrayAddressList[1]のtaskcbArrayInformationListの値を取得(index加算)
                    resultFlag = ((PartnerOSTaskcbArrayList) getTaskcbArrayAddressList().get(1)).taskcbArrayListGetData(loopID, OUTtaskcbArrayListData);
                    taskcbArrayListData = OUTtaskcbArrayListData.get();
                } catch (Exception e) {
                    // A thrown exception is only printed, and resultFlag keeps its value from
                    // before this iteration.
                    e.printStackTrace();
                }
                // 取得に失敗した場合、何もせずに返却
                if (false  == resultFlag) {
                    // The first failed fetch ends the search and returns false, while taskIDNumber
                    // still holds internalID.
                    return resultFlag;
                }
                // 4-7-3 取得したデータのtaskCBAddressとtaskIDNumberが一緒の内部ID場合、IDを抜き出す
                if (internalID == taskcbArrayListData.getTaskCBAddress()) {
                    // A matching control-block address returns that entry's resource ID, converted
                    // to long.
                    taskIDNumber.set((long)taskcbArrayListData.getResourceID());
                    resultFlag = true;
                    return resultFlag;
                }
            }
        } else if (managementData.equals("MODE_TASKCB_POINTER")) {
            // TASKCB_POINTERの場合
            // 4-1 事前チェック(getTaskCBPointerが-1、もしくはtaskCBSizeが0の場合)
            if (getTaskCBPointer() == -1 || taskCBSize == 0) {
                // TaskCBPointerが-1もしくはサイズが0の場合はデータが存在しない
                resultFlag = false;
                // Pointer mode uses getTaskCBPointer() as the base instead of taskCBTopAddress,
                // and needs a non-zero size for the division.
                return resultFlag;
            } 
            // 4-2 ID取得
            OUTmaxNumber.set(maxNumber);
            OUTminNumber.set(minNumber);
            // The limit lookup and 0..0 handling here are the same as in TASKCB mode.
            resultFlag = getResourceCount((byte)0, OUTmaxNumber, OUTminNumber);
            maxNumber = OUTmaxNumber.get();
            minNumber = OUTminNumber.get();
            if (false == resultFlag) {
                return resultFlag;
            }
            if (maxNumber == 0 && minNumber == 0) {
                if (getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false) {
                    return false;
                }
            }
            // 4-3 4-2で最小値が0の場合、ID = TaskCBPointerの時IDを0とする
            if (0 == minNumber && internalID - getTaskCBPointer() == 0) {
                // With minimum 0, the pointer address itself maps to ID 0, and this test runs
                // before the OS ID match.
                long temptaskIDNumber = 0;
                taskIDNumber.set(temptaskIDNumber);
                // 情報ビューに表示されているタスクIDとタスクツリービューの順番の対応付け、exTaskIDか判定
            } else if (internalID == dataOSID && statusOSID == "EXIST") {
                taskIDNumber.set(dataOSID);
            } else {
                // 4-4 ID = ((内部ID) - (TaskCBPointer - TaskDescriptorのサイズ * 最小値)) / TaskDescriptorのサイズ
                long temptaskIDNumber = ((internalID - (getTaskCBPointer() - (taskCBSize * minNumber))) / taskCBSize);
                taskIDNumber.set(temptaskIDNumber);
            }

        } else { // その他
            // 4-1 何もせず、受け取った値をそのまま返す
            taskIDNumber.set(internalID);
        }

        // Unknown modes pass internalID through unchanged. When the array scan finds no match, it
        // also ends here with taskIDNumber equal to internalID and resultFlag from its last fetch.
        return resultFlag;
    }
    
}
