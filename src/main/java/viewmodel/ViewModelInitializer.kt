package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import homebase.HomeTemplateViewModel
import homebase.HomeViewModel

/**
 * The activity's view model of the given kind: 6 the home-with-cut-out one, others the home one.
 */
class ViewModelInitializer(private val activity: ComponentActivity, private val kind: Int) : () -> ViewModel {
    /**
     * Scoped to the activity, so repeated calls return the same instance of each class.
     */
    override fun invoke(): ViewModel =
        ViewModelProvider(activity).get(if (kind == 6) HomeTemplateViewModel::class.java else HomeViewModel::class.java)
}
