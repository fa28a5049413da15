package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.customview.UnlockProBannerView;

/** Binding of activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton ibBack;
    public final UnlockProBannerView bannerUnlockPro;
    public final TextView tvPlan;
    public final TextView tvVersion;

    /**
     * Private constructor, so instances come only from bind or inflate.
     */
    private ActivitySettingBinding(LinearLayout root, ImageButton ibBack, UnlockProBannerView bannerUnlockPro, TextView tvPlan, TextView tvVersion) {
        this.root = root;
        this.ibBack = ibBack;
        this.bannerUnlockPro = bannerUnlockPro;
        this.tvPlan = tvPlan;
        this.tvVersion = tvVersion;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes get no LayoutParams until it is added.
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    public static ActivitySettingBinding bind(View rootView) {
        // Each lookup sets id first, so the exception below names the first view not found.
        int id = R.id.ibBack;
        ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
        if (ibBack != null) {
            id = R.id.bannerUnlockPro;
            UnlockProBannerView bannerUnlockPro = ViewBindings.findChildViewById(rootView, id);
            if (bannerUnlockPro != null) {
                id = R.id.tvPlan;
                TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
                if (tvPlan != null) {
                    id = R.id.tvVersion;
                    TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                    if (tvVersion != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        return new ActivitySettingBinding((LinearLayout) rootView, ibBack, bannerUnlockPro, tvPlan, tvVersion);
                    }
                }
            }
        }
        // Thrown for the first missing view. No partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
