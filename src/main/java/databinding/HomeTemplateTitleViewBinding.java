package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class HomeTemplateTitleViewBinding implements ViewBinding {
    public final View rootView;
    public final ShapeableImageView imageView;
    public final View selectedBg1;
    public final View selectedBg2;

    /**
     * All four views are stored as given, with no null check. selectedBg1 and selectedBg2 may be
     * any View.
     */
    public HomeTemplateTitleViewBinding(View rootView, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
