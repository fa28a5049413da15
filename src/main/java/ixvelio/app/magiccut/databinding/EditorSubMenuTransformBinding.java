package ixvelio.app.magiccut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;

/**
 * Holds editor_sub_menu_transform's views: the top bar and the rotate and flip buttons.
 */
public final class EditorSubMenuTransformBinding implements ViewBinding {
    private final View rootView;
    public final EditorSubMenuTopBinding viewTop;
    public final NestedScrollView scrollView;
    public final TextView transform90;
    public final TextView transformFlipHorizontal;
    public final TextView transformFlipVertical;

    private EditorSubMenuTransformBinding(View rootView, EditorSubMenuTopBinding viewTop, NestedScrollView scrollView, TextView transform90, TextView transformFlipHorizontal, TextView transformFlipVertical) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.scrollView = scrollView;
        this.transform90 = transform90;
        this.transformFlipHorizontal = transformFlipHorizontal;
        this.transformFlipVertical = transformFlipVertical;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views go straight into parent, which becomes the root, so a null parent throws
     * before inflating.
     */
    public static EditorSubMenuTransformBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_sub_menu_transform, parent);
        return bind(parent);
    }

    /**
     * Stops at the first missing id; id then still holds it for the message below.
     */
    public static EditorSubMenuTransformBinding bind(View rootView) {
        int id = R.id.view_top;
        View viewTop = ViewBindings.findChildViewById(rootView, id);
        if (viewTop != null) {
            // Bound as soon as it is found, so a view missing inside the top bar throws from
            // there, naming that inner id, before scroll_view is looked up.
            EditorSubMenuTopBinding viewTopBinding = EditorSubMenuTopBinding.bind(viewTop);
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.transform_90;
                TextView transform90 = ViewBindings.findChildViewById(rootView, id);
                if (transform90 != null) {
                    id = R.id.transform_flip_horizontal;
                    TextView transformFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
                    if (transformFlipHorizontal != null) {
                        id = R.id.transform_flip_vertical;
                        TextView transformFlipVertical = ViewBindings.findChildViewById(rootView, id);
                        if (transformFlipVertical != null) {
                            // Reached only when all five views were found.
                            return new EditorSubMenuTransformBinding(rootView, viewTopBinding, scrollView, transform90, transformFlipHorizontal, transformFlipVertical);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
