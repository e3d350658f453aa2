/*
 * Reads the StackAreaType value of one stack-information macro and turns it into a numeric stack
 * area code. analyzeData resets the fields, records the macro name, then looks the value up
 * through the project data manager held by the PartnerOSManager singleton.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
* OS制御用マクロ「STACKINFORMATION」を解析し、同じテーブルでまとめるクラス
*/
public class PartnerOSOSStackInformation {

	/**
	 * Stackマクロ定義名を格納
	 */
	private String  blockName;
	public String getBlockName() { return this.blockName ;}
	public void setBlockName(String value) { this.blockName = value ;}

	/**
	 * OS用Stack種類を格納
	 */
	private byte typeOSStackArea;
	/**
	 * 0 means not parsed or not recognized; 1 to 5 are the codes that analyzeData assigns.
	 */
	public byte getTypeOSStackArea() { return this.typeOSStackArea ;}
	public void setTypeOSStackArea(byte value) { this.typeOSStackArea = value ;}

	/**
	 * コンストラクタ
	 * 変数の初期化を実施
	 */
	public PartnerOSOSStackInformation() {
		this.initialize();
	}

	/**
	* 変数の初期化
	*/
	private void initialize() {

		this.blockName = "";
		this.typeOSStackArea = 0;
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
		String stringWork = "";
		Out<String> OUTstringWork = new Out<String>(); 
			OUTstringWork.set(stringWork);

		//プロジェクト毎のデータを取得
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		this.initialize();

		// 受け取った全データをデータ管理に格納
		this.blockName = allData.getDefineNameData(); 				// マクロ定義名

		// OS用Stack種類を取得
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "StackAreaType", OUTstringWork);
		// When the value is absent, the method fails and the code is still 0.
		if(resultFlag == false)
		{
			return resultFlag;
		}
		else
		{
			// Matches are exact and case-sensitive: TYPE_TOP&SIZE gives 1, TYPE_TOP&BOTTOM 2,
			// TYPE_BOTTOM&SIZE 3, TYPE_SECTION&BOTTOM 4 and TYPE_SECTION&SIZE 5.
			if(OUTstringWork.get().equals("TYPE_TOP&SIZE"))
			{
				this.typeOSStackArea = 1;
			}
			else if(OUTstringWork.get().equals("TYPE_TOP&BOTTOM"))
			{
				this.typeOSStackArea = 2;
			}
			else if(OUTstringWork.get().equals("TYPE_BOTTOM&SIZE"))
			{
				this.typeOSStackArea = 3;
			}
			else if(OUTstringWork.get().equals("TYPE_SECTION&BOTTOM"))
			{
				this.typeOSStackArea = 4;
			}
			else if(OUTstringWork.get().equals("TYPE_SECTION&SIZE"))
			{
				this.typeOSStackArea = 5;
			}
			else
			{
				// Any other text is rejected with false, and the code stays 0.
				this.typeOSStackArea = 0;
				return false;
			}
		}

		return resultFlag;
	}
}
