/*
 * Manages PartnerOSTaskcbArrayInformation records, each pairing a resource ID with an address, in
 * a list whose slot 0 is a placeholder added by the constructor. The create, delete, modify and
 * get methods ignore the receiving object's own list. They work instead on the list of the entry
 * at index 1 of the shared data manager's task control block array address list, reached through
 * the PartnerOSManager singleton. Unlike the sub-profile list, targetIndex is used as the list
 * index unshifted, and each method prints any caught exception and returns false.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

public class PartnerOSTaskcbArrayList {

	/**
	 * 情報リストの取得
	 * @return 情報リスト
	 */
	public ArrayList<PartnerOSTaskcbArrayInformation> getTaskcbArrayInformationList() {
		return this.taskcbArrayInformationList;
	}
	private ArrayList<PartnerOSTaskcbArrayInformation> taskcbArrayInformationList;
	/**
	 * 情報名の取得
	 * @return 情報名
	 */
	public String getInromationName() {
		return this.informationName;
	}
	/**
	 * 情報名の設定
	 * @param value 情報名
	 */
	public void setInromationName(String value) {
		this.informationName = value;
	}
	private String informationName;
	/**
	 * コンストラクタ
	 */
	public PartnerOSTaskcbArrayList() {
		// initialize runs while the list is still null, so it only resets the name; the list and
		// its placeholder are created after it.
		this.initialize();
		this.taskcbArrayInformationList = new ArrayList<PartnerOSTaskcbArrayInformation>();
		PartnerOSTaskcbArrayInformation postai = new PartnerOSTaskcbArrayInformation();
		// A new list therefore starts with size 1.
		this.taskcbArrayInformationList.add(postai);
	}
	/**
	 * 初期化処理
	 */
	private void initialize() {
		if(this.taskcbArrayInformationList != null && this.taskcbArrayInformationList.size() > 0)
			this.taskcbArrayInformationList.clear();
		this.taskcbArrayInformationList = null;
		this.informationName = "";
	}
	/**
	 * 登録処理
	 * @param targetIndex リストの登録位置
	 * @param taskcbArrayData 登録するデータ
	 * @return 登録の成否
	 * @throws Exception 例外
	 */
	public boolean taskcbArrayListCreateData(long targetIndex,
                                             PartnerOSTaskcbArrayInformation taskcbArrayData) throws Exception {
		boolean resultFlag = false;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// A null record is refused with false before any lookup.
		if(taskcbArrayData == null)
			return resultFlag;

		try {
			// This check only gates the call: with size 1, targetIndex 0 or 1 passes, and the
			// record is then appended at the end rather than placed at targetIndex.
			if(posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() >= targetIndex) {
				posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().add(taskcbArrayData);
				resultFlag = true;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			resultFlag = false;
		}

		return resultFlag;
	}
	/**
	 * 削除処理
	 * @param targetIndex リストの登録位置
	 * @param allFlag 全データ削除フラグ
	 * @return 削除の成否
	 * @throws Exception 例外
	 */
	public boolean taskcbArrayListDeleteData(long targetIndex,
                                             boolean allFlag) throws Exception   {
		boolean resultFlag = false;
		int loopCount = 0;
		int allCount = 0;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {
			// The delete-all branch keeps only index 0: with size 3 the loop removes index 2, then
			// index 1.
			if(allFlag == true) {
				allCount = posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size();

				/* 情報情報の削除 */
				for(loopCount = allCount;loopCount > 1;loopCount--) {
					posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().remove(loopCount - 1);
				}

				resultFlag = true;
			}
			else {
				// Rejects an empty list or a targetIndex greater than the size; the remove below
				// uses targetIndex unshifted and moves later records down by one.
				if(posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() == 0 ||
					posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() < targetIndex)
				return resultFlag;

				posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().remove((int)targetIndex);
				resultFlag = true;
			}
		} catch(ArrayIndexOutOfBoundsException ex) {
			// Exceptions from the lookup or the removal are printed and reported as false.
			ex.printStackTrace();
			resultFlag = false;
		} catch(Exception ex) {
			ex.printStackTrace();
			resultFlag = false;
		}

		return resultFlag;
	}
	/**
	 * 修正処理
	 * @param targetIndex リストの登録位置
	 * @param taskcbArrayData 修正するデータ
	 * @return 修正の成否
	 * @throws Exception 例外
	 */
	public boolean taskcbArrayListModifyData(long targetIndex,
			                                 PartnerOSTaskcbArrayInformation taskcbArrayData) throws Exception {
		boolean resultFlag = false;
		ArrayList<PartnerOSTaskcbArrayInformation> informationList;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {
			// Uses the same gate as delete; a null replacement passes it and returns false without
			// changes.
			if(posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() <= 0 ||
					posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() < targetIndex) {
				return resultFlag;
			}

			informationList = posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList();

			if(taskcbArrayData != null) {
				// Copies the two fields into the stored record, so the list keeps its own object.
				informationList.get((int)targetIndex).setResourceID(taskcbArrayData.getResourceID());
				informationList.get((int)targetIndex).setTaskCBAddress(taskcbArrayData.getTaskCBAddress());
				resultFlag = true;
			}
		} catch(ArrayIndexOutOfBoundsException ex) {
			ex.printStackTrace();
			resultFlag = false;
		} catch(Exception ex) {
			ex.printStackTrace();
			resultFlag = false;
		}

		return resultFlag;
	}
	/**
	 * 取得処理
	 * @param targetIndex リストの登録位置
	 * @param taskcbArrayListData 取得したデータ
	 * @return 取得の成否
	 * @throws Exception 例外
	 */
	public boolean taskcbArrayListGetData(long targetIndex,
			                              Out<PartnerOSTaskcbArrayInformation> taskcbArrayListData) throws Exception {
		boolean resultFlag = false;
		PartnerOSTaskcbArrayInformation arrayData = null;
		ArrayList<PartnerOSTaskcbArrayInformation> informationList;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// The out value starts as null, so every failure path leaves the caller holding null
		// rather than an empty record.
		taskcbArrayListData.set(arrayData);
		try {
			if(posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() <= 0 ||
					posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList().size() < targetIndex) {
				return resultFlag;
			}

			informationList = posdm.getTaskcbArrayAddressList().get(1).getTaskcbArrayInformationList();
			// With only the placeholder (size 1), nothing is copied and the result is false, even
			// for targetIndex 0.
			if(informationList.size() > 1) {
				// A new object receives the copied fields, so changes the caller makes to it do
				// not reach the stored record.
				arrayData = new PartnerOSTaskcbArrayInformation();
				arrayData.setResourceID(informationList.get((int)targetIndex).getResourceID());
				arrayData.setTaskCBAddress(informationList.get((int)targetIndex).getTaskCBAddress());
				resultFlag = true;
			}

			taskcbArrayListData.set(arrayData);
		} catch(ArrayIndexOutOfBoundsException ex) {
			ex.printStackTrace();
			resultFlag = false;
		} catch(Exception ex) {
			ex.printStackTrace();
			resultFlag = false;
		}

		return resultFlag;
	}
}
