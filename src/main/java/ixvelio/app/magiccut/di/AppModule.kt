package ixvelio.app.magiccut.di

import ixvelio.app.magiccut.screen.premium.SubscriptionHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import premium.PremiumPlanViewModel

/** The view models the screens look up in Koin. */
val appModule = module {
    // SubscriptionHolder.repository is read when each view model is made, not at module load.
    viewModel { PremiumPlanViewModel(SubscriptionHolder.repository) }
}
