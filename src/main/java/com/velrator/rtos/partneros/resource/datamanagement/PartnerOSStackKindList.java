/*
 * Holds a titled list of stack kind rows, each with its own list of detail entries, and edits rows
 * of a shared list. The create, delete and modify methods work on the first stack kind list of the
 * singleton stack data manager, not on this instance. Each takes a copy of that row list, changes
 * it and stores it back through the setter. The copies share the row and entry objects, so field
 * edits take effect in place.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 【クラス概要】
 *	スタック情報種別リスト作成クラス
 * 
 */
public class PartnerOSStackKindList {
	/* スタック情報種別のリスト */
	private ArrayList<PartnerOSStackKindInformation> stackKindInformationList;
	/* 情報のタイトル名 */
	private String informationName;

	public PartnerOSStackKindList() {
		initialize();
		// Seeds one default row at index 0, which the delete-all path keeps.
		stackKindInformationList = new ArrayList<PartnerOSStackKindInformation>();
		PartnerOSStackKindInformation posski = new PartnerOSStackKindInformation();
        stackKindInformationList.add(posski);
	}
	
	/**
	 * スタック情報種別リスト取得
	 * 
	 * @return スタック情報種別リスト
	 */
	public List<PartnerOSStackKindInformation> getStackKindInformationList() {
		return new ArrayList<PartnerOSStackKindInformation>(stackKindInformationList);
	}

	/**
	 * スタック情報種別リスト設定
	 * 
	 * @param stackKindList	スタック情報種別リスト
	 */
	public void setStackKindInformationList(List<PartnerOSStackKindInformation> stackKindList) {
		stackKindInformationList = new ArrayList<PartnerOSStackKindInformation>(stackKindList);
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
		if(stackKindInformationList != null && !stackKindInformationList.isEmpty()){
			stackKindInformationList.clear();
			}
		stackKindInformationList = null;
		informationName = "";
	}
	
	/**
	 * スタックの生成処理
	 * 
	 * @param lineIndex	実際に処理するスタックリスト行の値
	 * @param stackData 作成するスタックの情報
	 * @return false=処理失敗、true=処理成功
	 */
	public boolean stackKindtCreateData(long lineIndex, PartnerOSStackKindInformation stackData){
		boolean resultFlag = false;
		if(stackData == null)
			return resultFlag;
		
		try{
			PartnerOSStackDataManager possdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
			// A lineIndex equal to the size appends, and a larger one returns false without
			// logging. A negative one passes this test, throws in add and is logged.
			if((possdm.getStackKindList().get(0).getStackKindInformationList().size()) >= lineIndex){
		        List<PartnerOSStackKindInformation> stackKindList = possdm.getStackKindList().get(0).getStackKindInformationList();
		        stackKindList.add((int)lineIndex, stackData);
		        possdm.getStackKindList().get(0).setStackKindInformationList(stackKindList);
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
	public boolean stackKindDeleteData(long lineIndex, boolean allFlag){
		boolean resultFlag = false;
		int loopCount = 0;
		int allCount = 0;
		
		// The manager lookup sits outside the try, so an exception there propagates instead of
		// returning false.
		PartnerOSStackDataManager possdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
		List<PartnerOSStackKindInformation> stackKindList;
		try{
			stackKindList = possdm.getStackKindList().get(0).getStackKindInformationList();
			if(allFlag){
				allCount = stackKindList.size();
				// Removes from the end down to index 1 only, keeping the first row: with three
				// rows it removes 2 and 1. Zero or one row removes nothing and still yields true.
				for(loopCount = allCount; loopCount > 1; loopCount--){
					stackKindList.remove(loopCount-1);
				}
				resultFlag = true;
			} else {
				// A lineIndex at or past the size returns false with the list untouched.
				if(stackKindList.size() <= lineIndex){
					return resultFlag;
				}
				stackKindList.remove((int)lineIndex);
				resultFlag = true;
			}
			possdm.getStackKindList().get(0).setStackKindInformationList(stackKindList);
		}catch(Exception ex){
			Activator.logException(ex);
			return false;
		}
		
		return resultFlag;
	}
	
	/**
	 * スタックの修正
	 * 
	 * @param lineIndex	実際に処理するスタックリスト行の値(上位階層）
	 * @param kindNumber 種別対象の番号(下位階層)
	 * @param stackData 修正する情報
	 */
	public boolean stackKindModifyData(long lineIndex, long kindNumber, PartnerOSStackKindData stackData){
		boolean resultFlag = false;
		
		PartnerOSStackDataManager possdm = PartnerOSStackManager.getInstance().getPartnerOSStackDataManager();
		try{
			// Only lineIndex is range-checked here; a kindNumber outside the row's detail list
			// throws in get, and the catch returns false.
			if((possdm.getStackKindList().get(0).getStackKindInformationList().isEmpty() ||
			   possdm.getStackKindList().get(0).getStackKindInformationList().size() <= lineIndex)){
				return resultFlag;
			}
			List<PartnerOSStackKindInformation> informationList = possdm.getStackKindList().get(0).getStackKindInformationList();
			List<PartnerOSStackKindData> posskdl = informationList.get((int)lineIndex).getStackKindDataList();
			// The six fields are copied onto the shared detail entry itself, so the edit is
			// already visible through the manager before the lists are stored back. A null
			// stackData returns false with nothing changed.
			if(stackData != null){
			    posskdl.get((int)kindNumber).setKindDataAccessAddress(stackData.getKindDataAccessAddress());
			    posskdl.get((int)kindNumber).setKindDataAccessSize(stackData.getKindDataAccessSize());
			    posskdl.get((int)kindNumber).setKindData(stackData.getKindData());
			    posskdl.get((int)kindNumber).setKindStringData(stackData.getKindStringData());
			    posskdl.get((int)kindNumber).setKindReadData(stackData.getKindReadData());
			    posskdl.get((int)kindNumber).setKindAccessStatus(stackData.getKindAccessStatus());
			    resultFlag = true;
			    possdm.getStackKindList().get(0).setStackKindInformationList(informationList);
			    // The detail list is set on the same row object that the stored list holds, so
			    // doing this after the store still takes effect.
			    informationList.get((int)lineIndex).setStackKindDataList(posskdl);
			}
		}catch(Exception ex){
			Activator.logException(ex);
			return false;
		}

		return resultFlag;
	}
}
