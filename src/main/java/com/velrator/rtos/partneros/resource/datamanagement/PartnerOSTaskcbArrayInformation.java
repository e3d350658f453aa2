package com.velrator.rtos.partneros.resource.datamanagement;

public class PartnerOSTaskcbArrayInformation {
	/**
	 * リソースIDの取得
	 * @return リソースID
	 */
	public int getResourceID() {
		return this.resourceID;
	}
	/**
	 * リソースIDの設定
	 * @param value リソースID
	 */
	public void setResourceID(int value) {
		this.resourceID = value;
	}
	private int resourceID;
	/**
	 * タスクIDからアドレスの取得
	 * @return タスクIDからアドレス
	 */
	public long getTaskCBAddress() {
		return this.taskCBAddress;
	}
	/**
	 * タスクIDからアドレスの設定
	 * @param value タスクIDからアドレス
	 */
	public void setTaskCBAddress(long value) {
		this.taskCBAddress = value;
	}
	private long taskCBAddress;
	/**
	 * コンストラクタ
	 */
	public PartnerOSTaskcbArrayInformation() {
		this.initialize();
	}
	/**
	 * 初期化処理
	 */
	private void initialize() {
		// -1 marks an entry whose resource ID and address have not been set, as in the default
		// entry each list starts with.
		this.resourceID = -1;
		this.taskCBAddress = -1;
	}
}
