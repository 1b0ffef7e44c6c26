package com.tool.newtool97.widget.pop;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The filter popup of the local file list, which builds it and does not show it.
 */
public class FilterPopup extends PopupWindow {
    public FilterPopup(Context context) {
        super(context);
    }
}
