package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * 【クラス概要】
 *	スタック情報保持クラス
 * 
 */
public class PartnerOSStackQueueInformation {
	
	/* スタックID */
	private int    stackID;
	/* 対象CBアドレス */
	private long   targetCBAddress;
	/* ふるまい順を制御するための文字列 */
	private String sortStringData;
	
	/**
	 * Unlike the other stack classes, stackID here is an int and there is no clearAllData.
	 * initialize() sets the ID and the CB address to -1 and the sort string to empty.
	 */
	public PartnerOSStackQueueInformation() {
		initialize();
	}
	
	/**
	 * スタックID取得
	 * 
	 * @return スタックID
	 */	
	public int getStackID() {
		return stackID;
	}

	/**
	 * スタックID設定
	 * 
	 * @param value	スタックID
	 */		
	public void setStackID(int value) {
		stackID = value;
	}
	
	/**
	 * 対象CBアドレス取得
	 * 
	 * @return 対象CBアドレス
	 */	
	public long getTargetCBAddress() {
		return targetCBAddress;
	}

	/**
	 * 対象CBアドレス設定
	 * 
	 * @param value	対象CBアドレス
	 */		
	public void setTargetCBAddress(long value) {
		targetCBAddress = value;
	}
	
	/**
	 * ふるまい順を制御するための文字列取得
	 * 
	 * @return ふるまい順を制御するための文字列
	 */
	public String getSortStringData() {
		return sortStringData;
	}

	/**
	 * ふるまい順を制御するための文字列設定
	 * 
	 * @param value	ふるまい順を制御するための文字列
	 */	
	public void setSortStringData(String value) {
		sortStringData = value;
	}
	
	/**
	 * 初期化
	 */
	private void initialize() {
		stackID = -1;
		targetCBAddress = -1;
		sortStringData = "";
	}
	
}
