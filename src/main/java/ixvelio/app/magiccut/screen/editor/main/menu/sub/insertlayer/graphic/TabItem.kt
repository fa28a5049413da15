package ixvelio.app.magiccut.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One tab of the insert sheet: its icon and title. */
data class TabItem(@JvmField @DrawableRes val iconRes: Int, @JvmField @StringRes val title: Int)
