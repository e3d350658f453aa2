/*
 * Represents a named variable whose address is resolved on demand. The constructor stores the
 * symbol as both expression and symbol name in a DBEvaluatorAnswer; getAddress resolves that
 * expression through PartnerOSManager on every call, while size and location come only from their
 * setters.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/**
 * 変数を表現するクラスです。
 */
public class Variable implements IVariable {

    /**
     * エバリュエーターアンサーインターフェースを設定/取得します。
     */
    private IDBEvaluatorAnswer m_location;

    /**
     * ロケーションデータを設定/取得します。
     */
    private ILocation locationData;

    /**
     * アドレスデータを設定/取得します。
     */
    private long addressData;

    /**
     * サイズデータを設定/取得します。
     */
    private long sizeData;

    /**
     * 本クラスのコンストラクタ。
     * 
     * @param symbol
     *            シンボル名。
     */
    public Variable(String symbol) {

        DBEvaluatorAnswer dbea = new DBEvaluatorAnswer();
        dbea.setExpression(symbol);
        dbea.setSymbolName(symbol);

        m_location = dbea;

    }

    /**
     * ロケーションデータを取得します。
     * 
     * @return ロケーションデータ。
     */
    public ILocation getLocationData() {
        return locationData;
    }

    /**
     * ロケーションデータを設定します。
     * 
     * @param value
     *            ロケーションデータ。
     */
    public void setLocationData(ILocation value) {
        this.locationData = value;
    }

    /**
     * アドレスデータを取得します。
     * 
     * @return アドレスデータ。
     */
    public long getAddressData() {
        return addressData;
    }

    /**
     * アドレスデータを設定します。
     * 
     * @param value
     *            アドレスデータ。
     */
    public void setAddressData(long value) {
        addressData = value;
    }

    /**
     * サイズデータを取得します。
     * 
     * @return サイズデータ。
     */
    public long getSizeData() {
        return sizeData;
    }

    /**
     * サイズデータを設定します。
     * 
     * @param value
     *            サイズデータ。
     */
    public void setSizeData(long value) {
        this.sizeData = value;
    }

    /**
     * Returns -1 both when the lookup fails and when it reports -1, so callers test one value for
     * an unresolved symbol. Nothing is cached, so a symbol that becomes known later resolves on
     * the next call.
     */
    @Override
    public long getAddress() {
        long addressValue = -1;
        // This is the text passed to the constructor.
        String symbolData = m_location.getExpression();
        long retaddressData = -1;
        Out<Long> OUTretaddressData = new Out<Long>();
        OUTretaddressData.set(retaddressData);
        boolean result = PartnerOSManager.getInstance().debugManager_SymbolToAddress(symbolData, OUTretaddressData);
        retaddressData = OUTretaddressData.get();
        if (result == false) {
            // シンボルが見つからない場合
            addressValue = -1;
        } else if (retaddressData == -1) {
            // -1が返っている場合も未定義として扱う
            addressValue = -1;
        } else {
            addressValue = retaddressData;
        }

        return addressValue;
    }

    /**
     * Gives 0 until setSizeData is called, since the long field has no initializer.
     */
    @Override
    public long getSize() {
        return this.getSizeData();
    }

    /**
     * ロケーションを取得します。
     * 
     * @return ロケーション。
     */
    @Override
    public ILocation getLocation() {
        // Null until setLocationData has been called.
        return this.getLocationData();
    }
}
