package com.tool.newtool97;

/** Ids of the data binding variables of this app's layouts (see DataBinderMapperImpl.InnerBrLookup). */
public class BR {
    public static final int _all = 0;

    public static final int OnItemListener = 1;

    public static final int onClickListener = 2;

    public static final int titleRight = 3;

    public static final int titleStr = 4;
}
