/*
 * A modal settings dialog that lets the user switch stack-loading warnings on or off and pick a
 * percentage threshold. createDialogArea loads the stored threshold and enable flag from the
 * PartnerOS data manager and shows them in a checkbox and a two-decimal spinner. The checkbox
 * enables or disables the spinner. When the spinner loses focus, its text is re-parsed and clamped
 * to 0–100. okPressed writes the clamped threshold and the checkbox state back to the data manager
 * before closing, and the getters then return those saved values.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.rtos.partneros.Activator;
import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSManager;

import java.math.BigDecimal;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Class for Stack Setting Dialog.
 */
public class PartnerOSStackSettingDialog extends Dialog {

    private static final int LAYOUT_COLUMN_NUMBER = 2;

    /**
     * Scale factor between a threshold in percent and the spinner's integer selection, needed
     * because the spinner shows two decimal digits; 80.0 becomes selection 8000.
     */
    private static final int PERCENTAGE_NUMBER = 100;

    private Spinner spinnerThreshold;

    private Button btnStackLoadingEnable;

    /**
     * Threshold in percent units. It is loaded in createDialogArea, replaced by okPressed or
     * setThreshold, and used as the fallback when spinner text cannot be parsed.
     */
    private double savedThreshold;

    private boolean popupEnableValue;

    private static final int MIN_INPUT = 0;

    /**
     * Raw spinner limit, displayed as 999.99; values above 100 are only pulled back by
     * checkThreshold on focus loss or OK.
     */
    private static final int MAX_INPUT = 99999;

    private static final double MIN_THRESHOLD = 0;

    private static final double MAX_THRESHOLD = 100;

    /**
     * Measured in raw spinner units, so one arrow step moves the shown value by 1.00.
     */
    private static final double INCREMENT_THRESHOLD = 100;

    private static final double DEFAULT_THRESHOLD = 80;

    private static final int TEXT_LIMIT = 5;

    private static final int FLOAT_DIGIT = 2;


    /**
     * <p/>
     * Constructor of Stack Setting dialog class.
     * </p>
     *
     * @param parent
     *            Initialize Stack Setting dialog.
     */
    public PartnerOSStackSettingDialog(Shell parent) {
        super(parent);
        // Resizable, application-modal shell with a close box.
        this.setShellStyle(SWT.RESIZE | SWT.APPLICATION_MODAL | SWT.CLOSE);
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite )
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);

        Button ok = getButton(IDialogConstants.OK_ID);
        // The stock OK and Cancel labels are replaced, and setButtonLayoutData is reapplied so
        // each button's width fits its new text.
        ok.setText(Messages.OSSELECT_BUTTUN_TEXT);
        setButtonLayoutData(ok);

        Button cancel = getButton(IDialogConstants.CANCEL_ID);
        cancel.setText(Messages.OSSELECT_BUTTUN_1_TEXT);
        setButtonLayoutData(cancel);
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell newShell) {
        // The title is set on the shell before the superclass configures it.
        newShell.setText(Messages.STACKSETTING_DIALOG_LABEL);
        super.configureShell(newShell);
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize() {
        // The initial size is the preferred size of the already-created contents, so the dialog
        // opens just large enough for its widgets.
        return this.getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets .Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // create a composite with standard margins and spacing
        Composite controlStackSetting = new Composite(parent, SWT.NONE);
        controlStackSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        controlStackSetting.setLayout(new GridLayout(LAYOUT_COLUMN_NUMBER, false));

        btnStackLoadingEnable = new Button(controlStackSetting, SWT.CHECK);
        btnStackLoadingEnable.setText(Messages.STACKSETTINGCHECKBOX_TEXT);
        btnStackLoadingEnable.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {

                // spinnerThreshold is assigned further down this method, but this listener only
                // runs after user interaction, by which time the field is set.
                if (btnStackLoadingEnable.getSelection()) {
                    spinnerThreshold.setEnabled(true);
                } else {
                    spinnerThreshold.setEnabled(false);
                }
            }


            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                // unused
            }
        });

        // An empty filler label takes the second grid column, so the threshold label starts on a
        // new row.
        new Label(controlStackSetting, SWT.NONE);

        Label lblStackThreshold = new Label(controlStackSetting, SWT.NONE);
        lblStackThreshold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
        lblStackThreshold.setText(Messages.STACKTHRESHOLD_LABEL);

        // Get data in next launch
        savedThreshold = PartnerOSManager.getInstance().getPartnerOSDataManager().getRestorethreshold();

        // create a spinner for threshold
        spinnerThreshold = new Spinner(controlStackSetting, SWT.BORDER);
        spinnerThreshold.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        spinnerThreshold.setMinimum(MIN_INPUT);
        spinnerThreshold.setMaximum(MAX_INPUT);
        spinnerThreshold.setIncrement((int)INCREMENT_THRESHOLD);
        spinnerThreshold.setTextLimit(TEXT_LIMIT);
        // With two digits, the integer selection is displayed divided by 100. That is why every
        // conversion below multiplies by PERCENTAGE_NUMBER.
        spinnerThreshold.setDigits(FLOAT_DIGIT);
        spinnerThreshold.setToolTipText(Messages.STACKTHRESHOLDSPINNER_TOOLTIP);

        spinnerThreshold.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {

                String inputText = spinnerThreshold.getText();
                // Text containing more than one '.' is cut just before the second dot, so "12.5.3"
                // becomes "12.5" before parsing.
                if (inputText != null && inputText.length() > 0) {
                    byte floatPointCount = 0;
                    int i = 0;
                    while (i < inputText.length()) {
                        if (inputText.charAt(i) == '.') {
                            floatPointCount++;
                        }

                        if (floatPointCount > 1) {
                            inputText = inputText.substring(0, i);
                            break;
                        }
                        i++;
                    }
                }

                int data = 0;

                try {
                    // Parse, clamp, then scale: "150" clamps to 100.0 and becomes selection 10000.
                    // intValue truncates, so 12.345 becomes 1234.
                    BigDecimal threshold = BigDecimal.valueOf(checkThreshold(Double.parseDouble(inputText)));
                    data = threshold.multiply(BigDecimal.valueOf(PERCENTAGE_NUMBER)).intValue();
                } catch (Exception ex) {
                    // Empty or unparsable text lands here, and the spinner reverts to the saved
                    // threshold; for example, "abc" with a saved 80 gives selection 8000.
                    Activator.logException(ex);
                    BigDecimal threshold = BigDecimal.valueOf(savedThreshold);
                    data = threshold.multiply(BigDecimal.valueOf(PERCENTAGE_NUMBER)).intValue();
                }
                spinnerThreshold.setSelection(data);
            }


            @Override
            public void focusGained(FocusEvent e) {
                // NOT use
            }
        });

        // The loaded value is clamped before display, so a stored 120 shows as 100.00.
        setSpinnerData(checkThreshold(savedThreshold));

        // Get stack popup enable state.
        popupEnableValue = PartnerOSManager.getInstance().getPartnerOSDataManager().getRestoreStackEnable();

        btnStackLoadingEnable.setSelection(popupEnableValue);

        // SWT setSelection does not fire the selection listener, so the spinner's initial enabled
        // state has to be set here to match the checkbox.
        spinnerThreshold.setEnabled(popupEnableValue);

        return controlStackSetting;
    }


    /**
     * <p>
     * Set data for threshold spinner.
     * </p>
     * 
     * @param returnThreshold
     *            Threshold's value for threshold spinner
     */
    public void setSpinnerData(final double returnThreshold) {
        // Set data for Spinner
        try {
            BigDecimal threshold = BigDecimal.valueOf(returnThreshold);
            // BigDecimal.valueOf throws NumberFormatException for NaN or infinite doubles, which
            // sends those inputs to the catch block below.
            int data = threshold.multiply(BigDecimal.valueOf(PERCENTAGE_NUMBER)).intValue();
            spinnerThreshold.setSelection(data);
        } catch (Exception e) {
            Activator.logException(e);
            // Falls back to 80.00 on the spinner (8000 raw).
            spinnerThreshold.setSelection((int) (DEFAULT_THRESHOLD * PERCENTAGE_NUMBER));
        }
    }


    /**
     * Set data for button's pop up.
     * 
     * @param data
     *            value of button state
     */
    public void setBtnPopupEnableData(final boolean data) {
        // Set data for button's popup
        btnStackLoadingEnable.setSelection(data);
    }


    /**
     * Get Default Threshold.
     * 
     * @return DEFAULT_THRESHOLD
     */
    public double getDefaultThreshold() {
        return DEFAULT_THRESHOLD;
    }


    /**
     * <p/>
     * Get Min Threshold.
     * </p>
     * 
     * @return MIN_THRESHOLD
     */
    public double getMinThreshold() {
        return MIN_THRESHOLD;
    }


    /**
     * <p/>
     * Get Max Threshold.
     * </p>
     * 
     * @return MAX_THRESHOLD
     */
    public double getMaxThreshold() {
        return MAX_THRESHOLD;
    }


    /**
     * <p/>
     * Get threshold.
     * </p>
     * 
     * @return threshold
     */
    public double getThreshold() {
        // Returns the last loaded, OK-saved or set value, not whatever is currently typed in the
        // spinner.
        return savedThreshold;
    }


    /**
     * <p/>
     * Get pop up enable value.
     * </p>
     * 
     * @return popUpEnable
     */
    public boolean getpopupEnableValue() {
        return popupEnableValue;
    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed() {
        // The displayed text is parsed rather than read with getSelection, so unconfirmed typing
        // is still picked up. If parsing fails, the previous savedThreshold is kept and persisted.
        String inputText = spinnerThreshold.getText();

        try {
            savedThreshold = checkThreshold(Double.parseDouble(inputText));
        } catch (Exception e) {
            Activator.logException(e);
        }

        // Set threshold input to restore.
        PartnerOSManager.getInstance().getPartnerOSDataManager().setRestorethreshold(savedThreshold);

        // The checkbox is read here while it still exists, because super.okPressed closes the
        // dialog and disposes its widgets.
        popupEnableValue = btnStackLoadingEnable.getSelection();
        PartnerOSManager.getInstance().getPartnerOSDataManager()
                .setRestoreStackEnable(popupEnableValue);

        // Both values are stored before the superclass sets the OK return code and closes the
        // dialog.
        super.okPressed();
    }


    /**
     * @param data
     *            check value of threshold
     * @return result
     */
    protected double checkThreshold(final double data) {

        // Clamps to [0, 100]: -5 gives 0, 150 gives 100, and 42.5 is unchanged. NaN fails both
        // comparisons and is returned as is.
        double result = data;
        if (data < MIN_THRESHOLD) {
            result = MIN_THRESHOLD;
        } else if (data > MAX_THRESHOLD) {
            result = MAX_THRESHOLD;
        }
        return result;
    }


    /**
     * @param threshold
     *            for check and set.
     */
    public void setThreshold(final double threshold) {
        // Only updates the field; neither the spinner nor the data manager is changed.
        double result = checkThreshold(threshold);
        savedThreshold = result;
    }
}
