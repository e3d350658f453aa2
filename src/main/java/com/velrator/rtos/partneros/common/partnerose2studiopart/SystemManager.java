/*
 * Keeps the OS definition folder path in a static field filled from Activator once, at class load,
 * plus fixed user file and folder names.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import com.velrator.rtos.partneros.Activator;

/**
 * システムの設定を保持するクラスです
 */
public class SystemManager {

    // ユーザー設定ファイル名
    public final String FILE_NAME_PC_USER = "user.mtpu";

    /**
     * OS定義フォルダパス。
     */
    private static String oSDefineFolderPath = Activator.getE2OSDefineDir();

    /**
     * OS定義フォルダパスを取得します。
     * 
     * @return OS定義フォルダパス。
     */
    public static String getExecuteFilePath() {
        return oSDefineFolderPath;
    }

    /**
     * OS定義フォルダパスを設定します。
     * 
     * @param value
     *            OS定義フォルダパス。
     */
    public void setExecuteFilePath(String value) {
        // An instance method writing the static field, so every later getExecuteFilePath call
        // returns this value.
        oSDefineFolderPath = value;
    }

    // ユーザーデータ格納フォルダ名
    public final String FOLDER_NAME_PC_USER_DATA = "Velrator Electronics CubeSuite+";

}
