/*
 * Resolves the memory address, size and value of one stack entry for a target ID by walking the
 * ACCESSAREA blocks of an OTHER block from the decided OS definition data, reading target memory
 * through the debugger at each step. Each area gives a start point (a resolved symbol, a numeric
 * address or, when neither is given, the value read in the previous area), then an offset and read
 * size. An area of struct type 1 stops the walk and starts a queue walk that steps by the next
 * offset up to a capped count. Results come back through Out holders; accessCheck collects status
 * bits. The chosen entry in the first stack entry list is overwritten with the result.
 */
package com.velrator.rtos.partneros.common;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSAccessArea;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSOtherDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSStackDefine;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.common.partnerose2studiopart.ILocation;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSStackEntryList;

import java.util.List;

public class PartnerOSDataManager
{
	/**
	 * Resolves a stack entry's access address, size and data for the given target ID
	 * and records the result into the entry list.
	 */
	public boolean getStackEntryAddress(byte dataNumber, long targetID , Out<Long> entryData , Out<Long> accessAddress , Out<Long> accessSize , Out<Byte> accessCheck)
	{
		// Early exits return this, so its value at each return depends on the last call that set
		// it: getStackCount, the symbol lookup or a memory read.
		boolean resultFlag = false ; 								// フラグ

		// Stays -1 until a block is chosen; it is then used directly as an index into the OTHER
		// block list.
		byte define_Number = -1 ;									// OTHERブロック番号
		int other_NameCount = 0 ;									// OTHER数カウンタ

		// Holds the entry read from the entry list; that same object is later filled in and
		// written back to the list.
		Out<PartnerOSStackEntryInformation> outEntryArray = new Out<PartnerOSStackEntryInformation>();
		PartnerOSStackEntryInformation entryArray = null ;

		// Entry情報の取得
		outEntryArray.set(entryArray);

		try 
		{
			// Reads slot targetID - 1, so ID 1 reads slot 0. The write-back uses targetID -
			// minData instead, and the two slots match only when minData is 1.
			getStackEntryAddressList().get(0).entryListGetData(targetID - 1, outEntryArray);
		}
		catch (Exception e)
		{
			// The exception is only logged and processing continues; the holder keeps whatever
			// value it had when the call failed.
			Activator.logException(e);
		}

		long accessAreaListCount = 0;									// ACCESSAREA数
		long sizeAccessData = 0 ;											// サイズアクセス

		// Carries the current address between areas. After an area is read it becomes the value
		// just read, so the next area can follow it as a pointer.
		long targetAddress = -1 ;										// 指定アドレス

		ILocation startLocation = null ;								// アドレス情報
		ILocation endLocation = null ;								// アドレス情報

		Out<Byte[]> outMemoryData = new Out<Byte[]>();
		Out<Boolean> outLostFlag = new Out<Boolean>();

		Byte[] memoryData = null;									// メモリデータ
		outMemoryData.set(memoryData);
		boolean lostFlag = false ;									// ロストフラグ
		outLostFlag.set(lostFlag);

		// Raw unboxed byte, sign-extended to long before masking.
		long addressData = 0 ;											// 簡易アドレスデータ
		long checkData = 0 ;												// アドレスデータ
		String stringData = "" ;										// アドレス情報

		long countAddress = 0 ;											// アドレスカウンタ
		long loopCount = 0;												// カウンタ
		Out<Long> outTempAddress = new Out<Long>();
		long tempAddress = -1 ;											// 一時アドレス
		outTempAddress.set(tempAddress);
		// First value read by any area, kept so the queue walk can tell when stepping has returned
		// to its start.
		long firstAddress = -1 ;										// 一時先頭アドレス
		Out<Integer> outMaxData = new Out<Integer>();
		Out<Integer> outMinData = new Out<Integer>();
		Integer maxData = 0;											// 領域上限サイズ
		outMaxData.set(maxData);
		Integer minData = 0;											// 領域下限サイズ
		outMinData.set(minData);
		// Number of queue steps allowed, never above 0xfff.
		long queueCount = 0 ;											// QUEUE回数
		long tempID = 0 ;												// 一時ID

		// OSクラス取得
		IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();

		// 初期値設定
		entryData.set((long)-1) ;
		// These defaults are what the caller receives on every early return before any read
		// succeeds.
		accessAddress.set((long)-1) ;
		accessSize.set((long)0) ;
		accessCheck.set((byte)0) ;

		// ブロック内の確認
		if(getPartnerOSDefineDecidedData() == null) return resultFlag ;
		// Missing definition data or empty OS or stack lists give false with the outputs left at
		// their defaults.
		if(getPartnerOSDefineDecidedData().getOSBlockList().isEmpty()) return resultFlag ;
		if(getPartnerOSDefineDecidedData().getStackBlockList().isEmpty()) return resultFlag ;

		List<PartnerOSStackDefine> posStackDefine = getPartnerOSDefineDecidedData().getStackBlockList() ;
		List<PartnerOSOtherDefine> posOtherDefine = posStackDefine.get(0).getOTHERBlockList() ;

		// ブロック番号の選択
		if(dataNumber == -1)
		{
			// データ番号未設定時
			// エントリブロックの検出
			if(posStackDefine.get(0).getOTHERBlockList().isEmpty())
			{
				// An empty OTHER list counts as nothing to resolve: true is returned and the
				// outputs stay at their defaults.
				return true ;
			}

			// Every OTHER block is scanned, so the last one named "Entry" wins. Any block with an
			// empty ACCESSAREA list ends the search early with true.
			for(other_NameCount = 0; other_NameCount < posStackDefine.get(0).getOTHERBlockList().size() ; other_NameCount++)
			{
				// ACCESSAREA確認
				if(posOtherDefine.get(other_NameCount).getACCESSAREABlockList().isEmpty()) return true ;

				// ブロック番号更新
				if(posOtherDefine.get(other_NameCount).getBlockName().equals("Entry")) define_Number = (byte)other_NameCount ;
			}

			// No block named "Entry" gives true with the outputs left at their defaults.
			if(define_Number == -1) return true ;
		}
		else
		{
			// データ番号設定済み
			define_Number = dataNumber ;
		}

		// ACCESSAREA確認
		if(posOtherDefine.get(define_Number).getACCESSAREABlockList().isEmpty()) return resultFlag ;
		// Always at least 1 here, so the do-while below always indexes a valid first area.
		accessAreaListCount = posOtherDefine.get(define_Number).getACCESSAREABlockList().size() ;

		// 領域上下限確認
		resultFlag = getStackCount(outMaxData, outMinData);
		// getStackCount fills the upper and lower bounds; minData later sets the write-back slot,
		// countAddress = targetID - minData.
		maxData = outMaxData.get();
		minData = outMinData.get();
		
		if(resultFlag == false)
		{
			// On failure only the upper bound is zeroed; minData keeps whatever the call left in
			// the holder.
			maxData = 0 ;
			outMaxData.set(maxData);
		}
		
		// With both bounds zero and the first NUMBER block's status flag false, there is nothing
		// to resolve and true is returned with default outputs.
		if(((maxData == 0) && (minData == 0)) && (getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false))
		{
			// 終了
			return true ;
		}

		// ID確認
		countAddress = targetID - (long)minData ;

		// OTHER内の各種情報を確認
		List<PartnerOSAccessArea> posAccessArea = posOtherDefine.get(define_Number).getACCESSAREABlockList();

		// Area index, which advances once per pass; a struct-1 area breaks out without advancing
		// it.
		loopCount = 0 ;
		do
		{
			// ACCESSAREA情報内の地点情報チェック
			if(posAccessArea.get((int)loopCount).getSymbolAccessTopAddress().length() <= 0)
			{
				// シンボルの指定なし
				if(posAccessArea.get((int)loopCount).getValueAccessTopAddress() == -1)
				{
					// Only the first area must supply a start point. A later area with neither
					// symbol nor value keeps targetAddress, which holds the value read by the
					// previous area.
					if(loopCount == 0)
					{
						// 初回のみの暫定処理
						return resultFlag ;
					}
				}
				else
				{
					// 数値アドレス情報
					targetAddress = posAccessArea.get((int)loopCount).getValueAccessTopAddress() ;
				}
			}
			else
			{
				// A symbol is resolved only when no numeric address is set; when both are present
				// the numeric value wins.
				if(posAccessArea.get((int)loopCount).getValueAccessTopAddress() == -1)
				{
					// シンボルアドレス情報

					//	アドレス解析
					outTempAddress.set(tempAddress);
					resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(posAccessArea.get((int)loopCount).getSymbolAccessTopAddress() , outTempAddress);
					tempAddress = outTempAddress.get();

					// 結果確認
					if(resultFlag == false) 
					{
						// 不正エラー判定
						accessCheck.set((byte)(accessCheck.get() | 0x02));
						
						// Entry情報更新
						entryArray = outEntryArray.get() ;
						// Failed symbol lookup marks the entry as unread with address -1, size 0
						// and data -1 before returning true.
						entryArray.setEntryAccessAddress((long)-1);
						entryArray.setEntryAccessSize((long)0);
						entryArray.setEntryAddressData((long)-1);
						entryArray.setEntryReadData(true);
						outEntryArray.set(entryArray);

						try 
						{
							// countAddress is targetID - minData. For example, targetID 5 with
							// minData 1 writes slot 4.
							getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
							outEntryArray.set(entryArray);
						}
						catch (Exception e)
						{
							Activator.logException(e);
						}

						// 終了
						return true ;
					}

					// The resolved symbol address becomes the base for the offsets applied below.
					targetAddress = tempAddress ;
				}
				else
				{
					// 数値アドレス情報
					targetAddress = posAccessArea.get((int)loopCount).getValueAccessTopAddress() ;
				}
			}

			// 地点情報から地点を更新
			byte typeAccessData ;
			// Struct types 0 and 3 index a table by ID. Type 2 and every other value add an offset
			// to the start point.
			if((posAccessArea.get((int)loopCount).getTypeNextStruct() != 3) && (posAccessArea.get((int)loopCount).getTypeNextStruct() != 0))
			{
				if(posAccessArea.get((int)loopCount).getTypeNextStruct() == 2)
				{
					// データ指定情報
					if(loopCount + 1 < accessAreaListCount)
					{
						// For a non-final area the Next offset and size locate the value to chain
						// on; the final area uses its own access offset and size.
						targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
						typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
						sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();
					}
					else
					{
						targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueAccessOffset() ;
						typeAccessData = posAccessArea.get((int)loopCount).getTypeAccessSize() ;
						sizeAccessData = posAccessArea.get((int)loopCount).getValueAccessSize();

					}
					accessAddress.set((long)targetAddress);
				}
				else
				{
					// 地点指定情報
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
					// Every struct type other than 0, 2 and 3, including 1, always uses the Next
					// offset and size, even on the last area.
					typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();
					accessAddress.set((long)targetAddress);
				}
			}
			else
			{
				// 地点算出処理
				targetAddress = targetAddress - (long)posAccessArea.get((int)loopCount).getValueTableSize() ;
				// Gives base + (ID - 1) * tableSize. For example, base 0x1000, tableSize 0x20 and
				// ID 3 give 0x1000 - 0x20 + 0x60 = 0x1040.
				targetAddress = targetAddress + (long)(targetID * posAccessArea.get((int)loopCount).getValueTableSize());

				// 地点指定情報
				if(loopCount + 1 < accessAreaListCount)
				{
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
					typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();
				}
				else
				{
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueAccessOffset() ;
					typeAccessData = posAccessArea.get((int)loopCount).getTypeAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueAccessSize();
				}
				accessAddress.set((long)targetAddress);
			}
			// The size is reported even if the read below is skipped; the default case resets it
			// to 0.
			accessSize.set(sizeAccessData) ;

			// 地点指定情報
			switch(typeAccessData)
			{
			// Only access types 1, 2, 4 and 5 read memory; for any other type entryData keeps its
			// previous value.
			case 1 :
			case 2 :
			case 4 :
			case 5 :
				// 読み込み処理

				// アドレス情報設定
				startLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get());
				// The end location is inclusive. For example, address 0x2000 with size 4 reads
				// 0x2000 to 0x2003.
				endLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get() + sizeAccessData - 1) ;

				// サイズ確認
				if(startLocation != null)
				{
					// If either location cannot be created, nothing is read and entryData keeps
					// its previous value.
					if(endLocation != null)
					{ 
						// メモリ領域の取得
						outMemoryData.set(memoryData);
						outLostFlag.set(lostFlag);
						// Fills the byte array and a lost flag for the inclusive range.
						resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
						memoryData = outMemoryData.get();
						lostFlag = outLostFlag.get();
						
						// 結果確認
						if(resultFlag == false)
						{
							// スタックチェック
							accessCheck.set((byte) (accessCheck.get() | 0x80));

							// A failed read sets bit 0x80 and forces resultFlag to true. The break
							// leaves only the switch, so mask checks and chaining still run on the
							// old entryData.
							resultFlag = true ;
							
							break ;
						}
						
						// コンバート
						if(lostFlag == true)
						{
							// Bit 0x04 records that the read reported lost data; the value is
							// still decoded.
							accessCheck.set((byte) (accessCheck.get() | 0x04));
						}
						
						// Sizes other than 1, 2 and 4 leave checkData as it was from the previous
						// read.
						if(sizeAccessData == 1)
						{ 
							// 1バイト
							addressData = memoryData[0];

							// Masking undoes sign extension: byte -16 becomes long -16, which &
							// 0xff turns into 0xF0 (240).
							checkData = addressData & (long)0xff ;
						}
						else if(sizeAccessData == 2)
						{
							// 2バイト
							outMemoryData.set(memoryData);
							// Converts the first two bytes from offset 0; the 0xffff mask keeps
							// the result unsigned.
							checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;
							memoryData = outMemoryData.get();

							checkData = checkData & (long)0xffff ;
						}
						else if(sizeAccessData == 4)
						{
							// 4バイト
							outMemoryData.set(memoryData);
							// The 4-byte result is stored without a further mask.
							checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
							memoryData = outMemoryData.get();
						}									

						// データ保存
						entryData.set(checkData) ;

					}
				}

				break ;

			default :
				// Nothing was read, so size 0 reports that this area has no data.
				accessSize.set((long)0) ;
				break ;
			}

			// Mask checks run only for areas that chain to a further area; the last area's value
			// is never tested.
			if(loopCount + 1 != accessAreaListCount)
			{
				// マスク情報の確認
				switch(posAccessArea.get((int)loopCount).getTypeNextMaskData())
				{
				case 2 :
					// Type 2 flags when all mask bits are set. For example, mask 0x03 with value
					// 0x07 sets bit 0x02.
					if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				case 3 :
					// Type 3 flags when any mask bit is set.
					if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) !=0) 
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				case 4 :
					// Type 4 flags when the value equals the mask value exactly.
					if(entryData.get() == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				case 5 :
					// Type 5 flags when the value differs from the mask value.
					if(entryData.get() != posAccessArea.get((int)loopCount).getValueNextMaskData())
					{
						accessCheck.set((byte) (accessCheck.get() | 0x02));
					}
					break ;

				default :
					break ;
				}

				// アクセスチェック
				if((accessCheck.get() & (byte)0x02) != 0)
				{
					// 不正エラー判定

					// Entry情報更新
					entryArray = outEntryArray.get();
					// A failed mask test writes the entry as unread with defaults and ends with
					// true, leaving the caller's outputs as last set.
					entryArray.setEntryAccessAddress((long)-1);
					entryArray.setEntryAccessSize((long)0);
					entryArray.setEntryAddressData((long)-1);
					entryArray.setEntryReadData(true);
					outEntryArray.set(entryArray);

					try 
					{
						getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
						outEntryArray.set(entryArray);
					}
					catch (Exception e)
					{
						Activator.logException(e);
					}

					// 終了
					return true ;
				}
			}

			// 認識地点を保持(QUEUE用)
			targetAddress = entryData.get() ;

			// ACCESSAREAクラスに管理地点を設定
			posAccessArea.get((int)loopCount).setValueTargetAccessAddress(entryData.get());

			// 先頭地点設定確認(QUEUE用)
			if(firstAddress == -1) firstAddress = targetAddress ;

			// 追加指定設定
			if(posAccessArea.get((int)loopCount).getTypeNextStruct() == 1)
			{
				// データ回数指定
				if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() != 0)
				{
					// データ回数情報取得
					switch(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize())
					{
					// The queue count is read from a fixed address in 1, 2 or 4 bytes; any other
					// width skips the read.
					case 1 :
					case 2 :
					case 4 :
						// 読み込み処理

						// アドレス情報設定
						startLocation = debugger.getSymbolManager().createLocationByAddress(posAccessArea.get((int)loopCount).getValueQueueNumberAddress());
						// The end address is address + width - 1, so the width doubles as the byte
						// count.
						endLocation = debugger.getSymbolManager().createLocationByAddress(posAccessArea.get((int)loopCount).getValueQueueNumberAddress() + posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() - 1) ;

						// サイズ確認
						if(startLocation != null)
						{
							if(endLocation != null)
							{ 
								// メモリ領域の取得
								outMemoryData.set(memoryData);
								outLostFlag.set(lostFlag);
								resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
								memoryData = outMemoryData.get();
								lostFlag = outLostFlag.get();
								
								// 結果確認
								if(resultFlag == false)
								{
									// スタックチェック
									accessCheck.set((byte) (accessCheck.get() | 0x80));
		
									// A failed read skips setDataQueueNumber, so the area's
									// previous queue number is kept and copied below.
									resultFlag = true ;
									
									break ;
								}
								
								// コンバート
								if(lostFlag == true)
								{
									// Lost data on the count read sets bit 0x80, the same bit as a
									// failed read.
									accessCheck.set((byte) (accessCheck.get() | 0x80));
								}

								if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() == 1)
								{ 
									// 1バイト
									addressData = memoryData[0];

									checkData = addressData & (long)0xff ;
								}
								else if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() == 2)
								{
									// 2バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;
									memoryData = outMemoryData.get();

									checkData = checkData & (long)0xffff ;
								}
								else if(posAccessArea.get((int)loopCount).getTypeQueueNumberAccessSize() == 4)
								{
									// 4バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
									memoryData = outMemoryData.get();
								}									

								// データ保存
								posAccessArea.get((int)loopCount).setDataQueueNumber(checkData) ;

							}
						}

						// Leaves the count switch; the copy below still runs.
						break ;

					default :
						break ;
					}

					// Copies the area's queue number into the first stack definition whether or
					// not this read succeeded.
					posStackDefine.get(0).setDataQueueNumber(posAccessArea.get((int)loopCount).getDataQueueNumber());

				}

				// 回数計算(QUEUE用)
				if(posAccessArea.get((int)loopCount).getDataQueueNumber() != -1)
				{
					// Any count other than -1 is replaced by revise + maxData. For example, revise
					// 2 with maxData 10 gives 12; counts above 0xfff are capped at 4095.
					posAccessArea.get((int)loopCount).setDataQueueNumber(posAccessArea.get((int)loopCount).getValueQueueNumberRevise() + maxData);
					queueCount = posAccessArea.get((int)loopCount).getDataQueueNumber() ;

					// 回数確認(QUEUE用)
					if(queueCount > 0xfff)
					{
						//00FFFまで
						queueCount = 0xfff ;
					}
				}
				else
				{
					// 回数不定
					queueCount = 0xfff ;
				}

				// Leaves the do-while with loopCount still pointing at this struct-1 area, so the
				// completion check below fails and the queue walk runs.
				break ;
			}

			// 次回のサイクル
			loopCount++ ;

		}
		while(accessAreaListCount > loopCount) ;


		// 全ACCESSAREA処理済み
		if(accessAreaListCount <= loopCount)
		{
			// Entry情報更新
			entryArray = outEntryArray.get();

			// Every area was processed without a queue break: the results are stored as read data
			// and resultFlag is returned.
			entryArray.setEntryAccessAddress(accessAddress.get());
			entryArray.setEntryAccessSize(accessSize.get());
			entryArray.setEntryAddressData(entryData.get());
			entryArray.setEntryReadData(false);
			outEntryArray.set(entryArray);

			try 
			{
				getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
				outEntryArray.set(entryArray);
			}
			catch (Exception e)
			{
				Activator.logException(e);
			}

			// 終了
			return resultFlag ;
		}

		// アドレス情報の確認
		if(posAccessArea.get((int)loopCount).getTypeNextStruct() == 1)
		{
			// 回数確認
			if((queueCount > 0) && (queueCount <= 0xfff))
			{
				// 検索回数が一定数以下の場合
				for(tempID = 1 ; tempID <= queueCount ; tempID++)
				{
					// 先頭地点確認(QUEUE用)
					if(targetAddress == firstAddress)
					{
						// Stops once the address equals the first read value. On the first pass
						// this is true when the queue area's value is also the first value read.
						break ;
					}

					// データ取得
					if(tempID == 1)
					{
						// 領域上下限サイズ取得
						outMaxData.set(maxData);
						outMinData.set(minData);
						// The bounds are fetched again, only on the first pass, to test the
						// lower-bound ID.
						resultFlag = getStackCount(outMaxData, outMinData);
						maxData = outMaxData.get();
						minData = outMinData.get();
						
						if(resultFlag == false)
						{
							// Failure here zeroes minData and keeps maxData, the reverse of the
							// earlier handling.
							minData = 0 ;
							outMinData.set(minData);
						}
						
						// The same zero-bounds test as before, repeated with the freshly read
						// bounds.
						if(((maxData == 0) && (minData == 0)) && (getPartnerOSDefineDecidedData().getStackBlockList().get(0).getNUMBERBlockList().get(0).getFlagNumberStatus() == false))
						{
							// 終了
							return true ;
						}

						// The lowest ID maps straight to the first read value without stepping.
						if(targetID == minData)
						{
							// リターンアドレス処理(QUEUE用)

							// リターン変更
							targetAddress = firstAddress ;

							// Skips stepping; targetAddress now holds the first read value.
							break ;
						}
					}

					// 対象ID到達確認
					if((tempID + 1) >= targetID)
					{
						// Bounds the number of steps. For example, targetID 4 steps at tempID 1
						// and 2 and stops at 3, giving two steps; targetID 2 or less never steps.
						break ;
					}

					// 次データ取得(QUEUE用)
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueNextAccessOffset() ;
					// Each step adds the Next offset to the previous address, not to the value
					// just read, so steps advance at a fixed stride.
					byte typeAccessData = posAccessArea.get((int)loopCount).getTypeNextAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueNextAccessSize();

					// Each step publishes its address and size, so the caller sees the last step
					// on exit.
					accessAddress.set((long)targetAddress);
					accessSize.set(sizeAccessData) ;

					// 地点指定情報
					switch(typeAccessData)
					{
					case 1 :
					case 2 :
					case 4 :
					case 5 :
						// 読み込み処理

						// アドレス情報設定
						startLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get());
						endLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get() + sizeAccessData - 1) ;

						// サイズ確認
						if(startLocation != null)
						{
							if(endLocation != null)
							{ 
								// メモリ領域の取得
								outMemoryData.set(memoryData);
								outLostFlag.set(lostFlag);
								// Reads the Next-size field at the stepped address into the shared
								// holders.
								resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
								memoryData = outMemoryData.get();
								lostFlag = outLostFlag.get();

								// 結果確認
								if(resultFlag == false)
								{
									// スタックチェック
									accessCheck.set((byte) (accessCheck.get() | 0x80));
		
									// Here resultFlag stays false, but the method still returns
									// true at the end; only bit 0x80 reports the failure.
									break ;
								}
								
								// コンバート
								if(lostFlag == true)
								{
									// Bit 0x04 records lost data on a step read.
									accessCheck.set((byte) (accessCheck.get() | 0x04));
								}
								
								if(sizeAccessData == 1)
								{ 
									// 1バイト
									addressData = memoryData[0];

									// Same sign-extension masking as in the main loop.
									checkData = addressData & (long)0xff ;
								}
								else if(sizeAccessData == 2)
								{
									// 2バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;
									memoryData = outMemoryData.get();

									checkData = checkData & (long)0xffff ;
								}
								else if(sizeAccessData == 4)
								{
									// 4バイト
									outMemoryData.set(memoryData);
									checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
									memoryData = outMemoryData.get();
								}									

								// データ保存
								entryData.set(checkData) ;
							}
						}

						break ;

					default :
						// Without a readable type the step reports size 0 and entryData keeps its
						// previous value.
						accessSize.set((long)0) ;
						break ;
					}

					// マスク情報の確認
					switch(posAccessArea.get((int)loopCount).getTypeNextMaskData())
					{
					// Same mask rules as the main loop, applied to every step's value.
					case 2 :
						if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					case 3 :
						if((entryData.get() & posAccessArea.get((int)loopCount).getValueNextMaskData()) !=0) 
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					case 4 :
						if(entryData.get() == posAccessArea.get((int)loopCount).getValueNextMaskData()) 
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					case 5 :
						if(entryData.get() != posAccessArea.get((int)loopCount).getValueNextMaskData())
						{
							accessCheck.set((byte) (accessCheck.get() | 0x02));
						}
						break ;

					default :
						break ;
					}

					// アクセスチェック
					if((accessCheck.get() & (byte)0x02) != 0)
					{
						// 不正エラー判定

						// Entry情報更新
						entryArray = outEntryArray.get();
						// A failed mask test on any step writes the entry as unread and ends with
						// true.
						entryArray.setEntryAccessAddress((long)-1);
						entryArray.setEntryAccessSize((long)0);
						entryArray.setEntryAddressData((long)-1);
						entryArray.setEntryReadData(true);
						outEntryArray.set(entryArray);

						try 
						{
							getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
							outEntryArray.set(entryArray);
						}
						catch (Exception e)
						{
							Activator.logException(e);
						}

						// 終了
						return true ;
					}

				}

				// 認識地点を保持(QUEUE用)
				targetAddress = entryData.get() ;

				// ACCESSAREAクラスに管理地点を設定
				posAccessArea.get((int)loopCount).setValueTargetAccessAddress(entryData.get());

				// The final field is read only if the ID does not exceed the queue number, which
				// is revise + maxData or the area's -1 marker.
				if(targetID <= posAccessArea.get((int)loopCount).getDataQueueNumber())
				{
					// 情報データ指定(QUEUE用)
					targetAddress = targetAddress + posAccessArea.get((int)loopCount).getValueAccessOffset() ;
					byte typeAccessData = posAccessArea.get((int)loopCount).getTypeAccessSize() ;
					sizeAccessData = posAccessArea.get((int)loopCount).getValueAccessSize();
					// The address and size of the final field are what the caller receives.
					accessAddress.set((long)targetAddress);
					accessSize.set(sizeAccessData) ;

					// 地点指定情報
					switch(typeAccessData)
					{
					case 1 :
					case 2 :
					case 4 :
					case 5 :
						// 読み込み処理

						// アドレス情報設定
						startLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get());
						// Inclusive end address, as in the reads above.
						endLocation = debugger.getSymbolManager().createLocationByAddress(accessAddress.get() + sizeAccessData - 1) ;

						// サイズ確認
						if(startLocation != null)
						{
							if(endLocation != null)
							{ 
								// メモリ領域の取得
								outMemoryData.set(memoryData);
								outLostFlag.set(lostFlag);
								// A failed read sets only bit 0x80 and leaves entryData at the
								// last step's value.
								resultFlag = PartnerOSManager.getInstance().debugManager_GetData(startLocation , endLocation , outMemoryData , outLostFlag);
								memoryData = outMemoryData.get();
								lostFlag = outLostFlag.get();

								// 結果確認
								if(resultFlag == false)
								{
									// スタックチェック
									accessCheck.set((byte) (accessCheck.get() | 0x80));
								}
								else
								{
									// コンバート
									if(lostFlag == true)
									{
										accessCheck.set((byte) (accessCheck.get() | 0x04));
									}
									
									if(sizeAccessData == 1)
									{ 
										// 1バイト
										addressData = memoryData[0];

										checkData = addressData & (long)0xff ;
									}
									else if(sizeAccessData == 2)
									{
										// 2バイト
										outMemoryData.set(memoryData);
										// memoryData is not read again, so the converter's update
										// of it is not copied back.
										checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO16) ;

										checkData = checkData & (long)0xffff ;
									}
									else if(sizeAccessData == 4)
									{
										// 4バイト
										outMemoryData.set(memoryData);
										checkData = PartnerOSTools.bitConverter_Java(outMemoryData, 0, PartnerOSTools.BCTypeEnum.TO32) ;
									}									

									// データ保存
									entryData.set(checkData) ;
								}
							}
						}

						break ;

					default :
						// No readable access type: size is reported as 0.
						accessSize.set((long)0) ;
						break ;
					}
				}
				else
				{
					// 不正エラー判定
					accessCheck.set((byte) (accessCheck.get() | 0x02));

					// 初期値設定
					accessAddress.set((long)-1) ;
					// Outputs return to the defaults, yet the entry below is still stored with the
					// read flag false.
					accessSize.set((long)0) ;
					entryData.set((long)-1) ;
				}

			}
			else
			{
				// 不正エラー判定
				accessCheck.set((byte) (accessCheck.get() | 0x02));

				// 初期値設定
				accessAddress.set((long)-1) ;
				// Reached only when the stopping area is not struct type 1; outputs are reset as
				// above.
				accessSize.set((long)0) ;
				entryData.set((long)-1) ;
			}

		}

		// Entry情報更新
		entryArray = outEntryArray.get();

		// Stores whatever the queue path produced; read failures there show only in the
		// accessCheck bits.
		entryArray.setEntryAccessAddress(accessAddress.get());
		entryArray.setEntryAccessSize(accessSize.get());
		entryArray.setEntryAddressData(entryData.get());
		entryArray.setEntryReadData(false);
		outEntryArray.set(entryArray);

		try 
		{
			// Writes back to slot targetID - minData and returns true even if this write throws.
			getStackEntryAddressList().get(0).entryListModifyData(countAddress, entryArray);
			outEntryArray.set(entryArray);
		}
		catch (Exception e)
		{
			Activator.logException(e);
		}

		// 終了
		return true ;
	}
}
