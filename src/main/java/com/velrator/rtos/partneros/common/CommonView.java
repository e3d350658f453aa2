/*
 * Abstract Eclipse view base that adds actions to the view's pull-down menu, toolbar and status
 * line, and attaches context menus to controls. The array overloads optionally clear the target,
 * add each action through the single-item overload, then refresh it once. SetControlContentMenu
 * creates at most one context menu per control and records it in the menus map. Whenever that menu
 * opens, it is emptied and refilled through fillContextMenu, which subclasses override.
 */
package com.velrator.rtos.partneros.common;

import java.util.HashMap;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.part.ViewPart;

public abstract class CommonView extends ViewPart {

	
    //メニュー・ステータスバーに独自機能追加用  start
    
    //プルダウンに選択項目追加する場合に信号にする。デフオルトは上限及び、全クリア無し
    public void AddPullDownMenuItem(final IAction contributionItem )
    {
        //メニュータグが必要なら追加する。
        getMenuManager().add(contributionItem);
    }

    /**
     * Creates no controls; subclasses supply the view content.
     */
    @Override
    public void createPartControl(Composite parent) {
    }
    public void AddPullDownMenuItem(final IAction[] contributionItem,boolean clearall)
    {
    	// With clearall true the existing items are removed first, so the array replaces them;
    	// with false the actions are appended after the current ones.
    	if(clearall == true)
    		getMenuManager().removeAll();
        for(int index_=0 ;index_<contributionItem.length;index_++)
        	AddPullDownMenuItem(contributionItem[index_]);
        // update(true) forces the manager to rebuild so the new items appear; it runs once after
        // the whole array rather than per item.
        getMenuManager().update(true);
        
    }

	//ツルバーに独自機能追加用
    public void AddToolbarMenuItem(final IAction contributionItem )
    {
        //メニュータグが必要なら追加する。
        getToolBarManager().add(contributionItem);
    }
    public void AddToolbarMenuItem(final IAction[] contributionItem,boolean clearall)
    {
    	// Same pattern as the pull-down overload: optional clear, add each action, then one forced
    	// update.
    	if(clearall == true)
    		getToolBarManager().removeAll();
    
        for(int index=0 ;index<contributionItem.length;index++)
        	AddToolbarMenuItem(contributionItem[index]);
        getToolBarManager().update(true);
    }
	
	public IToolBarManager getToolBarManager() {
		return 	getViewSite().getActionBars().getToolBarManager();
	}

	public IStatusLineManager getStatusLineManager() {
		return getViewSite().getActionBars().getStatusLineManager();
	}
    public IMenuManager getMenuManager() {
		
		return getViewSite().getActionBars().getMenuManager();
	}

	//ステートラインに独自機能追加用
    public void AddStateLineMenuItem(final IAction contributionItem )
    {
        //メニュータグが必要なら追加する。
    	getStatusLineManager().add(contributionItem);
    }
    public void AddStateLineMenuItem(final IAction[] contributionItem,boolean clearall)
    {
    	if(clearall == true)
    		getStatusLineManager().removeAll();

        for (int index=0 ;index<contributionItem.length;index++)
        	AddStateLineMenuItem(contributionItem[index]);
        getStatusLineManager().update(true);
    }

    //メニュー・ステータスバーに独自機能追加用  end


	protected void fillContextMenu(Control ctrl, IMenuManager manager){}

	protected void SetControlContentMenu(Control ctrl)
	{
		makecontentnmenu(ctrl);
	}

	
	/**
	 * Maps each created MenuManager to its control; the listener uses it to find the menu's owner,
	 * and containsValue blocks a second menu for the same control.
	 */
	HashMap<MenuManager, Control> menus = new HashMap<MenuManager, Control>();
	private void  makecontentnmenu(Control ctrl)
	{
		
		if(menus.containsValue(ctrl)==false)
		{
			MenuManager menumanager = new MenuManager("PullDownMeunu");
			menus.put(menumanager,ctrl);
			// The menu is emptied before each showing, so fillContextMenu rebuilds it from scratch
			// every time it opens.
			menumanager.setRemoveAllWhenShown(true);
			menumanager.addMenuListener(new IMenuListener() {
			       public void menuAboutToShow(IMenuManager manager) {
			    	   // The manager passed in is the same key stored above, so the lookup returns
			    	   // the control that owns this menu.
			    	   fillContextMenu(menus.get(manager), manager);
			       }
		        });
			Menu menu = menumanager.createContextMenu(ctrl);
			ctrl.setMenu(menu);
			// Registering with the site lets other plug-ins contribute items to this context menu,
			// tied to the view's selection provider.
			getViewSite().registerContextMenu(menumanager, getViewSite().getSelectionProvider());
		}
	
		

	
	}

}
