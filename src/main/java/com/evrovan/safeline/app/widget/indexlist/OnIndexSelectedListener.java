/*
 * Receives the letter a LetterListView touch lands on, once for each change of letter.
 */
package com.evrovan.safeline.app.widget.indexlist;

public interface OnIndexSelectedListener {

    void onIndexSelected(String index);
}
