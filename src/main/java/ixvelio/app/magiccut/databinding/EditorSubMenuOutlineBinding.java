package ixvelio.app.magiccut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.magiccut.R;

/**
 * Holds editor_sub_menu_outline's views; viewTop is the nested top bar with a binding of its own.
 */
public final class EditorSubMenuOutlineBinding implements ViewBinding {
    private final View rootView;
    public final EditorSubMenuTopBinding viewTop;
    public final NestedScrollView scrollView;
    public final EpoxyRecyclerView rvColor;
    public final Slider sliderBlur;
    public final Slider sliderSize;

    private EditorSubMenuOutlineBinding(View rootView, EditorSubMenuTopBinding viewTop, NestedScrollView scrollView, EpoxyRecyclerView rvColor, Slider sliderBlur, Slider sliderSize) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.scrollView = scrollView;
        this.rvColor = rvColor;
        this.sliderBlur = sliderBlur;
        this.sliderSize = sliderSize;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views go straight into parent, which becomes the root, so a null parent throws
     * before inflating.
     */
    public static EditorSubMenuOutlineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_sub_menu_outline, parent);
        return bind(parent);
    }

    /**
     * Lookups stop at the first missing id, and id still holds it for the message.
     */
    public static EditorSubMenuOutlineBinding bind(View rootView) {
        int id = R.id.view_top;
        View viewTop = ViewBindings.findChildViewById(rootView, id);
        if (viewTop != null) {
            // The top bar is bound as soon as it is found, so a view missing inside it throws from
            // EditorSubMenuTopBinding.bind, naming that inner id, before scroll_view and the rest
            // are checked.
            EditorSubMenuTopBinding viewTopBinding = EditorSubMenuTopBinding.bind(viewTop);
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.rv_color;
                EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
                if (rvColor != null) {
                    id = R.id.slider_blur;
                    Slider sliderBlur = ViewBindings.findChildViewById(rootView, id);
                    if (sliderBlur != null) {
                        id = R.id.slider_size;
                        Slider sliderSize = ViewBindings.findChildViewById(rootView, id);
                        if (sliderSize != null) {
                            return new EditorSubMenuOutlineBinding(rootView, viewTopBinding, scrollView, rvColor, sliderBlur, sliderSize);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
