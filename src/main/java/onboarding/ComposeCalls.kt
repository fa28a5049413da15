@file:JvmName("ComposeCalls")

package onboarding

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface as MaterialSurface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.unit.dp

// Compose calls for the Java onboarding code: functions with Color or Dp parameters have JVM
// names that Java cannot spell. Colours travel as their packed Long value, sizes as dp Floats.

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/**
 * The arguments are dp values in start, top, end, bottom order. For example, padding(m, 16f, 0f,
 * 16f, 0f) gives 16.dp on both sides and none above or below.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * The colour goes in and comes out packed. The ULong bits are kept as they are, so negative Long
 * values are normal here.
 */
fun contentColorFor(colors: ColorScheme, background: Long): Long =
    colors.contentColorFor(Color(background.toULong())).value.toLong()

/**
 * The packed value of Color.Unspecified gives false.
 */
fun isSpecified(color: Long): Boolean = Color(color.toULong()).isSpecified

/**
 * color must be a boxed Color, or the cast throws ClassCastException.
 */
fun colorValue(color: Any?): Long = (color as Color).value.toLong()

@Composable
fun buttonColors(containerColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

/**
 * tonalElevation is in dp, and both colours are packed Longs that are turned back into Color
 * before Surface gets them.
 */
@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    interactionSource: MutableInteractionSource,
    content: @Composable () -> Unit,
) {
    MaterialSurface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = Color(color.toULong()),
        contentColor = Color(contentColor.toULong()),
        tonalElevation = tonalElevation.dp,
        interactionSource = interactionSource,
        content = content,
    )
}
