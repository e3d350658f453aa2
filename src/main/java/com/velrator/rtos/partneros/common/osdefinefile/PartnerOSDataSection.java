/*
 * Holds one data-section entry (block name, start address and size) and fills it from a parsed
 * define block. analyzeData takes the block's name, fetches the block's "DataAddress" value string
 * through the data manager, and cuts out the comma-separated item that begins at startIndex. It
 * then asks the manager to resolve that item into an address, size and attribute. The Out
 * arguments report where the next comma was found, whether this item resolved, and whether it was
 * the last item.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/** データセクション情報 */
public class  PartnerOSDataSection
{

	/** データセクションのブロック名 */
	private     String  blockName ;

	/** データセクション開始アドレス */
	private     long    dataSectionAddress ;

	/** データセクションサイズ */
	private     long    dataSectionSize ;


	public String getBlockName()
	{
		return blockName;
	}

	public void setBlockName(String value)
	{
		this.blockName = value;
	}

	public long getDataSectionAddress()
	{
		return dataSectionAddress;
	}
	public void setDataSectionAddress(long value)
	{
		dataSectionAddress = value;
	}
	public long getDataSectionSize()
	{
		return dataSectionSize;
	}
	public void setDataSectionSize(long value)
	{
		dataSectionSize = value;
	}

	/**
	*	コンストラクタ
	*/
	public    PartnerOSDataSection()
	{
		initialize() ;
	}

	/**
	*	初期化
	*/
	private void initialize()
	{
		this.blockName = "" ;
		// All bits set (-1 as a signed long) marks that no address has been resolved yet; the size
		// starts at 0.
		this.dataSectionAddress = 0xffffffffffffffffl ;
		this.dataSectionSize = 0 ;
	}
	/**
	*	[DATASECTION]データ解析処理
	*
	* @param						以下引数説明
	*	allData							:define内の全情報
	*	startIndex						:解析開始位置(0スタート)
	*	endIndex						:解析終了位置(0スタート)
	*	validFlag						:有効不要フラグ(True:有効)
	*	lastFlag						:最終要素フラグ(True:最終要素)
	*
	* @return						常にTrue
	*/
		public        boolean analyzeData(   PartnerOSDefineAllData       allData
										, int                       startIndex
										, Out<Integer>               endIndex
										, Out<Boolean>              validFlag
										, Out<Boolean>             lastFlag
										)
	{
		boolean   resultFlag;
		String stringWork = "";
		Out<String> OUTstringWork = new Out<>();
		OUTstringWork.set( stringWork);
		String    stringTemp = "";
		long    addressData = -1 ;
		Out<Long> OUTaddressData = new Out<>();
		OUTaddressData.set(addressData);
		long  sizeData = 0 ;
		Out<Long> OUTsizeData = new Out<>();
		OUTsizeData.set( sizeData);
		long  attributeData = 0 ;
		Out<Long> OUTattributeData = new Out<>();
		OUTattributeData.set( attributeData);
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager() ;
		resultFlag = false;
		// The name is copied before any lookup, so it is set even when the DataAddress lookup
		// fails.
		this.blockName=allData.getDefineNameData();			

		// 初期化
		endIndex.set( 0) ;
		validFlag.set( false);
		lastFlag.set( false);
		// データアドレス情報
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString( allData, "DataAddress", OUTstringWork);
		if ( resultFlag == true)
		{
			// Searching starts at startIndex, and -1 means no comma remains, which selects the
			// last-item branch. For example, with "A, B" and startIndex 0, endIndex becomes 1 and
			// the item is "A"; with startIndex 2 no comma is found and " B" trims to "B".
			endIndex.set( OUTstringWork.get().indexOf( ",", startIndex));
			if ( endIndex.get() != -1)
			{
				stringTemp = PartnerOSTools.subString_Java( OUTstringWork.get(), startIndex, (endIndex.get() - startIndex));
				stringTemp = PartnerOSTools.trim_Space( stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);

				// The attribute result is not stored. If resolution fails, the fields keep their
				// earlier values and validFlag stays false.
				resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress( stringTemp, OUTaddressData, OUTsizeData, OUTattributeData);

				if ( resultFlag == true)
				{
					this.dataSectionAddress = OUTaddressData.get();
					this.dataSectionSize = OUTsizeData.get();
					validFlag.set(  true);
				}
			}
			else
			{
				stringTemp = PartnerOSTools.subString_Java( OUTstringWork.get(), startIndex);
				stringTemp = PartnerOSTools.trim_Space( stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);
	
				resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress( stringTemp, OUTaddressData, OUTsizeData, OUTattributeData);
				if ( resultFlag == true)
				{
					this.dataSectionAddress = OUTaddressData.get();
					this.dataSectionSize = OUTsizeData.get();
					validFlag.set(  true);
				}
	
				// Set even when resolution failed, because no further item exists.
				lastFlag.set( true);
			}
		}
		else
		{
			// With no DataAddress key, endIndex stays 0, validFlag stays false, and lastFlag ends
			// the walk.
			lastFlag.set(  true);
		}

		// Always true; the actual outcome is carried only by the Out flags.
		return( true);
	}
}
