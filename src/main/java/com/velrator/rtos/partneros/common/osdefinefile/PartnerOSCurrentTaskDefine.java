/*
 * Turns the nested entries of one definition block into condition objects and current-task data
 * objects. analyzeData clears the previous results and walks the nested list in order. Entries of
 * type 14 are parsed as conditions that must also pass checkCurrentTaskCondition, and entries of
 * type 20 are parsed as current-task data. Every success is kept in its list, and the last success
 * of each kind is also stored in the single-object field. Entries that are null, of another type,
 * or that fail are skipped.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import java.util.ArrayList;

/** 定義リスト情報の構造体(PartnerOSDefineAllData)の解析を行うための変換用クラス */
@SuppressWarnings({"unused"})
public class PartnerOSCurrentTaskDefine {
	/**  動作条件情報  */
	private PartnerOSCondition partnerOSCondition;
	/**  現在タスク情報  */
	private PartnerOSCurrentData partnerOSCurrentData;
	
	/** 動作条件リスト */
	private ArrayList<PartnerOSCondition> conditionBlockList;
	/** 現在タスク取得定義リスト */
	private ArrayList<PartnerOSCurrentData> currentdataBlockList;
	
	/** 構造体ブロック名 */
	private String blockName;

	/**
	 * 動作条件情報 取得/設定
	 */
	public PartnerOSCondition getPartnerOSCondition() {
		return partnerOSCondition;
	}
	public void setPartnerOSCondition(PartnerOSCondition value) {
		partnerOSCondition = value;
	}

	/**
	 * 現在タスク取得定義情報 取得/設定
	 */
	public PartnerOSCurrentData getPartnerOSCurrentData() {
		return partnerOSCurrentData;
	}
	public void setPartnerOSCurrentData(PartnerOSCurrentData value) {
		partnerOSCurrentData = value;
	}


	/**
	 * 動作条件定義リストブロック取得
	 * @return conditionBlockList 動作条件リストのArrayList
	 */
	public ArrayList<PartnerOSCondition> getCONDITIONBlockList() {
		return conditionBlockList;
	}

	/**
	 * 現在タスク取得定義リストブロック取得
	 * @return currentdataBlockList 現在タスク取得定義リストのArrayList
	 */
	public ArrayList<PartnerOSCurrentData> getCURRENTDATABlockList() {
		return currentdataBlockList;
	}

	/**
	 *  構造体ブロック名取得
	 * @return blockName 構造体ブロック名
	 */
	public String getBlockName() {
		return blockName;
	}
	/**
	 *  構造体ブロック名設定
	 * @param value 構造体ブロック名
	 */
	public void setBlockName(String value) {
		blockName = value;
	}

	/**
	 * コンストラクタ
	 */
	public PartnerOSCurrentTaskDefine() {
		initialize();
	}

	/**
	 * クラス情報リセット
	 */
	private void initialize() {
		if (partnerOSCondition != null) {
			partnerOSCondition = null;
		}
		if (partnerOSCurrentData != null) {
			partnerOSCurrentData = null;
		}

		// Clearing the list before dropping the reference also empties any list a caller got from
		// an earlier getter call.
		if ((conditionBlockList != null)
		&&  (conditionBlockList.size() > 0)) {
			conditionBlockList.clear();
		}
		conditionBlockList = null;

		if ((currentdataBlockList != null)
		&&  (currentdataBlockList.size() > 0)) {
			currentdataBlockList.clear();
		}
		currentdataBlockList = null;

		blockName = "";
	}

	/**
	 * PartnerOSDefineAllData解析処理
	 * @param allData PartnerOSDefineAllDataの構造体データ
	 * @return true:成功、false:失敗
	 */
	public boolean analyzeData(PartnerOSDefineAllData allData) {
		boolean resultFlag = false;
		int dataCount = 0;
		int loopCount = 0;
		PartnerOSDefineAllData itemData = null;

		///< 初期化処理
		initialize();

		///< ブロック名取得
		blockName = allData.getDefineNameData();

		///< リストの存在チェック
		if (allData.getPosdadNestList() == null) {
			// With no nested entries the method returns false and both list getters return null,
			// because the lists are created only after this check.
			return false;
		}

		dataCount = allData.getPosdadNestList().size();
		if (dataCount == 0) {
			///< 対象データがなければ処理しない
			return false;
		}

		conditionBlockList = new ArrayList<PartnerOSCondition>();
		currentdataBlockList = new ArrayList<PartnerOSCurrentData>();

		ArrayList<PartnerOSDefineAllData> tempNestList;
		// dataCount is read once before the loop, so the nested list is expected to keep its size
		// while the loop runs.
		for (loopCount = 0; loopCount < dataCount; loopCount++) {
			tempNestList = allData.getPosdadNestList();
			itemData = tempNestList.get(loopCount);

			if (itemData == null) {
				///< 不正エントリの場合、引き飛ばす
				continue;
			}
			// Type codes other than 14 and 20 leave resultFlag as it was.
			switch(itemData.getDefineKeyDataType()) {
			default:
				break;
			case 14:
				///<------------------------------------------------------------------------------------
				///< 動作条件リストの解析処理
				///<------------------------------------------------------------------------------------
				PartnerOSCondition posCondition = new PartnerOSCondition();
				resultFlag = posCondition.analyzeData(itemData);
				if (!resultFlag) {
					///< 処理に失敗した場合は、無視する
					continue;
				}
				resultFlag = posCondition.checkCurrentTaskCondition();
				if (!resultFlag) {
					///< 処理に失敗した場合は、無視する
					continue;
				}
				///< リスト情報を退避
				conditionBlockList.add(posCondition);
				// The latest accepted condition replaces any earlier one in the single field,
				// while the list keeps all of them in order.
				setPartnerOSCondition(posCondition);
				break;
			case 20:
				///<------------------------------------------------------------------------------------
				///< 現在タスク取得定義の解析処理
				///<------------------------------------------------------------------------------------
				PartnerOSCurrentData posCurrentData = new PartnerOSCurrentData();
				resultFlag = posCurrentData.analyzeData(itemData);
				if (!resultFlag) {
					///< 処理に失敗した場合は、無視する
					continue;
				}
				///< リスト情報を退避
				currentdataBlockList.add(posCurrentData);
				setPartnerOSCurrentData(posCurrentData);
				break;
			}
		}
		
		// The result reflects only the last type-14 or type-20 entry examined. For example, an
		// accepted type-20 entry followed by a type-14 entry that fails its check returns false,
		// although the current-task data is stored; a block with only other types also returns
		// false.
		return resultFlag;
	}

}
