/*
 * Turns one parsed KIND block of the OS define file into typed data. analyzeData resets the object
 * through initialize, takes the block name and the RealtimeColumn flag from the block itself, then
 * walks the block's child entries. It hands each child to PartnerOSAccessArea,
 * PartnerOSDisplayDefine or PartnerOSCalculationDefine according to its key type. Each child that
 * parses successfully is appended to its kind's list and also becomes the latest instance of that
 * kind, so the list keeps all successes in order while the latest field holds the last one. The
 * lists exist only after analyzeData has seen at least one child, and calling it again discards
 * every earlier result.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

/**
 * OSDefineFileのKINDのブロック
 */
public class PartnerOSKindDefine {

    // ACCESSAREA
    /** ACCESSAREA(最新) */
    private PartnerOSAccessArea partnerOSAccessArea;
    /** ACCESSAREAのGet */
    public PartnerOSAccessArea getPartnerOSAccessArea() {
        // Holds the last ACCESSAREA child parsed successfully, the same object as the final
        // element of getACCESSAREABlockList(); null until one succeeds.
        return partnerOSAccessArea;
    };
    /** ACCESSAREAのSet */
    public void setPartnerOSAccessArea( PartnerOSAccessArea value ) { partnerOSAccessArea = value; };

    // DISPLAY
    /** DISPLAYDEFINE(最新) */
    private PartnerOSDisplayDefine partnerOSDisplayDefine;
    /** DISPLAYDEFINEのGet */
    public PartnerOSDisplayDefine getPartnerOSDisplayDefine() {
        return partnerOSDisplayDefine;
    };
    /** DISPLAYDEFINEのSet */
    public void setPartnerOSDisplayDefine( PartnerOSDisplayDefine value ) { partnerOSDisplayDefine = value; };

    // CALCULATION
    /** CALCULATIONDEFINE(最新) */
    private PartnerOSCalculationDefine partnerOSCalculationDefine;
    /** CALCULATIONDEFINEのGet */
    public PartnerOSCalculationDefine getPartnerOSCalculationDefine() {
        return partnerOSCalculationDefine;
    };
    /** CALCULATIONDEFINEのSet */
    public void setPartnerOSCalculationDefine( PartnerOSCalculationDefine value ) { partnerOSCalculationDefine = value; };

    // 個別データ
    /** ACCESSAREABLOCK */
    private ArrayList<PartnerOSAccessArea> accessareaBlockList;
    /** ACCESSAREABLOCKのGet */
    public ArrayList<PartnerOSAccessArea> getACCESSAREABlockList() { return accessareaBlockList; };

    /** DISPLAYDEFINEBLOCK */
    private ArrayList<PartnerOSDisplayDefine> displayBlockList;
    /** DISPLAYDEFINEBLOCKのGet */
    public ArrayList<PartnerOSDisplayDefine> getDISPLAYBlockList() { return displayBlockList; };

    /** CALCULATIONDEFINEBLOCK */
    private ArrayList<PartnerOSCalculationDefine> calculationBlockList;
    /** CALCULATIONDEFINEBLOCKのGet */
    public ArrayList<PartnerOSCalculationDefine> getCALCULATIONBlockList() { return calculationBlockList; };

    // 基本データ
    /** BLOCK名 */
    private String blockName;
    /** BLOCK名のGet */
    public String getBlockName() { return blockName; };
    /** BLOCK名のSet */
    public void setBlockName( String value ) { blockName = value; };

    /** カラムタイプ */
    private boolean typeRefreshColumn;
    /** カラムタイプのGet */
    public boolean getTypeRefreshColumn() { return typeRefreshColumn; };
    /** カラムタイプのSet */
    public void setTypeRefreshColumn( boolean value ) { typeRefreshColumn = value; };

	/**
	 * コンストラクタ.<BR>
	 *
	 */
	public PartnerOSKindDefine(){
        // The constructor and analyzeData share initialize, so a new object and a re-analyzed one
        // start from the same state: no latest entries, null lists, empty block name and
        // typeRefreshColumn true.
        initialize();
	}

	/**
	 * 初期化処理.<BR>
	 *
	 */
	private void initialize(){
		//ACCESSAREA(最新)
		if (partnerOSAccessArea != null) {
			partnerOSAccessArea = null;
		}
        // DISPLAYDEFINE(最新)
        if ( partnerOSDisplayDefine != null ) {
            partnerOSDisplayDefine = null;
        }
        // CALCULATIONDEFINE(最新)
        if ( partnerOSCalculationDefine != null ) {
            partnerOSCalculationDefine = null;
        }

        // ACCESSAREABLOCK
        if ( accessareaBlockList != null && accessareaBlockList.size() > 0 ) {
            // Emptying before dropping the reference reaches callers too: a getter returns this
            // same list object, so a list obtained earlier becomes empty when analyzeData runs
            // again.
            accessareaBlockList.clear();
        }
        accessareaBlockList = null;
        // DISPLAYDEFINEBLOCK
        if ( displayBlockList != null && displayBlockList.size() > 0 ) {
            displayBlockList.clear();
        }
        displayBlockList = null;
        // CALCULATIONDEFINEBLOCK
        if ( calculationBlockList != null && calculationBlockList.size() > 0 ) {
            calculationBlockList.clear();
        }
        calculationBlockList = null;

		// BLOCK名
		blockName = "";

		// カラムタイプ
		typeRefreshColumn = true;
	}

	/**
	 * OSDefineFileの解析(KIND).<BR>
	 *
	 * @param allData
	 *            [in] 管理構造(基本データ)
	 * @return 正常処理/異常処理
	 */
	public boolean analyzeData(PartnerOSDefineAllData allData) {

		// 戻り値
		boolean resultFlag = false;

		// 登録されている次階層数
		int dataCount = 0;
		// ループカウンタ
		int loopCount = 0;

		// 次階層データ
		PartnerOSDefineAllData itemData = null;
		// 文字列作業領域
		String stringWork = "";
		// The lookup writes the RealtimeColumn text into this holder; the text is read only when
		// the lookup reports success.
		final Out<String> OUTstringWork = new Out<>();
		OUTstringWork.set(stringWork);

        // OSDefineDataManager
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// 初期化
		initialize();

		// BLOCK名
		blockName = allData.getDefineNameData();
		// RealtimeColumn（"FALSE"以外はtrue）
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString( allData, "RealtimeColumn", OUTstringWork );
        // Only the exact, case-sensitive text FALSE turns realtime refresh off; a failed lookup or
        // any other value such as false or 0 leaves it true.
        if ( resultFlag ) {
    	    if ( OUTstringWork.get().equals( "FALSE" ) ) {
        	    setTypeRefreshColumn( false ); 
    	    } else {
        	    setTypeRefreshColumn( true ); 
    	    }
        } else {
    	    setTypeRefreshColumn( true ); 
        }

        // 次階層データが存在しない場合は解析終了
        if ( allData.getPosdadNestList() == null ) {
            // These early returns come after blockName and typeRefreshColumn are set, so a KIND
            // block without children still reports its name and flag while all lists and latest
            // entries stay null.
            return false;
        }
        // 次階層データ数を取得
        dataCount = allData.getPosdadNestList().size();
        if( dataCount <= 0 ) {
            return false;
        }

        // ACCESSAREABLOCK
        ArrayList<PartnerOSAccessArea> accessareaBlock = new ArrayList<PartnerOSAccessArea>();;
        // The lists are created only here, once the child count is known to be positive, which is
        // why their getters return null for an empty block.
        accessareaBlockList = accessareaBlock;
        // DISPLAYDEFINEBLOCK
        ArrayList<PartnerOSDisplayDefine> displayBlock = new ArrayList<PartnerOSDisplayDefine>();;
        displayBlockList = displayBlock;
        // CALCULATIONDEFINEBLOCK
        ArrayList<PartnerOSCalculationDefine> calculationBlock = new ArrayList<PartnerOSCalculationDefine>();;
        calculationBlockList = calculationBlock;


		// 次階層数分の情報を解析
		for (loopCount=0;loopCount<dataCount;loopCount++) {
            // 次階層データを取得
            ArrayList<PartnerOSDefineAllData> tempNestList = allData.getPosdadNestList();
            // The nest list is fetched again on each pass but indexed up to the count taken before
            // the loop; null entries are skipped.
            itemData = tempNestList.get( loopCount );

            // キー種別の判定
            if ( itemData != null ) {
                switch ( itemData.getDefineKeyDataType() ) {
                // Key type 36 selects an ACCESSAREA child, 39 a DISPLAYDEFINE child and 78 a
                // CALCULATIONDEFINE child; other types are ignored and leave resultFlag unchanged.
                case 36:
                    // ACCESSAREAを解析
                    PartnerOSAccessArea posAccessArea = new PartnerOSAccessArea();
                    resultFlag = posAccessArea.analyzeData( itemData );
                    if ( !resultFlag ) {
                        // A failing child is kept out of both its list and its latest field, the
                        // earlier latest value stays, and the loop moves on to the next child.
                        break;
                    }
                    // Listにセット
                    accessareaBlockList.add( posAccessArea );
                    // セット
                    setPartnerOSAccessArea( posAccessArea );
                    break;
                case 39:
                    // DISPLAYDEFINEを解析
                    PartnerOSDisplayDefine posDisplayDefine = new PartnerOSDisplayDefine();
                    resultFlag = posDisplayDefine.analyzeData( itemData );
                    if ( !resultFlag ) {
                        break;
                    }
                    // Listにセット
                    displayBlockList.add( posDisplayDefine );
                    // セット
                    setPartnerOSDisplayDefine( posDisplayDefine );
                    break;
                case 78:
                    // CALCULATIONDEFINEを解析
                    PartnerOSCalculationDefine posCalculationDefine = new PartnerOSCalculationDefine();
                    resultFlag = posCalculationDefine.analyzeData( itemData );
                    if ( !resultFlag ) {
                        break;
                    }
                    // Listにセット
                    calculationBlockList.add( posCalculationDefine );
                    // セット
                    setPartnerOSCalculationDefine( posCalculationDefine );
                    break;
                default:
                    break;
                }
            }
		}

		// The result is whatever resultFlag last held: the outcome of the last child of type 36,
		// 39 or 78, or the RealtimeColumn lookup result when there is no such child. For children
		// [ACCESSAREA ok, DISPLAYDEFINE failing] it returns false even though one entry was
		// stored.
		return resultFlag;
	}
}
