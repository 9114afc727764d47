/*
 * Holds a shared, static array of Android market search links for a publisher.
 */
package com.melrono.forblblbcliubs.utils;

public class DownloadApps {
    public static String[] links = new String[]{"market://search?q=pub:Sample+Studio"};
}
