/*
 * Property delegate that starts from an empty list and, after every assignment, asks its
 * TabEpoxyController to rebuild models.
 */
package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.collections.EmptyList;

import kotlin.properties.ObservableProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ModelBuildObserver extends ObservableProperty {
    /**
     * Picks a branch in afterChange; each branch checks the property for null and then calls
     * requestModelBuild, so the value does not change behaviour.
     */
    public final int variant;
    public final TabEpoxyController controller;

    public ModelBuildObserver(EmptyList initialValue, TabEpoxyController controller, int variant){
        super(initialValue);
        this.variant = variant;
        this.controller = controller;
    }

    // Every observed property rebuilds the tab models when it changes.
    @Override
    protected void afterChange(KProperty property, Object oldValue, Object newValue) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                // afterChange runs after the new value is stored, so it is already in place when
                // the rebuild is requested.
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
