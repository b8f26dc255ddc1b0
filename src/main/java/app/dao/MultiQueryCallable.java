/*
 * Performs one DAO write or read chosen by kind, or builds a map of package details for every
 * other kind. Write kinds 0, 1, 2, 4, 7 and 8 call the owner database's b(), pass the argument to
 * the owner's insertAdapter, call l() once that returns and call i() in a finally. Read kinds 3, 5
 * and 6 map cursor rows into DTOs, then close the cursor and call the statement's d() in a
 * finally. The no-arg constructor selects the map branch and leaves owner and argument to be set
 * through the public fields.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.appointment.ConsignmentItemDbDto;
import app.appointment.CountryDbDto;
import app.appointment.FieldOptionDbDto;
import app.appointment.RecentSearchDbDto;
import app.appointment.StoreDbDto;
import app.appointment.UserDbDto;
import app.functional.Action;
import r4.Y_2;
import r4.n0_2;

// Runs one of several DAO operations picked by kind; owner and argument depend on the kind.
public final class MultiQueryCallable implements Callable {
    /**
     * Not final, unlike kind, so it can be assigned after the no-arg constructor. The default
     * branch reads it as a package name String.
     */
    public Object owner;
    /**
     * Per-kind input. The default branch casts it to n0_2 and takes its store from g(), so it must
     * be set before call().
     */
    public Object argument;
    public final int kind;

    /**
     * owner is typed Action here, yet each branch casts it to a concrete DAO class, so the
     * instance passed must also be of the class its kind expects.
     */
    public MultiQueryCallable(Action owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Leaves owner and argument null. Both must be assigned before call(), which for kind 9 calls
     * g() on argument.
     */
    public MultiQueryCallable() {
        kind = 9;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final CategoryDao2 this_ = (CategoryDao2) this.owner;
                final I0.m_2 __db = this_.db;
                // b() sits before the try, so the i() in the finally runs only if b() returned.
                __db.b();
                try {
                    this_.insertAdapter.f((List) this.argument);
                    // Reached only if the insert returned normally.
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            case 1: {
                final ConsignmentItemDaoImpl this_ = (ConsignmentItemDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                __db.b();
                try {
                    // Single-item insert through g(); the other steps match kind 0.
                    this_.insertAdapter.g((ConsignmentItemDbDto) this.argument);
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            case 2: {
                final ConsignmentRateDaoImpl this_ = (ConsignmentRateDaoImpl) this.owner;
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
            case 3: {
                final CountryDaoImpl this_ = (CountryDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                // Country list read. Both the cursor and the statement are released in the
                // finally, the cursor first.
                final I0.r_2 _sql = (I0.r_2) this.argument;
                final Cursor _cursor = K0.b_2.a(__db, _sql, false);
                try {
                    final int _cursorIndexOfId = K0.a_2.b(_cursor, "id");
                    final int _cursorIndexOfCode = K0.a_2.b(_cursor, "code");
                    final int _cursorIndexOfName = K0.a_2.b(_cursor, "name");
                    final int _cursorIndexOfPhoneCode = K0.a_2.b(_cursor, "phoneCode");
                    final int _cursorIndexOfRegionId = K0.a_2.b(_cursor, "regionId");
                    final int _cursorIndexOfIsShippable = K0.a_2.b(_cursor, "isShippable");
                    final List<CountryDbDto> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpPhoneCode = _cursor.getString(_cursorIndexOfPhoneCode);
                        final int _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
                        // A non-zero integer reads as true, so only 0 marks a country as not
                        // shippable.
                        final boolean _tmpIsShippable = _cursor.getInt(_cursorIndexOfIsShippable) != 0;
                        _result.add(new CountryDbDto(_tmpId, _tmpCode, _tmpName, _tmpPhoneCode, _tmpRegionId, _tmpIsShippable));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _sql.d();
                }
            }
            case 4: {
                final FieldOptionDaoImpl this_ = (FieldOptionDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                __db.b();
                try {
                    this_.insertAdapter.g((FieldOptionDbDto) this.argument);
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            case 5: {
                // Recent searches come back in the query's row order, and an empty result gives an
                // empty list.
                final SearchDaoImpl this_ = (SearchDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                final I0.r_2 _sql = (I0.r_2) this.argument;
                final Cursor _cursor = K0.b_2.a(__db, _sql, false);
                try {
                    final int _cursorIndexOfId = K0.a_2.b(_cursor, "id");
                    final int _cursorIndexOfQuery = K0.a_2.b(_cursor, "query");
                    final int _cursorIndexOfSearchTime = K0.a_2.b(_cursor, "searchTime");
                    final List<RecentSearchDbDto> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                        final long _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
                        _result.add(new RecentSearchDbDto(_tmpId, _tmpQuery, _tmpSearchTime));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _sql.d();
                }
            }
            case 6: {
                final StoreDaoImpl this_ = (StoreDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                final I0.r_2 _sql = (I0.r_2) this.argument;
                final Cursor _cursor = K0.b_2.a(__db, _sql, false);
                try {
                    final int _cursorIndexOfId = K0.a_2.b(_cursor, "id");
                    final int _cursorIndexOfCountry = K0.a_2.b(_cursor, "country");
                    final int _cursorIndexOfCity = K0.a_2.b(_cursor, "city");
                    final int _cursorIndexOfCountryCode = K0.a_2.b(_cursor, "countryCode");
                    final StoreDbDto _result;
                    // Only the first row becomes a StoreDbDto; a query with no rows gives null.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        final String _tmpCity;
                        // city is the only column in this row read with an isNull() check.
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null;
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        }
                        final String _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        _result = new StoreDbDto(_tmpId, _tmpCountry, _tmpCity, _tmpCountryCode);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _sql.d();
                }
            }
            case 7: {
                final UserDaoImpl this_ = (UserDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                __db.b();
                try {
                    // Inserts one user with the same b(), l(), i() order as kind 0.
                    this_.insertAdapter.g((UserDbDto) this.argument);
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            case 8: {
                final AppointmentDaoImpl this_ = (AppointmentDaoImpl) this.owner;
                final I0.m_2 __db = this_.database;
                __db.b();
                try {
                    // Appointment list insert, following the same order as kind 0.
                    this_.insertAdapter.f((List) this.argument);
                    __db.l();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.i();
                }
            }
            default: {
                // Collects the platform and version details of the given package
                r4.k_2 store;
                store = ((n0_2) this.argument).g();
                final String str = (String) this.owner;
                Y_2 appInfo = store.W(str);
                Map map = new HashMap();
                map.put("platform", "android");
                map.put("package_name", str);
                // gmp_version is a fixed long constant and is not read from the package info.
                map.put("gmp_version", 97001L);
                // Without package info for that name, the map holds only the three fixed keys:
                // platform, package_name and gmp_version.
                if (appInfo != null) {
                    String appVersion = appInfo.h();
                    // app_version is added only when present, while app_version_int and
                    // dynamite_version are added whenever appInfo exists.
                    if (appVersion != null) {
                        map.put("app_version", appVersion);
                    }
                    map.put("app_version_int", appInfo.z());
                    map.put("dynamite_version", appInfo.O());
                }
                return map;
            }
        }
    }
}
