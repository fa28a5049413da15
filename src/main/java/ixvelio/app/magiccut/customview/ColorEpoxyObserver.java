/*
 * Wraps a value as a Kotlin observable property and asks the given ColorEpoxyController to rebuild
 * its models after every assignment, so the list it drives is refreshed whenever the backing value
 * is set.
 */
package ixvelio.app.magiccut.customview;

import java.io.Serializable;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ColorEpoxyObserver extends ObservableProperty<Object> {
    public final int type;
    public final ColorEpoxyController controller;

    public ColorEpoxyObserver(Serializable initialData, ColorEpoxyController controller, int type) {
        super(initialData);
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        controller.requestModelBuild();
    }
}
