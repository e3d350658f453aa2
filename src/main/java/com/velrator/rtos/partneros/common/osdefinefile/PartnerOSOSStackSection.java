/*
 * Parses one stack-section macro into a section name and an offset. analyzeData requires the
 * TopAddress value as the section name. It then derives the ReviseValue offset, first as an
 * integer and otherwise as text passed to the manager's symbol-to-address lookup. Once TopAddress
 * is found the method succeeds, using 0 for any offset it cannot get.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
* OS制御用マクロ「STACKSECTION」を解析し、同じテーブルでまとめるクラス
*/
public class PartnerOSOSStackSection {

	/**
	 * Stackマクロ定義名を格納
	 */
	private String  blockName;
	public String getBlockName() { return this.blockName ;}
	public void setBlockName(String value) { this.blockName = value ;}

	/**
	 * Stackセクション名を格納
	 */
	private String nameOSStackSection;
	public String getNameOSStackSection() { return this.nameOSStackSection ;}
	public void setNameOSStackSection(String value) { this.nameOSStackSection = value ;}

	/**
	 * Stackセクション解析データ
	 */
	private int valueOSStackRevise;
	public int getValueOSStackRevise() { return this.valueOSStackRevise ;}
	public void setValueOSStackRevise(int value) { this.valueOSStackRevise = value ;}

	/**
	 * Stackセクションのアドレス＋⊿への符号がマイナス(true)かを区分するサイン
	 */
	private boolean dataSaveSign;
	/**
	 * Set only on the text path, when the ReviseValue text contains a minus sign; the stored
	 * offset itself is not negated here.
	 */
	public boolean getDataSaveSign() { return this.dataSaveSign ;}
	public void setDataSaveSign(boolean value) { this.dataSaveSign = value ;}


	/**
	 * コンストラクタ
	 * 変数の初期化を実施
	 */
	public PartnerOSOSStackSection() {
		this.initialize();
	}

	/**
	* 変数の初期化
	*/
	private void initialize() {

		this.blockName = "";
		this.nameOSStackSection = "";
		this.valueOSStackRevise = 0;
		this.dataSaveSign = false;
	}

	/**
	* 解析
	* タスクインフォメーション・スタック情報の管理情報を作成
	* @param allData マクロ情報を格納する構造体
	* @return True : 解析成功		 False：解析失敗
	*/
	public boolean analyzeData(PartnerOSDefineAllData allData)
	{
		// 変数の初期化
		boolean resultFlag = false;

		String stringMark = "";
		Out<String> OUTstringMark = new Out<String>(); 
			OUTstringMark.set(stringMark);
		String stringTemp = "";

		long dataTemp = 0;
		Out<Long> OUTdataTemp = new Out<Long>(); 
			OUTdataTemp.set(dataTemp);
		int dataValue = 0;
		Out<Integer> OUTdataValue = new Out<Integer>(); 
			OUTdataValue.set(dataValue);

		//プロジェクト毎のデータを取得
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		this.initialize();

		// 受け取った全データをデータ管理に格納
		this.blockName = allData.getDefineNameData(); 				// マクロ定義名

		// Stackセクション名を取得
		Out<String> OUTnameOSStackSection = new Out<String>();
		OUTnameOSStackSection.set(nameOSStackSection);
		// Without TopAddress the parse fails, and nothing after it is read.
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "TopAddress", OUTnameOSStackSection);
		nameOSStackSection = OUTnameOSStackSection.get();
		if(resultFlag == false)
		{
			return resultFlag;
		}

		// スタックセクションアドレスで使用している値を取得
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "ReviseValue", OUTdataValue);
		// An integer ReviseValue is used directly; the text branch below runs only when that
		// lookup fails.
		if(resultFlag == false)
		{
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "ReviseValue", OUTstringMark);
			if(resultFlag == false)
			{
				// With no ReviseValue in either form, the offset becomes 0.
				OUTdataTemp.set((long)0);
			}
			else
			{
				// The minus sign is checked before the plus sign, so text containing both sets the
				// negative flag and is cut at the minus.
				if(OUTstringMark.get().indexOf("-") >= 0)
				{
					this.dataSaveSign = true;
					stringTemp = PartnerOSTools.subString_Java(OUTstringMark.get(), OUTstringMark.get().indexOf("-"));
				}
				else if(OUTstringMark.get().indexOf("+") >= 0)
				{
					stringTemp = PartnerOSTools.subString_Java(OUTstringMark.get(), OUTstringMark.get().indexOf("+"));
				}
				else
				{
					// Text with no sign goes to the address lookup unchanged.
					stringTemp = OUTstringMark.get();
				}
				// A failed lookup falls back to an offset of 0 instead of failing the parse.
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(stringTemp, OUTdataTemp);
				if(resultFlag == false)
				{
					OUTdataTemp.set((long)0);
				}
			}
			long tempNum = OUTdataTemp.get();
			// The narrowing cast keeps only the low 32 bits; for example, 0x100000010 becomes
			// 0x10.
			OUTdataValue.set((int)tempNum);
		}
		this.valueOSStackRevise = OUTdataValue.get();
		resultFlag = true;
		return resultFlag;
	}
}
