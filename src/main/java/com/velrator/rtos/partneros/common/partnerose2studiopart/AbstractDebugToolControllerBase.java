/*
 * Debug tool controller that adds two things to the shared tool identity fields: a simulator flag
 * fixed at true, and one settable default debugger that DebugToolManager reads.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// ＩＤＥ側にて使用されるデバグツールを制御する機能の共通の基本クラスです。
/// </summary> 
public class AbstractDebugToolControllerBase extends AbstractToolBase {
	public boolean getIsSimulator() { 
		return true;
		}

	private IDebugger defaultDebugger;
	public IDebugger getDefaultDebugger() { return this.defaultDebugger; }
	public void setDefaultDebugger(IDebugger value) { this.defaultDebugger = value; }

}
