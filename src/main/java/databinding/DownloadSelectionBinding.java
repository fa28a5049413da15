package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of download_image_selection_dialog.
 */
public final class DownloadSelectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icClose;
    public final View tvFreeBadge;
    public final TextView saleBadge;
    public final ConstraintLayout vFree;
    public final ConstraintLayout vPro;

    /**
     * Views are stored as given, with no null checks or bind. tvFreeBadge is typed only as View.
     */
    public DownloadSelectionBinding(ConstraintLayout root, ImageView icClose, View tvFreeBadge, TextView saleBadge, ConstraintLayout vFree, ConstraintLayout vPro) {
        this.root = root;
        this.icClose = icClose;
        this.tvFreeBadge = tvFreeBadge;
        this.saleBadge = saleBadge;
        this.vFree = vFree;
        this.vPro = vPro;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
