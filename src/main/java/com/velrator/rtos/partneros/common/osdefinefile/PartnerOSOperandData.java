/*
 * Parses one operand-data macro into an arithmetic operation code and a correction value.
 * analyzeData resets the fields, requires ArithmeticOperation and maps it to a code, then reads
 * ReviseValue as an integer that defaults to 0.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
* OS割り込み制御用マクロ条件「OPERANDDATA」の１つを解析するクラス
*/
public class PartnerOSOperandData {

	/**
	 * 受け取ったマクロの種類の定義を格納
	 */
	private String  blockName;
	public String getBlockName() { return this.blockName ;}
	public void setBlockName(String value) { this.blockName = value ;}

	/**
	 * 計算式の種類を格納
	 */
	private  byte typeArithmeticOperation;
	/**
	 * -1 after a reset, and it stays -1 when ArithmeticOperation is missing; otherwise 0 to 3.
	 */
	public byte getTypeArithmeticOperation() { return this.typeArithmeticOperation ;}
	public void setTypeArithmeticOperation(byte value) { this.typeArithmeticOperation = value ;}


	/**
	 * 計算に使う補正値を格納
	 */
	private int valueReviseData;
	public int getValueReviseData() { return this.valueReviseData ;}
	public void setValueRevisedata(int value) { this.valueReviseData = value ;}


	/**
	* マクロ制御用初期化データを作成するコンストラクタ
	* 変数を初期化する
	*/
	public PartnerOSOperandData() {
		this.initialize();
	}

	/**
	* 変数の初期化
	*/
	private void initialize() {
		this.blockName = "";
		this.typeArithmeticOperation = -1;
		this.valueReviseData = 0;
	}

	/**
	* 解析
	* 計算式の種類と補正値の管理情報を作成
	* @param PartnerOSDefineAllData allData, マクロ情報を格納する構造体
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

		// 計算式の種類を取得
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "ArithmeticOperation", OUTstringWork);
		// A missing operation is the only case that makes the parse fail.
		if(resultFlag == false)
		{
			return resultFlag;
		}
		else
		{
			// Exact matches map TYPE_ADDITION to 0, TYPE_SUBTRACTION to 1, TYPE_MULTIPLICATION to
			// 2 and TYPE_DIVISION to 3.
			if(OUTstringWork.get().equals("TYPE_ADDITION"))
			{
				this.typeArithmeticOperation = 0;
			}
			else if(OUTstringWork.get().equals("TYPE_SUBTRACTION"))
			{
				this.typeArithmeticOperation = 1;
			}
			else if(OUTstringWork.get().equals("TYPE_MULTIPLICATION"))
			{
				this.typeArithmeticOperation = 2;
			}
			else if(OUTstringWork.get().equals("TYPE_DIVISION"))
			{
				this.typeArithmeticOperation = 3;
			}
			else
			{
				// Unrecognized text gets code 1, the same as TYPE_SUBTRACTION, and does not fail
				// the parse.
				this.typeArithmeticOperation = 1;
			}
		}


		// 補正値を取得
		Out<Integer> OUTvalueReviseData = new Out<Integer>(); 
			OUTvalueReviseData.set(this.valueReviseData);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData, "ReviseValue", OUTvalueReviseData);

		// 計算データは整数のみor記載なし
		this.valueReviseData = OUTvalueReviseData.get();

		// When the integer lookup fails, the value is reset to 0 and the parse still counts as a
		// success, so whatever the holder was left with is discarded.
		if(resultFlag == false)
		{
			this.valueReviseData = 0;
			resultFlag = true;
		}
		return resultFlag;
	}
}
