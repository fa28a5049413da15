package remote;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ixvelio.app.magiccut.data.editor.ImageGraphicCategory;

/** Element type of the graphic categories list in remote config. */
public final class CategoryListType extends TypeToken<List<ImageGraphicCategory>> {
}
