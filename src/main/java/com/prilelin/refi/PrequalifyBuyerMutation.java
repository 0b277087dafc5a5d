/*
 * Sends one GraphQL mutation that prequalifies a buyer and turns the reply into immutable Java
 * objects. The caller builds the operation from a non-null PrequalifyBuyerInput, directly or
 * through Builder. Variables exposes that input as the single "input" variable. queryDocument
 * supplies the request text. When the reply arrives, Data.DataMapper walks it top-down: Data,
 * PrequalifyBuyer, Loan, then Applicant (CurrentAddress, User2) and CoApplicant2
 * (CoApplicantUser). Each mapper reads its FIELDS in order and hands nested objects to the next
 * mapper. Each marshaller writes the same tree back out in the same shape.
 */
package com.prilelin.refi;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.prilelin.graphql.type.PrequalifyBuyerInput;
import com.prilelin.graphql.type.ApplicationStatus;
import com.prilelin.graphql.type.CustomType;
import com.prilelin.graphql.type.StateCode;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PrequalifyBuyerMutation implements Mutation<PrequalifyBuyerMutation.Data, PrequalifyBuyerMutation.Data, PrequalifyBuyerMutation.Variables> {
    /**
     * Shared by every instance; name() returns this object instead of building a new one per call.
     */
    public static final OperationName OPERATION_NAME;

    /**
     * Holds the only request argument; it is set once in the constructor and never replaced.
     */
    private final Variables variables;
    static {
        // The anonymous OperationName answers with the fixed name the query document declares
        // after the mutation keyword, so both stay in step.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                return "PrequalifyBuyer";
            }
        };
    }

    @Override
    public Variables variables() {
        // Returns the same Variables object on every call, so its valueMap and marshaller always
        // reflect the input given at construction.
        return PrequalifyBuyerMutation.this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new DataMapper is returned on each call; it builds its own child mappers, so one parse
        // shares no mapper objects with another.
        return new Data.DataMapper();
    }

    /**
     * Returns an empty Builder; build() rejects it until setInput has been given a non-null value.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        // The selection set here must match the FIELDS arrays below name for name; a field added
        // here but not to the matching FIELDS and mapper would be fetched and then ignored, and
        // one removed here would break the reads of a non-optional field.
        return "mutation PrequalifyBuyer($input: PrequalifyBuyerInput!) {\n  prequalifyBuyer(input: $input) {\n    __typename\n    loan {\n      __typename\n      id\n      applicant {\n        __typename\n        currentAddress {\n          __typename\n          city\n          line1\n          line2\n          state\n          zip\n          vehicleTaxRate\n          titleFee\n          lienFee\n        }\n        user {\n          __typename\n          id\n          name\n        }\n      }\n      apr\n      coApplicant {\n        __typename\n        user {\n          __typename\n          id\n          name\n        }\n      }\n      decision\n      maxFinanceAmount\n      maxLoanTerm\n      maxPayment\n      status\n      tier\n    }\n  }\n}";
    }

    @Override
    public Data wrapData(Data data) {
        // Data is used both as the raw and the wrapped result type, so no conversion is needed and
        // the parsed object is returned unchanged.
        return data;
    }

    /**
     * Rejects a null input before Variables is built, so variables() never returns an object
     * wrapping null.
     */
    public PrequalifyBuyerMutation(PrequalifyBuyerInput input) {
        Utils.checkNotNull((Object) input, "input == null");
        this.variables = new Variables(input);
    }

    @Override
    public String operationId() {
        // Fixed identifier string for this operation, returned as is; it must be kept in step with
        // the operation it identifies and not edited by hand.
        return "0a08894deee53b2de63465988460e94c04bb580008ed236da8a1732a32b6f7ba";
    }

    /**
     * Holds the prequalifyBuyer result object: its __typename and a required Loan.
     */
    public static class PrequalifyBuyer {
        /**
         * Both entries are marked non-optional, so the constructor refuses a null for either; the
         * index order here is the order the mapper reads and the marshaller writes.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("loan", "loan", null, false, Collections.emptyList())};
        final Loan loan;
        /**
         * These lazy caches are transient and volatile. Concurrent first calls may each compute
         * the value, but the result is identical because every input field is final.
         */
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;
        final String typename;

        /**
         * Turns one prequalifyBuyer object in the reply into a PrequalifyBuyer, delegating the
         * nested loan to a LoanMapper it keeps for its lifetime.
         */
        public static final class PrequalifyBuyerMapper implements ResponseFieldMapper<PrequalifyBuyer> {
            final Loan.LoanMapper loanMapper = new Loan.LoanMapper();

            /**
             * Adapter that lets reader.readObject call back into the shared loanMapper for the
             * nested object.
             */
            class LoanReader implements ResponseReader.ObjectReader<Loan> {
                LoanReader() {
                }

                @Override
                public Loan read(ResponseReader reader) {
                    return PrequalifyBuyerMapper.this.loanMapper.map(reader);
                }
            }

            @Override
            public PrequalifyBuyer map(ResponseReader reader) {
                // Reads __typename first, then the loan object; a missing value for either reaches
                // the constructor as null and fails its null check.
                return new PrequalifyBuyer(reader.readString(PrequalifyBuyer.FIELDS[0]), (Loan) reader.readObject(PrequalifyBuyer.FIELDS[1], new LoanReader()));
            }
        }

        /**
         * Both arguments are required; a null stops construction with the quoted message instead
         * of leaving a half-filled object.
         */
        public PrequalifyBuyer(String typename, Loan loan) {
            this.typename = (String) Utils.checkNotNull((Object) typename, "__typename == null");
            this.loan = (Loan) Utils.checkNotNull((Object) loan, "loan == null");
        }

        public Loan getLoan() {
            return this.loan;
        }

        /**
         * Writes __typename then the loan, delegating the nested object to Loan's own marshaller,
         * so the output has the same shape that was read.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(PrequalifyBuyer.FIELDS[0], PrequalifyBuyer.this.typename);
                    writer.writeObject(PrequalifyBuyer.FIELDS[1], PrequalifyBuyer.this.loan.marshaller());
                }
            };
        }

        /**
         * Built once and reused; the nested loan's own toString is embedded in the text.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "PrequalifyBuyer{__typename=" + this.typename + ", loan=" + this.loan + "}";
            }
            return this.cachedToString;
        }

        /**
         * Two results are equal when typename and loan both match; loan equality recurses down the
         * whole nested tree.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PrequalifyBuyer)) {
                return false;
            }
            PrequalifyBuyer prequalifyBuyer = (PrequalifyBuyer) obj;
            if (!(this.typename.equals(prequalifyBuyer.typename) && this.loan.equals(prequalifyBuyer.loan))) {
                equal = false;
            }
            return equal;
        }

        /**
         * Mixes fields by XOR with 1000003 then multiplying by it, letting int overflow wrap. If
         * typename hashed to 1 and loan to 2: 1 ^ 1000003 = 1000002, times 1000003 wraps to
         * -722379962, then ^ 2 gives -722379964.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.loan.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Loan details returned by the mutation: identity, applicant, optional co-applicant, decision
     * text, status, tier and optional money figures.
     */
    public static class Loan {
        /**
         * The fourth argument of each entry marks it optional. apr, coApplicant, maxFinanceAmount,
         * maxLoanTerm and maxPayment may be absent. Every other entry is required, and the
         * constructor's null checks enforce that.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forObject("applicant", "applicant", null, false, Collections.emptyList()), ResponseField.forCustomType("apr", "apr", null, true, CustomType.DECIMAL, Collections.emptyList()), ResponseField.forObject("coApplicant", "coApplicant", null, true, Collections.emptyList()), ResponseField.forString("decision", "decision", null, false, Collections.emptyList()), ResponseField.forCustomType("maxFinanceAmount", "maxFinanceAmount", null, true, CustomType.DECIMAL, Collections.emptyList()), ResponseField.forInt("maxLoanTerm", "maxLoanTerm", null, true, Collections.emptyList()), ResponseField.forCustomType("maxPayment", "maxPayment", null, true, CustomType.DECIMAL, Collections.emptyList()), ResponseField.forString("status", "status", null, false, Collections.emptyList()), ResponseField.forString("tier", "tier", null, false, Collections.emptyList())};
        final Applicant applicant;
        /**
         * Read through the DECIMAL custom scalar and held as a Double; null when the reply omits
         * it.
         */
        final Double apr;
        final CoApplicant2 coApplicant;
        final String decision;
        final String id;
        final Double maxFinanceAmount;
        final Integer maxLoanTerm;
        final Double maxPayment;
        /**
         * Stored as the ApplicationStatus enum, while the reply and the marshaller carry its raw
         * string form.
         */
        final ApplicationStatus status;
        final String tier;
        final String typename;
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;

        /**
         * Builds a Loan from the reply, reading the eleven FIELDS in index order and delegating
         * the applicant and co-applicant objects to child mappers.
         */
        public static final class LoanMapper implements ResponseFieldMapper<Loan> {
            /**
             * Both child mappers are created once per LoanMapper and reused for every loan it
             * maps.
             */
            final Applicant.ApplicantMapper applicantMapper = new Applicant.ApplicantMapper();
            final CoApplicant2.CoApplicantMapper coApplicantMapper = new CoApplicant2.CoApplicantMapper();

            class ApplicantReader implements ResponseReader.ObjectReader<Applicant> {
                ApplicantReader() {
                }

                @Override
                public Applicant read(ResponseReader reader) {
                    return LoanMapper.this.applicantMapper.map(reader);
                }
            }

            class CoApplicantReader implements ResponseReader.ObjectReader<CoApplicant2> {
                CoApplicantReader() {
                }

                @Override
                public CoApplicant2 read(ResponseReader reader) {
                    return LoanMapper.this.coApplicantMapper.map(reader);
                }
            }

            @Override
            public Loan map(ResponseReader reader) {
                String typename = reader.readString(Loan.FIELDS[0]);
                // The cast requires the ID custom scalar to be read as a String; any other type
                // throws ClassCastException here.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) Loan.FIELDS[1]);
                Applicant applicant = (Applicant) reader.readObject(Loan.FIELDS[2], new ApplicantReader());
                // Same rule for DECIMAL: the cast requires a Double, as for maxFinanceAmount and
                // maxPayment below.
                Double apr = (Double) reader.readCustomType((ResponseField.CustomTypeField) Loan.FIELDS[3]);
                // The co-applicant is optional, so readObject may return null here and the
                // constructor accepts it.
                CoApplicant2 coApplicant = (CoApplicant2) reader.readObject(Loan.FIELDS[4], new CoApplicantReader());
                String decision = reader.readString(Loan.FIELDS[5]);
                Double maxFinanceAmount = (Double) reader.readCustomType((ResponseField.CustomTypeField) Loan.FIELDS[6]);
                // Read as a plain Int; stays null when absent, since the field is optional.
                Integer maxLoanTerm = reader.readInt(Loan.FIELDS[7]);
                Double maxPayment = (Double) reader.readCustomType((ResponseField.CustomTypeField) Loan.FIELDS[8]);
                // The raw string is converted only when present. A null is passed on so the
                // constructor's status check rejects it, instead of converting a missing value.
                String status = reader.readString(Loan.FIELDS[9]);
                // tier is read last, inline, which keeps the read order equal to the FIELDS index
                // order.
                return new Loan(typename, id, applicant, apr, coApplicant, decision, maxFinanceAmount, maxLoanTerm, maxPayment, status != null ? ApplicationStatus.safeValueOf(status) : null, reader.readString(Loan.FIELDS[10]));
            }
        }

        /**
         * Arguments follow the FIELDS order; required ones go through checkNotNull, while the five
         * optional ones are stored as given, including null.
         */
        public Loan(String typename, String id, Applicant applicant, Double apr, CoApplicant2 coApplicant, String decision, Double maxFinanceAmount, Integer maxLoanTerm, Double maxPayment, ApplicationStatus status, String tier) {
            this.typename = (String) Utils.checkNotNull((Object) typename, "__typename == null");
            this.id = (String) Utils.checkNotNull((Object) id, "id == null");
            this.applicant = (Applicant) Utils.checkNotNull((Object) applicant, "applicant == null");
            this.apr = apr;
            this.coApplicant = coApplicant;
            this.decision = (String) Utils.checkNotNull((Object) decision, "decision == null");
            this.maxFinanceAmount = maxFinanceAmount;
            this.maxLoanTerm = maxLoanTerm;
            this.maxPayment = maxPayment;
            this.status = (ApplicationStatus) Utils.checkNotNull((Object) status, "status == null");
            this.tier = (String) Utils.checkNotNull((Object) tier, "tier == null");
        }

        public String getId() {
            return this.id;
        }

        public Applicant getApplicant() {
            return this.applicant;
        }

        public Double getApr() {
            return this.apr;
        }

        public String getDecision() {
            return this.decision;
        }

        public Double getMaxFinanceAmount() {
            return this.maxFinanceAmount;
        }

        public Integer getMaxLoanTerm() {
            return this.maxLoanTerm;
        }

        public Double getMaxPayment() {
            return this.maxPayment;
        }

        public ApplicationStatus getStatus() {
            return this.status;
        }

        /**
         * Writes the eleven fields in FIELDS order, turning nested objects into their marshallers
         * and the status enum back into its raw string.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Loan.FIELDS[0], Loan.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Loan.FIELDS[1], Loan.this.id);
                    writer.writeObject(Loan.FIELDS[2], Loan.this.applicant.marshaller());
                    writer.writeCustom((ResponseField.CustomTypeField) Loan.FIELDS[3], Loan.this.apr);
                    // A null co-applicant is written as a null object rather than calling
                    // marshaller on it.
                    writer.writeObject(Loan.FIELDS[4], Loan.this.coApplicant != null ? Loan.this.coApplicant.marshaller() : null);
                    writer.writeString(Loan.FIELDS[5], Loan.this.decision);
                    writer.writeCustom((ResponseField.CustomTypeField) Loan.FIELDS[6], Loan.this.maxFinanceAmount);
                    writer.writeInt(Loan.FIELDS[7], Loan.this.maxLoanTerm);
                    writer.writeCustom((ResponseField.CustomTypeField) Loan.FIELDS[8], Loan.this.maxPayment);
                    // status is never null here because the constructor rejected null, so rawValue
                    // can be called directly.
                    writer.writeString(Loan.FIELDS[9], Loan.this.status.rawValue());
                    writer.writeString(Loan.FIELDS[10], Loan.this.tier);
                }
            };
        }

        /**
         * The text includes every field and, through string concatenation, the nested applicant
         * and co-applicant text.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Loan{__typename=" + this.typename + ", id=" + this.id + ", applicant=" + this.applicant + ", apr=" + this.apr + ", coApplicant=" + this.coApplicant + ", decision=" + this.decision + ", maxFinanceAmount=" + this.maxFinanceAmount + ", maxLoanTerm=" + this.maxLoanTerm + ", maxPayment=" + this.maxPayment + ", status=" + this.status + ", tier=" + this.tier + "}";
            }
            return this.cachedToString;
        }

        /**
         * Compares every field. Optional ones use a null-aware check, so two nulls match but null
         * and a value do not. tier is checked only after all the others have matched.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Loan)) {
                return false;
            }
            Loan loan = (Loan) obj;
            if (!(this.typename.equals(loan.typename) && this.id.equals(loan.id) && this.applicant.equals(loan.applicant) && (this.apr != null ? this.apr.equals(loan.apr) : loan.apr == null) && (this.coApplicant != null ? this.coApplicant.equals(loan.coApplicant) : loan.coApplicant == null) && this.decision.equals(loan.decision) && (this.maxFinanceAmount != null ? this.maxFinanceAmount.equals(loan.maxFinanceAmount) : loan.maxFinanceAmount == null) && (this.maxLoanTerm != null ? this.maxLoanTerm.equals(loan.maxLoanTerm) : loan.maxLoanTerm == null) && (this.maxPayment != null ? this.maxPayment.equals(loan.maxPayment) : loan.maxPayment == null) && this.status.equals(loan.status))) {
                equal = false;
            } else if (!this.tier.equals(loan.tier)) {
                equal = false;
            }
            return equal;
        }

        /**
         * Same XOR-and-multiply chain as the other types, over all eleven fields in FIELDS order;
         * changing that order changes every hash.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Each null optional field adds 0 to the mix, which is consistent with equals
                // treating two nulls as equal.
                this.cachedHashCode = ((((((((((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.applicant.hashCode()) * 1000003) ^ (this.apr == null ? 0 : this.apr.hashCode())) * 1000003) ^ (this.coApplicant == null ? 0 : this.coApplicant.hashCode())) * 1000003) ^ this.decision.hashCode()) * 1000003) ^ (this.maxFinanceAmount == null ? 0 : this.maxFinanceAmount.hashCode())) * 1000003) ^ (this.maxLoanTerm == null ? 0 : this.maxLoanTerm.hashCode())) * 1000003) ^ (this.maxPayment != null ? this.maxPayment.hashCode() : 0)) * 1000003) ^ this.status.hashCode()) * 1000003) ^ this.tier.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Optional co-applicant on a loan: its __typename and a required user.
     */
    public static class CoApplicant2 {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("user", "user", null, false, Collections.emptyList())};
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;
        final String typename;
        final CoApplicantUser user;

        /**
         * Maps the co-applicant object, delegating its user to a CoApplicantUserMapper kept for
         * the mapper's lifetime.
         */
        public static final class CoApplicantMapper implements ResponseFieldMapper<CoApplicant2> {
            final CoApplicantUser.CoApplicantUserMapper userMapper = new CoApplicantUser.CoApplicantUserMapper();

            class CoApplicantUserReader implements ResponseReader.ObjectReader<CoApplicantUser> {
                CoApplicantUserReader() {
                }

                @Override
                public CoApplicantUser read(ResponseReader reader) {
                    return CoApplicantMapper.this.userMapper.map(reader);
                }
            }

            @Override
            public CoApplicant2 map(ResponseReader reader) {
                // Reads __typename and then the nested user, in FIELDS order.
                return new CoApplicant2(reader.readString(CoApplicant2.FIELDS[0]), (CoApplicantUser) reader.readObject(CoApplicant2.FIELDS[1], new CoApplicantUserReader()));
            }
        }

        /**
         * Both values are required, so a co-applicant present without a user fails here.
         */
        public CoApplicant2(String typename, CoApplicantUser user) {
            this.typename = (String) Utils.checkNotNull((Object) typename, "__typename == null");
            this.user = (CoApplicantUser) Utils.checkNotNull((Object) user, "user == null");
        }

        /**
         * Writes __typename and then the user through the user's own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CoApplicant2.FIELDS[0], CoApplicant2.this.typename);
                    writer.writeObject(CoApplicant2.FIELDS[1], CoApplicant2.this.user.marshaller());
                }
            };
        }

        /**
         * Cached after the first call; the nested user's text is included.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CoApplicant{__typename=" + this.typename + ", user=" + this.user + "}";
            }
            return this.cachedToString;
        }

        /**
         * Equal only when typename and user both match.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CoApplicant2)) {
                return false;
            }
            CoApplicant2 coApplicant = (CoApplicant2) obj;
            if (!(this.typename.equals(coApplicant.typename) && this.user.equals(coApplicant.user))) {
                equal = false;
            }
            return equal;
        }

        /**
         * Mixes typename and user with the shared 1000003 step, so equal co-applicants give equal
         * hashes.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.user.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * User reached through the co-applicant: __typename, an ID and a name, all required.
     */
    public static class CoApplicantUser {
        /**
         * The id entry is the ID custom scalar, which the mapper casts to String; name is a plain
         * string.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList())};
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;
        final String id;
        final String name;
        final String typename;

        /**
         * Stateless mapper; each call reads the three FIELDS and builds one CoApplicantUser.
         */
        public static final class CoApplicantUserMapper implements ResponseFieldMapper<CoApplicantUser> {
            @Override
            public CoApplicantUser map(ResponseReader reader) {
                // Arguments are read in FIELDS order; the id cast requires the ID scalar to come
                // back as a String.
                return new CoApplicantUser(reader.readString(CoApplicantUser.FIELDS[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) CoApplicantUser.FIELDS[1]), reader.readString(CoApplicantUser.FIELDS[2]));
            }
        }

        /**
         * All three values are required; a null for any of them fails with its quoted message.
         */
        public CoApplicantUser(String typename, String id, String name) {
            this.typename = (String) Utils.checkNotNull((Object) typename, "__typename == null");
            this.id = (String) Utils.checkNotNull((Object) id, "id == null");
            this.name = (String) Utils.checkNotNull((Object) name, "name == null");
        }

        /**
         * Writes the id back through the custom scalar path, matching how the mapper read it.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CoApplicantUser.FIELDS[0], CoApplicantUser.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) CoApplicantUser.FIELDS[1], CoApplicantUser.this.id);
                    writer.writeString(CoApplicantUser.FIELDS[2], CoApplicantUser.this.name);
                }
            };
        }

        /**
         * Cached text of all three fields.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "User1{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + "}";
            }
            return this.cachedToString;
        }

        /**
         * Compares typename, id and name; all are non-null after construction, so no null checks
         * are needed.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CoApplicantUser)) {
                return false;
            }
            CoApplicantUser coApplicantUser = (CoApplicantUser) obj;
            if (!(this.typename.equals(coApplicantUser.typename) && this.id.equals(coApplicantUser.id) && this.name.equals(coApplicantUser.name))) {
                equal = false;
            }
            return equal;
        }

        /**
         * Three-step mix: (h(typename) ^ 1000003) * 1000003, XOR h(id), times 1000003, XOR
         * h(name), with int wrap-around.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.name.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Primary applicant on a loan: __typename, an optional current address and a required user.
     */
    public static class Applicant {
        /**
         * currentAddress is the only optional entry; typename and user are required by the
         * constructor.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("currentAddress", "currentAddress", null, true, Collections.emptyList()), ResponseField.forObject("user", "user", null, false, Collections.emptyList())};
        final CurrentAddress currentAddress;
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;
        final String typename;
        final User2 user;

        /**
         * Maps the applicant, delegating the address and the user to child mappers created once
         * per ApplicantMapper.
         */
        public static final class ApplicantMapper implements ResponseFieldMapper<Applicant> {
            final CurrentAddress.CurrentAddressMapper currentAddressMapper = new CurrentAddress.CurrentAddressMapper();
            final User2.UserMapper userMapper = new User2.UserMapper();

            /**
             * Adapter through which readObject calls the shared currentAddressMapper.
             */
            class CurrentAddressReader implements ResponseReader.ObjectReader<CurrentAddress> {
                CurrentAddressReader() {
                }

                @Override
                public CurrentAddress read(ResponseReader reader) {
                    return ApplicantMapper.this.currentAddressMapper.map(reader);
                }
            }

            /**
             * Adapter through which readObject calls the shared userMapper.
             */
            class UserReader implements ResponseReader.ObjectReader<User2> {
                UserReader() {
                }

                @Override
                public User2 read(ResponseReader reader) {
                    return ApplicantMapper.this.userMapper.map(reader);
                }
            }

            @Override
            public Applicant map(ResponseReader reader) {
                // Reads __typename, then the address, which may be null, then the user, following
                // FIELDS order.
                return new Applicant(reader.readString(Applicant.FIELDS[0]), (CurrentAddress) reader.readObject(Applicant.FIELDS[1], new CurrentAddressReader()), (User2) reader.readObject(Applicant.FIELDS[2], new UserReader()));
            }
        }

        /**
         * A missing address is stored as null. A missing user or typename stops construction.
         */
        public Applicant(String typename, CurrentAddress currentAddress, User2 user) {
            this.typename = (String) Utils.checkNotNull((Object) typename, "__typename == null");
            this.currentAddress = currentAddress;
            this.user = (User2) Utils.checkNotNull((Object) user, "user == null");
        }

        public CurrentAddress getCurrentAddress() {
            return this.currentAddress;
        }

        public User2 getUser() {
            return this.user;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Applicant.FIELDS[0], Applicant.this.typename);
                    // A null address is written as a null object, so its marshaller is not called
                    // on null.
                    writer.writeObject(Applicant.FIELDS[1], Applicant.this.currentAddress != null ? Applicant.this.currentAddress.marshaller() : null);
                    writer.writeObject(Applicant.FIELDS[2], Applicant.this.user.marshaller());
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Applicant{__typename=" + this.typename + ", currentAddress=" + this.currentAddress + ", user=" + this.user + "}";
            }
            return this.cachedToString;
        }

        /**
         * Returns false as soon as typename differs. Otherwise it compares the address with a
         * null-aware check and, only if that matches, the user.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Applicant)) {
                return false;
            }
            Applicant applicant = (Applicant) obj;
            if (!this.typename.equals(applicant.typename)) {
                return false;
            }
            // Two null addresses count as equal; null against a present address does not.
            if (this.currentAddress != null ? !this.currentAddress.equals(applicant.currentAddress) : applicant.currentAddress != null) {
                equal = false;
            } else if (!this.user.equals(applicant.user)) {
                equal = false;
            }
            return equal;
        }

        /**
         * A null address contributes 0 to the mix, keeping the hash consistent with the null-aware
         * equals.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ (this.currentAddress == null ? 0 : this.currentAddress.hashCode())) * 1000003) ^ this.user.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Applicant's current address: street lines, city, state, zip and optional tax and fee
     * amounts.
     */
    public static class CurrentAddress {
        /**
         * Optional entries are line2, vehicleTaxRate, titleFee and lienFee; the three amounts use
         * the DECIMAL custom scalar and the rest are strings.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("city", "city", null, false, Collections.emptyList()), ResponseField.forString("line1", "line1", null, false, Collections.emptyList()), ResponseField.forString("line2", "line2", null, true, Collections.emptyList()), ResponseField.forString("state", "state", null, false, Collections.emptyList()), ResponseField.forString("zip", "zip", null, false, Collections.emptyList()), ResponseField.forCustomType("vehicleTaxRate", "vehicleTaxRate", null, true, CustomType.DECIMAL, Collections.emptyList()), ResponseField.forCustomType("titleFee", "titleFee", null, true, CustomType.DECIMAL, Collections.emptyList()), ResponseField.forCustomType("lienFee", "lienFee", null, true, CustomType.DECIMAL, Collections.emptyList())};
        final String city;
        final Double lienFee;
        final String line1;
        final String line2;
        final StateCode state;
        final Double titleFee;
        final Double vehicleTaxRate;
        final String zip;
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;
        final String typename;

        /**
         * Stateless mapper that reads the nine FIELDS in index order into one CurrentAddress.
         */
        public static final class CurrentAddressMapper implements ResponseFieldMapper<CurrentAddress> {
            @Override
            public CurrentAddress map(ResponseReader reader) {
                String typename = reader.readString(CurrentAddress.FIELDS[0]);
                String city = reader.readString(CurrentAddress.FIELDS[1]);
                String line1 = reader.readString(CurrentAddress.FIELDS[2]);
                String line2 = reader.readString(CurrentAddress.FIELDS[3]);
                // The state string is converted to StateCode only when present. A null reaches the
                // constructor as null and fails its state check.
                String state = reader.readString(CurrentAddress.FIELDS[4]);
                // The three DECIMAL casts require Doubles; zip and the amounts are read inline
                // after state, keeping FIELDS order.
                return new CurrentAddress(typename, city, line1, line2, state != null ? StateCode.safeValueOf(state) : null, reader.readString(CurrentAddress.FIELDS[5]), (Double) reader.readCustomType((ResponseField.CustomTypeField) CurrentAddress.FIELDS[6]), (Double) reader.readCustomType((ResponseField.CustomTypeField) CurrentAddress.FIELDS[7]), (Double) reader.readCustomType((ResponseField.CustomTypeField) CurrentAddress.FIELDS[8]));
            }
        }

        /**
         * typename, city, line1, state and zip are required. line2 and the three amounts are kept
         * as given, null included.
         */
        public CurrentAddress(String typename, String city, String line1, String line2, StateCode state, String zip, Double vehicleTaxRate, Double titleFee, Double lienFee) {
            this.typename = (String) Utils.checkNotNull((Object) typename, "__typename == null");
            this.city = (String) Utils.checkNotNull((Object) city, "city == null");
            this.line1 = (String) Utils.checkNotNull((Object) line1, "line1 == null");
            this.line2 = line2;
            this.state = (StateCode) Utils.checkNotNull((Object) state, "state == null");
            this.zip = (String) Utils.checkNotNull((Object) zip, "zip == null");
            this.vehicleTaxRate = vehicleTaxRate;
            this.titleFee = titleFee;
            this.lienFee = lienFee;
        }

        public String getCity() {
            return this.city;
        }

        public String getLine1() {
            return this.line1;
        }

        public String getLine2() {
            return this.line2;
        }

        public StateCode getState() {
            return this.state;
        }

        public String getZip() {
            return this.zip;
        }

        public Double getVehicleTaxRate() {
            return this.vehicleTaxRate;
        }

        public Double getTitleFee() {
            return this.titleFee;
        }

        public Double getLienFee() {
            return this.lienFee;
        }

        /**
         * Writes all nine fields in FIELDS order; the optional ones are written as null when
         * absent.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(CurrentAddress.FIELDS[0], CurrentAddress.this.typename);
                    writer.writeString(CurrentAddress.FIELDS[1], CurrentAddress.this.city);
                    writer.writeString(CurrentAddress.FIELDS[2], CurrentAddress.this.line1);
                    writer.writeString(CurrentAddress.FIELDS[3], CurrentAddress.this.line2);
                    // state is guaranteed non-null by the constructor, so its raw string can be
                    // taken directly.
                    writer.writeString(CurrentAddress.FIELDS[4], CurrentAddress.this.state.rawValue());
                    writer.writeString(CurrentAddress.FIELDS[5], CurrentAddress.this.zip);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentAddress.FIELDS[6], CurrentAddress.this.vehicleTaxRate);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentAddress.FIELDS[7], CurrentAddress.this.titleFee);
                    writer.writeCustom((ResponseField.CustomTypeField) CurrentAddress.FIELDS[8], CurrentAddress.this.lienFee);
                }
            };
        }

        /**
         * Cached text; state prints through the enum's own toString rather than its raw value.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CurrentAddress{__typename=" + this.typename + ", city=" + this.city + ", line1=" + this.line1 + ", line2=" + this.line2 + ", state=" + this.state + ", zip=" + this.zip + ", vehicleTaxRate=" + this.vehicleTaxRate + ", titleFee=" + this.titleFee + ", lienFee=" + this.lienFee + "}";
            }
            return this.cachedToString;
        }

        /**
         * Compares all nine fields, with null-aware checks for line2 and the three optional
         * amounts.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CurrentAddress)) {
                return false;
            }
            CurrentAddress currentAddress = (CurrentAddress) obj;
            if (!(this.typename.equals(currentAddress.typename) && this.city.equals(currentAddress.city) && this.line1.equals(currentAddress.line1) && (this.line2 != null ? this.line2.equals(currentAddress.line2) : currentAddress.line2 == null) && this.state.equals(currentAddress.state) && this.zip.equals(currentAddress.zip) && (this.vehicleTaxRate != null ? this.vehicleTaxRate.equals(currentAddress.vehicleTaxRate) : currentAddress.vehicleTaxRate == null) && (this.titleFee != null ? this.titleFee.equals(currentAddress.titleFee) : currentAddress.titleFee == null) && (this.lienFee != null ? this.lienFee.equals(currentAddress.lienFee) : currentAddress.lienFee == null))) {
                equal = false;
            }
            return equal;
        }

        /**
         * Chains all nine fields through the 1000003 mix in FIELDS order, with 0 standing for each
         * null optional field.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((((((((((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.city.hashCode()) * 1000003) ^ this.line1.hashCode()) * 1000003) ^ (this.line2 == null ? 0 : this.line2.hashCode())) * 1000003) ^ this.state.hashCode()) * 1000003) ^ this.zip.hashCode()) * 1000003) ^ (this.vehicleTaxRate == null ? 0 : this.vehicleTaxRate.hashCode())) * 1000003) ^ (this.titleFee == null ? 0 : this.titleFee.hashCode())) * 1000003) ^ (this.lienFee != null ? this.lienFee.hashCode() : 0);
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Top of the reply tree; it holds a prequalifyBuyer result that may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map records that the field's input argument is the operation variable named
         * input, mirroring prequalifyBuyer(input: $input) in the query text. The field is marked
         * optional, so a null result is accepted.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forObject("prequalifyBuyer", "prequalifyBuyer", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "input").build()).build(), true, Collections.emptyList())};
        final PrequalifyBuyer prequalifyBuyer;
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;

        /**
         * Entry point of parsing: responseFieldMapper() returns this, and it reaches every other
         * mapper through PrequalifyBuyerMapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final PrequalifyBuyer.PrequalifyBuyerMapper prequalifyBuyerMapper = new PrequalifyBuyer.PrequalifyBuyerMapper();

            class PrequalifyBuyerReader implements ResponseReader.ObjectReader<PrequalifyBuyer> {
                PrequalifyBuyerReader() {
                }

                @Override
                public PrequalifyBuyer read(ResponseReader reader) {
                    return DataMapper.this.prequalifyBuyerMapper.map(reader);
                }
            }

            @Override
            public Data map(ResponseReader reader) {
                // A null prequalifyBuyer in the reply yields a Data holding null, not an error.
                return new Data((PrequalifyBuyer) reader.readObject(Data.FIELDS[0], new PrequalifyBuyerReader()));
            }
        }

        /**
         * No null check, unlike the nested types, because the field is optional.
         */
        public Data(PrequalifyBuyer prequalifyBuyer) {
            this.prequalifyBuyer = prequalifyBuyer;
        }

        /**
         * May return null; callers must check before reaching the loan.
         */
        public PrequalifyBuyer getPrequalifyBuyer() {
            return this.prequalifyBuyer;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null for a missing result instead of calling marshaller on null.
                    writer.writeObject(Data.FIELDS[0], Data.this.prequalifyBuyer != null ? Data.this.prequalifyBuyer.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Data{prequalifyBuyer=" + this.prequalifyBuyer + "}";
            }
            return this.cachedToString;
        }

        /**
         * Null-aware: two Data objects holding null are equal, and null against a present result
         * is not.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            if (this.prequalifyBuyer != null) {
                equal = this.prequalifyBuyer.equals(data.prequalifyBuyer);
            } else if (data.prequalifyBuyer != null) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            if (!this.hashCodeComputed) {
                // With no result the hash is 0 ^ 1000003 = 1000003. Otherwise it is the result's
                // hash XOR 1000003.
                this.cachedHashCode = (this.prequalifyBuyer == null ? 0 : this.prequalifyBuyer.hashCode()) ^ 1000003;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    /**
     * Request arguments for the operation: the single required input, exposed both as a map and
     * through a field marshaller.
     */
    public static final class Variables extends Operation.Variables {
        private final PrequalifyBuyerInput input;
        /**
         * Insertion-ordered map holding the input under key "input". It is transient, so it is
         * left out of Java serialization.
         */
        private final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        /**
         * Writes the input object under the name "input", which matches the $input variable in the
         * query text, using the input's own marshaller.
         */
        class VariablesMarshaller implements InputFieldMarshaller {
            VariablesMarshaller() {
            }

            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
                // input was null-checked by the operation constructor, so its marshaller can be
                // called without a guard.
                writer.writeObject("input", Variables.this.input.marshaller());
            }
        }

        /**
         * Package-private; reached only through the operation constructor, which has already
         * rejected a null input.
         */
        Variables(PrequalifyBuyerInput input) {
            this.input = input;
            this.variablesMap.put("input", input);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or replace variables; the view still
            // reflects the one entry put in by the constructor.
            return Collections.unmodifiableMap(this.variablesMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Each call returns a new marshaller bound to this Variables' input.
            return new VariablesMarshaller();
        }
    }

    /**
     * Mutable helper that collects the input before build(); one builder can build several
     * operations that share the same input object.
     */
    public static final class Builder {
        private PrequalifyBuyerInput input;

        Builder() {
        }

        /**
         * Accepts null without complaint; the check is deferred to build().
         */
        public Builder setInput(PrequalifyBuyerInput input) {
            this.input = input;
            return this;
        }

        public PrequalifyBuyerMutation build() {
            // Fails early with the same message the operation constructor would use, before any
            // operation is created.
            Utils.checkNotNull(this.input, "input == null");
            return new PrequalifyBuyerMutation(this.input);
        }
    }

    /**
     * Applicant's user: __typename, an ID and a name, all required.
     */
    public static class User2 {
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("name", "name", null, false, Collections.emptyList())};
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeComputed;
        final String id;
        final String name;
        final String typename;

        /**
         * Stateless mapper that reads the three FIELDS in order into one User2.
         */
        public static final class UserMapper implements ResponseFieldMapper<User2> {
            @Override
            public User2 map(ResponseReader reader) {
                // The id cast requires the ID scalar to be read as a String.
                return new User2(reader.readString(User2.FIELDS[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) User2.FIELDS[1]), reader.readString(User2.FIELDS[2]));
            }
        }

        /**
         * All three values are required; a null for any of them fails with its quoted message.
         */
        public User2(String typename, String id, String name) {
            this.typename = (String) Utils.checkNotNull((Object) typename, "__typename == null");
            this.id = (String) Utils.checkNotNull((Object) id, "id == null");
            this.name = (String) Utils.checkNotNull((Object) name, "name == null");
        }

        /**
         * Never null, because the constructor rejects a null id.
         */
        public String getId() {
            return this.id;
        }

        /**
         * Writes typename, the id through the custom scalar path, and the name, in FIELDS order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(User2.FIELDS[0], User2.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) User2.FIELDS[1], User2.this.id);
                    writer.writeString(User2.FIELDS[2], User2.this.name);
                }
            };
        }

        /**
         * Cached text of all three fields.
         */
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "User{__typename=" + this.typename + ", id=" + this.id + ", name=" + this.name + "}";
            }
            return this.cachedToString;
        }

        /**
         * Compares typename, id and name directly, since none can be null after construction.
         */
        public boolean equals(Object obj) {
            boolean equal = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof User2)) {
                return false;
            }
            User2 user = (User2) obj;
            if (!(this.typename.equals(user.typename) && this.id.equals(user.id) && this.name.equals(user.name))) {
                equal = false;
            }
            return equal;
        }

        /**
         * Same three-field mix as CoApplicantUser, so two objects with equal fields give equal
         * hashes.
         */
        public int hashCode() {
            if (!this.hashCodeComputed) {
                this.cachedHashCode = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.name.hashCode();
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }
}
