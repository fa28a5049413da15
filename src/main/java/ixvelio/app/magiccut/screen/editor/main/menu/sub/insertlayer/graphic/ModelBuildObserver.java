package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import collections.EmptyList;

import delegates.ObservableValue;

import intrinsics.Intrinsics;

import properties.PropertyRef;

/**
 * Delegate for a controller property: assigning a new value schedules a model rebuild.
 */
public final class ModelBuildObserver extends ObservableValue {
    public final int variant;
    public final TabEpoxyController controller;

    public ModelBuildObserver(EmptyList initialValue, TabEpoxyController controller, int variant){
        super(initialValue);
        this.variant = variant;
        this.controller = controller;
    }

    // Every observed property rebuilds the tab models when it changes.
    @Override
    public void onChange(PropertyRef property) {
        // All variants behave identically; the variant only tells instances apart.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
        }
    }

}
