/*
 * Builds the resource panel's tab folder: seventeen tabs, each holding a virtual,
 * full-row-selection tree with PANEL_COLUMN_COUNT_MAX fixed-width columns, plus one popup menu
 * shared by every tree. The popup's actions call the singletons PartnerOSDebugService,
 * PartnerOSManager and PartnerOSResourceManager, and static hooks on PartnerOSResourcePanel and
 * PartnerOSPlugin, for dialogs, refreshes, source jumps and OS definition loading. A cascade item
 * owns one check-item submenu per tab, one item per column, which feeds real-time column choices
 * to the toolbar code. Every top-level item starts disabled and is exposed through getters, so
 * other code decides when each action becomes available.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.cdt.debug.adm.NotReadyException;
import com.velrator.cdt.debug.adm.NotSupportedException;
import com.velrator.cdt.debug.adm.TargetTimeoutException;
import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.partnerose2studiopart.IDebugger;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.interop.PartnerOSDebugService;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.PartnerOSStackManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class PartnerOSResourceTabFolder extends Composite {

	/**
	 * The tab folder holding all seventeen tabs; openStackTab and outside callers reach it through
	 * getTabFolder.
	 */
	private CTabFolder tabFolder;
	private Menu menu;
	/**
	 * One drop-down menu per tab, each a child of menu10; the array has 32 slots, but only the
	 * first PANEL_TAB_COUNT_MAX are filled and any later slots stay null.
	 */
	private Menu menuSub[];
	/**
	 * Top-level popup items; each is disabled at the end of the constructor and is handed out
	 * through its getter.
	 */
	private MenuItem menu10;
	private MenuItem menu20;
	private MenuItem menu30;
	private MenuItem menu40;
	private MenuItem menu50;
	private MenuItem menu60;
	private MenuItem menuStackSetting;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public PartnerOSResourceTabFolder(Composite parent, int style) {
		// The style argument is not passed on; this composite is always created with SWT.NONE.
		super(parent, SWT.NONE);
		
		// Attaching all four sides at 0 and 100 percent makes the folder stretch to fill its
		// parent's client area.
		setLayout(new FormLayout());
		FormData fd_composite_TabFolder = new FormData();
		fd_composite_TabFolder.top = new FormAttachment(0);
		fd_composite_TabFolder.left = new FormAttachment(0);
		fd_composite_TabFolder.right = new FormAttachment(100, 0);
		fd_composite_TabFolder.bottom = new FormAttachment(100, 0);

		Color backColor = SWTResourceManager.getColor(255, 255, 255);
		// The folder is created on parent rather than on this composite, so its FormData takes
		// effect under the parent's layout.
		tabFolder = new CTabFolder(parent, SWT.BORDER | SWT.FLAT);
		tabFolder.setLayoutData(fd_composite_TabFolder);
		// White comes from SWTResourceManager's shared colour cache, so this code does not dispose
		// it.
		tabFolder.setTabHeight(23);
		tabFolder.setSelectionBackground(backColor);

		// タブアイテム(タスク)、ツリー(エントリ)の定義
		CTabItem tab00 = new CTabItem(tabFolder, SWT.NULL);
		// Tab text and tooltip start empty here, and this constructor never fills them in.
		tab00.setToolTipText(""); //$NON-NLS-1$
		tab00.setText(""); //$NON-NLS-1$
		// SWT.VIRTUAL lets the tree's items be populated on demand, and FULL_SELECTION highlights
		// the whole row across every column.
		final Tree tab00_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab00.setControl(tab00_tree1);
		// Headers are shown so the columns added further down are visible and can be resized.
		tab00_tree1.setHeaderVisible(true);

		CTabItem tab01 = new CTabItem(tabFolder, SWT.NULL);
		tab01.setToolTipText("");	 //$NON-NLS-1$
		tab01.setText(""); //$NON-NLS-1$
		final Tree tab01_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab01.setControl(tab01_tree1);
		tab01_tree1.setHeaderVisible(true);

		CTabItem tab02 = new CTabItem(tabFolder, SWT.NULL);
		tab02.setToolTipText("");		 //$NON-NLS-1$
		tab02.setText(""); //$NON-NLS-1$
		final Tree tab02_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab02.setControl(tab02_tree1);
		tab02_tree1.setHeaderVisible(true);

		CTabItem tab03 = new CTabItem(tabFolder, SWT.NULL);
		tab03.setToolTipText("");	 //$NON-NLS-1$
		tab03.setText(""); //$NON-NLS-1$
		final Tree tab03_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab03.setControl(tab03_tree1);
		tab03_tree1.setHeaderVisible(true);

		CTabItem tab04 = new CTabItem(tabFolder, SWT.NULL);
		tab04.setToolTipText(""); //$NON-NLS-1$
		tab04.setText(""); //$NON-NLS-1$
		final Tree tab04_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab04.setControl(tab04_tree1);
		tab04_tree1.setHeaderVisible(true);

		CTabItem tab05 = new CTabItem(tabFolder, SWT.NULL);
		tab05.setToolTipText(""); //$NON-NLS-1$
		tab05.setText(""); //$NON-NLS-1$
		final Tree tab05_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab05.setControl(tab05_tree1);
		tab05_tree1.setHeaderVisible(true);

		CTabItem tab06 = new CTabItem(tabFolder, SWT.NULL);
		tab06.setToolTipText(""); //$NON-NLS-1$
		tab06.setText(""); //$NON-NLS-1$
		final Tree tab06_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab06.setControl(tab06_tree1);
		tab06_tree1.setHeaderVisible(true);

		CTabItem tab07 = new CTabItem(tabFolder, SWT.NULL);
		tab07.setToolTipText(""); //$NON-NLS-1$
        tab07.setText(""); //$NON-NLS-1$
		final Tree tab07_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab07.setControl(tab07_tree1);
		tab07_tree1.setHeaderVisible(true);

		CTabItem tab08 = new CTabItem(tabFolder, SWT.NULL);
		tab08.setToolTipText(""); //$NON-NLS-1$
		tab08.setText(""); //$NON-NLS-1$
		final Tree tab08_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab08.setControl(tab08_tree1);
		tab08_tree1.setHeaderVisible(true);
		
		CTabItem tab09 = new CTabItem(tabFolder, SWT.NULL);
		tab09.setToolTipText(""); //$NON-NLS-1$
		tab09.setText(""); //$NON-NLS-1$
		final Tree tab09_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab09.setControl(tab09_tree1);
		tab09_tree1.setHeaderVisible(true);

		CTabItem tab10 = new CTabItem(tabFolder, SWT.NULL);
		tab10.setToolTipText(""); //$NON-NLS-1$
		tab10.setText(""); //$NON-NLS-1$
		final Tree tab10_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab10.setControl(tab10_tree1);
		tab10_tree1.setHeaderVisible(true);
		
		CTabItem tab11 = new CTabItem(tabFolder, SWT.NULL);
		tab11.setToolTipText(""); //$NON-NLS-1$
		tab11.setText(""); //$NON-NLS-1$
		final Tree tab11_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab11.setControl(tab11_tree1);
		tab11_tree1.setHeaderVisible(true);
		
		CTabItem tab12 = new CTabItem(tabFolder, SWT.NULL);
		tab12.setToolTipText(""); //$NON-NLS-1$
		tab12.setText(""); //$NON-NLS-1$
		final Tree tab12_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab12.setControl(tab12_tree1);
		tab12_tree1.setHeaderVisible(true);
		
		CTabItem tab13 = new CTabItem(tabFolder, SWT.NULL);
		tab13.setToolTipText(""); //$NON-NLS-1$
		tab13.setText(""); //$NON-NLS-1$
		final Tree tab13_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab13.setControl(tab13_tree1);
		tab13_tree1.setHeaderVisible(true);
		
		CTabItem tab14 = new CTabItem(tabFolder, SWT.NULL);
		tab14.setToolTipText(""); //$NON-NLS-1$
		tab14.setText(""); //$NON-NLS-1$
		final Tree tab14_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab14.setControl(tab14_tree1);
		tab14_tree1.setHeaderVisible(true);
		
		CTabItem tab15 = new CTabItem(tabFolder, SWT.NULL);
		tab15.setToolTipText(""); //$NON-NLS-1$
		tab15.setText(""); //$NON-NLS-1$
		final Tree tab15_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab15.setControl(tab15_tree1);
		tab15_tree1.setHeaderVisible(true);
		
		CTabItem tab16 = new CTabItem(tabFolder, SWT.NULL);
		tab16.setToolTipText(""); //$NON-NLS-1$
		tab16.setText(""); //$NON-NLS-1$
		final Tree tab16_tree1 = new Tree(tabFolder, SWT.FULL_SELECTION | SWT.VIRTUAL | SWT.BORDER);
		tab16.setControl(tab16_tree1);
		// The last tab is tab16, giving seventeen tabs at indices 0 through 16 in creation order.
		tab16_tree1.setHeaderVisible(true);

		// カラム(項目)の定義
		TreeColumn tab00_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		// Every tree gets the same fixed number of columns at the default width; the column
		// headers are left without text.
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab00_treeColumn[i] = new TreeColumn(tab00_tree1, SWT.NONE);
			tab00_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab01_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab01_treeColumn[i] = new TreeColumn(tab01_tree1, SWT.NONE);
			tab01_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab02_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab02_treeColumn[i] = new TreeColumn(tab02_tree1, SWT.NONE);
			tab02_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab03_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab03_treeColumn[i] = new TreeColumn(tab03_tree1, SWT.NONE);
			tab03_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab04_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab04_treeColumn[i] = new TreeColumn(tab04_tree1, SWT.NONE);
			tab04_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab05_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab05_treeColumn[i] = new TreeColumn(tab05_tree1, SWT.NONE);
			tab05_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab06_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab06_treeColumn[i] = new TreeColumn(tab06_tree1, SWT.NONE);
			tab06_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab07_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab07_treeColumn[i] = new TreeColumn(tab07_tree1, SWT.NONE);
			tab07_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab08_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab08_treeColumn[i] = new TreeColumn(tab08_tree1, SWT.NONE);
			tab08_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab09_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab09_treeColumn[i] = new TreeColumn(tab09_tree1, SWT.NONE);
			tab09_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab10_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab10_treeColumn[i] = new TreeColumn(tab10_tree1, SWT.NONE);
			tab10_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab11_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab11_treeColumn[i] = new TreeColumn(tab11_tree1, SWT.NONE);
			tab11_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab12_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab12_treeColumn[i] = new TreeColumn(tab12_tree1, SWT.NONE);
			tab12_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab13_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab13_treeColumn[i] = new TreeColumn(tab13_tree1, SWT.NONE);
			tab13_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab14_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab14_treeColumn[i] = new TreeColumn(tab14_tree1, SWT.NONE);
			tab14_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab15_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab15_treeColumn[i] = new TreeColumn(tab15_tree1, SWT.NONE);
			tab15_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		TreeColumn tab16_treeColumn[] = new TreeColumn[PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX];
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; i++) {
			tab16_treeColumn[i] = new TreeColumn(tab16_tree1, SWT.NONE);
			tab16_treeColumn[i].setWidth(PartnerOSDefineInformation.PANEL_COLUMN_WIDTH_DEFAULT);
		}

		// ポップアップメニューの定義
		menu = new Menu(tabFolder);

		//リアルタイム解析の設定
		menu10 = new MenuItem(menu, SWT.CASCADE);
		// SWT.CASCADE makes this item able to host the per-tab drop-downs created further down in
		// menuSub.
		menu10.setText(Messages.RTOSPANEL_MENU10_TEXT); //$NON-NLS-1$
		// Icons are loaded from this plugin's own bundle by plugin id and relative path.
		menu10.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/OSP_realtime.gif"));

		menu20 = new MenuItem(menu, SWT.NONE);
		// Opens the real-time interval setting dialog through the debug service; failures are
		// printed and the menu stays usable.
		menu20.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					PartnerOSDebugService.getInstance().javaGetRealtimeSettingDialog_realtime();
				} catch (NotSupportedException e1) {
					e1.printStackTrace();
				} catch (NotReadyException e1) {
					e1.printStackTrace();
				} catch (TargetTimeoutException e1) {
					e1.printStackTrace();
				}
			}

		});
		menu20.setText(Messages.RTOSPANEL_MENU20_TEXT); //$NON-NLS-1$
		menu20.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/rt_interval.gif"));
		
		new MenuItem(menu, SWT.SEPARATOR);
		
		menuStackSetting = new MenuItem(menu, SWT.NONE);
		// Opens the stack setting dialog; the three checked failures are caught together and
		// logged through Activator instead of printed.
		menuStackSetting.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					PartnerOSDebugService.getInstance().javaGetStackSettingDialog();
				} catch (NotSupportedException | NotReadyException | TargetTimeoutException e1) {
					Activator.logException(e1);
				}
			}
		});
		menuStackSetting.setText(Messages.RTOS_PANEL_STACKSETTING_TEXT); //$NON-NLS-1$
		menuStackSetting.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/threshold.gif"));
		
		new MenuItem(menu, SWT.SEPARATOR);

		//OS情報更新
		menu30 = new MenuItem(menu, SWT.NONE);
		// Refreshes OS information: raise the reload flags, mark the active tab's rows for update,
		// optionally refresh the stack, run the update, then lower the flags.
		menu30.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Profile 1 is always reloaded, while profile 2 is only reloaded when the profile
				// view is expanded.
				PartnerOSManager.getInstance().getPartnerOSDataManager().setProfile1DataReloadFlag(true);
				if (PartnerOSResourcePanel.checkProfileExpand()) {
					PartnerOSManager.getInstance().getPartnerOSDataManager().setProfile2DataReloadFlag(true);
				}
				// Asks the panel to read target memory again on its next update.
				PartnerOSPlugin.getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(true);
				// The returned current task ID data is not kept here.
				PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentTaskIDData();
				// Resets the update flag of rows 0 to 999 on the currently active tab to 0, so
				// rows beyond index 999 are left untouched.
				for (int setLineindex = 0; setLineindex < 1000; setLineindex++) {
					PartnerOSPlugin.getPartnerOSResourcePanel().setUpdateItemFlag(
							PartnerOSPlugin.getPartnerOSResourcePanel().getActiveTabNumber(), setLineindex, 0);
				}

				// The stack is only refreshed when stack restoring is enabled and the active tab
				// is the stack tab, for example when the active tab number equals
				// getStackTabIndex().
				if (PartnerOSManager.getInstance().getPartnerOSDataManager().getRestoreStackEnable() &&
						(PartnerOSStackManager.getInstance().getPartnerOSResourcePanel().getActiveTabNumber() == PartnerOSDefineInformation.getStackTabIndex()) ) {
					PartnerOSResourcePanel.requestUpdateStackInformation();
				}
				
				// Runs with the reload flags still raised, which is why they are only cleared
				// after this call returns.
				PartnerOSResourcePanel.updatePartnerOS();
				// Clearing the flags afterwards limits the forced reload to this one refresh.
				PartnerOSManager.getInstance().getPartnerOSDataManager().setProfile1DataReloadFlag(false);
				if (PartnerOSResourcePanel.checkProfileExpand()) {
					PartnerOSManager.getInstance().getPartnerOSDataManager().setProfile2DataReloadFlag(false);
				}
			}
		});
		menu30.setText(Messages.RTOSPANEL_MENU30_TEXT); //$NON-NLS-1$
		menu30.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/nav_refresh.gif"));
		
		new MenuItem(menu, SWT.SEPARATOR);

		//プログラムへのジャンプ
		menu40 = new MenuItem(menu, SWT.NONE);
		menu40.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Jumps to the source location for the current panel selection through a static
				// panel hook.
				PartnerOSResourcePanel.jumpToSourcePartnerOS();
			}
		});
		menu40.setText(Messages.RTOSPANEL_MENU40_TEXT); //$NON-NLS-1$
		menu40.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/goto_ccs_task.gif"));
		
		new MenuItem(menu, SWT.SEPARATOR);

		//ウィンドウ状態保存
		menu50 = new MenuItem(menu, SWT.NONE);
		// Asks the debug service for a save-file dialog, passing the path through an Out holder
		// seeded with an empty string.
		menu50.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Stays 0 if the dialog call throws, so the path is then never read back.
				int result = 0;
				String saveFilePath = ""; //$NON-NLS-1$
				Out<String> OUTsaveFilePath = new Out<String>();
				OUTsaveFilePath.set(saveFilePath);
				try {
					result = PartnerOSDebugService.getInstance().javaRequestSaveFileDialogOpen(OUTsaveFilePath);
				} catch (NotSupportedException e1) {
					e1.printStackTrace();
				} catch (NotReadyException e1) {
					e1.printStackTrace();
				} catch (TargetTimeoutException e1) {
					e1.printStackTrace();
				}
				// A nonzero return means the dialog produced a path, which is then copied out of
				// the holder.
				if (result != 0) {
					saveFilePath = OUTsaveFilePath.get();
				}
			}
		});
		menu50.setText(Messages.RTOSPANEL_MENU50_TEXT); //$NON-NLS-1$
		menu50.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/save.gif"));
		
		new MenuItem(menu, SWT.SEPARATOR);

		//OSファイルを開く
		menu60 = new MenuItem(menu, SWT.NONE);
		// Lets the user pick an OS definition file, then reloads target OS information and resets
		// per-tab data on success.
		menu60.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean result = false;
				PartnerOSDataManager getPartnerOSDataManager = PartnerOSManager.getInstance().getPartnerOSDataManager();
				// If the forced selection fails, only the toolbars are refreshed and nothing else
				// changes.
				result = getPartnerOSDataManager.getPartnerOSDefineFiles().selectOSDefineFileForced();
				if (result == false) {
					PartnerOSPlugin.updateToolbarssetting(false);
					return;
				}
				
				// A successful dialog can still leave no OS selected, in which case the panel
				// switches to its no-OS state.
				boolean getSelectOSDefineFile = getPartnerOSDataManager.getSelectOSDefineFile();
				if (getSelectOSDefineFile == false) {
					PartnerOSPlugin.getPartnerOSResourcePanel().targetLoaded_deselectedOS();
				} else {
					// Reading the target OS information must succeed before any resource data is
					// cleared or the debugger is reconfigured.
					boolean resultflag = PartnerOSManager.getInstance().getPartnerOSDataManager()
							.getPartnerOSDefineDecidedData().readTargetOSInformation();
					if (resultflag) {
						PartnerOSManager.getInstance().getPartnerOSDataManager().setCompleteOSModuleLoaded(true);
						// Deletes stored resource data for tab numbers 1 to 16; each call
						// overwrites result, so only the last deletion's outcome remains.
						for (int i = 0; i < 16; i++) {
							result = PartnerOSResourceManager.getInstance().deleteResourceAllData(i + 1);
						}
						// Without a current debugger, the panel and pull-down updates below are
						// skipped, but the toolbar refresh at the end still runs.
						IDebugger debugger = PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger();
						if (debugger != null) {
							try {
								// Any exception from applying the definition file is printed, and
								// the panel update continues regardless.
								PartnerOSManager.getInstance().oSDefineFileSetting(debugger);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							PartnerOSResourcePanel partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
							// The entry real-time setting is read before targetLoadedSelectedOS
							// and written back after it, so the user's choice carries over the
							// reload.
							boolean rtentrysetting = partnerOSResourcePanel.getCurrentEntryRTsetting();
							PartnerOSResourcePanel.targetLoadedSelectedOS();
							PartnerOSPlugin.getPartnerOSResourcePanel().setCurrentEntryRTsetting(rtentrysetting);
							// Refreshes the local pull-down after the panel has been rebuilt for
							// the newly selected OS.
							PartnerOSPlugin.fillLocalPullDownupdate();
						}
					}
				}
				// Reached on every path except the early return, which does its own toolbar
				// refresh.
				PartnerOSPlugin.updateToolbarssetting(false);
			}
		});
		menu60.setText(Messages.RTOSPANEL_MENU60_TEXT); //$NON-NLS-1$
		menu60.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", "icons/OS_select.gif"));
		
		// ポップアップメニューを印可
		tab00.getControl().setMenu(menu);
		// The same Menu instance serves all seventeen trees, so enabling or disabling an item
		// affects every tab at once.
		tab01.getControl().setMenu(menu);
		tab02.getControl().setMenu(menu);
		tab03.getControl().setMenu(menu);
		tab04.getControl().setMenu(menu);
		tab05.getControl().setMenu(menu);
		tab06.getControl().setMenu(menu);
		tab07.getControl().setMenu(menu);
		tab08.getControl().setMenu(menu);
		tab09.getControl().setMenu(menu);
		tab10.getControl().setMenu(menu);
		tab11.getControl().setMenu(menu);
		tab12.getControl().setMenu(menu);
		tab13.getControl().setMenu(menu);
		tab14.getControl().setMenu(menu);
		tab15.getControl().setMenu(menu);
		tab16.getControl().setMenu(menu);
		
		// Sized 32 while only PANEL_TAB_COUNT_MAX entries are created, so that constant must not
		// exceed 32 or the loop below throws ArrayIndexOutOfBoundsException.
		menuSub = new Menu[32];
		
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_TAB_COUNT_MAX; i++) {
			// Menu(MenuItem) creates a drop-down menu owned by menu10; these are created here but
			// not attached to menu10 in this constructor.
			menuSub[i] = new Menu(menu10);
		}
		
		//ツリーカラムのメニュー読み込み
		for (int i = 0; i < PartnerOSDefineInformation.PANEL_TAB_COUNT_MAX; i++) {
			for (int j = 0; j < PartnerOSDefineInformation.PANEL_COLUMN_COUNT_MAX; j++) {
				// One check item per column of each tab, added in column order, so item j of
				// menuSub[i] corresponds to column j of tab i.
				MenuItem Submenu = new MenuItem(menuSub[i], SWT.CHECK);
				Out<Boolean> target = new Out<Boolean>();
				// The manager reports through the Out holder whether column j of tab i takes part
				// in real-time refresh.
				PartnerOSResourceManager.getInstance().getPartnerOSResourceDataManager().isRealtimeRefreshColumn(i, j, target);  //リアルタイム更新時に使用するカラムかを判定
				// setEnabled unboxes this Boolean, so the lookup must fill the holder or the
				// constructor fails with a NullPointerException.
				Boolean setsubmenuenable = target.get();
				Submenu.setEnabled(setsubmenuenable);
				// Default selection (for example Enter on the item) is ignored; only a normal
				// selection is forwarded.
				Submenu.addSelectionListener(new SelectionListener() {
					public void widgetDefaultSelected(SelectionEvent e) {
		
					}
		
					public void widgetSelected(SelectionEvent e) {
						MenuItem selectmenu = (MenuItem) e.widget;
						// The item's text and its new checked state are what identify the column
						// to the toolbar code, so the item text must match the column name that
						// code expects.
						PartnerOSPlugin.setColumnRTsettoolbars(selectmenu.getText(), selectmenu.getSelection());
					}
				});
			}
		}

		// All top-level actions start disabled, including the cascade item, until other code
		// enables them through the getters below.
		menu10.setEnabled(false);
		menu20.setEnabled(false);
		menuStackSetting.setEnabled(false);
		menu30.setEnabled(false);
		menu40.setEnabled(false);
		menu50.setEnabled(false);
		menu60.setEnabled(false);
	
	}

	/**
	 * Callers use this folder to read or change the selected tab.
	 */
	public CTabFolder getTabFolder() {
		return this.tabFolder;
	}

	public MenuItem getMenu10() {
		return this.menu10;
	}

	public MenuItem getMenu20() {
		return this.menu20;
	}

	public MenuItem getMenu30() {
		return this.menu30;
	}

	public MenuItem getMenu40() {
		return this.menu40;
	}

	public MenuItem getMenu50() {
		return this.menu50;
	}

	public MenuItem getMenu60() {
		return this.menu60;
	}

	public MenuItem getMenuStackSetting() {
		return this.menuStackSetting;
	}

	/**
	 * Returns the array itself rather than a copy, so callers share its entries and its null
	 * slots.
	 */
	public Menu[] get_menuSub() {
		return this.menuSub;
	}

	/**
	 * Selects the stack tab first, so the panel and toolbar updates that follow see the stack tab
	 * as the active one.
	 */
	public void openStackTab() {
		tabFolder.setSelection(PartnerOSDefineInformation.getStackTabIndex());
		PartnerOSResourcePanel.setUpdateStacktab();
		PartnerOSPlugin.updateToolbarsSettingStackTab();
	}
	
}
