/*
 * Holds the TierViewModel given at construction in a final field, extending BaseViewModel.
 */
package app.dialog;

import app.background.BaseViewModel;
import viewmodel.TierViewModel;

public final class ContentHolder extends BaseViewModel {

    public final TierViewModel viewModel;

    public ContentHolder(TierViewModel tierViewModel) {
        this.viewModel = tierViewModel;
    }
}
