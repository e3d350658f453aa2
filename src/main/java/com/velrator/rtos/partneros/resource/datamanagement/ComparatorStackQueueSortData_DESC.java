/*
 * Descending comparator for PartnerOSStackQueueInformation by sort string, the reverse of the
 * ascending one.
 */
package com.velrator.rtos.partneros.resource.datamanagement;

import java.util.Comparator;

/**
 * データのソートを行う為のComparatorクラス<br>
 * (降順)<br>
 *
 */
public class ComparatorStackQueueSortData_DESC implements Comparator<PartnerOSStackQueueInformation> {
	@Override
	public int compare(PartnerOSStackQueueInformation t1, PartnerOSStackQueueInformation t2) {
		int retNum = 0;

		// A smaller sort string yields 1 and is placed later; equal strings yield 0.
		if (t1.getSortStringData().compareTo(t2.getSortStringData()) < 0) {
			retNum = 1;
		} else if (t1.getSortStringData().compareTo(t2.getSortStringData()) > 0) {
			retNum = -1;
		} else {
			retNum = 0;
		}

		return retNum;
	}
}
