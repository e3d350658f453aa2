/*
 * Gives a new plain 10-point logical Monospaced font on each call, and holds two static GUI font
 * settings.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.awt.Font;

/// <summary>
/// エディタ画面で使用するフォントを管理するオブジェクトです。
/// </summary>
public class FontUtility
{
    public static Font getPreferredMonospaceFont()
    {
    	return new Font("Monospaced", Font.PLAIN, 10);
    }
    
    public static Font PreferredGuiFont;

    public static boolean NeedsApplyPreferredGuiFont;
}
