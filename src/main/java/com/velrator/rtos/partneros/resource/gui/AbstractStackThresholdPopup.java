/*
 * Base popup for stack-threshold information, shown at a fixed 180x150 size. PopupDialog builds
 * the title row and info area through the overridden hooks. createTitleMenuArea adds a close
 * toolbar beside the title, and createTitleControl narrows the title to one column so both fit on
 * that row. hasInfoArea forces an info area, which createInfoTextArea fills with an underlined
 * link. Clicking the link switches the resource panel to the stack tab and closes the popup.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSDefineInformation;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;

/**
 * <p>
 * AbstractStackThresholdPopup is generated for stack information of PartnerOSStackTable.  
 * </p>
 * 
 */

public abstract class AbstractStackThresholdPopup extends PopupDialog {
	private static final int HEIGHT = 150;
	private static final int WIDTH = 180;
	/**
	 * Both colors are static, so every popup shares them; COLOR_BLUE (100,100,255) is the link's
	 * resting color and COLOR_LIGHT_BLUE (0,0,255) its hover color.
	 */
	private static final Color COLOR_BLUE = new Color(Display.getCurrent(), 100, 100, 255);
	private static final Color COLOR_LIGHT_BLUE = new Color(Display.getCurrent(), 0, 0, 255);
	private static final String BUNDLE_NAME = "com.velrator.rtos.partneros.resource.gui.AbstractStackThresholdPopup"; //$NON-NLS-1$
	private static final String IMAGECLOSE = "icons/close.gif"; //$NON-NLS-1$
	private static final String IMAGECLOSE_HOVER = "icons/close_hot.gif"; //$NON-NLS-1$

	static {
		// Runs once at class load, binding the message bundle named by BUNDLE_NAME to static
		// fields of this class.
		NLS.initializeMessages(BUNDLE_NAME, AbstractStackThresholdPopup.class);
	}
	
    
	/**
	 * The constructor.
	 * 
	 * @param parent
	 * @param shellStyle
	 * @param takeFocusOnOpen
	 * @param persistSize
	 * @param persistLocation
	 * @param showDialogMenu
	 * @param showPersistActions
	 * @param titleText
	 * @param infoText
	 */
	public AbstractStackThresholdPopup(Shell parent, int shellStyle, boolean takeFocusOnOpen,
			boolean persistSize, boolean persistLocation, boolean showDialogMenu,
			boolean showPersistActions, String titleText, String infoText) {
		
		super(parent, shellStyle, takeFocusOnOpen, persistSize, persistLocation,
				showDialogMenu, showPersistActions, titleText, infoText);
		
	}
	
	 
	
	protected Point getInitialSize(){
		return new Point(WIDTH,HEIGHT);
	}


	protected Control createTitleMenuArea(Composite parent) {
		
		// The cast relies on PopupDialog returning a Composite here; the toolbar is added after
		// the title so it lands at the row's end.
		Composite titleComposite = (Composite) super.createTitleMenuArea(parent);

		ToolBar toolBar = new ToolBar(titleComposite, SWT.FLAT);
		ToolItem closeButton = new ToolItem(toolBar, SWT.PUSH, 0);
		GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).
			applyTo(toolBar);
		closeButton.setImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", IMAGECLOSE)); //$NON-NLS-1$
		closeButton.setHotImage(ResourceManager.getPluginImage("com.velrator.rtos.partneros", IMAGECLOSE_HOVER)); //$NON-NLS-1$

		closeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});

		// Closes on a mouse-down anywhere on the toolbar itself, not only on the close item.
		toolBar.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				close();
			}
		});

		return titleComposite;
	}
	
	protected Control createTitleControl(Composite parent) {
		Control control = super.createTitleControl(parent);
		
		// Span is set to 1 so the title takes one column and leaves room for the toolbar;
		// non-GridData layout data is left unchanged.
		Object data = control.getLayoutData();
		if(data instanceof GridData){
			((GridData)data).horizontalSpan = 1;
		}
		
		return control;
	}
	
	protected boolean hasInfoArea() {
		// Returning true makes PopupDialog call createInfoTextArea, which supplies the link
		// instead of plain info text.
		return true;		
	}
	
	protected Control createInfoTextArea(Composite parent) {
		
		final StyledText link = new StyledText(parent, SWT.NONE );
		
		link.setEditable(false);
		GridDataFactory.fillDefaults().align(SWT.END, SWT.CENTER).
			applyTo(link);
		
		link.setText(Messages.STACKPOPUPLINK_TEXT);
		//style
		final StyleRange style = new StyleRange();
		// The range covers the whole link text, so color and underline apply to every character.
		style.start = 0;
		style.length = Messages.STACKPOPUPLINK_TEXT.length();
		style.foreground = COLOR_BLUE;
		style.underline = true;
		link.setStyleRange(style);
		
		link.addMouseTrackListener(new MouseTrackListener() {
			
			public void mouseHover(MouseEvent e) {
			}
			
			public void mouseExit(MouseEvent e) {
				// The same StyleRange object is changed and reapplied, because setStyleRange must
				// be called again for the new color to show.
				style.foreground = COLOR_BLUE;
				link.setStyleRange(style);
			}
			
			public void mouseEnter(MouseEvent e) {
				style.foreground = COLOR_LIGHT_BLUE;
				link.setStyleRange(style);
				// The hand cursor is set on enter and never reset on exit.
				link.setCursor(getShell().getDisplay().getSystemCursor(SWT.CURSOR_HAND));
			}
		});
		
		link.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent mouseEvent) {
				PartnerOSResourceTabFolder folder=PartnerOSResourcePanel.getTabFolderInstances();
				PartnerOSResourcePanel panel=PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel();
				// If the folder has no tab list, the click does nothing and the popup stays open.
				if(folder.getTabList() != null){
					// The active tab number is recorded before the stack tab opens, then the
					// toolbars are refreshed and the popup closes last.
					panel.setActiveTabNumber(PartnerOSDefineInformation.getStackTabIndex());
					folder.openStackTab();
					PartnerOSPlugin.updateToolbarsSettingStackTab();		
					close();
				}
			}
		});
		
		return link;
	}
	
}
