/*
 * Builds, from one parsed definition block, a description of where the target's current task ID is
 * stored and how its task table is laid out, then records the block's mode in the shared data
 * manager. analyzeData first resets every field. It then reads keyed entries in a fixed order: the
 * current-task address and its access width, that address's offset, the mode, the task-table
 * fields when the mode is not MODE_ID, the OS ID entries, and finally the display text. Addresses
 * given only as symbols are resolved through debugger calls on the manager singleton. Addresses
 * and the OS ID use -1 to mean "not known", and access types use 0; the getters and setters only
 * read and write these fields.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/** 現在タスク取得情報の構造体 */
@SuppressWarnings({"unused"})
public class PartnerOSCurrentData {
	/** 構造体ブロック名字列 */
	private String blockName;

	/** 現在タスクIDの格納アドレス 値 */
	private long valueCurrentAddress; 

	/** 現在タスクIDの格納アドレス シンボル文字列 */
	private String symbolCurrentAddress;

	/** 現在タスクIDの格納アドレス サイズ */
	private byte dataAccessType;
	
	/**
	 * 動作モード文字列<br>
	 * MODE_ID<br>
	 * MODE_TASKCB<br>
	 * MODE_QUEUE<br>
	 * MODE_TASKCB_ARRAY<br>
	 * MODE_TASKCB_POINTER
	 */
	private String stringMode;
	
	/** システムのタスクID管理リスト構造体のアドレス名 */
	private String stringTCBTopAddress;
	
	/** システムのタスクID管理リスト構造体のアドレス */
	private long valueTCBTopAddress;

	/** タスクIDテーブルサイズ */
	private long valueTCBTableSize;

	/** システムのタスクID値 */
	private int valueOSID;
	
	/** システムのタスクID管理リスト構造体の設定対象アドレス */
	private long valueOSTCBAddress;
	
	/** システムのタスクID管理リスト構造体の設定対象アドレスシンボル */
	private String symbolOSTCBAddress;
	
	/** システムタスクID文字列 */
	private String stringDisplayOSID;
	
	/** システムタスクID文字列の表示有無 */
	private String stringOSIDStatus;
	
	/** システムタスクIDの検索可否 */
	private String stringIDStatus;
	
	/** 現在タスクIDの格納アドレス アクセスサイズ */
	private long dataAccessSize;
	
	/** 現在タスクIDの格納アドレスのオフセット値 */
	private int valueAccessOffset;
	
	/** システムのタスクID管理リスト構造体の格納アドレスのオフセット値 */
	private int valueTCBAccessOffset;
	
	/** システムのタスクID管理リスト構造体のサイズ */
	private byte dataTCBAccessType;
	
	/** システムのタスクID管理リスト構造体のエントリサイズ */
	private long dataTCBAccessSize;

	/**
	 *  構造体ブロック名取得
	 * @return blockName 構造体ブロック名字列
	 */
	public String getBlockName() {
		return blockName;
	}
	/**
	 *  構造体ブロック名設定
	 * @param value 格納文字列
	 */
	public void setBlockName(String value) {
		blockName = value;
	}

	/**
	 *  現在タスク格納アドレス値取得
	 * @return valueCurrentAddress 現在タスク格納アドレス値
	 */
	public long getValueCurrentAddress() {
		return valueCurrentAddress;
	}
	/**
	 *  現在タスク格納アドレス値設定
	 * @param value 格納値
	 */
	public void setValueCurrentAddress(long value) {
		valueCurrentAddress = value;
	}

	/**
	 *  現在タスク格納アドレスシンボル文字列取得
	 * @return symbolCurrentAddress 現在タスク格納アドレス シンボル文字列
	 */
	public String getSymbolCurrentAddress() {
		return symbolCurrentAddress;
	}
	/**
	 *  現在タスク格納アドレスシンボル文字列設定
	 * @param value 格納値
	 */
	public void setSymbolCurrentAddress(String value) {
		symbolCurrentAddress = value;
	}

	/**
	 *  現在タスク格納アドレスアクセスサイズ取得
	 * @return dataAccessType 現在タスク格納アドレス サイズ
	 */
	public byte getDataAccessType() {
		// 1, 2 and 4 are the byte widths for TYPE_BYTE, TYPE_WORD and TYPE_DWORD, 5 marks
		// TYPE_LONG, and 0 means the width is unknown; analyzeData sets this together with
		// dataAccessSize, which holds the width in bytes.
		return dataAccessType;
	}
	/**
	 *  現在タスク格納アドレスアクセスサイズ設定
	 * @param value 格納値
	 */
	public void setDataAccessType(byte value) {
		dataAccessType = value;
	}

	/**
	 *  動作モード文字列取得
	 * @return stringMode 動作モード文字列
	 */
	public String getStringMode() {
		return stringMode;
	}
	/**
	 *  動作モード文字列設定
	 * @param value 格納文字列
	 */
	public void setStringMode(String value) {
		stringMode = value;
	}

	/**
	 *  TCBアドレス文字列取得
	 * @return stringTCBTopAddress TCBアドレス文字列
	 */
	public String getStringTCBTopAddress() {
		return stringTCBTopAddress;
	}
	/**
	 *  TCBアドレス文字列設定
	 * @param value 格納文字列
	 */
	public void setStringTCBTopAddress(String value) {
		stringTCBTopAddress = value;
	}

	/**
	 *  TCB値取得
	 * @return valueTCBTopAddress TCB値
	 */
	public long getValueTCBTopAddress() {
		return valueTCBTopAddress;
	}
	/**
	 *  TCB値設定
	 * @param value 格納値
	 */
	public void setValueTCBTopAddress(long value) {
		valueTCBTopAddress = value;
	}

	/**
	 *  TCBテーブルサイズ値取得
	 * @return valueTCBTableSize TCBテーブルサイズ値
	 */
	public long getValueTCBTableSize() {
		// Zero means no table size was given; analyzeData then asks the debugger for the size of
		// the table symbol.
		return valueTCBTableSize;
	}
	/**
	 *  TCBテーブルサイズ値設定
	 * @param value 格納値
	 */
	public void setValueTCBTableSize(long value) {
		valueTCBTableSize = value;
	}

	/**
	 *  OSID値取得
	 * @return valueOSID OSID値
	 */
	public int getValueOSID() {
		return valueOSID;
	}
	/**
	 *  OSID値設定
	 * @param value 格納値
	 */
	public void setValueOSID(int value) {
		valueOSID = value;
	}

	/**
	 *  OSTCB値アドレス
	 * @return valueOSTCBAddress OSTCB値アドレス
	 */
	public long getValueOSTCBAddress() {
		return valueOSTCBAddress;
	}
	/**
	 *  OSTCB値アドレス設定
	 * @param value 格納値アドレス
	 */
	public void setValueOSTCBAddress(long value) {
		valueOSTCBAddress = value;
	}

	/**
	 *  OSTCB アドレスシンボル文字列取得
	 * @return symbolOSTCBAddress OSTCB アドレスシンボル文字列
	 */
	public String getSymbolOSTCBAddress() {
		return symbolOSTCBAddress;
	}
	/**
	 *  OSTCB アドレスシンボル文字列設定
	 * @param value 格納文字列
	 */
	public void setSymbolOSTCBAddress(String value) {
		symbolOSTCBAddress = value;
	}

	/**
	 *  OS判定文字列取得
	 * @return stringDisplayOSID OS判定文字列
	 */
	public String getStringDisplayOSID() {
		return stringDisplayOSID;
	}
	/**
	 *  OS判定文字列設定
	 * @param value 格納文字列
	 */
	public void setStringDisplayOSID(String value) {
		stringDisplayOSID = value;
	}

	/**
	 * OSID文字列判定文字列取得
	 * @return stringOSIDStatus OSID文字列判定文字列
	 */
	public String getStringOSIDStatus() {
		return stringOSIDStatus;
	}
	/**
	 *  OSID文字列判定文字列設定
	 * @param value 格納文字列
	 */
	public void setStringOSIDStatus(String value) {
		stringOSIDStatus = value;
	}

	/**
	 * OSID値判定文字列取得
	 * @return stringIDStatus OSID値判定文字列
	 */
	public String getStringIDStatus() {
		return stringIDStatus;
	}
	/**
	 *  OSID値判定文字列設定
	 * @param value 格納値
	 */
	public void setStringIDStatus(String value) {
		stringIDStatus = value;
	}

	/**
	 *  ID格納アドレスアクセスサイズ取得
	 * @return dataAccessSize ID格納アドレスアクセスサイズ
	 */
	public long getDataAccessSize() {
		return dataAccessSize;
	}
	/**
	 *  ID格納アドレスアクセスサイズ設定
	 * @param value 格納値
	 */
	public void setDataAccessSize(long value) {
		dataAccessSize = value;
	}

	/**
	 *  ID格納アドレスアクセスオフセット値取得
	 * @return valueAccessOffset オフセット値
	 */
	public int getValueAccessOffset() {
		return valueAccessOffset;
	}
	/**
	 *  ID格納アドレスアクセスオフセット値設定
	 * @param value 格納値
	 */
	public void setValueAccessOffset(int value) {
		valueAccessOffset = value;
	}

	/**
	 *  TCB格納アドレスアクセスオフセット値取得
	 * @return valueTCBAccessOffset オフセット値
	 */
	public int getValueTCBAccessOffset() {
		return valueTCBAccessOffset;
	}
	/**
	 *  TCB格納アドレスアクセスオフセット値設定
	 * @param value 格納値
	 */
	public void setValueTCBAccessOffset(int value) {
		valueTCBAccessOffset = value;
	}

	/**
	 *  TCB格納サイズ取得
	 * @return dataTCBAccessType TCB格納サイズ
	 */
	public byte getDataTCBAccessType() {
		// Uses the same codes as dataAccessType: 1, 2, 4, 5 for TYPE_LONG, and 0 when unknown.
		return dataTCBAccessType;
	}
	/**
	 *  TCB格納サイズ設定
	 * @param value 格納値
	 */
	public void setDataTCBAccessType(byte value) {
		dataTCBAccessType = value;
	}

	/**
	 *  TCBエントリ格納サイズ取得
	 * @return dataTCBAccessSize TCBエントリ格納サイズ
	 */
	public long getDataTCBAccessSize() {
		return dataTCBAccessSize;
	}
	/**
	 *  TCBエントリ格納サイズ設定
	 * @param value 格納サイズ
	 */
	public void setDataTCBAccessSize(long value) {
		dataTCBAccessSize = value;
	}

	/**
	 *  コンストラクタ
	 */
	public PartnerOSCurrentData() {
		//  classの初期化
		initialize();
	}

	/**
	 *  class初期化
	 */
	private void initialize() {
		//  classの初期化
		blockName = "";
		symbolCurrentAddress = "";
		// -1 is the "address not known" mark that analyzeData tests to decide whether to resolve a
		// symbol or query the debugger, so the reset value and those tests have to stay in step.
		valueCurrentAddress = -1;
		dataAccessType = 0x00;
		dataAccessSize = 0;
		stringMode = "";
		stringTCBTopAddress = "";
		valueTCBTopAddress = -1;
		valueTCBTableSize = 0;
		// valueOSID also stays -1 until an OS ID is read or resolved.
		valueOSID = -1;
		stringOSIDStatus = "";
		valueOSTCBAddress = -1;
		stringIDStatus = "";
		stringDisplayOSID = "";
		symbolOSTCBAddress = "";
		valueAccessOffset = 0;
		valueTCBAccessOffset = 0;
		dataTCBAccessType = 0x00;
		dataTCBAccessSize = 0;
	}
	
	/**
	 *  PartnerOSDefineAllData構造体からのデータ登録 処理
	 * @param allData PartnerOSDefineAllData構造体
	 * @return true:処理完了、false:解析失敗
	 */
	public boolean analyzeData(PartnerOSDefineAllData allData) {

		/// 作業用文字列準備
		boolean resultFlag = false;
		// stringWork is empty, so OUTstringWork starts empty; both access-type lookups below share
		// this one holder.
		String stringWork = "";
		Out<String> OUTstringWork = new Out<String>();
		OUTstringWork.set(stringWork); ///< 退避用
		
		///< データ管理処理クラス定義
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		
		///< 初期化処理
		initialize();
		
		///< ブロック名取得
		blockName = allData.getDefineNameData();
		
		///<------------------------------------------------------------------------------------
		//  現在タスク格納アドレス値取得・シンボルチェック処理
		///<------------------------------------------------------------------------------------
		Out<Long> OUTvalueCurrentAddress = new Out<Long>();
		Out<String> OUTsymbolCurrentAddress = new Out<String>();
		OUTvalueCurrentAddress.set(valueCurrentAddress); ///< 退避用
		OUTsymbolCurrentAddress.set(symbolCurrentAddress); ///< 退避用
		// Each Out holder is seeded with the field's current value before the call and read back
		// after it, so the field keeps its reset value if the call leaves the holder untouched. A
		// missing or unreadable TopAddress entry ends the analysis with false.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "TopAddress", OUTvalueCurrentAddress, OUTsymbolCurrentAddress);
		valueCurrentAddress = OUTvalueCurrentAddress.get();
		symbolCurrentAddress = OUTsymbolCurrentAddress.get();
		if (!resultFlag) {
			return resultFlag;
		}

		// When no numeric address was given, the symbol text is resolved through the debugger; if
		// this still leaves -1, the address-and-size query below gets another chance to fill it.
		if (valueCurrentAddress == -1) {
			//  アドレス値が定義されていない場合、アクセスシンボル文字列から作成する
			OUTvalueCurrentAddress.set(valueCurrentAddress); ///< 退避用
			resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(symbolCurrentAddress, OUTvalueCurrentAddress);
			valueCurrentAddress = OUTvalueCurrentAddress.get();
		}
		///<------------------------------------------------------------------------------------
		//  現在タスク格納アドレスアクセスサイズ取得処理
		///<------------------------------------------------------------------------------------
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "AccessType", OUTstringWork);
		if (OUTstringWork.get().length() > 0) {
			if (OUTstringWork.get().equals("TYPE_BYTE")) {
				dataAccessType = 1;
				dataAccessSize = 1;
			} else if(OUTstringWork.get().equals("TYPE_WORD")) {
				dataAccessType = 2;
				dataAccessSize = 2;
			} else if(OUTstringWork.get().equals("TYPE_DWORD")) {
				dataAccessType = 4;
				dataAccessSize = 4;
			} else if(OUTstringWork.get().equals("TYPE_LONG")) {
				dataAccessType = 5;
				dataAccessSize = 4;
			} else {
				dataAccessType = 0x00;
				dataAccessSize = 0;
			}
		}

		long dataSize = 0;
		long accessAddress = -1;
		//  アドレスとサイズの取得処理
		Out<Long> OUTdataSize = new Out<Long>();
		Out<Long> OUTaccessAddress = new Out<Long>();
		OUTdataSize.set(dataSize);
		OUTaccessAddress.set(accessAddress);

		String stringTemp = "";
		// The debugger is queried when either the address or the access width is still unknown,
		// for example when a block gives only a symbol and no AccessType.
		if ((valueCurrentAddress == -1) 
		||  (dataAccessType == 0x00)) {
			//  指定されたアドレスの位置からサイズを取得する処理
			Out<Long> OUTdataAccessSize = new Out<Long>();
			OUTdataAccessSize.set(dataAccessSize);
			stringTemp = symbolCurrentAddress;
			// The size returned is copied into dataAccessSize whatever the call's result. The
			// address is taken only when the call succeeds and returns something other than -1, so
			// a failed query leaves the earlier address in place.
			resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(stringTemp, OUTaccessAddress, OUTdataAccessSize);
			dataAccessSize =  OUTdataAccessSize.get();
			if (resultFlag) {
				if (OUTaccessAddress.get() != -1) {
					valueCurrentAddress = OUTaccessAddress.get();
				}
			}

			// Only a width that is still unknown is derived from the debugger's size. Sizes of 1,
			// 2 and 4 bytes map to the same codes, so a 4-byte symbol becomes type 4, never 5, and
			// any other size, such as 8, leaves it at 0.
			if (dataAccessType == 0x00) {
				if (dataAccessSize == 1) {
					dataAccessType = 1;
				} else if (dataAccessSize == 2) {
					dataAccessType = 2;
				} else if (dataAccessSize == 4) {
					dataAccessType = 4;
				} else {
					dataAccessType = 0x00;
				}
			}
		}

		///<------------------------------------------------------------------------------------
		//  現在タスク格納アドレスのオフセット値取得処理
		///<------------------------------------------------------------------------------------
		Out<Integer> OUTvalueAccessOffset = new Out<Integer>();
		OUTvalueAccessOffset.set(valueAccessOffset); ///< 退避用
		// A missing AccessOffset means offset 0, so adding it leaves the address unchanged.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "AccessOffset", OUTvalueAccessOffset);
		valueAccessOffset = OUTvalueAccessOffset.get();
		if (!resultFlag) {
			//  オフセット値が無い場合は0とする
			valueAccessOffset = 0;
			valueCurrentAddress += valueAccessOffset;
		} else {
			// When an offset is given, it is added only to a known address, which keeps the -1
			// mark intact; for example, address 0x2000 with offset 8 becomes 0x2008.
			if (valueCurrentAddress != -1) {
				valueCurrentAddress += valueAccessOffset;
			}
		}

		///<------------------------------------------------------------------------------------
		//  動作モードの解析
		///<------------------------------------------------------------------------------------
		//  動作モードの判定
		Out<String> OUTstringMode = new Out<String>();
		OUTstringMode.set(stringMode); ///< 退避用
		// DataMode is required; without it the analysis stops with false before any task-table or
		// OS ID field is read.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "DataMode", OUTstringMode);
		stringMode = OUTstringMode.get();
		if (!resultFlag) {
			//  対象文字列自体が無い場合、解析しない
			return resultFlag;
		}

		//  パラメータチェック
		if (stringMode.equals("MODE_ID")) {
			//  IDだけの処理
		} else {
			//  TCB値の取得処理

			///<------------------------------------------------------------------------------------
			//  TaskCBのベースアドレスのシンボルおよび値の取得処理
			///<------------------------------------------------------------------------------------
			Out<Long> OUTvalueTCBTopAddress = new Out<Long>();
			Out<String> OUTstringTCBTopAddress = new Out<String>();
			OUTvalueTCBTopAddress.set(valueTCBTopAddress); ///< 退避用
			OUTstringTCBTopAddress.set(stringTCBTopAddress); ///< 退避用
			// In every mode other than MODE_ID the task-table start address is required, and a
			// missing entry ends the analysis with false. A symbol-only entry is resolved the same
			// way as the current-task address.
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "TaskCBTopAddress", OUTvalueTCBTopAddress, OUTstringTCBTopAddress);
			valueTCBTopAddress = OUTvalueTCBTopAddress.get();
			stringTCBTopAddress = OUTstringTCBTopAddress.get();
			if (!resultFlag) {
				//  開始アドレスが取得できない場合、これ以上解析しない
				return resultFlag;
			}
			if (valueTCBTopAddress == -1) {
				//  アドレス値が定義されていない場合、アクセスシンボル文字列から作成する
				OUTvalueTCBTopAddress.set(valueTCBTopAddress); ///< 退避用
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(stringTCBTopAddress, OUTvalueTCBTopAddress);
				valueTCBTopAddress = OUTvalueTCBTopAddress.get();
			}

			///<------------------------------------------------------------------------------------
			//  TCBベースアドレスのオフセット値取得処理
			///<------------------------------------------------------------------------------------
			Out<Integer> OUTvalueTCBAccessOffset = new Out<Integer>();
			OUTvalueTCBAccessOffset.set(valueTCBAccessOffset); ///< 退避用
			// TaskCBOffset follows the same rule as AccessOffset: it is 0 when missing, and
			// otherwise it is added only to a known start address.
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "TaskCBOffset", OUTvalueTCBAccessOffset);
			valueTCBAccessOffset = OUTvalueTCBAccessOffset.get();
			if (!resultFlag) {
				//  オフセット値が無い場合は0とする
				valueTCBAccessOffset = 0;
				valueTCBTopAddress += valueTCBAccessOffset;
			} else {
				if (valueTCBTopAddress != -1) {
					valueTCBTopAddress += valueTCBAccessOffset;
				}
			}

			///<------------------------------------------------------------------------------------
			//  TCB構造体のアクセスデータタイプの取得処理
			///<------------------------------------------------------------------------------------
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "TaskCBAccessType", OUTstringWork);
			if (OUTstringWork.get().length() > 0) {
				if (OUTstringWork.get().equals("TYPE_BYTE")) {
					dataTCBAccessType = 1;
					dataTCBAccessSize = 1;
				} else if(OUTstringWork.get().equals("TYPE_WORD")) {
					dataTCBAccessType = 2;
					dataTCBAccessSize = 2;
				} else if(OUTstringWork.get().equals("TYPE_DWORD")) {
					dataTCBAccessType = 4;
					dataTCBAccessSize = 4;
				} else if(OUTstringWork.get().equals("TYPE_LONG")) {
					dataTCBAccessType = 5;
					dataTCBAccessSize = 4;
				} else {
					dataTCBAccessType = 0x00;
					dataTCBAccessSize = 0;
				}
			}


			///<------------------------------------------------------------------------------------
			//  TCBテーブルサイズの取得処理
			///<------------------------------------------------------------------------------------
			Out<Long> OUTvalueTCBTableSize = new Out<Long>();
			OUTvalueTCBTableSize.set(valueTCBTableSize); ///< 退避用
			// TaskCBTableSize is optional and becomes 0 when missing, which triggers the debugger
			// query below.
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData, "TaskCBTableSize", OUTvalueTCBTableSize);
			valueTCBTableSize = OUTvalueTCBTableSize.get();
			if (!resultFlag) {
				//  テーブルサイズが無い場合は0とする
				valueTCBTableSize = 0;
			}
			// The table-symbol query runs when the start address or the table size is unknown. It
			// replaces the address only on success with a value other than -1, and it fills the
			// size only when none was given, so a size written in the definition is kept.
			if ((valueTCBTopAddress == -1)
			||  (valueTCBTableSize == 0)) {
				//  指定されたアドレスの位置からサイズを取得する処理
				dataSize = 0;
				accessAddress = -1;

				stringTemp = stringTCBTopAddress;
				resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(stringTemp, OUTaccessAddress, OUTdataSize);
				if (resultFlag) {
					if (OUTaccessAddress.get() != -1) {
						valueTCBTopAddress = OUTaccessAddress.get();
					}
					if (valueTCBTableSize == 0) {
						valueTCBTableSize = OUTdataSize.get();
					}
				}
			}

			///<------------------------------------------------------------------------------------
			//  システムのTCBアドレスの取得処理
			///<------------------------------------------------------------------------------------
			Out<Long> OUTvalueOSTCBAddress = new Out<Long>();
			Out<String> OUTsymbolOSTCBAddress = new Out<String>();
			OUTvalueOSTCBAddress.set(valueOSTCBAddress); ///< 退避用
			OUTsymbolOSTCBAddress.set(symbolOSTCBAddress); ///< 退避用
			// The OS task-block entry is required in these modes. Its symbol is resolved only when
			// no number was given and the symbol text is non-empty, and a failed resolution ends
			// the analysis with false.
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData, "OSTaskCB", OUTvalueOSTCBAddress, OUTsymbolOSTCBAddress);
			valueOSTCBAddress = OUTvalueOSTCBAddress.get();
			symbolOSTCBAddress = OUTsymbolOSTCBAddress.get();
			if (!resultFlag) {
				//  取得に失敗した場合、解析しない
				return resultFlag;
			}

			if ((valueOSTCBAddress == -1) 
			&&  (symbolOSTCBAddress.length() > 0)) {
				//  アドレス値が取得されていない場合、アドレスシンボルから作成する
				//  アドレスの設定処理
				OUTvalueOSTCBAddress.set(valueOSTCBAddress); ///< 退避用
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(symbolOSTCBAddress, OUTvalueOSTCBAddress);
				valueOSTCBAddress = OUTvalueOSTCBAddress.get();
				if (!resultFlag) {
					//  取得に失敗した場合、解析しない
					return resultFlag;
				}
			}
		}
		///<------------------------------------------------------------------------------------
		//  システムのOS判定用文字列取得
		///<------------------------------------------------------------------------------------
		Out<String> OUTstringOSIDStatus = new Out<String>();
		OUTstringOSIDStatus.set(stringOSIDStatus); ///< 退避用
		// The OSID entry is required in every mode, and its text decides whether an OS ID is
		// present.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSID", OUTstringOSIDStatus);
		stringOSIDStatus = OUTstringOSIDStatus.get();
		if (!resultFlag) {
			//  OS指定が取得できない場合、解析しない
			return resultFlag;
		}

		// Outside MODE_ID the OSTaskCB text replaces the OSID text, so in those modes the presence
		// test and the symbol lookup below use the task-block entry.
		if (!stringMode.equals("MODE_ID")) {
			OUTstringOSIDStatus.set(stringOSIDStatus); ///< 退避用
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSTaskCB", OUTstringOSIDStatus);
			stringOSIDStatus = OUTstringOSIDStatus.get();
			if (!resultFlag) {
				//  OS指定が取得できない場合、解析しない
				return resultFlag;
			}
		}
		// An empty text marks the ID as absent with "NONE" and leaves valueOSID at -1.
		if (stringOSIDStatus.length() <= 0) {
			stringOSIDStatus = "NONE";
		} else {
			//  OSID値が定義されていない場合はシンボルから取得する
			int dataID = 0;
			long dataTempID = 0;
			Out<Integer> OUTdataID = new Out<Integer>();
			Out<Long> OUTdataTempID = new Out<Long>();
			OUTdataID.set(dataID); ///< 退避用　取得異常対応
			OUTdataTempID.set(dataTempID); ///< 退避用　変数値対応用
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "OSID", OUTdataID);
			// A numeric OSID is the value; for a symbol its address replaces it below.
			OUTdataTempID.set((long)OUTdataID.get());
			if (!resultFlag) {
				//  OSID値が無い場合、文字列自体の値から取得する
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(stringOSIDStatus, OUTdataTempID);
				if (!resultFlag) {
					//  取得できない場合、解析しない
					return resultFlag;
				}
				dataID = valueOSID;
			}
			if (!stringMode.equals("MODE_ID")) {
				dataID = (int)valueOSTCBAddress;
			}
			stringOSIDStatus = "EXIST";
			dataTempID = OUTdataID.get();
			long temp = (long)OUTdataTempID.get();
			// The long result is narrowed to int, which keeps only its low 32 bits; for example,
			// 0x100000010 would be stored as 0x10.
			valueOSID = (int)temp;
		}

		

		///<------------------------------------------------------------------------------------
		//  システムのOS情報があったかどうかの情報取得
		///<------------------------------------------------------------------------------------
		Out<String> OUTstringIDStatus = new Out<String>();
		OUTstringIDStatus.set(stringIDStatus); ///< 退避用
		// OSIDStatus is required; without it the analysis returns false even though the ID fields
		// are already filled.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSIDStatus", OUTstringIDStatus);
		stringIDStatus = OUTstringIDStatus.get();
		if (!resultFlag) {
			//  取得が無い場合は処理取りやめ
			return resultFlag;
		}

		///<------------------------------------------------------------------------------------
		//  各種文字列設定
		///<------------------------------------------------------------------------------------
		Out<String> OUTstringDisplayOSID = new Out<String>();
		OUTstringDisplayOSID.set(stringDisplayOSID); ///< 退避用
		// When OSIDDisplay is missing, "OS" is used and resultFlag is set back to true, because
		// this is the last lookup and its flag becomes the return value.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "OSIDDisplay", OUTstringDisplayOSID);
		stringDisplayOSID = OUTstringDisplayOSID.get();
		if (!resultFlag) {
			//  文字列指定が無い場合は'OS'表記にする
			stringDisplayOSID = "OS";
			resultFlag = true; ///< 正常に戻す
		}
		
		///------------------------------------------------------------------------------------
		//  動作設定モードの設定
		///------------------------------------------------------------------------------------
		if (stringMode.equals("MODE_ID")) {
			//  IDだけの処理
			posdm.setStructOSType((byte) 1);
		} else if (stringMode.equals("MODE_TASKCB")) {
			//  TaskCB構造体の処理
			posdm.setStructOSType((byte) 2);
		} else if (stringMode.equals("MODE_QUEUE")) {
			//  QUEUE構造体の処理
			posdm.setStructOSType((byte) 4);
		} else if (stringMode.equals("MODE_TASKCB_ARRAY")) {
			//  TaskCB構造体の処理（配列タイプ）
			posdm.setStructOSType((byte) 8);
		} else if (stringMode.equals("MODE_TASKCB_POINTER")) {
			//  TaskCB構造体の処理（ポインタタイプ）
			posdm.setStructOSType((byte) 16);
		}

		// The mode is recorded as one bit value (1, 2, 4, 8 or 16 for the five modes) in the
		// shared data manager, so each analysis that gets this far overwrites what an earlier
		// block set. An unknown mode string sets nothing, yet the method still returns true here.
		return resultFlag;
	}

}
