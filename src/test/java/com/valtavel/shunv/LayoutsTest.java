/*
 * Inflates every XML file in src/main/res/layout through the binding class generated for it. Each
 * class is found by reflection from the file name and its static inflate(LayoutInflater) is
 * invoked with an AppTheme-wrapped inflater.
 */
package com.valtavel.shunv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates through its binding class, which fails when a view that it binds is missing. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative, so the test must run with the module directory as working
        // directory; elsewhere listFiles returns null and the loop throws.
        File[] layouts = new File("src/main/res/layout").listFiles();
        for (File layout : layouts) {
            StringBuilder name = new StringBuilder("com.valtavel.shunv.databinding.");
            // Example: activity_wxentry.xml gives ActivityWxentry, then ActivityWxentryBinding. An
            // empty part from a doubled underscore would throw on charAt(0).
            for (String part : layout.getName().replace(".xml", "").split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            ViewBinding binding = (ViewBinding) Class.forName(name + "Binding")
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(layout.getName(), binding.getRoot());
        }
        // Checked after the loop, so adding or removing a layout file fails the test until this
        // count is changed.
        assertEquals(109, layouts.length);
    }
}
