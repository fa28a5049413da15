package app.background

/** A screen that shows interstitial ads. */
interface AdHost
