package ixvelio.app.magiccut.screen.home.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import analytics.Analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.magiccut.screen.home.BaseTemplateActivity;

import category.CategoryLayouts;

import androidx.core.content.ContextCompat;

import databinding.TemplateListBinding;

import dimension.DimensionUtils;

import extensions.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;

import resource.LocalizedTitleKt;

import templatelist.ListActionListener;

import tracking.TemplateListTracker;

import app.dialog.BindingFactory;

/**
 * Screen listing the templates of one category passed in the launching intent; layout and item
 * spacing depend on whether the category is staggered.
 */
public final class TemplateListActivity extends BaseTemplateActivity {
    public static final int INITIAL_VALUE = 0;
    public final Lazy binding$delegate;
    public final TemplateListTracker tracker;

    public TemplateListActivity() {
        Lazy bindingLazy;
        // Binding is created on first access and never shared across threads, so the
        // unsynchronized lazy mode is enough.
        bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 3));
        this.binding$delegate = bindingLazy;
        this.tracker = TemplateListTracker.INSTANCE;
    }

    public final TemplateListBinding getBinding() {
        return (TemplateListBinding) this.binding$delegate.getValue();
    }

    /**
     * Reads the intent extra on every call; the activity must be started with a "data" extra or
     * this throws instead of returning null.
     */
    public final HomeTemplateCategory getTemplateCategory() {
        Parcelable parcelableExtra = getIntent().getParcelableExtra("data");
        Intrinsics.checkNotNull(parcelableExtra);
        return (HomeTemplateCategory) parcelableExtra;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        TextView textView = getBinding().tvTitle;
        HomeTemplateCategory templateCategory = getTemplateCategory();
        // Prefer the localized title resource, then the raw title
        String titleText = LocalizedTitleKt.localizedTitle(this, templateCategory.getTitleIdName());
        if (titleText == null) {
            String title = templateCategory.getTitle();
            titleText = title == null ? "" : title;
        }
        textView.setText(titleText);
        ImageButton imageButton = getBinding().ibBack;
        Intrinsics.checkNotNullExpressionValue(imageButton, "ibBack");
        ViewUtils.setOnClick(imageButton, new ListActionListener(this, 2));
        // Staggered categories get 12dp spacing, a right padding of 4dp and a 12dp horizontal
        // divider; the plain grid uses two columns, 11dp spacing and 16dp on both sides.
        if (CategoryLayouts.isStaggered(getTemplateCategory())) {
            getBinding().recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            getBinding().recyclerView.setItemSpacingDp(12);
            getBinding().recyclerView.setPadding(DimensionUtils.dpToPx(16.0f), getBinding().recyclerView.getPaddingTop(), DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(16.0f));
            RecyclerView recyclerView = getBinding().recyclerView;
            DividerItemDecoration divider = new DividerItemDecoration(this, 1);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_horizontal_12dp);
            // The divider drawable is required; a missing resource fails here rather than drawing
            // an empty divider.
            Intrinsics.checkNotNull(drawable);
            divider.setDrawable(drawable);
            recyclerView.addItemDecoration(divider);
            getBinding().recyclerView.withModels(new ListActionListener(this, 1));
        } else {
            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            getBinding().recyclerView.setItemSpacingDp(11);
            getBinding().recyclerView.setPadding(DimensionUtils.dpToPx(16.0f), getBinding().recyclerView.getPaddingTop(), DimensionUtils.dpToPx(16.0f), DimensionUtils.dpToPx(16.0f));
            getBinding().recyclerView.withModels(new ListActionListener(this, 0));
        }
        // Launch event carries one parameter, the category id under "template_category".
        Pair[] params = new Pair[1];
        String id = getTemplateCategory().getId();
        this.tracker.getClass();
        // A null category id throws here, before the event is logged.
        Intrinsics.checkNotNullParameter(id, "categoryId");
        params[0] = new Pair("template_category", id);
        Bundle eventParams = com.bumptech.glide.e_2.c(params);
        FirebaseAnalytics.getInstance(this).logEvent("TEMPLATE_SELECT_LAUNCH", eventParams);
    }
}
