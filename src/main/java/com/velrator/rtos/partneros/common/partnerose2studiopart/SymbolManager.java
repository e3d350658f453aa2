/*
 * Converts debugger locations between address, symbol and file/line forms by querying the
 * PartnerOSManager singleton, and builds Location, LocationRange and Variable objects. Each lookup
 * passes Out holders that the manager fills in. The conversion methods change the location object
 * they were given and return that same object rather than a new one.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * シンボルを管理します。
 */
public class SymbolManager implements ISymbolManager {
    /**
     * 本クラスのコンストラクタ。
     */
    public SymbolManager() {

    }

    /**
     * Only SymbolOffset triggers a lookup: the location's current address is resolved to a symbol,
     * and on success the symbol is stored with offset 0, while a failed lookup leaves the location
     * unchanged. location must not be null, since its address is read before the type is checked.
     */
    @Override
    public ILocation convertLocation(ILocation.LocationType type, ILocation location) {
        ILocation iloc = location;
        String symbolData = "";
        Out<String> OUTsymbolData = new Out<String>();
        OUTsymbolData.set(symbolData);
        long addressData = location.getAddress();
        boolean resultFlag = false;
        PartnerOSManager posm = PartnerOSManager.getInstance();

        if (type == ILocation.LocationType.SymbolOffset) {
            // SymbolOffsetを指定された場合

            // アドレスからSymbolOffsetを取得する
            resultFlag = posm.debugManager_AddressToSymbol(OUTsymbolData, addressData);
            symbolData = OUTsymbolData.get();
            if (resultFlag == true) {
                iloc.setSymbol(symbolData);
                iloc.setOffset(0L);
            }
        } else {
            // 上記以外を指定された場合
            iloc.setSymbol("");
            iloc.setOffset(0L);
        }

        return iloc;
    }

    /**
     * Only the address and the Address type are set here.
     */
    @Override
    public ILocation createLocationByAddress(long address) {
        Location loc = new Location();
        loc.setAddress(address);
        loc.setLocationType(ILocation.LocationType.Address);

        return loc;
    }

    /**
     * 構文からロケーションを作ります。
     * 
     * @param symbol
     *            シンボル。
     * 
     * @return ロケーション。
     */
    public ILocation createLocationByExpression(String symbol) {
        Location loc = new Location();
        loc.setSymbol(symbol);
        loc.setLocationType(ILocation.LocationType.Expression);

        return loc;
    }

    /**
     * The range takes its own address from start, so start must not be null; end is stored as
     * given and is not compared with start.
     */
    @Override
    public ILocationRange createLocationRange(ILocation start, ILocation end) {
        ILocation ilocStart = start;
        ILocation ilocEnd = end;
        LocationRange locRange = new LocationRange();
        locRange.setAddress(ilocStart.getAddress());
        locRange.setStart(start);
        locRange.setEnd(end);

        return locRange;
    }

    /**
     * Everything up to the first '$' is dropped, every '$' is removed and the rest is trimmed, e.g.
     * "int $ foo " becomes "foo"; a text without '$' is kept whole. A null input returns null.
     */
    @Override
    public IVariable createVariable(String variable) {
        IVariable variableData = null;

        if (variable == null) {
            return variableData;
        }
        String data = variable;
        // indexOf gives -1 when there is no '$', so substring(0) keeps the whole text.
        int number = data.indexOf("$");
        data = data.substring(number + 1);
        data = data.replace("$", "");
        data = data.trim();
        variableData = new Variable(data);
        return variableData;
    }

    /**
     * Address resolves the location's symbol to an address; FileLineNumber does the same and then
     * maps that address to a line, of which only the line number is stored. Any other type sets
     * address and line to 0.
     */
    @Override
    public ILocation tryConvertLocation(ILocation.LocationType type, ILocation location) {
        ILocation iloc = location;
        long addressData = -1;
        Out<Long> OUTaddressData = new Out<Long>();
        OUTaddressData.set(addressData);
        long lineNumber = 0;
        int tempNumber = 0;
        String fileName = "";
        Out<Integer> OUTtempNumber = new Out<Integer>();
        Out<String> OUTfileName = new Out<String>();
        OUTtempNumber.set(tempNumber);
        OUTfileName.set(fileName);
        boolean resultFlag = false;
        PartnerOSManager posm = PartnerOSManager.getInstance();
        if (type == ILocation.LocationType.Address) {
            // アドレスを指定されたの場合

            // シンボルからアドレスを取得する
            resultFlag = posm.debugManager_SymbolToAddress(iloc.getSymbol(), OUTaddressData);
            addressData = OUTaddressData.get();
            if (resultFlag == true) {
                iloc.setAddress(addressData);
            }
        } else if (type == ILocation.LocationType.FileLineNumber) {
            // FileLineNumberを指定された場合

            // シンボルからアドレスを取得する
            resultFlag = posm.debugManager_SymbolToAddress(iloc.getSymbol(), OUTaddressData);
            addressData = OUTaddressData.get();
            if (resultFlag == true) {
                iloc.setAddress(addressData);

            } else {
                // Without an address there is nothing to map to a line, so the location goes back
                // with only its earlier values.
                return iloc;
            }
            resultFlag = false;
            // アドレスから、ファイル名と番号を取得する
            resultFlag = posm.getFileLineNumber(addressData, OUTfileName, OUTtempNumber);
            fileName = OUTfileName.get();
            tempNumber = OUTtempNumber.get();
            if (resultFlag == true) {
                // The holder carries an int line, widened here to the long the location stores.
                lineNumber = tempNumber;
                iloc.setLineNumber(lineNumber);
            }
        } else {
            // 上記以外を指定された場合、全て0クリアする。
            iloc.setAddress(0L);
            iloc.setLineNumber(0L);
        }

        return iloc;
    }
}
