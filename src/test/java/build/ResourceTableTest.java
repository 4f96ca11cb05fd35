/*
 * Checks each static int field of four hand-kept R classes against the runtime resource table.
 * Each id is resolved back to "type/entry" and must equal the nested class name and the field
 * name. Mismatches and unresolved ids are collected and reported together in one assertion.
 */
package build;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** The linked resource table gives every name of the hand-kept R classes the value that R holds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTableTest {

    @Test
    public void everyRValueNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<String> wrong = new ArrayList<>();
        for (String r : new String[] {"com.calvodor.nayo.R", "com.calvodor.nayo.lib.R", "com.yy.yyeva.R",
                "com.tencent.matrix.android.commons.R"}) {
            for (Class<?> type : Class.forName(r).getDeclaredClasses()) {
                // styleable holds attribute arrays and indices, not resource ids, so its values
                // cannot be resolved back to names.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                        continue;
                    }
                    int id = field.getInt(null);
                    String name;
                    try {
                        // Entry names may contain dots where field names use underscores. For
                        // example, a style entry "Theme.App" compares as "style/Theme_App" against
                        // the field style.Theme_App.
                        name = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_');
                    } catch (Resources.NotFoundException e) {
                        // "nothing" has no slash, so it never equals a "type/field" pair, and an
                        // unresolved id always lands in the list.
                        name = "nothing";
                    }
                    if (!name.equals(type.getSimpleName() + "/" + field.getName())) {
                        wrong.add(r + "." + type.getSimpleName() + "." + field.getName() + " -> " + name);
                    }
                }
            }
        }
        assertEquals(String.join("\n", wrong), 0, wrong.size());
    }
}
