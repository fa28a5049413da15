/*
 * Inflates the empty-template item layout, looks up five required children and wraps them with the
 * root in a binding, failing at construction if any child is absent. Beyond that the view only
 * holds caller-set state: grid column text, max dimension, template, thumbnail size and click
 * listener. Nothing shown here reads that state back except the getters. getItem throws until
 * setItem has been called.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutine.ViewLookup;

import kotlin.jvm.internal.Intrinsics;

import ok.CommonDialogBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.Template;

public final class HomeTemplateEmptyItemView extends ConstraintLayout {

    /**
     * Built once in the constructor, so it always holds the root and the five children found
     * there.
     */
    public final CommonDialogBinding binding;

    /**
     * Starts as the empty string and the setter rejects null, so this never reads as null after
     * construction.
     */
    public String gridCol;

    public String maxDimension;
    public Template item;

    public Float thumbnailSize;
    public View.OnClickListener clickListener;

    public HomeTemplateEmptyItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.home_template_empty_item_view, this);
        // Tracks the ID being looked up, so the exception at the end names the first child that
        // was missing; each successful lookup moves it to the next ID.
        int missingId = R.id.container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(R.id.container, this);
        if (constraintLayout != null) {
            missingId = R.id.preview_container;
            FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(R.id.preview_container, this);
            if (frameLayout != null) {
                missingId = R.id.title;
                TextView textView = (TextView) ViewLookup.findChildViewById(R.id.title, this);
                if (textView != null) {
                    missingId = R.id.view_template;
                    HomeTemplatePreview homeTemplatePreview = (HomeTemplatePreview) ViewLookup.findChildViewById(R.id.view_template, this);
                    if (homeTemplatePreview != null) {
                        missingId = R.id.view_thumbnail;
                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.id.view_thumbnail, this);
                        if (imageView != null) {
                            // Only reached when every lookup succeeded, so the binding never holds
                            // a null child.
                            this.binding = new CommonDialogBinding(this, constraintLayout, frameLayout, textView, homeTemplatePreview, imageView, 7);
                            this.gridCol = "";
                            return;
                        }
                    }
                }
            }
        }
        // Any failed lookup lands here, so a view missing part of its layout is never returned
        // half-built.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getGridCol() {
        return this.gridCol;
    }

    public final Template getItem() {
        // Reading the item before setItem throws UninitializedPropertyAccessException, so the null
        // return after it is never reached.
        Template template = this.item;
        if (template != null) {
            return template;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        return null;
    }

    public final String getMaxDimension() {
        return this.maxDimension;
    }

    public final Float getThumbnailSize() {
        return this.thumbnailSize;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setGridCol(String str) {
        // Null is rejected here, which keeps gridCol non-null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gridCol = str;
    }

    public final void setItem(Template template) {
        Intrinsics.checkNotNullParameter(template, "<set-?>");
        this.item = template;
    }

    public final void setMaxDimension(String str) {
        this.maxDimension = str;
    }

    public final void setThumbnailSize(Float f10) {
        this.thumbnailSize = f10;
    }
}
