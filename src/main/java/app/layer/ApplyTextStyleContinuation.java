/*
 * Coroutine body that copies a text item's shadow and outline onto its TextLayerView.
 * TextLayerView.setData launches it on the main dispatcher after the bitmap, transform, enabled
 * flag and visibility are set, so the style lands after that synchronous setup.
 */
package app.layer;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import ixvelio.app.magiccut.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.magiccut.screen.editor.main.model.LayerShadow;

public final class ApplyTextStyleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextLayerView view;
    public final EditorMenuTextItem item;

    public ApplyTextStyleContinuation(TextLayerView textLayerView, EditorMenuTextItem editorMenuTextItem, Continuation continuation) {
        super(2, continuation);
        this.view = textLayerView;
        this.item = editorMenuTextItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the caller's continuation and runs it at once; the body
        // never suspends, so Unit is returned directly.
        ApplyTextStyleContinuation applyTextStyleContinuation = (ApplyTextStyleContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyTextStyleContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; only the view and item carry over.
        return new ApplyTextStyleContinuation(this.view, this.item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any view is touched.
        ResultKt.throwOnFailure(obj);
        EditorMenuTextItem editorMenuTextItem = this.item;
        LayerShadow shadow = editorMenuTextItem.getShadow();
        TextLayerView textLayerView = this.view;
        textLayerView.setShadow(shadow);
        textLayerView.setOutline(editorMenuTextItem.getOutline());
        return Unit.INSTANCE;
    }
}
