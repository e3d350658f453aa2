/*
 * Reads one brace-delimited block of a define file into a tree. readTargetDefineData splits the
 * header text before '{' into a keyword and an optional name, and maps the keyword to a numeric
 * type code. It then reads the following lines: comment-stripped empty lines are skipped, a line
 * with '{' starts a child block read recursively from the same reader, a line with '}' ends this
 * block, and any other line is kept as text. Because a child consumes the shared reader up to its
 * own closing brace, the parent resumes on the line after it.
 */
package com.velrator.rtos.partneros.common.osdefinefile;

import com.velrator.rtos.partneros.common.PartnerOSDataManager;
import com.velrator.rtos.partneros.common.PartnerOSManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

/** Define内の全階層を維持するためのクラス */
public class PartnerOSDefineAllData {

	/** 定義キーのデータ型 */
	private byte defineKeyDataType;

	/** 定義名 */
	private String defineNameData;

	/** 当該定義のネスト化する格納先リスト */
	private ArrayList<PartnerOSDefineAllData> posdadNestList;

	/** ネスト定義数 */
	private byte nestCount;

	/** 当該定義の格納先リスト */
	private ArrayList<String> posdadLineList;

	public byte getDefineKeyDataType() {
		return defineKeyDataType;
	}

	public String getDefineNameData() {
		return defineNameData;
	}

	public ArrayList<PartnerOSDefineAllData> getPosdadNestList() {
		return posdadNestList;
	}

	public byte getNestCount() {
		return nestCount;
	}

	public void setNestCount(byte value) {
		this.nestCount = value;
	}

	public ArrayList<String> getPosdadLineList() {
		return posdadLineList;
	}

	/**
	 * コンストラクタ
	 */
	public PartnerOSDefineAllData() {
		initialize();
	}

	/**
	 * 初期化
	 */
	private void initialize() {
		// 内部情報の初期化
		if (this.posdadNestList != null && this.posdadNestList.size() > 0) {
			this.posdadNestList.clear();
		}
		// Both lists stay null until readTargetDefineData accepts a header, so the getters can
		// return null.
		this.posdadNestList = null;
		if (this.posdadLineList != null && this.posdadLineList.size() > 0) {
			this.posdadLineList.clear();
		}
		this.posdadLineList = null;
		this.defineKeyDataType = 0;
		this.nestCount = 0;
	}

	/**
	 * 定義ブロック読み込み処理
	 * 
	 * @param b_Reader
	 *            Partner OS Define・BufferedReader
	 * @param rowData
	 *            : '{'を含む定義開始行の文字列
	 * 
	 * @return 正常:True、異常:False
	 */
	public boolean readTargetDefineData(BufferedReader b_Reader, String rowData) {
		boolean resultFlag = false;

		String stringTemp = "";
		String stringName = "";
		int spaceIndex;

		this.defineKeyDataType = 0 ;
		PartnerOSDataManager posdm = PartnerOSManager.getInstance().getPartnerOSDataManager() ;

		int startIndex = rowData.indexOf("{", 0);
		// Needs at least one character before '{'. A line starting with '{', or one without '{',
		// leaves the lists null and returns false.
		if (startIndex > 0) {
			// '{'より前の文字列を抜き出し
			stringTemp = PartnerOSTools.subString_Java(rowData, 0, startIndex);
			stringTemp = PartnerOSTools.trim_Space(stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);

			// スペースの位置を取り出す
			spaceIndex = stringTemp.indexOf(" ", 0);

			// For example, "DATASECTION data1" has its space at 11, giving name "data1" and
			// keyword "DATASECTION" (type 11). Without a space, the whole text is the keyword and
			// defineNameData is left unchanged.
			if (spaceIndex > 0) {
				stringName = PartnerOSTools.subString_Java(stringTemp, spaceIndex,
						stringTemp.length() - spaceIndex);
				stringName = PartnerOSTools.trim_Space(stringName, PartnerOSTools.TrimTypeEnum.BOTH);
				this.defineNameData = stringName;

				stringTemp = stringTemp.substring(0, spaceIndex );
				// Repeats the cut made by the line above, so the keyword is unchanged.
				stringTemp = PartnerOSTools.subString_Java(stringTemp, 0, spaceIndex);
				stringTemp = PartnerOSTools.trim_Space(stringTemp, PartnerOSTools.TrimTypeEnum.BOTH);

			}

			// スタック情報の場合は割り当て先名称を固定文字列で設定する
			if (stringTemp.equals("STACK")) {
				stringName = "STACK";
				this.defineNameData = stringName;
			}

			switch (stringTemp) {
			case "FILEVERSION":
				this.defineKeyDataType = 1;
				break;
			case "OS":
				this.defineKeyDataType = 3;
				break;
			case "OSINFORMATION":
				this.defineKeyDataType = 4;
				break;
			case "OSNAME":
				this.defineKeyDataType = 5;
				break;
			case "OSSECTION":
				this.defineKeyDataType = 8;
				break;
			case "PROGRAMSECTION":
				this.defineKeyDataType = 9;
				break;
			case "DATASECTION":
				this.defineKeyDataType = 11;
				break;
			case "CURRENTTASK":
				this.defineKeyDataType = 13;
				break;
			case "CONDITION":
				this.defineKeyDataType = 14;
				break;
			case "CURRENTDATA":
				this.defineKeyDataType = 20;
				break;
			case "OBJECT":
				this.defineKeyDataType = 27;
				break;
			case "NUMBER":
				this.defineKeyDataType = 28;
				break;
			case "KIND":
				this.defineKeyDataType = 35;
				break;
			case "ACCESSAREA":
				this.defineKeyDataType = 36;
				break;
			case "DISPLAY":
				this.defineKeyDataType = 39;
				break;
			case "TESTDATA":
				this.defineKeyDataType = 40;
				break;
			case "OTHER":
				this.defineKeyDataType = 44;
				break;
			case "STACKINFORMATION":
				this.defineKeyDataType = 45;
				break;
			case "AREAINFORMATION":
				this.defineKeyDataType = 51;
				break;
			case "STACKSECTION":
				this.defineKeyDataType = 52;
				break;
			case "OSSTACKINFORMATION":
				this.defineKeyDataType = 64;
				break;
			case "OSAREAINFORMATION":
				this.defineKeyDataType = 65;
				break;
			case "OSSTACKSECTION":
				this.defineKeyDataType = 66;
				break;
			case "PROFILE":
				this.defineKeyDataType = 70;
				break;
			case "SUBPROFILE":
				this.defineKeyDataType = 71;
				break;
			case "NAME":
				this.defineKeyDataType = 75;
				break;
			case "CALCULATION":
				this.defineKeyDataType = 78;
				break;
			case "MEMORYCHECK":
				this.defineKeyDataType = 79;
				break;
			case "OPERANDDATA":
				this.defineKeyDataType = 87;
				break;
			case "STACK":
				this.defineKeyDataType = 90;
				break;
			default:
				// Unknown keywords get type 0, the same as the initial value, but the block body
				// is still read.
				this.defineKeyDataType = 0;
			}

			ArrayList<PartnerOSDefineAllData> posdadNestData = new ArrayList<PartnerOSDefineAllData>();
			this.posdadNestList = posdadNestData;
			ArrayList<String> posdadLineData = new ArrayList<String>();
			this.posdadLineList = posdadLineData;

			try {
				// 最大1024行まで行単位で読み込む

				for (int i = 0; i < 1024; i++) {
					String stringWork = "";

					stringWork = b_Reader.readLine();

					String returnString = posdm.getPartnerOSDefineDecidedData().trimComment( stringWork) ;

					// 空行は読み飛ばす
					if ( returnString.length() > 0) {

						// ネスト開始チェック、この場合は再帰呼び出し
						int leftBraceIndex = returnString.indexOf( "{", 0);
						// '{' is checked before '}', so a line holding both opens a child block,
						// and its '}' does not close anything.
						if (leftBraceIndex >= 0) {
							PartnerOSDefineAllData posdad = new PartnerOSDefineAllData();
							resultFlag = posdad.readTargetDefineData( b_Reader, returnString);
							if (resultFlag != true) {
										// A child's failure aborts this read too, so the failure
										// propagates up every level of the recursion.
										return (resultFlag);
							}

							this.posdadNestList.add( posdad);
							// Acts as a flag set to 1, not a counter; the real number of children
							// is the size of the nest list.
							this.nestCount = 1;
						} else {
							// ネスト終了チェック
							int rightBraceIndex = returnString.indexOf( "}", 0);
							// A '}' anywhere in the line closes the block, and any text before it
							// on that line is dropped.
							if (rightBraceIndex >= 0) {
								resultFlag = true;
								return (resultFlag);
							}
							// 行データを格納
							this.posdadLineList.add( returnString);
						}
					}
				}
			} catch (IOException e) {
				// After an IOException the return is false.
				e.printStackTrace();
				// An I/O failure ends the read with false.
				resultFlag = false;
			}
		}
		return resultFlag;
	}

}
