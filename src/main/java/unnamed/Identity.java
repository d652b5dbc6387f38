/*
 * Holds a person's name, contact and address details as an analytics event, filled in through a
 * fluent generic builder. Each setter stores one value and returns self() so calls chain. The
 * Identity constructor copies every builder field into final fields through the static getters, so
 * later builder changes leave a built event untouched. createDefault supplies a concrete builder,
 * and toMap writes the fields under short keys before the inherited event fields are added.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Identity extends AnalyticsEvent {
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String phone;
    public final String email;
    public final String street;
    public final String city;
    public final String region;
    public final int age;

    /**
     * Passes the builder to AnalyticsEvent first so the shared event fields are set, then copies
     * this class's fields; unset strings stay null and an unset age stays 0.
     */
    public Identity(@NonNull Builder<?> builder) {
        super(builder);
        firstName = Builder.getFirstName(builder);
        middleName = Builder.getMiddleName(builder);
        lastName = Builder.getLastName(builder);
        phone = Builder.getPhone(builder);
        email = Builder.getEmail(builder);
        street = Builder.getStreet(builder);
        city = Builder.getCity(builder);
        region = Builder.getRegion(builder);
        age = Builder.getAge(builder);
    }

    /**
     * DefaultBuilder is the concrete builder available here, since Builder itself is abstract.
     */
    @NonNull
    public static Builder<?> createDefault() {
        return new DefaultBuilder();
    }

    /**
     * T is the concrete builder subtype, so setters inherited by subclasses still return that
     * subtype and chains keep access to subclass setters.
     */
    public static abstract class Builder<T extends Builder<T>> extends AnalyticsEvent.EventBuilder<T> {
        /** Last name. */
        public String lastName;
        /** First name. */
        public String firstName;
        /** Middle name. */
        public String middleName;
        /** Email address. */
        public String email;

        public String phone;

        public String street;

        public String city;

        /**
         * Stays 0 unless setAge is called, and toMap then writes 0.
         */
        public int age = 0;

        public String region;
        public Builder() {
        }

        /**
         * Builds a new Identity from the builder's current values; each call produces a separate
         * event.
         */
        public Identity toBuilder() {
            return new Identity(this);
        }

        /**
         * Sets the age.
         */
        @NonNull
        public T setAge(int age) {
            this.age = age;
            // The unchecked cast relies on self() returning the builder typed as T.
            return (T) self();
        }

        /**
         * These static getters take a raw Builder so the constructor can read any builder
         * regardless of its type parameter.
         */
        @Nullable
        public static String getMiddleName(@NonNull Builder builder) {
            return builder.middleName;
        }

        @Nullable
        public static String getLastName(@NonNull Builder builder) {
            return builder.lastName;
        }

        @Nullable
        public static String getFirstName(@NonNull Builder builder) {
            return builder.firstName;
        }

        @Nullable
        public static String getRegion(@NonNull Builder builder) {
            return builder.region;
        }

        @Nullable
        public static String getPhone(@NonNull Builder builder) {
            return builder.phone;
        }

        @Nullable
        public static String getStreet(@NonNull Builder builder) {
            return builder.street;
        }

        @Nullable
        public static String getEmail(@NonNull Builder builder) {
            return builder.email;
        }

        @Nullable
        public static String getCity(@NonNull Builder builder) {
            return builder.city;
        }

        public static int getAge(@NonNull Builder builder) {
            return builder.age;
        }

        @NonNull
        public T setPhone(@Nullable String phone) {
            this.phone = phone;
            return (T) self();
        }

        /**
         * The argument is stored as region and sent under the region key by toMap.
         */
        @NonNull
        public T setRegion(@Nullable String county) {
            this.region = county;
            return (T) self();
        }

        @NonNull
        public T setLastName(@Nullable String lastName) {
            this.lastName = lastName;
            return (T) self();
        }

        @NonNull
        public T setStreet(@Nullable String street) {
            this.street = street;
            return (T) self();
        }

        @NonNull
        public T setMiddleName(@Nullable String middleName) {
            this.middleName = middleName;
            return (T) self();
        }

        @NonNull
        public T setFirstName(@Nullable String firstName) {
            this.firstName = firstName;
            return (T) self();
        }

        @NonNull
        public T setCity(@Nullable String city) {
            this.city = city;
            return (T) self();
        }

        @NonNull
        public T setEmail(@Nullable String email) {
            this.email = email;
            return (T) self();
        }
    }

    /**
     * Extends the raw Builder, so its setters return a raw type and chaining works without generic
     * checks.
     */
    public static class DefaultBuilder extends Builder {
        public DefaultBuilder asDefaultBuilder() {
            return this;
        }

        @NonNull
        @Override
        public AnalyticsEvent.EventBuilder self() {
            // Returns this builder, which satisfies the cast in each setter.
            return asDefaultBuilder();
        }
    }

    /**
     * Null strings are passed to put unchanged, so how missing values appear depends on
     * JsonObjectBuilder.
     */
    @NonNull
    public JsonObjectBuilder toMap() {
        JsonObjectBuilder out = new JsonObjectBuilder();
        out.put("en", lastName);
        out.put("ti", firstName);
        out.put("di", middleName);
        out.put("pv", phone);
        out.put("pn", email);
        out.put("si", street);
        out.put("ms", city);
        out.put("ect", region);
        out.putInt("br", age);
        // Lets the inherited event logic add its own fields to the same map and return it.
        return addFields(out);
    }
}
