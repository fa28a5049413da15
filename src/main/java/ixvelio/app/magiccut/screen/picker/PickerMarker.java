/*
 * Empty interface with no members to implement.
 */
package ixvelio.app.magiccut.screen.picker;

public interface PickerMarker {}
