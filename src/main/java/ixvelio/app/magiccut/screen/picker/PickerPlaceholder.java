/*
 * Empty final class that declares no fields, constructors or methods.
 */
package ixvelio.app.magiccut.screen.picker;

public final class PickerPlaceholder {}
