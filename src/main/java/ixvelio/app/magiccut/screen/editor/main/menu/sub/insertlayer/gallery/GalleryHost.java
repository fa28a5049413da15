/*
 * Marker interface with no methods, implemented by GalleryFragment.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.gallery;

public interface GalleryHost {
}
