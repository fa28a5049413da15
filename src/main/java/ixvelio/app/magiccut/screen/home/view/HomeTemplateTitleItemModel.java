/*
 * Epoxy model for a template-category header row. It builds a HomeTemplateTitleView, hands it the
 * category and click listener in bind, and then fills the title, "more" arrow and badge in
 * handlePostBind. handlePostBind runs after bind, so the view's item is already set when it is
 * read there. item(...) must be called before the model is added, or addTo throws. After adding,
 * any change trips the validate checks in the pre- and post-bind hooks.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.collections.CollectionsKt;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ok.HomeTemplateTitleViewBinding;

import oc.HashUtils;

import kotlin.text.StringsKt;

import extensions.ViewUtils;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;
import ixvelio.app.magiccut.data.template.Template;

import t1.ActionHandler;

import resource.LocalizedTitleKt;

public final class HomeTemplateTitleItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Bit 0 records that item(...) was called. It is the only bit read or set here.
     */
    public final BitSet setFlags = new BitSet(2);
    public HomeTemplateCategory item;
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        HomeTemplateTitleViewBinding binding = homeTemplateTitleView.binding;
        TextView textTitle = (TextView) binding.title;
        Context context = homeTemplateTitleView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The text comes from a localized string named by the category's title ID. If that yields
        // null it falls back to the raw title, then to "" when both are null.
        String localizedTitle = LocalizedTitleKt.localizedTitle(context, homeTemplateTitleView.getItem().getTitleIdName());
        if (localizedTitle == null) {
            String title = homeTemplateTitleView.getItem().getTitle();
            localizedTitle = title == null ? "" : title;
        }
        textTitle.setText(localizedTitle);
        ImageView ivMore = (ImageView) binding.ivMore;
        Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
        Template moreTemplate = HomeTemplates.moreTemplate;
        HomeTemplateCategory category = homeTemplateTitleView.getItem();
        Intrinsics.checkNotNullParameter(category, "item");
        List<Template> items = category.getItems();
        // 0 is VISIBLE and 8 is GONE. The arrow shows only when the category has more than 6
        // templates, and a null list counts as empty. For example, 7 items shows it and 6 hides
        // it.
        ivMore.setVisibility((items == null ? CollectionsKt.emptyList() : items).size() > 6 ? 0 : 8);
        ImageView tvBadge = (ImageView) binding.tvBadge;
        Intrinsics.checkNotNullExpressionValue(tvBadge, "tvBadge");
        String badge = homeTemplateTitleView.getItem().getBadge();
        boolean hasBadge = true;
        // A null, empty or whitespace-only badge hides the badge view. For example, "  " counts as
        // no badge.
        if (badge == null || StringsKt.isBlank(badge)) {
            hasBadge = false;
        }
        tvBadge.setVisibility(hasBadge ? 0 : 8);
        String badge2 = homeTemplateTitleView.getItem().getBadge();
        if (badge2 != null) {
            // Only "Hot", "hot", "New" and "new" choose a drawable. Any other non-blank text
            // leaves the badge visible with the image it already had.
            switch (badge2) {
                case "Hot":
                    tvBadge.setImageResource(R.drawable.badge_hot);
                    break;
                case "New":
                    tvBadge.setImageResource(R.drawable.badge_new);
                    break;
                case "hot":
                    tvBadge.setImageResource(R.drawable.badge_hot);
                    break;
                case "new":
                    tvBadge.setImageResource(R.drawable.badge_new);
                    break;
                default:
                    break;
            }
        }
        Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
        // Wraps the view in a handler on the arrow, so tapping "more" acts on this header's view.
        ViewUtils.setOnClickListener(ivMore, new ActionHandler(homeTemplateTitleView, 26));
    }

    public final HomeTemplateTitleItemModel item(HomeTemplateCategory item) {
        // Marks the required value as set. onMutation lets Epoxy detect changes made after the
        // model was added.
        setFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check comes after adding, so a model without an item fails as soon as a controller
        // builds it.
        if (!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        // With no same-type previous model there is nothing to diff, so both values are pushed.
        if (!(previousModel instanceof HomeTemplateTitleItemModel)) {
            homeTemplateTitleView.setClickListener(this.clickListener);
            homeTemplateTitleView.setItem(this.item);
            return;
        }
        HomeTemplateTitleItemModel homeTemplateTitleItemModel = (HomeTemplateTitleItemModel) previousModel;
        boolean previousListenerMissing = false;
        boolean listenerMissing = this.clickListener == null;
        if (homeTemplateTitleItemModel.clickListener == null) {
            previousListenerMissing = true;
        }
        // As with other Epoxy listeners, only a change in nullness reaches the view.
        if (listenerMissing != previousListenerMissing) {
            homeTemplateTitleView.setClickListener(this.clickListener);
        }
        HomeTemplateCategory homeTemplateCategory = this.item;
        HomeTemplateCategory homeTemplateCategory2 = homeTemplateTitleItemModel.item;
        // The category is compared by equals and null-safely on both sides. setItem runs only when
        // the two differ.
        if (homeTemplateCategory != null ? !homeTemplateCategory.equals(homeTemplateCategory2) : homeTemplateCategory2 != null) {
            homeTemplateTitleView.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTemplateTitleItemModel) || !super.equals(obj)) {
            return false;
        }
        HomeTemplateTitleItemModel homeTemplateTitleItemModel = (HomeTemplateTitleItemModel) obj;
        homeTemplateTitleItemModel.getClass();
        HomeTemplateCategory homeTemplateCategory = this.item;
        // Item equality is by value, while the listener counts only by nullness.
        if (homeTemplateCategory == null ? homeTemplateTitleItemModel.item != null : !homeTemplateCategory.equals(homeTemplateTitleItemModel.item)) {
            return false;
        }
        if ((this.clickListener == null) != (homeTemplateTitleItemModel.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object obj) {
        HomeTemplateTitleView homeTemplateTitleView = (HomeTemplateTitleView) obj;
        homeTemplateTitleView.setClickListener(this.clickListener);
        homeTemplateTitleView.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        HomeTemplateTitleView homeTemplateTitleView = new HomeTemplateTitleView(context, null);
        // -1 and -2 give MATCH_PARENT width and WRAP_CONTENT height, so the header spans the row.
        homeTemplateTitleView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return homeTemplateTitleView;
    }

    @Override
    public final int hashCode() {
        int base = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        HomeTemplateCategory homeTemplateCategory = this.item;
        // Folds the category's hash into the fixed base, multiplies by 31 and adds 1 when a
        // listener is set.
        return ((base + (homeTemplateCategory != null ? homeTemplateCategory.hashCode() : 0)) * 31) + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // A header always takes every span, so it sits alone on its grid row.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears the listener but leaves the item, which the next bind replaces.
     */
    @Override
    public final void unbind(Object obj) {
        ((HomeTemplateTitleView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "HomeTemplateTitleItemViewModel_{item_HomeTemplateCategory=" + this.item + ", clickListener_OnClickListener=" + this.clickListener
                + "}" + super.toString();
    }
}
