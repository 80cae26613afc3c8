/*
 * Maps the BelvabexChptListGtSt model onto a Realm table row. Each realmGet$/realmSet$ accessor
 * reads or writes one of 25 columns through the row held in proxyState, using column indexes
 * cached in the nested ColumnInfo class. Static helpers build the expected schema and create or
 * update managed objects from an org.json object or an Android JsonReader stream. Others copy
 * unmanaged objects in (copyOrUpdate, copy, update), write them straight into the native table
 * (insert, insertOrUpdate), or detach managed objects back into plain instances. The string column
 * id is the primary key: every create path looks rows up by it first, and it cannot change once
 * the proxy is built. equals and hashCode go by Realm path, table name and row index, not by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import galdatro.BelvabexChptListGtSt;

/**
 * Subclasses the model so a managed instance can be passed wherever BelvabexChptListGtSt is
 * expected while every accessor goes to the table row; its two instance fields, columnInfo and
 * proxyState, stay null until realm$injectObjectContext fills them.
 */
@SuppressWarnings("all")
public class BelvabexChptListGtStRealmProxy extends BelvabexChptListGtSt
    implements RealmObjectProxy, BelvabexChptListGtStRealmProxyInterface {

    /**
     * Holds the native column index of each of the 25 persisted fields, resolved once by column
     * name, so accessors need no name lookups; a wrong index here would make an accessor read or
     * write a different column without any error.
     */
    static final class BelvabexChptListGtStColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column; createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate search this column by value before creating a row.
         */
        long idIndex;
        /**
         * Integer columns such as this one are read with getLong and written with setLong; the
         * getters narrow the long to int.
         */
        long cantoNumberIndex;
        long bookNumberIndex;
        long sectionNumberIndex;
        /**
         * String columns such as this one go through getString, setString and setNull, because the
         * schema marks them as nullable.
         */
        long bookNameIndex;
        long stanzaNumberIndex;
        long lines_firstIndex;
        long sectionRunningNumberIndex;
        long stanzaRunningNumberIndex;
        long cantoNameIndex;
        long ipa_firstIndex;
        long surlIndex;
        long pronounIndex;
        long motherNoteIndex;
        long aurobindoNoteIndex;
        /**
         * The capital S matches the column name "Sanskrit"; the column this index points to is
         * fixed by the name string passed to addColumnDetails, not by this field's name.
         */
        long SanskritIndex;
        long audiourlIndex;
        long lines_hi_centIndex;
        long hyphenated_firstIndex;
        long lines_fr_centIndex;
        long lines_centIndex;
        long lines_de_revIndex;
        long lines_revIndex;
        long lines_sa_firstIndex;
        long lineScantionIndex;

        /**
         * Resolves each column by name inside the object schema named "BelvabexChptListGtSt";
         * every name must match one given to the builder in createExpectedObjectSchemaInfo, or the
         * lookup cannot find its column.
         */
        BelvabexChptListGtStColumnInfo(OsSchemaInfo schemaInfo) {
            // The 25 passed to the base class equals the number of addColumnDetails calls below;
            // adding or removing a persisted field means changing it together with them.
            super(25);
            // Uses the same class-name string that getSimpleClassName returns and
            // createExpectedObjectSchemaInfo builds the schema with.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BelvabexChptListGtSt");
            // addColumnDetails records the name-to-column mapping in the base class and returns
            // the index kept in the field; each field must be paired with its own name, while the
            // order of the calls does not affect the result.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.cantoNumberIndex = addColumnDetails("cantoNumber", objectSchemaInfo);
            this.bookNumberIndex = addColumnDetails("bookNumber", objectSchemaInfo);
            this.sectionNumberIndex = addColumnDetails("sectionNumber", objectSchemaInfo);
            this.bookNameIndex = addColumnDetails("bookName", objectSchemaInfo);
            this.stanzaNumberIndex = addColumnDetails("stanzaNumber", objectSchemaInfo);
            this.lines_firstIndex = addColumnDetails("lines_first", objectSchemaInfo);
            this.sectionRunningNumberIndex = addColumnDetails("sectionRunningNumber", objectSchemaInfo);
            this.stanzaRunningNumberIndex = addColumnDetails("stanzaRunningNumber", objectSchemaInfo);
            this.cantoNameIndex = addColumnDetails("cantoName", objectSchemaInfo);
            this.ipa_firstIndex = addColumnDetails("ipa_first", objectSchemaInfo);
            this.surlIndex = addColumnDetails("surl", objectSchemaInfo);
            this.pronounIndex = addColumnDetails("pronoun", objectSchemaInfo);
            this.motherNoteIndex = addColumnDetails("motherNote", objectSchemaInfo);
            this.aurobindoNoteIndex = addColumnDetails("aurobindoNote", objectSchemaInfo);
            this.SanskritIndex = addColumnDetails("Sanskrit", objectSchemaInfo);
            this.audiourlIndex = addColumnDetails("audiourl", objectSchemaInfo);
            this.lines_hi_centIndex = addColumnDetails("lines_hi_cent", objectSchemaInfo);
            this.hyphenated_firstIndex = addColumnDetails("hyphenated_first", objectSchemaInfo);
            this.lines_fr_centIndex = addColumnDetails("lines_fr_cent", objectSchemaInfo);
            this.lines_centIndex = addColumnDetails("lines_cent", objectSchemaInfo);
            this.lines_de_revIndex = addColumnDetails("lines_de_rev", objectSchemaInfo);
            this.lines_revIndex = addColumnDetails("lines_rev", objectSchemaInfo);
            this.lines_sa_firstIndex = addColumnDetails("lines_sa_first", objectSchemaInfo);
            this.lineScantionIndex = addColumnDetails("lineScantion", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class takes over the mutability flag
         * and its own details, and copy(src, this) then fills the 25 index fields, which the base
         * class does not know about.
         */
        BelvabexChptListGtStColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every index field of the new instance would stay 0, the default
            // for long, and point all accessors at the first column.
            copy(src, this);
        }

        /**
         * Produces a new instance with the requested mutability instead of returning this, so the
         * original keeps its own flag; the indexes are carried over by the two-argument copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BelvabexChptListGtStColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be BelvabexChptListGtStColumnInfo, or the casts throw
         * ClassCastException; an index field added above but left out of this list would stay 0 in
         * every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BelvabexChptListGtStColumnInfo src = (BelvabexChptListGtStColumnInfo) rawSrc;
            final BelvabexChptListGtStColumnInfo dst = (BelvabexChptListGtStColumnInfo) rawDst;
            // The primary-key index is copied like the others; no field here is derived, so a
            // plain field-by-field copy gives an equivalent mapping.
            dst.idIndex = src.idIndex;
            dst.cantoNumberIndex = src.cantoNumberIndex;
            dst.bookNumberIndex = src.bookNumberIndex;
            dst.sectionNumberIndex = src.sectionNumberIndex;
            dst.bookNameIndex = src.bookNameIndex;
            dst.stanzaNumberIndex = src.stanzaNumberIndex;
            dst.lines_firstIndex = src.lines_firstIndex;
            dst.sectionRunningNumberIndex = src.sectionRunningNumberIndex;
            dst.stanzaRunningNumberIndex = src.stanzaRunningNumberIndex;
            dst.cantoNameIndex = src.cantoNameIndex;
            dst.ipa_firstIndex = src.ipa_firstIndex;
            dst.surlIndex = src.surlIndex;
            dst.pronounIndex = src.pronounIndex;
            dst.motherNoteIndex = src.motherNoteIndex;
            dst.aurobindoNoteIndex = src.aurobindoNoteIndex;
            dst.SanskritIndex = src.SanskritIndex;
            dst.audiourlIndex = src.audiourlIndex;
            dst.lines_hi_centIndex = src.lines_hi_centIndex;
            dst.hyphenated_firstIndex = src.hyphenated_firstIndex;
            dst.lines_fr_centIndex = src.lines_fr_centIndex;
            dst.lines_centIndex = src.lines_centIndex;
            dst.lines_de_revIndex = src.lines_de_revIndex;
            dst.lines_revIndex = src.lines_revIndex;
            dst.lines_sa_firstIndex = src.lines_sa_firstIndex;
            dst.lineScantionIndex = src.lineScantionIndex;
        }
    }

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo returns this same instance
     * every time rather than building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext and then read by every accessor; it must hold indexes
     * for the Realm that owns the row in proxyState.
     */
    private BelvabexChptListGtStColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag and the default-value flag of this managed
     * instance; null until realm$injectObjectContext runs, which is how that method tells whether
     * it has already run.
     */
    private ProxyState<BelvabexChptListGtSt> proxyState;
    /**
     * Persisted field names in schema order, wrapped unmodifiable so callers of getFieldNames
     * cannot add or remove entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The 25 names follow the same order as createExpectedObjectSchemaInfo and the index
        // fields of the column info; a new persisted field has to be added in all three places.
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("cantoNumber");
        fieldNames.add("bookNumber");
        fieldNames.add("sectionNumber");
        fieldNames.add("bookName");
        fieldNames.add("stanzaNumber");
        fieldNames.add("lines_first");
        fieldNames.add("sectionRunningNumber");
        fieldNames.add("stanzaRunningNumber");
        fieldNames.add("cantoName");
        fieldNames.add("ipa_first");
        fieldNames.add("surl");
        fieldNames.add("pronoun");
        fieldNames.add("motherNote");
        fieldNames.add("aurobindoNote");
        fieldNames.add("Sanskrit");
        fieldNames.add("audiourl");
        fieldNames.add("lines_hi_cent");
        fieldNames.add("hyphenated_first");
        fieldNames.add("lines_fr_cent");
        fieldNames.add("lines_cent");
        fieldNames.add("lines_de_rev");
        fieldNames.add("lines_rev");
        fieldNames.add("lines_sa_first");
        fieldNames.add("lineScantion");
        // Only the unmodifiable view is published; the local list is not reachable once this block
        // ends, so the view cannot change underneath callers.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private: proxies are created by the static helpers of this class, each of which
     * fills the object context first; the body needs proxyState to have been filled by
     * realm$injectObjectContext from that context.
     */
    BelvabexChptListGtStRealmProxy() {
        // After this call isUnderConstruction is false, so setters write straight to the row and
        // realmSet$id throws; before it, setter calls are either written as defaults or dropped,
        // depending on acceptDefaultValue.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and flags from the object context into this proxy; repeated
     * calls are harmless because it returns early once proxyState exists.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps its first row, so a later context on the same
        // thread cannot rebind it to another row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context that callers in this class fill with objectContext.set(...) right
        // before creating the proxy and clear in a finally block once it exists.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context's column info to be this type's; the set calls in this class
        // pass realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class).
        this.columnInfo = (BelvabexChptListGtStColumnInfo) context.getColumnInfo();
        // Created here rather than in the constructor body, so it already exists when that body
        // calls setConstructionFinished.
        this.proxyState = new ProxyState<BelvabexChptListGtSt>(this);
        // The Realm and row bound here are what every accessor later validates and reads through.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, as in the update paths of createOrUpdateUsingJsonObject and copyOrUpdate,
        // setter calls made while the proxy is still under construction return early and leave the
        // existing row untouched.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key; may be null, since the schema does not mark id as required and the
     * create paths accept a null key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // checkIfValid runs before every read and write, so a Realm that can no longer be used
        // raises an exception instead of the row being touched.
        proxyState.getRealm$realm().checkIfValid();
        // getString returns the stored text or null for a null cell; the cast to String has no
        // effect at run time.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The key is fixed when the row is created, because createObjectInternal and
     * createRowWithPrimaryKey receive it; so during construction this call writes nothing and is
     * absorbed without error.
     */
    @Override
    public void realmSet$id(String value) {
        // Primary key fields are not allowed to be changed after they are set.
        // Check if the user is trying to change it.
        if (!proxyState.isUnderConstruction()) {
            // Validity is checked before throwing, so a closed or unusable Realm reports its own
            // error instead of the RealmException below.
            proxyState.getRealm$realm().checkIfValid();
            // Thrown for any value after construction, even one equal to the current key.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The column stores a long; the (int) cast keeps only the low 32 bits, so a stored 4294967297
     * would read back as 1. Numbers written through this class come from int values and round-trip
     * unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$cantoNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // getLong reads the raw 64-bit cell; the schema marks the column required, so there is no
        // null case to handle.
        return (int) proxyState.getRow$realm().getLong(columnInfo.cantoNumberIndex);
    }

    /**
     * Two paths: while under construction the value is written as a default through the table, or
     * dropped when defaults are not accepted; afterwards the Realm is checked and the value
     * written through the row. The int widens to long without loss.
     */
    @Override
    public void realmSet$cantoNumber(int value) {
        // isUnderConstruction holds from injection until the constructor calls
        // setConstructionFinished.
        if (proxyState.isUnderConstruction()) {
            // False for proxies that wrap an existing row in the update paths, so
            // construction-time assignments cannot overwrite stored numbers.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fetched once because both the table and the row index are needed for the
            // default-flagged write.
            final Row row = proxyState.getRow$realm();
            // Goes through the table with the row index rather than the Row, so the trailing true
            // can mark the value as a default.
            row.getTable().setLong(columnInfo.cantoNumberIndex, row.getIndex(), value, true);
            return;
        }

        // Only the after-construction path validates the Realm; during construction the proxy is
        // being built by code in this class, which has just set up the row.
        proxyState.getRealm$realm().checkIfValid();
        // Writes immediately to the row with no default flag; the caller is expected to be inside
        // a write transaction.
        proxyState.getRow$realm().setLong(columnInfo.cantoNumberIndex, value);
    }

    /**
     * Same narrowing rule as realmGet$cantoNumber: the stored long is cut to its low 32 bits.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$bookNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bookNumberIndex);
    }

    /**
     * Same two-path logic as realmSet$cantoNumber, targeting bookNumberIndex; a JSON null for this
     * field is rejected before this setter is reached, since the column is required.
     */
    @Override
    public void realmSet$bookNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bookNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bookNumberIndex, value);
    }

    /**
     * Reads the required integer column sectionNumber and narrows it to int like the other integer
     * getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sectionNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionNumberIndex);
    }

    /**
     * Mirrors the other integer setters; under construction with defaults not accepted, the stored
     * sectionNumber is kept as it was.
     */
    @Override
    public void realmSet$sectionNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sectionNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionNumberIndex, value);
    }

    /**
     * Returns null when the cell is null; toString prints such a value as the text "null".
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bookName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookNameIndex);
    }

    /**
     * Same two paths as the integer setters plus null handling: null is stored with setNull and
     * text with setString, because the schema marks bookName as nullable.
     */
    @Override
    public void realmSet$bookName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null default is written as an explicit null cell with the default flag set,
            // matching how text defaults are written just below.
            if (value == null) {
                row.getTable().setNull(columnInfo.bookNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the cell instead of storing an empty string, so a later
        // read returns null again.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bookNameIndex, value);
    }

    /**
     * Integer getter for stanzaNumber; narrowing as in the other integer getters.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$stanzaNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stanzaNumberIndex);
    }

    /**
     * Same logic as the other integer setters; both JSON readers reject null for stanzaNumber
     * before calling this.
     */
    @Override
    public void realmSet$stanzaNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stanzaNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stanzaNumberIndex, value);
    }

    /**
     * Nullable string getter; returns null for an empty cell rather than an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lines_first() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lines_firstIndex);
    }

    /**
     * Same null-aware two-path logic as realmSet$bookName, applied to lines_firstIndex.
     */
    @Override
    public void realmSet$lines_first(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lines_firstIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lines_firstIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lines_firstIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lines_firstIndex, value);
    }

    /**
     * Integer getter for sectionRunningNumber; same narrowing rule.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sectionRunningNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sectionRunningNumberIndex);
    }

    /**
     * Follows the integer-setter pattern; copy, update and the JSON readers all reach this column
     * only through this method.
     */
    @Override
    public void realmSet$sectionRunningNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sectionRunningNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sectionRunningNumberIndex, value);
    }

    /**
     * Integer getter for stanzaRunningNumber; same narrowing rule.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$stanzaRunningNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stanzaRunningNumberIndex);
    }

    /**
     * Follows the integer-setter pattern for stanzaRunningNumberIndex.
     */
    @Override
    public void realmSet$stanzaRunningNumber(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stanzaRunningNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stanzaRunningNumberIndex, value);
    }

    /**
     * Nullable string getter for cantoName.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$cantoName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cantoNameIndex);
    }

    /**
     * Follows the string-setter pattern for cantoNameIndex: null becomes setNull, text becomes
     * setString, on both paths.
     */
    @Override
    public void realmSet$cantoName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cantoNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cantoNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cantoNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cantoNameIndex, value);
    }

    /**
     * Nullable string getter for ipa_first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ipa_first() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ipa_firstIndex);
    }

    /**
     * Follows the string-setter pattern for ipa_firstIndex.
     */
    @Override
    public void realmSet$ipa_first(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ipa_firstIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.ipa_firstIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ipa_firstIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ipa_firstIndex, value);
    }

    /**
     * Nullable string getter for surl.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$surl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.surlIndex);
    }

    /**
     * Follows the string-setter pattern for surlIndex; the text is stored as given, without any
     * checks on its content.
     */
    @Override
    public void realmSet$surl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.surlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.surlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.surlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.surlIndex, value);
    }

    /**
     * Nullable string getter for pronoun.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pronoun() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pronounIndex);
    }

    /**
     * Follows the string-setter pattern for pronounIndex.
     */
    @Override
    public void realmSet$pronoun(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pronounIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pronounIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pronounIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pronounIndex, value);
    }

    /**
     * Nullable string getter for motherNote.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$motherNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.motherNoteIndex);
    }

    /**
     * Follows the string-setter pattern for motherNoteIndex.
     */
    @Override
    public void realmSet$motherNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.motherNoteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.motherNoteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.motherNoteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.motherNoteIndex, value);
    }

    /**
     * Nullable string getter for aurobindoNote.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$aurobindoNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aurobindoNoteIndex);
    }

    /**
     * Follows the string-setter pattern for aurobindoNoteIndex.
     */
    @Override
    public void realmSet$aurobindoNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aurobindoNoteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.aurobindoNoteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.aurobindoNoteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.aurobindoNoteIndex, value);
    }

    /**
     * Nullable string getter for the capitalised column Sanskrit.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Sanskrit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SanskritIndex);
    }

    /**
     * Follows the string-setter pattern for SanskritIndex.
     */
    @Override
    public void realmSet$Sanskrit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SanskritIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.SanskritIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SanskritIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SanskritIndex, value);
    }

    /**
     * Nullable string getter for audiourl.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$audiourl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audiourlIndex);
    }

    /**
     * Follows the string-setter pattern for audiourlIndex; the value is stored as given.
     */
    @Override
    public void realmSet$audiourl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audiourlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.audiourlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audiourlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.audiourlIndex, value);
    }

    /**
     * Nullable string getter for lines_hi_cent.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lines_hi_cent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lines_hi_centIndex);
    }

    /**
     * Follows the string-setter pattern for lines_hi_centIndex.
     */
    @Override
    public void realmSet$lines_hi_cent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lines_hi_centIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lines_hi_centIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lines_hi_centIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lines_hi_centIndex, value);
    }

    /**
     * Nullable string getter for hyphenated_first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$hyphenated_first() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hyphenated_firstIndex);
    }

    /**
     * Follows the string-setter pattern for hyphenated_firstIndex.
     */
    @Override
    public void realmSet$hyphenated_first(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hyphenated_firstIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.hyphenated_firstIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hyphenated_firstIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hyphenated_firstIndex, value);
    }

    /**
     * Nullable string getter for lines_fr_cent.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lines_fr_cent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lines_fr_centIndex);
    }

    /**
     * Follows the string-setter pattern for lines_fr_centIndex.
     */
    @Override
    public void realmSet$lines_fr_cent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lines_fr_centIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lines_fr_centIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lines_fr_centIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lines_fr_centIndex, value);
    }

    /**
     * Nullable string getter for lines_cent.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lines_cent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lines_centIndex);
    }

    /**
     * Follows the string-setter pattern for lines_centIndex.
     */
    @Override
    public void realmSet$lines_cent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lines_centIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lines_centIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lines_centIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lines_centIndex, value);
    }

    /**
     * Nullable string getter for lines_de_rev.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lines_de_rev() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lines_de_revIndex);
    }

    /**
     * Follows the string-setter pattern for lines_de_revIndex.
     */
    @Override
    public void realmSet$lines_de_rev(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lines_de_revIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lines_de_revIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lines_de_revIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lines_de_revIndex, value);
    }

    /**
     * Nullable string getter for lines_rev.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lines_rev() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lines_revIndex);
    }

    /**
     * Follows the string-setter pattern for lines_revIndex.
     */
    @Override
    public void realmSet$lines_rev(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lines_revIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lines_revIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lines_revIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lines_revIndex, value);
    }

    /**
     * Nullable string getter for lines_sa_first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lines_sa_first() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lines_sa_firstIndex);
    }

    /**
     * Follows the string-setter pattern for lines_sa_firstIndex.
     */
    @Override
    public void realmSet$lines_sa_first(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lines_sa_firstIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lines_sa_firstIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lines_sa_firstIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lines_sa_firstIndex, value);
    }

    /**
     * Nullable string getter for lineScantion, the last of the 25 columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$lineScantion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lineScantionIndex);
    }

    /**
     * Follows the string-setter pattern for lineScantionIndex; copy, update and createDetachedCopy
     * all end with this field.
     */
    @Override
    public void realmSet$lineScantion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lineScantionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lineScantionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lineScantionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lineScantionIndex, value);
    }

    /**
     * Describes the table this proxy expects: names, types and flags of all 25 columns. The schema
     * can be compared with it, and ColumnInfo resolves its indexes against the same names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 25 matches the number of addPersistedProperty calls below; the name must equal
        // getSimpleClassName's result.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BelvabexChptListGtSt", 25, 0);
        // id is a STRING primary key, indexed and not required, so a null key is allowed; this is
        // why every key lookup in this class has a findFirstNull branch.
        builder.addPersistedProperty("id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // Integer columns are REQUIRED, which is why both JSON readers throw
        // IllegalArgumentException on a null for them instead of calling a setter.
        builder.addPersistedProperty("cantoNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("bookNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("sectionNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // String columns are neither indexed nor required, so they accept null; the setters and
        // insertOrUpdate write null as an explicit null cell.
        builder.addPersistedProperty("bookName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("stanzaNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("lines_first", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("sectionRunningNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("stanzaRunningNumber", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("cantoName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ipa_first", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("surl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("pronoun", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("motherNote", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("aurobindoNote", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Sanskrit", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("audiourl", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lines_hi_cent", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("hyphenated_first", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lines_fr_cent", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lines_cent", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lines_de_rev", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lines_rev", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lines_sa_first", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lineScantion", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built at class load; callers share one instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-index map for the given schema; the result is what
     * realm$injectObjectContext later reads from the object context.
     */
    public static BelvabexChptListGtStColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BelvabexChptListGtStColumnInfo(schemaInfo);
    }

    /**
     * Returns the unmodifiable list; attempts to change it throw UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object from an org.json object, or with update set reuses the row whose
     * key matches "id". Only keys present in the JSON are written, so absent fields keep their
     * stored or default values. Must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static BelvabexChptListGtSt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created here; every column can take its
        // default during construction.
        final List<String> excludeFields = Collections.emptyList();
        BelvabexChptListGtSt obj = null;
        // Only the update path looks for an existing row; without update a matching key goes to
        // createObjectInternal, which gets the key to set on the new row.
        if (update) {
            Table table = realm.getTable(BelvabexChptListGtSt.class);
            BelvabexChptListGtStColumnInfo columnInfo = (BelvabexChptListGtStColumnInfo) realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so with
            // update set and no "id" key the search looks for a row whose key is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getString throws JSONException if "id" holds a value that is neither null nor
                // convertible to a string.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // NO_MATCH means no row holds this key; obj stays null and the object is created
            // below.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy picks up its row from this context during construction, so the context
                // must be set before the new call.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false makes setter calls during construction return early, so wrapping
                    // the found row cannot overwrite its stored values before the JSON fields are
                    // applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class), false, Collections.<String> emptyList());
                    // The new proxy is bound to the found row; its fields are then overwritten
                    // only for keys present in the JSON.
                    obj = new io.realm.BelvabexChptListGtStRealmProxy();
                } finally {
                    // Cleared in finally, even if construction throws, so a later proxy on this
                    // thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row with the key exists.
        if (obj == null) {
            // Unlike the lookup above, this uses has, so a missing "id" key leads to the exception
            // rather than a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit JSON null creates a row with a null key, which the schema
                    // allows; the true lets construction-time setter calls store their values as
                    // defaults.
                    obj = (io.realm.BelvabexChptListGtStRealmProxy) realm.createObjectInternal(BelvabexChptListGtSt.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.BelvabexChptListGtStRealmProxy) realm.createObjectInternal(BelvabexChptListGtSt.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Thrown before any row is created, so a JSON object without "id" leaves the Realm
                // unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Both branches produce a proxy, so the setters below write to the row directly.
        final BelvabexChptListGtStRealmProxyInterface objProxy = (BelvabexChptListGtStRealmProxyInterface) obj;
        // Each field is applied only when its key is present; missing keys leave the value
        // untouched, which matters on the update path.
        if (json.has("cantoNumber")) {
            if (json.isNull("cantoNumber")) {
                // Integer columns are required; the exception is raised before this setter runs,
                // but fields applied earlier in this method are already written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'cantoNumber' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, for example
                // a non-numeric string.
                objProxy.realmSet$cantoNumber((int) json.getInt("cantoNumber"));
            }
        }
        if (json.has("bookNumber")) {
            if (json.isNull("bookNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bookNumber' to null.");
            } else {
                objProxy.realmSet$bookNumber((int) json.getInt("bookNumber"));
            }
        }
        if (json.has("sectionNumber")) {
            if (json.isNull("sectionNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionNumber' to null.");
            } else {
                objProxy.realmSet$sectionNumber((int) json.getInt("sectionNumber"));
            }
        }
        // String fields take an explicit JSON null as a null value rather than rejecting it, since
        // their columns are nullable.
        if (json.has("bookName")) {
            if (json.isNull("bookName")) {
                // Stores a null cell, clearing any text an existing row had on the update path.
                objProxy.realmSet$bookName(null);
            } else {
                objProxy.realmSet$bookName((String) json.getString("bookName"));
            }
        }
        if (json.has("stanzaNumber")) {
            if (json.isNull("stanzaNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stanzaNumber' to null.");
            } else {
                objProxy.realmSet$stanzaNumber((int) json.getInt("stanzaNumber"));
            }
        }
        if (json.has("lines_first")) {
            if (json.isNull("lines_first")) {
                objProxy.realmSet$lines_first(null);
            } else {
                objProxy.realmSet$lines_first((String) json.getString("lines_first"));
            }
        }
        if (json.has("sectionRunningNumber")) {
            if (json.isNull("sectionRunningNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sectionRunningNumber' to null.");
            } else {
                objProxy.realmSet$sectionRunningNumber((int) json.getInt("sectionRunningNumber"));
            }
        }
        if (json.has("stanzaRunningNumber")) {
            if (json.isNull("stanzaRunningNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stanzaRunningNumber' to null.");
            } else {
                objProxy.realmSet$stanzaRunningNumber((int) json.getInt("stanzaRunningNumber"));
            }
        }
        if (json.has("cantoName")) {
            if (json.isNull("cantoName")) {
                objProxy.realmSet$cantoName(null);
            } else {
                objProxy.realmSet$cantoName((String) json.getString("cantoName"));
            }
        }
        if (json.has("ipa_first")) {
            if (json.isNull("ipa_first")) {
                objProxy.realmSet$ipa_first(null);
            } else {
                objProxy.realmSet$ipa_first((String) json.getString("ipa_first"));
            }
        }
        if (json.has("surl")) {
            if (json.isNull("surl")) {
                objProxy.realmSet$surl(null);
            } else {
                objProxy.realmSet$surl((String) json.getString("surl"));
            }
        }
        if (json.has("pronoun")) {
            if (json.isNull("pronoun")) {
                objProxy.realmSet$pronoun(null);
            } else {
                objProxy.realmSet$pronoun((String) json.getString("pronoun"));
            }
        }
        if (json.has("motherNote")) {
            if (json.isNull("motherNote")) {
                objProxy.realmSet$motherNote(null);
            } else {
                objProxy.realmSet$motherNote((String) json.getString("motherNote"));
            }
        }
        if (json.has("aurobindoNote")) {
            if (json.isNull("aurobindoNote")) {
                objProxy.realmSet$aurobindoNote(null);
            } else {
                objProxy.realmSet$aurobindoNote((String) json.getString("aurobindoNote"));
            }
        }
        if (json.has("Sanskrit")) {
            if (json.isNull("Sanskrit")) {
                objProxy.realmSet$Sanskrit(null);
            } else {
                objProxy.realmSet$Sanskrit((String) json.getString("Sanskrit"));
            }
        }
        if (json.has("audiourl")) {
            if (json.isNull("audiourl")) {
                objProxy.realmSet$audiourl(null);
            } else {
                objProxy.realmSet$audiourl((String) json.getString("audiourl"));
            }
        }
        if (json.has("lines_hi_cent")) {
            if (json.isNull("lines_hi_cent")) {
                objProxy.realmSet$lines_hi_cent(null);
            } else {
                objProxy.realmSet$lines_hi_cent((String) json.getString("lines_hi_cent"));
            }
        }
        if (json.has("hyphenated_first")) {
            if (json.isNull("hyphenated_first")) {
                objProxy.realmSet$hyphenated_first(null);
            } else {
                objProxy.realmSet$hyphenated_first((String) json.getString("hyphenated_first"));
            }
        }
        if (json.has("lines_fr_cent")) {
            if (json.isNull("lines_fr_cent")) {
                objProxy.realmSet$lines_fr_cent(null);
            } else {
                objProxy.realmSet$lines_fr_cent((String) json.getString("lines_fr_cent"));
            }
        }
        if (json.has("lines_cent")) {
            if (json.isNull("lines_cent")) {
                objProxy.realmSet$lines_cent(null);
            } else {
                objProxy.realmSet$lines_cent((String) json.getString("lines_cent"));
            }
        }
        if (json.has("lines_de_rev")) {
            if (json.isNull("lines_de_rev")) {
                objProxy.realmSet$lines_de_rev(null);
            } else {
                objProxy.realmSet$lines_de_rev((String) json.getString("lines_de_rev"));
            }
        }
        if (json.has("lines_rev")) {
            if (json.isNull("lines_rev")) {
                objProxy.realmSet$lines_rev(null);
            } else {
                objProxy.realmSet$lines_rev((String) json.getString("lines_rev"));
            }
        }
        if (json.has("lines_sa_first")) {
            if (json.isNull("lines_sa_first")) {
                objProxy.realmSet$lines_sa_first(null);
            } else {
                objProxy.realmSet$lines_sa_first((String) json.getString("lines_sa_first"));
            }
        }
        if (json.has("lineScantion")) {
            if (json.isNull("lineScantion")) {
                objProxy.realmSet$lineScantion(null);
            } else {
                objProxy.realmSet$lineScantion((String) json.getString("lineScantion"));
            }
        }
        // Returns the managed proxy, not a copy, so later changes to it go straight to the row.
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged instance, then copies it into the Realm. Unlike the
     * JSONObject variant it never updates an existing row, and "id" must appear somewhere in the
     * object, possibly as null.
     */
    @SuppressWarnings("cast")
    public static BelvabexChptListGtSt createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so realmSet$id here is the model's own setter and
        // not the throwing override in this class.
        BelvabexChptListGtSt obj = new BelvabexChptListGtSt();
        final BelvabexChptListGtStRealmProxyInterface objProxy = (BelvabexChptListGtStRealmProxyInterface) obj;
        // Tracks whether "id" appeared at all; an explicit null still counts, so a null key is
        // accepted.
        boolean hasPrimaryKey = false;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly and case-sensitively; "ID" or "Id" fall through to the
            // skip branch at the end.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // The null token is consumed first so the reader advances past the value
                    // before the field is set.
                    objProxy.realmSet$id(null);
                }
                // Set for both branches, so { "id": null } passes the key check that follows the
                // loop.
                hasPrimaryKey = true;
            } else if (name.equals("cantoNumber")) {
                // Integer fields cannot hold null: the null token is consumed and an
                // IllegalArgumentException aborts parsing, leaving the Realm untouched because
                // copyToRealm has not run yet.
                if (reader.peek() == JsonToken.NULL) {
                    // Skipping first leaves the reader past the value, so a caller that catches
                    // the exception finds it at a consistent position.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cantoNumber' to null.");
                } else {
                    // nextInt throws NumberFormatException if the value is not a number that fits
                    // exactly in an int, for example 1.5.
                    objProxy.realmSet$cantoNumber((int) reader.nextInt());
                }
            } else if (name.equals("bookNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bookNumber' to null.");
                } else {
                    objProxy.realmSet$bookNumber((int) reader.nextInt());
                }
            } else if (name.equals("sectionNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionNumber' to null.");
                } else {
                    objProxy.realmSet$sectionNumber((int) reader.nextInt());
                }
            } else if (name.equals("bookName")) {
                // String fields accept a JSON null and store null; if a name appears twice, the
                // later value wins since each setter overwrites the field.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bookName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bookName(null);
                }
            } else if (name.equals("stanzaNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stanzaNumber' to null.");
                } else {
                    objProxy.realmSet$stanzaNumber((int) reader.nextInt());
                }
            } else if (name.equals("lines_first")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lines_first((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lines_first(null);
                }
            } else if (name.equals("sectionRunningNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sectionRunningNumber' to null.");
                } else {
                    objProxy.realmSet$sectionRunningNumber((int) reader.nextInt());
                }
            } else if (name.equals("stanzaRunningNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stanzaRunningNumber' to null.");
                } else {
                    objProxy.realmSet$stanzaRunningNumber((int) reader.nextInt());
                }
            } else if (name.equals("cantoName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cantoName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cantoName(null);
                }
            } else if (name.equals("ipa_first")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ipa_first((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ipa_first(null);
                }
            } else if (name.equals("surl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$surl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$surl(null);
                }
            } else if (name.equals("pronoun")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pronoun((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pronoun(null);
                }
            } else if (name.equals("motherNote")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$motherNote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$motherNote(null);
                }
            } else if (name.equals("aurobindoNote")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$aurobindoNote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$aurobindoNote(null);
                }
            } else if (name.equals("Sanskrit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Sanskrit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Sanskrit(null);
                }
            } else if (name.equals("audiourl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$audiourl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$audiourl(null);
                }
            } else if (name.equals("lines_hi_cent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lines_hi_cent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lines_hi_cent(null);
                }
            } else if (name.equals("hyphenated_first")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hyphenated_first((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hyphenated_first(null);
                }
            } else if (name.equals("lines_fr_cent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lines_fr_cent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lines_fr_cent(null);
                }
            } else if (name.equals("lines_cent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lines_cent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lines_cent(null);
                }
            } else if (name.equals("lines_de_rev")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lines_de_rev((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lines_de_rev(null);
                }
            } else if (name.equals("lines_rev")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lines_rev((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lines_rev(null);
                }
            } else if (name.equals("lines_sa_first")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lines_sa_first((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lines_sa_first(null);
                }
            } else if (name.equals("lineScantion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lineScantion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lineScantion(null);
                }
            } else {
                // Unknown names are skipped with their whole value, nested objects and arrays
                // included, so extra keys in the input do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the reader then stands after this object, ready for the next
        // value in the stream.
        reader.endObject();
        // Checked only after the whole object is read, so a missing key is reported even when it
        // would have come last.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The unmanaged obj stays detached; the returned object is the managed copy created by
        // copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Turns any instance into a managed one in this Realm: objects already managed here are
     * returned as is, rows with a matching key are updated when update is set, and anything else
     * is copied into a new row. The cache maps source objects to their managed results within one
     * call.
     */
    public static BelvabexChptListGtSt copyOrUpdate(Realm realm, BelvabexChptListGtSt object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already be managed; a plain model instance always goes to the copy or
        // update logic below.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects may only be used on the thread of their Realm, so one from
                // another thread is rejected before any of its fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file means the object already lives in this Realm and nothing has to be
                // written; a managed object from another file on the same thread falls through and
                // is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front and only used on the update path, to bind a proxy to the found row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A repeat source object within one operation gets the result already produced, so it maps
        // to one managed object and is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BelvabexChptListGtSt) cachedRealmObject;
        } else {
            BelvabexChptListGtSt realmObject = null;
            // Cleared below when no row has the key, which turns an update request into a plain
            // copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(BelvabexChptListGtSt.class);
                BelvabexChptListGtStColumnInfo columnInfo = (BelvabexChptListGtStColumnInfo) realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class);
                long pkColumnIndex = columnInfo.idIndex;
                // The key read from the source decides which row is updated; a null key looks for
                // the row with a null key.
                String value = ((BelvabexChptListGtStRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                // Key columns allow null, so null needs its own search instead of a string
                // comparison.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Defaults are not accepted, so construction cannot overwrite the found
                        // row; the context is cleared in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.BelvabexChptListGtStRealmProxy();
                        // Cached before update runs, so the same source object maps to this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row with this key: fall back to copy, which creates the row.
                    canUpdate = false;
                }
            }
            // update overwrites every non-key field of the found row with the source's values,
            // null strings included.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // update is passed on, though copy creates the row whatever its value is.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies the 24 non-key fields into it through
     * the proxy setters. The caller must already have found that no row holds this key.
     */
    public static BelvabexChptListGtSt copy(Realm realm, BelvabexChptListGtSt newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns the earlier result for a source object already copied in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BelvabexChptListGtSt) cachedRealmObject;
        } else {
            // Creates the row with its key and returns its proxy; false makes setter calls made
            // during construction return early, so only the values copied below reach the row.
            BelvabexChptListGtSt realmObject = realm.createObjectInternal(BelvabexChptListGtSt.class, ((BelvabexChptListGtStRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a later lookup of the same source in this
            // operation returns this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            BelvabexChptListGtStRealmProxyInterface realmObjectSource = (BelvabexChptListGtStRealmProxyInterface) newObject;
            BelvabexChptListGtStRealmProxyInterface realmObjectCopy = (BelvabexChptListGtStRealmProxyInterface) realmObject;
            // Fields are copied through the proxy setters after construction, so each write goes
            // straight to the new row; the key is skipped because it was set when the row was
            // created.
            realmObjectCopy.realmSet$cantoNumber(realmObjectSource.realmGet$cantoNumber());
            realmObjectCopy.realmSet$bookNumber(realmObjectSource.realmGet$bookNumber());
            realmObjectCopy.realmSet$sectionNumber(realmObjectSource.realmGet$sectionNumber());
            realmObjectCopy.realmSet$bookName(realmObjectSource.realmGet$bookName());
            realmObjectCopy.realmSet$stanzaNumber(realmObjectSource.realmGet$stanzaNumber());
            realmObjectCopy.realmSet$lines_first(realmObjectSource.realmGet$lines_first());
            realmObjectCopy.realmSet$sectionRunningNumber(realmObjectSource.realmGet$sectionRunningNumber());
            realmObjectCopy.realmSet$stanzaRunningNumber(realmObjectSource.realmGet$stanzaRunningNumber());
            realmObjectCopy.realmSet$cantoName(realmObjectSource.realmGet$cantoName());
            realmObjectCopy.realmSet$ipa_first(realmObjectSource.realmGet$ipa_first());
            realmObjectCopy.realmSet$surl(realmObjectSource.realmGet$surl());
            realmObjectCopy.realmSet$pronoun(realmObjectSource.realmGet$pronoun());
            realmObjectCopy.realmSet$motherNote(realmObjectSource.realmGet$motherNote());
            realmObjectCopy.realmSet$aurobindoNote(realmObjectSource.realmGet$aurobindoNote());
            realmObjectCopy.realmSet$Sanskrit(realmObjectSource.realmGet$Sanskrit());
            realmObjectCopy.realmSet$audiourl(realmObjectSource.realmGet$audiourl());
            realmObjectCopy.realmSet$lines_hi_cent(realmObjectSource.realmGet$lines_hi_cent());
            realmObjectCopy.realmSet$hyphenated_first(realmObjectSource.realmGet$hyphenated_first());
            realmObjectCopy.realmSet$lines_fr_cent(realmObjectSource.realmGet$lines_fr_cent());
            realmObjectCopy.realmSet$lines_cent(realmObjectSource.realmGet$lines_cent());
            realmObjectCopy.realmSet$lines_de_rev(realmObjectSource.realmGet$lines_de_rev());
            realmObjectCopy.realmSet$lines_rev(realmObjectSource.realmGet$lines_rev());
            realmObjectCopy.realmSet$lines_sa_first(realmObjectSource.realmGet$lines_sa_first());
            realmObjectCopy.realmSet$lineScantion(realmObjectSource.realmGet$lineScantion());
            // Returns the managed copy; the source object stays unmanaged and is not linked to it.
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the native table, skipping proxy creation, and returns its
     * row index. Fails if a row with the same key exists; the cache receives the source object
     * mapped to its row.
     */
    public static long insert(Realm realm, BelvabexChptListGtSt object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path has its row returned as is, and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BelvabexChptListGtSt.class);
        // Taken once so each column write below calls the native setters directly.
        long tableNativePtr = table.getNativePtr();
        BelvabexChptListGtStColumnInfo columnInfo = (BelvabexChptListGtStColumnInfo) realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class);
        long pkColumnIndex = columnInfo.idIndex;
        // The key is read before any row exists; it decides between creating a row and failing.
        String primaryKeyValue = ((BelvabexChptListGtStRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null key has its own search, since at most one row can hold the null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key leads to creating a row, and the key is written at creation.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // insert never overwrites: a row with the same key, a second null key included, makes
            // throwDuplicatePrimaryKeyException raise, while insertOrUpdate reuses the row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are written, so the iterator variant's cache check skips
        // this object if it comes again.
        cache.put(object, rowIndex);
        // The trailing false marks the value as not a default, unlike the construction-time writes
        // in the setters, which pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.cantoNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bookNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionNumber(), false);
        // Null strings are not written: the row was created just above and has had no value set
        // for this column, whereas insertOrUpdate may reuse an old row and so writes null
        // explicitly.
        String realmGet$bookName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameIndex, rowIndex, realmGet$bookName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stanzaNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaNumber(), false);
        String realmGet$lines_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_first();
        if (realmGet$lines_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_firstIndex, rowIndex, realmGet$lines_first, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionRunningNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stanzaRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaRunningNumber(), false);
        String realmGet$cantoName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoName();
        if (realmGet$cantoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cantoNameIndex, rowIndex, realmGet$cantoName, false);
        }
        String realmGet$ipa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$ipa_first();
        if (realmGet$ipa_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipa_firstIndex, rowIndex, realmGet$ipa_first, false);
        }
        String realmGet$surl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$surl();
        if (realmGet$surl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surlIndex, rowIndex, realmGet$surl, false);
        }
        String realmGet$pronoun = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$pronoun();
        if (realmGet$pronoun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pronounIndex, rowIndex, realmGet$pronoun, false);
        }
        String realmGet$motherNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$motherNote();
        if (realmGet$motherNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motherNoteIndex, rowIndex, realmGet$motherNote, false);
        }
        String realmGet$aurobindoNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$aurobindoNote();
        if (realmGet$aurobindoNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aurobindoNoteIndex, rowIndex, realmGet$aurobindoNote, false);
        }
        String realmGet$Sanskrit = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$Sanskrit();
        if (realmGet$Sanskrit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SanskritIndex, rowIndex, realmGet$Sanskrit, false);
        }
        String realmGet$audiourl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$audiourl();
        if (realmGet$audiourl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audiourlIndex, rowIndex, realmGet$audiourl, false);
        }
        String realmGet$lines_hi_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_hi_cent();
        if (realmGet$lines_hi_cent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_hi_centIndex, rowIndex, realmGet$lines_hi_cent, false);
        }
        String realmGet$hyphenated_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$hyphenated_first();
        if (realmGet$hyphenated_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hyphenated_firstIndex, rowIndex, realmGet$hyphenated_first, false);
        }
        String realmGet$lines_fr_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_fr_cent();
        if (realmGet$lines_fr_cent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_fr_centIndex, rowIndex, realmGet$lines_fr_cent, false);
        }
        String realmGet$lines_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_cent();
        if (realmGet$lines_cent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_centIndex, rowIndex, realmGet$lines_cent, false);
        }
        String realmGet$lines_de_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_de_rev();
        if (realmGet$lines_de_rev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_de_revIndex, rowIndex, realmGet$lines_de_rev, false);
        }
        String realmGet$lines_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_rev();
        if (realmGet$lines_rev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_revIndex, rowIndex, realmGet$lines_rev, false);
        }
        String realmGet$lines_sa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_sa_first();
        if (realmGet$lines_sa_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_sa_firstIndex, rowIndex, realmGet$lines_sa_first, false);
        }
        String realmGet$lineScantion = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lineScantion();
        if (realmGet$lineScantion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineScantionIndex, rowIndex, realmGet$lineScantion, false);
        }
        // The returned index is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Batch version of insert: the table, pointer and key index are looked up once for all
     * objects, and each object runs the same create-or-fail sequence.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BelvabexChptListGtSt.class);
        long tableNativePtr = table.getNativePtr();
        BelvabexChptListGtStColumnInfo columnInfo = (BelvabexChptListGtStColumnInfo) realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class);
        long pkColumnIndex = columnInfo.idIndex;
        BelvabexChptListGtSt object = null;
        // Objects are written in iterator order; an exception on a duplicate key stops the loop,
        // and rows written before that point stay in the table.
        while (objects.hasNext()) {
            object = (BelvabexChptListGtSt) objects.next();
            // An instance seen earlier in this call is skipped, so a list holding the same object
            // twice inserts it once instead of tripping the duplicate-key check.
            if(!cache.containsKey(object)) {
                // Objects already managed at this path only get their row recorded in the cache;
                // nothing is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each object's key is looked up separately, so two different instances with the
                // same key make the second one fail.
                String primaryKeyValue = ((BelvabexChptListGtStRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same create-or-fail rule as the single-object insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached immediately, before the column writes, as in the single-object insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.cantoNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bookNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionNumber(), false);
                String realmGet$bookName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookName();
                if (realmGet$bookName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookNameIndex, rowIndex, realmGet$bookName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stanzaNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaNumber(), false);
                String realmGet$lines_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_first();
                if (realmGet$lines_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_firstIndex, rowIndex, realmGet$lines_first, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionRunningNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stanzaRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaRunningNumber(), false);
                String realmGet$cantoName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoName();
                if (realmGet$cantoName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cantoNameIndex, rowIndex, realmGet$cantoName, false);
                }
                String realmGet$ipa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$ipa_first();
                if (realmGet$ipa_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipa_firstIndex, rowIndex, realmGet$ipa_first, false);
                }
                String realmGet$surl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$surl();
                if (realmGet$surl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.surlIndex, rowIndex, realmGet$surl, false);
                }
                String realmGet$pronoun = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$pronoun();
                if (realmGet$pronoun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pronounIndex, rowIndex, realmGet$pronoun, false);
                }
                String realmGet$motherNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$motherNote();
                if (realmGet$motherNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.motherNoteIndex, rowIndex, realmGet$motherNote, false);
                }
                String realmGet$aurobindoNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$aurobindoNote();
                if (realmGet$aurobindoNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aurobindoNoteIndex, rowIndex, realmGet$aurobindoNote, false);
                }
                String realmGet$Sanskrit = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$Sanskrit();
                if (realmGet$Sanskrit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SanskritIndex, rowIndex, realmGet$Sanskrit, false);
                }
                String realmGet$audiourl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$audiourl();
                if (realmGet$audiourl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audiourlIndex, rowIndex, realmGet$audiourl, false);
                }
                String realmGet$lines_hi_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_hi_cent();
                if (realmGet$lines_hi_cent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_hi_centIndex, rowIndex, realmGet$lines_hi_cent, false);
                }
                String realmGet$hyphenated_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$hyphenated_first();
                if (realmGet$hyphenated_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hyphenated_firstIndex, rowIndex, realmGet$hyphenated_first, false);
                }
                String realmGet$lines_fr_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_fr_cent();
                if (realmGet$lines_fr_cent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_fr_centIndex, rowIndex, realmGet$lines_fr_cent, false);
                }
                String realmGet$lines_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_cent();
                if (realmGet$lines_cent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_centIndex, rowIndex, realmGet$lines_cent, false);
                }
                String realmGet$lines_de_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_de_rev();
                if (realmGet$lines_de_rev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_de_revIndex, rowIndex, realmGet$lines_de_rev, false);
                }
                String realmGet$lines_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_rev();
                if (realmGet$lines_rev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_revIndex, rowIndex, realmGet$lines_rev, false);
                }
                String realmGet$lines_sa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_sa_first();
                if (realmGet$lines_sa_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_sa_firstIndex, rowIndex, realmGet$lines_sa_first, false);
                }
                String realmGet$lineScantion = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lineScantion();
                if (realmGet$lineScantion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lineScantionIndex, rowIndex, realmGet$lineScantion, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with a matching key is reused and overwritten instead of raising.
     * Every column is written, null strings as explicit nulls, so the stored row ends up matching
     * the object exactly.
     */
    public static long insertOrUpdate(Realm realm, BelvabexChptListGtSt object, Map<RealmModel,Long> cache) {
        // A managed object already at this path is returned by row index without writing; its row
        // already holds its values.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BelvabexChptListGtSt.class);
        long tableNativePtr = table.getNativePtr();
        BelvabexChptListGtStColumnInfo columnInfo = (BelvabexChptListGtStColumnInfo) realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = ((BelvabexChptListGtStRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: a found key means this row gets overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the writes, so repeats in the iterator variant are skipped.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.cantoNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bookNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionNumber(), false);
        // Null is written explicitly here because a reused row may still hold text from earlier;
        // skipping it as insert does would leave the old value behind.
        String realmGet$bookName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameIndex, rowIndex, realmGet$bookName, false);
        } else {
            // Clears the cell; for example, an existing row with bookName "x" and an object with a
            // null bookName ends up null.
            Table.nativeSetNull(tableNativePtr, columnInfo.bookNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.stanzaNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaNumber(), false);
        String realmGet$lines_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_first();
        if (realmGet$lines_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_firstIndex, rowIndex, realmGet$lines_first, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lines_firstIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sectionRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionRunningNumber(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stanzaRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaRunningNumber(), false);
        String realmGet$cantoName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoName();
        if (realmGet$cantoName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cantoNameIndex, rowIndex, realmGet$cantoName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cantoNameIndex, rowIndex, false);
        }
        String realmGet$ipa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$ipa_first();
        if (realmGet$ipa_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ipa_firstIndex, rowIndex, realmGet$ipa_first, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ipa_firstIndex, rowIndex, false);
        }
        String realmGet$surl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$surl();
        if (realmGet$surl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surlIndex, rowIndex, realmGet$surl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surlIndex, rowIndex, false);
        }
        String realmGet$pronoun = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$pronoun();
        if (realmGet$pronoun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pronounIndex, rowIndex, realmGet$pronoun, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pronounIndex, rowIndex, false);
        }
        String realmGet$motherNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$motherNote();
        if (realmGet$motherNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.motherNoteIndex, rowIndex, realmGet$motherNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.motherNoteIndex, rowIndex, false);
        }
        String realmGet$aurobindoNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$aurobindoNote();
        if (realmGet$aurobindoNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aurobindoNoteIndex, rowIndex, realmGet$aurobindoNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aurobindoNoteIndex, rowIndex, false);
        }
        String realmGet$Sanskrit = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$Sanskrit();
        if (realmGet$Sanskrit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SanskritIndex, rowIndex, realmGet$Sanskrit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SanskritIndex, rowIndex, false);
        }
        String realmGet$audiourl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$audiourl();
        if (realmGet$audiourl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audiourlIndex, rowIndex, realmGet$audiourl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audiourlIndex, rowIndex, false);
        }
        String realmGet$lines_hi_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_hi_cent();
        if (realmGet$lines_hi_cent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_hi_centIndex, rowIndex, realmGet$lines_hi_cent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lines_hi_centIndex, rowIndex, false);
        }
        String realmGet$hyphenated_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$hyphenated_first();
        if (realmGet$hyphenated_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hyphenated_firstIndex, rowIndex, realmGet$hyphenated_first, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hyphenated_firstIndex, rowIndex, false);
        }
        String realmGet$lines_fr_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_fr_cent();
        if (realmGet$lines_fr_cent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_fr_centIndex, rowIndex, realmGet$lines_fr_cent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lines_fr_centIndex, rowIndex, false);
        }
        String realmGet$lines_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_cent();
        if (realmGet$lines_cent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_centIndex, rowIndex, realmGet$lines_cent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lines_centIndex, rowIndex, false);
        }
        String realmGet$lines_de_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_de_rev();
        if (realmGet$lines_de_rev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_de_revIndex, rowIndex, realmGet$lines_de_rev, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lines_de_revIndex, rowIndex, false);
        }
        String realmGet$lines_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_rev();
        if (realmGet$lines_rev != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_revIndex, rowIndex, realmGet$lines_rev, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lines_revIndex, rowIndex, false);
        }
        String realmGet$lines_sa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_sa_first();
        if (realmGet$lines_sa_first != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lines_sa_firstIndex, rowIndex, realmGet$lines_sa_first, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lines_sa_firstIndex, rowIndex, false);
        }
        String realmGet$lineScantion = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lineScantion();
        if (realmGet$lineScantion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lineScantionIndex, rowIndex, realmGet$lineScantion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lineScantionIndex, rowIndex, false);
        }
        // Returns the index of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate: shared table lookups, one create-or-overwrite per object,
     * and null strings written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BelvabexChptListGtSt.class);
        long tableNativePtr = table.getNativePtr();
        BelvabexChptListGtStColumnInfo columnInfo = (BelvabexChptListGtStColumnInfo) realm.getSchema().getColumnInfo(BelvabexChptListGtSt.class);
        long pkColumnIndex = columnInfo.idIndex;
        BelvabexChptListGtSt object = null;
        while (objects.hasNext()) {
            object = (BelvabexChptListGtSt) objects.next();
            // An instance already handled in this call is skipped; two distinct instances with the
            // same key both write the same row, and the later one's values remain.
            if(!cache.containsKey(object)) {
                // Managed objects at this path are only recorded in the cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((BelvabexChptListGtStRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused without error, which is the difference from the batch
                // insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Recorded before the field writes, as in the single-object version.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.cantoNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.bookNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionNumber(), false);
                String realmGet$bookName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$bookName();
                if (realmGet$bookName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookNameIndex, rowIndex, realmGet$bookName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.stanzaNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaNumber(), false);
                String realmGet$lines_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_first();
                if (realmGet$lines_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_firstIndex, rowIndex, realmGet$lines_first, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lines_firstIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sectionRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$sectionRunningNumber(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stanzaRunningNumberIndex, rowIndex, ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$stanzaRunningNumber(), false);
                String realmGet$cantoName = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$cantoName();
                if (realmGet$cantoName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cantoNameIndex, rowIndex, realmGet$cantoName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cantoNameIndex, rowIndex, false);
                }
                String realmGet$ipa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$ipa_first();
                if (realmGet$ipa_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ipa_firstIndex, rowIndex, realmGet$ipa_first, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ipa_firstIndex, rowIndex, false);
                }
                String realmGet$surl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$surl();
                if (realmGet$surl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.surlIndex, rowIndex, realmGet$surl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.surlIndex, rowIndex, false);
                }
                String realmGet$pronoun = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$pronoun();
                if (realmGet$pronoun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pronounIndex, rowIndex, realmGet$pronoun, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pronounIndex, rowIndex, false);
                }
                String realmGet$motherNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$motherNote();
                if (realmGet$motherNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.motherNoteIndex, rowIndex, realmGet$motherNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.motherNoteIndex, rowIndex, false);
                }
                String realmGet$aurobindoNote = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$aurobindoNote();
                if (realmGet$aurobindoNote != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.aurobindoNoteIndex, rowIndex, realmGet$aurobindoNote, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.aurobindoNoteIndex, rowIndex, false);
                }
                String realmGet$Sanskrit = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$Sanskrit();
                if (realmGet$Sanskrit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SanskritIndex, rowIndex, realmGet$Sanskrit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SanskritIndex, rowIndex, false);
                }
                String realmGet$audiourl = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$audiourl();
                if (realmGet$audiourl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audiourlIndex, rowIndex, realmGet$audiourl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audiourlIndex, rowIndex, false);
                }
                String realmGet$lines_hi_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_hi_cent();
                if (realmGet$lines_hi_cent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_hi_centIndex, rowIndex, realmGet$lines_hi_cent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lines_hi_centIndex, rowIndex, false);
                }
                String realmGet$hyphenated_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$hyphenated_first();
                if (realmGet$hyphenated_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hyphenated_firstIndex, rowIndex, realmGet$hyphenated_first, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hyphenated_firstIndex, rowIndex, false);
                }
                String realmGet$lines_fr_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_fr_cent();
                if (realmGet$lines_fr_cent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_fr_centIndex, rowIndex, realmGet$lines_fr_cent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lines_fr_centIndex, rowIndex, false);
                }
                String realmGet$lines_cent = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_cent();
                if (realmGet$lines_cent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_centIndex, rowIndex, realmGet$lines_cent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lines_centIndex, rowIndex, false);
                }
                String realmGet$lines_de_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_de_rev();
                if (realmGet$lines_de_rev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_de_revIndex, rowIndex, realmGet$lines_de_rev, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lines_de_revIndex, rowIndex, false);
                }
                String realmGet$lines_rev = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_rev();
                if (realmGet$lines_rev != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_revIndex, rowIndex, realmGet$lines_rev, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lines_revIndex, rowIndex, false);
                }
                String realmGet$lines_sa_first = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lines_sa_first();
                if (realmGet$lines_sa_first != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lines_sa_firstIndex, rowIndex, realmGet$lines_sa_first, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lines_sa_firstIndex, rowIndex, false);
                }
                String realmGet$lineScantion = ((BelvabexChptListGtStRealmProxyInterface)object).realmGet$lineScantion();
                if (realmGet$lineScantion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lineScantionIndex, rowIndex, realmGet$lineScantion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lineScantionIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain instance that has no link to the Realm. Depths
     * limit how far a copy reaches, and the cache lets an object reached again within one call
     * reuse its earlier copy.
     */
    public static BelvabexChptListGtSt createDetachedCopy(BelvabexChptListGtSt realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth nothing is copied; for example with maxDepth 0, a call at depth 0 copies
        // and one at depth 1 returns null. A null source also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its copy and the smallest depth at which it was
        // copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BelvabexChptListGtSt unmanagedObject;
        // First visit: the new instance is cached before its fields are filled, so a visit that
        // comes back to this object gets this instance.
        if (cachedObject == null) {
            unmanagedObject = new BelvabexChptListGtSt();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at a depth no deeper than now is kept: cached at minDepth 2 and reached
            // again at depth 3, it is returned as is; reached at depth 1, the fields are copied
            // again.
            if (currentDepth >= cachedObject.minDepth) {
                return (BelvabexChptListGtSt)cachedObject.object;
            }
            // Reuses the same instance, so anyone already holding it sees the refreshed values.
            unmanagedObject = (BelvabexChptListGtSt)cachedObject.object;
            // Lowered to the shallower depth, so a later visit at depth 1 or deeper returns the
            // cached copy.
            cachedObject.minDepth = currentDepth;
        }
        BelvabexChptListGtStRealmProxyInterface unmanagedCopy = (BelvabexChptListGtStRealmProxyInterface) unmanagedObject;
        BelvabexChptListGtStRealmProxyInterface realmSource = (BelvabexChptListGtStRealmProxyInterface) realmObject;
        // The target is a plain model instance, so realmSet$id here is the model's own setter and
        // the key is copied as well.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cantoNumber(realmSource.realmGet$cantoNumber());
        unmanagedCopy.realmSet$bookNumber(realmSource.realmGet$bookNumber());
        unmanagedCopy.realmSet$sectionNumber(realmSource.realmGet$sectionNumber());
        unmanagedCopy.realmSet$bookName(realmSource.realmGet$bookName());
        unmanagedCopy.realmSet$stanzaNumber(realmSource.realmGet$stanzaNumber());
        unmanagedCopy.realmSet$lines_first(realmSource.realmGet$lines_first());
        unmanagedCopy.realmSet$sectionRunningNumber(realmSource.realmGet$sectionRunningNumber());
        unmanagedCopy.realmSet$stanzaRunningNumber(realmSource.realmGet$stanzaRunningNumber());
        unmanagedCopy.realmSet$cantoName(realmSource.realmGet$cantoName());
        unmanagedCopy.realmSet$ipa_first(realmSource.realmGet$ipa_first());
        unmanagedCopy.realmSet$surl(realmSource.realmGet$surl());
        unmanagedCopy.realmSet$pronoun(realmSource.realmGet$pronoun());
        unmanagedCopy.realmSet$motherNote(realmSource.realmGet$motherNote());
        unmanagedCopy.realmSet$aurobindoNote(realmSource.realmGet$aurobindoNote());
        unmanagedCopy.realmSet$Sanskrit(realmSource.realmGet$Sanskrit());
        unmanagedCopy.realmSet$audiourl(realmSource.realmGet$audiourl());
        unmanagedCopy.realmSet$lines_hi_cent(realmSource.realmGet$lines_hi_cent());
        unmanagedCopy.realmSet$hyphenated_first(realmSource.realmGet$hyphenated_first());
        unmanagedCopy.realmSet$lines_fr_cent(realmSource.realmGet$lines_fr_cent());
        unmanagedCopy.realmSet$lines_cent(realmSource.realmGet$lines_cent());
        unmanagedCopy.realmSet$lines_de_rev(realmSource.realmGet$lines_de_rev());
        unmanagedCopy.realmSet$lines_rev(realmSource.realmGet$lines_rev());
        unmanagedCopy.realmSet$lines_sa_first(realmSource.realmGet$lines_sa_first());
        unmanagedCopy.realmSet$lineScantion(realmSource.realmGet$lineScantion());
        // Returns the plain instance; later changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of an existing managed object with the values of another
     * object, through the proxy setters; the target keeps its key and its row.
     */
    static BelvabexChptListGtSt update(Realm realm, BelvabexChptListGtSt realmObject, BelvabexChptListGtSt newObject, Map<RealmModel, RealmObjectProxy> cache) {
        BelvabexChptListGtStRealmProxyInterface realmObjectTarget = (BelvabexChptListGtStRealmProxyInterface) realmObject;
        BelvabexChptListGtStRealmProxyInterface realmObjectSource = (BelvabexChptListGtStRealmProxyInterface) newObject;
        // The target was built with defaults not accepted and is already constructed, so each
        // setter writes straight to its row.
        realmObjectTarget.realmSet$cantoNumber(realmObjectSource.realmGet$cantoNumber());
        realmObjectTarget.realmSet$bookNumber(realmObjectSource.realmGet$bookNumber());
        realmObjectTarget.realmSet$sectionNumber(realmObjectSource.realmGet$sectionNumber());
        realmObjectTarget.realmSet$bookName(realmObjectSource.realmGet$bookName());
        realmObjectTarget.realmSet$stanzaNumber(realmObjectSource.realmGet$stanzaNumber());
        realmObjectTarget.realmSet$lines_first(realmObjectSource.realmGet$lines_first());
        realmObjectTarget.realmSet$sectionRunningNumber(realmObjectSource.realmGet$sectionRunningNumber());
        realmObjectTarget.realmSet$stanzaRunningNumber(realmObjectSource.realmGet$stanzaRunningNumber());
        realmObjectTarget.realmSet$cantoName(realmObjectSource.realmGet$cantoName());
        realmObjectTarget.realmSet$ipa_first(realmObjectSource.realmGet$ipa_first());
        realmObjectTarget.realmSet$surl(realmObjectSource.realmGet$surl());
        realmObjectTarget.realmSet$pronoun(realmObjectSource.realmGet$pronoun());
        realmObjectTarget.realmSet$motherNote(realmObjectSource.realmGet$motherNote());
        realmObjectTarget.realmSet$aurobindoNote(realmObjectSource.realmGet$aurobindoNote());
        realmObjectTarget.realmSet$Sanskrit(realmObjectSource.realmGet$Sanskrit());
        realmObjectTarget.realmSet$audiourl(realmObjectSource.realmGet$audiourl());
        realmObjectTarget.realmSet$lines_hi_cent(realmObjectSource.realmGet$lines_hi_cent());
        realmObjectTarget.realmSet$hyphenated_first(realmObjectSource.realmGet$hyphenated_first());
        realmObjectTarget.realmSet$lines_fr_cent(realmObjectSource.realmGet$lines_fr_cent());
        realmObjectTarget.realmSet$lines_cent(realmObjectSource.realmGet$lines_cent());
        realmObjectTarget.realmSet$lines_de_rev(realmObjectSource.realmGet$lines_de_rev());
        realmObjectTarget.realmSet$lines_rev(realmObjectSource.realmGet$lines_rev());
        realmObjectTarget.realmSet$lines_sa_first(realmObjectSource.realmGet$lines_sa_first());
        realmObjectTarget.realmSet$lineScantion(realmObjectSource.realmGet$lineScantion());
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Renders every field in schema order; an invalid object gives a fixed text instead of reading
     * its row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below validates the Realm and would throw on a closed
        // Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with id "a" and cantoNumber 3 begins "BelvabexChptListGtSt =
        // proxy[{id:a},{cantoNumber:3},".
        StringBuilder stringBuilder = new StringBuilder("BelvabexChptListGtSt = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice when its value is non-null; a null value is printed as the
        // text "null", which cannot be told apart from a stored "null" string.
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cantoNumber:");
        // Integer fields are printed as numbers and have no null case.
        stringBuilder.append(realmGet$cantoNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookNumber:");
        stringBuilder.append(realmGet$bookNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionNumber:");
        stringBuilder.append(realmGet$sectionNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookName:");
        stringBuilder.append(realmGet$bookName() != null ? realmGet$bookName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stanzaNumber:");
        stringBuilder.append(realmGet$stanzaNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines_first:");
        stringBuilder.append(realmGet$lines_first() != null ? realmGet$lines_first() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sectionRunningNumber:");
        stringBuilder.append(realmGet$sectionRunningNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stanzaRunningNumber:");
        stringBuilder.append(realmGet$stanzaRunningNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cantoName:");
        stringBuilder.append(realmGet$cantoName() != null ? realmGet$cantoName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ipa_first:");
        stringBuilder.append(realmGet$ipa_first() != null ? realmGet$ipa_first() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surl:");
        stringBuilder.append(realmGet$surl() != null ? realmGet$surl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pronoun:");
        stringBuilder.append(realmGet$pronoun() != null ? realmGet$pronoun() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{motherNote:");
        stringBuilder.append(realmGet$motherNote() != null ? realmGet$motherNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aurobindoNote:");
        stringBuilder.append(realmGet$aurobindoNote() != null ? realmGet$aurobindoNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sanskrit:");
        stringBuilder.append(realmGet$Sanskrit() != null ? realmGet$Sanskrit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audiourl:");
        stringBuilder.append(realmGet$audiourl() != null ? realmGet$audiourl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines_hi_cent:");
        stringBuilder.append(realmGet$lines_hi_cent() != null ? realmGet$lines_hi_cent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hyphenated_first:");
        stringBuilder.append(realmGet$hyphenated_first() != null ? realmGet$hyphenated_first() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines_fr_cent:");
        stringBuilder.append(realmGet$lines_fr_cent() != null ? realmGet$lines_fr_cent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines_cent:");
        stringBuilder.append(realmGet$lines_cent() != null ? realmGet$lines_cent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines_de_rev:");
        stringBuilder.append(realmGet$lines_de_rev() != null ? realmGet$lines_de_rev() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines_rev:");
        stringBuilder.append(realmGet$lines_rev() != null ? realmGet$lines_rev() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lines_sa_first:");
        stringBuilder.append(realmGet$lines_sa_first() != null ? realmGet$lines_sa_first() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lineScantion:");
        stringBuilder.append(realmGet$lineScantion() != null ? realmGet$lineScantion() : "null");
        stringBuilder.append("}");
        // The closing bracket has no comma before it, so the output ends with
        // "{lineScantion:...}]".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to Realm code; the static helpers here use it to find an object's
     * Realm path and row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index with the usual 17/31 scheme, matching the
     * fields equals compares. With null path and table name this gives 31*(31*17) = 16337, plus
     * the folded row index: 16342 for row 5.
     */
    @Override
    public int hashCode() {
        // Read without checkIfValid, so this works on a closed Realm as long as the proxy state
        // exists.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starting at 17 and multiplying by 31 before each step makes the order of the three parts
        // matter to the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its two halves; for indexes below 2^32 the
        // upper half is zero and the value is the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm
     * with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain BelvabexChptListGtSt is never equal to a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        BelvabexChptListGtStRealmProxy aBelvabexChptListGtSt = (BelvabexChptListGtStRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBelvabexChptListGtSt.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBelvabexChptListGtSt.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, since two rows with the same index in different files or tables are
        // different objects.
        if (proxyState.getRow$realm().getIndex() != aBelvabexChptListGtSt.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model's table name; it must match the name used in
     * createExpectedObjectSchemaInfo and the column-info lookup.
     */
    public static String getSimpleClassName() {
        return "BelvabexChptListGtSt";
    }
}
