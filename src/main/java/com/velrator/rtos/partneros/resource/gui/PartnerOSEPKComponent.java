/*
 * Keeps the profile tree table of the resource panel in step with profile data. It builds parent
 * and child rows, refills their column texts and draws a ratio bar image for each row. It also
 * sorts the sub-profile lists, rebuilds the rows from them, and reads or sets per-list child
 * reload flags. Row text comes from PartnerOSProfileManager through an Out<String[]> holder, in
 * real-time or plain form depending on a panel flag. The ratio text in column 5 is turned into a
 * bar by makeGraphImage and placed in column 6 by setGraphImage, which disposes the image it
 * replaces. Rows are visited in display order: a parent, then its children only while it is
 * expanded, then the next parent.
 */
package com.velrator.rtos.partneros.resource.gui;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;
import com.velrator.rtos.partneros.common.PartnerOSPlugin;
import com.velrator.rtos.partneros.common.osdefinefile.PartnerOSTools;
import com.velrator.rtos.partneros.common.partnerose2studiopart.DebugToolManager;
import com.velrator.rtos.partneros.interop.Out;
import com.velrator.rtos.partneros.resource.PartnerOSProfileManager;
import com.velrator.rtos.partneros.resource.PartnerOSResourceManager;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorProfileSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorProfileSortData_DESC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorSubProfileSortData_ASC;
import com.velrator.rtos.partneros.resource.datamanagement.ComparatorSubProfileSortData_DESC;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileInformation;
import com.velrator.rtos.partneros.resource.datamanagement.PartnerOSSubProfileList;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * PartnerOS resource panelのEPK Tree Tableに対しての処理をサポートします。
 */
public class PartnerOSEPKComponent {
	public static final int PROFILEPANEL_TREECOLUMN_COUNT = 6; // EPK Treeのカラムの数
	/**
	 * Column indexes into the String[] that a row's setText and getText use; index 5 holds the
	 * ratio text that the bar is drawn from, while the bar image itself goes into column index 6.
	 */
	public static final int PROFILEPANEL_CATEGRY_COLUMN_POINT = 0; 
	public static final int PROFILEPANEL_ID_COLUMN_POINT = 1;
	public static final int PROFILEPANEL_NAME_COLUMN_POINT = 2;
	public static final int PROFILEPANEL_ENTRY_COLUMN_POINT = 3;
	public static final int PROFILEPANEL_VALUE_COLUMN_POINT = 4;
	public static final int PROFILEPANEL_RATIO_COLUMN_POINT = 5;
	/**
	 * Index 0 is the light grey background every fresh ImageData starts with, since its pixel
	 * bytes are zero; index 1 (red) is used for parent bars and index 2 (blue) for child bars,
	 * which fits the 2-bit depth used below.
	 */
	static PaletteData graphPalette = new PaletteData(new RGB[]{new RGB(245, 245, 245), new RGB(255, 45, 45), new RGB(0, 102, 255)});

	/**
	 * Size変更に合わせたイメージの描画を行います。
	 *
	 * @param resouce 描画対象のTree Table
	 */
	public static void updateImage_ChangeColumnSize(Tree resouce){
		//単純に描画サイズだけ変更し、表示位置を合わせる。
		int NodeCount = resouce.getItemCount();
		// With no rows there is nothing to redraw, and returning here also keeps getItem(0) below
		// from being asked for a row that does not exist.
		if (NodeCount == 0) {
			return;
		}

		// The image cell of the first row sets the bar height and full-scale width for every row,
		// so all rows are drawn at that one size.
		Rectangle bounds =  resouce.getItem(0).getBounds(6);
		int BaseHeight = bounds.height;
		int BaseWidth = bounds.width;

		int ProcParentIndex = -1;
		int ProcChildIndex = -1;
		int ViewCount = 0;

		PartnerOSResourcePanel partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
		partnerOSResourcePanel.layout();

		// Tree.indexOf only finds top-level rows, so a negative result means the row from
		// getTopItem is a child; its parent's index and its own index under that parent then
		// become the starting point.
		ProcParentIndex = resouce.indexOf(PartnerOSResourceComponent.getTopItem(resouce)); 
		if ( ProcParentIndex < 0){
			ProcParentIndex = resouce.indexOf(PartnerOSResourceComponent.getTopItem(resouce).getParentItem()); 
			ProcChildIndex = resouce.getItem(ProcParentIndex).indexOf(PartnerOSResourceComponent.getTopItem(resouce));
		}
		//表示しているアイテム数を取得する。
		ViewCount = (resouce.getClientArea().height / resouce.getItemHeight()) + 1;

		boolean LoopFlag = true;
		int ProcCount=0;
		// Visits rows in display order from the starting row to the very end of the tree. For
		// example, with two parents where parent 0 is expanded and holds two children, the order
		// is (0,-1), (0,0), (0,1), (1,-1), and the loop then ends.
		while (LoopFlag){
			Image GraphImage = null;
			TreeItem NowProcItem;

			if (ProcChildIndex < 0){
				NowProcItem = resouce.getItem(ProcParentIndex);
			} else {
				NowProcItem = resouce.getItem(ProcParentIndex).getItem(ProcChildIndex);
			}
			if (NowProcItem == null) {
			} else {
				// Only the bar is rebuilt here; the ratio is read back from the text already in
				// the row, so no profile data is fetched.
				GraphImage = makeGraphImage(ProcChildIndex, BaseHeight, BaseWidth, NowProcItem.getText(PROFILEPANEL_RATIO_COLUMN_POINT));
				if (ProcChildIndex < 0){
					setGraphImage(resouce.getItem(ProcParentIndex), GraphImage);
				} else {
					setGraphImage(resouce.getItem(ProcParentIndex).getItem(ProcChildIndex), GraphImage);
				}

				if (ProcChildIndex < 0){
					// From a parent row, step into child 0 only if it has children and is
					// expanded; otherwise move to the next parent, or set the parent index to -1
					// when this was the last one.
					if ((resouce.getItem(ProcParentIndex).getItemCount() > 0) && (resouce.getItem(ProcParentIndex).getExpanded())) {
						ProcChildIndex = 0;
					} else {
						if (resouce.getItemCount() -1 > ProcParentIndex) {
							ProcParentIndex++;
						} else {
							ProcParentIndex = -1;
						}
					}
				} else {
					// From a child row, move to the next sibling if there is one; otherwise go to
					// the next parent and reset the child index to -1, or finish when the last
					// parent's last child was just drawn.
					if (resouce.getItem(ProcParentIndex).getItemCount()-1 > ProcChildIndex) {
						ProcChildIndex++;
					} else {
						if (resouce.getItemCount() -1 > ProcParentIndex) {
							ProcParentIndex++;
							ProcChildIndex = -1;
						} else {
							ProcParentIndex = -1;
						}
					}
				}
				// A parent index of -1 is the end marker set by the stepping code above.
				if(ProcParentIndex < 0) {
					LoopFlag = false;
				}
			}
		}
	}

	/**
	 * グラフ描画用のイメージデータ
	 * */
	private static ImageData imageData = null;

	/**
	 * Puts a new graph image on a row and disposes the one it replaces; makeGraphImage makes each image
	 * for one row alone.
	 */
	private static void setGraphImage(TreeItem item, Image graphImage) {
		// The old image is read before the new one is set and disposed only after, so the row
		// never points at a disposed image; without the dispose, each refresh would leave one SWT
		// image allocated per row.
		Image oldImage = item.getImage(6);
		item.setImage(6, graphImage);
		if (oldImage != null) {
			oldImage.dispose();
		}
	}

	/**
	 * 指定のグラフイメージを生成し、返す
	 * @param ChildIndex indexがマイナス値の場合は親(カテゴリ)とみなす
	 * @param BaseHeight 描画領域の高さ
	 * @param BaseWidth 描画領域の幅
	 * @param RatioStr 占有率文字列
	 * @return イメージ
	 */
	private static Image makeGraphImage(int ChildIndex, int BaseHeight, int BaseWidth, String RatioStr) {
		// Returns a new Image on every call, and the caller owns it; all callers hand it to
		// setGraphImage. RatioStr must not be null, since equals is called on it first.
		Image retImage = null;
		int graphNum = 0;
		boolean notProfileratioFlag = false;
		int PixelValue = 0; // パレットの中で表現する色

		// Parent rows (negative child index) get red bars and child rows get blue ones, through
		// the palette indexes.
		if (ChildIndex < 0){
			PixelValue = 1; //親
		} else{
			PixelValue = 2; //子
		}
		// A "-" or empty ratio yields an all-background image that is
		// PROFILEPANEL_RATIO_COLUMN_POINT * 200 = 5 * 200 = 1000 pixels wide, the same width used
		// for drawn bars.
		if ((RatioStr.equals("-")) || (RatioStr.equals(""))) {
			//値が無い場合は、空のイメージを返す
			imageData = new ImageData(PartnerOSEPKComponent.PROFILEPANEL_RATIO_COLUMN_POINT * 200, BaseHeight, 2, graphPalette);
			retImage = new Image(null, imageData);
			return retImage;
		}

		try {
			// The percent sign is stripped and the number is truncated toward zero, e.g. "37.8 %"
			// becomes 37.8 and then 37.
			double DgraphNum = Double.parseDouble(RatioStr.replace("%","").trim());
			graphNum = (int)DgraphNum;
			// A ratio below 1 truncates to 0 and leaves drawWidth at 0, so the image stays blank.
			if (graphNum == 0) {
				notProfileratioFlag = true; //0の場合は、グラフ表示を行わない
			}
			// Values over 100 are clamped so the bar never exceeds the cell width. A negative
			// value such as "-5" is not clamped, but it gives a negative drawWidth, so no pixel is
			// drawn.
			if (graphNum > 100) {
				graphNum = 100; // 100%を超えている場合は100で強制的に丸める
			}
		} catch (NumberFormatException nfex) {
			//文字列が途中に含まれる場合等、Parse出来ない時は何も表示しない
			imageData = new ImageData(PartnerOSEPKComponent.PROFILEPANEL_RATIO_COLUMN_POINT * 200, BaseHeight, 2, graphPalette);
			retImage = new Image(null, imageData);
			return retImage;
		}

		if (imageData != null){
			imageData = null;
		}
		// The shared imageData field is replaced on each call; it is only used within this method,
		// between creating the ImageData and building the Image from it.
		imageData = new ImageData(PartnerOSEPKComponent.PROFILEPANEL_RATIO_COLUMN_POINT * 200, BaseHeight, 2, graphPalette);

		int drawWidth = 0;
		int drawHigh = 0;
		int drawHighIni = 0;
		if (notProfileratioFlag == false) {
			// The bar width is the percentage of the cell width, e.g. a width of 120 and a ratio
			// of 37 give 120 * 37 / 100 = 44 pixels.
			drawWidth = (BaseWidth  * graphNum) / 100;
			drawHigh  = (BaseHeight * 80  ) / 100;
			// The top 20% of the cell is left as background, so for a height of 18 the start row
			// is 18 * 20 / 100 = 3 and rows 3 to 17 are filled.
			drawHighIni = (BaseHeight * 20) / 100;
		}
		// Fills the rectangle from the start row down to the bottom and from column 0 up to
		// drawWidth with the parent or child palette index.
		for (short h = (short)drawHighIni; h < BaseHeight; h++) {
		    for (short w = 0; w < drawWidth; w++) {
		    	imageData.setPixel(w, h, PixelValue);
		    }
		}

		retImage = new Image(null, imageData);
		return retImage;
	}

	/**
	 * PartnerOSの処理更新に従って必要な情報を更新します。
	 *
	 * @param resouce 描画対称のTree Table
	 * @param realTimeRefreshColumn RT更新対象の状態コラム情報
	 */
	   public static void updatePartnerOSProfileItems(Tree resouce, byte[] realTimeRefreshColumn){
		   // A 32-slot row of empty strings that the Out holder is reset to before each fetch; the
		   // fetched array is passed whole to setText.
		   String[] setStringData = {"","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",""};
		   Out<String[]> OUTsetStringData = new Out<String[]>();
		   OUTsetStringData.set(setStringData);
		   String			Ratio = "";			// 占有率文字列
		   String 			profileDisplayLine = "";
		   byte    			valueChangeFlag = 1;// 値更新フラグ(固定1) 現バージョンでは実行状態判定無し
		   byte				errorType = 0;		//アラームエラー時のエラー種別
		   Out<Byte> OUTerrorType = new Out<Byte>();
		   OUTerrorType.set(errorType);

		   int NodeCount = resouce.getItemCount();
		   // These two getter results are not used; the matching flags are cleared to false once
		   // the walk below completes.
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate();
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getNoResetColorUpdate();
		   // When a full update is requested, every row from parent 0 onward is refreshed;
		   // otherwise only about one screen of rows, starting at the top row, is refreshed.
		   boolean AllUpdateFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestAllUpdate();
		   // This return comes after the panel flags are read but before they are cleared, so an
		   // empty tree leaves both flags as they were.
		   if (NodeCount == 0) {
			   return;
		   }
		   // Bar size comes from the image cell of the first row, as in
		   // updateImage_ChangeColumnSize.
		   Rectangle bounds = resouce.getItem(0).getBounds(6);
		   int BaseHeight = bounds.height;
		   int BaseWidth = bounds.width;

		   Image GraphImage = null;
		   try{
			   TreeColumn[] ColumnInfo = resouce.getColumns();

			   int ProcParentIndex = -1;
			   int ProcChildIndex = -1;
			   int ViewCount = 0;

			   PartnerOSResourcePanel partnerOSResourcePanel = PartnerOSPlugin.getPartnerOSResourcePanel();
			   partnerOSResourcePanel.layout();

			   //AllUpdateFlagの状態によって更新範囲を指定する。
			   if(AllUpdateFlag) {
				   //全更新の場合は、0～MAX
				   ProcParentIndex = 0;
			   } else {
				   // 表示範囲だけ更新
				   ProcParentIndex = resouce.indexOf(PartnerOSResourceComponent.getTopItem(resouce)); 
				   // A negative index means getTopItem returned a child row, so the walk starts at
				   // that child under its parent. The visible row count is the client height
				   // divided by the row height plus one, to include a partly shown last row; e.g.
				   // 300 / 20 + 1 = 16 rows.
				   if ( ProcParentIndex < 0){
					   ProcParentIndex = resouce.indexOf(PartnerOSResourceComponent.getTopItem(resouce).getParentItem()); 
					   ProcChildIndex = resouce.getItem(ProcParentIndex).indexOf(PartnerOSResourceComponent.getTopItem(resouce));
				   }
				   //表示しているアイテム数を取得する。
				   ViewCount = (resouce.getClientArea().height / resouce.getItemHeight()) + 1;
			   }

			   boolean LoopFlag = true;
			   int ProcCount=0;
			   // Uses the same parent-then-expanded-children order as
			   // updateImage_ChangeColumnSize, but fetches fresh text for each row as well as
			   // rebuilding its bar.
			   while (LoopFlag){
				   GraphImage = null;
				   TreeItem NowProcItem;

				   if (ProcChildIndex < 0){
					   NowProcItem = resouce.getItem(ProcParentIndex);
				   } else {
					   NowProcItem = resouce.getItem(ProcParentIndex).getItem(ProcChildIndex);
				   }
				   if (NowProcItem == null) {
				   } else {
					   // Resets the holder to the blank array before each fetch so that every row
					   // starts from a blank holder.
					   OUTsetStringData.set(setStringData);
					   // In real-time mode the fetch also receives the realTimeRefreshColumn
					   // bytes; otherwise the plain fetch is used, and the parent and child
					   // indexes are passed the same way in both cases.
					   if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){
						   PartnerOSProfileManager.getInstance().getProfileStringData_RealTime(ProcParentIndex
								                                                              ,ProcChildIndex
								                                                              ,realTimeRefreshColumn
								                                                              ,OUTsetStringData
								                                                              ,OUTerrorType);
					   } else {
						   PartnerOSProfileManager.getInstance().getProfileStringData(ProcParentIndex
				                ,ProcChildIndex
				                ,OUTsetStringData
				                ,OUTerrorType);
					   }
					   String[] lineStringdata = OUTsetStringData.get();

					   // The bar is drawn from the freshly fetched ratio text at index 5, not from
					   // the text currently shown in the row.
					   GraphImage = makeGraphImage(ProcChildIndex, BaseHeight, BaseWidth, lineStringdata[PROFILEPANEL_RATIO_COLUMN_POINT]);//グラフ描画

					   if (ProcChildIndex < 0){
						   // Parent rows are addressed on the tree and child rows through their
						   // parent item, matching the index pair the data was fetched with.
						   resouce.getItem(ProcParentIndex).setText(OUTsetStringData.get());
						   setGraphImage(resouce.getItem(ProcParentIndex), GraphImage);
					   } else {
						   resouce.getItem(ProcParentIndex).getItem(ProcChildIndex).setText(OUTsetStringData.get());
						   setGraphImage(resouce.getItem(ProcParentIndex).getItem(ProcChildIndex), GraphImage);
					   }
				   }

				   // In visible-only mode the walk stops after ViewCount rows or at the end of the
				   // tree, whichever comes first; e.g. with ViewCount 16 it stops once the 16th
				   // row is done.
				   if (AllUpdateFlag == false){
					   ProcCount++;
					   if(ProcCount == ViewCount) {
						   LoopFlag = false;
					   }
				   }

				   // Advances to the next row in display order; a parent with children that is
				   // collapsed is passed over along with all of its children.
				   if (ProcChildIndex < 0){
					   int cnt = resouce.getItem(ProcParentIndex).getItemCount();
					   TreeItem item = resouce.getItem(ProcParentIndex);
					   boolean value = item.getExpanded();

					   if ((resouce.getItem(ProcParentIndex).getItemCount() > 0) && (resouce.getItem(ProcParentIndex).getExpanded())) {
						   ProcChildIndex = 0;
					   } else {
						   if (resouce.getItemCount() -1 > ProcParentIndex) {
							   ProcParentIndex++;
						   } else {
							   ProcParentIndex = -1;
						   }
					   }
				   } else {
					   if (resouce.getItem(ProcParentIndex).getItemCount()-1 > ProcChildIndex) {
						   ProcChildIndex++;
					   } else {
						   if (resouce.getItemCount() -1 > ProcParentIndex) {
							   ProcParentIndex++;
							   ProcChildIndex = -1;
						   } else {
							   ProcParentIndex = -1;
						   }
					   }
				   }
				   if(ProcParentIndex < 0) {
					   LoopFlag = false;
				   }
			   }
			   // The flags are cleared only if the walk finishes; an exception jumps to the catch
			   // below and leaves both flags set.
			   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestMemoryAccessUpdate(false);

			   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setNoResetColorUpdate(false);

		   }catch(Exception ex){
			   // Any failure during the refresh is printed and swallowed, so the caller gets no
			   // signal and rows already refreshed keep their new content.
			   ex.printStackTrace();
		   }
	   }
	   /**
	    * PartnerOSの指定項目の処理更新に従って必要な情報を更新します。
	    *
	    * @param resouce 描画対象のTree Table
	    * @param ParentIndex 更新対象項目の親項目の位置情報
	    * @param ChildIndex 更新対象項目の位置情報
	    * @param realTimeRefreshColumn リアルタイムの更新対象カラム
	    */
	   public static void singleUpdateProfileItems(Tree resouce, int ParentIndex, int ChildIndex, byte[] realTimeRefreshColumn){
		   // Refreshes the given row and then the row that follows it in display order, so two
		   // adjacent rows are updated per call.
		   String[] setStringData = {"","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",""};
		   Out<String[]> OUTsetStringData = new Out<String[]>();
		   OUTsetStringData.set(setStringData);
		   String			Ratio = "";			// 占有率文字列
		   String 			rowDataString = "";
		   byte    			valueChangeFlag = 1;// 値更新フラグ(固定1) 現バージョンでは実行状態判定無し
		   byte				errorType = 0;		//アラームエラー時のエラー種別
		   Out<Byte> OUTerrorType = new Out<Byte>();
		   OUTerrorType.set(errorType);

		   int NodeCount = resouce.getItemCount();
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate();
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getNoResetColorUpdate();
		   boolean AllUpdateFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestAllUpdate();
		   // The first row is read before any other check, so the tree must hold at least one row
		   // when this is called.
		   Rectangle bounds = resouce.getItem(0).getBounds(6);
		   int BaseHeight = bounds.height;
		   int BaseWidth = bounds.width;

		   Image GraphImage = null;

		   //デバッガーが実行中の場合は処理を行わない
		   if(DebugToolManager.isRunning(PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger())){	
			   // No row is touched while the current debugger reports itself running.
			   return;
		   }
		   try{
			   //カテゴリかプロセス行かどうか	        
			   TreeItem node ;
			   // A negative child index selects the parent row itself; otherwise the child under
			   // that parent.
			   if (ChildIndex < 0){
				   node = resouce.getItem(ParentIndex);
			   } else {
				   node = resouce.getItem(ParentIndex).getItem(ChildIndex);
			   }
			   TreeColumn[] ColumnInfo = resouce.getColumns();

			   long setLineindex = resouce.indexOf(node);
			   
			   //処理対象となっているノードにデータをセットする。
			   if (node == null) {
			   } else {
				   // Real-time mode passes realTimeRefreshColumn; the holder still holds the blank
				   // array set at the top, since this is the first fetch.
				   if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){
					   PartnerOSProfileManager.getInstance().getProfileStringData_RealTime(ParentIndex
			                   ,ChildIndex
			                   ,realTimeRefreshColumn
			                   ,OUTsetStringData
			                   ,OUTerrorType);
				   } else {
					   //リアルタイム更新でなければ普通更新
					   PartnerOSProfileManager.getInstance().getProfileStringData(ParentIndex
			                   ,ChildIndex
			                   ,OUTsetStringData
			                   ,OUTerrorType);
				   }
				   //グラフイメージを生成する
				   GraphImage = null;
				   // Bar colour follows ChildIndex, so a parent row gets red and a child row gets
				   // blue.
				   GraphImage = makeGraphImage(ChildIndex, BaseHeight, BaseWidth, OUTsetStringData.get()[PROFILEPANEL_RATIO_COLUMN_POINT]);//グラフ描画
				   //処理対象となっているノードにデータをセットする。
				   if ( ChildIndex < 0 ){
					   resouce.getItem(ParentIndex).setText(OUTsetStringData.get());
					   setGraphImage(resouce.getItem(ParentIndex), GraphImage);
				   }else{
					   resouce.getItem(ParentIndex).getItem(ChildIndex).setText(OUTsetStringData.get());
					   setGraphImage(resouce.getItem(ParentIndex).getItem(ChildIndex), GraphImage);
				   }
			   }
			   /* 次の項目をセットする */
			   int NextParentIndex = -1;
			   // Finds the next row with the same rule as the full walk. When the given row is the
			   // last visible row, NextParentIndex stays -1 and only one row is refreshed; e.g.
			   // from (2,-1) with parent 2 expanded, the next row is (2,0).
			   int NextChildIndex = -1;
			   if (ChildIndex < 0){
				   if ((resouce.getItem(ParentIndex).getItemCount() > 0) && (resouce.getItem(ParentIndex).getExpanded())) {
					   NextParentIndex = ParentIndex;
					   NextChildIndex = 0;
				   } else {
					   if (resouce.getItemCount() -1 > ParentIndex) {
						   NextParentIndex = ParentIndex + 1;
					   } 
				   }
			   } else {
				   if (resouce.getItem(ParentIndex).getItemCount()-1 > ChildIndex) {
					   NextParentIndex = ParentIndex;
					   NextChildIndex = ChildIndex + 1;
				   }  else {
					   if (resouce.getItemCount() -1 > ParentIndex) {
						   NextParentIndex = ParentIndex + 1;
					   } 
				   }
			   }

			   // The second refresh runs only when a following row exists.
			   if (NextParentIndex >= 0){
				   // The holder is reset here because the first fetch may have left a filled array
				   // in it.
				   OUTsetStringData.set(setStringData);

				   if(PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getRealTimeUpdateFlag()){
					   PartnerOSProfileManager.getInstance().getProfileStringData_RealTime(NextParentIndex
			                   ,NextChildIndex
			                   ,realTimeRefreshColumn
			                   ,OUTsetStringData
			                   ,OUTerrorType);
				   } else {
					   //リアルタイム更新でなければ普通更新
					   PartnerOSProfileManager.getInstance().getProfileStringData(NextParentIndex
			                   ,NextChildIndex
			                   ,OUTsetStringData
			                   ,OUTerrorType);
				   }

				   GraphImage = null;
				   // Uses NextChildIndex for the colour, so moving from the last child to the next
				   // parent switches to the parent colour.
				   GraphImage = makeGraphImage(NextChildIndex, BaseHeight, BaseWidth, OUTsetStringData.get()[PROFILEPANEL_RATIO_COLUMN_POINT]);//グラフ描画
					//処理対象となっているノードにデータをセットする。
					if (NextChildIndex < 0){
						resouce.getItem(NextParentIndex).setText(OUTsetStringData.get());
						setGraphImage(resouce.getItem(NextParentIndex), GraphImage);
					} else {
						resouce.getItem(NextParentIndex).getItem(NextChildIndex).setText(OUTsetStringData.get());
						setGraphImage(resouce.getItem(NextParentIndex).getItem(NextChildIndex), GraphImage);
					}
			   }
		   }catch(Exception ex){
			   // Errors are printed and swallowed; if the first row succeeded and the second
			   // failed, only the first row shows new data.
			   ex.printStackTrace();
		   }
	   }
	   /**
	    * PartnerOS項目をTree Table上に追加します。
	    * @param resouce 描画対象のTree Table
	    * @return 正常／異常判定フラグ
	    */
	   public static boolean addPartnerOSEPKItems(Tree resouce){
		   // Returns false without touching the tree when there is no decided definition data or
		   // the sub-profile list is empty; true once the tree has been rebuilt.
		   boolean resultFlag = false;
		   long profileLineCount = 0;
		   Out<Long> OUTprofileLineCount = new Out<Long>();
		   OUTprofileLineCount.set(profileLineCount);
		   byte				errorType = 0;		//アラームエラー時のエラー種別
		   Out<Byte> OUTerrorType = new Out<Byte>();
		   OUTerrorType.set(errorType);
		   long profileNumber = -1;

		   PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();

		   //前提条件チェック
		   //確定データが無ければ、エラー返却
		   if(posdm.getPartnerOSDefineDecidedData() == null) {
			   // errorType is only stored in a local holder here and is not returned to the
			   // caller.
			   errorType = 1;
			   OUTerrorType.set(errorType);
			   return resultFlag;
		   }

		   // Decidedデータから、自動生成したProfileListデータを取得する。
		   ArrayList<PartnerOSSubProfileList> profileList = posdm.getSubProfileList();
		   // Tree rows are built from this sub-profile list, so an empty list is treated as
		   // failure.
		   if (profileList.size() <= 0) {
			   //データが無ければエラー返却
			   errorType = 1;
			   OUTerrorType.set(errorType);
			   return resultFlag;
		   }

		   // Existing rows are removed so the rebuild does not stack new rows on the old ones.
		   if (resouce.getItemCount() > 0){
			   //現在のtreeデータをクリアする。
			   resouce.removeAll();
		   }

		   // The list index i is the parent index passed to the profile manager, while define
		   // types 0 and 1 get no row at all.
		   for (int i = 0; i < profileList.size(); i++)
		   {
			   //定義種別0,1の項目は表示しない
			   if((profileList.get(i).getProfileDefineType() != 0) && (profileList.get(i).getProfileDefineType() != 1)) {
				   // Rows are added only for entries that pass the define-type filter, so a tree
				   // row position can be lower than i whenever earlier entries were skipped.
				   int ProcParentIndex = i;
				   int ProcChildIndex = -1;

				   // getProfileData returns a list of zero or one row arrays, so at most one
				   // parent row is added per entry.
				   ArrayList<String[]> dataSet_parent = getProfileData(ProcParentIndex,ProcChildIndex);
				   //親データを追加する。
				   TreeItem parent_addItem = null;
				   if (dataSet_parent != null) {
					   for (int j = 0; j < dataSet_parent.size(); j++) {
						   parent_addItem = new TreeItem(resouce, SWT.NULL);
						   parent_addItem.setText(dataSet_parent.get(0));
					   }
				   }

				   // 子データを取得する。
				   if (PartnerOSProfileManager.getInstance().getProfileLineCount(i, profileNumber
						   , OUTprofileLineCount, OUTerrorType) == true) {
					   // A line count of zero, or a failed count call, leaves the parent row with
					   // no children.
					   if (OUTprofileLineCount.get() > 0) {
						   for (int k = 0; k < OUTprofileLineCount.get(); k++) {
							   ProcChildIndex = k;
							   ArrayList<String[]> dataSet_child = getProfileData(ProcParentIndex,ProcChildIndex);
							   //子データとして、取得したデータを追加する。
							   if (dataSet_child != null) {
								   for (int j = 0; j < dataSet_child.size(); j++) {
									   // Children attach to the parent row created for the same
									   // list index in this iteration.
									   TreeItem child_addItem = new TreeItem(parent_addItem, SWT.NULL);
									   child_addItem.setText(dataSet_child.get(j));
								   }
							   }
						   }
					   }
				   }
			   }
		   }

		   // Reaching here means the rebuild ran; failures inside individual fetches do not change
		   // this result.
		   resultFlag = true;
		   return resultFlag;
	   }
	   /**
	    * 指定項目のProfileデータを取得します。
	    * @param ParentIndex 更新対象項目の親項目の位置情報
	    * @param ChildIndex 更新対象項目の位置情報
	    * @return ProfileDataが入っている配列ArrayList
	    */
	   public static ArrayList<String[]> getProfileData(int ParentIndex, int ChildIndex){
		   // Never returns null: the list holds the fetched row when the plain (non-real-time)
		   // fetch reports success, and is empty otherwise.
		   long entryCount = 0;
		   Out<Long> OUTentryCount = new Out<Long>();
		   OUTentryCount.set(entryCount);
		   byte				errorType = 0;		//アラームエラー時のエラー種別
		   Out<Byte> OUTerrorType = new Out<Byte>();
		   OUTerrorType.set(errorType);

		   boolean resultFlag = false;
		   String[] rowDataString = {"","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",""};
		   Out<String[]> OUTrowDataString = new Out<String[]>();
		   OUTrowDataString.set(rowDataString);
		   ArrayList<String[]> retString = new ArrayList<String[]>();
		   //データを取得する処理
		   resultFlag = PartnerOSProfileManager.getInstance().getProfileStringData(ParentIndex, ChildIndex, OUTrowDataString, OUTerrorType);

		   //データがある場合、リストに格納、データが無いときも、エラーフラグを見て制御する事
		   if (resultFlag) {
			   // The array stored is whatever the holder holds after the fetch, not a copy of the
			   // blank template.
			   retString.add(OUTrowDataString.get());
		   }

		   return retString;
	   }
	   /**
	    * 展開された親項目の子項目をTree Table上で更新します。
	    *
	    * @param resouce 描画対象のTree Table
	    * @param ParentIndex 更新対象項目の親項目の位置情報
	    */ 
	   public static void updatePartnerOSProfileItems_OpenChildTree(Tree resouce, int ParentIndex){
		   String[] setStringData = {"","","","","","","","","","","","","","","","","","","","","","","","","","","","","","","",""};
		   Out<String[]> OUTsetStringData = new Out<String[]>();
		   OUTsetStringData.set(setStringData);
		   String 			rowDataString = "";
		   byte    			valueChangeFlag = 1;// 値更新フラグ(固定1) 現バージョンでは実行状態判定無し
		   byte				errorType = 0;		//アラームエラー時のエラー種別
		   Out<Byte> OUTerrorType = new Out<Byte>();
		   OUTerrorType.set(errorType);

		   int NodeCount = resouce.getItemCount();
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestMemoryAccessUpdate();
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getNoResetColorUpdate();
		   boolean AllUpdateFlag = PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().getReqestAllUpdate();
		   long profileLineCount = 0;
		   Out<Long> OUTprofileLineCount = new Out<Long>();
		   OUTprofileLineCount.set(profileLineCount);
		   // The first row is read before the debugger check, so the tree must hold at least one
		   // row.
		   Rectangle bounds = resouce.getItem(0).getBounds(6);
		   int BaseHeight = bounds.height;
		   int BaseWidth = bounds.width;

		   long profileNumber = -1;

		   Image GraphImage = null;
		   //デバッガーが実行中の場合は処理を行わない
		   if(DebugToolManager.isRunning(PartnerOSManager.getInstance().getPartnerOSDataManager().getCurrentDebugger())){	
			   // As in singleUpdateProfileItems, nothing is refreshed while the current debugger
			   // is running.
			   return;
		   }
		   try{

			   //カテゴリかプロセス行かどうか	        
			   TreeItem node ;
			   // ParentIndex is a top-level row position, and its children are addressed by
			   // position under it below.
			   node = resouce.getItem(ParentIndex);

			   TreeColumn[] ColumnInfo = resouce.getColumns();

			   long setLineindex = resouce.indexOf(node);

			   //処理対象データに対するEPK情報行数を取得する。
			   if(PartnerOSProfileManager.getInstance().getProfileLineCount(ParentIndex
			                                                              ,profileNumber 
			                                                              ,OUTprofileLineCount
			                                                              ,OUTerrorType) == false){
				   // If the line count cannot be fetched, the children are left as they are.
				   return;
			   }
			   if (OUTprofileLineCount.get() > 0) {
				   // Each child i is fetched with the plain fetch, even when real-time update is
				   // on, and written to child i of the parent row, so the row must already have at
				   // least as many children as the count.
				   for (int i = 0; i < OUTprofileLineCount.get(); i++) {
					   OUTsetStringData.set(setStringData);

					   PartnerOSProfileManager.getInstance().getProfileStringData(ParentIndex
			                   ,i
			                   ,OUTsetStringData
			                   ,OUTerrorType);

					   String ratioStringData = OUTsetStringData.get()[PROFILEPANEL_RATIO_COLUMN_POINT];

					   GraphImage = null;

					   // Child indexes are never negative here, so every bar uses the child
					   // colour.
					   GraphImage = makeGraphImage(i, BaseHeight, BaseWidth, ratioStringData);//グラフ描画

					   resouce.getItem(ParentIndex).getItem(i).setText(OUTsetStringData.get());
					   setGraphImage(resouce.getItem(ParentIndex).getItem(i), GraphImage);
				   }
			   }
		   }catch(Exception ex){
			   ex.printStackTrace();
		   }
	   }

	   /**
	    * Profileの項目ソート処理を行い、指定されたTree Tableに展開を行います。
	    * @param resouce 展開先のTree Table
	    * @param sortColumn コラムの種類
	    * @param sortType ソートの種類
	    */
	   public static void profileSortProcess(Tree resouce, int sortColumn, int sortType){
		   // All 32 bytes are zero, so the refresh below passes an all-zero real-time column set,
		   // but real time is switched off on the next lines anyway.
		   byte[] realTimeRefreshColumn = new byte[32];
		   boolean parentFlag = false;
		   boolean childFlag = false;
		   PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		   ArrayList<PartnerOSSubProfileList> informationList = posdm.getSubProfileList();
		   // Turning real-time off and asking for a full update makes the refresh below fetch
		   // plain data for every row rather than just the visible ones.
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setRealTimeUpdateFlag(false);
		   PartnerOSResourceManager.getInstance().getPartnerOSResourcePanel().setReqestAllUpdate(true);

		   //Child項目の更新が必要な場合は、先に全項目を更新する。
		   if(PartnerOSEPKComponent.getTreeChildUpdateFlag(-1) == true) {
			   // When any list entry has its child reload flag set, the whole tree is refreshed
			   // first so the list is re-read after that update.
			   PartnerOSEPKComponent.updatePartnerOSProfileItems(resouce, realTimeRefreshColumn);
		   }

		   //更新されたリストを取得し直す。
		   informationList = posdm.getSubProfileList();
		   // The list is re-read after the refresh; an empty list ends the sort with the tree
		   // unchanged.
		   if (informationList.size() <= 0) {
			   //データが無ければ終了
			   return;
		   }
		   //ソートの種類に従って処理を行う。
		   switch(sortColumn){
		   // Category sorts only parent entries, keyed on the category text of each entry's first
		   // sub-profile item, so every entry must hold at least one item.
		   case PROFILEPANEL_CATEGRY_COLUMN_POINT:
			   //カテゴリ用ソート Parent項目のみ対して行う。
			   parentFlag = true;
			   childFlag = false;
			   for (int i = 0; i < informationList.size(); i++){
				   //ソートデータにデータをセットする。
				   ArrayList<PartnerOSSubProfileInformation> SubProfileList = informationList.get(i).getSubProfileInformationList();
				   informationList.get(i).setSortStringData(SubProfileList.get(0).getCategoryString());
			   }
			   break;
		   // ID sorts only children, keyed on the resource ID zero-filled to 5 digits, e.g. "42"
		   // becomes "00042" so that text order matches number order.
		   case PROFILEPANEL_ID_COLUMN_POINT: 
			   //ID用ソート Child項目のみ対して行う。
			   parentFlag = false;
			   childFlag = true;

			   for (int i = 0; i < informationList.size(); i++){
				   if(informationList.get(i).getProfileStructType() == true) {
					   //Child項目が存在する場合のみ、ソートを行う。
					   ArrayList<PartnerOSSubProfileInformation> SubProfileList = informationList.get(i).getSubProfileInformationList();
					   for (int j = 0 ; j < SubProfileList.size(); j++){
						   String setString = makeZeroFillSortString(SubProfileList.get(j).getResourceIDString(), 5, "");
						   //ソートデータにデータをセットする。
						   SubProfileList.get(j).setSortStringData(setString);
					   }
				   }
			   }
			   break;
		   // Name and entry sorts key only children whose category text is empty; others get an
		   // empty key, so their place depends on how the comparators order an empty string.
		   case PROFILEPANEL_NAME_COLUMN_POINT: 
			   //名前用ソート Child項目のみ対して行う。
			   parentFlag = false;
			   childFlag = true;

			   for (int i = 0; i < informationList.size(); i++){
				   if(informationList.get(i).getProfileStructType() == true) {
					   //Child項目が存在する場合のみ、ソートを行う。
					   ArrayList<PartnerOSSubProfileInformation> SubProfileList = informationList.get(i).getSubProfileInformationList();
					   for (int j = 0 ; j < SubProfileList.size(); j++){
						   String setString = "";

						   //カテゴリ値が空の場合に、ソートを行う。
						   if(SubProfileList.get(j).getCategoryString().equals("")) {
							   setString = SubProfileList.get(j).getNameStringData();
						   }
						   //ソートデータにデータをセットする。
						   SubProfileList.get(j).setSortStringData(setString);
					   }
				   }
			   }
			   break;
		   case PROFILEPANEL_ENTRY_COLUMN_POINT: 
			   //エントリ用ソート Child項目のみ対して行う。
			   parentFlag = false;
			   childFlag = true;

			   for (int i = 0; i < informationList.size(); i++){
				   if(informationList.get(i).getProfileStructType() == true) {
					   //Child項目が存在する場合のみ、ソートを行う。
					   ArrayList<PartnerOSSubProfileInformation> SubProfileList = informationList.get(i).getSubProfileInformationList();
					   for (int j = 0 ; j < SubProfileList.size(); j++){
						   String setString = "";

						   //カテゴリ値が空の場合に、ソートを行う。
						   if(SubProfileList.get(j).getCategoryString().equals("")) {
							   setString = SubProfileList.get(j).getEntrySymbolStringData();
						   }
						   //ソートデータにデータをセットする。
						   SubProfileList.get(j).setSortStringData(setString);
					   }
				   }
			   }
			   break;
		   // Value sorts both levels: parents by their value zero-filled to 20 digits, and
		   // children with an empty category by their category value string.
		   case PROFILEPANEL_VALUE_COLUMN_POINT:
			   //Value用のソート Parent・Child共に行う。
			   parentFlag = true;
			   childFlag = true;

			   for (int i = 0; i < informationList.size(); i++){
				   {
					   //ソートデータにデータをセットする。
					   //親項目に対してソートデータをセットする。
					   informationList.get(i).setSortStringData(makeZeroFillSortString(informationList.get(i).getProfileValue(), 20, ""));
				   }
				   if(informationList.get(i).getProfileStructType() == true) {
					   //Child項目が存在する場合のみ、ソートデータをセットする
					   ArrayList<PartnerOSSubProfileInformation> SubProfileList = informationList.get(i).getSubProfileInformationList();
					   for (int j = 0 ; j < SubProfileList.size(); j++){
						   String setString = "";

						   //カテゴリ値が空の場合に、ソートを行う。
						   if(SubProfileList.get(j).getCategoryString().equals("")) {
							   // For queue-type OS structures a child value of "-" gets a key that
							   // depends on the direction, rather than the usual zero-fill.
							   if ((posdm.getQueueTypeOSStruct())
							     &&(SubProfileList.get(j).getCategoryValueString().equals("-"))){
								   //OSStructキュー系は昇順降順でデータ種別を変える
								   switch(sortType){
								   case 0:
									   // Ascending uses the nine-fill key; when "-" does not parse
									   // as a base-10 int, this becomes "9999999999999999999-",
									   // which starts with nines.
									   setString =  makeNineFillSortString(SubProfileList.get(j).getCategoryValueString(), 20, "");
									   break;
								   case 1:
									   // Descending uses the key of value 0, i.e. twenty zeros,
									   // for the same "-" rows.
									   setString =  makeZeroFillSortString("0", 20, "");
									   break;
								   default:
									   break;
								   }
							   } else {
								   // Any other child value is zero-filled to 20 digits when it
								   // parses as an int, or left-padded with zeros to 20 characters
								   // when it does not.
								   setString = makeZeroFillSortString(SubProfileList.get(j).getCategoryValueString(), 20, "");
							   }
						   }
						   //ソートデータにデータをセットする。
						   SubProfileList.get(j).setSortStringData(setString);
					   }
				   }
			   }
			   break;
		   // Ratio follows the same rules as value, using the parent ratio and the child ratio
		   // strings instead.
		   case PROFILEPANEL_RATIO_COLUMN_POINT: 
			   //ratio用のソート Parent・Child共に行う。
			   parentFlag = true;
			   childFlag = true;

			   for (int i = 0; i < informationList.size(); i++){
				   {
					   //ソートデータにデータをセットする。
					   //親項目に対してソートデータをセットする。
					   informationList.get(i).setSortStringData(makeZeroFillSortString(informationList.get(i).getProfileRatio(), 20, ""));
				   }

				   if(informationList.get(i).getProfileStructType() == true) {
					   //Child項目が存在する場合のみ、ソートデータをセットする
					   ArrayList<PartnerOSSubProfileInformation> SubProfileList = informationList.get(i).getSubProfileInformationList();
					   for (int j = 0 ; j < SubProfileList.size(); j++){
						   String setString = "";

						   //カテゴリ値が空の場合に、ソートを行う。
						   if(SubProfileList.get(j).getCategoryString().equals("")) {
							   if ((posdm.getQueueTypeOSStruct())
						         &&(SubProfileList.get(j).getCategoryValueString().equals("-"))){
								   //OSStructキュー系は昇順降順でデータ種別を変える
									   switch(sortType){
									   case 0:
										   // Ascending gives a "-" ratio the nine-fill key, as the
										   // value case does.
										   setString =  makeNineFillSortString(SubProfileList.get(j).getRatioString(), 20, "");
										   break;
									   case 1:
										   // Descending gives "-" the key of "0.00", which does
										   // not parse as an int and so becomes 16 zeros followed
										   // by "0.00".
										   setString =  makeZeroFillSortString("0.00", 20, "");
										   break;
									   default:
										   break;
									   }
							   } else {
								   setString = makeZeroFillSortString(SubProfileList.get(j).getRatioString(), 20, "");
							   }
						   }

						   //ソートデータにデータをセットする。
						   SubProfileList.get(j).setSortStringData(setString);
					   }
				   }
			   }
			   break;
		   }

		   //ソートの実行
		   switch(sortType){
		   // Sort type 0 applies the ascending comparators and 1 the descending ones; any other
		   // value sorts nothing, but the tree is still rebuilt below.
		   case 0:
			   if (childFlag == true){
				   //Child項目が存在する場合のみ、Sortを行う。
				   for (int i = 0; i < informationList.size(); i++){
					   //子データをソート済みのデータとして設定する。
					   if(informationList.get(i).getProfileStructType() == true) {
						   Collections.sort(informationList.get(i).getSubProfileInformationList(), new ComparatorSubProfileSortData_ASC());
					   }
				   }
			   }

			   if(parentFlag) {
				   // Parent entries are reordered in the data manager's list itself, which is the
				   // list that later index-based fetches read from.
				   Collections.sort(informationList, new ComparatorProfileSortData_ASC());
			   }
			   break;
		   // Same steps as ascending, with the descending comparators for children and parents.
		   case 1:
			   if (childFlag == true){
				   //Child項目が存在する場合のみ、Sortを行う。
				   for (int i = 0; i < informationList.size(); i++){
					   //子データをソート済みのデータとして設定する。
					   if(informationList.get(i).getProfileStructType() == true) {
						   Collections.sort(informationList.get(i).getSubProfileInformationList(), new ComparatorSubProfileSortData_DESC());
					   }
				   }
			   }

			   if(parentFlag) {
				   Collections.sort(informationList, new ComparatorProfileSortData_DESC());
			   }
			   break;
		   }

		   // The first row is read before removeAll, so the tree must hold a row when a sort is
		   // requested.
		   Rectangle bounds = resouce.getItem(0).getBounds(6);
		   int BaseHeight = bounds.height;
		   int BaseWidth = bounds.width;

		   //現在表示されているTreeの更新していく。
		   resouce.removeAll();

		   //ソート済みのデータを元にtreeを構築する
		   for (int i = 0; i < informationList.size(); i++)
		   {
			   //親データ用の処理
			   TreeItem parent_addItem = new TreeItem(resouce, SWT.NULL);
			   // Every list entry gets a parent row, with no define-type filter. The first
			   // sub-profile item stands for the parent, so a list of size n gets n - 1 child
			   // rows; e.g. a list of 4 items gives 1 parent row and 3 child rows.
			   if (informationList.get(i).getSubProfileInformationList().size() > 1){
				   //子データが存在する場合。
				   for (int j = 1; j < informationList.get(i).getSubProfileInformationList().size(); j++){
					   // Rows are created here with no text or image; their content is not set in
					   // this method.
					   TreeItem child_addItem = new TreeItem(parent_addItem, SWT.NULL);
				   }
			   }
		   }
	   }

	   /**
	    * subprofileListから、テーブルに表示するデータに加工(レイアウトを合わせる)
	    * @param ChildIndex indexの値がマイナス値の場合は、親(カテゴリ)とみなす
	    * @return レイアウトデータ
	    */
	   private static String[] getProfileDataListToTreeString(ArrayList<PartnerOSSubProfileList> subprofileList, int parentIndex, int childIndex) {
		   // Seven slots, one per text column plus slot 6 for the image column, which stays empty.
		   String[] rowString = {"","","","","","",""};

		   if (childIndex < 0){
			   // 親項目の下に追加する項目は親項目。
			   rowString[0] = subprofileList.get(parentIndex).getProfileCategory();
			   rowString[1] = "";
			   rowString[2] = "";
			   rowString[3] = "";
			   rowString[4] = subprofileList.get(parentIndex).getProfileValue();
			   rowString[5] = subprofileList.get(parentIndex).getProfileRatio();
			   rowString[6] = "";

		   } else {
			   //項目追加は、子項目
			   rowString[0] = "";
			   // A child row fills ID, name, entry, value and ratio in columns 1 to 5 from the
			   // sub-profile item at childIndex and leaves the category column blank.
			   rowString[1] = subprofileList.get(parentIndex).getSubProfileInformationList().get(childIndex).getResourceIDString();
			   rowString[2] = subprofileList.get(parentIndex).getSubProfileInformationList().get(childIndex).getNameStringData();
			   rowString[3] = subprofileList.get(parentIndex).getSubProfileInformationList().get(childIndex).getEntrySymbolStringData();
			   rowString[4] = subprofileList.get(parentIndex).getSubProfileInformationList().get(childIndex).getCategoryValueString();
			   rowString[5] = subprofileList.get(parentIndex).getSubProfileInformationList().get(childIndex).getRatioString();
			   rowString[6] = "";
		   }
		   return rowString;
	   }
	   /**
	    * 
	    * @param targetText 対象文字列
	    * @param zeroCount ゼロで埋める桁数
	    * @param replaseText 文字列から取り除く文字列
	    * @return ゼロ埋め文字列
	    */
	   private static String makeZeroFillSortString(String targetText, int zeroCount, String replaseText) {
		   //昇順・降順用、ゼロ埋めされた文字列を返す。
		   String retString = targetText;
		   // Empty text is returned unchanged, so an empty key stays empty rather than becoming
		   // all zeros.
		   if (retString.length() > 0) {
			   String tempString = targetText;
			   // Removal is skipped when replaseText is empty; every call in this file passes "".
			   if (replaseText.length() > 0) {
				   tempString = tempString.replace(replaseText, "");
			   }
			   // Text that parses as a base-10 int is formatted with a zero-padded width of
			   // zeroCount, e.g. "42" with 20 gives eighteen zeros followed by "42".
			   if (PartnerOSTools.checkParseInt(tempString, PartnerOSTools.TryTypeEnum.BASE10)) {
				   String formatString  = "%0" + String.valueOf(zeroCount) + "d";
				   tempString = PartnerOSTools.makeFormatString(formatString, Integer.parseInt(tempString));
				   retString = tempString;
			   } else {
				   //parse出来ない場合は、ゼロで埋めた20桁の文字列とする
				   tempString = "00000000000000000000" + tempString;
				   // Text that does not parse is padded with twenty zeros and cut to its last 20
				   // characters, whatever zeroCount is; e.g. "12.5" gives 16 zeros followed by
				   // "12.5", and text longer than 20 keeps only its last 20 characters.
				   retString = tempString.substring(tempString.length() - 20);
			   }	
		   }
		   return retString;
	   }
	   /**
	    * Same steps as makeZeroFillSortString, but text that does not parse is padded with nines,
	    * so it gets a key starting with nines.
	    */
	   private static String makeNineFillSortString(String targetText, int nineCount, String replaseText) {
		   //昇順・降順用、9埋めされた文字列を返す。
		   String retString = targetText;
		   // Empty text is returned unchanged here as well.
		   if (retString.length() > 0) {
			   String tempString = targetText;
			   if (replaseText.length() > 0) {
				   tempString = tempString.replace(replaseText, "");
			   }
			   if (PartnerOSTools.checkParseInt(tempString, PartnerOSTools.TryTypeEnum.BASE10)) {
				   String formatString  = "%9" + String.valueOf(nineCount) + "d";
				   tempString = PartnerOSTools.makeFormatString( formatString, Integer.parseInt(tempString));
				   retString = tempString;
			   } else {
				   //parse出来ない場合は、9で埋めた20桁の文字列とする（ソート上の無限大として扱う）
				   tempString = "99999999999999999999" + tempString;
				   // For example, "-" gives nineteen nines followed by "-", and "abc" gives
				   // seventeen nines followed by "abc".
				   retString = tempString.substring(tempString.length() - 20);
			   }	
		   }
		   return retString;
	   }

	/**
	 * Sets the child reload flag of one list entry, or of every entry when Parentindex is -1. A
	 * null list or an index at or past the end is ignored; indexes below -1 are not checked.
	 */
	public static void setTreeChildUpdateFlag(int Parentindex, boolean reloadflag) {
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		if (posdm.getSubProfileList() == null) {
		} else {
			if (Parentindex >= posdm.getSubProfileList().size()) {
			} else {
				if (Parentindex != -1) {
					// The index is a position in the data manager's sub-profile list, which
					// profileSortProcess may have reordered.
					posdm.getSubProfileList().get(Parentindex).setChildReloadflag(reloadflag);
				} else {
					for (int index = 0; index < posdm.getSubProfileList().size(); index++) {
						posdm.getSubProfileList().get(index).setChildReloadflag(reloadflag);
					}
				}
			}
		}
	}

	/**
	 * Returns one entry's child reload flag, or for -1 whether any entry has it set; a null list
	 * or an index at or past the end gives false.
	 */
	public static boolean getTreeChildUpdateFlag(int Parentindex) {
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager();
		boolean resault = false;
		if (posdm.getSubProfileList() == null) {
		} else {
			if (Parentindex >= posdm.getSubProfileList().size()) {
			} else {
				if (Parentindex != -1) {
					resault = posdm.getSubProfileList().get(Parentindex).getChildReloadflag();
				} else {
					// Scanning stops at the first entry whose flag is set, so for -1 the result is
					// true if at least one entry needs reloading.
					for (int index = 0; index < posdm.getSubProfileList().size(); index++) {
						resault = posdm.getSubProfileList().get(index).getChildReloadflag();
						if (resault == true){
							return resault; //一ヶ所でも更新が必用な部分がある場合は、チェックを中止し、trueを返す
						}
					}
				}
			}
		}
		// With an empty list and -1, the loop does not run and false is returned.
		return resault;
	}
}
