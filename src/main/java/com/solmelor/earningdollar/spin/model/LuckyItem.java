package com.solmelor.earningdollar.spin.model;

/**
 * Plain data holder; icon is package-private, so only this package can access it.
 */
public class LuckyItem {
    public String text;

    // The id of the icon
    int icon;

    // Background color of the pie
    public int color;

}
