package com.velrator.rtos.partneros.common.osdefinefile;

import java.util.ArrayList;

/**
 * ＜OSINFORMATION構造体＞
 */
public class PartnerOSOSInformationDefine
{
    //define template
/* 
    #define OSINFORMATION
    #define OS_SECTION
    #define OS_CURRENTTASK
        * OS_KERNEL   *
        StackInformation    OS_STACKINFORMATION  
        * OS_READYTASK   *
        StackInformation    OS_STACKINFORMATION
        * OS_WAITSEM   *
        StackInformation    OS_STACKINFORMATION  
        * OS_WAITEVENT   *
        StackInformation    OS_STACKINFORMATION
        * OS_PRIORITY   *
        AreaInformation     OS_AREAINFORMATION  
        * OS_ID   *
        AreaInformation     OS_AREAINFORMATION  
        * OS_STACK   *
        StackSection        OS_STACKSECTION
    #endif
    * OS_STACKINFORMATION   *
    StackSection        OS_STACKSECTION
    * OS_AREAINFORMATION      *
    
    #define OS_STACKSECTION
    StackAccessObject        OS_STACK
    StackAccessCurrentTask   0x0000
    StackAccessTopOffset     0x0001
    StackAccessSpace         IO 
    StackAccessSection       0x0bd0
    StackAccessValueOffset   0x0000
    StackRelativeAddress     0x0a5f
    #endif
    #define OS_STACKSECTION
    StackAccessObject        OS_STACK
    StackAccessCurrentTask   0x0000
    StackAccessTopOffset     0x0004
    StackAccessSpace         IO  
    StackAccessSection       0x0bd0
    StackAccessValueOffset   0x0000     
    StackRelativeAddress     0x0a5f 
    #endif
    #define OS_STACKSECTION
    StackAccessObject        OS_STACK
    StackAccessCurrentTask   0x0000
    StackAccessTopOffset     0x0008
    StackAccessSpace         IO  
    StackAccessSection       0x0bd0
    StackAccessValueOffset   0x0000                    
    StackRelativeAddress     0x0a5f
    #endif                                         
    * StackAccessCurrentTask     0x0002             *
    #define OS_STACKSECTION      
    StackAccessObject        OS_STACK          
    StackAccessCurrentTask   0x0002                    
    StackAccessTopOffset     0x0024            
    StackAccessSpace         IO                 
    StackAccessSection       0x0bd0           
    StackAccessValueOffset   0x0000                    
    StackRelativeAddress     0x0a5f       
    #endif                      
    #define OS_STACKSECTION
    StackAccessObject        OS_STACK           
    StackAccessCurrentTask   0x0002                    
    StackAccessTopOffset     0x0028
    StackAccessSpace         IO                   
    StackAccessSection       0x0bd0            
    StackAccessValueOffset   0x0000                     
    StackRelativeAddress     0x0a5f         
    #endif                     
    #define OS_STACKSECTION    
    StackAccessObject        OS_STACK             
    StackAccessCurrentTask   0x0002             
    StackAccessTopOffset     0x002c              
    StackAccessSpace         IO           
    StackAccessSection       0x0bd0  
    StackAccessValueOffset   0x0000                    
    StackRelativeAddress     0x0a5f                     
    #endif 
    ~~~information area~~~
    #endif
*/
    
    /**
     * ＜OS_SECTION情報インスタンス＞<br>
     * <strong>OS_SECTION情報は1つのみ存在するため、単独格納とする。</strong>
     */
    private PartnerOSOSSectionDefine partnerOSOSSectionDefine;
    /**
     * ＜OS_CURRENTTASK情報インスタンス＞<br>
     * <strong>OS_CURRENTTASK情報はネスト内にのみ存在するため、単独格納で使用する。<br>
     * なお、ネストリストとして持たず単独格納とする。</strong>
     */
    private PartnerOSCurrentTaskDefine partnerOSCurrentTaskDefine;
    /**
     * ＜OS_KERNEL情報インスタンス＞<br>
     * <strong>OS_KERNEL情報はネスト内にのみ存在するため、単独格納で使用する。<br>
     * なお、ネストリストとして持たず単独格納とする。</strong>
     */
    private PartnerOSStackInformation partnerOSStackInformation;
    /**
     * ＜OS_PRIORITY情報インスタンス＞<br>
     * <strong>OS_PRIORITY情報はネスト内にのみ存在するため、単独格納で使用する。<br>
     * なお、ネストリストとして持たず単独格納とする。</strong>
     */
    private PartnerOSAreaInformation partnerOSAreaInformation;
    /**
     * ＜OS_STACK情報インスタンス＞<br>
     * <strong>OS_STACK情報はネスト内にのみ存在するため、単独格納で使用する。<br>
     * なお、ネストリストとして持たず単独格納とする。</strong>
     */
    private PartnerOSStackSection partnerOSStackSection;
    /**
     * ＜OS_OSKERNEL情報インスタンス＞<br>
     * <strong>OS_OSKERNEL情報はネスト内にのみ存在するため、単独格納で使用する。<br>
     * なお、ネストリストとして持たず単独格納とする。</strong>
     */
    private PartnerOSOSStackInformation partnerOSOSStackInformation;
    /**
     * ＜OS_OSPRIORITY情報インスタンス＞<br>
     * <strong>OS_OSPRIORITY情報はネスト内にのみ存在するため、単独格納で使用する。<br>
     * なお、ネストリストとして持たず単独格納とする。</strong>
     */
    private PartnerOSOSAreaInformation partnerOSOSAreaInformation;
    /**
     * ＜OS_OSSTACK情報インスタンス＞<br>
     * <strong>OS_OSSTACK情報はネスト内にのみ存在するため、単独格納で使用する。<br>
     * なお、ネストリストとして持たず単独格納とする。</strong>
     */
    private PartnerOSOSStackSection partnerOSOSStackSection;
    /**
     * ＜OS_SECTION一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_SECTION情報はNest単位で一覧にする。</strong>
     */
    private ArrayList<PartnerOSOSSectionDefine> ossectionBlockList;
    /**
     * ＜OS_CURRENTTASK一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_CURRENTTASK情報はNest単位で一覧にする。</strong>
     */
    private ArrayList<PartnerOSCurrentTaskDefine> currenttaskBlockList;
    /**
     * ＜OS_KERNEL一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_KERNEL情報はNest単位で一覧にする。<br>
     * KERNEL情報は単独では使用せずサブノードとして存在するため、本リストは使用しない。</strong>
     */
    private ArrayList<PartnerOSStackInformation> stackinformationBlockList;
    /**
     * ＜OS_PRIORITY一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_PRIORITY情報はNest単位で一覧にする。<br>
     * PRIORITY情報は単独では使用せずサブノードとして存在するため、本リストは使用しない。</strong>
     */
    private ArrayList<PartnerOSAreaInformation> areainformationBlockList;
    /**
     * ＜OS_STACK一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_STACK情報はNest単位で一覧にする。<br>
     * STACK情報は単独では使用せずサブノードとして存在するため、本リストは使用しない。</strong>
     */
    private ArrayList<PartnerOSStackSection> stacksectionBlockList;
    /**
     * ＜OS_OSKERNEL一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_OSKERNEL情報はNest単位で一覧にする。<br>
     * OSKERNEL情報は単独では使用せずサブノードとして存在するため、本リストは使用しない。</strong>
     */
    private ArrayList<PartnerOSOSStackInformation> osstackinformationBlockList;
    /**
     * ＜OS_OSPRIORITY一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_OSPRIORITY情報はNest単位で一覧にする。<br>
     * OSPRIORITY情報は単独では使用せずサブノードとして存在するため、本リストは使用しない。</strong>
     */
    private ArrayList<PartnerOSOSAreaInformation> osareainformationBlockList;
    /**
     * ＜OS_OSSTACK一覧(Nest)＞<br>
     * <strong>Nestしているツリー構成でOS_OSSTACK情報はNest単位で一覧にする。<br>
     * OSSTACK情報は単独では使用せずサブノードとして存在するため、本リストは使用しない。</strong>
     */
    private ArrayList<PartnerOSOSStackSection> osstacksectionBlockList;
    
    /**
     * OSデファインファイル(OSINFORMATION)の"blockName"
     */
    private String blockName;
    
    
    //----------------------------------------------
    // Getters and setters.
    //----------------------------------------------
    /**
     * <strong>OS_SECTIONデータの情報</strong>
     * <dl>
     *   <dt>{@literal}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_SECTION
     * OSCurrentTopAddress      0x00000bd0
     * OSCurrentAddressSpace         IO
     * OSCurrentSubAddress      0x0000
     * OSCurrentSubAddressSize         8
     * OSNextTopAddress      0x00000c00
     * OSNextTopAccessSpace       IO
     * OSNextTopAccessSize        8
     * OSTopAddress      0x00000bd0
     * OSTopSubBitStart            4
     * OSTopSubBitEnd              4
     * #endif
     * 
     * @return the partnerOSOSSectionDefine
     */
    public PartnerOSOSSectionDefine getPartnerOSOSSectionDefine() {
        // analyzeData never fills this. It is null unless setPartnerOSOSSectionDefine was called
        // after the last analyzeData.
        return this.partnerOSOSSectionDefine;
    }
    /**
     * @param value the partnerOSOSSectionDefine to set
     */
    public void setPartnerOSOSSectionDefine(PartnerOSOSSectionDefine value) {
        // Call this after analyzeData. analyzeData starts with initialize, which sets every
        // single-instance field back to null and discards a value set earlier.
        this.partnerOSOSSectionDefine = value;
    }

    /**
     * <strong>OS_CURRENTTASKデータの情報</strong>
     * <dl>
     *   <dt>{@literal実行時間解析を行う場合は、本データに定義を行う}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_CURRENTTASK
     * OSAreaObject      OS_NEXTTASK      
     * OSAreaTopAddress      0x000006a1
     * * MUST *
     * OSAreaAccessOffset       0x5e
     * OSAreaAccessSection         0
     * OSAreaAccessType       TYPE_BYTE
     * #endif
     * 
     * @return the partnerOSCurrentTaskDefine
     */
    public PartnerOSCurrentTaskDefine getPartnerOSCurrentTaskDefine() {
        // The only single-instance field analyzeData fills. It holds the last OS_CURRENTTASK entry
        // that analyzed successfully, or null when none did.
        return this.partnerOSCurrentTaskDefine;
    }
    /**
     * @param value the partnerOSCurrentTaskDefine to set
     */
    public void setPartnerOSCurrentTaskDefine(PartnerOSCurrentTaskDefine value) {
        // A value set here is replaced by the next successful OS_CURRENTTASK entry in analyzeData,
        // or cleared when analyzeData finds none.
        this.partnerOSCurrentTaskDefine = value;
    }
    
    /**
     * <strong>OS_KERNELデータの情報</strong>
     * <dl>
     *   <dt>{@literalOS作業用RAMデータの情報}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_KERNEL
     * StackAccessObject        OS_STACK          
     * StackAccessCurrentTask   0x0002                    
     * StackAccessTopOffset     0x0024            
     * StackAccessSpace         IO                 
     * StackAccessSection       0x0bd0           
     * StackAccessValueOffset   0x0000                    
     * StackRelativeAddress     0x0a5f       
     * #endif
     * 
     * @return the partnerOSStackInformation
     */
    public PartnerOSStackInformation getPartnerOSStackInformation() {
        // Like the other single-instance fields apart from the current-task one, this is filled
        // only through its setter and reset to null by analyzeData.
        return this.partnerOSStackInformation;
    }
    /**
     * @param value the partnerOSStackInformation to set
     */
    public void setPartnerOSStackInformation(PartnerOSStackInformation value) {
        this.partnerOSStackInformation = value;
    }

    /**
     * <strong>OS_PRIORITYデータの情報</strong>
     * <dl>
     *   <dt>{@literalTASK優先順位RAMデータの情報}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_PRIORITY
     * OSAreaObject      OS_NEXTTASK      
     * OSAreaTopAddress      0x000006a1
     * * MUST *
     * OSAreaAccessOffset       0x5e
     * OSAreaAccessSection         0
     * OSAreaAccessType       TYPE_BYTE
     * #endif
     * 
     * @return the partnerOSAreaInformation
     */
    public PartnerOSAreaInformation getPartnerOSAreaInformation() {
        // Null after analyzeData until its setter is called.
        return this.partnerOSAreaInformation;
    }
    /**
     * @param value the partnerOSAreaInformation to set
     */
    public void setPartnerOSAreaInformation(PartnerOSAreaInformation value) {
        this.partnerOSAreaInformation = value;
    }

    /**
     * <strong>OS_STACKデータの情報</strong>
     * <dl>
     *   <dt>{@literalタスクスタックRAMデータの情報}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_STACK
     * StackAccessObject        OS_STACK           
     * StackAccessCurrentTask   0x0002                    
     * StackAccessTopOffset     0x0028
     * StackAccessSpace         IO                   
     * StackAccessSection       0x0bd0            
     * StackAccessValueOffset   0x0000                     
     * StackRelativeAddress     0x0a5f         
     * #endif
     * 
     * @return the partnerOSStackSection
     */
    public PartnerOSStackSection getPartnerOSStackSection() {
        // Null after analyzeData until its setter is called.
        return this.partnerOSStackSection;
    }
    /**
     * @param value the partnerOSStackSection to set
     */
    public void setPartnerOSStackSection(PartnerOSStackSection value) {
        this.partnerOSStackSection = value;
    }

    /**
     * <strong>OS_OSKERNELデータの情報</strong>
     * <dl>
     *   <dt>{@literalOS作業用RAMデータの情報}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_OSKERNEL
     * StackAccessObject        OS_STACK          
     * StackAccessCurrentTask   0x0002                    
     * StackAccessTopOffset     0x0024            
     * StackAccessSpace         IO                 
     * StackAccessSection       0x0bd0           
     * StackAccessValueOffset   0x0000                    
     * StackRelativeAddress     0x0a5f       
     * #endif
     * 
     * @return the partnerOSOSStackInformation
     */
    public PartnerOSOSStackInformation getPartnerOSOSStackInformation() {
        // Null after analyzeData until its setter is called.
        return this.partnerOSOSStackInformation;
    }
    /**
     * @param value the partnerOSOSStackInformation to set
     */
    public void setPartnerOSOSStackInformation(PartnerOSOSStackInformation value) {
        this.partnerOSOSStackInformation = value;
    }

    /**
     * <strong>OS_OSPRIORITYデータの情報</strong>
     * <dl>
     *   <dt>{@literalTASK優先順位RAMデータの情報}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_OSPRIORITY
     * OSAreaObject      OS_NEXTTASK      
     * OSAreaTopAddress      0x000006a1
     * * MUST *
     * OSAreaAccessOffset       0x5e
     * OSAreaAccessSection         0
     * OSAreaAccessType       TYPE_BYTE
     * #endif
     * 
     * @return the partnerOSOSAreaInformation
     */
    public PartnerOSOSAreaInformation getPartnerOSOSAreaInformation() {
        // Null after analyzeData until its setter is called.
        return this.partnerOSOSAreaInformation;
    }
    /**
     * @param value the partnerOSOSAreaInformation to set
     */
    public void setPartnerOSOSAreaInformation(PartnerOSOSAreaInformation value) {
        this.partnerOSOSAreaInformation = value;
    }

    /**
     * <strong>OS_OSSTACKデータの情報</strong>
     * <dl>
     *   <dt>{@literalOSタスクスタックRAMデータの情報}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_OSSTACK
     * StackAccessObject        OS_STACK           
     * StackAccessCurrentTask   0x0002                    
     * StackAccessTopOffset     0x0028
     * StackAccessSpace         IO                   
     * StackAccessSection       0x0bd0            
     * StackAccessValueOffset   0x0000                     
     * StackRelativeAddress     0x0a5f         
     * #endif
     * 
     * @return the partnerOSOSStackSection
     */
    public PartnerOSOSStackSection getPartnerOSOSStackSection() {
        // Null after analyzeData until its setter is called.
        return this.partnerOSOSStackSection;
    }
    /**
     * @param value the partnerOSOSStackSection to set
     */
    public void setPartnerOSOSStackSection(PartnerOSOSStackSection value) {
        this.partnerOSOSStackSection = value;
    }

    /**
     * <strong>OSSECTIONのlist情報</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの情報}</dt>
     *     <dd></dd>
     *   <dt>{@literal }</dt>
     *     <dd></dd>
     * #define OS_SECTION
     * OSCurrentTopAddress      0x00000bd0
     * OSCurrentAddressSpace         IO
     * OSCurrentSubAddress      0x0000
     * OSCurrentSubAddressSize         8
     * OSNextTopAddress      0x00000c00
     * OSNextTopAccessSpace       IO
     * OSNextTopAccessSize        8
     * OSTopAddress      0x00000bd0
     * OSTopSubBitStart            4
     * OSTopSubBitEnd              4
     * #endif
     * 
     * @return the ossectionBlockList
     */
    public ArrayList<PartnerOSOSSectionDefine> getOSSECTIONBlockList() {
        // Returns the live list reference. analyzeData does not create this list, so callers must
        // handle null.
        return this.ossectionBlockList;
    }
    
    /**
     * <strong>OSCURRENTTASKのlist情報</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"OSCURRENTTASK"の情報(PartnerOSCurrentTaskDefine)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the currenttaskBlockList
     */
    public ArrayList<PartnerOSCurrentTaskDefine> getCURRENTTASKBlockList() {
        // Live list, not a copy. It is null before analyzeData and when the nest list is missing
        // or empty. Otherwise it holds the successful OS_CURRENTTASK entries in nest order, and
        // may hold none.
        return this.currenttaskBlockList;
    }
    
    /**
     * <strong>"STACKINFORMATION"の情報(PartnerOSStackInformation)の一覧</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"STACKINFORMATION"の情報(PartnerOSStackInformation)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the stackinformationBlockList
     */
    public ArrayList<PartnerOSStackInformation> getSTACKINFORMATIONBlockList() {
        return this.stackinformationBlockList;
    }
    
    /**
     * <strong>AREAINFORMATIONのlist情報</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"AREAINFORMATION"の情報(PartnerOSAreaInformation)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the areainformationBlockList
     */
    public ArrayList<PartnerOSAreaInformation> getAREAINFORMATIONBlockList() {
        return this.areainformationBlockList;
    }
    
    /**
     * <strong>"STACK"の情報(PartnerOSStackSection)の一覧</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"STACK"の情報(PartnerOSStackSection)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the stacksectionBlockList
     */
    public ArrayList<PartnerOSStackSection> getSTACKSECTIONBlockList() {
        return this.stacksectionBlockList;
    }
    
    /**
     * <strong>OSSTACKINFORMATIONのlist情報</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"OSSTACKINFORMATION"の情報(PartnerOSOSStackInformation)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the osstackinformationBlockList
     */
    public ArrayList<PartnerOSOSStackInformation> getOSSTACKINFORMATIONBlockList() {
        return this.osstackinformationBlockList;
    }
    
    /**
     * <strong>OSAREAINFORMATIONのlist情報</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"OSAREAINFORMATION"の情報(PartnerOSOSAreaInformation)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the osareainformationBlockList
     */
    public ArrayList<PartnerOSOSAreaInformation> getOSAREAINFORMATIONBlockList() {
        return this.osareainformationBlockList;
    }
    
    /**
     * <strong>"OSSTACKSECTION"の情報(PartnerOSOSStackSection)の一覧</strong>
     * <dl>
     *   <dt>{@literalOSインフォメーションデータの"OSSTACKSECTION"の情報(PartnerOSOSStackSection)の一覧}</dt>
     *     <dd></dd>
     * 
     * @return the osstacksectionBlockList
     */
    public ArrayList<PartnerOSOSStackSection> getOSSTACKSECTIONBlockList() {
        return this.osstacksectionBlockList;
    }
    
    /**
     * <strong>"OSデファインファイル(OSINFORMATION)の"blockName"を取得する</strong>
     * <dl>
     *   <dt>{@literalOSデファインファイル(OSINFORMATION)の"blockName"を取得する}</dt>
     *     <dd></dd>
     * 
     * @return the blockName
     */
    public String getBlockName() {
        // Empty after initialize. analyzeData sets it from allData even when it then returns
        // false.
        return this.blockName;
    }
    /**
     * <strong>"OSデファインファイル(OSINFORMATION)の"blockName"を設定する</strong>
     * <dl>
     *   <dt>{@literalOSデファインファイル(OSINFORMATION)の"blockName"を設定する}</dt>
     *     <dd>"define name to "blockName"</dd>
     * 
     * @param value the blockName to set
     */
    public void setBlockName(String value) {
        // The next analyzeData overwrites this with the define name.
        this.blockName = value;
    }

    /**
     * <strong>＜OSINFORMATIONの解析コンストラクタ＞</strong>
     * <dl>
     *     <dt>{@literalOSINFORMATIONの構造体の動的生成}</dt>
     *     <dd></dd>
     *   <dt>{@literal※サブデファインノードは内部に構造体データを持つため、単独で新規生成はしない}</dt>
     *     <dd></dd>
     */
    public PartnerOSOSInformationDefine()
    {
        //initiarize
        initialize();
    }
    
    /**
     * <strong>＜OSINFORMATION内部変数の初期化処理＞</strong>
     * <dl>
     *     <dt>{@literalOSINFORMATION内部変数の初期化処理}</dt>
     *     <dd></dd>
     * <a>定義データリセット</a><br>
     */
    private void initialize()
    {
        //リセット処理
        //PartnerOSOSSectionDefine
        if(null != this.partnerOSOSSectionDefine)
        {
            // Every single-instance field is cleared here, including ones only a setter can fill.
            // Values set before analyzeData are therefore lost.
            this.partnerOSOSSectionDefine = null;
        }
        //PartnerOSCurrentTaskDefine
        if(null != this.partnerOSCurrentTaskDefine)
        {
            this.partnerOSCurrentTaskDefine = null;
        }
        //PartnerOSStackInformation
        if(null != this.partnerOSStackInformation)
        {
            this.partnerOSStackInformation = null;
        }
        //PartnerOSAreaInformation
        if(null != this.partnerOSAreaInformation)
        {
            this.partnerOSAreaInformation = null;
        }
        //PartnerOSStackSection
        if(null != this.partnerOSStackSection)
        {
            this.partnerOSStackSection = null;
        }
        //PartnerOSOSStackInformation
        if(null != this.partnerOSOSStackInformation)
        {
            this.partnerOSOSStackInformation = null;
        }
        //PartnerOSOSAreaInformation
        if(null != this.partnerOSOSAreaInformation)
        {
            this.partnerOSOSAreaInformation = null;
        }
        //PartnerOSOSStackSection
        if(null != this.partnerOSOSStackSection)
        {
            this.partnerOSOSStackSection = null;
        }
        
        //OS_SECTION一覧(Nest)
        if(null != this.ossectionBlockList)
        {
            if(0 < this.ossectionBlockList.size())
            {
                // Clearing before dropping the reference empties any list a caller obtained from a
                // getter, since the getters hand out the live list.
                this.ossectionBlockList.clear();
            }
        }
        // Every list is set to null here, and analyzeData recreates only currenttaskBlockList. All
        // other list getters therefore return null.
        this.ossectionBlockList = null;
        //OS_CURRENTTASK一覧(Nest)
        if(null != this.currenttaskBlockList)
        {
            if(0 < this.currenttaskBlockList.size())
            {
                this.currenttaskBlockList.clear();
            }
        }
        this.currenttaskBlockList = null;
        //OS_KERNEL一覧(Nest)
        if(null != this.stackinformationBlockList)
        {
            if(0 < this.stackinformationBlockList.size())
            {
                this.stackinformationBlockList.clear();
            }
        }
        this.stackinformationBlockList = null;
        //OS_PRIORITY一覧(Nest)
        if(null != this.areainformationBlockList)
        {
            if(0 < this.areainformationBlockList.size())
            {
                this.areainformationBlockList.clear();
            }
        }
        this.areainformationBlockList = null;
        //OS_STACK一覧(Nest)
        if(null != this.stacksectionBlockList)
        {
            if(0 < this.stacksectionBlockList.size())
            {
                this.stacksectionBlockList.clear();
            }
        }
        this.stacksectionBlockList = null;
        //OS_OSKERNEL一覧(Nest)
        if(null != this.osstackinformationBlockList)
        {
            if(0 < this.osstackinformationBlockList.size())
            {
                this.osstackinformationBlockList.clear();
            }
        }
        this.osstackinformationBlockList = null;
        //OS_OSPRIORITY一覧(Nest)
        if(null != this.osareainformationBlockList)
        {
            if(0 < this.osareainformationBlockList.size())
            {
                this.osareainformationBlockList.clear();
            }
        }
        this.osareainformationBlockList = null;
        //OS_OSSTACK一覧(Nest)
        if(null != this.osstacksectionBlockList)
        {
            if(0 < this.osstacksectionBlockList.size())
            {
                this.osstacksectionBlockList.clear();
            }
        }
        this.osstacksectionBlockList = null;

        //＜OSデファインファイル＞"blockName"
        this.blockName = "";
    }
    
    /**
     * <strong>＜OSデファインファイル(OSSTRUCTURE)を解析する＞</strong>
     * <dl>
     * <dt>{@literal OSデファインファイルの内容を解析し、Key値でオブジェクトを生成し定義データを格納する}</dt>
     * <dd></dd>
     * 
     * <a>alalyze define data</a><br>
     * #define OSINFORMATION<br>
     * #define OS_SECTION<br>
     * * define nest set<br>
     * * define information<br> 
     * 
     * #define OS_CURRENTTASK<br>
     * * MUST *<br> 
     * 
     * * data setting<br>
     * * KERNEL * <br>
     * 
     * * READYTASK * <br>
     * * WAITSEM * <br>
     * * WAITEVENT * <br>
     * 
     * * PRIORITY * <br>
     * OSAreaObject      OS_NEXTTASK      <br>
     * OSAreaTopAddress      0x000006a1<br>
     * * MUST *<br> 
     * OSAreaAccessOffset       0x5e<br>
     * OSAreaAccessSection         0<br>
     * OSAreaAccessType       TYPE_BYTE<br> 
     * #endif<br>
     * 
     * * data setting<br>
     * * ID * <br>
     * 
     * * STACK * <br>
     * StackAccessObject        OS_STACK          <br>
     * StackAccessCurrentTask   0x0002            <br>        
     * StackAccessTopOffset     0x0024            <br>
     * StackAccessSpace         IO                <br>
     * StackAccessSection       0x0bd0            <br>
     * StackAccessValueOffset   0x0000            <br>
     * StackRelativeAddress     0x0a5f            <br> 
     * #endif<br>
     * ~~~information area~~~<br>
     * #endif<br>
     * 
     * @param allData PartnerOSDefineAllData
     * @return 解析結果 (true: 正常, false: 異常)
     */
    public boolean analyzeData(PartnerOSDefineAllData allData)
    {
        //result flag
        boolean resultFlag = false;
        //loop counter
        int dataCount = 0;
        int loopCount = 0;
        //node data
        PartnerOSDefineAllData itemData = null;
        
        //initiarize
        initialize();

        //＜OSデファインファイル＞"blockName"
        this.blockName = allData.getDefineNameData();

        //ネスト情報リストが存在しなければ、returnする
        if(null == allData.getPosdadNestList())
        {
            // blockName is already set from allData when this returns false, and
            // currenttaskBlockList stays null.
            return false;
        }
        //ネスト情報リストの数が1以上でなければ、returnする
        dataCount = allData.getPosdadNestList().size();
        if(0 >= dataCount)
        {
            // An empty nest list is treated as an error, the same as a missing one.
            return false;
        }

        //currenttaskBlockList作成
        ArrayList<PartnerOSCurrentTaskDefine> currenttaskBlock = new ArrayList<PartnerOSCurrentTaskDefine>();
        // Created only once the nest list is non-empty, so a non-null list means the nest checks
        // passed.
        this.currenttaskBlockList = currenttaskBlock;

        //ネストリストを取得し、OS_CURRENTTASK情報が定義されているか確認する
        //PartnerOSCurrentTaskDefineクラスのオブジェクト生成とデータ格納を行う
        for(loopCount = 0; loopCount < dataCount; loopCount++)
        {
            //内部の情報を取得する
            ArrayList<PartnerOSDefineAllData> tempNestList = allData.getPosdadNestList();
            // The nest list is read again on each pass, but dataCount was taken once. The list
            // must not shrink while this loop runs, or get() throws IndexOutOfBoundsException.
            itemData = tempNestList.get(loopCount);
            // Null entries are skipped without changing resultFlag.
            if(null != itemData)
            {
                //取得データはDefineのDataかを確認する
                switch(itemData.getDefineKeyDataType())
                {
                    //取得した要素がOSCURRENTTASK情報であるかを判定する
                    case 13 :
                        //OSCURRENTTASK情報がツリー構成で何度も出現する可能性を想定して、一覧の末尾に格納する
                        //PartnerOSCurrentTaskDefineのオブジェクトを作成
                        PartnerOSCurrentTaskDefine posCurrentTaskDefine = new PartnerOSCurrentTaskDefine();
                        //OSCURRENTTASK情報の解析
                        resultFlag = posCurrentTaskDefine.analyzeData(itemData);
                        //保持する
                        if(true == resultFlag)
                        {
                            //ネスト一覧へ最後尾に追記する
                            this.currenttaskBlockList.add(posCurrentTaskDefine);
                            //保持する値を修正する
                            setPartnerOSCurrentTaskDefine(posCurrentTaskDefine);
                        }
                        // Key type 13 marks an OS_CURRENTTASK entry. A failed entry is not stored;
                        // the method returns true when any type-13 entry was stored.
                        break;
                        
                    //該当なし場合、何も処理はしない
                    default :
                        // Entries of any other key type are ignored.
                        break;
                }
            }
        }        
           
        //定義を解析した値を返す。 
        return (null != this.partnerOSCurrentTaskDefine);
    }
}
