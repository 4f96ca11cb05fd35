/*
 * Scans the compiled classes directory for classes ending in "Binding" in two binding packages.
 * For each class that implements ViewBinding, it calls the static inflate method by reflection
 * under the app theme. A failure does not stop the scan: it is recorded with its root cause, so
 * one run reports every broken layout. The test passes only when at least one binding inflated and
 * no failure was recorded.
 */
package build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view binding in the build inflates its layout through its own inflate, with every bound view found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.calvodor.nayo.lib.util.AppUtils2.setApplication(app); // as BaseApplication.onCreate does
        // The style is looked up by name at run time rather than through R. Layouts that use theme
        // attributes need this themed context to inflate.
        Context themed = new ContextThemeWrapper(app,
                app.getResources().getIdentifier("AppTheme", "style", app.getPackageName()));
        LayoutInflater inflater = LayoutInflater.from(themed);
        List<String> failed = new ArrayList<>();
        int count = 0;
        // The "app/binding" directory is resolved and walked up two levels, so
        // .../classes/app/binding becomes .../classes. new File(URI) accepts only file: URIs, so
        // this works only while the classes sit in a directory, not in a jar.
        File classes = new File(getClass().getClassLoader().getResource("app/binding").toURI()).getParentFile()
                .getParentFile();
        for (String pkg : new String[] {"app.binding", "com.netease.yunxin.kit.chatkit.ui.databinding"}) {
            File dir = new File(classes, pkg.replace('.', '/'));
            String[] names = dir.list();
            // File.list returns null for a missing directory, so a package absent from the build
            // is skipped instead of throwing.
            for (String name : names == null ? new String[0] : names) {
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                // Cuts the six characters of ".class", so "FooBinding.class" loads as pkg +
                // ".FooBinding".
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (!ViewBinding.class.isAssignableFrom(type)) {
                    continue; // a stand-in's own holder, not a generated binding
                }
                // A layout with a merge root has only the two-argument inflate, and that form
                // attaches to the parent. A fresh FrameLayout for each binding keeps earlier views
                // from piling up in one parent.
                ViewGroup parent = new FrameLayout(themed);
                try {
                    ViewBinding binding;
                    try {
                        // The three-argument form is tried first. A NoSuchMethodException means
                        // the class was generated for a merge root, and the two-argument form is
                        // used instead.
                        Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException merge) {
                        Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                    }
                    assertTrue(binding.getRoot() != null);
                    count++;
                } catch (Throwable e) {
                    // Reflection wraps inflation errors in InvocationTargetException, often with
                    // more causes inside. The innermost cause is the one that names the real
                    // error.
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failed.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        // Guards against a vacuous pass when the scan finds no bindings at all.
        assertTrue(count > 0);
        // The failures joined with newlines become the assertion message, listing every broken
        // binding in one report.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
