/*
 * Holds one sub-profile entry's settings (definition number and type, value access address and
 * size, value, category, ratio, sort and display strings, flags) and a list of
 * PartnerOSSubProfileInformation records whose slot 0 is a placeholder made by the constructor.
 * The create, delete, modify, flag, value and get methods do not touch the receiving object's own
 * list. Each one fetches the shared PartnerOSDataManager from the PartnerOSManager singleton,
 * takes the sub-profile entry at profileNumber and edits that entry's information list. Except for
 * create, which appends, they turn the caller's zero-based targetIndex into list index targetIndex
 * + 1 to step past the placeholder. Each reports success as a boolean, printing any caught
 * exception and returning false.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSSubProfileDefine;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

public class PartnerOSSubProfileList {

	/**
	 * サブプロファイル定義番号の取得
	 * @return サブプロファイル定義番号
	 */
	public long getProfileDefineNumber() {
		return profileDefineNumber;
	}
	/**
	 * サブプロファイル定義番号の設定
	 * @param value サブプロファイル定義番号
	 */
	public void setProfileDefineNumber(long value) {
		this.profileDefineNumber = value;
	}
	private long profileDefineNumber;
	/**
	 * サブプロファイル定義種別の取得
	 * @return サブプロファイル定義種別
	 */
	public byte getProfileDefineType() {
		return this.profileDefinetype;
	}
	/**
	 * サブプロファイル定義種別の設定
	 * @param value サブプロファイル定義種別
	 */
	public void setProfileDefineType(byte value) {
		this.profileDefinetype = value;
	}
	/**
	 * Not reset by initialize, so a new object keeps the Java default of 0 until the setter runs.
	 */
	private byte profileDefinetype;
	/**
	 * サブプロファイル定義ブロックリストの設定
	 * @param valuelist サブプロファイル定義ブロックリスト
	 */
	public void setSUBPROFILEBlockList(ArrayList<PartnerOSSubProfileDefine> valuelist) {
		// Stores the caller's list reference itself, so later changes the caller makes to that
		// list show through getSUBPROFILEBlockList.
		this.subprofileBlockList = valuelist;
	}
	/**
	 * サブプロファイル定義ブロックリストの取得
	 * @return サブプロファイル定義ブロックリスト
	 */
	public ArrayList<PartnerOSSubProfileDefine> getSUBPROFILEBlockList() {
		return this.subprofileBlockList;
	}
	/**
	 * Neither initialize nor the constructor sets this field, so it stays null until
	 * setSUBPROFILEBlockList is called.
	 */
	private ArrayList<PartnerOSSubProfileDefine> subprofileBlockList;
	/**
	 * 子要素リロードフラグの設定
	 * @param value 子要素リロードフラグ
	 */
	public void setChildReloadflag(boolean value) {
		this.childreloadflag = value;
	}
	/**
	 * 子要素リロードフラグの取得
	 * @return 子要素リロードフラグ
	 */
	public boolean getChildReloadflag() {
		return this.childreloadflag;
	}
	/**
	 * Not reset by initialize; it starts false only as the Java default.
	 */
	private boolean childreloadflag;
	/**
	 * プロファイル情報表示状態フラグの設定
	 * @param value プロファイル情報表示状態フラグ
	 */
	public void setProfileItemExpandedFlag(boolean value) {
		this.profileItemExpandedFlag = value;
	}
	/**
	 * プロファイル情報表示状態フラグの取得
	 * @return プロファイル情報表示状態フラグ
	 */
	public boolean getProfileItemExpandedFlag() {
		return this.profileItemExpandedFlag;
	}
	private boolean profileItemExpandedFlag;
	/**
	 * プロファイル値参照先先頭アドレスの取得
	 * @return プロファイル値参照先先頭アドレス
	 */
	public long getProfileValueAccessAddress() {
		return this.profileValueAccessAddress;
	}
	/**
	 * プロファイル値参照先先頭アドレスの設定
	 * @param value プロファイル値参照先先頭アドレス
	 */
	public void setProfileValueAccessAddress(long value) {
		this.profileValueAccessAddress = value;
	}
	private long profileValueAccessAddress;
	/**
	 * プロファイル値参照先サイズの取得
	 * @return プロファイル値参照先サイズ
	 */
	public long getPofileValueAccessSize() {
		return this.pofileValueAccessSize;
	}
	/**
	 * プロファイル値参照先サイズの設定
	 * @param value プロファイル値参照先サイズ
	 */
	public void setPofileValueAccessSize(long value) {
		this.pofileValueAccessSize = value;
	}
	/**
	 * Starts at 0, unlike the other numeric fields, which initialize sets to -1.
	 */
	private long pofileValueAccessSize;
	/**
	 * プロファイル値の取得
	 * @return プロファイル値
	 */
	public long getProfileValeuData() {
		return this.profileValeuData;
	}
	/**
	 * プロファイル値の設定
	 * @param value プロファイル値
	 */
	public void setProfileValeuData(long value) {
		this.profileValeuData = value;
	}
	private long profileValeuData;
	/**
	 * 依存しているリソース番号の取得
	 * @return 依存しているリソース番号
	 */
	public long getResorceDependentNumber() {
		return this.resorceDependentNumber;
	}
	/**
	 * 依存しているリソース番号の設定
	 * @param value 依存しているリソース番号
	 */
	public void setResorceDependentNumber(long value) {
		this.resorceDependentNumber = value;
	}
	private long resorceDependentNumber;
	/**
	 * プロファイル構造種別の取得
	 * @return プロファイル構造種別
	 */
	public boolean getProfileStructType() {
		return this.profileStructType;
	}
	/**
	 * プロファイル構造種別の設定
	 * @param value プロファイル構造種別
	 */
	public void setProfileStructType(boolean value) {
		this.profileStructType = value;
	}
	private boolean profileStructType;
	/**
	 * ソート時に参照する文字列の取得
	 * @return ソート時に参照する文字列
	 */
	public String getSortStringData() {
		return this.sortStringData;
	}
	/**
	 * ソート時に参照する文字列の設定
	 * @param value ソート時に参照する文字列
	 */
	public void setSortStringData(String value) {
		this.sortStringData = value;
	}
	private String sortStringData;
	/**
	 * プロファイルカテゴリの取得
	 * @return プロファイルカテゴリ
	 */
	public String getProfileCategory() {
		return this.profileCategory;
	}
	/**
	 * プロファイルカテゴリの設定
	 * @param value プロファイルカテゴリ
	 */
	public void setProfileCategory(String value) {
		this.profileCategory = value;
	}
	private String profileCategory;
	/**
	 * プロファイル値の取得
	 * @return プロファイル値
	 */
	public String getProfileValue() {
		return this.profileValue;
	}
	/**
	 * プロファイル値の設定
	 * @param value プロファイル値
	 */
	public void setProfileValue(String value) {
		this.profileValue = value;
	}
	private String profileValue;
	/**
	 * プロファイル占有率の取得
	 * @return プロファイル占有率
	 */
	public String getProfileRatio() {
		return this.profileRatio;
	}
	/**
	 * プロファイル占有率の設定
	 * @param value プロファイル占有率
	 */
	public void setProfileRatio(String value) {
		this.profileRatio = value;
	}
	private String profileRatio;
	/**
	 * 値をリードできるかの設定
	 * @param value 値をリードできるか
	 */
	public void setReadData(boolean value) {
		this.readData = value;
	}
	/**
	 * 値をリードできるかの取得
	 * @return 値をリードできるか
	 */
	public boolean getReadData() {
		return this.readData;
	}
	private boolean readData;
	/**
	 * 情報リストの取得
	 * @return 情報リスト
	 */
	public ArrayList<PartnerOSSubProfileInformation> getSubProfileInformationList() {
		// Returns the live list without copying, so callers that add or remove through it change
		// this object's records directly; with no setter, the list object stays the one made in
		// the constructor.
		return this.subprofileInformationList;
	}
	/**
	 * From construction on, index 0 holds the placeholder record, and the edit methods address
	 * stored records at targetIndex + 1.
	 */
	private ArrayList<PartnerOSSubProfileInformation> subprofileInformationList;
	/**
	 * 情報名の取得
	 * @return 情報名
	 */
	public String getInformationName() {
		return this.informationName;
	}
	/**
	 * 情報名の設定
	 * @param value 情報名
	 */
	public void setInformationName(String value) {
		this.informationName = value;
	}
	private String informationName;
	/**
	 * コンストラクタ
	 */
	public PartnerOSSubProfileList() {
		// initialize runs while the list field is still null, so its clear branch is skipped and
		// it only sets defaults; creating the list before this call would let initialize set the
		// field back to null.
		this.initialize();
		this.subprofileInformationList = new ArrayList<PartnerOSSubProfileInformation>();
		PartnerOSSubProfileInformation posspi = new PartnerOSSubProfileInformation();
		// Because of this default record, a new list always has size 1, and the index arithmetic
		// in the edit methods treats slot 0 as reserved.
		this.subprofileInformationList.add(posspi);
	}
	/**
	 * 初期化処理
	 */
	private void initialize() {
		// Empties and drops any existing list before the other fields get their defaults: numeric
		// fields -1 (the access size 0) and text fields empty strings.
		if(this.subprofileInformationList != null && this.subprofileInformationList.size() > 0)
			this.subprofileInformationList.clear();
		this.subprofileInformationList = null;
		this.informationName = "";
		this.profileDefineNumber = -1;
		this.profileValueAccessAddress = -1;
		this.pofileValueAccessSize = 0;
		this.profileValeuData = -1;
		this.resorceDependentNumber = -1;
		this.profileStructType = false;
		this.sortStringData = "";
		this.profileCategory = "";
		this.profileValue = "";
		this.profileRatio = "";
		this.readData = false;
		this.profileItemExpandedFlag = false;
	}
	/**
	 * 登録処理
	 * @param profileNumber プロファイルリスト上の位置
	 * @param targetIndex リストの登録位置
	 * @param subprofileData 登録するデータ
	 * @return 登録の成否
	 * @throws Exception 例外
	 */
	public boolean subProfileListCreateData(long profileNumber,
			                                long targetIndex,
			                                PartnerOSSubProfileInformation subprofileData) throws Exception {
		// Starts false so every early return and every caught exception reports failure.
		boolean resultFlag = false;
		// The list that is edited comes from the shared data manager, not from this object.
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// A null record is refused before any lookup, so nothing is added.
		if(subprofileData == null)
			return resultFlag;

		try {
			// This check only gates the call: with the placeholder alone (size 1), targetIndex 0
			// or 1 passes and 2 fails.
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() >= targetIndex) {
				// The record is appended at the end of the list, not inserted at targetIndex, and
				// the caller's object itself is stored, so later changes to it show in the list.
				posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().add(subprofileData);
				resultFlag = true;
			}
		} catch(Exception ex) {
			// Any exception from the lookup or the add is printed and reported as false rather
			// than rethrown.
			ex.printStackTrace();
			resultFlag = false;
		}

		return resultFlag;
	}
	/**
	 * 削除処理
	 * @param profileNumber プロファイルリスト上の位置
	 * @param targetIndex リストの登録位置
	 * @param allFlag 全データ削除フラグ
	 * @return 削除の成否
	 * @throws Exception 例外
	 */
	public boolean subProfileListDeleteData(long profileNumber,
                                            long targetIndex,
                                            boolean allFlag) throws Exception {
		// loopCount and allCount are used only by the delete-all branch.
		boolean resultFlag = false;
		int loopCount = 0;
		int allCount = 0;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {

			// allFlag false removes one stored record; true removes every record except the
			// placeholder.
			if(allFlag == false) {
				// A null information list returns false without removing anything.
				if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList() == null) {
					return resultFlag;
				}
				// Together these tests reject a list with no stored record at targetIndex + 1:
				// with size 3 (placeholder plus two records), targetIndex 0 and 1 pass and
				// targetIndex 2 is rejected because 3 <= 3.
				if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= 0 ||
						posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= targetIndex + 1) {
					return resultFlag;
				}

				// The + 1 skips the placeholder at index 0; remove shifts later records down, so
				// their targetIndex values drop by one afterwards.
				posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().remove((int)targetIndex + 1);
				resultFlag = true;
			}
			else {
				if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList() == null) {
					return resultFlag;
				}
				// The loop removes from the end down to index 1: with size 4 it removes indices 3,
				// 2 and 1 and leaves only the placeholder. Working from the end means no record
				// shifts during the loop. For size 1 the body never runs.
				allCount = posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size();

				/* 情報情報の削除 */
				for(loopCount = allCount;loopCount > 1;loopCount--) {
					/* 情報情報の削除 */
					posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().remove(loopCount - 1);
				}

				// Success is reported even when there was nothing to remove.
				resultFlag = true;
			}

		} catch(ArrayIndexOutOfBoundsException ex) {
			// ArrayIndexOutOfBoundsException and any other exception are handled alike: printed
			// and reported as false.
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
	 * @param profileNumber プロファイルリスト上の位置
	 * @param targetIndex リストの登録位置
	 * @param subprofileData 修正するデータ
	 * @return 修正の成否
	 * @throws Exception 例外
	 */
	public boolean subProfileListModifyData(long profileNumber,
											long targetIndex,
			                                PartnerOSSubProfileInformation subprofileData) throws Exception {
		boolean resultFlag = false;
		ArrayList<PartnerOSSubProfileInformation> informationList;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {
			// Uses the same null and bounds checks as the delete path, so only an existing record
			// at targetIndex + 1 can be changed.
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList() == null) {
				return resultFlag;
			}
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= 0 ||
					posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= targetIndex + 1) {
				return resultFlag;
			}

			informationList = posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList();

			// A null replacement passes the bounds checks but leaves the record unchanged and
			// returns false.
			if(subprofileData != null) {
				// Twelve fields are copied one by one into the stored record, so the list keeps
				// its own object and the caller's object is never stored.
				informationList.get((int)targetIndex + 1).setResourceID(subprofileData.getResourceID());
				informationList.get((int)targetIndex + 1).setAccessAddress(subprofileData.getAccessAddress());
				informationList.get((int)targetIndex + 1).setAccessSize(subprofileData.getAccessSize());
				informationList.get((int)targetIndex + 1).setReadData(subprofileData.getReadData());
				informationList.get((int)targetIndex + 1).setCategoryValue(subprofileData.getCategoryValue());
				informationList.get((int)targetIndex + 1).setCategoryString(subprofileData.getCategoryString());
				informationList.get((int)targetIndex + 1).setResourceIDString(subprofileData.getResourceIDString());
				informationList.get((int)targetIndex + 1).setNameStringData(subprofileData.getNameStringData());
				informationList.get((int)targetIndex + 1).setEntrySymbolStringData(subprofileData.getEntrySymbolStringData());
				informationList.get((int)targetIndex + 1).setCategoryValueString(subprofileData.getCategoryValueString());
				informationList.get((int)targetIndex + 1).setRatioString(subprofileData.getRatioString());
				informationList.get((int)targetIndex + 1).setSortStringData(subprofileData.getSortStringData());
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
	 * ステータス修正処理
	 * @param profileNumber プロファイルリスト上の位置
	 * @param targetIndex リストの登録位置
	 * @param readFlag 値をリードできるか
	 * @return 修正の成否
	 * @throws Exception 例外
	 */
	public boolean subProfileListModifyFlag(long profileNumber,
                                            long targetIndex,
                                            boolean readFlag) throws Exception {
		boolean resultFlag = false;
		ArrayList<PartnerOSSubProfileInformation> informationList;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList() == null) {
				return resultFlag;
			}
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= 0 ||
					posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= targetIndex + 1) {
				return resultFlag;
			}

			informationList = posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList();
			// Only the read flag changes; the record's other fields stay as they were.
			informationList.get((int)targetIndex + 1).setReadData(readFlag);
			resultFlag = true;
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
	 * 値修正処理
	 * @param profileNumber プロファイルリスト上の位置
	 * @param targetIndex リストの登録位置
	 * @param valueData 値データ
	 * @return 修正の成否
	 * @throws Exception 例外
	 */
	public boolean subProfileListModifyValue(long profileNumber,
                                             long targetIndex,
                                             long valueData) throws Exception {
		boolean resultFlag = false;
		ArrayList<PartnerOSSubProfileInformation> informationList;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		try {
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList() == null) {
				return resultFlag;
			}
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= 0 ||
					posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= targetIndex + 1) {
				return resultFlag;
			}

			informationList = posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList();
			// Writes valueData into the category value only; display strings such as the category
			// value string and ratio string stay as they were.
			informationList.get((int)targetIndex + 1).setCategoryValue(valueData);
			resultFlag = true;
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
	 * @param profileNumber プロファイルリスト上の位置
	 * @param targetIndex リストの登録位置
	 * @param subprofileListData 取得したデータ
	 * @return 取得の成否
	 * @throws Exception 例外
	 */
	public boolean subProfileListGetData(long profileNumber,
			                             long targetIndex,
			                             Out<PartnerOSSubProfileInformation> subprofileListData) throws Exception {
		boolean resultFlag = false;
	    // A fresh empty record is built up front so the caller always gets an object, even when
	    // the method returns false.
	    PartnerOSSubProfileInformation subprofileData = new PartnerOSSubProfileInformation();
		ArrayList<PartnerOSSubProfileInformation> informationList;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// Setting the out value before the try means every failure path leaves the caller holding
		// the empty record rather than an earlier value.
		subprofileListData.set(subprofileData);
		try {
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList() == null) {
				return resultFlag;
			}
			// The bounds rule matches the modify methods: a record is read only when targetIndex +
			// 1 is below the list size.
			if(posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= 0 ||
					posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList().size() <= targetIndex + 1) {
				return resultFlag;
			}

			informationList = posdm.getSubProfileList().get((int)profileNumber).getSubProfileInformationList();
			// The copy runs only when the list holds more than the placeholder.
			if(informationList.size() > 1) {
				// Field-by-field copy into a new object, so changes the caller makes to the
				// returned record do not reach the stored one.
				subprofileData.setResourceID(informationList.get((int)targetIndex + 1).getResourceID());
				subprofileData.setAccessAddress(informationList.get((int)targetIndex + 1).getAccessAddress());
				subprofileData.setAccessSize(informationList.get((int)targetIndex + 1).getAccessSize());
				subprofileData.setReadData(informationList.get((int)targetIndex + 1).getReadData());
				subprofileData.setCategoryValue(informationList.get((int)targetIndex + 1).getCategoryValue());
				subprofileData.setCategoryString(informationList.get((int)targetIndex + 1).getCategoryString());
				subprofileData.setResourceIDString(informationList.get((int)targetIndex + 1).getResourceIDString());
				subprofileData.setNameStringData(informationList.get((int)targetIndex + 1).getNameStringData());
				subprofileData.setEntrySymbolStringData(informationList.get((int)targetIndex + 1).getEntrySymbolStringData());
				subprofileData.setCategoryValueString(informationList.get((int)targetIndex + 1).getCategoryValueString());
				subprofileData.setRatioString(informationList.get((int)targetIndex + 1).getRatioString());
				subprofileData.setSortStringData(informationList.get((int)targetIndex + 1).getSortStringData());
				resultFlag = true;
			}

			// Sets the same object again; on success it now carries the copied fields.
			subprofileListData.set(subprofileData);
		} catch(ArrayIndexOutOfBoundsException ex) {
			// The exception is printed and false returned; the out value then holds the empty or
			// partly filled record.
			ex.printStackTrace();
			resultFlag = false;
		} catch(Exception ex) {
			ex.printStackTrace();
			resultFlag = false;
		}

		return resultFlag;
	}
}
