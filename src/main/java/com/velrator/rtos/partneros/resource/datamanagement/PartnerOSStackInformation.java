package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * 【クラス概要】
 *	スタック情報保持クラス
 * 
 */
public class PartnerOSStackInformation {
	/* スタック種別*/
	private byte stackType;
	/* スタックID */
	private long stackID;
	/* スタック情報種別 */
	private byte stackKindType;
	/* 表記を制御するための情報 */
	private byte notationInformation;
	/* データ変化制御情報 */
	private byte dataChangeControl;
	/* メモリアクセスフラグ */
	private boolean memoryAcceessFlag;
	/* 起動ルーチンのシンボル情報文字列データ */
	private String entrySymbolStringData;
	/* メモリアクセスステータス */
	private byte memoryAccessStatus;
	/* ふるまい順を制御するための文字列 */
	private String sortStringData;
	/* 番号指定制御のための文字列 */
	private String idStringData;
	/* 名称情報の表示文字列 */
	private String nameStringData;
	/* スタック使用率 */
	private String stackUsagePercentage;

	/**
	 * Every field gets its starting value from initialize(), so a new instance and one after
	 * clearAllData() differ only in stackID.
	 */
	public PartnerOSStackInformation() {
		initialize();
	}

	/**
	 * スタック種別取得
	 * 
	 * @return スタック種別
	 */
	public byte getStackType() {
		return stackType;
	}

	/**
	 * スタック種別設定
	 * 
	 * @param value	スタック種別
	 */	
	public void setStackType(byte value) {
		stackType = value;
	}

	/**
	 * 表記制御するための情報取得
	 * 
	 * @return 表記制御するための情報
	 */
	public byte getNotationInformation() {
		return notationInformation;
	}

	/**
	 * 表記制御するための情報設定
	 * 
	 * @param value	表記制御するための情報
	 */	
	public void setNotationInformation(byte value) {
		notationInformation = value;
	}

	/**
	 * スタック情報種別取得
	 * 
	 * @return スタック情報種別
	 */
	public byte getStackKindType() {
		return stackKindType;
	}

	/**
	 * スタック情報種別設定
	 * 
	 * @param value	スタック情報種別
	 */	
	public void setStackKindType(byte value) {
		stackKindType = value;
	}

	/**
	 * データ変化制御情報取得
	 * 
	 * @return データ変化制御情報
	 */
	public byte getDataChangeControl() {
		return dataChangeControl;
	}

	/**
	 * データ変化制御情報設定
	 * 
	 * @param value	データ変化制御情報
	 */	
	public void setDataChangeControl(byte value) {
		dataChangeControl = value;
	}

	/**
	 * スタックID取得
	 * 
	 * @return スタックID
	 */
	public long getStackID() {
		return stackID;
	}

	/**
	 * スタックID設定
	 * 
	 * @param value	スタックID
	 */	
	public void setStackID(long value) {
		stackID = value;
	}

	/**
	 * メモリアクセスフラグ取得
	 * 
	 * @return メモリアクセスフラグ
	 */
	public boolean getMemoryAcceessFlag() {
		return memoryAcceessFlag;
	}

	/**
	 * メモリアクセスフラグ設定
	 * 
	 * @param value	メモリアクセスフラグ
	 */	
	public void setMemoryAcceessFlag(boolean value) {
		memoryAcceessFlag = value;
	}

	/**
	 * メモリアクセスステータス取得
	 * 
	 * @return メモリアクセスステータス
	 */
	public byte getMemoryAccessStatus() {
		return memoryAccessStatus;
	}

	/**
	 * メモリアクセスステータス設定
	 * 
	 * @param value	メモリアクセスステータス
	 */	
	public void setMemoryAccessStatus(byte value) {
		memoryAccessStatus = value;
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
	 * 番号指定制御のための文字列取得
	 * 
	 * @return 番号指定制御のための文字列
	 */
	public String getIDStringData() {
		return idStringData;
	}

	/**
	 * 番号指定制御のための文字列設定
	 * 
	 * @param value	番号指定制御のための文字列
	 */	
	public void setIDStringData(String value) {
		idStringData = value;
	}

	/**
	 * 名称情報の表示文字列取得
	 * 
	 * @return 名称情報の表示文字列
	 */
	public String getNameStringData() {
		return nameStringData;
	}

	/**
	 * 名称情報の表示文字列設定
	 * 
	 * @param value 名称情報の表示文字列
	 */	
	public void setNameStringData(String value) {
		nameStringData = value;
	}

	/**
	 * 起動ルーチンのシンボル情報文字列取得
	 * 
	 * @return 起動ルーチンのシンボル情報文字列
	 */
	public String getEntrySymbolStringData() {
		return entrySymbolStringData;
	}

	/**
	 * 起動ルーチンのシンボル情報文字列設定
	 * 
	 * @param value 起動ルーチンのシンボル情報文字列
	 */	
	public void setEntrySymbolStringData(String value) {
		entrySymbolStringData = value;
	}
	
	/**
	 * スタック使用率設定
	 * 
	 * @param value スタック使用率
	 */	
	public void setStackUsagePercentage(String value) {
		// This value is held as text. stackModifyData in PartnerOSStackList does not copy it, so
		// only this setter changes it.
		stackUsagePercentage = value;
	}
	
	/**
	 * スタック使用率取得
	 * 
	 * @return スタック使用率
	 */
	public String getStackUsagePercentage() {
		return stackUsagePercentage;
	}
	
	/**
	 * 初期化
	 */
	private void initialize() {
		// Type bytes and the ID start at -1, while the flag, notation and status start at 0.
		// Strings start empty rather than null, so the getters return null only after a setter was
		// given null.
		stackType = -1;
		notationInformation = 0x00;
		stackKindType = -1;
		dataChangeControl = -1;
		stackID = -1;
		memoryAcceessFlag = false;
		memoryAccessStatus = 0x00;
		sortStringData = "";
		idStringData = "";
		nameStringData = "";
		entrySymbolStringData = "";
		stackUsagePercentage = "";
	}
	
	/**
	 * リセット
	 */
	public void clearAllData(){
		// Keep this in step with initialize(). This reset leaves stackID unchanged, so a cleared
		// entry keeps its ID.
		stackType = -1;
		notationInformation = 0x00;
		stackKindType = -1;
		dataChangeControl = -1;
		memoryAcceessFlag = false;
		memoryAccessStatus = 0x00;
		sortStringData = "";
		idStringData = "";
		nameStringData = "";
		entrySymbolStringData = "";
		stackUsagePercentage = "";
	}

}
