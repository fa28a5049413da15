package ixvelio.app.magiccut.screen.premium

import ixvelio.app.magiccut.repository.SubscriptionRepository

/** The subscription repository of the premium screen on show; its view model is built on it. */
object SubscriptionHolder {
    /**
     * Reading before bind throws. Each bind replaces the previous repository.
     */
    lateinit var repository: SubscriptionRepository

    @JvmStatic
    fun bind(repository: SubscriptionRepository) {
        this.repository = repository
    }
}
