/*
 * Holds the shared constants for reading an OS information file and showing its resources and
 * stacks in table panels. They cover the keyword and value texts of that file with matching int
 * codes, bit flags, limits, printf-style output patterns, header and error texts, and panel tab
 * and column indices. The string groups and int groups run in parallel by suffix:
 * FILE_STRING_CHECK_SECTION goes with FILE_CHECK_TYPE_SECTION, so a token's text and its numeric
 * code share a name ending. Apart from the private constructor, every member is static. The five
 * static methods pick a FreeRTOS or a default stack-panel index by asking PartnerOSManager's data
 * manager on each call, so their result follows that manager's current state rather than being
 * fixed when the class loads.
 */
package com.velrator.rtos.partneros.common;

/**
 * Callers reach every member as PartnerOSDefineInformation.NAME without an instance. The int and
 * String fields are compile-time constants, which Java copies into each class that reads them, so
 * a changed value here reaches those classes only when they are recompiled too.
 */
public class PartnerOSDefineInformation {
	/**
	 * Private and empty so that no instance can be created from outside; nothing here needs one.
	 */
	private PartnerOSDefineInformation(){
		
	}
	
	//Keyword of information file 
	public static final String FILE_KEYWORD_FILEVERSION = "FILEVERSION";
	/**
	 * Upper-case keywords such as OS or OSSECTION sit in one group with mixed-case ones such as
	 * ProgramAddress. String.equals is case-sensitive, so file text must match each spelling
	 * exactly unless the caller compares while ignoring case.
	 */
	public static final String FILE_KEYWORD_OS = "OS";
	public static final String FILE_KEYWORD_OSINFORMATION = "OSINFORMATION";
	public static final String FILE_KEYWORD_OSNAME = "OSNAME";
	public static final String FILE_KEYWORD_OSSECTION = "OSSECTION";
	public static final String FILE_KEYWORD_PROGRAMSECTION = "PROGRAMSECTION";
	public static final String FILE_KEYWORD_PROGRAMADDRESS = "ProgramAddress";
	public static final String FILE_KEYWORD_DATASECTION = "DATASECTION";
	public static final String FILE_KEYWORD_DATAADDRESS = "DataAddress";
	/**
	 * Same text as FILE_STRING_MASK_CURRENTTASK, so a plain string comparison cannot tell this
	 * keyword from the mask word; which one applies has to come from the position of the token.
	 */
	public static final String FILE_KEYWORD_CURRENTTASK = "CURRENTTASK";
	public static final String FILE_KEYWORD_CONDITION = "CONDITION";
	public static final String FILE_KEYWORD_CHECKADDRESS = "CheckAddress";
	public static final String FILE_KEYWORD_CHECKTYPE = "CheckType";
	public static final String FILE_KEYWORD_ACCESSTYPE = "AccessType";
	public static final String FILE_KEYWORD_EFFECTIVEDATA = "EffectiveData";
	public static final String FILE_KEYWORD_INVALIDITYDATA = "InvalidityData";
	public static final String FILE_KEYWORD_CURRENTDATA = "CURRENTDATA";
	public static final String FILE_KEYWORD_TOPADDRESS = "TopAddress";
	public static final String FILE_KEYWORD_DATAMODE = "DataMode";
	public static final String FILE_KEYWORD_TASKCBTOPADDRESS = "TaskCBTopAddress";
	public static final String FILE_KEYWORD_TASKCBTABLESIZE = "TaskCBTableSize";
	public static final String FILE_KEYWORD_OSID = "OSID";
	public static final String FILE_KEYWORD_OSTASKCB = "OSTaskCB";
	public static final String FILE_KEYWORD_OSIDSTATUS = "OSIDStatus";
	public static final String FILE_KEYWORD_OBJECT = "OBJECT";
	public static final String FILE_KEYWORD_NUMBER = "NUMBER";
	public static final String FILE_KEYWORD_MINNUMBER = "MinNumber";
	public static final String FILE_KEYWORD_MINDEFINETYPE = "MinDefineType";
	public static final String FILE_KEYWORD_MINACCESSTYPE = "MinAccessType";
	public static final String FILE_KEYWORD_MAXNUMBER = "MaxNumber";
	public static final String FILE_KEYWORD_MAXDEFINETYPE = "MaxDefineType";
	public static final String FILE_KEYWORD_MAXACCESSTYPE = "MaxAccessType";
	public static final String FILE_KEYWORD_KIND = "KIND";
	public static final String FILE_KEYWORD_ACCESSAREA = "ACCESSAREA";
	public static final String FILE_KEYWORD_TABLESIZE = "TableSize";
	public static final String FILE_KEYWORD_ACCESSOFFSET = "AccessOffset";
	public static final String FILE_KEYWORD_DISPLAY = "DISPLAY";
	public static final String FILE_KEYWORD_TESTDATA = "TESTDATA";
	public static final String FILE_KEYWORD_MASKTYPE = "MaskType";
	public static final String FILE_KEYWORD_MASKVALUE = "MaskValue";
	public static final String FILE_KEYWORD_RESULTTRUE = "ResultTrue";
	public static final String FILE_KEYWORD_OTHER = "OTHER";
	public static final String FILE_KEYWORD_STACKINFORMATION = "STACKINFORMATION";
	public static final String FILE_KEYWORD_STACKAREATYPE = "StackAreaType";
	public static final String FILE_KEYWORD_AREAINFORMATION = "AREAINFORMATION";
	public static final String FILE_KEYWORD_STACKSECTION = "STACKSECTION";
	public static final String FILE_KEYWORD_TOPDEFINE = "TopDefine";
	public static final String FILE_KEYWORD_REVISEVALUE = "ReviseValue";
	public static final String FILE_KEYWORD_INFORMATIONTYPE = "InformationType";
	public static final String FILE_KEYWORD_NEXTSTACKTOPOFFSET = "NextStackTopOffset";
	public static final String FILE_KEYWORD_OSOBJECTENABLE = "OSObjectEnable";
	public static final String FILE_KEYWORD_OSRESOURCEENABLE = "OSResourceEnable";
	public static final String FILE_KEYWORD_OSIDDISPLAY = "OSIDDisplay";
	public static final String FILE_KEYWORD_MINREVISEVALUE = "MinReviseValue";
	public static final String FILE_KEYWORD_MAXREVISEVALUE = "MaxReviseValue";
	public static final String FILE_KEYWORD_OSDEBUGENABLE = "OSDebugEnable";
	public static final String FILE_KEYWORD_OSTRACEENABLE = "OSTraceEnable";
	public static final String FILE_KEYWORD_NEXTLISTTYPE = "NextListType";
	public static final String FILE_KEYWORD_NEXTACCESSOFFSET = "NextAccessOffset";
	public static final String FILE_KEYWORD_NEXTACCESSTYPE = "NextAccessType";
	public static final String FILE_KEYWORD_NEXTMASKTYPE = "NextMaskType";
	public static final String FILE_KEYWORD_NEXTMASKVALUE = "NextMaskValue";
	public static final String FILE_KEYWORD_QUEUENUMBER = "QueueNumber";
	public static final String FILE_KEYWORD_QUEUEDEFINETYPE = "QueueDefineType";
	public static final String FILE_KEYWORD_QUEUEACCESSTYPE = "QueueAccessType";
	public static final String FILE_KEYWORD_QUEUEREVISEVALUE = "QueueReviseValue";
	public static final String FILE_KEYWORD_CHARTYPE = "CharType";
	public static final String FILE_KEYWORD_CHARLENGTH = "CharLength";
	public static final String FILE_KEYWORD_OSSTACKINFORMATION = "OSSTACKINFORMATION";
	public static final String FILE_KEYWORD_OSAREAINFORMATION = "OSAREAINFORMATION";
	public static final String FILE_KEYWORD_OSSTACKSECTION = "OSSTACKSECTION";
	public static final String FILE_KEYWORD_DYNAMICMINNUMBER = "DynamicMinNumber";
	public static final String FILE_KEYWORD_DYNAMICMINDEFINETYPE = "DynamicMinDefineType";
	public static final String FILE_KEYWORD_DYNAMICMINACCESSTYPE = "DynamicMinAccessType";
	public static final String FILE_KEYWORD_DYNAMICMINREVISEVALUE = "DynamicMinReviseValue";
	public static final String FILE_KEYWORD_DYNAMICMAXNUMBER = "DynamicMaxNumber";
	public static final String FILE_KEYWORD_DYNAMICMAXDEFINETYPE = "DynamicMaxDefineType";
	public static final String FILE_KEYWORD_DYNAMICMAXACCESSTYPE = "DynamicMaxAccessType";
	public static final String FILE_KEYWORD_DYNAMICMAXREVISEVALUE = "DynamicMaxReviseValue";
	/**
	 * The text is TaskCBOffset: the constant's name contains ACCESS, but the keyword it matches
	 * does not.
	 */
	public static final String FILE_KEYWORD_TASKCBACCESSOFFSET = "TaskCBOffset";
	public static final String FILE_KEYWORD_TASKCBACCESSTYPE = "TaskCBAccessType";
	public static final String FILE_KEYWORD_OSPROFILEENABLE = "OSProfileEnable";
	public static final String FILE_KEYWORD_PROFILE = "PROFILE";
	public static final String FILE_KEYWORD_SUBPROFILE = "SUBPROFILE";
	public static final String FILE_KEYWORD_DATAACCESSADDRESS = "DataAccessAddress";
	public static final String FILE_KEYWORD_DATAACCESSSIZE = "DataAccessSize";
	public static final String FILE_KEYWORD_OBJECTINDEX = "ObjectIndex";
	public static final String FILE_KEYWORD_NAME = "NAME";
	public static final String FILE_KEYWORD_IDCONCEPT = "IDConcept";
	public static final String FILE_KEYWORD_REALTIMECOLUMN = "RealtimeColumn";
	public static final String FILE_KEYWORD_CALCULATION = "CALCULATION";
	public static final String FILE_KEYWORD_MEMORYCHECK = "MEMORYCHECK";
	public static final String FILE_KEYWORD_RANGETYPE = "RangeType";
	public static final String FILE_KEYWORD_RANGESTART = "RangeStart";
	public static final String FILE_KEYWORD_RANGEEND = "RangeEnd";
	public static final String FILE_KEYWORD_RANGESIZE= "RangeSize";
	public static final String FILE_KEYWORD_CHECKDATA = "CheckData";
	public static final String FILE_KEYWORD_CHECKCONDITION = "CheckCondition";
	public static final String FILE_KEYWORD_CHECKDIRECTION = "CheckDirection";
	public static final String FILE_KEYWORD_OPERANDDATA = "OPERANDDATA";
	public static final String FILE_KEYWORD_ARITHMETICOPERATION = "ArithmeticOperation";
	//Keyword of access list type
	public static final String FILE_STRING_ACCESSLIST_TYPE_QUEUE = "TYPE_QUEUE";
	/**
	 * These tokens match FILE_ACCESSLIST_TYPE_QUEUE, _POINTER and _ARRAY (1, 2 and 3) by suffix,
	 * not the byte constants ACCESSLIST_TYPE_* further down, which number ARRAY as 0.
	 */
	public static final String FILE_STRING_ACCESSLIST_TYPE_POINTER = "TYPE_POINTER";
	public static final String FILE_STRING_ACCESSLIST_TYPE_ARRAY = "TYPE_ARRAY";
	//Keyword of word
	public static final String FILE_STRING_WORD_TRUE = "TRUE";
	public static final String FILE_STRING_WORD_FALSE = "FALSE";
	public static final String FILE_STRING_WORD_YES = "YES";
	public static final String FILE_STRING_WORD_NO = "NO";
	public static final String FILE_STRING_WORD_UP = "UP";
	public static final String FILE_STRING_WORD_DOWN = "DOWN";
	public static final String FILE_STRING_WORD_USE = "USE";
	public static final String FILE_STRING_WORD_NOTUSE = "NOTUSE";
	/**
	 * The five MODE_ words line up by suffix with the OBJECT_MODE_DATA_* bits 0x01, 0x02, 0x04,
	 * 0x08 and 0x10.
	 */
	public static final String FILE_STRING_WORD_MODE_ID = "MODE_ID";
	public static final String FILE_STRING_WORD_MODE_TASKCB = "MODE_TASKCB";
	public static final String FILE_STRING_WORD_MODE_QUEUE = "MODE_QUEUE";
	public static final String FILE_STRING_WORD_MODE_TASKCB_ARRAY = "MODE_TASKCB_ARRAY";
	public static final String FILE_STRING_WORD_MODE_TASKCB_POINTER = "MODE_TASKCB_POINTER";
	//Keyword of operand
	public static final String FILE_STRING_EQUAL = "=";
	//Keyword of comment symbol
	public static final String FILE_STRING_COMMENT = "//";
	//Keyword of access type
	public static final String FILE_STRING_ACCESS_BYTE = "TYPE_BYTE";
	/**
	 * TYPE_STRING here is the same text as FILE_STRING_CHECK_STRING, and TYPE_SECTION,
	 * TYPE_SYMBOL, TYPE_DEFINE and TYPE_VALUE recur across the check, define, result,
	 * address-access, area-information and range groups. A token therefore names one group's value
	 * only together with the keyword it belongs to.
	 */
	public static final String FILE_STRING_ACCESS_WORD = "TYPE_WORD";
	public static final String FILE_STRING_ACCESS_3BYTE = "TYPE_3BYTE";
	public static final String FILE_STRING_ACCESS_DWORD = "TYPE_DWORD";
	public static final String FILE_STRING_ACCESS_LONG = "TYPE_LONG";
	public static final String FILE_STRING_ACCESS_QWORD = "TYPE_QWORD";
	public static final String FILE_STRING_ACCESS_STRING = "TYPE_STRING";
	//Keyword of check type
	public static final String FILE_STRING_CHECK_SECTION = "TYPE_SECTION";
	/**
	 * Pairs by suffix with FILE_CHECK_TYPE_SECTION to FILE_CHECK_TYPE_STRING, codes 0x01 to 0x06
	 * in this same order.
	 */
	public static final String FILE_STRING_CHECK_SYMBOL = "TYPE_SYMBOL";
	public static final String FILE_STRING_CHECK_DEFINE = "TYPE_DEFINE";
	public static final String FILE_STRING_CHECK_ADDRESS = "TYPE_ADDRESS";
	public static final String FILE_STRING_CHECK_VALUE = "TYPE_VALUE";
	public static final String FILE_STRING_CHECK_STRING = "TYPE_STRING";
	//Keyword of define type
	public static final String FILE_STRING_DEFINE_SECTION = "TYPE_SECTION";
	/**
	 * Pairs with FILE_DEFINE_TYPE_SECTION to FILE_DEFINE_TYPE_VALUE, codes 0x01 to 0x04 in the
	 * same order.
	 */
	public static final String FILE_STRING_DEFINE_SYMBOL = "TYPE_SYMBOL";
	public static final String FILE_STRING_DEFINE_DEFINE = "TYPE_DEFINE";
	public static final String FILE_STRING_DEFINE_VALUE = "TYPE_VALUE";
	//Keyword of result type
	public static final String FILE_STRING_RESULT_SYMBOL = "TYPE_SYMBOL";
	/**
	 * The suffixes match OSP_OUTPUT_FORMAT_VALUE10 (%d) and OSP_OUTPUT_FORMAT_VALUE16 (%x), under
	 * which 255 prints as 255 and as ff.
	 */
	public static final String FILE_STRING_RESULT_VALUE10 = "TYPE_VALUE10";
	public static final String FILE_STRING_RESULT_VALUE16 = "TYPE_VALUE16";
	public static final String FILE_STRING_RESULT_NOEXS = "NOEXS";
	public static final String FILE_STRING_RESULT_NONEXISTENT = "NON-EXISTENT";
	public static final String FILE_STRING_RESULT_RUN = "RUN";
	public static final String FILE_STRING_RESULT_READY = "READY";
	public static final String FILE_STRING_RESULT_CHAR = "TYPE_CHAR";
	//Keyword of mask
	public static final String FILE_STRING_MASK_NONE = "NONE";
	/**
	 * Pairs by suffix with the FILE_MASK_TYPE_* codes. NONE is also the text of OSID_STATUS_NONE.
	 */
	public static final String FILE_STRING_MASK_AND = "AND";
	public static final String FILE_STRING_MASK_OR = "OR";
	public static final String FILE_STRING_MASK_EQU = "EQU";
	public static final String FILE_STRING_MASK_NOTEQU = "NOTEQU";
	public static final String FILE_STRING_MASK_CURRENTTASK = "CURRENTTASK";
	public static final String FILE_STRING_MASK_NOADDR = "NOADDR";
	public static final String FILE_STRING_MASK_EXITACCESSAREA = "EXITACCESSAREA";
	public static final String FILE_STRING_MASK_ACCESSADDRESS = "ACCESSADDRESS";
	//Keyword of check operation data
	public static final String FILE_STRING_OPERATE_EQUALEQUAL = "==";
	/**
	 * Some operators are prefixes of others: = of ==, > of >= and < of <=. Code that matches these
	 * by prefix or by containment must test the two-character forms first, or >= would be read as
	 * >.
	 */
	public static final String FILE_STRING_OPERATE_NOTEQUAL = "!=";
	public static final String FILE_STRING_OPERATE_UPPER = ">";
	public static final String FILE_STRING_OPERATE_LOWER = "<";
	public static final String FILE_STRING_OPERATE_UPPEREQUAL = ">=";
	public static final String FILE_STRING_OPERATE_LOWEREQUAL = "<=";
	//Keyword of stack area type
	public static final String FILE_STRING_STACKAREA_TYPE_TOP_SIZE = "TYPE_TOP&SIZE";
	/**
	 * The & is part of each token, as in TYPE_TOP&SIZE, so splitting a value on & would give
	 * pieces that match nothing here. The five texts pair with the FILE_STACKAREA_TYPE_* codes
	 * 0x01 to 0x05.
	 */
	public static final String FILE_STRING_STACKAREA_TYPE_TOP_BOTTOM = "TYPE_TOP&BOTTOM";
	public static final String FILE_STRING_STACKAREA_TYPE_BOTTOM_SIZE = "TYPE_BOTTOM&SIZE";
	public static final String FILE_STRING_STACKAREA_TYPE_SECTION_BOTTOM = "TYPE_SECTION&BOTTOM";
	public static final String FILE_STRING_STACKAREA_TYPE_SECTION_SIZE = "TYPE_SECTION&SIZE";
	//Keyword of area information type
	public static final String FILE_STRING_AREAINFORMATION_TYPE_SYMBOL = "TYPE_SYMBOL";
	/**
	 * Pairs with FILE_AREAINFORMATION_TYPE_SYMBOL 0x01 and FILE_AREAINFORMATION_TYPE_DEFINE_AND_ID
	 * 0x02. The & belongs to the token here too.
	 */
	public static final String FILE_STRING_AREAINFORMATION_TYPE_DEFINE_AND_ID = "TYPE_DEFINE&ID";
	//Keyword of address access type
	public static final String FILE_STRING_ADDRESSACCESS_TYPE_SECTION = "TYPE_SECTION";
	/**
	 * Same texts as the first three check and define types; only the keyword context separates
	 * them.
	 */
	public static final String FILE_STRING_ADDRESSACCESS_TYPE_SYMBOL = "TYPE_SYMBOL";
	public static final String FILE_STRING_ADDRESSACCESS_TYPE_DEFINE = "TYPE_DEFINE";
	//Keyword of OSID status
	public static final String OSID_STATUS_NONE = "NONE";
	/**
	 * NONE shares its text with FILE_STRING_MASK_NONE.
	 */
	public static final String OSID_STATUS_EXIST = "EXIST";
	
	//Keyword type of information file 
	public static final int FILE_KEYWORD_TYPE_UNKNOWN			= 0x00; //reserve of unknown
	/**
	 * Codes run from 0x00 (unknown) to 0x59 in this block and continue with
	 * FILE_KEYWORD_TYPE_STACK at 0x5a near the end of the class. Each value appears once, so a new
	 * keyword type needs an unused number to stay distinct in any comparison or switch on these
	 * codes.
	 */
	public static final int FILE_KEYWORD_TYPE_FILEVERSION		= 0x01;
	public static final int FILE_KEYWORD_TYPE_FILEVERSIONDATA	= 0x02;
	public static final int FILE_KEYWORD_TYPE_OS	= 0x03;
	public static final int FILE_KEYWORD_TYPE_OSINFORMATION	= 0x04;
	public static final int FILE_KEYWORD_TYPE_OSNAME	= 0x05;
	public static final int FILE_KEYWORD_TYPE_OSNAMESTRING	= 0x06;
	public static final int FILE_KEYWORD_TYPE_OSSPECIFICSYMBOL	= 0x07;
	public static final int FILE_KEYWORD_TYPE_OSSECTION	= 0x08;
	public static final int FILE_KEYWORD_TYPE_PROGRAMSECTION	= 0x09;
	public static final int FILE_KEYWORD_TYPE_PROGRAMADDRESS	= 0x0a;
	public static final int FILE_KEYWORD_TYPE_DATASECTION	= 0x0b;
	public static final int FILE_KEYWORD_TYPE_DATAADDRESS	= 0x0c;
	public static final int FILE_KEYWORD_TYPE_CURRENTTASK	= 0x0d;
	public static final int FILE_KEYWORD_TYPE_CONDITION	= 0x0e;
	public static final int FILE_KEYWORD_TYPE_CHECKADDRESS	= 0x0f;
	public static final int FILE_KEYWORD_TYPE_CHECKTYPE	= 0x10;
	public static final int FILE_KEYWORD_TYPE_ACCESSTYPE	= 0x11;
	public static final int FILE_KEYWORD_TYPE_EFFECTIVEDATA	= 0x12;
	public static final int FILE_KEYWORD_TYPE_INVALIDITYDATA	= 0x13;
	public static final int FILE_KEYWORD_TYPE_CURRENTDATA	= 0x14;
	public static final int FILE_KEYWORD_TYPE_TOPADDRESS	= 0x15;
	public static final int FILE_KEYWORD_TYPE_DATAMODE	= 0x16;
	public static final int FILE_KEYWORD_TYPE_TASKCBTOPADDRESS	= 0x17;
	public static final int FILE_KEYWORD_TYPE_TASKCBTABLESIZE	= 0x18;
	public static final int FILE_KEYWORD_TYPE_OSID	= 0x19;
	public static final int FILE_KEYWORD_TYPE_OSIDSTATUS	= 0x1a;
	public static final int FILE_KEYWORD_TYPE_OBJECT	= 0x1b;
	public static final int FILE_KEYWORD_TYPE_NUMBER	= 0x1c;
	public static final int FILE_KEYWORD_TYPE_MINNUMBER	= 0x1d;
	public static final int FILE_KEYWORD_TYPE_MINDEFINETYPE	= 0x1e;
	public static final int FILE_KEYWORD_TYPE_MINACCESSTYPE	= 0x1f;
	public static final int FILE_KEYWORD_TYPE_MAXNUMBER	= 0x20;
	public static final int FILE_KEYWORD_TYPE_MAXDEFINETYPE	= 0x21;
	public static final int FILE_KEYWORD_TYPE_MAXACCESSTYPE	= 0x22;
	public static final int FILE_KEYWORD_TYPE_KIND	= 0x23;
	public static final int FILE_KEYWORD_TYPE_ACCESSAREA	= 0x24;
	public static final int FILE_KEYWORD_TYPE_TABLESIZE	= 0x25;
	public static final int FILE_KEYWORD_TYPE_ACCESSOFFSET	= 0x26;
	public static final int FILE_KEYWORD_TYPE_DISPLAY	= 0x27;
	public static final int FILE_KEYWORD_TYPE_TESTDATA	= 0x28;
	public static final int FILE_KEYWORD_TYPE_MASKTYPE	= 0x29;
	public static final int FILE_KEYWORD_TYPE_MASKVALUE	= 0x2a;
	public static final int FILE_KEYWORD_TYPE_RESULTTRUE	= 0x2b;
	public static final int FILE_KEYWORD_TYPE_OTHER	= 0x2c;
	public static final int FILE_KEYWORD_TYPE_STACKINFORMATION	= 0x2d;
	/**
	 * STANDARDADDRESS through SHAREDSTACK, 0x2e to 0x32, have no FILE_KEYWORD_ string of the same
	 * name in this class.
	 */
	public static final int FILE_KEYWORD_TYPE_STANDARDADDRESS	= 0x2e;
	public static final int FILE_KEYWORD_TYPE_ADDRESSTYPE	= 0x2f;
	public static final int FILE_KEYWORD_TYPE_CONTINUATION	= 0x30;
	public static final int FILE_KEYWORD_TYPE_DIRECTION	= 0x31;
	public static final int FILE_KEYWORD_TYPE_SHAREDSTACK	= 0x32;
	public static final int FILE_KEYWORD_TYPE_AREAINFORMATION	= 0x33;
	public static final int FILE_KEYWORD_TYPE_STACKSECTION	= 0x34;
	public static final int FILE_KEYWORD_TYPE_NEXTLISTTYPE	= 0x35;
	public static final int FILE_KEYWORD_TYPE_NEXTACCESSOFFSET	= 0x36;
	public static final int FILE_KEYWORD_TYPE_NEXTACCESSTYPE	= 0x37;
	public static final int FILE_KEYWORD_TYPE_NEXTMASKTYPE	= 0x38;
	public static final int FILE_KEYWORD_TYPE_NEXTMASKVALUE	= 0x39;
	public static final int FILE_KEYWORD_TYPE_QUEUENUMBER	= 0x3a;
	public static final int FILE_KEYWORD_TYPE_QUEUEDEFINETYPE	= 0x3b;
	public static final int FILE_KEYWORD_TYPE_QUEUEACCESSTYPE	= 0x3c;
	public static final int FILE_KEYWORD_TYPE_QUEUEREVISEVALUE	= 0x3d;
	public static final int FILE_KEYWORD_TYPE_CHARTYPE	= 0x3e;
	public static final int FILE_KEYWORD_TYPE_CHARLENGTH	= 0x3f;
	public static final int FILE_KEYWORD_TYPE_OSSTACKINFORMATION	= 0x40;
	public static final int FILE_KEYWORD_TYPE_OSAREAINFORMATION	= 0x41;
	public static final int FILE_KEYWORD_TYPE_OSSTACKSECTION	= 0x42;
	public static final int FILE_KEYWORD_TYPE_TASKCBACCESSOFFSET	= 0x43;
	public static final int FILE_KEYWORD_TYPE_TASKCBACCESSTYPE	= 0x44;
	public static final int FILE_KEYWORD_TYPE_OSPROFILEENABLE	= 0x45;
	public static final int FILE_KEYWORD_TYPE_PROFILE	= 0x46;
	public static final int FILE_KEYWORD_TYPE_SUBPROFILE	= 0x47;
	public static final int FILE_KEYWORD_TYPE_DATAACCESSADDRESS	= 0x48;
	public static final int FILE_KEYWORD_TYPE_DATAACCESSSIZE	= 0x49;
	public static final int FILE_KEYWORD_TYPE_OBJECTINDEX	= 0x4a;
	public static final int FILE_KEYWORD_TYPE_NAME	= 0x4b;
	public static final int FILE_KEYWORD_TYPE_IDCONCEPT	= 0x4c;
	public static final int FILE_KEYWORD_TYPE_REALTIMECOLUMN	= 0x4d;
	public static final int FILE_KEYWORD_TYPE_CALCULATION	= 0x4e;
	public static final int FILE_KEYWORD_TYPE_MEMORYCHECK	= 0x4f;
	public static final int FILE_KEYWORD_TYPE_RANGETYPE	= 0x50;
	public static final int FILE_KEYWORD_TYPE_RANGESTART	= 0x51;
	public static final int FILE_KEYWORD_TYPE_RANGEEND	= 0x52;
	public static final int FILE_KEYWORD_TYPE_RANGESIZE	= 0x53;
	public static final int FILE_KEYWORD_TYPE_CHECKDATA	= 0x54;
	public static final int FILE_KEYWORD_TYPE_CHECKCONDITION	= 0x55;
	public static final int FILE_KEYWORD_TYPE_CHECKDIRECTION	= 0x56;
	public static final int FILE_KEYWORD_TYPE_OPERANDDATA	= 0x57;
	/**
	 * Spelled OPARATION, while the matching string constant is FILE_KEYWORD_ARITHMETICOPERATION. A
	 * search by name has to allow for both spellings.
	 */
	public static final int FILE_KEYWORD_TYPE_ARITHMETICOPARATION	= 0x58;
	public static final int FILE_KEYWORD_TYPE_REVISEVALUE = 0x59;
	
	//Keyword type of check type
	public static final int FILE_CHECK_TYPE_UNKNOWN	= 0x00;
	/**
	 * In this group and in each code group down to the access-list types, 0x00 is UNKNOWN. That is
	 * also the default value of an int field that was never assigned, so such a field reads as
	 * unknown.
	 */
	public static final int FILE_CHECK_TYPE_SECTION	= 0x01;
	public static final int FILE_CHECK_TYPE_SYMBOL	= 0x02;
	public static final int FILE_CHECK_TYPE_DEFINE	= 0x03;
	public static final int FILE_CHECK_TYPE_ADDRESS	= 0x04;
	public static final int FILE_CHECK_TYPE_VALUE	= 0x05;
	public static final int FILE_CHECK_TYPE_STRING	= 0x06;
	
	//Keyword type of access type
	public static final int FILE_ACCESS_TYPE_UNKNOWN	= 0x00;
	/**
	 * Codes 0x01 to 0x06 follow the order of the FILE_STRING_ACCESS_* texts, BYTE through LONG and
	 * then STRING.
	 */
	public static final int FILE_ACCESS_TYPE_BYTE	= 0x01;
	public static final int FILE_ACCESS_TYPE_WORD	= 0x02;
	public static final int FILE_ACCESS_TYPE_3BYTE	= 0x03;
	public static final int FILE_ACCESS_TYPE_DWORD	= 0x04;
	public static final int FILE_ACCESS_TYPE_LONG	= 0x05;
	public static final int FILE_ACCESS_TYPE_STRING	= 0x06;
	
	//Keyword type of define type
	public static final int FILE_DEFINE_TYPE_UNKNOWN	= 0x00;
	/**
	 * Codes 0x01 to 0x04 follow the FILE_STRING_DEFINE_* order.
	 */
	public static final int FILE_DEFINE_TYPE_SECTION	= 0x01;
	public static final int FILE_DEFINE_TYPE_SYMBOL	= 0x02;
	public static final int FILE_DEFINE_TYPE_DEFINE	= 0x03;
	public static final int FILE_DEFINE_TYPE_VALUE	= 0x04;

	//Keyword type of mask
	public static final int FILE_MASK_TYPE_UNKNOWN	= 0x00;
	/**
	 * Codes follow the FILE_STRING_MASK_* order from NONE 0x01 to EXITACCESSAREA 0x07.
	 * ACCESSADDRESS is 0x09.
	 */
	public static final int FILE_MASK_TYPE_NONE		= 0x01;
	public static final int FILE_MASK_TYPE_AND	= 0x02;
	public static final int FILE_MASK_TYPE_OR	= 0x03;
	public static final int FILE_MASK_TYPE_EQU	= 0x04;
	public static final int FILE_MASK_TYPE_NOTEQU	= 0x05;
	public static final int FILE_MASK_TYPE_CURRENTTASK = 0x06;
	public static final int FILE_MASK_TYPE_EXITACCESSAREA = 0x07;
	public static final int FILE_MASK_TYPE_ACCESSADDRESS = 0x09;
	
	//Keyword type of stack area
	public static final int FILE_STACKAREA_TYPE_UNKNOWN	= 0x00;
	/**
	 * Codes 0x01 to 0x05 follow the FILE_STRING_STACKAREA_TYPE_* order.
	 */
	public static final int FILE_STACKAREA_TYPE_TOP_SIZE			= 0x01;
	public static final int FILE_STACKAREA_TYPE_TOP_BOTTOM	= 0x02;
	public static final int FILE_STACKAREA_TYPE_BOTTOM_SIZE	= 0x03;
	public static final int FILE_STACKAREA_TYPE_SECTION_BOTTOM = 0x04;
	public static final int FILE_STACKAREA_TYPE_SECTION_SIZE = 0x05;
	
	//Keyword type of area information
	public static final int FILE_AREAINFORMATION_TYPE_UNKNOWN		= 0x00;
	/**
	 * Codes 0x01 and 0x02 pair with the two FILE_STRING_AREAINFORMATION_TYPE_* texts.
	 */
	public static final int FILE_AREAINFORMATION_TYPE_SYMBOL		= 0x01;
	public static final int FILE_AREAINFORMATION_TYPE_DEFINE_AND_ID	= 0x02;
	
	//Keyword type of access list
	public static final int FILE_ACCESSLIST_TYPE_UNKNOWN		= 0x00;
	/**
	 * This int numbering starts QUEUE at 1. The byte group ACCESSLIST_TYPE_* starts with ARRAY at
	 * 0, so values from the two groups cannot be swapped without mapping.
	 */
	public static final int FILE_ACCESSLIST_TYPE_QUEUE			= 0x01;
	public static final int FILE_ACCESSLIST_TYPE_POINTER		= 0x02;
	public static final int FILE_ACCESSLIST_TYPE_ARRAY			= 0x03;
	
	/**
	 * Three distinct index kinds, 0 to 2, with 0 meaning unknown.
	 */
	public static final int INDEX_TYPE_OTHER_UNKNOWN =	0x00;
	public static final int INDEX_TYPE_OTHER_TESTDATA =	0x01;
	public static final int INDEX_TYPE_KIND_TESTDATA =	0x02;
	
	//PartnerOS information
	public static final long OSP_INVALID_ADDRESS		= 0xffffffff;
	public static final long OSP_INVALID_DATA			= 0xffffffff;
	/**
	 * The cast is needed because 0xff (255) lies outside the byte range. The stored value is -1,
	 * so a test such as b == 255 is never true for a byte b; compare with this constant instead.
	 */
	public static final byte OSP_INVALID_NUMBER_DATA	= (byte)0xff;
	public static final long OSP_INVALID_ZERO			= 0x00000000;
	/**
	 * ANDing with these keeps the low 8, 16, 24 or 32 bits. For example, 0x12345678 &
	 * OSP_WORD_MASK_DATA is 0x5678, and 0x12345678 & OSP_3BYTE_MASK_DATA is 0x345678.
	 */
	public static final long OSP_BYTE_MASK_DATA			= 0x000000ff;
	public static final long OSP_WORD_MASK_DATA			= 0x0000ffff;
	public static final long OSP_3BYTE_MASK_DATA		= 0x00ffffff;
	/**
	 * The L suffix makes the literal the positive long 4294967295, whose set bits cover exactly
	 * the low 32 bits.
	 */
	public static final long OSP_DWORD_MASK_DATA		= 0xffffffffL;
	/**
	 * With the next constant, this splits a byte into two 4-bit fields: 0x0f keeps the low nibble
	 * and 0xf0 the high one, so 0x3a gives 0x0a and 0x30.
	 */
	public static final byte OBJECT_AREA_CONDITION_MASK_DATA	= 0x0f;
	/**
	 * 0xf0 (240) needs the cast and is stored as -16. In b & this value both operands are promoted
	 * to int with sign extension, so cast the result back to byte before comparing: for b =
	 * (byte)0xa5 the int result is -96, which as a byte is 0xa0.
	 */
	public static final byte OBJECT_DATA_CONDITION_MASK_DATA	= (byte)0xf0;
	public static final byte E_NOOS	= 1;		/* The specified OS/RTOS is not active */
	public static final byte E_OUTRANGE	= 2;	/* The range of the specified object index number is not correct */
	public static final byte E_ISSUEPAR	= 3;	/* Illegal setup parameter */
	public static final byte E_NOADDR	= 4;		/* Illegal current task address */
	public static final byte E_NOTCBP	= 5;		/* Illegal Task control block address */
	/**
	 * The highest addresses of 16-, 24- and 32-bit spaces: 65535, 16777215 and 4294967295. Only
	 * the last needs the L suffix to stay positive.
	 */
	public static final long ADDRESS_RANGE_DATA_64K		= 0x0000ffff;
	public static final long ADDRESS_RANGE_DATA_16M		= 0x00ffffff;
	public static final long ADDRESS_RANGE_DATA_4G		= 0xffffffffL;
	/**
	 * NORMAL equals the 64K value and ADVANCED the 16M value. MAXMUM is 0x0fffffff, or 268435455,
	 * the top of a 28-bit space.
	 */
	public static final long ADDRESS_RANGE_DATA_NORMAL	= 0x0000ffff;
	public static final long ADDRESS_RANGE_DATA_ADVANCED= 0x00ffffff;
	public static final long ADDRESS_RANGE_DATA_MAXMUM	= 0x0fffffff;
	/**
	 * Declared as a byte. 16 fits without a cast and is promoted to int in any arithmetic.
	 */
	public static final byte OBJECT_SHEET_COUNT_MAX	= 16;
	public static final int OBJECT_LINE_COUNT_MAX		= 1000;
	public static final int OSP_UPPER_LIMIT_OBJECT		= 4095; /* Maximum value of the object ID */
	public static final byte OSP_MAX_CHARCTOR_NAME		= 0x20;
	public static final byte RESOURCE_RESOURCE_DEFINE_MAX_COUNT = 0x10;
	public static final byte RESOURCE_KIND_DEFINE_MAX_COUNT	= 0x08;
	/**
	 * Evaluates to 17 at compile time: the byte 0x10 is promoted to int and 1 is added.
	 */
	public static final int PANEL_TAB_COUNT_MAX		= RESOURCE_RESOURCE_DEFINE_MAX_COUNT + 1;
	public static final int PANEL_COLUMN_COUNT_MAX	= 32;
	/**
	 * The empty flag set. Each event value below has its own bit (0x01, 0x02, 0x04, 0x10, 0x20),
	 * so several can be ORed into one byte and tested with &; RUNNING | BREAK, for example, is
	 * 0x03.
	 */
	public static final byte OBJECT_INITIAL_BYTE_DATA	= 0x00;
	public static final byte OBJECT_EVENT_DATA_RESET	= 0x04;
	public static final byte OBJECT_EVENT_DATA_RUNNING	= 0x01;
	public static final byte OBJECT_EVENT_DATA_BREAK	= 0x02;
	public static final byte OBJECT_EVENT_DATA_RAMMONITOR_BLOCK_CHANGED	= 0x10;
	public static final byte OBJECT_EVENT_DATA_DAWNLOAD	= 0x20;
	/**
	 * AUTO, DEC and HEX each take their own bit, 0x01, 0x02 and 0x04.
	 */
	public static final byte OBJECT_NOTATION_DATA_AUTO	= 0x01;
	public static final byte OBJECT_NOTATION_DATA_DEC	= 0x02;
	public static final byte OBJECT_NOTATION_DATA_HEX	= 0x04;
	/**
	 * Seven flags on seven different bits. KIND uses 0x01, 0x10 and 0x08; OTHER uses 0x02, 0x20
	 * and 0x80; RAMMONITOR_LOST uses 0x04. KIND and OTHER conditions can therefore be held in one
	 * byte without overlap.
	 */
	public static final byte ACCESS_CHECKDATA_KIND_NODATA		= 0x01;
	public static final byte ACCESS_CHECKDATA_KIND_NOMONITOR	= 0x10;
	public static final byte ACCESS_CHECKDATA_OTHER_NODATA		= 0x02;
	public static final byte ACCESS_CHECKDATA_OTHER_NOMONITOR	= 0x20;
	public static final byte ACCESS_CHECKDATA_RAMMONITOR_LOST	= 0x04;
	public static final byte ACCESS_CHECKDATA_KIND_MEMORY_FALSE	= 0x08;
	/**
	 * (byte)0x80 is -128. As with the high-nibble mask, cast the result of & back to byte before
	 * comparing.
	 */
	public static final byte ACCESS_CHECKDATA_OTHER_MEMORY_FALSE	= (byte)0x80;
	public static final byte ACCESS_QUEUETYPE_NO_DATA	= 0x00;
	public static final byte ACCESS_QUEUETYPE_KIND_DATA	= 0x01;
	public static final byte ACCESS_QUEUETYPE_OTHER_DATA= 0x02;
	/**
	 * In and out of area differ in bit 0, while MY_SET 0x10 and OTHER_SET 0x20 are separate bits,
	 * so one byte can hold both facts; IN_AREA | MY_SET, for example, is 0x11.
	 */
	public static final byte OBJECT_MONITOR_DATA_OUT_AREA	= 0x00;
	public static final byte OBJECT_MONITOR_DATA_IN_AREA	= 0x01;
	public static final byte OBJECT_MONITOR_DATA_MY_SET	= 0x10;
	public static final byte OBJECT_MONITOR_DATA_OTHER_SET	= 0x20;
	/**
	 * Here ARRAY is 0x00, QUEUE 0x01 and POINT 0x02. The FILE_ACCESSLIST_TYPE_* ints use QUEUE 1,
	 * POINTER 2 and ARRAY 3, so the two must not be mixed.
	 */
	public static final byte ACCESSLIST_TYPE_ARRAY	= 0x00;
	public static final byte ACCESSLIST_TYPE_QUEUE	= 0x01;
	public static final byte ACCESSLIST_TYPE_POINT	= 0x02;
	/**
	 * One bit per mode, in the same order as the FILE_STRING_WORD_MODE_* texts, so modes can be
	 * ORed and tested with &.
	 */
	public static final byte OBJECT_MODE_DATA_ID	= 0x01;
	public static final byte OBJECT_MODE_DATA_TASKCB= 0x02;
	public static final byte OBJECT_MODE_DATA_QUEUE	= 0x04;
	public static final byte OBJECT_MODE_DATA_TASKCB_ARRAY	= 0x08;
	public static final byte OBJECT_MODE_DATA_TASKCB_POINTER= 0x10;
	public static final long OBJECT_INDEX_DATA_ADD			= 0xffffffff;
	/**
	 * TASK, STATUS and NOCHANGE all share the value 0x00, while CHANGE is 0x01.
	 */
	public static final byte OBJECT_TYPE_VALUE_TASK			= 0x00;
	public static final byte OBJECT_KIND_TYPE_VALUE_STATUS 	= 0x00;
	public static final byte OBJECT_VALUE_DATA_NOCHANGE		= 0x00;
	public static final byte OBJECT_VALUE_DATA_CHANGE		= 0x01;
	
	//Output format
	public static final String OSP_OUTPUT_FORMAT_HEX8 = "%08x";
	public static final String OSP_OUTPUT_FORMAT_HEX4 = "%04x";
	public static final String OSP_OUTPUT_FORMAT_HEX2 = "%02x";
	public static final String OSP_OUTPUT_FORMAT_HEX = "%x";
	/**
	 * Zero-padded decimal of at least the given width, so %05d of 42 gives 00042.
	 */
	public static final String OSP_OUTPUT_FORMAT_DEC8 = "%08d";
	public static final String OSP_OUTPUT_FORMAT_DEC5 = "%05d";
	public static final String OSP_OUTPUT_FORMAT_DEC4 = "%04d";
	public static final String OSP_OUTPUT_FORMAT_DEC3 = "%03d";
	public static final String OSP_OUTPUT_FORMAT_DEC2 = "%02d";
	public static final String OSP_OUTPUT_FORMAT_DEC = "%d";
	public static final String OSP_OUTPUT_FORMAT_ID = "%d";
	/**
	 * ID4_ZERO and ID4_NONE are the same pattern, and both print 7 as 0007.
	 */
	public static final String OSP_OUTPUT_FORMAT_ID4_ZERO = "%04d";
	public static final String OSP_OUTPUT_FORMAT_ID4_NONE= "%04d";
	public static final String OSP_OUTPUT_FORMAT_ID5 = "%05d";
	public static final String OSP_OUTPUT_FORMAT_SIZE = "%d";
	/**
	 * The same pattern as OSP_OUTPUT_FORMAT_HEX8.
	 */
	public static final String OSP_OUTPUT_FORMAT_ADDRESS = "%08x";
	public static final String OSP_OUTPUT_FORMAT_VALUE10 = "%d";
	public static final String OSP_OUTPUT_FORMAT_VALUE16 = "%x";
	/**
	 * Widths are twice the byte count, at two hex digits per byte: 2, 4, 6 and 8 digits for byte,
	 * word, 3-byte and dword. These match the values kept by the OSP_*_MASK_DATA masks.
	 */
	public static final String OSP_OUTPUT_FORMAT_VALUE16_BYTE= "%02x";
	public static final String OSP_OUTPUT_FORMAT_VALUE16_WORD= "%04x";
	public static final String OSP_OUTPUT_FORMAT_VALUE16_3BYTE= "%06x";
	public static final String OSP_OUTPUT_FORMAT_VALUE16_DWORD= "%08x";
	
	
	//Character string used session save for PartnerOS
	public static final String OSP_SESSION_FORMAT_KEY = "OSP_RESOURCE";
	
	public static final String OTHER_STRING_ENTRYADDRESS = "EntryAddress";
	public static final String OTHER_STRING_STACKADDRESS = "StackAddress";
	public static final String OTHER_STRING_STACKTOP = "StackTop";
	public static final String OTHER_STRING_STACKBOTTOM = "StackBottom";
	public static final String OTHER_STRING_STACKSIZE = "StackSize";
	public static final String OTHER_STRING_ENTRY = "Entry";
	public static final String OTHER_STRING_NAME = "Name";
	
	/**
	 * Seven tab-separated titles. OBJECT_LINEDATA_ERROR_STRING below has the same seven fields.
	 */
	public static final String OBJECT_INFORMATION_HEADER		=
		"Resource Type\tID\tName\tKind\tValue\tAddress\tSize";
	/**
	 * Nine single-space fields joined by eight tabs. The + of literals is folded into one constant
	 * at compile time.
	 */
	public static final String OBJECT_HEADER_ERROR_STRING		=
		" " + "\t" +
		" " + "\t" +
		" " + "\t" +
		" " + "\t" +
		" " + "\t" +
		" " + "\t" +
		" " + "\t" +
		" " + "\t" +
		" ";
	/**
	 * Seven ????? fields joined by six tabs, the same field count as OBJECT_INFORMATION_HEADER.
	 */
	public static final String OBJECT_LINEDATA_ERROR_STRING		=
		"?????" + "\t" +
		"?????" + "\t" +
		"?????" + "\t" +
		"?????" + "\t" +
		"?????" + "\t" +
		"?????" + "\t" +
		"?????";
	public static final String OBJECT_UNITDATA_ERROR_STRING= "?????";
	/**
	 * Both markers are two characters long, a symbol followed by a space.
	 */
	public static final String OBJECT_UNITDATA_EXECUTE_STRING= "* ";
	public static final String OBJECT_UNITDATA_LOST_STRING= "? ";
	/**
	 * With a number placed between this text and OBJECT_FILE_FORMAT_SHEET_STRING2, 3 for example,
	 * the result reads < Resource tab number = Resource3 >.
	 */
	public static final String OBJECT_FILE_FORMAT_SHEET_STRING= "< Resource tab number = Resource";
	public static final String OBJECT_FILE_FORMAT_SHEET_STRING2= " >";
	/**
	 * %X prints upper-case digits after a literal 0x, so 255 gives 0xFF, unlike the lower-case
	 * OSP_OUTPUT_FORMAT_* patterns.
	 */
	public static final String OBJECT_FILE_FORMAT_DATA_HEX= "0x%X";
	
	
	/**
	 * Empty text, the same value as NULL_STRING at the end of the class.
	 */
	public static final String PANEL_TEXTNULL = "";
	public static final String PANEL_TEXT_ENTRYLABEL = "Run : ";
	public static final int PANEL_COLUMN_WIDTH_DEFAULT					= 64;
	public static final int PANEL_PROFILE_COLUMN_WIDTH_ID_NO			= 16;
	public static final int PANEL_PROFILE_COLUMN_WIDTH_RATIOIMAGE		= 200;
	public static final int PANEL_RESOURCE_COLUMN_WIDTH_ID_NO			= 38;
	
	/**
	 * Index 0 is also what getStackTabIndex returns when isFreeRTOS() is true.
	 */
	public static final int PANEL_PROFILE_TABINDEX = 0;
	public static final String PANEL_PROFILE_TABNAME = "Profile";
	public static final int PANEL_PROFILE_KIND_COUNT = 7;
	
	public static final int PANEL_PROFILE_SUBMENUITEM_COUNT				= 1;
	public static final int PANEL_PROFILE_SUBMENUITEM_HEADERPOSITION	= 4;

	/**
	 * Columns 0 to 6. The PROFILE_SORTCOLUMN_* codes 0 to 5 equal the indices of the columns with
	 * the same names; RATIOIMAGE at 6 has no sort code.
	 */
	public static final int PANEL_PROFILE_COLUMN_CATEGORY				= 0;
	public static final int PANEL_PROFILE_COLUMN_ID_NO					= 1;
	public static final int PANEL_PROFILE_COLUMN_NAME					= 2;
	public static final int PANEL_PROFILE_COLUMN_ENTRY					= 3;
	public static final int PANEL_PROFILE_COLUMN_VALUE					= 4;
	public static final int PANEL_PROFILE_COLUMN_RATIO					= 5;
	public static final int PANEL_PROFILE_COLUMN_RATIOIMAGE				= 6;
	public static final int PANEL_PROFILE_PARENT_COUNT_MAX				= 32;

	/**
	 * The resource panel uses columns 0 to 2, with the header at position 3.
	 */
	public static final int PANEL_RESOURCE_SUBMENUITEM_HEADERPOSITION	= 3;
	public static final int PANEL_RESOURCE_COLUMN_ID_NO					= 0;
	public static final int PANEL_RESOURCE_COLUMN_NAME					= 1;
	public static final int PANEL_RESOURCE_COLUMN_ENTRY					= 2;
	
	//Tab index information
	public static final int PANEL_TABINF_INIT			= 0;
	public static final int PANEL_TABINF_PROFILE		= 1;
	public static final int PANEL_TABINF_RESOURCE		= 2;
	/**
	 * Button numbers 1 to 3: left, middle, right.
	 */
	public static final int MOUSE_BUTTEN_LEFT = 1;
	public static final int MOUSE_BUTTEN_MIDDLE = 2;
	public static final int MOUSE_BUTTEN_RIGHT = 3;
	
	//Type of sort column
	public static final int PROFILE_SORTCOLUMN_CATEGORY					= 0x0000;
	public static final int PROFILE_SORTCOLUMN_ID						= 0x0001;
	public static final int PROFILE_SORTCOLUMN_NAME						= 0x0002;
	public static final int PROFILE_SORTCOLUMN_ENTRY					= 0x0003;
	public static final int PROFILE_SORTCOLUMN_VALUE					= 0x0004;
	public static final int PROFILE_SORTCOLUMN_RATIO					= 0x0005;
	
	/**
	 * The same 0 and 1 as STACK_SORTTYPE_ASC and STACK_SORTTYPE_DESC.
	 */
	public static final int PROFILE_SORTTYPE_ASC						= 0;
	public static final int PROFILE_SORTTYPE_DESC						= 1;
	
	//Keyword of range type
	public static final String FILE_STRING_RANGE_KINDINDEX = "TYPE_KINDINDEX";
	public static final String FILE_STRING_RANGE_SYMBOL = "TYPE_SYMBOL";
	
	public static final int MEMORY_CHECK_GET_SIZE = 512;
	
	//Keyword of arithmetic operation type
	public static final String FILE_STRING_ARITHMETIC_ADDITION = "TYPE_ADDITION";
	public static final String FILE_STRING_ARITHMETIC_SUBTRACTION = "TYPE_SUBTRACTION";
	public static final String FILE_STRING_ARITHMETIC_MULTIPLICATION = "TYPE_MULTIPLICATION";
	public static final String FILE_STRING_ARITHMETIC_DIVISION = "TYPE_DIVISION";
	
	//Type of range type
	public static final int FILE_RANGETYPE_KINDINDEX			= 0x00;
	public static final int FILE_RANGETYPE_SYMBOL				= 0x01;
	
	//Type of arithmetic operation type
	public static final int FILE_ARITHMETICTYPE_ADDITION			= 0x00;
	public static final int FILE_ARITHMETICTYPE_SUBTRACTION			= 0x01;
	public static final int FILE_ARITHMETICTYPE_MULTIPLICATION		= 0x02;
	public static final int FILE_ARITHMETICTYPE_DIVISION			= 0x03;
	
	/**
	 * 80 and 100. DEFAULT_THRESHOLD_STRING holds the same 80 as text.
	 */
	public static final int DEFAULT_PERCENTAGE_THRESHOLD = 80;
	public static final int MAXIMUM_PERCENTAGE_THRESHOLD = 100;
	
	public static final String THREADX_OS_STRING		= "ThreadX";
	public static final String STACK_TAB_STRING_NAME	= "Stack" ;
	
	/**
	 * Looks up PartnerOSManager.getInstance().getPartnerOSDataManager() on every call rather than
	 * caching, so the answer follows the manager's current state: 9 when isFreeRTOS() is true, 8
	 * otherwise. The constants it returns are declared below, which Java allows for static final
	 * fields read inside a method.
	 */
	public static final int getStackGraphicBarIndex()
	{
		if(PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS())
		{
			return GRAPHIC_BAR_INDEX_FREERTOS;
		}
		return GRAPHIC_BAR_INDEX;
	}
	/**
	 * Same lookup as above: 7 under FreeRTOS, 6 otherwise.
	 */
	public static final int getStackDataStackSizeIndex()
	{
		if(PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS())
		{
			return STACK_DATA_STRING_STACK_SIZE_INDEX_FREERTOS;
		}
		return STACK_DATA_STRING_STACK_SIZE_INDEX;
	}
	/**
	 * Same lookup: 3 under FreeRTOS, 1 otherwise.
	 */
	public static final int getStackDataTaskNameIndex()
	{
		if(PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS())
		{
			return STACK_DATA_STRING_TASK_NAME_INDEX_FREERTOS;
		}
		return STACK_DATA_STRING_TASK_NAME_INDEX;
	}
	/**
	 * Same lookup: 8 under FreeRTOS, 7 otherwise.
	 */
	public static final int getStackDataStackUsageIndex()
	{
		if(PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS())
		{
			return STACK_DATA_STRING_STACK_USAGE_INDEX_FREERTOS;
		}
		return STACK_DATA_STRING_STACK_USAGE_INDEX;
	}
	/**
	 * Same lookup: 0 under FreeRTOS, 1 otherwise.
	 */
	public static final int getStackTabIndex()
	{
		if(PartnerOSManager.getInstance().getPartnerOSDataManager().isFreeRTOS())
		{
			return PANEL_STACK_TABINDEX_FREERTOS;
		}
		return PANEL_STACK_TABINDEX;
	}
	/**
	 * The default and FreeRTOS index pairs that the getters above choose between. Under FreeRTOS
	 * the size, usage and graph-bar columns each sit one place further right (6 to 7, 7 to 8, 8 to
	 * 9), and the task name two places (1 to 3).
	 */
	public static final int GRAPHIC_BAR_INDEX				= 8;
	public static final int GRAPHIC_BAR_INDEX_FREERTOS	= 9;
	public static final int DEFAULT_GRAPHIC_COLUMN_WIDTH = 200;
	public static final int DEFAULT_OSSELECT_INDEX  = 0;
	public static final int STACK_DATA_STRING_STACK_SIZE_INDEX = 6;
	public static final int STACK_DATA_STRING_STACK_SIZE_INDEX_FREERTOS = 7;
	/**
	 * NUMBER_INDEX 0 and STACK_NAME_INDEX 1 have no FreeRTOS variant. STACK_NAME_INDEX equals the
	 * default task-name index.
	 */
	public static final int STACK_DATA_STRING_STACK_NUMBER_INDEX		= 0;
	public static final int STACK_DATA_STRING_TASK_NAME_INDEX			= 1;
	public static final int STACK_DATA_STRING_TASK_NAME_INDEX_FREERTOS	= 3;
	public static final int STACK_DATA_STRING_STACK_USAGE_INDEX				= 7;
	public static final int STACK_DATA_STRING_STACK_USAGE_INDEX_FREERTOS	= 8;
	public static final int STACK_DATA_STRING_STACK_NAME_INDEX				= 1;
	/**
	 * Because this is a double, arithmetic with it is done in floating point: an int 45 divided by
	 * it gives 0.45, not 0.
	 */
	public static final double PERCENTAGE_CONVERT_VALUE = 100;
	
	/**
	 * Its type code 0x5a continues the FILE_KEYWORD_TYPE_* sequence, which ends at 0x59 above.
	 */
	public static final String FILE_KEYWORD_STACK = "STACK";
	public static final int FILE_KEYWORD_TYPE_STACK = 0x5a;
	public static final String FILE_KEYWORD_OSSTACKENABLE = "OSStackEnable";
	/**
	 * Same text as FILE_STRING_WORD_TRUE, so either constant matches the same token.
	 */
	public static final String FILE_KEYWORD_TRUE_STRING = "TRUE";
	/**
	 * The stack panel's header position, column indices and ID column width repeat the resource
	 * panel's values: 3, 0 to 2, and 38.
	 */
	public static final int PANEL_STACK_SUBMENUITEM_HEADERPOSITION = 3;
	public static final int PANEL_STACK_COLUMN_ID_NO				= 0;
	public static final int PANEL_STACK_COLUMN_NAME					= 1;
	public static final int PANEL_STACK_COLUMN_ENTRY				= 2;
	public static final int PANEL_STACK_COLUMN_WIDTH_ID_NO			= 38;
	public static final int DEFAULT_STACK_BLOCK_INDEX = 0;
	public static final int PANEL_TABINF_STACK		= 3;
	
	//Type of sort order
	public static final int STACK_SORTTYPE_ASC						= 0;
	public static final int STACK_SORTTYPE_DESC						= 1;
	
	/**
	 * The FreeRTOS stack index 0 equals PANEL_PROFILE_TABINDEX.
	 */
	public static final int PANEL_STACK_TABINDEX = 1;
	public static final int PANEL_STACK_TABINDEX_FREERTOS = 0;
	public static final int PANEL_STACK_FIRST_ITEM_INDEX = 0;
	public static final int PANEL_STACK_MAX_LINENUMBER = 255;
	public static final int DEFAULT_THRESHOLD_NUMBER = 8000;
	public static final String STACK_THRESHOLD = "Stack_Threshold";
	public static final String STACK_ENABLE = "Stack_Enable";
	
	/**
	 * 80 as text, matching DEFAULT_PERCENTAGE_THRESHOLD; Integer.parseInt on it gives 80.
	 */
	public static final String DEFAULT_THRESHOLD_STRING = "80";
	/**
	 * An empty string, not a null reference, so calling methods on it cannot throw
	 * NullPointerException and isEmpty() is true.
	 */
	public static final String NULL_STRING = "";
}
