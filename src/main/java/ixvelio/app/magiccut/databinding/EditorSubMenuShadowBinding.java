package ixvelio.app.magiccut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.ShadowDirectionView;

import ixvelio.app.magiccut.R;

/**
 * Holds editor_sub_menu_shadow's views. The four ic_shadow views are plain Views, and despite its
 * name sliderDirection is typed as ShadowDirectionView, not Slider.
 */
public final class EditorSubMenuShadowBinding implements ViewBinding {
    private final View rootView;
    public final EditorSubMenuTopBinding viewTop;
    public final NestedScrollView scrollView;
    public final EpoxyRecyclerView rvColor;
    public final View icShadowBelow;
    public final View icShadowBelowLeft;
    public final View icShadowBelowRight;
    public final View icShadowRight;
    public final Slider sliderBlur;
    public final ShadowDirectionView sliderDirection;
    public final Slider sliderDistance;
    public final Slider sliderIntensity;

    private EditorSubMenuShadowBinding(View rootView, EditorSubMenuTopBinding viewTop, NestedScrollView scrollView, EpoxyRecyclerView rvColor, View icShadowBelow, View icShadowBelowLeft, View icShadowBelowRight, View icShadowRight, Slider sliderBlur, ShadowDirectionView sliderDirection, Slider sliderDistance, Slider sliderIntensity) {
        this.rootView = rootView;
        this.viewTop = viewTop;
        this.scrollView = scrollView;
        this.rvColor = rvColor;
        this.icShadowBelow = icShadowBelow;
        this.icShadowBelowLeft = icShadowBelowLeft;
        this.icShadowBelowRight = icShadowBelowRight;
        this.icShadowRight = icShadowRight;
        this.sliderBlur = sliderBlur;
        this.sliderDirection = sliderDirection;
        this.sliderDistance = sliderDistance;
        this.sliderIntensity = sliderIntensity;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout's views go straight into parent, which becomes the root, so a null parent throws
     * before inflating.
     */
    public static EditorSubMenuShadowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.editor_sub_menu_shadow, parent);
        return bind(parent);
    }

    /**
     * Checks the ids in the nesting order below and stops at the first missing one; id then still
     * holds it, so the message names that view.
     */
    public static EditorSubMenuShadowBinding bind(View rootView) {
        int id = R.id.view_top;
        View viewTop = ViewBindings.findChildViewById(rootView, id);
        if (viewTop != null) {
            // Bound at once, so a view missing inside the top bar throws from
            // EditorSubMenuTopBinding.bind with that inner id, before any shadow view is checked.
            EditorSubMenuTopBinding viewTopBinding = EditorSubMenuTopBinding.bind(viewTop);
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView != null) {
                id = R.id.rv_color;
                EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
                if (rvColor != null) {
                    id = R.id.ic_shadow_below;
                    View icShadowBelow = ViewBindings.findChildViewById(rootView, id);
                    if (icShadowBelow != null) {
                        id = R.id.ic_shadow_below_left;
                        View icShadowBelowLeft = ViewBindings.findChildViewById(rootView, id);
                        if (icShadowBelowLeft != null) {
                            id = R.id.ic_shadow_below_right;
                            View icShadowBelowRight = ViewBindings.findChildViewById(rootView, id);
                            if (icShadowBelowRight != null) {
                                id = R.id.ic_shadow_right;
                                View icShadowRight = ViewBindings.findChildViewById(rootView, id);
                                if (icShadowRight != null) {
                                    id = R.id.slider_blur;
                                    Slider sliderBlur = ViewBindings.findChildViewById(rootView, id);
                                    if (sliderBlur != null) {
                                        id = R.id.slider_direction;
                                        ShadowDirectionView sliderDirection = ViewBindings.findChildViewById(rootView, id);
                                        if (sliderDirection != null) {
                                            id = R.id.slider_distance;
                                            Slider sliderDistance = ViewBindings.findChildViewById(rootView, id);
                                            if (sliderDistance != null) {
                                                id = R.id.slider_intensity;
                                                Slider sliderIntensity = ViewBindings.findChildViewById(rootView, id);
                                                if (sliderIntensity != null) {
                                                    // Reached only when all eleven views were found.
                                                    return new EditorSubMenuShadowBinding(rootView, viewTopBinding, scrollView, rvColor, icShadowBelow, icShadowBelowLeft, icShadowBelowRight, icShadowRight, sliderBlur, sliderDirection, sliderDistance, sliderIntensity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
