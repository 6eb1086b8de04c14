/*
 * Checks dp-to-pixel conversion at xxhdpi (density 3) and that the app's string resources resolve.
 */
package de.elmenex.module.android.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.elmenex.messeapp.core.R;

/** Proves the set-up: the Android runtime, the linked resources apk and the generated R under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class UnitsTest
{
    @Test
    public void dpToPxScalesByTheScreenDensityAndTheAppResourcesResolve()
    {
        Context context = RuntimeEnvironment.getApplication();

        // 16 dp times 3 gives 48 px.
        assertEquals(48, Units.dpToPx(context, 16f));
        // 0.5 dp times 3 gives 1.5 px, which comes back as 1, so the conversion does not round
        // half up.
        assertEquals(1, Units.dpToPx(context, 0.5f));
        assertEquals("Messe Guide", context.getString(R.string.app_name));
    }
}
