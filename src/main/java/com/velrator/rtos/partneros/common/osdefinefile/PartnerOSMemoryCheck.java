/*
 * Turns one parsed MEMORYCHECK block of the OS define file into the settings of a memory check.
 * analyzeData resets every field through initialize, then reads RangeType, RangeStart, RangeEnd,
 * RangeSize, AccessType, CheckData and CheckCondition in that order through the define-value
 * lookups of PartnerOSDataManager, each writing into an Out holder. Only a range given by KIND
 * index is accepted; RangeType and RangeStart are required, and at most one of RangeEnd or
 * RangeSize survives. Text values are mapped to small byte codes, and -1 marks a value that was
 * not given.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * OSDefineFileのMEMORYCHECKのブロック
 */
public class PartnerOSMemoryCheck {

    /** BLOCK名 */
    private String blockName;
    /** BLOCK名のGet */
    public String getBlockName() { return blockName; };
    /** BLOCK名のSet */
    public void setBlockName( String value ) { blockName = value; };

    /** 範囲指定のタイプ */
    private byte typeMemoryRange;
    /** 範囲指定のタイプのGet */
    public byte getTypeMemoryRange() { return typeMemoryRange; };
    /** 範囲指定のタイプのSet */
    public void setTypeMemoryRange( byte value ) { typeMemoryRange = value; };

    /** 開始メモリのタイプ */
    private byte kindMemoryStart;
    /** 開始メモリのタイプのGet */
    public byte getKindMemoryStart() { return kindMemoryStart; };
    /** 開始メモリのタイプのSet */
    public void setKindMemoryStart( byte value ) { kindMemoryStart = value; };
    /** 開始メモリのシンボル情報 */
    private String symbolMemoryStart;
    /** 開始メモリのシンボル情報のGet */
    public String getSymbolMemoryStart() { return symbolMemoryStart; };
    /** 開始メモリのシンボル情報のSet */
    public void setSymbolMemoryStart( String value ) { symbolMemoryStart = value; };
    /** 開始メモリのアドレス情報 */
    private long addressMemoryStart;
    /** 開始メモリのアドレス情報のGet */
    public long getAddressMemoryStart() { return addressMemoryStart; };
    /** 開始メモリのアドレス情報のSet */
    public void setAddressMemoryStart( long value ) { addressMemoryStart = value; };

    /** 終了メモリのタイプ */
    private byte kindMemoryEnd;
    /** 終了メモリのタイプのGet */
    public byte getKindMemoryEnd() { return kindMemoryEnd; };
    /** 終了メモリのタイプのSet */
    public void setKindMemoryEnd( byte value ) { kindMemoryEnd = value; };
    /** 終了メモリのシンボル情報 */
    private String symbolMemoryEnd;
    /** 終了メモリのシンボル情報のGet */
    public String getSymbolMemoryEnd() { return symbolMemoryEnd; };
    /** 終了メモリのシンボル情報のSet */
    public void setSymbolMemoryEnd( String value ) { symbolMemoryEnd = value; };
    /** 終了メモリのアドレス情報 */
    private long addressMemoryEnd;
    /** 終了メモリのアドレス情報のGet */
    public long getAddressMemoryEnd() { return addressMemoryEnd; };
    /** 終了メモリのアドレス情報のSet */
    public void setAddressMemoryEnd( long value ) { addressMemoryEnd = value; };

    /** 開始メモリからのサイズのタイプ */
    private byte kindMemorySize;
    /** 開始メモリからのサイズのタイプのGet */
    public byte getKindMemorySize() { return kindMemorySize; };
    /** 開始メモリからのサイズのタイプのSet */
    public void setKindMemorySize( byte value ) { kindMemorySize = value; };
    /** 開始メモリからのサイズ分のシンボル情報 */
    private String symbolMemorySize;
    /** 開始メモリからのサイズ分のシンボル情報のGet */
    public String getSymbolMemorySize() { return symbolMemorySize; };
    /** 開始メモリからのサイズ分のシンボル情報のSet */
    public void setSymbolMemorySize( String value ) { symbolMemorySize = value; };
    /** 開始メモリからのサイズ分のアドレス情報 */
    private long addressMemorySize;
    /** 開始メモリからのサイズ分のアドレス情報のGet */
    public long getAddressMemorySize() { return addressMemorySize; };
    /** 開始メモリからのサイズ分のアドレス情報のSet */
    public void setAddressMemorySize( long value ) { addressMemorySize = value; };

    /** チェック対象へのアクセスを指定する場合のみ指定 */
    private boolean validityCheckData;
    /** チェック対象へのアクセスを指定する場合のみ指定のGet */
    public boolean getValidityCheckData() { return validityCheckData; };
    /** チェック対象へのアクセスを指定する場合のみ指定のSet */
    public void setValidityCheckData( boolean value ) { validityCheckData = value; };

    /** チェックするデータ */
    private long valueCheckData;
    /** チェックするデータのGet */
    public long getValueCheckData() { return valueCheckData; };
    /** チェックするデータのSet */
    public void setValueCheckData( long value ) { valueCheckData = value; };

    /** アクセス方法のタイプ */
    private byte typeAccessData;
    /** アクセス方法のタイプのGet */
    public byte getTypeAccessData() { return typeAccessData; };
    /** アクセス方法のタイプのSet */
    public void setTypeAccessData( byte value ) { typeAccessData = value; };

    /** チェック条件のタイプ */
    private byte typeCheckCondition;
    /** チェック条件のタイプのGet */
    public byte getTypeCheckCondition() { return typeCheckCondition; };
    /** チェック条件のタイプのSet */
    public void setTypeCheckCondition( byte value ) { typeCheckCondition = value; };


	/**
	 * コンストラクタ.<BR>
	 *
	 */
	public PartnerOSMemoryCheck(){
        // The constructor and analyzeData both call initialize, so every parse starts from the
        // same sentinel values.
        initialize();
	}

	/**
	 * 初期化処理.<BR>
	 *
	 */
	private void initialize(){
        blockName = "";
        // -1 is the not-set marker for the type, kind and address fields, and the
        // RangeEnd/RangeSize test in analyzeData depends on it. analyzeData never assigns the
        // symbol and address fields, so after a parse they keep these values unless set through
        // their setters.
        typeMemoryRange = ( byte ) -1;
        kindMemoryStart = ( byte ) -1;
        symbolMemoryStart = "";
        addressMemoryStart = -1;
        kindMemoryEnd = ( byte ) -1;
        symbolMemoryEnd = "";
        addressMemoryEnd = -1;
        kindMemorySize = ( byte ) -1;
        symbolMemorySize = "";
        addressMemorySize = -1;
        validityCheckData = false;
        valueCheckData = 0;
        typeAccessData = 0;
        typeCheckCondition = ( byte ) -1;
	}

	/**
	 * OSDefineFileの解析(MEMORYCHECK).<BR>
	 *
	 * @param allData
	 *            [in] 管理構造(基本データ)
	 * @return 正常処理/異常処理
	 */
	public boolean analyzeData(PartnerOSDefineAllData allData) {

		// 戻り値
		boolean resultFlag = false;

		// 文字列作業領域
		String stringWork = "";
		// One String holder serves the RangeType, AccessType and CheckCondition lookups, so each
		// lookup's text replaces the previous one in the same object.
		final Out<String> OUTstringWork = new Out<>();
		OUTstringWork.set(stringWork);

        // OSDefineDataManager
        PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		// 初期化
		initialize();

		// BLOCK名
		blockName = allData.getDefineNameData();

        //
        // RangeType（必須）
        //
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString( allData, "RangeType", OUTstringWork );
        // RangeType is required: a failed lookup ends the parse with false and leaves
        // typeMemoryRange at -1.
        if ( !resultFlag ) {
            return resultFlag;
        }
        // TYPE_KINDINDEX:0, TYPE_SYMBOL:1（その他はTYPE_KINDINDEX）
        if ( OUTstringWork.get().equals( "TYPE_KINDINDEX" ) ) {
            typeMemoryRange = 0;
        } else if ( OUTstringWork.get().equals( "TYPE_SYMBOL" ) ) {
            typeMemoryRange = 1;
        } else {
            // Any text other than the two names, for example lower-case type_kindindex, is treated
            // as TYPE_KINDINDEX; only the exact text TYPE_SYMBOL reaches the else branch further
            // down, which returns false with typeMemoryRange left at 1 and no range key read.
            typeMemoryRange = 0;
        }
        // 範囲指定がTYPE_KINDINDEX以外の場合はエラーとする
        if ( typeMemoryRange == 0 ) {
            // KINDからのINDEXの設定
            //
            // RangeStart（必須）
            //
            final Out<Byte> OUTkindMemoryStart = new Out<>();
            // Each holder is prefilled with the field's current value, -1 after initialize, and
            // the field is copied back from the holder whether or not the lookup succeeded.
            OUTkindMemoryStart.set(kindMemoryStart);
            resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueByte( allData, "RangeStart", OUTkindMemoryStart );
            kindMemoryStart = OUTkindMemoryStart.get();
            if ( !resultFlag ) {
                return resultFlag;
            }
            //
            // RangeEnd（任意）
            //
            final Out<Byte> OUTkindMemoryEnd = new Out<>();
            OUTkindMemoryEnd.set(kindMemoryEnd);
            resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueByte( allData, "RangeEnd", OUTkindMemoryEnd );
            kindMemoryEnd = OUTkindMemoryEnd.get();
            //
            // RangeSize（任意）
            //
            final Out<Byte> OUTkindMemorySize = new Out<>();
            OUTkindMemorySize.set(kindMemorySize);
            resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueByte( allData, "RangeSize", OUTkindMemorySize );
            // In the check that follows, both kinds still -1 ends the parse with the RangeSize
            // lookup's result. When both are given RangeSize wins and kindMemoryEnd is reset to
            // -1: RangeEnd 3 with RangeSize 2 leaves end -1 and size 2.
            kindMemorySize = OUTkindMemorySize.get();

            // RangeEndとRangeSizeは片方のみ設定とする
            if ( kindMemoryEnd == -1 && kindMemorySize == -1 ) {
                // RangeEndとRangeSize両方とも設定されていない場合
                return resultFlag;
            } else if ( kindMemorySize != -1 ) {
                // RangeSizeが設定されている場合
                kindMemoryEnd = -1;
            } else {
                // RangeEndが設定されている場合
                kindMemorySize = -1;
            }

        } else {
            // TYPE_KINDINDEX以外はエラー
            return false;
        }

        //
        // AccessType（結果は使用せず、常に1とする）
        //
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString( allData, "AccessType", OUTstringWork );
        // The AccessType lookup result and text are not used and the access type is always stored
        // as 1, though the lookup can still replace the text held in the shared holder.
        typeAccessData = 1;

        //
        // CheckData（任意）
        //
        final Out<Long> OUTvalueCheckData = new Out<>();
        OUTvalueCheckData.set(valueCheckData);
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueDword( allData, "CheckData", OUTvalueCheckData );
        // valueCheckData takes the holder's content even when the lookup fails; the holder was
        // prefilled with 0 from initialize.
        valueCheckData = OUTvalueCheckData.get();
        // A missing CheckData only clears validityCheckData; the analysis continues.
        if ( !resultFlag ) {
            validityCheckData = false;
        } else {
            validityCheckData = true;
        }

        //
        // CheckCondition（任意）
        //
        resultFlag = posdm.getPartnerOSDefineDecidedData().getDefineValueString( allData, "CheckCondition", OUTstringWork );

        // EQU:4, NOTEQU:5（その他はEQU）
        if ( OUTstringWork.get().equals( "EQU" ) ) {
            typeCheckCondition = 4;
        } else if ( OUTstringWork.get().equals( "NOTEQU" ) ) {
            typeCheckCondition = 5;
        } else {
            // The comparison does not look at the CheckCondition lookup result, so it reads
            // whatever text the shared holder last received, possibly from AccessType or
            // RangeType; anything other than EQU or NOTEQU maps to 4.
            typeCheckCondition = 4;
        }

        // CheckCondition is optional; a missing key leaves the condition defaulted to 4.
        return true;

	}
}
