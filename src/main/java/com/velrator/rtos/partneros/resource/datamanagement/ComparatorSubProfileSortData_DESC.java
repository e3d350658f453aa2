/*
 * Descending comparator for PartnerOSSubProfileInformation; only the sort-string order is
 * reversed, and entries with a category still come first.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.Comparator;

/**
 * データのソートを行う為のComparatorクラス<br>
 * (降順)<br>
 *
 */
public class ComparatorSubProfileSortData_DESC implements Comparator<PartnerOSSubProfileInformation> {
	@Override
	public int compare(PartnerOSSubProfileInformation t1, PartnerOSSubProfileInformation t2) {
		int retNum = 0;

		// カテゴリの項目は、Viewの先頭に表示するためにこの処理となる。
		/* "a" < "A ~ Z" < " " の順番になる */
		if (!(t2.getCategoryString().equals("")) && t1.getCategoryString().equals("")) {
			retNum = 1;
		} else if (!(t1.getCategoryString().equals("")) && t2.getCategoryString().equals("")) {
			retNum = -1;
		} else if (t1.getSortStringData().compareTo(t2.getSortStringData()) < 0) {
			retNum = 1;
		} else if (t1.getSortStringData().compareTo(t2.getSortStringData()) > 0) {
			retNum = -1;
		} else {
			retNum = 0;
		}

		return retNum;
	}
}
