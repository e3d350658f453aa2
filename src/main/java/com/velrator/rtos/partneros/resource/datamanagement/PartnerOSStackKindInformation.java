/*
 * Holds one stack kind row: a list of detail entries, a sort-control string and a target stack ID.
 * The list getter and setter both make shallow copies. A caller must store an edited list back for
 * inserts or removals to stick, while edits to the entries themselves show through at once.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.ArrayList;
import java.util.List;

/**
 * 【クラス概要】
 *	スタック情報種別保持クラス
 * 
 */
public class PartnerOSStackKindInformation {
	/* スタック種別詳細のリスト */
	private ArrayList<PartnerOSStackKindData> stackKindDataList;
	/* ふるまい順制御文字列 */
	private String sortStringData;
	/* 処理対象のスタックID */
	private long stackID;

	public PartnerOSStackKindInformation() {
		initialize();
		stackKindDataList = new ArrayList<PartnerOSStackKindData>();
		PartnerOSStackKindData posskd = new PartnerOSStackKindData();
        // Starts with one default detail entry, so index 0 exists from construction.
        stackKindDataList.add(posskd);
	}
	
	/**
	 * スタック種別詳細リスト取得
	 * 
	 * @return スタック種別詳細リスト
	 */
	public List<PartnerOSStackKindData> getStackKindDataList() {
		if(stackKindDataList == null){
			return new ArrayList<PartnerOSStackKindData>();
		}
		return new ArrayList<PartnerOSStackKindData>(stackKindDataList);
	}

	/**
	 * スタック種別詳細リスト設定
	 * 
	 * @param stackKindDataList	スタック種別詳細リスト
	 */
	public void setStackKindDataList(List<PartnerOSStackKindData> stackKindDataList) {
		// A null argument makes the ArrayList copy constructor throw NullPointerException.
		this.stackKindDataList = new ArrayList<PartnerOSStackKindData>(stackKindDataList);
	}
	
	/**
	 * ふるまい順制御文字列取得
	 * 
	 * @return ふるまい順制御文字列
	 */
	public String getSortStringData() {
		return sortStringData;
	}

	/**
	 * ふるまい順制御文字列設定
	 * 
	 * @param value	ふるまい順制御文字列
	 */	
	public void setSortStringData(String value) {
		sortStringData = value;
	}
	
	/**
	 * 処理対象のスタックID取得
	 * 
	 * @return 処理対象のスタックID
	 */
	public long getStackID() {
		return stackID;
	}

	/**
	 * 処理対象のスタックID設定
	 * 
	 * @param value	処理対象のスタックID
	 */	
	public void setStackID(long value) {
		stackID = value;
	}
	
	/**
	 * 初期化
	 */
	private void initialize(){
		sortStringData = "";
		stackID = -1;
	}
	
	/**
	 * リセット
	 */
	public void clearAllData(){
		// Resets only the sort string; stackID and the detail list keep their values.
		sortStringData = "";
	}

}
