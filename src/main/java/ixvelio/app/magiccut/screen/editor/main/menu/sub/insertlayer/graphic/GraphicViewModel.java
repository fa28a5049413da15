/*
 * Holds the graphic list as a state flow that starts empty. At construction it launches
 * GraphicLoadJob in viewModelScope, so the job is cancelled when the view model is cleared.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import api.ApiClient;

import app.background.BaseViewModel;

import kotlin.collections.EmptyList;

import coroutines.CoroutineBuilders;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModelKt;

public final class GraphicViewModel extends BaseViewModel {
    public final MutableStateFlow items;
    public final ApiClient apiClient;

    public GraphicViewModel(ApiClient apiClient) {
        this.apiClient = apiClient;
        this.items = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);

        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, 0, new GraphicLoadJob(this, null), 3);
    }
}
