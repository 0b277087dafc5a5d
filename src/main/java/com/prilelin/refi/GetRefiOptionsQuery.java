/*
 * Declares one GraphQL query that fetches a `refi` object by id, together with the immutable
 * classes its response is read into. A caller supplies the id, through the constructor or
 * `Builder`. The id is stored in `Variables` and written out as the `$id` argument, while the
 * runtime sends `queryDocument()`. On reply, the runtime uses `responseFieldMapper()`:
 * `DataMapper` reads `refi`, and `RefiMapper` hands each nested object or list item to a child
 * mapper for cash-back options (with their breakpoints), current loan, fees and vehicle. Each
 * response class keeps a static `FIELDS` array that its mapper and marshaller index by position,
 * so entries, reads and writes must stay in step with each other and with the names selected in
 * the document. Each response class also caches `toString` and `hashCode` after the first call,
 * which relies on its fields not changing after construction.
 */
package com.prilelin.refi;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.prilelin.graphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The same `Data` type is used for the raw and the wrapped result, so `wrapData` has nothing to
 * convert.
 */
public final class GetRefiOptionsQuery implements Query<GetRefiOptionsQuery.Data, GetRefiOptionsQuery.Data, GetRefiOptionsQuery.Variables> {
    /**
     * Shared constant handed out by `name()`, so every instance reports the same operation name.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {

        @Override
        public String name() {
            return "GetRefiOptions";
        }
    };

    private final GetRefiOptionsQuery.Variables variables;

    /**
     * The id is required here as well as in `Builder.build()`, so a query can never exist without
     * an id to send as `$id`.
     */
    public GetRefiOptionsQuery(String id) {
        // Fails before `Variables` is built, so `Variables` never holds a null id.
        Utils.checkNotNull(id, "id == null");
        variables = new GetRefiOptionsQuery.Variables(id);
    }

    /**
     * Returns the single `Variables` made in the constructor; the query keeps no other input
     * state.
     */
    @Override
    public GetRefiOptionsQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a new `DataMapper` on each call; that mapper builds its own tree of child mappers,
     * so no mapper state is shared between parses.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * `Builder`'s constructor is package-private, so code outside this package gets a builder only
     * through this method.
     */
    public static GetRefiOptionsQuery.Builder builder() {
        return new GetRefiOptionsQuery.Builder();
    }

    /**
     * Returns the shared constant rather than a new object, so callers comparing names get the
     * same instance each time.
     */
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Identity: the parsed `Data` is returned unchanged because raw and wrapped types are the
     * same.
     */
    @Override
    public GetRefiOptionsQuery.Data wrapData(GetRefiOptionsQuery.Data data) {
        return data;
    }

    /**
     * Each object in the selection asks for `__typename` first, matching index 0 of that class's
     * `FIELDS`; every other selected name must also appear in the matching `FIELDS` array, or the
     * mapper reads a field the server never sent.
     */
    @Override
    public String queryDocument() {
        return "query GetRefiOptions($id: ID!) {\n"
                + "  refi(id: $id) {\n"
                + "    __typename\n"
                + "    id\n"
                + "    cashBackOptions {\n"
                + "      __typename\n"
                + "      breakpoints {\n"
                + "        __typename\n"
                + "        interestRate\n"
                + "        breakpoint\n"
                + "      }\n"
                + "      max\n"
                + "      min\n"
                + "      step\n"
                + "    }\n"
                + "    currentLoan {\n"
                + "      __typename\n"
                + "      apr\n"
                + "      balance\n"
                + "      originationDate\n"
                + "      payment\n"
                + "      term\n"
                + "    }\n"
                + "    fees {\n"
                + "      __typename\n"
                + "      amount\n"
                + "      description\n"
                + "      helpTitle\n"
                + "      helpContent\n"
                + "    }\n"
                + "    vehicle {\n"
                + "      __typename\n"
                + "      id\n"
                + "      year\n"
                + "      make\n"
                + "      model\n"
                + "    }\n"
                + "  }\n"
                + "}";
    }

    /**
     * Returns the same fixed string for every instance, whatever id was given.
     */
    @Override
    public String operationId() {
        return "e97449b502bf42cd30a2e427d82db60c9914dd280987aa8e7954be7909147779";
    }

    /**
     * Mutable helper that collects the id before building; it is not meant to be shared across
     * threads, since `setId` writes a plain field.
     */
    public static final class Builder {
        private String id;

        Builder() {
        }

        /**
         * Accepts null without complaint; the null check is deferred to `build()`, so calls to
         * `setId` may be made in any order or repeated, and the last value wins.
         */
        public GetRefiOptionsQuery.Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * Throws if `setId` was never called or was given null, then delegates to the constructor,
         * which checks again.
         */
        public GetRefiOptionsQuery build() {
            Utils.checkNotNull(id, "id == null");
            return new GetRefiOptionsQuery(id);
        }
    }

    /**
     * One breakpoint inside the cash-back options: an interest rate paired with a breakpoint
     * value, both optional.
     */
    public static class Breakpoint {
        /**
         * The fourth argument of each entry marks the field optional: `__typename` is required
         * (false), while both decimals may be null. `BreakpointMapper` and the marshaller read
         * entries by index 0–2, so reordering this array means changing both.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("interestRate", "interestRate", null, true, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forCustomType("breakpoint", "breakpoint", null, true, CustomType.DECIMAL, Collections.emptyList())
        };

        /**
         * Always non-null, enforced by the constructor; `equals` and `hashCode` dereference it
         * without a check.
         */
        final String typename;

        /**
         * Null when the server sent no value for `interestRate`.
         */
        final Double interestRate;

        final Double breakpoint;

        /**
         * Filled on the first `toString` call and reused afterward; `transient` keeps it out of
         * Java serialization.
         */
        private transient volatile String toStringCache;

        /**
         * Holds the computed hash; meaningful only once `hashCodeComputed` is true.
         */
        private transient volatile int hashCodeCache;

        /**
         * Written after `hashCodeCache`. Because both are volatile, a thread that sees true also
         * sees the stored hash. Two threads may both compute it first, but they store the same
         * value.
         */
        private transient volatile boolean hashCodeComputed;

        /**
         * Only `typename` is checked; the two decimals pass through as given, including null.
         */
        public Breakpoint(String typename, Double interestRate,
                          Double breakpoint) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.interestRate = interestRate;
            this.breakpoint = breakpoint;
        }

        public Double getInterestRate() {
            return this.interestRate;
        }

        public Double getBreakpoint() {
            return this.breakpoint;
        }

        /**
         * Writes the fields back in `FIELDS` order, with the `FIELDS` entries passed alongside so
         * the writer knows each field's name and custom type.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The cast on the next lines is needed because `writeCustom` takes a
                    // `CustomTypeField`, and entries 1 and 2 were created with `forCustomType`.
                    writer.writeString(Breakpoint.FIELDS[0], Breakpoint.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Breakpoint.FIELDS[1], Breakpoint.this.interestRate);
                    writer.writeCustom((ResponseField.CustomTypeField) Breakpoint.FIELDS[2], Breakpoint.this.breakpoint);
                }
            };
        }

        /**
         * Builds the text once. Changing a field after that would not show here, so the cache
         * depends on the object never being mutated.
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Breakpoint{"
                        + "__typename=" + typename + ", "
                        + "interestRate=" + interestRate + ", "
                        + "breakpoint=" + breakpoint
                        + "}";
            }
            return toStringCache;
        }

        /**
         * Fields are compared in declaration order, with null matching only null. `Double.equals`
         * treats two NaN values as equal and 0.0 and -0.0 as different. Objects with a different
         * `__typename` are never equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Breakpoint) {
                Breakpoint that = (Breakpoint) o;
                return this.typename.equals(that.typename)
                        && (this.interestRate == null ? that.interestRate == null : this.interestRate.equals(that.interestRate))
                        && (this.breakpoint == null ? that.breakpoint == null : this.breakpoint.equals(that.breakpoint));
            }
            return false;
        }

        /**
         * Computed once and cached; a hash of this shape must stay consistent with `equals`, which
         * compares the same three fields.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Starting from 1, each step multiplies by 1000003 (wrapping on int overflow) and
                // then XORs in one field. A null field adds 0 but still goes through a multiply,
                // so where a field sits in the order still changes the result. For example, with
                // both decimals null, the hash is `((1000003 ^ typename.hashCode()) * 1000003) *
                // 1000003`.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (interestRate == null) ? 0 : interestRate.hashCode();
                h *= 1000003;
                h ^= (breakpoint == null) ? 0 : breakpoint.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Stateless mapper that reads one breakpoint object; `CashBackOptionsMapper` reuses a
         * single instance for every list item.
         */
        public static final class BreakpointMapper implements ResponseFieldMapper<Breakpoint> {
            @Override
            public Breakpoint map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // The cast assumes the adapter for `DECIMAL` yields a `Double`; a different
                // adapter type would fail here with `ClassCastException`.
                final Double interestRate = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final Double breakpoint = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                return new Breakpoint(typename, interestRate, breakpoint);
            }
        }
    }

    /**
     * Cash-back choices for the refi: a list of breakpoints plus max, min and step values, all
     * optional.
     */
    public static class CashBackOptions2 {
        /**
         * Entry 1 is a list field, so it is written and read with list writers and readers rather
         * than `writeCustom`. Entries 2–4 are decimals, read by index in the mapper.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("breakpoints", "breakpoints", null, true, Collections.emptyList()),
                ResponseField.forCustomType("max", "max", null, true, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forCustomType("min", "min", null, true, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forCustomType("step", "step", null, true, CustomType.DECIMAL, Collections.emptyList())
        };

        final String typename;

        /**
         * Null when the server omitted the list; an empty list is kept distinct from null in
         * `equals`.
         */
        final List<Breakpoint> breakpoints;

        final Double max;

        final Double min;

        final Double step;

        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        private transient volatile boolean hashCodeComputed;

        /**
         * The list is stored by reference, not copied. Once `hashCode` or `toString` has run, the
         * list must not change, or the cached results go stale.
         */
        public CashBackOptions2(String typename, List<Breakpoint> breakpoints,
                                Double max, Double min, Double step) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.breakpoints = breakpoints;
            this.max = max;
            this.min = min;
            this.step = step;
        }

        /**
         * Returns the stored list itself, so changes made through it reach this object and its
         * cached `hashCode` and `toString`.
         */
        public List<Breakpoint> getBreakpoints() {
            return this.breakpoints;
        }

        public Double getMax() {
            return this.max;
        }

        public Double getMin() {
            return this.min;
        }

        public Double getStep() {
            return this.step;
        }

        /**
         * Writes `__typename`, then the breakpoint list, then the three decimals, matching
         * `FIELDS` indices 0–4.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CashBackOptions2.FIELDS[0], CashBackOptions2.this.typename);
                    // The list writer gets each breakpoint's own marshaller, so each element is
                    // written as a nested object with its own `__typename`.
                    writer.writeList(CashBackOptions2.FIELDS[1], CashBackOptions2.this.breakpoints, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // Each element is cast to `Breakpoint`, so the list must hold only
                            // `Breakpoint` instances.
                            for (Object breakpoint : list) {
                                listItemWriter.writeObject(((Breakpoint) breakpoint).marshaller());
                            }
                        }
                    });
                    writer.writeCustom((ResponseField.CustomTypeField) CashBackOptions2.FIELDS[2], CashBackOptions2.this.max);
                    writer.writeCustom((ResponseField.CustomTypeField) CashBackOptions2.FIELDS[3], CashBackOptions2.this.min);
                    writer.writeCustom((ResponseField.CustomTypeField) CashBackOptions2.FIELDS[4], CashBackOptions2.this.step);
                }
            };
        }

        /**
         * The label reads `CashBackOptions`, not the Java class name. Breakpoints appear through
         * the list's `toString`, which calls each `Breakpoint.toString` (cached per element).
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "CashBackOptions{"
                        + "__typename=" + typename + ", "
                        + "breakpoints=" + breakpoints + ", "
                        + "max=" + max + ", "
                        + "min=" + min + ", "
                        + "step=" + step
                        + "}";
            }
            return toStringCache;
        }

        /**
         * The list is compared with `List.equals`, which is order-sensitive and compares each
         * `Breakpoint` with its own `equals`.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CashBackOptions2) {
                CashBackOptions2 that = (CashBackOptions2) o;
                return this.typename.equals(that.typename)
                        && (this.breakpoints == null ? that.breakpoints == null : this.breakpoints.equals(that.breakpoints))
                        && (this.max == null ? that.max == null : this.max.equals(that.max))
                        && (this.min == null ? that.min == null : this.min.equals(that.min))
                        && (this.step == null ? that.step == null : this.step.equals(that.step));
            }
            return false;
        }

        /**
         * Same multiply-then-XOR scheme as `Breakpoint`, over five fields. The list's hash
         * combines its elements' hashes in order, so reordering breakpoints changes the result.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (breakpoints == null) ? 0 : breakpoints.hashCode();
                h *= 1000003;
                h ^= (max == null) ? 0 : max.hashCode();
                h *= 1000003;
                h ^= (min == null) ? 0 : min.hashCode();
                h *= 1000003;
                h ^= (step == null) ? 0 : step.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Builds `CashBackOptions2` from a reader positioned on the `cashBackOptions` object.
         */
        public static final class CashBackOptionsMapper implements ResponseFieldMapper<CashBackOptions2> {
            /**
             * One child mapper is created with this mapper and reused for every list element; it
             * holds no state, so reuse is safe across elements.
             */
            final Breakpoint.BreakpointMapper breakpointMapper = new Breakpoint.BreakpointMapper();

            @Override
            public CashBackOptions2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // For each list item, the reader is opened as an object and passed to
                // `breakpointMapper`; a null or missing list yields null here.
                final List<Breakpoint> breakpoints = reader.readList(FIELDS[1], new ResponseReader.ListReader<Breakpoint>() {
                    @Override
                    public Breakpoint read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Breakpoint>() {
                            @Override
                            public Breakpoint read(ResponseReader reader) {
                                return breakpointMapper.map(reader);
                            }
                        });
                    }
                });
                // The three decimals are read after the list, using the same `Double` cast
                // assumption as `Breakpoint`.
                final Double max = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                final Double min = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final Double step = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                return new CashBackOptions2(typename, breakpoints, max, min, step);
            }
        }
    }

    /**
     * The loan being refinanced: rate, balance, origination date, payment and term, each optional.
     */
    public static class CurrentLoan {
        /**
         * Entry 3 uses the `DATE` custom type, unlike the `DECIMAL` fields around it, and entry 5
         * is a plain int. Indices 0–5 are read and written by position in the mapper and
         * marshaller.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("apr", "apr", null, true, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forCustomType("balance", "balance", null, true, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forCustomType("originationDate", "originationDate", null, true, CustomType.DATE, Collections.emptyList()),
                ResponseField.forCustomType("payment", "payment", null, true, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forInt("term", "term", null, true, Collections.emptyList())
        };

        final String typename;

        final Double apr;

        final Double balance;

        /**
         * Typed as `Object` because its runtime type is whatever the registered adapter for `DATE`
         * produces; `equals` and `hashCode` rely on that type's own implementations.
         */
        final Object originationDate;

        final Double payment;

        /**
         * Boxed so that a missing term can be null rather than 0.
         */
        final Integer term;

        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only `typename` is checked; every loan value may be null.
         */
        public CurrentLoan(String typename, Double apr, Double balance,
                           Object originationDate, Double payment, Integer term) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.apr = apr;
            this.balance = balance;
            this.originationDate = originationDate;
            this.payment = payment;
            this.term = term;
        }

        public Double getApr() {
            return this.apr;
        }

        public Double getBalance() {
            return this.balance;
        }

        public Object getOriginationDate() {
            return this.originationDate;
        }

        public Double getPayment() {
            return this.payment;
        }

        public Integer getTerm() {
            return this.term;
        }

        /**
         * Writes fields in `FIELDS` order. `term` goes through `writeInt`, since entry 5 is not a
         * custom type field.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentLoan.FIELDS[0], CurrentLoan.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentLoan.FIELDS[1], CurrentLoan.this.apr);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentLoan.FIELDS[2], CurrentLoan.this.balance);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentLoan.FIELDS[3], CurrentLoan.this.originationDate);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentLoan.FIELDS[4], CurrentLoan.this.payment);
                    writer.writeInt(CurrentLoan.FIELDS[5], CurrentLoan.this.term);
                }
            };
        }

        /**
         * Builds the text once and caches it; `originationDate` prints using its adapter type's
         * `toString`.
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "CurrentLoan{"
                        + "__typename=" + typename + ", "
                        + "apr=" + apr + ", "
                        + "balance=" + balance + ", "
                        + "originationDate=" + originationDate + ", "
                        + "payment=" + payment + ", "
                        + "term=" + term
                        + "}";
            }
            return toStringCache;
        }

        /**
         * Compares all six fields in declaration order, with null matching only null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CurrentLoan) {
                CurrentLoan that = (CurrentLoan) o;
                return this.typename.equals(that.typename)
                        && (this.apr == null ? that.apr == null : this.apr.equals(that.apr))
                        && (this.balance == null ? that.balance == null : this.balance.equals(that.balance))
                        && (this.originationDate == null ? that.originationDate == null : this.originationDate.equals(that.originationDate))
                        && (this.payment == null ? that.payment == null : this.payment.equals(that.payment))
                        && (this.term == null ? that.term == null : this.term.equals(that.term));
            }
            return false;
        }

        /**
         * Six multiply-then-XOR rounds. `originationDate` contributes its own `hashCode`, so its
         * type must keep `hashCode` consistent with `equals`.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (apr == null) ? 0 : apr.hashCode();
                h *= 1000003;
                h ^= (balance == null) ? 0 : balance.hashCode();
                h *= 1000003;
                h ^= (originationDate == null) ? 0 : originationDate.hashCode();
                h *= 1000003;
                h ^= (payment == null) ? 0 : payment.hashCode();
                h *= 1000003;
                h ^= (term == null) ? 0 : term.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Stateless mapper for one `currentLoan` object.
         */
        public static final class CurrentLoanMapper implements ResponseFieldMapper<CurrentLoan> {
            @Override
            public CurrentLoan map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Double apr = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final Double balance = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
                // Left uncast, so any object the `DATE` adapter returns is accepted as-is.
                final Object originationDate = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
                final Double payment = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
                // `readInt` returns an `Integer`, which stays boxed here, so a null term passes
                // through.
                final Integer term = reader.readInt(FIELDS[5]);
                return new CurrentLoan(typename, apr, balance, originationDate, payment, term);
            }
        }
    }

    /**
     * Root of the response: a single required `refi` object.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map says `refi`'s `id` argument takes its value from the query variable
         * named `id`, which is the key `Variables` puts in its `valueMap`. The false flag marks
         * `refi` required.
         */
        static final ResponseField[] FIELDS = {ResponseField.forObject("refi", "refi",
                new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build()).build(), false, Collections.emptyList())
        };

        /**
         * Never null; the constructor rejects null, and `equals` and `hashCode` rely on that.
         */
        final GetRefiOptionsQuery.Refi refi;

        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        private transient volatile boolean hashCodeComputed;

        /**
         * Fails fast when the reader produced no `refi`, so a response without one cannot become a
         * `Data`.
         */
        public Data(GetRefiOptionsQuery.Refi refi) {
            this.refi = Utils.checkNotNull(refi, "refi == null");
        }

        public GetRefiOptionsQuery.Refi getRefi() {
            return this.refi;
        }

        /**
         * Writes `refi` as a nested object by delegating to `Refi`'s marshaller, which recurses
         * into its own children.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(Data.FIELDS[0], refi.marshaller());
                }
            };
        }

        /**
         * The cached string includes `refi`'s full text, which is built (and cached) by
         * `Refi.toString` on first use.
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Data{"
                        + "refi=" + refi
                        + "}";
            }
            return toStringCache;
        }

        /**
         * Equality is decided entirely by `refi`, whose `equals` compares every nested value.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return this.refi.equals(that.refi);
            }
            return false;
        }

        /**
         * With one field the hash is `1000003 ^ refi.hashCode()`. For example, if
         * `refi.hashCode()` were 5, the result would be 0xF4243 ^ 0x5 = 0xF4246, or 1000006.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= refi.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Entry point for parsing: reads `refi` and passes its sub-reader to `refiMapper`.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created with the mapper, so each `DataMapper` from `responseFieldMapper()` has its
             * own tree of child mappers.
             */
            final Refi.RefiMapper refiMapper = new Refi.RefiMapper();

            @Override
            public Data map(ResponseReader reader) {
                // `readObject` gives the anonymous reader a sub-reader scoped to the `refi`
                // object; the result is passed straight to the `Data` constructor's null check.
                final GetRefiOptionsQuery.Refi refi = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GetRefiOptionsQuery.Refi>() {
                    @Override
                    public GetRefiOptionsQuery.Refi read(ResponseReader reader) {
                        return refiMapper.map(reader);
                    }
                });
                return new Data(refi);
            }
        }
    }

    /**
     * One fee on the refi: an optional amount plus optional text fields shown to explain the fee.
     */
    public static class Fee2 {
        /**
         * Only entry 1 is a custom type; entries 2–4 are plain strings, read with `readString` and
         * written with `writeString`.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("amount", "amount", null, true, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                ResponseField.forString("helpTitle", "helpTitle", null, true, Collections.emptyList()),
                ResponseField.forString("helpContent", "helpContent", null, true, Collections.emptyList())
        };

        final String typename;

        final Double amount;

        /**
         * Null when the server omitted `description`; the same holds for the two help strings
         * below.
         */
        final String description;

        final String helpTitle;

        final String helpContent;

        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only `typename` is checked; amount and all text fields may be null.
         */
        public Fee2(String typename, Double amount, String description,
                    String helpTitle, String helpContent) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.amount = amount;
            this.description = description;
            this.helpTitle = helpTitle;
            this.helpContent = helpContent;
        }

        public Double getAmount() {
            return this.amount;
        }

        public String getDescription() {
            return this.description;
        }

        public String getHelpTitle() {
            return this.helpTitle;
        }

        public String getHelpContent() {
            return this.helpContent;
        }

        /**
         * Writes the five fields in `FIELDS` order; only `amount` needs the `CustomTypeField`
         * cast.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Fee2.FIELDS[0], Fee2.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Fee2.FIELDS[1], Fee2.this.amount);
                    writer.writeString(Fee2.FIELDS[2], Fee2.this.description);
                    writer.writeString(Fee2.FIELDS[3], Fee2.this.helpTitle);
                    writer.writeString(Fee2.FIELDS[4], Fee2.this.helpContent);
                }
            };
        }

        /**
         * The label reads `Fee`, not the Java class name; null text fields print as `null`.
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Fee{"
                        + "__typename=" + typename + ", "
                        + "amount=" + amount + ", "
                        + "description=" + description + ", "
                        + "helpTitle=" + helpTitle + ", "
                        + "helpContent=" + helpContent
                        + "}";
            }
            return toStringCache;
        }

        /**
         * Compares all five fields in declaration order, with null matching only null.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Fee2) {
                Fee2 that = (Fee2) o;
                return this.typename.equals(that.typename)
                        && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
                        && (this.description == null ? that.description == null : this.description.equals(that.description))
                        && (this.helpTitle == null ? that.helpTitle == null : this.helpTitle.equals(that.helpTitle))
                        && (this.helpContent == null ? that.helpContent == null : this.helpContent.equals(that.helpContent));
            }
            return false;
        }

        /**
         * Five multiply-then-XOR rounds in declaration order; null text fields contribute 0.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (amount == null) ? 0 : amount.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : description.hashCode();
                h *= 1000003;
                h ^= (helpTitle == null) ? 0 : helpTitle.hashCode();
                h *= 1000003;
                h ^= (helpContent == null) ? 0 : helpContent.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Stateless mapper; `RefiMapper` reuses one instance for every fee in the list.
         */
        public static final class FeeMapper implements ResponseFieldMapper<Fee2> {
            @Override
            public Fee2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final Double amount = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // The three strings are read straight into the constructor without cast or
                // conversion.
                final String description = reader.readString(FIELDS[2]);
                final String helpTitle = reader.readString(FIELDS[3]);
                final String helpContent = reader.readString(FIELDS[4]);
                return new Fee2(typename, amount, description, helpTitle, helpContent);
            }
        }
    }

    /**
     * The requested refi: id and vehicle are required, while cash-back options, current loan and
     * fees may each be absent.
     */
    public static class Refi {
        /**
         * `vehicle` is the only nested field marked required (false). `id` uses the `ID` custom
         * type, and `fees` is a list. `RefiMapper` and the marshaller use indices 0–5 in this
         * order.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forObject("cashBackOptions", "cashBackOptions", null, true, Collections.emptyList()),
                ResponseField.forObject("currentLoan", "currentLoan", null, true, Collections.emptyList()),
                ResponseField.forList("fees", "fees", null, true, Collections.emptyList()),
                ResponseField.forObject("vehicle", "vehicle", null, false, Collections.emptyList())
        };

        final String typename;

        /**
         * Held as a `String`; the mapper casts the `ID` adapter's result to `String`.
         */
        final String id;

        final GetRefiOptionsQuery.CashBackOptions2 cashBackOptions;

        final GetRefiOptionsQuery.CurrentLoan currentLoan;

        final List<Fee2> fees;

        /**
         * Never null; the constructor rejects null, which lets the marshaller, `equals` and
         * `hashCode` use it without a check.
         */
        final GetRefiOptionsQuery.Vehicle2 vehicle;

        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        private transient volatile boolean hashCodeComputed;

        /**
         * `typename`, `id` and `vehicle` are checked here; the other three are stored as given,
         * with `fees` kept by reference.
         */
        public Refi(String typename, String id,
                    GetRefiOptionsQuery.CashBackOptions2 cashBackOptions,
                    GetRefiOptionsQuery.CurrentLoan currentLoan,
                    List<Fee2> fees, GetRefiOptionsQuery.Vehicle2 vehicle) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.cashBackOptions = cashBackOptions;
            this.currentLoan = currentLoan;
            this.fees = fees;
            this.vehicle = Utils.checkNotNull(vehicle, "vehicle == null");
        }

        public String getId() {
            return this.id;
        }

        public GetRefiOptionsQuery.CashBackOptions2 getCashBackOptions() {
            return this.cashBackOptions;
        }

        public GetRefiOptionsQuery.CurrentLoan getCurrentLoan() {
            return this.currentLoan;
        }

        /**
         * Returns the stored list, which may be null when the server sent none.
         */
        public List<Fee2> getFees() {
            return this.fees;
        }

        public GetRefiOptionsQuery.Vehicle2 getVehicle() {
            return this.vehicle;
        }

        /**
         * Writes all six fields in `FIELDS` order. Nested objects are written through their own
         * marshallers, and the optional ones are guarded against null.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Refi.FIELDS[0], Refi.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Refi.FIELDS[1], Refi.this.id);
                    // A null `cashBackOptions` is written as null rather than dereferenced; the
                    // same guard is used for `currentLoan` on the next line.
                    writer.writeObject(Refi.FIELDS[2], Refi.this.cashBackOptions != null ? Refi.this.cashBackOptions.marshaller() : null);
                    writer.writeObject(Refi.FIELDS[3], Refi.this.currentLoan != null ? Refi.this.currentLoan.marshaller() : null);
                    // Each fee is written as a nested object using its own marshaller; elements
                    // must all be `Fee2`, since each is cast.
                    writer.writeList(Refi.FIELDS[4], Refi.this.fees, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Object fees : list) {
                                listItemWriter.writeObject(((Fee2) fees).marshaller());
                            }
                        }
                    });
                    // No null guard, because the constructor guarantees `vehicle` is present.
                    writer.writeObject(Refi.FIELDS[5], Refi.this.vehicle.marshaller());
                }
            };
        }

        /**
         * Caches the text on first call; it includes the full text of each nested object and of
         * the fee list.
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Refi{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "cashBackOptions=" + cashBackOptions + ", "
                        + "currentLoan=" + currentLoan + ", "
                        + "fees=" + fees + ", "
                        + "vehicle=" + vehicle
                        + "}";
            }
            return toStringCache;
        }

        /**
         * `id` and `vehicle` are compared directly, since they cannot be null; the optional fields
         * use null-aware comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Refi) {
                Refi that = (Refi) o;
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && (this.cashBackOptions == null ? that.cashBackOptions == null : this.cashBackOptions.equals(that.cashBackOptions))
                        && (this.currentLoan == null ? that.currentLoan == null : this.currentLoan.equals(that.currentLoan))
                        && (this.fees == null ? that.fees == null : this.fees.equals(that.fees))
                        && this.vehicle.equals(that.vehicle);
            }
            return false;
        }

        /**
         * Six multiply-then-XOR rounds. `id` and `vehicle` are hashed without null checks because
         * the constructor ensures both are set.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (cashBackOptions == null) ? 0 : cashBackOptions.hashCode();
                h *= 1000003;
                h ^= (currentLoan == null) ? 0 : currentLoan.hashCode();
                h *= 1000003;
                h ^= (fees == null) ? 0 : fees.hashCode();
                h *= 1000003;
                h ^= vehicle.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Reads one `refi` object by handing each nested object, and each fee list item, to a
         * dedicated child mapper.
         */
        public static final class RefiMapper implements ResponseFieldMapper<Refi> {
            /**
             * Four child mappers are created once per `RefiMapper` and reused for every read,
             * including every fee in the list.
             */
            final CashBackOptions2.CashBackOptionsMapper cashBackOptionsMapper = new CashBackOptions2.CashBackOptionsMapper();

            final GetRefiOptionsQuery.CurrentLoan.CurrentLoanMapper currentLoanMapper = new GetRefiOptionsQuery.CurrentLoan.CurrentLoanMapper();

            final Fee2.FeeMapper feeMapper = new Fee2.FeeMapper();

            final Vehicle2.VehicleMapper vehicleMapper = new Vehicle2.VehicleMapper();

            /**
             * Reads the fields in `FIELDS` order and builds the `Refi` last, so its constructor's
             * null checks run only after every field is read.
             */
            @Override
            public Refi map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                // Casts the `ID` adapter's result to `String`; an adapter returning another type
                // would fail here.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final GetRefiOptionsQuery.CashBackOptions2 cashBackOptions = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<CashBackOptions2>() {
                    @Override
                    public CashBackOptions2 read(ResponseReader reader) {
                        return cashBackOptionsMapper.map(reader);
                    }
                });
                final GetRefiOptionsQuery.CurrentLoan currentLoan = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<GetRefiOptionsQuery.CurrentLoan>() {
                    @Override
                    public GetRefiOptionsQuery.CurrentLoan read(ResponseReader reader) {
                        return currentLoanMapper.map(reader);
                    }
                });
                // For each list item, opens it as an object and passes it to `feeMapper`; a
                // missing list yields null.
                final List<Fee2> fees = reader.readList(FIELDS[4], new ResponseReader.ListReader<Fee2>() {
                    @Override
                    public Fee2 read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Fee2>() {
                            @Override
                            public Fee2 read(ResponseReader reader) {
                                return feeMapper.map(reader);
                            }
                        });
                    }
                });
                // If the server sent no vehicle, `vehicle` is null here and the `Refi` constructor
                // then throws.
                final GetRefiOptionsQuery.Vehicle2 vehicle = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<GetRefiOptionsQuery.Vehicle2>() {
                    @Override
                    public GetRefiOptionsQuery.Vehicle2 read(ResponseReader reader) {
                        return vehicleMapper.map(reader);
                    }
                });
                return new Refi(typename, id, cashBackOptions, currentLoan, fees, vehicle);
            }
        }
    }

    /**
     * Holds the query's only input, `id`, in two forms: a name-to-value map and a marshaller that
     * writes it as an `ID` custom value.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered map keyed by the variable name used in `Data.FIELDS` (`id`);
         * `transient` keeps it out of Java serialization.
         */
        private final transient Map<String,Object> valueMap = new LinkedHashMap<>();

        private final String id;

        /**
         * The caller has already rejected a null id, so the map never holds a null value.
         */
        Variables(String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        /**
         * Hands out a read-only view, so callers cannot add or replace variables; the view still
         * reflects the backing map.
         */
        @Override
        public Map<String,Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes `id` as the `ID` custom type, so the variable is encoded through the same adapter
         * used to read `Refi.id`.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("id", CustomType.ID, id);
                }
            };
        }
    }

    /**
     * The refi's vehicle: id, year, make and model, all required.
     */
    public static class Vehicle2 {
        /**
         * Every entry is marked required (false), so the constructor checks each reference field
         * and `year` is a primitive int.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forInt("year", "year", null, false, Collections.emptyList()),
                ResponseField.forString("make", "make", null, false, Collections.emptyList()),
                ResponseField.forString("model", "model", null, false, Collections.emptyList())
        };

        final String typename;

        final String id;

        /**
         * Primitive, so it can never be null; 0 is a valid stored value with no special meaning in
         * this class.
         */
        final int year;

        final String make;

        final String model;

        private transient volatile String toStringCache;

        private transient volatile int hashCodeCache;

        private transient volatile boolean hashCodeComputed;

        /**
         * Rejects null for all four references; `year` needs no check.
         */
        public Vehicle2(String typename, String id, int year,
                        String make, String model) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.year = year;
            this.make = Utils.checkNotNull(make, "make == null");
            this.model = Utils.checkNotNull(model, "model == null");
        }

        public String getId() {
            return this.id;
        }

        public int getYear() {
            return this.year;
        }

        public String getMake() {
            return this.make;
        }

        public String getModel() {
            return this.model;
        }

        /**
         * Writes the five fields in `FIELDS` order; `year` goes through `writeInt` and `id`
         * through `writeCustom`.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Vehicle2.FIELDS[0], Vehicle2.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Vehicle2.FIELDS[1], Vehicle2.this.id);
                    writer.writeInt(Vehicle2.FIELDS[2], Vehicle2.this.year);
                    writer.writeString(Vehicle2.FIELDS[3], Vehicle2.this.make);
                    writer.writeString(Vehicle2.FIELDS[4], Vehicle2.this.model);
                }
            };
        }

        /**
         * The label reads `Vehicle`, not the Java class name; the text is built once and cached.
         */
        @Override
        public String toString() {
            if (toStringCache == null) {
                toStringCache = "Vehicle{"
                        + "__typename=" + typename + ", "
                        + "id=" + id + ", "
                        + "year=" + year + ", "
                        + "make=" + make + ", "
                        + "model=" + model
                        + "}";
            }
            return toStringCache;
        }

        /**
         * All reference fields are compared without null checks, since the constructor rejects
         * null; `year` is compared with `==`.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Vehicle2) {
                Vehicle2 that = (Vehicle2) o;
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && this.year == that.year
                        && this.make.equals(that.make)
                        && this.model.equals(that.model);
            }
            return false;
        }

        /**
         * Five multiply-then-XOR rounds. `year` is XORed in directly; for example, 2020 flips the
         * low bits of the running product set in 2020's binary form.
         */
        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= year;
                h *= 1000003;
                h ^= make.hashCode();
                h *= 1000003;
                h ^= model.hashCode();
                hashCodeCache = h;
                hashCodeComputed = true;
            }
            return hashCodeCache;
        }

        /**
         * Stateless mapper for the required `vehicle` object; the result feeds the `Refi`
         * constructor's null check.
         */
        public static final class VehicleMapper implements ResponseFieldMapper<Vehicle2> {
            @Override
            public Vehicle2 map(ResponseReader reader) {
                final String typename = reader.readString(FIELDS[0]);
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                // The value from `readInt` is unboxed into an int here, matching the required flag
                // on `FIELDS[2]`.
                final int year = reader.readInt(FIELDS[2]);
                final String make = reader.readString(FIELDS[3]);
                final String model = reader.readString(FIELDS[4]);
                return new Vehicle2(typename, id, year, make, model);
            }
        }
    }
}
