/*
 * Builds one of seven view bindings for an activity, chosen by layoutIndex, and hands it out
 * through the no-argument invoke method. invoke returns createBinding(), which inflates a layout
 * with the activity's LayoutInflater and no parent, then looks up that layout's child views one
 * after another. Each branch keeps the id it is checking in a local variable. When a lookup
 * returns null the branch stops and throws a NullPointerException naming that id's resource. If
 * every lookup succeeds, it passes the root and the kept views to the binding's constructor. Every
 * call inflates a new view tree, so no binding is shared between calls.
 */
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
import androidx.viewbinding.ViewBindings;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the layout in both createBinding and invoke. Values 0 to 5 each pick one layout, and
     * any other value, negative ones included, falls to the default branch that inflates
     * activity_removing_background.
     */
    public final int layoutIndex;
    /**
     * Only its LayoutInflater is used; nothing else is read from the activity.
     */
    public final AppCompatActivity activity;

    /**
     * super(0) gives the Lambda base an arity of zero, matching the no-argument Function0 contract
     * that invoke fulfils.
     */
    public BindingFactory(AppCompatActivity appCompatActivity, int layoutIndex) {
        super(0);
        this.layoutIndex = layoutIndex;
        this.activity = appCompatActivity;
    }

    // Inflates the layout selected by layoutIndex; a missing required view is reported by its resource name.
    public final ViewBinding createBinding() {
        AppCompatActivity appCompatActivity = this.activity;
        // Index to layout and binding: 0 dialog_save_finish to DialogSaveFinishBinding, 1
        // activity_layer_editor to ActivityLayerEditorBinding, 2 activity_layer_resize to
        // ActivityLayerResizeBinding, 3 activity_template_list to TemplateListBinding, 4
        // activity_home to HomeBinding, 5 activity_home_template to HomeTemplateBinding, and
        // anything else activity_removing_background to ActivityRemovingBackgroundBinding. Each
        // branch ends in a return or a throw, so no case falls through into the next.
        switch (this.layoutIndex) {
            case 0:
                LayoutInflater layoutInflater = appCompatActivity.getLayoutInflater();
                // Fails at once, with getLayoutInflater(...) in the message, if the activity hands
                // back a null inflater, before any inflation is tried.
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // A null parent with attachToRoot false returns a detached tree. Without a parent,
                // the root element's layout_ attributes are not turned into layout params, so
                // whatever later attaches this root decides its size.
                View inflate = layoutInflater.inflate(R.layout.dialog_save_finish, (ViewGroup) null, false);
                // viewId always holds the id of the lookup in progress, and the throw after the
                // nested ifs reads it. It is reassigned before each findChildViewById call and
                // left alone after a success. Example: if adView and banner are found but btnClose
                // is not, viewId is still R.id.btnClose when the chain exits, and the message
                // names btnClose.
                int viewId = R.id.adView;
                FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(inflate, viewId);
                if (adView != null) {
                    viewId = R.id.banner;
                    ImageView banner = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                    if (banner != null) {
                        viewId = R.id.btnClose;
                        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                        if (btnClose != null) {
                            viewId = R.id.btnHome;
                            ImageView btnHome = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                            if (btnHome != null) {
                                // The root is cast to LinearLayout partway through the chain. If
                                // the root element of dialog_save_finish becomes another type,
                                // this throws ClassCastException instead of the missing-view
                                // error.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                viewId = R.id.content_layout;
                                // content_layout, imgNew, ivAction, tvAction, tvNewImage and
                                // vBottom are only checked for presence and never passed to the
                                // binding. Removing any of them from the layout still makes this
                                // branch throw, even though no binding field refers to them.
                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                    viewId = R.id.imgNew;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                        viewId = R.id.imgResult;
                                        ShapeableImageView imgResult = (ShapeableImageView) ViewBindings.findChildViewById(inflate, viewId);
                                        if (imgResult != null) {
                                            viewId = R.id.ivAction;
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                                viewId = R.id.status_bar;
                                                // status_bar is kept as a plain View, so any view
                                                // class with this id passes. Views cast to a
                                                // concrete type, such as the ShapeableImageView
                                                // above, throw ClassCastException if the class
                                                // differs.
                                                View statusBar = ViewBindings.findChildViewById(inflate, viewId);
                                                if (statusBar != null) {
                                                    viewId = R.id.tvAction;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                                        viewId = R.id.tvNewImage;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                                            viewId = R.id.tvOutputSize;
                                                            TextView tvOutputSize = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                                            if (tvOutputSize != null) {
                                                                viewId = R.id.tvShare;
                                                                LinearLayout tvShare = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                                                                if (tvShare != null) {
                                                                    viewId = R.id.vBottom;
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                                                        viewId = R.id.vNew;
                                                                        LinearLayout vNew = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                                                                        if (vNew != null) {
                                                                            viewId = R.id.viewDivider;
                                                                            View viewDivider = ViewBindings.findChildViewById(inflate, viewId);
                                                                            if (viewDivider != null) {
                                                                                // Sixteen lookups, ten views kept. Argument order
                                                                                // must match the DialogSaveFinishBinding
                                                                                // constructor: the root first, then the ten kept
                                                                                // views in the order they were looked up.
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
                // Reached only when some lookup returned null. getResourceName turns the stored id
                // into its package:type/entry name for the message, and views later in the chain
                // are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
            case 1:
                LayoutInflater layoutInflater2 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater2, "getLayoutInflater(...)");
                // activity_layer_editor gets sixteen lookups. Fifteen views go into the binding,
                // and toolbar is checked for presence only.
                View inflate2 = layoutInflater2.inflate(R.layout.activity_layer_editor, (ViewGroup) null, false);
                int viewId2 = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(inflate2, viewId2);
                if (back != null) {
                    viewId2 = R.id.layer_preview;
                    // findChildViewById matches by id alone. A view of another class carrying
                    // layer_preview makes this cast throw ClassCastException rather than producing
                    // the missing-view message.
                    EditorPreviewView layerPreview = (EditorPreviewView) ViewBindings.findChildViewById(inflate2, viewId2);
                    if (layerPreview != null) {
                        viewId2 = R.id.layer_preview_container;
                        EditorPreviewLayout layerPreviewContainer = (EditorPreviewLayout) ViewBindings.findChildViewById(inflate2, viewId2);
                        if (layerPreviewContainer != null) {
                            viewId2 = R.id.menu_background;
                            EditorMenuBackgroundView menuBackground = (EditorMenuBackgroundView) ViewBindings.findChildViewById(inflate2, viewId2);
                            if (menuBackground != null) {
                                viewId2 = R.id.menu_image;
                                EditorMenuImageView menuImage = (EditorMenuImageView) ViewBindings.findChildViewById(inflate2, viewId2);
                                if (menuImage != null) {
                                    viewId2 = R.id.menu_layout;
                                    EditorMenuLayout menuLayout = (EditorMenuLayout) ViewBindings.findChildViewById(inflate2, viewId2);
                                    if (menuLayout != null) {
                                        viewId2 = R.id.menu_main;
                                        EditorMenuMainView menuMain = (EditorMenuMainView) ViewBindings.findChildViewById(inflate2, viewId2);
                                        if (menuMain != null) {
                                            viewId2 = R.id.menu_text;
                                            EditorMenuTextView menuText = (EditorMenuTextView) ViewBindings.findChildViewById(inflate2, viewId2);
                                            if (menuText != null) {
                                                viewId2 = R.id.redo;
                                                ImageView redo = (ImageView) ViewBindings.findChildViewById(inflate2, viewId2);
                                                if (redo != null) {
                                                    viewId2 = R.id.save;
                                                    TextView save = (TextView) ViewBindings.findChildViewById(inflate2, viewId2);
                                                    if (save != null) {
                                                        viewId2 = R.id.sub_menu_outline;
                                                        EditorSubMenuOutlineView subMenuOutline = (EditorSubMenuOutlineView) ViewBindings.findChildViewById(inflate2, viewId2);
                                                        if (subMenuOutline != null) {
                                                            viewId2 = R.id.sub_menu_shadow;
                                                            EditorSubMenuShadowView subMenuShadow = (EditorSubMenuShadowView) ViewBindings.findChildViewById(inflate2, viewId2);
                                                            if (subMenuShadow != null) {
                                                                viewId2 = R.id.sub_menu_transform;
                                                                EditorSubMenuTransformView subMenuTransform = (EditorSubMenuTransformView) ViewBindings.findChildViewById(inflate2, viewId2);
                                                                if (subMenuTransform != null) {
                                                                    viewId2 = R.id.toolbar;
                                                                    // The toolbar lookup is a presence check only;
                                                                    // ActivityLayerEditorBinding receives no toolbar, so
                                                                    // a layout without it fails here.
                                                                    if (((Toolbar) ViewBindings.findChildViewById(inflate2, viewId2)) != null) {
                                                                        viewId2 = R.id.undo;
                                                                        ImageView undo = (ImageView) ViewBindings.findChildViewById(inflate2, viewId2);
                                                                        if (undo != null) {
                                                                            viewId2 = R.id.view_preview_outer;
                                                                            View viewPreviewOuter = ViewBindings.findChildViewById(inflate2, viewId2);
                                                                            if (viewPreviewOuter != null) {
                                                                                // The root is cast to ConstraintLayout, as in cases
                                                                                // 2, 4, 5 and default; only cases 0 and 3 expect a
                                                                                // LinearLayout root.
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
                // Same failure path as case 0, driven by viewId2. Example: if every view up to
                // toolbar is found but undo is missing, viewId2 holds R.id.undo and the message
                // names undo.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(viewId2)));
            case 2:
                LayoutInflater layoutInflater3 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater3, "getLayoutInflater(...)");
                // Reuses the id names layer_preview and toolbar from case 1, but lookups stay
                // inside this freshly inflated tree, so the layouts do not interfere. Here
                // layer_preview must be a ResizePreviewView.
                View inflate3 = layoutInflater3.inflate(R.layout.activity_layer_resize, (ViewGroup) null, false);
                int viewId3 = R.id.layer_container;
                FrameLayout layerContainer = (FrameLayout) ViewBindings.findChildViewById(inflate3, viewId3);
                if (layerContainer != null) {
                    viewId3 = R.id.layer_preview;
                    ResizePreviewView layerPreview2 = (ResizePreviewView) ViewBindings.findChildViewById(inflate3, viewId3);
                    if (layerPreview2 != null) {
                        viewId3 = R.id.message_success;
                        LinearLayout messageSuccess = (LinearLayout) ViewBindings.findChildViewById(inflate3, viewId3);
                        if (messageSuccess != null) {
                            viewId3 = R.id.rcv_options;
                            EpoxyRecyclerView rcvOptions = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate3, viewId3);
                            if (rcvOptions != null) {
                                viewId3 = R.id.size_container;
                                // size_container, tab_layout and toolbar are presence checks only.
                                // Of the thirteen lookups in this branch, ten views reach the
                                // binding.
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate3, viewId3)) != null) {
                                    viewId3 = R.id.tab_layout;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate3, viewId3)) != null) {
                                        viewId3 = R.id.toolbar;
                                        if (((Toolbar) ViewBindings.findChildViewById(inflate3, viewId3)) != null) {
                                            viewId3 = R.id.tv_cancel;
                                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(inflate3, viewId3);
                                            if (tvCancel != null) {
                                                viewId3 = R.id.tv_custom_size;
                                                TextView tvCustomSize = (TextView) ViewBindings.findChildViewById(inflate3, viewId3);
                                                if (tvCustomSize != null) {
                                                    viewId3 = R.id.tv_done;
                                                    TextView tvDone = (TextView) ViewBindings.findChildViewById(inflate3, viewId3);
                                                    if (tvDone != null) {
                                                        viewId3 = R.id.tv_fill;
                                                        TextView tvFill = (TextView) ViewBindings.findChildViewById(inflate3, viewId3);
                                                        if (tvFill != null) {
                                                            viewId3 = R.id.tv_fit;
                                                            TextView tvFit = (TextView) ViewBindings.findChildViewById(inflate3, viewId3);
                                                            if (tvFit != null) {
                                                                viewId3 = R.id.tv_size;
                                                                TextView tvSize = (TextView) ViewBindings.findChildViewById(inflate3, viewId3);
                                                                if (tvSize != null) {
                                                                    // The root is followed by the ten kept views in
                                                                    // lookup order, from layerContainer through tvSize.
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
                // viewId3 names the first of the thirteen lookups that came back null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(viewId3)));
            case 3:
                LayoutInflater layoutInflater4 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater4, "getLayoutInflater(...)");
                // The shortest chain: four lookups under a LinearLayout root, three views kept and
                // the toolbar checked only.
                View inflate4 = layoutInflater4.inflate(R.layout.activity_template_list, (ViewGroup) null, false);
                int viewId4 = R.id.ibBack;
                ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(inflate4, viewId4);
                if (ibBack != null) {
                    viewId4 = R.id.rvTemplates;
                    EpoxyRecyclerView rvTemplates = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate4, viewId4);
                    if (rvTemplates != null) {
                        // The title id is taken from another package's R class rather than the
                        // app's own R, so the view in activity_template_list must carry that id
                        // for this lookup to succeed.
                        viewId4 = com.applovin.sdk.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(inflate4, viewId4);
                        if (title != null) {
                            viewId4 = R.id.toolbar;
                            if (((Toolbar) ViewBindings.findChildViewById(inflate4, viewId4)) != null) {
                                return new TemplateListBinding((LinearLayout) inflate4, ibBack, rvTemplates, title);
                            }
                        }
                    }
                }
                // On failure, viewId4 names whichever of ibBack, rvTemplates, title or toolbar was
                // missing first.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(viewId4)));
            case 4:
                LayoutInflater layoutInflater5 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater5, "getLayoutInflater(...)");
                // activity_home gets eight lookups. no_image_container is checked only, and the
                // other seven views plus the ConstraintLayout root go to HomeBinding.
                View inflate5 = layoutInflater5.inflate(R.layout.activity_home, (ViewGroup) null, false);
                int viewId5 = R.id.ibMenu;
                ImageButton ibMenu = (ImageButton) ViewBindings.findChildViewById(inflate5, viewId5);
                if (ibMenu != null) {
                    viewId5 = R.id.imgLogo;
                    // imgLogo is cast to TextView, and iv_photo and iv_take_photo to LinearLayout.
                    // The layout must declare these classes whatever the id names suggest, or the
                    // casts throw.
                    TextView imgLogo = (TextView) ViewBindings.findChildViewById(inflate5, viewId5);
                    if (imgLogo != null) {
                        viewId5 = R.id.iv_photo;
                        LinearLayout ivPhoto = (LinearLayout) ViewBindings.findChildViewById(inflate5, viewId5);
                        if (ivPhoto != null) {
                            viewId5 = R.id.ivProBadgeSetting;
                            ImageView ivProBadgeSetting = (ImageView) ViewBindings.findChildViewById(inflate5, viewId5);
                            if (ivProBadgeSetting != null) {
                                viewId5 = R.id.iv_take_photo;
                                LinearLayout ivTakePhoto = (LinearLayout) ViewBindings.findChildViewById(inflate5, viewId5);
                                if (ivTakePhoto != null) {
                                    viewId5 = R.id.no_image_container;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate5, viewId5)) != null) {
                                        viewId5 = R.id.rcv_home_service;
                                        HomeEpoxyRecyclerView rcvHomeService = (HomeEpoxyRecyclerView) ViewBindings.findChildViewById(inflate5, viewId5);
                                        if (rcvHomeService != null) {
                                            viewId5 = R.id.vAddPhoto;
                                            ExtendedFloatingActionButton vAddPhoto = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflate5, viewId5);
                                            if (vAddPhoto != null) {
                                                // The constructor takes the root, then the seven
                                                // kept views in the same order as the lookups.
                                                return new HomeBinding((ConstraintLayout) inflate5, ibMenu, imgLogo, ivPhoto, ivProBadgeSetting, ivTakePhoto, rcvHomeService, vAddPhoto);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // viewId5 names the first missing view of the eight checked in activity_home.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(viewId5)));
            case 5:
                LayoutInflater layoutInflater6 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater6, "getLayoutInflater(...)");
                // activity_home_template gets seven lookups, with six views kept and toolbar
                // checked only. It shares the ids ibMenu, ivProBadgeSetting and rcv_home_service,
                // with the same view classes, with case 4.
                View inflate6 = layoutInflater6.inflate(R.layout.activity_home_template, (ViewGroup) null, false);
                int viewId6 = R.id.back;
                ImageView back2 = (ImageView) ViewBindings.findChildViewById(inflate6, viewId6);
                if (back2 != null) {
                    viewId6 = R.id.cutout_image;
                    ShapeableImageView cutoutImage = (ShapeableImageView) ViewBindings.findChildViewById(inflate6, viewId6);
                    if (cutoutImage != null) {
                        viewId6 = R.id.ibMenu;
                        ImageButton ibMenu2 = (ImageButton) ViewBindings.findChildViewById(inflate6, viewId6);
                        if (ibMenu2 != null) {
                            viewId6 = R.id.image_container;
                            ConstraintLayout imageContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate6, viewId6);
                            if (imageContainer != null) {
                                viewId6 = R.id.ivProBadgeSetting;
                                ImageView ivProBadgeSetting2 = (ImageView) ViewBindings.findChildViewById(inflate6, viewId6);
                                if (ivProBadgeSetting2 != null) {
                                    viewId6 = R.id.rcv_home_service;
                                    HomeEpoxyRecyclerView rcvHomeService2 = (HomeEpoxyRecyclerView) ViewBindings.findChildViewById(inflate6, viewId6);
                                    if (rcvHomeService2 != null) {
                                        viewId6 = R.id.toolbar;
                                        if (((Toolbar) ViewBindings.findChildViewById(inflate6, viewId6)) != null) {
                                            // back2, ibMenu2, ivProBadgeSetting2 and
                                            // rcvHomeService2 are local to this branch and
                                            // unrelated to the like-named views found in earlier
                                            // cases.
                                            return new HomeTemplateBinding((ConstraintLayout) inflate6, back2, cutoutImage, ibMenu2, imageContainer, ivProBadgeSetting2, rcvHomeService2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // viewId6 names the first of the seven lookups that came back null.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(viewId6)));
            default:
                LayoutInflater layoutInflater7 = appCompatActivity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater7, "getLayoutInflater(...)");
                // Handles index 6 and any value outside 0 to 5. lottie_scan must exist but is not
                // kept; the binding gets lottie_scan_preview, tv_cancel and tv_message with the
                // ConstraintLayout root.
                View inflate7 = layoutInflater7.inflate(R.layout.activity_removing_background, (ViewGroup) null, false);
                int viewId7 = R.id.lottie_scan;
                if (((LottieAnimationView) ViewBindings.findChildViewById(inflate7, viewId7)) != null) {
                    viewId7 = R.id.lottie_scan_preview;
                    ImageView lottieScanPreview = (ImageView) ViewBindings.findChildViewById(inflate7, viewId7);
                    if (lottieScanPreview != null) {
                        viewId7 = R.id.tv_cancel;
                        TextView tvCancel2 = (TextView) ViewBindings.findChildViewById(inflate7, viewId7);
                        if (tvCancel2 != null) {
                            viewId7 = R.id.tv_message;
                            TextView tvMessage = (TextView) ViewBindings.findChildViewById(inflate7, viewId7);
                            if (tvMessage != null) {
                                return new ActivityRemovingBackgroundBinding((ConstraintLayout) inflate7, lottieScanPreview, tvCancel2, tvMessage);
                            }
                        }
                    }
                }
                // viewId7 names the missing view, one of the four looked up in
                // activity_removing_background.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(viewId7)));
        }
    }

    /**
     * Every branch of this switch calls the same createBinding(), so the result is decided only by
     * the switch inside it. Each call inflates again and returns a new binding, and a missing view
     * surfaces as the NullPointerException thrown there.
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
