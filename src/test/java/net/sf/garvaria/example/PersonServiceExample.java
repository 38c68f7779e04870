package net.sf.garvaria.example;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.sf.garvaria.common.PagedInfo;
import net.sf.garvaria.factory.impl.DefaultInstantiatingFactory;
import net.sf.garvaria.persistence.CodeTable;
import net.sf.garvaria.persistence.CodeTableFinder;
import net.sf.garvaria.persistence.Entity;
import net.sf.garvaria.service.PagedControllerResult;
import net.sf.garvaria.service.ServiceController;
import net.sf.garvaria.service.ServiceFactoryBase;

/**
 * Example caller of the service layer: saves people with a country code through a facade and finds them again.
 */
public class PersonServiceExample extends ServiceFactoryBase {

    /** The facade. */
    public interface PersonService {

        PersonForm save(PersonForm form);

        PagedControllerResult find();
    }

    /** A person as entered, the country as its code. */
    public static class PersonForm {
        private String name;
        private String country;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }

    /** A country code table. */
    public static class Country implements CodeTable {
        private String code;
        private String description;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * The test expects the code and then the description, e.g. "NL Netherlands".
         */
        public String toString() {
            return code + " " + description;
        }
    }

    /** A persisted person. */
    public static class Person implements Entity<String> {
        private String name;
        private Country country;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Country getCountry() {
            return country;
        }

        public void setCountry(Country country) {
            this.country = country;
        }

        public String toString() {
            // Prints e.g. "Ann (NL Netherlands)". A missing country prints "Ann (null)".
            return name + " (" + country + ")";
        }
    }

    /** Keeps and finds people. */
    public static class PersonController implements ServiceController {
        private final List<Entity<?>> people = new ArrayList<Entity<?>>();

        public Person store(Person person) {
            people.add(person);
            return person;
        }

        public PagedControllerResult find() {
            return new PagedControllerResult(new PagedInfo(), people);
        }
    }

    /** A fixed set of persisted countries. */
    public static class CountryFinder implements CodeTableFinder {

        public <T extends CodeTable> T find(Class<T> codeTableType, String code) {
            // Only NL and BE are known. Any other code, null included, gives null, and the
            // refresher then writes that null into the property.
            String description = "NL".equals(code) ? "Netherlands" : "BE".equals(code) ? "Belgium" : null;
            if (null == description) {
                return null;
            }
            Country country = new Country();
            // Country has no description setter. The fields are set directly, which classes nested
            // in the same outer class may do.
            country.code = code;
            country.description = description;
            // Throws ClassCastException if codeTableType is not Country or a supertype of it.
            return codeTableType.cast(country);
        }
    }

    public PersonServiceExample() {
        super(new DefaultInstantiatingFactory() {
            public <T> T getInstanceOf(Class<T> type) {
                // Only the code table finder is swapped for the fixed countries. Every other type
                // still gets a new instance.
                return CodeTableFinder.class.equals(type) ? type.cast(new CountryFinder()) : super.getInstanceOf(type);
            }
        });
    }

    protected void setMethodOverrides(HashMap<String, String> overrides) {
        // Routes PersonService.save to the controller's store, because the two names differ.
        overrides.put("PersonService.save", "store");
    }

    public PersonService createPersonService(Class<? extends ServiceController> controllerType) {
        return (PersonService) createSITConfigurer(PersonService.class, controllerType).getFacade();
    }

    public static PersonForm form(String name, String country) {
        PersonForm form = new PersonForm();
        form.setName(name);
        form.setCountry(country);
        return form;
    }

    public static void main(String[] args) {
        PersonService service = new PersonServiceExample().createPersonService(PersonController.class);
        // Arguments come in name and country pairs. A trailing name without a country is ignored,
        // so "Ann NL Bob" saves only Ann.
        for (int i = 0; i + 1 < args.length; i += 2) {
            System.out.println(args[i] + ": " + service.save(form(args[i], args[i + 1])).getCountry());
        }
        System.out.println(service.find());
    }
}
