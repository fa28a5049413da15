/*
 * Opens the crop screen when a non-null mask path is emitted and the cutout editor state has a
 * local image path, passing both as arguments. It resolves the to_crop action by hand from the
 * current destination and merges the action's default arguments with the two paths. Depending on
 * the action's options, it then navigates or pops the back stack. Afterwards it sets the view
 * model's crop mask path flow to null; the early return for a missing image path leaves that flow
 * unchanged.
 */
package tl;

import android.content.Context;
import android.os.Bundle;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.HashMap;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import ql.EditorState;

public final class NavigateToCropScreen extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the emitted value and read as the mask path handed to the crop screen.
     */
    public Object maskPath;
    public final RemoveBackgroundMainEditorFragment fragment;

    public NavigateToCropScreen(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToCropScreen) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigateToCropScreen navigateToCropScreen = new NavigateToCropScreen(this.fragment, continuation);
        navigateToCropScreen.maskPath = obj;
        return navigateToCropScreen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.maskPath;
        Unit unit = Unit.INSTANCE;
        if (str != null) {
            int i = RemoveBackgroundMainEditorFragment.CLASS_MARKER;
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            String localImagePath = ((EditorState) removeBackgroundMainEditorFragment.getCutoutViewModel().editorState.getValue()).localImagePath;
            // Without a local image path nothing happens, and the crop mask path flow is not reset
            // to null.
            if (localImagePath == null) {
                return unit;
            }
            NavController navControllerFindNavController = NavHostFragment.findNavController(removeBackgroundMainEditorFragment);
            CropScreenArgs cropScreenArgs = new CropScreenArgs(localImagePath, str);
            navControllerFindNavController.getClass();
            Bundle bundle = new Bundle();
            HashMap map = cropScreenArgs.arguments;
            // Only keys present in the args map are copied, and each value is put as a string.
            if (map.containsKey("bitmapPath")) {
                bundle.putString("bitmapPath", (String) map.get("bitmapPath"));
            }
            if (map.containsKey("maskPath")) {
                bundle.putString("maskPath", (String) map.get("maskPath"));
            }
            NavDestination currentDestination = navControllerFindNavController.getCurrentDestination();
            // With no current destination, the graph itself is used as the node the action is
            // looked up from.
            NavDestination navDestinationC = currentDestination == null ? navControllerFindNavController.getGraph() : currentDestination;
            if (navDestinationC == null) {
                throw new IllegalStateException("no current navigation node");
            }
            NavAction navAction = navDestinationC.getAction(R.id.to_crop);
            NavOptions navOptions = null;
            int toId = R.id.to_crop;
            Bundle arguments = null;
            // When the current node defines the action, its options, target id and default
            // arguments are used; otherwise R.id.to_crop itself is treated as the destination id
            // with no options.
            if (navAction != null) {
                navOptions = navAction.getNavOptions();
                Bundle defaultArguments = navAction.getDefaultArguments();
                toId = navAction.getDestinationId();
                if (defaultArguments != null) {
                    arguments = new Bundle();
                    arguments.putAll(defaultArguments);
                }
            }
            if (arguments == null) {
                arguments = new Bundle();
            }
            // The explicit paths are added last, so they override default arguments under the same
            // key.
            arguments.putAll(bundle);
            boolean z = true;
            // Without a destination id the action may only pop the back stack.
            if (toId != 0 || navOptions == null || navOptions.getPopUpTo() == -1) {
                // z ends false only when toId is 0, which at this point means navOptions was null
                // or had popUpTo of -1, and that combination fails.
                if (toId == 0) {
                    z = false;
                }
                if (!z) {
                    throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo".toString());
                }
                // The target must exist somewhere in the graph; the error text differs depending
                // on whether the id came from an action or was used directly.
                NavDestination navDestinationC2 = navControllerFindNavController.getGraph().findNode(toId);
                if (navDestinationC2 == null) {
                    Context context2 = removeBackgroundMainEditorFragment.requireContext();
                    String strT = context2.getResources().getResourceName(toId);
                    if (navAction == null) {
                        throw new IllegalArgumentException("Navigation action/destination " + strT + " cannot be found from the current destination " + navDestinationC);
                    }
                    StringBuilder sbConcat = new StringBuilder("Navigation destination " + strT + " referenced from action ");
                    sbConcat.append(context2.getResources().getResourceName(R.id.to_crop));
                    sbConcat.append(" cannot be found from the current destination ");
                    sbConcat.append(navDestinationC);
                    throw new IllegalArgumentException(sbConcat.toString().toString());
                }
                navControllerFindNavController.navigate(toId, arguments, navOptions);
            } else {
                // Taken only when the action has no destination but pops up to a valid id; the
                // crop screen is not opened, yet the crop mask path below is still cleared.
                navControllerFindNavController.popBackStack(navOptions.getPopUpTo(), navOptions.isPopUpToInclusive());
            }
            // Reached only after navigate or popBackStack returns; any exception thrown above
            // leaves the flow's value in place.
            MutableStateFlow mutableStateFlow = removeBackgroundMainEditorFragment.getViewModel().cropMaskPath;
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, null));
        }
        return unit;
    }
}
