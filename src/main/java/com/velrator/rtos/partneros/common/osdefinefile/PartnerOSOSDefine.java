package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

/**
 * ＜OSデファインファイル＞
 * 　Partner-OSのファイルを格納する。
 */
public class PartnerOSOSDefine
{
    //define template information
/*
    #define OSRESOURCE TRUE                //default TRUE
    #define OSDEBUG TRUE                   //default TRUE
    #define OSPROFILE FALSE                //default FALSE
    #define OSSTACK FALSE                  //default FALSE
*/

    //OSINFORMATION information
/*
    #define OSINFORMATION
    #define OS_SECTION
    ~~~information area~~~
    #endif
*/

    /**
     * ＜OSINFORMATION情報インスタンス＞<br>
     * <strong>OSINFORMATION情報は1つのみ存在するため、単独格納とする。</strong>
     */
    private PartnerOSOSInformationDefine partnerOSOSInformationDefine;
    /**
     * ＜OSINFORMATION一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOSINFORMATION情報はNest単位で一覧にする。</strong>
     */
    private ArrayList<PartnerOSOSInformationDefine> osinformationBlockList;
    /**
     * OSデファインファイル(PartnerOSOSDefine)の"blockName"
     */
    private String blockName;
    
    
    //----------------------------------------------
    // Getters and setters.
    //----------------------------------------------
    /**
     * <strong>OSインフォメーションデータの情報</strong>
     * <dl>
     * <a>define template information</a><br>
     *         #define OSRESOURCE TRUE                //default TRUE<br>
     *         #define OSDEBUG TRUE                   //default TRUE<br>
     *         #define OSPROFILE FALSE                //default FALSE<br>
     *         #define OSSTACK FALSE                  //default FALSE<br>
     * <a>OSINFORMATION information</a><br>
     *         #define OSINFORMATION<br>
     *         #define OS_SECTION<br>
     *         ~~~information area~~~<br>
     *         #endif<br>
     * 
     * @return the partnerOSOSInformationDefine
     */
    public PartnerOSOSInformationDefine getPartnerOSOSInformationDefine() {
        // The last OSINFORMATION block that analyzed successfully. It is null after initialize or
        // when no block succeeded.
        return this.partnerOSOSInformationDefine;
    }
    /**
     * @param value the partnerOSOSInformationDefine to set
     */
    public void setPartnerOSOSInformationDefine(PartnerOSOSInformationDefine value) {
        this.partnerOSOSInformationDefine = value;
    }

    /**
     * <strong>"OSINFORMATION"の情報(PartnerOSOSInformationDefine)の一覧</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"OSINFORMATION"の情報(PartnerOSOSInformationDefine)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the osinformationBlockList
     */
    public ArrayList<PartnerOSOSInformationDefine> getOSINFORMATIONBlockList() {
        // Returns the live list, not a copy. It is null until analyzeData gets past the nest-list
        // checks.
        return this.osinformationBlockList;
    }
    
    /**
     * <strong>"OSデファインファイル(PartnerOSOSDefine)の"blockName"を取得する</strong>
     * <dl>
     *   <dt>{@literalOSデファインファイル(PartnerOSOSDefine)の"blockName"を取得する}</dt>
     *     <dd></dd>
     * 
     * @return the blockName
     */
    public String getBlockName() {
        return this.blockName;
    }
    /**
     * <strong>"OSデファインファイル(PartnerOSOSDefine)の"blockName"を設定する</strong>
     * <dl>
     *   <dt>{@literalOSデファインファイル(PartnerOSOSDefine)の"blockName"を設定する}</dt>
     *     <dd>"define name to "blockName"</dd>
     * 
     * @param value the blockName to set
     */
    public void setBlockName(String value) {
        this.blockName = value;
    }

    /**
     * <strong>＜PartnerOSOSDefineコンストラクタ＞</strong>
     * <dl>
     *     <dt>{@literal基底デファインとなるノードデータの構造体の動的生成}</dt>
     *     <dd></dd>
     *   <dt>{@literal※サブデファインノードは内部に構造体データを持つため、単独で新規生成はしない}</dt>
     *     <dd></dd>
     */
    public PartnerOSOSDefine()
    {
        //initiarize
        initialize();
    }
    
    /**
     * <strong>＜PartnerOSOSDefine内部変数の初期化処理＞</strong>
     * <dl>
     *     <dt>{@literalPartnerOSOSDefine内部変数の初期化処理}</dt>
     *     <dd></dd>
     * <a>定義データリセット</a><br>
     */
    private void initialize()
    {
        //リセット処理
        //PartnerOSOSInformationDefine
        if(null != this.partnerOSOSInformationDefine)
        {
            this.partnerOSOSInformationDefine = null;
        }
        //OSINFORMATION一覧(Nest)
        if(null != this.osinformationBlockList)
        {
            if(0 < this.osinformationBlockList.size())
            {
                // The list is cleared before being dropped, so a list obtained earlier from
                // getOSINFORMATIONBlockList becomes empty rather than keeping old blocks.
                this.osinformationBlockList.clear();
            }
        }
        this.osinformationBlockList = null;

        // These writes go to the shared data manager. Constructing or re-analyzing any
        // PartnerOSOSDefine therefore resets resource and debug enabling to true for every user of
        // that manager. Profile and stack flags are not touched here.
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
        //default is enable if item is not defined.
        posdm.setEnablePartnerOSResource(true);
        posdm.setEnablePartnerOSDebug(true);
    }
    
    /**
     * <strong>＜OSデファインファイル(PartnerOSOSDefine)を解析する＞</strong>
     * <dl>
     * <dt>{@literal OSデファインファイルの内容を解析し、Key値でオブジェクトを生成し定義データを格納する}</dt>
     * <dd></dd>
     * 
     * <a>alalyze define data</a><br>
     * #define OSRESOURCE TRUE // default TRUE<br>
     * #define OSDEBUG TRUE // default TRUE<br>
     * #define OSPROFILE FALSE // default FALSE<br>
     * #define OSSTACK FALSE // default FALSE<br>
     * <br>
     * #define OSINFORMATION<br>
     * #define OS_SECTION<br> 
     * ~~~information area~~~<br> 
     * #endif<br>
     * 
     * @param allData PartnerOSDefineAllData
     * @return 解析結果 (true: 正常, false: 異常)
     */
    public boolean analyzeData(PartnerOSDefineAllData allData)
    {
        //work valiable
        String stringWork = "";
        Out<String> OUTstringWork = new Out<String>();
        OUTstringWork.set(stringWork);
        
        //result flag
        boolean resultFlag = false;
        //loop counter
        int dataCount = 0;
        int loopCount = 0;
        //node data
        PartnerOSDefineAllData itemData = null;
        
        //data manager
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

        //initiarize
        initialize();
        
        //OSRESOURCE情報を取得する
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSObjectEnable", OUTstringWork);
        stringWork = OUTstringWork.get();
        //検索できる場合、TRUEなら有効化、FALSEなら無効化とする
        if(true == resultFlag)
        {
            // Only the exact string "FALSE" disables. Any other value, including "false", enables.
            if(stringWork.equals("FALSE"))
            {
                //オブジェクト番号の有効化 - disable
                posdm.setEnablePartnerOSResource(false);
            }
            else
            {
                //オブジェクト番号の有効化 - enable
                posdm.setEnablePartnerOSResource(true);
            }
        }
        //for compatibility
        else
        {
            //OSRESOURCE情報を取得する
            resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSResourceEnable", OUTstringWork);
            // The older key is read only when OSObjectEnable is absent, so the newer key wins when
            // both exist. If neither exists, resources stay enabled.
            stringWork = OUTstringWork.get();
            //検索できる場合、TRUEなら有効化、FALSEなら無効化とする
            if(true == resultFlag)
            {
                if(stringWork.equals("FALSE"))
                {
                    //オブジェクト番号の有効化 - disable
                    posdm.setEnablePartnerOSResource(false);
                }
                else
                {
                    //オブジェクト番号の有効化 - enable
                    posdm.setEnablePartnerOSResource(true);
                }
            }
            else
            {
                // 情報がない場合にはデフォルトを有効とする
                posdm.setEnablePartnerOSResource(true);
            }
        }
        
        //OSDEBUG情報を取得する
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSDebugEnable", OUTstringWork);
        // Same rule as the resource flag: OSDebugEnable wins, OSTraceEnable is the fallback, and
        // absence of both means enabled.
        stringWork = OUTstringWork.get();
        //検索できる場合、TRUEなら有効化、FALSEなら無効化とする
        if(true == resultFlag)
        {
            if(stringWork.equals("FALSE"))
            {
                //トレースの有効化 - disable
                posdm.setEnablePartnerOSDebug(false);
            }
            else
            {
                //トレースの有効化 - enable
                posdm.setEnablePartnerOSDebug(true);
            }
        }
        //for compatibility
        else
        {
            //OSDEBUG情報を取得する
            resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSTraceEnable", OUTstringWork);
            stringWork = OUTstringWork.get();
            //検索できる場合、TRUEなら有効化、FALSEなら無効化とする
            if(true == resultFlag)
            {
                if(stringWork.equals("FALSE"))
                {
                    //トレースの有効化 - disable
                    posdm.setEnablePartnerOSDebug(false);
                }
                else
                {
                    //トレースの有効化 - enable
                    posdm.setEnablePartnerOSDebug(true);
                }
            }
            else
            {
                // 情報がない場合にはデフォルトを有効とする
                posdm.setEnablePartnerOSDebug(true);
            }
        }
        
        //OSPROFILE情報を取得する
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSProfileEnable", OUTstringWork);
        stringWork = OUTstringWork.get();
        //検索できる場合、TRUEなら有効化、それ以外なら無効化とする
        if(true == resultFlag)
        {
            // The opposite default from the two flags above. Only the exact string "TRUE" enables
            // profiling, and absence or any other value disables it.
            if(stringWork.equals("TRUE"))
            {
                //PROFILE_FUNCTIONの有効化 - enable
                posdm.setEnableProfileFunctionType(true);
            }
            else
            {
                //PROFILE_FUNCTIONの有効化 - disable
                posdm.setEnableProfileFunctionType(false);
            }
        }
        else
        {
            //PROFILE_FUNCTIONの有効化 - disable
            posdm.setEnableProfileFunctionType(false);
        }
        
        //OSSTACK情報を取得する
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSStackEnable", OUTstringWork);
        stringWork = OUTstringWork.get();
        //検索できる場合、TRUEなら有効化、それ以外なら無効化とする
        if(true == resultFlag)
        {
            // Same rule as OSProfileEnable: only the exact string "TRUE" enables, and the default
            // is disabled.
            if(stringWork.equals("TRUE"))
            {
                //STACK_FUNCTIONの有効化 - enable
                posdm.setEnableStackFunctionType(true);
            }
            else
            {
                //STACK_FUNCTIONの有効化 - disable
                posdm.setEnableStackFunctionType(false);
            }
        }
        else
        {
            //STACK_FUNCTIONの有効化 - disable
            posdm.setEnableStackFunctionType(false);
        }
        
        //ネスト情報リストが存在しなければ、returnする
        if(null == allData.getPosdadNestList())
        {
            // The four flags above are already applied to the data manager when this returns
            // false. osinformationBlockList stays null.
            return false;
        }
        //ネスト情報リストの数が1以上でなければ、returnする
        dataCount = allData.getPosdadNestList().size();
        if(0 >= dataCount)
        {
            // An empty nest list is treated like a missing one.
            return false;
        }

        //osinformationBlockList作成
        ArrayList<PartnerOSOSInformationDefine> osinformationBlock = new ArrayList<PartnerOSOSInformationDefine>();
        // Created only once the nest list is known to be non-empty.
        this.osinformationBlockList = osinformationBlock;
        
        //ネストリストを取得し、OSINFORMATION情報が定義されているか確認する
        //PartnerOSOSInformationDefineクラスのオブジェクト生成とデータ格納を行う
        for(loopCount = 0; loopCount < dataCount; loopCount++)
        {
            //内部の情報を取得する
            ArrayList<PartnerOSDefineAllData> tempNestList = allData.getPosdadNestList();
            // Null entries are skipped. Entries of key type 4 are analyzed as OSINFORMATION
            // blocks, and other types are ignored. Each success is appended and also replaces the
            // single-instance field, so that field ends up as the last successful block.
            itemData = tempNestList.get(loopCount);
            if(null != itemData)
            {
                //取得データはDefineのDataかを確認する
                switch(itemData.getDefineKeyDataType())
                {
                    //取得した要素がOSINFORMATION情報であるかを判定する
                    case 4 :
                        //OSINFORMATION情報がツリー構成で何度も出現することを想定して、一覧の末尾に格納する
                        //PartnerOSOSInformationDefineのオブジェクトを作成
                        PartnerOSOSInformationDefine posOSInformationDefine = new PartnerOSOSInformationDefine();
                        //OSINFORMATION情報の解析
                        resultFlag = posOSInformationDefine.analyzeData(itemData);
                        //保持する
                        if(true == resultFlag)
                        {
                            //ネスト一覧へ最後尾に追記する
                            this.osinformationBlockList.add(posOSInformationDefine);
                            //保持する値を修正する
                            setPartnerOSOSInformationDefine(posOSInformationDefine);
                        }
                        // resultFlag holds only the latest type-4 result. The value returned after
                        // the loop reports whether any OSINFORMATION block analyzed successfully.
                        break;
    
                    //該当なし場合、何も処理はしない
                    default :
                        break;
                }
            }
        }
        
        //定義を解析した値を返す。
        return (null != this.partnerOSOSInformationDefine);
    }
}
