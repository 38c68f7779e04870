package net.sf.garvaria.example;

import static net.sf.garvaria.example.PersonServiceExample.form;
import static org.junit.Assert.*;

import net.sf.garvaria.example.PersonServiceExample.*;
import net.sf.garvaria.exception.NotInitializedException;
import net.sf.garvaria.service.PagedControllerResult;
import net.sf.garvaria.service.ServiceController;

import org.junit.Test;

/** Runs each job of the service layer through the example caller. */
public class PersonServiceExampleTest {

    /**
     * JUnit makes a new test instance per test method, so a handler or factory changed in one test
     * does not reach the others.
     */
    private final PersonServiceExample example = new PersonServiceExample();

    @Test
    public void saveMapsTheCodeBothWaysAndFindShowsTheRefreshedCountry() {
        PersonService service = example.createPersonService(PersonController.class);
        assertEquals("NL", service.save(form("Ann", "NL")).getCountry());
        String found = service.find().toString();
        // PagedInfo keeps Object's toString, which differs per instance, so only the start and the
        // end are compared.
        assertTrue(found, found.startsWith("PagedControllerResult[pagedInfo=") && found.endsWith(", values=[Ann (NL Netherlands)]]"));
    }

    @Test
    public void refreshLeavesAMissingCountryAndGivesNullForAnUnknownCode() {
        PersonService service = example.createPersonService(PersonController.class);
        // A form without a country keeps a null country.
        assertNull(service.save(form("Bob", null)).getCountry());
        // An unknown code is looked up, found missing and comes back as null.
        assertNull(service.save(form("Cid", "XX")).getCountry());
    }

    @Test
    public void controllerExceptionGoesThroughTheHandler() {
        // The facade throws the handler's result, and that result carries the controller's
        // exception as its cause.
        example.setExceptionHandler(e -> new IllegalArgumentException(e));
        PersonService service = example.createPersonService(FailingController.class);
        Exception thrown = assertThrows(IllegalArgumentException.class, () -> service.save(form("Ann", "NL")));
        assertTrue(thrown.getCause() instanceof IllegalStateException);
    }

    @Test(expected = NotInitializedException.class)
    public void persistenceFactoryMustBeSet() {
        // The getter must throw rather than return null once the factory is unset.
        example.setPersistenceFactory(null);
        example.getPersistenceFactory();
    }

    @Test
    public void pagedResultsAreEqualAndTakeValues() {
        assertEquals(new PagedControllerResult(), new PagedControllerResult());
        assertEquals(new PagedControllerResult().hashCode(), new PagedControllerResult().hashCode());
        // Only checks that adding a value does not throw.
        new PagedControllerResult().addToValues(new Person());
    }

    public static class FailingController implements ServiceController {

        public Person store(Person person) {
            throw new IllegalStateException();
        }
    }
}
