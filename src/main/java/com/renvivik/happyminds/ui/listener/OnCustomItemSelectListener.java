/*
 * Callback for a row selection, passing only the chosen position.
 */
package com.renvivik.happyminds.ui.listener;

public interface OnCustomItemSelectListener {
    void onItemClick(int mPosition);
}
