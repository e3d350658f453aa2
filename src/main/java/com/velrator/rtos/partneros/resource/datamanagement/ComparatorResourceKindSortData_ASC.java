/*
 * Ascending comparator for PartnerOSResourceKindInformation by sort string, reducing the
 * String.compareTo result to -1, 0 or 1.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.Comparator;

/**
 * データのソートを行う為のComparatorクラス<br>
 * (昇順)<br>
 *
 */
public class ComparatorResourceKindSortData_ASC implements Comparator<PartnerOSResourceKindInformation> {
	@Override
	public int compare(PartnerOSResourceKindInformation t1, PartnerOSResourceKindInformation t2) {
		int retNum = 0;

		// Comparison is by character code, so "B" sorts before "a" and "10" before "9".
		if (t1.getSortStringData().compareTo(t2.getSortStringData()) < 0) {
			retNum = -1;
		} else if (t1.getSortStringData().compareTo(t2.getSortStringData()) > 0) {
			retNum = 1;
		} else {
			retNum = 0;
		}

		return retNum;
	}
}
