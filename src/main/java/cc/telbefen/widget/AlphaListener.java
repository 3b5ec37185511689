/*
 * Single-method callback that hands a listener a new float alpha value.
 */
package cc.telbefen.widget;

public interface AlphaListener {
    void onAlphaChanged(float newAplha);
}
