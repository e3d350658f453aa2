/*
 * Holds a titled list of stack information rows and edits rows of a shared list. The create,
 * delete, modify and move methods ignore this instance's own list. Each takes a copy of the row
 * list from the singleton stack data manager's first stack data list, changes it and stores it
 * back through the setter. The copies share row objects, so field edits show through at once,
 * while inserts and removals stick only once stored back.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 【クラス概要】
 *	スタック情報リスト作成クラス
 * 
 */
public class PartnerOSStackList {
	/* スタック情報リスト */
	private ArrayList<PartnerOSStackInformation> stackInformationList;
	/* 情報のタイトル名 */
	private String informationName;
	
	public PartnerOSStackList() {
		initialize();
		stackInformationList = new ArrayList<PartnerOSStackInformation>();
		PartnerOSStackInformation possi = new PartnerOSStackInformation();
        // Seeds one default row at index 0, which delete-all keeps.
        stackInformationList.add(possi);
	}
	
	/**
	 * スタック情報リスト取得
	 * 
	 * @return スタック情報リスト
	 */
	public List<PartnerOSStackInformation> getStackInformationList() {
		return new ArrayList<PartnerOSStackInformation>(stackInformationList);
	}

	/**
	 * スタック情報リスト設定
	 * 
	 * @param stackInformationList	スタック情報リスト
	 */	
	public void setStackInformationList(List<PartnerOSStackInformation> stackInformationList) {
		this.stackInformationList = new ArrayList<PartnerOSStackInformation>(stackInformationList);
	}

	/**
	 * 情報のタイトル名取得
	 * 
	 * @return 情報のタイトル名
	 */
	public String getInromationName() {
		return informationName;
	}

	/**
	 * 情報のタイトル名設定
	 * 
	 * @param value	情報のタイトル名
	 */	
	public void setInromationName(String value) {
		informationName = value;
	}
	
	/**
	 * 初期化
	 */
	private void initialize(){
		if(stackInformationList != null && !stackInformationList.isEmpty()){
		stackInformationList.clear();
		}
		stackInformationList = null;
		informationName = "";
	}	
	
	/**
	 * スタックの生成処理
	 * 
	 * @param lineIndex	実際に処理するスタックリスト行の値
	 * @param stackData 作成するスタックの情報
	 * @return false=処理失敗、true=処理成功
	 */
	public boolean stackCreateData(long lineIndex, PartnerOSStackInformation stackData){
		boolean resultFlag = false;
		if(stackData == null)
			return resultFlag;
		
		try{
			PartnerOSStackDataManager possdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
			// A lineIndex equal to the size appends: with three rows, 3 adds a fourth and 4
			// returns false without logging. A negative index passes this test, throws in add and
			// is logged.
			if((possdm.getStackDataList().get(0).getStackInformationList().size()) >= lineIndex){
		        List<PartnerOSStackInformation> stackList = possdm.getStackDataList().get(0).getStackInformationList();
		        stackList.add((int)lineIndex, stackData);
		        possdm.getStackDataList().get(0).setStackInformationList(stackList);
				resultFlag = true;
			}
		}catch(Exception ex){
			Activator.logException(ex);
			return false;
		}
		return resultFlag;
	}
	
	/**
	 * スタックの削除する
	 * 
	 * @param lineIndex	実際に処理するスタックリスト行の値
	 * @param allFlag 全データ消去するか？
	 * @return false=処理失敗、true=処理成功
	 */
	public boolean stackDeleteData(long lineIndex, boolean allFlag){
		boolean resultFlag = false;
		int loopCount = 0;
		int allCount = 0;
		
		// The manager lookup sits outside the try, so an exception there propagates instead of
		// returning false.
		PartnerOSStackDataManager possdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
		List<PartnerOSStackInformation> stackList;
		try{
			stackList = possdm.getStackDataList().get(0).getStackInformationList();
			if(allFlag){
				allCount = stackList.size();
				// Removes from the end down to index 1, keeping the first row: with four rows it
				// removes 3, 2 and 1. Zero or one row removes nothing and still yields true.
				for(loopCount = allCount; loopCount > 1; loopCount--){
					stackList.remove(loopCount-1);
				}
				resultFlag = true;
			} else {
				// A lineIndex at or past the size returns false untouched; a negative one throws
				// in remove and is logged.
				if(stackList.size() <= lineIndex){
					return resultFlag;
				}
				stackList.remove((int)lineIndex);
				resultFlag = true;
			}
			possdm.getStackDataList().get(0).setStackInformationList(stackList);
		}catch(Exception ex){
			Activator.logException(ex);
			return false;
		}
		
		return resultFlag;
	}
	
	/**
	 * スタックの修正
	 * 
	 * @param lineIndex	実際に処理するスタックリスト行の値
	 * @param stackData 修正する情報
	 */
	public boolean stackModifyData(long lineIndex, PartnerOSStackInformation stackData){
		boolean resultFlag = false;
		
		PartnerOSStackDataManager possdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
		try{
			if((possdm.getStackDataList().get(0).getStackInformationList().isEmpty() ||
			   possdm.getStackDataList().get(0).getStackInformationList().size() <= lineIndex)){
				return resultFlag;
			}
			List<PartnerOSStackInformation> informationList = possdm.getStackDataList().get(0).getStackInformationList();
			// Every field but stackUsagePercentage is copied onto the existing row object, which
			// the manager's list also holds. A null stackData returns false with nothing changed.
			if(stackData != null){
			    informationList.get((int)lineIndex).setDataChangeControl(stackData.getDataChangeControl());
			    informationList.get((int)lineIndex).setStackKindType(stackData.getStackKindType());
			    informationList.get((int)lineIndex).setStackType(stackData.getStackType());
			    informationList.get((int)lineIndex).setNotationInformation(stackData.getNotationInformation());
			    informationList.get((int)lineIndex).setStackID(stackData.getStackID());
			    informationList.get((int)lineIndex).setMemoryAcceessFlag(stackData.getMemoryAcceessFlag());
			    informationList.get((int)lineIndex).setMemoryAccessStatus(stackData.getMemoryAccessStatus());
			    informationList.get((int)lineIndex).setSortStringData(stackData.getSortStringData());
			    informationList.get((int)lineIndex).setIDStringData(stackData.getIDStringData());
			    informationList.get((int)lineIndex).setNameStringData(stackData.getNameStringData());
			    informationList.get((int)lineIndex).setEntrySymbolStringData(stackData.getEntrySymbolStringData());
			    
			    resultFlag = true;
			    possdm.getStackDataList().get(0).setStackInformationList(informationList);
			}
		}catch(Exception ex){
			Activator.logException(ex);
			return false;
		}

		return resultFlag;
	}
	
	/**
	 * オブジェクトの表示位置変更処理
	 * 
	 * @param beforeIndex 変更する前の列
	 * @param afterIndex 変更する後の列
	 * @param stackData 変更するデータ
	 * @return false=処理失敗、true=処理成功
	 */
	public boolean stackDataChangePosition(long beforeIndex, long afterIndex, PartnerOSStackInformation stackData){
		boolean resultFlag = false;
		
		PartnerOSStackDataManager possdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
		// Both indexes must lie within the list; this check and the null test run outside the try.
		if((possdm.getStackDataList().get(0).getStackInformationList().isEmpty() ||
				   possdm.getStackDataList().get(0).getStackInformationList().size() <= beforeIndex) ||
				   (possdm.getStackDataList().get(0).getStackInformationList().size() <= afterIndex)){
					return resultFlag;
				}
		if(stackData == null)
			return resultFlag;
		
		try{
		    resultFlag = true;
		    List<PartnerOSStackInformation> stackList = possdm.getStackDataList().get(0).getStackInformationList();
		    // stackData is inserted as the moved row, and the old row at beforeIndex is removed.
		    // With rows A to E, beforeIndex 1 and afterIndex 3 insert at 4 and remove 1, leaving
		    // stackData at 3. beforeIndex 3 and afterIndex 2 insert at 2 and remove 4, leaving it
		    // at 2. Equal indexes of 1 or more replace the row in place.
		    if(afterIndex > 1){
		    	if(afterIndex == beforeIndex){
		    		stackList.add((int)beforeIndex, stackData);
		    	} else if(afterIndex > beforeIndex){
		    		stackList.add((int)afterIndex + 1, stackData);
		    	} else {
		    		stackList.add((int)afterIndex, stackData);
		    	}
		    } else {
		    	// An afterIndex of 0 or 1 inserts at index 1, so a move from beforeIndex 3 ends at
		    	// 1 with the first row still at 0.
		    	stackList.add(1, stackData);
		    }
		    // When afterIndex does not exceed beforeIndex, the insert normally lands at or before
		    // the old row and shifts it up one, hence beforeIndex+1.
		    if(afterIndex > beforeIndex){
		    	stackList.remove((int)beforeIndex);
		    } else {
		    	stackList.remove((int)beforeIndex+1);
		    }
		    possdm.getStackDataList().get(0).setStackInformationList(stackList);
		}catch(Exception ex){
			Activator.logException(ex);
			return false;
		}
		return resultFlag;
	}
}
