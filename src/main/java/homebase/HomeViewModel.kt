package homebase

import app.background.BaseViewModel

/**
 * Adds nothing, so a home screen with this model never supplies a cut-out.
 */
class HomeViewModel : BaseViewModel()
