/*
 * Checks InitializerViewModelFactory: create with extras returns the instance from the last
 * Initializer registered for the class and throws IllegalArgumentException with the same message
 * both when no initializer matches and when the last match builds something that is not a
 * ViewModel. The one-argument create throws UnsupportedOperationException.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.junit.Test;

public class InitializerViewModelFactoryTest {
    static class FirstModel extends ViewModel {
    }

    static class SecondModel extends ViewModel {
    }

    @Test
    public void registeredClassGetsViewModelFromLastMatchingInitializer() {
        final FirstModel early = new FirstModel();
        final FirstModel late = new FirstModel();
        final SecondModel second = new SecondModel();
        // FirstModel is registered twice; the later entry, returning late, is the one used.
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new Initializer(FirstModel.class, extras -> early),
                new Initializer(SecondModel.class, extras -> second),
                new Initializer(FirstModel.class, extras -> late));
        CreationExtras extras = CreationExtras.Empty.INSTANCE;

        assertSame(second, factory.create(SecondModel.class, extras));
        assertSame(late, factory.create(FirstModel.class, extras));
    }

    @Test
    public void errorPaths() {
        // The later FirstModel entry returns a String, so create fails even though the earlier
        // entry would succeed.
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new Initializer(FirstModel.class, extras -> new FirstModel()),
                new Initializer(FirstModel.class, extras -> "not a view model"));
        CreationExtras extras = CreationExtras.Empty.INSTANCE;

        try {
            factory.create(SecondModel.class, extras);
            fail("unregistered class");
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class " + SecondModel.class, e.getMessage());
        }
        try {
            factory.create(FirstModel.class, extras);
            fail("last match returned a non-ViewModel");
        } catch (IllegalArgumentException e) {
            // The message is the same one as for an unregistered class.
            assertEquals("No initializer set for given class " + FirstModel.class, e.getMessage());
        }
        try {
            factory.create(FirstModel.class);
            fail("create(Class) is unsupported");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
