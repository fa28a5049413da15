/*
 * Header view for one template category. It inflates its layout and binds three required children:
 * the more arrow, the title and the badge. It also stores the category and click listener that
 * HomeTemplateTitleItemModel sets in bind and later reads when filling those children.
 * Construction fails if any child is missing, and getItem fails until setItem has run.
 */
package ixvelio.app.magiccut.screen.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutine.ViewLookup;

import kotlin.jvm.internal.Intrinsics;

import ok.HomeTemplateTitleViewBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.HomeTemplateCategory;

public final class HomeTemplateTitleView extends ConstraintLayout {

    public final HomeTemplateTitleViewBinding binding;
    public HomeTemplateCategory item;
    public View.OnClickListener clickListener;

    public HomeTemplateTitleView(Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.home_template_title_view, this);
        // Holds the ID currently being looked up, so the thrown message names the first absent
        // child.
        int missingId = R.id.iv_more;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.id.iv_more, this);
        if (imageView != null) {
            missingId = R.id.title;
            TextView textView = (TextView) ViewLookup.findChildViewById(R.id.title, this);
            if (textView != null) {
                missingId = R.id.tv_badge;
                ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(R.id.tv_badge, this);
                if (imageView2 != null) {
                    // Reached only when all three lookups found their view.
                    this.binding = new HomeTemplateTitleViewBinding(this, imageView, textView, imageView2);
                    return;
                }
            }
        }
        // Any null lookup ends here, so the constructor never returns a partly bound view.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final HomeTemplateCategory getItem() {
        // Reading before setItem throws UninitializedPropertyAccessException, so the null return
        // is unreachable.
        HomeTemplateCategory homeTemplateCategory = this.item;
        if (homeTemplateCategory != null) {
            return homeTemplateCategory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        return null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItem(HomeTemplateCategory homeTemplateCategory) {
        // Null is rejected, so once set the item stays non-null.
        Intrinsics.checkNotNullParameter(homeTemplateCategory, "<set-?>");
        this.item = homeTemplateCategory;
    }
}
