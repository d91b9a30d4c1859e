package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import androidx.lifecycle.P_2;
import org.junit.Test;

public class InitializerViewModelFactoryTest {
    static class FirstModel extends P_2 {
    }

    static class SecondModel extends P_2 {
    }

    @Test
    public void registeredClassGetsViewModelFromLastMatchingInitializer() {
        final FirstModel early = new FirstModel();
        final FirstModel late = new FirstModel();
        final SecondModel second = new SecondModel();
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new Initializer(FirstModel.class, extras -> early),
                new Initializer(SecondModel.class, extras -> second),
                new Initializer(FirstModel.class, extras -> late));
        CreationExtras extras = new CreationExtras();

        assertSame(second, factory.b(SecondModel.class, extras));
        assertSame(late, factory.b(FirstModel.class, extras));
    }

    @Test
    public void errorPaths() {
        InitializerViewModelFactory factory = new InitializerViewModelFactory(
                new Initializer(FirstModel.class, extras -> new FirstModel()),
                new Initializer(FirstModel.class, extras -> "not a view model"));
        CreationExtras extras = new CreationExtras();

        try {
            factory.b(SecondModel.class, extras);
            fail("unregistered class");
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class " + SecondModel.class, e.getMessage());
        }
        try {
            factory.b(FirstModel.class, extras);
            fail("last match returned a non-P_2");
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class " + FirstModel.class, e.getMessage());
        }
        try {
            factory.a(FirstModel.class);
            fail("a(Class) is unsupported");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
