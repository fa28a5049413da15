package ixvelio.app.magiccut.screen.picker;

import android.view.View;

import app.coroutine.b0_2;

import ok.ActivityImagePickerBinding;

/**
 * One-shot coroutine that hides the ad view; the binding must already be inflated.
 */
public final class AdViewHider extends mh.h_2 implements th.e_2 {
    public final ImagePickerActivity activity;

    public AdViewHider(ImagePickerActivity imagePickerActivity, kh.e_2 continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        AdViewHider hider = (AdViewHider) k((b0_2) obj, (kh.e_2) obj2);
        gh.n_2 unit = gh.n_2.a;
        hider.m(unit);
        return unit;
    }

    @Override
    public final kh.e_2 k(Object obj, kh.e_2 continuation) {
        return new AdViewHider(this.activity, continuation);
    }

    @Override
    public final Object m(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        t7.i_2.G(obj);
        ActivityImagePickerBinding binding = this.activity.binding;
        la.a_2.i(binding);
        View adView = binding.adView;
        la.a_2.l(adView, "adView");
        // 8 is View.GONE, so the hidden ad also gives up its layout space.
        adView.setVisibility(8);
        return gh.n_2.a;
    }
}
