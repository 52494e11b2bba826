/*
 * Finds every compiled Binding class in the two databinding packages under target/classes and
 * calls each one's static inflate(LayoutInflater, ViewGroup, boolean) by reflection under
 * Robolectric. Failures are collected rather than stopping at the first one. An exception thrown
 * by a binding arrives wrapped in InvocationTargetException, and its cause is what gets recorded.
 * The test fails if no class was found at all, or if any failure was collected, and the message
 * lists all of them.
 */
package com.lanvelia.zylm.databinding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.lanvelia.zylm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class of the app and of basemodule inflates its layout: a view it looks up that
 * is missing, or of another type than its field, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in R.style.AppTheme lets layouts that resolve theme attributes
        // inflate with the app's theme rather than the bare application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"com.lanvelia.zylm.databinding", "com.lanvelia.basemodule.databinding"}) {
            // The compiled class files are listed relative to the working directory, so the test
            // only finds them when run from the module root after a build; a missing directory
            // lists as null.
            String[] files = new File("target/classes/" + pkg.replace('.', '/')).list();
            // A null listing counts as no files, and the count check at the end catches the case
            // where neither package had any.
            for (String file : files == null ? new String[0] : files) {
                if (!file.endsWith("Binding.class")) {
                    continue;
                }
                // Strips the suffix, so XBinding.class in the first package becomes
                // com.lanvelia.zylm.databinding.XBinding.
                String name = pkg + "." + file.substring(0, file.length() - ".class".length());
                count++;
                try {
                    // A fresh FrameLayout serves as parent with attachToParent false, so the
                    // root's layout params resolve against a parent without being added to it.
                    ViewBinding binding = (ViewBinding) Class.forName(name)
                            .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                    if (binding.getRoot() == null) {
                        failures.add(name + ": no root");
                    }
                } catch (InvocationTargetException e) {
                    // Only a failure inside inflate is listed; a class lacking that method, or not
                    // a ViewBinding, throws out of the test instead.
                    failures.add(name + ": " + e.getCause());
                }
            }
        }
        assertTrue("no binding class found", count > 0);
        // With 2 of 40 failing, the message reads "2 of 40 failed:" followed by one line per
        // failure.
        assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
