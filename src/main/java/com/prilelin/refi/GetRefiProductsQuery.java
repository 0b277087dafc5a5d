/*
 * Builds a GraphQL query that fetches one refi record by its id, together with its products and
 * each product's options, and turns the response into immutable value objects. The caller supplies
 * the id through the constructor or Builder; it is kept in Variables and written as an ID-typed
 * input next to the query text or operation id. Parsing runs top-down: DataMapper reads refi with
 * RefiMapper, which reads each list entry with ProductMapper, which reads each option with
 * OptionMapper. Each value class has a static FIELDS table that its mapper and its marshaller both
 * use, so reading and writing follow the same field shapes.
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
 * Data serves as both the raw and the wrapped result type, so no conversion takes place after
 * parsing; Variables carries the single required id argument.
 */
public final class GetRefiProductsQuery implements Query<GetRefiProductsQuery.Data, GetRefiProductsQuery.Data, GetRefiProductsQuery.Variables> {
    /**
     * One shared instance is returned by name() for every query object, so comparing names by
     * identity gives the same result for all instances.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetRefiProducts";
        }
    };

    /**
     * Assigned once in the constructor from a checked, non-null id, so variables() never returns
     * null and never holds a null id.
     */
    private final Variables variables;

    /**
     * The null check runs before Variables is built, so a missing id fails here with a
     * NullPointerException instead of reaching the request.
     */
    public GetRefiProductsQuery(String id) {
        Utils.checkNotNull(id, "id == null");
        this.variables = new Variables(id);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        // The selections here must stay in step with the FIELDS tables and mappers below; for
        // example, Product selects nine fields in the same order as Product.FIELDS. A field added
        // only to this text is fetched but never read, and a field added only to a FIELDS table
        // has no data to read.
        return "query GetRefiProducts($id: ID!) {\n  refi(id: $id) {\n    __typename\n    id\n    products {\n      __typename\n      description\n      fullDetailsUrl\n      id\n      name\n      options {\n        __typename\n        status\n        totalCost\n        coverageDescription\n        id\n        monthlyPayment\n        term\n      }\n      priority\n      providerLogoUrl\n      recommendedOption\n    }\n  }\n}";
    }

    @Override
    public String operationId() {
        // The value is a fixed literal, not computed from queryDocument(), so editing the query
        // text does not change what this method returns.
        return "9470c0c6ef1ce978ad411be54185379a988fa7ea43eecd032287857e393da110";
    }

    @Override
    public Data wrapData(Data data) {
        // The value is returned as it is, because the parsed and the wrapped result are the same
        // Data type.
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper tree is built on each call, but the mappers keep only their child mappers
        // and no per-response state, so one instance could serve many parses.
        return new Data.DataMapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder is an alternative to the constructor; it stays mutable until build() and can build
     * several queries.
     */
    public static final class Builder {
        private String id;

        Builder() {
        }

        /**
         * Repeated calls overwrite the value, so the last one wins; null is accepted here and is
         * only rejected in build().
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public GetRefiProductsQuery build() {
            // This check repeats the constructor's check so that the failure message is the same
            // whichever way the query is created.
            Utils.checkNotNull(id, "id == null");
            return new GetRefiProductsQuery(id);
        }
    }

    /**
     * Holds the single id argument in two forms: a map for code that looks up variables by name,
     * and a marshaller that writes the typed input.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The map is transient and is filled only in the constructor, with the single key "id";
         * LinkedHashMap keeps insertion order, which would hold for any keys added later.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        private final String id;

        Variables(String id) {
            this.id = id;
            this.variableValues.put("id", id);
        }

        @Override
        public Map<String, Object> valueMap() {
            // The result is a read-only view of the live map, not a copy; because the map never
            // changes after construction, the view is stable.
            return Collections.unmodifiableMap(this.variableValues);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The id is written as the ID custom type, so the adapter registered for ID
                    // decides how it is serialized rather than it being written as a plain string.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }

    /**
     * The root of the response; its only field, refi, is required, so a Data object always carries
     * a Refi.
     */
    public static class Data implements Operation.Data {
        /**
         * The arguments map ties the field's id argument to the operation variable named id, so
         * the field is described as refi(id: $id) and not as a literal value. The optional flag is
         * false, which marks refi as a required field.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forObject("refi", "refi", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).build(), false, Collections.emptyList())
        };

        final Refi refi;

        /**
         * These three caches are transient and volatile; they are filled lazily and depend on
         * every field being final, so the first result computed stays correct.
         */
        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * The null check enforces the required refi field, and both equals and hashCode rely on it
         * by calling refi without guards.
         */
        public Data(Refi refi) {
            this.refi = Utils.checkNotNull(refi, "refi == null");
        }

        public Refi refi() {
            return this.refi;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writing is delegated to refi's own marshaller, which nests its fields under
                    // the "refi" key taken from FIELDS[0].
                    writer.writeObject(Data.FIELDS[0], Data.this.refi.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Two threads may both see null and both build the string; the results are equal, so
            // the race only costs repeated work.
            if (this.cachedToString == null) {
                // The nested Refi, Product and Option toString results are cached as well, so a
                // full Data string is built about once per object.
                this.cachedToString = "Data{refi=" + this.refi + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Equality is structural and cascades through Refi, Product and Option down to the
                // last option field.
                return this.refi.equals(that.refi);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The volatile flag is written after cachedHashCode, so a thread that sees the flag
            // set also sees the stored hash.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Worked example: h starts at 1, becomes 1 × 1000003 = 1000003, and is then XORed
                // with refi's hash; the classes below repeat the multiply-then-XOR step once per
                // field.
                h ^= this.refi.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * One RefiMapper is created per DataMapper and reused for every read, because it holds
             * no state of its own.
             */
            final Refi.RefiMapper refiMapper = new Refi.RefiMapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject hands a nested reader positioned at the refi object to the callback,
                // and the callback passes it on to RefiMapper.
                Refi refi = reader.readObject(Data.FIELDS[0], new ResponseReader.ObjectReader<Refi>() {
                    @Override
                    public Refi read(ResponseReader reader) {
                        return DataMapper.this.refiMapper.map(reader);
                    }
                });
                return new Data(refi);
            }
        }
    }

    public static class Refi {
        /**
         * The casts in the marshaller and mapper use these fixed positions: index 1 is cast to
         * CustomTypeField, which only works because it is built with forCustomType. Reordering the
         * entries breaks those casts.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forList("products", "products", null, true, Collections.emptyList())
        };

        final String typename;

        final String id;

        final List<Product> products;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * __typename and id are required and checked; products is optional and may be null, so the
         * methods below treat null products as a valid value.
         */
        public Refi(String typename, String id, List<Product> products) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.products = products;
        }

        public String id() {
            return this.id;
        }

        public List<Product> products() {
            return this.products;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Refi.FIELDS[0], Refi.this.typename);
                    // The cast relies on FIELDS[1] being a custom-type field; writing through
                    // writeCustom lets the ID adapter serialize the value.
                    writer.writeCustom((ResponseField.CustomTypeField) Refi.FIELDS[1], (Object) Refi.this.id);
                    // The ListWriter callback receives the products list and writes each element
                    // as a nested object through that Product's own marshaller.
                    writer.writeList(Refi.FIELDS[2], Refi.this.products, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List is cast to List<Product>; this is valid because the
                            // list passed in is always this Refi's products.
                            for (Product item : (List<Product>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Refi{" + "__typename=" + this.typename + ", "
                        + "id=" + this.id + ", "
                        + "products=" + this.products + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Refi) {
                Refi that = (Refi) o;
                // Required fields are compared directly because the constructor rejects null for
                // them; products needs a null-safe comparison, so two Refis with null products are
                // equal.
                return this.typename.equals(that.typename)
                        && this.id.equals(that.id)
                        && (this.products == null ? that.products == null : this.products.equals(that.products));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                // A null products list adds 0 after the multiply, so null and a list whose hash is
                // 0 give the same final value.
                h ^= (this.products == null) ? 0 : this.products.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class RefiMapper implements ResponseFieldMapper<Refi> {
            /**
             * The ProductMapper is shared across every element of the products list within a read
             * and across reads.
             */
            final Product.ProductMapper productMapper = new Product.ProductMapper();

            @Override
            public Refi map(ResponseReader reader) {
                // Fields are read in FIELDS order, and each value is kept in a local variable
                // until all are read, so the object is built in one constructor call.
                final String typename = reader.readString(Refi.FIELDS[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) Refi.FIELDS[1]);
                // readList calls this ListReader once per array element; each element is read as a
                // nested object and mapped by ProductMapper.
                final List<Product> products = reader.readList(Refi.FIELDS[2], new ResponseReader.ListReader<Product>() {
                    @Override
                    public Product read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Product>() {
                            @Override
                            public Product read(ResponseReader reader) {
                                return RefiMapper.this.productMapper.map(reader);
                            }
                        });
                    }
                });
                return new Refi(typename, id, products);
            }
        }
    }

    /**
     * One product entry; four fields are required (__typename, description, id and name) and five
     * are optional, and only the optional ones may be null.
     */
    public static class Product {
        /**
         * Index positions matter: 3 is the only custom-type field and is cast where it is used,
         * and 6 and 8 are Int fields read and written as Integer.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("description", "description", null, false, Collections.emptyList()),
                ResponseField.forString("fullDetailsUrl", "fullDetailsUrl", null, true, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forList("options", "options", null, true, Collections.emptyList()),
                ResponseField.forInt("priority", "priority", null, true, Collections.emptyList()),
                ResponseField.forString("providerLogoUrl", "providerLogoUrl", null, true, Collections.emptyList()),
                ResponseField.forInt("recommendedOption", "recommendedOption", null, true, Collections.emptyList())
        };

        final String typename;

        final String description;

        final String fullDetailsUrl;

        final String id;

        final String name;

        final List<Option> options;

        final Integer priority;

        final String providerLogoUrl;

        final Integer recommendedOption;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Only the required fields are checked; fullDetailsUrl, options, priority, providerLogoUrl
         * and recommendedOption are stored as given, including null.
         */
        public Product(String typename, String description, String fullDetailsUrl, String id, String name, List<Option> options, Integer priority, String providerLogoUrl, Integer recommendedOption) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.description = Utils.checkNotNull(description, "description == null");
            this.fullDetailsUrl = fullDetailsUrl;
            this.id = Utils.checkNotNull(id, "id == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.options = options;
            this.priority = priority;
            this.providerLogoUrl = providerLogoUrl;
            this.recommendedOption = recommendedOption;
        }

        public String description() {
            return this.description;
        }

        public String fullDetailsUrl() {
            return this.fullDetailsUrl;
        }

        public String id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }

        public List<Option> options() {
            return this.options;
        }

        public Integer priority() {
            return this.priority;
        }

        public String providerLogoUrl() {
            return this.providerLogoUrl;
        }

        public Integer recommendedOption() {
            return this.recommendedOption;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Product.FIELDS[0], Product.this.typename);
                    writer.writeString(Product.FIELDS[1], Product.this.description);
                    writer.writeString(Product.FIELDS[2], Product.this.fullDetailsUrl);
                    writer.writeCustom((ResponseField.CustomTypeField) Product.FIELDS[3], (Object) Product.this.id);
                    writer.writeString(Product.FIELDS[4], Product.this.name);
                    // Each option is written through its own marshaller as a nested object, in
                    // list order, so the written list keeps the order that was read.
                    writer.writeList(Product.FIELDS[5], Product.this.options, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Option item : (List<Option>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // priority is a nullable Integer that goes straight to writeInt, so no
                    // unboxing takes place here and a null value is passed through as null.
                    writer.writeInt(Product.FIELDS[6], Product.this.priority);
                    writer.writeString(Product.FIELDS[7], Product.this.providerLogoUrl);
                    writer.writeInt(Product.FIELDS[8], Product.this.recommendedOption);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // All nine fields appear, optional ones printing as "null" when absent, for
                // example "priority=null".
                this.cachedToString = "Product{"
                        + "__typename=" + this.typename + ", "
                        + "description=" + this.description + ", "
                        + "fullDetailsUrl=" + this.fullDetailsUrl + ", "
                        + "id=" + this.id + ", "
                        + "name=" + this.name + ", "
                        + "options=" + this.options + ", "
                        + "priority=" + this.priority + ", "
                        + "providerLogoUrl=" + this.providerLogoUrl + ", "
                        + "recommendedOption=" + this.recommendedOption + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Product) {
                Product that = (Product) o;
                // Nullable fields use the null-safe ternary pattern; required fields call equals
                // directly, which is valid because the constructor rejected null for them.
                return this.typename.equals(that.typename)
                        && this.description.equals(that.description)
                        && (this.fullDetailsUrl == null ? that.fullDetailsUrl == null : this.fullDetailsUrl.equals(that.fullDetailsUrl))
                        && this.id.equals(that.id)
                        && this.name.equals(that.name)
                        && (this.options == null ? that.options == null : this.options.equals(that.options))
                        && (this.priority == null ? that.priority == null : this.priority.equals(that.priority))
                        && (this.providerLogoUrl == null ? that.providerLogoUrl == null : this.providerLogoUrl.equals(that.providerLogoUrl))
                        && (this.recommendedOption == null ? that.recommendedOption == null : this.recommendedOption.equals(that.recommendedOption));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The same multiply-then-XOR step runs once per field in declaration order; each
            // optional null field adds 0 after its multiply.
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.description.hashCode();
                h *= 1000003;
                h ^= (this.fullDetailsUrl == null) ? 0 : this.fullDetailsUrl.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (this.options == null) ? 0 : this.options.hashCode();
                h *= 1000003;
                h ^= (this.priority == null) ? 0 : this.priority.hashCode();
                h *= 1000003;
                h ^= (this.providerLogoUrl == null) ? 0 : this.providerLogoUrl.hashCode();
                h *= 1000003;
                h ^= (this.recommendedOption == null) ? 0 : this.recommendedOption.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        public static final class ProductMapper implements ResponseFieldMapper<Product> {
            /**
             * OptionMapper holds no state, so one instance serves all options of every product
             * read by this mapper.
             */
            final Option.OptionMapper optionMapper = new Option.OptionMapper();

            @Override
            public Product map(ResponseReader reader) {
                final String typename = reader.readString(Product.FIELDS[0]);
                final String description = reader.readString(Product.FIELDS[1]);
                final String fullDetailsUrl = reader.readString(Product.FIELDS[2]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) Product.FIELDS[3]);
                final String name = reader.readString(Product.FIELDS[4]);
                // Each element of the options array is read as a nested object and mapped by
                // OptionMapper, giving a list in response order.
                final List<Option> options = reader.readList(Product.FIELDS[5], new ResponseReader.ListReader<Option>() {
                    @Override
                    public Option read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Option>() {
                            @Override
                            public Option read(ResponseReader reader) {
                                return ProductMapper.this.optionMapper.map(reader);
                            }
                        });
                    }
                });
                // priority and recommendedOption stay as boxed Integer, so a missing or null value
                // arrives as null instead of 0.
                final Integer priority = reader.readInt(Product.FIELDS[6]);
                final String providerLogoUrl = reader.readString(Product.FIELDS[7]);
                final Integer recommendedOption = reader.readInt(Product.FIELDS[8]);
                return new Product(typename, description, fullDetailsUrl, id, name, options, priority, providerLogoUrl, recommendedOption);
            }
        }
    }

    /**
     * One option of a product; unlike Product, every field here is required, so none of its fields
     * can be null.
     */
    public static class Option {
        /**
         * Indexes 2, 4 and 5 are custom-type fields: two use DECIMAL and one uses ID, and the
         * marshaller and mapper cast them by these positions.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("status", "status", null, false, Collections.emptyList()),
                ResponseField.forCustomType("totalCost", "totalCost", null, false, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forString("coverageDescription", "coverageDescription", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forCustomType("monthlyPayment", "monthlyPayment", null, false, CustomType.DECIMAL, Collections.emptyList()),
                ResponseField.forInt("term", "term", null, false, Collections.emptyList())
        };

        final String typename;

        final String status;

        /**
         * The value comes from the DECIMAL custom-type field and is held as Double, so what is
         * stored depends on the adapter that produces it.
         */
        final Double totalCost;

        final String coverageDescription;

        final String id;

        final Double monthlyPayment;

        /**
         * term is a primitive int, so it cannot be null and defaults to no sentinel value.
         */
        final int term;

        private transient volatile String cachedToString;

        private transient volatile int cachedHashCode;

        private transient volatile boolean hashCodeComputed;

        /**
         * Six object fields are checked for null; term needs no check because it is a primitive.
         */
        public Option(String typename, String status, Double totalCost, String coverageDescription, String id, Double monthlyPayment, int term) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.status = Utils.checkNotNull(status, "status == null");
            this.totalCost = Utils.checkNotNull(totalCost, "totalCost == null");
            this.coverageDescription = Utils.checkNotNull(coverageDescription, "coverageDescription == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.monthlyPayment = Utils.checkNotNull(monthlyPayment, "monthlyPayment == null");
            this.term = term;
        }

        public String status() {
            return this.status;
        }

        public Double totalCost() {
            return this.totalCost;
        }

        public String coverageDescription() {
            return this.coverageDescription;
        }

        public String id() {
            return this.id;
        }

        public Double monthlyPayment() {
            return this.monthlyPayment;
        }

        public int term() {
            return this.term;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Option.FIELDS[0], Option.this.typename);
                    writer.writeString(Option.FIELDS[1], Option.this.status);
                    // totalCost and monthlyPayment are written through writeCustom so the DECIMAL
                    // adapter serializes them, matching how the mapper reads them.
                    writer.writeCustom((ResponseField.CustomTypeField) Option.FIELDS[2], Option.this.totalCost);
                    writer.writeString(Option.FIELDS[3], Option.this.coverageDescription);
                    writer.writeCustom((ResponseField.CustomTypeField) Option.FIELDS[4], (Object) Option.this.id);
                    writer.writeCustom((ResponseField.CustomTypeField) Option.FIELDS[5], Option.this.monthlyPayment);
                    writer.writeInt(Option.FIELDS[6], Option.this.term);
                }
            };
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Option{"
                        + "__typename=" + this.typename + ", "
                        + "status=" + this.status + ", "
                        + "totalCost=" + this.totalCost + ", "
                        + "coverageDescription=" + this.coverageDescription + ", "
                        + "id=" + this.id + ", "
                        + "monthlyPayment=" + this.monthlyPayment + ", "
                        + "term=" + this.term + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Option) {
                Option that = (Option) o;
                // None of the comparisons needs a null guard, because every object field was
                // checked in the constructor; term is compared with == as an int.
                return this.typename.equals(that.typename)
                        && this.status.equals(that.status)
                        && this.totalCost.equals(that.totalCost)
                        && this.coverageDescription.equals(that.coverageDescription)
                        && this.id.equals(that.id)
                        && this.monthlyPayment.equals(that.monthlyPayment)
                        && this.term == that.term;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.status.hashCode();
                h *= 1000003;
                h ^= this.totalCost.hashCode();
                h *= 1000003;
                h ^= this.coverageDescription.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.monthlyPayment.hashCode();
                h *= 1000003;
                // term is XORed in directly as its int value, for example a term of 12 flips the
                // low bits of h by 12 after the last multiply.
                h ^= this.term;
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * The mapper reads the seven fields in FIELDS order and builds the Option in one
         * constructor call.
         */
        public static final class OptionMapper implements ResponseFieldMapper<Option> {
            @Override
            public Option map(ResponseReader reader) {
                final String typename = reader.readString(Option.FIELDS[0]);
                final String status = reader.readString(Option.FIELDS[1]);
                final Double totalCost = reader.readCustomType((ResponseField.CustomTypeField) Option.FIELDS[2]);
                final String coverageDescription = reader.readString(Option.FIELDS[3]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) Option.FIELDS[4]);
                final Double monthlyPayment = reader.readCustomType((ResponseField.CustomTypeField) Option.FIELDS[5]);
                // intValue() unboxes the Integer, so a null term throws a NullPointerException
                // here, before the constructor runs.
                final int term = reader.readInt(Option.FIELDS[6]).intValue();
                return new Option(typename, status, totalCost, coverageDescription, id, monthlyPayment, term);
            }
        }
    }
}
