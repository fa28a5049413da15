/*
 * Callback contract for a color picker: either a chosen color string or a dismissal.
 */
package ixvelio.app.magiccut.customview;

public interface ColorPickListener {
    void onColorSelected(String color);
    void onDismiss();
}
