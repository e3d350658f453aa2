package com.velrator.rtos.partneros.common.partnerose2studiopart;

import com.velrator.rtos.partneros.common.FormMain;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.interop.Out;

/// <summary>
/// DebugToolControllerBaseを管理するオブジェクトです。
/// </summary>
public class DebugToolManager extends AbstractToolFactoryManagerBase<AbstractDebugToolControllerFactoryHelperBase, AbstractDebugToolControllerBase>
{
	/**
	 * Created on the first getInstance call and shared after that.
	 */
	private static DebugToolManager manager = null;
	
	public static DebugToolManager getInstance()
	{
		if (manager == null)
		{
			manager = new DebugToolManager();
		}
		return manager;
	}
	
    /// <summary>
    /// Gets the selected debugger of a project.
    /// </summary>
    /// <param name="project">対象プロジェクト</param>
    /// <returns>
    /// A <see cref="IDebugger"/>.<br/>
    /// <paramref name="project"/>のデバグ対象。
    /// </returns>
    public IDebugger getSelectedDebugger(final Project project)
    {
        // Checked here as well as in getTool, so the same exception and message come out either
        // way.
        if (project == null) throw new NullPointerException("project");

        final AbstractDebugToolControllerBase debugTool = getTool(project);
        // Null when the debug service lookup failed inside getTool.
        if (debugTool == null) return null;
        
        // Can also be null if no default debugger was ever set on the controller.
        return debugTool.getDefaultDebugger();
    }

    /// <summary>
    /// Gets the related project of a debugger.
    /// </summary>
    /// <param name="debugger">デバガー</param>
    /// <returns>Project</returns>
    public Project getRelatedProject(final IDebugger debugger)
    {
    	// Null for every debugger.
    	Project prj = null;
    	return prj;
    }

   /// <summary>
    /// Gets the related debug tool of a debugger.
    /// </summary>
    /// <param name="debugger">デバガー</param>
    /// <returns>
    /// A <see cref="AbstractDebugToolControllerBase"/>.<br/>
    /// デバガーの関連するデバグツール コントローラー。
    /// </returns>
    public AbstractDebugToolControllerBase getRelatedDebugTool(final IDebugger debugger)
    {
    	// A new controller on each call, not tied to the debugger. Its default debugger is null,
    	// and two calls never return the same object.
    	return new AbstractDebugToolControllerBase();
    }
    
    /// <summary>
    /// 対象デバガーが実行中かどうかを取得します。
    /// </summary>
    /// <param name="debugger">対象デバガー</param>
    /// <returns>
    /// A <see cref="Boolean"/>.<br/> 実行中ならば<see langword="true"/>, そうでない場合は <see langword="false"/>。
    /// </returns>
    public static boolean isRunning(final IDebugger debugger)
    {
    	// The debugger argument is not consulted: the answer is PartnerOSManager's target state,
    	// so every debugger gets the same result.
    	boolean resultFlag = false;
    	
    	final PartnerOSManager posm = PartnerOSManager.getInstance();
    	resultFlag = posm.getTargetRunningStatus();
    	
    	return resultFlag;
    }

    public ProjectItem findSourceFileItem(final IDebugger debugger, final ILocation location)
    {
        ProjectItem pi = null;
    	int returnData = 0;
        String fileName = "";
        
        // The holders bring the file name and line back from getFileLineNumber. Seeding them with
        // "" and 0 means that, if the lookup leaves them untouched, unboxing the line number does
        // not hit null.
        Out<Integer> OUTreturnData = new Out<Integer>();
        Out<String> OUTfileName = new Out<String>();
        
        OUTreturnData.set(returnData);
		OUTfileName.set(fileName);
		
    	// location must not be null; its address is the only key passed to the lookup.
    	final long addressData = location.getAddress();
    	boolean resultFlag = false;
    	
    	final PartnerOSManager posm = PartnerOSManager.getInstance();
    	resultFlag = posm.getFileLineNumber(addressData, OUTfileName, OUTreturnData);
    	
    	fileName = OUTfileName.get(); 
		returnData = OUTreturnData.get();
		
		if(resultFlag){
	        pi = new ProjectItem();
	        pi.setName(fileName);
		}
        
        return pi;
    }

    
    public void showToolProperty(final FormMain formMain, final AbstractDebugToolControllerBase tool)
    {   
    	final PartnerOSManager posm = PartnerOSManager.getInstance();
    	boolean resultFlag = false;
    	resultFlag = posm.getRealtimeSettingDialog_realtime();
    }
}
