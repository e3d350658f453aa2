/*
 * Builds the two display lists this class holds: per-resource entry lists in entryAddressList and
 * per-profile sub-profile lists in subprofileList. createEntryListData chooses between an
 * object-definition path and a debug path through isEnableOsObject and isEnableOsDebug. It reads
 * ID ranges through getResourceCount and entry/name availability through isEntryFunction and
 * isNameFunction, then fills each list with placeholder PartnerOSEntryInformation records.
 * createSubProfileListData walks the profile blocks from getPartnerOSDefineDecidedData and creates
 * one list per profile, plus placeholder records for the ID range of the profile's first
 * sub-profile definition. Values come back from helper calls through Out holders, which are seeded
 * with set before a call and read with get after it.
 */
package com.velrator.rtos.partneros.common;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSProfileDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSSubProfileDefine;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSEntryList;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileList;

import java.util.ArrayList;

/** 
 * PartnerOSデータ管理クラス
 *
 */
public class PartnerOSDataManager {
    
    //----外部表示変数----//
    /** エントリー表示用データリスト IDとアドレスのセットリスト */
    private ArrayList<PartnerOSEntryList> entryAddressList;
    /** サブプロファイル表示用リスト */
    private ArrayList<PartnerOSSubProfileList> subprofileList;
        
    /**
     * エントリーリスト表示データ作成関数
     *
     * IDとアドレス情報をリストに挿入する。<br>
     * @return 作成成功の可否
     **/
    public boolean createEntryListData()
    {
        //----ローカル変数----//
        /** リターン値用可変 */
        boolean resultFlag = false;
        /** 可変長リソースIDカウント取得用 */
        Out<Long> OUTresourceCount = new Out<Long>();
        // The count is seeded with 0 and read back with get after getDefineObjectCount, so
        // resourceCount holds whatever that call left in the holder.
        long resourceCount = 0;
        OUTresourceCount.set(resourceCount);
        /** ループカウント用 */
        long loopObject = 0;
        /** リソースID最大値・最小値一時保持用 */
        Out<Integer> OUTmaxData = new Out<Integer>();
        Out<Integer> OUTminData = new Out<Integer>();
        // Both bounds start at -1 and keep these values until getResourceCount writes them; the
        // debug branch passes these seeds into its call.
        int maxData = -1;
        OUTmaxData.set(maxData);
        int minData = -1;
        OUTminData.set(minData);
        /** IDカウント値取得用 */
        long loopID = 0;
        /** エントリーデータ作成用 */
        PartnerOSEntryInformation entryData = null;
        /** 初期化用変数 */
        long entryAddress = -1;
        // Every entry created here starts with address -1 and size 0 for both its entry and name
        // fields; this method never sets real addresses or sizes.
        long accessAddress = -1;
        long accessSize = 0;
        /** エントリーデータリスト作成カウント */
        int createCount = 0;
        /** Entryプロシージャ存在可否 */
        Out<Boolean> OUTentryFlag = new Out<Boolean>();
        boolean entryFlag = false;
        OUTentryFlag.set(entryFlag);
        /** Nameプロシージャ存在可否 */
        Out<Boolean> OUTnameFlag = new Out<Boolean>();
        boolean nameFlag = false;
        OUTnameFlag.set(nameFlag);
        /** Name値用変数 */
        char[] nameData = new char[32];
        // One 32-char buffer, empty because its first char is NUL; the same array object is handed
        // to every entry created below.
        nameData[0] = '\0';

        //OSSIMの場合
        if(isEnableOsObject() == true){
            //リソースIDカウントデータの取得
            resultFlag = getDefineObjectCount(OUTresourceCount);
            // The count is copied out before the result is checked, so it is read even when the
            // call fails.
            resourceCount = OUTresourceCount.get();
            //リターン値異常判定
            if(resultFlag == false){
                // On failure the method returns false and leaves entryAddressList unchanged.
                return resultFlag;
            }
            //リストの動的な作成
            ArrayList<PartnerOSEntryList> entryAddressDataList = new ArrayList<PartnerOSEntryList>();
            //リターン値異常判定
            if(entryAddressDataList == null){
                return false;
            }
            //リソースIDの個数分だけ動作繰り返し
            for(loopObject = 0;loopObject <= resourceCount;loopObject++){
                //リスト代入
                this.entryAddressList = entryAddressDataList;
                // The field is pointed at the same new list on every pass, and one list is
                // appended per pass, including pass 0 (OS resource data, never filled), so
                // resourceCount objects give resourceCount + 1 lists.
                PartnerOSEntryList posel = new PartnerOSEntryList();
                entryAddressList.add(posel);
                //リソースIDの中身をチェック(loop0はOSリソースデータ)
                if(loopObject != 0){
                    //リターン値代入
                    resultFlag = getResourceCount((byte)(loopObject - 1), OUTmaxData, OUTminData);
                    // Object number loopObject - 1 is narrowed to byte for the call, and the
                    // bounds it returns replace maxData and minData.
                    maxData = OUTmaxData.get();
                    minData = OUTminData.get();
                    //リターン値異常判定
                    if(resultFlag == false){
                        
                    }else{
                        // loopID is reset here because the inner loop below starts from its
                        // current value rather than declaring its own counter.
                        loopID = 0;
                        //リソースIDデータが存在しない場合次のループへ
                        if((maxData - minData + 1) <= 0){
                            // An empty range skips the object without running the removal check,
                            // so its list stays in place but empty; for example min 3 and max 2
                            // give 3 - 2 + 1 = 0 and are skipped, while min 1 and max 5 give 5
                            // IDs.
                            continue;
                        }
                        //存在する場合MAXとMINの値をチェック
                        else{
                            //リソースカウントの対象がDynamicの場合最小値と最大値をMax:4095 Min:1に設定
                            if(getDynamicResourceCountType() == true){
                                // A dynamic count type replaces the returned bounds, so every
                                // object then gets 4095 entries with IDs 1 to 4095.
                                minData = 1;
                                OUTminData.set(minData);
                                maxData = 4095;
                                OUTmaxData.set(maxData);
                            }
                            //例外処理で最小値最大値ともに0でなおかつ定義のNumberが無い場合は読み飛ばし
                            if(maxData == 0 && minData == 0){
                                boolean numberFlag = true;
                                // Both bounds at 0 would give one entry with ID 0; it is kept only
                                // when the first NUMBER block of object block loopObject - 1
                                // reports its number flag as set.
                                numberFlag = getPartnerOSDefineDecidedData().getObjectBlockList().get((int)(loopObject - 1)).getNUMBERBlockList().get(0).getFlagNumberStatus();
                                if(numberFlag == false){
                                    // Skipping here also bypasses the removal check, so the empty
                                    // list is kept.
                                    continue;
                                }
                            }
                        }
                        
                        //ローカル変数にIDカウント保存
                        long countID = (maxData - minData + 1);

                        //Entryプロシージャが存在するかのチェック
                        OUTentryFlag.set(entryFlag);
                        // The holder is seeded with the previous object's flag; if isEntryFunction
                        // fails, the flag is forced to false so no entry of this object is marked
                        // for entry reading.
                        resultFlag = isEntryFunction((int)loopObject - 1, OUTentryFlag);
                        entryFlag = OUTentryFlag.get();
                        if (resultFlag == false){
                            entryFlag = false;
                            OUTentryFlag.set(entryFlag);
                        }
                        //Nameプロシージャが存在するかのチェック
                        OUTnameFlag.set(nameFlag);
                        // Same handling as the entry check; this call's result also becomes the
                        // resultFlag that the first entry creation below starts from.
                        resultFlag = isNameFunction((int)loopObject - 1, OUTnameFlag);
                        nameFlag = OUTnameFlag.get();
                        if (resultFlag == false){
                            nameFlag = false;
                            OUTnameFlag.set(nameFlag);
                        }
                        
                        //リストデータの作成
                        for(;loopID < countID;loopID++){
                            //リスト定義クラス変数化
                            entryData = new PartnerOSEntryInformation();
                            //IDと初期化位置アドレスを挿入
                            entryData.setResourceID((int)(loopID + minData));
                            // Placeholder values plus empty symbol strings; only the resource ID,
                            // loopID + minData, differs between entries, for example IDs 1 to 5
                            // for min 1 and max 5.
                            entryData.setEntryAccessAddress(accessAddress);
                            entryData.setEntryAccessSize(accessSize);
                            entryData.setEntryAddressData(entryAddress);
                            entryData.setNameAccessAddress(accessAddress);
                            entryData.setNameAccessSize(accessSize);
                            entryData.setNameData(nameData);
                            entryData.setEntrySymbolString("");
                            entryData.setNameSymbolString("");
                            //Entryプロシージャが存在しない場合読み取り対象から除外
                            if(entryFlag == true){
                                // Entries of an object without an Entry procedure are created
                                // anyway but flagged as not to be read.
                                entryData.setEntryReadData(true);
                            }else{
                                entryData.setEntryReadData(false);
                            }
                            //Nameプロシージャが存在しない場合読み取り対象から除外
                            if(nameFlag == true){
                                entryData.setNameReadData(true);
                            }else{
                                entryData.setNameReadData(false);
                            }
                            //エントリーリストデータ作成
                            try {
                                // The entry goes into the list at index loopObject. If the call
                                // throws, the trace is printed and resultFlag keeps its earlier
                                // value, so the loop may continue.
                                resultFlag = entryAddressList.get((int)loopObject).entryListCreateData(loopObject,loopID, entryData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            
                            //リターン値異常判定
                            if(resultFlag == false){
                                // The first failed entry ends this object's entries; records
                                // already added stay in the list until the removal below.
                                break;
                            }
                        }
                        

                    }
                    
                    //作成失敗時は最後に追加したリストを削除
                    if(resultFlag == false){
                        // Reached when getResourceCount failed or an entry creation failed; it
                        // removes the most recently appended list, which is this object's list.
                        createCount = entryAddressList.size();
                        entryAddressList.remove(createCount - 1);
                    } 
                }
            }
        }
         //OSdebugの場合
        else if(isEnableOsDebug()== true){
            //リスト要素数はルートリソースのみの０個＋１＝１個とする
            //リストの動的な作成
            ArrayList<PartnerOSEntryList> entryAddressDataList = new ArrayList<PartnerOSEntryList>();
            //リターン値異常判定
            if(entryAddressDataList == null){
                return false;
            }
            //リソースIDの個数分だけ動作繰り返し
            for(loopObject = 0;loopObject <= 1;loopObject++){
                //リスト代入
                entryAddressList = entryAddressDataList;
                // The debug path always makes exactly two lists: index 0 for OS resource data,
                // left empty, and index 1 filled from resource number 0.
                PartnerOSEntryList posel = new PartnerOSEntryList();
                entryAddressList.add(posel);
                //リソースIDの中身をチェック(loop0はOSリソースデータ)
                if(loopObject != 0){
                    //リソースIDデータ表示カウント取得
                    OUTmaxData.set(maxData);
                    // The -1 seeds, or values left by earlier code, are placed in the holders
                    // before the call.
                    OUTminData.set(minData);
                    // Unlike the object path, there is no check for an empty range here; when max
                    // - min + 1 is 0 or less, the inner loop simply adds nothing.
                    resultFlag = getResourceCount((byte)(0), OUTmaxData, OUTminData);
                    maxData = OUTmaxData.get();
                    minData = OUTminData.get();
                    //リターン値異常判定
                    if(resultFlag == false){
                        
                    }else{
                        //リソースカウントの対象がDynamicの場合最小値と最大値をMax:4095 Min:1に設定
                        if(getDynamicResourceCountType() == true){
                            // Same dynamic override as the object path: IDs 1 to 4095.
                            minData = 1;
                            OUTminData.set(minData);
                            maxData = 4095;
                            OUTmaxData.set(maxData);
                        }
                        //例外処理で最小値最大値ともに0でなおかつ定義のNumberが無い場合は読み飛ばし
                        if(maxData == 0 && minData == 0){
                            boolean numberFlag = true;
                            // The number flag is read from object block 0, because this path uses
                            // only resource number 0.
                            numberFlag = getPartnerOSDefineDecidedData().getObjectBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus();
                            if(numberFlag == false){
                                continue;
                            }
                        }
                        //ローカル変数にIDカウント保存
                        long countID = (maxData - minData + 1);
                        //Entryプロシージャが存在するかのチェック
                        OUTentryFlag.set(entryFlag);
                        // Entry and name availability are checked for object 0; a failed check
                        // forces the matching flag to false.
                        resultFlag = isEntryFunction((int)0, OUTentryFlag);
                        entryFlag = OUTentryFlag.get();
                        if (resultFlag == false){
                            entryFlag = false;
                            OUTentryFlag.set(entryFlag);
                        }
                        
                        //Nameプロシージャが存在するかのチェック
                        OUTnameFlag.set(nameFlag);
                        resultFlag = isNameFunction((int)0, OUTnameFlag);
                        nameFlag = OUTnameFlag.get();
                        if (resultFlag == false){
                            nameFlag = false;
                            OUTnameFlag.set(nameFlag);
                        }

                        //リストデータの作成
                        for(;loopID < countID;loopID++){
                            //リスト定義クラス変数化
                            entryData = new PartnerOSEntryInformation();
                            //IDと初期化位置アドレスを挿入
                            entryData.setResourceID((int)(loopID + minData));
                            entryData.setEntryAccessAddress(accessAddress);
                            entryData.setEntryAccessSize(accessSize);
                            entryData.setEntryAddressData(entryAddress);
                            entryData.setNameAccessAddress(accessAddress);
                            entryData.setNameAccessSize(accessSize);
                            entryData.setNameData(nameData);
                            entryData.setEntrySymbolString("");
                            entryData.setNameSymbolString("");
                            //Entryプロシージャが存在しない場合読み取り対象から除外
                            if(entryFlag == true){
                                entryData.setEntryReadData(true);
                            }
                            else{
                                entryData.setEntryReadData(false);
                            }
                            //Nameプロシージャが存在しない場合読み取り対象から除外
                            if(nameFlag == true){
                                entryData.setNameReadData(true);
                            }
                            else{
                                entryData.setNameReadData(false);
                            }
                            //エントリーリストデータ作成
                            try {
                                // Entries go into list 1; an exception is printed and resultFlag
                                // keeps its earlier value.
                                resultFlag = entryAddressList.get((int)loopObject).entryListCreateData(loopObject,loopID, entryData);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            
                            //リターン値異常判定
                            if(resultFlag == false){
                                break;
                            }
                        }
                    }
               
                    //作成失敗時は最後に追加したリストを削除
                    if(resultFlag == false){
                        // On failure, list 1 is removed, leaving only the empty root list.
                        createCount = entryAddressList.size();
                        entryAddressList.remove(createCount - 1);
                    } 
                }
            }
        }
        // Returns true whenever getDefineObjectCount did not fail, even if lists were removed or
        // neither mode was enabled and no list was built.
        return true;
    }
    /**
     * SubProfileリスト作成関数
     *
     * SubProfileのリスト生成用関数。<br>
     * @return 作成成功の可否
     **/
    public boolean createSubProfileListData()
    {   
        //----ローカル変数----//
        boolean resultFlag = false;
        /** SubProfileデータ作成用変数 */
        PartnerOSSubProfileInformation subprofileData = null;
        /** 初期化用変数 */
        long accessAddress = -1;
        long accessSize = 0;
        /** エントリーデータリスト作成カウント */
        int createCount = 0;
        /** SubPofile機能が存在しない場合このまま帰還 */
        if(getEnableProfileFunctionType() == false){
            // resultFlag is still false, so each early exit here reports failure without touching
            // subprofileList.
            return resultFlag;
        }
        /** Profile定義使用設定が「無し」の場合このまま帰還 */
        if(getEnableProfileUseType() == false){
            // The profile feature must be both present and enabled before any list is built.
            return resultFlag;
        }
        //Profileリスト作成
        ArrayList<PartnerOSProfileDefine> profileList = getPartnerOSDefineDecidedData().getProfileBlockList();
        //リターン値異常判定
        if(profileList == null){
            // A missing or empty profile block list also returns false.
            return resultFlag;
        }
        //要素数が0の場合このまま帰還
        if(profileList.size() == 0){
            return resultFlag;
        }
        //リスト作成
        ArrayList<PartnerOSSubProfileList> subprofileDataList = new ArrayList<PartnerOSSubProfileList>() ;
        //Profileの定義分繰り返し
        for(int i=0;i<profileList.size();i++){
            // The field points at the new list on every pass, and one list is appended per
            // profile, so list i normally belongs to profile i.
            subprofileList = subprofileDataList;
            PartnerOSSubProfileList posspl = new PartnerOSSubProfileList();
            subprofileList.add(posspl);
            //リスト初期化データ設定
            subprofileList.get(i).setProfileDefineNumber(i);
            // Address, size, object index, define type and sub-profile blocks are copied from
            // profile i; the profile value itself starts at -1.
            subprofileList.get(i).setProfileValueAccessAddress(profileList.get(i).getDataProfileAddress());
            subprofileList.get(i).setPofileValueAccessSize(profileList.get(i).getDataProfileSize());
            subprofileList.get(i).setProfileValeuData(-1L);
            subprofileList.get(i).setResorceDependentNumber(profileList.get(i).getDataObjectIndex());
            subprofileList.get(i).setProfileDefineType(profileList.get(i).getProfileDefineType());
            subprofileList.get(i).setSUBPROFILEBlockList(profileList.get(i).getSUBPROFILEBlockList());
            //ProfileのStruct種別設定
            if(profileList.get(i).getDataProfileAddress() != -1){
                subprofileList.get(i).setProfileStructType(true);
            }else{
                subprofileList.get(i).setProfileStructType(false);
            }
            //初期化フラグ設定
            subprofileList.get(i).setSortStringData("");
            subprofileList.get(i).setProfileCategory(profileList.get(i).getBlockName());
            subprofileList.get(i).setProfileValue("");
            subprofileList.get(i).setProfileRatio("");
            // Every profile list is marked for reading, and its display strings start empty.
            subprofileList.get(i).setReadData(true);
            //Define定義文の中身にSubProfileが存在する場合SubProfileデータ作成
            ArrayList<PartnerOSSubProfileDefine> subprofileDefine = profileList.get(i).getSUBPROFILEBlockList();
            //SubProfileデータが存在しないProfileは飛ばす
            if(subprofileDefine == null){
                // A profile with no sub-profile definition keeps its list but gets no records, and
                // the removal check is skipped.
                continue;
            }else if(subprofileDefine.size() <= 0){
                continue;
            }
            // Only the first sub-profile definition sets the range; for example min 0 and max 3
            // give 3 - 0 + 1 = 4 records with IDs 0 to 3. resultFlag is not reset per profile, so
            // when the range is empty the check below uses the value left from earlier passes,
            // which is false before any creation succeeds.
            for(int j=0;j<(subprofileDefine.get(0).getMaxNumber() - subprofileDefine.get(0).getMinNumber() + 1L);j++){
                //リスト定義
                subprofileData = new PartnerOSSubProfileInformation();
                //リスト初期化データ設定
                subprofileData.setResourceID((int)(j + subprofileDefine.get(0).getMinNumber()));
                subprofileData.setAccessAddress(accessAddress);
                subprofileData.setAccessSize((int)accessSize);
                subprofileData.setReadData(true);
                subprofileData.setCategoryValue(-1L);
                subprofileData.setCategoryString("");
                subprofileData.setResourceIDString("");
                subprofileData.setNameStringData("");
                subprofileData.setEntrySymbolStringData("");
                subprofileData.setCategoryValueString("");
                subprofileData.setRatioString("");
                subprofileData.setSortStringData("");
                // Each record also stores the range bounds it was built from.
                subprofileData.setMaxNumber(subprofileDefine.get(0).getMaxNumber());
                subprofileData.setMinNumber(subprofileDefine.get(0).getMinNumber());
                //リターン値代入
                try {
                    // Record j goes into list i; an exception is printed and resultFlag keeps its
                    // earlier value.
                    resultFlag = subprofileList.get(i).subProfileListCreateData(i, j, subprofileData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                //リターン値異常判定
                if(resultFlag == false){
                    // The first failed record ends this profile's records.
                    break;
                }
            }
            //作成失敗時は最後に追加したリストを削除
            if(resultFlag == false){
                 // On failure, the list appended for this profile is removed.
                 createCount = subprofileList.size();
                 subprofileList.remove(createCount - 1);
            } 
        }
        // Returns true once the profile loop ends, even if some profile lists were removed.
        return true;
    }
}
