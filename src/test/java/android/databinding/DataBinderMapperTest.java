/*
 * Checks the data-binding mapper by reading its source. A regex pulls each case's layout name and
 * the class its bind call returns, then each layout is inflated through DataBindingUtil in an
 * AppCompatActivity themed with AppTheme. Each layout must give exactly that binding class, whose
 * root is registered to it and has no parent. No final View, binding or ViewStubProxy field may be
 * null. Failures are collected and reported together.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.fenrivo.blood.R;
import host.AppTest;

public class DataBinderMapperTest extends AppTest {

    /** Each layout the mapper names inflates, in the app's theme, into its class with every view the class holds. */
    @Test
    public void everyLayoutOfTheMapperBindsIntoTheClassItNames() throws Exception {
        String src = new String(Files.readAllBytes(Paths.get("src/main/java/android/databinding/DataBinderMapper.java")), "UTF-8");
        // Group 1 is the layout name and group 2 the binding class; the middle part lets line
        // comments sit between the case label and its return.
        Matcher m = Pattern.compile("case cn\\.fenrivo\\.blood\\.R\\.layout\\.(\\w+):(?:\\s*//[^\\n]*)*\\s*return ([\\w.]+)\\.bind").matcher(src);
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        // The theme is set before setup, so views that read theme attributes inflate against
        // AppTheme.
        AppCompatActivity activity = c.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        int n = 0;
        while (m.find()) {
            n++;
            String layout = m.group(1);
            try {
                // Inflated against a parent without attaching, so the root must come back with no
                // parent.
                ViewDataBinding b = DataBindingUtil.inflate(inflater, R.layout.class.getField(layout).getInt(null), parent, false);
                if (b == null || !b.getClass().getName().equals(m.group(2))) {
                    failures.add(layout + ": got " + (b == null ? null : b.getClass().getName()));
                    continue;
                }
                if (DataBindingUtil.getBinding(b.getRoot()) != b || b.getRoot().getParent() != null) {
                    failures.add(layout + ": the root is not the inflated view");
                }
                // Walks from the binding class up to ViewDataBinding, so fields declared in any
                // base class are checked too.
                for (Class<?> k = b.getClass(); k != ViewDataBinding.class; k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        f.setAccessible(true);
                        if (Modifier.isFinal(f.getModifiers()) && (View.class.isAssignableFrom(f.getType())
                                || ViewDataBinding.class.isAssignableFrom(f.getType()) || f.getType() == ViewStubProxy.class)
                                && f.get(b) == null) {
                            failures.add(layout + ": no view for " + k.getSimpleName() + "." + f.getName());
                        }
                    }
                }
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(layout + ": " + cause);
            }
        }
        // Guards the regex: the number of case labels in the source must equal the number of
        // matches, so a case it can't parse fails instead of going unchecked.
        assertEquals("every case is read", src.split("case cn\\.fenrivo\\.blood\\.R\\.layout\\.").length - 1, n);
        assertTrue(failures.size() + " of " + n + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
