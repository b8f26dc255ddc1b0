/*
 * Runs one database read or write, or one of several lookups on other objects, selected by the
 * kind given at construction; owner and argument are cast to whatever that kind expects. Read
 * kinds turn cursor rows into DTOs: kind 0 builds a list of consignment items, and kinds 5 and 6
 * build at most one user or appointment from the first row. Write kinds 1 to 4 run an insert
 * through the owner's insertAdapter, calling the database's b() before it, l() after it and i() in
 * a finally. Kinds 0 and 5 leave their statement's d() to finalize(), while kind 6 calls it as
 * soon as its cursor closes.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.appointment.ConsignmentItemDbDto;
import app.appointment.RecentSearchDbDto;
import app.appointment.UserDbDto;
import app.appointment.ViewAppointmentDbDto;
import app.json.JsonListParser;
import r4.B0_2;
import r4.M0_2;
import r4.c2_2;
import r4.j2_2;

/**
 * Raw Callable, so call() returns a bare Object whose real type depends on kind: a List, one DTO
 * or null, kotlin.Unit for writes, or whatever the delegated owner returns. Callers cast it
 * themselves.
 */
public final class EntityQueryCallable implements Callable {
    /**
     * Selects the branch in both call() and finalize(). Values 0 to 10 have their own branch in
     * call(), and any other value falls to the consent check at the end.
     */
    public final int kind;
    /**
     * Object the selected branch reads from, such as a DAO implementation for kinds 0 to 6. A
     * wrong type for the kind surfaces only as a ClassCastException when call() or finalize()
     * runs.
     */
    public final Object owner;
    /**
     * Per-kind input: a statement for the query kinds 0, 5 and 6, a list or a single DTO for the
     * inserts, and a String or another object for kinds 7 and later.
     */
    public final Object argument;

    /**
     * Stores the three values as given, with no check that owner and argument match kind.
     */
    public EntityQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Runs when the collector finalizes this object, not at a point the caller controls. Only
     * kinds 0 and 5 do work here, because their call() branches never call d() on their statement.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0: {
                // The query kinds keep their statement open until the callable is collected
                final I0.r_2 _statement = (I0.r_2) this.argument;
                _statement.d();
                return;
            }
            // Same cast as kind 0. If argument is not that statement type, the ClassCastException
            // is thrown out of finalize(), where the runtime ignores it.
            case 5: {
                final I0.r_2 _statement = (I0.r_2) this.argument;
                _statement.d();
                return;
            }
            // Every other kind goes to the inherited finalize(). This includes kind 6, which calls
            // d() on its statement inside call().
            default:
                super.finalize();
                return;
        }
    }
    /**
     * Each branch casts owner and argument for its kind and returns from inside its block, so no
     * branch falls through into the next.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            // Kind 0 reads every matching consignment item, taking the database and the converters
            // from the same owner.
            case 0: {
                final ConsignmentItemDaoImpl this_ = (ConsignmentItemDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                final JsonListParser __converters = this_.converters;
                final I0.r_2 _statement = (I0.r_2) this.argument;
                // Runs the statement against the owner's database. The cursor it returns is closed
                // in the finally below, whatever happens while rows are mapped.
                final Cursor _cursor = K0.b_2.a(__db, _statement, false);
                try {
                    // Each result is used below as the column index for that name's getter, so
                    // rows are then read by index, not by name.
                    final int _cursorIndexOfId = K0.a_2.b(_cursor, "id");
                    final int _cursorIndexOfConsignmentId = K0.a_2.b(_cursor, "consignmentId");
                    final int _cursorIndexOfSku = K0.a_2.b(_cursor, "sku");
                    final int _cursorIndexOfBrand = K0.a_2.b(_cursor, "brand");
                    final int _cursorIndexOfOtherBrand = K0.a_2.b(_cursor, "otherBrand");
                    final int _cursorIndexOfCategory = K0.a_2.b(_cursor, "category");
                    final int _cursorIndexOfTakeBackPrice = K0.a_2.b(_cursor, "takeBackPrice");
                    final int _cursorIndexOfPurchasePrice = K0.a_2.b(_cursor, "purchasePrice");
                    final int _cursorIndexOfIsMinOfferPrice = K0.a_2.b(_cursor, "isMinOfferPrice");
                    final int _cursorIndexOfMinOfferPrice = K0.a_2.b(_cursor, "minOfferPrice");
                    final int _cursorIndexOfModel = K0.a_2.b(_cursor, "model");
                    final int _cursorIndexOfCondition = K0.a_2.b(_cursor, "condition");
                    final int _cursorIndexOfSize = K0.a_2.b(_cursor, "size");
                    final int _cursorIndexOfRejectedReason = K0.a_2.b(_cursor, "rejectedReason");
                    final int _cursorIndexOfIsDamage = K0.a_2.b(_cursor, "isDamage");
                    final int _cursorIndexOfDamageInfo = K0.a_2.b(_cursor, "damageInfo");
                    final int _cursorIndexOfOthersDamage = K0.a_2.b(_cursor, "othersDamage");
                    final int _cursorIndexOfIsCompletionSet = K0.a_2.b(_cursor, "isCompletionSet");
                    final int _cursorIndexOfCompletionSet = K0.a_2.b(_cursor, "completionSet");
                    final int _cursorIndexOfIsDropOff = K0.a_2.b(_cursor, "isDropOff");
                    final int _cursorIndexOfPhotos = K0.a_2.b(_cursor, "photos");
                    final int _cursorIndexOfReceipts = K0.a_2.b(_cursor, "receipts");
                    final int _cursorIndexOfAdminReviewStatus = K0.a_2.b(_cursor, "adminReviewStatus");
                    final int _cursorIndexOfExecReviewStatus = K0.a_2.b(_cursor, "execReviewStatus");
                    final int _cursorIndexOfWhsReviewStatus = K0.a_2.b(_cursor, "whsReviewStatus");
                    final int _cursorIndexOfSuggestMinOfferPrice = K0.a_2.b(_cursor, "suggestMinOfferPrice");
                    final int _cursorIndexOfSuggestTakeBackPrice = K0.a_2.b(_cursor, "suggestTakeBackPrice");
                    final int _cursorIndexOfSuggestReason = K0.a_2.b(_cursor, "suggestReason");
                    final int _cursorIndexOfIndex = K0.a_2.b(_cursor, "index");
                    // The row count only sizes the list up front. The list starts empty, and a
                    // query with no rows yields an empty list, never null.
                    final List<ConsignmentItemDbDto> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext() from the cursor's starting position visits each row once, in
                    // order, so the list keeps the query's row order.
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Long _tmpConsignmentId;
                        // Nullable columns are checked with isNull() first and boxed, so an SQL
                        // NULL becomes Java null instead of a primitive default. Columns read
                        // without this check, such as id, brand and category, go straight to the
                        // getter.
                        if (_cursor.isNull(_cursorIndexOfConsignmentId)) {
                            _tmpConsignmentId = null;
                        } else {
                            _tmpConsignmentId = _cursor.getLong(_cursorIndexOfConsignmentId);
                        }
                        final String _tmpSku;
                        if (_cursor.isNull(_cursorIndexOfSku)) {
                            _tmpSku = null;
                        } else {
                            _tmpSku = _cursor.getString(_cursorIndexOfSku);
                        }
                        final String _tmpBrand;
                        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                        final String _tmpOtherBrand;
                        if (_cursor.isNull(_cursorIndexOfOtherBrand)) {
                            _tmpOtherBrand = null;
                        } else {
                            _tmpOtherBrand = _cursor.getString(_cursorIndexOfOtherBrand);
                        }
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        final double _tmpTakeBackPrice;
                        // takeBackPrice is a primitive double read without an isNull() check,
                        // unlike purchasePrice just below.
                        _tmpTakeBackPrice = _cursor.getDouble(_cursorIndexOfTakeBackPrice);
                        final Double _tmpPurchasePrice;
                        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
                            _tmpPurchasePrice = null;
                        } else {
                            _tmpPurchasePrice = _cursor.getDouble(_cursorIndexOfPurchasePrice);
                        }
                        final boolean _tmpIsMinOfferPrice;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsMinOfferPrice);
                        // Booleans are stored as integers and any non-zero value reads as true: 1
                        // and 2 both give true, and only 0 gives false.
                        _tmpIsMinOfferPrice = _tmp != 0;
                        final Double _tmpMinOfferPrice;
                        if (_cursor.isNull(_cursorIndexOfMinOfferPrice)) {
                            _tmpMinOfferPrice = null;
                        } else {
                            _tmpMinOfferPrice = _cursor.getDouble(_cursorIndexOfMinOfferPrice);
                        }
                        final String _tmpModel;
                        if (_cursor.isNull(_cursorIndexOfModel)) {
                            _tmpModel = null;
                        } else {
                            _tmpModel = _cursor.getString(_cursorIndexOfModel);
                        }
                        final String _tmpCondition;
                        if (_cursor.isNull(_cursorIndexOfCondition)) {
                            _tmpCondition = null;
                        } else {
                            _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
                        }
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        final String _tmpRejectedReason;
                        if (_cursor.isNull(_cursorIndexOfRejectedReason)) {
                            _tmpRejectedReason = null;
                        } else {
                            _tmpRejectedReason = _cursor.getString(_cursorIndexOfRejectedReason);
                        }
                        final boolean _tmpIsDamage;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDamage);
                        _tmpIsDamage = _tmp_1 != 0;
                        final String _tmpDamageInfo;
                        // damageInfo is read with no isNull() check, although othersDamage next to
                        // it has one.
                        _tmpDamageInfo = _cursor.getString(_cursorIndexOfDamageInfo);
                        final String _tmpOthersDamage;
                        if (_cursor.isNull(_cursorIndexOfOthersDamage)) {
                            _tmpOthersDamage = null;
                        } else {
                            _tmpOthersDamage = _cursor.getString(_cursorIndexOfOthersDamage);
                        }
                        final boolean _tmpIsCompletionSet;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompletionSet);
                        _tmpIsCompletionSet = _tmp_2 != 0;
                        final String _tmpCompletionSet;
                        if (_cursor.isNull(_cursorIndexOfCompletionSet)) {
                            _tmpCompletionSet = null;
                        } else {
                            _tmpCompletionSet = _cursor.getString(_cursorIndexOfCompletionSet);
                        }
                        final Integer _tmpIsDropOff;
                        // Unlike the other flags, isDropOff stays a nullable Integer: a NULL stays
                        // null, and the raw value is kept without the non-zero test.
                        if (_cursor.isNull(_cursorIndexOfIsDropOff)) {
                            _tmpIsDropOff = null;
                        } else {
                            _tmpIsDropOff = _cursor.getInt(_cursorIndexOfIsDropOff);
                        }
                        final String _tmpPhotos;
                        _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
                        // getClass() throws NullPointerException when the converters object is
                        // null, so a missing converter fails here even though parseList itself is
                        // static.
                        __converters.getClass();
                        // Photos are stored as one string and parsed into a list. A null result
                        // stops the whole query with IllegalStateException and discards the rows
                        // already read; the finally still closes the cursor.
                        final List<String> _tmpPhotos_1 = JsonListParser.parseList(_tmpPhotos);
                        if (_tmpPhotos_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        final List<String> _tmpReceipts;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfReceipts);
                        // Receipts go through the same static parser without the converters null
                        // check made for photos, and the same null-result rule follows.
                        _tmpReceipts = JsonListParser.parseList(_tmp_3);
                        if (_tmpReceipts == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.List<java.lang.String>', but it was NULL.");
                        }
                        final int _tmpAdminReviewStatus;
                        // The three review statuses are plain ints with no null check.
                        _tmpAdminReviewStatus = _cursor.getInt(_cursorIndexOfAdminReviewStatus);
                        final int _tmpExecReviewStatus;
                        _tmpExecReviewStatus = _cursor.getInt(_cursorIndexOfExecReviewStatus);
                        final int _tmpWhsReviewStatus;
                        _tmpWhsReviewStatus = _cursor.getInt(_cursorIndexOfWhsReviewStatus);
                        final Double _tmpSuggestMinOfferPrice;
                        if (_cursor.isNull(_cursorIndexOfSuggestMinOfferPrice)) {
                            _tmpSuggestMinOfferPrice = null;
                        } else {
                            _tmpSuggestMinOfferPrice = _cursor.getDouble(_cursorIndexOfSuggestMinOfferPrice);
                        }
                        final Double _tmpSuggestTakeBackPrice;
                        if (_cursor.isNull(_cursorIndexOfSuggestTakeBackPrice)) {
                            _tmpSuggestTakeBackPrice = null;
                        } else {
                            _tmpSuggestTakeBackPrice = _cursor.getDouble(_cursorIndexOfSuggestTakeBackPrice);
                        }
                        final String _tmpSuggestReason;
                        if (_cursor.isNull(_cursorIndexOfSuggestReason)) {
                            _tmpSuggestReason = null;
                        } else {
                            _tmpSuggestReason = _cursor.getString(_cursorIndexOfSuggestReason);
                        }
                        final Integer _tmpIndex;
                        if (_cursor.isNull(_cursorIndexOfIndex)) {
                            _tmpIndex = null;
                        } else {
                            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        }
                        // The constructor arguments follow the order of the 29 columns read above,
                        // so a change to the DTO's parameter order must be matched in this call.
                        _result.add(new ConsignmentItemDbDto(_tmpId, _tmpConsignmentId, _tmpSku, _tmpBrand, _tmpOtherBrand, _tmpCategory, _tmpTakeBackPrice, _tmpPurchasePrice, _tmpIsMinOfferPrice, _tmpMinOfferPrice, _tmpModel, _tmpCondition, _tmpSize, _tmpRejectedReason, _tmpIsDamage, _tmpDamageInfo, _tmpOthersDamage, _tmpIsCompletionSet, _tmpCompletionSet, _tmpIsDropOff, _tmpPhotos_1, _tmpReceipts, _tmpAdminReviewStatus, _tmpExecReviewStatus, _tmpWhsReviewStatus, _tmpSuggestMinOfferPrice, _tmpSuggestTakeBackPrice, _tmpSuggestReason, _tmpIndex));
                    }
                    return _result;
                } finally {
                    // A parse failure or bad column still releases the cursor here, while the
                    // statement stays open until finalize().
                    _cursor.close();
                }
            }
            // Kinds 1, 2 and 4 share one shape: b() before the try, then the owner's
            // insertAdapter.f() on the argument list, l() only if f() returned, and i() in a
            // finally even when f() throws.
            case 1: {
                final CountryDaoImpl this_ = (CountryDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                // b() sits outside the try, so if it throws, i() is not run for this call.
                __db.b();
                try {
                    this_.insertAdapter.f((List) this.argument);
                    // Reached only when the insert did not throw, so after a failed insert i() is
                    // the only call that follows.
                    __db.l();
                    // Write kinds return kotlin.Unit.INSTANCE rather than null to report that they
                    // completed.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            // Same steps as kind 1, on the currency DAO's database and adapter.
            case 2: {
                final CurrencyDaoImpl this_ = (CurrencyDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                __db.b();
                try {
                    this_.insertAdapter.f((List) this.argument);
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            // Writes a single recent-search row with g() instead of a list with f(). The b(), l(),
            // i() order is the same.
            case 3: {
                final SearchDaoImpl this_ = (SearchDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                __db.b();
                try {
                    this_.insertAdapter.g((RecentSearchDbDto) this.argument);
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            // Store list insert, with the same order of calls as kind 1.
            case 4: {
                final StoreDaoImpl this_ = (StoreDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                __db.b();
                try {
                    this_.insertAdapter.f((List) this.argument);
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            // Reads at most one user: only the first row is mapped, and a query with no rows
            // returns null.
            case 5: {
                final UserDaoImpl this_ = (UserDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                final I0.r_2 _statement = (I0.r_2) this.argument;
                final Cursor _cursor = K0.b_2.a(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = K0.a_2.b(_cursor, "id");
                    final int _cursorIndexOfEmail = K0.a_2.b(_cursor, "email");
                    final int _cursorIndexOfMobile = K0.a_2.b(_cursor, "mobile");
                    final int _cursorIndexOfName = K0.a_2.b(_cursor, "name");
                    final int _cursorIndexOfUsername = K0.a_2.b(_cursor, "username");
                    final int _cursorIndexOfGender = K0.a_2.b(_cursor, "gender");
                    final int _cursorIndexOfPhoneCode = K0.a_2.b(_cursor, "phone_code");
                    final int _cursorIndexOfCountryId = K0.a_2.b(_cursor, "countryId");
                    final int _cursorIndexOfCurrency = K0.a_2.b(_cursor, "currency");
                    final UserDbDto _result;
                    // moveToFirst() returns false on an empty result, which is the only way this
                    // branch yields null. Any rows after the first are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final String _tmpGender;
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                        final String _tmpPhone_code;
                        _tmpPhone_code = _cursor.getString(_cursorIndexOfPhoneCode);
                        final Integer _tmpCountryId;
                        if (_cursor.isNull(_cursorIndexOfCountryId)) {
                            _tmpCountryId = null;
                        } else {
                            _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
                        }
                        final String _tmpCurrency;
                        if (_cursor.isNull(_cursorIndexOfCurrency)) {
                            _tmpCurrency = null;
                        } else {
                            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                        }
                        _result = new UserDbDto(_tmpId, _tmpEmail, _tmpMobile, _tmpName, _tmpUsername, _tmpGender, _tmpPhone_code, _tmpCountryId, _tmpCurrency);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor but, unlike kind 6, leaves the statement for finalize().
                    _cursor.close();
                }
            }
            // Appointment lookup with the same first-row-or-null rule as kind 5.
            case 6: {
                final AppointmentDaoImpl this_ = (AppointmentDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                final I0.r_2 _sql = (I0.r_2) this.argument;
                final Cursor _cursor = K0.b_2.a(__db, _sql, false);
                try {
                    final int _cursorIndexOfId = K0.a_2.b(_cursor, "id");
                    final int _cursorIndexOfInventoryId = K0.a_2.b(_cursor, "inventoryId");
                    final int _cursorIndexOfStatus = K0.a_2.b(_cursor, "status");
                    final int _cursorIndexOfUserId = K0.a_2.b(_cursor, "userId");
                    final int _cursorIndexOfDate = K0.a_2.b(_cursor, "date");
                    final int _cursorIndexOfFrom = K0.a_2.b(_cursor, "from");
                    final int _cursorIndexOfTo = K0.a_2.b(_cursor, "to");
                    final int _cursorIndexOfCreatedAt = K0.a_2.b(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = K0.a_2.b(_cursor, "updatedAt");
                    final ViewAppointmentDbDto _result;
                    // Same first-row rule as kind 5, but every appointment column here is read
                    // without an isNull() check.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpInventoryId;
                        _tmpInventoryId = _cursor.getLong(_cursorIndexOfInventoryId);
                        final String _tmpStatus;
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        final String _tmpFrom;
                        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        final String _tmpTo;
                        _tmpTo = _cursor.getString(_cursorIndexOfTo);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result = new ViewAppointmentDbDto(_tmpId, _tmpInventoryId, _tmpStatus, _tmpUserId, _tmpDate, _tmpFrom, _tmpTo, _tmpCreatedAt, _tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement's d() runs right after the cursor closes, so kind 6 leaves
                    // nothing for finalize().
                    _sql.d();
                }
            }
            // Calls the static Q5.s_2.a with the argument cast to String and a fixed FALSE flag,
            // then returns null whatever that call does.
            case 7: {
                final Q5.s_2 this_ = (Q5.s_2) this.owner;
                final Boolean flag = Boolean.FALSE;
                Q5.s_2.a(this_, (String) this.argument, flag);
                return null;
            }
            case 8: {
                // The result comes straight from the static helper; owner and argument only need
                // to have the types cast here.
                return Q5.x_2.a((Q5.x_2) this.owner, (X5.g_2) this.argument);
            }
            // Kinds 9 and 10 both call T() on the owner's field a before using it.
            case 9: {
                final B0_2 this_ = (B0_2) this.owner;
                this_.a.T();
                // The a field of the j2_2 argument is passed to b(), and that result is wrapped in
                // a new r4.i_2.
                return new r4.i_2(this_.a.b(((j2_2) this.argument).a));
            }
            case 10: {
                final B0_2 this_ = (B0_2) this.owner;
                this_.a.T();
                // Field c is read after T() and passed to the static c2_2.s() before c0() runs on
                // the argument string.
                r4.k_2 s = this_.a.c;
                c2_2.s(s);
                return s.c0((String) this.argument);
            }
            // Any kind above 10 or below 0 lands here, so argument must be a j2_2 and owner a
            // c2_2.
            default: {
                final j2_2 appData = (j2_2) this.argument;
                String str = appData.a;
                // The key string is passed to this check before the consent lookup, so the lookup
                // below runs only if the check returns normally.
                com.google.android.gms.common.internal.o_2.i(str);
                final c2_2 this_ = (c2_2) this.owner;
                final M0_2 consent = this_.B(str);
                final M0_2.a_2 storageType = M0_2.a_2.ANALYTICS_STORAGE;
                // Both the stored and the requested consent must allow analytics storage
                if (!consent.i(storageType) || !M0_2.f(100, appData.E).i(storageType)) {
                    this_.zzj().n.b("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                // When both allow, the value comes from g() on the object that f() builds for
                // appData.
                return this_.f(appData).g();
            }
        }
    }
}
