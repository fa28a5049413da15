/*
 * Empty final class with no members or behaviour.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

public final class GalleryEmpty {}
