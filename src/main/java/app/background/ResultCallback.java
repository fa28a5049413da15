package app.background;

import events.UiState;

/** Implemented by a host activity that wants the UI state of the BaseFragments it holds. */
public interface ResultCallback {
    /**
     * Receives a UI state published by one of the held fragments.
     */
    void onStateChanged(UiState state);
}
