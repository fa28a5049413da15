@file:JvmName("OnboardingScreens")

package screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import onboarding.AnimatedOnboardingButton
import onboarding.LogLaunchEvent
import onboarding.OnNextClick
import onboarding.OnboardingItem

/** The onboarding pages with the Next button; [onNext] runs on Next of the last page. */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingPager(items: List<OnboardingItem>, onNext: () -> Unit) {
    // The page count comes from items, so with an empty list the pager has no pages.
    val pagerState = rememberPagerState { items.size }
    val scope = rememberCoroutineScope()
    val page = pagerState.currentPage
    // Keyed on page, so the block starts again every time the current page changes.
    LaunchedEffect(page, block = LogLaunchEvent(page, null) as suspend CoroutineScope.() -> Unit)
    Box(Modifier.fillMaxSize()) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
            val item = items[index]
            // The 120dp bottom padding keeps the text clear of the buttons, which sit 48dp above
            // the bottom.
            Column(
                modifier = Modifier.fillMaxSize().background(parseColor(item.backgroundColor))
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 120.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Image(painterResource(item.imageId), contentDescription = null, modifier = Modifier.size(160.dp))
                Spacer(Modifier.height(32.dp))
                Text(stringResource(item.title), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                Spacer(Modifier.height(12.dp))
                Text(
                    stringResource(item.subTitle),
                    color = parseColor(item.subTitleColor),
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Both buttons share one handler, which is told whether the current page is the last.
        val next = OnNextClick(pagerState, page == items.lastIndex, onNext, scope) as () -> Unit
        // The filled button appears only on the last page; every earlier page shows the compact
        // Next button.
        OnboardingButtons(
            enabled = true,
            onClick = next,
            isPrimary = page == items.lastIndex,
            onSecondaryClick = next,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp),
        )
    }
}

/** The filled button (primary, last page) or the compact Next button, each fading in and out. */
@Composable
fun OnboardingButtons(
    enabled: Boolean,
    onClick: () -> Unit,
    isPrimary: Boolean,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The two conditions exclude each other, so while enabled exactly one button shows; with
        // enabled false both fade out.
        AnimatedVisibility(visible = enabled && isPrimary) {
            AnimatedOnboardingButton(onClick, 0, 0).invoke(this, currentComposer, 0)
        }
        AnimatedVisibility(visible = enabled && !isPrimary) {
            AnimatedOnboardingButton(onSecondaryClick, 0, 1).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Color.parseColor throws IllegalArgumentException for a string it can't read, so every item color
 * must be a valid color string such as #RRGGBB.
 */
private fun parseColor(hex: String): Color = Color(android.graphics.Color.parseColor(hex))
