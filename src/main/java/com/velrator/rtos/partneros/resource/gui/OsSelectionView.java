package com.velrator.rtos.partneros.resource.gui;

import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSDefineDecidedData;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * <p>
 * Composite for selecting the target partner OS. 
 * </p>
 * 
 */
public class OsSelectionView extends Composite
{
	/**
	 * Stays the literal "none" until either OK handler assigns "OK"; oSselectionchoice waits on
	 * this change.
	 */
	protected volatile Object result;	/* "none" until OK is pressed, then "OK" */
	public Object getOSselectresult()
	{
		return result;
	}

	private Composite composite_child = null;
	private Button btnNewButton = null;
	/**
	 * setup dialog
	 * 
	 * @param parent
	 *            Parent window.
	 * @param style
	 *            Style (not used)
	 */
	public OsSelectionView(Composite parent, int style ) 
	{
		super(parent, SWT.NONE);

		setLayout(new FormLayout());

		result = "none";
		// The UI is built on parent, not on this composite, so disposing composite_child removes
		// it while this composite stays.
		composite_child = new Composite(parent, SWT.SINGLE);
		composite_child.setForeground(SWTResourceManager.getColor(21));
		composite_child.setBackground(parent.getBackground());
		composite_child.setLayout(new FormLayout());

		Group group = new Group(composite_child, SWT.NONE);
		group.setForeground(SWTResourceManager.getColor(SWT.COLOR_LIST_FOREGROUND));
		group.setBackground(parent.getBackground());
		FormData fd_group = new FormData();
		fd_group.top = new FormAttachment(0);
		fd_group.left = new FormAttachment(0, 10);
		fd_group.bottom = new FormAttachment(0, 116);
		fd_group.right = new FormAttachment(0, 432);
		group.setLayoutData(fd_group);
		group.setText(Messages.OSSELECT_SHELL_TEXT);

		Label lblNewLabel = new Label(group, SWT.NONE);
		lblNewLabel.setBackground(SWTResourceManager.getColor(35));
		lblNewLabel.setLocation(15, 24);
		lblNewLabel.setSize(42, 18);
		lblNewLabel.setAlignment(SWT.RIGHT);
		lblNewLabel.setText(Messages.OSSELECT_LABEL_TEXT);

		final Combo combo = new Combo(group, SWT.READ_ONLY);
		combo.setLocation(63, 21);
		combo.setSize(294, 26);
		// A one-item placeholder that the definition-file lookup below replaces.
		combo.setItems(new String[] {""});
		combo.select(0);

		final Button btnCheckButton = new Button(group, SWT.CHECK);
		btnCheckButton.setLocation(63, 53);
		btnCheckButton.setBackground(SWTResourceManager.getColor(35));
		btnCheckButton.setSize(293, 18);
		btnCheckButton.setText(Messages.OSSELECT_CHECKBUTTUN_TEXT);
		/* OK button */
		btnNewButton = new Button(group, SWT.NONE);
		btnNewButton.setBounds(165, 77, 91, 28);
		btnNewButton.setText("OK");

		// Return key path. It must stay in step with the mouseUp handler below, which repeats the
		// same steps.
		btnNewButton.addTraverseListener(new TraverseListener() 
		{
			public void keyTraversed(TraverseEvent e)
			{
				/* choice */
				PartnerOSManager instance = PartnerOSManager.getInstance();
				PartnerOSDataManager posdm = instance.getPartnerOSDataManager();
				boolean checkButton = false;
				if (e.detail == SWT.TRAVERSE_RETURN)
				{
					int selectionIndex = combo.getSelectionIndex();
					if (selectionIndex >= 0)
					{
						// -1 means nothing was chosen before. The session is marked modified only
						// when an earlier choice differs.
						if(posdm.getSelectedOSListNumber() != -1 &&
							posdm.getSelectedOSListNumber() != selectionIndex)
						{
							posdm.setSessionModified(true);
						}
						checkButton = btnCheckButton.getSelection();
						if(posdm.getNeverShowOSSelectFlag() != checkButton)
						{
							posdm.setSessionModified(true);
						}
						// Item 0 is the deselect entry, so OS entries start at 1. With two
						// definition files the combo holds three items, and choosing the second OS
						// stores 2.
						posdm.setSelectedOSListNumber(selectionIndex);
						posdm.setNoReadPartnerOSFlag(true);
						/* Initialize the task IDs of the User sheets and System sheets */
						posdm.setCurrentTaskIDNumber(0);
					}
					// Set even when nothing is selected. checkButton then stays false, so the
					// never-show flag is cleared at the end.
					result =  "OK";
					composite_child.dispose();
					// loadTargetOS runs before the never-show flag is stored, so it still sees the
					// previous value.
					instance.loadTargetOS();
					posdm.setNeverShowOSSelectFlag(checkButton);
				}
			}
		});

		/* click */
		btnNewButton.addMouseListener(new MouseAdapter() 
		{
			public void mouseUp(MouseEvent e)
			{
				/* choice */
				PartnerOSManager instance = PartnerOSManager.getInstance();
				PartnerOSDataManager posdm = instance.getPartnerOSDataManager();
				// No condition: any mouse button released over OK commits the choice.
				boolean checkButton = false;
				{
					int selectionIndex = combo.getSelectionIndex();
					if (selectionIndex >= 0)
					{
						if(posdm.getSelectedOSListNumber() != -1 &&
							posdm.getSelectedOSListNumber() != selectionIndex)
						{
							posdm.setSessionModified(true);
						}
						checkButton = btnCheckButton.getSelection();
						if(posdm.getNeverShowOSSelectFlag() != checkButton)
						{
							posdm.setSessionModified(true);
						}
						posdm.setSelectedOSListNumber(selectionIndex);
						posdm.setNoReadPartnerOSFlag(true);
						/* Initialize the task IDs of the User sheets and System sheets */
						posdm.setCurrentTaskIDNumber(0);
					}
					result =  "OK";
					composite_child.dispose();
					instance.loadTargetOS();
					posdm.setNeverShowOSSelectFlag(checkButton);
				}
			}
		});

		/* Retrieves the existence of a file corresponding to the target OS (OS definition file (.def) */
		PartnerOSManager instance = PartnerOSManager.getInstance();
		PartnerOSDataManager posdm = instance.getPartnerOSDataManager();
		ArrayList<PartnerOSDefineDecidedData> PartnerOSdddHitList = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList();
		int osCount = PartnerOSdddHitList.size();
		/* If there is even one of the OS definition file */
		if(osCount > 0)
		{
			combo.setItems(new String[] {Messages.OSSELECT_DESELECT_OS});

			for(int c = 0; c < osCount; c++)
			{
				PartnerOSDefineDecidedData partnerOSDefineDecidedData = PartnerOSdddHitList.get(c);
				String osNames = partnerOSDefineDecidedData.getPartnerOSNameData();
				if(osNames == null) osNames = "";
				combo.add(osNames);
			}
			if(posdm.getSelectedOSListNumber() != -1)
			{
				// Uses the same numbering as the handlers store, with the deselect entry at 0.
				combo.select(posdm.getSelectedOSListNumber());
			}
			else
			{
				combo.select(0);
			}
		}
		/* If nothing */
		else
		{
			// The OK button still works here, and pressing it stores index 0.
			combo.setItems(new String[] {Messages.OSSELECT_NO_TARGET_OS});
			combo.select(0);
			osCount = 0;
		}
		if(posdm.getNeverShowOSSelectFlag())
		{
			btnCheckButton.setSelection(true);
		}
		else
		{
			btnCheckButton.setSelection(false);
		}
		/* Judge whether there is a job running on the target hardware */
		if(PartnerOSManager.getInstance().getPartnerOSDebugService().javaGetTargetRunningStatus() != 1)
		{
			/* Active if not running */
			btnNewButton.setEnabled(true);
		}
		else
		{
			/* Disable OK button while running */
			btnNewButton.setEnabled(false);
		}
		/* Focus the OK button */
		btnNewButton.setFocus();
		/* Forced drawing update */
		parent.layout();
		composite_child.layout();
		group.layout();
	}

	/**
	 * Allows this class to be subclassed.
	 * 
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	protected void checkSubclass () {
	}
	
	/* シェルが動かなくてもOSSelectionOpenClose->SequencePanelForm.javaが動くことにより */
	/* 必要なせってい取得は継続して行なうようにする */
	public Object oSselectionchoice()
	{
		/* Wait until the OK button has been pressed. */
		while(result.toString() == "none")
		{
			/* On the UI thread the OK handlers can only run from here. */
			Display display = Display.getCurrent();
			if (display != null && !display.readAndDispatch())
			{
				display.sleep();
			}
		}
		// Reached only after the loop sees result no longer referencing the "none" literal, which
		// happens when an OK handler runs.
		return result;
	}

	/**
	 * Closing Window Selection Window for Exception
	 */
	public void forceremove()
	{
		// Removes only the UI built on the parent; this composite itself is not disposed.
		composite_child.dispose();
	}

	/**
	 * Enables or disables the OK button.
	 */
	public void setOKbuttonsetting(boolean setting)
	{ 
		btnNewButton.setEnabled(setting);
	}
}
