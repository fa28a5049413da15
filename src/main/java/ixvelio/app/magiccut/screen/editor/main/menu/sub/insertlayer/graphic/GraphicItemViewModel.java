/*
 * Epoxy model for one graphic cell. buildView creates a full-width GraphicItemView in code, and
 * bind copies the item and click listener onto it. handlePostBind then reads them back to load the
 * item's real path into the image with Coil, show or hide the pro badge and attach the listener.
 * bind runs before handlePostBind, so the item must already be on the view or getItem throws.
 * equals, hashCode and the diffing bind compare the item with equals, but compare the listener
 * only by whether it is null.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import hashing.HashCodes;

import coil.Coil;
import coil.ImageLoader;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.editor.ImageGraphicShape;

public final class GraphicItemViewModel extends EpoxyModel implements GeneratedModel {
    public ImageGraphicShape item_ImageGraphicShape;
    /**
     * addTo rejects the model unless bit 0 is set.
     */
    public final BitSet setFlags = new BitSet(2);
    public WrappedEpoxyModelClickListener clickListener_OnClickListener = null;

    public GraphicItemViewModel() {
    }

    /**
     * Views come from buildView, so there is no layout resource to return.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Clears only the listener stored on the view; the item stays until the next bind replaces it.
     */
    @Override
    public void unbind(Object object) {
        GraphicItemView view = (GraphicItemView) object;
        view.setClickListener(null);
    }

    /**
     * Pushes only what differs from the previously bound model. A change from one non-null
     * listener to another counts as unchanged, because only null-ness is compared. Going from null
     * to a listener, or back, is pushed.
     */
    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        GraphicItemView view = (GraphicItemView) object;
        if (!(previousModel instanceof GraphicItemViewModel)) {
            view.setClickListener(clickListener_OnClickListener);
            // setItem rejects null, so binding a model whose item was never assigned throws here.
            view.setItem(item_ImageGraphicShape);
            return;
        }
        GraphicItemViewModel that = (GraphicItemViewModel) previousModel;
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener_OnClickListener);
        }
        // Two null items count as equal and skip the call.
        if (item_ImageGraphicShape != null ? !item_ImageGraphicShape.equals(that.item_ImageGraphicShape) : that.item_ImageGraphicShape != null) {
            view.setItem(item_ImageGraphicShape);
        }
    }

    @Override
    public void bind(Object object) {
        GraphicItemView view  = (GraphicItemView) object;
        view.setClickListener(clickListener_OnClickListener);
        view.setItem(item_ImageGraphicShape);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        GraphicItemView view = (GraphicItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Runs after bind, so getItem and getClickListener return the values bind just stored.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        GraphicItemView view = (GraphicItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ImageView image = (ImageView) view.binding.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        String url = view.getItem().getRealPath();
        ImageLoader loader = Coil.imageLoader(image.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext());
        // The same placeholder shows while loading and when the request fails; enqueue is
        // asynchronous, so the picture arrives later.
        builder.data(url);
        builder.target(image);
        builder.placeholder(R.drawable.ic_image_place_holder);
        builder.error(R.drawable.ic_image_place_holder);
        loader.enqueue(builder.build());
        // Pro graphics carry the pro badge.
        view.binding.imPro.setVisibility(view.getItem().isPro() ? 0 : 8);

        // Attaches the stored listener to the whole cell; a null listener leaves it without a
        // handler.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");

        GraphicItemView view = new GraphicItemView(context, null);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));

        return view;
    }

    /**
     * Equal when the base Epoxy fields match, the items are equal or both null, and the two
     * listeners are both null or both non-null.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof GraphicItemViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {

            GraphicItemViewModel className = (GraphicItemViewModel)o;

            className.getClass();
            if (this.item_ImageGraphicShape != null) {
                if (Intrinsics.areEqual(this.item_ImageGraphicShape, className.item_ImageGraphicShape) == false) {
                    return false;
                }
            } else if (className.item_ImageGraphicShape != null) {
                return false;
            }

            if (((this.clickListener_OnClickListener == null) ? 1 : 0) != ((className.clickListener_OnClickListener == null) ? 1 : 0)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {

        // Example: with combined base value R, item hash H and a listener set, the result is (R +
        // H) * 31 + 1; without a listener it is (R + H) * 31.
        int result = HashCodes.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);

        return (result + (this.item_ImageGraphicShape != null ? this.item_ImageGraphicShape.hashCode() : 0)) * 31 + (this.clickListener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes each cell fill a whole row in a grid.
        return spanCount;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public String toString() {
        return "GraphicItemViewModel_{item_ImageGraphicShape=" + this.item_ImageGraphicShape + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {

        super.addTo(epoxyController);
        // The model is already added when the item check runs.
        this.addWithDebugValidation(epoxyController);
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }
}
