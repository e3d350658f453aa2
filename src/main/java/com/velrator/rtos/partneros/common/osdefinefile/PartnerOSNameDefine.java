/*
 * Turns one parsed NAME block of the OS define file into typed data, handling only ACCESSAREA and
 * DISPLAYDEFINE children. analyzeData resets the object, records the block name, then parses each
 * child by key type. Every success is appended to its kind's list and replaces the latest instance
 * of that kind. The lists stay null until a block with at least one child is analyzed.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import java.util.ArrayList;

/**
 * OSDefineFileのNAMEのブロック
 */
public class PartnerOSNameDefine {

	// ACCESSAREA
	/** ACCESSAREA(最新) */
	private PartnerOSAccessArea partnerOSAccessArea;
	/** ACCESSAREAのGet */
	public PartnerOSAccessArea getPartnerOSAccessArea() {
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

	// 個別データ
	/** ACCESSAREABLOCK */
	private ArrayList<PartnerOSAccessArea> accessareaBlockList;
	/** ACCESSAREABLOCKのGet */
	public ArrayList<PartnerOSAccessArea> getACCESSAREABlockList() { return accessareaBlockList; };

	/** DISPLAYDEFINEBLOCK */
	private ArrayList<PartnerOSDisplayDefine> displayBlockList;
	/** DISPLAYDEFINEBLOCKのGet */
	public ArrayList<PartnerOSDisplayDefine> getDISPLAYBlockList() { return displayBlockList; };

	// 基本データ
	/** BLOCK名 */
	private String blockName;
	/** BLOCK名のGet */
	public String getBlockName() { return blockName; };
	/** BLOCK名のSet */
	public void setBlockName( String value ) { blockName = value; };

	/**
	 * コンストラクタ.<BR>
	 *
	 */
	public PartnerOSNameDefine(){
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

        // ACCESSAREABLOCK
        if ( accessareaBlockList != null && accessareaBlockList.size() > 0 ) {
            // Clearing first also empties any list a caller obtained earlier, since the getter
            // returns this same object.
            accessareaBlockList.clear();
        }
        accessareaBlockList = null;
        // DISPLAYDEFINEBLOCK
        if ( displayBlockList != null && displayBlockList.size() > 0 ) {
            displayBlockList.clear();
        }
        displayBlockList = null;

		// BLOCK名
		blockName = "";
	}

	/**
	 * OSDefineFileの解析(NAME).<BR>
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

		// 初期化
		initialize();

		// BLOCK名
		blockName = allData.getDefineNameData();

        // 次階層データが存在しない場合は解析終了
        if ( allData.getPosdadNestList() == null ) {
            // The block name is already set when these returns happen, so an empty NAME block
            // keeps its name while both lists and latest entries stay null.
            return false;
        }
        // 次階層データ数を取得
        dataCount = allData.getPosdadNestList().size();
        if( dataCount <= 0 ) {
            return false;
        }

        // ACCESSAREABLOCK
        ArrayList<PartnerOSAccessArea> accessareaBlock = new ArrayList<PartnerOSAccessArea>();;
        accessareaBlockList = accessareaBlock;
        // DISPLAYDEFINEBLOCK
        ArrayList<PartnerOSDisplayDefine> displayBlock = new ArrayList<PartnerOSDisplayDefine>();;
        displayBlockList = displayBlock;


		// 次階層数分の情報を解析
		for (loopCount=0;loopCount<dataCount;loopCount++) {
			// 次階層データを取得
			ArrayList<PartnerOSDefineAllData> tempNestList = allData.getPosdadNestList();
			itemData = tempNestList.get( loopCount );

			// キー種別の判定
			if ( itemData != null ) {
				switch ( itemData.getDefineKeyDataType() ) {
				// Key type 36 is ACCESSAREA and 39 is DISPLAYDEFINE; every other type, including
				// 78, is skipped.
				case 36:
					// ACCESSAREAを解析
					PartnerOSAccessArea posAccessArea = new PartnerOSAccessArea();
					resultFlag = posAccessArea.analyzeData( itemData );
					if ( !resultFlag ) {
						// A failing child is neither listed nor made latest, and parsing goes on
						// with the next one.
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
				default:
					break;
				}
			}
		}

		// resultFlag starts false and only children of type 36 or 39 change it, so this is the
		// last such child's result; a block holding only other key types returns false although
		// both lists were created.
		return resultFlag;
	}
}
