/*
 * These ints are given to MultiTypeAdapter as variableId and passed on to setVariable. _all is the
 * id the data-binding runtime uses for a change to every property.
 */
package com.aldafen.stralizer;

/**
 * Variable ids of the layouts, in alphabetical order of the variable names as the data-binding
 * compiler numbers them: the Activity of main_activity_list, the DesignEntry of design_list and the
 * PhotoPath of designit_photo_list.
 */
public class BR {

    public static final int _all = 0;

    public static final int activityData = 1;

    public static final int design = 2;

    public static final int photo = 3;
}
