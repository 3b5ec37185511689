/*
 * Mutable rectangle holding left, top, right and bottom as floats.
 */
package cc.telbefen.widget;

class FloatRect {
    float left, top, right, bottom;
}
