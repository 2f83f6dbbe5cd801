/*
 * Checks that dependency injection reaches the launcher screen. The test gets StubServer and
 * checks that the application has a filtering component. It then runs ActivityBrandedHome through
 * its lifecycle and adds the activity to the list of its fragments. Every @Inject field on each of
 * those objects, including fields declared in superclasses, is read by reflection and must not be
 * null.
 */
package com.dorvavo.base.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvavo.magclonerbase.ui.activities.ActivityBrandedHome;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void theLauncherAndItsFragmentsGetEveryInjectedFieldFromTheGraph() throws Exception {
        StubServer.get();
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getFilteringComponent());
        ActivityBrandedHome home = Robolectric.buildActivity(ActivityBrandedHome.class).setup().get();
        // The fragment list is copied into a new list so the activity itself can be added to it.
        List<Object> screens = new ArrayList<Object>(home.getSupportFragmentManager().getFragments());
        // The failure message prints the fragment list, so a missing home fragment shows what was
        // there instead.
        assertTrue(screens.toString(), screens.stream().anyMatch(f -> f.getClass().getSimpleName().equals("BrandedFragmentGoogleHome")));
        screens.add(home);
        List<String> empty = new ArrayList<>();
        for (Object screen : screens) {
            // getDeclaredFields returns only the fields one class declares, so each superclass up
            // to Object is visited to reach inherited injected fields.
            for (Class<?> c = screen.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // This allows private and protected injected fields to be read.
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(Inject.class) && field.get(screen) == null) {
                        empty.add(c.getSimpleName() + "." + field.getName());
                    }
                }
            }
        }
        // Comparing against an empty list makes a failure name every null field, as "Class.field".
        assertEquals(new ArrayList<String>(), empty);
        assertTrue(Ui.idleUntilAnswered());
    }
}
