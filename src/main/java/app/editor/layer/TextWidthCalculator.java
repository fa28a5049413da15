/*
 * Measures the widest line of a text item in screen pixels and scales it to the width of the given
 * aspect ratio.
 */
package app.editor.layer;

import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.List;

import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.editor.main.LayerEditorActivity;
import kotlin.text.StringsKt;

public abstract class TextWidthCalculator {

    public static int measureScaledWidth(LayerEditorActivity activity, TextItem item, AspectRatio ratio) {
        TextView textView = new TextView(activity);
        textView.setIncludeFontPadding(false);
        com.facebook.appevents.i_2.v(textView, item);

        CharSequence text = textView.getText();
        // Each line is measured on its own; empty text yields one empty line of width 0.
        List<String> lines = StringsKt.split(text, new String[]{"\n"}, false, 0);

        int maxLineWidth = 0;
        for (String line : lines) {
            Paint paint = textView.getPaint();
            // The float width is truncated toward zero.
            int lineWidth = (int) paint.measureText(line);
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }

        // Scale the widest line from screen pixels to the template width
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int ratioWidth = ratio.getWidth();

        // Example: a widest line of 540 px on a 1080 px screen with ratio width 1080 gives 540; on
        // a 720 px screen it gives 810. Integer division drops the remainder.
        return (maxLineWidth * ratioWidth) / screenWidth;
    }
}
