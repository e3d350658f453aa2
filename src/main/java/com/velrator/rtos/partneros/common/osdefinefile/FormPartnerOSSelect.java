/*
 * Shows a modal window where the user picks one partner OS definition, or a leading deselect
 * entry, and sets a never-show checkbox. showPartnerOSSelect presets the result to "Cancel",
 * builds the widgets, then pumps display events until the shell is disposed, and returns "OK" or
 * "Cancel". Both OK paths, mouse release and Enter, write the chosen combo index, the checkbox
 * state and a session-modified mark into the PartnerOSDataManager singleton before closing.
 * Cancel, the window's close control and partnerOSSelectCloseForce close without touching that
 * data.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.Messages;
import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

/**
 * パートナーOS選択ダイアログを表示するクラスです。
 */
public class FormPartnerOSSelect extends Dialog {
    /**
     * Holds the String "OK" or "Cancel"; listeners set it before disposing the shell, and a close
     * through the title bar leaves the "Cancel" stored by showPartnerOSSelect.
     */
    protected Object result;
    /**
     * Created anew by each createContents call; its disposal is what ends the wait loop in open.
     */
    protected Shell shlSelectOs;

    /**
     * 新しいパートナーOS選択ダイアログを作成します。
     * @param parent 親Shell
     * @param style ダイアログのスタイル
     */
    public FormPartnerOSSelect(Shell parent, int style) {
        // The dialog gets a modal, trimmed style here, whatever style value is passed in.
        super(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
        setText("");
    }
    /**
     * parternOS選択ダイアログをオープンします。
     * @return ダイアログの結果を示す文字列
     */
    public Object showPartnerOSSelect() {
        // Preset so that closing the window by any path that sets nothing else still yields
        // "Cancel".
        result = "Cancel";
        open();
        return result;
    }
    /**
     * ポップアップウィンドウをオープンします。
     * @return ダイアログの結果を示す文字列
     */
    private Object open() {
        // ダイアログのコンテントを作成します。
        createContents();
        // シェルを表示してレイアウトします。
        shlSelectOs.open();
        shlSelectOs.layout();
        // ディスプレイを取得します。
        Display display = getParent().getDisplay();

        // Brings the modal shell to the front so keyboard input, including Enter on the focused OK
        // button, reaches it at once.
        shlSelectOs.forceActive();
        // ユーザーがダイアログを完了するまでループします。
        while (!shlSelectOs.isDisposed()) {
            // 処理するイベントがない場合、スリープします。
            if (!display.readAndDispatch()) {
                // The calling thread stays in this loop until the user closes the dialog, while
                // events for the whole display are still dispatched.
                display.sleep();
            }
        }
        // 結果を返します。
        return result;
    }
    /**
     * ダイアログのユーザーインターフェースを作成します。
     */
    private void createContents() {
        // シェルを作成します。
        shlSelectOs = new Shell(getParent(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
        // Fixed size in pixels; every child below is placed with setBounds, and the centering code
        // at the end reads this size.
        shlSelectOs.setSize(438, 220);
        shlSelectOs.setText(Messages.OSSELECT_SHELL_TEXT);

        // コンポジットを作成します。
        Composite composite = new Composite(shlSelectOs, SWT.NONE);
        composite.setBounds(0, 10, 419, 53);

        Label lblNewLabel = new Label(composite, SWT.NONE);
        lblNewLabel.setBounds(19, 13, 30, 18);
        lblNewLabel.setText( Messages.OSSELECT_LABEL_TEXT);

        // コンボボックスを作成します。
        final Combo combo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
        // Placeholder item; it is replaced further down once the hit list has been read from the
        // data manager.
        combo.setItems(new String[] {""});
        combo.setBounds(55, 10, 346, 26);
        combo.select(0);

        // コンポジットを作成します。
        Composite composite_1 = new Composite(shlSelectOs, SWT.NONE);
        composite_1.setBounds(0, 95, 419, 44);

        // チェックボタンを作成します。
        final Button btnCheckButton = new Button(composite_1, SWT.CHECK);
        btnCheckButton.setBounds(55, 10, 354, 18);
        btnCheckButton.setText( Messages.OSSELECT_CHECKBUTTUN_TEXT);

        // コンポジットを作成します。
        Composite composite_2 = new Composite(shlSelectOs, SWT.NONE);
        composite_2.setBounds(232, 140, 90, 44);

        // OKボタンを作成します。
        Button btnNewButton = new Button(composite_2, SWT.NONE);
        // Enter on the OK button runs the same steps as the mouse-release handler below.
        btnNewButton.addTraverseListener(new TraverseListener() {
            @Override
            public void keyTraversed(TraverseEvent e) {
                if(e.detail == SWT.TRAVERSE_RETURN) {
                    PartnerOSManager instance = PartnerOSManager.getInstance();
                    PartnerOSDataManager posdm = instance.getPartnerOSDataManager();
                    boolean checkButton = false;
                    // Combo index 0 is the deselect entry and index n is the n-th hit-list OS
                    // counted from 1. Example: stored number 2 and a pick of 1 marks the session
                    // modified; a stored -1 means nothing was chosen before and does not mark it
                    // by itself.
                    int selectionIndex = combo.getSelectionIndex();
                    // 選択インデックスが0以上の場合
                    if(selectionIndex >= 0)
                    {
                        // 選択リスト番号が-1でなく選択リスト番号が選択インデックスと等しくない場合
                        if((posdm.getSelectedOSListNumber() != -1) && (posdm.getSelectedOSListNumber() != selectionIndex))
                        {
                            // セッション変更フラグをtrueに設定します。
                            posdm.setSessionModified(true);
                        }
                        // checkが押下されたかを保存
                        checkButton = btnCheckButton.getSelection();
                        // NeverShow フラグがcheckButtonと等しくない場合
                        if(posdm.getNeverShowOSSelectFlag() != checkButton)
                        {
                            // アプリケーションデータが変更されました。
                            posdm.setSessionModified(true);
                        }
                        // 選択インデックスを選択リスト番号に設定します。
                        posdm.setSelectedOSListNumber(selectionIndex);

                        // no read partnerOSフラグをTrueに設定します。
                        posdm.setNoReadPartnerOSFlag(true);
                        // 現在タスクIDを0に設定します。
                        posdm.setCurrentTaskIDNumber(0);
                    }
                    // 結果にOKを設定します。
                    result = "OK";
                    // ウィンドウを閉じます。
                    shlSelectOs.dispose();
                    // Written after the comparison above so the old flag decides whether the
                    // session changed; if no index was selected, checkButton stays false and the
                    // flag is cleared.
                    posdm.setNeverShowOSSelectFlag(checkButton);
                }
            }
        });
        // Mouse-release path with the same data updates, in the same order, as the Enter handler
        // above.
        btnNewButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                PartnerOSManager instance = PartnerOSManager.getInstance();
                PartnerOSDataManager posdm = instance.getPartnerOSDataManager();
                boolean checkButton = false;
                int selectionIndex = combo.getSelectionIndex();
                // 選択インデックスが0以上の場合
                if(selectionIndex >= 0)
                {
                    // 選択リスト番号が-1でなく選択リスト番号が選択インデックスと等しくない場合
                    if((posdm.getSelectedOSListNumber() != -1) && (posdm.getSelectedOSListNumber() != selectionIndex))
                    {
                        // セッション変更フラグをtrueに設定します。
                        posdm.setSessionModified(true);
                    }
                    // checkが押下されたかを保存
                    checkButton = btnCheckButton.getSelection();
                    // NeverShow フラグがcheckButtonと等しくない場合
                    if(posdm.getNeverShowOSSelectFlag() != checkButton)
                    {
                        // アプリケーションデータが変更されました。
                        posdm.setSessionModified(true);
                    }
                    // 選択インデックスを選択リスト番号に設定します。
                    posdm.setSelectedOSListNumber(selectionIndex);

                    // no read partnerOSフラグをTrueに設定します。
                    posdm.setNoReadPartnerOSFlag(true);
                    // 現在タスクIDを0に設定します。
                    posdm.setCurrentTaskIDNumber(0);
                }
                // 結果にOKを設定します。
                result = "OK";
                // ウィンドウを閉じます。
                shlSelectOs.dispose();
                // As in the Enter handler, the old flag has already been compared before this
                // write.
                posdm.setNeverShowOSSelectFlag(checkButton);
            }
        });
        btnNewButton.setBounds(4, 8, 81, 28);
        btnNewButton.setText( Messages.OSSELECT_BUTTUN_TEXT);
        // Initial focus on OK lets Enter fire its traverse listener without a click.
        btnNewButton.setFocus();

        // コンポジットを作成します。
        Composite composite_3 = new Composite(shlSelectOs, SWT.NONE);
        composite_3.setBounds(322, 140, 90, 44);

        // Cancelボタンを作成します。
        Button btnNewButton_1 = new Button(composite_3, SWT.NONE);
        // The Cancel paths leave PartnerOSDataManager unchanged; only result and the shell are
        // touched.
        btnNewButton_1.addTraverseListener(new TraverseListener() {
            @Override
            public void keyTraversed(TraverseEvent e) {
                if(e.detail == SWT.TRAVERSE_RETURN) {
                    // 結果にCancelを設定します。
                    result = "Cancel";
                    // ウィンドウを閉じます。
                    shlSelectOs.dispose();
                }
            }
        });
        btnNewButton_1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                // 結果にCancelを設定します。
                result = "Cancel";
                // ウィンドウを閉じます。
                shlSelectOs.dispose();
            }
        });
        btnNewButton_1.setBounds(4, 8, 81, 28);
        btnNewButton_1.setText( Messages.OSSELECT_BUTTUN_1_TEXT);

        PartnerOSManager instance = PartnerOSManager.getInstance();
        PartnerOSDataManager posdm = instance.getPartnerOSDataManager();
        // The order of this hit list fixes combo indexes 1 to n, and those indexes are what gets
        // stored as the selected list number.
        ArrayList<PartnerOSDefineDecidedData> PartnerOSdddHitList = posdm.getPartnerOSDefineFiles().getPartnerOSdddHitList();
        int osCount = PartnerOSdddHitList.size();
        // OS定義ファイル数が0より大きいかを確認する。
        if(osCount > 0)
        {
            // OS定義ファイルを列挙します。
            combo.setItems(new String[]{Messages.OSSELECT_DESELECT_OS});
            // Each OS name is appended after the deselect entry, so hit-list position c lands at
            // combo index c + 1; the stored list number is then selected directly to restore the
            // last choice.
            for(int c = 0; c < osCount; c++)
            {
                PartnerOSDefineDecidedData partnerOSDefineDecidedData = PartnerOSdddHitList.get(c);
                String osNames = partnerOSDefineDecidedData.getPartnerOSNameData();
                combo.add(osNames);
            }
            // 選択リスト番号が-1ではないかチェックします。
            if(posdm.getSelectedOSListNumber() != -1)
            {
                // OS 選択リストに選択リスト番号を設定します。
                combo.select(posdm.getSelectedOSListNumber());
            }
            else
            {
                // 先頭の項目を選択します。
                combo.select(0);
            }
        }
        else
        {
            // デフォルト
            combo.setItems(new String[]{Messages.OSSELECT_NO_TARGET_OS});
            // With no definitions the only item is the no-target entry and Cancel is disabled, so
            // the user leaves through OK, which stores index 0, or through the window's close
            // control.
            combo.select(0);
            // 強制的にボタンを無効にします。
            btnNewButton_1.setEnabled(false);
        }
        // NEVER SHOWフラグを確認します。
        if(posdm.getNeverShowOSSelectFlag())
        {
            // チェックマークを入れる
            btnCheckButton.setSelection(true);
        }
        else
        {
            // チェックマークをはずす
            btnCheckButton.setSelection(false);
        }
        //-------------------------------------------------------
        // 画面配置を中央にします。
        //-------------------------------------------------------
        final Monitor monitor = shlSelectOs.getParent().getMonitor();
        // Centers on the monitor of the parent shell, using the shell size fixed earlier.
        Rectangle ieRect = monitor.getBounds();
        // ダイアログの大きさを確認します。
        Rectangle SelectOsRect = shlSelectOs.getBounds();
        int x = ieRect.x;
        int y = ieRect.y;
        // ダイアログの大きさから画面の中央座標を計算します。
        x = x + (ieRect.width - SelectOsRect.width) / 2;
        // Example: a 1920x1080 monitor at (0,0) and the 438x220 shell give x = 0 + (1920 - 438) /
        // 2 = 741 and y = 0 + (1080 - 220) / 2 = 430.
        y = y + (ieRect.height - SelectOsRect.height) / 2;
        // ダイアログの座標を設定します。
        shlSelectOs.setLocation(x, y);

        // Activated again after the move so the repositioned shell keeps focus.
        shlSelectOs.forceActive();
    }
   /**
    * ポップアップウィンドウをキャンセル時に強制終了をします。
    */
    public void partnerOSSelectCloseForce() {
        // 結果にCancelを設定します。
        result = "Cancel";
        // ウィンドウを閉じます。
        shlSelectOs.dispose();
    }

}
