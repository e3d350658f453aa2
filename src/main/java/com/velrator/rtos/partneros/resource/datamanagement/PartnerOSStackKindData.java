package com.velrator.rtos.partneros.resource.datamanagement;

/**
 * 【クラス概要】
 *	スタック情報種別詳細保持クラス
 * 
 */
public class PartnerOSStackKindData {
	/* メモリアクセスアドレス */
	private long kindDataAccessAddress;
	/* メモリアクセスサイズ */
	private long kindDataAccessSize;
	/* 種別情報 データ */
	private long kindData;
	/* 種別情報 文字列 */
	private String kindStringData;
	/* データだけ欲しい場合のフラグ */
	private boolean kindReadData;
	/* メモリアクセスステータス */
	private byte kindAccessStatus;

	/**
	 * All fields come from initialize(). clearAllData() sets the same values, so change the two
	 * together.
	 */
	public PartnerOSStackKindData() {
		initialize();
	}
	
	/**
	 * メモリアクセスアドレス取得
	 * 
	 * @return メモリアクセスアドレス
	 */
	public long getKindDataAccessAddress() {
		return kindDataAccessAddress;
	}

	/**
	 * メモリアクセスアドレス設定
	 * 
	 * @param value	メモリアクセスアドレス
	 */	
	public void setKindDataAccessAddress(long value) {
		kindDataAccessAddress = value;
	}

	/**
	 * メモリアクセスサイズ取得
	 * 
	 * @return メモリアクセスサイズ
	 */
	public long getKindDataAccessSize() {
		return kindDataAccessSize;
	}

	/**
	 * メモリアクセスサイズ設定
	 * 
	 * @param value	メモリアクセスサイズ
	 */	
	public void setKindDataAccessSize(long value) {
		kindDataAccessSize = value;
	}

	/**
	 * 種別情報 データ取得
	 * 
	 * @return 種別情報 データ
	 */
	public long getKindData() {
		return kindData;
	}

	/**
	 * 種別情報 データ設定
	 * 
	 * @param value	種別情報 データ
	 */	
	public void setKindData(long value) {
		kindData = value;
	}

	/**
	 * 種別情報 文字列取得
	 * 
	 * @return 種別情報 文字列
	 */
	public String getKindStringData() {
		return kindStringData;
	}

	/**
	 * 種別情報 文字列設定
	 * 
	 * @param value	種別情報 文字列
	 */	
	public void setKindStringData(String value) {
		kindStringData = value;
	}
	
	/**
	 * データだけ欲しい場合のフラグ取得
	 * 
	 * @return データだけ欲しい場合のフラグ
	 */
	public boolean getKindReadData() {
		return kindReadData;
	}

	/**
	 * データだけ欲しい場合のフラグ設定
	 * 
	 * @param value	データだけ欲しい場合のフラグ
	 */	
	public void setKindReadData(boolean value) {
		kindReadData = value;
	}
	
	/**
	 * メモリアクセスステータス取得
	 * 
	 * @return メモリアクセスステータス
	 */
	public byte getKindAccessStatus() {
		return kindAccessStatus;
	}

	/**
	 * メモリアクセスステータス設定
	 * 
	 * @param value	メモリアクセスステータス
	 */	
	public void setKindAccessStatus(byte value) {
		kindAccessStatus = value;
	}
	
	/**
	 * 初期化
	 */
	private void initialize(){
		// Address and data start at -1 but size starts at 0, so an untouched entry describes a
		// zero-length access. The string starts empty, not null.
		kindDataAccessAddress = -1;
		kindDataAccessSize = 0;
		kindData = -1;
		kindStringData = "";
		kindReadData = false;
		kindAccessStatus = 0x00;
	}	
	
	/**
	 * リセット
	 */
	public void clearAllData(){
		// Same values as initialize(); the two must stay identical.
		kindDataAccessAddress = -1;
		kindDataAccessSize = 0;
		kindData = -1;
		kindStringData = "";
		kindReadData = false;
		kindAccessStatus = 0x00;
	}
	
}
