/*
 * Defines a GraphQL query that fetches one refi record by its id, together with its open
 * tradelines and its vehicle, and the immutable value types the response is turned into. A caller
 * creates the query through the constructor or the Builder, and Variables carries the single id
 * and writes it out as an ID scalar. When a response comes in, Data.Mapper reads the "refi" object
 * and passes a nested reader to Refi.Mapper. That mapper sends each list element to
 * OpenTradeline.Mapper and the vehicle object to Vehicle2.Mapper, and each marshaller writes
 * values back by walking the same FIELDS array indexes. Every value class builds its toString and
 * hashCode on first use and then reuses them.
 */
package com.prilelin.refi;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.prilelin.graphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data is both the raw result type and the wrapped result type, so wrapData has nothing to convert
 * and hands the mapped object straight back.
 */
public final class RefiTradelinesQuery implements Query<RefiTradelinesQuery.Data, RefiTradelinesQuery.Data, RefiTradelinesQuery.Variables> {
  /**
   * A single shared static instance; the name it returns is the one declared after the query
   * keyword in queryDocument.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetRefiTradelines";
    }
  };

  /**
   * Set once in the constructor and returned as-is by variables(), so every call sees the same
   * Variables object.
   */
  private final RefiTradelinesQuery.Variables variables;

  /**
   * A null id fails here with "id == null" before any Variables object exists; Builder.build
   * performs the same check before it calls this constructor.
   */
  public RefiTradelinesQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new RefiTradelinesQuery.Variables(id);
  }

  @Override
  public String queryDocument() {
    // Each object level selects __typename, and that selection lines up with index 0 of the FIELDS
    // arrays in Refi, OpenTradeline and Vehicle2; the $id variable is declared non-null (ID!),
    // which is why the constructor refuses a null id.
    return "query GetRefiTradelines($id: ID!) {\n"
        + "  refi(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    openTradelines {\n"
        + "      __typename\n"
        + "      apr\n"
        + "      amount\n"
        + "      balance\n"
        + "      payment\n"
        + "      remaining\n"
        + "      tradelineIndex\n"
        + "      term\n"
        + "      institution\n"
        + "      originationDate\n"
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

  @Override
  public String operationId() {
    // A fixed string returned unchanged on every call, no matter which id the query was built
    // with.
    return "f410f505c581f88f9dd8f09df3d1252f098ce9bc8625de79a382a1aa1656845a";
  }

  @Override
  public RefiTradelinesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RefiTradelinesQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; that mapper creates its Refi.Mapper once, and the
    // Refi.Mapper in turn creates its own child mappers, so one parse reuses a single tree of
    // mappers.
    return new RefiTradelinesQuery.Data.Mapper();
  }

  @Override
  public RefiTradelinesQuery.Data wrapData(RefiTradelinesQuery.Data data) {
    // Identity, because the mapped Data already is the final result type.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Filled only in the constructor; LinkedHashMap keeps insertion order, and transient leaves
     * the map out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * unique identifier
     */
    private final String id;

    Variables(String id) {
      this.id = id;
      // Storing the same id under the key "id" makes valueMap() and marshaller() describe the same
      // single variable.
      valueMap.put("id", id);
    }

    @Override
    public Map<String, Object> valueMap() {
      // The returned view rejects writes but still reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the id with the ID custom type so it matches the "$id: ID!" declaration in the
          // document.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, "refi". Its argument map binds the argument id to the operation variable named id
     * ("kind" Variable, "variableName" id) rather than to a literal. The false flag marks the
     * field as non-null, which matches the null check in the constructor.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forObject("refi", "refi", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "id")
      .build()
      ).build(), false, Collections.emptyList())
    };

    final Refi refi;

    /**
     * These three caches are filled on first use; volatile means a thread that sees a cached value
     * or the computed flag also sees the write that came before it.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Data(Refi refi) {
      // refi is required, and this rejects null, so equals and hashCode can dereference refi
      // without checking it.
      this.refi = Utils.checkNotNull(refi, "refi == null");
    }

    public Refi getRefi() {
      return this.refi;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes refi under FIELDS[0] and hands the nested object to Refi's own marshaller.
          writer.writeObject(FIELDS[0], refi.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; every later call returns the same string instance.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "refi=" + refi
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // refi can never be null after construction, so equals is called on it directly.
        return this.refi.equals(that.refi);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, multiplies by 1000003, then XORs in refi's hash. For example, if
      // refi.hashCode() were 5, the result would be 1000003 ^ 5 = 1000006, because the low bits
      // 0011 ^ 0101 give 0110.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= refi.hashCode();
        cachedHashCode = h;
        // The flag is written after cachedHashCode, so a thread that reads the flag as true also
        // reads the stored hash and never a default 0.
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final Refi.Mapper refiMapper = new Refi.Mapper();

      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader positioned inside the refi object, and the
        // callback hands that reader to refiMapper.
        final Refi refi = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<Refi>() {
          @Override
          public Refi read(ResponseReader reader) {
            return refiMapper.map(reader);
          }
        });
        return new Data(refi);
      }
    }
  }

  /**
   * One refi record: required typename, id and vehicle, and an optional list of open tradelines.
   */
  public static class Refi {
    /**
     * Marshaller and Mapper address these entries by index. Reordering or inserting one shifts
     * every FIELDS[i] use below, and the casts to ResponseField.CustomTypeField on FIELDS[1] would throw
     * ClassCastException if a different kind of entry landed there.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forList("openTradelines", "openTradelines", null, true, Collections.emptyList()),
      ResponseField.forObject("vehicle", "vehicle", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * unique identifier
     */
    final String id;

    /**
     * May be null, since FIELDS[2] is declared nullable and the constructor does not check it;
     * equals and hashCode treat null as its own value.
     */
    final List<OpenTradeline> openTradelines;

    final Vehicle2 vehicle;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Refi(String typename, String id, List<OpenTradeline> openTradelines,
        Vehicle2 vehicle) {
      // The checks below cover typename, id and vehicle; openTradelines is stored as given and is
      // not checked for null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.openTradelines = openTradelines;
      this.vehicle = Utils.checkNotNull(vehicle, "vehicle == null");
    }

    /**
     * unique identifier
     */
    public String getId() {
      return this.id;
    }

    public List<OpenTradeline> getOpenTradelines() {
      return this.openTradelines;
    }

    public Vehicle2 getVehicle() {
      return this.vehicle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], (Object) id);
          // The ListWriter receives the raw list and writes each tradeline as an object through
          // that tradeline's own marshaller, keeping list order.
          writer.writeList(FIELDS[2], openTradelines, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The callback receives a raw List, so the elements are cast back to OpenTradeline;
              // this only holds because openTradelines is the list passed in above.
              for (OpenTradeline openTradeline : (List<OpenTradeline>) items) {
                listItemWriter.writeObject(openTradeline.marshaller());
              }
            }
          });
          // The vehicle is non-null by construction, so its marshaller can be called directly.
          writer.writeObject(FIELDS[3], vehicle.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Refi{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "openTradelines=" + openTradelines + ", "
          + "vehicle=" + vehicle
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Refi) {
        Refi that = (Refi) o;
        // Only openTradelines needs a null-aware comparison; the other three fields are non-null
        // by construction.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && (this.openTradelines == null ? that.openTradelines == null : this.openTradelines.equals(that.openTradelines))
         && this.vehicle.equals(that.vehicle);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-and-XOR rounds in a fixed order: typename, id, openTradelines (0 when null),
      // vehicle; changing the order changes the resulting value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (openTradelines == null) ? 0 : openTradelines.hashCode();
        h *= 1000003;
        h ^= vehicle.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Refi> {
      /**
       * Both child mappers are built once here and shared by every list element and every map call
       * on this instance.
       */
      final OpenTradeline.Mapper openTradelineMapper = new OpenTradeline.Mapper();

      final Vehicle2.Mapper vehicleMapper = new Vehicle2.Mapper();

      public Refi map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // The ListReader is invoked once per element, and each element is read as a nested object
        // through openTradelineMapper.
        final List<OpenTradeline> openTradelines = reader.readList(FIELDS[2], new ResponseReader.ListReader<OpenTradeline>() {
          @Override
          public OpenTradeline read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<OpenTradeline>() {
              @Override
              public OpenTradeline read(ResponseReader reader) {
                return openTradelineMapper.map(reader);
              }
            });
          }
        });
        final Vehicle2 vehicle = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Vehicle2>() {
          @Override
          public Vehicle2 read(ResponseReader reader) {
            return vehicleMapper.map(reader);
          }
        });
        // Field values go straight into the constructor, so a missing typename, id or vehicle
        // throws there.
        return new Refi(typename, id, openTradelines, vehicle);
      }
    }
  }

  /**
   * One open tradeline. Only typename is required; every other field may be null.
   */
  public static class OpenTradeline {
    /**
     * Indexes 1 to 5 and 7 are DECIMAL custom types, and 6, 8 and 9 are plain strings. The
     * marshaller and the mapper both depend on these exact positions and on the casts that match
     * them.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("apr", "apr", null, true, CustomType.DECIMAL, Collections.emptyList()),
      ResponseField.forCustomType("amount", "amount", null, true, CustomType.DECIMAL, Collections.emptyList()),
      ResponseField.forCustomType("balance", "balance", null, true, CustomType.DECIMAL, Collections.emptyList()),
      ResponseField.forCustomType("payment", "payment", null, true, CustomType.DECIMAL, Collections.emptyList()),
      ResponseField.forCustomType("remaining", "remaining", null, true, CustomType.DECIMAL, Collections.emptyList()),
      ResponseField.forString("tradelineIndex", "tradelineIndex", null, true, Collections.emptyList()),
      ResponseField.forCustomType("term", "term", null, true, CustomType.DECIMAL, Collections.emptyList()),
      ResponseField.forString("institution", "institution", null, true, Collections.emptyList()),
      ResponseField.forString("originationDate", "originationDate", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * Boxed Double, so a missing apr is kept as null rather than as 0.0; the same applies to the
     * other Double fields below.
     */
    final Double apr;

    final Double amount;

    final Double balance;

    final Double payment;

    final Double remaining;

    final String tradelineIndex;

    final Double term;

    /**
     * Lender/institution name.
     */
    final String institution;

    final String originationDate;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public OpenTradeline(String typename, Double apr, Double amount,
        Double balance, Double payment, Double remaining,
        String tradelineIndex, Double term, String institution,
        String originationDate) {
      // typename is the only field checked here; the other nine are stored as given, nulls
      // included.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.apr = apr;
      this.amount = amount;
      this.balance = balance;
      this.payment = payment;
      this.remaining = remaining;
      this.tradelineIndex = tradelineIndex;
      this.term = term;
      this.institution = institution;
      this.originationDate = originationDate;
    }

    public Double getApr() {
      return this.apr;
    }

    public Double getAmount() {
      return this.amount;
    }

    public Double getBalance() {
      return this.balance;
    }

    public Double getPayment() {
      return this.payment;
    }

    public Double getRemaining() {
      return this.remaining;
    }

    public String getTradelineIndex() {
      return this.tradelineIndex;
    }

    public Double getTerm() {
      return this.term;
    }

    /**
     * Lender/institution name.
     */
    public String getInstitution() {
      return this.institution;
    }

    public String getOriginationDate() {
      return this.originationDate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The Double values are written through the DECIMAL custom-type fields that sit at the
          // same indexes used by the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], apr);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], amount);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], balance);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[4], payment);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[5], remaining);
          writer.writeString(FIELDS[6], tradelineIndex);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[7], term);
          writer.writeString(FIELDS[8], institution);
          writer.writeString(FIELDS[9], originationDate);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "OpenTradeline{"
          + "__typename=" + typename + ", "
          + "apr=" + apr + ", "
          + "amount=" + amount + ", "
          + "balance=" + balance + ", "
          + "payment=" + payment + ", "
          + "remaining=" + remaining + ", "
          + "tradelineIndex=" + tradelineIndex + ", "
          + "term=" + term + ", "
          + "institution=" + institution + ", "
          + "originationDate=" + originationDate
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OpenTradeline) {
        OpenTradeline that = (OpenTradeline) o;
        // typename is compared directly; every nullable field below counts two nulls as equal and
        // a null against a value as unequal.
        return this.typename.equals(that.typename)
         && (this.apr == null ? that.apr == null : this.apr.equals(that.apr))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
         && (this.balance == null ? that.balance == null : this.balance.equals(that.balance))
         && (this.payment == null ? that.payment == null : this.payment.equals(that.payment))
         && (this.remaining == null ? that.remaining == null : this.remaining.equals(that.remaining))
         && (this.tradelineIndex == null ? that.tradelineIndex == null : this.tradelineIndex.equals(that.tradelineIndex))
         && (this.term == null ? that.term == null : this.term.equals(that.term))
         && (this.institution == null ? that.institution == null : this.institution.equals(that.institution))
         && (this.originationDate == null ? that.originationDate == null : this.originationDate.equals(that.originationDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ten multiply-and-XOR rounds in declaration order, where a null field adds 0 to the XOR
      // step but its multiply still happens.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (apr == null) ? 0 : apr.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (balance == null) ? 0 : balance.hashCode();
        h *= 1000003;
        h ^= (payment == null) ? 0 : payment.hashCode();
        h *= 1000003;
        h ^= (remaining == null) ? 0 : remaining.hashCode();
        h *= 1000003;
        h ^= (tradelineIndex == null) ? 0 : tradelineIndex.hashCode();
        h *= 1000003;
        h ^= (term == null) ? 0 : term.hashCode();
        h *= 1000003;
        h ^= (institution == null) ? 0 : institution.hashCode();
        h *= 1000003;
        h ^= (originationDate == null) ? 0 : originationDate.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OpenTradeline> {
      public OpenTradeline map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The value read for a DECIMAL field is cast to Double, so the value that reaches here for
        // DECIMAL has to be a Double (or null).
        final Double apr = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final Double amount = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
        final Double balance = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3]);
        final Double payment = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[4]);
        final Double remaining = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[5]);
        // tradelineIndex is read as a string, not as a number, which matches its forString entry
        // at index 6.
        final String tradelineIndex = reader.readString(FIELDS[6]);
        final Double term = (Double) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[7]);
        final String institution = reader.readString(FIELDS[8]);
        final String originationDate = reader.readString(FIELDS[9]);
        return new OpenTradeline(typename, apr, amount, balance, payment, remaining, tradelineIndex, term, institution, originationDate);
      }
    }
  }

  /**
   * The vehicle attached to a refi. Every field is required, and year is a primitive int.
   */
  public static class Vehicle2 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forInt("year", "year", null, false, Collections.emptyList()),
      ResponseField.forString("make", "make", null, false, Collections.emptyList()),
      ResponseField.forString("model", "model", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * unique identifier
     */
    final String id;

    /**
     * A primitive, so it has no null state; equals compares it with == and hashCode folds it in
     * without boxing.
     */
    final int year;

    /**
     * the vehicle brand
     */
    final String make;

    /**
     * the vehicle model
     */
    final String model;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Vehicle2(String typename, String id, int year, String make,
        String model) {
      // typename, id, make and model are each rejected when null; year needs no check.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.year = year;
      this.make = Utils.checkNotNull(make, "make == null");
      this.model = Utils.checkNotNull(model, "model == null");
    }

    /**
     * unique identifier
     */
    public String getId() {
      return this.id;
    }

    public int getYear() {
      return this.year;
    }

    /**
     * the vehicle brand
     */
    public String getMake() {
      return this.make;
    }

    /**
     * the vehicle model
     */
    public String getModel() {
      return this.model;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], (Object) id);
          // Written with writeInt, which matches the forInt entry at FIELDS[2].
          writer.writeInt(FIELDS[2], year);
          writer.writeString(FIELDS[3], make);
          writer.writeString(FIELDS[4], model);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Vehicle{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "year=" + year + ", "
          + "make=" + make + ", "
          + "model=" + model
          + "}";
      }
      return cachedToString;
    }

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

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // The int is XORed in directly, which gives the same result as Integer.hashCode for that
        // value; for example, year 2018 contributes 2018.
        h ^= year;
        h *= 1000003;
        h ^= make.hashCode();
        h *= 1000003;
        h ^= model.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Vehicle2> {
      public Vehicle2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // Read as an int to fill the primitive year field.
        final int year = reader.readInt(FIELDS[2]);
        final String make = reader.readString(FIELDS[3]);
        final String model = reader.readString(FIELDS[4]);
        return new Vehicle2(typename, id, year, make, model);
      }
    }
  }

  /**
   * A mutable helper whose only state is the id; each build() call creates a new query from the
   * current id.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    /**
     * unique identifier
     */
    public Builder setId(String id) {
      // Null is accepted here without complaint; it is rejected only when build() is called.
      this.id = id;
      return this;
    }

    public RefiTradelinesQuery build() {
      // Throws "id == null" when setId was never called or was given null, so no query is built
      // without an id.
      Utils.checkNotNull(id, "id == null");
      return new RefiTradelinesQuery(id);
    }
  }
}
