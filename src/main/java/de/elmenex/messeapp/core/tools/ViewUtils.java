/*
 * Builds radio buttons into a group from an array and finds views whose String tag matches a
 * regular expression. Both are static helpers over Android view hierarchies. populateRadioGroup
 * appends to whatever the group already holds, and findViewsByTag collects its matches depth-first
 * into a new list.
 */
package de.elmenex.messeapp.core.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import de.elmenex.messeapp.core.R;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

    public static <T> void populateRadioGroup(RadioGroup radioGroup, T[] items, T selected) {
        Context context = radioGroup.getContext();

        // Both states, disabled and enabled, map to the accent colour, so the button tint is the
        // same whether or not the button is enabled.
        int border[][] = new int[][]{new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_enabled},};

        int colors[] = new int[]{
                context.getResources().getColor(R.color.colorAccent),
                context.getResources().getColor(R.color.colorAccent),};

        ColorStateList myColorStatelist = new ColorStateList(border, colors);

        for (T item : items) {
            RadioButton button = new RadioButton(context);
            // Each button gets an id from AppUtils.nextId so that radioGroup.check can select it
            // by that id.
            button.setId(AppUtils.nextId());
            CompoundButtonCompat.setButtonTintList(button, myColorStatelist);

            button.setText(item.toString());
            radioGroup.addView(button);

            // A null element fails earlier, at toString. If several items equal selected, each is
            // checked in turn, and the last one stays selected because a RadioGroup holds one
            // checked id.
            if (item.equals(selected)) {
                radioGroup.check(button.getId());
            }
        }
    }

    public static List<View> findViewsByTag(ViewGroup root, String tag) {
        List<View> out = new ArrayList<>();

        // A child group's descendants are added before the child itself. For example, a layout
        // tagged "row" holding a text view tagged "row1", searched with "row.*", yields [text
        // view, layout].
        for (int pos = 0, size = root.getChildCount(); pos < size; pos++) {
            View childView = root.getChildAt(pos);

            if (childView instanceof ViewGroup) {
                out.addAll(findViewsByTag((ViewGroup) childView, tag));
            }

            Object viewTag = childView.getTag();
            if (viewTag != null && matchesTag(viewTag, tag)) {
                out.add(childView);
            }
        }

        return out;
    }

    private static boolean matchesTag(Object viewTag, String searchTag) {
        if (!(viewTag instanceof String)) {
            return false;
        }

        String strViewTag = (String) viewTag;
        // String.matches needs the whole tag to match searchTag as a regular expression. So "row"
        // matches the tag "row" but not "row1", and characters such as '.' act as regex syntax.
        return strViewTag.matches(searchTag);
    }
}
