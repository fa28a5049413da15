package ixvelio.app.magiccut.screen.picker;

import android.view.View;

import app.coroutine.b0_2;

import ok.ActivityImagePickerBinding;

/**
 * One-shot coroutine that shows the ad view again; the binding must already be inflated.
 */
public final class AdViewShower extends mh.h_2 implements th.e_2 {
    public final ImagePickerActivity activity;

    public AdViewShower(ImagePickerActivity imagePickerActivity, kh.e_2 continuation) {
        super(2, continuation);
        this.activity = imagePickerActivity;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        AdViewShower shower = (AdViewShower) k((b0_2) obj, (kh.e_2) obj2);
        gh.n_2 unit = gh.n_2.a;
        shower.m(unit);
        return unit;
    }

    @Override
    public final kh.e_2 k(Object obj, kh.e_2 continuation) {
        return new AdViewShower(this.activity, continuation);
    }

    @Override
    public final Object m(Object obj) {
        lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
        t7.i_2.G(obj);
        ActivityImagePickerBinding binding = this.activity.binding;
        la.a_2.i(binding);
        View adView = binding.adView;
        la.a_2.l(adView, "adView");
        // 0 is View.VISIBLE, which undoes the hide from AdViewHider.
        adView.setVisibility(0);
        return gh.n_2.a;
    }
}
