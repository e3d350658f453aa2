/*
 * Splits one parsed section-definition macro into program and data section entries. analyzeData
 * walks the macro's child definitions, and for each child of kind 9 or 11 it repeatedly asks a new
 * PartnerOSProgramSection or PartnerOSDataSection to parse the next entry, starting from a running
 * index. Each accepted entry is appended to its list, becomes the current single entry and raises
 * the matching counter. analyzeData resets all state first, so a second call replaces the earlier
 * results. The lists stay null until a call gets past the child checks.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.interop.Out;

import java.util.ArrayList;

/**
* OS制御用マクロ「PROGRAMSECTION」、「DATASECTION」を解析し、同じテーブルでまとめるクラス
*/
public class PartnerOSOSSectionDefine {

	/**
	 * スタックセクション管理用構造体を格納
	 */
	private PartnerOSProgramSection partnerOSProgramSection;		// スタックセクション管理用構造体 プログラム
	public PartnerOSProgramSection getPartnerOSProgramSection() { return this.partnerOSProgramSection ;}
	public void setPartnerOSProgramSection(PartnerOSProgramSection value) { this.partnerOSProgramSection = value ;}

	/**
	 * スタックセクション管理用構造体を格納
	 */
	private PartnerOSDataSection partnerOSDataSection;				// スタックセクション管理用構造体 データ
	public PartnerOSDataSection getPartnerOSDataSection() { return this.partnerOSDataSection ;}
	public void setPartnerOSDataSection(PartnerOSDataSection value) { this.partnerOSDataSection = value ;}

	/**
	 * スタックセクション管理用構造体のリストを格納
	 */
	private ArrayList<PartnerOSProgramSection> programsectionBlockList;	// スタックセクション管理用構造体 プログラムのリスト
	/**
	 * Null until analyzeData finds at least one child definition; entries keep the order in which
	 * they were parsed.
	 */
	public ArrayList<PartnerOSProgramSection> getPROGRAMSECTIONBlockList() { return this.programsectionBlockList ;}

	/**
	 * スタックセクション管理用構造体のリストを格納
	 */
	private ArrayList<PartnerOSDataSection> datasectionBlockList;	// スタックセクション管理用構造体 データのリスト
	public ArrayList<PartnerOSDataSection> getDATASECTIONBlockList() { return this.datasectionBlockList ;}

	/**
	 * id種類マクロ定義名を格納
	 */
	private String  blockName;
	public String getBlockName() { return this.blockName ;}
	public void setBlockName(String value) { this.blockName = value ;}

	/**
	 * 確認したプログラムスタック構造体のの数を格納
	 */
	private int countProgramSection;		// プログラム
	/**
	 * After analyzeData this equals the program list size, since both change together on each
	 * accepted entry.
	 */
	public int getCountProgramSection() { return this.countProgramSection ;}
	public void setCountProgramSection(int value) { this.countProgramSection = value ;}

	/**
	 * 確認したデータスタック構造体のの数を格納
	 */
	private int countDataSection;		// データ
	public int getCountDataSection() { return this.countDataSection ;}
	/**
	 * Stores the data-section count, even though this overload shares the getter's name.
	 */
	public void getCountDataSection(int value) { this.countDataSection = value ;}

	/**
	 * コンストラクタ
	 * 変数の初期化を実施
	 */
	public PartnerOSOSSectionDefine() {
		this.initialize();
	}

	/**
	* 変数の初期化
	*/
	private void initialize() {

		if(this.partnerOSProgramSection != null) this.partnerOSProgramSection = null;
		if(this.partnerOSDataSection != null) this.partnerOSDataSection = null;

		// Clearing before dropping the reference also empties any list a caller got earlier
		// through the getter, so results from a previous parse do not survive a new one.
		if((this.programsectionBlockList != null) && (this.programsectionBlockList.size() > 0))
		{
			this.programsectionBlockList.clear();
		}
		this.programsectionBlockList = null;

		if((this.datasectionBlockList != null) && (this.datasectionBlockList.size() > 0))
		{
			this.datasectionBlockList.clear();
		}
		this.datasectionBlockList = null;

		this.blockName = "";
		this.countProgramSection = 0;
		this.countDataSection = 0;
	}

	/**
	* 解析
	* プログラムスタックの管理情報のリストを作成
	* @param PartnerOSDefineAllData allData(全データ)・・・マクロ情報を格納する構造体
	* @return True : 解析成功		 False：解析失敗
	*/
	public boolean analyzeData(PartnerOSDefineAllData allData)
	{
		// 変数の初期化
		boolean resultFlag = false;
		int dataCount = 0;
		int loopCount = 0;
		boolean lastFlag = false;
		Out<Boolean> OUTlastFlag = new Out<Boolean>(); 
			OUTlastFlag.set(lastFlag);
		boolean validFlag = false;
		Out<Boolean> OUTvalidFlag = new Out<Boolean>(); 
			OUTvalidFlag.set(validFlag);
		int startIndex = 0;
		int endIndex = 0;
		Out<Integer> OUTendIndex = new Out<Integer>(); 
			OUTendIndex.set(endIndex);
		int defineCount = 0;
		PartnerOSDefineAllData itemData = null;

		this.initialize();

		// 受け取った全データをデータ管理に格納
		this.blockName = allData.getDefineNameData(); 				// マクロ定義名

		// 子マクロの確認
		if(allData.getPosdadNestList() == null) return false;
	
		// 子マクロの数を取得
		dataCount = allData.getPosdadNestList().size();
		// A missing or empty child list ends the parse with false and leaves both lists null.
		if(dataCount <= 0) return false;

		// 管理リストの生成
		this.programsectionBlockList = new ArrayList<PartnerOSProgramSection>();
		this.datasectionBlockList = new ArrayList<PartnerOSDataSection>();

		// 子マクロ定義数分だけ繰り返し
		for(loopCount = 0; loopCount < dataCount; loopCount++)
		{
			ArrayList<PartnerOSDefineAllData> tempNestList;
			tempNestList = allData.getPosdadNestList();
			itemData = tempNestList.get(loopCount);		//子マクロ定義1個を取得

			if(itemData != null)
			{// 解析を継続
				// マクロ定義種類毎に処理を実施
				switch(itemData.getDefineKeyDataType())
				{
					// Kind 9 children hold program section entries. Each iteration parses one
					// entry starting at startIndex, and the callee reports through the out holders
					// where that entry ended, whether it was valid and whether it was the last
					// one.
					case 9:		//PROGRAMSECTIONマクロ開始
						OUTlastFlag.set(false);
						OUTvalidFlag.set(false);
						startIndex = 0;
						endIndex = 0;
						OUTendIndex.set(endIndex);

						// The 256 bound caps how many entries one child can yield, even if the
						// callee never reports a last entry.
						for(defineCount = 0; defineCount <256; defineCount++)
						{
							PartnerOSProgramSection posProgramSection = new PartnerOSProgramSection();
							resultFlag = posProgramSection.analyzeData(itemData, startIndex, OUTendIndex, OUTvalidFlag, OUTlastFlag);
							if(resultFlag && (OUTvalidFlag.get() == true))
							{//解析成功
								this.programsectionBlockList.add(posProgramSection);
								this.setPartnerOSProgramSection(posProgramSection);
								this.countProgramSection = this.countProgramSection + 1;
								// The next attempt starts one past the reported end; for example,
								// an entry ending at index 4 makes the following attempt begin at
								// 5.
								startIndex = OUTendIndex.get();
								if(OUTlastFlag.get() == true)
								{// 最後
									break;
								}
								else
								{//まだ子マククロあり
									startIndex = startIndex + 1;
									continue;
								}
							}
							else
							{// 解析失敗又は、子マクロがない
								// A failed parse or an invalid result stops this child's scan, and
								// entries already added stay in the list.
								break;
							}
						}
						break;

					// Kind 11 children hold data section entries and go through the same scan as
					// kind 9, filling the data list and counter instead.
					case 11:		//DATASECTIONマクロ開始
						OUTlastFlag.set(false);
						OUTvalidFlag.set(false);
						startIndex = 0;
						endIndex = 0;
						OUTendIndex.set(endIndex);

						for(defineCount = 0; defineCount <256; defineCount++)
						{
							PartnerOSDataSection posDataSection = new PartnerOSDataSection();
							resultFlag = posDataSection.analyzeData(itemData, startIndex, OUTendIndex, OUTvalidFlag, OUTlastFlag);
							if(resultFlag && (OUTvalidFlag.get() == true))
							{//解析成功
								this.datasectionBlockList.add(posDataSection);
								this.setPartnerOSDataSection(posDataSection);
								this.countDataSection = this.countDataSection + 1;
								startIndex = OUTendIndex.get();
								if(OUTlastFlag.get() == true)
								{// 最後
									break;
								}
								else
								{//まだ子マククロあり
									startIndex = startIndex + 1;
									continue;
								}
							}
							else
							{// 解析失敗又は、子マクロがない
								break;
							}
						}
						break;

					// Other kinds add no entries and leave resultFlag unchanged.
					default:		//その他
						break;
				}
			}
		}

		// The result is that of the most recent section parse, so it reflects only the last
		// scanned child; it stays false when no child has kind 9 or 11.
		return resultFlag;
	}
}
