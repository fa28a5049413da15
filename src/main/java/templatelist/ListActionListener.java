package templatelist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;

import ixvelio.app.magiccut.data.template.Template;
import ixvelio.app.magiccut.screen.home.list.TemplateListActivity;
import ixvelio.app.magiccut.screen.home.view.HomeTemplateWhiteItemViewModel_;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The category list: 0 builds it as a two-column grid of square cells, 1 as a staggered grid of
 * cells in each template's own ratio; 2 is the back button.
 */
public final class ListActionListener implements Function1<Object, Unit> {
    public final TemplateListActivity activity;
    public final int kind;

    public ListActionListener(TemplateListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object target) {
        // The back button does not use target.
        if (kind == 2) {
            activity.finish();
            return Unit.INSTANCE;
        }
        // Kinds 0 and 1 need target to be the EpoxyController being built.
        EpoxyController controller = (EpoxyController) target;
        for (Template template : activity.getTemplateCategory().getItems()) {
            HomeTemplateWhiteItemViewModel_ model = new HomeTemplateWhiteItemViewModel_().item(template).gridCol("2");
            // Each model captures its own template, so a click opens the template of that cell.
            model.setClickListener((View view) -> activity.onTemplateSelected(template));
            // Only kind 0 forces square cells with a span of 1; kind 1 keeps each template's ratio
            // and the default span.
            if (kind == 0) {
                model.setMaxDimension("1:1");
                model.spanSizeOverride((totalSpanCount, position, itemCount) -> 1);
            }
            // Template ids become model ids, so they must be unique within the category, because
            // Epoxy tells models apart by id.
            model.id(template.getId()).addTo(controller);
        }
        return Unit.INSTANCE;
    }
}
