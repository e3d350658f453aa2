/*
 * Parses one object-definition macro: it reads the IDConcept setting and sorts the child
 * definitions by kind into number, kind and other entries. analyzeData resets all state, then
 * hands each child of kind 28, 35 or 44 to a new PartnerOSNumber, PartnerOSKindDefine or
 * PartnerOSOtherDefine. Entries that parse successfully are appended to the matching list and also
 * become the current single entry of that type. Other entries named Name or Entry switch on the
 * matching feature flags. getMaxNumber and getMinNumber read the ID range from the first number
 * entry.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

/**
* OSオブジェクト生成用マクロ「OBJECTDEFINE」を解析し、同じテーブルでまとめるクラス
*/
public class PartnerOSObjectDefine {

	/**
	 * オブジェクト生成の管理構造体を格納
	 */
	private PartnerOSNumber partnerOSNumber;
	/**
	 * The last number entry accepted by analyzeData, or null. getMaxNumber and getMinNumber use
	 * the first list entry instead, which is a different entry when several number children exist.
	 */
	public PartnerOSNumber getPartnerOSNumber() { return this.partnerOSNumber ;}
	public void setPartnerOSNumber(PartnerOSNumber value) { this.partnerOSNumber = value ;}

	/**
	 * オブジェクト生成の管理構造体を格納
	 */
	private PartnerOSKindDefine partnerOSKindDefine;
	public PartnerOSKindDefine getPartnerOSKindDefine() { return this.partnerOSKindDefine ;}
	public void setPartnerOSKindDefine(PartnerOSKindDefine value) { this.partnerOSKindDefine = value ;}

	/**
	 * オブジェクト生成の管理構造体を格納
	 */
	private PartnerOSOtherDefine partnerOSOtherDefine;
	public PartnerOSOtherDefine getPartnerOSOtherDefine() { return this.partnerOSOtherDefine ;}
	public void setPartnerOSOtherDefine(PartnerOSOtherDefine value) { this.partnerOSOtherDefine = value ;}

	/**
	 * オブジェクト生成の管理構造体を格納
	 */
	private PartnerOSNameDefine partnerOSNameDefine;
	public PartnerOSNameDefine getPartnerOSNameDefine() { return this.partnerOSNameDefine ;}
	public void setPartnerOSNameDefine(PartnerOSNameDefine value) { this.partnerOSNameDefine = value ;}

	/**
	 * オブジェクト生成の管理構造体をのリストを格納
	 */
	private ArrayList<PartnerOSNumber> numberBlockList;
	/**
	 * Null until analyzeData gets past the child checks; holds the accepted number entries in
	 * child order.
	 */
	public ArrayList<PartnerOSNumber> getNUMBERBlockList() { return this.numberBlockList ;}

	/**
	 * オブジェクト生成の管理構造体をのリストを格納
	 */
	private ArrayList<PartnerOSKindDefine> kindBlockList;
	public ArrayList<PartnerOSKindDefine> getKINDBlockList() { return this.kindBlockList ;}

	/**
	 * オブジェクト生成の管理構造体をのリストを格納
	 */
	private ArrayList<PartnerOSOtherDefine> otherBlockList;
	public ArrayList<PartnerOSOtherDefine> getOTHERBlockList() { return this.otherBlockList ;}

	/**
	 * オブジェクト生成の管理構造体をのリストを格納
	 */
	private ArrayList<PartnerOSNameDefine> nameBlockList;
	public ArrayList<PartnerOSNameDefine> getNAMEBlockList() { return this.nameBlockList ;}

	/**
	 * オブジェクト生成用マクロ名を格納
	 */
	private String  blockName;
	public String getBlockName() { return this.blockName ;}
	public void setBlockName(String value) { this.blockName = value ;}

	/**
	 * データキューマクロの数を格納
	 */
	private long dataQueueNumber;
	public long getDataQueueNumber() { return this.dataQueueNumber ;}
	public void setDataQueueNumber(long value) { this.dataQueueNumber = value ;}

	/**
	 * ID割付のコンセプトがあるかを格納
	 */
	private Boolean typeIDConcept;
	/**
	 * True unless IDConcept is given as FALSE, as set by analyzeData.
	 */
	public Boolean getTypeIDConcept() { return this.typeIDConcept ;}
	public void setTypeIDConcept(Boolean value) { this.typeIDConcept = value ;}

	/**
	 * Name定義があるかを格納
	 */
	private Boolean typeNameFunction;
	/**
	 * Set only when an accepted other entry is named exactly Name.
	 */
	public Boolean getTypeNameFunction() { return this.typeNameFunction ;}
	public void setTypeNameFunction(Boolean value) { this.typeNameFunction = value ;}

	/**
	 * Entry定義があるかを格納
	 */
	private Boolean typeEntryFunction;
	public Boolean getTypeEntryFunction() { return this.typeEntryFunction ;}
	public void setTypeEntryFunction(Boolean value) { this.typeEntryFunction = value ;}


	/**
	 * コンストラクタ
	 * 変数の初期化を実施
	 */
	public PartnerOSObjectDefine() {
		this.initialize();
	}

	/**
	* 変数の初期化
	*/
	private void initialize() {
		if(this.partnerOSNumber != null) this.partnerOSNumber = null;
		if(this.partnerOSKindDefine != null) this.partnerOSKindDefine = null;
		if(this.partnerOSOtherDefine != null) this.partnerOSOtherDefine = null;
		if(this.partnerOSNameDefine != null) this.partnerOSNameDefine = null;

		// Clearing before dropping the reference also empties any list a caller got from an
		// earlier parse through the getters.
		if((this.numberBlockList != null) && (this.numberBlockList.size() > 0))
		{
			this.numberBlockList.clear();
		}
		this.numberBlockList = null;

		if((this.kindBlockList != null) && (this.kindBlockList.size() > 0))
		{
			this.kindBlockList.clear();
		}
		this.kindBlockList = null;

		if((this.otherBlockList != null) && (this.otherBlockList.size() > 0))
		{
			this.otherBlockList.clear();
		}
		this.otherBlockList = null;

		if((this.nameBlockList != null) && (this.nameBlockList.size() > 0))
		{
			this.nameBlockList.clear();
		}
		this.nameBlockList = null;

		this.blockName = "";
		// Every reset sets dataQueueNumber back to -1 and all three feature flags to false.
		this.dataQueueNumber = -1;
		this.typeIDConcept = false;
		this.typeNameFunction = false;
		this.typeEntryFunction = false;
	}

	/**
	* 解析
	* オブジェクト生成の管理構造体のリストを作成
	* @param PartnerOSDefineAllData allData(全データ)・・・マクロ情報を格納する構造体
	* @return True : 解析成功		 False：解析失敗
	*/
	public boolean analyzeData(PartnerOSDefineAllData allData)
	{
		// 変数の初期化
		boolean resultFlag = false;
		int dataCount = 0;
		int loopCount = 0;
		String stringWork = "";
		Out<String> OUTstringWork = new Out<String>(); 
			OUTstringWork.set(stringWork);
		PartnerOSDefineAllData itemData = null;

		//プロジェクト毎のデータを取得
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		this.initialize();

		// 受け取った全データをデータ管理に格納
		this.blockName = allData.getDefineNameData(); 				// マクロ定義名

		// ID割付のコンセプトならそのようにフラグを作成
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData, "IDConcept", OUTstringWork);
		// IDConcept defaults to true. Only the exact text FALSE turns it off; a missing value or
		// any other text, such as false or NO, keeps it on.
		if(resultFlag == true){
			if(OUTstringWork.get().equals("FALSE"))
			{
				this.setTypeIDConcept(false);
			}
			else
			{
				this.setTypeIDConcept(true);
			}
		}
		else
		{
			this.setTypeIDConcept(true);		//記載がない場合、ID割付のコンセプトありとする
		}

		// 子マクロの確認
		if(allData.getPosdadNestList() == null) return false;
	
		// 子マクロの数を取得
		dataCount = allData.getPosdadNestList().size();
		// A missing or empty child list returns false after the IDConcept flag is already set, and
		// all lists stay null.
		if(dataCount <= 0) return false;

		// 管理リストの生成
		this.numberBlockList = new ArrayList<PartnerOSNumber>();
		this.kindBlockList = new ArrayList<PartnerOSKindDefine>();
		this.otherBlockList = new ArrayList<PartnerOSOtherDefine>();
		this.nameBlockList = new ArrayList<PartnerOSNameDefine>();

		// 子マクロ定義数分だけ繰り返し
		for(loopCount = 0; loopCount < dataCount; loopCount++)
		{
			ArrayList<PartnerOSDefineAllData> tempALLitemData = allData.getPosdadNestList();
			itemData = tempALLitemData.get(loopCount);		//子マクロ定義1個を取得

			if(itemData != null)
			{// 解析を継続
				// マクロ定義種類毎に処理を実施
				switch(itemData.getDefineKeyDataType())
				{

					// Kind 28 children are number definitions. A failed parse skips only this
					// child, and the loop goes on to the next one.
					case 28:		//NUMBERマクロ開始
						PartnerOSNumber posNumber = new PartnerOSNumber();
						resultFlag = posNumber.analyzeData(itemData);
						if(resultFlag == false) break;
						this.numberBlockList.add(posNumber);
						this.setPartnerOSNumber(posNumber);
						break;

					case 35:		// KINDマクロ開始
						PartnerOSKindDefine posKindDefine = new PartnerOSKindDefine();
						resultFlag = posKindDefine.analyzeData(itemData);
						if(resultFlag == false) break;
						this.kindBlockList.add(posKindDefine);
						this.setPartnerOSKindDefine(posKindDefine);
						break;

					// Kind 44 entries also set the feature flags, by exact, case-sensitive block
					// name.
					case 44:		//OTHERマクロ開始
						PartnerOSOtherDefine posOtherDefine = new PartnerOSOtherDefine();
						resultFlag = posOtherDefine.analyzeData(itemData);
						if(resultFlag == false) break;
						this.otherBlockList.add(posOtherDefine);
						this.setPartnerOSOtherDefine(posOtherDefine);

						if(posOtherDefine.getBlockName().equals("Name"))
						{
							this.setTypeNameFunction(true);
						}
	
						if(posOtherDefine.getBlockName().equals("Entry"))
						{
							this.setTypeEntryFunction(true);
						}
						break;

					// Children of other kinds are skipped without changing resultFlag.
					default:		//その他
						break;
				}
			}
		}

		// The result is the last value assigned. That is the outcome of the last kind 28, 35 or 44
		// child parsed, or of the IDConcept lookup when no such child exists, so a later success
		// hides an earlier failed child.
		return resultFlag;
	}

	/**
	 * ID数の最大値を返す
	 */
	public long getMaxNumber()
	{
		// Returns 0 when there is no number entry, which includes calls made before analyzeData.
		if((this.getNUMBERBlockList() != null) && (this.getNUMBERBlockList().size() > 0))		//IDがあるか
		{	//あれば（配列0番目を使用）
			ArrayList<PartnerOSNumber> tempNumBl = this.getNUMBERBlockList();
			return tempNumBl.get(0).getValueMaxNumber();	//ID最大値を返す
		}
		else
		{	//数がない場合は0を返す
			return 0;
		}
	}

	/**
	 * ID数の最小値を返す
	 */
	public long getMinNumber()
	{
		// Works like getMaxNumber: the first number entry supplies the minimum, and 0 is returned
		// when none exists.
		if((this.getNUMBERBlockList() != null) && (this.getNUMBERBlockList().size() > 0))		//IDがあるか
		{	//あれば（配列0番目を使用）
			ArrayList<PartnerOSNumber> tempNumBl = this.getNUMBERBlockList();
			return tempNumBl.get(0).getValueMinNumber();	//ID最小値を返す
		}
		else
		{	//数がない場合は0を返す
			return 0;
		}
	}
}
