/*
 * Adapts a DAO call to a one-argument function: invoke() takes the Continuation it is given and
 * passes it, together with the stored owner and argument, to a static helper picked by kind.
 */
package app.dao;

import java.util.ArrayList;

import app.appointment.UserDbDto;
import app.functional.Action;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final Action owner;
    public final Object argument;
    /**
     * 0 selects the country helper, 1 the currency helper and 2 the store helper; any other value
     * routes to the user transaction helper.
     */
    public final int kind;

    public DispatchFunction(Action owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final CountryDaoImpl dao = (CountryDaoImpl) this.owner;
                final ArrayList list = (ArrayList) this.argument;
                final Continuation scope = (Continuation) o;
                // The helper's return value is passed back unchanged as the result of invoke().
                return CountryDao.clearThenInsertImpl(dao, list, scope);
            }
            case 1: {
                final CurrencyDaoImpl dao = (CurrencyDaoImpl) this.owner;
                final ArrayList list = (ArrayList) this.argument;
                final Continuation scope = (Continuation) o;
                return CurrencyDao.clearThenInsertSuspendImpl(dao, list, scope);
            }
            case 2: {
                final StoreDaoImpl dao = (StoreDaoImpl) this.owner;
                final ArrayList list = (ArrayList) this.argument;
                final Continuation scope = (Continuation) o;
                return StoreDao.insertAllImpl(dao, list, scope);
            }
            // Reached for any kind other than 0, 1 or 2, so owner must then be a UserDaoImpl and
            // argument a UserDbDto, or the casts throw ClassCastException.
            default: {
                final UserDaoImpl dao = (UserDaoImpl) this.owner;
                final UserDbDto user = (UserDbDto) this.argument;
                final Continuation scope = (Continuation) o;
                return ItemDao.insertInTransactionImpl(dao, user, scope);
            }
        }
    }
}
