/*
 * Reads one resource's name out of target memory by following the chain of access areas in the
 * decided OS definition, and records the name, its address and its size in that resource's entry
 * record. The entry record is looked up first, filled in as the chain is walked, and written back
 * through entryListModifyData on every exit taken after the definition checks. Each access area
 * gives an address; the value read there becomes the base for the next area. A list-type area
 * switches to a link-by-link walk bounded by a queue count. Status builds up in accessCheck as
 * bits 0x02 (stop), 0x04 (lost) and 0x80 (read failed).
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSObjectDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;

import java.util.ArrayList;

/**
 * Turns the decided OS definition plus debugger memory reads into per-resource name information,
 * kept in the entry lists returned by getEntryAddressList.
 */
public class PartnerOSDataManager {

    /**
     * 名称とアドレス情報を取得します.
     *
     * @param resourceNumber リソース番号.
     * @param dataNumber OTHER_Block[].
     * @param targetID リソース識別子.
     * @param name 名前情報.
     * @param accessAddress 名前アクセスアドレス.
     * @param accessSize 名前アクセスサイズ.
     * @param accessCheck アクセス状態.
     * @param autoFlag 未使用.
     *
     * @return true; 成功.<br>
     * false;失敗<br>
     */
    public boolean getNameAddress(final byte resourceNumber,
            final byte dataNumber,
            final long targetID,
            final Out<char[]> name,
            final Out<Long> accessAddress,
            final Out<Long> accessSize,
            final Out<Byte> accessCheck,
            final boolean autoFlag) {
        // resultFlag starts false so the definition guards below report failure. Afterwards it
        // tracks the last symbol lookup, resource-count query or read. A failed data read forces
        // it back to true; a failed name read does not.
        boolean resultFlag;
        // Index of the OTHER block whose access areas are walked; while searching, -1 means no
        // block named "Name" was found.
        byte defineNumber;
        
        // 変数宣言
        char[] nameData;
        // Number of bytes to read for the name, clamped per access area to 1..32, so the copy
        // never runs past the 32-char nameData.
        long nameDataLength;
        long accessAreaListCount;
        long loopCount;
        // Address reached by the first completed access area; -1 until then, and later the stop
        // mark when a list walk comes back around.
        long firstAddress;
        byte typeAccessData;
        long targetAddress;
        long sizeAccessData;
        long checkData;
        Byte[] memoryData;
        boolean lostFlag;
        // Shared in/out holders reused by every debugger read; each is primed with the previous
        // buffer and flag before the call and read back after it.
        Out<Byte[]> OUTmemoryData = new Out<Byte[]>();
        Out<Boolean> OUTlostFlag = new Out<Boolean>();
        ILocation startLocation;
        ILocation endLocation;
        // Value decoded from the most recent data read, used as the pointer or data for the next
        // step; -1 means nothing was read.
        long entryData;
        String tempStringData;
        long tempTarget;
        // Number of list links the walk may follow, capped at 4095.
        long queueCount;
        // Step counter of the list walk, starting at 1.
        long tempID;

        PartnerOSManager osManager;
        IDebugger debugger;

        // エントリ情報を取得
        Out<PartnerOSEntryInformation> OUTentryArray = new Out<PartnerOSEntryInformation>();
        PartnerOSEntryInformation entryArray = null;
        OUTentryArray.set(entryArray);
        try {
            // The entry is looked up by targetID itself, while every write-back uses countID
            // (targetID minus the minimum ID). An exception is only printed, and the holder keeps
            // whatever it held.
            this.getEntryAddressList().get(resourceNumber).entryListGetData(resourceNumber, targetID, OUTentryArray);
            entryArray = OUTentryArray.get();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // osManager supplies the symbol lookup and memory-read calls used throughout. The debugger
        // comes from the manager's data manager, and its symbol manager turns target addresses
        // into locations for every read.
        osManager = PartnerOSManager.getInstance();
        PartnerOSDataManager datamanager = osManager.getPartnerOSDataManager();
        debugger = datamanager.getCurrentDebugger();

        // 変数初期化
        resultFlag = false;
        accessAreaListCount = 0;
        // 名前情報の深さを取りあえず 0始まり ⇒ 0
        loopCount = 0;
        checkData = 0;
        firstAddress = -1;
        // 文字列を0クリアする。
        nameData = new char[32];
        // nameData is the 32-char buffer that receives the name bytes and is handed to the entry
        // record on every write-back; index 0 is NUL so an unread name is empty.
        nameData[0] = '\0';
        nameDataLength = 32;
        tempID = 0;
        tempTarget = -1;
        memoryData = null;
        lostFlag = false;
        startLocation = null;
        endLocation = null;
        // 名前のアドレスが取得できない場合は-1を設定する。
        accessAddress.set(-1L);
        // 名前のサイズが取得できない場合は0を設定する。
        accessSize.set((long) 0);
        entryData = -1;
        // accessAddress -1, accessSize 0 and accessCheck 0 are set before any guard, so callers
        // see these defaults on every early return.
        accessCheck.set((byte) 0);
        // 文字列を0クリアします。
        tempStringData = "";
        // The caller's name holder is reset to an empty array here; the text read below goes into
        // nameData and the entry record.
        name.set(tempStringData.toCharArray());
        queueCount = 0;
        typeAccessData = 0;
        sizeAccessData = 0;
        targetAddress = -1;
        // 変数設定終わり

        // 定義データが空の場合は処理失敗
        if (this.getPartnerOSDefineDecidedData() == null) {
            // Guards: no decided definition, no OS blocks, no object blocks, or resourceNumber
            // past the end of the object list all return false without touching the entry record.
            return resultFlag;
        }
        if (this.getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0) {
            return resultFlag;
        }
        if (this.getPartnerOSDefineDecidedData().getObjectBlockList().size() <= 0) {
            return resultFlag;
        }
        if (this.getPartnerOSDefineDecidedData().getObjectBlockList().size() <= resourceNumber) {
            return resultFlag;
        }

        ArrayList<PartnerOSObjectDefine> posObjectDefine = this.getPartnerOSDefineDecidedData().getObjectBlockList();
        // OTHER blocks of the selected object; each holds an ordered ACCESSAREA list describing
        // how to reach one piece of data.
        ArrayList<PartnerOSOtherDefine> posOtherDefine = posObjectDefine.get(resourceNumber).getOTHERBlockList();
        // dataNumber -1 asks for a search for the block named "Name"; any other value is used
        // directly as the block index.
        if (dataNumber == (byte) -1) {
            // dataNumberが-1の場合は"Name"ブロックを検索する。
            if (posObjectDefine.get(resourceNumber).getOTHERBlockList().size() <= 0) {
                // No OTHER blocks means nothing to read; this counts as success and the entry
                // record is left as it was.
                return true;
            }

            defineNumber = -1;
            for (int i = 0; i < posObjectDefine.get(resourceNumber).getOTHERBlockList().size(); i++) {
                // The empty-area check runs for every block, even after "Name" has been found, so
                // any block with no access areas ends the call with true. If several blocks are
                // named "Name", the last one wins.
                if (posOtherDefine.get(i).getACCESSAREABlockList().size() <= 0) {
                    return true;
                }
                if (posOtherDefine.get(i).getBlockName().equals("Name")) {
                    defineNumber = (byte) i;
                }
            }

            if (defineNumber == -1) {
                // No "Name" block: success with the default outputs and no entry update.
                return true;
            }
        } else {
            defineNumber = dataNumber;
        }
        // Number of access areas to chain through; only the last one uses its own offset and size
        // instead of the next-level ones.
        accessAreaListCount = posOtherDefine.get(defineNumber).getACCESSAREABlockList().size();

        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        int maxData;
        int minData;

        // getResourceCount reports the highest and lowest resource IDs; on failure the maximum is
        // taken as 0.
        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
        maxData = OUTmaxData.get();
        minData = OUTminData.get();

        if (!resultFlag) {
            maxData = 0;
            OUTmaxData.set(maxData);
        }
        // Both bounds 0 with the first NUMBER block's status flag clear means the resource has no
        // instances: success without an entry update.
        if ((maxData == 0) && (minData == 0) && (!posObjectDefine.get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
            return true;
        }
        // Zero-based key for write-backs, e.g. targetID 5 with minData 1 gives countID 4.
        long countID = targetID - minData;

        // 名前情報にアクセスする
        ArrayList<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(defineNumber).getACCESSAREABlockList();
        // Each pass resolves one area's address, reads the value there, then reads a name
        // candidate. It then stops, moves to the next area using the read value, or hands a
        // list-type area to the link walk after the loop.
        for (loopCount = 0; loopCount < accessAreaListCount; loopCount++) {
            // Neither symbol nor value given: on the first area this returns the current
            // resultFlag (the getResourceCount result) without an entry update; on later areas the
            // address carried over from the previous pass is used.
            if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() <= 0) && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() == -1)) {
                // 初段ACCESSAREAの AccessTopAddressがEPMTY
                if (loopCount == 0) {
                    return resultFlag;
                }
            } else if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() > 0)
                    && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() == -1)) {
                // シンボルからアドレスを取得する。
                Out<Long> OUTtempAddress = new Out<Long>();
                long tempAddress = -1;
                OUTtempAddress.set(tempAddress);
                // A symbol with no fixed value is resolved through the debug manager on each call.
                resultFlag = osManager.debugManager_SymbolToAddress(posAccessArea.get((int) loopCount).getSymbolAccessTopAddress(),
                        OUTtempAddress);
                tempAddress = OUTtempAddress.get();
                // An unresolvable symbol sets bit 0x02 and stores address -1, size 0 and the
                // current name buffer with nameReadData true. It then writes the entry back and
                // returns true.
                if (!resultFlag) {
                    // Accessに失敗した場合は処理を抜け、Nameの格納に規定値を設定。
                    accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                    entryArray = OUTentryArray.get();
                    entryArray.setNameAccessAddress(-1);
                    entryArray.setNameAccessSize(0);
                    entryArray.setNameData(nameData);
                    entryArray.setNameReadData(true);
                    try {
                        this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
                targetAddress = tempAddress;
            } else if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() <= 0) && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() != -1)) {
                targetAddress = posAccessArea.get((int) loopCount).getValueAccessTopAddress();
            } else if ((posAccessArea.get((int) loopCount).getSymbolAccessTopAddress().length() > 0) && (posAccessArea.get((int) loopCount).getValueAccessTopAddress() != -1)) {
                // When both a symbol and a value are given, the value wins and the symbol is not
                // looked up.
                targetAddress = posAccessArea.get((int) loopCount).getValueAccessTopAddress();
            }

            // Next-struct types 0x00 and 0x03 are tables: the element for targetID is reached from
            // the top address by (targetID - 1) table sizes, treating IDs as 1-based.
            if ((posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x03)
                    || (posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x00)) {
                // テーブル構造のときの処理
                // 0始まりのTableNumberを参照するのでtargetIDを1だけ引きます。
                targetAddress -= posAccessArea.get((int) loopCount).getValueTableSize();
                // E.g. top 0x1000, table size 0x20, targetID 3: 0x1000 - 0x20 + 3 * 0x20 = 0x1040,
                // the third element.
                targetAddress += targetID * posAccessArea.get((int) loopCount).getValueTableSize();

                // 最終ループではない場合、次のループへ移る為、TargetAddressに次のオフセットを設定します。
                // 最終ループの場合は現在のオフセットを設定します。
                if ((loopCount + 1) < accessAreaListCount) {
                    // A non-last area adds the next-level offset and reads a next-level-sized
                    // value, the base for the following area; the last area adds its own offset
                    // and reads its own size.
                    targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                } else {
                    targetAddress += posAccessArea.get((int) loopCount).getValueAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueAccessSize();
                }
                // accessAddress tracks the address just computed; once the name is read it is
                // replaced by the name address.
                accessAddress.set(targetAddress);
            } else if (posAccessArea.get((int) loopCount).getTypeNextStruct() != 0x02) {
                // 次のオフセットを設定
                targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                // Every next-struct type other than 0x00, 0x02 and 0x03, list type 0x01 included,
                // takes the next-level offset and size even on the last area.
                typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                accessAddress.set(targetAddress);
            } else {
                // 最終ループではない場合、次のループへ移る為、TargetAddressに次のオフセットを設定します。
                // 最終ループの場合は現在のオフセットを設定します。
                if ((loopCount + 1) < accessAreaListCount) {
                    // Type 0x02 is a single structure: the same last/non-last choice as the table
                    // case, without an element index.
                    targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                } else {
                    targetAddress += posAccessArea.get((int) loopCount).getValueAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueAccessSize();
                }

                // アクセスアドレスを設定
                accessAddress.set(targetAddress);
            }

            // アクセスサイズを設定
            accessSize.set((long) sizeAccessData);

            // Access types 1, 2, 4 and 5 read a value; any other type reads nothing, zeroes
            // accessSize and leaves entryData as it was.
            switch (typeAccessData) {
                case 1:
                case 2:
                case 4:
                case 5:
                    // 文字位置を取得
                    startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                    // Locations cover an inclusive range, so a 4-byte value at 0x2000 spans 0x2000
                    // to 0x2003; if either location can't be created the read is skipped.
                    endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + sizeAccessData) - 1);
                    if ((startLocation == null) || (endLocation == null)) {
                        break;
                    }

                    // データを取得します。
                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);
                    // A failed read sets bit 0x80 but forces resultFlag back to true, so the
                    // method can still finish with success; entryData keeps its previous value.
                    resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();
                    if (!resultFlag) {
                        // 取得失敗を設定する。
                        accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                        resultFlag = true;
                        break;
                    }
                    // ロスト
                    if (lostFlag) {
                        // Lost data only sets bit 0x04; the bytes are still decoded and used.
                        accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                    }

                    // データ格納
                    if (sizeAccessData == 0x01) {
                        // One byte is masked to 0..255, so 0xFF reads as 255 rather than -1. Two
                        // bytes go through bitConverter_Java as 16 bits and are masked to
                        // 0..0xFFFF; four bytes are converted as 32 bits. Any other size leaves
                        // checkData from the previous decode.
                        checkData = (memoryData[0] & 0xFF);
                    } else if (sizeAccessData == 0x02) {
                        OUTmemoryData.set((memoryData == null ? null : memoryData));
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                        memoryData = OUTmemoryData.get();
                        checkData &= 0xFFFF;
                    } else if (sizeAccessData == 0x04) {
                        OUTmemoryData.set((memoryData == null ? null : memoryData));
                        checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                        memoryData = OUTmemoryData.get();
                    }
                    // The decoded value becomes entryData, the candidate pointer for the name and
                    // for the next area.
                    entryData = checkData;
                    break;
                default:
                    accessSize.set((long) 0);
            }

            tempTarget = -1;
            // 名前データの種別が2の場合は取得した値を名前のアドレスとする
            if (posAccessArea.get((int) loopCount).getTypeNameData() == 0x02) {
                // Name-data type 2 means the value just read points at the name; otherwise the
                // name sits in place at targetAddress.
                tempTarget = entryData;
            } else {
                tempTarget = targetAddress;
            }

            // entryData is reset to -1 here, after its value has been handed to tempTarget.
            entryData = -1;
            // A name length outside 1..32 falls back to 32, e.g. 0 or 40 give 32 while 16 stays
            // 16, so the copy fits nameData.
            if ((posAccessArea.get((int) loopCount).getValueNameLength() <= 0) || (posAccessArea.get((int) loopCount).getValueNameLength() > 32)) {
                nameDataLength = 32;
            } else {
                nameDataLength = posAccessArea.get((int) loopCount).getValueNameLength();
            }

            startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
            endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + nameDataLength) - 1);
            if ((startLocation != null) && (endLocation != null)) {
                OUTmemoryData.set(memoryData);
                OUTlostFlag.set(lostFlag);
                // Name reads use GetDataForNameData. Unlike data reads, a failure here sets bit
                // 0x80 and leaves resultFlag false, which the full-chain return passes on to the
                // caller.
                resultFlag = osManager.debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                memoryData = OUTmemoryData.get();
                lostFlag = OUTlostFlag.get();
                if (!resultFlag) {
                    // 取得失敗を設定する。
                    accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                }
                // ロスト
                if (lostFlag) {
                    accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                }
                if (resultFlag) {
                    // Bytes are copied one per char until a NUL byte or nameDataLength; the NUL
                    // itself is copied too, and positions past the stop point keep their earlier
                    // contents.
                    for (int c = 0; c < nameDataLength; c++) {
                        memoryData = OUTmemoryData.get();
                        nameData[c] = (char) memoryData[c].byteValue();
                        if (nameData[c] == '\0') {
                            // 文字終端
                            break;
                        }
                    }
                }
            }

            // 取得したデータからターゲットアドレス、サイズ再設定
            accessAddress.set(tempTarget);
            // accessAddress and accessSize now describe the name read, replacing the data address
            // and size set above.
            accessSize.set((long) nameDataLength);

            // Mask tests run only between areas, never after the last one. Type 2 stops when all
            // mask bits are set, 3 when any is set, 4 when equal and 5 when different. E.g. mask
            // 0x0C with value 0x04 stops type 3 but not type 2; other types never stop.
            if ((loopCount + 1) != accessAreaListCount) {
                switch (posAccessArea.get((int) loopCount).getTypeNextMaskData()) {
                    case 2:
                        if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                    case 3:
                        if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) != 0) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                    case 4:
                        if (entryData == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                    case 5:
                        if (entryData != posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                        }
                        break;
                }

                // Every earlier path in this loop that sets 0x02 returns at once, so the bit here
                // comes from the mask test just above.
                if ((byte) (accessCheck.get() & 0b00000010) != 0) {
                    // マスクデータにより次のアクセスエリアヘ移行しない場合の処理。⇒ 処理を抜ければ良い
                    entryArray = OUTentryArray.get();
                    // Stopping by mask stores address -1, size 0 and the current name buffer with
                    // nameReadData true, then writes the entry back and returns true.
                    entryArray.setNameAccessAddress(-1);
                    entryArray.setNameAccessSize(0);
                    entryArray.setNameData(nameData);
                    entryArray.setNameReadData(true);
                    try {
                        this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return true;
                }
            }

            // 次のループヘ
            targetAddress = entryData;
            // The carried value is also stored on the access area as its target access address, so
            // the definition records where each step led.
            posAccessArea.get((int) loopCount).setValueTargetAccessAddress(entryData);

            // firstAddress is captured once, from the first area, and marks where a list walk
            // started.
            if (firstAddress == -1) {
                // 最初のアドレスの場合のみ
                firstAddress = targetAddress;
            }

            // 次のアクセスがどのような状態になるかを判断します。(リストの場合は QueueなどのRead処理がある可能性。)
            if (posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x01) {
                // Recurrenceの場合(特にQueueの場合、数を示す変数が必要となる為)、再帰回数を検出します。
                if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() != 0) {
                    // QueueNumberになにか入っている場合は何かしらの処理を行う。(無い場合は無視)
                    switch (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize()) {
                        // List-type area: a queue-number access size of 1, 2 or 4 reads the
                        // element count from the queue-number address. The count is decoded like
                        // the data reads, stored on the area and then copied to the object
                        // definition.
                        case 1:
                        case 2:
                        case 4:
                            // 文字位置を取得
                            startLocation = debugger.getSymbolManager().createLocationByAddress(posAccessArea.get((int) loopCount).getValueQueueNumberAddress());
                            endLocation = debugger.getSymbolManager().createLocationByAddress((posAccessArea.get((int) loopCount).getValueQueueNumberAddress()
                                    + posAccessArea.get((int) loopCount).getValueQueueNumberAddress()) - 1);
                            // If either location can't be created, the count isn't read and the
                            // area keeps its previous queue number.
                            if ((startLocation == null) || (endLocation == null)) {
                                break;
                            }

                            // 数値データをを取得します。
                            OUTmemoryData.set(memoryData);
                            OUTlostFlag.set(lostFlag);
                            resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();
                            // As with data reads, a failed count read sets bit 0x80 and resultFlag
                            // is forced back to true.
                            if (!resultFlag) {
                                // 取得失敗を設定する。
                                accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                                resultFlag = true;
                                break;
                            }
                            // ロスト
                            if (lostFlag) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                            }

                            // データ格納
                            if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() == 0x01) {
                                memoryData = OUTmemoryData.get();
                                checkData = (memoryData[0] & 0xFF);
                            } else if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() == 0x02) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData &= 0xFFFF;
                            } else if (posAccessArea.get((int) loopCount).getTypeQueueNumberAccessSize() == 0x04) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            posAccessArea.get((int) loopCount).setDataQueueNumber(checkData);
                            break;
                    }
                    // キュー数をオブジェクト定義に設定
                    posObjectDefine.get(resourceNumber).setDataQueueNumber(posAccessArea.get((int) loopCount).getDataQueueNumber());
                }

                // リソース識別子数の取得
                OUTmaxData.set(maxData);
                OUTminData.set(minData);
                // Resource bounds are fetched again for the queue limit; the same no-instance
                // check ends the call with true.
                resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
                maxData = OUTmaxData.get();
                minData = OUTminData.get();
                if (!resultFlag) {
                    maxData = 0;
                    OUTmaxData.set(maxData);
                }

                if ((maxData == 0) && (minData == 0)
                        && (!posObjectDefine.get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
                    return true;
                }

                // A known queue number is replaced by valueQueueNumberRevise + maxData, e.g. 2 +
                // 10 = 12 links, capped at 4095; an unknown one (-1) allows the full 4095.
                if (posAccessArea.get((int) loopCount).getDataQueueNumber() != -1) {
                    posAccessArea.get((int) loopCount).setDataQueueNumber((posAccessArea.get((int) loopCount).getValueQueueNumberRevise() + maxData));
                    queueCount = posAccessArea.get((int) loopCount).getDataQueueNumber();
                    if (queueCount > 4095) {
                        queueCount = 4095;
                    }
                } else {
                    queueCount = 4095;
                }
                // The break leaves loopCount on the list area, so the walk after the loop uses
                // this same area's offsets and sizes.
                break;
            }
            if (accessAreaListCount <= ((int) loopCount)) {
                break;
            }
        }// forループ名前情報終了

        // loopCount equal to the area count means the whole chain ran without reaching a list
        // area. The entry gets the last name address and size with nameReadData false, and
        // resultFlag is returned, so a failed final name read reports false.
        if (accessAreaListCount <= ((int) loopCount)) {
            // ***最終ループ実行後の処理***
            entryArray = OUTentryArray.get();
            entryArray.setNameAccessAddress(accessAddress.get());
            entryArray.setNameAccessSize(accessSize.get());
            entryArray.setNameData(nameData);
            entryArray.setNameReadData(false);
            OUTentryArray.set(entryArray);
            try {
                this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return resultFlag;
        }

        // 先に取得していたNextStruct(次階層)を参照する
        if (posAccessArea.get((int) loopCount).getTypeNextStruct() == 0x01) {
            // リスト・チェーンのとき
            // 再帰回数にデータがあった場合
            if ((queueCount > 0) && (queueCount <= 4095)) {
                // Queueのように次のデータにアクセスする。
                for (tempID = 1; (tempID <= queueCount) && (targetAddress != firstAddress); tempID++) {
                    // A list walk runs only for queueCount 1..4095 and ends when the step count
                    // passes queueCount or the address equals firstAddress. The first step
                    // refreshes the bounds, taking minData as 0 on failure. A targetID equal to
                    // minData selects the first element, at firstAddress, without following links.
                    if (tempID == 1) {
                        OUTmaxData.set(maxData);
                        OUTminData.set(minData);
                        resultFlag = this.getResourceCount(resourceNumber, OUTmaxData, OUTminData);
                        maxData = OUTmaxData.get();
                        minData = OUTminData.get();
                        if (!resultFlag) {
                            minData = 0;
                            OUTminData.set(minData);
                        }
                        if ((maxData == 0) && (minData == 0)
                                && (!posObjectDefine.get(resourceNumber).getNUMBERBlockList().get(0).getFlagNumberStatus())) {
                            return true;
                        }
                        if (targetID == minData) {
                            targetAddress = firstAddress; // 初回アドレスを参照
                            break;
                        }
                    }

                    // targetIDの１つ前まできた場合はループを抜ける
                    if (((tempID + 1) >= targetID)) {
                        // Stops one step before targetID: with targetID 4, steps 1 and 2 each
                        // follow a link and step 3 leaves, so two links are followed.
                        break;
                    }

                    // 次のアドレスを指定
                    targetAddress += posAccessArea.get((int) loopCount).getValueNextAccessOffset();
                    // Each step adds the next-link offset and reads a next-link-sized value, then
                    // reads the element's name the same way the area loop does.
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeNextAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueNextAccessSize();
                    accessAddress.set(targetAddress);

                    // アクセスサイズを設定
                    accessSize.set((long) sizeAccessData);

                    switch (typeAccessData) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            // 文字位置を取得
                            startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                            endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + sizeAccessData) - 1);
                            if ((startLocation == null) || (endLocation == null)) {
                                break;
                            }

                            // データを取得します。
                            OUTmemoryData.set(memoryData);
                            OUTlostFlag.set(lostFlag);
                            resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();
                            if (!resultFlag) {
                                // 取得失敗を設定する。
                                accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                                resultFlag = true;
                                break;
                            }
                            // ロスト
                            if (lostFlag) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                            }

                            // データ格納
                            if (sizeAccessData == 0x01) {
                                checkData = (memoryData[0] & 0xFF);
                            } else if (sizeAccessData == 0x02) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData &= 0xFFFF;
                            } else if (sizeAccessData == 0x04) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            // Same decoding as in the area loop; the value becomes this element's
                            // candidate pointer.
                            entryData = checkData;
                            break;
                        default:
                            accessSize.set((long) 0);
                            break;
                    }

                    tempTarget = -1;
                    // 名前データの種別が2の場合は取得した値を名前のアドレスとする
                    if (posAccessArea.get((int) loopCount).getTypeNameData() == 0x02) {
                        tempTarget = entryData;
                    } else {
                        tempTarget = targetAddress;
                    }

                    entryData = -1;
                    if ((posAccessArea.get((int) loopCount).getValueNameLength() <= 0) || (posAccessArea.get((int) loopCount).getValueNameLength() > 32)) {
                        nameDataLength = 32;
                    } else {
                        nameDataLength = posAccessArea.get((int) loopCount).getValueNameLength();
                    }

                    startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
                    endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + nameDataLength) - 1);
                    if ((startLocation != null) && (endLocation != null)) {
                        // 名前の取得
                        OUTmemoryData.set(memoryData);
                        OUTlostFlag.set(lostFlag);
                        resultFlag = osManager.debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();
                        // Name-read failures during the walk only set bit 0x80; the walk carries
                        // on.
                        if (!resultFlag) {
                            // 取得失敗を設定する。
                            accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                        }
                        // ロスト
                        if (lostFlag) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                        }
                        if (resultFlag) {
                            for (int c = 0; c < nameDataLength; c++) {
                                nameData[c] = (char) memoryData[c].byteValue();
                                if (nameData[c] == '\0') {
                                    // 文字終端
                                    break;
                                }
                            }
                        }
                    }

                    // 取得したデータからターゲットアドレス、サイズ再設定
                    accessAddress.set(tempTarget);
                    accessSize.set((long) nameDataLength);

                    // The mask test is applied to every element, and a hit ends the call with the
                    // stop record written back.
                    switch (posAccessArea.get((int) loopCount).getTypeNextMaskData()) {
                        case 2:
                            if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                        case 3:
                            if ((entryData & posAccessArea.get((int) loopCount).getValueNextMaskData()) != 0) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                        case 4:
                            if (entryData == posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                        case 5:
                            if (entryData != posAccessArea.get((int) loopCount).getValueNextMaskData()) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                            }
                            break;
                    }

                    if ((byte) (accessCheck.get() & 0b00000010) != 0) {
                        // マスクデータにより次のアクセスエリアヘ移行しない場合の処理。⇒ 処理を抜ければ良い
                        entryArray = OUTentryArray.get();
                        entryArray.setNameAccessAddress(-1);
                        entryArray.setNameAccessSize(0);
                        entryArray.setNameData(nameData);
                        entryArray.setNameReadData(true);
                        try {
                            this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        return true;
                    }
                }

                // 次のループヘ
                targetAddress = entryData;
                // After the walk the last read value becomes the element base and is recorded on
                // the area.
                posAccessArea.get((int) loopCount).setValueTargetAccessAddress(entryData);

                // 選択されたQueueItemの場合
                if (targetID <= posAccessArea.get((int) loopCount).getDataQueueNumber()) {
                    // When targetID is within the queue number, the element's own offset and size
                    // locate its data; its name is then read as before and becomes the reported
                    // name address and size.
                    targetAddress += posAccessArea.get((int) loopCount).getValueAccessOffset();
                    typeAccessData = posAccessArea.get((int) loopCount).getTypeAccessSize();
                    sizeAccessData = posAccessArea.get((int) loopCount).getValueAccessSize();
                    accessAddress.set(targetAddress);

                    // アクセスサイズを設定
                    accessSize.set((long) sizeAccessData);

                    switch (typeAccessData) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            // 文字位置を取得
                            startLocation = debugger.getSymbolManager().createLocationByAddress(targetAddress);
                            endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + sizeAccessData) - 1);
                            if ((startLocation == null) || (endLocation == null)) {
                                break;
                            }

                            // データを取得します。
                            OUTmemoryData.set(memoryData);
                            OUTlostFlag.set(lostFlag);
                            resultFlag = osManager.debugManager_GetData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                            memoryData = OUTmemoryData.get();
                            lostFlag = OUTlostFlag.get();
                            if (!resultFlag) {
                                // 取得失敗を設定する。
                                accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                                resultFlag = true;
                                break;
                            }
                            // ロスト
                            if (lostFlag) {
                                accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                            }

                            // データ格納
                            if (sizeAccessData == 0x01) {
                                checkData = (memoryData[0] & 0xFF);
                            } else if (sizeAccessData == 0x02) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO16);
                                memoryData = OUTmemoryData.get();
                                checkData &= 0xFFFF;
                            } else if (sizeAccessData == 0x04) {
                                OUTmemoryData.set((memoryData == null ? null : memoryData));
                                checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData, 0, PartnerOSTools.BCTypeEnum.TO32);
                                memoryData = OUTmemoryData.get();
                            }
                            entryData = checkData;
                            break;
                        default:
                            accessSize.set((long) 0);
                            break;
                    }

                    tempTarget = -1;
                    // 名前データの種別が2の場合は取得した値を名前のアドレスとする
                    if (posAccessArea.get((int) loopCount).getTypeNameData() == 0x02) {
                        tempTarget = entryData;
                    } else {
                        tempTarget = targetAddress;
                    }

                    entryData = -1;
                    if ((posAccessArea.get((int) loopCount).getValueNameLength() <= 0) || (posAccessArea.get((int) loopCount).getValueNameLength() > 32)) {
                        nameDataLength = 32;
                    } else {
                        nameDataLength = posAccessArea.get((int) loopCount).getValueNameLength();
                    }

                    startLocation = debugger.getSymbolManager().createLocationByAddress(tempTarget);
                    endLocation = debugger.getSymbolManager().createLocationByAddress((targetAddress + nameDataLength) - 1);
                    if ((startLocation != null) && (endLocation != null)) {
                        //名前の取得
                        OUTmemoryData.set(memoryData);
                        OUTlostFlag.set(lostFlag);
                        resultFlag = osManager.debugManager_GetDataForNameData(startLocation, endLocation, OUTmemoryData, OUTlostFlag);
                        memoryData = OUTmemoryData.get();
                        lostFlag = OUTlostFlag.get();
                        if (!resultFlag) {
                            // 取得失敗を設定する。
                            accessCheck.set((byte) (accessCheck.get() | 0b10000000));
                        }
                        // ロスト
                        if (lostFlag) {
                            accessCheck.set((byte) (accessCheck.get() | 0b00000100));
                        }
                        if (resultFlag) {
                            for (int c = 0; c < nameDataLength; c++) {
                                nameData[c] = (char) memoryData[c].byteValue();
                                if (nameData[c] == '\0') {
                                    // 文字終端
                                    break;
                                }
                            }
                        }
                    }
                    // 選択されたQueueItemの場合はNameAccessAddressとSizeを更新
                    accessAddress.set(tempTarget);
                    // These values reach the entry record in the final write-back.
                    accessSize.set((long) nameDataLength);

                } else {
                    // 選択されたQueueItemがキュー数を超える場合は名前を参照できないので抜ける
                    accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                    // A targetID beyond the queue number sets bit 0x02 and reports address -1 and
                    // size 0; the final write-back still runs, with the current name buffer and
                    // nameReadData false.
                    accessAddress.set(-1L);
                    accessSize.set((long) 0);
                    entryData = -1;
                }
            } else {
                // 再帰回数が範囲外の場合は名前を参照できないので抜ける
                accessCheck.set((byte) (accessCheck.get() | 0b00000010));
                // A queueCount outside 1..4095, such as 0, is handled the same way: bit 0x02,
                // address -1, size 0.
                accessAddress.set(-1L);
                accessSize.set((long) 0);
                entryData = -1;
            }
        }

        // Final write-back for the list path, keyed by countID with nameReadData false. The result
        // is true whatever the reads returned, so failures show only in accessCheck.
        entryArray = OUTentryArray.get();
        entryArray.setNameAccessAddress(accessAddress.get());
        entryArray.setNameAccessSize(accessSize.get());
        entryArray.setNameData(nameData);
        entryArray.setNameReadData(false);
        OUTentryArray.set(entryArray);

        try {
            this.getEntryAddressList().get(resourceNumber).entryListModifyData(resourceNumber, countID, entryArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

}
