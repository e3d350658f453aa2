package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

public class PartnerOSAccessArea
{
	
	/* private variable */
	private String blockName;												/* Access Block Name */
	private String symbolAccessTopAddress;									/* Symbol of Access Bytes area */
	private long valueAccessTopAddress;										/* Top Address of Access Bytes area */
	private long valueTableSize;											/* Size of Access Bytes all area */
	private long valueAccessOffset;											/* Offset value access area */
	private byte typeAccessSize;											/* Access size type. */
																			/* TYPE_BYTE TYPE_WORD TYPE_DWORD(TYPE_LONG) TYPE_STRING */
	private long valueAccessSize;											/* Access Size type length value */
	private byte typeNextStruct;											/* Type of Struct below this. */
																			/* TYPE_QUEUE TYPE_POINTER TYPE_ARRAY */
	private long valueNextAccessOffset;										/* Offset value of next pointer/array index access */
	private byte typeNextAccessSize;										/* Access size type of next pointer/array index. */
	private long valueNextAccessSize;										/* Access Size type of next pointer/array index */
	private byte typeNextMaskData;											/* Mask type data. */
																			/* TYPE_NONE TYPE_AND TYPE_OR TYPE_EQUAL TYPE_NOT_EQUAL */
	private long valueNextMaskData;											/* Mask value */
	private long valueTargetAccessAddress;									/* Address that will be accessed last. type,size,offset,mask applied */
	private String symbolQueueNumberAddress;								/* Symbol of QueueNumberAddress */
	private long valueQueueNumberAddress;									/* Address of QueueNumberAddress (Top address type,top address) */
	private long dataQueueNumber;											/* QueueNumber value */ 
	private byte typeQueueNumberAccessSize;									/* Access size type. */
																			/* TYPE_BYTE TYPE_WORD TYPE_DWORD(TYPE_LONG) */
	private long valueQueueNumberAccessSize;								/* Access Size type length value */
	private int valueQueueNumberRevise;										/* QueueNumber revise value */
	private byte typeNameData;												/* Name data type */
	private long valueNameLength;											/* NameData max length */
	private boolean flagNameSupport;										/* Flag for name support */
	
	/**
	 * @return the blockName
	 */
	public String getBlockName() { return blockName; }

	/**
	 * @param set the blockName
	 */
	public void setBlockName(String value) { blockName = value; }

	/**
	 * @return the symbolAccessTopAddress
	 */
	public String getSymbolAccessTopAddress() { return symbolAccessTopAddress; }

	/**
	 * @param set the symbolAccessTopAddress
	 */
	public void setSymbolAccessTopAddress(String value) { symbolAccessTopAddress = value; }

	/**
	 * @return the valueAccessTopAddress
	 */
	public long getValueAccessTopAddress() { return valueAccessTopAddress; }

	/**
	 * @param set the valueAccessTopAddress
	 */
	public void setValueAccessTopAddress(long value) { valueAccessTopAddress = value; }

	/**
	 * @return the valueTableSize
	 */
	public long getValueTableSize() { return valueTableSize; }

	/**
	 * @param set the valueTableSize
	 */
	public void setValueTableSize(long value) { valueTableSize = value; }

	/**
	 * @return the valueAccessOffset
	 */
	public long getValueAccessOffset() { return valueAccessOffset; }

	/**
	 * @param set the valueAccessOffset
	 */
	public void setValueAccessOffset(long value) { valueAccessOffset = value; }

	/**
	 * @return the typeAccessSize
	 */
	public byte getTypeAccessSize() { return typeAccessSize; }

	/**
	 * @param set the typeAccessSize
	 */
	public void setTypeAccessSize(byte value) { typeAccessSize = value; }

	/**
	 * @return the valueAccessSize
	 */
	public long getValueAccessSize() { return valueAccessSize; }

	/**
	 * @param set the valueAccessSize
	 */
	public void setValueAccessSize(long value) { valueAccessSize = value; }

	/**
	 * @return the typeNextStruct
	 */
	public byte getTypeNextStruct() { return typeNextStruct; }

	/**
	 * @param set the typeNextStruct
	 */
	public void setTypeNextStruct(byte value) { typeNextStruct = value; }

	/**
	 * @return the valueNextAccessOffset
	 */
	public long getValueNextAccessOffset() { return valueNextAccessOffset; }

	/**
	 * @param set the valueNextAccessOffset
	 */
	public void setValueNextAccessOffset(long value) { valueNextAccessOffset = value; }

	/**
	 * @return the typeNextAccessSize
	 */
	public byte getTypeNextAccessSize() { return typeNextAccessSize; }

	/**
	 * @param set the typeNextAccessSize
	 */
	public void setTypeNextAccessSize(byte value) { typeNextAccessSize = value; }

	/**
	 * @return the valueNextAccessSize
	 */
	public long getValueNextAccessSize() { return valueNextAccessSize; }

	/**
	 * @param set the valueNextAccessSize
	 */
	public void setValueNextAccessSize(long value) { valueNextAccessSize = value; }

	/**
	 * @return the typeNextMaskData
	 */
	public byte getTypeNextMaskData() { return typeNextMaskData; }

	/**
	 * @param set the typeNextMaskData
	 */
	public void setTypeNextMaskData(byte value) { typeNextMaskData = value; }

	/**
	 * @return the valueNextMaskData
	 */
	public long getValueNextMaskData() { return valueNextMaskData; }

	/**
	 * @param set the valueNextMaskData
	 */
	public void setValueNextMaskData(long value) { valueNextMaskData = value; }

	/**
	 * @return the valueTargetAccessAddress
	 */
	public long getValueTargetAccessAddress() { return valueTargetAccessAddress; }

	/**
	 * @param set the valueTargetAccessAddress
	 */
	public void setValueTargetAccessAddress(long value) { valueTargetAccessAddress = value ; }

	/**
	 * @return the symbolQueueNumberAddress
	 */
	public String getSymbolQueueNumberAddress() { return symbolQueueNumberAddress; }

	/**
	 * @param set the symbolQueueNumberAddress
	 */
	public void setSymbolQueueNumberAddress(String value) { symbolQueueNumberAddress = value; }

	/**
	 * @return the valueQueueNumberAddress
	 */
	public long getValueQueueNumberAddress() { return valueQueueNumberAddress; }

	/**
	 * @param set the valueQueueNumberAddress
	 */
	public void setValueQueueNumberAddress(long value) { valueQueueNumberAddress = value ; }

	/**
	 * @return the dataQueueNumber
	 */
	public long getDataQueueNumber() { return dataQueueNumber; }

	/**
	 * @param set the dataQueueNumber
	 */
	public void setDataQueueNumber(long value) { dataQueueNumber = value; }

	/**
	 * @return the typeQueueNumberAccessSize
	 */
	public byte getTypeQueueNumberAccessSize() { return typeQueueNumberAccessSize; }

	/**
	 * @param set the typeQueueNumberAccessSize
	 */
	public void setTypeQueueNumberAccessSize(byte value) { typeQueueNumberAccessSize = value; }

	/**
	 * @return the valueQueueNumberAccessSize
	 */
	public long getValueQueueNumberAccessSize() { return valueQueueNumberAccessSize; }

	/**
	 * @param set the valueQueueNumberAccessSize
	 */
	public void setValueQueueNumberAccessSize(long value) { valueQueueNumberAccessSize = value ; }

	/**
	 * @return the valueQueueNumberRevise
	 */
	public int getValueQueueNumberRevise() { return valueQueueNumberRevise; }

	/**
	 * @param set the valueQueueNumberRevise
	 */
	public void setValueQueueNumberRevise(int value) { valueQueueNumberRevise = value; }

	/**
	 * @return the typeNameData
	 */
	public byte getTypeNameData() { return typeNameData; }

	/**
	 * @param set the typeNameData
	 */
	public void setTypeNameData(byte value) { typeNameData = value; }

	/**
	 * @return the valueNameLength
	 */
	public long getValueNameLength() { return valueNameLength; }

	/**
	 * @param set the valueNameLength
	 */
	public void setValueNameLength(long value) { valueNameLength = value; }

	/**
	 * @return the flagNameSupport
	 */
	public boolean getFlagNameSupport() { return flagNameSupport; }

	/**
	 * @param set the flagNameSupport
	 */
	public void setFlagNameSupport(boolean value) { flagNameSupport = value; }

	/**
	 * The constructor.
	 */
	public PartnerOSAccessArea()
	{
		initialize();
	}

	/**
	 * Resets every field to its default. analyzeData calls this first, so no value from a previous
	 * analysis survives.
	 */
	private void initialize()
	{
		blockName = "Entry";											/* Access Block Name */
		symbolAccessTopAddress = "";									/* Symbol of AccessTopAddress */
		// -1 means no address is known. The lookups below test for this value.
		valueAccessTopAddress = -1;										/* Top Address of Access Bytes area (Default:empty) */
		valueTableSize = 0L;											/* Size of Access Bytes all area */
		valueAccessOffset = 0L;											/* Offset value access area */
		typeAccessSize = 0;												/* Access size type. */
																		/* TYPE_BYTE TYPE_WORD TYPE_DWORD(TYPE_LONG) TYPE_STRING */
		valueAccessSize = 0L;											/* Access Size type length value */
		typeNextStruct = 0;												/* Type of Struct below this. */
																		/* TYPE_QUEUE TYPE_POINTER TYPE_ARRAY */
		valueNextAccessOffset = 0L;										/* Offset value of next pointer/array index access */
		typeNextAccessSize = 0;											/* Access size type of next pointer/array index. */
		valueNextAccessSize = 0L;										/* Access Size type of next pointer/array index */
		typeNextMaskData = 0;											/* Mask type data. */
																		/* TYPE_NONE TYPE_AND TYPE_OR TYPE_EQUAL TYPE_NOT_EQUAL */
		valueNextMaskData = 0L;											/* Mask value */
		// -1 means no target address has been set.
		valueTargetAccessAddress = -1L;									/* Address that will be accessed last. type,size,offset,mask applied */
		symbolQueueNumberAddress = "";									/* Symbol of QueueNumberAddress */
		valueQueueNumberAddress = -1L;									/* Address of QueueNumberAddress (Top address type,top address) */
		dataQueueNumber = 0L;											/* QueueNumber value */
		typeQueueNumberAccessSize = 0;									/* Access size type. */
																		/* TYPE_BYTE TYPE_WORD TYPE_DWORD(TYPE_LONG) */
		valueQueueNumberAccessSize = 0L;								/* Access Size type length value */
		valueQueueNumberRevise = 0;										/* QueueNumber revise value */
		typeNameData = 0;												/* Name data type */
		valueNameLength = 0L;											/* NameData max length */	
		flagNameSupport = false;										/* Flag for name support */
	}
	
	/* functions */
	public boolean analyzeData(PartnerOSDefineAllData allData)
	{
		boolean resultFlag = false;
		String stringWork = "";
		Out<String> OUTstringWork = new Out<String>();
		OUTstringWork.set(stringWork);
		long dataTemprary = 0L;
		Out<Long> OUTdataTemprary = new Out<Long>();
		OUTdataTemprary.set(dataTemprary);
		
		// Define values are read through the data manager of the shared PartnerOSManager instance.
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		
		/* delete process */
		initialize();
				
		/* analyze access area blocks */
		
		//* Check TopAddress */
		Out<Long> OUTvalueAccessTopAddress = new Out<Long>();
		Out<String> OUTsymbolAccessTopAddress = new Out<String>();
		// Each Out holder is loaded from the field before the call and read back after. The field
		// keeps the callee's result even when the lookup fails.
		OUTvalueAccessTopAddress.set(valueAccessTopAddress);
		OUTsymbolAccessTopAddress.set(symbolAccessTopAddress);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData,"TopAddress",OUTvalueAccessTopAddress,OUTsymbolAccessTopAddress);
		valueAccessTopAddress = OUTvalueAccessTopAddress.get();
		symbolAccessTopAddress = OUTsymbolAccessTopAddress.get();
		if (!resultFlag)
		{
			/* none is specified */
			symbolAccessTopAddress = "";
			valueAccessTopAddress = -1;
		}
		// -1 marks an unknown address. If only a symbol was given, it is resolved through the
		// debug manager.
		if (valueAccessTopAddress == -1)
		{
			/* I don't know a address */
			if (symbolAccessTopAddress.length() > 0)
			{
				OUTvalueAccessTopAddress.set(valueAccessTopAddress);
				resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(symbolAccessTopAddress,OUTvalueAccessTopAddress);
				valueAccessTopAddress = OUTvalueAccessTopAddress.get();
			}
		}
		else if (valueAccessTopAddress == 0)
		{
			/* maybe symbol is include address */
			if (symbolAccessTopAddress.length() > 0)
			{
				/* It was judged that an address area was unjust */
			}
			else
			{
				// With no symbol, a top address of 0 is treated as unknown. So 0 is kept as a real
				// address only when a symbol accompanies it.
				valueAccessTopAddress = -1;	/* it may be classified  as 0 address */
			}
		}
		else
		{
			/* I know an address area */
			/* maybe a size area has already been taken */
		}
		
		/* Table Size */
		Out<Long> OUTvalueTableSize = new Out<Long>();
		OUTvalueTableSize.set(valueTableSize);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData,"TableSize",OUTvalueTableSize);
		valueTableSize = OUTvalueTableSize.get();
		if (!resultFlag)
		{
			/* none is specified */
			valueTableSize = 0L;
		}
		
		/* accessOffset */
		Out<Long> OUTvalueAccessOffset = new Out<Long>();
		OUTvalueAccessOffset.set(valueAccessOffset);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData,"AccessOffset",OUTvalueAccessOffset);
		valueAccessOffset = OUTvalueAccessOffset.get();
		if (!resultFlag)
		{
			/* none is specified */
			valueAccessOffset = 0L;
		}
		
		/* accessType */
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,"AccessType",OUTstringWork);
		if (!resultFlag)
		{
			typeAccessSize = 0;
			valueAccessSize = 0L;
		}
		// Type codes: 1 byte, 2 word, 3 three bytes, 4 dword, 5 long, 6 string, 0 none. The byte
		// length is kept separately.
		if (OUTstringWork.get().equals("TYPE_BYTE"))
		{
			typeAccessSize = 1;
			valueAccessSize = 1L;
		}
		else if (OUTstringWork.get().equals("TYPE_WORD"))
		{
			typeAccessSize = 2;
			valueAccessSize = 2L;
		}
		else if (OUTstringWork.get().equals("TYPE_3BYTE"))
		{
			typeAccessSize = 3;
			valueAccessSize = 3L;
		}
		else if (OUTstringWork.get().equals("TYPE_DWORD"))
		{
			typeAccessSize = 4;
			valueAccessSize = 4L;
		}
		else if (OUTstringWork.get().equals("TYPE_LONG"))
		{
			// TYPE_LONG has its own code but the same 4-byte length as TYPE_DWORD.
			typeAccessSize = 5;
			valueAccessSize = 4L;
		}
		else if (OUTstringWork.get().equals("TYPE_STRING"))
		{
			// A string has no fixed length, so its length is 0. This means it also enters the
			// table-size fallback below when that lookup runs.
			typeAccessSize = 6;
			valueAccessSize = 0L;
		}
		else
		{
			typeAccessSize = 0;
			valueAccessSize = 0L;
		}
		
		/* revise */
		long tempAddress = -1;
		Out<Long> OUTtempAddress = new Out<Long>();
		OUTtempAddress.set(tempAddress);
		// Runs when either the address is unknown (-1) or the table size is still 0. Both are
		// asked for in one call using the top-address symbol.
		if (valueAccessTopAddress == -1 || valueTableSize == 0L)
		{
			/* not get tabelSize and size */
			OUTvalueAccessTopAddress.set(valueAccessTopAddress);
			OUTvalueTableSize.set(valueTableSize);
			resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(symbolAccessTopAddress,OUTvalueAccessTopAddress,OUTvalueTableSize);
			valueAccessTopAddress = OUTvalueAccessTopAddress.get();
			valueTableSize = OUTvalueTableSize.get();
			if (resultFlag)
			{
				if (valueAccessTopAddress == -1L)
				{
					/* not get address only size */
				}
				else
				{
					/* size may have now, address may have now  */
					if (valueAccessSize == 0L)
					{
						// Only when AccessType gave no length does the access size fall back to
						// the table size. Here only 1, 2 and 4 map to a type. A size of 3 is
						// mapped later by the re-derivation step.
						valueAccessSize = valueTableSize;
						if (valueAccessSize == 1)
						{
							typeAccessSize = 1;					/* 1byte */
						}
						else if (valueAccessSize == 2)
						{
							typeAccessSize = 2;					/* 2byte */
						}
						else if (valueAccessSize == 4)
						{
							typeAccessSize = 4;					/* 4byte */
						}
						else
						{
							typeAccessSize = 0;					/* non */
						}
					}
										
					// A symbol with a dot, such as "tbl.field", names a member, so the part before
					// the first dot ("tbl") is looked up again to get the size of the whole table
					// instead of the member. Starting at 0, the end index and the length of that
					// part are the same number.
					int endIndex = symbolAccessTopAddress.indexOf(".",0);	/* search for the position of the '.' character */
					if (endIndex >= 0)
					{
						/* maybe registed struct symbol name , it instead of struct size */
						String tableSymbol = PartnerOSTools.subString_Java(symbolAccessTopAddress, 0, endIndex-0);
						OUTvalueTableSize.set(valueTableSize);
						resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(tableSymbol,OUTtempAddress,OUTvalueTableSize);
						valueTableSize = OUTvalueTableSize.get();
						if (resultFlag)
						{
							if (OUTtempAddress.get() == -1L)
							{
								/* Can't use tableSize */
								valueTableSize = 0L;
							}
						}
						else
						{
							/* Can't use tableSize */
							valueTableSize = 0L;
						}
					}
					else
					{
						/* not may instead struct size */
					}
				}
			}
			else
			{
				/* void, please check by yourself */
			}
		}
		// A numeric AccessOffset of 0 may mean the key holds a symbol instead. In that case the
		// offset is the symbol's address minus the top address: top 0x1000 and member 0x1008 give
		// an offset of 8.
		if (valueAccessOffset == 0L)
		{
			/* Check RelatedAddress */
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData,"AccessOffset",OUTtempAddress,OUTstringWork);
			if (OUTstringWork.get().length() > 0)
			{
				Out<Long> OUTvalueAccessSize = new Out<Long>();
				/* Get AccessSize by Symbol name */
				OUTvalueAccessSize.set(valueAccessSize);
				// This lookup also replaces valueAccessSize with the size of the offset symbol.
				// That size is what the type re-derivation below works from.
				resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(OUTstringWork.get(),OUTtempAddress,OUTvalueAccessSize);
				valueAccessSize = OUTvalueAccessSize.get();
				if (resultFlag)
				{
					/* maybe have address and size. have been gotten it */
					/* Get offset value */
					if (valueAccessTopAddress == -1L)
					{
						/* top address can't get, so can't use offset */
					}
					else
					{
						/* top address have void, can use offset */
						if (OUTtempAddress.get() == -1L)
						{
							/* can't be used if you can't get it . can't use offset */
						}
						else
						{
							// This is only computed when both addresses are known (not -1).
							// Otherwise the offset stays 0.
							valueAccessOffset = OUTtempAddress.get() - valueAccessTopAddress;
						}
					}
				}
				else
				{
					/* maybe have address only. have been gotten it */
					if (OUTtempAddress.get() == -1L)
					{
						// can't get address. so can't use it
						valueAccessTopAddress = -1L;
					}
					else
					{
						// can get address. so can use it
					}
				}
			}
			else
			{
				/* offset is zero. normal. nothing to do */
			}
		}
		
		/* analyzeData of AccessSize */
		if (typeAccessSize == 0)
		{
			/* can't get 'AccessType', so re-analysis by valueAccessSize */
			if (valueAccessSize == 1)
			{
				typeAccessSize = 1;					/* 1byte */
			}
			else if (valueAccessSize == 2)
			{
				typeAccessSize = 2;					/* 2byte */
			}
			else if (valueAccessSize == 3)
			{
				typeAccessSize = 3;					/* 3byte */
			}
			else if (valueAccessSize == 4)
			{
				typeAccessSize = 4;					/* 4byte */
			}
			else
			{
				typeAccessSize = 0;					/* non */
			}
		}
		else
		{
			// can get 'AccessType'. previous letter
		}
		
		
		/* Nextaccess Offset */
		Out<Long> OUTvalueNextAccessOffset = new Out<Long>();
		OUTvalueNextAccessOffset.set(valueNextAccessOffset);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData,"NextAccessOffset",OUTvalueNextAccessOffset);
		valueNextAccessOffset = OUTvalueNextAccessOffset.get();
		if (!resultFlag)
		{
			/* none is specified */
			valueNextAccessOffset = 0L;
		}
		
		/* NextAccessType */
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,"NextAccessType",OUTstringWork);
		// These use the same codes and lengths as AccessType.
		if (OUTstringWork.get().equals("TYPE_BYTE"))
		{
			typeNextAccessSize = 1;
			valueNextAccessSize = 1L;
		}
		else if (OUTstringWork.get().equals("TYPE_WORD"))
		{
			typeNextAccessSize = 2;
			valueNextAccessSize = 2L;
		}
		else if (OUTstringWork.get().equals("TYPE_3BYTE"))
		{
			typeNextAccessSize = 3;
			valueNextAccessSize = 3L;
		}
		else if (OUTstringWork.get().equals("TYPE_DWORD"))
		{
			typeNextAccessSize = 4;
			valueNextAccessSize = 4L;
		}
		else if (OUTstringWork.get().equals("TYPE_LONG"))
		{
			typeNextAccessSize = 5;
			valueNextAccessSize = 4L;
		}
		else if (OUTstringWork.get().equals("TYPE_STRING"))
		{
			typeNextAccessSize = 6;
			valueNextAccessSize = 0L;
		}
		else
		{
			typeNextAccessSize = 0;
			valueNextAccessSize = 0L;
		}
		
		
		/* NextMaskType */
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,"NextMaskType",OUTstringWork);
		// Mask codes are 2 AND, 3 OR, 4 EQU and 5 NOTEQU. A missing or other value gives 1, so
		// after analysis this field is never 0.
		if (OUTstringWork.get().equals("AND"))
		{
			typeNextMaskData = 2;
		}
		else if (OUTstringWork.get().equals("OR"))
		{
			typeNextMaskData = 3;
		}
		else if (OUTstringWork.get().equals("EQU"))
		{
			typeNextMaskData = 4;
		}
		else if (OUTstringWork.get().equals("NOTEQU"))
		{
			typeNextMaskData = 5;
		}
		else
		{
			typeNextMaskData = 1;
		}
		
		/* NextMaskValue */
		Out<Long> OUTvalueNextMaskData = new Out<Long>();
		OUTvalueNextMaskData.set(valueNextMaskData);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword(allData,"NextMaskValue",OUTvalueNextMaskData);
		valueNextMaskData = OUTvalueNextMaskData.get();
		if (!resultFlag)
		{
			/* none is specified */
			valueNextMaskData = 0L;
		}
		
		/* NextListType */
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,"NextListType",OUTstringWork);
		// List codes are 1 queue, 2 pointer and 3 array, with 0 for none. The test order does not
		// follow the code order.
		if (OUTstringWork.get().equals("TYPE_QUEUE"))
		{
			typeNextStruct = 1;
		}
		else if (OUTstringWork.get().equals("TYPE_ARRAY"))
		{
			typeNextStruct = 3;
		}
		else if (OUTstringWork.get().equals("TYPE_POINTER"))
		{
			typeNextStruct = 2;
		}
		else
		{
			typeNextStruct = 0;
		}
		
		/* CharType */
		
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,"CharType",OUTstringWork);
		// Any CharType that is found, even one not recognised, renames the block to "Name". It
		// uses the same codes as NextListType.
		if (resultFlag)
		{
			if (OUTstringWork.get().equals("TYPE_QUEUE"))
			{
				typeNameData = 1;
				setBlockName("Name");
			}
			else if (OUTstringWork.get().equals("TYPE_ARRAY"))
			{
				typeNameData = 3;
				setBlockName("Name");
			}
			else if (OUTstringWork.get().equals("TYPE_POINTER"))
			{
				typeNameData = 2;
				setBlockName("Name");
			}
			else
			{
				typeNameData = 0;
				setBlockName("Name");
			}
		}
		else
		{
			/* none is specified */
		}
		
		/* get CharLength symbol */
		long nameAddress = -1L;
		String nameSymbol = "";
		Out<Long> OUTnameAddress = new Out<Long>();
		OUTnameAddress.set(nameAddress);
		Out<String> OUTnameSymbol = new Out<String>();
		OUTnameSymbol.set(nameSymbol);
		resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData,"CharLength",OUTnameAddress,OUTnameSymbol);
		if (resultFlag)
		{
			// The name length comes only from the size of the CharLength symbol. A plain number in
			// that key does not set it.
			if (OUTnameSymbol.get().length() > 0L)
			{
				/* Get name length by symbol size */
				Out<Long> OUTvalueNameLength = new Out<Long>();
				OUTvalueNameLength.set(valueNameLength);
				resultFlag = PartnerOSManager.getInstance().debugManager_GetAddressAndSize(OUTnameSymbol.get(),OUTnameAddress,OUTvalueNameLength);
				valueNameLength = OUTvalueNameLength.get();
			}
		}
		
		// The queue number settings are read only for a queue list.
		if (typeNextStruct == 1)
		{
			/* set Queue Struct Flag */
			posdm.setQueueTypeOSStruct(true);
			
			/* QueueNumber Symbol */
			Out<String> OUTsymbolQueueNumberAddress = new Out<String>();
			Out<Long> OUTdataQueueNumber = new Out<Long>();
			OUTsymbolQueueNumberAddress.set(symbolQueueNumberAddress);
			OUTdataQueueNumber.set(dataQueueNumber);
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueSymbol(allData,"QueueNumber",OUTdataQueueNumber,OUTsymbolQueueNumberAddress);
			 symbolQueueNumberAddress = OUTsymbolQueueNumberAddress.get();
			dataQueueNumber = OUTdataQueueNumber.get();
			if (!resultFlag)
			{
				/* none is specified */
				dataQueueNumber = -1L;
			}
			else
			{
				// The key was found but carries no number, meaning it names a symbol. 0 marks the
				// queue number as still to be resolved by QueueDefineType.
				if (dataQueueNumber == -1L)
				{
					/* Queue Number Symbol */
					dataQueueNumber = 0L;
				}
				else
				{
					/* Queue Number Defined */
				}
			}
			
			//* Get Queue Number Information */
			Out<Long> OUTvalueQueueNumberAddress = new Out<Long>();
			Out<Long> OUTvalueQueueNumberAccessSize = new Out<Long>();
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,"QueueDefineType",OUTstringWork);
			if (resultFlag)
			{
				/* already get Queue Number Symbol */
			}
			else
			{
				// A missing QueueDefineType makes the queue number unusable. The value -1 also
				// stops the resolution branch below.
				dataQueueNumber = -1L;
			}
			// Resolution is skipped for TYPE_VALUE and for any queue number other than 0,
			// including -1. Only a symbol-given number, which was set to 0 above, is resolved
			// here.
			if (OUTstringWork.get().equals("TYPE_VALUE") || dataQueueNumber != 0L)
			{
				/* already get Queue Number Symbol */
			}
			else
			{
				/* Get Queue Number Symbol by Type */
				if (OUTstringWork.get().equals("TYPE_DEFINE"))
				{
					/* Queue Number Defined by symbol value */
					OUTdataQueueNumber.set(dataQueueNumber);
					resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(symbolQueueNumberAddress,OUTdataQueueNumber);
					dataQueueNumber = OUTdataQueueNumber.get();
					if (!resultFlag)
					{
						/* can't get Queue Number Symbol. so can't use Queue Number */
						dataQueueNumber = -1L;
					}
				}
				else
				{
					if (OUTstringWork.get().equals("TYPE_SECTION"))
					{
						/* Queue Number Defined by SECTION */
						OUTvalueQueueNumberAddress.set(valueQueueNumberAddress);
						OUTvalueQueueNumberAccessSize.set(valueQueueNumberAccessSize);
						// For TYPE_SECTION, the section yields both the address and the access
						// size of the queue number.
						resultFlag = PartnerOSManager.getInstance().debugManager_SectionToAddress(symbolQueueNumberAddress,OUTvalueQueueNumberAddress,OUTvalueQueueNumberAccessSize,OUTdataTemprary);
						valueQueueNumberAddress  = OUTvalueQueueNumberAddress.get();
						valueQueueNumberAccessSize = OUTvalueQueueNumberAccessSize.get();
						if (!resultFlag)
						{
							/* can't get Queue Number Symbol. so can't use Queue Number */
							dataQueueNumber = -1L;
						}
					}
					else
					{
						if (OUTstringWork.get().equals("TYPE_SYMBOL"))
						{
							/* Queue Number Defined by SYMBOL */
							OUTvalueQueueNumberAddress.set(valueQueueNumberAddress);
							resultFlag = PartnerOSManager.getInstance().debugManager_SymbolToAddress(symbolQueueNumberAddress,OUTvalueQueueNumberAddress);
							valueQueueNumberAddress = OUTvalueQueueNumberAddress.get();
							if (!resultFlag)
							{
								/* can't get Queue Number Symbol. so can't use Queue Number */
								dataQueueNumber = -1L;
							}
						}
						else
						{
							/* Queue Number Defined by none */
						}
					}
					
					/* get QueueAccessType */
					resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString(allData,"QueueAccessType",OUTstringWork);
					if (resultFlag)
					{
						/* get Access type */
					}
					else
					{
						// A missing QueueAccessType marks the queue number unusable. The size
						// chain below still runs on whatever string is held.
						dataQueueNumber = -1L;
					}
					if (OUTstringWork.get().equals("TYPE_BYTE"))
					{
						valueQueueNumberAccessSize = 1L;
					}
					else if (OUTstringWork.get().equals("TYPE_WORD"))
					{
						valueQueueNumberAccessSize = 2L;
					}
					else if (OUTstringWork.get().equals("TYPE_3BYTE"))
					{
						valueQueueNumberAccessSize = 3L;
					}
					else if (OUTstringWork.get().equals("TYPE_DWORD") || OUTstringWork.get().equals("TYPE_LONG"))
					{
						valueQueueNumberAccessSize = 4L;
					}
					else
					{
						valueQueueNumberAccessSize = 0L;
						// Without a known access size the queue number address cannot be read, so
						// the number is marked unusable.
						dataQueueNumber = -1L;	/* can't set valueQueueNumberAddress */
					}
				}
			}
			
			/* rivise value of QueueNumber */
			Out<Integer> OUTvalueQueueNumberRevise = new Out<Integer>();
			OUTvalueQueueNumberRevise.set(valueQueueNumberRevise);
			// When no revise value is given, it is 0.
			resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueInt(allData,"QueueReviseValue",OUTvalueQueueNumberRevise);
			valueQueueNumberRevise = OUTvalueQueueNumberRevise.get();
			if (!resultFlag)
			{
				/* not Has Revise Value */
				valueQueueNumberRevise = 0;
			}
			else
			{
				/* Already get Revise Value */
			}
			
			// Every failure above leaves -1 here.
			if (dataQueueNumber == -1L)
			{
				/* can't set valueQueueNumberAddress */
			}
			else
			{
				// After this step dataQueueNumber is only ever -1 (unusable) or 0 (usable). The
				// resolved values are kept in the address and size fields.
				dataQueueNumber = 0L;
			}
			
			/* set Queue Struct Flag if not yet set */
			if (posdm.getQueueTypeOSStruct() || (typeNextStruct != 1))
			{
				/* already struct queue */
			}
			else
			{
				/* not yet struct queue, and now queue struct */
				posdm.setQueueTypeOSStruct(true);
			}
		}
		// This returns true on every path. Failures show up as -1 addresses, 0 sizes or type 0 in
		// the fields, not in the result.
		return true;
	}
}
