package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.ActivityLayerEditorBinding;
import databinding.ActivityLayerResizeBinding;
import databinding.ActivityRemovingBackgroundBinding;
import databinding.DialogSaveFinishBinding;
import app.coroutine.c0_2;
import databinding.HomeBinding;
import databinding.HomeTemplateBinding;
import databinding.TemplateListBinding;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.magiccut.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView;
import ixvelio.app.magiccut.screen.editor.resize.ResizePreviewView;
import ixvelio.app.magiccut.screen.home.view.HomeEpoxyRecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one of seven view bindings, chosen by layoutIndex when the instance is made, from the
 * given activity's layout inflater. Indexes 0 to 5 pick a specific layout and every other value,
 * negative ones included, falls through to the removing-background layout.
 */
public final class BindingFactory extends uh.l_2 implements th.a_2 {
    /**
     * Fixed at construction, so a single instance always produces the same kind of binding no
     * matter how often it is invoked.
     */
    public final int layoutIndex;
    public final AppCompatActivity activity;

    /**
     * The super(0) argument is passed through unchanged. The activity must be non-null, because
     * every branch asks it for a layout inflater before doing anything else.
     */
    public BindingFactory(AppCompatActivity appCompatActivity, int layoutIndex) {
        super(0);
        this.layoutIndex = layoutIndex;
        this.activity = appCompatActivity;
    }

    // Inflates the layout selected by layoutIndex; a missing required view is reported by its resource name.
    public final ViewBinding createBinding() {
        // Each case inflates with a null parent and attachToRoot false. The returned root view is
        // detached, and the caller decides where it goes. Root layout params from the XML are not
        // applied until the view is added to a parent.
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.layoutIndex) {
            // Index 0 is the save-finish dialog, whose root is a LinearLayout. The lookups run in
            // a fixed order, and viewId is updated before each one, so the exception below names
            // the first missing view rather than the last one checked.
            case 0:
                LayoutInflater layoutInflater = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                View inflate = layoutInflater.inflate(R.layout.dialog_save_finish, (ViewGroup) null, false);
                int viewId = R.id.adView;
                FrameLayout adView = (FrameLayout) c0_2.J(viewId, inflate);
                if (adView != null) {
                    viewId = R.id.banner;
                    ImageView banner = (ImageView) c0_2.J(viewId, inflate);
                    if (banner != null) {
                        viewId = R.id.btnClose;
                        ImageView btnClose = (ImageView) c0_2.J(viewId, inflate);
                        if (btnClose != null) {
                            viewId = R.id.btnHome;
                            ImageView btnHome = (ImageView) c0_2.J(viewId, inflate);
                            if (btnHome != null) {
                                // This cast is done before the remaining lookups. If the layout's
                                // root is not a LinearLayout, a ClassCastException is thrown here
                                // instead of the missing-view error.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                viewId = R.id.content_layout;
                                // This view, imgNew, ivAction, tvAction, tvNewImage and vBottom
                                // are only checked for presence. They are not passed into the
                                // binding, but the binding still fails if any of them is absent
                                // from the layout.
                                if (((ConstraintLayout) c0_2.J(viewId, inflate)) != null) {
                                    viewId = R.id.imgNew;
                                    if (((ImageView) c0_2.J(viewId, inflate)) != null) {
                                        viewId = R.id.imgResult;
                                        ShapeableImageView imgResult = (ShapeableImageView) c0_2.J(viewId, inflate);
                                        if (imgResult != null) {
                                            viewId = R.id.ivAction;
                                            if (((AppCompatImageView) c0_2.J(viewId, inflate)) != null) {
                                                viewId = R.id.status_bar;
                                                View statusBar = c0_2.J(viewId, inflate);
                                                if (statusBar != null) {
                                                    viewId = R.id.tvAction;
                                                    if (((TextView) c0_2.J(viewId, inflate)) != null) {
                                                        viewId = R.id.tvNewImage;
                                                        if (((TextView) c0_2.J(viewId, inflate)) != null) {
                                                            viewId = R.id.tvOutputSize;
                                                            TextView tvOutputSize = (TextView) c0_2.J(viewId, inflate);
                                                            if (tvOutputSize != null) {
                                                                viewId = R.id.tvShare;
                                                                LinearLayout tvShare = (LinearLayout) c0_2.J(viewId, inflate);
                                                                if (tvShare != null) {
                                                                    viewId = R.id.vBottom;
                                                                    if (((LinearLayout) c0_2.J(viewId, inflate)) != null) {
                                                                        viewId = R.id.vNew;
                                                                        LinearLayout vNew = (LinearLayout) c0_2.J(viewId, inflate);
                                                                        if (vNew != null) {
                                                                            viewId = R.id.viewDivider;
                                                                            View viewDivider = c0_2.J(viewId, inflate);
                                                                            if (viewDivider != null) {
                                                                                return new DialogSaveFinishBinding(linearLayout, adView, banner, btnClose, btnHome, imgResult, statusBar, tvOutputSize, tvShare, vNew, viewDivider);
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
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup returned null. viewId still holds that
                // view's ID, so the message carries its full resource name in package:type/entry
                // form.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            // Index 1 is the layer editor screen. Toolbar is required to be present but is not
            // stored in the binding. The root is cast to ConstraintLayout only when the binding is
            // constructed, after all lookups have succeeded.
            case 1:
                LayoutInflater layoutInflater2 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater2, "getLayoutInflater(...)");
                View inflate2 = layoutInflater2.inflate(R.layout.activity_layer_editor, (ViewGroup) null, false);
                int viewId2 = R.id.back;
                ImageView back = (ImageView) c0_2.J(viewId2, inflate2);
                if (back != null) {
                    viewId2 = R.id.layer_preview;
                    EditorPreviewView layerPreview = (EditorPreviewView) c0_2.J(viewId2, inflate2);
                    if (layerPreview != null) {
                        viewId2 = R.id.layer_preview_container;
                        EditorPreviewLayout layerPreviewContainer = (EditorPreviewLayout) c0_2.J(viewId2, inflate2);
                        if (layerPreviewContainer != null) {
                            viewId2 = R.id.menu_background;
                            EditorMenuBackgroundView menuBackground = (EditorMenuBackgroundView) c0_2.J(viewId2, inflate2);
                            if (menuBackground != null) {
                                viewId2 = R.id.menu_image;
                                EditorMenuImageView menuImage = (EditorMenuImageView) c0_2.J(viewId2, inflate2);
                                if (menuImage != null) {
                                    viewId2 = R.id.menu_layout;
                                    EditorMenuLayout menuLayout = (EditorMenuLayout) c0_2.J(viewId2, inflate2);
                                    if (menuLayout != null) {
                                        viewId2 = R.id.menu_main;
                                        EditorMenuMainView menuMain = (EditorMenuMainView) c0_2.J(viewId2, inflate2);
                                        if (menuMain != null) {
                                            viewId2 = R.id.menu_text;
                                            EditorMenuTextView menuText = (EditorMenuTextView) c0_2.J(viewId2, inflate2);
                                            if (menuText != null) {
                                                viewId2 = R.id.redo;
                                                ImageView redo = (ImageView) c0_2.J(viewId2, inflate2);
                                                if (redo != null) {
                                                    viewId2 = R.id.save;
                                                    TextView save = (TextView) c0_2.J(viewId2, inflate2);
                                                    if (save != null) {
                                                        viewId2 = R.id.sub_menu_outline;
                                                        EditorSubMenuOutlineView subMenuOutline = (EditorSubMenuOutlineView) c0_2.J(viewId2, inflate2);
                                                        if (subMenuOutline != null) {
                                                            viewId2 = R.id.sub_menu_shadow;
                                                            EditorSubMenuShadowView subMenuShadow = (EditorSubMenuShadowView) c0_2.J(viewId2, inflate2);
                                                            if (subMenuShadow != null) {
                                                                viewId2 = R.id.sub_menu_transform;
                                                                EditorSubMenuTransformView subMenuTransform = (EditorSubMenuTransformView) c0_2.J(viewId2, inflate2);
                                                                if (subMenuTransform != null) {
                                                                    viewId2 = R.id.toolbar;
                                                                    if (((Toolbar) c0_2.J(viewId2, inflate2)) != null) {
                                                                        viewId2 = R.id.undo;
                                                                        ImageView undo = (ImageView) c0_2.J(viewId2, inflate2);
                                                                        if (undo != null) {
                                                                            viewId2 = R.id.view_preview_outer;
                                                                            View viewPreviewOuter = c0_2.J(viewId2, inflate2);
                                                                            if (viewPreviewOuter != null) {
                                                                                return new ActivityLayerEditorBinding((ConstraintLayout) inflate2, back, layerPreview, layerPreviewContainer, menuBackground, menuImage, menuLayout, menuMain, menuText, redo, save, subMenuOutline, subMenuShadow, subMenuTransform, undo, viewPreviewOuter);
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
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(viewId2)));
            // Index 2 is the layer resize screen. size_container, tab_layout and toolbar are
            // checked for presence only. The ID layer_preview is shared with index 1, but here it
            // must be a ResizePreviewView.
            case 2:
                LayoutInflater layoutInflater3 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater3, "getLayoutInflater(...)");
                View inflate3 = layoutInflater3.inflate(R.layout.activity_layer_resize, (ViewGroup) null, false);
                int viewId3 = R.id.layer_container;
                FrameLayout layerContainer = (FrameLayout) c0_2.J(viewId3, inflate3);
                if (layerContainer != null) {
                    viewId3 = R.id.layer_preview;
                    ResizePreviewView layerPreview2 = (ResizePreviewView) c0_2.J(viewId3, inflate3);
                    if (layerPreview2 != null) {
                        viewId3 = R.id.message_success;
                        LinearLayout messageSuccess = (LinearLayout) c0_2.J(viewId3, inflate3);
                        if (messageSuccess != null) {
                            viewId3 = R.id.rcv_options;
                            EpoxyRecyclerView rcvOptions = (EpoxyRecyclerView) c0_2.J(viewId3, inflate3);
                            if (rcvOptions != null) {
                                viewId3 = R.id.size_container;
                                if (((LinearLayout) c0_2.J(viewId3, inflate3)) != null) {
                                    viewId3 = R.id.tab_layout;
                                    if (((LinearLayout) c0_2.J(viewId3, inflate3)) != null) {
                                        viewId3 = R.id.toolbar;
                                        if (((Toolbar) c0_2.J(viewId3, inflate3)) != null) {
                                            viewId3 = R.id.tv_cancel;
                                            TextView tvCancel = (TextView) c0_2.J(viewId3, inflate3);
                                            if (tvCancel != null) {
                                                viewId3 = R.id.tv_custom_size;
                                                TextView tvCustomSize = (TextView) c0_2.J(viewId3, inflate3);
                                                if (tvCustomSize != null) {
                                                    viewId3 = R.id.tv_done;
                                                    TextView tvDone = (TextView) c0_2.J(viewId3, inflate3);
                                                    if (tvDone != null) {
                                                        viewId3 = R.id.tv_fill;
                                                        TextView tvFill = (TextView) c0_2.J(viewId3, inflate3);
                                                        if (tvFill != null) {
                                                            viewId3 = R.id.tv_fit;
                                                            TextView tvFit = (TextView) c0_2.J(viewId3, inflate3);
                                                            if (tvFit != null) {
                                                                viewId3 = R.id.tv_size;
                                                                TextView tvSize = (TextView) c0_2.J(viewId3, inflate3);
                                                                if (tvSize != null) {
                                                                    return new ActivityLayerResizeBinding((ConstraintLayout) inflate3, layerContainer, layerPreview2, messageSuccess, rcvOptions, tvCancel, tvCustomSize, tvDone, tvFill, tvFit, tvSize);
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
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(viewId3)));
            // Index 3 is the template list screen. The title ID is taken from another library's R
            // class, so the layout must declare a view with that same ID for the lookup to
            // succeed.
            case 3:
                LayoutInflater layoutInflater4 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater4, "getLayoutInflater(...)");
                View inflate4 = layoutInflater4.inflate(R.layout.activity_template_list, (ViewGroup) null, false);
                int viewId4 = R.id.ibBack;
                ImageButton ibBack = (ImageButton) c0_2.J(viewId4, inflate4);
                if (ibBack != null) {
                    viewId4 = R.id.rvTemplates;
                    EpoxyRecyclerView rvTemplates = (EpoxyRecyclerView) c0_2.J(viewId4, inflate4);
                    if (rvTemplates != null) {
                        viewId4 = com.applovin.sdk.R.id.title;
                        TextView title = (TextView) c0_2.J(viewId4, inflate4);
                        if (title != null) {
                            viewId4 = R.id.toolbar;
                            if (((Toolbar) c0_2.J(viewId4, inflate4)) != null) {
                                return new TemplateListBinding((LinearLayout) inflate4, ibBack, rvTemplates, title);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(viewId4)));
            // Index 4 is the home screen. no_image_container is required to exist but is not
            // stored. imgLogo is looked up as a TextView despite its name, and the layout must
            // match that type or the cast fails.
            case 4:
                LayoutInflater layoutInflater5 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater5, "getLayoutInflater(...)");
                View inflate5 = layoutInflater5.inflate(R.layout.activity_home, (ViewGroup) null, false);
                int viewId5 = R.id.ibMenu;
                ImageButton ibMenu = (ImageButton) c0_2.J(viewId5, inflate5);
                if (ibMenu != null) {
                    viewId5 = R.id.imgLogo;
                    TextView imgLogo = (TextView) c0_2.J(viewId5, inflate5);
                    if (imgLogo != null) {
                        viewId5 = R.id.iv_photo;
                        LinearLayout ivPhoto = (LinearLayout) c0_2.J(viewId5, inflate5);
                        if (ivPhoto != null) {
                            viewId5 = R.id.ivProBadgeSetting;
                            ImageView ivProBadgeSetting = (ImageView) c0_2.J(viewId5, inflate5);
                            if (ivProBadgeSetting != null) {
                                viewId5 = R.id.iv_take_photo;
                                LinearLayout ivTakePhoto = (LinearLayout) c0_2.J(viewId5, inflate5);
                                if (ivTakePhoto != null) {
                                    viewId5 = R.id.no_image_container;
                                    if (((LinearLayout) c0_2.J(viewId5, inflate5)) != null) {
                                        viewId5 = R.id.rcv_home_service;
                                        HomeEpoxyRecyclerView rcvHomeService = (HomeEpoxyRecyclerView) c0_2.J(viewId5, inflate5);
                                        if (rcvHomeService != null) {
                                            viewId5 = R.id.vAddPhoto;
                                            ExtendedFloatingActionButton vAddPhoto = (ExtendedFloatingActionButton) c0_2.J(viewId5, inflate5);
                                            if (vAddPhoto != null) {
                                                return new HomeBinding((ConstraintLayout) inflate5, ibMenu, imgLogo, ivPhoto, ivProBadgeSetting, ivTakePhoto, rcvHomeService, vAddPhoto);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(viewId5)));
            // Index 5 is the home-template screen. Toolbar is checked for presence only. ibMenu,
            // ivProBadgeSetting and rcv_home_service reuse the same IDs as index 4, but they are
            // bound from this layout.
            case 5:
                LayoutInflater layoutInflater6 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater6, "getLayoutInflater(...)");
                View inflate6 = layoutInflater6.inflate(R.layout.activity_home_template, (ViewGroup) null, false);
                int viewId6 = R.id.back;
                ImageView back2 = (ImageView) c0_2.J(viewId6, inflate6);
                if (back2 != null) {
                    viewId6 = R.id.cutout_image;
                    ShapeableImageView cutoutImage = (ShapeableImageView) c0_2.J(viewId6, inflate6);
                    if (cutoutImage != null) {
                        viewId6 = R.id.ibMenu;
                        ImageButton ibMenu2 = (ImageButton) c0_2.J(viewId6, inflate6);
                        if (ibMenu2 != null) {
                            viewId6 = R.id.image_container;
                            ConstraintLayout imageContainer = (ConstraintLayout) c0_2.J(viewId6, inflate6);
                            if (imageContainer != null) {
                                viewId6 = R.id.ivProBadgeSetting;
                                ImageView ivProBadgeSetting2 = (ImageView) c0_2.J(viewId6, inflate6);
                                if (ivProBadgeSetting2 != null) {
                                    viewId6 = R.id.rcv_home_service;
                                    HomeEpoxyRecyclerView rcvHomeService2 = (HomeEpoxyRecyclerView) c0_2.J(viewId6, inflate6);
                                    if (rcvHomeService2 != null) {
                                        viewId6 = R.id.toolbar;
                                        if (((Toolbar) c0_2.J(viewId6, inflate6)) != null) {
                                            return new HomeTemplateBinding((ConstraintLayout) inflate6, back2, cutoutImage, ibMenu2, imageContainer, ivProBadgeSetting2, rcvHomeService2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(viewId6)));
            // This is the catch-all for any index outside 0 to 5. lottie_scan is required to be
            // present but is not stored. lottie_scan_preview is bound as an ImageView.
            default:
                LayoutInflater layoutInflater7 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater7, "getLayoutInflater(...)");
                View inflate7 = layoutInflater7.inflate(R.layout.activity_removing_background, (ViewGroup) null, false);
                int viewId7 = R.id.lottie_scan;
                if (((LottieAnimationView) c0_2.J(viewId7, inflate7)) != null) {
                    viewId7 = R.id.lottie_scan_preview;
                    ImageView lottieScanPreview = (ImageView) c0_2.J(viewId7, inflate7);
                    if (lottieScanPreview != null) {
                        viewId7 = R.id.tv_cancel;
                        TextView tvCancel2 = (TextView) c0_2.J(viewId7, inflate7);
                        if (tvCancel2 != null) {
                            viewId7 = R.id.tv_message;
                            TextView tvMessage = (TextView) c0_2.J(viewId7, inflate7);
                            if (tvMessage != null) {
                                return new ActivityRemovingBackgroundBinding((ConstraintLayout) inflate7, lottieScanPreview, tvCancel2, tvMessage);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(viewId7)));
        }
    }

    /**
     * Every branch makes the same call, because createBinding performs the selection itself. Each
     * invocation inflates a new view tree and never returns a cached one.
     */
    @Override
    public final Object invoke() {
        switch (this.layoutIndex) {
            case 0:
                return createBinding();
            case 1:
                return createBinding();
            case 2:
                return createBinding();
            case 3:
                return createBinding();
            case 4:
                return createBinding();
            case 5:
                return createBinding();
            default:
                return createBinding();
        }
    }
}
