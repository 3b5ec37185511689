/*
 * Groups SafelineAttrIds values into the int arrays that obtainStyledAttributes takes, which must
 * be sorted by id; reordering or inserting an entry shifts every later index.
 */
package com.evrovan.safeline;

/**
 * Attribute arrays for obtainStyledAttributes, in the order of their ids in SafelineAttrIds; a
 * caller reads each value by its index in the array.
 */
public final class SafelineStyleableIds {
    public static final int[] sfl_LoadingEmptyTipView = {
            SafelineAttrIds.sfl_title, SafelineAttrIds.sfl_img, SafelineAttrIds.sfl_detail };
    /**
     * Index 5 here is edit_text_size and index 11 is edit_arrow_show.
     */
    public static final int[] sfl_SledogEditText = {
            SafelineAttrIds.sfl_edit_type, SafelineAttrIds.edit_hint, SafelineAttrIds.edit_hint_color,
            SafelineAttrIds.edit_icon, SafelineAttrIds.edit_text, SafelineAttrIds.edit_text_size,
            SafelineAttrIds.edit_text_color, SafelineAttrIds.edit_line_show, SafelineAttrIds.edit_line_color,
            SafelineAttrIds.edit_line_height, SafelineAttrIds.edit_icon_show, SafelineAttrIds.edit_arrow_show };
}
