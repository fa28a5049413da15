/*
 * Runs one of many unrelated two-argument callbacks, chosen by the kind code given at
 * construction, against the captured target. The invoke method casts the two arguments and the
 * target to the types the chosen branch needs, so a kind paired with the wrong target or arguments
 * throws ClassCastException. Kinds 1, 2 and 5 go through content, which adds the composer skip
 * check before doing any work. No state is shared between calls besides the immutable target and
 * kind, so an instance can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR")
package app.dispatch

import analytics.AnalyticsProvider
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.q0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.e0_2
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import billing.PremiumPlan
import com.airbnb.epoxy.paging3.PagedListEpoxyController
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.facebook.appevents.i_2
import com.facebook.l_2
import com.google.android.gms.internal.measurement.l3_2
import errors.Failures
import formatting.PeriodFormatter
import geometry.ViewGeometry
import gesture.TransformInfo
import graphics.GraphicsFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import layer.MainViewHolder
import layer.TransformableLayer
import paging.HintFlow
import paging.LoadType
import paging.ViewportHint
import ixvelio.app.magiccut.R
import ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategory
import ixvelio.app.magiccut.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.magiccut.screen.premium.PremiumPlanActivity
import ixvelio.app.magiccut.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import snapshots.Snapshot
import snapshots.StateObserver
import tasks.TaskLambda
import textinput.AndroidTextInputService
import textinput.PlatformTextInput
import textinput.TextInputAdapter
import textinput.TextInputPluginFactory
import textinput.TextInputService
import java.util.Locale
import java.util.Stack
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

// Two-argument lambda whose body is chosen by [kind]; [target] is the value it captured.
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val target: Any,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Each branch returns its own result, or Unit when it works only by side effects; kinds 15 and
     * up all fall into the last branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val size = first as IntSize
                val layoutDirection = second as LayoutDirection
                // Aligning a zero-sized box inside the given size yields the offset of the
                // alignment point, e.g. a centre alignment in 100x40 gives (50, 20).
                return (target as Alignment).align(IntSize.Zero, size, layoutDirection)
            }
            // The second argument carries the composer's change flags as a number, which content
            // uses to decide whether it may skip.
            1, 2, 5 -> { content(first as Composer, (second as Number).toInt()); return Unit }
            3 -> {
                val applied = first as Set<*>
                val snapshot = second as Snapshot
                val observer = target as StateObserver
                // A compare-and-set retry loop, so a notification arriving on another thread
                // between the read and the write is merged rather than lost.
                while (true) {
                    val oldValue = observer.pendingChanges.get()
                    // Pending changes grow from nothing to a single set, then to a list of sets; a
                    // set already pending is put before the new one, while an existing list gets
                    // the new set put at its front.
                    val newValue: Any = when {
                        oldValue == null -> applied
                        oldValue is Set<*> -> listOf(oldValue, applied)
                        oldValue is List<*> -> listOf(applied) + oldValue
                        else -> l3_2.b("Unexpected notification")
                    }
                    // If another thread replaced the pending value since it was read, the merged
                    // value is rebuilt from the fresh value.
                    if (observer.pendingChanges.compareAndSet(oldValue, newValue)) break
                }
                // The executor is handed a task only when drainChanges returns true, so many
                // notifications can share one scheduled pass.
                if (StateObserver.drainChanges(observer)) observer.onChangedExecutor.invoke(TaskLambda(observer, 5))
                return Unit
            }
            4 -> {
                // Acts as a fold step over modifier elements, with first as the chain built so far
                // and second as the next element.
                val acc = first as Modifier
                var element: Modifier = second as Modifier.Element
                if (element is ComposedModifier) {
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = target as Composer
                    // A composed element is expanded on the spot by running its factory with the
                    // captured composer and passing the result through d_2.N before it is chained.
                    element = d_2.N(composer, factory.invoke(Modifier, composer, 0))
                }
                return acc.then(element)
            }
            6 -> {
                val factory = first as TextInputPluginFactory
                val platformTextInput = second as PlatformTextInput
                val view = target as AndroidComposeView
                // The same Android text service object is given both to e0_2.l, whose result is
                // used as the TextInputService, and to the adapter directly.
                val androidService = AndroidTextInputService(view)
                val service = e0_2.l.invoke(androidService) as TextInputService
                return TextInputAdapter(service, androidService)
            }
            7 -> {
                val prependHint = first as HintFlow
                val appendHint = second as HintFlow
                val hint = target as ViewportHint
                // Each of the two flows is updated on its own, and only when d_2.V accepts the new
                // hint for that load type, so one call may change neither, either or both.
                if (d_2.V(hint, prependHint.value, LoadType.PREPEND)) { prependHint.value = hint; prependHint.flow.tryEmit(hint) }
                if (d_2.V(hint, appendHint.value, LoadType.APPEND)) { appendHint.value = hint; appendHint.flow.tryEmit(hint) }
                return Unit
            }
            8, 9 -> {
                val i = (first as Number).toInt()
                // The first argument is the item position and the second the item, forwarded to
                // whichever controller type kind selects; the built model is returned.
                return when (kind) { 8 -> (target as PagedListEpoxyController<Any>).buildItemModel(i, second); else -> (target as PagingDataEpoxyController<Any>).buildItemModel(i, second) }
            }
            // Uses the code and the captured list to build a q0_2 task with the fixed code 21 and
            // runs it on the executor returned by l_2.c().
            10 -> {
                val name = first as String?
                val code = second as Int?
                val items = target as List<*>
                // a failure to schedule the task is ignored
                try { l_2.c().execute(q0_2(21, code, items)) } catch (e: Exception) {}
                return Unit
            }
            11 -> {
                val index = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                // Compares each element of the emitting coroutine's context against the element
                // with the same key in the collector's context and returns a running count.
                val expected = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val expect = expected as Job?
                    val actual = element as Job?
                    var unwrap: Job? = actual
                    // Walks up from the emitting job through scope coroutines until it meets the
                    // expected job or a job that is not a scope coroutine, so emissions from a
                    // nested scope inside the collector still match.
                    while (unwrap != null) {
                        if (unwrap === expect || unwrap !is ScopeCoroutine<*>) break
                        unwrap = (unwrap as JobSupport).parentHandle?.parent
                    }
                    // If the walk ends anywhere other than the expected job, the emission came
                    // from a different coroutine and check throws IllegalStateException with this
                    // message.
                    check(unwrap === expect) { "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + unwrap + ", expected child of " + expect + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" + "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
                    // A matching job counts as one more element only when the collector's context
                    // has a job at all.
                    return if (expect != null) index + 1 else index
                }
                // Any other element counts only when it is the very same instance; a mismatch
                // returns Int.MIN_VALUE, so the result is negative.
                return if (element !== expected) Int.MIN_VALUE else index + 1
            }
            12 -> {
                val category = first as GraphicCategory
                val position = (second as Number).toInt()
                val fragment = target as GraphicsFragment
                // The second argument, the tab position, drives both the smooth scroll and the
                // title lookup; the category passed in as first is not read.
                fragment.binding().pager.setCurrentItem(position, true)
                val string = fragment.getString((fragment.categories()[position] as GraphicCategory).titleRes)
                // The pair links the key "tab" to the localized title of the category at that
                // position.
                e_2.c("tab" to string)
                return Unit
            }
            13 -> {
                val view = first as View
                val info = second as TransformInfo
                // Handles one transform gesture step on a layer: it refreshes the guide lines,
                // then moves, rotates and scales the view; only a TransformableLayer is moved,
                // while any enabled view updates the guides.
                if (view.isEnabled) {
                    val previewView = target as EditorPreviewView
                    val binding = previewView.binding
                    if (view.isEnabled) {
                        val mainView = if (view is MainViewHolder) view.getMainView() else view
                        // Each axis shows either its single centre guide or its start and end
                        // guides, never both at once.
                        if (i_2.i(mainView, previewView)) {
                            binding.horizontalGuide.visibility = View.VISIBLE
                            binding.horizontalStartGuide.visibility = View.GONE
                            binding.horizontalEndGuide.visibility = View.GONE
                        } else {
                            binding.horizontalGuide.visibility = View.GONE
                            binding.horizontalStartGuide.visibility = if (i_2.h(mainView)) View.VISIBLE else View.GONE
                            binding.horizontalEndGuide.visibility = if (i_2.k(mainView, previewView)) View.VISIBLE else View.GONE
                        }
                        if (i_2.j(mainView, previewView)) {
                            binding.verticalGuide.visibility = View.VISIBLE
                            binding.verticalTopGuide.visibility = View.GONE
                            binding.verticalBottomGuide.visibility = View.GONE
                        } else {
                            binding.verticalGuide.visibility = View.GONE
                            binding.verticalTopGuide.visibility = if (i_2.l(mainView)) View.VISIBLE else View.GONE
                            binding.verticalBottomGuide.visibility = if (i_2.g(mainView, previewView)) View.VISIBLE else View.GONE
                        }
                    }
                    // The rotation guide is touched only when the step scales or turns, and it
                    // stays hidden while the horizontal centre guide is showing.
                    if ((info.deltaScale != 1.0f || info.deltaAngle != 0.0f) && view.isEnabled) {
                        val mainView = if (view is MainViewHolder) view.getMainView() else view
                        if (i_2.n(mainView)) {
                            if (binding.horizontalGuide.visibility != View.VISIBLE) {
                                binding.rotationGuide.visibility = View.VISIBLE
                                binding.rotationGuide.x = ViewGeometry.centerOf(mainView).x
                            } else {
                                binding.rotationGuide.visibility = View.GONE
                            }
                        } else {
                            binding.rotationGuide.visibility = View.GONE
                        }
                    }
                    val dx = info.deltaX
                    val view2 = if (view is MainViewHolder) view.getMainView() else view
                    val parent = view2.parent as? View
                    if (parent != null) {
                        val leftEdge = i_2.h(view2)
                        val rightEdge = i_2.i(view2, parent)
                        val hasInvisibleRightEdge = i_2.k(view2, parent)
                        val newX: Float
                        // With no edge flag set the view follows the finger fully; near an edge a
                        // fast move of 5 px or more is halved, and a slower one snaps.
                        if (!rightEdge && !leftEdge && !hasInvisibleRightEdge) {
                            newX = view2.x + dx
                        } else if (abs(dx) >= 5.0f) {
                            newX = view2.x + dx / 2.0f
                        } else {
                            // For width 200, scale 0.5 and parent width 1000: leftEdge gives
                            // centre 50 and x -50, hasInvisibleRightEdge gives centre 950 and x
                            // 850, and when only rightEdge holds the centre is 500 and x 400,
                            // assuming the pivot is at the view centre.
                            val centerX = if (leftEdge) {
                                abs(view2.scaleX) * (view2.width / 2.0f)
                            } else if (hasInvisibleRightEdge) {
                                parent.width.toFloat() - abs(view2.scaleX) * (view2.width / 2.0f)
                            } else {
                                parent.width / 2.0f
                            }
                            newX = centerX - view2.width / 2.0f
                        }
                        val bView = if (view is TransformableLayer) view else null
                        bView?.applyX(newX)
                    }
                    val dy = info.deltaY
                    val view3 = if (view is MainViewHolder) view.getMainView() else view
                    val parent2 = view3.parent as? View
                    if (parent2 != null) {
                        val topEdge = i_2.l(view3)
                        val bottomEdge = i_2.j(view3, parent2)
                        val hasInvisibleBottomEdge = i_2.g(view3, parent2)
                        val newY: Float
                        // Same rules as the horizontal step, using topEdge, bottomEdge and
                        // hasInvisibleBottomEdge against the parent height.
                        if (!bottomEdge && !topEdge && !hasInvisibleBottomEdge) {
                            newY = view3.y + dy
                        } else if (abs(dy) >= 5.0f) {
                            newY = view3.y + dy / 2.0f
                        } else {
                            val centerY = if (topEdge) {
                                abs(view3.scaleY) * (view3.height / 2.0f)
                            } else if (hasInvisibleBottomEdge) {
                                parent2.height.toFloat() - abs(view3.scaleY) * (view3.height / 2.0f)
                            } else {
                                parent2.height / 2.0f
                            }
                            newY = centerY - view3.height / 2.0f
                        }
                        val bViewY = if (view is TransformableLayer) view else null
                        bViewY?.applyY(newY)
                    }
                    val angle = info.deltaAngle
                    val view4 = if (view is MainViewHolder) view.getMainView() else view
                    // The starting value of 180 is kept only when a slow turn leaves the rotation
                    // within 0.5 degrees of ±180, so both -179.8 and 179.8 snap to 180.
                    var newRotation = 180.0f
                    if (!i_2.n(view4)) {
                        // Wraps the sum back into -180..180, e.g. 170 plus 20 gives 190 and then
                        // -170.
                        newRotation = view4.rotation + angle
                        if (newRotation > 180.0f) newRotation -= 360.0f
                        else if (newRotation < -180.0f) newRotation += 360.0f
                    } else if (!(abs(angle) >= 0.5)) {
                        // a slow turn snaps to 0, ±90 or 180 degrees when close to one of them
                        val rot = view4.rotation
                        if (rot in -0.5f..0.5f) {
                            newRotation = 0.0f
                        } else if (abs(view4.rotation) - 90 in -0.5f..0.5f) {
                            // The sign is kept, so -89.7 snaps to -90 and 90.3 to 90.
                            newRotation = Math.signum(view4.rotation) * 90.0f
                        } else if (abs(view4.rotation) - 180 !in -0.5f..0.5f) {
                            newRotation = view4.rotation
                        }
                    } else {
                        newRotation = view4.rotation + angle
                        if (newRotation > 180.0f) newRotation -= 360.0f
                        else if (newRotation < -180.0f) newRotation += 360.0f
                    }
                    val bViewRot = if (view is TransformableLayer) view else null
                    bViewRot?.applyRotation(newRotation)
                    val scaleFactor = info.deltaScale
                    val view5 = if (view is MainViewHolder) view.getMainView() else view
                    // Scale compounds per step: a current scale of 1.2 with a delta of 1.5 gives
                    // 1.8 on both axes.
                    val scaleX = view5.scaleX * scaleFactor
                    val scaleY = view5.scaleY * scaleFactor
                    val bViewS = if (view is TransformableLayer) view else null
                    if (bViewS != null) { bViewS.applyScaleX(scaleX); bViewS.applyScaleY(scaleY) }
                }
                return Unit
            }
            14 -> {
                val plan = first as PremiumPlan
                val isFreeTrial = second as Boolean
                // The analytics event is logged only when the second argument is true, before any
                // UI is updated.
                if (isFreeTrial) {
                    val bundle = Bundle()
                    bundle.putAll(e_2.c("product_id" to plan.productId()))
                    AnalyticsProvider.get().client.logEvent(null, "PREMIUM_PLAN_SELECT_PRODUCT", bundle, false)
                }
                val activity = target as PremiumPlanActivity
                val binding = activity.binding
                // The detail link and the trial prompt depend on the plan itself, not on the
                // second argument.
                binding.tvViewDetail.visibility = if (plan.hasFreeTrial()) View.VISIBLE else View.GONE
                if (plan.hasFreeTrial()) {
                    val resources: Resources = activity.resources
                    val trialString = PeriodFormatter.format(plan.trialPeriod(), resources)
                    val currency = plan.priceText()
                    val currentBinding = activity.binding
                    val rawPeriod = plan.periodLabel()
                    // Only the first character is lowercased, so a label "Year" with price text
                    // "4.99" gives "4.99 year"; an empty label is passed through unchanged.
                    val formattedPeriod =
                        if (rawPeriod.length > 0) rawPeriod[0].toString().lowercase(Locale.getDefault()) + rawPeriod.substring(1)
                        else rawPeriod
                    currentBinding.tvPrompt.text = activity.getString(R.string.premium_plan_prompt_free_trial, trialString, "$currency $formattedPeriod")
                    activity.binding.btnSubscribe.text = activity.getString(R.string.premium_plan_subscribe_button_with_trial)
                } else {
                    // Without a trial, lifetime plans get the purchase label and all others the
                    // subscribe label; the prompt then depends on whether a non-lifetime plan has
                    // an intro offer.
                    activity.binding.btnSubscribe.setText(if (plan.isLifetime()) R.string.premium_plan_purchase_button else R.string.premium_plan_subscribe_button)
                    if (plan.hasIntroOffer() && !plan.isLifetime()) {
                        val currency = plan.priceText()
                        val resources2: Resources = activity.resources
                        val periodString = PeriodFormatter.format(plan.billingPeriod(), resources2)
                        // With more than one intro cycle, e.g. 3, the intro length is formatted as
                        // repeated and the pay-as-you-go prompt gets a fourth argument, the single
                        // intro period; otherwise the pay-upfront prompt takes three.
                        val freeTrialString = if (plan.introCycles() > 1) {
                            val resources3: Resources = activity.resources
                            PeriodFormatter.formatRepeated(resources3, plan.introPeriod(), plan.introCycles())
                        } else {
                            val resources3: Resources = activity.resources
                            PeriodFormatter.format(plan.introPeriod(), resources3)
                        }
                        activity.binding.tvPrompt.text =
                            if (plan.introCycles() > 1) activity.getString(
                                R.string.premium_plan_prompt_pay_as_you_go,
                                plan.offerPriceText(), freeTrialString, "$currency/$periodString",
                                (activity.resources.let { PeriodFormatter.format(plan.introPeriod(), it) })
                            )
                            else activity.getString(R.string.premium_plan_prompt_pay_upfront, plan.offerPriceText(), freeTrialString, "$currency/$periodString")
                    } else {
                        activity.binding.tvPrompt.text =
                            if (plan.isLifetime()) activity.getString(R.string.premium_plan_prompt_lifetime, plan.offerPriceText())
                            else activity.getString(R.string.premium_plan_prompt_cancel_anytime)
                    }
                }
                return Unit
            }
            else -> {
                val undoStack = first as Stack<*>
                val redoStack = second as Stack<*>
                val fragment = target as RemoveBackgroundMainEditorFragment
                // The fragment is told about the change before the new stacks are stored, so at
                // that point its view model still holds the previous ones.
                fragment.onHistoryChanged()
                val vm = fragment.viewModel()
                vm.undoStack = undoStack
                vm.redoStack = redoStack
                return Unit
            }
        }
    }

    /**
     * Kind 1 runs the captured composable, kind 2 passes the target to Failures.fail, and all
     * other kinds call a_2.a; every kind first checks the changed flags, e.g. 2 masked with 0xb
     * stays 2 and allows a skip, while 3 gives 3 and forces a run.
     */
    fun content(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // nothing changed and the composer may reuse the previous output
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (target as Function3<Modifier, Composer, Int, Any?>).invoke(Modifier, composer, 54)
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Failures.fail(target)
            }
            else -> {
                // This branch serves kind 5 and any other kind besides 1 and 2.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (target as androidx.compose.ui.platform.a_2).a(composer, 8)
            }
        }
    }
}
