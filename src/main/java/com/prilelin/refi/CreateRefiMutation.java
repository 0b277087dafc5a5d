/*
 * Describes the CreateRefi GraphQL mutation for the Apollo runtime and maps its response into
 * nested, immutable value types. The mutation carries the query text, a fixed operation id and one
 * required input variable. Variables exposes the ApplicationInput both as a name-to-value map and
 * as a marshaller that writes it under "input". On a response, DataMapper reads createRefi through
 * CreateRefiPayloadMapper, which reads refi through RefiMapper, which reads vehicle through
 * VehicleMapper. At each level the mapper and the marshaller index one FIELDS array by position,
 * and the value types cache toString and hashCode after their first use.
 */
package com.prilelin.refi;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.prilelin.graphql.type.ApplicationInput;
import com.prilelin.graphql.type.CoverageStatus;
import com.prilelin.graphql.type.CustomType;
import com.prilelin.graphql.type.PurchaseStatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateRefiMutation implements Mutation {
  /**
   * Matches the operation name declared in queryDocument, and name() returns this one shared
   * constant for every instance.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRefi";
    }
  };

  private final CreateRefiMutation.Variables variables;

  /**
   * A null input fails at once in checkNotNull, before any Variables object exists, so a built
   * mutation always holds an input.
   */
  public CreateRefiMutation(ApplicationInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateRefiMutation.Variables(input);
  }

  public CreateRefiMutation.Variables getVariables() {
    return variables;
  }

  @Override
  public String queryDocument() {
    // The selection set must stay in step with the FIELDS arrays below. They cover createRefi;
    // refi with id, status, mlaCoverage and vehicle; and vehicle with id, year, make and model,
    // with __typename requested at each nested level.
    return "mutation CreateRefi($input: CreateRefiInput!) {\n  createRefi(input: $input) {\n    __typename\n    refi {\n      __typename\n      id\n      status\n      mlaCoverage\n      vehicle {\n        __typename\n        id\n        year\n        make\n        model\n      }\n    }\n  }\n}";
  }

  @Override
  public String operationId() {
    // A fixed string returned as is; editing queryDocument does not change it.
    return "a1065868be1edc4963fcea37c39598123f24a1ec48427958204fdfdbaba90f6b";
  }

  @Override
  public Operation.Variables variables() {
    return getVariables();
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call makes a fresh mapper, and each mapper builds its own chain of child mappers, so no
    // mapper is shared between responses.
    return new Data.DataMapper();
  }

  public static CreateRefiMutation.Builder newBuilder() {
    return new CreateRefiMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  // Untyped entry point; the response data is passed through unchanged.
  @Override
  public Object wrapData(Operation.Data data) {
    return asData((Data) data);
  }

  public Data asData(Data data) {
    return data;
  }

  /**
   * An alternative to the constructor. setInput may be called repeatedly and the last value wins,
   * and build checks for null again before it calls the public constructor.
   */
  public static final class Builder {
    private ApplicationInput input;

    Builder() {
    }

    public CreateRefiMutation.Builder setInput(ApplicationInput input) {
      this.input = input;
      return this;
    }

    public CreateRefiMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateRefiMutation(input);
    }
  }

  /**
   * Holds the single variable in two forms: in valueMap under the key "input" for inspection, and
   * through marshaller(), which writes it with the input's own marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final ApplicationInput input;

    /**
     * Insertion-ordered and filled once in the constructor; outside code sees it only through an
     * unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ApplicationInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers cannot add or remove entries through this view, but the ApplicationInput inside it
      // is the same instance held in the input field.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under the name the query declares as $input; the ApplicationInput's marshaller
          // decides the nested field layout.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks createRefi as optional. The argument map binds the field argument
     * "input" to the variable named "input", which mirrors createRefi(input: $input) in the query
     * text.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("createRefi", "createRefi", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build()).build(), true, Collections.emptyList())
    };

    /**
     * These caches are filled lazily. volatile makes a written value visible to other threads, and
     * if two threads compute at once they store equal results because the fields they read are
     * final.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and so cannot mean "not yet computed".
     */
    private transient volatile boolean hashCodeComputed;

    final CreateRefiMutation.CreateRefiPayload createRefi;

    public Data(CreateRefiMutation.CreateRefiPayload createRefi) {
      this.createRefi = createRefi;
    }

    public CreateRefiMutation.CreateRefiPayload getCreateRefi() {
      return this.createRefi;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // createRefi may be null, since its field is optional, so a missing payload is written
          // as a null object instead of calling a marshaller on it.
          writer.writeObject(FIELDS[0], createRefi != null ? createRefi.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "createRefi=" + createRefi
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
        // This comparison handles null because createRefi is the only reference field in these
        // types that the constructors let be null.
        return ((this.createRefi == null) ? (that.createRefi == null) : this.createRefi.equals(that.createRefi));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Every level uses the same scheme: start at 1, then for each field multiply by 1000003
        // and XOR in that field's hash. With createRefi null this gives 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createRefi == null) ? 0 : createRefi.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every read it performs.
       */
      final CreateRefiMutation.CreateRefiPayload.CreateRefiPayloadMapper payloadMapper = new CreateRefiMutation.CreateRefiPayload.CreateRefiPayloadMapper();

      public Data map(ResponseReader reader) {
        // The nested reader hands the createRefi sub-object to payloadMapper. A null result is
        // accepted, because Data allows a missing payload.
        final CreateRefiMutation.CreateRefiPayload createRefi = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<CreateRefiMutation.CreateRefiPayload>() {
          @Override
          public CreateRefiMutation.CreateRefiPayload read(ResponseReader reader) {
            return payloadMapper.map(reader);
          }
        });
        return new Data(createRefi);
      }
    }
  }

  public static class CreateRefiPayload {
    /**
     * Both fields are non-optional (the false flag), and the constructor rejects null for both.
     * The mapper and the marshaller read indexes 0 and 1 by position, so reordering this array
     * means changing both.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("refi", "refi", null, false, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final CreateRefiMutation.Refi refi;

    public CreateRefiPayload(String typename, CreateRefiMutation.Refi refi) {
      // A response that lacks __typename or refi fails here with an exception instead of producing
      // a partly filled payload.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.refi = Utils.checkNotNull(refi, "refi == null");
    }

    public CreateRefiMutation.Refi getRefi() {
      return this.refi;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // refi cannot be null after construction, so its marshaller is called without a check.
          writer.writeObject(FIELDS[1], refi.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CreateRefi{"
          + "__typename=" + typename + ", "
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
      if (o instanceof CreateRefiPayload) {
        CreateRefiPayload that = (CreateRefiPayload) o;
        // No null checks are needed here, because the constructor guarantees that both fields are
        // set.
        return this.typename.equals(that.typename)
         && this.refi.equals(that.refi);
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
        h ^= refi.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class CreateRefiPayloadMapper implements ResponseFieldMapper<CreateRefiPayload> {
      final CreateRefiMutation.Refi.RefiMapper refiMapper = new CreateRefiMutation.Refi.RefiMapper();

      public CreateRefiPayload map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final CreateRefiMutation.Refi refi = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<CreateRefiMutation.Refi>() {
          @Override
          public CreateRefiMutation.Refi read(ResponseReader reader) {
            return refiMapper.map(reader);
          }
        });
        return new CreateRefiPayload(typename, refi);
      }
    }
  }

  public static class Refi {
    /**
     * id travels through the ID custom type, so it is converted by the adapter the client
     * registered for CustomType.ID; ApolloClientFactory registers StringAdapter for it. status and
     * mlaCoverage travel as raw strings and become enums in RefiMapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("status", "status", null, false, Collections.emptyList()),
      ResponseField.forString("mlaCoverage", "mlaCoverage", null, false, Collections.emptyList()),
      ResponseField.forObject("vehicle", "vehicle", null, false, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final String id;

    final PurchaseStatus status;

    @Deprecated
    final CoverageStatus mlaCoverage;

    final CreateRefiMutation.Vehicle2 vehicle;

    public Refi(String typename, String id, PurchaseStatus status,
        @Deprecated CoverageStatus mlaCoverage, CreateRefiMutation.Vehicle2 vehicle) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.status = Utils.checkNotNull(status, "status == null");
      // mlaCoverage is deprecated but still required: a response without it fails construction
      // like any other missing field.
      this.mlaCoverage = Utils.checkNotNull(mlaCoverage, "mlaCoverage == null");
      this.vehicle = Utils.checkNotNull(vehicle, "vehicle == null");
    }

    public String getId() {
      return this.id;
    }

    public PurchaseStatus getStatus() {
      return this.status;
    }

    public CreateRefiMutation.Vehicle2 getVehicle() {
      return this.vehicle;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The cast holds because FIELDS[1] was created with forCustomType. id is passed as an
          // Object so the ID adapter can serialize it.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], (Object) id);
          // Each enum is written back as its raw string value, the same form RefiMapper reads and
          // converts.
          writer.writeString(FIELDS[2], status.rawValue());
          writer.writeString(FIELDS[3], mlaCoverage.rawValue());
          writer.writeObject(FIELDS[4], vehicle.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Refi{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "status=" + status + ", "
          + "mlaCoverage=" + mlaCoverage + ", "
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
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.status.equals(that.status)
         && this.mlaCoverage.equals(that.mlaCoverage)
         && this.vehicle.equals(that.vehicle);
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
        h ^= status.hashCode();
        h *= 1000003;
        h ^= mlaCoverage.hashCode();
        h *= 1000003;
        h ^= vehicle.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class RefiMapper implements ResponseFieldMapper<Refi> {
      final CreateRefiMutation.Vehicle2.VehicleMapper vehicleMapper = new CreateRefiMutation.Vehicle2.VehicleMapper();

      public Refi map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readCustomType returns whatever the ID adapter produces, and assigning it to a String
        // relies on that adapter yielding a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final PurchaseStatus status;
        String purchaseStatusStr = reader.readString(FIELDS[2]);
        // A missing status string gives null, which the Refi constructor then rejects. A present
        // string is converted by PurchaseStatus.safeValueOf.
        status = purchaseStatusStr!=null? PurchaseStatus.safeValueOf(purchaseStatusStr):null;
        final CoverageStatus mlaCoverage;
        String coverageStr = reader.readString(FIELDS[3]);
        // Follows the same pattern as status: null passes through to the constructor's check, and
        // any present string goes to CoverageStatus.safeValueOf.
        mlaCoverage = coverageStr != null ? CoverageStatus.safeValueOf(coverageStr):null;
        // vehicle is mapped by its own VehicleMapper, and refi is constructed only after every
        // field, nested ones included, has been read.
        final CreateRefiMutation.Vehicle2 vehicle = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<CreateRefiMutation.Vehicle2>() {
          @Override
          public CreateRefiMutation.Vehicle2 read(ResponseReader reader) {
            return vehicleMapper.map(reader);
          }
        });
        return new Refi(typename, id, status, mlaCoverage, vehicle);
      }
    }
  }

  public static class Vehicle2 {
    /**
     * year is the only primitive field and is declared with forInt. make and model are plain
     * strings, and id uses the ID custom type as in Refi.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forInt("year", "year", null, false, Collections.emptyList()),
      ResponseField.forString("make", "make", null, false, Collections.emptyList()),
      ResponseField.forString("model", "model", null, false, Collections.emptyList())
    };

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    final String id;

    final int year;

    final String make;

    final String model;

    public Vehicle2(String typename, String id, int year, String make,
        String model) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // year has no null check because it is a primitive. A missing year already fails in
      // VehicleMapper, when the Integer from readInt is unboxed into an int.
      this.year = year;
      this.make = Utils.checkNotNull(make, "make == null");
      this.model = Utils.checkNotNull(model, "model == null");
    }

    public String getId() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Written through the ID custom type, as in Refi's marshaller, so the ID adapter
          // serializes it.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], (Object) id);
          writer.writeInt(FIELDS[2], year);
          writer.writeString(FIELDS[3], make);
          writer.writeString(FIELDS[4], model);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The text label is "Vehicle" rather than the class name Vehicle2.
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
        // year is XORed in as its own int value; for an int this equals Integer.hashCode, so the
        // result matches the boxed form.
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

    public static final class VehicleMapper implements ResponseFieldMapper<Vehicle2> {
      /**
       * Reads the five fields in FIELDS order and builds the immutable Vehicle2. This is the
       * innermost level of the tree, with no further nested objects to map.
       */
      public Vehicle2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        // year uses the int read matching its ResponseField.forInt entry in FIELDS. Every other field is read as a
        // String.
        final int year = reader.readInt(FIELDS[2]);
        final String make = reader.readString(FIELDS[3]);
        final String model = reader.readString(FIELDS[4]);
        return new Vehicle2(typename, id, year, make, model);
      }
    }
  }
}
