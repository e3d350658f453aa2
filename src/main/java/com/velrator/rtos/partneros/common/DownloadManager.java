/*
 * Declares an empty class that holds no state or behavior.
 */
package com.velrator.rtos.partneros.common;

public class DownloadManager {
}
