/*
 * Converts between task IDs as the user sees them and the internal identifiers the debugged OS
 * uses, and reads the ID of the running task from target memory. getCurrentTaskData walks the
 * CURRENTTASK definitions of the decided OS definition data and fills eight Out holders: address,
 * access size, mode string, TCB table top and size, OS ID, and two status values.
 * getCurrentTaskAddr and getCurrentTaskType wrap that call, and iDToInternalID uses the same data
 * to choose a conversion by mode string. getCurrentTaskIDData chains them: it gets the mode, fills
 * the queue list once while the target is stopped, reads 1, 2 or 4 bytes at the current-task
 * address, converts the value back if needed, and stores it in currentTaskIDNumber. Every method
 * presets its outputs to invalid values, so any early return leaves defined results.
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentData;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSCurrentTaskDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSNumber;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOSDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSQueueList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSTaskcbArrayInformation;

import java.util.ArrayList;

public class PartnerOSDataManager {

    /**
     * Written only by getCurrentTaskIDData from the value read at the current-task address,
     * possibly converted back to an ID, and narrowed to int.
     */
    private int currentTaskIDNumber; // 現在のタスクID番号。

    /// <summary>
    /// IDからID判別番号に変換する。
    /// 変換する条件としては、MODE_TASKCB、MODE_QUEUE、MODE_TASKCB_ARRAY、MODE_TASKCB_POINTERのいずれかのときのみ変換を行う。
    /// 変換方法は、以下のようになる。
    ///  ・MODE_TASKCBのときの変換式
    ///    入力値 = (IDの値 - 番号の最小値)×TCBテーブルのサイズ + TCBテーブルの先頭アドレス
    ///  ・MODE_TASKCB_POINTERのときの変換式
    ///    入力値 = (IDの値 - 番号の最小値)×TCBテーブルのサイズ + TCBポインタ
    ///  ・MODE_QUEUEの時は、キューから取得したポインタを入力値とする。
    ///  ・MODE_TASKCB_ARRAYの時は、(IDの値 - 番号の最小値)をインデックスとして配列から取得したTCBアドレスを入力値とする。
    /// また、IDがOSIDと一致する場合は、その値をそのまま返す(IDからID判別番号に変換を行わない)。
    /// </summary>
    /// <param name="taskIDNumber">未加工のID番号</param>
    /// <param name="internalID">変換後のID</param>
    /// <param name="errorType">このメソッドで起こったエラーの種類</param>
    /// <returns>成功したかどうか</returns>
    public boolean iDToInternalID(long taskIDNumber, Out<Long> internalID, Out<Byte>errorType) {
        // Failures are reported two ways: errorType 1 when the OS information is not decided, and
        // false with errorType left at 0 for every later failure.
        boolean resultFlag = false;

        // 各メソッドから値が通常返らない場合等のエラーハンドリングを目的に、
        // 各種初期化を行っておく。
        // 特にそのメソッドを通る前にエラーが異常終了した場合に起こる破綻を回避するために初期化を行っておく。
        Out<Long> OUTcurrentDataAddress = new Out<Long>();
        Out<Long> OUTcurrentAccessSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBSize = new Out<Long>();
        Out<Long> OUTdataOSID = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();
        long currentDataAddress = -1L;
        long currentAccessSize = (int) 0;
        String managementData = "";
        long taskCBTopAddress = -1L;
        long taskCBSize =(int)0;
        long dataOSID = -1L;
        boolean statusID = false;
        String statusOSID = "";
        // The holders start at the same invalid values getCurrentTaskData writes first: -1 for
        // addresses and IDs, 0 for sizes, and empty strings.
        OUTcurrentDataAddress.set(currentDataAddress);
        OUTcurrentAccessSize.set(currentAccessSize);
        OUTmanagementData.set(managementData);
        OUTtaskCBTopAddress.set(taskCBTopAddress);
        OUTtaskCBSize.set(taskCBSize);
        OUTdataOSID.set(dataOSID);
        OUTstatusID.set(statusID);
        OUTstatusOSID.set(statusOSID);


        Out<Integer> OUTmaxNumber = new Out<Integer>();
        Out<Integer>  OUTminNumber = new Out<Integer>();
        int maxNumber = -1;
        OUTmaxNumber.set(maxNumber);
        int minNumber = -1;
        OUTminNumber.set(minNumber);

        // getPointerの場所
        Out<Long> OUTcurrentPointer = new Out<>();
        long currentPointer = 0L;
        OUTcurrentPointer.set(currentPointer);

        // 変換後の配列IDを格納するための変数
        long dataIDCount = 0L;

        // Internal ID 表す変数。初期化
        internalID.set(-1L);
        // internalID starts at -1, so every early false return leaves this invalid value for the
        // caller.
        errorType.set((byte) 0);

        /// OS情報が正しく作成されているかを確認する。
        resultFlag = checkOSDecisionFlag();
        if(!resultFlag){
            errorType.set((byte) 1);
            return resultFlag;
        }

        // 現在実行中のタスクデータを取得する。
        resultFlag = getCurrentTaskData(OUTcurrentDataAddress, OUTcurrentAccessSize, OUTmanagementData, OUTtaskCBTopAddress,
                OUTtaskCBSize, OUTdataOSID, OUTstatusID, OUTstatusOSID);
        // The values are copied before the result check. On failure they are already the invalid
        // presets that getCurrentTaskData wrote.
        currentDataAddress = OUTcurrentDataAddress.get();
        currentAccessSize = OUTcurrentAccessSize.get();
        managementData = OUTmanagementData.get();
        taskCBTopAddress = OUTtaskCBTopAddress.get();
        taskCBSize = OUTtaskCBSize.get();
        dataOSID = OUTdataOSID.get();
        statusID = OUTstatusID.get();
        statusOSID = OUTstatusOSID.get();
        if(!resultFlag){
            return resultFlag;
        }
        // 現在実行中のタスクのオブジェクトファイルのパブリックシンボル解析時に必要なデータを取得する。
        // オブジェクトファイルのパブリックシンボル解析後のみこの関数を使用すること。

        if(managementData.equals("MODE_TASKCB")){
            // IDのタイプがMODE_TASKCBの場合


            if((taskCBTopAddress == -1L) || (taskCBSize == 0L)){

                // In MODE_TASKCB, a top address of -1 or a table size of 0 means the definition
                // gave no TCB table, so no address can be computed.
                resultFlag = false;
                return resultFlag;
            }
            else{

                //  返り値の変数に無効値を代入
                OUTmaxNumber.set(maxNumber);
                OUTminNumber.set(minNumber);
                // Kind 0 asks getResourceCount for the highest and lowest ID numbers. The lowest
                // is the base subtracted from every ID before it is scaled.
                resultFlag = getResourceCount((byte) 0,OUTmaxNumber,OUTminNumber);
                maxNumber = OUTmaxNumber.get();
                minNumber = OUTminNumber.get();

                if(!resultFlag){
                    return resultFlag;
                }
                // 最大値と最小値が０の場合にこの関数はエラーどなる。最大値と最小値を用いて計算をするため。
                // ただ、多くの場合に使用される特殊ケースとして「最大値と最小値が取得できないが、タスク数が０」の場合があるので。
                // その場合以外はエラーとして関数を終了するようにする。
                // それ以外のケースはcurrentDataAddressがそのまま処理を通るようにして。
                if((maxNumber != 0) || (minNumber != 0)){
                    // The OS's own ID is tested first, so it skips the table arithmetic and is
                    // returned as is.
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        // Worked example: ID 3, minNumber 1, taskCBSize 32, taskCBTopAddress 4096
                        // gives (3-1)*32+4096 = 4160.
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + taskCBTopAddress);
                    }

                }
                else if(((PartnerOSNumber) (getPartnerOSDefineDecidedData().getObjectBlockList()
                        .get(0).getNUMBERBlockList()
                        .get(0))).getFlagNumberStatus()){
                    // This branch is reached only when both bounds are 0 and the first NUMBER
                    // block of the first object block has its status flag set. minNumber is then
                    // 0, so ID 2 with size 32 and top 4096 gives 64+4096 = 4160.
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + taskCBTopAddress);
                    }
                }
                else{
                    // Both bounds are zero and the flag is clear, so there is no base to subtract.
                    // The method fails and internalID stays -1.
                    return false;
                }

            }
        }
        else if(managementData.equals("MODE_QUEUE")){
            // IDのタイプがMODE_QUEUEの場合

            if(taskCBTopAddress == -1L){
                // MODE_QUEUE checks only the top address. The table size is not used, because the
                // pointer comes from the queue lookup and not from arithmetic.
                resultFlag = false;
                return resultFlag;
            }
            else{
                if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){

                    dataOSID = OUTdataOSID.get();

                    internalID.set(dataOSID);

                }
                else{

                    ///代入先の変数の値を無効値に戻す。
                    OUTcurrentPointer.set(currentPointer);
                    // getCurrentPointerQueueMode finds the queue entry for this ID. Its pointer
                    // becomes internalID with no further arithmetic.
                    resultFlag = getCurrentPointerQueueMode(taskIDNumber, OUTcurrentPointer);
                    if(!resultFlag){
                        return resultFlag;
                    }
                    currentPointer = OUTcurrentPointer.get();

                    internalID.set(currentPointer);
                }
            }
        }
        else if(managementData.equals("MODE_TASKCB_ARRAY")){
            // IDのタイプがMODE_TASKCB_ARRAYの場合

            if(taskCBTopAddress == -1L){
                // Without a TCB top address the array mode has nothing to resolve, so it fails
                // with internalID at -1.
                resultFlag = false;
                return resultFlag;
            }
            else{
                if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                    dataOSID = OUTdataOSID.get();

                    internalID.set(dataOSID);
                    resultFlag = true;
                }
                else{

                    // 配列のアドレスデータ(データ構造の配列)が取得されていなければ失敗とする。
                    if(getTaskcbArrayAddressList().size() <= 0){
                        // An empty array address list means the arrays were never read, so no TCB
                        // address can be looked up.
                        resultFlag = false;
                        return resultFlag;
                    }else{
                        // 返り値の変数に無効値を代入
                        OUTmaxNumber.set(maxNumber);
                        OUTminNumber.set(minNumber);

                        // Unlike the other modes, a failed count is not fatal here. maxNumber is
                        // forced to 0, minNumber keeps whatever the call left, and the NUMBER flag
                        // test below decides.
                        resultFlag = getResourceCount((byte) 0,OUTmaxNumber,OUTminNumber);
                        maxNumber = OUTmaxNumber.get();
                        minNumber = OUTminNumber.get();
                        if(!resultFlag){
                            maxNumber = 0;
                            OUTmaxNumber.set(maxNumber);
                        }
                        // 最大値と最小値が０の場合にこの関数はエラーどなる。最大値と最小値を用いて計算をするため。
                        // ただ、多くの場合に使用される特殊ケースとして「最大値と最小値が取得できないが、タスク数が０」の場合があるので。
                        // その場合以外はエラーとして関数を終了するようにする。
                        if((maxNumber != 0) || (minNumber != 0)
                                || ((PartnerOSNumber) (getPartnerOSDefineDecidedData().getObjectBlockList()
                                .get(0).getNUMBERBlockList()
                                .get(0))).getFlagNumberStatus()){


                            // 取得したID(アドレスのパブリックシンボル)からデータを取得する
                            // インデックスに変換。
                            dataIDCount = taskIDNumber - minNumber;
                            // 取得する予定の配列要素が、取得済みの配列要素の数より大きくないかを確認。
                            // IDからIDに変換するための配列は、２番目にあるはずなので。
                            if(getTaskcbArrayAddressList()
                                    .get(1)
                                    .getTaskcbArrayInformationList().size() < dataIDCount){
                                // Index 1 of the array address list holds the ID-to-TCB table. If
                                // the computed index is larger than its entry count, the lookup
                                // fails before the table is read.
                                resultFlag = false;
                                return resultFlag;
                            }

                            // 変換アドレス用
                            Out<PartnerOSTaskcbArrayInformation> OUTtaskcbArrayListData = new Out<>();
                            PartnerOSTaskcbArrayInformation taskcbArrayListData = null;
                            OUTtaskcbArrayListData.set(taskcbArrayListData);
                            // 配列のアドレスデータ(データ構造の配列)のデータを取得
                            try {
                                // The entry at index dataIDCount is fetched into the holder, and
                                // its TCB address becomes internalID. For example, ID 5 with
                                // minNumber 1 reads entry 4.
                                resultFlag = getTaskcbArrayAddressList()
                                        .get(1)
                                        .taskcbArrayListGetData(dataIDCount,OUTtaskcbArrayListData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(!resultFlag){
                                return resultFlag;
                            }
                            taskcbArrayListData = OUTtaskcbArrayListData.get();
                            long tempinternalID
                                    = taskcbArrayListData.getTaskCBAddress();
                            internalID.set(tempinternalID);
                        }
                        else{
                            return false;
                        }

                    }
                }
            }
        }
        else if(managementData.equals("MODE_TASKCB_POINTER")){
            // IDのタイプがMODE_TASKCB_POINTERの場合
            if((getTaskCBPointer() == -1L) || (taskCBSize == 0L)){

                // MODE_TASKCB_POINTER takes its base from getTaskCBPointer() instead of the table
                // top address. It therefore checks that pointer and the table size.
                resultFlag = false;
                return resultFlag;
            }
            else{
                //  返り値の変数に無効値を代入
                OUTmaxNumber.set(maxNumber);
                OUTminNumber.set(minNumber);
                // As in MODE_TASKCB, a failed count aborts here, and the bounds decide whether a
                // base is available.
                resultFlag = getResourceCount((byte) 0,OUTmaxNumber,OUTminNumber);
                maxNumber = OUTmaxNumber.get();
                minNumber = OUTminNumber.get();
                if(!resultFlag){
                    return resultFlag;
                }
                // 最大値と最小値が０の場合にこの関数はエラーどなる。最大値と最小値を用いて計算をするため。
                // ただ、多くの場合に使用される特殊ケースとして「最大値と最小値が取得できないが、タスク数が０」の場合があるので。
                // その場合以外はエラーとして関数を終了するようにする。
                // それ以外のケースはcurrentDataAddressがそのまま処理を通るようにして。
                if((maxNumber != 0) || (minNumber != 0)){
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        // Worked example: ID 4, minNumber 1, taskCBSize 16, getTaskCBPointer()
                        // 8192 gives 3*16+8192 = 8240.
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + getTaskCBPointer());
                    }
                }
                else if(((PartnerOSNumber) (getPartnerOSDefineDecidedData().getObjectBlockList()
                        .get(0).getNUMBERBlockList()
                        .get(0))).getFlagNumberStatus()){
                    if((taskIDNumber == dataOSID) && (statusOSID == "EXIST")){
                        internalID.set(dataOSID);
                    }
                    else{
                        // This is the zero-bounds case with the NUMBER flag set: minNumber is 0,
                        // so ID 4 with size 16 and pointer 8192 gives 64+8192 = 8256.
                        internalID.set(((taskIDNumber - minNumber) * taskCBSize) + getTaskCBPointer());
                    }
                }
                else{
                    // Both bounds are zero and the flag is clear, so the conversion fails and
                    // internalID keeps -1.
                    return false;
                }

            }
        }
        else{
            // 上記以外の場合は、渡されたIDをそのまま返す。

            internalID.set(taskIDNumber);
        }

        // Any other mode string, such as MODE_ID, has already copied the ID through unchanged.
        // resultFlag is still true from getCurrentTaskData.
        return resultFlag;
    }

    /// <summary>
    /// 現在のタスクアクセスアドレスとアクセスサイズを取得する。
    /// </summary>
    /// <param name="currentTaskAddress">アドレスを代入する参照用変数</param>
    /// <param name="accessSize">アクセスサイズを代入する参照用変数</param>
    /// <param name="errorType">エラーの種類</param>
    /// <returns>成功したかどうか</returns>
    public boolean getCurrentTaskAddr(Out<Long> currentTaskAddress, Out<Long> accessSize, Out<Byte> errorType){

        // 関数の返り値用変数
        boolean resultFlag = false;

        // OS情報の確認結果
        boolean checkStatus = false;

        // 各メソッドから値が通常返らない場合等のエラーハンドリングを目的に、
        // 各種初期化を行っておく。
        // 特にそのメソッドを通る前にエラーが異常終了した場合に起こる破綻を回避するために初期化を行っておく。
        Out<Long> OUTcurrentAddress = new Out<Long>();
        // These holders mirror iDToInternalID's, so getCurrentTaskData always receives non-empty
        // Out objects.
        Out<Long> OUTcurrentSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBTableSize = new Out<Long>();
        Out<Long> OUTosIDNumber = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();

        long currentAddress = -1L;
        long currentSize = (int)0;
        String managementData = "";
        long taskCBTopAddress = -1L;
        long taskCBTableSize = (int)0;
        long osIDNumber = -1L;
        boolean statusID = false;
        String statusOSID = "";
        OUTcurrentAddress.set(currentAddress);
        OUTcurrentSize.set(currentSize);
        OUTmanagementData.set(managementData);
        OUTtaskCBTopAddress.set(taskCBTopAddress);
        OUTtaskCBTableSize.set(0L);
        OUTosIDNumber.set(osIDNumber);
        OUTstatusID.set(statusID);
        OUTstatusOSID.set(statusOSID);

        // 変数にそれぞれ無効値を代入
        currentTaskAddress.set(-1L);
        // The caller's holders get the invalid pair -1 and 0 up front, so a false return never
        // exposes stale values.
        accessSize.set(0L);

        // エラータイプの初期化
        errorType.set((byte) 0);

        /// OS情報が正しく作成されているかを確認する。
        checkStatus = checkOSDecisionFlag();
        if (!checkStatus) {
            // errorType 1 means the OS definition has not been decided yet. Other failures leave
            // errorType at 0.
            errorType.set((byte) 1);
            return resultFlag;
        }

        // Only the address and access size reach the caller. The other six outputs are required by
        // getCurrentTaskData's signature.
        resultFlag = getCurrentTaskData(OUTcurrentAddress, OUTcurrentSize, OUTmanagementData, OUTtaskCBTopAddress,
                OUTtaskCBTableSize, OUTosIDNumber, OUTstatusID, OUTstatusOSID);

        managementData = OUTmanagementData.get();
        taskCBTopAddress = OUTtaskCBTopAddress.get();
        taskCBTableSize = OUTtaskCBTableSize.get();
        osIDNumber = OUTosIDNumber.get();
        statusID = OUTstatusID.get();
        statusOSID = OUTstatusOSID.get();
        // On failure currentTaskAddress stays -1 and accessSize stays 0, as preset above.
        if(!resultFlag){
            return resultFlag;
        }
        currentAddress = OUTcurrentAddress.get();

        currentTaskAddress.set(currentAddress);

        // The local currentAddress is reused to carry the access size into accessSize.
        currentAddress = OUTcurrentSize.get();

        accessSize.set(currentAddress);

        return resultFlag;
    }

    /// <summary>
    /// 現在のタスクアクセスしているIDの形式を取得する。
    /// </summary>
    /// <param name="currentManagementID">IDの形式を代入するための参照用変数</param>
    /// <param name="errorType">エラーの種類</param>
    /// <returns>成功したかどうか</returns>
    public boolean getCurrentTaskType(Out<Boolean> currentManagementID, Out<Byte> errorType){

        // 関数の返り値用変数
        boolean resultFlag = false;

        // 各メソッドから値が通常返らない場合等のエラーハンドリングを目的に、
        // 各種初期化を行っておく。
        // 特にそのメソッドを通る前にエラーが異常終了した場合に起こる破綻を回避するために初期化を行っておく。
        Out<Long> OUTcurrentDataAddress = new Out<Long>();
        Out<Long> OUTcurrentAccessSize = new Out<Long>();
        Out<String> OUTmanagementData = new Out<String>();
        Out<Long> OUTtaskCBTopAddress = new Out<Long>();
        Out<Long> OUTtaskCBSize = new Out<Long>();
        Out<Long> OUTdataOSID = new Out<Long>();
        Out<Boolean> OUTstatusID = new Out<Boolean>();
        Out<String> OUTstatusOSID = new Out<String>();
        long currentDataAddress = -1L;
        long currentAccessSize = (int)0;
        String managementData = "";
        long taskCBTopAddress = -1L;
        long taskCBSize = (int)0;
        long dataOSID = -1L;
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

        // 変数にそれぞれ無効値を代入
        currentManagementID.set(true);

        // エラータイプの初期化
        errorType.set((byte) 0);

        /// OS情報が正しく作成されているかを確認する。
        resultFlag = checkOSDecisionFlag();
        if(!resultFlag){
            // As in the other wrappers, errorType 1 marks undecided OS information, and
            // currentManagementID keeps its default of true.
            errorType.set((byte) 1);
            return resultFlag;
        }

        // 現在実行中のタスクデータを取得する。
        resultFlag = getCurrentTaskData(OUTcurrentDataAddress, OUTcurrentAccessSize, OUTmanagementData, OUTtaskCBTopAddress,
                OUTtaskCBSize, OUTdataOSID, OUTstatusID, OUTstatusOSID);
        // On failure currentManagementID stays true, although the caller sees the false result
        // first.
        if(!resultFlag){
            return resultFlag;
        }

        // 取得したID解析に必要なデータのうち管理しているデータ解析の状態から
        // タスクがアクセスしているIDの種類を判断する。
        if(OUTmanagementData.get().equals("MODE_TASKCB")
                || OUTmanagementData.get().equals("MODE_QUEUE")
                || OUTmanagementData.get().equals("MODE_TASKCB_ARRAY")
                || OUTmanagementData.get().equals("MODE_TASKCB_POINTER")){
            // false tells getCurrentTaskIDData that the value read from memory is an internal
            // identifier and must go through internalIDToID.
            currentManagementID.set(false);
        }

        return resultFlag;
    }

    /// <summary>
    /// 現在動いているタスクに必要なデータを取得する。
    /// getCurrentTaskAddrとgetCurrentTaskTypeから呼び出される、実際の処理を行う関数。
    /// </summary>
    /// <param name="currentDataAddress">現在のIDアドレス</param>
    /// <param name="currentAccessSize">現在のアクセスサイズ</param>
    /// <param name="managementData">アクセスデータ形式</param>
    /// <param name="taskCBTopAddress">TCBテーブルの先頭アドレス</param>
    /// <param name="taskCBSize">TCBテーブルのサイズ</param>
    /// <param name="dataOSID">現在のOSIDの値</param>
    /// <param name="statusID">現在のIDデータの出力状況</param>
    /// <param name="statusOSID">現在のOSIDデータの出力状況</param>
    /// <returns>成功したかどうか</returns>
    public boolean getCurrentTaskData(Out<Long> currentDataAddress, Out<Long> currentAccessSize, Out<String> managementData,
                                      Out<Long> taskCBTopAddress, Out<Long> taskCBSize, Out<Long> dataOSID, Out<Boolean> statusID, Out<String> statusOSID){

        // 関数の返り値用変数
        boolean resultFlag = false;

        // CURRENTTASKの要素数とループ用変数
        int currentTaskCount = (int) 0;
        // loopCount indexes both the CURRENTTASK list and each CURRENTDATA list, so entry n of one
        // pairs with entry n of the other.
        int loopCount = (int) 0;

        // 代入先の変数の値を無効値に戻す。
        currentDataAddress.set(-1L);
        // The outputs are reset before any check, so callers see invalid values whenever this
        // method returns false.
        currentAccessSize.set(0L);
        managementData.set("");
        taskCBTopAddress.set(-1L);
        taskCBSize.set(0L);
        dataOSID.set(-1L);
        statusID.set(false);
        statusOSID.set("");
        // With no decided definition data, the method returns false with all outputs at their
        // invalid values.
        if (getPartnerOSDefineDecidedData() == null) {
            /// 定義ファイルのデータが作成されていなければ終了する。
            return resultFlag;
        }

        // データが読み出されているかを確認して操作する。
        if(getPartnerOSDefineDecidedData().getOSBlockList().size() <= 0){
            return resultFlag;
        }

        ArrayList<PartnerOSOSDefine> pososd = getPartnerOSDefineDecidedData().getOSBlockList();
        // The first OS block must have at least one OSINFORMATION block before the CURRENTTASK
        // list is read through getPartnerOSOSDefine().
        if(pososd.get(0)
                .getOSINFORMATIONBlockList().size() <= 0){
            return resultFlag;
        }


        // CURRENTTASKのファイルが定義されていなければ、解析は行わない前提にして処理を終了する。
        ArrayList<PartnerOSCurrentTaskDefine> currentTaskList =
                getPartnerOSDefineDecidedData().getPartnerOSOSDefine().getPartnerOSOSInformationDefine().getCURRENTTASKBlockList();
        currentTaskCount = currentTaskList.size();
        // Having no CURRENTTASK definitions is treated as "nothing to analyse" and reported as
        // failure.
        if(currentTaskCount <= 0){
            return resultFlag;
        }

        // CURRENTTASKの要素を適切に読み出す。
        for(loopCount = 0;loopCount < currentTaskCount;loopCount++){
            // A null entry or an empty CURRENTDATA list only ends the loop. The method still
            // returns true with values from earlier iterations, or the invalid presets if none
            // ran.
            if(currentTaskList.get(loopCount) == null){
                break;
            }
            // CURRENTDATAブロックが定義されていなければループを抜ける。
            ArrayList<PartnerOSCurrentData> currentDataList =
                    currentTaskList.get(loopCount).getCURRENTDATABlockList();
            if(currentDataList.size() <= 0){
                break;
            }
            // Each iteration overwrites every output, so the last entry processed decides what
            // callers see.
            currentDataAddress.set(currentDataList.get(loopCount).getValueCurrentAddress());
            currentAccessSize.set(currentDataList.get(loopCount).getDataAccessSize());
            managementData.set(currentDataList.get(loopCount).getStringMode());
            taskCBTopAddress.set(currentDataList.get(loopCount).getValueTCBTopAddress());
            taskCBSize.set(currentDataList.get(loopCount).getValueTCBTableSize());
            dataOSID.set((long)(currentDataList.get(loopCount).getValueOSID()));
            // MODE_ID以外の場合は、OSIDとしてOSのTCBアドレスを使用する。
            if (!managementData.get().equals("MODE_ID")) {
                // In every mode except MODE_ID the comparison value becomes the OS's TCB address.
                // The conversions in iDToInternalID then compare IDs in the same address space as
                // their results.
                dataOSID.set(currentDataList.get(loopCount).getValueOSTCBAddress());
            }
            statusOSID.set(currentDataList.get(loopCount).getStringOSIDStatus());
            // statusID becomes true only for the exact, case-sensitive string "TRUE"; any other
            // text gives false.
            if(currentDataList.get(loopCount).getStringIDStatus().equals("TRUE")){
                statusID.set(true);
            }
            else{
                statusID.set(false);
            }
        }

        // 値を正しく格納できた場合はtrueを返す。
        resultFlag = true;
        return resultFlag;
    }

    /**
     * Reads the running task's ID from target memory into currentTaskIDNumber. It returns false if
     * the mode or address lookup fails, if the access size is outside 1 to 4, or if the ID
     * conversion fails.
     */
    public boolean getCurrentTaskIDData(){

        // エラー用変数
        Out<Byte> errorType = new Out<>();

        // 開始位置と終了位置
        ILocation startLocation = null;
        ILocation endLocation = null;

        // 入っているデータ
        // byte型 1byte (符号付)
        // short型 2byte
        // int型　4byte
        Out<Byte[]> OUTmemoryData = new Out<>();
        Out<Boolean> OUTlostFlag = new Out<>();
        Byte[] memoryData = null;
        OUTmemoryData.set(memoryData);
        boolean lostFlag = false;
        OUTlostFlag.set(lostFlag);

        // getcurrentdatas用
        Out<Boolean> OUTcurrentManagementID = new Out<Boolean>();
        Out<Long> OUTcurrentTaskMemoryAddress = new Out<Long>();
        Out<Long> OUTcurrentTaskMemorySize = new Out<Long>();
        // 計算値
        long checkData = 0L;
        // データの出力
        Out<Long> currentData = new Out<Long>();
        currentData.set(0L);

        // The debugger comes from the data manager held by the PartnerOSManager singleton, not
        // from this instance.
        IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

        // コンテキスト情報のアクセス状態の用の変数
        byte accessStatus = 0;

        // 返り値のboolean型の初期化
        boolean currentManagementID = false;
        OUTcurrentManagementID.set(currentManagementID);

        // 現在のタスクのアクセスタイプ取得関数
        boolean resultFlag = getCurrentTaskType(OUTcurrentManagementID, errorType);
        // If the mode cannot be determined, nothing is read and currentTaskIDNumber keeps its
        // previous value.
        if(!resultFlag){
            return resultFlag;
        }

        ///キューの要素を取得する。
        ///すでに取得したものがあれば取得しない。
        ///ただし、実行状態の時はすべきではない。
        ///データを表示する目的なので、実行状態の場合には処理をしない

        ///キューのアドレスがまだ取得されていない場合は取得しに行く
        if (getQueueTypeOSStruct() == true && DebugToolManager.isRunning(debugger) == false) {
            // Element 1 of the queue address list carries the search flag. The flag is set only
            // after getAllQueueData succeeds, so a failed fill is retried on the next call, and no
            // fill happens while the target runs.
            PartnerOSQueueList posql = getQueueAddressList().get(1);
            if (!posql.getQueueSearchFlag()) {
                resultFlag = getAllQueueData(0L);

                if (resultFlag) {
                    posql.setQueueSearchFlag(true);
                }
            }
        }

        // 代入用変数
        long currentTaskMemoryAddress = 0;
        long currentTaskMemorySize = 0;
        OUTcurrentTaskMemoryAddress.set(currentTaskMemoryAddress);
        OUTcurrentTaskMemorySize.set(currentTaskMemorySize);

        // 現在のタスクアクセスアドレスタイプ取得関数
        resultFlag = getCurrentTaskAddr(OUTcurrentTaskMemoryAddress, OUTcurrentTaskMemorySize, errorType);
        if (!resultFlag) {
            return resultFlag;
        }
        currentTaskMemoryAddress = OUTcurrentTaskMemoryAddress.get();
        currentTaskMemorySize = OUTcurrentTaskMemorySize.get();

        // Only widths 1 to 4 are read. Any other size, including the 0 left by missing
        // definitions, makes the method return false.
        switch ((int) currentTaskMemorySize){

            case 1:
            case 2:
            case 3:
            case 4:
                startLocation = debugger.getSymbolManager().createLocationByAddress(currentTaskMemoryAddress);
                // The end location is inclusive: address 8192 with size 4 covers 8192 to 8195.
                endLocation = debugger.getSymbolManager().createLocationByAddress(currentTaskMemoryAddress + currentTaskMemorySize - 1);

                /// startLocationとendLocationが正常に作成されている場合のみメモリを読み出す。
                if (startLocation != null && endLocation != null) {

                    // The holders are reset to null and false before each read, so a failed read
                    // cannot leave an earlier buffer behind.
                    OUTmemoryData.set(memoryData);
                    OUTlostFlag.set(lostFlag);

                    // 現在のタスクのID取得をするための値取得
                    resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation, endLocation ,OUTmemoryData,OUTlostFlag);
                    memoryData = OUTmemoryData.get();
                    lostFlag = OUTlostFlag.get();
                    // A failed memory read is not fatal. checkData stays 0 and is still passed on
                    // as the task value.
                    if(!resultFlag){
                        // 読み出しに失敗しても処理を継続する。
                        resultFlag = true;
                    }
                    else{
                        // データが欠落している場合はアクセス状態に失敗を記録する。
                        if(lostFlag){
                            // Bit value 4 in accessStatus records that part of the read data was
                            // lost.
                            accessStatus |= 4;
                        }

                        // 読み出した値は符号付で変換されるので、必要な値のみを抽出する。
                        if(currentTaskMemorySize == 1){
                            // Bytes are signed in Java, so a target byte of 0xFF arrives as -1.
                            // The mask turns it back into 255.
                            checkData = (long)(memoryData[0]);

                            // 0xffの2進数表現は、11111111である。
                            checkData = checkData & 0xff;
                        }
                        else if(currentTaskMemorySize == 2){

                            OUTmemoryData.set(memoryData);
                            // bitConverter_Java decodes two bytes from offset 0 of the buffer. The
                            // 16-bit mask removes sign extension, so -1 becomes 65535.
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0, PartnerOSTools.BCTypeEnum.TO16);
                            memoryData = OUTmemoryData.get();

                            // 0ffffの2進数表現は、１１１１１１１１１１１１１１１１である。
                            checkData = checkData & 0xffff;

                        }
                        else if(currentTaskMemorySize == 4){

                            OUTmemoryData.set(memoryData);
                            // Four bytes are decoded from offset 0 with TO32. This width gets no
                            // mask.
                            checkData = PartnerOSTools.bitConverter_Java(OUTmemoryData,0, PartnerOSTools.BCTypeEnum.TO32);
                            memoryData = OUTmemoryData.get();

                        }
                        // currentData now holds the raw value. When no conversion follows, it
                        // becomes the task ID as read.
                        currentData.set(checkData);

                    }
                }

                // IDの出力設定がOSID(internal ID)になっていなければ、ID解釈を行う。
                if(!currentManagementID){
                    // internalIDToID maps the raw value, such as a TCB address, back to the
                    // user-visible ID and writes it into currentData. A failure leaves
                    // currentTaskIDNumber unchanged.
                    resultFlag = internalIDToID(checkData, currentData, errorType);
                    if(!resultFlag){
                        return resultFlag;
                    }
                }
                // The long result is narrowed to int, so only its low 32 bits are kept.
                currentTaskIDNumber = (int)currentData.get().longValue();
                break;
            default:
                // An unsupported access size fails without touching currentTaskIDNumber.
                resultFlag = false;
                break;
        }
        return resultFlag;
    }
}
