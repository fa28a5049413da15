package app.dialog;

import app.background.BaseViewModel;

/** View model of the dialogs (ViewModelInitializer type 1). */
public final class DialogViewModel extends BaseViewModel {
}
